/*
 * Reacts to the capture control by having the camera value of the activity held here run its
 * code-2672 call with two nulls and a third value read from the same activity.
 */
package evnovik.ocrlibrary.custom_camera;

import android.view.View;

import evnovik.ocrlibrary.LibApplication;

class CaptureClickListener implements View.OnClickListener {

    final MainActivityCustom activity;

    CaptureClickListener(MainActivityCustom activity){

        this.activity = activity;

    }

    @Override
    public void onClick(View view) {

        // The null check makes a click before any camera value exists do nothing; any exception
        // from the call is handed to LibApplication and swallowed.
        if(LibApplication.invoke_22(LibApplication.invoke_22(this, 395), 320) != null){

            try{
                LibApplication.invoke_57(LibApplication.invoke_22(LibApplication.invoke_22(this, 395), 320), null, null,
                        LibApplication.invoke_22(LibApplication.invoke_22(this, 395), 2594), 2672);

            }catch(Exception ex){

                LibApplication.invoke_40(ex, 70);

            }
        }


    }

}
