/*
 * Drives one document upload from capture to verification. onCreate reads the extras, wires the
 * buttons, and either restores saved image paths or starts capture. onActivityResult turns the OCR
 * result's file paths into pager pages, or for video KYC sends the module's extras through the
 * presenter. Verify uploads imagePaths one at a time: each success reply in showMessage advances
 * uploadingImage and sends the next picture. After the last picture the presenter fetches data
 * matching, which setDocumetResult lists and stores.
 */
package com.valletra.iciciprulife.ocr.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.minonix.vkyc.activities.MainActivityNew;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.common.BaseActivity;
import com.valletra.iciciprulife.ocr.adapter.OCRResultStatusAdapter;
import com.valletra.iciciprulife.ocr.adapter.OcrImageadapter;
import com.valletra.iciciprulife.ocr.model.OCRDocmentUploadRequestModel;
import com.valletra.iciciprulife.ocr.model.OcrImageModel;
import com.valletra.iciciprulife.ocr.model.OcrSuccessdataModel;
import com.valletra.iciciprulife.ocr.model.ProofDocuments;
import com.valletra.iciciprulife.ocr.model.UpdateDetails;
import com.valletra.iciciprulife.ocr.model.VideoKYC;
import com.valletra.iciciprulife.utils.FirebaseUtil;
import com.valletra.iciciprulife.utils.OldUtils;
import com.valletra.iciciprulife.utils.SharedPrefs;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import evnovik.ocrlibrary.OcrActivity;

/**
 * Quick upload of an ID proof: the OCR library captures and reads the document (its document type
 * under DOCUMENT_TYPE), the pictures it hands back are shown and, on Verify, uploaded one after
 * another; then the application's data matching is shown and kept as the document's status for
 * the quick links. The document type "VideoKYC" goes to the video KYC module instead, whose result
 * is sent on to the server.
 */
public class OCRPreviewPageActivity extends BaseActivity implements OCRContract.View {

    /**
     * Extra keys the caller sets when starting this screen; DOCUMENT_TYPE is also passed to the
     * OCR activity under the same key.
     */
    public static final String DOCUMENT_TYPE = "documentType";
    public static final String APP_NO = "appNo";
    public static final String SUB_DOCUMENT_TYPE = "subDocumentType";
    public static final String DOCUMENT_TITLE = "documentTitle";

    private static final String VIDEO_KYC = "VideoKYC";
    private static final String UPLOAD_SOURCE = "Customer_app";
    private static final int OCR_REQUEST_CODE = 2101;
    /**
     * These codes only tell the two results apart in onActivityResult, so they must differ from
     * each other.
     */
    private static final int VIDEO_KYC_REQUEST_CODE = 2102;
    /** Quick-link status per "documentType.appNo", read by EdocQuickUploadAdapter: 1 verified, 2 not verified. */
    private static final String STATUS_PREFERENCES = "MyPref";
    /**
     * Bundle key under which imagePaths survive recreation, so a rotation does not reopen capture.
     */
    private static final String SAVED_IMAGES = "ocr_images";

    private OCRContract.Presenter presenter;
    private String documentType = "", appNo = "", subDocumentType, documentTitle = "";
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Index of the picture being uploaded; it is reset to 0 on Verify and advanced only on a
     * success reply.
     */
    private int uploadingImage;
    private ViewPager imagePager;
    private RecyclerView resultList;
    private TextView messageText;
    private Button verifyButton, retryButton, continueButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocr_preview_page);
        Intent intent = getIntent();
        // String.valueOf turns a missing extra into the text "null" rather than null, so later
        // equalsIgnoreCase calls and string joins never see null.
        documentType = String.valueOf(intent.getStringExtra(DOCUMENT_TYPE));
        appNo = String.valueOf(intent.getStringExtra(APP_NO));
        subDocumentType = intent.getStringExtra(SUB_DOCUMENT_TYPE);
        documentTitle = intent.getStringExtra(DOCUMENT_TITLE);
        // A caller that sets only the edoc sub-category name still gets a title; if neither extra
        // is present, documentTitle stays null.
        if (documentTitle == null) {
            documentTitle = intent.getStringExtra(getString(R.string.intent_edoc_sub_category_name));
        }
        presenter = new OCRPresenter(this, this);

        ((TextView) findViewById(R.id.ocr_title)).setText(documentTitle);
        messageText = findViewById(R.id.ocr_message);
        imagePager = findViewById(R.id.ocr_image_pager);
        resultList = findViewById(R.id.ocr_result_list);
        resultList.setLayoutManager(new LinearLayoutManager(this));
        verifyButton = findViewById(R.id.ocr_verify_button);
        retryButton = findViewById(R.id.ocr_retry_button);
        continueButton = findViewById(R.id.ocr_continue_button);
        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseUtil.trackAction(FirebaseUtil.getDocTitle(documentTitle), "", FirebaseUtil.OCR_VERIFY);
                // Disabling Verify blocks a second upload run while this one is in progress; a
                // failure reply enables it again.
                verifyButton.setEnabled(false);
                uploadingImage = 0;
                uploadImage(uploadingImage);
            }
        });
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseUtil.trackAction(FirebaseUtil.getDocTitle(documentTitle), "", FirebaseUtil.OCR_RETRY);
                startDocumentCapture();
            }
        });
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseUtil.trackAction(FirebaseUtil.getDocTitle(documentTitle), "", FirebaseUtil.OCR_CONTINUE);
                finish();
            }
        });

        // After recreation the saved paths are shown again instead of reopening capture; a missing
        // list is treated as empty by showImages.
        if (savedInstanceState != null) {
            showImages(savedInstanceState.getStringArrayList(SAVED_IMAGES));
        } else {
            startDocumentCapture();
        }
    }

    private void startDocumentCapture() {
        // VideoKYC skips OCR capture entirely; the module receives the app number, the stored date
        // of birth and the upload source as extras.
        if (VIDEO_KYC.equalsIgnoreCase(documentType)) {
            Intent intent = new Intent(this, MainActivityNew.class);
            intent.putExtra("channel", "2");
            intent.putExtra("appNo", appNo);
            intent.putExtra("dob", SharedPrefs.getUserDob(this));
            intent.putExtra("uploadSource", UPLOAD_SOURCE);
            startActivityForResult(intent, VIDEO_KYC_REQUEST_CODE);
        } else {
            Intent intent = new Intent(this, OcrActivity.class);
            intent.putExtra(DOCUMENT_TYPE, documentType);
            startActivityForResult(intent, OCR_REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == VIDEO_KYC_REQUEST_CODE) {
            // STATUS is read even from a cancelled result, so the module's own message can be
            // shown before the screen closes.
            String status = data != null ? data.getStringExtra("STATUS") : null;
            if (resultCode == RESULT_OK && data != null) {
                // A success without STATUS is reported as SUCCESS; the other extras are passed on
                // as received, nulls included.
                presenter.getDocumentUploadVideokycresponse(new VideoKYC(appNo, status != null ? status : "SUCCESS",
                        data.getStringExtra("trackingID"), data.getStringExtra("filePaths"), data.getStringExtra("ocrData"),
                        data.getStringExtra("liveRes"), data.getStringExtra("mcq"), UPLOAD_SOURCE));
            } else if (status != null) {
                notifyUser(status, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            } else {
                // With neither a result nor a status there is nothing to show, so the screen just
                // closes.
                finish();
            }
        } else if (requestCode == OCR_REQUEST_CODE) {
            Bundle extras = data != null ? data.getExtras() : null;
            if (resultCode == RESULT_OK && extras != null) {
                // The pictures of the document are the result's values that name a file.
                ArrayList<String> paths = new ArrayList<>();
                // Keys are not known in advance, so every extra is tested; non-String values and
                // strings that do not name an existing file are ignored.
                for (String key : extras.keySet()) {
                    Object value = extras.get(key);
                    if (value instanceof String && new File((String) value).isFile()) {
                        paths.add((String) value);
                    }
                }
                // keySet has no defined order, so sorting by path fixes the page and upload order;
                // the position also becomes the file name's picture number.
                Collections.sort(paths);
                showImages(paths);
            } else if (imagePaths.isEmpty()) {
                finish();
            }
        }
    }

    private void showImages(ArrayList<String> paths) {
        // imagePaths is replaced, not merged, so a retry shows only the new capture; null becomes
        // an empty list.
        imagePaths = paths != null ? paths : new ArrayList<String>();
        ArrayList<OcrImageModel> images = new ArrayList<>();
        for (String path : imagePaths) {
            images.add(new OcrImageModel(path));
        }
        imagePager.setAdapter(new OcrImageadapter(this, images));
        // Verify is usable only with at least one picture, which keeps uploadImage's index inside
        // imagePaths.
        verifyButton.setEnabled(!imagePaths.isEmpty());
        messageText.setText(imagePaths.isEmpty() ? R.string.ocr_no_document_image : R.string.ocr_verify_document_text);
    }

    /** Sends one picture as the application's document; the reply comes to showMessage. */
    private void uploadImage(int index) {
        File file = new File(imagePaths.get(index));
        byte[] bytes = OldUtils.fileToByteArray(file);
        Calendar calendar = Calendar.getInstance();
        // Spaces are removed from the sub-document type, or from the document type when none was
        // given, before it goes into the file name.
        String label = (subDocumentType != null ? subDocumentType : documentType).replace(" ", "");
        // The name is appNo, label, date, epoch seconds and picture number joined by underscores;
        // day and month go through formatDateFor2places, with 1 added to the month because
        // Calendar months start at 0. For example, the second picture of app 123 with label PAN
        // ends in _2.jpg.
        String fileName = appNo + "_" + label + "_" + OldUtils.formatDateFor2places(calendar.get(Calendar.DAY_OF_MONTH))
                + OldUtils.formatDateFor2places(calendar.get(Calendar.MONTH) + 1) + calendar.get(Calendar.YEAR)
                + "_" + (System.currentTimeMillis() / 1000) + "_" + (index + 1) + ".jpg";
        ProofDocuments proofDocuments = new ProofDocuments();
        proofDocuments.setDocument(Collections.singletonList(fileName));
        // The whole file is sent Base64-encoded without line breaks inside this request; if
        // fileToByteArray returns null, an empty string is sent instead.
        UpdateDetails details = new UpdateDetails("BOL", appNo, fileName, OldUtils.getDateInRequiredFormat(calendar),
                bytes != null ? Base64.encodeToString(bytes, Base64.NO_WRAP) : "", 1, "", "1.2.4", "Y", UPLOAD_SOURCE, proofDocuments);
        presenter.getDocumentUploadresponse(new OCRDocmentUploadRequestModel(details));
    }

    @Override
    public void showMessage(String message) {
        // Success is recognised only by this exact reply text; any other text counts as a failure
        // and stops the run.
        if ("Document Uploaded Successfully".equals(message) && !VIDEO_KYC.equalsIgnoreCase(documentType)) {
            // With three pictures, the first two replies raise uploadingImage to 1 and 2 and send
            // pictures 2 and 3; the third reply makes it 3, equal to the size, so data matching is
            // requested.
            if (++uploadingImage < imagePaths.size()) {
                uploadImage(uploadingImage);
            } else {
                FirebaseUtil.documentUploadStatus(FirebaseUtil.DOCUMENT_UPLOAD_SUCCESS, FirebaseUtil.getDocTitle(documentTitle), "");
                presenter.getDataMatchingData(appNo);
            }
        } else if (VIDEO_KYC.equalsIgnoreCase(documentType)) {
            notifyUser(message, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            FirebaseUtil.documentUploadStatus(FirebaseUtil.DOCUMENT_UPLOAD_FAILED, FirebaseUtil.getDocTitle(documentTitle), "");
            // Re-enabling Verify lets the user try again; the next run restarts at picture 0, so
            // pictures already uploaded are sent again.
            verifyButton.setEnabled(true);
            notifyUser(message);
        }
    }

    @Override
    public void setDocumetResult(String message, JSONArray results) {
        ArrayList<OcrSuccessdataModel> rows = new ArrayList<>();
        StringBuilder discrepancies = new StringBuilder();
        // Entries that are not JSON objects are skipped; optString gives empty text for a missing
        // key.
        for (int i = 0; i < results.length(); i++) {
            JSONObject row = results.optJSONObject(i);
            if (row != null) {
                rows.add(new OcrSuccessdataModel(row.optString("result"), row.optString("dataCompared"),
                        row.optString("percentageOfMatch"), row.optString("msg")));
                // Each row whose result is not exactly Verified adds its dataCompared to a
                // comma-separated list, such as Name,DOB, which is sent with the analytics event.
                if (!"Verified".equals(row.optString("result"))) {
                    discrepancies.append(discrepancies.length() > 0 ? "," : "").append(row.optString("dataCompared"));
                }
            }
        }
        resultList.setAdapter(new OCRResultStatusAdapter(this, rows));
        // Verification depends only on this exact message, not on the row results; the status key
        // joins documentType and appNo with a dot.
        boolean verified = "Document have been verified successful".equals(message);
        SharedPreferences.Editor editor = getSharedPreferences(STATUS_PREFERENCES, MODE_PRIVATE).edit();
        // apply updates the in-memory preferences at once and writes to disk later, so other
        // readers of this preferences file see the status immediately.
        editor.putInt(documentType + "." + appNo, verified ? 1 : 2).apply();
        FirebaseUtil.documentVerification(verified ? FirebaseUtil.DOCUMENT_VERIFICATION_SUCCESS : FirebaseUtil.DOCUMENT_VERIFICATION_FAILED,
                FirebaseUtil.getDocTitle(documentTitle), "", discrepancies.toString());
        messageText.setText(message);
        // Hiding Verify prevents another upload run for this capture.
        verifyButton.setVisibility(View.GONE);
    }

    @Override
    public void setDataMatching(String message) {
        messageText.setText(message);
    }

    @Override
    public void setPresenter(OCRContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress(int messageId) {
        showProgressDialog(messageId);
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the paths are saved; upload progress and match results are not, so a recreated
        // screen starts again at Verify.
        outState.putStringArrayList(SAVED_IMAGES, imagePaths);
    }
}
