package com.minonix.vkyc.videoRecord.main.widget;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.View;

/**
 * The GL surface the recorder draws the camera preview on. A tap is passed on with the view's
 * size, for manual focus.
 */
public class SampleCameraGLView extends GLSurfaceView implements View.OnTouchListener {

    public interface TouchListener {
        void onTouch(MotionEvent event, int width, int height);
    }

    private TouchListener touchListener;

    public SampleCameraGLView(Context context) {
        super(context);
        setOnTouchListener(this);
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only the first touch of a gesture is passed on; moves and lifts are ignored.
        if (event.getAction() != MotionEvent.ACTION_DOWN) return false;
        if (touchListener != null) {
            touchListener.onTouch(event, view.getWidth(), view.getHeight());
        }
        // Returning false leaves the event unconsumed for the view's own handling.
        return false;
    }
}
