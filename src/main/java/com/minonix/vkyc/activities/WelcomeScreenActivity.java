/*
 * Runs the entry screen of the flow: after a licence-date check it reads the application number,
 * date of birth and watermark from the launching intent, lets the user pick a UI language, and on
 * Proceed requests camera, storage and audio permissions and then asks the server for a token with
 * those values. The token reply decides how the activity ends: a true "status" returns RESULT_OK
 * with the token and the collected values through finishThis, while any error shows a blocking
 * dialog whose OK returns result code 9 through setErrorDataBack. At start, on success and on
 * failure it fills the shared AppConstants.jsonObject with device and session details and posts
 * it, wrapped in the jsonObject field, to the log endpoint. Custom-layout dialogs handle language
 * choice, errors and the back-button exit.
 */
package com.minonix.vkyc.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.android.gms.common.api.GoogleApiClient;
import com.minonix.vkyc.R;
import com.minonix.vkyc.api.ApiUtils;
import com.minonix.vkyc.api.UserServices;
import com.minonix.vkyc.util.AppConstants;
import com.minonix.vkyc.util.PreferenceHelper;
import com.minonix.vkyc.util.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WelcomeScreenActivity extends AppCompatActivity {
    private static final int CONNECTION_FAILURE_RESOLUTION_REQUEST = 9000;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Filled from the intent extras in init and sent with the token request, every log payload and
     * the RESULT_OK intent; they stay null when init is skipped.
     */
    public String appNo, dob;
    Button btnProceed;
    TextView welcome, language;
    ImageView world;
    ProgressDialog pd;
    /**
     * Set only by isNetworkAvailable, so it is null until that method has run once.
     */
    Boolean isInternetOn;
    /**
     * responseBody keeps the raw token reply text, which finishThis hands back unchanged as
     * "tokenData".
     */
    String errorMessage, responseBody;
    String successMessage;

    /**
     * Joined as latitude + "," + longitude for the token call, the logs and the result; while both
     * are empty the joined value is just ",".
     */
    String latitude = "", longitude = "";
    /**
     * Counts how often the no-internet (type 2) and no-GPS (type 3) dialogs have been shown; after
     * the third showing the dialog offers Ok to leave instead of Retry.
     */
    int internetRequestCounter = 0;
    int gpsRequestCounter = 0;
    public String watermark;
    SimpleDateFormat sd;
    UserServices userServices;
    String location = "";

    /**
     * Reused log envelope: each log method overwrites the same four keys ("browser_log",
     * "browser", "kyc", "location") before posting, so one call's keys never linger into another's
     * payload.
     */
    JSONObject jsonObject = new JSONObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The saved locale is applied before setContentView so the layout inflates with strings in
        // the chosen language.
        super.onCreate(savedInstanceState);
        utils.loadLocale(this);
        setContentView(R.layout.activity_welcome_screen);


        // Once the licence date has passed only the expiry message is shown
        String dateExperied = "01/11/2021";
        // The date is parsed with day first; if parsing throws, strDate stays null and neither the
        // expiry dialog nor init runs.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date strDate = null;
        try {
            strDate = sdf.parse(dateExperied);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (strDate!=null){
            // Compares the current device time with the parsed date; only a time strictly after it
            // counts as expired.
            if (new Date().after(strDate)) {
                displayDialogOK(getString(R.string.licenseExpired));
            }else {
                init();
            }
        }


        // A fresh object replaces whatever the shared AppConstants.jsonObject held, so each visit
        // to this screen starts its session details from scratch. This runs after init, so "TxnNo"
        // and "DOB" already hold the intent values.
        AppConstants.jsonObject = new JSONObject();
        try {
            String device_manufacturer = Build.MANUFACTURER;
            String device_model = Build.MODEL;
            int device_ver = Build.VERSION.SDK_INT;
            String version_release = Build.VERSION.RELEASE;

            // The "Browser" value reads like "Android Manufacturer:<maker> Model:<model>
            // Version:<sdk int> VersionRelease:<release>".
            AppConstants.jsonObject.put("Browser", "Android " + "Manufacturer:" + device_manufacturer + " Model:" + device_model + " Version:" + device_ver + " VersionRelease:" + version_release);
            AppConstants.jsonObject.put("Source", "Android");
            AppConstants.jsonObject.put("UploadSource", AppConstants.uploadSource);
            AppConstants.jsonObject.put("StartTime", AppConstants.startTime);
            AppConstants.jsonObject.put("LatLng", "");
            AppConstants.jsonObject.put("TxnNo", appNo);
            AppConstants.jsonObject.put("Channel", AppConstants.channel);
            AppConstants.jsonObject.put("DOB", dob);
            AppConstants.jsonObject.put("Location", location);
            AppConstants.jsonObject.put("Status", "Pending");
            // 12-hour clock with an AM/PM marker, formatted in the device's default locale.
            SimpleDateFormat sdf1 = new SimpleDateFormat("MMM dd, yyyy hh:mm aa", Locale.getDefault());
            String currentDateTimeString1 = sdf1.format(new Date());
            AppConstants.jsonObject.put("Date", currentDateTimeString1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sends the "PLVC Process start" log entry with the session details just collected; the
        // reply is only logged.
        callingLogApi();

        InstrumentationCallbacks.setOnClickListenerCalled(world, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCustomDialogForLanguage();
            }
        });
        // Records connectivity in isInternetOn; onCreate does not act on the result.
        isNetworkAvailable();
        InstrumentationCallbacks.setOnClickListenerCalled(btnProceed, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runtime permissions exist only from Android M onward; older versions grant them
                // at install, so the token request goes straight out there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // getToken runs only when all three permissions are already held; otherwise
                    // checkAndRequestPermissions has already shown the system request, and
                    // onRequestPermissionsResult takes over.
                    if (checkAndRequestPermissions()) {
                        getToken();
                    } else {
                        checkAndRequestPermissions();
                    }
                } else {
                    getToken();
                }

            }
        });

        // openOnce is a static flag, so the language dialog opens only on the first creation;
        // recreate() after a language change does not show it again.
        if (MainActivityNew.openOnce) {
            showCustomDialogForLanguage();
            MainActivityNew.openOnce = false;
        }

    }

    /**
     * Posts the start-of-process log: the envelope carries the serialised session details under
     * "kyc" and dob and appNo joined with a space under "location".
     */
    private void callingLogApi() {
        try {
            jsonObject.put("browser_log", "PLVC Process start");
            // BRAND and MODEL are joined without a separator, then a space, the release string and
            // " 1.0", e.g. brand "Acme", model "X1", release "11" gives "AcmeX1 11 1.0".
            jsonObject.put("browser", Build.BRAND + Build.MODEL + " " + Build.VERSION.RELEASE + " 1.0");
            jsonObject.put("kyc", AppConstants.jsonObject.toString());
            jsonObject.put("location", dob + " " + appNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // okhttp's RequestBody.create(MediaType, String) encodes the JSON text as UTF-8 per the
        // charset in the media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Log.d("XBIZLOG", jsonObject.toString());
        userServices = ApiUtils.getUserService(this);
        // The call runs asynchronously; success and failure are only written to logcat, so a
        // failed log never changes the screen's flow.
        userServices.sendLog(requestBody)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            Log.v("XBIZLOG", response.toString());
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        Log.v("XBIZLOGERROR", " " + t.getMessage());
                    }
                });
    }

    /**
     * Shows a non-cancelable message whose OK only closes the dialog; the activity stays open
     * behind it.
     */
    public void displayDialogOK(String msg){

        new AlertDialog.Builder(WelcomeScreenActivity.this)
                .setTitle(getString(R.string.message))
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }


    public void isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, so both the null
        // check and isConnected must pass for a true result.
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        if (isConnected) {
            isInternetOn = true;
        } else {
            isInternetOn = false;
        }
    }

    /**
     * Returns whether the GPS provider is enabled; any exception from the LocationManager query is
     * swallowed and reported as false.
     */
    Boolean checkGpsAvailable(Context context) {
        LocationManager lm = (LocationManager)
                context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }
        if (gps_enabled) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Returns RESULT_OK to the caller with the token reply and the session values, then closes the
     * screen; getToken calls it only after the success log has been queued.
     */
    void finishThis() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("tokenData", responseBody);
        returnIntent.putExtra("latLng", latitude + "," + longitude);
        returnIntent.putExtra("water_mark", watermark);
        returnIntent.putExtra("appNo", appNo);
        returnIntent.putExtra("dob", dob);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Collects every one of the three permissions not yet granted and requests them in one system
     * dialog under request code 4321; returns true only when none is missing, so a false result
     * means a request is already showing.
     */
    private boolean checkAndRequestPermissions() {
        int cameraPermission = ContextCompat.checkSelfPermission(WelcomeScreenActivity.this, Manifest.permission.CAMERA);
        int writeExternalStorage = ContextCompat.checkSelfPermission(WelcomeScreenActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int recordAudio = ContextCompat.checkSelfPermission(WelcomeScreenActivity.this, Manifest.permission.RECORD_AUDIO);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (writeExternalStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (recordAudio != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.RECORD_AUDIO);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 4321);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only answers to the 4321 request made by checkAndRequestPermissions are handled; other
        // codes are ignored.
        if (requestCode == 4321) {
            Map<String, Integer> perms = new HashMap<>();
            // Every permission starts as granted so that ones absent from this request, because
            // they were already held, still pass the check below; the actual results then
            // overwrite their entries. Example: only CAMERA was requested and denied, so CAMERA
            // maps to PERMISSION_DENIED and the else branch runs.
            perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.RECORD_AUDIO, PackageManager.PERMISSION_GRANTED);
            // An empty result array comes with a cancelled request; in that case nothing happens
            // and the user can retry with Proceed.
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }
                if (perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    // Restarting the activity after full approval re-runs onCreate and onResume
                    // with all permissions in place.
                    recreate();
                } else {
                    // Rationale is true for a permission the user has denied while it can still be
                    // asked for, so the OK/Cancel explanation is offered; when all three return
                    // false, the plain explanation below is shown instead.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
                            || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
                        showDialogOK("Some Permissions are required for OCR processing",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        switch (which) {
                                            case DialogInterface.BUTTON_POSITIVE:
                                                // OK asks the system for the still-missing
                                                // permissions again.
                                                checkAndRequestPermissions();
                                                break;
                                            case DialogInterface.BUTTON_NEGATIVE:
                                                // proceed with logic by disabling the related features or quit the app.
                                                dialog.dismiss();
                                                // Cancel ends the screen: the type 1 error dialog's
                                                // OK returns "Permission Denied" with result code 9.
                                                showCustomDialog(getString(R.string.error), "Permission Denied", 1);
                                                break;
                                        }
                                    }
                                });
                    } else {
                        explain("You need to give some mandatory permissions to continue. Click OK to continue?");
                    }
                }

            }
        }
    }


    //Method to show Dialog with OK and Cancel Button with message and click listener
    private void showDialogOK(String message, DialogInterface.OnClickListener okListener) {
        // The same listener serves both buttons; it tells them apart by the which value
        // (BUTTON_POSITIVE or BUTTON_NEGATIVE).
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(getString(R.string.ok), okListener)
                .setNegativeButton(getString(R.string.cancel), okListener)
                .create()
                .show();
    }

    //Show Dialog with message and OK Button only
    private void explain(String msg) {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(msg)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialog.create().dismiss();
                        // Pressing OK asks again for whatever permissions are still missing.
                        checkAndRequestPermissions();
                    }
                });
        dialog.show();
    }

    /**
     * Shows a blocking progress dialog, then asks the server for a token using appNo, dob, the
     * joined lat/long and the channel; the reply either ends the screen with RESULT_OK or leads to
     * a type 1 error dialog and a failure log.
     */
    void getToken() {
        pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.pd3));
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);
        pd.show();
        userServices = ApiUtils.getUserService(this);
        userServices.getToken(appNo, dob, latitude + "," + longitude, AppConstants.channel)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call,
                                           Response<String> response) {
                        // The progress dialog is closed first on every reply path so the following
                        // error dialog or finish is not covered by it.
                        pd.dismiss();
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                responseBody = response.body();
                                try {
                                    JSONObject jsonObject = new JSONObject(responseBody);
                                    // The reply must be a JSON object with a boolean "status"; a
                                    // missing "status" or "message" key throws JSONException and
                                    // lands in the invalid-JSON branch.
                                    if (jsonObject.getBoolean("status")) {
                                        Log.d("DEVUSER", "Token verified");
                                        callSuccessLogApi();
                                        finishThis();
                                    } else {
                                        // The server's own "message" text is shown to the user and
                                        // also sent as the failure log text.
                                        showCustomDialog(getString(R.string.error), jsonObject.getString("message"), 1);
                                        errorMessage = jsonObject.getString("message");
                                        callFailureLogApi(errorMessage);
                                    }
                                } catch (JSONException e) {
                                    showCustomDialog(getString(R.string.error), "Invalid JSONObject", 1);
                                    errorMessage = "GetToken: Invalid JSONObject";
                                    callFailureLogApi(errorMessage);
                                }
                            } else {
                                showCustomDialog(getString(R.string.error), getString(R.string.welcome7), 1);
                                errorMessage = "GetToken: Response is null";
                                callFailureLogApi(errorMessage);
                            }
                        } else {
                            // A non-2xx HTTP reply is reported with the same user text and log
                            // text as an empty body.
                            showCustomDialog(getString(R.string.error), getString(R.string.welcome7), 1);
                            errorMessage = "GetToken: Response is null";
                            callFailureLogApi(errorMessage);
                        }

                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        pd.dismiss();
                        // t.getMessage() can be null for some throwables, so the throwable's own
                        // description is used then.
                        errorMessage = t.getMessage() != null ? t.getMessage() : t.toString();
                        callFailureLogApi(errorMessage);
                        showCustomDialog(getString(R.string.error), errorMessage, 1);
                    }
                });
    }

    /**
     * Refreshes the session details in AppConstants.jsonObject, adding "latLng", and posts them
     * with msg as "browser_log"; here "location" is dob and appNo joined without a space.
     */
    private void callFailureLogApi(String msg) {
        try {
            AppConstants.jsonObject.put("UploadSource", AppConstants.uploadSource);
            AppConstants.jsonObject.put("StartTime", AppConstants.startTime);
            AppConstants.jsonObject.put("TxnNo", appNo);
            AppConstants.jsonObject.put("Channel", AppConstants.channel);
            AppConstants.jsonObject.put("DOB", dob);
            AppConstants.jsonObject.put("Location", location);
            AppConstants.jsonObject.put("latLng", latitude + "," + longitude);
            AppConstants.jsonObject.put("Status", "Pending");

            jsonObject.put("browser_log", msg);
            jsonObject.put("browser", Build.BRAND + Build.MODEL + " " + Build.VERSION.RELEASE + " 1.0");
            jsonObject.put("kyc", AppConstants.jsonObject.toString());
            // Unlike the start log, no space separates dob and appNo here.
            jsonObject.put("location", dob + appNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Log.d("XBIZLOG", jsonObject.toString());
        userServices = ApiUtils.getUserService(this);
        userServices.sendLog(requestBody)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            Log.v("XBIZLOG", response.toString());
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        Log.v("XBIZLOGERROR", " " + t.getMessage());
                    }
                });
    }

    /**
     * Same payload shape as callFailureLogApi but with the fixed text "Token verified"; getToken
     * calls it just before finishThis, and the asynchronous post is not waited for.
     */
    private void callSuccessLogApi() {
        try {
            AppConstants.jsonObject.put("UploadSource", AppConstants.uploadSource);
            AppConstants.jsonObject.put("StartTime", AppConstants.startTime);
            AppConstants.jsonObject.put("TxnNo", appNo);
            AppConstants.jsonObject.put("Channel", AppConstants.channel);
            AppConstants.jsonObject.put("DOB", dob);
            AppConstants.jsonObject.put("Location", location);
            AppConstants.jsonObject.put("Status", "Pending");

            jsonObject.put("browser_log", "Token verified");
            AppConstants.jsonObject.put("latLng", latitude + "," + longitude);
            jsonObject.put("browser", Build.BRAND + Build.MODEL + " " + Build.VERSION.RELEASE + " 1.0");
            jsonObject.put("kyc", AppConstants.jsonObject.toString());
            jsonObject.put("location", dob + appNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Log.d("XBIZLOG", jsonObject.toString());
        userServices = ApiUtils.getUserService(this);
        userServices.sendLog(requestBody)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            Log.v("XBIZLOG", response.toString());
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        Log.v("XBIZLOGERROR", " " + t.getMessage());
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; the user must confirm in the exit dialog.
        showCustomExitDialog();
    }

    private void showCustomExitDialog() {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.view_exit_dialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
        // The button with id btnYes is held in the variable named no; it is the one that ends the
        // screen, while the btnNo button only closes the dialog.
        Button no = (Button) dialogView.findViewById(R.id.btnYes);
        InstrumentationCallbacks.setOnClickListenerCalled((Button) dialogView.findViewById(R.id.btnNo), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled(no, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // Confirming exit returns result code 9 with STATUS "Back Pressed".
                setErrorDataBack("Back Pressed");
            }
        });
    }


    /**
     * Lets the user pick one of eleven UI languages; the spinner labels, their positions and the
     * two-letter codes below are parallel lists that must stay in the same order.
     */
    void showCustomDialogForLanguage() {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.custom_alert_with_spinner, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
        Button ok = (Button) dialogView.findViewById(R.id.buttonOk);
        Button skip = (Button) dialogView.findViewById(R.id.buttonSkip);
        // When the launching screen set a custom colour, the OK button takes its secondary colour
        // code; Color.parseColor throws on a malformed code.
        if (MainActivityNew.setCustomColor)
            ok.setBackgroundColor(Color.parseColor(MainActivityNew.colorCodeSecondary));
        Spinner spinner = (Spinner) dialogView.findViewById(R.id.spinner);
        String[] item = {"ENGLISH", "বাংলা", "ગુજરાતી", "हिन्दी", "ಕನ್ನಡ", "മലയാളം", "मराठी", "\u0a2a\u0a70\u0a1c\u0a3e\u0a2c\u0a2c\u0a40", "தமிழ்", "తెలుగు", "اردو"};
        // The stored "Settings" value is the current language code, upper-cased so it can be
        // compared with the codes below, e.g. stored "hi" becomes "HI" and preselects position 3.
        final String langNow = PreferenceHelper.getInstance().readString("Settings").toUpperCase();
        spinner.setAdapter(new ArrayAdapter<>(WelcomeScreenActivity.this, R.layout.custom_spinner_new, item));
        // A stored code not in this list leaves the spinner on its default first item.
        if (langNow.equals("EN")) {
            spinner.setSelection(0);
        } else if (langNow.equals("BN")) {
            spinner.setSelection(1);
        } else if (langNow.equals("GU")) {
            spinner.setSelection(2);
        } else if (langNow.equals("HI")) {
            spinner.setSelection(3);
        } else if (langNow.equals("KN")) {
            spinner.setSelection(4);
        } else if (langNow.equals("ML")) {
            spinner.setSelection(5);
        } else if (langNow.equals("MR")) {
            spinner.setSelection(6);
        } else if (langNow.equals("PA")) {
            spinner.setSelection(7);
        } else if (langNow.equals("TA")) {
            spinner.setSelection(8);
        } else if (langNow.equals("TE")) {
            spinner.setSelection(9);
        } else if (langNow.equals("UR")) {
            spinner.setSelection(10);
        }
        InstrumentationCallbacks.setOnClickListenerCalled(ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only one label can match; the matching branch calls utils.setLocale with its
                // lower-case code and recreates the activity, but only if that code differs from
                // the current one, so choosing the current language just closes the dialog.
                String selectedOne = spinner.getSelectedItem().toString().trim();
                if (selectedOne.equals("ENGLISH")) {
                    if (!langNow.equals("EN")) {
                        utils.setLocale("en", WelcomeScreenActivity.this);
                        WelcomeScreenActivity.this.recreate();
                    }
                }
                if (selectedOne.equals("বাংলা")) {
                    if (!langNow.equals("BN")) {
                        utils.setLocale("bn", WelcomeScreenActivity.this);
                        WelcomeScreenActivity.this.recreate();
                    }
                }
                if (selectedOne.equals("ગુજરાતી")) {
                    if (!langNow.equals("GU")) {
                        utils.setLocale("gu", WelcomeScreenActivity.this);
                        WelcomeScreenActivity.this.recreate();
                    }
                }
                if (selectedOne.equals("हिन्दी")) {
                    if (!langNow.equals("HI")) {
                        utils.setLocale("hi", WelcomeScreenActivity.this);
                        WelcomeScreenActivity.this.recreate();
                    }
                }
                if (selectedOne.equals("ಕನ್ನಡ")) {
                    if (!langNow.equals("KN")) {
                        utils.setLocale("kn", WelcomeScreenActivity.this);
                        WelcomeScreenActivity.this.recreate();
                    }
                }
                if (selectedOne.equals("മലയാളം")) {
                    if (!langNow.equals("ML")) {
                        utils.setLocale("ml", WelcomeScreenActivity.this);
                        WelcomeScreenActivity.this.recreate();
                    }
                }
                if (selectedOne.equals("मराठी")) {
                    if (!langNow.equals("MR")) {
                        utils.setLocale("mr", WelcomeScreenActivity.this);
                        WelcomeScreenActivity.this.recreate();
                    }
                }
                // This label is paired with the code "pa", matching position 7 of the spinner
                // list.
                if (selectedOne.equals("\u0a2a\u0a70\u0a1c\u0a3e\u0a2c\u0a2c\u0a40")) {
                    if (!langNow.equals("PA")) {
                        utils.setLocale("pa", WelcomeScreenActivity.this);
                        WelcomeScreenActivity.this.recreate();
                    }
                }
                if (selectedOne.equals("தமிழ்")) {
                    if (!langNow.equals("TA")) {
                        utils.setLocale("ta", WelcomeScreenActivity.this);
                        WelcomeScreenActivity.this.recreate();
                    }
                }
                if (selectedOne.equals("తెలుగు")) {
                    if (!langNow.equals("TE")) {
                        utils.setLocale("te", WelcomeScreenActivity.this);
                        WelcomeScreenActivity.this.recreate();
                    }
                }
                if (selectedOne.equals("اردو")) {
                    if (!langNow.equals("UR")) {
                        utils.setLocale("ur", WelcomeScreenActivity.this);
                        WelcomeScreenActivity.this.recreate();
                    }
                }
                // The language label is refreshed from the stored setting and the dialog closed;
                // when a branch above recreated the activity, the new instance shows its own
                // label.
                language.setText(PreferenceHelper.getInstance().readString("Settings").toUpperCase());
                alertDialog.dismiss();
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled(skip, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

    }

    /**
     * Must run before any view is used: it binds the views and reads appNo, dob and watermark from
     * the intent; extras that are absent leave appNo and dob null and keep the default watermark.
     */
    private void init() {
        // 24-hour time followed by the date, e.g. 14:05 becomes "14-05" followed by the day, month
        // and year.
        sd = new SimpleDateFormat("HH-mm dd/MM/yyyy", Locale.getDefault());
        // The default watermark is fixed text followed by the current time; a "water_mark" extra
        // replaces it entirely.
        watermark = "Lat 19.2022048 Long 72.8347104\nEmp ID 713679812\nTime  " + sd.format(new Date());
        Intent i = getIntent();
        if (i.hasExtra("water_mark")) {
            watermark = i.getStringExtra("water_mark");
        }
        if (i.hasExtra("appNo"))
            appNo = i.getStringExtra("appNo");

        if (i.hasExtra("dob"))
            dob = i.getStringExtra("dob");

        // PreferenceHelper must be initialised with this context before readString is called just
        // below.
        PreferenceHelper.getInstance().Initialize(this);
        welcome = findViewById(R.id.welcome);
        language = findViewById(R.id.language);
        world = findViewById(R.id.world);
        // Shows the stored language code in upper case beside the globe icon.
        language.setText(PreferenceHelper.getInstance().readString("Settings").toUpperCase());
        btnProceed = findViewById(R.id.btnProceed);
        if (MainActivityNew.setCustomColor)
            btnProceed.setBackgroundColor(Color.parseColor(MainActivityNew.colorCodeSecondary));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On each resume any still-missing permission is requested again.
        if (!checkAndRequestPermissions())
            checkAndRequestPermissions();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    // type: 1 = error that ends the screen, 2 = no internet (retry), 3 = no GPS (retry)
    private void showCustomDialog(String heading, String msg, int type) {
        // Builds a non-cancelable dialog from a custom layout so the user must press its single
        // button; the type value set here also decides what that button does.
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.video_permission_request_alert, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
        final Button b = (Button) dialogView.findViewById(R.id.buttonOk);

        if (MainActivityNew.setCustomColor)
            b.setBackgroundColor(Color.parseColor(MainActivityNew.colorCodeSecondary));

        TextView header = (TextView) dialogView.findViewById(R.id.header);
        TextView message = (TextView) dialogView.findViewById(R.id.msg);
        header.setText(heading);
        message.setText(msg);
        // Example: the fourth no-internet dialog raises internetRequestCounter to 4, which is
        // above 3, so the text and button switch to the Ok/go-back form; the type 3 block works
        // the same with gpsRequestCounter.
        if (type == 2) {
            b.setText("Retry");
            internetRequestCounter++;
            if (internetRequestCounter > 3) {
                message.setText("Internet connection not found, click Ok to go back");
                b.setText("Ok");
            }
        }
        if (type == 3) {
            b.setText("Retry");
            gpsRequestCounter++;
            if (gpsRequestCounter > 3) {
                message.setText("GPS not found, click Ok to go back");
                b.setText("Ok");
            }
        }


        InstrumentationCallbacks.setOnClickListenerCalled(b, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // Type 1 always ends the screen, returning msg as the STATUS extra.
                if (type == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("errorMsg", msg);
                    setErrorDataBack(msg);
                }
                if (type == 2) {
                    // The button text decides the action: "Ok" (upper-cased and trimmed to "OK")
                    // ends the screen, while "Retry" checks connectivity again.
                    if (b.getText().toString().toUpperCase().trim().equals("OK")) {
                        Intent intent = new Intent();
                        intent.putExtra("errorMsg", "Internet connection not found");
                        setErrorDataBack("Internet connection not found");
                    } else {
                        isNetworkAvailable();
                        // With a network the token request is repeated; without one another type 2
                        // dialog opens, which raises the counter again.
                        if (isInternetOn) {
                            getToken();
                        } else {
                            showCustomDialog(getString(R.string.alert), "Internet is not active, turn ON your internet and try again", 2);
                        }
                    }
                }
                if (type == 3) {
                    if (b.getText().toString().toUpperCase().trim().equals("OK")) {
                        Intent intent = new Intent();
                        intent.putExtra("errorMsg", "GPS not found");
                        setErrorDataBack("GPS not found");
                    } else {
                        // A GPS retry restarts the whole activity instead of re-checking in place.
                        recreate();
                    }
                }
            }
        });
    }


    /**
     * The one error exit: closes any progress dialog still showing, returns result code 9 with
     * msgback under "STATUS" and finishes.
     */
    void setErrorDataBack(String msgback) {
        if (pd != null)
            if (pd.isShowing())
                pd.dismiss();
        Intent intent = new Intent();
        intent.putExtra("STATUS", msgback);
        setResult(9, intent);
        finish();
    }
}
