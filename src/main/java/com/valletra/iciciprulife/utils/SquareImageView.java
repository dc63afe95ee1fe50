/*
 * An ImageView whose measured height is forced to equal its measured width, so it always lays out
 * as a square sized by the width its parent allows.
 */
package com.valletra.iciciprulife.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(
            Context context,
            AttributeSet attrs,
            int defStyle) {
        super(context,
                attrs, defStyle);
    }

    @Override
    protected void onMeasure(
            int widthMeasureSpec,
            int heightMeasureSpec) {
        // This must run first, because getMeasuredWidth reflects this pass only after
        // super.onMeasure has set it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // height follows the measured width to keep the view square
        setMeasuredDimension(
                getMeasuredWidth(),
                getMeasuredWidth());
    }
}
