/*
 * Runs a video identity-check capture session from one Android activity. It validates the
 * launching intent's extras and either hands the session to a welcome screen and a second channel
 * activity, or steps through a liveness preview, a recorded video, one or more document images and
 * a review screen. Progress dialogs move the user from step to step, and onActivityResult routes
 * each returning activity by request code to the next dialog or to the result view. Static fields
 * hold session settings such as document type, colours, watermark, questions and tracking id,
 * while instance fields track which proof image is being taken and the OCR and answer strings
 * gathered so far. Images are watermarked, written as JPEGs and recompressed in the background,
 * the video is compressed by an AsyncTask, and the accept button packs every path, answer and OCR
 * string into the result intent before finishing.
 */
package com.minonix.vkyc.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.vision.face.FaceDetector;
import com.minonix.vkyc.R;
import com.minonix.vkyc.livelinessTest.LivePreviewActivity;
import com.minonix.vkyc.silicompressorr.SiliCompressor;
import com.minonix.vkyc.util.AppConstants;
import com.minonix.vkyc.util.PreferenceHelper;
import com.minonix.vkyc.util.utils;
import com.minonix.vkyc.videoRecord.main.PortraitCameraActivity;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Started for a result by a host app. It finishes with RESULT_OK and the collected paths, answers
 * and OCR data, or with result code 9 and a STATUS extra that names what was missing or repeats
 * what a child activity reported.
 */
public class MainActivityNew extends AppCompatActivity {

    public static Boolean isReview=false;

    /**
     * Which proofs to capture: "0" for none, "1", "2" or "3" for one document image, "1,2" for age
     * and photo proofs, "1,2,3" for age, photo and address proofs. It is set only from a
     * recognised docType extra, so an absent or unknown extra leaves whatever value the static
     * already held.
     */
    public static String docType="0";
    /**
     * setCustomColor, colorCode and colorCodeSecondary are reset in onCreate and set together only
     * when both colour extras pass the format checks there; colorCode is then given to
     * Color.parseColor for button fills, borders and watermark text.
     */
    public static Boolean setCustomColor=false;
    public static String colorCode="",colorCodeSecondary="";
    /**
     * When true, addWaterMark draws the text over the picture itself and does not grow the bitmap
     * with an extra strip underneath.
     */
    public static Boolean liveWatermark=false;
    /**
     * Video length in seconds: 10 unless the videoSeconds extra supplies another int. onCreate
     * sets it back to 10 first because the static outlives a session.
     */
    public static int VideoSeconds =10;

    public static File photo;
    /**
     * Face photo handed to detect when the liveness preview returns with RESULT_OK.
     */
    public static Bitmap bmpPhoto;

    /**
     * Last file delivered by compressImage; cleared at the start of each call and set only when
     * the background compression succeeds.
     */
    private File compressedImage;

    /**
     * Current document image. docProcess watermarks it and writes it out, the back-side step draws
     * it beside the saved front image, and onPostExecute reloads it from docPath at the end.
     */
    public static Bitmap bmpDoc;
    /**
     * Destination of the single-document image; the age, photo and address files are derived from
     * its absolute path by replacing "doc.jpg".
     */
    File doc;

    String pathsss;

    String videoSrc;
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    /**
     * True for docType "1,2" and "1,2,3"; decides whether a custom MCQ list must have six lines or
     * four.
     */
    Boolean requireMultipleImages=false;
    /**
     * Which proof the next document image belongs to: 0 for the single document, 1 age, 2 photo, 3
     * address. The document progress dialog's proceed button sets it, and docProcess reads it to
     * choose the output file and the OCR field to fill.
     */
    int onImage=0;

    /**
     * Stays empty until VideoSave finishes; the final progress step will not open the review
     * screen while it is empty.
     */
    String videoPath="";
    /**
     * Full path of the single-document JPEG, set in init. Per-proof paths come from it by
     * replacing "doc.jpg" with doc-age.jpg, doc-photo.jpg or doc-address.jpg.
     */
    String docPath="";
    int counterForSnooping=0;
    /**
     * True while the next document image is the back side of the address proof. The code-4 dialog
     * sets it; a matching back side, the code-5 dialog and every non-channel result in
     * onActivityResult clear it.
     */
    Boolean secondImage=false;
    /**
     * The saved front address image, decoded again from disk so the back side can be drawn to its
     * right.
     */
    Bitmap oldBmp=null;

    public static Boolean openOnce = true;

    /**
     * Newline-separated watermark text. addWaterMark draws its first three lines, and the accept
     * button splits its first four into watermarkJson.
     */
    public static String watermark;
    /**
     * Face photo path: filePath, then fileName, then xbiz_pic.jpg. init sets it, and it is passed
     * to the review screen.
     */
    public static String photoPath="";
    /**
     * DocumentType accepted for the age or single proof, the photo proof and the address proof
     * respectively; onCreate clears all three for each session.
     */
    public static String dT1 ="",dT2 ="",dT3 ="";

    /**
     * The first line is the questionOne string formatted with the tracking id. It is followed by
     * the host's own questions or by two randomly chosen stock questions.
     */
    public static String questionForVideo="";
    /**
     * Custom review questions, one per line, or empty to use the stock questions. A list is
     * accepted only when its line count matches the document mode.
     */
    public static String questionForMCQ="";
    String jsonOptions;

    FaceDetector detector;
    TextView res;
    Button req, acc;
    /**
     * oq1..oq6 are the question labels and oq1a1..oq6a6 the answer labels of the result view; they
     * are filled when the review screen returns.
     */
    TextView oq1, oq2, oq3, oq4, oq5, oq6,oq1a1, oq2a2,oq3a3, oq4a4, oq5a5, oq6a6;
    /**
     * Besides naming files through fileName, it is returned to the host as trackingID, and the
     * accept button builds the reported paths from it directly.
     */
    static String trackingId;
    /**
     * Prefix of every file name in a session. It is always assigned together with trackingId, so
     * the paths written under filePath match the paths the accept button reports.
     */
    public static String fileName;

    /**
     * Folder on shared storage for every session file; makevKycPath creates it, and the accept
     * button repeats the same prefix as a literal.
     */
    public static String filePath = "/storage/emulated/0/vKyc/";

    /**
     * JSON text of the review answers. It starts as the review screen's optionValues and loses any
     * OCR keys once they have been moved into the OCR fields.
     */
    String mcq;
    /**
     * Face result JSON; if it is still null when the user accepts, a FaceRes false result is built
     * and returned in its place.
     */
    String liveRes;
    /**
     * ocrData holds the single-document OCR JSON; ocrDataAge, ocrDataPhoto and ocrDataAddress hold
     * the per-proof OCR JSON in multi-document mode.
     */
    String ocrData, ocrDataAge,ocrDataPhoto,ocrDataAddress;

    /**
     * Shared formatters built once in the static block: sd stamps the watermark time and sd1
     * produces the tracking id.
     */
    static SimpleDateFormat sd,sd1;

    static {
        // Formats to nine digits: two each for hour, minute and second, then three for
        // milliseconds.
        sd1 = new SimpleDateFormat("HHmmssSSS", Locale.getDefault());
        // trackingId is the time of day; onCreate makes a new one for each capture session, so a
        // later session does not write over an earlier one's files.
        trackingId = sd1.format(new Date());
        // Hours and minutes, then day, month and year: the form of the Time part of the default
        // watermark.
        sd = new SimpleDateFormat("HH-mm dd/MM/yyyy", Locale.getDefault());
        fileName = trackingId;
    }

    private UUID mFaceId0;
    private UUID mFaceId1;

    TextView language;

    /**
     * json holds the OCR result of the latest document image and is what onPostExecute checks for
     * DocumentType; jsonNew holds back-side OCR that is merged into the address data. The
     * single-document step resets both.
     */
    JSONObject json,jsonNew;
    TextView vPathValue, pPathValue, dPathValue, dPathValueNew, dPathValueNew1;
    TextView dPathName, dPathNameNew,dPathNameNew1, vPathName, pPathName;
    /**
     * Set to 1 when capture starts. The progress dialog methods take a parameter of the same name,
     * which hides this field inside them.
     */
    int step;

    RelativeLayout resView;
    /**
     * o5 and o6 are the rows for the fifth and sixth answers; docTableNew and docTableNew1 are the
     * rows for the photo-proof and address-proof paths. init shows or hides them by docType.
     */
    TableRow o5,o6,docTableNew,docTableNew1;

    /**
     * Sets up a session from the launching intent. It applies the saved locale, resets the
     * per-session statics, creates the storage folder, validates the extras and starts the welcome
     * screen, then binds the views and the capture and language buttons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //to load locale from share prefs if set and change locale accordingly
        utils.loadLocale(this);
        // Inflated after the locale is loaded, so the layout text and every getString below come
        // out in the chosen language.
        setContentView(R.layout.activity_main_new);
        // Reset here because the static keeps its value across activity instances.
        openOnce=true;
        // Only a fresh start gets a new id. A recreation, such as the one after a language change,
        // passes a saved state and keeps the current id, so file names do not change in the middle
        // of a session.
        if (savedInstanceState == null) {
            trackingId = sd1.format(new Date());
            fileName = trackingId;
        }

        // Default three-line watermark; the Time part uses sd. The water_mark extra replaces the
        // whole text further down.
        watermark ="Lat " + "12.3456789" + " Long " + "98.7654321" + "\nEmp ID " + "100000001" + "\nTime " + sd.format(new Date());
        // Cleared because these statics would otherwise keep document types accepted in an earlier
        // session.
        dT1 ="";
        dT2 ="";
        dT3 ="";
        // Runs before any step writes files, so the folder exists when images and video are saved.
        makevKycPath();

        VideoSeconds =10;

        // Fixed expiry cutoff. Once the device clock passes it, only the license dialog appears
        // and none of the intent handling, view setup or click listeners below run. A parse
        // failure leaves dateMax null, which skips the same setup without showing any dialog.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date dateMax = null;
        try {
            dateMax = sdf.parse("01/11/2021");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dateMax != null) {

                if (new Date().after(dateMax)) {
                    displayDialogOK(getString(R.string.licenseExpired));
                } else {
                    Intent intent = getIntent();

                    // The host's watermark replaces the default text and is also forwarded to the
                    // welcome screen.
                    if (intent.hasExtra("water_mark")) {
                        watermark = intent.getStringExtra("water_mark");
                    }
                    // getIntExtra falls back to 10 if the extra is not stored as an int.
                    if(intent.hasExtra("videoSeconds")){
                        VideoSeconds = intent.getIntExtra("videoSeconds", 10);
                    }
                    // Only channels 2, 3 and 5 are accepted, and each is copied into
                    // AppConstants.channel. Any other value, or no channel extra, ends the
                    // activity with result code 9 and a STATUS message. finish() does not return
                    // from onCreate, so the docType, colour, question and view setup after this
                    // block still runs.
                    if (intent.hasExtra("channel")) {

                        if (!intent.getStringExtra("channel").equals("2") && !intent.getStringExtra("channel").equals("3") && !intent.getStringExtra("channel").equals("5")) {
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("STATUS", "CHANNEL 2/3/5 NOT FOUND");
                            MainActivityNew.this.setResult(9, returnIntent);
                            finish();
                        } else {
                            if (intent.getStringExtra("channel").equals("2"))
                                AppConstants.channel = 2;
                            if (intent.getStringExtra("channel").equals("3"))
                                AppConstants.channel = 3;
                            if (intent.getStringExtra("channel").equals("5"))
                                AppConstants.channel = 5;

                            // Session start time in month/day/year order with a 24-hour clock,
                            // recorded once a channel is accepted.
                            AppConstants.startTime = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(new Date(System.currentTimeMillis()));

                            // An accepted channel hands the session to WelcomeScreenActivity under
                            // request code 2002, and onActivityResult continues it from there.
                            Intent i = new Intent(this, WelcomeScreenActivity.class);
                            if (intent.hasExtra("water_mark")) {
                                i.putExtra("water_mark", intent.getStringExtra("water_mark"));
                            }
                            // appNo, dob and uploadSource must all be present. If any is missing,
                            // the activity returns code 9 with the same STATUS text whichever one
                            // is absent. uploadSource is stored in AppConstants and is not
                            // forwarded.
                            if (intent.hasExtra("appNo")) {
                                if (intent.hasExtra("dob") && intent.hasExtra("uploadSource")) {
                                    String appNo = intent.getStringExtra("appNo");
                                    String dob = intent.getStringExtra("dob");
                                    AppConstants.uploadSource = intent.getStringExtra("uploadSource");
                                    i.putExtra("appNo", appNo);
                                    i.putExtra("dob", dob);

                                    startActivityForResult(i, 2002);
                                } else {
                                    Intent returnIntent = new Intent();
                                    returnIntent.putExtra("STATUS", "APPNO or DOB or UploadSource not found");
                                    MainActivityNew.this.setResult(9, returnIntent);
                                    finish();
                                }
                            } else {
                                Intent returnIntent = new Intent();
                                returnIntent.putExtra("STATUS", "APPNO or DOB or UploadSource not found");
                                MainActivityNew.this.setResult(9, returnIntent);
                                finish();
                            }
                        }
                    } else {
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("STATUS", "CHANNEL 2 NOT FOUND");
                        MainActivityNew.this.setResult(9, returnIntent);
                        finish();
                    }
                    // Only the six known values are accepted. Both multi-document values turn on
                    // requireMultipleImages, which later fixes the expected MCQ line count at six.
                    if (intent.hasExtra("docType")) {
                        if (intent.getStringExtra("docType").equals("1") || intent.getStringExtra("docType").equals("2") || intent.getStringExtra("docType").equals("3") || intent.getStringExtra("docType").equals("1,2") || intent.getStringExtra("docType").equals("1,2,3")) {
                            docType = intent.getStringExtra("docType");
                            if (docType.equals("1,2") || docType.equals("1,2,3")) {
                                requireMultipleImages = true;
                            }
                        }
                    }
                    setCustomColor = false;
                    colorCode = "";
                    colorCodeSecondary = "";

                    // Custom colours are used only when both extras are seven characters long,
                    // start with "#" and have only letters or digits after it, e.g. "#1A2B3C". Any
                    // failed check leaves setCustomColor false, so buttons keep their layout
                    // styles and watermark text uses the built-in default colour.
                    if (intent.hasExtra("colorCode") && intent.hasExtra("colorCodeSecondary")) {
                        if (intent.getStringExtra("colorCode").length() == 7 && intent.getStringExtra("colorCodeSecondary").length() == 7) {
                            if (intent.getStringExtra("colorCode").substring(0, 1).equals("#") && intent.getStringExtra("colorCodeSecondary").substring(0, 1).equals("#")) {

                                Pattern pattern = Pattern.compile("^[a-zA-Z0-9]+$");
                                if (pattern.matcher(intent.getStringExtra("colorCode").substring(1)).matches() && pattern.matcher(intent.getStringExtra("colorCodeSecondary").substring(1)).matches()) {
                                    setCustomColor = true;
                                    colorCode = intent.getStringExtra("colorCode");
                                    colorCodeSecondary = intent.getStringExtra("colorCodeSecondary");
                                } else setCustomColor = false;

                            } else setCustomColor = false;
                        } else setCustomColor = false;

                    } else setCustomColor = false;

                    // With no questionsForVideo extra, two of the six stock questions are chosen:
                    // a random index from 0 to 5 and the one after it, wrapping at the end, so
                    // swap 5 gives questions 5 and 0. Either way the first line is questionOne
                    // formatted with the tracking id.
                    if (intent.hasExtra("questionsForVideo")) {
                        questionForVideo = getString(R.string.questionOne, trackingId) + "\n" + intent.getStringExtra("questionsForVideo");
                    } else {
                        String[] questions = {getString(R.string.questionTwo), getString(R.string.questionThree),
                                getString(R.string.questionFour), getString(R.string.questionFive), getString(R.string.questionSix),
                                getString(R.string.questionSeven)};
                        Random rn = new Random();
                        int swap = rn.nextInt(6);
                        questionForVideo = getString(R.string.questionOne, trackingId) + "\n" + questions[swap] + "\n" + questions[(swap + 1 == 6) ? 0 : swap + 1];
                    }

                    // A custom MCQ list is accepted only with six lines in multi-document mode or
                    // four otherwise. A list of any other length is ignored, and the static keeps
                    // its earlier value.
                    if (intent.hasExtra("questionsForMCQ")) {
                        if (requireMultipleImages) {
                            if (intent.getStringExtra("questionsForMCQ").split("\n").length == 6) {
                                questionForMCQ = intent.getStringExtra("questionsForMCQ");
                            }
                        } else {
                            if (intent.getStringExtra("questionsForMCQ").split("\n").length == 4) {
                                questionForMCQ = intent.getStringExtra("questionsForMCQ");
                            }
                        }
                    }
                    // init must run before the next lines, because it binds language and the other
                    // views they use.
                    init();
                    PreferenceHelper.getInstance().Initialize(this);
                    // Shows the saved locale code in upper case, e.g. "hi" becomes "HI".
                    language.setText(PreferenceHelper.getInstance().readString("Settings").toUpperCase());
                    findViewById(R.id.langRl).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showCustomDialogForLanguage();
                        }
                    });
                    // Capture starts only with more than 200 MB free on the data partition. A KB
                    // figure is refused at once. Otherwise the two-character suffix is cut off and
                    // commas and spaces are removed before comparing, e.g. "5,120MB" gives 5120. A
                    // byte count without a suffix loses its last two digits, so "512" is read as 5
                    // and refused.
                    req.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The accept button stays hidden until the review screen returns
                            // successfully under request code 3.
                            acc.setVisibility(View.GONE);
                            String storage = getAvailableInternalMemorySize();

                            if (storage.contains("KB")) {
                                Toast.makeText(MainActivityNew.this, getString(R.string.lowMemory), Toast.LENGTH_SHORT).show();
                            } else {
                                try {
                                    if (Integer.parseInt(storage.substring(0, storage.length() - 2).replace(",", "").replace(" ", "")) > 200) {
                                        // Step 1 of the flow: the watermark text is shown in the
                                        // result view, which is then hidden, and the liveness
                                        // preview starts under request code 1.
                                        step = 1;
                                        res.setText(watermark);
                                        resView.setVisibility(View.GONE);
                                        Intent intent = new Intent(MainActivityNew.this, LivePreviewActivity.class);
                                        startActivityForResult(intent, 1);

                                    } else {
                                        Toast.makeText(MainActivityNew.this, getString(R.string.lowMemory), Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    // Any failure while parsing the storage figure starts capture
                                    // in exactly the same way as the success branch.
                                    step = 1;
                                    res.setText(watermark);
                                    resView.setVisibility(View.GONE);
                                    Intent intent = new Intent(MainActivityNew.this, LivePreviewActivity.class);
                                    startActivityForResult(intent, 1);
                                }
                            }
                        }
                    });
                }

        }
    }
    /**
     * Shows a spinner of eleven language names, preselects the one matching the two-letter code
     * saved under "Settings", and on proceed saves the chosen locale through utils.setLocale and
     * recreates the activity.
     */
    void showCustomDialogForLanguage(){
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(MainActivityNew.this).inflate(R.layout.custom_alert_with_spinner, viewGroup, false);
        final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivityNew.this);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        Button proceed = dialogView.findViewById(R.id.buttonOk);
        // Custom mode gives the proceed button a white fill with a border and text in colorCode.
        if (setCustomColor) {
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(0xFFFFFFFF);
            gd.setCornerRadius(10);
            gd.setStroke(2, Color.parseColor(colorCode));
            proceed.setBackgroundDrawable(gd);
            proceed.setTextColor(Color.parseColor(colorCode));

        }
        Spinner languageSpinner = dialogView.findViewById(R.id.spinner);
        // The preselection chain below and the name checks in the click handler both depend on
        // this order, so the three must be changed together.
        String[] spinnerArraySBYL = {"ENGLISH", "বাংলা", "ગુજરાતી", "हिन्दी", "ಕನ್ನಡ", "മലയാളം", "मारथी", "ਪੰਜਾਬਬੀ", "தமிழ்", "తెలుగు","اردو"};

        String currentLanguage=PreferenceHelper.getInstance().readString("Settings").toUpperCase();

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.custom_spinner_new, spinnerArraySBYL);
        languageSpinner.setAdapter(adapter);
        // A saved code that matches none of the eleven leaves the spinner at its default first
        // entry.
        if(currentLanguage.equals("EN"))
            languageSpinner.setSelection(0);
        else if(currentLanguage.equals("BN"))
            languageSpinner.setSelection(1);
        else if(currentLanguage.equals("GU"))
            languageSpinner.setSelection(2);
        else if(currentLanguage.equals("HI"))
            languageSpinner.setSelection(3);
        else if(currentLanguage.equals("KN"))
            languageSpinner.setSelection(4);
        else if(currentLanguage.equals("ML"))
            languageSpinner.setSelection(5);
        else if(currentLanguage.equals("MR"))
            languageSpinner.setSelection(6);
        else if(currentLanguage.equals("PA"))
            languageSpinner.setSelection(7);
        else if(currentLanguage.equals("TA"))
            languageSpinner.setSelection(8);
        else if(currentLanguage.equals("TE"))
            languageSpinner.setSelection(9);
        else if(currentLanguage.equals("UR"))
            languageSpinner.setSelection(10);


        proceed.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The labels are compared against the same array the spinner shows, so one branch
                // matches for each selection. recreate() does not return early, so the label
                // update and the dismiss below still run before the activity is rebuilt.
                String selectedItem = languageSpinner.getSelectedItem().toString().trim();
                if (selectedItem.equals("ENGLISH")) {
                    utils.setLocale("en",MainActivityNew.this);
                    recreate();
                }
                if (selectedItem.equals("বাংলা")) {
                    utils.setLocale("bn",MainActivityNew.this);
                    recreate();
                }
                if (selectedItem.equals("ગુજરાતી")) {
                    utils.setLocale("gu",MainActivityNew.this);
                    recreate();
                }
                if (selectedItem.equals("हिन्दी")) {
                    utils.setLocale("hi",MainActivityNew.this);
                    recreate();
                }
                if (selectedItem.equals("ಕನ್ನಡ")) {
                    utils.setLocale("kn",MainActivityNew.this);
                    recreate();
                }
                if (selectedItem.equals("മലയാളം")) {
                    utils.setLocale("ml",MainActivityNew.this);
                    recreate();
                }
                if (selectedItem.equals("मारथी")) {
                    utils.setLocale("mr",MainActivityNew.this);
                    recreate();
                }
                if (selectedItem.equals("ਪੰਜਾਬਬੀ")) {
                    utils.setLocale("pa",MainActivityNew.this);
                    recreate();
                }
                if (selectedItem.equals("தமிழ்")) {
                    utils.setLocale("ta",MainActivityNew.this);
                    recreate();
                }
                if (selectedItem.equals("తెలుగు")) {
                    utils.setLocale("te",MainActivityNew.this);
                    recreate();
                }
                if (selectedItem.equals("اردو")) {
                    utils.setLocale("ur",MainActivityNew.this);
                    recreate();
                }

                language.setText(PreferenceHelper.getInstance().readString("Settings").toUpperCase());

                alertDialog.dismiss();


            }
        });



    }
    /**
     * A single non-cancelable dialog whose OK button only closes it; nothing else happens
     * afterwards.
     */
    public void displayDialogOK(String message) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(MainActivityNew.this);
        dialog
                .setTitle(getString(R.string.message))
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                    }
                });
        AlertDialog alert = dialog.create();
        alert.show();
    }

    /**
     * Returns a new bitmap with src at the top left and the first three lines of wmText drawn
     * right-aligned against the right edge near the bottom. If anything throws, src itself is
     * returned unmarked.
     */
    public static Bitmap addWaterMark(Bitmap src, String wmText) {

        try {
            Bitmap result;

            // Landscape images (width greater than height) get a strip one third of the source
            // height; portrait and square images take the other branch with a quarter.
            if (src.getWidth() > src.getHeight()) {

                try {
                    // Review photos keep their size, so the text lands on the picture. Other
                    // images grow by the strip unless liveWatermark is set.
                    if(ReviewActivity.isPhoto){
                        result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

                    }else{

                        if(!liveWatermark){
                            result = Bitmap.createBitmap(src.getWidth(), src.getHeight() + (src.getHeight() / 3), src.getConfig());

                        }else{
                            result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

                        }
                    }
                } catch (Exception e) {
                    // retry without the review photo check
                    if(!liveWatermark){
                        result = Bitmap.createBitmap(src.getWidth(), src.getHeight() + (src.getHeight() / 3), src.getConfig());
                    }else{
                        result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());
                    }
                }
                // Fewer than three lines make the drawText calls below throw; the outer catch then
                // returns src unchanged.
                String[] tempString = wmText.split("\n");

                Canvas canvas = new Canvas(result);

                // The source is drawn at the origin, so any added strip lies below it and the text
                // rows below fall inside that strip.
                canvas.drawBitmap(src, 0, 0, null);

                TextPaint paintText = new TextPaint();
                // Without custom colours the watermark uses a fixed default colour.
                if (setCustomColor)
                    paintText.setColor(Color.parseColor(colorCode));
                else paintText.setColor(Color.parseColor("#009688"));

                // Text size steps down with the source width, from 50 above 2000 px to 5 above 200
                // px. Widths of 200 px or less keep TextPaint's default size.
                if (src.getWidth() > 2000) {
                    paintText.setTextSize(50);
                } else if (src.getWidth() > 1900) {
                    paintText.setTextSize(47);
                } else if (src.getWidth() > 1800) {
                    paintText.setTextSize(45);
                } else if (src.getWidth() > 1700) {
                    paintText.setTextSize(42);
                } else if (src.getWidth() > 1600) {
                    paintText.setTextSize(40);
                } else if (src.getWidth() > 1500) {
                    paintText.setTextSize(37);
                } else if (src.getWidth() > 1400) {
                    paintText.setTextSize(35);
                } else if (src.getWidth() > 1300) {
                    paintText.setTextSize(32);
                } else if (src.getWidth() > 1200) {
                    paintText.setTextSize(30);
                } else if (src.getWidth() > 1100) {
                    paintText.setTextSize(27);
                } else if (src.getWidth() > 1000) {
                    paintText.setTextSize(25);
                } else if (src.getWidth() > 900) {
                    paintText.setTextSize(22);
                } else if (src.getWidth() > 800) {
                    paintText.setTextSize(20);
                } else if (src.getWidth() > 700) {
                    paintText.setTextSize(17);
                } else if (src.getWidth() > 600) {
                    paintText.setTextSize(15);
                } else if (src.getWidth() > 500) {
                    paintText.setTextSize(12);
                } else if (src.getWidth() > 400) {
                    paintText.setTextSize(10);
                } else if (src.getWidth() > 300) {
                    paintText.setTextSize(7);
                } else if (src.getWidth() > 200) {
                    paintText.setTextSize(5);
                }
                // With RIGHT alignment and x equal to the canvas width, each line ends at the
                // right edge.
                paintText.setTextAlign(Paint.Align.RIGHT);
                paintText.setAntiAlias(true);

                // For a 1920x1080 source, the result is 1920x1440 and the text size is 47. The
                // rows sit at y = 1440-240 = 1200, 1440-160 = 1280 and 1440-96 = 1344, all within
                // the strip that starts at 1080.
                canvas.drawText(tempString[0], canvas.getWidth(), result.getHeight() - result.getHeight() / 6, paintText);
                canvas.drawText(tempString[1], canvas.getWidth(), result.getHeight() - result.getHeight() / 9, paintText);
                canvas.drawText(tempString[2], canvas.getWidth(), result.getHeight() - result.getHeight() / 15, paintText);
                return result;
            } else {
                // Portrait images grow by a quarter of the height, unless the image is a review
                // photo or liveWatermark is set.
                try {
                    if(ReviewActivity.isPhoto){
                        result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());
                    }else{

                        if(!liveWatermark){
                            result = Bitmap.createBitmap(src.getWidth(), src.getHeight() + (src.getHeight() / 4), src.getConfig());

                        }else{
                            result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

                        }
                    }
                } catch (Exception e) {
                    // retry without the review photo check
                    if(!liveWatermark){
                        result = Bitmap.createBitmap(src.getWidth(), src.getHeight() + (src.getHeight() / 4), src.getConfig());
                    }else{
                        result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());
                    }
                }

                String[] tempString = wmText.split("\n");

                Canvas canvas = new Canvas(result);

                canvas.drawBitmap(src, 0, 0, null);

                TextPaint paintText = new TextPaint();

                if (setCustomColor)
                    paintText.setColor(Color.parseColor(colorCode));
                else paintText.setColor(Color.parseColor("#009688"));

                // Here the size follows the result height, from 44 above 3600 px down to 10 above
                // 200 px; heights of 200 px or less keep the default size.
                if (result.getHeight() > 3600) {
                    paintText.setTextSize(44);
                } else if (result.getHeight() > 3400) {
                    paintText.setTextSize(42);
                } else if (result.getHeight() > 3200) {
                    paintText.setTextSize(40);
                } else if (result.getHeight() > 3000) {
                    paintText.setTextSize(38);
                } else if (result.getHeight() > 2800) {
                    paintText.setTextSize(36);
                } else if (result.getHeight() > 2600) {
                    paintText.setTextSize(34);
                } else if (result.getHeight() > 2400) {
                    paintText.setTextSize(32);
                } else if (result.getHeight() > 2200) {
                    paintText.setTextSize(30);
                } else if (result.getHeight() > 2000) {
                    paintText.setTextSize(28);
                } else if (result.getHeight() > 1900) {
                    paintText.setTextSize(27);
                } else if (result.getHeight() > 1800) {
                    paintText.setTextSize(26);
                } else if (result.getHeight() > 1700) {
                    paintText.setTextSize(25);
                } else if (result.getHeight() > 1600) {
                    paintText.setTextSize(24);
                } else if (result.getHeight() > 1500) {
                    paintText.setTextSize(23);
                } else if (result.getHeight() > 1400) {
                    paintText.setTextSize(22);
                } else if (result.getHeight() > 1300) {
                    paintText.setTextSize(21);
                } else if (result.getHeight() > 1200) {
                    paintText.setTextSize(20);
                } else if (result.getHeight() > 1100) {
                    paintText.setTextSize(19);
                } else if (result.getHeight() > 1000) {
                    paintText.setTextSize(18);
                } else if (result.getHeight() > 900) {
                    paintText.setTextSize(17);
                } else if (result.getHeight() > 800) {
                    paintText.setTextSize(16);
                } else if (result.getHeight() > 700) {
                    paintText.setTextSize(15);
                } else if (result.getHeight() > 600) {
                    paintText.setTextSize(14);
                } else if (result.getHeight() > 500) {
                    paintText.setTextSize(13);
                } else if (result.getHeight() > 400) {
                    paintText.setTextSize(12);
                } else if (result.getHeight() > 300) {
                    paintText.setTextSize(11);
                } else if (result.getHeight() > 200) {
                    paintText.setTextSize(10);
                }

                paintText.setTextAlign(Paint.Align.RIGHT);
                paintText.setAntiAlias(true);

                // For a 1080x1920 source, the result is 1080x2400 and the text size is 30. The
                // rows sit at y = 2400-184 = 2216, 2400-141 = 2259 and 2400-104 = 2296, inside the
                // strip that starts at 1920.
                canvas.drawText(tempString[0], canvas.getWidth(), result.getHeight() - result.getHeight() / 13, paintText);
                canvas.drawText(tempString[1], canvas.getWidth(), result.getHeight() - result.getHeight() / 17, paintText);
                canvas.drawText(tempString[2], canvas.getWidth(), result.getHeight() - result.getHeight() / 23, paintText);
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only through the catch, for example a null or short wmText or a failed bitmap
        // creation; callers then get the unmarked source back.
        return src;
    }

    /**
     * Shows the main progress dialog for a given step. The step value picks which check marks
     * animate and what the proceed button does next.
     */
    private void showProgressDialog(int step) {

        ViewGroup viewGroup = findViewById(android.R.id.content);

        View dialogView = LayoutInflater.from(MainActivityNew.this).inflate(R.layout.progress_check, viewGroup, false);
        final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivityNew.this);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();

        Button proceed = dialogView.findViewById(R.id.proceed);
        if (setCustomColor) {
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(Color.parseColor(colorCode));
            gd.setCornerRadius(10);
            gd.setStroke(2, 0xFF000000);
            proceed.setBackgroundDrawable(gd);
        }

        ImageView progressCheck1 = dialogView.findViewById(R.id.imgStep1), progressCheck2 = dialogView.findViewById(R.id.imgStep2),
                progressCheck4 = dialogView.findViewById(R.id.imgStep4);

        // Step 1 animates the first check, steps 2 and 3 the first two, and step 4 all three.
        // Checks that are not reached are made invisible.
        if (step == 1) {
            ((Animatable) progressCheck1.getDrawable()).start();
            progressCheck2.setVisibility(View.INVISIBLE);
            progressCheck4.setVisibility(View.INVISIBLE);
        } else if (step == 2) {
            ((Animatable) progressCheck1.getDrawable()).start();
            ((Animatable) progressCheck2.getDrawable()).start();
            progressCheck4.setVisibility(View.INVISIBLE);
        } else if (step == 3) {
            ((Animatable) progressCheck1.getDrawable()).start();
            ((Animatable) progressCheck2.getDrawable()).start();
            progressCheck4.setVisibility(View.INVISIBLE);
        } else if (step == 4) {
            ((Animatable) progressCheck1.getDrawable()).start();
            ((Animatable) progressCheck2.getDrawable()).start();
            ((Animatable) progressCheck4.getDrawable()).start();
        }
        // step inside this listener is the method parameter captured when the dialog was built,
        // not the activity field.
        proceed.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // After the liveness step, proceed opens the video recorder under request code 2.
                if(step==1){
                    alertDialog.dismiss();
                    Intent intent = new Intent(MainActivityNew.this, PortraitCameraActivity.class);
                    startActivityForResult(intent, 2);
                }else if(step==2){
                    alertDialog.dismiss();
                    if (!docType.equals("0")) {
                        if (docType.equals("1"))
                            showCustomDialog(getString(R.string.h1), getString(R.string.b1),5);
                        if (docType.equals("2"))
                            showCustomDialog(getString(R.string.h2), getString(R.string.b2),5);

                        if (docType.equals("3"))
                            showCustomDialog(getString(R.string.h2), getString(R.string.b2),5);

                        if (docType.equals("1,2"))
                            showProgressDialogDocument(0,2);

                        if (docType.equals("1,2,3"))
                            showProgressDialogDocument(0,3);
                    }
                }else if(step==3){
                    // Step 3 is shown after a single-document check fails, and proceeding only
                    // closes the dialog.
                    alertDialog.dismiss();
                }else if(step==4) {
                    if (!videoPath.equals("")) {
                        alertDialog.dismiss();
                        Intent intent = new Intent(MainActivityNew.this, ReviewActivity.class);
                        intent.putExtra("videoPath", videoPath);
                        intent.putExtra("photoPath", photoPath);
                        // A single document is sent as docPath. Multi-document modes send the
                        // derived age and photo paths, plus the address path for "1,2,3".
                        if (docType.equals("0") || docType.equals("1") || docType.equals("2") || docType.equals("3"))
                            intent.putExtra("docPath", docPath);
                        else if (docType.equals("1,2") || docType.equals("1,2,3")) {
                            intent.putExtra("docPathAge", docPath.replace("doc.jpg", "doc-age.jpg"));
                            intent.putExtra("docPathPic", docPath.replace("doc.jpg", "doc-photo.jpg"));
                            if (docType.equals("1,2,3"))
                                intent.putExtra("docPathAdd", docPath.replace("doc.jpg", "doc-address.jpg"));
                        }
                        intent.putExtra("docData", json.toString());
                        startActivityForResult(intent, 3);

                    } else {
                        Toast.makeText(MainActivityNew.this, getString(R.string.compressionPending), Toast.LENGTH_SHORT).show();


                    }
                }

            }
        });
    }

    /**
     * Progress dialog for multi-document capture. step counts the proofs already accepted, and
     * countOfDocument (2 or 3) decides whether the address row is shown.
     */
    private void showProgressDialogDocument(int step,int countOfDocument) {

        ViewGroup viewGroup = findViewById(android.R.id.content);

        View dialogView = LayoutInflater.from(MainActivityNew.this).inflate(R.layout.progress_check_document, viewGroup, false);
        final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivityNew.this);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();

        Button proceed = dialogView.findViewById(R.id.proceed);
        if (setCustomColor) {
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(Color.parseColor(colorCode));
            gd.setCornerRadius(60);
            gd.setStroke(2, 0xFF000000);
            proceed.setBackgroundDrawable(gd);
        }
        TextView info = dialogView.findViewById(R.id.info);
        ImageView progressCheck1 = dialogView.findViewById(R.id.imgStep1), progressCheck2 = dialogView.findViewById(R.id.imgStep2), progressCheck3 = dialogView.findViewById(R.id.imgStep3);
        TextView tvStep1 = dialogView.findViewById(R.id.tvStep1), tvStep2 = dialogView.findViewById(R.id.tvStep2), tvStep3 = dialogView.findViewById(R.id.tvStep3);

        // With two documents the third row is hidden. Steps 0 and 1 show the age-proof and
        // photo-proof instructions, and step 2 means both are done.
        if (countOfDocument == 2) {
            if (step == 0) {
                info.setText(getString(R.string.ageProofDocuments));
                progressCheck1.setVisibility(View.INVISIBLE);
                progressCheck2.setVisibility(View.INVISIBLE);
                progressCheck3.setVisibility(View.INVISIBLE);
            } else if (step == 1) {
                info.setText(getString(R.string.photoProofDocuments));
                ((Animatable) progressCheck1.getDrawable()).start();
                progressCheck2.setVisibility(View.INVISIBLE);
                progressCheck3.setVisibility(View.INVISIBLE);
            } else if (step == 2) {
                info.setText("");
                ((Animatable) progressCheck1.getDrawable()).start();
                ((Animatable) progressCheck2.getDrawable()).start();
                progressCheck3.setVisibility(View.INVISIBLE);
            } else if (step == 3) {
                info.setText("");
                ((Animatable) progressCheck1.getDrawable()).start();
                ((Animatable) progressCheck2.getDrawable()).start();
                ((Animatable) progressCheck3.getDrawable()).start();
            }
            tvStep1.setVisibility(View.VISIBLE);
            tvStep2.setVisibility(View.VISIBLE);
            tvStep3.setVisibility(View.GONE);
            progressCheck3.setVisibility(View.GONE);
        }
        // With three documents all rows are made visible first, then steps 0 to 2 show the age,
        // photo and address instructions and hide the checks not yet reached.
        if (countOfDocument == 3) {
            tvStep1.setVisibility(View.VISIBLE);
            tvStep2.setVisibility(View.VISIBLE);
            tvStep3.setVisibility(View.VISIBLE);
            progressCheck1.setVisibility(View.VISIBLE);
            progressCheck2.setVisibility(View.VISIBLE);
            progressCheck3.setVisibility(View.VISIBLE);
            if (step == 0) {
                info.setText(getString(R.string.ageProofDocuments));
                progressCheck1.setVisibility(View.INVISIBLE);
                progressCheck2.setVisibility(View.INVISIBLE);
                progressCheck3.setVisibility(View.INVISIBLE);
            } else if (step == 1) {
                info.setText(getString(R.string.photoProofDocuments));
                ((Animatable) progressCheck1.getDrawable()).start();
                progressCheck2.setVisibility(View.INVISIBLE);
                progressCheck3.setVisibility(View.INVISIBLE);
            } else if (step == 2) {
                info.setText(getString(R.string.addressProofDocuments));
                ((Animatable) progressCheck1.getDrawable()).start();
                ((Animatable) progressCheck2.getDrawable()).start();
                progressCheck3.setVisibility(View.INVISIBLE);
            } else if (step == 3) {
                info.setText("");
                ((Animatable) progressCheck1.getDrawable()).start();
                ((Animatable) progressCheck2.getDrawable()).start();
                ((Animatable) progressCheck3.getDrawable()).start();
            }
        }
        // Proceed records in onImage which proof the next image is for: step 0 gives 1 (age) and
        // step 1 gives 2 (photo).
        proceed.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (step == 0) {
                    onImage = 1;
                    alertDialog.dismiss();
                }
                if (step == 1) {
                    onImage = 2;
                    alertDialog.dismiss();
                }
                // At step 2 a three-document session moves on to the address proof (onImage 3); a
                // two-document session is complete and goes to final progress step 4.
                if (step == 2) {
                    alertDialog.dismiss();
                    if (countOfDocument == 3) {
                        onImage = 3;
                    } else {
                        alertDialog.dismiss();
                        showProgressDialog(4);
                    }

                }
                // Step 3 means every proof, including any address back side, was accepted, so the
                // final progress step follows.
                if (step == 3) {
                    alertDialog.dismiss();
                    showProgressDialog(4);
                }

            }
        });
    }

    /**
     * Binds every view, applies custom colours, shows the rows that fit docType, builds the face
     * detector, fixes the photo and document paths, and wires the accept button that returns the
     * session result.
     */
    private void init() {
        req = (Button) findViewById(R.id.req);
        res = (TextView) findViewById(R.id.res);
        oq1 = (TextView) findViewById(R.id.oq1);
        oq1a1 = (TextView) findViewById(R.id.oq1a1);
        oq2 = (TextView) findViewById(R.id.oq2);
        oq2a2 = (TextView) findViewById(R.id.oq2a2);
        oq3 = (TextView) findViewById(R.id.oq3);
        oq3a3 = (TextView) findViewById(R.id.oq3a3);
        oq4 = (TextView) findViewById(R.id.oq4);
        oq5 = (TextView) findViewById(R.id.oq5);
        oq5a5 = (TextView) findViewById(R.id.oq5a5);
        oq6 = (TextView) findViewById(R.id.oq6);
        oq6a6 = (TextView) findViewById(R.id.oq6a6);
        oq4a4 = (TextView) findViewById(R.id.oq4a4);
        vPathName = (TextView) findViewById(R.id.vPathName);
        vPathValue = (TextView) findViewById(R.id.vPathValue);
        pPathName = (TextView) findViewById(R.id.pPathName);
        pPathValue = (TextView) findViewById(R.id.pPathValue);
        dPathName = (TextView) findViewById(R.id.dPathName);
        dPathNameNew = (TextView) findViewById(R.id.dPathNameNew);
        dPathNameNew1 = (TextView) findViewById(R.id.dPathNameNew1);
        dPathValue = (TextView) findViewById(R.id.dPathValue);
        dPathValueNew = (TextView) findViewById(R.id.dPathValueNew);
        dPathValueNew1 = (TextView) findViewById(R.id.dPathValueNew1);
        resView = (RelativeLayout) findViewById(R.id.resView);
        acc = (Button) findViewById(R.id.acc);
        o5 = findViewById(R.id.o5);
        o6 = findViewById(R.id.o6);
        docTableNew = findViewById(R.id.docTableNew);
        docTableNew1 = findViewById(R.id.docTableNew1);
        language=findViewById(R.id.language);
        // One drawable instance serves as the background of both buttons.
        if (setCustomColor) {
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(Color.parseColor(colorCode));
            gd.setCornerRadius(60);
            gd.setStroke(2, 0xFF000000);
            req.setBackgroundDrawable(gd);
            acc.setBackgroundDrawable(gd);
        }
        // "1,2" shows the photo-proof rows and hides the address rows; "1,2,3" shows both; every
        // single-document mode hides all extra rows.
        if (docType.equals("1,2")) {
            o6.setVisibility(View.GONE);
            docTableNew1.setVisibility(View.GONE);

        } else if (docType.equals("1,2,3")) {
            o6.setVisibility(View.VISIBLE);
            docTableNew1.setVisibility(View.VISIBLE);
        } else {
            docTableNew.setVisibility(View.GONE);
            docTableNew1.setVisibility(View.GONE);
            o5.setVisibility(View.GONE);
            o6.setVisibility(View.GONE);
        }
        // Face detector built with tracking off and all landmarks requested.
        detector = new FaceDetector
                .Builder(this)
                .setTrackingEnabled(false)
                .setLandmarkType(FaceDetector.ALL_LANDMARKS)
                .build();
        // Both paths depend on fileName, so they take the tracking id of the current session.
        photoPath = filePath + fileName + "xbiz_pic.jpg";
        docPath = filePath + fileName + "doc.jpg";
        // Builds the result intent from the stored session state, returns it with RESULT_OK and
        // finishes. It is visible only after the review screen has returned.
        acc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent();
                JSONObject field = new JSONObject();
                    // The path keys depend on docType: single modes report docPath, "1,2" adds
                    // separate age and photo keys, and "1,2,3" also adds an address key.
                    try {
                        field.put("videoPath", "/storage/emulated/0/vKyc/" + trackingId + ".mp4");

                        field.put("photoPath", "/storage/emulated/0/vKyc/" + trackingId + "xbiz_pic.jpg");

                        if (docType.equals("0") || docType.equals("1") || docType.equals("2") || docType.equals("3"))
                            field.put("docPath", "/storage/emulated/0/vKyc/" + trackingId + "doc.jpg");
                        else if (docType.equals("1,2")) {
                            field.put("docPathAge", "/storage/emulated/0/vKyc/" + trackingId + "doc-age.jpg");
                            field.put("docPathPhoto", "/storage/emulated/0/vKyc/" + trackingId + "doc-photo.jpg");
                        }else if (docType.equals("1,2,3")) {
                            field.put("docPathAge", "/storage/emulated/0/vKyc/" + trackingId + "doc-age.jpg");
                            field.put("docPathPhoto", "/storage/emulated/0/vKyc/" + trackingId + "doc-photo.jpg");
                            field.put("docPathAddress", "/storage/emulated/0/vKyc/" + trackingId + "doc-address.jpg");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                // In multi-document mode the OCR data is sent as a single JSON object with one key
                // for each proof. In single mode it is the raw ocrData string, which may be
                // null.
                JSONObject jsonForDocument=new JSONObject();
                // Multi-document OCR values are put as stored. A null field adds no key, because
                // JSONObject.put with a null value removes the key.
                if(docType.equals("1,2")) {
                    try {
                        jsonForDocument.put("ocrAge", ocrDataAge);
                        jsonForDocument.put("ocrPhoto",ocrDataPhoto);

                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                }
                if(docType.equals("1,2,3")) {
                    try {
                        jsonForDocument.put("ocrAge", ocrDataAge);
                        jsonForDocument.put("ocrPhoto",ocrDataPhoto);
                        jsonForDocument.put("ocrAddress",ocrDataAddress);

                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                }

                if(docType.equals("1,2") || docType.equals("1,2,3"))
                    i.putExtra("ocrData", jsonForDocument.toString());
                else i.putExtra("ocrData", ocrData);

                // Holds the answers from the last review result, minus any OCR keys that were
                // moved out of them.
                i.putExtra("mcq", mcq);

                // A missing face result is replaced by one with FaceRes "false" and a
                // FaceConfidence string, and liveRes keeps that value afterwards.
                if (liveRes != null)
                    i.putExtra("liveRes", liveRes);
                else {
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("FaceRes", "false");
                        obj.put("FaceConfidence", "0.00*");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    liveRes=obj.toString();
                    i.putExtra("liveRes", liveRes);
                }
                i.putExtra("trackingID", trackingId);
                i.putExtra("filePaths", field.toString());
                i.putExtra("questions", questionForVideo);
                i.putExtra("watermark", watermark);
                // The first four watermark lines go to Lat, Long, Emp-ID and Time in order. The
                // empty catch stops at the first missing line and keeps the keys already added, so
                // a three-line watermark yields no Time key.
                JSONObject waterMarkJson = new JSONObject();
                try {

                    waterMarkJson.put("Lat", watermark.split("\n")[0]);
                    waterMarkJson.put("Long", watermark.split("\n")[1]);
                    waterMarkJson.put("Emp-ID", watermark.split("\n")[2]);
                    waterMarkJson.put("Time", watermark.split("\n")[3]);
                } catch (Exception e) {
                }
                i.putExtra("watermarkJson", waterMarkJson.toString());
                // Hands RESULT_OK with all extras to the host and closes the session.
                MainActivityNew.this.setResult(RESULT_OK, i);

                finish();
            }
        });


    }

    /**
     * Creates the session folder and any missing parents; an existing folder is left as it is.
     */
    private void makevKycPath() {
        File file = new File("/storage/emulated/0/vKyc/");
        if (!file.exists())
            file.mkdirs();
    }

    /**
     * Saves the current document image off the main thread, then decides on the main thread which
     * dialog follows. It either saves a single or per-proof image, or joins a back side to the
     * saved address front.
     */
    class docProcess extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialog;

        public docProcess() {
            progressDialog = new ProgressDialog(MainActivityNew.this);
        }

        /**
         * The progress message is shown only when documents are being captured.
         */
        @Override
        protected void onPreExecute() {
            if (!docType.equals("0")) {
                progressDialog.setMessage(getString(R.string.dataExtraction));
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
            super.onPreExecute();
        }

        /**
         * Every branch writes a full-quality watermarked JPEG first and then starts compressImage,
         * which later overwrites the same file with its compressed copy.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // Back-side mode. The front address image saved earlier is loaded, and the new
                // image is joined to it only if the stored address OCR and the new OCR name
                // matching front and back types.
                if (secondImage) {
                    oldBmp = BitmapFactory.decodeFile(doc.getAbsolutePath().replace("doc.jpg", "doc-address.jpg"));

                    // Each pair (front type in ocrDataAddress, "BACK" type in jsonNew) runs the
                    // same steps: the front is drawn on the left and the back on the right, the
                    // result is watermarked, doc-address.jpg is overwritten and compressed, and
                    // the two OCR objects are merged.
                    if (ocrDataAddress.contains("AADHAAR CARD") && jsonNew.toString().contains("BACK AADHAAR CARD")) {
                        Bitmap bitmap = addWaterMark(overlay(oldBmp, bmpDoc), watermark);

                        FileOutputStream out = new FileOutputStream(doc.getAbsolutePath().replace("doc.jpg", "doc-address.jpg"));

                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.close();
                        compressImage(new File(doc.getAbsolutePath().replace("doc.jpg", "doc-address.jpg")), new File(doc.getAbsolutePath().replace("doc.jpg", "doc-address.jpg")));
                        // mergeJson keeps the front's non-empty values, fills its empty ones from
                        // the back, and lets the back replace any value that contains "BACK".
                        JSONObject pp = mergeJson(new JSONObject(ocrDataAddress), jsonNew);
                        ocrDataAddress = pp.toString();
                    } else if (ocrDataAddress.contains("PASSPORT") && jsonNew.toString().contains("BACK PASSPORT")) {
                        Bitmap bitmap = addWaterMark(overlay(oldBmp, bmpDoc), watermark);
                        FileOutputStream out = new FileOutputStream(doc.getAbsolutePath().replace("doc.jpg", "doc-address.jpg"));

                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.close();
                        compressImage(new File(doc.getAbsolutePath().replace("doc.jpg", "doc-address.jpg")), new File(doc.getAbsolutePath().replace("doc.jpg", "doc-address.jpg")));

                        JSONObject pp = mergeJson(new JSONObject(ocrDataAddress), jsonNew);

                        ocrDataAddress = pp.toString();

                    } else if (ocrDataAddress.contains("VOTER ID") && jsonNew.toString().contains("BACK VOTER ID")) {
                        Bitmap bitmap = addWaterMark(overlay(oldBmp, bmpDoc), watermark);
                        FileOutputStream out = new FileOutputStream(doc.getAbsolutePath().replace("doc.jpg", "doc-address.jpg"));

                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.close();
                        compressImage(new File(doc.getAbsolutePath().replace("doc.jpg", "doc-address.jpg")), new File(doc.getAbsolutePath().replace("doc.jpg", "doc-address.jpg")));

                        JSONObject pp = mergeJson(new JSONObject(ocrDataAddress), jsonNew);

                        ocrDataAddress = pp.toString();
                    }
                } else {
                    // Single document: both OCR objects are reset and ocrData becomes "{}" before
                    // the image is written to doc.
                    if (onImage == 0) {
                        json = new JSONObject();
                        jsonNew = new JSONObject();
                        ocrData = json.toString();


                        FileOutputStream out = new FileOutputStream(doc);
                        // bmpDoc itself is replaced by the watermarked copy, so later readers in
                        // the same run see the marked image.
                        bmpDoc = addWaterMark(bmpDoc, watermark);
                        bmpDoc.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.close();

                        compressImage(doc, doc);

                    } else if (onImage == 1) {
                        // Age proof: its OCR field is reset to "{}" and the image is saved as
                        // doc-age.jpg.
                        json = new JSONObject();
                        ocrDataAge = json.toString();

                        FileOutputStream out = new FileOutputStream(doc.getAbsolutePath().replace("doc.jpg", "doc-age.jpg"));

                        bmpDoc = addWaterMark(bmpDoc, watermark);
                        bmpDoc.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.close();
                        compressImage(new File(doc.getAbsolutePath().replace("doc.jpg", "doc-age.jpg")), new File(doc.getAbsolutePath().replace("doc.jpg", "doc-age.jpg")));

                    } else if (onImage == 2) {

                        // Photo proof: its OCR field is reset to "{}" and the image is saved as
                        // doc-photo.jpg.
                        json = new JSONObject();
                        ocrDataPhoto = json.toString();

                        FileOutputStream out = new FileOutputStream(doc.getAbsolutePath().replace("doc.jpg", "doc-photo.jpg"));

                        bmpDoc = addWaterMark(bmpDoc, watermark);
                        bmpDoc.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.close();
                        compressImage(new File(doc.getAbsolutePath().replace("doc.jpg", "doc-photo.jpg")), new File(doc.getAbsolutePath().replace("doc.jpg", "doc-photo.jpg")));

                    } else if (onImage == 3) {
                        // Address proof: its OCR field is reset to "{}" and the image is saved as
                        // doc-address.jpg, which the back-side branch reads later.
                        json = new JSONObject();
                        ocrDataAddress = json.toString();

                        FileOutputStream out = new FileOutputStream(doc.getAbsolutePath().replace("doc.jpg", "doc-address.jpg"));
                        // Both the watermark and the compression are skipped when the address OCR
                        // names one of the two-sided types.
                        if (!ocrDataAddress.contains("AADHAAR CARD") && !ocrDataAddress.contains("VOTER ID") && !ocrDataAddress.contains("PASSPORT"))
                            bmpDoc = addWaterMark(bmpDoc, watermark);
                        bmpDoc.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.close();
                        if (!ocrDataAddress.contains("AADHAAR CARD") && !ocrDataAddress.contains("VOTER ID") && !ocrDataAddress.contains("PASSPORT"))
                            compressImage(new File(doc.getAbsolutePath().replace("doc.jpg", "doc-address.jpg")), new File(doc.getAbsolutePath().replace("doc.jpg", "doc-address.jpg")));

                    }
                }
            } catch (Exception e) {
                // Any failure, including a missing file or OCR field, is printed and swallowed;
                // onPostExecute still runs afterwards.
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Closes the progress dialog and picks the next dialog from secondImage, docType, onImage
         * and the DocumentType in json. Any exception is printed, and no dialog follows in that
         * case.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                // A matching back side finishes the address proof at document step 3 and clears
                // secondImage.
                if (secondImage) {
                    if (ocrDataAddress.contains("AADHAAR CARD") && jsonNew.toString().contains("BACK AADHAAR CARD")) {

                        showProgressDialogDocument(3,3);
                        secondImage = false;
                    } else if (ocrDataAddress.contains("PASSPORT") && jsonNew.toString().contains("BACK PASSPORT")) {

                        showProgressDialogDocument(3,3);
                        secondImage = false;
                    } else if (ocrDataAddress.contains("VOTER ID") && jsonNew.toString().contains("BACK VOTER ID")) {

                        showProgressDialogDocument(3,3);
                        secondImage = false;
                    } else {

                        // A mismatched back side shows an error titled with the front's
                        // DocumentType and uses code 4, which keeps secondImage true so the next
                        // image is treated as the back side again.
                        showCustomDialog(getString(R.string.backNotFound,new JSONObject(ocrDataAddress).getString("DocumentType")), getString(R.string.incorrectReverseSide), 4);

                    }
                } else {
                    // Each mode checks DocumentType against a list of accepted types. A match
                    // records it in dT1, dT2 or dT3 and moves on; a miss shows an error dialog
                    // whose code sends the user back to the same step. A json without DocumentType
                    // shows no dialog at all.
                    if (!docType.equals("0")) {
                        if (docType.equals("1")) {
                            if (json.has("DocumentType")) {
                                // docType "1" accepts back sides as well as fronts; an accepted
                                // document goes straight to final progress step 4, and a rejected
                                // one uses code 2.
                                if (json.getString("DocumentType").equals("PAN") || json.getString("DocumentType").equals("AADHAAR CARD") || json.getString("DocumentType").equals("BACK AADHAAR CARD") || json.getString("DocumentType").equals("PASSPORT") || json.getString("DocumentType").equals("BACK PASSPORT") || json.getString("DocumentType").equals("VOTER ID") || json.getString("DocumentType").equals("BACK VOTER ID") || json.getString("DocumentType").equals("DRIVING LICENCE")) {
                                    detect(bmpDoc, 2);

                                    dT1 = json.getString("DocumentType");
                                    showProgressDialog(4);

                                } else
                                    showCustomDialog(getString(R.string.error), getString(R.string.documentAgeProofNotFound), 2);
                            }
                        }
                        // docType "2" accepts only front types; an accepted document goes to final
                        // step 4, and a rejected one uses code 2.
                        if (docType.equals("2")) {
                            if (json.has("DocumentType")) {
                                if (json.getString("DocumentType").equals("PAN") || json.getString("DocumentType").equals("AADHAAR CARD") || json.getString("DocumentType").equals("PASSPORT") || json.getString("DocumentType").equals("VOTER ID") || json.getString("DocumentType").equals("DRIVING LICENCE")) {

                                    detect(bmpDoc, 2);

                                    dT1 = json.getString("DocumentType");
                                    showProgressDialog(4);

                                } else
                                    showCustomDialog(getString(R.string.error), getString(R.string.documentAgePhotoProofNotFound), 2);
                            }
                        }
                        if (docType.equals("3")) {
                            if (json.has("DocumentType")) {
                                if (json.getString("DocumentType").equals("PAN") || json.getString("DocumentType").equals("AADHAAR CARD") || json.getString("DocumentType").equals("PASSPORT") || json.getString("DocumentType").equals("VOTER ID") || json.getString("DocumentType").equals("DRIVING LICENCE")) {

                                    detect(bmpDoc, 2);

                                    dT1 = json.getString("DocumentType");
                                    showProgressDialog(4);

                                } else
                                    showCustomDialog(getString(R.string.error), getString(R.string.documentAgePhotoProofNotFound), 2);
                            }
                        }
                        // Age proof of "1,2": acceptance moves to document step 1, and rejection
                        // uses code 6, which reopens step 0 so the age proof is taken again.
                        if (docType.equals("1,2")) {
                            if (onImage == 1) {
                                if (json.has("DocumentType")) {
                                    if (json.getString("DocumentType").equals("PAN") || json.getString("DocumentType").equals("AADHAAR CARD") || json.getString("DocumentType").equals("PASSPORT") || json.getString("DocumentType").equals("VOTER ID") || json.getString("DocumentType").equals("DRIVING LICENCE")) {

                                        detect(bmpDoc, 2);

                                        dT1 = json.getString("DocumentType");
                                        showProgressDialogDocument(1,2);

                                    } else
                                        showCustomDialog(getString(R.string.error), getString(R.string.documentAgeProofNotFound), 6);
                                }
                            }
                            // Photo proof of "1,2": acceptance reaches document step 2, after
                            // which proceed opens final step 4; rejection uses code 7, which
                            // reopens step 1.
                            if (onImage == 2) {
                                if (json.has("DocumentType")) {
                                    if (json.getString("DocumentType").equals("PAN") || json.getString("DocumentType").equals("AADHAAR CARD") || json.getString("DocumentType").equals("PASSPORT") || json.getString("DocumentType").equals("VOTER ID") || json.getString("DocumentType").equals("DRIVING LICENCE")) {

                                        dT2 = json.getString("DocumentType");
                                        showProgressDialogDocument(2,2);

                                    } else
                                        showCustomDialog(getString(R.string.error), getString(R.string.documentPhotoProofNotFound), 7);
                                }
                            }
                        }
                        // "1,2,3" follows the same pattern with codes 8 and 9 for the age and
                        // photo proofs, so a rejection reopens step 0 or step 1.
                        if (docType.equals("1,2,3")) {
                            if (onImage == 1) {
                                if (json.has("DocumentType")) {
                                    if (json.getString("DocumentType").equals("PAN") || json.getString("DocumentType").equals("AADHAAR CARD") || json.getString("DocumentType").equals("PASSPORT") || json.getString("DocumentType").equals("VOTER ID") || json.getString("DocumentType").equals("DRIVING LICENCE")) {

                                        detect(bmpDoc, 2);

                                        dT1 = json.getString("DocumentType");
                                        showProgressDialogDocument(1,3);

                                    } else
                                        showCustomDialog(getString(R.string.error), getString(R.string.documentAgeProofNotFound), 8);
                                }
                            }
                            if (onImage == 2) {
                                if (json.has("DocumentType")) {
                                    if (json.getString("DocumentType").equals("PAN") || json.getString("DocumentType").equals("AADHAAR CARD") || json.getString("DocumentType").equals("PASSPORT") || json.getString("DocumentType").equals("VOTER ID") || json.getString("DocumentType").equals("DRIVING LICENCE")) {

                                        dT2 = json.getString("DocumentType");
                                        showProgressDialogDocument(2,3);

                                    } else
                                        showCustomDialog(getString(R.string.error), getString(R.string.documentPhotoProofNotFound), 9);
                                }
                            }
                            // Address proof: a driving licence is accepted at once. Types with a
                            // reverse side get an alert with code 4, which sets secondImage so the
                            // next image is joined to this one. Any other type uses code 10, which
                            // reopens step 2.
                            if (onImage == 3) {
                                if (json.has("DocumentType")) {
                                    if (!json.getString("DocumentType").equals("AADHAAR CARD") && !json.getString("DocumentType").equals("PASSPORT") && !json.getString("DocumentType").equals("VOTER ID") && !json.getString("DocumentType").equals("DRIVING LICENCE"))
                                        showCustomDialog(getString(R.string.error), getString(R.string.documentAddressProofNotFound), 10);

                                    else {
                                        if (json.getString("DocumentType").equals("DRIVING LICENCE")) {
                                            dT3 = json.getString("DocumentType");
                                            showProgressDialogDocument(3,3);
                                        } else if (json.getString("DocumentType").equals("AADHAAR CARD") || json.getString("DocumentType").equals("PASSPORT") || json.getString("DocumentType").equals("VOTER ID")) {
                                            dT3 = json.getString("DocumentType");
                                            showCustomDialog(getString(R.string.alert), getString(R.string.reverseSideOf,json.getString("DocumentType")), 4);

                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        detect(bmpDoc, 2);
                    }
                }
                // Reloads the single-document file, whichever proof this run saved; if the file
                // does not exist, decodeFile yields null.
                bmpDoc = BitmapFactory.decodeFile(docPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void detect(Bitmap bmp, int mode) {
        ByteArrayOutputStream outstr = new ByteArrayOutputStream();
        Bitmap bitmap = bmp;

        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outstr);
        ByteArrayInputStream inputStream = new ByteArrayInputStream(outstr.toByteArray());


    }

    /**
     * Routes results by request code: 2002 and 2003 relay the channel flow, and 1, 2 and 3 advance
     * the local capture steps. The 2002 and 2003 branches read data's extras and so need a
     * non-null data intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the welcome screen succeeds, its token, location, application number, date of birth
        // and watermark are forwarded to MainActivityChannel2 under request code 2003.
        if (requestCode == 2002) {
            Bundle bundle = data.getExtras();
            Intent Returndata = new Intent();
            if (resultCode == RESULT_OK) {
                Intent i = new Intent(this, MainActivityChannel2.class);
                String tokeData = bundle.getString("tokenData");
                String latLng = bundle.getString("latLng");

                String appNo = bundle.getString("appNo");
                String dob = bundle.getString("dob");
                String water_mark = bundle.getString("water_mark");
                i.putExtra("appNo", appNo);
                i.putExtra("water_mark", water_mark);
                i.putExtra("dob", dob);
                i.putExtra("latLng", latLng);
                i.putExtra("tokenData", tokeData);

                startActivityForResult(i, 2003);
            }
            else {
                // A failed welcome screen passes its STATUS through to the host with result code
                // 9.
                String result = (String) bundle.get("STATUS");
                Returndata.putExtra("STATUS", result);
                MainActivityNew.this.setResult(9, Returndata);
                finish();
            }
        } else if (requestCode == 2003) {
            // The channel activity's STATUS is always forwarded. RESULT_OK is returned as it is,
            // and every other code becomes 9.
            Bundle bundle = data.getExtras();
            String result = (String) bundle.get("STATUS");
            Intent Returndata = new Intent();
            Returndata.putExtra("STATUS", result);
            if (resultCode == RESULT_OK) {
                MainActivityNew.this.setResult(RESULT_OK, Returndata);
            } else if (resultCode == 9) {
                MainActivityNew.this.setResult(9, Returndata);

            } else {
                MainActivityNew.this.setResult(9, Returndata);

            }
            finish();
        } else {

            // Liveness passed: the first progress dialog opens so the user can continue to video
            // recording.
            if (requestCode == 1 && resultCode == RESULT_OK) {
                showProgressDialog(1);
                detect(bmpPhoto, 1);
                secondImage = false;
            }
            else if (requestCode == 2 && resultCode == RESULT_OK) {
                {
                    // The recorder returns the raw video path under videoPathSrc.
                    Bundle bundlesu = data.getExtras();

                    secondImage = false;
                    String videoSource = (String) bundlesu.get("videoPathSrc");
                    // Compression runs in the background while the document step dialog opens at
                    // once; videoPath fills in later and gates the review at step 4.
                    new VideoSave().execute(videoSource);
                    showProgressDialog(2);
                }

            } else if (requestCode == 3 && resultCode == RESULT_OK) {

                // Review passed: the accept button appears, and the answers, OCR text and file
                // paths are shown in the result view.
                acc.setVisibility(View.VISIBLE);
                Bundle bundle = data.getExtras();
                jsonOptions = (String) bundle.get("optionValues");
                mcq=jsonOptions;
                secondImage = false;
                try {

                    // Stock questions: the answers are looked up under fixed English question
                    // keys, and the labels come from translated strings. A missing key throws
                    // JSONException, which skips the rest of this block, while the path labels
                    // below are still filled.
                    if (questionForMCQ.equals("")) {
                        JSONObject options = new JSONObject(jsonOptions);
                        if(requireMultipleImages){
                            oq1.setText(getString(R.string.mcq1));
                            oq2.setText(getString(R.string.mcq2));
                            oq3.setText(getString(R.string.mcq3));
                            oq4.setText(getString(R.string.mcq4));
                        }else{
                            oq1.setText(getString(R.string.mcq1));
                            oq2.setText(getString(R.string.mcq2));
                            oq3.setText(getString(R.string.mcq3));
                            oq4.setText(getString(R.string.mcq4));

                        }
                        // "1,2" shows the photo-proof answer as returned, while "1,2,3" maps "Yes"
                        // to the translated yes and anything else to no.
                        if (docType.equals("1,2")) {
                            oq5.setText(getString(R.string.mcq5));

                            oq5a5.setText(options.getString("Is the xbiz_document clear and valid photograph identity proof?"));

                        } else if (docType.equals("1,2,3")) {
                            oq5.setText(getString(R.string.mcq5));
                            if (options.getString("Is the xbiz_document clear and valid photograph identity proof?").equals("Yes")) {
                                oq5a5.setText(getString(R.string.yes));
                            } else oq5a5.setText(getString(R.string.no));

                            oq6.setText(getString(R.string.mcq6));

                            if (options.getString("Is the xbiz_document clear and valid address proof?").equals("Yes")) {
                                oq6a6.setText(getString(R.string.yes));
                            } else oq6a6.setText(getString(R.string.no));
                        }
                        // Each answer equal to "Yes" shows the translated yes; any other value
                        // shows no.
                        if (options.getString("Is there a recognisable, living person in a well lit environment?").equals("Yes"))
                            oq1a1.setText(getString(R.string.yes));
                        else oq1a1.setText(getString(R.string.no));

                        if (options.getString("Does the photograph identified match the guidelines?").equals("Yes"))
                            oq2a2.setText(getString(R.string.yes));
                        else oq2a2.setText(getString(R.string.no));

                        if (options.getString("Does the person in the video match the person in the uploaded xbiz_document?").equals("Yes"))
                            oq3a3.setText(getString(R.string.yes));
                        else oq3a3.setText(getString(R.string.no));

                        if (options.getString("Is it a valid KYC xbiz_document?").equals("Yes"))
                            oq4a4.setText(getString(R.string.yes));
                        else oq4a4.setText(getString(R.string.no));
                        // Multi-document types: OCR data from the review, if present, replaces the
                        // stored value, gets a DocProof label and is removed from options. The
                        // stored value is used otherwise. mcq then holds only the answers.
                        if (!docType.equals("0") && !docType.equals("1") && !docType.equals("2") && !docType.equals("3")) {
                            // cc only buffers OCR text taken from options; its starting value is
                            // overwritten before use.
                            String cc=ocrDataAddress;
                            if (docType.equals("1,2")) {
                                if (options.has("ocrDataAge")) {
                                    cc = options.getString("ocrDataAge");
                                    JSONObject pp = new JSONObject(cc);
                                    pp.put("DocProof","Age Proof");
                                    // OCR blocks are separated by a blank line, and the first
                                    // block is set without a leading separator.
                                    if (res.getText().equals(""))
                                        res.setText(pp.toString());
                                    else
                                        res.append("\n\n" + pp.toString());

                                    ocrDataAge = pp.toString();

                                    options.remove("ocrDataAge");

                                } else {
                                    // Parsing the stored text needs valid JSON; a null field makes
                                    // the JSONObject constructor throw, which ends the block
                                    // through the catch.
                                    JSONObject pp = new JSONObject(ocrDataAge);
                                    pp.put("DocProof","Age Proof");

                                    ocrDataAge = pp.toString();
                                    if (res.getText().equals(""))
                                        res.setText(ocrDataAge);
                                    else
                                        res.append("\n\n" + ocrDataAge);
                                }

                                if (options.has("ocrDataPic")) {
                                    cc = options.getString("ocrDataPic");
                                    JSONObject pp = new JSONObject(cc);
                                    pp.put("DocProof","Photo Proof");

                                    if (res.getText().equals(""))
                                        res.setText(pp.toString());
                                    else
                                        res.append("\n\n" + pp.toString());

                                    ocrDataPhoto = pp.toString();

                                    options.remove("ocrDataPic");

                                } else {
                                    JSONObject pp = new JSONObject(ocrDataPhoto);
                                    pp.put("DocProof","Photo Proof");

                                    ocrDataPhoto = pp.toString();

                                    if (res.getText().equals(""))
                                        res.setText(ocrDataPhoto);
                                    else
                                        res.append("\n\n" + ocrDataPhoto);
                                }
                                // Once its OCR keys are removed, options holds only the answers
                                // and becomes the mcq returned to the host.
                                mcq=options.toString();
                            } else if (docType.equals("1,2,3")) {
                                if (options.has("ocrDataAge")) {
                                    cc = options.getString("ocrDataAge");
                                    JSONObject pp = new JSONObject(cc);
                                    pp.put("DocProof","Age Proof");

                                    if (res.getText().equals(""))
                                        res.setText(pp.toString());
                                    else
                                        res.append("\n\n" + pp.toString());

                                    ocrDataAge = pp.toString();

                                    options.remove("ocrDataAge");

                                } else {
                                    JSONObject pp = new JSONObject(ocrDataAge);
                                    pp.put("DocProof","Age Proof");

                                    ocrDataAge = pp.toString();
                                    if (res.getText().equals(""))
                                        res.setText(ocrDataAge);
                                    else
                                        res.append("\n\n" + ocrDataAge);
                                }

                                if (options.has("ocrDataPic")) {
                                    cc = options.getString("ocrDataPic");
                                    JSONObject pp = new JSONObject(cc);
                                    pp.put("DocProof","Photo Proof");

                                    if (res.getText().equals(""))
                                        res.setText(pp.toString());
                                    else
                                        res.append("\n\n" + pp.toString());

                                    ocrDataPhoto = pp.toString();

                                    options.remove("ocrDataPic");

                                } else {
                                    JSONObject pp = new JSONObject(ocrDataPhoto);
                                    pp.put("DocProof","Photo Proof");

                                    ocrDataPhoto = pp.toString();
                                    if (res.getText().equals(""))
                                        res.setText(ocrDataPhoto);
                                    else
                                        res.append("\n\n" + ocrDataPhoto);
                                }
                                if (options.has("ocrDataAdd")) {
                                    cc = options.getString("ocrDataAdd");
                                    JSONObject pp = new JSONObject(cc);
                                    pp.put("DocProof","Address Proof");

                                    if (res.getText().equals(""))
                                        res.setText(pp.toString());
                                    else
                                        res.append("\n\n" + pp.toString());

                                    ocrDataAddress = pp.toString();

                                    options.remove("ocrDataAdd");
                                } else {
                                    JSONObject pp = new JSONObject(ocrDataAddress);
                                    pp.put("DocProof","Address Proof");

                                    ocrDataAddress = pp.toString();

                                    if (res.getText().equals(""))
                                        res.setText(ocrDataAddress);
                                    else
                                        res.append("\n\n" + ocrDataAddress);
                                }

                                mcq=options.toString();
                            }
                        } else {
                            // Single-document modes use one ocrData key; mcq changes only when
                            // that key was present and has been removed.
                            if (options.has("ocrData")) {
                                if (res.getText().equals(""))
                                    res.setText(options.getString("ocrData"));
                                else
                                    res.append("\n\n" + options.getString("ocrData"));

                                ocrData = options.getString("ocrData");

                                options.remove("ocrData");
                                mcq=options.toString();
                            } else {


                                if (res.getText().equals(""))
                                    res.setText(ocrData);
                                else
                                    res.append("\n\n" + ocrData);
                            }
                        }

                    } else {
                        // Custom questions: each line is both a label and the key its answer is
                        // stored under in options, so the review result must use the same text as
                        // keys.
                        JSONObject options = new JSONObject(jsonOptions);
                        if(requireMultipleImages){
                            oq1.setText(questionForMCQ.split("\n")[0]);
                            oq2.setText(questionForMCQ.split("\n")[1]);
                            oq3.setText(questionForMCQ.split("\n")[2]);
                            oq4.setText(questionForMCQ.split("\n")[3]);

                        }else{
                            oq1.setText(questionForMCQ.split("\n")[0]);
                            oq2.setText(questionForMCQ.split("\n")[1]);
                            oq3.setText(questionForMCQ.split("\n")[2]);
                            oq4.setText(questionForMCQ.split("\n")[3]);

                        }
                        // Answers are shown as returned, without the yes/no translation that the
                        // stock branch applies.
                        oq1a1.setText(options.getString(questionForMCQ.split("\n")[0]));
                        oq2a2.setText(options.getString(questionForMCQ.split("\n")[1]));



                        oq3a3.setText(options.getString(questionForMCQ.split("\n")[2]));

                        oq4a4.setText(options.getString(questionForMCQ.split("\n")[3]));

                        if (docType.equals("1,2")) {
                            oq5.setText(questionForMCQ.split("\n")[4]);

                            oq5a5.setText(options.getString(questionForMCQ.split("\n")[4]));

                        } else if (docType.equals("1,2,3")) {
                            oq5.setText(questionForMCQ.split("\n")[4]);


                            oq5a5.setText(options.getString(questionForMCQ.split("\n")[4]));

                            oq6.setText(questionForMCQ.split("\n")[5]);

                            oq6a6.setText(options.getString(questionForMCQ.split("\n")[5]));
                        }



                        // In custom mode, OCR text is shown as returned, with no DocProof label.
                        // Only docType "0" takes the single ocrData key, so modes "1" to "3" show
                        // no OCR text here.
                        if (docType.equals("0")) {
                            if (options.has("ocrData")) {
                                if (res.getText().equals(""))
                                    res.setText(options.getString("ocrData"));
                                else
                                    res.append("\n\n" + options.getString("ocrData"));

                                ocrData = options.getString("ocrData");
                                options.remove("ocrData");
                                mcq=options.toString();
                            }




                            else {


                                if (res.getText().equals(""))
                                    res.setText(ocrData);
                                else
                                    res.append("\n\n" + ocrData);
                            }
                        } else if (docType.equals("1,2")) {
                            if (options.has("ocrDataAge")) {
                                if (res.getText().equals(""))
                                    res.setText(options.getString("ocrDataAge"));
                                else
                                    res.append("\n\n" + options.getString("ocrDataAge"));

                                ocrDataAge = options.getString("ocrDataAge");
                                options.remove("ocrDataAge");

                            }


                            else {


                                if (res.getText().equals(""))
                                    res.setText(ocrDataAge);
                                else
                                    res.append("\n\n" + ocrDataAge);
                            }

                            if (options.has("ocrDataPic")) {
                                if (res.getText().equals(""))
                                    res.setText(options.getString("ocrDataPic"));
                                else
                                    res.append("\n\n" + options.getString("ocrDataPic"));

                                ocrDataPhoto = options.getString("ocrDataPic");
                                options.remove("ocrDataPic");
                            } else {


                                if (res.getText().equals(""))
                                    res.setText(ocrDataPhoto);
                                else
                                    res.append("\n\n" + ocrDataPhoto);
                            }
                            mcq=options.toString();
                        } else if (docType.equals("1,2,3")) {
                            if (options.has("ocrDataAge")) {
                                if (res.getText().equals(""))
                                    res.setText(options.getString("ocrDataAge"));
                                else
                                    res.append("\n\n" + options.getString("ocrDataAge"));

                                ocrDataAge = options.getString("ocrDataAge");
                                options.remove("ocrDataAge");
                            } else {


                                if (res.getText().equals(""))
                                    res.setText(ocrDataAge);
                                else
                                    res.append("\n\n" + ocrDataAge);
                            }

                            if (options.has("ocrDataPic")) {
                                if (res.getText().equals(""))
                                    res.setText(options.getString("ocrDataPic"));
                                else
                                    res.append("\n\n" + options.getString("ocrDataPic"));

                                ocrDataPhoto = options.getString("ocrDataPic");
                                options.remove("ocrDataPic");
                            } else {


                                if (res.getText().equals(""))
                                    res.setText(ocrDataPhoto);
                                else
                                    res.append("\n\n" + ocrDataPhoto);
                            }
                            if (options.has("ocrDataAdd")) {
                                if (res.getText().equals(""))
                                    res.setText(options.getString("ocrDataAdd"));
                                else
                                    res.append("\n\n" + options.getString("ocrDataAdd"));

                                ocrDataAddress = options.getString("ocrDataAdd");
                                options.remove("ocrDataAdd");
                            } else {


                                if (res.getText().equals(""))
                                    res.setText(ocrDataAddress);
                                else
                                    res.append("\n\n" + ocrDataAddress);
                            }
                            mcq=options.toString();
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Path labels are set for every mode; the extra rows for photo and address proofs
                // stay hidden where init hid them.
                vPathName.setText(getString(R.string.videoPath));
                pPathName.setText(getString(R.string.photoPath));
                dPathNameNew.setText(getString(R.string.photoProofPath));
                dPathNameNew1.setText(getString(R.string.addressProofPath));
                if (docType.equals("0"))
                    dPathName.setText(getString(R.string.documentPath));
                else dPathName.setText(getString(R.string.ageProofPath));
                vPathValue.setText(videoPath);
                pPathValue.setText(photoPath);
                // Single modes show docPath itself; multi modes show the derived age path here and
                // the photo and address paths in the extra rows.
                if (docType.equals("0") || docType.equals("1") || docType.equals("2") || docType.equals("3"))
                    dPathValue.setText(docPath);
                else {
                    dPathValue.setText(docPath.replace("doc.jpg", "doc-age.jpg"));
                }
                if (docType.equals("1,2"))
                    dPathValueNew.setText(docPath.replace("doc.jpg", "doc-photo.jpg"));
                if (docType.equals("1,2,3")) {
                    dPathValueNew.setText(docPath.replace("doc.jpg", "doc-photo.jpg"));

                    dPathValueNew1.setText(docPath.replace("doc.jpg", "doc-address.jpg"));
                }

                resView.setVisibility(View.VISIBLE);
                // If the result text contains no face-matching line, a no-face notice is appended,
                // or set when the text is empty.
                if (!res.getText().toString().contains(getString(R.string.faceMatching))) {
                    if (res.getText().toString().equals(""))
                        res.setText(getString(R.string.noFaceFound));
                    else res.append("\n\n" + getString(R.string.noFaceFound));
                }
                Toast.makeText(MainActivityNew.this, getString(R.string.reviewDone), Toast.LENGTH_SHORT).show();



            } else {

                // A cancelled or failed step shows a failure toast and leaves the flow where it
                // was.
                Toast.makeText(MainActivityNew.this, getString(R.string.failed), Toast.LENGTH_SHORT).show();
                secondImage = false;
            }
        }
    }

    /**
     * Free space on the data partition is available blocks times block size, formatted by
     * formatSize.
     */
    public static String getAvailableInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        return formatSize(availableBlocks * blockSize);
    }

    /**
     * Divides by 1024 at most twice, so the largest unit is MB, and adds thousands commas.
     * 5,368,709,120 bytes give 5,242,880 KB and then "5,120MB"; values under 1024 have no suffix.
     */
    public static String formatSize(long size) {
        String suffix = null;

        if (size >= 1024) {
            suffix = "KB";
            size /= 1024;
            if (size >= 1024) {
                suffix = "MB";
                size /= 1024;
            }
        }

        StringBuilder resultBuffer = new StringBuilder(Long.toString(size));

        // Commas go in from the right every three digits: "1234567" gets one at offset 4 and then
        // at offset 1, giving "1,234,567".
        int commaOffset = resultBuffer.length() - 3;
        while (commaOffset > 0) {
            resultBuffer.insert(commaOffset, ',');
            commaOffset -= 3;
        }

        if (suffix != null) resultBuffer.append(suffix);
        return resultBuffer.toString();
    }
    /**
     * Merges the keys of obj1 and then obj2 into a new object, so obj1's values win unless they
     * are empty or contain "BACK". E.g. {DocumentType:"AADHAAR CARD", Name:""} and
     * {DocumentType:"BACK AADHAAR CARD", Name:"X", Address:"Y"} give the front DocumentType, Name
     * "X" and Address "Y".
     */
    public static JSONObject mergeJson(JSONObject obj1, JSONObject obj2) {
        JSONObject merged = new JSONObject();
        try {
            for (JSONObject obj : new JSONObject[] { obj1, obj2 }) {
                Iterator it = obj.keys();
                while (it.hasNext()) {
                    String key = (String)it.next();
                    // A key repeats only when it appears in both objects, since the keys within
                    // one object are unique.
                    if (merged.has(key)) {
                        if (merged.get(key).equals("Null") || merged.get(key).equals("null") || merged.get(key).equals("")) {
                            merged.put(key, obj.get(key));
                            continue;
                        }
                        if (merged.getString(key).contains("BACK"))
                            merged.put(key, obj.get(key));
                    }
                    else if (!merged.has(key))
                        merged.put(key, obj.get(key));

                }
            }
        } catch(Exception e){
            e.printStackTrace();
        }
        return merged;
    }
    /**
     * Draws two bitmaps side by side on a new ARGB_8888 canvas whose width is the sum of both
     * widths and whose height is the taller of the two.
     */
    public static Bitmap overlay(Bitmap bmp1, Bitmap bmp2) {
        Bitmap bmOverlay=null;
        if(bmp1.getHeight()>bmp2.getHeight())
            bmOverlay = Bitmap.createBitmap(bmp1.getWidth() + bmp2.getWidth(), bmp1.getHeight(), Bitmap.Config.ARGB_8888);
        else bmOverlay = Bitmap.createBitmap(bmp1.getWidth() + bmp2.getWidth(), bmp2.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(bmp1, 0, 0, null);

        // The second bitmap starts 20 px to the right of the first one's right edge, leaving a 20
        // px gap between them.
        canvas.drawBitmap(bmp2, bmp1.getWidth() + 20, 0, null);
        return bmOverlay;
    }
    /**
     * Shows a message dialog with a title and body; i is an action code that its OK button runs
     * after closing.
     */
    private void showCustomDialog( String titlee, String messagee ,int i) {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(MainActivityNew.this).inflate(R.layout.video_permission_request_alert, viewGroup, false);
        final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivityNew.this);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        Button buttonProceed = dialogView.findViewById(R.id.buttonOk);
        TextView title = dialogView.findViewById(R.id.header);
        TextView message = dialogView.findViewById(R.id.msg);
        title.setText(titlee);
        message.setText(messagee);
        buttonProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // Codes 1 to 3 open main progress steps 2, 3 and 1. Codes 4 and 5 set and clear
                // secondImage. Codes 6 to 10 reopen a document step, (0,2), (1,2), (0,3), (1,3) or
                // (2,3), so a rejected proof can be taken again.
                if( i== 1)
                    showProgressDialog(2);
                if( i== 2)
                    showProgressDialog(3);
                if( i== 3)
                    showProgressDialog(1);
                if( i== 4) {
                    secondImage = true;
                }
                if( i== 5) {
                    secondImage = false;
                }
                if( i== 6) {
                    showProgressDialogDocument(0,2);
                }
                if( i== 7) {
                    showProgressDialogDocument(1,2);
                }
                if( i== 8) {
                    showProgressDialogDocument(0,3);
                }
                if( i== 9) {
                    showProgressDialogDocument(1,3);
                }
                if( i== 10) {
                    showProgressDialogDocument(2,3);
                }

            }
        });    }

    /**
     * Compresses image with the Compressor library on an io thread and copies the result over
     * pathToSave on the main thread. The call returns at once, so the file briefly holds the
     * uncompressed JPEG; errors are only printed.
     */
    public void compressImage(final File image, final File pathToSave) {
        compressedImage = null;
        new Compressor(this)
                .compressToFileAsFlowable(image)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) {
                        // The compressed copy is written elsewhere by the library, and this copy
                        // is what replaces the original file.
                        compressedImage = file;
                        copyFile(compressedImage, pathToSave);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Copies src to dst in 1024-byte chunks. A missing src does nothing, and any I/O failure is
     * printed and swallowed.
     */
    private void copyFile(File src, File dst) {
        try {

            if (src.exists()){
                @SuppressWarnings("resource")
                InputStream in = new FileInputStream(src);
                OutputStream out = new FileOutputStream(dst);
                byte[] buf = new byte[1024];
                int len;
                while((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
                in.close();
                out.close();


            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
     /**
      * Compresses the recorded video off the main thread and stores the resulting path in
      * videoPath, which step 4 checks before opening the review.
      */
     class VideoSave extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {
            try {
                try {
                    // The 1.5 s pause runs on the background thread, so it delays videoPath, and
                    // with it the step-4 review, without blocking the UI.
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // On success the compressed file is kept and the raw recording is deleted.
                videoPath = SiliCompressor.with(MainActivityNew.this).compressVideo(strings[0], filePath, fileName);
                new File(strings[0]).delete();
            } catch (Exception e) {
                e.printStackTrace();
                // If compression throws, the raw video is copied to filePath plus fileName plus
                // ".mp4", the same name the accept button reports, and videoPath is set only if
                // that copy exists.
                File raw = new File(filePath + fileName + ".mp4");
                copyFile(new File(strings[0]), raw);
                if (raw.exists())
                    videoPath = raw.getAbsolutePath();
                return e.toString();
            }
            return null;
        }

        /**
         * s is null after a successful compression and holds the exception text otherwise.
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // If compression threw, the uncompressed video is kept at the same path and the
            // failure toast is shown instead.
            if (s != null)
                Toast.makeText(MainActivityNew.this, getString(R.string.failed), Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(MainActivityNew.this, getString(R.string.compressionSuccessful), Toast.LENGTH_SHORT).show();
        }
    }
}
