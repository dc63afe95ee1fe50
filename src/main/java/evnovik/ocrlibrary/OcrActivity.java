package evnovik.ocrlibrary;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.itextpdf.text.pdf.PdfReader;

import io.card.payment.CardIOActivity;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import org.json.JSONObject;

import evnovik.ocrlibrary.custom_camera.MainActivityCustom;

public class OcrActivity extends AppCompatActivity {

    String documentType;
    int requestCodePdf;
    File mypath;
    int requestCodeCardIo;
    String yearOfBirth, uid, name, gender, house, street1, street, loc, lm,
            villageTehsil, postOffice, postCode, subdistrict, district, state, dob, careOf;


    Boolean isQrFirst;
    Boolean requiredPdf;
    Boolean bothSideMandatory;
    Boolean doManual;
    public static Boolean bothSideRequiredButNotMandatory;
    Boolean finishedProcessingOne;
    public static Bitmap bitmap;

    public static ArrayList<Bitmap> bitmapsToCrop, bitmapsThumbnail, bitmaps;

    ProgressDialog progressDialog;
    PdfReader reader;
    public static String totalString;
    public static boolean is_8_digit_masking;
    public static Bitmap toCrop;
    int counter;
    private Uri photoURI;
    ProgressDialog pd;

    String firstImgPath, secondImgPath;

    JSONObject firstImage, secondImage, jResult;

    // Fields, methods and constructors are reached through LibApplication by index.
    static {
        LibApplication.ii_40(LibApplication.ii(false, 35), 1749);
        LibApplication.ii_40(null, 756);
        LibApplication.ii_40("", 2682);
        Object firstList = LibApplication.i_20(236);
        LibApplication.ii_40(firstList, 238);
        LibApplication.ii_40(firstList, 1205);
        Object secondList = LibApplication.i_20(236);
        LibApplication.ii_40(secondList, 238);
        LibApplication.ii_40(secondList, 2818);
        Object thirdList = LibApplication.i_20(236);
        LibApplication.ii_40(thirdList, 238);
        LibApplication.ii_40(thirdList, 2664);
        LibApplication.ii_61(true, 454);
    }

    public OcrActivity() {
        LibApplication.ii_51(this, LibApplication.ii(false, 35), 2789);
        LibApplication.ii_51(this, LibApplication.ii(false, 35), 2267);
        LibApplication.ii_51(this, "", 2270);
        LibApplication.ii_51(this, LibApplication.ii(false, 35), 1612);
        LibApplication.ii_42(this, 100, 1298);
        LibApplication.ii_42(this, 103, 1973);
        LibApplication.ii_51(this, null, 1187);
        LibApplication.ii_51(this, LibApplication.ii(false, 35), 1246);
        LibApplication.ii_42(this, 0, 2440);
        LibApplication.ii_51(this, LibApplication.ii(false, 35), 1310);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LibApplication.ii_51(this, savedInstanceState, 2950);
        if (savedInstanceState == null) {
            Object parsed = null;
            LibApplication.ii_40(null, 756);
            LibApplication.ii_42(this, LibApplication.i(2260), 2925);
            String value = Application.qqEehuEq("");
            Object parser = LibApplication.i_20(66);
            LibApplication.ii_51(parser,
                    Application.qqEehuEq(""), 65);
            LibApplication.ii_40("", 2682);
            try {
                // Lets the checked ParseException of the call below be caught.
                if (false) {
                    throw (ParseException) null;
                }
                parsed = LibApplication.ii_28(parser, value, 107);
            } catch (ParseException e) {
                LibApplication.ii_40(e, 70);
            }
            LibApplication.ii_40(LibApplication.ii(true, 35), 2937);
            if (parsed != null) {
                Object current = LibApplication.i_20(2454);
                LibApplication.ii_40(current, 2298);
                if (LibApplication.ii_78(current, parsed, 832)) {
                    LibApplication.ii_40(this, 2623);
                } else {
                    LibApplication.ii_40(this, 2697);
                    Object settings = LibApplication.ii_22(this, 2087);
                    if (LibApplication.ii_78(settings,
                            Application.qqEehuEq(""),
                            387)) {
                        LibApplication.ii_51(this,
                                LibApplication.ii_28(settings,
                                Application.qqEehuEq(""),
                                624), 2270);
                    }
                    if (LibApplication.ii_78(settings,
                            Application.qqEehuEq(""),
                            387) && !LibApplication.ii_81(settings,
                            Application.qqEehuEq(""),
                            true, 1803)) {
                        LibApplication.ii_61(false, 454);
                    } else {
                        LibApplication.ii_61(true, 454);
                    }
                    if (LibApplication.ii_78(settings,
                            Application.qqEehuEq(""), 387)
                            && LibApplication.ii_78(LibApplication.ii_28(settings,
                            Application.qqEehuEq(""), 624),
                            Application.qqEehuEq(""), 17)) {
                        LibApplication.ii_51(this, LibApplication.ii(true, 35), 2789);
                    }
                    LibApplication.ii_40(this, 2677);
                    if (LibApplication.ii_73(LibApplication.ii_22(this, 840), 101)
                            && LibApplication.ii_22(this, 71) != null
                            && !LibApplication.ii_78(LibApplication.ii_22(this, 71), "", 17)) {
                        if (LibApplication.ii_73(LibApplication.ii_22(this, 1010), 101)) {
                            Object request = LibApplication.i_20(2438);
                            LibApplication.ii_51(request, this, 1988);
                            LibApplication.ii(request, false, 2906);
                            LibApplication.ii_24(request, 0, 2875);
                            LibApplication.ii_28(request, LibApplication.i_20(2495), 1406);
                            Object type = LibApplication.ii_22(this, 71);
                            int match = -1;
                            int hash = LibApplication.ii_6(type, 762);
                            if (hash != -616994450) {
                                if (hash == 436555901 && LibApplication.ii_78(type,
                                        Application.qqEehuEq(""),
                                        17)) {
                                    match = 0;
                                }
                            } else if (LibApplication.ii_78(type,
                                    Application.qqEehuEq(""),
                                    17)) {
                                match = 1;
                            }
                            if (match != 0) {
                                if (match != 1) {
                                    LibApplication.ii_40(LibApplication.ii_29(this,
                                            Application.qqEehuEq(""), 0, 323), 307);
                                    LibApplication.ii_40(this, 51);
                                } else {
                                    LibApplication.ii_28(request,
                                            Application.qqEehuEq(""),
                                            628);
                                    LibApplication.ii_40(request, 660);
                                }
                            } else {
                                LibApplication.ii_28(request,
                                        Application.qqEehuEq(""),
                                        628);
                                LibApplication.ii_40(request, 660);
                            }
                        } else if (LibApplication.ii_73(LibApplication.ii_22(this, 1654), 101)) {
                            Object intent = LibApplication.i_20(41);
                            LibApplication.ii_40(intent, 56);
                            LibApplication.ii_28(intent,
                                    Application.qqEehuEq(""),
                                    775);
                            LibApplication.ii_28(intent,
                                    Application.qqEehuEq(""),
                                    2783);
                            LibApplication.ii_52(this,
                                    LibApplication.ii_28(intent,
                                    Application.qqEehuEq(""),
                                    2122), LibApplication.ii_6(this, 2851), 362);
                        } else if (LibApplication.ii_73(LibApplication.ii_22(this, 440), 101)) {
                            Object type = LibApplication.ii_22(this, 71);
                            int hash = LibApplication.ii_6(type, 762);
                            int match;
                            if (hash != -1933431201) {
                                if (hash != 360547253) {
                                    if (hash == 621274937 && LibApplication.ii_78(type,
                                            Application.qqEehuEq(""),
                                            17)) {
                                        match = 0;
                                    } else {
                                        match = -1;
                                    }
                                } else if (LibApplication.ii_78(type,
                                        Application.qqEehuEq(""),
                                        17)) {
                                    match = 1;
                                } else {
                                    match = -1;
                                }
                            } else if (LibApplication.ii_78(type,
                                    Application.qqEehuEq(""),
                                    17)) {
                                match = 2;
                            } else {
                                match = -1;
                            }
                            if (match != 0) {
                                if (match != 1) {
                                    if (match != 2) {
                                        if (LibApplication.i(266) > 29) {
                                            LibApplication.ii_40(this, 405);
                                        } else {
                                            LibApplication.ii_51(LibApplication.ii_24(LibApplication.ii_28(LibApplication.ii_28(LibApplication.ii_28(LibApplication.i_20(175),
                                                    LibApplication.i_20(152), 142), LibApplication.i_20(174), 159),
                                                    Application.qqEehuEq(""), 160),
                                                    LibApplication.i(167), 182), this, 147);
                                        }
                                    } else {
                                        LibApplication.ii_55(this,
                                                Application.qqEehuEq(""),
                                                Application.qqEehuEq(""),
                                                1, 352);
                                    }
                                } else {
                                    LibApplication.ii_55(this, Application.qqEehuEq(""),
                                            Application.qqEehuEq(""),
                                            1, 352);
                                }
                            } else {
                                LibApplication.ii_55(this, Application.qqEehuEq(""),
                                        Application.qqEehuEq(""),
                                        1, 352);
                            }
                        } else {
                            Object scanIntent = LibApplication.i_20(41);
                            LibApplication.ii_54(scanIntent, this, CardIOActivity.class, 319);
                            LibApplication.ii_30(scanIntent,
                                    Application.qqEehuEq(""),
                                    LibApplication.ii_22(this, 71), 45);
                            LibApplication.ii_52(this, scanIntent, LibApplication.ii_6(this, 373), 362);
                        }
                    }
                }
            }
        }
    }

    private void showChooserDialog() {

        Object alertDialogBuilder = LibApplication.i_20(2593);
        LibApplication.ii_51(alertDialogBuilder, this, 1819);
        Object withMessage = LibApplication.ii(LibApplication.ii_28(alertDialogBuilder,
                Application.qqEehuEq(""),
                2385), false, 2044);
        String positiveText = Application.qqEehuEq("");
        Object positiveListener = LibApplication.i_20(1974);
        LibApplication.ii_51(positiveListener, this, 2577);
        Object withPositive = LibApplication.ii_30(withMessage, positiveText, positiveListener, 2342);
        String negativeText = Application.qqEehuEq("");
        Object negativeListener = LibApplication.i_20(2873);
        LibApplication.ii_51(negativeListener, this, 2620);
        LibApplication.ii_30(withPositive, negativeText, negativeListener, 1999);
        LibApplication.ii_40(LibApplication.ii_22(alertDialogBuilder, 1782), 1254);

    }

    public void getStartCrop() {
        LibApplication.ii_51(LibApplication.ii_24(LibApplication.ii_28(LibApplication.ii_28(LibApplication.ii_28(LibApplication.i_20(175),
                LibApplication.i_20(152), 142), LibApplication.i_20(174), 159),
                Application.qqEehuEq(""), 160), LibApplication.i(1259), 182), this, 147);
    }

    private void dispatchTakePictureIntent() {
        Object intent = LibApplication.i_20(41);
        LibApplication.ii_54(intent, this, MainActivityCustom.class, 319);
        LibApplication.ii_52(this, intent, 1002, 362);
    }

}
