/*
 * EditText drawn in the iconfont.ttf asset font, set up the same way as IconTextView.
 */
package com.talvevio.hncdz.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

public class IconEditText extends EditText {

    public IconEditText(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        // Layout editor previews skip the asset load, and each instance loads the font file again
        // when it is constructed.
        if (!isInEditMode()) {
            setTypeface(Typeface.createFromAsset(ctx.getAssets(), "iconfont.ttf"));
        }
    }
}
