/*
 * A main-looper Handler runs scrollStep, which reposts itself after each step, so one post keeps
 * the pager moving until stopAutoScroll removes it. Detaching from the window also stops it.
 */
package com.valletra.iciciprulife.utility;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that moves to the next page every interval once started, wrapping round at the end;
 * swiping can be turned off.
 */
public class AutoScrollViewPager extends ViewPager {

    private long interval = 5000;
    private boolean pagingEnabled = true;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            // Steps only when there are at least two pages. For example, with 3 pages at item 2,
            // (2 + 1) % 3 = 0 wraps to the first page. The repost below happens either way, so the
            // loop keeps ticking while no adapter is set.
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
            }
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        // Clearing any pending step first keeps at most one loop running, however often start is
        // called.
        stopAutoScroll();
        handler.postDelayed(scrollStep, interval);
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(scrollStep);
    }

    /**
     * Takes effect from the next post, not the step already waiting.
     */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When paging is disabled, touches are neither consumed nor intercepted, so swipes do
        // nothing.
        return pagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
