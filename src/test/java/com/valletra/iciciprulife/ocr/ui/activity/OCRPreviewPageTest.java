/*
 * Opens the e-doc landing screen for an application, binds one quick link by hand and clicks it,
 * which finishes the landing screen and starts the OCR preview screen. From there the PAN link
 * starts the OCR library's activity for a result, and the Video KYC link starts the module's
 * activity. Each test then hands a cancelled result back and checks that the preview closes. The
 * library's activity fails at its native code here and the module shows a licence-expired alert,
 * so neither is driven further.
 */
package com.valletra.iciciprulife.ocr.ui.activity;

import static com.valletra.iciciprulife.customerlogin.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.minonix.vkyc.activities.MainActivityNew;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.eDoc.ui.activity.EDocLandingScreenActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import evnovik.ocrlibrary.OcrActivity;

/** The quick links of an application: ID proofs go to the OCR library, Video KYC to its module. */
@RunWith(RobolectricTestRunner.class)
public class OCRPreviewPageTest {

    @BeforeClass
    public static void startServer() {
        // Runs once before the tests, ahead of the landing screen's calls.
        server.StubServer.ensureStarted();
    }

    private final Context app = RuntimeEnvironment.getApplication();

    /** Taps a quick link on the application's landing screen and opens the OCR preview it starts. */
    private OCRPreviewPageActivity quickLink(int position) {
        EDocLandingScreenActivity landing = Robolectric.buildActivity(EDocLandingScreenActivity.class,
                new Intent(app, EDocLandingScreenActivity.class).putExtra(app.getString(R.string.intent_edoc_application_number), "OS41207785"))
                .setup().get();
        RecyclerView links = landing.findViewById(R.id.edoc_quicklink_recy);
        // Creating and binding a holder directly avoids waiting for the list to lay out, with view
        // type 0 for every position; position 1 is the PAN link and 5 the Video KYC link, as the
        // tests assert.
        RecyclerView.ViewHolder link = links.getAdapter().createViewHolder(links, 0);
        links.getAdapter().bindViewHolder(link, position);
        link.itemView.performClick();
        // The landing screen finishes itself on the click, before the preview is built from the
        // intent it started.
        assertTrue(landing.isFinishing());
        return open(OCRPreviewPageActivity.class);
    }

    @Test
    public void panCardGoesToTheOcrLibraryWhichStopsAtItsNativeSide() {
        OCRPreviewPageActivity preview = quickLink(1);
        Intent toLibrary = shadowOf(preview).getNextStartedActivityForResult().intent;
        assertEquals(OcrActivity.class.getName(), toLibrary.getComponent().getClassName());
        // The extra's key is the preview screen's own constant, so both sides use the same key.
        assertEquals("PAN", toLibrary.getStringExtra(OCRPreviewPageActivity.DOCUMENT_TYPE));
        try {
            Robolectric.buildActivity(OcrActivity.class, toLibrary).setup();
            // Reached only if setup succeeds, which counts as a failure here.
            fail("the OCR library ran without its native side");
        } catch (Throwable stopped) {
            // Robolectric's lifecycle calls may wrap the link error, so the cause chain is walked
            // until an UnsatisfiedLinkError or its end.
            Throwable cause = stopped;
            while (cause != null && !(cause instanceof UnsatisfiedLinkError)) {
                cause = cause.getCause();
            }
            assertTrue(String.valueOf(stopped), cause instanceof UnsatisfiedLinkError);
        }
        // A cancelled result with no data comes back from the stopped library, and the preview
        // must then close.
        shadowOf(preview).receiveResult(toLibrary, Activity.RESULT_CANCELED, null);
        assertTrue(preview.isFinishing());
    }

    @Test
    public void videoKycQuickLinkReachesTheModuleWhoseLicenceHasExpired() {
        OCRPreviewPageActivity preview = quickLink(5);
        Intent toModule = shadowOf(preview).getNextStartedActivityForResult().intent;
        assertEquals(MainActivityNew.class.getName(), toModule.getComponent().getClassName());
        // Both channel and appNo are passed as strings: "2" and the application number.
        assertEquals("2", toModule.getStringExtra("channel"));
        assertEquals("OS41207785", toModule.getStringExtra("appNo"));

        MainActivityNew module = Robolectric.buildActivity(MainActivityNew.class, toModule).setup().get();
        assertEquals(module.getString(com.minonix.vkyc.R.string.licenseExpired),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // Confirming the alert and then pressing back leaves the module finishing with a result,
        // which is handed back to the preview as is.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        module.onBackPressed();
        assertTrue(module.isFinishing());
        shadowOf(preview).receiveResult(toModule, shadowOf(module).getResultCode(), shadowOf(module).getResultIntent());
        // The module's code must be RESULT_CANCELED, the code on which the preview closes.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(module).getResultCode());
        assertTrue(preview.isFinishing());
    }
}
