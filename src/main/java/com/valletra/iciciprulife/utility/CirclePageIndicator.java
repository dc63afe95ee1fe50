/*
 * The indicator registers itself as the pager's page-change listener, keeps the index of the
 * filled dot in currentPage, and draws one dot per adapter page. Each callback is passed on to an
 * optional listener set through setOnPageChangeListener. setCurrentItem and the two-argument
 * setViewPager need a pager already attached.
 */
package com.valletra.iciciprulife.utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.valletra.iciciprulife.R;

/**
 * A row of dots under a ViewPager, the current page's filled.
 */
public class CirclePageIndicator extends View implements PageIndicator {

    private final Paint pageFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Four density-independent pixels in pixels: at density 2 this is 8 px.
     */
    private final float radius;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    /**
     * Index of the filled dot, updated by onPageSelected and setCurrentItem.
     */
    private int currentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 4 * getResources().getDisplayMetrics().density;
        pageFill.setColor(ContextCompat.getColor(context, R.color.indicatorPage));
        currentFill.setColor(ContextCompat.getColor(context, R.color.iciciOrange));
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Passing the same pager again returns early, so the indicator is never registered twice.
        if (viewPager == view) {
            return;
        }
        if (viewPager != null) {
            // Unregisters from the old pager so it stops driving this view.
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = view;
        // The new pager must not be null.
        viewPager.addOnPageChangeListener(this);
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        // Needs setViewPager to have been called first.
        viewPager.setCurrentItem(item);
        currentPage = item;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        invalidate();
    }

    /**
     * Returns 0 without a pager or an adapter, which gives an empty row and a width of padding
     * only.
     */
    private int getCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each dot takes three radii (its diameter plus one radius of gap). For example, 4 pages
        // with radius 8 need 96 px plus padding. The height is one diameter plus padding plus 1.
        int width = (int) (getCount() * 3 * radius + getPaddingLeft() + getPaddingRight());
        int height = (int) (2 * radius + getPaddingTop() + getPaddingBottom() + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        // Centres the row. With width 200, 4 dots and radius 8: (200 - 96) / 2 + 12 = 64, so the
        // centres are 64, 88, 112 and 136.
        float left = (getWidth() - count * 3 * radius) / 2f + 1.5f * radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * 3 * radius, y, radius, i == currentPage ? currentFill : pageFill);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Redraws with the new filled dot before passing the event on.
        currentPage = position;
        invalidate();
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
