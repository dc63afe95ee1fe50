/*
 * Passes every touch event that reaches the list to a GestureDetector, which turns a single tap or
 * a long enough horizontal fling into calls on OnTouchActionListener. The row under the touch
 * point is looked up, and its view and adapter position are passed along. onInterceptTouchEvent
 * only watches, so scrolling and the rows' own handlers keep working.
 */
package com.valletra.iciciprulife.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports taps and horizontal flings on the rows of a RecyclerView, with the row's view and
 * adapter position.
 */
public class RecyclerViewListner implements RecyclerView.OnItemTouchListener {

    /**
     * Least horizontal travel in pixels, from start to end, for a fling to count as a swipe; a 100
     * px fling is ignored and a 150 px fling is reported.
     */
    private static final int SWIPE_MIN_DISTANCE = 120;

    private final GestureDetector gestureDetector;

    public interface OnTouchActionListener {
        void onClick(View view, int position);

        void onLeftSwipe(View view, int position);

        void onRightSwipe(View view, int position);
    }

    public RecyclerViewListner(Context context, final RecyclerView recyclerView, final OnTouchActionListener listener) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    // The position can be RecyclerView.NO_POSITION (-1) while a row is being
                    // removed or the adapter is changing, so listeners must handle -1.
                    listener.onClick(child, recyclerView.getChildAdapterPosition(child));
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // e1 can be null when the first event of the gesture was not seen. Only horizontal
                // travel is checked, so a long diagonal fling counts too.
                if (e1 == null || Math.abs(e1.getX() - e2.getX()) < SWIPE_MIN_DISTANCE) {
                    return false;
                }
                // The row is taken at the fling's starting point, so the swipe belongs to the row
                // where the finger went down.
                View child = recyclerView.findChildViewUnder(e1.getX(), e1.getY());
                if (child != null) {
                    int position = recyclerView.getChildAdapterPosition(child);
                    // An end point left of the start is a left swipe; x going from 400 to 200 is
                    // left, and from 200 to 400 is right.
                    if (e1.getX() > e2.getX()) {
                        listener.onLeftSwipe(child, position);
                    } else {
                        listener.onRightSwipe(child, position);
                    }
                }
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Returning false means the gesture is never taken over, so onTouchEvent below is never
        // called.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
