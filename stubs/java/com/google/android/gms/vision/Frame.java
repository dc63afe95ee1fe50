// Stand-in for Mobile Vision's Frame (play-services-vision is not served by Maven Central): the
// image handed to a detector, which the recogniser stand-in does not read.
package com.google.android.gms.vision;

import android.graphics.Bitmap;

public class Frame {

    public static class Builder {
        public Builder setBitmap(Bitmap bitmap) {
            return this;
        }

        /**
         * Builds even without a bitmap; the real builder throws.
         */
        public Frame build() {
            return new Frame();
        }
    }
}
