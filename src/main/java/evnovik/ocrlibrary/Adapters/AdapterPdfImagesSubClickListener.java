/*
 * Handles a click on a sub-list item by reading an int from this listener with code 479 and
 * passing it to two LibApplication calls, first 2757 then 2668; the adapter and position are fixed
 * at construction.
 */
package evnovik.ocrlibrary.Adapters;

import android.view.View;

import evnovik.ocrlibrary.LibApplication;

class AdapterPdfImagesSubClickListener implements View.OnClickListener {

    final AdapterPdfImagesSub adapter;
    final int position;

    AdapterPdfImagesSubClickListener(AdapterPdfImagesSub adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        LibApplication.invoke_33(LibApplication.invoke_6(this, 479), 2757);
        LibApplication.invoke_33(LibApplication.invoke_6(this, 479), 2668);
    }
}
