/*
 * Lays the nine dots in a square whose side is min(width, height), each dot centred in a cell a
 * third of that side. Touch events add each dot the finger comes near to drawn, in order and at
 * most once. onDraw reads that list and fingerX/fingerY: dots in drawn are blue and the rest grey,
 * drawn dots are joined in order, and a trailing line follows the finger while it is down. On lift
 * the listener gets a copy of the list, so a later clear or touch doesn't change what it received.
 */
package com.example.qdbwl.grounding.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3×3 pad of dots (0 to 8, row by row); a finger drawn over it joins the dots it passes, and
 * when it lifts, the listener gets them in order.
 */
public class LockView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> drawn = new ArrayList<>();
    private OnDrawFinishedListener listener;
    /**
     * -1 means no finger is down; onDraw skips the trailing line then.
     */
    private float fingerX = -1;
    private float fingerY;

    public interface OnDrawFinishedListener {
        void onDrawFinished(List<Integer> password);
    }

    public LockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(8);
    }

    public void setOnDrawFinishedListener(OnDrawFinishedListener listener) {
        this.listener = listener;
    }

    /** Clears the drawn pattern. */
    public void clear() {
        drawn.clear();
        fingerX = -1;
        invalidate();
    }

    /**
     * For example, a 600×900 view gives cells of 200, with the grid in its top 600×600.
     */
    private float cell() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerX(int dot) {
        // Dot 5 is column 5 % 3 = 2 and row 5 / 3 = 1, so with cell 200 its centre is (500, 300).
        return cell() * (dot % 3 + 0.5f);
    }

    private float centerY(int dot) {
        return cell() * (dot / 3 + 0.5f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // There is no break, so ACTION_DOWN falls through to ACTION_MOVE and the first
                // touch point can already pick a dot.
                clear();
            case MotionEvent.ACTION_MOVE:
                fingerX = event.getX();
                fingerY = event.getY();
                for (int dot = 0; dot < 9; dot++) {
                    // The hit radius is a third of a cell, which is 66.7 px with cell 200. Only
                    // each event's point is tested, so a dot crossed between two events is not
                    // picked.
                    if (!drawn.contains(dot) && Math.hypot(fingerX - centerX(dot), fingerY - centerY(dot)) < cell() / 3) {
                        drawn.add(dot);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                fingerX = -1;
                if (listener != null && !drawn.isEmpty()) {
                    // A copy, since drawn is cleared and reused by the next touch.
                    listener.onDrawFinished(new ArrayList<>(drawn));
                }
                break;
        }
        // Every event, even one the switch ignores, redraws. Returning true keeps the move and up
        // events coming.
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int dot = 0; dot < 9; dot++) {
            paint.setColor(drawn.contains(dot) ? Color.rgb(63, 127, 230) : Color.LTGRAY);
            canvas.drawCircle(centerX(dot), centerY(dot), cell() / 6, paint);
        }
        paint.setColor(Color.rgb(63, 127, 230));
        for (int i = 1; i < drawn.size(); i++) {
            canvas.drawLine(centerX(drawn.get(i - 1)), centerY(drawn.get(i - 1)), centerX(drawn.get(i)), centerY(drawn.get(i)), paint);
        }
        // The trailing line needs both a finger down and at least one dot picked.
        if (fingerX >= 0 && !drawn.isEmpty()) {
            int last = drawn.get(drawn.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), fingerX, fingerY, paint);
        }
    }
}
