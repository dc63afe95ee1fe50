/*
 * Wraps an Android Picture with its bounds and an optional clip rectangle, and can re-record the
 * picture scaled to a requested size. renderPicture is the only public operation that uses the
 * wrapped picture; bounds and clip are kept alongside it.
 */
package com.weldazo.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.PictureDrawable;

public class PictureWrapper {
    private Picture picture;
    private RectF bounds;
    private RectF clip = null;
    private static  boolean debugEnabled=false;
    private static String APP_ID="com.example.maps";
    private static String BUILD_TYPE="release";
    private static String SDK_TAG="";
    private static String VERSION_NAME="1.0";
    private static int   SDK_VERSION_CODE=1;

    PictureWrapper(Picture pic, RectF bounds) {
        this.picture = pic;
        this.bounds = bounds;
    }


    private PictureDrawable toDrawable() {
        return new PictureDrawable(this.picture);
    }


    /**
     * Width and height must be positive, since Bitmap.createBitmap rejects zero or negative sizes.
     * For 200 by 100, the source is stretched into Rect(0,0,200,100) whatever its own dimensions.
     */
    public final Picture renderPicture(int width, int height) {
        Picture targetPicture = new Picture();
        // Width and height are passed in order to both the bitmap and the recording; the bitmap
        // itself is never drawn into.
        Bitmap bitmapTarget = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(bitmapTarget);
        Canvas pictureCanvas = targetPicture.beginRecording(width, height);
        // The source picture is scaled into a rect of 0..width by 0..height.
        pictureCanvas.drawPicture(picture, new Rect(0, 0, width, height));
        targetPicture.endRecording();
        return targetPicture;
    }

    private Picture getPicture() {
        return picture;
    }

    private RectF getBounds() {
        return bounds;
    }

    final void setClip(RectF clip) {
        this.clip = clip;
    }

    private RectF getClip() {
        return clip;
    }

    /**
     * Leaves picture null, so renderPicture needs the two-argument constructor.
     */
    public PictureWrapper() {
    }
}
