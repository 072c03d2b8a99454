/*
 * Builds a filled circular GradientDrawable, 24dp across, in the color the caller passes.
 */
package com.example.qdbwl.grounding.widget;

import android.graphics.drawable.GradientDrawable;

import com.blankj.utilcode.util.SizeUtils;

public class MyDrawable {
    public static GradientDrawable getIcFolderSelectedDrawable(int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        // setSize sets the intrinsic size that views measure, and setBounds sets the area it draws
        // into; both use the same dp2px value, so the two agree.
        gradientDrawable.setSize(SizeUtils.dp2px(24.0F), SizeUtils.dp2px(24.0F));
        gradientDrawable.setBounds(0, 0, SizeUtils.dp2px(24.0F), SizeUtils.dp2px(24.0F));
        gradientDrawable.setColor(color);

        return gradientDrawable;
    }


}
