package com.valletra.iciciprulife.multiDocUpload.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.common.BaseActivity;
import com.valletra.iciciprulife.database.IpruSQLiteOpenHelper;
import com.valletra.iciciprulife.eDoc.interfaces.DocUploadCallback;
import com.valletra.iciciprulife.eDoc.model.DocUpload;
import com.valletra.iciciprulife.logger.IpruLogger;
import com.valletra.iciciprulife.multiDocUpload.ui.adapter.MultipleDocUploadAdapter;
import com.valletra.iciciprulife.ocr.model.OCRDocmentUploadRequestModel;
import com.valletra.iciciprulife.ocr.model.ProofDocuments;
import com.valletra.iciciprulife.ocr.model.UpdateDetails;
import com.valletra.iciciprulife.ocr.ui.activity.OCRContract;
import com.valletra.iciciprulife.ocr.ui.activity.OCRPresenter;
import com.valletra.iciciprulife.utils.AppProgressDialog;
import com.valletra.iciciprulife.utils.ConstantsOld;
import com.valletra.iciciprulife.utils.FirebaseUtil;
import com.valletra.iciciprulife.utils.OldUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.sudesi.adstringocompression.CompressionTechnique;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;

/**
 * Implements DocUploadCallback through uploadProcessFinish and OCRContract.View through
 * showMessage, showProgress and dismissProgress, so the presenter created in onCreate reports
 * every upload result back into this activity.
 */
public class MultipleImageDocUploadActivity extends BaseActivity implements DocUploadCallback, OCRContract.View {
    ImageView imageViewPdf;
    RelativeLayout relativelayoutPdf;
    LinearLayout linearlayoutimage;
    Button nextPageButton;
    Button prePageButton;
    /**
     * One bitmap per PDF page, in page order, filled by pdfToBitmap and indexed by
     * displayedPageIndex when paging.
     */
    ArrayList<Bitmap> bitmapArray;
    private PdfRenderer.Page currentPage;
    private PdfRenderer pdfRenderer;
    private ParcelFileDescriptor parcelFileDescriptor;
    private final String TAG = getClass().getSimpleName();
    /**
     * Paths shown in the thumbnail strip and preview, and the paths read by uploadDocument; the
     * adapter is given this same list, so replacing the list object requires calling
     * setPicturePathsList again.
     */
    private ArrayList<String> imagePathsList = new ArrayList<>();
    /**
     * Parallel to imagePathsList: every add and remove touches both lists at the same index, and
     * saveImagesInStorage rebuilds imagePathsList from this one before copying files.
     */
    private ArrayList<String> imageGalleryPathsList = new ArrayList<>();
    /**
     * Request code for the gallery chooser; CAPTURE_PHOTO_REQUEST_CODE covers the camera screen,
     * and every other successful result is handled as a PDF pick.
     */
    private int RESULT_LOAD_IMAGE = 150;
    private MultipleDocUploadAdapter multipleDocUploadAdapter;
    /**
     * Index of the image shown in the large preview; set to size minus one after additions, so it
     * becomes -1 when the list is empty, which updateLargeImageView ignores.
     */
    private int selectedImage = 0;
    private RecyclerView multipleDocRecyclerView;
    /**
     * Set by showAppChooser; when true, onActivityResult reads ClipData before falling back to the
     * single data URI.
     */
    private boolean isMultipleSelectionSupported;
    private CardView multipleDocSendFAB;
    private CardView multiple_doc_send_fab_btnpdf;
    private FloatingActionButton multipleDocImageAdd;
    /**
     * Read by onPrepareOptionsMenu to hide the delete item; changed through showHideMenuItem,
     * which also invalidates the menu.
     */
    private boolean isDeleteDisable;
    private String appNo = "", fileType = "", docName = "";
    private OCRContract.Presenter presenter;
    private boolean isEdoc;
    /**
     * totalNumberOfDocumentsUploaded counts successes over every attempt in this activity, while
     * the per-attempt counter is reset by initializeVariables before each send.
     */
    private int totalNumberOfDocumentsUploaded, numberOfScannedDocumentsForCurrentUploadAttempt;
    private int currentlyUploadingDocument;
    private int numberOfDocumentsUploadedForCurrentUploadAttempt;
    /**
     * Images added minus images deleted, including those restored from preferences; compared with
     * the upload total to decide whether everything was sent, and with the limit to hide the add
     * button.
     */
    private int totalNumberOfScannedDocuments;
    /**
     * One slot per image in the current attempt, 1 after a successful upload and 0 otherwise;
     * uploadFinishThread uses it to remove sent images.
     */
    private int[] statusOfDocuments;
    private ProgressDialog uploadDocumentsProgressDialog;

    /**
     * Base64 text of the last file read, set just before each request is built.
     */
    private String fileContent;
    /**
     * Path of the image being sent, kept so updatePelsazoCount can measure it after the server
     * reports success.
     */
    private String currentlyUploadingImagePath;
    private ImageView imgViewLarge;
    private String expiryDate = "";
    private String idProof = "";
    /**
     * isSomeButtonPressed is the busy flag, saved across recreation; isAppChooserLaunched is set
     * by the add button, cleared when the options dialog is dismissed or the activity resumes, and
     * it selects the two-option dialog in launchAppChooserOrOpenFrontCamera.
     */
    private boolean isSomeButtonPressed, isAppChooserLaunched;
    private String docCount = "";
    private final int CAPTURE_PHOTO_REQUEST_CODE = 1596;
    final CharSequence fileDocOption[] = {};
    /**
     * The first entry is compared with docName to turn on the front camera and, after a full edoc
     * upload, to delete the captured images.
     */
    private String customerDocNames[] = new String[]{"Photograph"};
    /**
     * Set after a partial upload so the next updateWholeUI rebinds the adapter to the remaining
     * images and selects the last one.
     */
    private boolean isFinishedUpload = false;
    /**
     * Spinner shown while the preview loads and while the finished upload is being processed.
     */
    private AppProgressDialog progressDialog = null;
    private String subCategoryName = "", categoryName = "";
    private boolean isFrontCamera;
    /**
     * Sizes in whole kilobytes before and after compression, compared by updatePelsazoCount.
     */
    private long inputFileSizeKb, compressedFileSizeKb;

    private CompressionTechnique compressionTechnique;
    /**
     * Zero-based index of the PDF page on screen; the next and previous buttons move it and the
     * counter shows it plus one.
     */
    int displayedPageIndex = 0;
    private int pageIndex;
    private TextView pagecounttv;
    /**
     * 1 while a PDF upload is in progress and 0 for image uploads; showProgress and
     * dismissProgress only act when it is 1.
     */
    int countpdf=0;
    /**
     * Reads the launch extras, wires the views and listeners, then either restores the saved state
     * or starts fresh by clearing the working directory and opening the picker.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_image_upload);

        Intent receiveDataIntent = getIntent();
        // The presenter gets this activity as both context and view, so its callbacks land in
        // showMessage, showProgress and dismissProgress.
        presenter = new OCRPresenter(this, this);

        if (receiveDataIntent != null) {
            appNo = getIntent().getStringExtra(getString(R.string.intent_multiple_doc_upload_app_no));
            fileType = getIntent().getStringExtra(getString(R.string.intent_multiple_doc_upload_doc_type));
            docName = getIntent().getStringExtra(getString(R.string.intent_multiple_doc_upload_doc_name));
            isEdoc = getIntent().getBooleanExtra(getString(R.string.intent_multiple_is_edoc_flow), false);

            expiryDate = getIntent().getStringExtra(getString(R.string.intent_multiple_doc_upload_doc_expiry_date));
            // Callers can pass the literal text undefined or null; these are normalised to empty
            // so the request carries an empty expiry date instead.
            if (expiryDate == null || expiryDate.equalsIgnoreCase("undefined") || expiryDate.equals("null")) {
                expiryDate = "";
            }

            idProof = getIntent().getStringExtra(getString(R.string.intent_multiple_doc_upload_doc_id_proof));
            // Same normalisation as the expiry date, so idProof is never null afterwards.
            if (idProof == null || idProof.equalsIgnoreCase("undefined") || idProof.equals("null")) {
                idProof = "";
            }

            categoryName = getIntent().getStringExtra(getString(R.string.intent_edoc_category_name));
            // The sub category is optional and keeps its empty default when the extra is absent;
            // it is only used for tracking.
            if (getIntent().hasExtra(getString(R.string.intent_edoc_sub_category_name))) {
                subCategoryName = getIntent().getStringExtra(getString(R.string.intent_edoc_sub_category_name));
            }
        }
        compressionTechnique = new CompressionTechnique(this);
        linearlayoutimage = findViewById(R.id.linearlayoutimage);
        relativelayoutPdf = findViewById(R.id.relativelayoutPdf);
        imageViewPdf = findViewById(R.id.pdf_image);
        prePageButton = findViewById(R.id.button_pre_doc);
        nextPageButton = findViewById(R.id.button_next_doc);
        pagecounttv=findViewById(R.id.pagecounttv);
        // Paging starts at the first page, so there is no previous page to show yet.
        prePageButton.setVisibility(View.GONE);
        multiple_doc_send_fab_btnpdf = findViewById(R.id.multiple_doc_send_fab_btnpdf);
        pageIndex=0;
        multipleDocImageAdd = findViewById(R.id.multiple_doc_image_fab_add_btn);
        multipleDocSendFAB = findViewById(R.id.multiple_doc_send_fab_btn);
        imgViewLarge = findViewById(R.id.multiple_doc_upload_image_preview);
        multipleDocRecyclerView = findViewById(R.id.multiple_doc_grid_recycler_view);

        // One row scrolling horizontally, so the thumbnails form a single strip under the preview.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false);
        multipleDocUploadAdapter = new MultipleDocUploadAdapter(this, imagePathsList);

        // Tapping a thumbnail moves the preview and the selection to that index, which is the
        // index deleteHighLightedImage later removes.
        multipleDocUploadAdapter.setMultipleImageItemClick(new MultipleDocUploadAdapter.MultipleImageItemClick() {
            @Override
            public void onItemClick(int filenumber) {
                selectedImage = filenumber;
                updateLargeImageView(filenumber);
            }
        });

        multipleDocRecyclerView.setAdapter(multipleDocUploadAdapter);
        multipleDocRecyclerView.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setAutoMeasureEnabled(true);

        multipleDocImageAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags must be clear, so a second tap while the options dialog is open, or
                // during an upload or back-dialog, does nothing.
                if (!isAppChooserLaunched && !isSomeButtonPressed) {
                    isAppChooserLaunched = true;
                    launchAppChooserOrOpenFrontCamera();
                }
            }
        });

        multipleDocSendFAB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multipleDocSend();
            }
        });

        // After recreation the lists, counters and busy flag come back from the bundle under the
        // keys written in onSaveInstanceState, so the adapter must be pointed at the restored list
        // before the UI is rebuilt.
        if (savedInstanceState != null) {
            selectedImage = savedInstanceState.getInt(getString(R.string.save_instance_multiple_doc_selected_image));
            totalNumberOfDocumentsUploaded = savedInstanceState.getInt(getString(R.string.save_instance_total_number_of_documents_uploaded));
            currentlyUploadingDocument = savedInstanceState.getInt(getString(R.string.save_instance_currently_uploading_document));
            totalNumberOfScannedDocuments = savedInstanceState.getInt(getString(R.string.save_instance_total_number_of_scanned_documents));
            numberOfScannedDocumentsForCurrentUploadAttempt = savedInstanceState.getInt(getString(R.string.save_instance_number_of_scanned_documents_for_current_upload));
            numberOfDocumentsUploadedForCurrentUploadAttempt = savedInstanceState.getInt(getString(R.string.save_instance_number_of_uploaded_documents_for_current_upload));
            statusOfDocuments = savedInstanceState.getIntArray(getString(R.string.save_instance_array_status_of_documents));
            isSomeButtonPressed = savedInstanceState.getBoolean(getString(R.string.save_instance_is_document_upload_in_process));
            isEdoc = savedInstanceState.getBoolean(getString(R.string.intent_multiple_is_edoc_flow));
            imagePathsList = (ArrayList<String>) savedInstanceState.getSerializable(getString(R.string.save_instance_multiple_doc_array_list));
            imageGalleryPathsList = (ArrayList<String>) savedInstanceState.getSerializable(getString(R.string.save_instance_multiple_doc_array_gallery_paths_list));
            customerDocNames = savedInstanceState.getStringArray(getString(R.string.save_instance_customer_doc_names));
            multipleDocUploadAdapter.setPicturePathsList(imagePathsList);
            multipleDocUploadAdapter.notifyDataSetChanged();
            updateWholeUI();
        } else {
            // A fresh start removes leftover copies in this flow's application directory before
            // anything is picked.
            deleteDocs();
            clearPicassoCache();
            // The edoc flow resumes with the paths saved on a previous visit and opens the picker
            // only when none of them still exist on disk.
            if (isEdoc) {
                getImagePathsFromSharedPreference();
                // The scanned count is synced with the restored list so the add limit includes
                // images saved earlier.
                totalNumberOfScannedDocuments = imagePathsList.size();
                if (totalNumberOfScannedDocuments <= 0) {
                    launchAppChooserOrOpenFrontCamera();
                } else {
                    updateWholeUI();
                }
            } else {                                // Launch the chooser only if the activity was not called from edoc upload
                // Outside the edoc flow nothing is restored, so the picker opens at once.
                launchAppChooserOrOpenFrontCamera();
            }
        }
    }

    /**
     * Replaces imagePathsList with the files found in the application directory for appNo,
     * fileType and docName, so the upload uses the stored copies. When storage is not writable,
     * the directory is missing or it holds no files, the list is left as it was;
     * imageGalleryPathsList is never touched here.
     */
    private void reloadDocumentsListWithPathsFromExternalStorage() {
        ArrayList<String> updatedDocumentsPaths = null;
        if (OldUtils.isExternalStorageWritable(this)) {
            boolean doesDirectoryExist = OldUtils.doesApplicationDirectoryExist(this, appNo, fileType, docName, isEdoc);
            if (doesDirectoryExist) {
                updatedDocumentsPaths = OldUtils.getScannedDocumentsPaths(this, appNo, fileType, docName, isEdoc);
            }
        }
        if (updatedDocumentsPaths != null && updatedDocumentsPaths.size() > 0) {
            imagePathsList = new ArrayList<>();
            int size = updatedDocumentsPaths.size();
            for (int i = 0; i < size; i++) {
                imagePathsList.add(updatedDocumentsPaths.get(i));
            }
            multipleDocUploadAdapter.setPicturePathsList(imagePathsList);
            multipleDocUploadAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Chooses how to add images: a docName equal to the first customerDocNames entry, ignoring
     * case, sets the front-camera flag passed to the camera screen. With a camera, a launch from
     * the add button shows two options, and the first launch also offers PDF; without a camera it
     * goes straight to the gallery chooser.
     */
    private void launchAppChooserOrOpenFrontCamera() {
        if (!(customerDocNames[0].isEmpty()) && docName.equalsIgnoreCase(customerDocNames[0])) {
            isFrontCamera = true;
        }
        if (OldUtils.getNumberOfCameras() > 0) {
            if (isAppChooserLaunched) {
                showOptionsadd();
            } else {
                showOptions();
            }
        } else {
            showAppChooser();
        }
    }

    /**
     * Two-option dialog used when adding more images, so only the camera and the gallery are
     * listed. The dismiss listener clears isAppChooserLaunched so the add button works again
     * whichever option was chosen.
     */
    private void showOptionsadd() {
        try {
            final CharSequence[] fileDocOption = {"Take picture", "Upload From gallery"};
            AlertDialog.Builder ab = new AlertDialog.Builder(this);
            ab.setItems(fileDocOption, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case 0:
                            Intent intent = new Intent(MultipleImageDocUploadActivity.this, MultipleImageDocCameraActivity.class);
                            intent.putExtra(getString(R.string.intent_app_number), appNo);
                            intent.putExtra(getString(R.string.intent_is_front_camera), isFrontCamera);
                            // The camera screen returns the saved file path in an extra, handled
                            // under CAPTURE_PHOTO_REQUEST_CODE in onActivityResult.
                            startActivityForResult(intent, CAPTURE_PHOTO_REQUEST_CODE);
                            dialog.dismiss();
                            break;
                        case 1:
                            showAppChooser();
                            dialog.dismiss();
                            break;
                        case 2:
                            Intent intent1 = new Intent(Intent.ACTION_GET_CONTENT);
                            intent1.setType("application/pdf");
                            startActivityForResult(intent1, 101);
                            break;
                    }
                }
            });
            ab.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    isAppChooserLaunched = false;
                }
            });
            ab.show();
        } catch (Exception e) {
            IpruLogger.e(TAG, "showOptions:- " + e.getMessage());
        }
    }

    /**
     * Three-option dialog shown on first launch; the third option asks the system picker for a PDF
     * with request code 101, which onActivityResult handles in its final branch.
     */
    private void showOptions() {
        try {
            final CharSequence[] fileDocOption = {"Take picture", "Upload From gallery","Upload PDF"};
            AlertDialog.Builder ab = new AlertDialog.Builder(this);
            ab.setItems(fileDocOption, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case 0:
                            Intent intent = new Intent(MultipleImageDocUploadActivity.this, MultipleImageDocCameraActivity.class);
                            intent.putExtra(getString(R.string.intent_app_number), appNo);
                            intent.putExtra(getString(R.string.intent_is_front_camera), isFrontCamera);
                            startActivityForResult(intent, CAPTURE_PHOTO_REQUEST_CODE);
                            dialog.dismiss();
                            break;
                        case 1:
                            showAppChooser();
                            dialog.dismiss();
                            break;
                        case 2:
                            Intent intent1 = new Intent(Intent.ACTION_GET_CONTENT);
                            intent1.setType("application/pdf");
                            startActivityForResult(intent1, 101);
                            break;
                    }
                }
            });
            ab.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    isAppChooserLaunched = false;
                }
            });
            ab.show();
        } catch (Exception e) {
            IpruLogger.e(TAG, "showOptions:- " + e.getMessage());
        }
    }

    /**
     * Asks any app that supplies image content for images. On API 18 and above, multiple selection
     * is requested and recorded, so onActivityResult looks for ClipData as well as a single URI.
     */
    private void showAppChooser() {
        Intent intent = new Intent();
        intent.setType("image/*");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            isMultipleSelectionSupported = true;
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        } else {
            isMultipleSelectionSupported = false;
        }
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(
                Intent.createChooser(intent,
                        getString(R.string.multiple_doc_upload_app_chooser_text)),
                RESULT_LOAD_IMAGE);
    }

    /**
     * Shows the image at index in the preview and makes it the selection; with an empty list
     * nothing happens, otherwise index must lie inside the list.
     */
    private void updateLargeImageView(int index) {
        if (imagePathsList.size() > 0) {
            refreshLargeImageView(imagePathsList.get(index));
            selectedImage = index;
        }
    }

    /**
     * Sorts the result by request code: gallery picks and camera captures append paths and refresh
     * the UI, and any other successful result is treated as a PDF URI. Cancelled results change
     * nothing, and exceptions such as a missing intent are logged and the result is dropped.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {

            if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK) {
                if (!isMultipleSelectionSupported) {

                    addImageToTheListIfAllowed(data.getData());
                } else {
                    if (data.getClipData() != null) {
                        ClipData mClipData = data.getClipData();
                        if (mClipData != null) {
                            // Items are added in order and the loop stops at the first one refused
                            // by the limit; with a limit of 5 and 3 images held, picking 4 adds
                            // two and ignores the rest.
                            int cout = mClipData.getItemCount();
                            for (int i = 0; i < cout; i++) {
                                ClipData.Item item = mClipData.getItemAt(i);
                                if (item != null) {
                                    if (!addImageToTheListIfAllowed(item.getUri()))
                                        break;
                                }
                            }
                        }
                    } else {
                        addImageToTheListIfAllowed(data.getData());
                    }
                }
                // Selecting the last index shows the newest image in the preview.
                selectedImage = (imagePathsList.size()) - 1;
                updateWholeUI();
            } else if (requestCode == CAPTURE_PHOTO_REQUEST_CODE && resultCode == RESULT_OK) {
                // The captured path comes from the camera screen's extras; a null path is refused
                // by the add method, leaving the list unchanged.
                addCapturedPhotoPathToTheListIfAllowed(data.getExtras().getString(getString(R.string.intent_upload_doc_captured_image_path)));
                selectedImage = (imagePathsList.size()) - 1;
                // The camera can write to a path that is already cached, so Picasso's entries are
                // invalidated before the preview reloads.
                clearPicassoCache();
                updateWholeUI();
            } else if (resultCode == RESULT_OK) {
                Uri tempUri = data.getData();
                Log.e("URI: ", tempUri.toString());
                try {
                    relativelayoutPdf.setVisibility(View.VISIBLE);
                    linearlayoutimage.setVisibility(View.GONE);
                    openPdfFromStorage(tempUri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            IpruLogger.Log(TAG, e.getMessage());
        }

    }
    /**
     * Copies the picked PDF from its content URI into the app cache, then renders the copy for
     * paging. mkdirs creates the path ending in the .pdf name as a directory, and the copy is
     * written as Test.pdf inside it, so repeated picks reuse that one file.
     */
    private void openPdfFromStorage(Uri uri) throws IOException {

        File file = new File(getCacheDir().toString() + "/SmartDocUpload/" + "" + File.separator + getResources().getString(R.string.smartdocuploadpdf)+".pdf");
        if (!file.exists()) {
            file.mkdirs();
        }

        try {

            InputStream inputStream = getContentResolver().openInputStream(uri);

            File tfile = new File(getCacheDir().toString() + "/SmartDocUpload/" + File.separator + getResources().getString(R.string.smartdocuploadpdf)+".pdf" ,"Test"+".pdf");
            createFileFromStream(inputStream, tfile);
            pdfToBitmap(tfile);
        } catch (NullPointerException e) {

        }

    }
    /**
     * Copies the stream into destination in 4096-byte chunks until read returns zero or less.
     * Errors are logged, not thrown, so the caller cannot tell a partial copy from a complete one.
     */
    public static void createFileFromStream(InputStream ins, File destination) {
        try {
            OutputStream os = new FileOutputStream(destination);
            byte[] buffer = new byte[4096];
            int length;
            while ((length = ins.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
            os.flush();
        } catch (Exception ex) {
            Log.e("Save File", ex.getMessage());
            ex.printStackTrace();
        }
    }

    /**
     * Needs API 21 or above, because PdfRenderer only exists from there; on older devices nothing
     * is rendered and the pane stays empty. Each page becomes a bitmap as wide as the screen, so
     * on a 1080-pixel screen a 595 by 842 page gives a height of 1080 * 842 / 595 = 1528 after
     * integer division.
     */
    private void pdfToBitmap(File pdfFile) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Log.e("pdfFile",""+pdfFile);
                PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY));
                int pageCount = renderer.getPageCount();
                bitmapArray = new ArrayList<>();
                Log.e("pageCount",""+pageCount);
                for (int i = 0; i < pageCount; i++) {
                    PdfRenderer.Page page = renderer.openPage(i);
                    Log.e("renderer",""+page);
                    // Each page is rendered at the screen width, keeping the page's aspect ratio.
                    int bitmapWidth = getResources().getDisplayMetrics().widthPixels;
                    Bitmap bitmap = Bitmap.createBitmap(bitmapWidth,
                            bitmapWidth * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    canvas.drawColor(Color.WHITE);
                    // Every page bitmap is kept in bitmapArray for paging, so memory grows with
                    // page count.
                    canvas.drawBitmap(bitmap, 0, 0, null);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    bitmapArray.add(bitmap);
                    // close the page
                    page.close();
                }
                // Shows the page at displayedPageIndex, then the counter reads index plus one over
                // the page count, for example 1/3.
                imageViewPdf.setImageBitmap(bitmapArray.get(displayedPageIndex));
                Log.e("Bitmaparray",""+bitmapArray.size());
                // A single-page PDF needs no paging, so both buttons are hidden.
                if (bitmapArray.size()==1){
                    nextPageButton.setVisibility(View.GONE);
                    prePageButton.setVisibility(View.GONE);
                }
                pagecounttv.setText((displayedPageIndex+1)+"/"+bitmapArray.size());
                // Next reveals previous and advances until the last page, where it hides itself;
                // with three pages, taps move 1/3 to 2/3 to 3/3 and the third tap removes the
                // button.
                nextPageButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        prePageButton.setVisibility(View.VISIBLE);
                        if((bitmapArray.size() -1) != displayedPageIndex){
                            displayedPageIndex++;
                            pagecounttv.setText((displayedPageIndex+1)+"/"+bitmapArray.size());
                            imageViewPdf.setImageBitmap(bitmapArray.get(displayedPageIndex));
                            Log.e("Bitmap",""+bitmapArray.size()+displayedPageIndex);
                            if((bitmapArray.size() -1) == displayedPageIndex) {
                                nextPageButton.setVisibility(View.GONE);
                            }
                        }
                    }
                });
                // Previous mirrors next: it steps back, always re-shows next, and hides itself on
                // reaching the first page.
                prePageButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(displayedPageIndex != 0) {
                            displayedPageIndex--;
                            imageViewPdf.setImageBitmap(bitmapArray.get(displayedPageIndex));
                                nextPageButton.setVisibility(View.VISIBLE);
                            pagecounttv.setText((displayedPageIndex+1)+"/"+bitmapArray.size());
                            Log.e("Bitmap",""+bitmapArray.size()+displayedPageIndex);
                            if(displayedPageIndex == 0) {
                                prePageButton.setVisibility(View.GONE);
                                nextPageButton.setVisibility(View.VISIBLE);

                            }
                        }
                    }
                });
                // The PDF pane's send button uploads the whole copied file; countpdf is set to 1
                // so the presenter's progress callbacks are shown for this upload.
                multiple_doc_send_fab_btnpdf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        countpdf=1;
                        uploadDocumentpdf(pdfFile);
                    }
                });
                // close the renderer
                renderer.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            } catch (OutOfMemoryError ex) {
                IpruLogger.e(TAG, "pdfToBitmap:- " + ex.getMessage());
            }
        }
    }

    /**
     * Rebuilds the screen from imagePathsList: after a partial upload it rebinds the adapter and
     * selects the last image, then it refreshes the preview and the add button, and it hides the
     * strip and the delete item when the list is empty.
     */
    private void updateWholeUI() {
        if (imagePathsList != null) {
            if (isFinishedUpload) {
                isFinishedUpload = false;
                multipleDocUploadAdapter.setPicturePathsList(imagePathsList);
                multipleDocUploadAdapter.notifyDataSetChanged();
                if (!imagePathsList.isEmpty()) {
                    selectedImage = (imagePathsList.size()) - 1;
                }
            }
            updateLargeImageView(selectedImage);
            showHideAddMoreButton();
            if (imagePathsList.isEmpty()) {
                multipleDocRecyclerView.setVisibility(View.GONE);
                showHideMenuItem(false);
            } else {
                multipleDocRecyclerView.setVisibility(View.VISIBLE);
                isDeleteDisable = false;
                showHideMenuItem(true);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.multiple_upload_menu, menu);
        return true;
    }

    /**
     * Runs after every invalidateOptionsMenu from showHideMenuItem and mirrors isDeleteDisable
     * onto the delete item.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem deleteMenuItem = menu.findItem(R.id.action_delete);
        if (isDeleteDisable) {
            deleteMenuItem.setEnabled(false);
            deleteMenuItem.setVisible(false);
        } else {
            deleteMenuItem.setEnabled(true);
            deleteMenuItem.setVisible(true);
        }
        return true;
    }

    /**
     * Resolves the URI to a file path through OldUtils and appends it to both lists, the count and
     * the adapter. It returns false when the limit is already reached or the URI is null, which
     * lets the ClipData loop stop early.
     */
    private boolean addImageToTheListIfAllowed(Uri pathToImage) {
        if (imagePathsList.size() < ConstantsOld.MAX_NUMBER_OF_DOC_UPLOADS_ALLOWED && pathToImage != null) {
            String imagePath = OldUtils.getRealPathFromURI(pathToImage, this);
            imagePathsList.add(imagePath);
            imageGalleryPathsList.add(imagePath);
            ++totalNumberOfScannedDocuments;
            multipleDocUploadAdapter.addImagePath(imagePath);
            return true;
        }
        return false;
    }

    /**
     * Same bookkeeping as the gallery case, for a path that is already a file; a null path or a
     * full list is ignored without a signal.
     */
    private void addCapturedPhotoPathToTheListIfAllowed(String imagePath) {
        if (imagePathsList.size() < ConstantsOld.MAX_NUMBER_OF_DOC_UPLOADS_ALLOWED && imagePath != null) {
            imagePathsList.add(imagePath);
            imageGalleryPathsList.add(imagePath);
            ++totalNumberOfScannedDocuments;
            multipleDocUploadAdapter.addImagePath(imagePath);
        }
    }

    /**
     * Records the input size before compression so updatePelsazoCount can compare the size
     * afterwards.
     */
    private void compressSingleImage(String picturePath) {
        File inputFile = new File(picturePath);
        // Integer division gives whole kilobytes, for example 1500 bytes becomes 1.
        // updatePelsazoCount compares against this value.
        inputFileSizeKb = inputFile.length() / 1024;
        IpruLogger.Log(TAG, "inputFileSizeKb : " + inputFileSizeKb);
        compressionTechnique.pelsazoImageCompression(inputFile);
    }

    /**
     * Called after a successful upload: the compression counter goes up only when the stored file
     * shrank, for example 1500 KB to 400 KB, and not when both sizes are 300 KB.
     */
    private void updatePelsazoCount() {
        File compressedFile = new File(currentlyUploadingImagePath);
        compressedFileSizeKb = compressedFile.length() / 1024;
        IpruLogger.Log(TAG, "compressedFileSizeKb : " + compressedFileSizeKb);
        if (inputFileSizeKb > compressedFileSizeKb) {
            IpruLogger.Log(TAG, "File compressed : " + currentlyUploadingImagePath);
            compressionTechnique.increasePelsaZoImageCount(compressedFile);
        } else
            IpruLogger.Log(TAG, "File already compressed.");
    }

    /**
     * Only files whose path contains the configured image name are deleted, so the working copies
     * made by this screen are removed while picked files stored elsewhere are left alone.
     */
    private void deleteImageFromStorage(String path) {
        // delete image from storage
        if (path.contains(getString(R.string.ineo_doc_upload_image_name))) {
            File imageFile = new File(path);
            imageFile.delete();
        }
    }

    /**
     * Invalidates Picasso's cached bitmap for every current path, so a file rewritten at the same
     * path is reloaded and not shown from cache.
     */
    private void clearPicassoCache() {
        int size = imagePathsList.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                File file = new File(imagePathsList.get(i));
                Picasso.get().invalidate(file);
            }
        }
    }

    /**
     * Removes the selected image from storage, both lists, the adapter and, in the edoc flow, the
     * saved preferences, all at the same index. The selection is clamped to the new last index:
     * deleting index 2 of three images leaves selection 1, and deleting the only image gives -1,
     * which hides the preview and the delete item.
     */
    private void deleteHighLightedImage() {
        if (!imagePathsList.isEmpty()) {
            String pathOfSelectedImage = imagePathsList.get(selectedImage);
            deleteImageFromStorage(pathOfSelectedImage);
            if (isEdoc) {
                deleteImageFromSharedPreference(imageGalleryPathsList.get(selectedImage));
            }
            imagePathsList.remove(selectedImage);
            imageGalleryPathsList.remove(selectedImage);
            --totalNumberOfScannedDocuments;
            multipleDocUploadAdapter.removeImagePath(selectedImage, pathOfSelectedImage);
            int numberOfImages = imagePathsList.size();
            int indexOfLastImage = numberOfImages - 1;
            if (selectedImage > indexOfLastImage) {
                selectedImage = indexOfLastImage;
            }
            multipleDocUploadAdapter.setSelectedImage(selectedImage);
            if (imagePathsList.size() > 0) {
                refreshLargeImageView(imagePathsList.get(selectedImage));
            } else {
                imgViewLarge.setVisibility(View.GONE);
                showHideMenuItem(false);
            }
        }
        // Deleting lowers the scanned count, which can bring the add button back.
        showHideAddMoreButton();
    }

    /**
     * The add button is hidden once the scanned count reaches the upload limit, matching the limit
     * the add methods enforce.
     */
    private void showHideAddMoreButton() {
        if (totalNumberOfScannedDocuments >= ConstantsOld.MAX_NUMBER_OF_DOC_UPLOADS_ALLOWED) {
            multipleDocImageAdd.setVisibility(View.GONE);
        } else {
            multipleDocImageAdd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Prepares the upload: it removes the working copies in the list, resets imagePathsList to the
     * picked paths and copies each one into applicationNumberDirectory. With an empty directory,
     * every image is written as the image name plus its one-based number; otherwise names with an
     * underscore before the number are written only when no stored path already contains that
     * name.
     */
    private void saveImagesInStorage(File applicationNumberDirectory) {
        // The count is taken before the list is rebuilt; both lists stay the same size, so it is
        // also the bound for the copy loops.
        int numberOfScannedDocuments = imagePathsList.size();
        for (String imagePath : imagePathsList) {
            deleteImageFromStorage(imagePath);
        }
        imagePathsList = new ArrayList<>();
        for (String imageGalleryPath : imageGalleryPathsList) {
            imagePathsList.add(imageGalleryPath);
        }

        ArrayList<String> allScannedDocuments = OldUtils.getScannedDocumentsPaths(this, appNo, fileType, docName, isEdoc);

        if (allScannedDocuments.size() > 0) {
            for (int i = 0; i < numberOfScannedDocuments; i++) {
                boolean isAvailable = false;
                String fileName = getString(R.string.ineo_doc_upload_image_name) + "_" + (i + 1) + ".jpg";
                for (int j = 0; j < allScannedDocuments.size(); j++) {
                    if (allScannedDocuments.get(j).contains(fileName)) {
                        isAvailable = true;
                        break;
                    }
                }
                if (!isAvailable) {
                    OldUtils.storeDocumentsToExternalStorage(applicationNumberDirectory, fileName, imagePathsList.get(i), this);
                    deleteImageFromStorage(imagePathsList.get(i));
                    if (allScannedDocuments.size() > i) {
                        allScannedDocuments.remove(i);
                    }
                }
            }
        } else {
            for (int i = 0; i < numberOfScannedDocuments; i++) {
                String fileName = getString(R.string.ineo_doc_upload_image_name) + (i + 1) + ".jpg";
                OldUtils.storeDocumentsToExternalStorage(applicationNumberDirectory, fileName, imagePathsList.get(i), this);
            }
        }
    }

    /**
     * Starts a fresh attempt at index 0 with one status slot per image; the later indices are
     * driven by uploadProcessFinish.
     */
    private void startDocumentUpload() {
        initializeVariables();
        statusOfDocuments = new int[numberOfScannedDocumentsForCurrentUploadAttempt];
        uploadDocument(currentlyUploadingDocument);
    }

    /**
     * Runs on the main thread when multipleDocSend's handler fires. It copies the images, reloads
     * the list from storage so the stored copies are uploaded, and starts the sequence; when no
     * files are found, it only clears the busy flag.
     */
    private Runnable compressAndUploadImageThread = new Runnable() {
        @Override
        public void run() {
            File applicationNumberDirectory = OldUtils.getApplicationNumberDirectory(MultipleImageDocUploadActivity.this, appNo, fileType, docName, isEdoc);
            saveImagesInStorage(applicationNumberDirectory);
            reloadDocumentsListWithPathsFromExternalStorage();
            clearPicassoCache();
            if (!imagePathsList.isEmpty()) {
                startDocumentUpload();
            } else {
                isSomeButtonPressed = false;
            }
        }
    };

    /**
     * Resets the per-attempt counters from the current list size. It is called once before the
     * progress dialog sets its maximum and again in startDocumentUpload after the list has been
     * reloaded from storage.
     */
    private void initializeVariables() {
        currentlyUploadingDocument = 0;
        numberOfScannedDocumentsForCurrentUploadAttempt = imagePathsList.size();
        numberOfDocumentsUploadedForCurrentUploadAttempt = 0;
    }

    /**
     * Locks the screen orientation until the OK button of the result dialog unlocks it; the bar
     * counts successful uploads out of the images in this attempt and cannot be cancelled.
     */
    private void showProgressDialog() {
        OldUtils.lockScreenOrientation(this);
        uploadDocumentsProgressDialog = new ProgressDialog(this);
        uploadDocumentsProgressDialog.setTitle(getString(R.string.edoc_upload_documents_dialog_text));
        uploadDocumentsProgressDialog.setIndeterminate(false);
        uploadDocumentsProgressDialog.setMax(numberOfScannedDocumentsForCurrentUploadAttempt);
        uploadDocumentsProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        uploadDocumentsProgressDialog.setCancelable(false);
        uploadDocumentsProgressDialog.show();
    }

    /**
     * Builds and sends the request for the image at imagePosition. countpdf is reset so the
     * presenter's progress callbacks stay hidden, while the horizontal dialog shows progress
     * instead.
     */
    private void uploadDocument(int imagePosition) {
        countpdf=0;
        currentlyUploadingImagePath = imagePathsList.get(imagePosition);
        // compress image here
        compressSingleImage(currentlyUploadingImagePath);

        Calendar calendar = Calendar.getInstance();
        String strCurrentDate = OldUtils.getDateInRequiredFormat(calendar);
        Long tsLong = System.currentTimeMillis() / 1000;
        String ts = tsLong.toString();
        List<String> a = new ArrayList<>();
        String path = currentlyUploadingImagePath;
        String[] params = {path, appNo, fileType, docCount, docName, idProof, expiryDate};
        // The file returned by this call is the one read and sent; compressSingleImage above only
        // records the input size for updatePelsazoCount.
        File file = compressionTechnique.pelsazoImageCompression(new File(path));
        // The buffer is sized from the file length cast to int and filled by a single read call.
        byte[] bytesArray = new byte[(int) file.length()];

        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            fis.read(bytesArray); //read file into bytes[]
            fis.close();

            // NO_PADDING leaves out trailing equals signs from the Base64 text.
            fileContent = Base64.encodeToString(bytesArray, Base64.NO_PADDING);
            Log.e("fileContent", fileContent);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        String filename, fileNameonSP;
        ProofDocuments proofDocumentsListObj = new ProofDocuments();
        // Names follow appNo, a label, day and month (Calendar months start at zero, hence the
        // plus one), year, and the current time in seconds, then .jpg. Four fileType values map to
        // other labels and any other fileType is used as its own label; the seconds part keeps
        // names distinct between requests sent in different seconds.
        if (fileType.equals("PaymentInstructions")) {
            filename = appNo + "_ChequeProof_" + OldUtils.formatDateFor2places(calendar.get(Calendar.DAY_OF_MONTH)) + OldUtils.formatDateFor2places(calendar.get(Calendar.MONTH) + 1) + (calendar.get(Calendar.YEAR)) + "_" + ts + ".jpg";
            fileNameonSP = appNo + "_ChequeProof_" + OldUtils.formatDateFor2places(calendar.get(Calendar.DAY_OF_MONTH)) + OldUtils.formatDateFor2places(calendar.get(Calendar.MONTH) + 1) + (calendar.get(Calendar.YEAR)) + "_" + ts + ".jpg";
        } else if (fileType.equals("BankerCertificate")) {
            filename = appNo + "_PhotoIdProof_" + OldUtils.formatDateFor2places(calendar.get(Calendar.DAY_OF_MONTH)) + OldUtils.formatDateFor2places(calendar.get(Calendar.MONTH) + 1) + (calendar.get(Calendar.YEAR)) + "_" + ts + ".jpg";
            fileNameonSP = appNo + "_PhotoIdProof_" + OldUtils.formatDateFor2places(calendar.get(Calendar.DAY_OF_MONTH)) + OldUtils.formatDateFor2places(calendar.get(Calendar.MONTH) + 1) + (calendar.get(Calendar.YEAR)) + "_" + ts + ".jpg";
        } else if (fileType.equals("Accountdetails")) {
            filename = appNo + "_ECSMandate_" + OldUtils.formatDateFor2places(calendar.get(Calendar.DAY_OF_MONTH)) + OldUtils.formatDateFor2places(calendar.get(Calendar.MONTH) + 1) + (calendar.get(Calendar.YEAR)) + "_" + ts + ".jpg";
            fileNameonSP = appNo + "_ECSMandate_" + OldUtils.formatDateFor2places(calendar.get(Calendar.DAY_OF_MONTH)) + OldUtils.formatDateFor2places(calendar.get(Calendar.MONTH) + 1) + (calendar.get(Calendar.YEAR)) + "_" + ts + ".jpg";
        } else if (fileType.equals("ChequeProof")) {
            filename = appNo + "_CancelCheque_" + OldUtils.formatDateFor2places(calendar.get(Calendar.DAY_OF_MONTH)) + OldUtils.formatDateFor2places(calendar.get(Calendar.MONTH) + 1) + (calendar.get(Calendar.YEAR)) + "_" + ts + ".jpg";
            fileNameonSP = appNo + "_CancelCheque_" + OldUtils.formatDateFor2places(calendar.get(Calendar.DAY_OF_MONTH)) + OldUtils.formatDateFor2places(calendar.get(Calendar.MONTH) + 1) + (calendar.get(Calendar.YEAR)) + "_" + ts + ".jpg";
        } else {
            filename = appNo + "_" + fileType + "_" + OldUtils.formatDateFor2places(calendar.get(Calendar.DAY_OF_MONTH)) + OldUtils.formatDateFor2places(calendar.get(Calendar.MONTH) + 1) + (calendar.get(Calendar.YEAR)) + "_" + ts + ".jpg";
            fileNameonSP = appNo + "_" + fileType + "_" + OldUtils.formatDateFor2places(calendar.get(Calendar.DAY_OF_MONTH)) + OldUtils.formatDateFor2places(calendar.get(Calendar.MONTH) + 1) + (calendar.get(Calendar.YEAR)) + "_" + ts + ".jpg";
        }

        Log.e("filename1", filename + " " + fileNameonSP);
        // The same generated name goes both into the proof document list and into filesNames.
        a.add(filename);
        proofDocumentsListObj.setDocument(a);
        UpdateDetails detailsObj = new UpdateDetails();
        // Status, id, version, OCR status and upload source are fixed values on every request
        // built here.
        detailsObj.setStatus("BOL");
        detailsObj.setAppNo(appNo);
        detailsObj.setFilesNames(fileNameonSP);
        detailsObj.setDate(strCurrentDate);
        detailsObj.setFileContent(fileContent);
        detailsObj.setId(1);
        detailsObj.setDtexpirydate(expiryDate);
        detailsObj.setVersionNumber("1.2.4");
        detailsObj.setOcrStatus("N");
        detailsObj.setUploadsource("Customer_app");
        detailsObj.setProofDocuments(proofDocumentsListObj);

        OCRDocmentUploadRequestModel req = new OCRDocmentUploadRequestModel();
        req.setUpdateDetails(detailsObj);

        // The reply comes back asynchronously through showMessage, which calls uploadProcessFinish
        // to move to the next image.
        presenter.getDocumentUploadresponse(req);

    }
    /**
     * Sends the whole PDF as one request, without compression or per-image counters. It uses the
     * same naming as the images with a .pdf extension and one extra label for age proof, and its
     * success message is handled separately in showMessage.
     */
    private void uploadDocumentpdf(File pdfFile) {

        countpdf=1;
        Calendar calendar = Calendar.getInstance();
        String strCurrentDate = OldUtils.getDateInRequiredFormat(calendar);
        Long tsLong = System.currentTimeMillis() / 1000;
        String ts = tsLong.toString();
        List<String> a = new ArrayList<>();
        byte[] bytesArray = new byte[(int) pdfFile.length()];

        FileInputStream fis = null;
        try {
            fis = new FileInputStream(pdfFile);
            fis.read(bytesArray); //read file into bytes[]
            fis.close();

            fileContent = Base64.encodeToString(bytesArray, Base64.NO_PADDING);
            Log.e("fileContent", fileContent);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        String filename, fileNameonSP;
        ProofDocuments proofDocumentsListObj = new ProofDocuments();
        if (fileType.equals("PaymentInstructions")) {
            filename = appNo + "_ChequeProof_" + OldUtils.formatDateFor2places(calendar.get(Calendar.DAY_OF_MONTH)) + OldUtils.formatDateFor2places(calendar.get(Calendar.MONTH) + 1) + (calendar.get(Calendar.YEAR)) + "_" + ts + ".pdf";
            fileNameonSP = appNo + "_ChequeProof_" + OldUtils.formatDateFor2places(calendar.get(Calendar.DAY_OF_MONTH)) + OldUtils.formatDateFor2places(calendar.get(Calendar.MONTH) + 1) + (calendar.get(Calendar.YEAR)) + "_" + ts + ".pdf";
        } else if(fileType.equals("Age Proof of Life Assured")){
            filename = appNo + "_AgeProof_" + OldUtils.formatDateFor2places(calendar.get(Calendar.DAY_OF_MONTH)) + OldUtils.formatDateFor2places(calendar.get(Calendar.MONTH) + 1) + (calendar.get(Calendar.YEAR)) + "_" + ts + ".pdf";
            fileNameonSP = appNo + "_AgeProof_" + OldUtils.formatDateFor2places(calendar.get(Calendar.DAY_OF_MONTH)) + OldUtils.formatDateFor2places(calendar.get(Calendar.MONTH) + 1) + (calendar.get(Calendar.YEAR)) + "_" + ts + ".pdf";
        }   else if (fileType.equals("BankerCertificate")) {
            filename = appNo + "_PhotoIdProof_" + OldUtils.formatDateFor2places(calendar.get(Calendar.DAY_OF_MONTH)) + OldUtils.formatDateFor2places(calendar.get(Calendar.MONTH) + 1) + (calendar.get(Calendar.YEAR)) + "_" + ts + ".pdf";
            fileNameonSP = appNo + "_PhotoIdProof_" + OldUtils.formatDateFor2places(calendar.get(Calendar.DAY_OF_MONTH)) + OldUtils.formatDateFor2places(calendar.get(Calendar.MONTH) + 1) + (calendar.get(Calendar.YEAR)) + "_" + ts + ".pdf";
        } else if (fileType.equals("Accountdetails")) {
            filename = appNo + "_ECSMandate_" + OldUtils.formatDateFor2places(calendar.get(Calendar.DAY_OF_MONTH)) + OldUtils.formatDateFor2places(calendar.get(Calendar.MONTH) + 1) + (calendar.get(Calendar.YEAR)) + "_" + ts + ".pdf";
            fileNameonSP = appNo + "_ECSMandate_" + OldUtils.formatDateFor2places(calendar.get(Calendar.DAY_OF_MONTH)) + OldUtils.formatDateFor2places(calendar.get(Calendar.MONTH) + 1) + (calendar.get(Calendar.YEAR)) + "_" + ts + ".pdf";
        } else if (fileType.equals("ChequeProof")) {
            filename = appNo + "_CancelCheque_" + OldUtils.formatDateFor2places(calendar.get(Calendar.DAY_OF_MONTH)) + OldUtils.formatDateFor2places(calendar.get(Calendar.MONTH) + 1) + (calendar.get(Calendar.YEAR)) + "_" + ts + ".pdf";
            fileNameonSP = appNo + "_CancelCheque_" + OldUtils.formatDateFor2places(calendar.get(Calendar.DAY_OF_MONTH)) + OldUtils.formatDateFor2places(calendar.get(Calendar.MONTH) + 1) + (calendar.get(Calendar.YEAR)) + "_" + ts + ".pdf";
        } else {
            filename = appNo + "_" + fileType + "_" + OldUtils.formatDateFor2places(calendar.get(Calendar.DAY_OF_MONTH)) + OldUtils.formatDateFor2places(calendar.get(Calendar.MONTH) + 1) + (calendar.get(Calendar.YEAR)) + "_" + ts + ".pdf";
            fileNameonSP = appNo + "_" + fileType + "_" + OldUtils.formatDateFor2places(calendar.get(Calendar.DAY_OF_MONTH)) + OldUtils.formatDateFor2places(calendar.get(Calendar.MONTH) + 1) + (calendar.get(Calendar.YEAR)) + "_" + ts + ".pdf";
        }

        Log.e("filename1", filename + " " + fileNameonSP);
        a.add(filename);
        proofDocumentsListObj.setDocument(a);
        UpdateDetails detailsObj = new UpdateDetails();
        detailsObj.setStatus("BOL");
        detailsObj.setAppNo(appNo);
        detailsObj.setFilesNames(fileNameonSP);
        detailsObj.setDate(strCurrentDate);
        detailsObj.setFileContent(fileContent);
        detailsObj.setId(1);
        detailsObj.setDtexpirydate(expiryDate);
        detailsObj.setVersionNumber("1.2.4");
        detailsObj.setOcrStatus("N");
        detailsObj.setUploadsource("Customer_app");
        detailsObj.setProofDocuments(proofDocumentsListObj);

        OCRDocmentUploadRequestModel req = new OCRDocmentUploadRequestModel();
        req.setUpdateDetails(detailsObj);

        // The PDF request goes through its own presenter method, which replies with the
        // PDF-specific success text.
        presenter.getDocumentUploadresponsepdf(req);

    }

    /**
     * Logs the size of the file at path; the divisions are done on whole numbers before conversion
     * to float, so 1,572,864 bytes is logged as 1536 kb and 1.0 mb.
     */
    private void logCompressionData(String path, String timeTagString) {
        long compressedSizeInBytes = new File(path).length();
        float compressedSizeInMegaBytes = compressedSizeInBytes / (1024 * 1024);
        float compressedSizeInKiloBytes = compressedSizeInBytes / 1024;
        IpruLogger.Log("Files Size", "kb is " + compressedSizeInKiloBytes + ", Time:- " + timeTagString);
        IpruLogger.Log("Files Size", "mb is " + compressedSizeInMegaBytes + ", Time:- " + timeTagString);
    }

    /**
     * Delete is ignored while an upload or back-dialog is active but still reports the click as
     * handled; the home arrow is routed through homeButtonAction.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_delete) {
            if (!isSomeButtonPressed)
                deleteHighLightedImage();
            return true;
        } else if (id == android.R.id.home) {
            homeButtonAction();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stores the delete item's state and invalidates the menu so onPrepareOptionsMenu applies it.
     */
    private void showHideMenuItem(boolean isEnable) {
        if (isEnable) {
            isDeleteDisable = false;
        } else {
            isDeleteDisable = true;
        }
        invalidateOptionsMenu();
    }

    /**
     * Sets the busy flag at once, then checks connectivity, a non-empty list and writable storage
     * in that order, clearing the flag on each failure. On success it opens the progress dialog
     * and posts the copy-and-upload runnable to run on the main thread after one second.
     */
    private void multipleDocSend() {
        try {
            if (!isSomeButtonPressed) {
                isSomeButtonPressed = true;
                if (OldUtils.isInternetOn(this)) {
                    if (!imagePathsList.isEmpty()) {
                        if (OldUtils.isExternalStorageWritable(this)) {
                            initializeVariables();
                            showProgressDialog();
                            final Handler handler = new Handler();
                            handler.postDelayed(compressAndUploadImageThread, 1000);
                        } else {
                            isSomeButtonPressed = false;
                        }
                    } else {
                        popUp(getString(R.string.edoc_upload_multiple_images_no_docs_selected_msg));
                        isSomeButtonPressed = false;
                    }
                } else {
                    popUp(getString(R.string.no_internet_connectivity));
                    isSomeButtonPressed = false;
                }
            }
        } catch (Exception e) {
            IpruLogger.e(TAG, "multipleDocSend:- " + e.getMessage());
        }
    }

    /**
     * Same choices as onBackPressed but ignored while busy; with images present, it sets the busy
     * flag until the confirmation dialog is answered.
     */
    private void homeButtonAction() {
        if (!isSomeButtonPressed) {
            if (imagePathsList.size() > 0) {
                isSomeButtonPressed = true;
                if (isEdoc) {
                    showEdocDialogOnBackPressed();
                } else {
                    showDialogOnBackPressed();
                }
            } else if (totalNumberOfDocumentsUploaded > 0) {
                setResultOK();
                finishActivity();
            } else {
                setResult(RESULT_CANCELED);
                finishActivity();
            }
        }
    }

    /**
     * Yes discards the working copies and closes with the result set from the upload total; No
     * clears the busy flag and stays.
     */
    private void showDialogOnBackPressed() {
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                isSomeButtonPressed = false;
            }
        };

        DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deleteDocs();
                edocFinishActivity();
            }
        };

        new OldUtils();
        OldUtils.createAlertDialog("", getString(R.string.ineo_upload_back_button_clicked_dialog_text),
                getString(R.string.yes), getString(R.string.no), null, okListener, cancelListener, null, this);
    }

    /**
     * Three answers: Yes saves the picked paths for the next visit and closes, Cancel clears the
     * busy flag and stays, and No deletes the working copies and saved paths before closing.
     */
    private void showEdocDialogOnBackPressed() {
        DialogInterface.OnClickListener clearListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deleteDocs();
                deleteImagesFromSharedPreference();
                edocFinishActivity();
            }
        };

        DialogInterface.OnClickListener okayListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                saveImagePathsAndFinish();
            }
        };

        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                isSomeButtonPressed = false;
            }
        };

        new OldUtils();
        OldUtils.createAlertDialog(getString(R.string.save_changes),
                getString(R.string.edoc_upload_back_button_clicked_dialog_text), getString(R.string.yes),
                getString(R.string.cancel), getString(R.string.no), okayListener, cancelListener, clearListener, this);
    }

    /**
     * Deletes this application number's folder under the app's pictures directory, using Edoc or
     * Ineo+ as the parent depending on the flow; failures are only logged.
     */
    private void deleteDocs() {
        try {
            if (OldUtils.isExternalStorageWritable(this)) {
                File peopleDirectory;
                if (isEdoc)
                    peopleDirectory = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Edoc" + File.separator + appNo);
                else
                    peopleDirectory = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Ineo+" + File.separator + appNo);

                OldUtils.deleteDocuments(peopleDirectory);
            }
        } catch (Exception e) {
            IpruLogger.Log(TAG, e.getMessage());
        }
    }

    /**
     * Clears the old entries first so no stale indices remain, then stores the count under the key
     * and each path under key_i. Two paths give key set to 2, plus key_0 and key_1. commit writes
     * synchronously before the activity closes.
     */
    private void saveImagePathsAndFinish() {
        deleteImagesFromSharedPreference();
        SharedPreferences sharedPreferences = getSharedPreferences("com.valletra.ineo.edoc.sp", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        int size = imageGalleryPathsList.size();
        String key = getString(R.string.edoc_shared_preference_image) + appNo + "_" + fileType + "_" + docName;
        editor.putInt(key, size);
        for (int i = 0; i < size; i++) {
            editor.putString(key + "_" + i, imageGalleryPathsList.get(i));
        }
        editor.commit();
        edocFinishActivity();
    }

    /**
     * Rebuilds both lists from the stored count and indexed paths. Null entries are skipped, and
     * paths whose files no longer exist are dropped from the lists and removed from preferences.
     */
    private void getImagePathsFromSharedPreference() {
        String key = getString(R.string.edoc_shared_preference_image) + appNo + "_" + fileType + "_" + docName;
        int number = 0;
        SharedPreferences sharedPreferences = getSharedPreferences("com.valletra.ineo.edoc.sp", MODE_PRIVATE);
        number = sharedPreferences.getInt(key, number);
        imageGalleryPathsList = new ArrayList<>();
        imagePathsList = new ArrayList<>();
        for (int i = 0; i < number; i++) {
            String path = sharedPreferences.getString(key + "_" + i, null);
            if (path != null) {
                if (new File(path).exists()) {
                    imagePathsList.add(path);
                    imageGalleryPathsList.add(path);
                } else {
                    deleteImageFromSharedPreference(path);
                }
            }
        }
        multipleDocUploadAdapter.setPicturePathsList(imagePathsList);
        multipleDocUploadAdapter.notifyDataSetChanged();
    }

    /**
     * Removes every indexed path up to the stored count, then the count itself, in a single
     * commit.
     */
    private void deleteImagesFromSharedPreference() {
        String key = getString(R.string.edoc_shared_preference_image) + appNo + "_" + fileType + "_" + docName;
        int number = 0;
        SharedPreferences sharedPreferences = getSharedPreferences("com.valletra.ineo.edoc.sp", MODE_PRIVATE);
        number = sharedPreferences.getInt(key, number);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (int i = 0; i < number; i++) {
            if (sharedPreferences.contains(key + "_" + i)) {
                editor.remove(key + "_" + i);
            }
        }
        editor.remove(key);
        editor.commit();
    }

    /**
     * Removes only the first index whose stored path equals path. Later indices keep their numbers
     * and the count stays, so reads see a null at that index, which
     * getImagePathsFromSharedPreference skips.
     */
    private void deleteImageFromSharedPreference(String path) {
        SharedPreferences sharedPreferences = getSharedPreferences("com.valletra.ineo.edoc.sp", MODE_PRIVATE);
        String key = getString(R.string.edoc_shared_preference_image) + appNo + "_" + fileType + "_" + docName;
        int number = 0;
        number = sharedPreferences.getInt(key, number);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (int i = 0; i < number; i++) {
            String filePath = sharedPreferences.getString(key + "_" + i, null);
            if (filePath != null && filePath.equals(path)) {
                editor.remove(key + "_" + i);
                if (--number < 0) {
                    editor.remove(key);
                }
                editor.commit();
                break;
            }
        }
    }

    /**
     * Returns OK with the last document name when anything was uploaded during this activity,
     * otherwise CANCELED, then clears the busy flag and closes.
     */
    private void edocFinishActivity() {
        if (totalNumberOfDocumentsUploaded > 0) {
            setResultOK();
        } else {
            setResult(RESULT_CANCELED);
        }
        isSomeButtonPressed = false;
        finishActivity();
    }

    /**
     * Loads an existing file into the preview through Picasso, behind a blocking spinner that both
     * callbacks dismiss. A missing file leaves the preview unchanged, and errors are logged.
     */
    private void refreshLargeImageView(String path) {
        try {
            File file = new File(path);
            if (file.exists()) {
                progressDialog = AppProgressDialog.show(this, null, false, false, null);
                IpruLogger.Log(TAG, "Image exists");
                Picasso.get().load(file).into(imgViewLarge, new Callback() {
                    @Override
                    public void onSuccess() {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        IpruLogger.e(TAG, "Image Preview loading failed.");
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                });
                imgViewLarge.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            IpruLogger.e(TAG, "refreshLargeImageView:- " + e.getMessage());
        }
    }

    /**
     * Records the reply for the current index: any status containing E00 counts as success and
     * updates the compression counter and both success totals. F1 and F2 show size errors, and
     * anything else is a silent failure. The index then advances to the next upload or to the
     * finishing step.
     */
    @Override
    public void uploadProcessFinish(String status) {
        if (status.contains("E00")) {
            statusOfDocuments[currentlyUploadingDocument] = 1;
            updatePelsazoCount();
            ++totalNumberOfDocumentsUploaded;
            ++numberOfDocumentsUploadedForCurrentUploadAttempt;
        } else if (status.equalsIgnoreCase("F1")) {
            Toast.makeText(this, getString(R.string.edoc_file_size_overload_error), Toast.LENGTH_SHORT).show();
            statusOfDocuments[currentlyUploadingDocument] = 0;
        } else if (status.equalsIgnoreCase("F2")) {
            Toast.makeText(this, getString(R.string.edoc_file_size_underflow_error), Toast.LENGTH_SHORT).show();
            statusOfDocuments[currentlyUploadingDocument] = 0;
        } else {
            statusOfDocuments[currentlyUploadingDocument] = 0;
        }
        ++currentlyUploadingDocument;
        if (currentlyUploadingDocument < numberOfScannedDocumentsForCurrentUploadAttempt) {
            // The bar shows successes, not attempts; with three images where the first fails and
            // the second succeeds, it reads 1 while the third is sent.
            uploadDocumentsProgressDialog.setProgress(numberOfDocumentsUploadedForCurrentUploadAttempt);
            uploadDocument(currentlyUploadingDocument);
        } else {
            if (uploadDocumentsProgressDialog != null) {
                uploadDocumentsProgressDialog.setProgress(numberOfDocumentsUploadedForCurrentUploadAttempt);
            }
            // Finishing is posted so the progress dialog is dismissed and the spinner is shown
            // before uploadFinishThread runs on a later pass of the main thread.
            final Handler uploadFinishHandler = new Handler();
            uploadFinishHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (uploadDocumentsProgressDialog != null) {
                        uploadDocumentsProgressDialog.dismiss();
                    }
                    progressDialog = AppProgressDialog.show(MultipleImageDocUploadActivity.this, null, false, false, null);
                    uploadFinishHandler.postDelayed(uploadFinishThread, 0);
                }
            }, 0);
        }
    }

    /**
     * Removes successfully uploaded images and picks the result message: everything uploaded so
     * far, nothing in this attempt, or a split count. The totals compare all attempts in this
     * activity, while the split message uses this attempt's numbers.
     */
    private Runnable uploadFinishThread = new Runnable() {

        @Override
        public void run() {
            // Walking from the end keeps unvisited indices valid as entries are removed; statuses
            // 1, 0, 1 remove index 2 and then index 0, leaving the image that was at index 1.
            for (int i = statusOfDocuments.length - 1; i >= 0; --i) {
                if (statusOfDocuments[i] == 1) {
                    deleteImageFromStorage(imagePathsList.get(i));
                    if (isEdoc) {
                        deleteImageFromSharedPreference(imageGalleryPathsList.get(i));
                    }
                    imagePathsList.remove(i);
                    imageGalleryPathsList.remove(i);
                }
            }
            String dialogMsg;
            if (totalNumberOfDocumentsUploaded == totalNumberOfScannedDocuments) {
                trackUploadStatus("document_upload_success");
                saveUploadedStatus();
                dialogMsg = getString(R.string.edoc_document_upload_successful_message);
            } else if (numberOfDocumentsUploadedForCurrentUploadAttempt == 0) {
                trackUploadStatus("document_upload_fail");
                dialogMsg = getString(R.string.edoc_document_upload_failed_message);
            } else {
                trackUploadStatus("document_upload_fail");
                saveUploadedStatus();
                dialogMsg = getString(R.string.edoc_number_of_documents_uploaded_message) + " " + numberOfDocumentsUploadedForCurrentUploadAttempt +
                        "\n\n" + getString(R.string.edoc_number_of_documents_failed_message)
                        + " " + (numberOfScannedDocumentsForCurrentUploadAttempt - numberOfDocumentsUploadedForCurrentUploadAttempt);
            }
            showUploadFinishedDialog(dialogMsg);
        }
    };

    /**
     * Edoc only: inserts a row when the database has no count for this document, or else adds this
     * activity's total to the stored one, so a stored 2 plus 3 uploaded becomes 5.
     */
    private void saveUploadedStatus() {
        if (isEdoc) {
            DocUpload uploadedDoc = new DocUpload();
            uploadedDoc.setApplicationNumber(appNo);
            uploadedDoc.setDocumentName(docName);
            uploadedDoc.setDocumentStatus("NV");
            uploadedDoc.setDocumentType(fileType);
            uploadedDoc.setUploadedCount(totalNumberOfDocumentsUploaded);
            IpruSQLiteOpenHelper dbHelper = IpruSQLiteOpenHelper.getInstance(this);
            int uploadCountFromDB = dbHelper.getUploadCountForDocName(uploadedDoc);
            if (uploadCountFromDB <= 0) {
                dbHelper.insertDocUploadStatusDb(uploadedDoc);
            } else {
                uploadedDoc.setUploadedCount(uploadCountFromDB + totalNumberOfDocumentsUploaded);
                dbHelper.updateDocUploadCount(uploadedDoc);
            }
        }
    }

    /**
     * Shows the result in a non-cancelable custom dialog and hides the spinner. OK unlocks the
     * orientation; a full upload sets the result and closes, clearing captured images for the
     * photograph document; no success lets the user retry; a partial upload keeps the failed
     * images and rebuilds the screen around them.
     */
    private void showUploadFinishedDialog(String dialogMsg) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.alert_custome_dailog, null);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);
        TextView dialogMessage = (TextView) dialogView.findViewById(R.id.aleart_dialogTv);
        dialogMessage.setText(dialogMsg);
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
        alertDialog.setCancelable(false);
        final Button foundOK = (Button) dialogView.findViewById(R.id.aleart_dialogokBtn);
        foundOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.cancel();
                OldUtils.unlockScreenOrientation(MultipleImageDocUploadActivity.this);
                if (totalNumberOfDocumentsUploaded == totalNumberOfScannedDocuments) {
                    if (isEdoc && customerDocNames != null && docName.equalsIgnoreCase(customerDocNames[0])) {
                        OldUtils.deleteDocuments(OldUtils.getCapturedImagesPath(MultipleImageDocUploadActivity.this, appNo));
                    }
                    setResultOK();
                    finishActivity();
                } else if (numberOfDocumentsUploadedForCurrentUploadAttempt == 0) {
                    isSomeButtonPressed = false;
                } else {
                    isSomeButtonPressed = false;
                    selectedImage = 0;
                    isFinishedUpload = true;
                    updateWholeUI();
                }
            }
        });
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Saves the lists, counters, busy flag and flags under the same keys onCreate restores, so the
     * upload state survives recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(getString(R.string.save_instance_multiple_doc_selected_image), selectedImage);
        outState.putSerializable(getString(R.string.save_instance_multiple_doc_array_list), imagePathsList);
        outState.putSerializable(getString(R.string.save_instance_multiple_doc_array_gallery_paths_list), imageGalleryPathsList);
        outState.putInt(getString(R.string.save_instance_total_number_of_documents_uploaded), totalNumberOfDocumentsUploaded);
        outState.putInt(getString(R.string.save_instance_currently_uploading_document), currentlyUploadingDocument);
        outState.putInt(getString(R.string.save_instance_total_number_of_scanned_documents), totalNumberOfScannedDocuments);
        outState.putInt(getString(R.string.save_instance_number_of_scanned_documents_for_current_upload), numberOfScannedDocumentsForCurrentUploadAttempt);
        outState.putInt(getString(R.string.save_instance_number_of_uploaded_documents_for_current_upload), numberOfDocumentsUploadedForCurrentUploadAttempt);
        outState.putIntArray(getString(R.string.save_instance_array_status_of_documents), statusOfDocuments);
        outState.putBoolean(getString(R.string.save_instance_is_document_upload_in_process), isSomeButtonPressed);
        outState.putBoolean(getString(R.string.intent_multiple_is_edoc_flow), isEdoc);
        outState.putStringArray(getString(R.string.save_instance_customer_doc_names), customerDocNames);
    }

    /**
     * Same outcomes as homeButtonAction, but without the busy check and without setting the busy
     * flag.
     */
    @Override
    public void onBackPressed() {
        if (imagePathsList.size() > 0) {
            if (isEdoc) {
                showEdocDialogOnBackPressed();
            } else {
                showDialogOnBackPressed();
            }

        } else if (totalNumberOfDocumentsUploaded > 0) {
            setResultOK();
            finishActivity();
        } else {
            setResult(RESULT_CANCELED);
            finishActivity();
        }
    }

    /**
     * Clears the Universal Image Loader memory and disk caches before finishing; cache errors are
     * logged and do not stop the finish.
     */
    private void finishActivity() {
        try {
            ImageLoader.getInstance().clearMemoryCache();
            ImageLoader.getInstance().clearDiskCache();
        } catch (Exception e) {
            IpruLogger.e(TAG, "finishActivity:- " + e.getMessage());
        }
        finish();
    }

    /**
     * The working copies for this application number are removed whenever the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        deleteDocs();
        super.onDestroy();
    }

    /**
     * Returning from the chooser, camera or picker resumes the activity, which releases the add
     * button again.
     */
    @Override
    protected void onResume() {
        if (isAppChooserLaunched) {
            isAppChooserLaunched = false;
        }
        super.onResume();
    }

    /**
     * Builds appNo, fileType, two-place day and month, year and the success total into a .jpg
     * name; this uses the total where upload names use a timestamp.
     */
    private String getLastUploadedDocName() {
        Calendar calendar = Calendar.getInstance();
        return appNo + "_" + fileType + "_" + OldUtils.formatDateFor2places(calendar.get(Calendar.DAY_OF_MONTH))
                + OldUtils.formatDateFor2places(calendar.get(Calendar.MONTH) + 1) +
                calendar.get(Calendar.YEAR) + "_" + totalNumberOfDocumentsUploaded + ".jpg";
    }

    private String lastDocName;
    /**
     * Puts the name into the launching intent and returns it with RESULT_OK to the caller.
     */
    private void setResultOK() {
        Intent intent = getIntent();
        lastDocName = getLastUploadedDocName();
        intent.putExtra(getString(R.string.multiple_doc_last_uploaded_doc_name), lastDocName);
        setResult(RESULT_OK, intent);
    }

    /**
     * Reports the outcome with readable titles for the category and sub category read from the
     * launch intent.
     */
    private void trackUploadStatus(String status) {
        FirebaseUtil.documentUploadStatus(status, FirebaseUtil.getDocTitle(categoryName), FirebaseUtil.getDocTitle(subCategoryName));
    }

    @Override
    public void setDataMatching(String status) {
    }

    /**
     * Lets the presenter replace the one created in onCreate.
     */
    @Override
    public void setPresenter(OCRContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Maps the presenter's text to the upload flow with exact matches. Image success becomes E00,
     * the PDF success text waits for the user's tap before counting, saving and closing, and any
     * other text is passed on as a status code. A NullPointerException while handling goes back,
     * closes and reports failure.
     */
    @Override
    public void showMessage(final String message) {
        try {

            if (message.equals("Document Uploaded Successfully")) {
                uploadProcessFinish("E00");
            } else if (message.equals("Document Uploaded Successfully PDF")) {
                try {
                    notifyUser("Document Uploaded Successfully", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ++totalNumberOfDocumentsUploaded;
                            saveUploadedStatus();
                            trackUploadStatus("document_upload_success");
                            finishActivity();
                        }
                    });
                } catch (WindowManager.BadTokenException ex) {
                    // If the success notice cannot be shown because the window is gone, the upload
                    // is tracked as failed and nothing else happens.
                    trackUploadStatus("document_upload_fail");
                }
            } else {
                uploadProcessFinish(message);
            }
        } catch (NullPointerException ex) {
            onBackPressed();
            finishActivity();

            Toast.makeText(getApplicationContext(),"document_upload_fail",Toast.LENGTH_SHORT).show();
            trackUploadStatus("document_upload_fail");

        }
    }


    @Override
    public void setDocumetResult(final String message, final JSONArray errorArray) {


    }

    /**
     * Only PDF uploads show the presenter's progress, through the inherited dialog, because image
     * uploads use their own horizontal bar.
     */
    @Override
    public void showProgress(int progress) {
        if (countpdf==1) {
            showProgressDialog(progress);
        }
    }

    /**
     * Mirrors showProgress, so the inherited dialog is only dismissed for a PDF upload.
     */
    @Override
    public void dismissProgress() {
        if (countpdf==1) {
            dismissProgressDialog();
        }
    }
}
