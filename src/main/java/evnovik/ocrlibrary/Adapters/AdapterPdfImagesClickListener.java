/*
 * Toggles one item's flag in the shared array from LibApplication.i_100(183) when clicked,
 * refusing to set a new flag once the number already set reaches the limit LibApplication.i(201);
 * in that case a message holding the limit is built and shown instead. The adapter and position
 * are fixed at construction.
 */
package evnovik.ocrlibrary.Adapters;

import android.view.View;

import evnovik.ocrlibrary.Application;
import evnovik.ocrlibrary.LibApplication;

class AdapterPdfImagesClickListener implements View.OnClickListener{

    final AdapterPdfImages adapter;
    final int position;

    AdapterPdfImagesClickListener(AdapterPdfImages adapter, int position) {

        this.adapter = adapter;
        this.position = position;

    }

    @Override
    public void onClick(View v) {

        // Counted before any change: with a limit of 5 and 4 flags set, a fifth can be set; with 5
        // set, only clearing is possible.
        int numOfTrue = 0 ;
        for(int index = 0; index < ((Object[]) LibApplication.i_100(183)).length; index++){
            if(LibApplication.invoke_73(((Object[]) LibApplication.i_100(183))[index], 101))
                numOfTrue++;
        }

        // Clearing a set flag skips the limit check, so deselection is always allowed; after
        // either change LibApplication.i_36(543) runs.
        if(LibApplication.invoke_73(((Object[]) LibApplication.i_100(183))[LibApplication.invoke_6(this, 346)], 101)){
            ((Object[]) LibApplication.i_100(183))[LibApplication.invoke_6(this, 346)] = LibApplication.invoke(false, 35);
            LibApplication.i_36(543);

        }else  if(numOfTrue < LibApplication.i(201)){
            ((Object[]) LibApplication.i_100(183))[LibApplication.invoke_6(this, 346)] = LibApplication.invoke(true, 35);
            LibApplication.i_36(543);


        }else{
            // selection limit reached
            Object context = LibApplication.invoke_22(LibApplication.invoke_22(this, 2565), 2662);
            // The message is built in a fresh builder as a string, the limit value, then another
            // string.
            Object builder = LibApplication.i_20(16);
            LibApplication.invoke_40(builder, 15);
            LibApplication.invoke_40(LibApplication.invoke_29(context,
                    LibApplication.invoke_22(LibApplication.invoke_28(LibApplication.invoke_24(LibApplication.invoke_28(builder,
                    Application.qqEehuEq(""), 3),
                    LibApplication.i(201), 170),
                    Application.qqEehuEq(""),
                    3), 14), 0, 323), 307);

        }

    }
}
