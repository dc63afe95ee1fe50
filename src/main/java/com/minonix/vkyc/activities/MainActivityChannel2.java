/*
 * Runs a multi-step video KYC flow as a chain of child activities and server uploads, then returns
 * a result code to whoever launched it. init reads the token payload from the launching intent and
 * shows a step dialog; each Proceed press starts a child activity, and onActivityResult uploads
 * that step's output through UserServices.sendData before showing the next step dialog. The
 * recorded video is compressed and uploaded by a background task while the summary screen is open,
 * and the final submit polls the shared status and finalJson fields until the pre-submit finishes.
 * Every error path ends the activity through setErrorDataBack with result code 9 and a STATUS
 * text.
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
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.minonix.vkyc.R;
import com.minonix.vkyc.api.ApiUtils;
import com.minonix.vkyc.api.UserServices;
import com.minonix.vkyc.livelinessTest.LivelinessPreviewActivityChannel2;
import com.minonix.vkyc.silicompressorr.SiliCompressor;
import com.minonix.vkyc.util.AppConstants;
import com.minonix.vkyc.util.utils;
import com.minonix.vkyc.videoRecord.main.PortraitCameraActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen that drives the steps; progress_step_no, status and finalJson carry the flow's state
 * between asynchronous callbacks, so they must only be changed on the paths shown here.
 */
public class MainActivityChannel2 extends AppCompatActivity {

    /**
     * Single answer returned by McqQuestionActivity; it is reused for every application question,
     * both in the upload and in the summary.
     */
    String ans;
    String disclaimer = "";
    String location = "";
    String video = "";
    /**
     * The "application" array from the token payload; it is null if that payload did not parse,
     * and it feeds both the MCQ screen and uploadQuestionData.
     */
    JSONArray appQuestions;
    /**
     * Static, so these are shared by every instance of the class; dob and appNo are also joined
     * into the "location" field of each log entry.
     */
    public static String appNo, dob;
    /**
     * Credentials read from tokenData; every sendData call sends the token as "Bearer <token>"
     * along with sign.
     */
    public static String token = "", sign = "";
    /**
     * Pre-submit payload, assigned only when the pre-submit call reports status true;
     * uploadFinalSubmission waits for it to become non-null before it sends step 8.
     */
    JSONObject finalJson;
    public static Boolean picUploaded = false;
    String responseBody = "";
    String videoPath = "";
    String photoPath = "";
    /**
     * Time of day formatted as HHmmssSSS, for example "140509123" at 14:05:09.123; it also serves
     * as the base file name for the photo and the video.
     */
    String trackingId;
    String questionForMCQ = "";
    /**
     * Question and answer array built by uploadQuestionData; it is reused in the pre-submit
     * payload and in the question log.
     */
    JSONArray arrayData;
    SimpleDateFormat sd1;
    /**
     * Static Retrofit service; the log helpers reassign it with a fresh ApiUtils.getUserService
     * instance on each call.
     */
    public static UserServices userServices;
    ProgressDialog pd;
    JSONObject userDetailsJson;
    /**
     * Text drawn onto the captured photo, split on newlines; addWaterMark draws its first three
     * lines.
     */
    public static String watermark;
    /**
     * Polling timer kept in a field so the anonymous timer can cancel itself once finalJson
     * appears.
     */
    CountDownTimer cdn;
    String fileName, filePath;
    SimpleDateFormat sd;
    /**
     * elapsedRealtime at creation; it is the base of the step dialog's chronometer and of the
     * "Timing" value sent in the pre-submit.
     */
    long startTime;
    /**
     * Step that the exit dialog's No button re-shows, so it must be updated whenever a step
     * completes.
     */
    public int progress_step_no = 0;
    TextView language;
    /**
     * Coordinates passed in by the launcher; they are sent unchanged as "LatLng" in the pre-submit
     * payload.
     */
    String latLng;
    /**
     * Progress code for the video pipeline: 0 not yet answered, 1 video response received, 2 video
     * accepted, 3 video rejected, 4 video request failed, 5 pre-submit accepted, 6 pre-submit
     * failed. The polling timer reacts to 3, 4 and 6.
     */
    int status = 0;


    /**
     * One shared log body for all four log helpers; each helper overwrites the same keys, so a log
     * entry carries only the values of the latest call.
     */
    JSONObject jsonObject = new JSONObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is loaded before setContentView so the inflated layout and its strings use
        // the chosen language.
        utils.loadLocale(this);
        setContentView(R.layout.activity_main_channel2);

        finalJson = null;
        // Captured before any step so the chronometer and the final timing measure the whole
        // session.
        startTime = SystemClock.elapsedRealtime();
        // The flow is blocked once this license date has passed
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        // If parsing fails, borderDate stays null, neither branch below runs, and the screen stays
        // empty without starting the flow.
        Date borderDate = null;
        try {
            borderDate = sdf.parse("01/11/2021");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (borderDate != null) {
            // After the cut-off, only an OK dialog is shown; dismissing it does not finish the
            // activity or start init.
            if ((new Date()).after(borderDate)) {
                displayDialogOK(getString(R.string.licenseExpired));
            } else {
                init();
            }
        }
    }

    /**
     * Shows a non-cancelable message whose OK button only closes the dialog, leaving the activity
     * as it is.
     */
    public void displayDialogOK(String message) {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.message))
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Shows the step checklist dialog; step chooses which check icons animate and what the Proceed
     * button launches next. A new dialog is inflated on every call.
     */
    private void showProgressDialog(int step) {

        final int i = step;
        ViewGroup viewGroup = findViewById(android.R.id.content);
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.progress_check_channel_two, viewGroup, false);

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        // Touches outside are ignored, but the back key still cancels the dialog, which routes to
        // the exit confirmation through the cancel listener below.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();

        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                showCustomExitDialog();
            }
        });

        Chronometer chronometer1 = dialogView.findViewById(R.id.chronometer);
        chronometer1.setFormat("Timer: %s");
        // Using startTime as the base makes the timer show time since onCreate, not since this
        // dialog opened, so it keeps counting across steps.
        chronometer1.setBase(startTime);
        chronometer1.start();

        RelativeLayout titleRl = dialogView.findViewById(R.id.title);
        // Colours come from MainActivityNew's static settings; parseColor throws on a malformed
        // code.
        if (MainActivityNew.setCustomColor) {
            titleRl.setBackgroundColor(Color.parseColor(MainActivityNew.colorCode));
        }


        TextView appNoTxt = dialogView.findViewById(R.id.appNo);

        appNoTxt.setText(getString(R.string.alert1) + ": " + appNo);


        Button proceedNext = dialogView.findViewById(R.id.proceed);

        if (MainActivityNew.setCustomColor) {
            proceedNext.setBackgroundColor(Color.parseColor(MainActivityNew.colorCodeSecondary));
        }

        ImageView imgStep1 = (ImageView) dialogView.findViewById(R.id.imgStep1);

        ImageView imgStep4 = (ImageView) dialogView.findViewById(R.id.imgStep4);
        ImageView imgStep5 = (ImageView) dialogView.findViewById(R.id.imgStep5);

        // Step 0 hides all three icons. Steps 1 to 3 animate only the first, step 4 adds the
        // fourth, and step 5 animates all three. The drawables must be Animatable or the casts
        // throw.
        if (step == 0) {
            imgStep1.setVisibility(View.INVISIBLE);

            imgStep4.setVisibility(View.INVISIBLE);
            imgStep5.setVisibility(View.INVISIBLE);

        } else if (step == 1) {
            ((Animatable) imgStep1.getDrawable()).start();
            imgStep4.setVisibility(View.INVISIBLE);
            imgStep5.setVisibility(View.INVISIBLE);


        } else if (step == 2) {
            ((Animatable) imgStep1.getDrawable()).start();
            imgStep4.setVisibility(View.INVISIBLE);
            imgStep5.setVisibility(View.INVISIBLE);

        } else if (step == 3) {
            ((Animatable) imgStep1.getDrawable()).start();
            imgStep4.setVisibility(View.INVISIBLE);
            imgStep5.setVisibility(View.INVISIBLE);

        } else if (step == 4) {
            ((Animatable) imgStep1.getDrawable()).start();

            ((Animatable) imgStep4.getDrawable()).start();
            imgStep5.setVisibility(View.INVISIBLE);


        } else if (step == 5) {
            ((Animatable) imgStep1.getDrawable()).start();

            ((Animatable) imgStep4.getDrawable()).start();

            ((Animatable) imgStep5.getDrawable()).start();
        }

        InstrumentationCallbacks.setOnClickListenerCalled(proceedNext, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog is dismissed before the next screen starts, so each step opens its
                // own dialog. Step 1 does nothing beyond this dismissal.
                alertDialog.dismiss();

                // Each request code here (1002, 1004, 1005, 1006) is matched in onActivityResult,
                // which runs that step's upload.
                if (i == 0) {
                    Intent mcqIntent = new Intent(MainActivityChannel2.this, McqQuestionActivity.class);
                    mcqIntent.putExtra("heading", getString(R.string.mcq03));
                    // appQuestions must be non-null here; it stays null if the token payload did
                    // not parse in init.
                    mcqIntent.putExtra("data", appQuestions.toString());
                    startActivityForResult(mcqIntent, 1002);
                } else if (i == 2) {
                    Intent intent = new Intent(MainActivityChannel2.this, LivelinessPreviewActivityChannel2.class);
                    intent.putExtra("photoPath", photoPath);
                    startActivityForResult(intent, 1004);

                } else if (i == 3) {
                    Intent intent = new Intent(MainActivityChannel2.this, PortraitCameraActivity.class);
                    // The raw "video" string is passed through; its questions are separated by
                    // "~", as uploadVideo shows when it splits them.
                    intent.putExtra("questions", video);
                    startActivityForResult(intent, 1005);
                } else if (i == 4) {
                    // The local Intent i hides the captured step value inside this branch only;
                    // the earlier checks already used the step value.
                    Intent i = new Intent(MainActivityChannel2.this, SummaryActivityChannel2.class);
                    i.putExtra("location", location);
                    i.putExtra("disclaimer", disclaimer);
                    i.putExtra("ans", ans);
                    // The summary pairs each application question with the answer given for it
                    ArrayList<String> answerArray = new ArrayList<>();
                    for (String question : AppConstants.newQuestions) answerArray.add(ans);
                    i.putStringArrayListExtra("answerArray", answerArray);
                    startActivityForResult(i, 1006);

                } else if (i == 5) {
                    // Step 5 shows the completion message, and its OK returns success to the
                    // caller.
                    showCustomDialog("", getString(R.string.vkyc_complete_msg), 1);
                }
            }
        });

    }

    /**
     * Shows a blocking message dialog. With type 1 the button reads "Ok" and ends the activity
     * with RESULT_OK and STATUS "SUCCESS"; with any other type it only closes the dialog.
     */
    void showCustomDialog(String header, String desc, final int type) {

        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.video_permission_request_alert, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();

        Button buttonOk = (Button) dialogView.findViewById(R.id.buttonOk);

        TextView headerTxt = (TextView) dialogView.findViewById(R.id.header);
        TextView descTxt = (TextView) dialogView.findViewById(R.id.msg);

        headerTxt.setText(header);
        // An empty header hides the header view, so a message with no title shows no blank row.
        if (header.equals("")) {
            headerTxt.setVisibility(View.GONE);
        }
        descTxt.setText(desc);
        if (type == 1) {
            buttonOk.setText("Ok");
        }

        if (MainActivityNew.setCustomColor) {
            buttonOk.setBackgroundColor(Color.parseColor(MainActivityNew.colorCodeSecondary));
        }

        InstrumentationCallbacks.setOnClickListenerCalled(buttonOk, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                if (type == 1) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("STATUS", "SUCCESS");
                    setResult(RESULT_OK, returnIntent);
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; it always asks for confirmation first.
        showCustomExitDialog();
    }

    /**
     * Confirmation dialog: No re-shows the step stored in progress_step_no, and Yes ends the flow
     * with result 9 and "Back Pressed". It cannot be dismissed any other way, so one of the two
     * buttons must be pressed.
     */
    private void showCustomExitDialog() {

        ViewGroup viewGroup = findViewById(android.R.id.content);
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.view_exit_dialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        final AlertDialog exit_alertDialog = builder.create();
        exit_alertDialog.setCanceledOnTouchOutside(false);
        exit_alertDialog.setCancelable(false);
        exit_alertDialog.show();

        Button btnYes = (Button) dialogView.findViewById(R.id.btnYes);
        Button btnNo = (Button) dialogView.findViewById(R.id.btnNo);

        InstrumentationCallbacks.setOnClickListenerCalled(btnNo, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                exit_alertDialog.dismiss();
                // This depends on progress_step_no matching the last step reached; a stale value
                // reopens an earlier step's dialog.
                showProgressDialog(progress_step_no);
            }
        });

        InstrumentationCallbacks.setOnClickListenerCalled(btnYes, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exit_alertDialog.dismiss();
                setErrorDataBack("Back Pressed");
            }
        });

    }

    /**
     * Prepares the file paths, reads every value from the launching intent, parses the token
     * payload and opens step 0. It runs only when the cut-off check passes.
     */
    private void init() {

        pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.pd3));
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);
        sd = new SimpleDateFormat("HH-mm dd/MM/yyyy", Locale.getDefault());
        // A default watermark built from a fixed coordinate line, a fixed employee line and the
        // current time in "HH-mm dd/MM/yyyy"; an intent extra may replace it below.
        watermark = "Lat 12.3456789 Long 98.7654321\nEmp ID 000000000\nTime  " + sd.format(new Date());


        sd1 = new SimpleDateFormat("HHmmssSSS", Locale.getDefault());
        trackingId = sd1.format(new Date());


        fileName = trackingId;
        // All capture files live under the app's private files directory in a vKyc folder, which
        // makevKycPath creates before any capture.
        filePath = getFilesDir().getAbsolutePath() + "/vKyc/";

        makevKycPath();
        userServices = ApiUtils.getUserService(this);

        language = findViewById(R.id.language);


        // For a trackingId of "140509123" these become <filesDir>/vKyc/140509123.jpg and .mp4; the
        // .mp4 path is later replaced by the compressor's output path.
        photoPath = filePath + fileName + ".jpg";
        videoPath = filePath + fileName + ".mp4";


        Intent i = getIntent();
        if (i.hasExtra("water_mark")) {
            watermark = i.getStringExtra("water_mark");
        }

        if (i.hasExtra("appNo")) {
            appNo = i.getStringExtra("appNo");
        }

        if (i.hasExtra("dob")) {
            dob = i.getStringExtra("dob");
        }

        if (i.hasExtra("tokenData")) {
            responseBody = i.getStringExtra("tokenData");
        }

        if (i.hasExtra("latLng")) {
            latLng = i.getStringExtra("latLng");
        }

        // Removes the fixed coordinate line from this watermark and from MainActivityNew's static
        // copy; MainActivityNew.watermark must be non-null or this throws.
        watermark = watermark.replace("Lat 12.3456789 Long 98.7654321", "");
        MainActivityNew.watermark = MainActivityNew.watermark.replace("Lat 12.3456789 Long 98.7654321", "");


        // tokenData is JSON with token, sign and location, and applicationDetails is a JSON string
        // nested in it. Inside that, details is itself a JSON string, while application is a real
        // array. The first missing key stops parsing, and the fields after it keep their defaults.
        try {
            JSONObject obj = new JSONObject(responseBody);
            token = obj.getString("token");
            sign = obj.getString("sign");
            location = obj.getString("location");

            JSONObject objApp = new JSONObject(obj.getString("applicationDetails"));
            disclaimer = objApp.getString("disclaimer");
            video = objApp.getString("video");


            userDetailsJson = new JSONObject(objApp.getString("details"));
            appQuestions = objApp.getJSONArray("application");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Step 0's Proceed opens the application questions.
        progress_step_no = 0;
        showProgressDialog(0);
    }

    /**
     * Creates the capture folder, including any missing parents; if it already exists, nothing
     * happens.
     */
    private void makevKycPath() {

        File vKycDir = new File(filePath);

        if (!vKycDir.exists()) {
            vKycDir.mkdirs();
        }
    }

    /**
     * Single exit for every failure: it closes the progress dialog if shown, then returns result
     * code 9 with the reason in STATUS.
     */
    void setErrorDataBack(String status) {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        Intent returnIntent = new Intent();
        returnIntent.putExtra("STATUS", status);
        setResult(9, returnIntent);
        finish();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Child screens signal a user back-out with result code 9. That is mapped to "Back
        // Pressed", and any other non-OK result is mapped to a step-specific error.
        if (requestCode == 1002) {
            if (resultCode == RESULT_OK) {

                // The answer screen must return extras with "ans", or this throws before the
                // upload starts.
                ans = data.getExtras().getString("ans");

                try {
                    uploadQuestionData(1, appQuestions, ans);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (resultCode == 9) {
                setErrorDataBack("Back Pressed");
            } else {
                setErrorDataBack("Application Question Error");
            }

        } else if (requestCode == 1004) {
            if (resultCode == RESULT_OK) {
                // Liveness returned OK, so the photo is expected at photoPath, where the liveness
                // screen received it.
                uploadImage();
            } else if (resultCode == 9) {
                setErrorDataBack("Back Pressed");
            } else {
                setErrorDataBack("Cannot Capture Image");
            }
        } else if (requestCode == 1005) {
            if (resultCode == RESULT_OK) {

                String videoPathTemp = data.getExtras().getString("videoPathSrc");

                // Compression and upload run in the background, and step 4 is shown at once, so
                // the user reviews the summary while the video is still uploading.
                new VideoSave().execute(videoPathTemp);


                // Step 4's Proceed opens the summary, and its OK result triggers
                // uploadFinalSubmission, which waits for the video pipeline.
                progress_step_no = 4;
                showProgressDialog(4);


            } else if (resultCode == 9) {
                setErrorDataBack("Back Pressed");
            } else {
                setErrorDataBack("Cannot Capture Video");
            }
        } else if (requestCode == 1006) {
            if (resultCode == RESULT_OK) {
                // The final submit may have to wait, because the video pre-submit started at step
                // 3 may not have finished yet.
                uploadFinalSubmission();
            } else {
                setErrorDataBack("Summary Page Error");
            }
        } else {
            Toast.makeText(this, getString(R.string.failed), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the step 8 submission once the pre-submit payload exists, either at once or by polling
     * the shared status every second.
     */
    private void uploadFinalSubmission() {

        pd.setMessage(getString(R.string.pd1));
        pd.show();



        if (finalJson != null) {
            trueFinalSubmit();
        } else {

            // Poll until the pre-submit has produced the final JSON or a failure status
            cdn = new CountDownTimer(10000000, 1000) {

                public void onTick(long millisUntilFinished) {
                    if (status != 0) {
                        // Only the failure codes end the flow; codes 1, 2 and 5 mean the pipeline
                        // is still running or has succeeded.
                        if (status == 3 || status == 4 || status == 6) {
                            if (status == 3)
                                setErrorDataBack("Upload Video Status is invalid");
                            else if (status == 4)
                                setErrorDataBack("Upload Video failed");
                            else if (status == 6)
                                setErrorDataBack("Pre-Submit failed");

                        }
                    }

                    // finalJson is assigned by the pre-submit callback on the main thread, so this
                    // tick sees it as soon as that callback has run.
                    if (finalJson != null) {
                        trueFinalSubmit();
                        cdn.cancel();
                    }
                }

                public void onFinish() {

                }
            }.start();
        }
    }

    /**
     * Sends the pre-submit payload as step 8. On status true it logs success and shows the
     * completion dialog; every other outcome logs the failure and ends with result 9.
     */
    void trueFinalSubmit() {

        // finalJson must be non-null here; both callers check it before calling.
        Call<String> call = userServices.sendData("Bearer " + token, sign, 1, 8, appNo, finalJson.toString());

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                pd.dismiss();

                if (response.body() == null) {
                    callFailPLVClogApi("Final Submit Response Body is null");
                    setErrorDataBack("Final Submit Response Body is null");
                } else {
                    String responseBody = response.body();
                    try {
                        JSONObject jsonObj = new JSONObject(responseBody);
                        boolean status = jsonObj.getBoolean("status");
                        if (status) {
                            callSuccessPLVClogApi("PLVC process completed");
                            showCustomDialog("", getString(R.string.vkyc_complete_msg), 1);
                        } else {
                            // The server's message goes to the log only; the caller receives a
                            // fixed STATUS text.
                            String message = jsonObj.getString("message").toString();
                            callFailPLVClogApi((message));
                            setErrorDataBack("Final Submit Status status is false");
                        }

                    } catch (Exception e) {
                        callFailPLVClogApi("Final Submit status invalid JSON");
                        setErrorDataBack("Final Submit status invalid JSON");
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                pd.dismiss();
                callFailPLVClogApi("Step 8: " + t.getMessage());
                setErrorDataBack("Final Submit Failed");
            }
        });
    }

    /**
     * Sends a best-effort "Step 8" failure log; its response is only written to logcat and never
     * changes the flow.
     */
    private void callFailPLVClogApi(String message) {
        try {
            jsonObject.put("browser_log", "Step 8: " + message);
            // Device brand and model run together without a space, followed by the Android release
            // and a fixed build suffix.
            jsonObject.put("browser", Build.BRAND + Build.MODEL + " " + Build.VERSION.RELEASE + " 2.1.0");
            // Embeds the shared AppConstants record as a string, so the server gets a snapshot of
            // it at this moment.
            jsonObject.put("kyc", AppConstants.jsonObject.toString());
            jsonObject.put("location", dob + appNo);

        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody rb = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Log.d("VKYCLOG", jsonObject.toString());

        userServices = ApiUtils.getUserService(this);
        userServices.sendLog(rb).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    Log.v("VKYCLOG", response.toString());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.v("VKYCLOGERROR", " " + t.getMessage());
            }
        });
    }

    /**
     * Marks the shared AppConstants record as Complete before logging, so the embedded "kyc"
     * snapshot shows the finished state.
     */
    private void callSuccessPLVClogApi(String message) {
        try {
            AppConstants.jsonObject.put("Status", "Complete");
            jsonObject.put("browser_log", "Step 8: " + message);
            // The second put replaces the first, so browser_log carries the message without the
            // "Step 8: " prefix.
            jsonObject.put("browser_log", message);
            jsonObject.put("browser", Build.BRAND + Build.MODEL + " " + Build.VERSION.RELEASE + " 2.1.0");
            jsonObject.put("kyc", AppConstants.jsonObject.toString());
            jsonObject.put("location", dob + appNo);

        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody rb = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Log.d("VKYCLOG", jsonObject.toString());

        userServices = ApiUtils.getUserService(this);
        userServices.sendLog(rb).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    Log.v("VKYCLOG", response.toString());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.v("VKYCLOGERROR", " " + t.getMessage());
            }
        });
    }

    /**
     * Pairs each application question's Id and Ques with the single answer and uploads them as
     * step 1. On status true it moves to the photo-free path by showing step 3.
     */
    void uploadQuestionData(int channel, JSONArray questions, String ans2) {
        arrayData = new JSONArray();
        // Only channel 1 fills the array; any other channel sends "[]". A question missing Id or
        // Ques still adds the keys put before the failure.
        if (channel == 1) {
            for (int i = 0; i < questions.length(); i++) {
                JSONObject quesData = new JSONObject();
                try {
                    JSONObject js = questions.getJSONObject(i);
                    quesData.put("Id", js.get("Id"));
                    quesData.put("Ques", js.get("Ques"));
                    quesData.put("Ans", ans2);
                } catch (Exception e) {
                    Log.v("ERROR", e.getMessage());
                }
                arrayData.put(quesData);
            }
        }
        pd.show();
        int requestType = 1;
        int step = 1;
        Call<String> call = userServices.sendData("Bearer " + token, sign, requestType, step, appNo, arrayData.toString());

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                pd.dismiss();

                if (response.body() == null) {
                    setErrorDataBack("Application Question Response Body is null");
                    callquestionUploadLogApi("Application Question Response Body is null", false);
                } else {
                    String responseBody = response.body();
                    // An empty body is only logged, and the flow neither advances nor ends, with
                    // the progress dialog already closed.
                    if (responseBody.isEmpty()) {
                        callquestionUploadLogApi("Application Question Response Body is empty", false);
                    } else {
                        try {
                            JSONObject jsonObj = new JSONObject(responseBody);
                            boolean status = jsonObj.getBoolean("status");
                            if (status) {

                                // The stored step is 2 while the dialog shown is step 3, so No in
                                // the exit dialog later re-shows step 2, whose Proceed opens the
                                // liveness capture.
                                progress_step_no = 2;
                                showProgressDialog(3);
                                callquestionUploadLogApi("Application question uploaded successfully", true);

                            } else {
                                setErrorDataBack("Application Question status is false");
                                callquestionUploadLogApi(jsonObj.getString("message"), false);
                            }

                        } catch (Exception e) {
                            setErrorDataBack("Application Question status invalid JSON");
                            callquestionUploadLogApi("Application Question status invalid JSON", false);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                pd.dismiss();
                setErrorDataBack("Upload Question Data Failed");
                callquestionUploadLogApi("Upload Question Data Failed. " + t.getMessage(), false);
            }
        });
    }

    /**
     * Compresses to JPEG at quality 15 and returns Base64 in DEFAULT mode, which inserts line
     * breaks into the output.
     */
    public String encodeToBase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 15, baos);

        byte[] b = baos.toByteArray();
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    /**
     * Reads the liveness photo, stamps the watermark unless it is the text "null", deletes the
     * file and uploads it as step 3 with a data-URI prefix.
     */
    private void uploadImage() {


        // decodeFile returns null for a missing or unreadable file. addWaterMark then returns that
        // null, and the encoding below throws.
        Bitmap bitmap = BitmapFactory.decodeFile(photoPath);

        if (!watermark.equals("null")) {
            bitmap = addWaterMark(bitmap, watermark);
        }


        String imgAttachmentString = "data:image/jpg;base64," + encodeToBase64(bitmap);
        // The photo is deleted before the upload is sent, so a failed upload cannot be retried
        // from disk.
        new File(photoPath).delete();

        pd.setMessage(getString(R.string.pd2));
        pd.show();

        int responseType = 1;
        int step = 3;
        Call<String> call = userServices.sendData("Bearer " + token, sign, responseType, step, appNo, imgAttachmentString);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                pd.dismiss();

                if (response.body() == null) {
                    setErrorDataBack("Photo Upload Response Body is null");
                } else {
                    String responseBody = response.body();
                    try {
                        JSONObject jsonObj = new JSONObject(responseBody);
                        boolean status = jsonObj.getBoolean("status");
                        if (status) {

                            // On success both the stored step and the dialog move to 3, whose
                            // Proceed opens the video recorder.
                            progress_step_no = 3;
                            showProgressDialog(3);

                        } else {
                            setErrorDataBack("Photo Upload status is false");
                        }

                    } catch (Exception e) {
                        setErrorDataBack("Photo Upload status invalid JSON");
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                pd.dismiss();
                setErrorDataBack("Upload Image Failed");
            }
        });
    }

    /**
     * Uploads the Base64 video as step 4 and, if it is accepted, builds and sends the pre-submit
     * payload. It reports progress only through the status field, which uploadFinalSubmission
     * polls.
     */
    private void uploadVideo(String videoData) {
        Call<String> call = userServices.sendData("Bearer " + token, sign, 1, 4, appNo, videoData);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Status 1 records that a response arrived, before the body is checked.
                status = 1;
                if (response.body() == null) {
                    setErrorDataBack("Video Upload Response Body is null");
                    callvideoUploadFailureLogApi("Video Upload Response Body is null");
                } else {
                    String responseBody = response.body();

                    try {
                        JSONObject jsonObj = new JSONObject(responseBody);
                        Log.d("VKYCLOG", jsonObj.toString());
                        boolean status1 = jsonObj.getBoolean("status");
                        if (status1) {
                            callvideoUploadSuccessLogApi("Recorded video uploaded");
                            status = 2;
                            // This local jsonObject hides the shared log body field; it is the
                            // payload that becomes finalJson on success.
                            JSONObject jsonObject = new JSONObject();
                            try {

                                jsonObject.put("Browser", "Android Manufacturer:" + Build.MANUFACTURER + " Model:" + Build.MODEL + " Version:" + Build.VERSION.SDK_INT + " VersionRelease:" + Build.VERSION.RELEASE);
                                jsonObject.put("Source", "Android");
                                jsonObject.put("UploadSource", AppConstants.uploadSource);
                                jsonObject.put("StartTime", AppConstants.startTime);
                                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                                // The end time is also stored in AppConstants as MM/dd/yyyy
                                // HH:mm:ss, next to the start time that is already there.
                                AppConstants.endTime = sdf.format(new Date(System.currentTimeMillis()));
                                jsonObject.put("EndTime", AppConstants.endTime);
                                jsonObject.put("LatLng", latLng);
                                jsonObject.put("TxnNo", appNo);
                                jsonObject.put("Channel", AppConstants.channel);
                                jsonObject.put("DOB", dob);
                                jsonObject.put("Location", location);
                                jsonObject.put("AppDetails", userDetailsJson);
                                jsonObject.put("ApplicationQuestion", arrayData);
                                jsonObject.put("Photo", "Done");
                                jsonObject.put("Video", "Done");
                                jsonObject.put("Status", "Pending");
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy hh:mm aa", Locale.getDefault());
                                String timeStamp = simpleDateFormat.format(new Date());
                                jsonObject.put("Date", timeStamp);
                                // Elapsed whole seconds since onCreate; for example 3725 s becomes
                                // "1:2:5".
                                jsonObject.put("Timing", getProcessedTime((SystemClock.elapsedRealtime() - startTime) / 1000));
                                // Each "~"-separated recording question becomes one array element;
                                // an empty string gives a single empty element.
                                String[] qarr = video.split("~");
                                JSONArray jsonArrayVideo = new JSONArray();
                                for (int i = 0; i < qarr.length; i++) {
                                    jsonArrayVideo.put(qarr[i]);
                                }
                                jsonObject.put("RecordingQuestions", jsonArrayVideo);
                                // Fixed review block with the same three questions and answers on
                                // every submission.
                                String reviewData = "{\"Video\":{\"Ques\":\"Is there a recognisable, living person in a well lit environment?\",\"Ans\":\"1\",\"Action\":\"\",\"Remarks\":\"\"},\"FaceMatch\":{\"Ques\":\"Does the person in the video match the person in the uploaded kyc_document?\",\"Ans\":\"1\",\"Action\":\"\",\"Remarks\":\"\"},\"PhotoProof\":{\"Ques\":\"Does the front and back of the captured kyc_document correspond?\",\"Ans\":\"1\",\"Action\":\"\",\"Remarks\":\"\"}}";
                                jsonObject.put("Review", new JSONObject(reviewData));


                            } catch (Exception e) {
                                Log.e("ERROR", e.getLocalizedMessage());
                            }
                            // Sent with request type 4 and the channel from AppConstants. Its
                            // outcome sets status 5 with finalJson, or status 6, for the polling
                            // timer.
                            userServices.sendPreSubmitData("Bearer " + token, sign, 4, AppConstants.channel, appNo, jsonObject.toString()).enqueue(new Callback<String>() {
                                @Override
                                public void onResponse(Call<String> call, Response<String> response) {
                                    try {
                                        String responseBody = response.body();
                                        JSONObject jsonObj = new JSONObject(responseBody);
                                        boolean preSubmitStatus = jsonObj.getBoolean("status");
                                        if (preSubmitStatus) {
                                            status = 5;
                                            finalJson = jsonObject;
                                            // The pre-submit outcome is logged through the same
                                            // helper on both success and failure.
                                            callvideoUploadFailureLogApi("Pre Submit Success");
                                        } else {
                                            status = 6;
                                            callvideoUploadFailureLogApi("Pre Submit Failed");
                                        }
                                    } catch (Exception e) {
                                        status = 6;
                                        callvideoUploadFailureLogApi("Pre Submit Failed Catch Exception");
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailure(Call<String> call, Throwable t) {
                                    status = 6;
                                    callvideoUploadFailureLogApi("Pre Submit OnFailure");
                                }
                            });
                        } else {
                            String msg = jsonObj.getString("message");
                            callvideoUploadFailureLogApi(msg);
                            // Only the status changes here; the polling timer ends the flow with
                            // "Upload Video Status is invalid" once the summary has returned.
                            status = 3;
                        }
                    } catch (Exception e) {
                        setErrorDataBack("Video Upload status invalid JSON");
                        callvideoUploadFailureLogApi("Video Upload status invalid JSON");
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callvideoUploadFailureLogApi("Video Upload: " + t.getMessage());
                pd.dismiss();
                // The timer maps status 4 to "Upload Video failed".
                status = 4;
            }
        });
    }

    /**
     * Logs a video or pre-submit message through the shared log body; it does not change the
     * AppConstants record.
     */
    private void callvideoUploadFailureLogApi(String message) {
        try {
            jsonObject.put("browser_log", message);
            jsonObject.put("browser", Build.BRAND + Build.MODEL + " " + Build.VERSION.RELEASE + " 2.1.0");
            jsonObject.put("kyc", AppConstants.jsonObject.toString());
            jsonObject.put("location", dob + appNo);

        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody rb = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Log.d("VKYCLOG", jsonObject.toString());

        userServices = ApiUtils.getUserService(this);
        userServices.sendLog(rb).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    Log.v("VKYCLOG", response.toString());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.v("VKYCLOGERROR", " " + t.getMessage());
            }
        });
    }

    /**
     * Marks Video as Done in the shared AppConstants record, then logs; the embedded "kyc"
     * snapshot includes that mark.
     */
    private void callvideoUploadSuccessLogApi(String message) {
        try {
            AppConstants.jsonObject.put("Video", "Done");
            jsonObject.put("browser_log", message);
            jsonObject.put("browser", Build.BRAND + Build.MODEL + " " + Build.VERSION.RELEASE + " 2.1.0");
            jsonObject.put("kyc", AppConstants.jsonObject.toString());
            jsonObject.put("location", dob + appNo);

        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody rb = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Log.d("VKYCLOG", jsonObject.toString());

        userServices = ApiUtils.getUserService(this);
        userServices.sendLog(rb).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    Log.v("VKYCLOG", response.toString());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.v("VKYCLOGERROR", " " + t.getMessage());
            }
        });
    }

    /**
     * When params is true, it first copies the user details and the question array into the
     * AppConstants record, so later logs carry them too.
     */
    private void callquestionUploadLogApi(String message, Boolean params) {
        try {
            if (params) {
                AppConstants.jsonObject.put("AppDetails", userDetailsJson);
                AppConstants.jsonObject.put("ApplicationQuestion", arrayData);
            }
            jsonObject.put("browser_log", message);
            jsonObject.put("browser", Build.BRAND + Build.MODEL + " " + Build.VERSION.RELEASE + " 2.1.0");
            jsonObject.put("kyc", AppConstants.jsonObject.toString());
            jsonObject.put("location", dob + appNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody rb = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Log.d("VKYCLOG", jsonObject.toString());

        userServices = ApiUtils.getUserService(this);
        userServices.sendLog(rb).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    Log.v("VKYCLOG", response.toString());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.v("VKYCLOGERROR", " " + t.getMessage());
            }
        });
    }

    /**
     * Splits whole seconds into hours, minutes and seconds without zero padding, for example 3725
     * gives 1:2:5 (1 h, 125 s left, then 2 min and 5 s). The cast to int overflows only beyond
     * about 68 years.
     */
    public static String getProcessedTime(long timerms) {
        int rem = 0;
        int timer1 = (int) timerms;
        int hours = timer1 / 3600;
        rem = timer1 - (hours * 3600);
        int mins = rem / 60;
        int secs = rem - (mins * 60);
        String timer = hours + ":" + mins + ":" + secs;
        return timer;
    }

    /**
     * Background step that compresses the recorded video, Base64-encodes it and deletes both
     * files, then calls uploadVideo on the main thread.
     */
    class VideoSave extends AsyncTask<String, String, String> {
        /**
         * Stays null if compression throws, and is then passed to uploadVideo as null.
         */
        String bs64;

        @Override
        protected String doInBackground(String... strings) {

            try {
                try {
                    // A fixed 1.5 s pause before the recorder's file is read.
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The compressed copy is written into the capture folder under trackingId, and its
                // path replaces videoPath.
                videoPath = SiliCompressor.with(MainActivityChannel2.this).compressVideo(strings[0], filePath, fileName);
                File file = new File(strings[0]);
                file.delete();
                // Parsing a plain absolute path gives a Uri whose getPath returns the same path,
                // which ConvertToString opens.
                bs64 = ConvertToString(Uri.parse(videoPath));
                new File(videoPath).delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // onPostExecute runs on the main thread, so the upload callbacks and status updates
            // happen there too.
            uploadVideo(bs64);
        }
    }

    /**
     * Reads the whole file at the Uri's path into memory and returns it as a video/mp4 data URI,
     * or "" if reading fails.
     */
    public String ConvertToString(Uri uri) {

        String bs64 = "";
        try {
            FileInputStream sbs = new FileInputStream(uri.getPath());
            byte[] rawBytes = getBytes(sbs);
            bs64 = "data:video/mp4;base64," + Base64.encodeToString(rawBytes, Base64.DEFAULT);
        } catch (Exception e) {
            Log.d("ERROR", "Could not convert to BS64");
        }

        return bs64;
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1. The whole content is held in
     * memory, and the stream is left open.
     */
    public byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }

    /**
     * Draws the watermark's first three lines right-aligned at the bottom right of a copy of the
     * photo. Landscape images size the text by width and portrait or square images size it by
     * height; any exception returns the source unchanged.
     */
    public Bitmap addWaterMark(Bitmap src, String watermark) {
        try {
            // Only width strictly greater than height counts as landscape; a square image takes
            // the portrait branch.
            if (src.getWidth() > src.getHeight()) {
                Bitmap dest = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

                // Fewer than three lines make one of the drawText calls below throw, and the catch
                // then returns the unmarked source.
                String[] lines = watermark.split("\n");

                Canvas canvas = new Canvas(dest);
                canvas.drawBitmap(src, 0, 0, null);
                TextPaint paint = new TextPaint();
                if (MainActivityNew.setCustomColor) {
                    paint.setColor(Color.parseColor(MainActivityNew.colorCode));
                } else {
                    paint.setColor(Color.BLACK);
                }
                // Text size steps up with width; for example width 1920 gives 47. Width 200 or
                // less keeps the default paint size.
                if (src.getWidth() > 2000) paint.setTextSize(50);
                else if (src.getWidth() > 1900) paint.setTextSize(47);
                else if (src.getWidth() > 1800) paint.setTextSize(45);
                else if (src.getWidth() > 1700) paint.setTextSize(42);
                else if (src.getWidth() > 1600) paint.setTextSize(40);
                else if (src.getWidth() > 1500) paint.setTextSize(37);
                else if (src.getWidth() > 1400) paint.setTextSize(35);
                else if (src.getWidth() > 1300) paint.setTextSize(32);
                else if (src.getWidth() > 1200) paint.setTextSize(30);
                else if (src.getWidth() > 1100) paint.setTextSize(27);
                else if (src.getWidth() > 1000) paint.setTextSize(25);
                else if (src.getWidth() > 900) paint.setTextSize(22);
                else if (src.getWidth() > 800) paint.setTextSize(20);
                else if (src.getWidth() > 700) paint.setTextSize(17);
                else if (src.getWidth() > 600) paint.setTextSize(15);
                else if (src.getWidth() > 500) paint.setTextSize(12);
                else if (src.getWidth() > 400) paint.setTextSize(10);
                else if (src.getWidth() > 300) paint.setTextSize(7);
                else if (src.getWidth() > 200) paint.setTextSize(5);
                paint.setTextAlign(Paint.Align.RIGHT);
                paint.setAntiAlias(true);
                // The x value is the canvas width because right alignment anchors the text's end
                // there. For height 1080 the baselines fall at 900, 960 and 1008.
                canvas.drawText(lines[0], canvas.getWidth(), dest.getHeight() - dest.getHeight() / 6, paint);
                canvas.drawText(lines[1], canvas.getWidth(), dest.getHeight() - dest.getHeight() / 9, paint);
                canvas.drawText(lines[2], canvas.getWidth(), dest.getHeight() - dest.getHeight() / 15, paint);

                return dest;
            } else {
                Bitmap dest = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

                String[] lines = watermark.split("\n");

                Canvas canvas = new Canvas(dest);
                canvas.drawBitmap(src, 0, 0, null);
                TextPaint paint = new TextPaint();
                if (MainActivityNew.setCustomColor) {
                    paint.setColor(Color.parseColor(MainActivityNew.colorCode));
                } else {
                    paint.setColor(Color.parseColor("#009688"));
                }
                // Text size steps up with height; for example height 2340 gives 30. Height 200 or
                // less keeps the default size.
                if (dest.getHeight() > 3600) paint.setTextSize(44);
                else if (dest.getHeight() > 3400) paint.setTextSize(42);
                else if (dest.getHeight() > 3200) paint.setTextSize(40);
                else if (dest.getHeight() > 3000) paint.setTextSize(38);
                else if (dest.getHeight() > 2800) paint.setTextSize(36);
                else if (dest.getHeight() > 2600) paint.setTextSize(34);
                else if (dest.getHeight() > 2400) paint.setTextSize(32);
                else if (dest.getHeight() > 2200) paint.setTextSize(30);
                else if (dest.getHeight() > 2000) paint.setTextSize(28);
                else if (dest.getHeight() > 1900) paint.setTextSize(27);
                else if (dest.getHeight() > 1800) paint.setTextSize(26);
                else if (dest.getHeight() > 1700) paint.setTextSize(25);
                else if (dest.getHeight() > 1600) paint.setTextSize(24);
                else if (dest.getHeight() > 1500) paint.setTextSize(23);
                else if (dest.getHeight() > 1400) paint.setTextSize(22);
                else if (dest.getHeight() > 1300) paint.setTextSize(21);
                else if (dest.getHeight() > 1200) paint.setTextSize(20);
                else if (dest.getHeight() > 1100) paint.setTextSize(19);
                else if (dest.getHeight() > 1000) paint.setTextSize(18);
                else if (dest.getHeight() > 900) paint.setTextSize(17);
                else if (dest.getHeight() > 800) paint.setTextSize(16);
                else if (dest.getHeight() > 700) paint.setTextSize(15);
                else if (dest.getHeight() > 600) paint.setTextSize(14);
                else if (dest.getHeight() > 500) paint.setTextSize(13);
                else if (dest.getHeight() > 400) paint.setTextSize(12);
                else if (dest.getHeight() > 300) paint.setTextSize(11);
                else if (dest.getHeight() > 200) paint.setTextSize(10);
                paint.setTextAlign(Paint.Align.RIGHT);
                paint.setAntiAlias(true);
                // Portrait images use smaller offsets from the bottom. For height 2340 the
                // baselines are 2160, 2203 and 2239 under integer division.
                canvas.drawText(lines[0], canvas.getWidth(), dest.getHeight() - dest.getHeight() / 13, paint);
                canvas.drawText(lines[1], canvas.getWidth(), dest.getHeight() - dest.getHeight() / 17, paint);
                canvas.drawText(lines[2], canvas.getWidth(), dest.getHeight() - dest.getHeight() / 23, paint);

                return dest;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return src;
        }
    }
}
