/*
 * Opens a remote document on the device. If some installed app can view PDFs, the file is
 * downloaded into the app's external Downloads folder and handed to a viewer; otherwise the user
 * is asked whether to open the URL in the Google Drive web viewer. showPDFUrl is the entry point
 * and picks the route with isPDFSupported. A file that is already present and non-empty is opened
 * at once; otherwise a DownloadManager request is queued, a progress dialog is shown, and a
 * one-shot broadcast receiver dismisses it and opens the file once the download completes. The
 * local path is returned only when a cached file is opened; every other case, errors included,
 * returns the original URL.
 */
package com.valletra.iciciprulife.utils;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.logger.IpruLogger;

import java.io.File;
import java.util.List;

public class PDFTools {
    private static final String TAG = "PDFTools";
    private static final String PDF_MIME_TYPE = "application/pdf";
    private static final String GOOGLE_DRIVE_PDF_READER_PREFIX = "http://drive" +
            ".google.com/viewer?url=";
    private static final String HTML_MIME_TYPE = "text/html";

    /**
     * fileType selects the MIME type in openFile and is used only on the download route; the Drive
     * route ignores it.
     */
    public static String showPDFUrl(final Context context, final String pdfUrl, final String
            fileType) {
        if (isPDFSupported(context)) {
            return downloadAndOpenPDF(context, pdfUrl, fileType);
        }
        return askToOpenPDFThroughGoogleDrive(context, pdfUrl);
    }

    private static String downloadAndOpenPDF(final Context context, final String pdfUrl, final
    String fileType) {
        Log.e("Download PDF", pdfUrl);
        try {
            // The name is the text between the last "/" and the last "?", with "%20" removed; for
            // example ".../My%20Doc.pdf?v=1" gives "MyDoc.pdf". A URL with no "?" after the last "/"
            // uses everything after the last "/".
            final int queryStart = pdfUrl.lastIndexOf("?");
            final String filename = pdfUrl.substring(pdfUrl.lastIndexOf("/") + 1, queryStart > pdfUrl.lastIndexOf("/") ? queryStart : pdfUrl.length()).replaceAll("%20", "");
            // Create a new file, specifying the path, and the filename
            // which we want to save the file as.

            final File tempFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), filename);
            IpruLogger.Log(TAG, " File path is" + filename);
            // A zero-length file counts as absent and is downloaded again, while a file with
            // content is reused as is.
            if (tempFile.exists() && tempFile.length() != 0) {
                // The authority here is a literal, while isPDFSupported reads it from
                // R.string.file_provider; getUriForFile throws if the authority names no declared
                // provider.
                Uri path = FileProvider.getUriForFile(context, "com.valletra.iciciprulife.customer.release.file.provide", tempFile);
                openFile(context, path, fileType);
                return tempFile.getAbsolutePath();
            }
            // Show progress dialog while downloading
            final ProgressDialog progress = ProgressDialog.show(context,
                    context.getString(R.string.pdf_show_local_progress_title),
                    context.getString(R.string.pdf_show_local_progress_content), true);

            // Create the download request
            DownloadManager.Request r = new DownloadManager.Request(Uri.parse(pdfUrl));
            // Same folder and filename as tempFile, so the receiver opens exactly the file the
            // download manager writes.
            r.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, filename);

            // Get download service and enqueue file
            final DownloadManager dm = (DownloadManager) context.getSystemService(Context
                    .DOWNLOAD_SERVICE);
            BroadcastReceiver onComplete = new BroadcastReceiver() {
                @Override
                public void onReceive(Context ctxt, Intent intent) {
                    // A dialog that is no longer showing means this receiver has already run, so a
                    // repeat broadcast does nothing.
                    if (!progress.isShowing()) {
                        return;
                    }
                    // Unregistering on the first handled broadcast makes the receiver fire once
                    // per request.
                    ctxt.unregisterReceiver(this);

                    progress.dismiss();
                    // Defaults to -1 when the extra is absent; that id matches no row, so
                    // moveToFirst fails and nothing is opened.
                    long downloadId = intent.getLongExtra(
                            DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                    Cursor c = dm.query(new DownloadManager.Query().setFilterById(downloadId));

                    if (c.moveToFirst()) {
                        int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        // checkStatus only reads this row; whether the file opens depends on the
                        // status read just above.
                        checkStatus(c);
                        if (status == DownloadManager.STATUS_SUCCESSFUL) {
                            Uri path = FileProvider.getUriForFile(ctxt, "com.valletra.iciciprulife.customer.release.file.provide", tempFile);
                            openFile(ctxt, path, fileType);
                        }
                    }
                    c.close();
                }
            };
            // Registered before enqueue, so a download that finishes quickly is not missed.
            context.registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            dm.enqueue(r);
        } catch (Exception e) {
            // On any exception the URL is still returned, and the progress dialog may already be
            // showing.
            IpruLogger.Log(TAG, e.getMessage());
        }
        return pdfUrl;
    }

    /**
     * <P>
     * Show a dialog asking the user if he wants to open the PDF through
     * Google Drive
     * </P>
     *
     * @param context The context
     * @param pdfUrl  The URL of the pdf document
     */
    private static String askToOpenPDFThroughGoogleDrive(final Context context, final
    String pdfUrl) {

        try {
            // The dialog is non-blocking, so the method returns the URL before the user answers;
            // the negative button just closes it.
            new AlertDialog.Builder(context)
                    .setTitle(R.string.pdf_show_online_dialog_title)
                    .setMessage(R.string.pdf_show_online_dialog_question)
                    .setNegativeButton(R.string.pdf_show_online_dialog_button_no, null)
                    .setPositiveButton(R.string.pdf_show_online_dialog_button_yes, new DialogInterface
                            .OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            openPDFThroughGoogleDrive(context, pdfUrl);
                        }
                    })
                    .show();
        } catch (Exception e) {
            IpruLogger.Log(TAG, e.getMessage());
        }
        return pdfUrl;
    }

    /**
     * <P>
     * Launches an intent to view the PDF document in Google Drive
     * </P>
     *
     * @param context The context
     * @param pdfUrl  The URL of the pdf document
     */
    private static void openPDFThroughGoogleDrive(final Context context, final String pdfUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The URL is appended as given after "url=", and the type is text/html, so a
        // browser-capable app handles it.
        intent.setDataAndType(Uri.parse(GOOGLE_DRIVE_PDF_READER_PREFIX + pdfUrl), HTML_MIME_TYPE);
        // Runs from the dialog's click listener, after askToOpenPDFThroughGoogleDrive has
        // returned, so that method's try does not wrap this call.
        context.startActivity(intent);
    }

    /**
     * <P>
     * Launches an intent to view a file/resource
     * </P>
     *
     * @param context The context
     * @param uri     The path of file
     */
    private static void openFile(final Context context, final Uri uri, final String fileType) {
        Intent intent = new Intent(Intent.ACTION_VIEW);


        // Matching ignores case, so "PDF" and "pdf" both give application/pdf; a type outside
        // these seven sets no data, and a null fileType throws before the intent is started.
        if (fileType.equalsIgnoreCase("pdf")) {
            intent.setDataAndType(uri, PDF_MIME_TYPE);
        } else if (fileType.equalsIgnoreCase("ppt")) {
            intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
        } else if (fileType.equalsIgnoreCase("doc")) {
            intent.setDataAndType(uri, "application/msword");
        } else if (fileType.equalsIgnoreCase("excel")) {
            intent.setDataAndType(uri, "application/vnd.ms-excel");
        } else if (fileType.equalsIgnoreCase("img")) {
            intent.setDataAndType(uri, "image/*");
        } else if (fileType.equalsIgnoreCase("video")) {
            intent.setDataAndType(uri, "video/*");
        } else if (fileType.equalsIgnoreCase("ringtone")) {
            intent.setDataAndType(uri, "audio/*");
        }

        // This sets CLEAR_TOP and adds a read-URI grant for the content URI.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The read grant lets the receiving app open the FileProvider content URI; this method is
        // also called from the receiver with the broadcast's context.
        context.startActivity(intent);
    }

    private static boolean isPDFSupported(Context context) {
        Intent testIntent = new Intent(Intent.ACTION_VIEW);
        // The file does not have to exist, since only intent resolution is tested, not the file
        // itself.
        File tempFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "test.pdf");
        testIntent.setDataAndType(FileProvider.getUriForFile(context, context.getString(R.string.file_provider), tempFile), PDF_MIME_TYPE);
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(testIntent, PackageManager.MATCH_DEFAULT_ONLY);

        // Any activity that resolves with MATCH_DEFAULT_ONLY counts as PDF support.
        return list.size() > 0;
    }

    private static void checkStatus(Cursor c) {
        // Reads the row the cursor currently points at, so the caller must have moved it to a
        // valid row first.
        int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
        int reason = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_REASON));

        String filename = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));

        switch (status) {
            case DownloadManager.STATUS_PAUSED:
            case DownloadManager.STATUS_PENDING:
            case DownloadManager.STATUS_RUNNING:
                break;
            case DownloadManager.STATUS_SUCCESSFUL: {
                String statusText = "Filename:\n" + filename;
                break;
            }
            case DownloadManager.STATUS_FAILED: {
                switch (reason) {
                    default:
                        break;
                }
                break;
            }
        }
    }

}
