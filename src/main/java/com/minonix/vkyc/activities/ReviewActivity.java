/*
 * Runs the review screen of a verification flow: a recorded video, a photo and one to three
 * document images are shown in the panels step4 to step8, and each panel has a Yes/No radio
 * question. Answers set per-step state values, colour the navigation buttons btn1 to btn5 and move
 * to the next panel. A No opens a dialog that either resets the step for a retake or keeps the No.
 * Pressing YES, once every required step is answered, puts the answers into the shared json object
 * and returns it to the caller. A retaken video comes back through onActivityResult and is
 * compressed by VideoSave, while imageProcess stores, watermarks and classifies images and writes
 * OCR data into the same json. Configuration is read from static fields of MainActivityNew.
 */
package com.minonix.vkyc.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.minonix.vkyc.R;
import com.minonix.vkyc.silicompressorr.SiliCompressor;
import com.minonix.vkyc.util.utils;
import com.minonix.vkyc.videoRecord.main.PortraitCameraActivity;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * MainActivityNew.docType sets how many document steps take part. With "1,2,3" five answered steps
 * are required (video, photo, three documents). With "1,2" four are required. With any other value
 * three are required, and the two first-document questions together count as the third step.
 */
public class ReviewActivity extends AppCompatActivity {
    /**
     * Each group holds one Yes/No question. rGroupDoc1 and rGroupDoc2 both ask about the first
     * document and share stepState3. rGroupNewDoc is the second-document question and
     * rGroupNewDoc1 is the third-document question.
     */
    RadioGroup rGroupVideo, rGroupPhoto, rGroupDoc1, rGroupDoc2, rGroupNewDoc, rGroupNewDoc1;
    /**
     * Each field holds the last button checked in its group, as stored by that group's listener or
     * by the submit handler. The retake dialog unchecks the button through these fields, and the
     * Doc1/Doc2 listeners read each other's field to tell whether both questions have been
     * answered.
     */
    RadioButton rBtnVideo, rBtnPhoto, rBtnDoc1, rBtnDoc2, rBtnDocNew, rBtnDocNew1;
    ImageView imgViewStep5, imgViewStep6, imgViewStep7, imgViewStep8, YES;
    Button btn1, btn2, btn3, btn4, btn5;
    VideoView vv;
    TextView reviewVideoQuestion, reviewPhotoQuestion, reviewDocPhotoQuestion, reviewDocPhotoQuestion1, reviewDocNewQuestion, reviewDocNew1Question;
    /**
     * Panels in flow order: step4 shows the video, step5 the photo, and step6, step7 and step8 the
     * first, second and third document images. Only one panel is meant to be visible at a time,
     * and both the buttons and the radio listeners switch between them.
     */
    RelativeLayout step4, step5, step6, step7, step8;
    /**
     * In single-document mode documentPath holds the document image. In split mode it stays "" and
     * docPathAge, docPathPic and docPathAdd hold the first, second and third document images. Many
     * branches choose their mode by checking whether documentPath equals "".
     */
    String videoPath, photoPath, documentPath, docPathAge, docPathPic, docPathAdd, currentStep = "";
    /**
     * Collects the reviewer's answers and also the OCR data that imageProcess stores under
     * ocrData, ocrDataAge, ocrDataPic and ocrDataAdd. All of it is serialized into the
     * optionValues result, so OCR entries added before submit go back to the caller together with
     * the answers.
     */
    JSONObject json;
    /**
     * Progress dialog owned by VideoSave. imageProcess declares its own pd field, which hides this
     * one inside that class.
     */
    ProgressDialog pd;
    Intent intent;
    TextView headingDtype;
    /**
     * When true, imageProcess treats bmp as the face photo and writes it to photoPath instead of a
     * document file. The photo retake sets it, and imageProcess.onPostExecute clears it at the end
     * of a successful run. Because it is static, its value outlives this activity instance.
     */
    public static Boolean isPhoto = false;
    /**
     * The input bitmap for imageProcess. Each branch may replace it with a watermarked copy before
     * writing it to disk. Because it is static, any class in the app can set it before
     * imageProcess runs.
     */
    public static Bitmap bmp = null;
    /**
     * The stepState fields follow one scheme. 0 means unanswered or cleared for a retake, 1 means
     * answered Yes, and 2 means answered No and kept through the dialog's cancel button. The
     * submit check only requires non-zero values, so a kept No counts as answered.
     */
    int stepState1 = 0;
    int stepState2 = 0;
    int stepState3 = 0;
    int stepState4 = 0;
    int stepState5 = 0;
    /**
     * Set to true just before the retake dialog unchecks a radio button. The next checked-change
     * callback of any group then only clears the flag and does nothing else, so the change caused
     * by clearing an answer does not reopen the dialog or mark the step as answered.
     */
    boolean clickNoOnCustomDialog = false;
    /**
     * Chooses which file and which OCR key imageProcess works on. 2 is the photo, 3 the first
     * document (docPathAge or documentPath), 4 the second document (docPathPic) and 5 the third
     * document (docPathAdd). The retake dialog sets it from the question's step code.
     */
    int ImageRetakeStep = 0;
    /**
     * Set to true after a third-document front side other than a driving licence has been
     * accepted. The next imageProcess run then treats bmp as the reverse side and checks it
     * against the stored ocrDataAdd. It is cleared once the back side matches, or when a camera
     * result fails.
     */
    Boolean secondImage = false;
    /**
     * Holds the file most recently produced by compressImage. It is reset to null at the start of
     * each call and filled on the main thread when compression finishes.
     */
    private File compressedImage = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        utils.loadLocale(this);
        setContentView(R.layout.activity_review);
        // This must be "" before init runs. In split mode init never assigns documentPath, and the
        // later documentPath.equals("") checks would throw if it were null.
        documentPath = "";
        init();

        // Submit handler. The three docType branches differ only in which stepState values must be
        // non-zero. Each branch then reads the checked button of every question and writes its
        // hint text into json, keyed by a fixed question text or by a line of questionForMCQ.
        InstrumentationCallbacks.setOnClickListenerCalled(YES,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (MainActivityNew.docType.equals("1,2,3")) {
                            // Example: after Yes on the video, No-kept on the photo (state 2) and
                            // Yes on all three document panels, the states are 1,2,1,1,1. All are
                            // non-zero, so the answers are submitted.
                            if (stepState1 != 0 && stepState2 != 0 && stepState3 != 0 && stepState4 != 0 && stepState5 != 0) {
                                try {
                                    // An empty questionForMCQ selects the built-in English
                                    // question texts as JSON keys. Otherwise each key is the
                                    // matching line of questionForMCQ, so the keys match the
                                    // labels set in init.
                                    if (MainActivityNew.questionForMCQ.equals("")) {

                                        int selectedVideo = rGroupVideo.getCheckedRadioButtonId();
                                        rBtnVideo = findViewById(selectedVideo);
                                        // The stored value is the trimmed hint of the checked
                                        // radio button, not its visible text. The hint is also
                                        // what the listeners compare with "Yes".
                                        json.put("Is there a recognisable, living person in a well lit environment?", rBtnVideo.getHint().toString().trim());

                                        int selectedPhoto = rGroupPhoto.getCheckedRadioButtonId();
                                        rBtnPhoto = findViewById(selectedPhoto);
                                        json.put("Does the photograph identified match the guidelines?", rBtnPhoto.getHint().toString().trim());

                                        int selectedDoc1 = rGroupDoc1.getCheckedRadioButtonId();
                                        rBtnDoc1 = findViewById(selectedDoc1);
                                        json.put("Does the person in the video match the person in the uploaded xbiz_document?", rBtnDoc1.getHint().toString().trim());

                                        int selectedDoc2 = rGroupDoc2.getCheckedRadioButtonId();
                                        rBtnDoc2 = findViewById(selectedDoc2);
                                        json.put("Is it a valid KYC xbiz_document?", rBtnDoc2.getHint().toString().trim());

                                        // Inside the "1,2,3" branch this "1,2" test never matches,
                                        // so the block below is the one that adds both the second-
                                        // and third-document answers.
                                        if (MainActivityNew.docType.equals("1,2")) {
                                            int selectedDocNew = rGroupNewDoc.getCheckedRadioButtonId();
                                            rBtnDocNew = findViewById(selectedDocNew);
                                            json.put("Is the xbiz_document clear and valid photograph identity proof?", rBtnDocNew.getHint().toString().trim());
                                        }

                                        if (MainActivityNew.docType.equals("1,2,3")) {
                                            int selectedDocNew = rGroupNewDoc.getCheckedRadioButtonId();
                                            rBtnDocNew = findViewById(selectedDocNew);
                                            json.put("Is the xbiz_document clear and valid photograph identity proof?", rBtnDocNew.getHint().toString().trim());

                                            int selectedDocNew1 = rGroupNewDoc1.getCheckedRadioButtonId();
                                            rBtnDocNew1 = findViewById(selectedDocNew1);
                                            json.put("Is the xbiz_document clear and valid address proof?", rBtnDocNew1.getHint().toString().trim());
                                        }

                                    } else {
                                        int selectedVideo = rGroupVideo.getCheckedRadioButtonId();
                                        rBtnVideo = findViewById(selectedVideo);
                                        json.put(MainActivityNew.questionForMCQ.split("\n")[0], rBtnVideo.getHint().toString().trim());

                                        int selectedPhoto = rGroupPhoto.getCheckedRadioButtonId();
                                        rBtnPhoto = findViewById(selectedPhoto);
                                        json.put(MainActivityNew.questionForMCQ.split("\n")[1], rBtnPhoto.getHint().toString().trim());

                                        int selectedDoc1 = rGroupDoc1.getCheckedRadioButtonId();
                                        rBtnDoc1 = findViewById(selectedDoc1);
                                        json.put(MainActivityNew.questionForMCQ.split("\n")[2], rBtnDoc1.getHint().toString().trim());

                                        int selectedDoc2 = rGroupDoc2.getCheckedRadioButtonId();
                                        rBtnDoc2 = findViewById(selectedDoc2);
                                        json.put(MainActivityNew.questionForMCQ.split("\n")[3], rBtnDoc2.getHint().toString().trim());

                                        if (MainActivityNew.docType.equals("1,2")) {
                                            int selectedDocNew = rGroupNewDoc.getCheckedRadioButtonId();
                                            rBtnDocNew = findViewById(selectedDocNew);
                                            json.put(MainActivityNew.questionForMCQ.split("\n")[4], rBtnDocNew.getHint().toString().trim());
                                        }

                                        if (MainActivityNew.docType.equals("1,2,3")) {
                                            int selectedDocNew = rGroupNewDoc.getCheckedRadioButtonId();
                                            rBtnDocNew = findViewById(selectedDocNew);
                                            json.put(MainActivityNew.questionForMCQ.split("\n")[4], rBtnDocNew.getHint().toString().trim());

                                            int selectedDocNew1 = rGroupNewDoc1.getCheckedRadioButtonId();
                                            rBtnDocNew1 = findViewById(selectedDocNew1);
                                            json.put(MainActivityNew.questionForMCQ.split("\n")[5], rBtnDocNew1.getHint().toString().trim());
                                        }
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // The caller receives RESULT_OK with the whole json text in the
                                // optionValues extra. finish() is the only way out of this screen,
                                // because onBackPressed does nothing.
                                Intent intent = new Intent();
                                intent.putExtra("optionValues", json.toString());
                                setResult(RESULT_OK, intent);
                                finish();

                            } else {
                                // Shown while any required step is still at 0, including a step
                                // whose answer was cleared for a retake.
                                Toast.makeText(ReviewActivity.this, getString(R.string.reviewAllAnswers), Toast.LENGTH_SHORT).show();
                            }
                        }

                        else if (MainActivityNew.docType.equals("1,2")) {
                            // In this branch the second-document question is required but the
                            // third is not. The "1,2,3" block inside is never entered, so five
                            // answers are written.
                            if (stepState1 != 0 && stepState2 != 0 && stepState3 != 0 && stepState4 != 0) {
                                try {
                                    if (MainActivityNew.questionForMCQ.equals("")) {

                                        int selectedVideo = rGroupVideo.getCheckedRadioButtonId();
                                        rBtnVideo = findViewById(selectedVideo);
                                        json.put("Is there a recognisable, living person in a well lit environment?", rBtnVideo.getHint().toString().trim());

                                        int selectedPhoto = rGroupPhoto.getCheckedRadioButtonId();
                                        rBtnPhoto = findViewById(selectedPhoto);
                                        json.put("Does the photograph identified match the guidelines?", rBtnPhoto.getHint().toString().trim());

                                        int selectedDoc1 = rGroupDoc1.getCheckedRadioButtonId();
                                        rBtnDoc1 = findViewById(selectedDoc1);
                                        json.put("Does the person in the video match the person in the uploaded xbiz_document?", rBtnDoc1.getHint().toString().trim());

                                        int selectedDoc2 = rGroupDoc2.getCheckedRadioButtonId();
                                        rBtnDoc2 = findViewById(selectedDoc2);
                                        json.put("Is it a valid KYC xbiz_document?", rBtnDoc2.getHint().toString().trim());

                                        if (MainActivityNew.docType.equals("1,2")) {
                                            int selectedDocNew = rGroupNewDoc.getCheckedRadioButtonId();
                                            rBtnDocNew = findViewById(selectedDocNew);
                                            json.put("Is the xbiz_document clear and valid photograph identity proof?", rBtnDocNew.getHint().toString().trim());
                                        }

                                        if (MainActivityNew.docType.equals("1,2,3")) {
                                            int selectedDocNew = rGroupNewDoc.getCheckedRadioButtonId();
                                            rBtnDocNew = findViewById(selectedDocNew);
                                            json.put("Is the xbiz_document clear and valid photograph identity proof?", rBtnDocNew.getHint().toString().trim());

                                            int selectedDocNew1 = rGroupNewDoc1.getCheckedRadioButtonId();
                                            rBtnDocNew1 = findViewById(selectedDocNew1);
                                            json.put("Is the xbiz_document clear and valid address proof?", rBtnDocNew1.getHint().toString().trim());
                                        }

                                    } else {
                                        int selectedVideo = rGroupVideo.getCheckedRadioButtonId();
                                        rBtnVideo = findViewById(selectedVideo);
                                        json.put(MainActivityNew.questionForMCQ.split("\n")[0], rBtnVideo.getHint().toString().trim());

                                        int selectedPhoto = rGroupPhoto.getCheckedRadioButtonId();
                                        rBtnPhoto = findViewById(selectedPhoto);
                                        json.put(MainActivityNew.questionForMCQ.split("\n")[1], rBtnPhoto.getHint().toString().trim());

                                        int selectedDoc1 = rGroupDoc1.getCheckedRadioButtonId();
                                        rBtnDoc1 = findViewById(selectedDoc1);
                                        json.put(MainActivityNew.questionForMCQ.split("\n")[2], rBtnDoc1.getHint().toString().trim());

                                        int selectedDoc2 = rGroupDoc2.getCheckedRadioButtonId();
                                        rBtnDoc2 = findViewById(selectedDoc2);
                                        json.put(MainActivityNew.questionForMCQ.split("\n")[3], rBtnDoc2.getHint().toString().trim());

                                        if (MainActivityNew.docType.equals("1,2")) {
                                            int selectedDocNew = rGroupNewDoc.getCheckedRadioButtonId();
                                            rBtnDocNew = findViewById(selectedDocNew);
                                            json.put(MainActivityNew.questionForMCQ.split("\n")[4], rBtnDocNew.getHint().toString().trim());
                                        }

                                        if (MainActivityNew.docType.equals("1,2,3")) {
                                            int selectedDocNew = rGroupNewDoc.getCheckedRadioButtonId();
                                            rBtnDocNew = findViewById(selectedDocNew);
                                            json.put(MainActivityNew.questionForMCQ.split("\n")[4], rBtnDocNew.getHint().toString().trim());

                                            int selectedDocNew1 = rGroupNewDoc1.getCheckedRadioButtonId();
                                            rBtnDocNew1 = findViewById(selectedDocNew1);
                                            json.put(MainActivityNew.questionForMCQ.split("\n")[5], rBtnDocNew1.getHint().toString().trim());
                                        }
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                Intent intent = new Intent();
                                intent.putExtra("optionValues", json.toString());
                                setResult(RESULT_OK, intent);
                                finish();

                            } else {
                                Toast.makeText(ReviewActivity.this, getString(R.string.reviewAllAnswers),

                                        Toast.LENGTH_SHORT).show();
                            }

                        }

                        else {
                            // For any other docType only the video, photo and first-document steps
                            // are required. Neither of the docType-specific blocks below matches,
                            // so exactly four answers are written.
                            if (stepState1 != 0 && stepState2 != 0 && stepState3 != 0) {

                                try {
                                    if (MainActivityNew.questionForMCQ.equals("")) {

                                        int selectedVideo = rGroupVideo.getCheckedRadioButtonId();
                                        rBtnVideo = findViewById(selectedVideo);
                                        json.put("Is there a recognisable, living person in a well lit environment?", rBtnVideo.getHint().toString().trim());

                                        int selectedPhoto = rGroupPhoto.getCheckedRadioButtonId();
                                        rBtnPhoto = findViewById(selectedPhoto);
                                        json.put("Does the photograph identified match the guidelines?", rBtnPhoto.getHint().toString().trim());

                                        int selectedDoc1 = rGroupDoc1.getCheckedRadioButtonId();
                                        rBtnDoc1 = findViewById(selectedDoc1);
                                        json.put("Does the person in the video match the person in the uploaded xbiz_document?", rBtnDoc1.getHint().toString().trim());

                                        int selectedDoc2 = rGroupDoc2.getCheckedRadioButtonId();
                                        rBtnDoc2 = findViewById(selectedDoc2);
                                        json.put("Is it a valid KYC xbiz_document?", rBtnDoc2.getHint().toString().trim());

                                        if (MainActivityNew.docType.equals("1,2")) {
                                            int selectedDocNew = rGroupNewDoc.getCheckedRadioButtonId();
                                            rBtnDocNew = findViewById(selectedDocNew);
                                            json.put("Is the xbiz_document clear and valid photograph identity proof?", rBtnDocNew.getHint().toString().trim());
                                        }

                                        if (MainActivityNew.docType.equals("1,2,3")) {
                                            int selectedDocNew = rGroupNewDoc.getCheckedRadioButtonId();
                                            rBtnDocNew = findViewById(selectedDocNew);
                                            json.put("Is the xbiz_document clear and valid photograph identity proof?", rBtnDocNew.getHint().toString().trim());

                                            int selectedDocNew1 = rGroupNewDoc1.getCheckedRadioButtonId();
                                            rBtnDocNew1 = findViewById(selectedDocNew1);
                                            json.put("Is the xbiz_document clear and valid address proof?", rBtnDocNew1.getHint().toString().trim());
                                        }

                                    } else {
                                        int selectedVideo = rGroupVideo.getCheckedRadioButtonId();
                                        rBtnVideo = findViewById(selectedVideo);
                                        json.put(MainActivityNew.questionForMCQ.split("\n")[0], rBtnVideo.getHint().toString().trim());

                                        int selectedPhoto = rGroupPhoto.getCheckedRadioButtonId();
                                        rBtnPhoto = findViewById(selectedPhoto);
                                        json.put(MainActivityNew.questionForMCQ.split("\n")[1], rBtnPhoto.getHint().toString().trim());

                                        int selectedDoc1 = rGroupDoc1.getCheckedRadioButtonId();
                                        rBtnDoc1 = findViewById(selectedDoc1);
                                        json.put(MainActivityNew.questionForMCQ.split("\n")[2], rBtnDoc1.getHint().toString().trim());

                                        int selectedDoc2 = rGroupDoc2.getCheckedRadioButtonId();
                                        rBtnDoc2 = findViewById(selectedDoc2);
                                        json.put(MainActivityNew.questionForMCQ.split("\n")[3], rBtnDoc2.getHint().toString().trim());

                                        if (MainActivityNew.docType.equals("1,2")) {
                                            int selectedDocNew = rGroupNewDoc.getCheckedRadioButtonId();
                                            rBtnDocNew = findViewById(selectedDocNew);
                                            json.put(MainActivityNew.questionForMCQ.split("\n")[4], rBtnDocNew.getHint().toString().trim());
                                        }

                                        if (MainActivityNew.docType.equals("1,2,3")) {
                                            int selectedDocNew = rGroupNewDoc.getCheckedRadioButtonId();
                                            rBtnDocNew = findViewById(selectedDocNew);
                                            json.put(MainActivityNew.questionForMCQ.split("\n")[4], rBtnDocNew.getHint().toString().trim());

                                            int selectedDocNew1 = rGroupNewDoc1.getCheckedRadioButtonId();
                                            rBtnDocNew1 = findViewById(selectedDocNew1);
                                            json.put(MainActivityNew.questionForMCQ.split("\n")[5], rBtnDocNew1.getHint().toString().trim());
                                        }
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                Intent intent = new Intent();
                                intent.putExtra("optionValues", json.toString());
                                setResult(RESULT_OK, intent);
                                finish();

                            } else {
                                Toast.makeText(ReviewActivity.this, getString(R.string.reviewAllAnswers),

                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });


        // Each of btn1 to btn5 shows its own panel and hides the other four. Buttons for document
        // panels also show that document's type (dT1, dT2 or dT3) in the heading. Navigating
        // changes no step state and no answer.
        InstrumentationCallbacks.setOnClickListenerCalled(btn1,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        headingDtype.setText("");
                        step5.setVisibility(View.GONE);
                        step7.setVisibility(View.GONE);
                        step8.setVisibility(View.GONE);
                        step6.setVisibility(View.GONE);
                        step4.setVisibility(View.VISIBLE);
                    }
                });

        InstrumentationCallbacks.setOnClickListenerCalled(btn2,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        headingDtype.setText("");
                        step5.setVisibility(View.VISIBLE);
                        step6.setVisibility(View.GONE);
                        step7.setVisibility(View.GONE);
                        step8.setVisibility(View.GONE);
                        step4.setVisibility(View.GONE);
                    }
                });

        InstrumentationCallbacks.setOnClickListenerCalled(btn3,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        headingDtype.setText(MainActivityNew.dT1);
                        step5.setVisibility(View.GONE);
                        step7.setVisibility(View.GONE);
                        step8.setVisibility(View.GONE);
                        step6.setVisibility(View.VISIBLE);
                        step4.setVisibility(View.GONE);
                    }
                });

        InstrumentationCallbacks.setOnClickListenerCalled(btn4,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        headingDtype.setText(MainActivityNew.dT2);
                        step5.setVisibility(View.GONE);
                        step7.setVisibility(View.VISIBLE);
                        step8.setVisibility(View.GONE);
                        step6.setVisibility(View.GONE);
                        step4.setVisibility(View.GONE);
                    }
                });

        InstrumentationCallbacks.setOnClickListenerCalled(btn5,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        headingDtype.setText(MainActivityNew.dT3);
                        step5.setVisibility(View.GONE);
                        step7.setVisibility(View.GONE);
                        step8.setVisibility(View.VISIBLE);
                        step6.setVisibility(View.GONE);
                        step4.setVisibility(View.GONE);
                    }
                });

        // Tapping the video toggles between pause and play. The video listener and the retake path
        // also pause or stop playback.
        InstrumentationCallbacks.setOnClickListenerCalled(vv,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (vv.isPlaying())
                            vv.pause();
                        else
                            vv.start();
                    }
                });

        // Playback starts here because init has already given vv its video path.
        vv.start();
    }

    /**
     * Must run after setContentView, because every field comes from findViewById on the inflated
     * layout. It applies custom question labels, reads the media paths from the launching intent,
     * shows the media and installs the Yes/No listeners that drive the step states.
     */
    private void init() {
        currentStep = "btn1";
        YES = findViewById(R.id.YES);
        btn1 = findViewById(R.id.btn1);
        btn2 = findViewById(R.id.btn2);
        btn3 = findViewById(R.id.btn3);
        btn4 = findViewById(R.id.btn4);
        btn5 = findViewById(R.id.btn5);

        step4 = findViewById(R.id.step4);
        step5 = findViewById(R.id.step5);
        step6 = findViewById(R.id.step6);
        step7 = findViewById(R.id.step7);
        step8 = findViewById(R.id.step8);

        imgViewStep5 = findViewById(R.id.imgViewStep5);
        imgViewStep6 = findViewById(R.id.imgViewStep6);
        imgViewStep7 = findViewById(R.id.imgViewStep7);
        imgViewStep8 = findViewById(R.id.imgViewStep8);

        vv = findViewById(R.id.videoView);

        reviewVideoQuestion = findViewById(R.id.reviewVideoQuestion);
        reviewPhotoQuestion = findViewById(R.id.reviewPhotoQuestion);
        reviewDocPhotoQuestion = findViewById(R.id.reviewDocPhotoQuestion);
        reviewDocPhotoQuestion1 = findViewById(R.id.reviewDocPhotoQuestion1);
        reviewDocNewQuestion = findViewById(R.id.reviewDocNewQuetion);
        reviewDocNew1Question = findViewById(R.id.reviewDocNewQuestion1);


        headingDtype = findViewById(R.id.headingDType);

        if(!MainActivityNew.questionForMCQ.equals("")) {
            reviewVideoQuestion.setText(MainActivityNew.questionForMCQ.split("\n")[0]);
            reviewPhotoQuestion.setText(MainActivityNew.questionForMCQ.split("\n")[1]);
            reviewDocPhotoQuestion.setText(MainActivityNew.questionForMCQ.split("\n")[2]);
            reviewDocPhotoQuestion1.setText(MainActivityNew.questionForMCQ.split("\n")[3]);
            if (MainActivityNew.docType.equals("1,2")) {
                reviewDocNewQuestion.setText(MainActivityNew.questionForMCQ.split("\n")[4]);
            } else if (MainActivityNew.docType.equals("1,2,3")) {
                reviewDocNewQuestion.setText(MainActivityNew.questionForMCQ.split("\n")[4]);
                reviewDocNew1Question.setText(MainActivityNew.questionForMCQ.split("\n")[5]);
            }
        }

        rGroupVideo = findViewById(R.id.radioVideo);
        rGroupPhoto = findViewById(R.id.radioPhoto);
        rGroupDoc1 = findViewById(R.id.radioDocPhoto);
        rGroupDoc2 = findViewById(R.id.radioDocPhoto1);
        rGroupNewDoc = findViewById(R.id.radioDocNew);
        rGroupNewDoc1 = findViewById(R.id.radioDocNew1);

        // A new, empty object is created whenever the activity is created, so answers and OCR data
        // from an earlier instance are not carried over.
        json = new JSONObject();
        intent = getIntent();
        videoPath = intent.getStringExtra("videoPath");
        photoPath = intent.getStringExtra("photoPath");

        // A docPath extra selects single-document mode. Without it the screen uses split mode:
        // btn4 is shown for the second document, and btn5 and docPathAdd are added only for
        // docType "1,2,3". Example: docType "1,2" with no docPath extra shows btn4, hides btn5 and
        // leaves docPathAdd null.
        if (intent.hasExtra("docPath")) {
            documentPath = intent.getStringExtra("docPath");
        } else {
            docPathAge = intent.getStringExtra("docPathAge");
            docPathPic = intent.getStringExtra("docPathPic");
            btn4.setVisibility(View.VISIBLE);
            if (MainActivityNew.docType.equals("1,2,3")) {
                btn5.setVisibility(View.VISIBLE);
                docPathAdd = intent.getStringExtra("docPathAdd");
            }
        }

        vv.setVideoPath(videoPath);
        // The photo and document paths are shown through Uri.parse and setImageURI. The later
        // imageProcess path instead decodes the same files into bitmaps.
        Uri uri = Uri.parse(photoPath);
        imgViewStep5.setImageURI(uri);

        // This mirrors the mode chosen above. The third image view is loaded only for "1,2,3",
        // which is the only case in which docPathAdd was read.
        if (!documentPath.equals("")) {
            Uri uri1 = Uri.parse(documentPath);
            imgViewStep6.setImageURI(uri1);
        } else {
            Uri uri1 = Uri.parse(docPathAge);
            imgViewStep6.setImageURI(uri1);

            Uri uri2 = Uri.parse(docPathPic);
            imgViewStep7.setImageURI(uri2);

            if (MainActivityNew.docType.equals("1,2,3")) {
                Uri uri3 = Uri.parse(docPathAdd);
                imgViewStep8.setImageURI(uri3);
            }
        }

        // A Yes on the video pauses playback, turns btn1 green, sets stepState1 to 1 and moves
        // from step4 to step5. A No pauses playback and opens the retake dialog with step code 1.
        // While clickNoOnCustomDialog is set, the callback only clears the flag.
        rGroupVideo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                rBtnVideo = findViewById(checkedId);

                if (!clickNoOnCustomDialog) {
                    // A button counts as Yes only when its trimmed hint is exactly "Yes". Any
                    // other hint, or different capitalisation, takes the No path.
                    if (rBtnVideo.getHint().toString().trim().equals("Yes")) {
                        headingDtype.setText("");
                        vv.pause();
                        btn1.setBackgroundResource(R.drawable.xbiz_arrow_button_green);
                        step4.setVisibility(View.GONE);
                        stepState1 = 1;
                        step5.setVisibility(View.VISIBLE);
                    } else {
                        vv.pause();
                        headingDtype.setText("");
                        showCustomDialog(getString(R.string.alert), getString(R.string.retakeVideo), 1);
                    }
                } else {
                    clickNoOnCustomDialog = false;
                }
            }
        });

        // A Yes on the photo turns btn2 green, sets stepState2 to 1 and moves to step6, showing
        // the first document type in the heading. A No opens the dialog with step code 2.
        rGroupPhoto.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                rBtnPhoto = findViewById(checkedId);

                if (!clickNoOnCustomDialog) {
                    if (rBtnPhoto.getHint().toString().trim().equals("Yes")) {
                        btn2.setBackgroundResource(R.drawable.xbiz_arrow_button_green);
                        stepState2 = 1;
                        headingDtype.setText(MainActivityNew.dT1);
                        step5.setVisibility(View.GONE);
                        step6.setVisibility(View.VISIBLE);
                    } else {
                        headingDtype.setText("");
                        showCustomDialog(getString(R.string.alert), getString(R.string.retakePhoto), 2);
                    }
                } else {
                    clickNoOnCustomDialog = false;
                }

            }
        });

        // stepState3 needs both first-document questions. It becomes 1 only when this answer is
        // Yes and rBtnDoc2 is already checked, whatever its answer. Example: Doc1 Yes first
        // changes nothing, and a later Doc2 Yes then sets the state, turns btn3 green and moves to
        // step7 when a second document exists.
        rGroupDoc1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                rBtnDoc1 = findViewById(checkedId);

                if (!clickNoOnCustomDialog) {
                    if (rBtnDoc1.getHint().toString().trim().equals("Yes")) {
                        if (rBtnDoc2 != null && rBtnDoc2.isChecked()) {
                            stepState3 = 1;
                            btn3.setBackgroundResource(R.drawable.xbiz_arrow_button_green);
                            if (MainActivityNew.docType.equals("1,2,3") || MainActivityNew.docType.equals("1,2")) {
                                headingDtype.setText(MainActivityNew.dT2);
                                step6.setVisibility(View.GONE);
                                step7.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // A No on this question uses step code 3 and a No on the sibling question
                        // uses step code 4. Both codes reset the shared stepState3, but each
                        // clears only its own radio button.
                        showCustomDialog(getString(R.string.alert), getString(R.string.retakeDocument), 3);
                    }
                } else {
                    clickNoOnCustomDialog = false;
                }
            }
        });

        rGroupDoc2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                rBtnDoc2 = findViewById(checkedId);
                if (!clickNoOnCustomDialog) {
                    if (rBtnDoc2.getHint().toString().trim().equals("Yes")) {
                        if (rBtnDoc1 != null && rBtnDoc1.isChecked()) {
                            stepState3 = 1;
                            btn3.setBackgroundResource(R.drawable.xbiz_arrow_button_green);
                            if (MainActivityNew.docType.equals("1,2,3") || MainActivityNew.docType.equals("1,2")) {
                                headingDtype.setText(MainActivityNew.dT2);
                                step6.setVisibility(View.GONE);
                                step7.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        showCustomDialog(getString(R.string.alert), getString(R.string.retakeDocument), 4);
                    }
                } else {
                    clickNoOnCustomDialog = false;
                }
            }
        });

        // A Yes on the second document sets stepState4 and turns btn4 green. The screen moves to
        // step8 only when docType is "1,2,3", because no third panel is used otherwise.
        rGroupNewDoc.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                rBtnDocNew = findViewById(checkedId);
                if (!clickNoOnCustomDialog) {
                    if (rBtnDocNew.getHint().toString().trim().equals("Yes")) {
                        btn4.setBackgroundResource(R.drawable.xbiz_arrow_button_green);
                        stepState4 = 1;

                        if (MainActivityNew.docType.equals("1,2,3")) {
                            headingDtype.setText(MainActivityNew.dT3);
                            step7.setVisibility(View.GONE);
                            step8.setVisibility(View.VISIBLE);
                        }
                    } else {
                        showCustomDialog(getString(R.string.alert), getString(R.string.retakeDocument), 5);
                    }
                } else {
                    clickNoOnCustomDialog = false;
                }
            }
        });

        // The third document is the last panel, so a Yes here only records stepState5 and turns
        // btn5 green, without moving on.
        rGroupNewDoc1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                rBtnDocNew1 = findViewById(checkedId);

                if (!clickNoOnCustomDialog) {
                    if (rBtnDocNew1.getHint().toString().trim().equals("Yes")) {
                        btn5.setBackgroundResource(R.drawable.xbiz_arrow_button_green);
                        stepState5 = 1;
                    } else {
                        showCustomDialog(getString(R.string.alert), getString(R.string.retakeDocument), 6);

                    }
                } else {
                    clickNoOnCustomDialog = false;
                }
            }
        });
    }

    /**
     * The back key is ignored on purpose by this empty override, so the screen can only be closed
     * by a successful submit through YES.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * A two-button dialog for a No answer. The OK button starts a retake and resets the step, and
     * the cancel button keeps the No. step is the code passed by the listeners: 1 video, 2 photo,
     * 3 and 4 the two first-document questions, 5 the second document and 6 the third document.
     */
    private void showCustomDialog(String header, String msg, final int step) {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.custom_alert_review_mode, viewGroup, false);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        // Touches outside the dialog do not close it, so the reviewer has to pick one of its two
        // buttons.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        Button closeAlert = dialogView.findViewById(R.id.buttonOk);

        RelativeLayout relativeLayout = dialogView.findViewById(R.id.topBack);
        // When custom colouring is on, colorCode must be a string that Color.parseColor accepts,
        // such as "#1E88E5". Otherwise that call throws IllegalArgumentException.
        if (MainActivityNew.setCustomColor) {
            relativeLayout.setBackgroundColor(Color.parseColor(MainActivityNew.colorCode));
        }

        Button closeCancel = dialogView.findViewById(R.id.buttonCancel);
        TextView headerText = dialogView.findViewById(R.id.header);
        TextView textDesc = dialogView.findViewById(R.id.msg);
        headerText.setText(header);
        textDesc.setText(msg);
        InstrumentationCallbacks.setOnClickListenerCalled(closeAlert,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();

                        // A video retake resets stepState1, sets MainActivityNew.isReview and
                        // clears the answer with the flag set so the listener stays quiet. It then
                        // stops playback and starts PortraitCameraActivity with request code 1,
                        // which onActivityResult uses to pick up the new recording. btn1 turns
                        // orange to show the step is open again.
                        if (step == 1) {
                            stepState1 = 0;
                            MainActivityNew.isReview = true;
                            clickNoOnCustomDialog = true;
                            if (rBtnVideo.isChecked())
                                rBtnVideo.setChecked(false);

                            vv.stopPlayback();
                            Intent intent = new Intent(ReviewActivity.this, PortraitCameraActivity.class);
                            startActivityForResult(intent, 1);
                            btn1.setBackgroundResource(R.drawable.xbiz_arrow_button_orange);

                        }

                        // The image branches only reset state. Each one turns its button orange,
                        // sets stepState to 0, records ImageRetakeStep and clears the answer. Step
                        // 2 also sets isPhoto, so a later imageProcess run takes the photo path.
                        // Steps 3 and 4 both set ImageRetakeStep to 3 because both questions
                        // concern the first document.
                        if (step == 2 || step == 3 || step == 4 || step == 5 || step == 6 || step == 7) {
                            if (step == 2) {
                                btn2.setBackgroundResource(R.drawable.xbiz_arrow_button_orange);
                                ImageRetakeStep = 2;
                                stepState2 = 0;
                                isPhoto = true;
                                clickNoOnCustomDialog = true;
                                if (rBtnPhoto.isChecked())
                                    rBtnPhoto.setChecked(false);
                            }


                            if (step == 3) {
                                btn3.setBackgroundResource(R.drawable.xbiz_arrow_button_orange);
                                ImageRetakeStep = 3;
                                stepState3 = 0;
                                clickNoOnCustomDialog = true;
                                if (rBtnDoc1.isChecked())
                                    rBtnDoc1.setChecked(false);
                            }

                            if (step == 4) {
                                btn3.setBackgroundResource(R.drawable.xbiz_arrow_button_orange);
                                ImageRetakeStep = 3;
                                stepState3 = 0;
                                clickNoOnCustomDialog = true;
                                if (rBtnDoc2.isChecked())
                                    rBtnDoc2.setChecked(false);
                            }

                            if (step == 5) {
                                btn4.setBackgroundResource(R.drawable.xbiz_arrow_button_orange);
                                ImageRetakeStep = 4;
                                stepState4 = 0;
                                clickNoOnCustomDialog = true;
                                if (rBtnDocNew.isChecked())
                                    rBtnDocNew.setChecked(false);
                            }

                            if (step == 6) {
                                btn5.setBackgroundResource(R.drawable.xbiz_arrow_button_orange);
                                ImageRetakeStep = 5;
                                stepState5 = 0;
                                clickNoOnCustomDialog = true;
                                if (rBtnDocNew1.isChecked())
                                    rBtnDocNew1.setChecked(false);
                            }
                        }
                    }
                });

        InstrumentationCallbacks.setOnClickListenerCalled(closeCancel,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cancel button keeps the No. It sets the step's state to 2, turns its
                        // button red and moves on exactly as a Yes would, so a kept No still
                        // counts as answered when YES is pressed.
                        alertDialog.dismiss();


                        if (step == 1) {
                            stepState1 = 2;
                            headingDtype.setText("");
                            btn1.setBackgroundResource(R.drawable.xbiz_arrow_button_red);
                            step4.setVisibility(View.GONE);
                            step5.setVisibility(View.VISIBLE);
                        }

                        if (step == 2) {
                            stepState2 = 2;
                            btn2.setBackgroundResource(R.drawable.xbiz_arrow_button_red);
                            headingDtype.setText(MainActivityNew.dT1);
                            step5.setVisibility(View.GONE);
                            step6.setVisibility(View.VISIBLE);
                        }

                        if (step == 3) {
                            // As with a Yes, step 3 is completed only when the sibling question
                            // already has a checked button. Otherwise stepState3 stays at 0 and
                            // the panel does not change.
                            if (rBtnDoc2 != null && rBtnDoc2.isChecked()) {
                                stepState3 = 2;
                                btn3.setBackgroundResource(R.drawable.xbiz_arrow_button_red);
                                if (MainActivityNew.docType.equals("1,2") || MainActivityNew.docType.equals("1,2,3")) {
                                    headingDtype.setText(MainActivityNew.dT2);
                                    step6.setVisibility(View.GONE);
                                    step7.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        if (step == 4) {
                            if (rBtnDoc1 != null && rBtnDoc1.isChecked()) {
                                stepState3 = 2;
                                btn3.setBackgroundResource(R.drawable.xbiz_arrow_button_red);
                                if (MainActivityNew.docType.equals("1,2") || MainActivityNew.docType.equals("1,2,3")) {
                                    headingDtype.setText(MainActivityNew.dT2);
                                    step6.setVisibility(View.GONE);
                                    step7.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        if (step == 5) {
                            stepState4 = 2;
                            btn4.setBackgroundResource(R.drawable.xbiz_arrow_button_red);
                            if (MainActivityNew.docType.equals("1,2,3")) {
                                headingDtype.setText(MainActivityNew.dT3);
                                step7.setVisibility(View.GONE);
                                step8.setVisibility(View.VISIBLE);
                            }
                        }

                        if (step == 6) {
                            stepState5 = 2;
                            btn5.setBackgroundResource(R.drawable.xbiz_arrow_button_red);
                        }

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 1, the video retake, starts compression, and it
        // reads the new recording's path from the videoPathSrc extra. Any other request code or a
        // cancelled result shows the failure toast and clears secondImage.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String mimageUri = (String) data.getExtras().get("videoPathSrc");
            new VideoSave().execute(mimageUri);
        } else {
            Toast.makeText(this, getString(R.string.failed), Toast.LENGTH_SHORT).show();
            secondImage = false;
        }
    }

    /**
     * An information dialog with a single button that only closes it. imageProcess uses it to
     * report an invalid document or to ask for a document's reverse side.
     */
    private void showCustomDialogWithSingleBtn(String header, String msg, final int step) {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.video_permission_request_alert, viewGroup, false);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        Button closeAlert = dialogView.findViewById(R.id.buttonOk);
        TextView headerText = dialogView.findViewById(R.id.header);
        TextView textDesc = dialogView.findViewById(R.id.msg);
        headerText.setText(header);
        textDesc.setText(msg);
        InstrumentationCallbacks.setOnClickListenerCalled(closeAlert,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();

                        if (step == 1) {

                        }
                    }
                });
    }

    /**
     * Compresses file on an IO thread with Compressor and copies the result over pathToSave on the
     * main thread. It returns before that copy happens. imageProcess passes the same file as
     * source and target, so the compressed image later replaces the one just written. Errors are
     * only printed.
     */
    public void compressImage(File file, final File pathToSave) {
        compressedImage = null;
        new Compressor(this)
                .compressToFileAsFlowable(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) {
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
     * Copies in 1024-byte chunks until read returns 0 or -1. Example: a 2500-byte file takes reads
     * of 1024, 1024 and 452 bytes, then stops at -1. When the source does not exist nothing is
     * written and no error is raised. Exceptions are only printed.
     */
    private void copyFile(File oldLocation, File newLocation) {
        try {
            if (oldLocation.exists()) {
                InputStream in = new FileInputStream(oldLocation);
                OutputStream out = new FileOutputStream(newLocation);
                byte[] buffer = new byte[1024];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
                in.close();
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compresses a newly recorded video off the main thread while a progress dialog that cannot be
     * cancelled is shown. It then replaces the source in vv and restarts playback with the
     * compressed file.
     */
    class VideoSave extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            pd = new ProgressDialog(ReviewActivity.this);
            pd.setMessage(getString(R.string.compressingVideo));
            pd.setCancelable(false);
            try {
                // show() is wrapped in try so that a failure to attach the dialog's window does
                // not stop the task.
                pd.show();
            } catch (Exception e) {
            }
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // videoPath is set to the raw recording first. If SiliCompressor throws, the field
                // keeps this path, the raw file is not deleted, and onPostExecute plays the
                // uncompressed video.
                videoPath = strings[0];
                try {
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The compressed file goes to MainActivityNew.filePath under
                // MainActivityNew.fileName, and the returned path becomes the new videoPath.
                videoPath = SiliCompressor.with(ReviewActivity.this).compressVideo(videoPath, MainActivityNew.filePath, MainActivityNew.fileName);
                File file = new File(strings[0]);
                // The raw recording is deleted only after compressVideo has returned without
                // throwing.
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Playback is stopped before the new path is set, so vv reloads and starts the new
            // video before the progress dialog is closed.
            vv.stopPlayback();
            vv.setVideoPath(videoPath);
            vv.start();
            pd.dismiss();
        }
    }

    /**
     * Stores the bitmap bmp in the file chosen by isPhoto, secondImage, ImageRetakeStep and the
     * document mode. doInBackground writes, watermarks and compresses it, and onPostExecute
     * mirrors the same branches on the main thread to update the heading, reload the image views
     * and store the classification in json.
     */
    class imageProcess extends AsyncTask<Void, Void, Void> {
        ProgressDialog pd;
        JSONObject json1;

        @Override
        protected void onPreExecute() {
            pd = new ProgressDialog(ReviewActivity.this);
            pd.setMessage(getString(R.string.dataExtraction));
            pd.show();
            // json1 is created empty for every run. Its DocumentType entry is the classification
            // that every document branch below compares against the accepted types.
            json1 = new JSONObject();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // Photo path: bmp is watermarked, written over photoPath as JPEG at quality 100,
                // and compressed in place further below.
                if (isPhoto) {
                    bmp = MainActivityNew.addWaterMark(bmp, MainActivityNew.watermark);
                    FileOutputStream out = new FileOutputStream(photoPath);
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.close();

                } else {
                    if (secondImage) {
                        String ocrDataAdd = json.getString("ocrDataAdd");
                        // This is a back-side pass. It runs when the stored front data mentions a
                        // type and json1 reports that type's back side. Example: ocrDataAdd
                        // containing "VOTER ID" with DocumentType "BACK VOTER ID". The stored
                        // docPathAdd image is combined with bmp through MainActivityNew.overlay,
                        // watermarked and written back over docPathAdd.
                        if (ocrDataAdd.contains("AADHAAR CARD") && json1.getString("DocumentType").equals("BACK AADHAAR CARD")) {
                            Bitmap bmp1 = BitmapFactory.decodeFile(docPathAdd);
                            bmp1 = MainActivityNew.overlay(bmp1, bmp);
                            bmp1 = MainActivityNew.addWaterMark(bmp1, MainActivityNew.watermark);
                            FileOutputStream out = new FileOutputStream(docPathAdd);
                            bmp1.compress(Bitmap.CompressFormat.JPEG, 100, out);
                            out.close();
                            compressImage(new File(docPathAdd), new File(docPathAdd));
                            // The front-side OCR data and json1 are combined by
                            // MainActivityNew.mergeJson, and the result replaces ocrDataAdd as a
                            // string.
                            JSONObject mergedJSON = MainActivityNew.mergeJson(new JSONObject(json.getString("ocrDataAdd")), json1);
                            json.put("ocrDataAdd", mergedJSON.toString());
                        }
                        if (ocrDataAdd.contains("VOTER ID") && json1.getString("DocumentType").equals("BACK VOTER ID")) {
                            Bitmap bmp1 = BitmapFactory.decodeFile(docPathAdd);
                            bmp1 = MainActivityNew.overlay(bmp1, bmp);
                            bmp1 = MainActivityNew.addWaterMark(bmp1, MainActivityNew.watermark);
                            FileOutputStream out = new FileOutputStream(docPathAdd);
                            bmp1.compress(Bitmap.CompressFormat.JPEG, 100, out);
                            out.close();
                            compressImage(new File(docPathAdd), new File(docPathAdd));
                            JSONObject mergedJSON = MainActivityNew.mergeJson(new JSONObject(json.getString("ocrDataAdd")), json1);
                            json.put("ocrDataAdd", mergedJSON.toString());
                        }
                        if (ocrDataAdd.contains("PASSPORT") && json1.getString("DocumentType").equals("BACK PASSPORT")) {
                            Bitmap bmp1 = BitmapFactory.decodeFile(docPathAdd);
                            bmp1 = MainActivityNew.overlay(bmp1, bmp);
                            bmp1 = MainActivityNew.addWaterMark(bmp1, MainActivityNew.watermark);
                            FileOutputStream out = new FileOutputStream(docPathAdd);
                            bmp1.compress(Bitmap.CompressFormat.JPEG, 100, out);
                            out.close();
                            compressImage(new File(docPathAdd), new File(docPathAdd));
                            JSONObject mergedJSON = MainActivityNew.mergeJson(new JSONObject(json.getString("ocrDataAdd")), json1);
                            json.put("ocrDataAdd", mergedJSON.toString());
                        }
                    } else {
                        if (documentPath.equals("")) {

                            // For the first document, docTypes "2", "3", "1,2" and "1,2,3" accept
                            // only front-side types. docType "1" also accepts the BACK types. An
                            // accepted image is watermarked, written to docPathAge and compressed
                            // in place.
                            if (ImageRetakeStep == 3) {
                                if (MainActivityNew.docType.equals("2") || MainActivityNew.docType.equals("3") || MainActivityNew.docType.equals("1,2") || MainActivityNew.docType.equals("1,2,3")) {
                                    if (json1.get("DocumentType").equals("AADHAAR CARD") || json1.get("DocumentType").equals("PAN") || json1.get("DocumentType").equals("VOTER ID") || json1.get("DocumentType").equals("PASSPORT") || json1.get("DocumentType").equals("DRIVING LICENCE")) {
                                        bmp = MainActivityNew.addWaterMark(bmp, MainActivityNew.watermark);
                                        FileOutputStream out = new FileOutputStream(docPathAge);
                                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                        out.close();
                                        compressImage(new File(docPathAge), new File(docPathAge));
                                    } else {
                                        if (MainActivityNew.docType.equals("2") || MainActivityNew.docType.equals("3")) {

                                        }
                                    }
                                } else if (MainActivityNew.docType.equals("1")) {
                                    if (json1.get("DocumentType").equals("AADHAAR CARD") || json1.get("DocumentType").equals("PAN") || json1.get("DocumentType").equals("VOTER ID") || json1.get("DocumentType").equals("PASSPORT") || json1.get("DocumentType").equals("BACK VOTER ID") || json1.get("DocumentType").equals("BACK AADHAAR CARD") || json1.get("DocumentType").equals("BACK PASSPORT") || json1.get("DocumentType").equals("DRIVING LICENCE")) {
                                        bmp = MainActivityNew.addWaterMark(bmp, MainActivityNew.watermark);
                                        FileOutputStream out = new FileOutputStream(docPathAge);
                                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                        out.close();
                                        compressImage(new File(docPathAge), new File(docPathAge));
                                    }
                                }
                            }

                            // The second document is written only for "1,2" and "1,2,3", with the
                            // same front-side types as the first document.
                            if (ImageRetakeStep == 4) {
                                if (MainActivityNew.docType.equals("1,2") || MainActivityNew.docType.equals("1,2,3")) {
                                    if (json1.get("DocumentType").equals("AADHAAR CARD") || json1.get("DocumentType").equals("PAN") || json1.get("DocumentType").equals("VOTER ID") || json1.get("DocumentType").equals("PASSPORT") || json1.get("DocumentType").equals("DRIVING LICENCE")) {
                                        bmp = MainActivityNew.addWaterMark(bmp, MainActivityNew.watermark);
                                        FileOutputStream out = new FileOutputStream(docPathPic);
                                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                        out.close();
                                        compressImage(new File(docPathPic), new File(docPathPic));
                                    }
                                }
                            }

                            // For the third document PAN is not accepted. A driving licence is
                            // watermarked and compressed. Any other accepted type is written as it
                            // is, because it is treated as a front side and the later back-side
                            // pass combines, watermarks and compresses it.
                            if (ImageRetakeStep == 5) {
                                if (MainActivityNew.docType.equals("1,2,3")) {
                                    if (json1.get("DocumentType").equals("AADHAAR CARD") || json1.get("DocumentType").equals("VOTER ID") || json1.get("DocumentType").equals("PASSPORT") || json1.get("DocumentType").equals("DRIVING LICENCE")) {
                                        if (json1.get("DocumentType").equals("DRIVING LICENCE")) {
                                            bmp = MainActivityNew.addWaterMark(bmp, MainActivityNew.watermark);
                                            FileOutputStream out = new FileOutputStream(docPathAdd);
                                            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                            out.close();
                                            compressImage(new File(docPathAdd), new File(docPathAdd));
                                        } else {
                                            FileOutputStream out = new FileOutputStream(docPathAdd);
                                            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                            out.close();
                                        }
                                    }
                                }
                            }

                        } else {
                            // In single-document mode the image goes to documentPath without a
                            // watermark. docType "1" also accepts the BACK types, and any docType
                            // other than "1", "2" or "3" writes the image whatever its type.
                            if (ImageRetakeStep == 3) {
                                if (MainActivityNew.docType.equals("2") || MainActivityNew.docType.equals("3")) {
                                    if (json1.get("DocumentType").equals("AADHAAR CARD") || json1.get("DocumentType").equals("PAN") || json1.get("DocumentType").equals("VOTER ID") || json1.get("DocumentType").equals("PASSPORT") || json1.get("DocumentType").equals("DRIVING LICENCE")) {
                                        FileOutputStream out = new FileOutputStream(documentPath);
                                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                        out.close();
                                        compressImage(new File(documentPath), new File(documentPath));
                                    }
                                } else if (MainActivityNew.docType.equals("1")) {
                                    if (json1.get("DocumentType").equals("AADHAAR CARD") || json1.get("DocumentType").equals("PAN") || json1.get("DocumentType").equals("VOTER ID") || json1.get("DocumentType").equals("PASSPORT") || json1.get("DocumentType").equals("BACK VOTER ID") || json1.get("DocumentType").equals("BACK AADHAAR CARD") || json1.get("DocumentType").equals("BACK PASSPORT") || json1.get("DocumentType").equals("DRIVING LICENCE")) {
                                        FileOutputStream out = new FileOutputStream(documentPath);
                                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                        out.close();
                                        compressImage(new File(documentPath), new File(documentPath));
                                    }
                                } else {
                                    FileOutputStream out = new FileOutputStream(documentPath);
                                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                    out.close();
                                    compressImage(new File(documentPath), new File(documentPath));
                                }
                            }
                        }
                    }
                }

                // This runs after the branches above, so in photo mode it compresses the file that
                // was just written to photoPath.
                if (isPhoto) {
                    compressImage(new File(photoPath), new File(photoPath));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // The dialog is dismissed first, so it closes even when the branches below throw.
                if (pd.isShowing())
                    pd.dismiss();

                // The document branches repeat the tests from doInBackground so that the screen
                // matches what was written. An accepted image updates dT1, dT2 or dT3 on
                // MainActivityNew, the heading and the matching image view, and stores json1. A
                // rejected image opens the single-button dialog instead.
                if (!isPhoto) {
                    if (secondImage) {
                        String ocrDataAdd = json.getString("ocrDataAdd");
                        // When the back side matches, dT3 is set to the front type's name rather
                        // than its BACK name. The combined image is reloaded from docPathAdd and
                        // secondImage is cleared, which ends the two-sided capture.
                        if (ocrDataAdd.contains("AADHAAR CARD") && json1.getString("DocumentType").equals("BACK AADHAAR CARD")) {
                            MainActivityNew.dT3 = "AADHAAR CARD";
                            headingDtype.setText(MainActivityNew.dT3);
                            Bitmap bmp = BitmapFactory.decodeFile(docPathAdd);
                            imgViewStep8.setImageBitmap(bmp);
                            secondImage = false;
                        } else if (ocrDataAdd.contains("VOTER ID") && json1.getString("DocumentType").equals("BACK VOTER ID")) {
                            MainActivityNew.dT3 = "VOTER ID";
                            headingDtype.setText(MainActivityNew.dT3);
                            Bitmap bmp = BitmapFactory.decodeFile(docPathAdd);
                            imgViewStep8.setImageBitmap(bmp);
                            secondImage = false;
                        } else if (ocrDataAdd.contains("PASSPORT") && json1.getString("DocumentType").equals("BACK PASSPORT")) {
                            MainActivityNew.dT3 = "PASSPORT";
                            headingDtype.setText(MainActivityNew.dT3);
                            Bitmap bmp = BitmapFactory.decodeFile(docPathAdd);
                            imgViewStep8.setImageBitmap(bmp);
                            secondImage = false;
                        } else {
                            // When the back side does not match, the dialog names the front type
                            // read from the stored ocrDataAdd. secondImage stays true, so the next
                            // capture is again treated as a back side.
                            showCustomDialogWithSingleBtn(getString(R.string.backNotFound, new JSONObject(ocrDataAdd).getString("DocumentType")), getString(R.string.incorrectReverseSide), 1);
                        }
                    } else {
                        if (documentPath.equals("")) {

                            if (ImageRetakeStep == 3) {
                                if (MainActivityNew.docType.equals("2") || MainActivityNew.docType.equals("3") || MainActivityNew.docType.equals("1,2") || MainActivityNew.docType.equals("1,2,3")) {
                                    if (json1.get("DocumentType").equals("AADHAAR CARD") || json1.get("DocumentType").equals("PAN") || json1.get("DocumentType").equals("VOTER ID") || json1.get("DocumentType").equals("PASSPORT") || json1.get("DocumentType").equals("DRIVING LICENCE")) {
                                        MainActivityNew.dT1 = json1.get("DocumentType").toString();
                                        headingDtype.setText(MainActivityNew.dT1);
                                        Bitmap bmp = BitmapFactory.decodeFile(docPathAge);
                                        imgViewStep6.setImageBitmap(bmp);
                                        // In split mode the first-document data goes under
                                        // ocrDataAge, the second under ocrDataPic and the third
                                        // under ocrDataAdd. Single-document mode uses ocrData.
                                        json.put("ocrDataAge", json1.toString());
                                    } else {
                                        if (MainActivityNew.docType.equals("2") || MainActivityNew.docType.equals("3")) {
                                            showCustomDialogWithSingleBtn(getString(R.string.invalidDocument), getString(R.string.documentAgePhotoProofNotFound), 1);
                                        } else {
                                            showCustomDialogWithSingleBtn(getString(R.string.invalidDocument), getString(R.string.documentAgeProofNotFound), 1);
                                        }
                                    }
                                } else if (MainActivityNew.docType.equals("1")) {
                                    if (json1.get("DocumentType").equals("AADHAAR CARD") || json1.get("DocumentType").equals("PAN") || json1.get("DocumentType").equals("VOTER ID") || json1.get("DocumentType").equals("PASSPORT") || json1.get("DocumentType").equals("BACK VOTER ID") || json1.get("DocumentType").equals("BACK AADHAAR CARD") || json1.get("DocumentType").equals("BACK PASSPORT") || json1.get("DocumentType").equals("DRIVING LICENCE")) {
                                        MainActivityNew.dT1 = json1.get("DocumentType").toString();
                                        headingDtype.setText(MainActivityNew.dT1);
                                        Bitmap bmp = BitmapFactory.decodeFile(docPathAge);
                                        imgViewStep6.setImageBitmap(bmp);
                                        json.put("ocrDataAge", json1.toString());
                                    } else {
                                        showCustomDialogWithSingleBtn(getString(R.string.invalidDocument), getString(R.string.documentValidKYCNotFound), 1);
                                    }
                                }
                            }

                            if (ImageRetakeStep == 4) {
                                if (MainActivityNew.docType.equals("1,2") || MainActivityNew.docType.equals("1,2,3")) {
                                    if (json1.get("DocumentType").equals("AADHAAR CARD") || json1.get("DocumentType").equals("PAN") || json1.get("DocumentType").equals("VOTER ID") || json1.get("DocumentType").equals("PASSPORT") || json1.get("DocumentType").equals("DRIVING LICENCE")) {
                                        MainActivityNew.dT2 = json1.get("DocumentType").toString();
                                        headingDtype.setText(MainActivityNew.dT2);
                                        Bitmap bmp = BitmapFactory.decodeFile(docPathPic);
                                        imgViewStep7.setImageBitmap(bmp);
                                        json.put("ocrDataPic", json1.toString());
                                    } else {
                                        showCustomDialogWithSingleBtn(getString(R.string.invalidDocument), getString(R.string.documentPhotoProofNotFound), 1);
                                    }
                                }
                            }

                            if (ImageRetakeStep == 5) {
                                if (MainActivityNew.docType.equals("1,2,3")) {
                                    if (json1.get("DocumentType").equals("AADHAAR CARD") || json1.get("DocumentType").equals("VOTER ID") || json1.get("DocumentType").equals("PASSPORT") || json1.get("DocumentType").equals("DRIVING LICENCE")) {
                                        if (json1.get("DocumentType").equals("DRIVING LICENCE")) {
                                            MainActivityNew.dT3 = json1.get("DocumentType").toString();
                                            headingDtype.setText(MainActivityNew.dT3);
                                            Bitmap bmp = BitmapFactory.decodeFile(docPathAdd);
                                            imgViewStep8.setImageBitmap(bmp);
                                            json.put("ocrDataAdd", json1.toString());
                                        } else {
                                            // A third document other than a driving licence starts
                                            // two-sided capture. secondImage is set, the reviewer
                                            // is asked for the reverse side of the named type, and
                                            // the front OCR data is stored so the next pass can
                                            // check it and merge the back side into it.
                                            secondImage = true;
                                            showCustomDialogWithSingleBtn(getString(R.string.found, json1.getString("DocumentType")), getString(R.string.reverseSideOf, json1.getString("DocumentType")), 1);
                                            json.put("ocrDataAdd", json1.toString());
                                        }
                                    } else {
                                        showCustomDialogWithSingleBtn(getString(R.string.invalidDocument), getString(R.string.documentAddressProofNotFound), 1);
                                    }
                                }
                            }

                        } else {
                            if (ImageRetakeStep == 3) {
                                if (MainActivityNew.docType.equals("2") || MainActivityNew.docType.equals("3")) {
                                    if (json1.get("DocumentType").equals("AADHAAR CARD") || json1.get("DocumentType").equals("PAN") || json1.get("DocumentType").equals("VOTER ID") || json1.get("DocumentType").equals("PASSPORT") || json1.get("DocumentType").equals("DRIVING LICENCE")) {
                                        MainActivityNew.dT1 = json1.getString("DocumentType");
                                        headingDtype.setText(MainActivityNew.dT1);
                                        Bitmap bmp = BitmapFactory.decodeFile(documentPath);
                                        imgViewStep6.setImageBitmap(bmp);
                                        json.put("ocrData", json1.toString());
                                    } else {
                                        showCustomDialogWithSingleBtn(getString(R.string.invalidDocument), getString(R.string.documentAgePhotoProofNotFound), 1);
                                    }
                                } else if (MainActivityNew.docType.equals("1")) {
                                    if (json1.get("DocumentType").equals("AADHAAR CARD") || json1.get("DocumentType").equals("PAN") || json1.get("DocumentType").equals("VOTER ID") || json1.get("DocumentType").equals("PASSPORT") || json1.get("DocumentType").equals("BACK VOTER ID") || json1.get("DocumentType").equals("BACK AADHAAR CARD") || json1.get("DocumentType").equals("BACK PASSPORT") || json1.get("DocumentType").equals("DRIVING LICENCE")) {
                                        MainActivityNew.dT1 = json1.getString("DocumentType");
                                        headingDtype.setText(MainActivityNew.dT1);
                                        Bitmap bmp = BitmapFactory.decodeFile(documentPath);
                                        imgViewStep6.setImageBitmap(bmp);
                                        json.put("ocrData", json1.toString());
                                    } else {
                                        showCustomDialogWithSingleBtn(getString(R.string.invalidDocument), getString(R.string.documentValidKYCNotFound), 1);
                                    }
                                } else {
                                    // For docTypes other than "1", "2" and "3" the single document
                                    // is accepted without any type check, matching the
                                    // unconditional write in doInBackground.
                                    Bitmap bmp = BitmapFactory.decodeFile(documentPath);
                                    imgViewStep6.setImageBitmap(bmp);
                                    json.put("ocrData", json1.toString());
                                }
                            }
                        }
                    }
                } else {
                    // Photo mode: the image view is reloaded from the file on disk rather than
                    // from bmp, so it shows the watermarked version that was written.
                    Bitmap bmp = BitmapFactory.decodeFile(photoPath);
                    imgViewStep5.setImageBitmap(bmp);
                }
                // isPhoto is reset only at the end of this try block. If an exception is thrown
                // earlier, it stays true and the next run takes the photo path again.
                isPhoto = false;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
