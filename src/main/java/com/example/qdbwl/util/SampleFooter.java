package com.example.qdbwl.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A plain footer row at the end of a list.
 */
public class SampleFooter extends TextView {
    public SampleFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // setPadding takes pixels: 24 px above and below.
        setPadding(0, 24, 0, 24);
        setText("没有更多了");
    }
}
