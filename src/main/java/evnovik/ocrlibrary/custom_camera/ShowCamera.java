/*
 * A SurfaceView that holds a camera and acts as its own SurfaceHolder.Callback: the constructor
 * stores the camera, reads a value from this view and stores it, then passes this view to that
 * value. surfaceCreated adjusts and writes back the camera parameters before handing the given
 * holder to the camera and making one more call. surfaceChanged ignores size changes, and
 * surfaceDestroyed makes two calls on the camera with exceptions swallowed.
 */
package evnovik.ocrlibrary.custom_camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

import evnovik.ocrlibrary.Application;
import evnovik.ocrlibrary.LibApplication;

public class ShowCamera  extends SurfaceView implements SurfaceHolder.Callback {

    Camera camera;
    SurfaceHolder surfaceHolder;

    public ShowCamera(Context context, Camera camera) {
        super(context);
        LibApplication.invoke_51(this, camera, 1339);
        LibApplication.invoke_51(this, LibApplication.invoke_22(this, 842), 1109);
        LibApplication.invoke_51(LibApplication.invoke_22(this, 1375), this, 2157);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {

        // Parameters are read once, changed locally and written back as a whole, so the change
        // made with code 1500 takes effect only after the write-back.
        Object params = LibApplication.invoke_22(LibApplication.invoke_22(this, 178), 2800);

        // The 90 value goes straight to the camera, not into the parameter object.
        LibApplication.invoke_42(LibApplication.invoke_22(this, 178), 90, 1986);

        if(LibApplication.invoke_78(LibApplication.invoke_22(params, 1684), Application.qqEehuEq(""), 2336)){
            LibApplication.invoke_51(params, Application.qqEehuEq(""), 1500);
        }

        LibApplication.invoke_51(LibApplication.invoke_22(this, 178), params, 2781);

        try {
            // keeps the IOException handler reachable for the compiler
            if (false) {
                throw (IOException) null;
            }
            // This is the method's parameter, which shadows the field of the same name; the field
            // is not read here.
            LibApplication.invoke_51(LibApplication.invoke_22(this, 178), surfaceHolder, 1687);
            LibApplication.invoke_40(LibApplication.invoke_22(this, 178), 2264);

        } catch (IOException e) {
            LibApplication.invoke_40(e, 70);
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {}

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

        try {
            // Calls 1785 then 1576 on the camera with no null check; if the first throws, the
            // second is skipped and the exception goes to LibApplication.
            LibApplication.invoke_40(LibApplication.invoke_22(this, 178), 1785);
            LibApplication.invoke_40(LibApplication.invoke_22(this, 178), 1576);

        }catch(Exception ex){
            LibApplication.invoke_40(ex, 70);
        }


    }



}
