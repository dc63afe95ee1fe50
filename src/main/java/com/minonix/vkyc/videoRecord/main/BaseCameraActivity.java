/*
 * Records a timed camera video, checks that exactly one face appears in two frames of it, uploads
 * both face crops and returns the video path to the caller. onResume builds the GL camera recorder
 * and onStop releases it. The record button starts a take and a countdown; when the countdown ends
 * it stops the recorder and starts videoSavingProgress, which after a short wait calls
 * showCustomDialog. That method takes frames near 1 s and 8 s, runs face detection on each in
 * turn, crops the faces and starts uploadImage, then shows a playback dialog whose Next button
 * waits for MainActivityChannel2.picUploaded before finishing with RESULT_OK. Upload failures and
 * the exit dialog finish with result code 9 instead, and every step is logged through one reused
 * jsonObject that embeds the shared AppConstants.jsonObject.
 */
package com.minonix.vkyc.videoRecord.main;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.common.FirebaseVisionImageMetadata;
import com.google.firebase.ml.vision.face.FirebaseVisionFace;
import com.google.firebase.ml.vision.face.FirebaseVisionFaceDetector;
import com.google.firebase.ml.vision.face.FirebaseVisionFaceDetectorOptions;
import com.minonix.vkyc.R;
import com.minonix.vkyc.activities.MainActivityChannel2;
import com.minonix.vkyc.activities.MainActivityNew;
import com.minonix.vkyc.api.ApiUtils;
import com.minonix.vkyc.util.AppConstants;
import com.minonix.vkyc.videoRecord.dependency.camerarecorder.CameraRecordListener;
import com.minonix.vkyc.videoRecord.dependency.camerarecorder.GPUCameraRecorder;
import com.minonix.vkyc.videoRecord.dependency.camerarecorder.GPUCameraRecorderBuilder;
import com.minonix.vkyc.videoRecord.dependency.camerarecorder.LensFacing;
import com.minonix.vkyc.videoRecord.main.widget.SampleCameraGLView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This one activity holds the camera, the question display, recording, the face check and the
 * upload. The question, countdown and button wiring happens in onCreateActivity, and onResume then
 * builds the camera.
 */
public class BaseCameraActivity extends AppCompatActivity {
    /**
     * This field has the same name as its type, and every use in this class means the field. It is
     * null from releaseCamera until the next setUpCamera, which is why the stop and focus paths
     * check it first.
     */
    protected GPUCameraRecorder GPUCameraRecorder;
    private SampleCameraGLView sampleGLView;
    /**
     * Read only when setUpCamera builds the recorder, so a change takes effect on the next build.
     * The switch button flips it between FRONT and BACK.
     */
    protected LensFacing lensFacing = LensFacing.FRONT;
    /**
     * The requested preview size and the output video size, both passed to the builder in
     * setUpCamera. 720 wide by 1280 high is a portrait frame.
     */
    protected int cameraWidth = 720;
    protected int cameraHeight = 1280;
    protected int videoWidth = 720;
    protected int videoHeight = 1280;
    /**
     * Set once the countdown starts and cleared in the countdown's onFinish. While it is true, the
     * record and switch buttons only show a toast.
     */
    Boolean isRecording = false;
    /**
     * Set by the switch button after it releases the camera. onCameraThreadFinish rebuilds the
     * camera only while this is true, then clears it.
     */
    private boolean toggleClick = false;
    /**
     * Copied into the shared KYC object as Location by callFirstImageUploadFailedApi and
     * callfacenotdetectedLogApi.
     */
    String location = "";
    /**
     * Path of the latest take, chosen when recording starts. The face check, playback, result
     * intent, gallery export and file deletion all read this same field.
     */
    private String filepath;
    /**
     * Frames decoded from the recording near 1 s and 8 s. showCustomDialog replaces each one with
     * its face crop before encoding it.
     */
    Bitmap firstFrame = null;
    Bitmap secondFrame = null;
    /**
     * Accurate-mode options. The detector built from them in onCreateActivity is reused for both
     * frames.
     */
    FirebaseVisionFaceDetectorOptions faceDetectorOptions;
    FirebaseVisionFaceDetector detector;
    /**
     * Polls for the end of the photo uploads after Next is pressed. It is kept in a field so that
     * its own onTick can cancel it.
     */
    CountDownTimer countDownTimer = null;
    /**
     * One payload object reused by every log call. Each call overwrites browser_log, browser, kyc
     * and location and serializes the object at once, so a later call cannot change a request body
     * that was already built.
     */
    JSONObject jsonObject = new JSONObject();
    TextView vquestion1, vquestion2, quesFive, processing;
    String questions;
    ProgressBar countdown;
    TextView countdown1;
    /**
     * Created in videoSavingProgress.onPreExecute. The upload failure paths and the Next button
     * reuse it, which works because showCustomDialog is reached only through that task.
     */
    ProgressDialog pd;
    /**
     * The recording countdown, cancelled in onDestroy so that its onFinish cannot stop the
     * recorder or open dialogs after the activity is gone.
     */
    CountDownTimer cdt;
    private ImageView recordBtn;
    ImageView btn_stop;
    RelativeLayout bgNum1, bgNum2;

    /**
     * Back does not close the screen directly; it opens the exit confirmation instead.
     */
    @Override
    public void onBackPressed() {
        showCustomExitDialog();
    }

    /**
     * Builds the exit confirmation from view_exit_dialog. Outside touches and back do not dismiss
     * it, so only its two buttons close it.
     */
    private void showCustomExitDialog() {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.view_exit_dialog, viewGroup, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setView(dialogView);
        final AlertDialog exit_alertDialog = builder.create();
        exit_alertDialog.setCanceledOnTouchOutside(false);
        exit_alertDialog.setCancelable(false);
        exit_alertDialog.show();
        Button btnYes = dialogView.findViewById(R.id.btnYes);
        Button btnNo = dialogView.findViewById(R.id.btnNo);

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exit_alertDialog.dismiss();
            }
        });

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exit_alertDialog.dismiss();
                // Yes ends the activity with STATUS "Back Pressed" and result code 9, the same
                // code the upload failures use.
                setErrorDataBack("Back Pressed");
            }
        });
    }
    /**
     * Ends the activity with result code 9 and the reason in the STATUS extra. The exit dialog and
     * every upload failure come through here, so the caller can tell them apart only by STATUS.
     */
    void setErrorDataBack(final String STATUS) {
        Log.v("XBIZ", "15" + STATUS);
        Intent resultIntent = new Intent();
        resultIntent.putExtra("STATUS", STATUS);
        setResult(9, resultIntent);
        finish();
    }
    /**
     * Needs the layout already set, because every view is looked up by id here and a missing view
     * makes the calls that follow throw. Builds the face detector, fills in the questions and the
     * countdown, applies the custom colour and wires the record and switch buttons. The camera
     * itself is built later, in onResume.
     */
    protected void onCreateActivity() {
        faceDetectorOptions =
                new FirebaseVisionFaceDetectorOptions.Builder()
                        .setPerformanceMode(FirebaseVisionFaceDetectorOptions.ACCURATE)
                        .build();
        detector = FirebaseVision.getInstance().getVisionFaceDetector(faceDetectorOptions);
        countdown = (ProgressBar) findViewById(R.id.countdown);
        countdown1 = (TextView) findViewById(R.id.countdown1);
        vquestion1 = (TextView) findViewById(R.id.vquestion1);
        vquestion2 = (TextView) findViewById(R.id.vquestion2);
        quesFive = (TextView) findViewById(R.id.quesFive);
        processing = (TextView) findViewById(R.id.processing);
        recordBtn = (ImageView) findViewById(R.id.btn_record);
        btn_stop = (ImageView) findViewById(R.id.btn_stop);
        bgNum1 = (RelativeLayout) findViewById(R.id.bgNum1);
        bgNum2 = (RelativeLayout) findViewById(R.id.bgNum2);

        // Reset before either branch reads the intent extra.
        questions = "";

        // Channel 5 shows the whole questions extra as HTML in a single view and hides the two
        // numbered rows with their badges.
        if (AppConstants.channel == 5) {
            questions = getIntent().getStringExtra("questions");
            quesFive.setText(Html.fromHtml(questions));
            quesFive.setVisibility(View.VISIBLE);
            vquestion1.setVisibility(View.GONE);
            vquestion2.setVisibility(View.GONE);
            bgNum1.setVisibility(View.GONE);
            bgNum2.setVisibility(View.GONE);
        } else {
            // Other channels use ~ as a line separator, so "Name?~Age?" becomes two lines shown
            // one per view. The extra must be present in this branch, because replace is called on
            // it directly.
            questions = getIntent().getStringExtra("questions").replace(
                    "~", "\n");
            // With fewer than two lines, the lookup at index 1 throws and is caught, and
            // vquestion2 keeps the text it had. A third line or any later one is not shown.
            try {
                vquestion1.setText(questions.split("\n")[0]);
                vquestion2.setText(questions.split("\n")[1]);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            quesFive.setVisibility(View.GONE);
            vquestion1.setVisibility(View.VISIBLE);
            vquestion2.setVisibility(View.VISIBLE);
            bgNum1.setVisibility(View.VISIBLE);
            bgNum2.setVisibility(View.VISIBLE);
        }
        // Shows the full duration before recording starts. Values below 10 get a leading space, so
        // 9 shows as " 9" and 30 shows as "30".
        if (MainActivityNew.VideoSeconds < 10)
            countdown1.setText(" " + (MainActivityNew.VideoSeconds));
        else
            countdown1.setText("" + (MainActivityNew.VideoSeconds));

        // One drawable with a 30 px corner radius backs both number badges. colorCode must be in a
        // format that Color.parseColor accepts, or the call throws.
        if (MainActivityNew.setCustomColor) {
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(Color.parseColor(MainActivityNew.colorCode));
            gd.setCornerRadius(30);
            bgNum1.setBackgroundDrawable(gd);
            bgNum2.setBackgroundDrawable(gd);
        }

        // Starting a take: log it, pick a new file path, start the recorder, then run a countdown
        // of VideoSeconds that stops the recording when it ends.
        recordBtn.setOnClickListener(view -> {
            if (isRecording) {
                Toast.makeText(this, getString(R.string.actionTestInfo3), Toast.LENGTH_SHORT).show();
            } else {

                callVideoStartStopLogApi("Video Recording started");
                processing.setText(getString(R.string.videoRecordInfo3));
                btn_stop.setVisibility(View.VISIBLE);
                // The path must be set before start, because the recorder writes to it and
                // onRecordComplete and showCustomDialog later read the same field.
                filepath = getVideoFilePath();
                GPUCameraRecorder.start(filepath);
                // Runs for VideoSeconds * 1000 ms with a tick every second; with VideoSeconds set
                // to 15 it lasts 15,000 ms.
                cdt = new CountDownTimer(MainActivityNew.VideoSeconds * 1000, 1000) {
                    public void onTick(long millisUntilFinished) {
                        // Remaining whole seconds, truncated, so 14,600 ms left gives 14. The bar
                        // is set to that value out of VideoSeconds, so it empties as time runs
                        // down.
                        long seconds = millisUntilFinished / 1000;
                        countdown.setMax(MainActivityNew.VideoSeconds);
                        countdown.setProgress((int) seconds);
                        if ((int) seconds < 10)
                            countdown1.setText(" " + seconds);
                        else
                            countdown1.setText("" + seconds);
                    }

                    // Time is up: log the end, stop the recorder, reset the countdown display to
                    // the full length, and start videoSavingProgress, which leads on to the face
                    // check.
                    public void onFinish() {
                        callVideoStartStopLogApi("Video Recoding Finished");
                        processing.setText(getString(R.string.videoRecordInfo2));
                        btn_stop.setVisibility(View.GONE);
                        // The recorder is null here if onStop released the camera during the take.
                        if (GPUCameraRecorder != null) {
                            GPUCameraRecorder.stop();
                        }
                        if (MainActivityNew.VideoSeconds < 10)
                            countdown1.setText(" " + (MainActivityNew.VideoSeconds));
                        else
                            countdown1.setText("" + (MainActivityNew.VideoSeconds));
                        countdown.setProgress(MainActivityNew.VideoSeconds);
                        isRecording = false;
                        // A new task object is created each time, as an AsyncTask instance can be
                        // executed only once.
                        new videoSavingProgress().execute();

                    }
                }.start();
                // Set after the timer starts. Both steps run on the main thread, so no click can
                // be handled between them.
                isRecording = true;
            }
        });

        // Switching is refused while recording. Otherwise the camera is released, lensFacing is
        // flipped, and the toggleClick flag set here lets onCameraThreadFinish rebuild the camera
        // with the new lens.
        findViewById(R.id.btn_switch_camera).setOnClickListener(view -> {
            if (isRecording) {
                Toast.makeText(this, getString(R.string.actionTestInfo4), Toast.LENGTH_SHORT).show();
            } else {
                releaseCamera();
                if (lensFacing == LensFacing.BACK) {
                    lensFacing = LensFacing.FRONT;
                } else {
                    lensFacing = LensFacing.BACK;
                }
                toggleClick = true;
            }
        });
    }

    /**
     * Sends s as a device log. browser joins brand, model, release and the fixed 2.1.0, so brand
     * B, model M and release 13 give "BM 13 2.1.0". location is dob and appNo joined with nothing
     * between them.
     */
    final void callVideoStartStopLogApi(String s) {
        try {
            jsonObject.put("browser_log", s);
            jsonObject.put("browser", Build.BRAND + Build.MODEL + " " + Build.VERSION.RELEASE + " 2.1.0");
            // kyc carries the whole shared KYC object as text, so whatever other steps stored in
            // it goes out with every log.
            jsonObject.put("kyc", AppConstants.jsonObject.toString());
            jsonObject.put("location", MainActivityChannel2.dob + MainActivityChannel2.appNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The body is built from the string at this point, so later changes to the shared
        // jsonObject do not affect this request.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Log.d("XBIZLOG", jsonObject.toString());
        // The static service on MainActivityChannel2 is rebuilt on each log call, and uploadImage
        // later uses whatever the last log call left there.
        MainActivityChannel2.userServices = ApiUtils.getUserService(BaseCameraActivity.this);
        // Delivery is best effort: success and failure are only written to logcat, nothing is
        // retried and the flow does not wait for the result.
        MainActivityChannel2.userServices.sendLog(requestBody).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    Log.v("XBIZLOG", response.toString());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.v("XBIZLOGERROR", " "+t.getMessage());
            }
        });
    }

    public String ConvertToString(Bitmap b) {
        InputStream is;
        String encodedImage = "";

        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            b.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            is = new ByteArrayInputStream(bos.toByteArray());
            byte[] bytes = getBytes(is);
            // The image is JPEG-compressed at quality 100 and returned as plain base64; uploadImage
            // adds the "data:image/jpg;base64," prefix. On failure the result is the empty string.
            encodedImage = Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (Exception e) {
            Log.d("ERROR", "Could not convert to BS64");
        }
        return encodedImage;
    }

    /**
     * Reads the stream to its end in 1,024-byte chunks and returns everything read. An empty
     * stream gives an empty array. The stream is not closed here.
     */
    public byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];
        int len = 0;
        // read returns -1 only at end of stream; a read of 0 bytes just writes nothing and the
        // loop continues.
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }

    /**
     * Packs the bitmap into an NV21 byte array for the face detector. The ARGB pixels are first
     * read row by row with a stride equal to the width, then encodeYUV420SP fills the buffer.
     */
    private final byte[] bitmapToNV21(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(
                pixels,
                0,
                bitmap.getWidth(),
                0,
                0,
                bitmap.getWidth(),
                bitmap.getHeight()
        );
        // One Y byte per pixel, plus one V byte and one U byte per 2x2 block, with odd sides
        // rounded up. For 720x1280 that is 921,600 + 640*2*360 = 1,382,400 bytes; for 3x3 it is 9
        // + 2*2*2 = 17.
        byte[] encoded = new byte[bitmap.getHeight() * bitmap.getWidth() + (int) Math.ceil(bitmap.getHeight() / 2.0) * 2 * (int) Math.ceil(bitmap.getWidth() / 2.0)];
        encodeYUV420SP(encoded, pixels, bitmap.getWidth(), bitmap.getHeight());
        return encoded;
    }

    /**
     * encode to YUV420SP
     *
     * @param yuv420sp output buffer: Y plane followed by interleaved VU samples
     * @param argb     ARGB pixels, row by row
     * @param width    imageWidth
     * @param height   imageHeight
     */
    private final void encodeYUV420SP(byte[] yuv420sp, int[] argb, int width, int height) {
        // Y bytes fill the first width*height slots in pixel order, and VU pairs start right after
        // them at frameSize.
        int frameSize = width * height;
        int yIndex = 0;
        int uvIndex = frameSize;
        int r, g, b, y, u, v;
        int index = 0;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                // Alpha is ignored; only the 8-bit red, green and blue channels feed the
                // conversion.
                r = (argb[index] & 0xff0000) >> 16;
                g = (argb[index] & 0xff00) >> 8;
                b = (argb[index] & 0xff) >> 0;

                // well known RGB to YUV algorithm
                y = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                // Integer BT.601 coefficients, where adding 128 and shifting right by 8 divides by
                // 256 with rounding. Pure white (255,255,255) gives y = 235 and u = v = 128.
                u = ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
                v = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;

                // NV21 has a plane of Y and interleaved planes of VU each sampled by a factor of 2
                //    meaning for every 4 Y pixels there are 1 V and 1 U.  Note the sampling is every other
                //    pixel AND every other scanline.
                // ---Y--- ---Y---
                // ---Y--- ---Y---
                // ---Y--- ---Y---
                // ---Y--- ---Y---
                // ---VU--         YUV420SP
                // ---Y--- ---Y---
                // ---Y--- ---Y---
                // ---Y--- ---Y---
                // ---Y--- ---Y---
                // ---VU--
                yuv420sp[yIndex++] = (byte) ((y < 0) ? 0 : ((y > 255) ? 255 : y));
                // Chroma comes from a single pixel of each 2x2 block, with no averaging. On the
                // even rows where this runs, j*width is even, so index % 2 equals i % 2 and
                // samples come from even columns. A 4x2 image writes VU for pixels (0,0) and
                // (2,0), giving 8 + 4 = 12 bytes.
                if (j % 2 == 0 && index % 2 == 0) {
                    // V is stored before U, the NV21 order that the detector metadata in
                    // showCustomDialog declares.
                    yuv420sp[uvIndex++] = (byte) ((v < 0) ? 0 : ((v > 255) ? 255 : v));
                    yuv420sp[uvIndex++] = (byte) ((u < 0) ? 0 : ((u > 255) ? 255 : u));
                }
                index++;
            }
        }
    }


    /**
     * Cuts rect out of source, optionally after a 90-degree turn, and clamps the crop to the
     * bitmap. A negative left or top moves to 0 without shrinking the width or height, so left -20
     * and right 400 give x 0 and width 420. If the width or height ends up zero or less,
     * createBitmap throws, and the try blocks in showCustomDialog catch that.
     */
    public final Bitmap cropRectFromBitmap(Bitmap source, Rect rect, boolean rotateBitmap) {
        Bitmap wholeBitmap = !rotateBitmap ? source : rotateBitmap(source, 90.0F);
        // Falls back to the unrotated source if rotation yields null.
        if (wholeBitmap == null) {
            wholeBitmap = source;
        }
        int dstX = rect.left < 0 ? 0 : rect.left;
        int dstY = rect.top < 0 ? 0 : rect.top;
        int width = rect.width();
        // On a 720-wide bitmap, x 500 with width 300 would reach 800, so the width becomes 220.
        if (width + dstX > wholeBitmap.getWidth()) {
            width = wholeBitmap.getWidth() - dstX;
        }
        int height = rect.height();
        if (height + dstY > wholeBitmap.getHeight()) {
            height = wholeBitmap.getHeight() - dstY;
        }

        Log.v("cropped values", "x:" + dstX + ", y:" + dstY + ", width:" + width + ", height:" + height);
        Bitmap dstBmp = Bitmap.createBitmap(wholeBitmap, dstX, dstY, width, height);
        // If createBitmap somehow returns null, the uncropped source is returned.
        return dstBmp != null ? dstBmp : source;
    }

    /**
     * Rotates about the origin, and createBitmap shifts the result back into view, so a 90-degree
     * turn swaps width and height. No filtering is applied.
     */
    private final Bitmap rotateBitmap(Bitmap bmp, float rotationAngleDegree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotationAngleDegree);
        return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, false);
    }

    /**
     * Uploads the two face images one after the other; the second request is sent only after the
     * first reports status true. picUploaded is cleared first and set only when the second upload
     * succeeds, which is what the Next button waits for. Each failure is logged and ends the
     * activity with code 9.
     */
    private void uploadImage(String bs64Image1, String bs64Image2) {
        MainActivityChannel2.picUploaded = false;
        // The server receives data URIs, because the base64 text from ConvertToString carries no
        // prefix of its own.
        String finalBs64Photo = "data:image/jpg;base64," + bs64Image1;
        String finalBs64Photo2 = "data:image/jpg;base64," + bs64Image2;
        // The first image is sent with the arguments 1 and 3, the same values that
        // callFirstImageUploadFailedApi records as Action and step. The token goes out prefixed
        // with Bearer.
        MainActivityChannel2.userServices.sendData("Bearer " + MainActivityChannel2.token, MainActivityChannel2.sign, 1, 3, MainActivityChannel2.appNo, finalBs64Photo).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Retrofit leaves the body null on a non-success status, so such a response is
                // handled like a failed upload.
                if (response.body() == null) {
                    callErrorMsgLog("Photo Upload Response Body is null");
                    setErrorDataBack("Photo Upload Response Body is null");
                } else {
                    String responseText = response.body();
                    try {
                        // This local jsonObject holds the parsed response and hides the log
                        // payload field inside this block.
                        JSONObject jsonObject = new JSONObject(responseText);
                        if (jsonObject.getBoolean("status")) {
                            Log.v("Xbiz", "Photo Upload 1 done");
                            // Marks Photo as Done in the shared KYC object and logs that, before
                            // the second request is queued.
                            callFirstImageUploadApi();
                            // The second image is sent with 1 and 12. It is queued from inside the
                            // first callback, so the two uploads never overlap.
                            MainActivityChannel2.userServices.sendData("Bearer " + MainActivityChannel2.token, MainActivityChannel2.sign, 1, 12, MainActivityChannel2.appNo, finalBs64Photo2).enqueue(new Callback<String>() {

                                @Override
                                public void onResponse(Call<String> call, Response<String> response) {

                                    if (response.body() == null) {
                                        callErrorMsgLog("Photo Upload Response Body is null PDF");
                                        setErrorDataBack("Photo Upload Response Body is null");
                                    } else {
                                        String responseText = response.body();
                                        try {
                                            JSONObject jsonObject = new JSONObject(responseText);
                                            Log.d("XBIZLOGNEW", jsonObject.toString());
                                            if (jsonObject.getBoolean("status")) {
                                                Log.v("Xbiz", "Photo Upload 2 done");
                                                callSecondFaceuploadedLogApi("PDF second face data uploaded");
                                                // Set only here. The Next button's polling timer
                                                // sees it on its next tick and finishes the activity
                                                // with RESULT_OK.
                                                MainActivityChannel2.picUploaded = true;
                                            } else {
                                                String message = jsonObject.getString("message");
                                                callSecondFaceuploadFailLogApi(message);
                                                setErrorDataBack("Photo Upload status is false");
                                            }

                                        } catch (Exception ex) {
                                            // Reached when the body is not JSON or has no boolean
                                            // status. A missing message on the status-false path
                                            // also throws from getString and lands in this catch.
                                            String message = "Photo Upload status invalid JSON PDF";
                                            callSecondFaceuploadFailLogApi(message);
                                            setErrorDataBack("Photo Upload status invalid JSON");
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<String> call, Throwable t) {
                                    Log.v("XBIZ", "13");
                                    // pd is dismissed here because the Next button may have shown
                                    // it while waiting.
                                    pd.dismiss();
                                    // t.getMessage() can be null, so it is turned into text with
                                    // String.valueOf.
                                    String message = "Photo PDF: " + String.valueOf(t.getMessage());
                                    callSecondFaceuploadFailLogApi(message);
                                    setErrorDataBack("Upload Image Failed");
                                }
                            });
                        } else {
                            // A status-false response must carry a message; without one, getString
                            // throws and the catch below logs the invalid-JSON text instead.
                            String message = jsonObject.getString("message").toString();
                            callFirstImageUploadFailedApi(message);
                            setErrorDataBack("Photo Upload status is false");
                        }
                    } catch (Exception ex) {
                        String message = "Photo Upload status invalid JSON";
                        callFirstImageUploadFailedApi(message);
                        setErrorDataBack("Photo Upload status invalid JSON");
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.v("XBIZ", "14");
                pd.dismiss();
                // String.valueOf turns a null message into the text "null" rather than throwing.
                String message = String.valueOf(t.getMessage());
                callFirstImageUploadFailedApi(message);
                setErrorDataBack("Upload Image Failed");
            }
        });
    }

    /**
     * Sets Photo to Done-PDF in the shared KYC object, then logs message with the updated object
     * embedded as kyc.
     */
    private void callSecondFaceuploadedLogApi(String message) {
        try {
            AppConstants.jsonObject.put("Photo", "Done-PDF");
            jsonObject.put("browser_log", message);
            jsonObject.put("browser", Build.BRAND + Build.MODEL + " " + Build.VERSION.RELEASE + " 2.1.0");
            jsonObject.put("kyc", AppConstants.jsonObject.toString());
            jsonObject.put("location", MainActivityChannel2.dob + MainActivityChannel2.appNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Log.d("XBIZLOG", jsonObject.toString());
        MainActivityChannel2.userServices = ApiUtils.getUserService(BaseCameraActivity.this);
        MainActivityChannel2.userServices.sendLog(requestBody).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    Log.v("XBIZLOG", response.toString());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.v("XBIZLOGERROR", " "+t.getMessage());
            }
        });
    }

    /**
     * Same payload as callSecondFaceuploadedLogApi, but Photo in the shared KYC object is left
     * unchanged.
     */
    private void callSecondFaceuploadFailLogApi(String message) {
        try {
            jsonObject.put("browser_log", message);
            jsonObject.put("browser", Build.BRAND + Build.MODEL + " " + Build.VERSION.RELEASE + " 2.1.0");
            jsonObject.put("kyc", AppConstants.jsonObject.toString());
            jsonObject.put("location", MainActivityChannel2.dob + MainActivityChannel2.appNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Log.d("XBIZLOG", jsonObject.toString());
        MainActivityChannel2.userServices = ApiUtils.getUserService(BaseCameraActivity.this);
        MainActivityChannel2.userServices.sendLog(requestBody).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    Log.v("XBIZLOG", response.toString());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.v("XBIZLOGERROR", " "+t.getMessage());
            }
        });
    }

    /**
     * Besides logging message, fills the shared KYC object with the session fields, Status
     * Pending, Action 1 and step 3. These stay in AppConstants.jsonObject, so any later kyc text
     * built from it carries them.
     */
    private void callFirstImageUploadFailedApi(String message) {
        try {
            AppConstants.jsonObject.put("UploadSource", AppConstants.uploadSource);
            AppConstants.jsonObject.put("StartTime", AppConstants.startTime);
            AppConstants.jsonObject.put("TxnNo", MainActivityChannel2.appNo);
            AppConstants.jsonObject.put("Channel", AppConstants.channel);
            AppConstants.jsonObject.put("DOB", MainActivityChannel2.dob);
            AppConstants.jsonObject.put("Location", location);
            AppConstants.jsonObject.put("Status", "Pending");
            AppConstants.jsonObject.put("token", MainActivityChannel2.token);
            AppConstants.jsonObject.put("sign", MainActivityChannel2.sign);
            AppConstants.jsonObject.put("Action", 1);
            AppConstants.jsonObject.put("step", 3);
            jsonObject.put("browser_log", message);
            jsonObject.put("browser", Build.BRAND + Build.MODEL + " " + Build.VERSION.RELEASE + " 2.1.0");
            jsonObject.put("kyc", AppConstants.jsonObject.toString());
            jsonObject.put("location", MainActivityChannel2.dob + MainActivityChannel2.appNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Log.d("XBIZLOG", jsonObject.toString());
        MainActivityChannel2.userServices = ApiUtils.getUserService(BaseCameraActivity.this);
        MainActivityChannel2.userServices.sendLog(requestBody).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    Log.v("XBIZLOG", response.toString());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.v("XBIZLOGERROR", " "+t.getMessage());
            }
        });
    }

    /**
     * Sets Photo to Done in the shared KYC object and logs the first upload's success. It is
     * called before the second image is sent.
     */
    private void callFirstImageUploadApi() {
        try {
            AppConstants.jsonObject.put("Photo", "Done");
            jsonObject.put("browser_log", "Face data uploaded");
            jsonObject.put("browser", Build.BRAND + Build.MODEL + " " + Build.VERSION.RELEASE + " 2.1.0");
            jsonObject.put("kyc", AppConstants.jsonObject.toString());
            jsonObject.put("location", MainActivityChannel2.dob + MainActivityChannel2.appNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Log.d("XBIZLOG", jsonObject.toString());
        MainActivityChannel2.userServices = ApiUtils.getUserService(BaseCameraActivity.this);
        MainActivityChannel2.userServices.sendLog(requestBody).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    Log.v("XBIZLOG", response.toString());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.v("XBIZLOGERROR", " "+t.getMessage());
            }
        });
    }

    /**
     * Logs message as given; used for the null response bodies, right before the activity is
     * ended.
     */
    private void callErrorMsgLog(String message) {
        try {
            jsonObject.put("browser_log", message);
            jsonObject.put("browser", Build.BRAND + Build.MODEL + " " + Build.VERSION.RELEASE + " 2.1.0");
            jsonObject.put("kyc", AppConstants.jsonObject.toString());
            jsonObject.put("location", MainActivityChannel2.dob + MainActivityChannel2.appNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Log.d("XBIZLOG", jsonObject.toString());
        MainActivityChannel2.userServices = ApiUtils.getUserService(BaseCameraActivity.this);
        MainActivityChannel2.userServices.sendLog(requestBody).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    Log.v("XBIZLOG", response.toString());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.v("XBIZLOGERROR", " "+t.getMessage());
            }
        });
    }

    /**
     * Runs on the main thread once recording has stopped. It takes two frames from the file,
     * converts each to NV21 and runs face detection on the first. Exactly one face there leads to
     * detection on the second, and exactly one face there leads to the upload and the confirmation
     * dialog. Zero or several faces at either step are logged, a toast is shown and the file is
     * deleted, so the user must record again.
     */
    void showCustomDialog() {
        Log.v("XBIZ", "1");
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // filepath must point to the finished recording of this take.
        retriever.setDataSource(filepath);
        Log.v("XBIZ", "2");
        //1sec
        firstFrame = retriever.getFrameAtTime(1000000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        //8sec
        secondFrame = retriever.getFrameAtTime(8000000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        Log.v("XBIZ", "3");

        // Width and height come from each bitmap and must match what bitmapToNV21 packs. Both
        // frames must be non-null here, because their sizes are read directly.
        FirebaseVisionImageMetadata metadata = new FirebaseVisionImageMetadata.Builder()
                .setWidth(firstFrame.getWidth())
                .setHeight(firstFrame.getHeight()).setFormat(ImageFormat.NV21).setRotation(FirebaseVisionImageMetadata.ROTATION_0).build();
        Log.v("XBIZ", "4");
        FirebaseVisionImageMetadata metadata_b = new FirebaseVisionImageMetadata.Builder()
                .setWidth(secondFrame.getWidth())
                .setHeight(secondFrame.getHeight()).setFormat(ImageFormat.NV21).setRotation(FirebaseVisionImageMetadata.ROTATION_0).build();

        FirebaseVisionImage image;
        FirebaseVisionImage image_b;
        // Both NV21 buffers are built up front, so the second image is ready when the first
        // detection's listener asks for it.
        byte[] bitmapBytes = bitmapToNV21(firstFrame);
        image = FirebaseVisionImage.fromByteArray(bitmapBytes, metadata);

        byte[] bitmapBytes_b = bitmapToNV21(secondFrame);
        image_b = FirebaseVisionImage.fromByteArray(bitmapBytes_b, metadata_b);

        // Success listeners from this library run on the main thread, so the toasts, crops and
        // dialogs below can touch views directly.
        detector.detectInImage(image)
                .addOnSuccessListener(new OnSuccessListener<List<FirebaseVisionFace>>() {
                    @Override
                    public void onSuccess(List<FirebaseVisionFace> faces) {
                        try {
                            // Exactly one face is required; any other count goes to the else
                            // branch and ends the attempt.
                            if (faces.size() == 1) {
                                callfacedetectedLogApi(1);
                                // The second detection is only queued here; its listener runs
                                // after this callback returns.
                                detector.detectInImage(image_b)
                                        .addOnSuccessListener(new OnSuccessListener<List<FirebaseVisionFace>>() {
                                            @Override
                                            public void onSuccess(List<FirebaseVisionFace> faces) {
                                                try {
                                                    if (faces.size() == 1) {
                                                        callfacedetectedLogApi(2);
                                                        FirebaseVisionFace face = faces.get(0);
                                                        // Crops the second frame to its face box before
                                                        // encoding. The first frame was already cropped by
                                                        // the outer callback before this one could run.
                                                        secondFrame = cropRectFromBitmap(secondFrame, face.getBoundingBox(), false);


                                                        String finalBs64Photo = ConvertToString(firstFrame);
                                                        String finalBs64Photo2 = ConvertToString(secondFrame);
                                                        // The uploads start now, while the user is still
                                                        // watching the dialog; the Next button checks
                                                        // picUploaded to learn whether they are done.
                                                        uploadImage(finalBs64Photo, finalBs64Photo2);
                                                        ViewGroup viewGroup = findViewById(android.R.id.content);
                                                        View dialogView = LayoutInflater.from(BaseCameraActivity.this).inflate(R.layout.view_video_confirmation, viewGroup, false);

                                                        AlertDialog.Builder builder = new AlertDialog.Builder(BaseCameraActivity.this);

                                                        builder.setView(dialogView);
                                                        final AlertDialog alertDialog = builder.create();
                                                        alertDialog.setCanceledOnTouchOutside(false);
                                                        // Outside touches do not close this dialog; its
                                                        // buttons decide what happens to the take.
                                                        alertDialog.show();
                                                        Button buttonNext = dialogView.findViewById(R.id.buttonNext);
                                                        if (MainActivityNew.setCustomColor) {
                                                            // The secondary custom colour must also parse with
                                                            // Color.parseColor.
                                                            buttonNext.setBackgroundColor(Color.parseColor(MainActivityNew.colorCodeSecondary));
                                                        }

                                                        ImageView imgPlayPause = dialogView.findViewById(R.id.imgPlayPause);

                                                        VideoView vv = (VideoView) dialogView.findViewById(R.id.videoView);
                                                        vv.setVideoURI(Uri.parse(filepath));
                                                        // Playback starts at once, so the button first shows
                                                        // the pause icon; the completion listener resets it
                                                        // to play.
                                                        vv.start();
                                                        imgPlayPause.setImageDrawable(getDrawable(R.drawable.xbiz_pause));



                                                        vv.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                            @Override
                                                            public void onCompletion(MediaPlayer mp) {
                                                                imgPlayPause.setImageDrawable(getDrawable(R.drawable.xbiz_play_big));
                                                            }
                                                        });

                                                        imgPlayPause.setOnClickListener(new View.OnClickListener() {
                                                            public void onClick(View v) {
                                                                // Toggles playback and keeps the icon in step:
                                                                // pausing shows the play icon, and starting shows
                                                                // the pause icon.
                                                                if (vv.isPlaying()) {
                                                                    vv.pause();
                                                                    imgPlayPause.setImageDrawable(getDrawable(R.drawable.xbiz_play_big));
                                                                } else {
                                                                    vv.start();
                                                                    imgPlayPause.setImageDrawable(getDrawable(R.drawable.xbiz_pause));
                                                                }
                                                            }
                                                        });

                                                        Button button2 = dialogView.findViewById(R.id.buttonTryAgain);
                                                        buttonNext.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {
                                                                alertDialog.dismiss();
                                                                // If both uploads have already finished, the video
                                                                // path is returned with RESULT_OK right away;
                                                                // otherwise the user waits with the progress dialog.
                                                                if (MainActivityChannel2.picUploaded) {
                                                                    Intent intent = new Intent();
                                                                    intent.putExtra("videoPathSrc", filepath);
                                                                    setResult(RESULT_OK, intent);
                                                                    finish();
                                                                } else {
                                                                    pd.setMessage("Processing, please wait");
                                                                    pd.show();
                                                                    // poll every second until the photo upload has finished
                                                                    countDownTimer = new CountDownTimer(99990000, 1000) {
                                                                        @Override
                                                                        public void onTick(long l) {
                                                                            // The first tick comes right at start, so an upload
                                                                            // that finishes during the click is picked up
                                                                            // without a one-second delay.
                                                                            if (MainActivityChannel2.picUploaded) {
                                                                                pd.dismiss();
                                                                                countDownTimer.cancel();
                                                                                Intent intent = new Intent();
                                                                                intent.putExtra("videoPathSrc", filepath);
                                                                                setResult(RESULT_OK, intent);
                                                                                finish();
                                                                            }
                                                                        }

                                                                        @Override
                                                                        public void onFinish() {

                                                                        }
                                                                    }.start();

                                                                }
                                                            }
                                                        });
                                                        button2.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                alertDialog.dismiss();
                                                                // Try again closes the dialog and deletes the
                                                                // recording. The uploads already started keep
                                                                // running, and a new take can begin because
                                                                // isRecording is already false.
                                                                new File(filepath).delete();
                                                            }
                                                        });
                                                    } else {
                                                        // Second frame: zero faces and several faces get
                                                        // different log texts and toasts, and in both cases
                                                        // the file is deleted.
                                                        if (faces.size() == 0) {
                                                            callfacenotdetectedLogApi(2);
                                                            Toast.makeText(BaseCameraActivity.this,
                                                                    "Face not detected, please capture video again", Toast.LENGTH_LONG).show();
                                                        } else {
                                                            callmultiFaceDetectedApi(2);
                                                            Toast.makeText(BaseCameraActivity.this,
                                                                    "Multiple Face detected, please capture video again", Toast.LENGTH_LONG).show();
                                                        }
                                                        new File(filepath).delete();
                                                    }
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                    // Any exception in the second step, such as a crop
                                                    // with zero size, is logged as a detection error for
                                                    // frame 2, and the file is kept.
                                                    callCatchExceptionFaceDetectedApi(2);
                                                }
                                            }
                                        });
                                // Runs right after the second detection is queued and before its
                                // listener, so the first frame is already its face crop by the
                                // time it is encoded.
                                FirebaseVisionFace face = faces.get(0);
                                firstFrame = cropRectFromBitmap(firstFrame, face.getBoundingBox(), false);
                            } else {
                                // First frame: zero faces and several faces are logged
                                // differently, and the file is deleted so that a new take is
                                // needed.
                                if (faces.size() == 0) {
                                    callfacenotdetectedLogApi(1);
                                    Toast.makeText(BaseCameraActivity.this, "Face not detected, please capture video again", Toast.LENGTH_LONG).show();
                                } else {
                                    callmultiFaceDetectedApi(1);
                                    Toast.makeText(BaseCameraActivity.this, "Multiple faces detected, please capture video again", Toast.LENGTH_LONG).show();
                                }
                                new File(filepath).delete();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // Failures in the first step, including a bad crop of the first frame,
                            // are logged as frame 1 errors.
                            callCatchExceptionFaceDetectedApi(1);
                        }
                    }
                });
    }

    /**
     * photoIndex 1 logs the group-photo text for the first frame; any other value logs the PDF
     * variant used for the second frame.
     */
    private void callmultiFaceDetectedApi(int photoIndex) {
        try {
            if (photoIndex == 1) {
                jsonObject.put("browser_log", "Group Photo detected");
            }else{
                jsonObject.put("browser_log", "Group Photo detected - PDF");
            }
            jsonObject.put("browser", Build.BRAND + Build.MODEL + " " + Build.VERSION.RELEASE + " 2.1.0");
            jsonObject.put("kyc", AppConstants.jsonObject.toString());
            jsonObject.put("location", MainActivityChannel2.dob + MainActivityChannel2.appNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Log.d("XBIZLOG", jsonObject.toString());
        MainActivityChannel2.userServices = ApiUtils.getUserService(BaseCameraActivity.this);
        MainActivityChannel2.userServices.sendLog(requestBody).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    Log.v("XBIZLOG", response.toString());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.v("XBIZLOGERROR", " "+t.getMessage());
            }
        });
    }

    /**
     * Logs a detection exception; photoIndex 1 picks the first-frame text, and any other value
     * picks the PDF text.
     */
    private void callCatchExceptionFaceDetectedApi(int photoIndex) {
        try {
            if (photoIndex == 1) {
                jsonObject.put("browser_log", "Face Detection: Some error occurred");
            }else{
                jsonObject.put("browser_log", "Face Detection: Some error occurred PDF");
            }
            jsonObject.put("browser", Build.BRAND + Build.MODEL + " " + Build.VERSION.RELEASE + " 2.1.0");
            jsonObject.put("kyc", AppConstants.jsonObject.toString());
            jsonObject.put("location", MainActivityChannel2.dob + MainActivityChannel2.appNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Log.d("XBIZLOG", jsonObject.toString());
        MainActivityChannel2.userServices = ApiUtils.getUserService(BaseCameraActivity.this);
        MainActivityChannel2.userServices.sendLog(requestBody).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    Log.v("XBIZLOG", response.toString());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.v("XBIZLOGERROR", " "+t.getMessage());
            }
        });
    }

    /**
     * Logs a frame with no face. location and Status Pending are written into the shared KYC
     * object after its text was copied into kyc, so they appear only in later logs, not in this
     * one.
     */
    private void callfacenotdetectedLogApi(int photoIndex) {
        try {
            if (photoIndex == 1) {
                jsonObject.put("browser_log", "Face Not Detected");
            }else{
                jsonObject.put("browser_log", "Face Not Detected - PDF");
            }
            jsonObject.put("browser", Build.BRAND + Build.MODEL + " " + Build.VERSION.RELEASE + " 2.1.0");
            jsonObject.put("kyc", AppConstants.jsonObject.toString());
            jsonObject.put("location", MainActivityChannel2.dob + MainActivityChannel2.appNo);
            AppConstants.jsonObject.put("Location", location);
            AppConstants.jsonObject.put("Status", "Pending");
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Log.d("XBIZLOG", jsonObject.toString());
        MainActivityChannel2.userServices = ApiUtils.getUserService(BaseCameraActivity.this);
        MainActivityChannel2.userServices.sendLog(requestBody).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    Log.v("XBIZLOG", response.toString());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.v("XBIZLOGERROR", " "+t.getMessage());
            }
        });
    }

    /**
     * Logs a single detected face; photoIndex 1 means the first frame, and any other value means
     * the second, whose text carries PDF.
     */
    private void callfacedetectedLogApi(int photoIndex) {
        try {
            if (photoIndex == 1) {
                jsonObject.put("browser_log", "Face Detected");
            }else{
                jsonObject.put("browser_log", "Face Detected PDF");
            }
            jsonObject.put("browser", Build.BRAND + Build.MODEL + " " + Build.VERSION.RELEASE + " 2.1.0");
            jsonObject.put("kyc", AppConstants.jsonObject.toString());
            jsonObject.put("location", MainActivityChannel2.dob + MainActivityChannel2.appNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Log.d("XBIZLOG", jsonObject.toString());
        MainActivityChannel2.userServices = ApiUtils.getUserService(BaseCameraActivity.this);
        MainActivityChannel2.userServices.sendLog(requestBody).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    Log.v("XBIZLOG", response.toString());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.v("XBIZLOGERROR", " "+t.getMessage());
            }
        });
    }

    /**
     * The camera is rebuilt on every resume and released in onStop, so it is held only between
     * those two callbacks.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setUpCamera();
    }

    @Override
    protected void onStop() {
        super.onStop();
        releaseCamera();
    }

    /**
     * Cancels the recording countdown, so its onFinish cannot run after destruction.
     */
    @Override
    protected void onDestroy() {
        if (cdt != null) {
            cdt.cancel();
        }
        super.onDestroy();
    }

    /**
     * Pauses the GL view, stops and releases the recorder, and removes the view from wrap_view. A
     * second call finds both fields null and does nothing. The switch button calls this before it
     * sets toggleClick, and the rebuild then happens in onCameraThreadFinish.
     */
    private void releaseCamera() {
        if (sampleGLView != null) {
            sampleGLView.onPause();
        }
        if (GPUCameraRecorder != null) {
            GPUCameraRecorder.stop();
            GPUCameraRecorder.release();
            GPUCameraRecorder = null;
        }
        if (sampleGLView != null) {
            ((FrameLayout) findViewById(R.id.wrap_view)).removeView(sampleGLView);
            sampleGLView = null;
        }
    }

    private void setUpCameraView() {
        // runOnUiThread runs the block at once when already on the main thread, which is where
        // setUpCamera runs, so sampleGLView is set before the recorder builder reads it.
        runOnUiThread(() -> {
            FrameLayout frameLayout = findViewById(R.id.wrap_view);
            // Clearing wrap_view first keeps only one camera view in the layout after a rebuild.
            frameLayout.removeAllViews();
            sampleGLView = null;
            sampleGLView = new SampleCameraGLView(getApplicationContext());
            // A tap passes its coordinates and the view size to changeManualFocusPoint; taps are
            // ignored while no recorder exists.
            sampleGLView.setTouchListener((event, width, height) -> {

                if (GPUCameraRecorder == null) {
                    return;
                }
                GPUCameraRecorder.changeManualFocusPoint(event.getX(), event.getY(), width, height);
            });
            frameLayout.addView(sampleGLView);
        });
    }

    /**
     * Builds the recorder on the new GL view with the current lensFacing and the sizes from the
     * fields, then applies the watermark filter. It is called from onResume and, after a camera
     * switch, from onCameraThreadFinish.
     */
    private void setUpCamera() {
        setUpCameraView();
        GPUCameraRecorder = new GPUCameraRecorderBuilder(this, sampleGLView)
                .cameraRecordListener(new CameraRecordListener() {
                    @Override
                    public void onGetFlashSupport(boolean flashSupport) {
                        runOnUiThread(() -> {
                        });
                    }

                    @Override
                    public void onRecordComplete() {
                        // Adds the finished file to the gallery. It reads filepath at completion
                        // time, which is still the path of the take just stopped.
                        exportMp4ToGallery(getApplicationContext(), filepath);
                    }

                    @Override
                    public void onRecordStart() {
                        runOnUiThread(() -> {
                        });
                    }

                    @Override
                    public void onError(Exception exception) {
                    }

                    @Override
                    public void onCameraThreadFinish() {
                        // Only the switch button sets toggleClick, so a release from onStop does
                        // not rebuild the camera here; the flag is cleared either way.
                        if (toggleClick) {
                            runOnUiThread(() -> {
                                setUpCamera();
                            });
                        }
                        toggleClick = false;
                    }

                    @Override
                    public void onVideoFileReady() {
                    }
                })
                .videoSize(videoWidth, videoHeight)
                .cameraSize(cameraWidth, cameraHeight)
                .lensFacing(lensFacing)
                .build();
        // The GL filter from FilterType.WATERMARK is applied to the recorder right after it is
        // built.
        GPUCameraRecorder.setFilter(FilterType.createGlFilter(FilterType.WATERMARK, getApplicationContext()));
    }

    public static void exportMp4ToGallery(Context context, String filePath) {
        final ContentValues values = new ContentValues(2);
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATA, filePath);
        context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath)));
    }

    /**
     * The name is the time of day to the millisecond, so 14:05:09.123 gives 140509123.mp4, in a
     * fixed vKyc folder on primary external storage. This method does not create that folder.
     */
    public static String getVideoFilePath() {
        return "/storage/emulated/0/vKyc/" + new SimpleDateFormat("HHmmssSSS", Locale.getDefault()).format(new Date()) + ".mp4";
    }

    /**
     * Shows a progress dialog that cannot be cancelled, waits 1,500 ms off the main thread, then
     * dismisses the dialog and calls showCustomDialog on the main thread. This pause is the only
     * wait between stopping the recorder and reading the file; onVideoFileReady is not used for
     * it.
     */
    class videoSavingProgress extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A new dialog is stored in pd on each run, replacing the previous one; the upload and
            // Next paths use this instance.
            pd = new ProgressDialog(BaseCameraActivity.this);
            pd.setMessage(getString(R.string.record1));
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // An interrupt only cuts the wait short; onPostExecute still runs and reads the
                // file.
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            pd.dismiss();
            showCustomDialog();

        }
    }

}
