/*
 * Holds a progress value and a state, each setter redrawing. In state 1, onDraw paints a
 * translucent blue bar from the left edge, covering progress out of 100 of the width. The text is
 * drawn over the bar.
 */
package com.example.qdbwl.main.info.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A button that fills with the download's progress while downloading (state 1) and shows its
 * text over it.
 */
public class DownloadProgressButton extends TextView {
    private final Paint fill = new Paint();
    private int progress;
    private int state;

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Alpha 90 of 255 keeps the text readable through the fill.
        fill.setColor(Color.argb(90, 63, 127, 230));
    }

    /**
     * Not clamped; values over 100 paint past the right edge and negatives paint nothing.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setState(int state) {
        this.state = state;
        invalidate();
    }

    public void setCurrentText(CharSequence text) {
        setText(text);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (state == 1) {
            // Width 300 and progress 40 give a bar to x = 120.
            canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), fill);
        }
        // Calling super after the fill puts the text on top of it.
        super.onDraw(canvas);
    }
}
