/*
 * Drives a document capture activity: onCreate compares a value parsed from a string with a newly
 * created one, reads settings into flags, and launches one capture screen chosen by further flags
 * and by the type value read at index 71. onActivityResult then routes each returning request code
 * to its next step, such as 1002 from MainActivityCustom, 203, 1000 from PdfActivity, 101 and the
 * codes read at indices 373 and 2851. That step may launch another screen, start an AsyncTask or
 * build the reply. Replies go out as an intent with result code -1 when data is delivered or 0
 * otherwise, and each is followed by the call at index 51 on the activity. State travels through
 * static bitmaps, lists and flags and through instance slots that the constructor and
 * resetEverything set, and the inner tasks storeFile and dataExtract reach the activity at indices
 * 187 and 8, with storeFile starting a follow-up task from its onPostExecute.
 */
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
import android.content.ActivityNotFoundException;
import android.content.Intent;
import java.io.IOException;
import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;
import android.os.AsyncTask;
import org.json.JSONArray;

/**
 * All state access below goes through LibApplication calls, so a read and a write of the same
 * state show up as indices used in different places; for example the slot that the constructor and
 * resetEverything set to null at 1187 is given the opened document in the 2851 result branch.
 */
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
    /**
     * Public and static, so one value is shared by every instance of the activity in the process
     * and outlives any single instance.
     */
    public static Boolean bothSideRequiredButNotMandatory;
    Boolean finishedProcessingOne;
    /**
     * Static, so the bitmap stays reachable after this activity instance is gone and is the same
     * object for every instance.
     */
    public static Bitmap bitmap;

    /**
     * Static lists are shared by all instances, so anything added in one capture round stays until
     * a call explicitly empties them.
     */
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
        // Runs once when the class is initialised, before any instance exists, so these static
        // slots hold their values for the whole process; onCreate repeats the writes at 756 and
        // 2682 on each fresh start.
        LibApplication.invoke_40(LibApplication.invoke(false, 35), 1749);
        LibApplication.invoke_40(null, 756);
        LibApplication.invoke_40("", 2682);
        // Each list is created at 236, initialised at 238 and then handed to its own static slot
        // (1205, 2818, 2664), so the three slots start out holding separate objects rather than
        // one shared list.
        Object firstList = LibApplication.i_20(236);
        LibApplication.invoke_40(firstList, 238);
        LibApplication.invoke_40(firstList, 1205);
        Object secondList = LibApplication.i_20(236);
        LibApplication.invoke_40(secondList, 238);
        LibApplication.invoke_40(secondList, 2818);
        Object thirdList = LibApplication.i_20(236);
        LibApplication.invoke_40(thirdList, 238);
        LibApplication.invoke_40(thirdList, 2664);
        // The static flag at 454 starts true; onCreate sets it to false only when the settings
        // contain the key and the boolean read from them is false.
        LibApplication.invoke_61(true, 454);
    }

    /**
     * Sets the starting instance state: five flags to false, 2270 to the empty literal, 1187 to
     * null, 2440 to 0, and the numbers 100 and 103 into slots 1298 and 1973. resetEverything
     * restores the flags, 2270 and 1187 the same way but writes 1 into 2440 and leaves 1298 and
     * 1973 alone.
     */
    public OcrActivity() {
        LibApplication.invoke_51(this, LibApplication.invoke(false, 35), 2789);
        LibApplication.invoke_51(this, LibApplication.invoke(false, 35), 2267);
        LibApplication.invoke_51(this, "", 2270);
        LibApplication.invoke_51(this, LibApplication.invoke(false, 35), 1612);
        LibApplication.invoke_42(this, 100, 1298);
        LibApplication.invoke_42(this, 103, 1973);
        LibApplication.invoke_51(this, null, 1187);
        LibApplication.invoke_51(this, LibApplication.invoke(false, 35), 1246);
        LibApplication.invoke_42(this, 0, 2440);
        LibApplication.invoke_51(this, LibApplication.invoke(false, 35), 1310);
    }

    /**
     * Only a fresh start does work: when savedInstanceState is non-null the method returns after
     * its first call, so a recreated activity launches nothing again.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        LibApplication.invoke_51(this, savedInstanceState, 2950);
        if (savedInstanceState == null) {
            // parsed stays null when the parse throws, and then nothing after the flag write at
            // 2937 runs, so no settings are read and no screen is launched.
            Object parsed = null;
            LibApplication.invoke_40(null, 756);
            // Copies the static int at 2260 into the instance slot at 2925 before any branch below
            // can read it.
            LibApplication.invoke_42(this, LibApplication.i(2260), 2925);
            String value = Application.qqEehuEq("");
            // The parser is created at 66 and given its pattern at 65; getOutputMediaFile and
            // processScannedData build the same kind of object the same way.
            Object parser = LibApplication.i_20(66);
            LibApplication.invoke_51(parser,
                    Application.qqEehuEq(""), 65);
            LibApplication.invoke_40("", 2682);
            try {
                // Lets the checked ParseException of the call below be caught.
                if (false) {
                    throw (ParseException) null;
                }
                // Only this call is guarded; a ParseException is reported through index 70 and
                // leaves parsed null.
                parsed = LibApplication.invoke_28(parser, value, 107);
            } catch (ParseException e) {
                LibApplication.invoke_40(e, 70);
            }
            LibApplication.invoke_40(LibApplication.invoke(true, 35), 2937);
            if (parsed != null) {
                Object current = LibApplication.i_20(2454);
                LibApplication.invoke_40(current, 2298);
                // When the comparison at 832 holds, index 2623 runs on the activity and onCreate
                // ends without reading settings or launching any screen.
                if (LibApplication.invoke_78(current, parsed, 832)) {
                    LibApplication.invoke_40(this, 2623);
                } else {
                    LibApplication.invoke_40(this, 2697);
                    // The settings object from 2087 is read several times; every flag below checks
                    // presence with 387 first, so a missing key never reaches the value reads at
                    // 624 or 1803.
                    Object settings = LibApplication.invoke_22(this, 2087);
                    if (LibApplication.invoke_78(settings,
                            Application.qqEehuEq(""),
                            387)) {
                        LibApplication.invoke_51(this,
                                LibApplication.invoke_28(settings,
                                Application.qqEehuEq(""),
                                624), 2270);
                    }
                    // Worked cases: key missing gives true; key present and the 1803 read
                    // returning true gives true; key present and the read returning false gives
                    // false, the one case that clears the flag.
                    if (LibApplication.invoke_78(settings,
                            Application.qqEehuEq(""),
                            387) && !LibApplication.invoke_81(settings,
                            Application.qqEehuEq(""),
                            true, 1803)) {
                        LibApplication.invoke_61(false, 454);
                    } else {
                        LibApplication.invoke_61(true, 454);
                    }
                    // The flag at 2789, cleared by the constructor, is raised only when the key is
                    // present and the value read at 624 equals the compared string.
                    if (LibApplication.invoke_78(settings,
                            Application.qqEehuEq(""), 387)
                            && LibApplication.invoke_78(LibApplication.invoke_28(settings,
                            Application.qqEehuEq(""), 624),
                            Application.qqEehuEq(""), 17)) {
                        LibApplication.invoke_51(this, LibApplication.invoke(true, 35), 2789);
                    }
                    // Runs before the launch decision, so whatever index 2677 sets on the activity
                    // is already in place when the flags at 840, 1010, 1654 and 440 are read.
                    LibApplication.invoke_40(this, 2677);
                    // Nothing is launched unless the flag at 840 is true and the type at 71 is
                    // non-null and not the empty literal; otherwise onCreate ends with no screen
                    // started.
                    if (LibApplication.invoke_73(LibApplication.invoke_22(this, 840), 101)
                            && LibApplication.invoke_22(this, 71) != null
                            && !LibApplication.invoke_78(LibApplication.invoke_22(this, 71), "", 17)) {
                        // The launch flags are tried in the order 1010, 1654, 440, so when several
                        // are true the first one wins and the rest are skipped; with none of them
                        // true, CardIOActivity is the fallback.
                        if (LibApplication.invoke_73(LibApplication.invoke_22(this, 1010), 101)) {
                            // The request from 2438 is configured with the activity, false, 0 and
                            // an object from 2495 before the type decides whether it is sent at
                            // all.
                            Object request = LibApplication.i_20(2438);
                            LibApplication.invoke_51(request, this, 1988);
                            LibApplication.invoke(request, false, 2906);
                            LibApplication.invoke_24(request, 0, 2875);
                            LibApplication.invoke_28(request, LibApplication.i_20(2495), 1406);
                            Object type = LibApplication.invoke_22(this, 71);
                            int match = -1;
                            // The type is matched by first comparing the int from 762 against two
                            // constants and then confirming with an equality call, so a type whose
                            // int matches but whose text differs still leaves match at -1.
                            int hash = LibApplication.invoke_6(type, 762);
                            if (hash != -616994450) {
                                if (hash == 436555901 && LibApplication.invoke_78(type,
                                        Application.qqEehuEq(""),
                                        17)) {
                                    match = 0;
                                }
                            } else if (LibApplication.invoke_78(type,
                                    Application.qqEehuEq(""),
                                    17)) {
                                match = 1;
                            }
                            // match 0 and match 1 run the same pair of calls with their own
                            // strings; any other type takes the -1 path, which calls 307 on the
                            // result of 323 and then 51 on the activity without sending the
                            // request.
                            if (match != 0) {
                                if (match != 1) {
                                    LibApplication.invoke_40(LibApplication.invoke_29(this,
                                            Application.qqEehuEq(""), 0, 323), 307);
                                    LibApplication.invoke_40(this, 51);
                                } else {
                                    LibApplication.invoke_28(request,
                                            Application.qqEehuEq(""),
                                            628);
                                    LibApplication.invoke_40(request, 660);
                                }
                            } else {
                                LibApplication.invoke_28(request,
                                        Application.qqEehuEq(""),
                                        628);
                                LibApplication.invoke_40(request, 660);
                            }
                        } else if (LibApplication.invoke_73(LibApplication.invoke_22(this, 1654), 101)) {
                            // The intent built here is launched with the request code read at
                            // 2851, the value onActivityResult compares before opening the
                            // returned document.
                            Object intent = LibApplication.i_20(41);
                            LibApplication.invoke_40(intent, 56);
                            LibApplication.invoke_28(intent,
                                    Application.qqEehuEq(""),
                                    775);
                            LibApplication.invoke_28(intent,
                                    Application.qqEehuEq(""),
                                    2783);
                            LibApplication.invoke_52(this,
                                    LibApplication.invoke_28(intent,
                                    Application.qqEehuEq(""),
                                    2122), LibApplication.invoke_6(this, 2851), 362);
                        } else if (LibApplication.invoke_73(LibApplication.invoke_22(this, 440), 101)) {
                            // Three type constants map to match 0, 1 and 2; each calls 352 with
                            // its own pair of strings and 1, while an unmatched type falls to the
                            // test on the static int at 266.
                            Object type = LibApplication.invoke_22(this, 71);
                            int hash = LibApplication.invoke_6(type, 762);
                            int match;
                            if (hash != -1933431201) {
                                if (hash != 360547253) {
                                    if (hash == 621274937 && LibApplication.invoke_78(type,
                                            Application.qqEehuEq(""),
                                            17)) {
                                        match = 0;
                                    } else {
                                        match = -1;
                                    }
                                } else if (LibApplication.invoke_78(type,
                                        Application.qqEehuEq(""),
                                        17)) {
                                    match = 1;
                                } else {
                                    match = -1;
                                }
                            } else if (LibApplication.invoke_78(type,
                                    Application.qqEehuEq(""),
                                    17)) {
                                match = 2;
                            } else {
                                match = -1;
                            }
                            if (match != 0) {
                                if (match != 1) {
                                    if (match != 2) {
                                        // A value above 29 at 266 runs 405 on the activity; 29 or
                                        // below starts the same chain as getStartCrop but with the
                                        // static int at 167. For example 30 takes 405 and 29 takes
                                        // the chain.
                                        if (LibApplication.i(266) > 29) {
                                            LibApplication.invoke_40(this, 405);
                                        } else {
                                            LibApplication.invoke_51(LibApplication.invoke_24(LibApplication.invoke_28(LibApplication.invoke_28(LibApplication.invoke_28(LibApplication.i_20(175),
                                                    LibApplication.i_20(152), 142), LibApplication.i_20(174), 159),
                                                    Application.qqEehuEq(""), 160),
                                                    LibApplication.i(167), 182), this, 147);
                                        }
                                    } else {
                                        LibApplication.invoke_55(this,
                                                Application.qqEehuEq(""),
                                                Application.qqEehuEq(""),
                                                1, 352);
                                    }
                                } else {
                                    LibApplication.invoke_55(this, Application.qqEehuEq(""),
                                            Application.qqEehuEq(""),
                                            1, 352);
                                }
                            } else {
                                LibApplication.invoke_55(this, Application.qqEehuEq(""),
                                        Application.qqEehuEq(""),
                                        1, 352);
                            }
                        } else {
                            // The fallback passes the type under a string key and uses the request
                            // code read at 373, the same value onActivityResult compares for card
                            // results.
                            Object scanIntent = LibApplication.i_20(41);
                            LibApplication.invoke_54(scanIntent, this, CardIOActivity.class, 319);
                            LibApplication.invoke_30(scanIntent,
                                    Application.qqEehuEq(""),
                                    LibApplication.invoke_22(this, 71), 45);
                            LibApplication.invoke_52(this, scanIntent, LibApplication.invoke_6(this, 373), 362);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a two-button dialog from the builder at 2593: a message at 2385, false at 2044, then
     * a positive and a negative listener, each created with the activity; it finishes by calling
     * 1782 on the builder and 1254 on its result.
     */
    private void showChooserDialog() {

        Object alertDialogBuilder = LibApplication.i_20(2593);
        LibApplication.invoke_51(alertDialogBuilder, this, 1819);
        Object withMessage = LibApplication.invoke(LibApplication.invoke_28(alertDialogBuilder,
                Application.qqEehuEq(""),
                2385), false, 2044);
        String positiveText = Application.qqEehuEq("");
        Object positiveListener = LibApplication.i_20(1974);
        LibApplication.invoke_51(positiveListener, this, 2577);
        Object withPositive = LibApplication.invoke_30(withMessage, positiveText, positiveListener, 2342);
        String negativeText = Application.qqEehuEq("");
        Object negativeListener = LibApplication.i_20(2873);
        LibApplication.invoke_51(negativeListener, this, 2620);
        LibApplication.invoke_30(withPositive, negativeText, negativeListener, 1999);
        LibApplication.invoke_40(LibApplication.invoke_22(alertDialogBuilder, 1782), 1254);

    }

    /**
     * Builds a chain from the statics at 175, 152 and 174, a string and the static int at 1259,
     * then hands the activity to it at 147; onActivityResult repeats the same chain with the int
     * at 167 in place of 1259.
     */
    public void getStartCrop() {
        LibApplication.invoke_51(LibApplication.invoke_24(LibApplication.invoke_28(LibApplication.invoke_28(LibApplication.invoke_28(LibApplication.i_20(175),
                LibApplication.i_20(152), 142), LibApplication.i_20(174), 159),
                Application.qqEehuEq(""), 160), LibApplication.i(1259), 182), this, 147);
    }

    /**
     * Starts MainActivityCustom with request code 1002, the code onActivityResult tests first; an
     * OK result for it starts the crop chain with the int at 167.
     */
    private void dispatchTakePictureIntent() {
        Object intent = LibApplication.i_20(41);
        LibApplication.invoke_54(intent, this, MainActivityCustom.class, 319);
        LibApplication.invoke_52(this, intent, 1002, 362);
    }


    /**
     * Only raises flags: each group compares the type at 71 with its own set of strings and sets
     * its slot to true on any match. Groups are checked independently, so one type can raise
     * several flags, and the constructor and resetEverything are the places that lower 1612, 1749,
     * 1246, 2267 and 2789 again.
     */
    private void setBothsideBooleanValues() {
        if (LibApplication.invoke_78(LibApplication.invoke_22(this, 71), Application.qqEehuEq(""), 17) || LibApplication.invoke_78(LibApplication.invoke_22(this, 71),
                Application.qqEehuEq(""), 17) || LibApplication.invoke_78(LibApplication.invoke_22(this, 71),
                Application.qqEehuEq(""), 17) || LibApplication.invoke_78(LibApplication.invoke_22(this, 71), Application.qqEehuEq(""),
                17)) {
            LibApplication.invoke_51(this, LibApplication.invoke(true, 35), 1612);
            // The first two groups also write 2 into the static int at 731, so it ends at 2 when
            // either group matches and is otherwise left as it was.
            LibApplication.invoke_33(2, 731);
        }
        if (LibApplication.invoke_78(LibApplication.invoke_22(this, 71), Application.qqEehuEq(""), 17) || LibApplication.invoke_78(LibApplication.invoke_22(this, 71),
                Application.qqEehuEq(""), 17) || LibApplication.invoke_78(LibApplication.invoke_22(this, 71), Application.qqEehuEq(""),
                17)) {
            LibApplication.invoke_40(LibApplication.invoke(true, 35), 1749);
            LibApplication.invoke_33(2, 731);
        }
        if (LibApplication.invoke_78(LibApplication.invoke_22(this, 71), Application.qqEehuEq(""), 17) || LibApplication.invoke_78(LibApplication.invoke_22(this, 71),
                Application.qqEehuEq(""), 17)) {
            LibApplication.invoke_51(this, LibApplication.invoke(true, 35), 1246);
        }
        if (LibApplication.invoke_78(LibApplication.invoke_22(this, 71), Application.qqEehuEq(""), 17)) {
            LibApplication.invoke_51(this, LibApplication.invoke(true, 35), 2267);
        }
        if (LibApplication.invoke_78(LibApplication.invoke_22(this, 71), Application.qqEehuEq(""), 17)) {
            LibApplication.invoke_51(this, LibApplication.invoke(true, 35), 2789);
        }
    }

    //resets the values of SDK
    private void resetEverything() {
        // Besides the instance flags it also clears statics: 374 becomes null and 1749 becomes
        // false, the same static flag that setBothsideBooleanValues raises.
        LibApplication.invoke_51(this, LibApplication.invoke(false, 35), 2789);
        LibApplication.invoke_51(this, LibApplication.invoke(false, 35), 2267);
        LibApplication.invoke_51(this, "", 2270);
        LibApplication.invoke_40(null, 374);
        LibApplication.invoke_51(this, null, 1187);
        LibApplication.invoke_51(this, LibApplication.invoke(false, 35), 1612);
        LibApplication.invoke_40(LibApplication.invoke(false, 35), 1749);
        LibApplication.invoke_51(this, LibApplication.invoke(false, 35), 1246);
        // Writes 1 into 2440, where the constructor writes 0 and directCallBackside writes 2.
        LibApplication.invoke_42(this, 1, 2440);
        // The slots at 1733 and 1390 each get their own new object from 212; dataExtract stores
        // its result into one of these two slots, picked by whether the int at 422 is 1.
        Object firstValue = LibApplication.i_20(212);
        LibApplication.invoke_40(firstValue, 378);
        LibApplication.invoke_51(this, firstValue, 1733);
        Object secondValue = LibApplication.i_20(212);
        LibApplication.invoke_40(secondValue, 378);
        LibApplication.invoke_51(this, secondValue, 1390);
        // Clears the path slots 1659 and 1497, which dataExtract fills from files[0] in the same
        // 1-or-other split.
        LibApplication.invoke_51(this, "", 1659);
        LibApplication.invoke_51(this, "", 1497);
        // Empties the static lists at 705, 94 and 143, which the 203 result branch counts and
        // copies between.
        LibApplication.invoke_40(LibApplication.i_20(705), 391);
        LibApplication.invoke_40(LibApplication.i_20(94), 391);
        LibApplication.invoke_40(LibApplication.i_20(143), 391);
        // 1310 is set true again only in the 203 branch once a processed result arrives.
        LibApplication.invoke_51(this, LibApplication.invoke(false, 35), 1310);
    }

    /**
     * Builds an alert from the builder at 1329 with title and message at 1051 and 2624 and one
     * listener created with the activity, then runs 2584, 2104 and 835 in one chain, the same
     * ending oneButtonAlert uses but without its 1307 call.
     */
    public void displayLicenseExpiredDialog() {
        Object builder = LibApplication.i_20(1329);
        LibApplication.invoke_51(builder, this, 940);

        Object configuredBuilder = LibApplication.invoke_28(LibApplication.invoke_28(builder,
                Application.qqEehuEq(""), 1051),
                Application.qqEehuEq(""),
                2624);
        String buttonText = Application.qqEehuEq("");
        Object listener = LibApplication.i_20(1096);
        LibApplication.invoke_51(listener, this, 1317);

        LibApplication.invoke_40(LibApplication.invoke_22(LibApplication.invoke_30(configuredBuilder, buttonText, listener, 2584), 2104), 835);
    }

    /**
     * Returns false after running 2012 on the activity when the int at 2217 is non-zero, and true
     * after a two-string call at 262 when it is zero; for example 0 gives true and 3 gives false.
     */
    public Boolean checkUpdate() {
        Object result;

        if (LibApplication.invoke_6(this, 2217) != 0) {
            LibApplication.invoke_40(this, 2012);
            result = LibApplication.invoke(false, 35);
        } else {
            result = LibApplication.invoke(true, 35);
            LibApplication.invoke_8(Application.qqEehuEq(""),
                    Application.qqEehuEq(""),
                    262);
        }

        return (Boolean) result;
    }

    /**
     * Unlike displayLicenseExpiredDialog it discards the 1051 result, starts the 2624 chain again
     * from builder, adds 1307 with false, and ends with index 869 on the original builder instead
     * of the 2104 and 835 pair.
     */
    public void updateGoogleplay() {
        Object builder = LibApplication.i_20(1329);
        LibApplication.invoke_51(builder, this, 940);
        LibApplication.invoke_28(builder,
                Application.qqEehuEq(""),
                1051);
        Object configuredBuilder = LibApplication.invoke(LibApplication.invoke_28(builder,
                Application.qqEehuEq(""),
                2624), false, 1307);
        String buttonText = Application.qqEehuEq("");
        Object listener = LibApplication.i_20(1297);
        LibApplication.invoke_51(listener, this, 2271);
        LibApplication.invoke_30(configuredBuilder, buttonText, listener, 2584);

        LibApplication.invoke_22(builder, 869);
    }

    /**
     * The normal path and the ActivityNotFoundException handler both build an intent from a string
     * and a value derived at 513 from another string, then launch it with request code 1; an
     * ActivityNotFoundException thrown by the launch inside the handler is not caught here and
     * reaches the caller.
     */
    public void callMarketPlace() {
        try {
            LibApplication.invoke_8(Application.qqEehuEq(""),
                    Application.qqEehuEq(""),
                    124);
            Object intent = LibApplication.i_20(41);
            LibApplication.invoke_54(intent,
                    Application.qqEehuEq(""),
                    LibApplication.invoke_22(Application.qqEehuEq(""),
                    513), 561);
            LibApplication.invoke_52(this, intent, 1, 362);
            LibApplication.invoke_8(Application.qqEehuEq(""),
                    Application.qqEehuEq(""),
                    124);

        } catch (ActivityNotFoundException anfe) {
            LibApplication.invoke_8(Application.qqEehuEq(""),
                    Application.qqEehuEq(""),
                    124);
            Object intent = LibApplication.i_20(41);
            LibApplication.invoke_54(intent,
                    Application.qqEehuEq(""),
                    LibApplication.invoke_22(Application.qqEehuEq(""),
                    513), 561);
            LibApplication.invoke_52(this, intent, 1, 362);
            LibApplication.invoke_8(Application.qqEehuEq(""),
                    Application.qqEehuEq(""),
                    124);
        }
    }



    /**
     * Most branches test the request code together with resultCode == -1 (RESULT_OK), so a non-OK
     * result for those codes falls through to the later tests and usually ends in the final else,
     * which replies with result code 0; only the 203 branch checks resultCode inside its own body.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK result for 1002, the code dispatchTakePictureIntent uses for MainActivityCustom,
        // starts the crop chain with the static int at 167.
        if (requestCode == 1002 && resultCode == -1) {
            LibApplication.invoke_51(LibApplication.invoke_24(LibApplication.invoke_28(LibApplication.invoke_28(LibApplication.invoke_28(LibApplication.i_20(175), LibApplication.i_20(152), 142), LibApplication.i_20(174), 159), Application.qqEehuEq(""), 160), LibApplication.i(167), 182), this, 147);
        }
        else if (requestCode == LibApplication.i(1443) && resultCode == -1) {
            Object res = null;
            // The response object comes from the request code, result code and data through 2132;
            // a null response ends the branch with no reply and nothing launched.
            Object responseBody = LibApplication.invoke(requestCode, resultCode, data, 2132);
            if (responseBody != null) {
                // A response whose contents at 339 are null runs 1694 on the activity and skips
                // all parsing.
                if (LibApplication.invoke_22(responseBody, 339) == null){
                    LibApplication.invoke_40(this, 1694);
                } else {

                    try {
                        // lets the checked JSONException below be caught
                        if (false) {
                            throw (JSONException) null;
                        }
                        // Parsing the contents as a JSON object is tried first; res is assigned
                        // only inside the JSONException handler, so it is non-null only when the
                        // contents do not parse and one of the two type-specific conversions below
                        // returns a value.
                        LibApplication.invoke_51(LibApplication.i_20(212), LibApplication.invoke_22(responseBody, 339), 2288);
                    } catch (JSONException e) {
                        LibApplication.invoke_40(e, 70);

                        Object contents = LibApplication.invoke_22(responseBody, 339);

                        // The first conversion replaces two substrings in the contents and passes
                        // the result to 1809; the second splits the contents at 30 and passes the
                        // pieces to 1570, the same split step processPanQrData applies to each of
                        // its items.
                        if (LibApplication.invoke_78(contents, Application.qqEehuEq(""), 2) && LibApplication.invoke_78(LibApplication.invoke_22(this, 71), Application.qqEehuEq(""), 17)) {
                            Object result = LibApplication.invoke_30(LibApplication.invoke_30(contents, Application.qqEehuEq(""), Application.qqEehuEq(""), 0), Application.qqEehuEq(""), "", 0);
                            try {
                                res = LibApplication.invoke_28(this, result, 1809);
                            } catch (Exception e1) {
                                LibApplication.invoke_40(e1, 70);
                            }
                        } else if (LibApplication.invoke_78(contents, Application.qqEehuEq(""), 2) && LibApplication.invoke_78(LibApplication.invoke_22(this, 71), Application.qqEehuEq(""), 17)) {
                            Object val =  LibApplication.invoke_96(contents, Application.qqEehuEq(""), 30);
                            try {
                                res = LibApplication.invoke_28(this, (Object[])val, 1570);
                            } catch (Exception e1) {
                                LibApplication.invoke_40(e1, 70);
                            }
                        } else {
                            LibApplication.invoke_8(Application.qqEehuEq(""), Application.qqEehuEq(""), 124);
                        }
                    }
                    // A null res replies with result code 0 and an extra under one key, then runs
                    // 51, so the caller gets no scanned values.
                    if(res == null){

                        Object dd = LibApplication.i_20(41);
                        LibApplication.invoke_40(dd, 56);
                        LibApplication.invoke_47(this, 0, LibApplication.invoke_30(dd, Application.qqEehuEq(""), Application.qqEehuEq(""), 45), 60);
                        LibApplication.invoke_40(this, 51);

                    }
                    else {

                        // A fresh object from 212 goes into slot 2713, and a second one, str,
                        // collects the twelve values read at 295 through 486, each under its own
                        // key; a null value leaves its key out rather than storing null.
                        Object record = LibApplication.i_20(212);
                        LibApplication.invoke_40(record, 378);
                        LibApplication.invoke_51(this, record, 2713);
                        final Object str = LibApplication.i_20(212);
                        LibApplication.invoke_40(str, 378);
                        try {
                            if(LibApplication.invoke_22(this, 295)!=null) {

                                LibApplication.invoke_30(str, Application.qqEehuEq(""), LibApplication.invoke_22(this, 295), 26);

                            }
                            if(LibApplication.invoke_22(this, 433)!=null) {

                                LibApplication.invoke_30(str, Application.qqEehuEq(""), LibApplication.invoke_22(this, 433), 26);

                            }
                            if(LibApplication.invoke_22(this, 755)!=null) {

                                LibApplication.invoke_30(str, Application.qqEehuEq(""), LibApplication.invoke_22(this, 755), 26);

                            }
                            if(LibApplication.invoke_22(this, 426)!=null) {

                                LibApplication.invoke_30(str, Application.qqEehuEq(""), LibApplication.invoke_22(this, 426), 26);

                            }
                            if(LibApplication.invoke_22(this, 421)!=null) {

                                LibApplication.invoke_30(str, Application.qqEehuEq(""), LibApplication.invoke_22(this, 421), 26);

                            }
                            if(LibApplication.invoke_22(this, 534)!=null) {

                                LibApplication.invoke_30(str, Application.qqEehuEq(""), LibApplication.invoke_22(this, 534), 26);

                            }
                            if(LibApplication.invoke_22(this, 568)!=null) {

                                LibApplication.invoke_30(str, Application.qqEehuEq(""), LibApplication.invoke_22(this, 568), 26);

                            }
                            if(LibApplication.invoke_22(this, 694)!=null) {

                                LibApplication.invoke_30(str, Application.qqEehuEq(""), LibApplication.invoke_22(this, 694), 26);

                            }
                            if(LibApplication.invoke_22(this, 739)!=null) {

                                LibApplication.invoke_30(str, Application.qqEehuEq(""), LibApplication.invoke_22(this, 739), 26);

                            }
                            if(LibApplication.invoke_22(this, 745)!=null) {

                                LibApplication.invoke_30(str, Application.qqEehuEq(""), LibApplication.invoke_22(this, 745), 26);

                            }
                            if(LibApplication.invoke_22(this, 636)!=null) {

                                LibApplication.invoke_30(str, Application.qqEehuEq(""), LibApplication.invoke_22(this, 636), 26);

                            }
                            if(LibApplication.invoke_22(this, 486)!=null) {

                                LibApplication.invoke_30(str, Application.qqEehuEq(""), LibApplication.invoke_22(this, 486), 26);

                            }


                            // For the first type, each entry of res is tested with up to five
                            // containment checks and only the first passing check writes into the
                            // object at 72; an entry passing none is skipped. After the loop str
                            // is added to 72 under one key, so the twelve values travel as one
                            // nested object.
                            if (LibApplication.invoke_78(LibApplication.invoke_22(this, 71), Application.qqEehuEq(""), 17)) {
                                for (int i = 0; i < LibApplication.invoke_6(res, 28); i++) {
                                    if (LibApplication.invoke_78(LibApplication.invoke_24(res, i, 5), Application.qqEehuEq(""), 2)) {
                                        Object val = LibApplication.invoke_30(LibApplication.invoke_24(res, i, 5), Application.qqEehuEq(""), "", 0);
                                        LibApplication.invoke_30(LibApplication.invoke_22(this, 72), Application.qqEehuEq(""), val, 26);
                                    }  else if (LibApplication.invoke_78(LibApplication.invoke_24(res, i, 5), Application.qqEehuEq(""), 2)) {

                                        Object val = LibApplication.invoke_24(res, i, 5);
                                        LibApplication.invoke_30(LibApplication.invoke_22(this, 72), Application.qqEehuEq(""), LibApplication.invoke_30(val, Application.qqEehuEq(""), "", 0), 26);
                                    } else if (LibApplication.invoke_78(LibApplication.invoke_24(res, i, 5), Application.qqEehuEq(""), 2)) {
                                        Object val = LibApplication.invoke_24(res, i, 5);
                                        LibApplication.invoke_30(LibApplication.invoke_22(this, 72), Application.qqEehuEq(""), LibApplication.invoke_30(val, Application.qqEehuEq(""), "", 11), 26);

                                    } else if (LibApplication.invoke_78(LibApplication.invoke_24(res, i, 5), Application.qqEehuEq(""), 2)) {

                                        Object val = LibApplication.invoke_24(res, i, 5);
                                        LibApplication.invoke_30(LibApplication.invoke_22(this, 72), Application.qqEehuEq(""), LibApplication.invoke_30(LibApplication.invoke_30(val, Application.qqEehuEq(""), "", 11), Application.qqEehuEq(""), "", 11), 26);

                                    } else if (LibApplication.invoke_78(LibApplication.invoke_24(res, i, 5), Application.qqEehuEq(""), 2)) {

                                        Object val = LibApplication.invoke_24(res, i, 5);
                                        LibApplication.invoke_30(LibApplication.invoke_22(this, 72), Application.qqEehuEq(""), LibApplication.invoke_30(val, Application.qqEehuEq(""), "", 11), 26);

                                    }
                                }
                                LibApplication.invoke_30(LibApplication.invoke_22(this, 72), Application.qqEehuEq(""), str, 26);




                                // With the flag at 440 set, the next capture goes through 352 with
                                // request code 1; otherwise CardIOActivity starts with an extra
                                // and the request code read at 373, whose result arrives in the
                                // card branch further down.
                                if(LibApplication.invoke_73(LibApplication.invoke_22(this, 440), 101)){

                                    LibApplication.invoke_55(this, Application.qqEehuEq(""), Application.qqEehuEq(""), 1, 352);

                                }
                                else {
                                    Object styleCardIo = LibApplication.i_20(41);
                                    LibApplication.invoke_54(styleCardIo, this, CardIOActivity.class, 319);
                                    LibApplication.invoke_52(this, LibApplication.invoke_30(styleCardIo, Application.qqEehuEq(""), Application.qqEehuEq(""), 45), LibApplication.invoke_6(this, 373), 362);
                                }

                            }
                            else if (LibApplication.invoke_78(LibApplication.invoke_22(this, 71), Application.qqEehuEq(""), 17)) {


                                // The second type uses four containment checks on each entry, and
                                // every match stores a value passed through two replacements and
                                // then 7 into the object at 72; str is never added in this path.
                                for (int i = 0; i < LibApplication.invoke_6(res, 28); i++) {

                                    Object val = LibApplication.invoke_24(res, i, 5);
                                    if (LibApplication.invoke_78(val, Application.qqEehuEq(""), 2)) {
                                        LibApplication.invoke_30(LibApplication.invoke_22(this, 72), Application.qqEehuEq(""), LibApplication.invoke_22(LibApplication.invoke_30(LibApplication.invoke_30(val, Application.qqEehuEq(""), "", 0), Application.qqEehuEq(""), "", 0), 7), 26);
                                    } else if (LibApplication.invoke_78(val, Application.qqEehuEq(""), 2)) {
                                        LibApplication.invoke_30(LibApplication.invoke_22(this, 72), Application.qqEehuEq(""), LibApplication.invoke_22(LibApplication.invoke_30(LibApplication.invoke_30(val, Application.qqEehuEq(""), "", 0), Application.qqEehuEq(""), "", 0), 7), 26);
                                    } else if (LibApplication.invoke_78(val, Application.qqEehuEq(""), 2)) {
                                        LibApplication.invoke_30(LibApplication.invoke_22(this, 72), Application.qqEehuEq(""), LibApplication.invoke_22(LibApplication.invoke_30(LibApplication.invoke_30(val, Application.qqEehuEq(""), "", 0), Application.qqEehuEq(""), "", 0), 7), 26);
                                    } else if (LibApplication.invoke_78(val, Application.qqEehuEq(""), 2)) {
                                        LibApplication.invoke_30(LibApplication.invoke_22(this, 72), Application.qqEehuEq(""), LibApplication.invoke_22(LibApplication.invoke_30(LibApplication.invoke_30(val, Application.qqEehuEq(""), "", 0), Application.qqEehuEq(""), "", 0), 7), 26);
                                    }

                                }


                                // The follow-up differs from the first type: the 440 flag leads to
                                // the test on the int at 266 (405 above 29, the crop chain
                                // otherwise) rather than to 352.
                                if(LibApplication.invoke_73(LibApplication.invoke_22(this, 440), 101)){

                                    if(LibApplication.i(266) > 29){

                                        LibApplication.invoke_40(this, 405);
                                    }
                                    else {
                                        LibApplication.invoke_51(LibApplication.invoke_24(LibApplication.invoke_28(LibApplication.invoke_28(LibApplication.invoke_28(LibApplication.i_20(175), LibApplication.i_20(152), 142), LibApplication.i_20(174), 159), Application.qqEehuEq(""), 160), LibApplication.i(167), 182), this, 147);

                                    }

                                }
                                else {
                                    Object styleCardIo = LibApplication.i_20(41);
                                    LibApplication.invoke_54(styleCardIo, this, CardIOActivity.class, 319);
                                    LibApplication.invoke_52(this, LibApplication.invoke_30(styleCardIo, Application.qqEehuEq(""), Application.qqEehuEq(""), 45), LibApplication.invoke_6(this, 373), 362);
                                }



                            }
                        } catch (Exception e) {
                            // Any exception while building either reply, including the launches,
                            // is reported at 70 and answered with result code 0.
                            LibApplication.invoke_40(e, 70);
                            Object dd = LibApplication.i_20(41);
                            LibApplication.invoke_40(dd, 56);
                            LibApplication.invoke_47(this, 0, LibApplication.invoke_30(dd, Application.qqEehuEq(""), Application.qqEehuEq(""), 45), 60);
                            LibApplication.invoke_40(this, 51);
                        }

                    }
                }

            }
        }

        else if(requestCode == 203) {

            // The value at 1102 is read from data before resultCode is tested and is used only on
            // the unprocessed path below.
            Object filename = LibApplication.invoke_22(data, 1102);


            if (resultCode == -1) {


                // The static int at 322 becomes 1 only when the list at 143 is non-empty and the
                // static int at 127 is 0; the processed path later sets it back to 0 before
                // cropping.
                if(LibApplication.invoke_6(LibApplication.i_20(143), 28)>0 && LibApplication.i(127) == 0) {

                    LibApplication.invoke_33(1, 322);

                }
                // Clears the static at 374 before either path, so the unprocessed path reloads it
                // from the file while the processed path leaves it null.
                LibApplication.invoke_40(null, 374);
                Object processed =  LibApplication.invoke_28(LibApplication.invoke_22(data, 2266), Application.qqEehuEq(""), 1186);
                // A missing or false value at 2266 counts as unprocessed: the file named by data
                // is loaded through 448 and 2580 into the static at 374, and the work continues
                // only when the static at 441 is non-null.
                if(processed == null || !LibApplication.invoke_73(processed, 101)){

                    try {

                        LibApplication.invoke_40(LibApplication.invoke_28(LibApplication.invoke_22(this, 448), LibApplication.invoke_22(filename, 1833), 2580), 374);
                        if(LibApplication.i_20(441) != null) {

                            // The slot at 263 is taken from 473 when the int at 266 exceeds 28 and
                            // from 411 otherwise; for example 29 picks 473 and 28 picks 411.
                            if(LibApplication.i(266) > 28){

                                LibApplication.invoke_51(this, LibApplication.invoke_22(this, 473), 263);
                            }
                            else {
                                LibApplication.invoke_51(this, LibApplication.invoke_22(this, 411), 263);
                            }

                            // A task from 623 is created with the activity and run at 629 with the
                            // single file read at 571, so the reply comes later from that task
                            // rather than from this method.
                            Object uplocurloc = LibApplication.i_20(623);
                            LibApplication.invoke_51(uplocurloc, this, 658);


                            LibApplication.invoke_28(uplocurloc, new File[]{(File) LibApplication.invoke_22(this, 571)}, 629);

                        }
                        else {

                            // Without a value at 441 no task is started and the reply is result
                            // code 0.
                            Object dd = LibApplication.i_20(41);
                            LibApplication.invoke_40(dd, 56);
                            LibApplication.invoke_47(this, 0, LibApplication.invoke_30(dd, Application.qqEehuEq(""), Application.qqEehuEq(""), 45), 60);
                            LibApplication.invoke_40(this, 51);

                        }

                    }catch (Exception e){

                        LibApplication.invoke_40(e, 70);

                        Object dd = LibApplication.i_20(41);
                        LibApplication.invoke_40(dd, 56);
                        LibApplication.invoke_47(this, 0, LibApplication.invoke_30(dd, Application.qqEehuEq(""), Application.qqEehuEq(""), 45), 60);
                        LibApplication.invoke_40(this, 51);

                    }

                }

                else {

                    // Marks 1310 true, the flag that the constructor and resetEverything clear.
                    LibApplication.invoke_51(this, LibApplication.invoke(true, 35), 1310);


                    // More entries in the list at 94 than the static int at 201 opens PdfActivity
                    // under request code 1000, whose OK result sets 322 to 0 and starts cropping.
                    // For example 201 at 1 with two entries opens PdfActivity, while 201 at 2 with
                    // one or two entries, or 201 at 1 with one entry, copies entries into 143
                    // instead.
                    if(LibApplication.i(201) < LibApplication.invoke_6(LibApplication.i_20(94), 28)){

                        Object dd = LibApplication.i_20(41);
                        LibApplication.invoke_54(dd, this, PdfActivity.class, 319);
                        LibApplication.invoke_52(this, dd, 1000, 362);
                    }
                    else{

                        // When the flag at 1300 is true, the list at 143 is emptied before
                        // copying, so it holds only this round's entries; otherwise the new
                        // entries are added after the old ones.
                        if(LibApplication.invoke_73(LibApplication.invoke_22(this, 1300), 101)){

                            LibApplication.invoke_40(LibApplication.i_20(143), 391);
                        }

                        // Only three combinations copy anything: 201 at 2 or 1 with one entry
                        // copies entry 0, and 201 at 2 with two entries copies entries 0 and 1;
                        // for example 201 at 1 with zero entries copies nothing and still goes on
                        // to cropping.
                        if(LibApplication.i(201) == 2 && LibApplication.invoke_6(LibApplication.i_20(94), 28) == 1){


                            LibApplication.invoke_78(LibApplication.i_20(143), LibApplication.invoke_24(LibApplication.i_20(94), 0, 5), 22);

                        }
                        else if(LibApplication.i(201) == 1 && LibApplication.invoke_6(LibApplication.i_20(94), 28) == 1){
                            LibApplication.invoke_78(LibApplication.i_20(143), LibApplication.invoke_24(LibApplication.i_20(94), 0, 5), 22);

                        }
                        else if(LibApplication.i(201) == 2 && LibApplication.invoke_6(LibApplication.i_20(94), 28) == 2){


                            LibApplication.invoke_78(LibApplication.i_20(143), LibApplication.invoke_24(LibApplication.i_20(94), 0, 5), 22);
                            LibApplication.invoke_78(LibApplication.i_20(143), LibApplication.invoke_24(LibApplication.i_20(94), 1, 5), 22);

                        }

                        // Both working lists are emptied and 322 reset to 0 before the crop chain
                        // starts, so the next round begins with 94 and 705 empty.
                        LibApplication.invoke_40(LibApplication.i_20(94), 391);

                        LibApplication.invoke_40(LibApplication.i_20(705), 391);
                        LibApplication.invoke_33(0, 322);
                        LibApplication.invoke_51(LibApplication.invoke_24(LibApplication.invoke_28(LibApplication.invoke_28(LibApplication.invoke_28(LibApplication.i_20(175), LibApplication.i_20(152), 142), LibApplication.i_20(174), 159), Application.qqEehuEq(""), 160), LibApplication.i(167), 182), this, 147);

                    }

                }

            }
            else {

                // A non-OK result for 203 replies with result code 0.
                Object dd = LibApplication.i_20(41);
                LibApplication.invoke_40(dd, 56);
                LibApplication.invoke_47(this, 0, LibApplication.invoke_30(dd, Application.qqEehuEq(""), Application.qqEehuEq(""), 45), 60);
                LibApplication.invoke_40(this, 51);

            }

        }
        else if(requestCode == LibApplication.invoke_6(this, 373) && resultCode == -1) {

            // The boolean at 1803 (read with false as its third argument) and the object at 624
            // choose the path: both present goes straight to the 266 test; an object without the
            // boolean is loaded through 1888 and handed to the 623 task; a missing object replies
            // with result code 0.
            boolean species = LibApplication.invoke_81(data, Application.qqEehuEq(""), false, 1803);
            Object scanResult_2 = LibApplication.invoke_28(data, Application.qqEehuEq(""), 624);
            if(species && scanResult_2 != null) {

                // Same split as in onCreate: above 29 runs 405, and 29 or below starts the crop
                // chain with the int at 167.
                if(LibApplication.i(266) > 29){

                    LibApplication.invoke_40(this, 405);
                }
                else {
                    LibApplication.invoke_51(LibApplication.invoke_24(LibApplication.invoke_28(LibApplication.invoke_28(LibApplication.invoke_28(LibApplication.i_20(175), LibApplication.i_20(152), 142), LibApplication.i_20(174), 159), Application.qqEehuEq(""), 160), LibApplication.i(167), 182), this, 147);
                }
            }
            else if(scanResult_2 != null) {


                try{

                        // The scan object is read from data again at 624 rather than taken from
                        // scanResult_2; its value from 1888 becomes the static at 374, and the
                        // task starts only when the static at 441 is non-null, as in the 203
                        // branch.
                        LibApplication.invoke_40(LibApplication.invoke_22(LibApplication.invoke_28(data, Application.qqEehuEq(""), 624), 1888), 374);

                        if(LibApplication.i_20(441) != null) {

                            if(LibApplication.i(266) > 28){

                                LibApplication.invoke_51(this, LibApplication.invoke_22(this, 473), 263);
                            }
                            else {
                                LibApplication.invoke_51(this, LibApplication.invoke_22(this, 411), 263);
                            }

                            Object uplocurloc = LibApplication.i_20(623);
                            LibApplication.invoke_51(uplocurloc, this, 658);


                            LibApplication.invoke_28(uplocurloc, new File[]{(File) LibApplication.invoke_22(this, 571)}, 629);

                        }
                        else {

                            Object dd = LibApplication.i_20(41);
                            LibApplication.invoke_40(dd, 56);
                            LibApplication.invoke_47(this, 0, LibApplication.invoke_30(dd, Application.qqEehuEq(""), Application.qqEehuEq(""), 45), 60);
                            LibApplication.invoke_40(this, 51);

                        }

                } catch (Exception e) {

                    LibApplication.invoke_40(e, 70);

                    Object dd = LibApplication.i_20(41);
                    LibApplication.invoke_40(dd, 56);
                    LibApplication.invoke_47(this, 0, LibApplication.invoke_30(dd, Application.qqEehuEq(""), Application.qqEehuEq(""), 45), 60);
                    LibApplication.invoke_40(this, 51);

                }

            }
            else {

                Object dd = LibApplication.i_20(41);
                LibApplication.invoke_40(dd, 56);
                LibApplication.invoke_47(this, 0, LibApplication.invoke_30(dd, Application.qqEehuEq(""), Application.qqEehuEq(""), 45), 60);
                LibApplication.invoke_40(this, 51);

            }

        }
        else if (requestCode == LibApplication.invoke_6(this, 2851) && resultCode == -1) {
            // The returned uri at 305 is opened through 448 and 2070 and wrapped in a document
            // from 2261 that is stored at 1187, the slot the constructor and resetEverything set
            // to null.
            Object fileUri = LibApplication.invoke_22(data, 305);
            try {
                try {
                    // lets the checked IOException below be caught
                    if (false) {
                        throw (IOException) null;
                    }
                    Object inputStream = LibApplication.invoke_28(LibApplication.invoke_22(this, 448), fileUri, 2070);
                    Object document = LibApplication.i_20(2261);
                    LibApplication.invoke_51(document, inputStream, 2433);
                    LibApplication.invoke_51(this, document, 1187);
                } catch (IOException e) {
                    LibApplication.invoke_40(e, 70);
                    Object dd = LibApplication.i_20(41);
                    LibApplication.invoke_40(dd, 56);
                    LibApplication.invoke_47(this, 0, LibApplication.invoke_30(dd, Application.qqEehuEq(""), Application.qqEehuEq(""), 45), 60);
                    LibApplication.invoke_40(this, 51);
                }
                // pageLimit is the page count from 2605 plus one, so the loop visits pages 1
                // through the count. With three pages it visits 1, 2 and 3: page 1 feeds both text
                // and fullText, page 3 is trimmed and added to text, and page 2 matches neither
                // branch. With a count of 0 the body never runs and both strings stay empty.
                int pageLimit = LibApplication.invoke_6(LibApplication.invoke_22(this, 279), 2605) + 1;
                Object fullText = "";
                Object text = "";
                for (int page = 1; page < pageLimit; page++) {
                    try {
                        // lets the checked IOException below be caught
                        if (false) {
                            throw (IOException) null;
                        }
                        // fullText only ever receives the untrimmed first page, while text gets
                        // the trimmed first page followed by the trimmed last page; the detector
                        // below reads fullText and the extractor reads text.
                        if (page == 1) {
                            Object pageText = LibApplication.invoke_24(LibApplication.invoke_22(this, 279), page, 600);
                            Object textBuilder = LibApplication.i_20(16);
                            LibApplication.invoke_40(textBuilder, 15);
                            text = LibApplication.invoke_22(LibApplication.invoke_28(LibApplication.invoke_28(textBuilder, text, 3), pageText, 3), 14);
                            Object fullTextBuilder = LibApplication.i_20(16);
                            LibApplication.invoke_40(fullTextBuilder, 15);
                            fullText = LibApplication.invoke_22(LibApplication.invoke_28(LibApplication.invoke_28(fullTextBuilder, fullText, 3), pageText, 3), 14);
                            // cut the first page's text at the first marker found
                            if (LibApplication.invoke_8(LibApplication.invoke_22(text, 12), Application.qqEehuEq(""), 34) != -1) {
                                // Each check finds its marker in the value produced from text at
                                // 12 and cuts text at that position with 9, keeping only the part
                                // before it; once one check passes, the later ones are skipped.
                                text = LibApplication.invoke_25(text, 0, LibApplication.invoke_8(LibApplication.invoke_22(text, 12), Application.qqEehuEq(""), 34), 9);
                            } else if (LibApplication.invoke_8(LibApplication.invoke_22(text, 12), Application.qqEehuEq(""), 34) != -1) {
                                text = LibApplication.invoke_25(text, 0, LibApplication.invoke_8(LibApplication.invoke_22(text, 12), Application.qqEehuEq(""), 34), 9);
                            } else if (LibApplication.invoke_8(LibApplication.invoke_22(text, 12), Application.qqEehuEq(""), 34) != -1) {
                                text = LibApplication.invoke_25(text, 0, LibApplication.invoke_8(LibApplication.invoke_22(text, 12), Application.qqEehuEq(""), 34), 9);
                            } else if (LibApplication.invoke_8(text, Application.qqEehuEq(""), 34) != -1) {
                                text = LibApplication.invoke_25(text, 0, LibApplication.invoke_8(LibApplication.invoke_22(text, 12), Application.qqEehuEq(""), 34), 9);
                            } else if (LibApplication.invoke_8(text, Application.qqEehuEq(""), 34) != -1) {
                                text = LibApplication.invoke_25(text, 0, LibApplication.invoke_8(LibApplication.invoke_22(text, 12), Application.qqEehuEq(""), 34), 9);
                            } else if (LibApplication.invoke_8(LibApplication.invoke_22(text, 12), Application.qqEehuEq(""), 34) != -1) {
                                text = LibApplication.invoke_25(text, 0, LibApplication.invoke_8(LibApplication.invoke_22(text, 12), Application.qqEehuEq(""), 34), 9);
                            }
                        } else if (page > 1 && page == pageLimit - 1) {
                            Object pageText = LibApplication.invoke_24(LibApplication.invoke_22(this, 279), page, 600);
                            // The last page is trimmed in two steps: the first of two start
                            // markers found sets where the kept part begins (38), then an end
                            // marker, if present in what remains, sets where it stops (9); the
                            // result is appended to text.
                            if (LibApplication.invoke_8(LibApplication.invoke_22(pageText, 12), Application.qqEehuEq(""), 34) != -1) {
                                pageText = LibApplication.invoke_24(pageText, LibApplication.invoke_8(LibApplication.invoke_22(pageText, 12), Application.qqEehuEq(""), 34), 38);
                            } else if (LibApplication.invoke_8(LibApplication.invoke_22(pageText, 12), Application.qqEehuEq(""), 34) != -1) {
                                pageText = LibApplication.invoke_24(pageText, LibApplication.invoke_8(LibApplication.invoke_22(pageText, 12), Application.qqEehuEq(""), 34), 38);
                            }
                            if (LibApplication.invoke_8(LibApplication.invoke_22(pageText, 12), Application.qqEehuEq(""), 34) != -1) {
                                pageText = LibApplication.invoke_25(pageText, 0, LibApplication.invoke_8(LibApplication.invoke_22(pageText, 12), Application.qqEehuEq(""), 34), 9);
                            }
                            Object textBuilder = LibApplication.i_20(16);
                            LibApplication.invoke_40(textBuilder, 15);
                            text = LibApplication.invoke_22(LibApplication.invoke_28(LibApplication.invoke_28(textBuilder, text, 3), pageText, 3), 14);
                        }
                    } catch (IOException e) {
                        // A failed page read replies with result code 0 and runs 51, and the loop
                        // then carries on with the next page.
                        LibApplication.invoke_40(e, 70);
                        Object dd = LibApplication.i_20(41);
                        LibApplication.invoke_40(dd, 56);
                        LibApplication.invoke_47(this, 0, LibApplication.invoke_30(dd, Application.qqEehuEq(""), Application.qqEehuEq(""), 45), 60);
                        LibApplication.invoke_40(this, 51);
                    }
                }
                // The detector from 2908 is applied to fullText at 2698 and its result compared at
                // 766; only a match goes on to extraction, and any other result replies with
                // result code 0.
                Object detector = LibApplication.i_20(2908);
                LibApplication.invoke_40(detector, 1193);
                if (LibApplication.invoke_78(LibApplication.invoke_28(detector, fullText, 2698), Application.qqEehuEq(""), 766)) {
                    // The extractor from 959 is created with the activity, the same kind
                    // dataExtract creates as its helper, and returns the entities it finds in
                    // text.
                    Object extractor = LibApplication.i_20(959);
                    LibApplication.invoke_51(extractor, this, 1646);
                    Object entities = LibApplication.invoke_28(extractor, text, 1529);
                    Object resultJson = LibApplication.i_20(212);
                    LibApplication.invoke_40(resultJson, 378);
                    // resultJson starts with one fixed pair; then each entity whose value from 6
                    // passes one of five containment checks adds one key with its 7 value after a
                    // replacement, and an entity passing none adds nothing.
                    LibApplication.invoke_30(resultJson, Application.qqEehuEq(""), Application.qqEehuEq(""), 4);
                    for (int index = 0; index < LibApplication.invoke_6(entities, 28); index++) {
                        if (LibApplication.invoke_78(LibApplication.invoke_22(LibApplication.invoke_24(entities, index, 5), 6), Application.qqEehuEq(""), 2)) {
                            LibApplication.invoke_30(resultJson, Application.qqEehuEq(""), LibApplication.invoke_30(LibApplication.invoke_22(LibApplication.invoke_22(LibApplication.invoke_24(entities, index, 5), 6), 7), Application.qqEehuEq(""), "", 0), 4);
                        } else if (LibApplication.invoke_78(LibApplication.invoke_22(LibApplication.invoke_24(entities, index, 5), 6), Application.qqEehuEq(""), 2)) {
                            LibApplication.invoke_30(resultJson, Application.qqEehuEq(""), LibApplication.invoke_30(LibApplication.invoke_22(LibApplication.invoke_22(LibApplication.invoke_24(entities, index, 5), 6), 7), Application.qqEehuEq(""), "", 0), 4);
                        } else if (LibApplication.invoke_78(LibApplication.invoke_22(LibApplication.invoke_24(entities, index, 5), 6), Application.qqEehuEq(""), 2)) {
                            LibApplication.invoke_30(resultJson, Application.qqEehuEq(""), LibApplication.invoke_30(LibApplication.invoke_22(LibApplication.invoke_22(LibApplication.invoke_24(entities, index, 5), 6), 7), Application.qqEehuEq(""), "", 0), 4);
                        } else if (LibApplication.invoke_78(LibApplication.invoke_22(LibApplication.invoke_24(entities, index, 5), 6), Application.qqEehuEq(""), 2)) {
                            LibApplication.invoke_30(resultJson, Application.qqEehuEq(""), LibApplication.invoke_30(LibApplication.invoke_22(LibApplication.invoke_22(LibApplication.invoke_24(entities, index, 5), 6), 7), Application.qqEehuEq(""), "", 0), 4);
                        } else if (LibApplication.invoke_78(LibApplication.invoke_22(LibApplication.invoke_24(entities, index, 5), 6), Application.qqEehuEq(""), 2)) {
                            LibApplication.invoke_30(resultJson, Application.qqEehuEq(""), LibApplication.invoke_30(LibApplication.invoke_22(LibApplication.invoke_22(LibApplication.invoke_24(entities, index, 5), 6), 7), Application.qqEehuEq(""), "", 0), 4);
                        }
                    }
                    Object resultIntent = LibApplication.i_20(41);
                    LibApplication.invoke_40(resultIntent, 56);
                    // The reply carries resultJson in its 13 form under one key with result code
                    // -1.
                    LibApplication.invoke_30(resultIntent, Application.qqEehuEq(""), LibApplication.invoke_22(resultJson, 13), 45);
                    LibApplication.invoke_47(this, -1, resultIntent, 60);
                    LibApplication.invoke_40(this, 51);
                } else {
                    Object dd = LibApplication.i_20(41);
                    LibApplication.invoke_40(dd, 56);
                    LibApplication.invoke_47(this, 0, LibApplication.invoke_30(dd, Application.qqEehuEq(""), Application.qqEehuEq(""), 45), 60);
                    LibApplication.invoke_40(this, 51);
                }
            } catch (Exception e) {
                // Any exception escaping the inner handlers in this branch replies with result
                // code 0.
                Object dd = LibApplication.i_20(41);
                LibApplication.invoke_40(dd, 56);
                LibApplication.invoke_47(this, 0, LibApplication.invoke_30(dd, Application.qqEehuEq(""), Application.qqEehuEq(""), 45), 60);
                LibApplication.invoke_40(this, 51);
            }
        }
        else if (requestCode == 1000 && resultCode == -1) {
            // An OK result from PdfActivity resets the static int at 322 to 0 and starts the crop
            // chain, the same ending the 203 branch uses after copying entries.
            LibApplication.invoke_33(0, 322);
            LibApplication.invoke_51(LibApplication.invoke_24(LibApplication.invoke_28(LibApplication.invoke_28(LibApplication.invoke_28(LibApplication.i_20(175), LibApplication.i_20(152), 142), LibApplication.i_20(174), 159), Application.qqEehuEq(""), 160), LibApplication.i(167), 182), this, 147);
        }

        else if (requestCode == 101 && resultCode == -1) {

            // The object from 376 is the same kind getOutputMediaFile returns as a File, built
            // here from a directory obtained at 1091 and a string.
            Object intent = LibApplication.i_20(376);
            LibApplication.invoke_54(intent, LibApplication.invoke_28(this, LibApplication.i_20(1116), 1091), Application.qqEehuEq(""), 2613);
            Object uidBuilder = LibApplication.i_20(16);
            LibApplication.invoke_40(uidBuilder, 15);
            // uid_next joins the value reached through 1311 and 2084 with a fixed suffix;
            // getOutputMediaFile puts that same value into its directory path.
            Object uid_next = LibApplication.invoke_22(LibApplication.invoke_28(LibApplication.invoke_28(uidBuilder, LibApplication.invoke_22(LibApplication.invoke_22(this, 1311), 2084), 3), Application.qqEehuEq(""), 3), 14);
            Object card_result = LibApplication.invoke_30(this, uid_next, intent, 1188);

            // A null card_result ends the branch with no reply and nothing started.
            if(card_result != null) {
                LibApplication.invoke_51(LibApplication.invoke_28(LibApplication.invoke_22(card_result, 2405), LibApplication.i_20(152), 142), this, 147);
            }

        }
        else {

            // Every request code and result not matched above, including non-OK results for the
            // codes tested with -1, replies with result code 0.
            Object dd = LibApplication.i_20(41);
            LibApplication.invoke_40(dd, 56);
            LibApplication.invoke_47(this, 0, LibApplication.invoke_30(dd, Application.qqEehuEq(""), Application.qqEehuEq(""), 45), 60);
            LibApplication.invoke_40(this, 51);

        }
    }



    /**
     * Helpers that build media file locations and that parse scanned data into a list of strings.
     */
    String mask8Digits(String digits) {
        // The result of the first qqEehuEq call is discarded. The returned string is the prefix
        // followed by what index 38 takes from digits at offset 8, the call the last-page trimming
        // uses with a marker position as its offset.
        Application.qqEehuEq("");
        String prefix = Application.qqEehuEq("");
        Object builder = LibApplication.i_20(16);
        LibApplication.invoke_40(builder, 15);
        return (String) LibApplication.invoke_22(LibApplication.invoke_28(LibApplication.invoke_28(builder, prefix, 3),
                LibApplication.invoke_24(digits, 8, 38), 3), 14);
    }

    /**
     * Returns null only when both the check at 314 and the fallback at 1507 on the directory fail;
     * otherwise the path is the directory path from 511, the static at 315 and a name made of the
     * formatter's output for a new 2454 object plus a suffix.
     */
    public File getOutputMediaFile() {
        Object mediaStorageDir = LibApplication.i_20(376);
        Object dirPathBuilder = LibApplication.i_20(16);
        LibApplication.invoke_40(dirPathBuilder, 15);
        LibApplication.invoke_51(mediaStorageDir,
                LibApplication.invoke_22(LibApplication.invoke_28(LibApplication.invoke_28(LibApplication.invoke_28(LibApplication.invoke_28(dirPathBuilder,
                LibApplication.i_20(2714), 208),
                Application.qqEehuEq(""),
                3), LibApplication.invoke_22(LibApplication.invoke_22(this, 1311), 2084), 3),
                Application.qqEehuEq(""), 3), 14), 268);
        if (!LibApplication.invoke_73(mediaStorageDir, 314) && !LibApplication.invoke_73(mediaStorageDir, 1507)) {
            return null;
        }
        Object dateFormat = LibApplication.i_20(66);
        LibApplication.invoke_51(dateFormat,
                Application.qqEehuEq(""),
                65);
        Object now = LibApplication.i_20(2454);
        LibApplication.invoke_40(now, 2298);
        Object timeStamp = LibApplication.invoke_28(dateFormat, now, 2209);
        Object fileNameBuilder = LibApplication.i_20(16);
        LibApplication.invoke_40(fileNameBuilder, 15);
        Object fileName = LibApplication.invoke_22(LibApplication.invoke_28(LibApplication.invoke_28(fileNameBuilder, timeStamp, 3),
                Application.qqEehuEq(""), 3), 14);
        Object mediaFile = LibApplication.i_20(376);
        Object filePathBuilder = LibApplication.i_20(16);
        LibApplication.invoke_40(filePathBuilder, 15);
        LibApplication.invoke_51(mediaFile,
                LibApplication.invoke_22(LibApplication.invoke_28(LibApplication.invoke_28(LibApplication.invoke_28(filePathBuilder,
                LibApplication.invoke_22(mediaStorageDir, 511), 3), LibApplication.i_20(315), 3), fileName, 3), 14), 268);
        return (File) mediaFile;
    }

    /**
     * Builds the directory from the object at 1689, created with the value at 1311, and a string,
     * then names the file the same way as getOutputMediaFile; it has no directory check, so it
     * never returns null the way getOutputMediaFile can.
     */
    private File getAndroid11MediaFile() {
        Object storageRoot = LibApplication.i_20(1689);
        LibApplication.invoke_51(storageRoot, LibApplication.invoke_22(this, 1311), 2272);
        Object mediaDir = LibApplication.invoke_28(storageRoot, Application.qqEehuEq(""), 2838);
        Object dateFormat = LibApplication.i_20(66);
        LibApplication.invoke_51(dateFormat,
                Application.qqEehuEq(""),
                65);
        Object now = LibApplication.i_20(2454);
        LibApplication.invoke_40(now, 2298);
        Object timeStamp = LibApplication.invoke_28(dateFormat, now, 2209);
        Object fileNameBuilder = LibApplication.i_20(16);
        LibApplication.invoke_40(fileNameBuilder, 15);
        Object fileName = LibApplication.invoke_22(LibApplication.invoke_28(LibApplication.invoke_28(fileNameBuilder, timeStamp, 3),
                Application.qqEehuEq(""), 3), 14);
        Object mediaFile = LibApplication.i_20(376);
        LibApplication.invoke_54(mediaFile, mediaDir, fileName, 2613);
        return (File) mediaFile;
    }

    /**
     * Reads scanData as XML with the parser from 2386 and 2599, then turns the values collected
     * from the matching tag into seven list entries. An XmlPullParserException or IOException is
     * reported at 70 and the list is returned as it stands, which is empty because every entry is
     * added after the loop.
     */
    public ArrayList<String> processScannedData(String scanData) {
        Object dataList = LibApplication.i_20(236);
        LibApplication.invoke_40(dataList, 238);
        try {
            // Keeps the checked exceptions caught below reachable for the compiler.
            if (false) {
                throw (XmlPullParserException) null;
            }
            if (false) {
                throw (IOException) null;
            }
            Object xpp = LibApplication.invoke_22(LibApplication.i_20(2386), 2599);
            LibApplication.invoke_59(xpp,
                    Application.qqEehuEq(""),
                    false, 1255);
            Object reader = LibApplication.i_20(1925);
            LibApplication.invoke_51(reader, scanData, 848);
            LibApplication.invoke_51(xpp, reader, 1630);
            int eventType = LibApplication.invoke_6(xpp, 893);
            Object formattedDate = null;
            // Event types follow XmlPullParser: 0 is START_DOCUMENT, 1 (END_DOCUMENT) ends the
            // loop and 2 is START_TAG. Each START_TAG whose name equals the compared string fills
            // the slots below, so a later matching tag overwrites what an earlier one set.
            for (; eventType != 1; eventType = LibApplication.invoke_6(xpp, 1532)) {
                if (eventType == 0) {
                    LibApplication.invoke_8(Application.qqEehuEq(""),
                            Application.qqEehuEq(""),
                            126);
                } else if (eventType == 2
                        && LibApplication.invoke_78(Application.qqEehuEq(""),
                        LibApplication.invoke_22(xpp, 1331), 17)) {
                    // Each call reads one value from the current tag, passing null as the first
                    // argument, and writes it into its own activity slot.
                    LibApplication.invoke_51(this,
                            LibApplication.invoke_30(xpp, null, Application.qqEehuEq(""), 39), 1032);
                    LibApplication.invoke_51(this,
                            LibApplication.invoke_30(xpp, null, Application.qqEehuEq(""), 39),
                            2829);
                    LibApplication.invoke_51(this,
                            LibApplication.invoke_30(xpp, null,
                            Application.qqEehuEq(""), 39), 1836);
                    LibApplication.invoke_51(this,
                            LibApplication.invoke_30(xpp, null, Application.qqEehuEq(""), 39), 2130);
                    LibApplication.invoke_51(this,
                            LibApplication.invoke_30(xpp, null, Application.qqEehuEq(""),
                            39), 1553);
                    LibApplication.invoke_51(this,
                            LibApplication.invoke_30(xpp, null,
                            Application.qqEehuEq(""), 39), 1083);
                    LibApplication.invoke_51(this,
                            LibApplication.invoke_30(xpp, null,
                            Application.qqEehuEq(""), 39), 904);
                    LibApplication.invoke_51(this,
                            LibApplication.invoke_30(xpp, null, Application.qqEehuEq(""), 39), 2357);
                    LibApplication.invoke_51(this,
                            LibApplication.invoke_30(xpp, null, Application.qqEehuEq(""), 39), 1579);
                    LibApplication.invoke_51(this,
                            LibApplication.invoke_30(xpp, null, Application.qqEehuEq(""), 39), 712);
                    // When the slot at 295 is non-null, 712 is overwritten with a two-string
                    // replacement of it, so the value read into 712 just above is discarded in
                    // that case.
                    if (LibApplication.invoke_22(this, 295) != null) {
                        LibApplication.invoke_51(this,
                                LibApplication.invoke_30(LibApplication.invoke_22(this, 295),
                                Application.qqEehuEq(""),
                                Application.qqEehuEq(""), 11), 712);
                    }
                    LibApplication.invoke_51(this,
                            LibApplication.invoke_30(xpp, null, Application.qqEehuEq(""), 39), 2880);
                    LibApplication.invoke_51(this,
                            LibApplication.invoke_30(xpp, null, Application.qqEehuEq(""), 39), 946);
                    LibApplication.invoke_51(this,
                            LibApplication.invoke_30(xpp, null, Application.qqEehuEq(""), 39),
                            2432);
                    LibApplication.invoke_51(this,
                            LibApplication.invoke_30(xpp, null,
                            Application.qqEehuEq(""), 39), 2115);
                    LibApplication.invoke_51(this,
                            LibApplication.invoke_30(xpp, null, Application.qqEehuEq(""),
                            39), 2483);
                    LibApplication.invoke_51(this,
                            LibApplication.invoke_30(xpp, null, Application.qqEehuEq(""), 39), 2753);
                    LibApplication.invoke_51(this,
                            LibApplication.invoke_30(xpp, null, Application.qqEehuEq(""), 39), 2571);
                    // The value at 164 is reformatted only if one of two patterns matches it: a
                    // first-pattern match parses with one formatter, formats with the other and
                    // then applies a replacement, while a second-pattern match applies the
                    // replacement directly. With neither match, or when the parse throws,
                    // formattedDate keeps what an earlier tag left, or null.
                    if (LibApplication.invoke_22(this, 164) != null) {
                        Object inputFormat = LibApplication.i_20(66);
                        LibApplication.invoke_51(inputFormat,
                                Application.qqEehuEq(""),
                                65);
                        Object outputFormat = LibApplication.i_20(66);
                        LibApplication.invoke_51(outputFormat,
                                Application.qqEehuEq(""),
                                65);
                        Application.qqEehuEq("");
                        Object firstMatcher = LibApplication.invoke_28(LibApplication.invoke_22(Application.qqEehuEq(""),
                                82), LibApplication.invoke_22(this, 164), 78);
                        Object secondMatcher = LibApplication.invoke_28(LibApplication.invoke_22(Application.qqEehuEq(""),
                                82), LibApplication.invoke_22(this, 164), 78);
                        if (LibApplication.invoke_73(firstMatcher, 69)) {
                            try {
                                formattedDate = LibApplication.invoke_28(outputFormat,
                                        LibApplication.invoke_28(inputFormat, LibApplication.invoke_22(this, 164), 176), 386);
                                formattedDate = LibApplication.invoke_30(formattedDate, Application.qqEehuEq(""),
                                        Application.qqEehuEq(""), 11);
                            } catch (Exception e) {
                                LibApplication.invoke_40(e, 70);
                            }
                        } else if (LibApplication.invoke_73(secondMatcher, 69)) {
                            formattedDate = LibApplication.invoke_30(LibApplication.invoke_22(this, 164),
                                    Application.qqEehuEq(""), Application.qqEehuEq(""), 11);
                        }
                    }
                }
            }
            Object joinedBuilder = LibApplication.i_20(16);
            LibApplication.invoke_40(joinedBuilder, 15);
            // joined concatenates twelve slots with a separator string between neighbours, eleven
            // separators in all, and then replaces one string in the whole result with the empty
            // literal at 11.
            Object joined = LibApplication.invoke_30(LibApplication.invoke_22(LibApplication.invoke_28(LibApplication.invoke_28(LibApplication.invoke_28(LibApplication.invoke_28(LibApplication.invoke_28(LibApplication.invoke_28(LibApplication.invoke_28(LibApplication.invoke_28(LibApplication.invoke_28(LibApplication.invoke_28(LibApplication.invoke_28(LibApplication.invoke_28(LibApplication.invoke_28(LibApplication.invoke_28(LibApplication.invoke_28(LibApplication.invoke_28(LibApplication.invoke_28(LibApplication.invoke_28(LibApplication.invoke_28(LibApplication.invoke_28(LibApplication.invoke_28(LibApplication.invoke_28(LibApplication.invoke_28(joinedBuilder,
                    LibApplication.invoke_22(this, 295), 3), Application.qqEehuEq(""), 3),
                    LibApplication.invoke_22(this, 433), 3), Application.qqEehuEq(""), 3),
                    LibApplication.invoke_22(this, 755), 3), Application.qqEehuEq(""), 3),
                    LibApplication.invoke_22(this, 426), 3), Application.qqEehuEq(""), 3),
                    LibApplication.invoke_22(this, 421), 3), Application.qqEehuEq(""), 3),
                    LibApplication.invoke_22(this, 534), 3), Application.qqEehuEq(""), 3),
                    LibApplication.invoke_22(this, 568), 3), Application.qqEehuEq(""), 3),
                    LibApplication.invoke_22(this, 486), 3), Application.qqEehuEq(""), 3),
                    LibApplication.invoke_22(this, 739), 3), Application.qqEehuEq(""), 3),
                    LibApplication.invoke_22(this, 694), 3), Application.qqEehuEq(""), 3),
                    LibApplication.invoke_22(this, 745), 3), Application.qqEehuEq(""), 3),
                    LibApplication.invoke_22(this, 636), 3), 14), Application.qqEehuEq(""), "",
                    11);
            // List order is fixed: one constant entry, four slot values each with a suffix (1656,
            // 1291, 1617, 2431), the formatted date with a suffix, and joined with a suffix.
            LibApplication.invoke_78(dataList, Application.qqEehuEq(""), 22);
            Object firstLineBuilder = LibApplication.i_20(16);
            LibApplication.invoke_40(firstLineBuilder, 15);
            LibApplication.invoke_78(dataList,
                    LibApplication.invoke_22(LibApplication.invoke_28(LibApplication.invoke_28(firstLineBuilder,
                    LibApplication.invoke_22(this, 1656), 3), Application.qqEehuEq(""), 3),
                    14), 22);
            Object secondLineBuilder = LibApplication.i_20(16);
            LibApplication.invoke_40(secondLineBuilder, 15);
            LibApplication.invoke_78(dataList,
                    LibApplication.invoke_22(LibApplication.invoke_28(LibApplication.invoke_28(secondLineBuilder,
                    LibApplication.invoke_22(this, 1291), 3),
                    Application.qqEehuEq(""), 3), 14), 22);
            Object thirdLineBuilder = LibApplication.i_20(16);
            LibApplication.invoke_40(thirdLineBuilder, 15);
            LibApplication.invoke_78(dataList,
                    LibApplication.invoke_22(LibApplication.invoke_28(LibApplication.invoke_28(thirdLineBuilder,
                    LibApplication.invoke_22(this, 1617), 3),
                    Application.qqEehuEq(""), 3), 14), 22);
            Object fourthLineBuilder = LibApplication.i_20(16);
            LibApplication.invoke_40(fourthLineBuilder, 15);
            LibApplication.invoke_78(dataList,
                    LibApplication.invoke_22(LibApplication.invoke_28(LibApplication.invoke_28(fourthLineBuilder,
                    LibApplication.invoke_22(this, 2431), 3),
                    Application.qqEehuEq(""),
                    3), 14), 22);
            Object dateLineBuilder = LibApplication.i_20(16);
            LibApplication.invoke_40(dateLineBuilder, 15);
            LibApplication.invoke_78(dataList,
                    LibApplication.invoke_22(LibApplication.invoke_28(LibApplication.invoke_28(dateLineBuilder, formattedDate, 3),
                    Application.qqEehuEq(""), 3), 14), 22);
            Object joinedLineBuilder = LibApplication.i_20(16);
            LibApplication.invoke_40(joinedLineBuilder, 15);
            LibApplication.invoke_78(dataList,
                    LibApplication.invoke_22(LibApplication.invoke_28(LibApplication.invoke_28(joinedLineBuilder, joined, 3),
                    Application.qqEehuEq(""), 3), 14), 22);
        } catch (XmlPullParserException e) {
            LibApplication.invoke_40(e, 70);
        } catch (IOException e) {
            LibApplication.invoke_40(e, 70);
        }
        return (ArrayList) dataList;
    }

    /**
     * Handles PAN QR data parsing and the result and alert handling for OCR responses.
     * Every operation goes through the LibApplication dispatch helpers, whose last
     * argument selects the operation.
     */
    public ArrayList<String> processPanQrData(String[] qrData) {
        // Each item is split at 30 and only items yielding exactly two parts are used; the first
        // branch whose check on parts[0] passes appends parts[1] plus its suffix. Items with
        // another part count or no passing check add nothing, so the list has at most
        // qrData.length entries, and a null array throws NullPointerException from the for-each.
        Object result = LibApplication.i_20(236);
        LibApplication.invoke_40(result, 238);
        for (String item : qrData) {
            Object[] parts = (Object[]) LibApplication.invoke_96(item, Application.qqEehuEq(""), 30);
            if (parts.length == 2) {
                // The first branch needs parts[0] to pass one containment check and fail another,
                // so a key that passes both is left to the later branches.
                if (LibApplication.invoke_78(parts[0], Application.qqEehuEq(""), 2)
                        && !LibApplication.invoke_78(parts[0], Application.qqEehuEq(""), 2)) {
                    Object builder = LibApplication.i_20(16);
                    LibApplication.invoke_40(builder, 15);
                    LibApplication.invoke_78(result,
                            LibApplication.invoke_22(LibApplication.invoke_28(LibApplication.invoke_28(builder, parts[1], 3),
                            Application.qqEehuEq(""), 3), 14), 22);
                } else if (LibApplication.invoke_78(parts[0], Application.qqEehuEq(""), 2)) {
                    Object builder = LibApplication.i_20(16);
                    LibApplication.invoke_40(builder, 15);
                    LibApplication.invoke_78(result,
                            LibApplication.invoke_22(LibApplication.invoke_28(LibApplication.invoke_28(builder, parts[1], 3),
                            Application.qqEehuEq(""), 3), 14), 22);
                } else if (LibApplication.invoke_78(parts[0], Application.qqEehuEq(""), 2)) {
                    Object builder = LibApplication.i_20(16);
                    LibApplication.invoke_40(builder, 15);
                    LibApplication.invoke_78(result,
                            LibApplication.invoke_22(LibApplication.invoke_28(LibApplication.invoke_28(builder, parts[1], 3),
                            Application.qqEehuEq(""), 3), 14), 22);
                } else if (LibApplication.invoke_78(parts[0], Application.qqEehuEq(""), 2)) {
                    Object builder = LibApplication.i_20(16);
                    LibApplication.invoke_40(builder, 15);
                    LibApplication.invoke_78(result,
                            LibApplication.invoke_22(LibApplication.invoke_28(LibApplication.invoke_28(builder, parts[1], 3),
                            Application.qqEehuEq(""), 3), 14), 22);
                }
            }
        }
        return (ArrayList<String>) result;
    }

    /**
     * Both listeners are created with the activity and nextRes, so each button's listener carries
     * the same value; the builder gets title, message and 1307 with false, and the chain then ends
     * with 2104 and 835 like oneButtonAlert.
     */
    private void twoButtonAlert(String title, String msg, int nextRes) {
        Object builder = LibApplication.i_20(1329);
        LibApplication.invoke_51(builder, this, 940);
        Object configured = LibApplication.invoke(LibApplication.invoke_28(LibApplication.invoke_28(builder, title, 1051), msg, 2624), false, 1307);
        String positiveLabel = Application.qqEehuEq("");
        Object positiveListener = LibApplication.i_20(1717);
        LibApplication.invoke_52(positiveListener, this, nextRes, 1296);
        Object withPositive = LibApplication.invoke_30(configured, positiveLabel, positiveListener, 2584);
        String negativeLabel = Application.qqEehuEq("");
        Object negativeListener = LibApplication.i_20(2037);
        LibApplication.invoke_52(negativeListener, this, nextRes, 1103);
        LibApplication.invoke_40(LibApplication.invoke_22(LibApplication.invoke_30(withPositive, negativeLabel, negativeListener, 2524), 2104), 835);
    }

    /**
     * Splits on whether the type at 71 contains a string: such types are checked against earlier
     * scan data and either accepted through 683 or answered with result code 0, while the rest are
     * replied to directly with -1, the JSON string and file extras.
     */
    void returnRes(JSONObject jo) {
        if (LibApplication.invoke_78(LibApplication.invoke_22(this, 71),
                Application.qqEehuEq(""), 2)) {
            try {
                if (LibApplication.invoke_78(LibApplication.invoke_22(this, 71),
                        Application.qqEehuEq(""),
                        17)) {
                    // After the 2615 check, the score at 428 must be at least 80 before parts are
                    // counted. The response value is then split at 30 and each part whose 12 form
                    // is contained in the stored value's 12 form counts once; the result is
                    // rejected when count is at most half the parts and at most 4. For example 6
                    // parts with 3 found is rejected (3 <= 3, 3 <= 4), and 10 parts with 5 found
                    // is accepted (5 > 4).
                    if (LibApplication.invoke_73(LibApplication.invoke_31(this, LibApplication.invoke_22(this, 72), jo,
                            Application.qqEehuEq(""), 2615), 101)) {
                        if (LibApplication.invoke_8(LibApplication.invoke_28(LibApplication.invoke_22(this, 72),
                                Application.qqEehuEq(""), 37),
                                LibApplication.invoke_28(jo,
                                Application.qqEehuEq(""), 37), 428)
                                >= 80) {
                            Object responseValue = LibApplication.invoke_28(jo,
                                    Application.qqEehuEq(""), 37);
                            Object storedValue = LibApplication.invoke_28(LibApplication.invoke_22(this, 72),
                                    Application.qqEehuEq(""), 37);
                            Object[] parts = (Object[]) LibApplication.invoke_96(responseValue, Application.qqEehuEq(""), 30);
                            int partCount = parts.length;
                            int count = 0;
                            for (int index = 0; index < partCount; index++) {
                                Object part = parts[index];
                                if (LibApplication.invoke_78(LibApplication.invoke_22(storedValue, 12), LibApplication.invoke_22(part, 12), 2)) {
                                    count++;
                                }
                            }
                            if (count <= parts.length / 2 && count <= 4) {
                                Object result = LibApplication.i_20(41);
                                LibApplication.invoke_40(result, 56);
                                LibApplication.invoke_47(this, 0,
                                        LibApplication.invoke_30(result, Application.qqEehuEq(""),
                                        Application.qqEehuEq(""),
                                        45), 60);
                                LibApplication.invoke_40(this, 51);
                            } else {
                                // Acceptance adds one pair to the object at 72 and passes that
                                // object to 683 on the activity.
                                LibApplication.invoke_30(LibApplication.invoke_22(this, 72),
                                        Application.qqEehuEq(""),
                                        Application.qqEehuEq(""),
                                        26);
                                LibApplication.invoke_51(this, LibApplication.invoke_22(this, 72), 683);
                            }
                        } else {
                            Object result = LibApplication.i_20(41);
                            LibApplication.invoke_40(result, 56);
                            LibApplication.invoke_47(this, 0,
                                    LibApplication.invoke_30(result, Application.qqEehuEq(""),
                                    Application.qqEehuEq(""),
                                    45), 60);
                            LibApplication.invoke_40(this, 51);
                        }
                    } else {
                        Object result = LibApplication.i_20(41);
                        LibApplication.invoke_40(result, 56);
                        LibApplication.invoke_47(this, 0,
                                LibApplication.invoke_30(result, Application.qqEehuEq(""),
                                Application.qqEehuEq(""),
                                45), 60);
                        LibApplication.invoke_40(this, 51);
                    }
                }
                // Runs independently of the block above and compares the value saved in the object
                // at 27 with the current one in 72; it accepts at a score of 80 or more, so 80
                // accepts and 79 replies with result code 0. A null saved value, a saved value
                // equal to the compared string, or a null current value also replies with 0.
                if (LibApplication.invoke_78(LibApplication.invoke_22(this, 71),
                        Application.qqEehuEq(""),
                        17)) {
                    Object savedValue = LibApplication.invoke_28(LibApplication.invoke_22(this, 27),
                            Application.qqEehuEq(""), 37);
                    Object currentValue = LibApplication.invoke_28(LibApplication.invoke_22(this, 72),
                            Application.qqEehuEq(""), 37);
                    if (savedValue != null && !LibApplication.invoke_78(savedValue, Application.qqEehuEq(""), 17)
                            && currentValue != null) {
                        if (LibApplication.invoke_8(currentValue, savedValue, 428) >= 80) {
                            LibApplication.invoke_30(LibApplication.invoke_22(this, 72),
                                    Application.qqEehuEq(""),
                                    Application.qqEehuEq(""),
                                    26);
                            LibApplication.invoke_51(this, LibApplication.invoke_22(this, 72), 683);
                        } else {
                            Object result = LibApplication.i_20(41);
                            LibApplication.invoke_40(result, 56);
                            LibApplication.invoke_47(this, 0,
                                    LibApplication.invoke_30(result, Application.qqEehuEq(""),
                                    Application.qqEehuEq(""),
                                    45), 60);
                            LibApplication.invoke_40(this, 51);
                        }
                    } else {
                        Object result = LibApplication.i_20(41);
                        LibApplication.invoke_40(result, 56);
                        LibApplication.invoke_47(this, 0,
                                LibApplication.invoke_30(result, Application.qqEehuEq(""),
                                Application.qqEehuEq(""),
                                45), 60);
                        LibApplication.invoke_40(this, 51);
                    }
                }
            } catch (Exception e) {
                // Any exception in either check replies with result code 0.
                Object result = LibApplication.i_20(41);
                LibApplication.invoke_40(result, 56);
                LibApplication.invoke_47(this, 0,
                        LibApplication.invoke_30(result, Application.qqEehuEq(""),
                        Application.qqEehuEq(""),
                        45), 60);
                LibApplication.invoke_40(this, 51);
            }
        } else {
            Object result = LibApplication.i_20(41);
            LibApplication.invoke_40(result, 56);
            // A key present in jo whose value gives 12 or more at 20 is replaced by its conversion
            // at 1981 before jo is serialised, so a value giving 11 or less keeps its original
            // form.
            if (LibApplication.invoke_78(jo, Application.qqEehuEq(""),
                    84)) {
                try {
                    // Keeps the JSONException handler reachable for the compiler
                    if (false) {
                        throw (JSONException) null;
                    }
                    if (LibApplication.invoke_6(LibApplication.invoke_28(jo,
                            Application.qqEehuEq(""), 37), 20) >= 12) {
                        Object converted = LibApplication.invoke_28(this,
                                LibApplication.invoke_28(jo,
                                Application.qqEehuEq(""), 37), 1981);
                        LibApplication.invoke_30(jo,
                                Application.qqEehuEq(""), converted, 4);
                    }
                } catch (JSONException e) {
                    LibApplication.invoke_40(e, 70);
                }
            }
            // The reply carries jo in its 13 form, a file object built from the path at 1597 and,
            // when the int at 422 is 2, a second file object from 2825; it goes out with result
            // code -1.
            LibApplication.invoke_30(result, Application.qqEehuEq(""),
                    LibApplication.invoke_22(jo, 13), 45);
            String key = Application.qqEehuEq("");
            Object extra = LibApplication.i_20(376);
            LibApplication.invoke_51(extra, LibApplication.invoke_22(this, 1597), 268);
            LibApplication.invoke_30(result, key, extra, 697);
            if (LibApplication.invoke_6(this, 422) == 2) {
                String secondKey = Application.qqEehuEq("");
                Object secondExtra = LibApplication.i_20(376);
                LibApplication.invoke_51(secondExtra, LibApplication.invoke_22(this, 2825), 268);
                LibApplication.invoke_30(result, secondKey, secondExtra, 697);
            }
            LibApplication.invoke_47(this, -1, result, 60);
            LibApplication.invoke_40(this, 51);
        }
    }

    /**
     * Builds the same reply as the direct path of returnRes, except that the paths at 1597 and
     * 2825 are added as plain values through 45 rather than wrapped in objects from 376 and added
     * at 697.
     */
    void returnResFromReturnRes(JSONObject jo) {
        Object result = LibApplication.i_20(41);
        LibApplication.invoke_40(result, 56);
        if (LibApplication.invoke_78(jo, Application.qqEehuEq(""), 84)) {
            try {
                // Keeps the JSONException handler reachable for the compiler
                if (false) {
                    throw (JSONException) null;
                }
                if (LibApplication.invoke_6(LibApplication.invoke_28(jo,
                        Application.qqEehuEq(""), 37), 20) >= 12) {
                    Object converted = LibApplication.invoke_28(this,
                            LibApplication.invoke_28(jo,
                            Application.qqEehuEq(""), 37), 1981);
                    LibApplication.invoke_30(jo,
                            Application.qqEehuEq(""), converted, 4);
                }
            } catch (JSONException e) {
                LibApplication.invoke_40(e, 70);
            }
        }
        LibApplication.invoke_30(result, Application.qqEehuEq(""),
                LibApplication.invoke_22(jo, 13), 45);
        LibApplication.invoke_30(result,
                Application.qqEehuEq(""),
                LibApplication.invoke_22(this, 1597), 45);
        if (LibApplication.invoke_6(this, 422) == 2) {
            LibApplication.invoke_30(result,
                    Application.qqEehuEq(""),
                    LibApplication.invoke_22(this, 2825), 45);
        }
        LibApplication.invoke_47(this, -1, result, 60);
        LibApplication.invoke_40(this, 51);
    }


    /**
     * merge 2 json object
     */
    JSONObject merge2Json(JSONObject jsonOne, JSONObject jsonTwo) {

        // Copies jsonOne and then jsonTwo into a new object. A key from jsonTwo already present is
        // overwritten when the stored value equals one of three placeholders (two strings or the
        // empty literal), or when the stored value's string form contains a given string;
        // otherwise the first value is kept. For example jsonOne with a set to the empty literal
        // and jsonTwo with a set to x gives a set to x. An exception is reported at 70 and the
        // partly merged object is returned.
        Object merged = LibApplication.i_20(212);
        LibApplication.invoke_40(merged, 378);

        try {
            JSONObject[] jsonObjects = new JSONObject[2];
            jsonObjects[0] = jsonOne;
            jsonObjects[1] = jsonTwo;
            for (JSONObject jObj : jsonObjects) {
                Object keys = LibApplication.invoke_22(jObj, 2634);
                while (LibApplication.invoke_73(keys, 347)) {
                    Object key = LibApplication.invoke_22(keys, 303);
                    if (LibApplication.invoke_78(merged, key, 84)) {
                        if (!LibApplication.invoke_78(LibApplication.invoke_28(merged, key, 128),
                                Application.qqEehuEq(""), 271)
                                && !LibApplication.invoke_78(LibApplication.invoke_28(merged, key, 128),
                                Application.qqEehuEq(""), 271)
                                && !LibApplication.invoke_78(LibApplication.invoke_28(merged, key, 128), "", 271)) {
                            if (LibApplication.invoke_78(LibApplication.invoke_28(merged, key, 37),
                                    Application.qqEehuEq(""), 2)) {
                                LibApplication.invoke_30(merged, key, LibApplication.invoke_28(jObj, key, 128), 4);
                            }
                            continue;
                        }
                        LibApplication.invoke_30(merged, key, LibApplication.invoke_28(jObj, key, 128), 4);
                        continue;
                    }
                    if (!LibApplication.invoke_78(merged, key, 84)) {
                        LibApplication.invoke_30(merged, key, LibApplication.invoke_28(jObj, key, 128), 4);
                    }
                }
            }
        } catch (Exception e) {
            LibApplication.invoke_40(e, 70);
        }
        return (JSONObject) merged;
    }

    /**
     * When both objects contain the key, the result becomes true only if neither value equals the
     * empty literal and neither value's 12 form equals the compared string; a JSONException is
     * reported at 70 and leaves result as it was before the check.
     */
    Boolean hasKeyInBothJsonAndNotNull(JSONObject jo1, JSONObject jo2, String key) {
        Object result = LibApplication.invoke(true, 35);
        if (LibApplication.invoke_78(jo1, key, 84) && LibApplication.invoke_78(jo2, key, 84)) {
            try {
                if (false) {
                    throw (JSONException) null;
                }
                result = !LibApplication.invoke_78(LibApplication.invoke_28(jo1, key, 37), "", 17)
                        && !LibApplication.invoke_78(LibApplication.invoke_22(LibApplication.invoke_28(jo1, key, 37), 12),
                        Application.qqEehuEq(""), 17)
                        ? !LibApplication.invoke_78(LibApplication.invoke_28(jo2, key, 37), "", 17)
                        && !LibApplication.invoke_78(LibApplication.invoke_22(LibApplication.invoke_28(jo2, key, 37), 12),
                        Application.qqEehuEq(""), 17) ? LibApplication.invoke(true, 35)
                        : LibApplication.invoke(false, 35) : LibApplication.invoke(false, 35);
            } catch (JSONException e) {
                LibApplication.invoke_40(e, 70);
            }
        }
        return (Boolean) result;
    }

    /**
     * The result of the first call is discarded; the return is true exactly when both objects
     * contain the key, with no check on the values.
     */
    Boolean hasKeyInBothJson(JSONObject jo1, JSONObject jo2, String key) {
        LibApplication.invoke(true, 35);
        return (Boolean) (LibApplication.invoke_78(jo1, key, 84) && LibApplication.invoke_78(jo2, key, 84)
                ? LibApplication.invoke(true, 35) : LibApplication.invoke(false, 35));
    }

    /**
     * The 440 flag picks between 352 with request code 1 and CardIOActivity under the code read at
     * 373; both carry a string extra made of a fixed prefix followed by side. The slot at 2440 is
     * set to 2 after either launch call returns.
     */
    void directCallBackside(String side) {

        if (LibApplication.invoke_73(LibApplication.invoke_22(this, 440), 101)) {
            String extraKey = Application.qqEehuEq("");
            Object builder = LibApplication.i_20(16);
            LibApplication.invoke_40(builder, 15);
            LibApplication.invoke_55(this, extraKey,
                    LibApplication.invoke_22(LibApplication.invoke_28(LibApplication.invoke_28(builder,
                    Application.qqEehuEq(""),
                    3), side, 3), 14), 1, 352);
        } else {
            // launch the card scanner for the requested side
            Object scanIntent = LibApplication.i_20(41);
            LibApplication.invoke_54(scanIntent, this, CardIOActivity.class, 319);
            String extraKey = Application.qqEehuEq("");
            Object builder = LibApplication.i_20(16);
            LibApplication.invoke_40(builder, 15);
            LibApplication.invoke_30(scanIntent, extraKey,
                    LibApplication.invoke_22(LibApplication.invoke_28(LibApplication.invoke_28(builder,
                    Application.qqEehuEq(""), 3), side, 3), 14), 45);
            LibApplication.invoke_52(this, scanIntent, LibApplication.invoke_6(this, 373), 362);
        }
        LibApplication.invoke_42(this, 2, 2440);
    }

    /**
     * The one listener is created with the activity and resultCode, so the code travels with it;
     * the builder gets title, message and 1307 with false before 2584, 2104 and 835 run in one
     * chain.
     */
    void oneButtonAlert(String title, String message, int resultCode) {
        Object builder = LibApplication.i_20(1329);
        LibApplication.invoke_51(builder, this, 940);
        Object dialogBuilder = LibApplication.invoke(LibApplication.invoke_28(LibApplication.invoke_28(builder, title, 1051), message, 2624), false, 1307);
        String buttonText = Application.qqEehuEq("");
        Object listener = LibApplication.i_20(1370);
        LibApplication.invoke_52(listener, this, resultCode, 2325);
        LibApplication.invoke_40(LibApplication.invoke_22(LibApplication.invoke_30(dialogBuilder, buttonText, listener, 2584), 2104), 835);
    }

    /**
     * Each of the slots at 144 and 792 is passed to 701 and then set to null only when it is
     * non-null, so a destroy with neither set skips both. storeFile.onPreExecute stores its dialog
     * through 2997 and then configures the value at 144, which is what is released here.
     */
    @Override
    public void onDestroy() {
        LibApplication.invoke_40(this, 1403);
        if (LibApplication.invoke_22(this, 144) != null) {
            LibApplication.invoke_40(LibApplication.invoke_22(this, 144), 701);
            LibApplication.invoke_51(this, null, 2997);
        }
        if (LibApplication.invoke_22(this, 792) != null) {
            LibApplication.invoke_40(LibApplication.invoke_22(this, 792), 701);
            LibApplication.invoke_51(this, null, 1401);
        }
    }

    /**
     * Runs in three AsyncTask stages: onPreExecute on the UI thread creates the dialog,
     * doInBackground writes the static at 441 into files[0] on a worker thread, and onPostExecute
     * starts the follow-up task with the file at 571. Only files[0] is used, so an empty argument
     * array throws ArrayIndexOutOfBoundsException.
     */
    class storeFile extends AsyncTask<File, Void, Void> {
        @Override
        protected Void doInBackground(File... files) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                // The stream from 2607, opened on files[0], receives the static at 441 together
                // with the static at 2372 and 100, and is then passed to 1616; an IOException is
                // only reported at 70 and the task still returns null.
                Object outputStream = LibApplication.i_20(2607);
                LibApplication.invoke_51(outputStream, files[0], 2547);
                LibApplication.invoke(LibApplication.i_20(441), LibApplication.i_20(2372), 100, outputStream, 2401);
                LibApplication.invoke_40(outputStream, 1616);
            } catch (IOException e) {
                LibApplication.invoke_40(e, 70);
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            LibApplication.invoke_40(this, 987);
            Object activity = LibApplication.invoke_22(this, 187);
            Object dialog = LibApplication.i_20(2528);
            LibApplication.invoke_51(dialog, LibApplication.invoke_22(this, 187), 1874);
            LibApplication.invoke_51(activity, dialog, 2997);
            // The dialog gets a string at 1587 and false at 873 before 2878 runs on it, all
            // reached through the activity slot at 144 rather than the local dialog.
            LibApplication.invoke_51(LibApplication.invoke_22(LibApplication.invoke_22(this, 187), 144),
                    Application.qqEehuEq(""), 1587);
            LibApplication.invoke_60(LibApplication.invoke_22(LibApplication.invoke_22(this, 187), 144), false, 873);
            LibApplication.invoke_40(LibApplication.invoke_22(LibApplication.invoke_22(this, 187), 144), 2878);
        }

        @Override
        protected void onPostExecute(Void result) {
            // onPostExecute runs on the UI thread after doInBackground returns, including after an
            // IOException there was caught, so the follow-up task starts in both cases.
            LibApplication.invoke_51(this, result, 2282);
            Object task = LibApplication.i_20(2333);
            LibApplication.invoke_51(task, LibApplication.invoke_22(this, 187), 2034);
            LibApplication.invoke_28(task, new File[]{(File) LibApplication.invoke_22(LibApplication.invoke_22(this, 187), 571)}, 1038);
        }
    }

    /**
     * Runs the helper from 959 on the decoded file in the background and afterwards, on the UI
     * thread, compares the results stored on the activity with the expected type value, then
     * either forwards them through 85 or replies with result code 0.
     */
    class dataExtract extends AsyncTask<File, Void, Void> {
        JSONObject jsonObject;
        JSONArray jsonArray;

        @Override
        protected void onPreExecute() {
            // Each run starts with a new array from 1643 and a new object from 212 in its slots at
            // 2199 and 1721, so values from an earlier run are not carried over.
            LibApplication.invoke_40(this, 987);
            Object array = LibApplication.i_20(1643);
            LibApplication.invoke_40(array, 814);
            LibApplication.invoke_51(this, array, 2199);
            Object object = LibApplication.i_20(212);
            LibApplication.invoke_40(object, 378);
            LibApplication.invoke_51(this, object, 1721);
        }

        @Override
        protected Void doInBackground(File... files) {
            // Only files[0] is used; the int at 422 on the activity picks which pair of slots
            // receives the path and the result: 1659 and 1733 when it is 1, and 1497 and 1390 for
            // any other value.
            Object helper = LibApplication.i_20(959);
            LibApplication.invoke_51(helper, LibApplication.invoke_22(this, 8), 1646);

            try {
                Object options = LibApplication.i_20(2011);
                LibApplication.invoke_40(options, 1591);
                // The options from 2011 get true at 872 before the file path at 240 is decoded
                // into the static at 374.
                LibApplication.invoke_60(options, true, 872);
                LibApplication.invoke_40(LibApplication.invoke_28(LibApplication.invoke_22(files[0], 240), options, 1886), 374);
                if (LibApplication.invoke_6(LibApplication.invoke_22(this, 8), 422) == 1) {
                    LibApplication.invoke_51(LibApplication.invoke_22(this, 8), LibApplication.invoke_22(files[0], 240), 1659);
                } else {
                    LibApplication.invoke_51(LibApplication.invoke_22(this, 8), LibApplication.invoke_22(files[0], 240), 1497);
                }
                // The helper's result comes from the activity, the static at 441 and true; the
                // static at 441 is then written back to the same path through a stream from 2422
                // before the result is stored.
                Object result = LibApplication.invoke(helper, LibApplication.invoke_22(this, 8), LibApplication.i_20(441), true, 1606);
                Object outputStream = LibApplication.i_20(2607);
                LibApplication.invoke_51(outputStream, LibApplication.invoke_22(files[0], 240), 2422);
                LibApplication.invoke(LibApplication.i_20(441), LibApplication.i_20(2372), 100, outputStream, 2401);
                LibApplication.invoke_40(outputStream, 1616);
                if (LibApplication.invoke_6(LibApplication.invoke_22(this, 8), 422) == 1) {
                    LibApplication.invoke_51(LibApplication.invoke_22(this, 8), result, 1733);
                } else {
                    LibApplication.invoke_51(LibApplication.invoke_22(this, 8), result, 1390);
                }
            } catch (Exception e) {
                LibApplication.invoke_40(e, 70);
                // A failure anywhere in the block is reported at 70 and by a two-string call at
                // 124; slots written before the failure keep their new values, and onPostExecute
                // still runs with whatever the slots hold.
                LibApplication.invoke_8(Application.qqEehuEq(""),
                        Application.qqEehuEq(""),
                        124);
            }
            return null;
        }


        // Compares the extracted values with the expected ones and hands the outcome back to the activity.
        @Override
        protected void onPostExecute(Void result) {
            // The dialog at 144 is passed to 701 only when it is non-null and the 778 check on it
            // holds, both here and in the exception handler below.
            LibApplication.invoke_51(this, result, 2282);

            try {
                if(LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 144)!= null && LibApplication.invoke_73(LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 144), 778)) {
                    LibApplication.invoke_40(LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 144), 701);
                }

                // With the int at 422 equal to 1, the first result at 27 is checked alone; any
                // other value checks the second result at 50 and combines 27 with 50.
                if(LibApplication.invoke_6(LibApplication.invoke_22(this, 8), 422) == 1){

                    Object sfValue ="";

                    if( LibApplication.invoke_78(LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 71), Application.qqEehuEq(""), 2) || LibApplication.invoke_78(LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 71), Application.qqEehuEq(""), 17) || LibApplication.invoke_78(LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 71), Application.qqEehuEq(""), 17)){

                        // The type is mapped to sfValue by its int from 762, confirmed with an
                        // equality call; an unmatched type falls back to the type itself, and so
                        // does a type that fails the surrounding check.
                        Object docType = LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 71);
                        int index;
                        // Dispatch on the hash code first, then confirm the exact value.
                        switch (LibApplication.invoke_6(docType, 762)) {
                            case -1933431201:
                                if (LibApplication.invoke_78(docType, Application.qqEehuEq(""), 17)) {
                                    index = 2;
                                    break;
                                }
                                index = -1;
                                break;
                            case -616994450:
                                if (LibApplication.invoke_78(docType, Application.qqEehuEq(""), 17)) {
                                    index = 4;
                                    break;
                                }
                                index = -1;
                                break;
                            case 360547253:
                                if (LibApplication.invoke_78(docType, Application.qqEehuEq(""), 17)) {
                                    index = 1;
                                    break;
                                }
                                index = -1;
                                break;
                            case 436555901:
                                if (LibApplication.invoke_78(docType, Application.qqEehuEq(""), 17)) {
                                    index = 3;
                                    break;
                                }
                                index = -1;
                                break;
                            case 621274937:
                                if (LibApplication.invoke_78(docType, Application.qqEehuEq(""), 17)) {
                                    index = 0;
                                    break;
                                }
                                index = -1;
                                break;
                            default:
                                index = -1;
                                break;
                        }

                        switch (index) {
                            case 0:
                                sfValue = Application.qqEehuEq("");
                                break;
                            case 1:
                                sfValue = Application.qqEehuEq("");
                                break;
                            case 2:
                                sfValue = Application.qqEehuEq("");
                                break;
                            case 3:
                                sfValue = Application.qqEehuEq("");
                                break;
                            case 4:
                                sfValue = Application.qqEehuEq("");
                                break;
                            default:
                                sfValue = LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 71);
                                break;
                        }
                    }else{
                        sfValue = LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 71);
                    }

                    // Only a value at 27 equal to sfValue goes on to the checks below; any other
                    // value replies with result code 0, with an extra chosen by whether that value
                    // equals one particular string.
                    if(LibApplication.invoke_78(LibApplication.invoke_28(LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 27), Application.qqEehuEq(""), 37), sfValue, 17) ){

                        Object ocrValue = LibApplication.invoke_28(LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 27), Application.qqEehuEq(""), 37);

                        // With the static flag at 1605 set, ocrValue is tested against three
                        // strings in turn: the first leads to 85 when the 27 value is neither the
                        // empty literal nor another string, the second leads to 2394 when it is
                        // one of those, the third leads to 85, and anything else goes to 789 with
                        // sfValue.
                        if(LibApplication.invoke_73(LibApplication.i_20(1605), 101)) {

                            if (LibApplication.invoke_78(ocrValue, Application.qqEehuEq(""), 17) && !LibApplication.invoke_78(LibApplication.invoke_28(LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 27), Application.qqEehuEq(""), 37), "", 17) && !LibApplication.invoke_78(LibApplication.invoke_28(LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 27), Application.qqEehuEq(""), 37), Application.qqEehuEq(""), 17)) {
                                LibApplication.invoke_51(LibApplication.invoke_22(this, 8), LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 27), 85);
                            }else if (LibApplication.invoke_78(ocrValue, Application.qqEehuEq(""), 17) && (LibApplication.invoke_78(LibApplication.invoke_28(LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 27), Application.qqEehuEq(""), 37), "", 17) || LibApplication.invoke_78(LibApplication.invoke_28(LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 27), Application.qqEehuEq(""), 37), Application.qqEehuEq(""), 17))){
                                LibApplication.invoke_55(LibApplication.invoke_22(this, 8), Application.qqEehuEq(""), Application.qqEehuEq(""), 1, 2394);
                            }else if(LibApplication.invoke_78(ocrValue, Application.qqEehuEq(""), 17)){
                                LibApplication.invoke_51(LibApplication.invoke_22(this, 8), LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 27), 85);
                            }else{
                                LibApplication.invoke_51(LibApplication.invoke_22(this, 8), sfValue, 789);
                            }
                        }
                        else{
                            // Without the 1605 flag, the flag at 1877 decides: when it is set, 789
                            // is called with sfValue for either of two ocrValue strings; when it
                            // is clear, the object at 27 is forwarded through 85.
                            if(LibApplication.invoke_73(LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 1877), 101)) {

                                if (LibApplication.invoke_78(ocrValue, Application.qqEehuEq(""), 17) || LibApplication.invoke_78(ocrValue, Application.qqEehuEq(""), 17)) {
                                    LibApplication.invoke_51(LibApplication.invoke_22(this, 8), sfValue, 789);
                                }
                            }
                            else{

                                LibApplication.invoke_51(LibApplication.invoke_22(this, 8), LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 27), 85);
                            }
                        }

                    }else{

                        if(LibApplication.invoke_78(LibApplication.invoke_28(LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 27), Application.qqEehuEq(""), 37), Application.qqEehuEq(""), 17) ){

                            Object activity = LibApplication.invoke_22(this, 8);
                            Object data = LibApplication.i_20(41);
                            LibApplication.invoke_40(data, 56);
                            LibApplication.invoke_47(activity, 0, LibApplication.invoke_30(data, Application.qqEehuEq(""), Application.qqEehuEq(""), 45), 60);
                            LibApplication.invoke_40(LibApplication.invoke_22(this, 8), 51);
                        }else{
                            Object activity = LibApplication.invoke_22(this, 8);
                            Object data = LibApplication.i_20(41);
                            LibApplication.invoke_40(data, 56);
                            LibApplication.invoke_47(activity, 0, LibApplication.invoke_30(data, Application.qqEehuEq(""), Application.qqEehuEq(""), 45), 60);
                            LibApplication.invoke_40(LibApplication.invoke_22(this, 8), 51);

                        }



                    }


                }else{

                    // Unlike the first branch there is no else here, so sfValue stays the empty
                    // literal when the surrounding check fails; the int 64035512 maps to index 4
                    // where the first switch uses -616994450.
                    Object sfValue ="";

                    if( LibApplication.invoke_78(LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 71), Application.qqEehuEq(""), 2) || LibApplication.invoke_78(LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 71), Application.qqEehuEq(""), 17) || LibApplication.invoke_78(LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 71), Application.qqEehuEq(""), 17)){
                        Object docType = LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 71);
                        int index;
                        // Dispatch on the hash code first, then confirm the exact value.
                        switch (LibApplication.invoke_6(docType, 762)) {
                            case -1933431201:
                                if (LibApplication.invoke_78(docType, Application.qqEehuEq(""), 17)) {
                                    index = 2;
                                    break;
                                }
                                index = -1;
                                break;
                            case 64035512:
                                if (LibApplication.invoke_78(docType, Application.qqEehuEq(""), 17)) {
                                    index = 4;
                                    break;
                                }
                                index = -1;
                                break;
                            case 360547253:
                                if (LibApplication.invoke_78(docType, Application.qqEehuEq(""), 17)) {
                                    index = 1;
                                    break;
                                }
                                index = -1;
                                break;
                            case 436555901:
                                if (LibApplication.invoke_78(docType, Application.qqEehuEq(""), 17)) {
                                    index = 3;
                                    break;
                                }
                                index = -1;
                                break;
                            case 621274937:
                                if (LibApplication.invoke_78(docType, Application.qqEehuEq(""), 17)) {
                                    index = 0;
                                    break;
                                }
                                index = -1;
                                break;
                            default:
                                index = -1;
                                break;
                        }

                        switch (index) {
                            case 0:
                                sfValue = Application.qqEehuEq("");
                                break;
                            case 1:
                                sfValue = Application.qqEehuEq("");
                                break;
                            case 2:
                                sfValue = Application.qqEehuEq("");
                                break;
                            case 3:
                                sfValue = Application.qqEehuEq("");
                                break;
                            case 4:
                                sfValue = Application.qqEehuEq("");
                                break;
                            default:
                                sfValue = LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 71);
                                break;
                        }
                    }

                    // The second result at 50 must equal sfValue; the values at the same key in 27
                    // and 50 then decide between a reply with result code 0, whose extra holds
                    // sfValue plus a suffix, and combining 27 with 50 through 134 and passing the
                    // combined object to 85.
                    if( LibApplication.invoke_78(LibApplication.invoke_28(LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 50), Application.qqEehuEq(""), 37), sfValue, 17) ){

                        Object ocrValue = LibApplication.invoke_28(LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 27), Application.qqEehuEq(""), 37);
                        Object ocrValue2 = LibApplication.invoke_28(LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 50), Application.qqEehuEq(""), 37);


                        if(!LibApplication.invoke_78(ocrValue, Application.qqEehuEq(""), 17) && !LibApplication.invoke_78(ocrValue2, Application.qqEehuEq(""), 17)) {


                            if(!LibApplication.invoke_78(ocrValue, Application.qqEehuEq(""), 17) && !LibApplication.invoke_78(ocrValue2, Application.qqEehuEq(""), 17)) {

                                if (!LibApplication.invoke_78(ocrValue, Application.qqEehuEq(""), 17) && !LibApplication.invoke_78(ocrValue2, Application.qqEehuEq(""), 17)) {

                                    if (!LibApplication.invoke_78(ocrValue, Application.qqEehuEq(""), 17) && !LibApplication.invoke_78(ocrValue2, Application.qqEehuEq(""), 17)) {


                                        Object activity = LibApplication.invoke_22(this, 8);
                                        Object data = LibApplication.i_20(41);
                                        LibApplication.invoke_40(data, 56);
                                        String key = Application.qqEehuEq("");
                                        Object builder = LibApplication.i_20(16);
                                        LibApplication.invoke_40(builder, 15);
                                        LibApplication.invoke_47(activity, 0, LibApplication.invoke_30(data, key, LibApplication.invoke_22(LibApplication.invoke_28(LibApplication.invoke_28(builder, sfValue, 3), Application.qqEehuEq(""), 3), 14), 45), 60);
                                        LibApplication.invoke_40(LibApplication.invoke_22(this, 8), 51);
                                    } else{

                                        // The check at 418 on 27 and 50 with a key gates the
                                        // score: at 80 or more the two objects are combined and
                                        // forwarded, below 80 the reply is result code 0, and when
                                        // the check fails they are combined without a score. For
                                        // example 85 forwards and 60 replies with 0.
                                        if(LibApplication.invoke_73(LibApplication.invoke_31(LibApplication.invoke_22(this, 8), LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 27), LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 50), Application.qqEehuEq(""), 418),101)) {

                                            int match = LibApplication.invoke_8(LibApplication.invoke_28(LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 27), Application.qqEehuEq(""), 37), LibApplication.invoke_28(LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 50), Application.qqEehuEq(""), 37), 428);
                                            // This call at 124 takes the same two values but does
                                            // not change match, which is already computed on the
                                            // line before.
                                            LibApplication.invoke_8(LibApplication.invoke_28(LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 27), Application.qqEehuEq(""), 37), LibApplication.invoke_28(LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 50), Application.qqEehuEq(""), 37), 124);

                                            if (match >= 80) {

                                                Object result2 = LibApplication.invoke_30(LibApplication.invoke_22(this, 8), LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 27), LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 50), 134);
                                                LibApplication.invoke_51(LibApplication.invoke_22(this, 8), result2, 85);
                                            }
                                            else{

                                                Object activity = LibApplication.invoke_22(this, 8);
                                                Object data = LibApplication.i_20(41);
                                                LibApplication.invoke_40(data, 56);
                                                LibApplication.invoke_47(activity, 0, LibApplication.invoke_30(data, Application.qqEehuEq(""), Application.qqEehuEq(""), 45), 60);
                                                LibApplication.invoke_40(LibApplication.invoke_22(this, 8), 51);

                                            }
                                        }else{

                                            Object result2 = LibApplication.invoke_30(LibApplication.invoke_22(this, 8), LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 27), LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 50), 134);
                                            LibApplication.invoke_51(LibApplication.invoke_22(this, 8), result2, 85);
                                        }
                                    }
                                }else{

                                    if(LibApplication.invoke_73(LibApplication.invoke_31(LibApplication.invoke_22(this, 8), LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 27), LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 50), Application.qqEehuEq(""), 418),101)) {

                                        int match = LibApplication.invoke_8(LibApplication.invoke_28(LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 27), Application.qqEehuEq(""), 37), LibApplication.invoke_28(LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 50), Application.qqEehuEq(""), 37), 428);
                                        if( match >= 80){

                                            Object result2 = LibApplication.invoke_30(LibApplication.invoke_22(this, 8), LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 27), LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 50), 134);
                                            LibApplication.invoke_51(LibApplication.invoke_22(this, 8), result2, 85);
                                        }
                                        else{

                                            Object activity = LibApplication.invoke_22(this, 8);
                                            Object data = LibApplication.i_20(41);
                                            LibApplication.invoke_40(data, 56);
                                            LibApplication.invoke_47(activity, 0, LibApplication.invoke_30(data, Application.qqEehuEq(""), Application.qqEehuEq(""), 45), 60);
                                            LibApplication.invoke_40(LibApplication.invoke_22(this, 8), 51);
                                        }

                                    }else{

                                        Object result2 = LibApplication.invoke_30(LibApplication.invoke_22(this, 8), LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 27), LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 50), 134);
                                        LibApplication.invoke_51(LibApplication.invoke_22(this, 8), result2, 85);
                                    }
                                }
                            }
                            else{

                                Object result2 = LibApplication.invoke_30(LibApplication.invoke_22(this, 8), LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 27), LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 50), 134);
                                LibApplication.invoke_51(LibApplication.invoke_22(this, 8), result2, 85);
                            }

                        }else{


                            Object result2 = LibApplication.invoke_30(LibApplication.invoke_22(this, 8), LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 27), LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 50), 134);
                            LibApplication.invoke_51(LibApplication.invoke_22(this, 8), result2, 85);
                        }

                    }else{

                        if( LibApplication.invoke_78(LibApplication.invoke_28(LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 50), Application.qqEehuEq(""), 37), Application.qqEehuEq(""), 17) ){

                            Object activity = LibApplication.invoke_22(this, 8);
                            Object data = LibApplication.i_20(41);
                            LibApplication.invoke_40(data, 56);
                            LibApplication.invoke_47(activity, 0, LibApplication.invoke_30(data, Application.qqEehuEq(""), Application.qqEehuEq(""), 45), 60);
                            LibApplication.invoke_40(LibApplication.invoke_22(this, 8), 51);
                        }else{
                            Object activity = LibApplication.invoke_22(this, 8);
                            Object data = LibApplication.i_20(41);
                            LibApplication.invoke_40(data, 56);
                            LibApplication.invoke_47(activity, 0, LibApplication.invoke_30(data, Application.qqEehuEq(""), Application.qqEehuEq(""), 45), 60);
                            LibApplication.invoke_40(LibApplication.invoke_22(this, 8), 51);

                        }
                    }
                }

            }catch (Exception e){


                // Any exception while comparing releases the dialog as above and replies with
                // result code 0.
                LibApplication.invoke_40( e, 70);

                if(LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 144)!= null && LibApplication.invoke_73(LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 144), 778)) {
                    LibApplication.invoke_40(LibApplication.invoke_22(LibApplication.invoke_22(this, 8), 144), 701);
                }
                Object activity = LibApplication.invoke_22(this, 8);
                Object data = LibApplication.i_20(41);
                LibApplication.invoke_40(data, 56);
                LibApplication.invoke_47(activity, 0, LibApplication.invoke_30(data, Application.qqEehuEq(""), Application.qqEehuEq(""), 45), 60);
                LibApplication.invoke_40(LibApplication.invoke_22(this, 8), 51);

            }

        }
    }
}
