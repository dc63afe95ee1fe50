/*
 * Receives the bytes of a taken picture, turns them into an image object, records its two
 * dimensions, and passes it to the activity held here. It then records the two dimensions of the
 * object from LibApplication.i_20(115) and makes two more calls on the activity, the first with
 * -1.
 */
package evnovik.ocrlibrary.custom_camera;

import android.hardware.Camera;

import evnovik.ocrlibrary.Application;
import evnovik.ocrlibrary.LibApplication;

class PictureTakenCallback implements Camera.PictureCallback {

    final MainActivityCustom activity;

    PictureTakenCallback(MainActivityCustom activity){

        this.activity = activity;

    }

    @Override
    public void onPictureTaken(byte[] bytes, Camera camera) {

        // The whole array from offset 0 is used; a null array throws NullPointerException at
        // bytes.length.
        Object bitmap = LibApplication.invoke_25(bytes, 0, bytes.length, 899);

        String tag = Application.qqEehuEq("");
        Object builder = LibApplication.i_20(16);
        LibApplication.invoke_40(builder, 15);
        // Each message is the value read with 169, a separator string, then the value read with
        // 131, built in a fresh builder.
        LibApplication.invoke_8(tag,
                LibApplication.invoke_22(LibApplication.invoke_24(LibApplication.invoke_28(LibApplication.invoke_24(builder,
                LibApplication.invoke_6(bitmap, 169), 170), Application.qqEehuEq(""), 3), LibApplication.invoke_6(bitmap, 131), 170),
                14), 124);

        LibApplication.invoke_40(LibApplication.invoke_28(LibApplication.invoke_22(this, 325), bitmap, 1314), 756);

        String rotatedTag = Application.qqEehuEq("");
        Object rotatedBuilder = LibApplication.i_20(16);
        LibApplication.invoke_40(rotatedBuilder, 15);
        // Read after the hand-off, so it shows the object from i_20(115) after the activity has
        // received the image.
        LibApplication.invoke_8(rotatedTag,
                LibApplication.invoke_22(LibApplication.invoke_24(LibApplication.invoke_28(LibApplication.invoke_24(rotatedBuilder,
                LibApplication.invoke_6(LibApplication.i_20(115), 169), 170), Application.qqEehuEq(""), 3),
                LibApplication.invoke_6(LibApplication.i_20(115), 131), 170), 14), 124);

        LibApplication.invoke_42(LibApplication.invoke_22(this, 325), -1, 1393);
        LibApplication.invoke_40(LibApplication.invoke_22(this, 325), 2765);

    }
}
