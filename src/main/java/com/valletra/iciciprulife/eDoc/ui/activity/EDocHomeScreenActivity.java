/*
 * Lets the user enter an application number, checks it with a background verification task, and on
 * success stores it and opens the landing screen; it also opens the upload status screen. The
 * verify button copies the text into appNo and a day/month/year string into edocDateOfBirth.
 * sendToVerificationTask then upper-cases appNo and starts the task with this activity as its
 * delegate, and the result comes back through uploadProcessFinish. On tablets the orientation is
 * locked before the task starts and released there, either at once on success or when the user
 * dismisses an error dialog. A two-step guided intro over the two buttons is shown until it has
 * been completed once, which is recorded in shared preferences.
 */
package com.valletra.iciciprulife.eDoc.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.common.BaseActivity;
import com.valletra.iciciprulife.eDoc.api.EDocAppNoVerificationAsyncTask;
import com.valletra.iciciprulife.eDoc.interfaces.DocUploadCallback;
import com.valletra.iciciprulife.utils.FirebaseUtil;
import com.valletra.iciciprulife.utils.NoMenuEditText;
import com.valletra.iciciprulife.utils.OldUtils;
import com.valletra.iciciprulife.utils.SharedPrefs;

import java.util.Calendar;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetSequence;
import uk.co.samuelwall.materialtaptargetprompt.extras.PromptOptions;

public class EDocHomeScreenActivity extends BaseActivity implements DocUploadCallback {

    private Calendar calendar = null;
    private Button btnVerify, btnUploadStatus;
    private NoMenuEditText editTextAppNo;
    private RelativeLayout errorRelativeLayout;
    /**
     * Set from the text box on each verify tap and upper-cased before the task runs;
     * uploadProcessFinish reads it back, so it must still hold the checked number when the result
     * arrives.
     */
    private String appNo = "";
    private String edocDateOfBirth = "";
    private boolean isComingFromDeeplink = false;
    /**
     * Kept so that showIntroScreen builds and shows the intro at most once per activity instance.
     */
    private MaterialTapTargetSequence sequence;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are fixed to portrait; tablets keep free rotation here and are locked only while
        // a verification is running.
        boolean isTablet = OldUtils.isTabletDevice(this);
        boolean isXLargedTablet = OldUtils.isXLargeDevice(this);
        if (!isTablet && !isXLargedTablet) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_edochomescreen);

        editTextAppNo = findViewById(R.id.edit_txt_appno);
        Intent intent = getIntent();
        // Prefills the box when the launching intent carries "appNumber"; the user still has to
        // tap verify.
        if (intent.hasExtra("appNumber")) {
            editTextAppNo.setText(intent.getStringExtra("appNumber"));
        }

        btnVerify = findViewById(R.id.edoc_app_number_verify_button);
        errorRelativeLayout = findViewById(R.id.edoc_login_app_number_error_layout);
        btnUploadStatus = findViewById(R.id.edoc_upload_status_button);

        editTextAppNo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch to the edit text's normal handling.
                return false;
            }
        });
        editTextAppNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Hides the error on any edit, so the message only stays up for the empty value
                // that caused it.
                errorRelativeLayout.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                appNo = editTextAppNo.getText().toString();
                calendar = Calendar.getInstance();
                // Calendar months start at 0, hence the +1, and no part is zero padded, so day 5
                // of month index 2 gives "5/3/" followed by the year.
                edocDateOfBirth = calendar.get(Calendar.DAY_OF_MONTH) + "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR);


                // Only an exactly empty string counts as missing; input made of spaces passes and
                // is sent as typed.
                if (appNo.equals("")) {
                    errorRelativeLayout.setVisibility(View.VISIBLE);
                } else if (!appNo.equals("")) {
                    errorRelativeLayout.setVisibility(View.GONE);
                    // Offline, a popup is shown and no task starts, so the orientation is never
                    // locked on that path.
                    if (OldUtils.isInternetOn(EDocHomeScreenActivity.this)) {
                        sendToVerificationTask();
                    } else {
                        popUp(getString(R.string.no_internet_msg));
                    }

                }
            }
        });

        btnUploadStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the upload status screen without passing any application number.
                Intent i = new Intent(EDocHomeScreenActivity.this, EDocUploadStatusActivity.class);
                startActivity(i);
            }
        });
        // The flag is set only in the sequence's completion listener, so leaving the intro part
        // way through shows it again on the next launch.
        if(!SharedPrefs.getIsEdocIntro(this)){
            showIntroScreen();


        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //Verification EDocAppNoVerificationAsyncTask for APPNO
    private void sendToVerificationTask() {
        //Converting app number to upper case
        appNo = appNo.toUpperCase();
        // Locks the current orientation on tablets for the whole check; uploadProcessFinish
        // releases it on every branch.
        boolean isTablet = OldUtils.isTabletDevice(this);
        boolean isXLargedTablet = OldUtils.isXLargeDevice(this);
        if (isTablet || isXLargedTablet) {
            OldUtils.lockScreenOrientation(this);
        }
        EDocAppNoVerificationAsyncTask async = new EDocAppNoVerificationAsyncTask(this, appNo, edocDateOfBirth);
        // The task reports its output to uploadProcessFinish through this delegate.
        async.asyncResponseDelegate = this;
        async.execute();
    }

    @Override
    public void uploadProcessFinish(String output) {
        final boolean isTablet = OldUtils.isTabletDevice(this);
        final boolean isXLargedTablet = OldUtils.isXLargeDevice(this);
        DialogInterface.OnClickListener listener;
        // Codes are matched by substring: "E00" anywhere means verified, "E01" gets its own alert,
        // and anything else gets the generic failure alert. Since "E00" is tested first, an output
        // that contains both codes counts as success.
        if (output.contains("E00")) {
            if (isTablet || isXLargedTablet) {
                OldUtils.unlockScreenOrientation(this);
            }
            // Stores the number and hands it to analytics before the landing screen is opened with
            // it as an extra.
            SharedPrefs.setApplicationNumber(this, appNo);
            FirebaseUtil.APP_NO = appNo;
            FirebaseUtil.trackAction("Application Number verified", "", "");
            Intent intent1 = new Intent(this, EDocLandingScreenActivity.class);
            intent1.putExtra(getString(R.string.intent_edoc_application_number), appNo);
            startActivity(intent1);
            // Clearing the box after launch fires the text watcher, which only hides the error
            // layout.
            editTextAppNo.setText("");

        } else if (output.contains("E01")) {
            listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Unlocking only when the dialog is dismissed keeps the orientation fixed
                    // while the alert is on screen.
                    if (isTablet || isXLargedTablet) {
                        OldUtils.unlockScreenOrientation(EDocHomeScreenActivity.this);
                    }
                    dialog.dismiss();
                }
            };
            OldUtils.createAlertDialog(getString(R.string.edoc_alert_title), getString(R.string.edoc_alert_E01), null, null,
                    getString(R.string.Ok), null, null, listener, this);
        } else {
            listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (isTablet || isXLargedTablet) {
                        OldUtils.unlockScreenOrientation(EDocHomeScreenActivity.this);
                    }
                    dialog.dismiss();
                }
            };

            OldUtils.createAlertDialog(getString(R.string.edoc_alert_title), getString(R.string.edoc_alert_verification_failed), null, null,
                    getString(R.string.Ok), null, null, listener, this);
        }
    }

    private void showIntroScreen(){

        // The first prompt points at the verify button and the second at the upload status button;
        // the sequence shows them in the order they are added.
        PromptOptions promptOptionsTabId1 = new MaterialTapTargetPrompt.Builder(EDocHomeScreenActivity.this)
                .setTarget(findViewById(R.id.edoc_app_number_verify_button))
                .setPrimaryText(R.string.hc_edoc1)
                .setSecondaryText(R.string.hc_next)
                .setSecondaryTextSize(40.0f)
                .setBackgroundColour(getResources().getColor(R.color.iciciOrange))
                .setSecondaryTextColour(getResources().getColor(R.color.appThemeColor))
                .setFocalPadding(R.dimen._40sdp);

        PromptOptions promptOptionsTabId2 = new MaterialTapTargetPrompt.Builder(EDocHomeScreenActivity.this)
                .setTarget(findViewById(R.id.edoc_upload_status_button))
                .setPrimaryText(R.string.hc_edoc2)
                .setSecondaryText(R.string.hc_next)
                .setSecondaryTextSize(40.0f)
                .setBackgroundColour(getResources().getColor(R.color.iciciOrange))
                .setSecondaryTextColour(getResources().getColor(R.color.appThemeColor))
                .setFocalPadding(R.dimen._40sdp);

        // Guards against building a second sequence on top of one already shown.
        if(sequence == null) {
            sequence = new MaterialTapTargetSequence()
                    .addPrompt(promptOptionsTabId1)
                    .addPrompt(promptOptionsTabId2)
                    .setSequenceCompleteListener(new MaterialTapTargetSequence.SequenceCompleteListener() {
                        @Override
                        public void onSequenceComplete() {
                            SharedPrefs.setIsEdocIntro(EDocHomeScreenActivity.this, true);
                        }
                    })
                    .show();
        }


    }
}
