/*
 * TextView whose only change is its typeface, loaded from the iconfont.ttf asset; it has only the
 * Context-plus-AttributeSet constructor, so it is built from XML or with explicit attributes.
 */
package com.talvevio.hncdz.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 使用 iconfont.ttf 字体显示图标的 TextView
 */
public class IconTextView extends TextView {

    public IconTextView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        // isInEditMode is true inside the layout editor, so previews there keep the default font.
        if (!isInEditMode()) {
            setTypeface(Typeface.createFromAsset(ctx.getAssets(), "iconfont.ttf"));
        }
    }
}
