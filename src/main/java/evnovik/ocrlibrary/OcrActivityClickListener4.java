package evnovik.ocrlibrary;

import android.content.DialogInterface;

class OcrActivityClickListener4 implements DialogInterface.OnClickListener {
    final OcrActivity activity;

    OcrActivityClickListener4(OcrActivity ocrActivity) {
        this.activity = ocrActivity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        LibApplication.ii_40(LibApplication.ii_22( this, 304), 2429);
        LibApplication.ii_40( dialogInterface, 964);
        LibApplication.ii_42(LibApplication.ii_22( this, 304), 0, 2016);
        LibApplication.ii_40(LibApplication.ii_22( this, 304), 51);
    }
}
