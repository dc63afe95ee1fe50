// Stand-in for the GPU camera recorder library's watermark filter (an OpenGL shader): keeps the
// bitmap to overlay on each frame and where to place it.
package com.minonix.vkyc.videoRecord.dependency.egl.filter;

import android.graphics.Bitmap;

public class GlWatermarkFilter extends GlFilter {
    public enum Position {
        LEFT_TOP,
        LEFT_BOTTOM,
        RIGHT_TOP,
        RIGHT_BOTTOM
    }

    private final Bitmap bitmap;
    private final Position position;

    public GlWatermarkFilter(Bitmap bitmap, Position position) {
        this.bitmap = bitmap;
        this.position = position;
    }
}
