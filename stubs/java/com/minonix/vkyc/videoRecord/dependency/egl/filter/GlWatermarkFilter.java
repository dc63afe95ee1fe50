// Stand-in for the GPU camera recorder library's watermark filter (an OpenGL shader): with no
// frames to draw on, it takes the bitmap and its place and keeps neither.
package com.minonix.vkyc.videoRecord.dependency.egl.filter;

import android.graphics.Bitmap;

public class GlWatermarkFilter extends GlFilter {
    public enum Position {
        LEFT_TOP,
        LEFT_BOTTOM,
        RIGHT_TOP,
        RIGHT_BOTTOM
    }

    public GlWatermarkFilter(Bitmap bitmap, Position position) {
    }
}
