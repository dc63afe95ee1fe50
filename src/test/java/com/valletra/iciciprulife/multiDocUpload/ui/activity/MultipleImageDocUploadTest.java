/*
 * Tests the multi-picture document upload screen from start to finish. The screen opens a chooser
 * as it starts; the test answers it with picture files it writes itself, waits for the preview,
 * taps send and reads the text of the closing info dialog. It then checks the upload count stored
 * in the local database for the application, document type and document name. A separate test
 * drives the document camera screen and checks the file path it returns. Mounted storage and
 * Picasso's provider are set up before every test.
 */
package com.valletra.iciciprulife.multiDocUpload.ui.activity;

import static com.valletra.iciciprulife.customerlogin.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.database.IpruSQLiteOpenHelper;
import com.valletra.iciciprulife.eDoc.model.DocUpload;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Random;

import javax.imageio.ImageIO;

/** Pictures of a document taken or picked, sent one by one, and the count kept per document. */
@RunWith(RobolectricTestRunner.class)
public class MultipleImageDocUploadTest {

    @BeforeClass
    public static void startServer() {
        server.StubServer.ensureStarted();
    }

    /**
     * JUnit creates a new instance for each test method, so this reference is taken once per test.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void deviceWithStorage() {
        // Storage is reported as mounted and Picasso's provider registered before each screen is
        // built, so file handling and image loading have what they need.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    private Intent upload(String appNo) {
        // Four extras, their keys read from string resources: the application number, the document
        // type and name fixed to AddressProof and UtilityBill (the same pair uploadedCount
        // queries), and the e-doc flow flag.
        return new Intent(app, MultipleImageDocUploadActivity.class)
                .putExtra(app.getString(R.string.intent_multiple_doc_upload_app_no), appNo)
                .putExtra(app.getString(R.string.intent_multiple_doc_upload_doc_type), "AddressProof")
                .putExtra(app.getString(R.string.intent_multiple_doc_upload_doc_name), "UtilityBill")
                .putExtra(app.getString(R.string.intent_multiple_is_edoc_flow), true);
    }

    /** Picks the pictures in the gallery the screen opens, sends them and returns the closing message. */
    private String pickAndSend(String appNo, File... pictures) {
        MultipleImageDocUploadActivity screen = Robolectric.buildActivity(MultipleImageDocUploadActivity.class, upload(appNo)).setup().get();
        // The chooser is the first activity started for a result during setup, so the screen must
        // open it without any tap.
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, gallery.getAction());
        // The first picture goes in through newRawUri and the rest as added items, so one ClipData
        // holds all the pictures in order, the way a multi-select pick returns them.
        android.content.ClipData picked = android.content.ClipData.newRawUri("", Uri.fromFile(pictures[0]));
        for (int i = 1; i < pictures.length; i++) {
            picked.addItem(new android.content.ClipData.Item(Uri.fromFile(pictures[i])));
        }
        Intent result = new Intent();
        result.setClipData(picked);
        // Hands the pick back as a RESULT_OK answer to the chooser request, which reaches the
        // screen's onActivityResult.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, result);
        // the picked picture's preview loads and its spinner goes
        android.widget.ImageView preview = screen.findViewById(R.id.multiple_doc_upload_image_preview);
        // Relies on a dialog having been shown: with none, getLatestDialog returns null and the
        // check throws instead of waiting.
        waitUntil(() -> preview.getDrawable() != null && !ShadowDialog.getLatestDialog().isShowing());
        screen.findViewById(R.id.multiple_doc_send_fab_btn).performClick();
        Dialog[] done = new Dialog[1];
        // The one-element array lets the lambda keep the dialog it found; dialogs without the info
        // text view, such as a progress dialog, do not end the wait.
        waitUntil(() -> (done[0] = ShadowDialog.getLatestDialog()) != null && done[0].findViewById(R.id.aleart_dialogTv) != null);
        return ((TextView) done[0].findViewById(R.id.aleart_dialogTv)).getText().toString();
    }

    private File jpeg(String name, int size) throws Exception {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        // Seeding with the size makes each picture repeatable, and random pixels keep the JPEG
        // from compressing down to almost nothing.
        Random random = new Random(size);
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                image.setRGB(x, y, random.nextInt());
            }
        }
        File file = new File(app.getCacheDir(), name);
        // Written to the app's cache directory, which the screen reads back through the file URI.
        ImageIO.write(image, "jpg", file);
        return file;
    }

    private int uploadedCount(String appNo) {
        DocUpload doc = new DocUpload();
        doc.setApplicationNumber(appNo);
        doc.setDocumentType("AddressProof");
        doc.setDocumentName("UtilityBill");
        // The stored count is keyed by application number, document type and document name, the
        // same three values the upload intent carries.
        return IpruSQLiteOpenHelper.getInstance(app).getUploadCountForDocName(doc);
    }

    @Test
    public void galleryPicturesAreSentAndCounted() throws Exception {
        String message = pickAndSend("OS41207785", jpeg("bill-1.jpg", 120), jpeg("bill-2.jpg", 90));
        assertEquals(app.getString(R.string.edoc_document_upload_successful_message), message);
        // Two pictures were sent, so the count for this application and document is 2.
        assertEquals(2, uploadedCount("OS41207785"));
    }

    @Test
    public void anUnknownApplicationIsRefused() throws Exception {
        String message = pickAndSend("OS40000000", jpeg("bill.jpg", 120));
        assertEquals(app.getString(R.string.edoc_document_upload_failed_message), message);
        // At most zero, so the check holds whether the helper reports a missing row as 0 or as a
        // negative value.
        assertTrue(uploadedCount("OS40000000") <= 0);
    }

    @Test
    public void documentCameraKeepsThePictureItTakes() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers a back-facing camera at index 0 so the camera screen has one to open.
        ShadowCamera.addCameraInfo(0, back);
        MultipleImageDocCameraActivity camera = Robolectric.buildActivity(MultipleImageDocCameraActivity.class,
                new Intent(app, MultipleImageDocCameraActivity.class).putExtra(app.getString(R.string.intent_app_number), "OS41207785"))
                .setup().get();
        camera.findViewById(R.id.camera_capture_btn).performClick();
        // A capture finishes the screen, so the wait ends once the result is set.
        waitUntil(camera::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        File picture = new File(shadowOf(camera).getResultIntent().getStringExtra(app.getString(R.string.intent_upload_doc_captured_image_path)));
        assertTrue(picture.isFile());
        // The picture is saved in a folder named after the application number passed in the
        // intent.
        assertEquals("OS41207785", picture.getParentFile().getName());
    }
}
