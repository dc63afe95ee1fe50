/*
 * Tracks which image is current in PdfActivity's main list. When scrolling changes state, it reads
 * the first and last completely visible positions from the shared layout manager and picks a
 * middle one. The result is then passed to LibApplication as one int.
 */
package evnovik.ocrlibrary;

import androidx.recyclerview.widget.RecyclerView;

class PdfActivityScrollListener extends RecyclerView.OnScrollListener {
    final PdfActivity activity;

    PdfActivityScrollListener(PdfActivity pdfActivity) {
        this.activity = pdfActivity;
    }

    public void onScrollStateChanged(RecyclerView recyclerView, int i) {

        // The state change is forwarded before the positions are read.
        LibApplication.invoke_52(this, recyclerView, i, 1385);
        int firstCompletelyVisible = LibApplication.invoke_6(LibApplication.i_20( 704), 1220);
        int lastCompletelyVisible = LibApplication.invoke_6(LibApplication.i_20( 704), 1708);
        int currentImg;

        // take the middle of the visible range as the current image
        if (lastCompletelyVisible - firstCompletelyVisible == 1) {
            if ((firstCompletelyVisible == 0)) {
                currentImg = 0;
            } else {
                currentImg = lastCompletelyVisible;
            }
        } else {
            // Integer division rounds down: 2 and 4 give 3, and 2 and 5 also give 3.
            currentImg = (firstCompletelyVisible + lastCompletelyVisible) / 2;
        }
        LibApplication.invoke_33( currentImg, 2757);

        }

    public void onScrolled(RecyclerView recyclerView, int i, int i2) {

        // Scroll offsets are forwarded unchanged and are not used in choosing the current image.
        LibApplication.invoke_53( this, recyclerView, i, i2, 2859);
    }
}
