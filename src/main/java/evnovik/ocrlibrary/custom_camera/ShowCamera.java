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
        LibApplication.ii_51(this, camera, 1339);
        LibApplication.ii_51(this, LibApplication.ii_22(this, 842), 1109);
        LibApplication.ii_51(LibApplication.ii_22(this, 1375), this, 2157);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {

        Object params = LibApplication.ii_22(LibApplication.ii_22(this, 178), 2800);

        LibApplication.ii_42(LibApplication.ii_22(this, 178), 90, 1986);

        if(LibApplication.ii_78(LibApplication.ii_22(params, 1684), Application.qqEehuEq(""), 2336)){
            LibApplication.ii_51(params, Application.qqEehuEq(""), 1500);
        }

        LibApplication.ii_51(LibApplication.ii_22(this, 178), params, 2781);

        try {
            // keeps the IOException handler reachable for the compiler
            if (false) {
                throw (IOException) null;
            }
            LibApplication.ii_51(LibApplication.ii_22(this, 178), surfaceHolder, 1687);
            LibApplication.ii_40(LibApplication.ii_22(this, 178), 2264);

        } catch (IOException e) {
            LibApplication.ii_40(e, 70);
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {}

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

        try {
            LibApplication.ii_40(LibApplication.ii_22(this, 178), 1785);
            LibApplication.ii_40(LibApplication.ii_22(this, 178), 1576);

        }catch(Exception ex){
            LibApplication.ii_40(ex, 70);
        }


    }



}
