/*
 * Runs a camera preview screen. The constructor zeroes two size fields and prepares a callback
 * object bound to this activity, onCreate looks up views and wires a click object to the capture
 * view, and onResume obtains the camera, picks a size, applies it and places a preview view.
 * onPause and onDestroy each call code 1576 on the camera value when it is present. rotateImg
 * returns a new image made with the 90.0F value. The lifecycle methods catch every exception and
 * hand it to LibApplication instead of rethrowing.
 */
package evnovik.ocrlibrary.custom_camera;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import evnovik.ocrlibrary.LibApplication;

public class MainActivityCustom extends AppCompatActivity {

    Camera camera;
    FrameLayout frameLayout;
    ShowCamera showCamera;
    ImageView capture;
    int width;
    int height;

    Camera.PictureCallback mPictureCallback;

    /**
     * Both ints start at 0; onResume compares supported sizes against them and applies a size only
     * once both are non-zero.
     */
    public MainActivityCustom() {
        LibApplication.invoke_42(this, 0, 2852);
        LibApplication.invoke_42(this, 0, 1227);
        // The callback object is given this activity before being stored on it under code 2693.
        Object callback = LibApplication.i_20(1059);
        LibApplication.invoke_51(callback, this, 2312);
        LibApplication.invoke_51(this, callback, 2693);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LibApplication.invoke_51(this, savedInstanceState, 2950);
        LibApplication.invoke_42(this, LibApplication.i(1024), 1172);

        // Both lookups must come before the listener wiring, which reads the stored capture view
        // back with code 1628.
        LibApplication.invoke_51(this, LibApplication.invoke_24(this, LibApplication.i(1182), 708), 1097);
        LibApplication.invoke_51(this, LibApplication.invoke_24(this, LibApplication.i(1405), 708), 2320);

        Object captureView = LibApplication.invoke_22(this, 1628);
        Object listener = LibApplication.i_20(2360);
        LibApplication.invoke_51(listener, this, 2397);
        LibApplication.invoke_51(captureView, listener, 1655);


    }

    @Override
    protected void onDestroy() {
        LibApplication.invoke_40(this, 1403);

        try{
            if(LibApplication.invoke_22(this, 320) != null){
                LibApplication.invoke_40(LibApplication.invoke_22(this, 320), 1576);
            }

        }catch(Exception ex){
            LibApplication.invoke_40(ex, 70);
        }

    }

    @Override
    protected void onPause() {
        LibApplication.invoke_40(this, 2416);

        try{
            if(LibApplication.invoke_22(this, 320) != null){
                LibApplication.invoke_40(LibApplication.invoke_22(this, 320), 1576);
            }

        }catch(Exception ex){
            LibApplication.invoke_40(ex, 70);
        }

    }

    @Override
    protected void onResume() {
        LibApplication.invoke_40(this, 2028);

        try{
            // Everything below reads this stored camera back with code 320, so an exception here
            // skips the size choice and the preview.
            LibApplication.invoke_51(this, LibApplication.i_20(2437), 2242);

            Object parameters = LibApplication.invoke_22(LibApplication.invoke_22(this, 320), 2800);

            Object sizeIterator = LibApplication.invoke_22(LibApplication.invoke_22(parameters, 1930), 358);

            // take any supported size that exceeds the current one in either dimension
            while(LibApplication.invoke_73(sizeIterator, 347)){
                Object size = LibApplication.invoke_22(sizeIterator, 303);

                // A size is skipped only when neither dimension is larger; otherwise both fields
                // take it. The result is the last such size, not the largest: from 0x0, 1920x1080
                // is taken, 640x480 skipped, then 1280x1600 taken because 1600 exceeds 1080.
                if(LibApplication.invoke_6(size, 254) <= LibApplication.invoke_6(this, 361)
                        && LibApplication.invoke_6(size, 195) <= LibApplication.invoke_6(this, 306)){
                    continue;
                }
                LibApplication.invoke_42(this, LibApplication.invoke_6(size, 254), 2852);
                LibApplication.invoke_42(this, LibApplication.invoke_6(size, 195), 1227);

            }

            // With an empty size list both fields stay 0 and the parameters are left untouched.
            // The value read with 306 is passed before the one read with 361.
            if(LibApplication.invoke_6(this, 361) != 0 && LibApplication.invoke_6(this, 306) != 0){
                LibApplication.invoke_43(parameters, LibApplication.invoke_6(this, 306), LibApplication.invoke_6(this, 361), 768);
                LibApplication.invoke_51(LibApplication.invoke_22(this, 320), parameters, 2781);

            }

            Object cameraView = LibApplication.i_20(1360);
            LibApplication.invoke_54(cameraView, this, LibApplication.invoke_22(this, 320), 2224);
            LibApplication.invoke_51(this, cameraView, 1775);

            LibApplication.invoke_51(LibApplication.invoke_22(this, 1509), LibApplication.invoke_22(this, 2458), 695);

        }catch(Exception ex){
            LibApplication.invoke_40(ex, 70);

        }

    }


    public Bitmap rotateImg(Bitmap bit) {

        // A new object m is reset with code 751 and given 90.0F before the copy is made over the
        // full width and height of bit.
        Object m = LibApplication.i_20(608);
        LibApplication.invoke_40(m, 751);

        LibApplication.invoke_72(m, 90.0F, 1997);
        bit = (Bitmap) LibApplication.invoke(bit, 0, 0, LibApplication.invoke_6(bit, 131), LibApplication.invoke_6(bit, 169), m, true, 2633);

        return bit;

    }
}
