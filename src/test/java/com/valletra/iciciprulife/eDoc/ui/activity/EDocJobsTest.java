/*
 * Drives the document-upload screens under Robolectric against a local server, starting from the
 * home screen where an application number is verified. Stored upload records and scan files are
 * set up first, through the app's database helper and its per-application directories, before the
 * screens are built and clicked. row binds fresh view holders straight from the adapter instead of
 * reading laid-out rows. Screens started for a result are built from the captured intent, and
 * their results are handed back by hand.
 */
package com.valletra.iciciprulife.eDoc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.valletra.iciciprulife.customerlogin.Screens.nextScreen;
import static com.valletra.iciciprulife.customerlogin.Screens.open;
import static com.valletra.iciciprulife.customerlogin.Screens.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.database.IpruSQLiteOpenHelper;
import com.valletra.iciciprulife.eDoc.model.DocUpload;
import com.valletra.iciciprulife.multiDocUpload.ui.activity.MultipleImageDocUploadActivity;
import com.valletra.iciciprulife.ocr.ui.activity.OCRPreviewPageActivity;
import com.valletra.iciciprulife.utils.OldUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** Smart Doc Upload from its first screen: the application-number check, upload status, categories. */
@RunWith(RobolectricTestRunner.class)
public class EDocJobsTest {

    @BeforeClass
    public static void startServer() {
        server.StubServer.ensureStarted();
    }

    private final Context app = RuntimeEnvironment.getApplication();

    static Intent next() {
        // Read from the application's shadow, which records starts from every activity; it returns
        // null when nothing was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Creates and binds a holder from the adapter, so any position can be read without layout.
        // The holder is not attached to the list, and each call binds the adapter's current data,
        // so calling again after a change shows the new values.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void applicationNumberIsCheckedOverHttps() {
        EDocHomeScreenActivity home = Robolectric.buildActivity(EDocHomeScreenActivity.class,
                new Intent(app, EDocHomeScreenActivity.class).putExtra("appNumber", "OS49999999")).setup().get();
        home.findViewById(R.id.edoc_app_number_verify_button).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(app.getString(R.string.edoc_alert_E01), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertNull(next());

        ((EditText) home.findViewById(R.id.edit_txt_appno)).setText("os41207785");
        // The number was typed in lower case, and the landing screen receives it in upper case.
        home.findViewById(R.id.edoc_app_number_verify_button).performClick();
        Intent landing = nextScreen(EDocLandingScreenActivity.class.getName());
        assertEquals("OS41207785", landing.getStringExtra(app.getString(R.string.intent_edoc_application_number)));
    }

    @Test
    public void uploadStatusShowsUploadedAndScannedCounts() throws Exception {
        // Mounted storage lets the scan directories below be created and read.
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        DocUpload uploaded = new DocUpload();
        uploaded.setApplicationNumber("OS41209913");
        uploaded.setDocumentType("AddressProof");
        uploaded.setDocumentName("UtilityBill");
        uploaded.setDocumentStatus("NV");
        uploaded.setUploadedCount(2);
        // A stored record gives the first application 2 uploaded and nothing scanned on disk.
        IpruSQLiteOpenHelper.getInstance(app).insertDocUploadStatusDb(uploaded);
        // The second application has no record, only one scan file in its ID-proof folder; an
        // empty file is enough for it to count as scanned.
        File scans = OldUtils.getApplicationNumberDirectory(app, "OS41300452", "IdProof", "NREGA", true);
        new FileOutputStream(new File(scans, "INEO_DOC_IMAGE1.jpg")).close();

        EDocHomeScreenActivity home = Robolectric.buildActivity(EDocHomeScreenActivity.class).setup().get();
        home.findViewById(R.id.edoc_upload_status_button).performClick();
        EDocUploadStatusActivity status = open(EDocUploadStatusActivity.class);
        RecyclerView cards = status.findViewById(R.id.cardList);
        java.util.Map<String, String> shown = new java.util.HashMap<>();
        for (int i = 0; i < cards.getAdapter().getItemCount(); i++) {
            String[] card = card(row(cards, i));
            // Keyed by application number, since the order of the cards is not checked.
            shown.put(card[0], card[1] + " uploaded, " + card[2] + " scanned");
        }
        assertEquals("2 uploaded, 0 scanned", shown.get("OS41209913"));
        assertEquals("0 uploaded, 1 scanned", shown.get("OS41300452"));
    }

    private static String[] card(RecyclerView.ViewHolder holder) {
        // Application number, uploaded count and scanned count, in the order the caller indexes
        // them.
        return new String[]{((TextView) holder.itemView.findViewById(R.id.edoc_card_app_no)).getText().toString(),
                ((TextView) holder.itemView.findViewById(R.id.uploaded_count)).getText().toString(),
                ((TextView) holder.itemView.findViewById(R.id.scanned_count)).getText().toString()};
    }

    @Test
    public void categoriesOpenTheirSubtypesOrTheUpload() throws Exception {
        EDocLandingScreenActivity landing = Robolectric.buildActivity(EDocLandingScreenActivity.class,
                new Intent(app, EDocLandingScreenActivity.class).putExtra(app.getString(R.string.intent_edoc_application_number), "OS41207785"))
                .setup().get();
        GridView grid = landing.findViewById(R.id.edoc_gridView);
        // The grid lists 15 document categories.
        assertEquals(15, grid.getAdapter().getCount());

        // Position 3 opens the subtype list for a result; the click passes no view.
        grid.performItemClick(null, 3, 0);
        Intent subtypes = shadowOf(landing).getNextStartedActivityForResult().intent;
        assertEquals(EDocUploadTypeNamesListActivityType.class.getName(), subtypes.getComponent().getClassName());
        EDocUploadTypeNamesListActivityType list = Robolectric.buildActivity(EDocUploadTypeNamesListActivityType.class, subtypes).setup().get();
        RecyclerView rows = list.findViewById(R.id.edoc_listView);
        // a job card is scanned on the upload screen; back on the list, its row counts the new scan
        row(rows, 5).itemView.performClick();
        // The row's click asks for permissions before anything starts, so the request is answered
        // before the upload intent is read.
        answerPermissions(list);
        Intent scan = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(MultipleImageDocUploadActivity.class.getName(), scan.getComponent().getClassName());
        File scans = OldUtils.getApplicationNumberDirectory(app, "OS41207785", "IdProof", "NREGA", true);
        new FileOutputStream(new File(scans, "INEO_DOC_IMAGE1.jpg")).close();
        // The result is cancelled, yet the row then counts the file written in the meantime, so
        // the count is read from disk on return and not from the result.
        shadowOf(list).receiveResult(scan, android.app.Activity.RESULT_CANCELED, null);
        assertEquals("1", ((TextView) row(rows, 5).itemView.findViewById(R.id.doc_scanned_count)).getText().toString());

        // in the app tracker, an ID proof's number from the CKYC dialog goes on to the upload
        EDocUploadTypeNamesListActivityType tracker = Robolectric.buildActivity(EDocUploadTypeNamesListActivityType.class,
                new Intent(subtypes).putExtra(app.getString(R.string.intent_is_app_tracker_flow), true)).setup().get();
        row(tracker.findViewById(R.id.edoc_listView), 5).itemView.performClick();
        // Called directly in place of the dialog's upload button, with the ID number and its
        // expiry.
        tracker.onUploadClick("NREGA1234", "31/12/2030");
        answerPermissions(tracker);
        assertEquals("NREGA1234", shadowOf(tracker).getNextStartedActivityForResult().intent
                .getStringExtra(app.getString(R.string.intent_multiple_doc_upload_doc_id_proof)));

        RecyclerView.ViewHolder voterId = row(rows, 3);
        assertEquals("Voters ID Card", ((TextView) voterId.itemView.findViewById(R.id.doc_name)).getText().toString());
        // Voter ID opens the OCR preview instead of the upload, and the list screen finishes.
        voterId.itemView.performClick();
        answerPermissions(list);
        Intent ocr = nextScreen(OCRPreviewPageActivity.class.getName());
        assertEquals("VOTER FRONT AND BACK", ocr.getStringExtra(OCRPreviewPageActivity.DOCUMENT_TYPE));
        assertEquals("OS41207785", ocr.getStringExtra(OCRPreviewPageActivity.APP_NO));
        assertTrue(list.isFinishing());

        // Position 0 goes straight to the upload, without a subtype list.
        grid.performItemClick(null, 0, 0);
        Intent upload = shadowOf(landing).getNextStartedActivityForResult().intent;
        assertEquals(MultipleImageDocUploadActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals("Photograph", upload.getStringExtra(app.getString(R.string.intent_multiple_doc_upload_doc_name)));

        // opened with extras but no application number, the landing still opens
        landing = Robolectric.buildActivity(EDocLandingScreenActivity.class,
                new Intent(app, EDocLandingScreenActivity.class).putExtra("appNumber", "OS41207785")).setup().get();
        // The number sits under the "appNumber" key, not under the key the landing screen reads,
        // so the screen shows an empty number.
        assertEquals("", ((TextView) landing.findViewById(R.id.application_no_text_view)).getText().toString());
    }

    /** The user answers the one request for the upload's permissions; a refusal still opens the upload. */
    private static void answerPermissions(EDocUploadTypeNamesListActivityType list) {
        ShadowActivity.PermissionsRequest request = shadowOf(list).getLastRequestedPermission();
        // The upload's permissions come in one request of three; all three are then refused.
        assertEquals(3, request.requestedPermissions.length);
        list.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
    }
}
