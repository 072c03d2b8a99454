package com.example.qdbwl.grounding.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An EditText whose text holds pictures: a picture is a marker for its file in the text, shown
 * as the picture. The note keeps the markers, so the pictures show again when it is reopened; a
 * tap on a picture reports its file.
 */
public class MyEditText extends AppCompatEditText {
    /**
     * Group 1 is the file path. A path containing a double quote cannot match.
     */
    public static final Pattern MARKER = Pattern.compile("<img src=\"([^\"]+)\"/>");
    private OnImageClickListener listener;

    public interface OnImageClickListener {
        void onImageClick(String path);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    /**
     * This must build exactly what MARKER matches, or saved pictures will not show again.
     */
    private static String marker(String path) {
        return "<img src=\"" + path + "\"/>";
    }

    /** The picture of a file, as wide as the text at most; a grey box when it can't be read. */
    private Drawable picture(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // Before layout, getWidth() is 0, so the width never drops below 200 px.
        int width = Math.max(getWidth() - getPaddingLeft() - getPaddingRight(), 200);
        Drawable drawable = bitmap == null ? new ColorDrawable(Color.LTGRAY) : new BitmapDrawable(getResources(), bitmap);
        // Pictures are scaled down to the text width, never up.
        int w = bitmap == null ? width : Math.min(width, bitmap.getWidth());
        // The aspect ratio is kept: 400×300 in a 200 px width becomes 200×150. Math.max guards a
        // zero width. An unreadable file gets a box width × width/2.
        int h = bitmap == null ? width / 2 : w * bitmap.getHeight() / Math.max(1, bitmap.getWidth());
        drawable.setBounds(0, 0, w, h);
        return drawable;
    }

    /** Shows the content, its markers as pictures. */
    public void setContent(String content) {
        SpannableString text = new SpannableString(content);
        Matcher m = MARKER.matcher(content);
        while (m.find()) {
            // The span covers the whole marker. The text keeps the marker for saving, and the path
            // stays available as the span's source.
            text.setSpan(new ImageSpan(picture(m.group(1)), m.group(1)), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
    }

    /** Puts a picture on its own line at the cursor. */
    public void insertImage(String path) {
        SpannableString image = new SpannableString(marker(path));
        image.setSpan(new ImageSpan(picture(path), path), 0, image.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        Editable text = getText();
        // getSelectionStart is -1 without a cursor, so the picture then goes at the start.
        int at = Math.max(getSelectionStart(), 0);
        // Each insert is offset past the previous one: newline, marker, newline. The cursor then
        // lands after the second newline, at at + length + 2.
        text.insert(at, "\n");
        text.insert(at + 1, image);
        text.insert(at + 1 + image.length(), "\n");
        setSelection(at + image.length() + 2);
    }

    /** Takes a picture out of the text. */
    public void removeImage(String path) {
        Editable text = getText();
        // Every picture with this path is removed. Start and end are read again for each span,
        // since earlier deletes shift them.
        for (ImageSpan span : text.getSpans(0, text.length(), ImageSpan.class)) {
            if (path.equals(span.getSource())) {
                int start = text.getSpanStart(span);
                int end = text.getSpanEnd(span);
                text.removeSpan(span);
                text.delete(start, end);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getOffsetForPosition needs a layout, so taps before layout go straight to the EditText.
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null && getLayout() != null) {
            int offset = getOffsetForPosition(event.getX(), event.getY());
            // The range from offset-1 to offset+1 catches taps on either side of the picture's
            // edge. Returning true keeps the cursor from moving.
            ImageSpan[] spans = getText().getSpans(Math.max(0, offset - 1), offset + 1, ImageSpan.class);
            if (spans.length > 0) {
                listener.onImageClick(spans[0].getSource());
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
