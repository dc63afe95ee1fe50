package com.valletra.iciciprulife.customerlogin.ui.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root of a carousel page; the pager adapter grows and shrinks it around its centre while the user
 * swipes.
 */
public class CarouselLinearLayout extends LinearLayout {

    public CarouselLinearLayout(Context context) {
        super(context);
    }

    public CarouselLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Scales both axes by the same factor about the view's pivot, which is the centre by default,
     * so the page shrinks evenly. 1 is full size; 0.8 is four-fifths.
     */
    public void setScaleBoth(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }
}
