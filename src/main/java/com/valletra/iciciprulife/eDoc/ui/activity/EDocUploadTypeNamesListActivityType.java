/*
 * Shows one document category as a vertical list of document names and opens an upload screen for
 * the row the user taps. The names, subtypes, document type and application number arrive as
 * intent extras or from saved state, and getData turns them into one row each, with scanned and
 * sent counts in the e-document flow. A tap either opens a CKYC dialog first (app tracker flow
 * with an ID-proof type) or asks for permissions directly. In both cases the permission answer
 * leads to sendToMultipleDocUpload for the row in selectedIndex. When the multi-image screen
 * returns, onActivityResult reloads that one row's counts.
 */
package com.valletra.iciciprulife.eDoc.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.common.BaseActivity;
import com.valletra.iciciprulife.database.IpruSQLiteOpenHelper;
import com.valletra.iciciprulife.eDoc.fragment.AppTrackerCKYCDialogFragment;
import com.valletra.iciciprulife.eDoc.interfaces.EDocNameTypeRecyclerOnClickCallback;
import com.valletra.iciciprulife.eDoc.interfaces.EDocUploadInterface;
import com.valletra.iciciprulife.eDoc.model.DocUpload;
import com.valletra.iciciprulife.eDoc.model.EDocSubTypes;
import com.valletra.iciciprulife.eDoc.ui.adapter.EDocTypeNameRecyclerAdapter;
import com.valletra.iciciprulife.multiDocUpload.ui.activity.MultipleImageDocUploadActivity;
import com.valletra.iciciprulife.ocr.ui.activity.OCRPreviewPageActivity;
import com.valletra.iciciprulife.utils.FirebaseUtil;
import com.valletra.iciciprulife.utils.OldUtils;

import java.util.ArrayList;

public class EDocUploadTypeNamesListActivityType extends BaseActivity implements EDocNameTypeRecyclerOnClickCallback, EDocUploadInterface {

    /**
     * Request code that onRequestPermissionsResult matches to open the upload screen for the
     * selected row.
     */
    private final int MULTIPLE_DOC_UPLOAD_PERMISSIONS_REQUEST_CODE = 300;
    private TextView title;
    private RecyclerView recyclerView;
    private String[] documentNames;
    private String[] documentSubtypes;
    /**
     * True unless the app tracker flow is on; it decides whether getData reads counts and is
     * passed on as the e-doc extra.
     */
    private boolean isEdoc = true;
    EDocTypeNameRecyclerAdapter eDocTypeNameRecyclerAdapter;
    private String categoryNameDisplayed = "";
    private String appNo = "";
    private String docType = "";
    /**
     * Request code for the multi-image upload screen; onActivityResult refreshes the selected row
     * only for this code.
     */
    private final int MULTIDOC_VIEW_REQUEST_CODE = 20;

    private ArrayList<EDocSubTypes> EDocSubTypesArrayList = new ArrayList<>();
    /**
     * Index of the last tapped row, shared by the dialog, permission and result callbacks; it is
     * saved so a recreated activity addresses the same row.
     */
    private int selectedIndex;
    /**
     * Set only by onUploadClick from the CKYC dialog, so it stays an empty string in every other
     * path.
     */
    private String idNumber = "";
    private String expiryDate = "";
    private boolean isAppTrackerFlow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doc_name_list);
        initialiseView();
        // Saved state wins over the intent, so a recreated screen keeps its own values instead of
        // reading the extras again.
        if (savedInstanceState != null) {
            appNo = savedInstanceState.getString(getString(R.string.save_instance_landing_screen_app_no));
            documentNames = savedInstanceState.getStringArray(getString(R.string.save_instance_docNames));
            documentSubtypes = savedInstanceState.getStringArray(getString(R.string.save_instance_docSubTypes));
            docType = savedInstanceState.getString(getString(R.string.save_instance_docType));
            categoryNameDisplayed = savedInstanceState.getString(getString(R.string.save_instance_category_name));
            EDocSubTypesArrayList = (ArrayList<EDocSubTypes>) savedInstanceState.getSerializable(getString(R.string.save_instance_edoc_subtypes_list));
            selectedIndex = savedInstanceState.getInt(getString(R.string.save_instance_sub_types_list_selected_index));
            isAppTrackerFlow = savedInstanceState.getBoolean(getString(R.string.intent_is_app_tracker_flow));
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    categoryNameDisplayed = bundle.getString(getString(R.string.intent_edoc_category_name));
                    appNo = bundle.getString(getString(R.string.intent_edoc_appNo));
                    docType = bundle.getString(getString(R.string.intent_edoc_docType));
                    documentSubtypes = bundle.getStringArray(getString(R.string.intent_edoc_subType_array));
                    documentNames = bundle.getStringArray(getString(R.string.intent_edoc_docName_array));
                    // Read from the intent directly, defaulting to false when the extra is absent.
                    isAppTrackerFlow = getIntent().getBooleanExtra(getString(R.string.intent_is_app_tracker_flow), false);
                }
            }
        }
        // isEdoc is not saved; it is derived again from isAppTrackerFlow on every creation.
        if (isAppTrackerFlow){
            isEdoc = false;
        }
        title.setText(categoryNameDisplayed);
        // Needs documentNames and documentSubtypes to be set by now, since getData reads both
        // arrays.
        settingAdapter();
    }

    private void initialiseView() {
        title = findViewById(R.id.doc_category);
        recyclerView = findViewById(R.id.edoc_listView);
    }

    private void settingAdapter() {
        // Fixed size is fine here because rows are only replaced in place, never added or removed
        // after creation.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        EDocSubTypesArrayList = getData();
        eDocTypeNameRecyclerAdapter = new EDocTypeNameRecyclerAdapter(this, EDocSubTypesArrayList);
        eDocTypeNameRecyclerAdapter.setOnClickItemListener(this);
        recyclerView.setAdapter(eDocTypeNameRecyclerAdapter);
    }

    private ArrayList<EDocSubTypes> getData() {
        DocUpload docUpload;
        int scannedDocCount = 0;
        int sentDocCount = 0;
        // The row count comes from documentNames alone; documentSubtypes is read at the same
        // indices, so it must be at least as long.
        int count = documentNames.length;
        EDocSubTypesArrayList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Outside the e-doc flow both counts keep their initial 0 for every row. In the e-doc
            // flow each row overwrites the values from the previous row.
            if (isEdoc)
                scannedDocCount = OldUtils.getNumberOfScannedDocuments(this, appNo, docType, documentNames[i]);

            docUpload = new DocUpload();
            docUpload.setDocumentName(documentNames[i]);
            docUpload.setDocumentType(docType);
            docUpload.setApplicationNumber(appNo);

            if (isEdoc)
                sentDocCount = IpruSQLiteOpenHelper.getInstance(this).getUploadCountForDocName(docUpload);

            // Subtype at index i pairs with name at index i; for example, names {"PAN Card", "Bank
            // Statement"} give two rows in that order.
            EDocSubTypes eDocSubTypes = new EDocSubTypes(
                    documentSubtypes[i],
                    documentNames[i],
                    sentDocCount,
                    scannedDocCount);
            EDocSubTypesArrayList.add(eDocSubTypes);
        }
        return EDocSubTypesArrayList;
    }

    String documentOcr;

    @Override
    public void onItemClick(int item) {

        // The tracked title is built from the tapped row's subtype name.
        FirebaseUtil.trackAction(categoryNameDisplayed, "", FirebaseUtil.getDocTitle(EDocSubTypesArrayList.get(item).getSubTypeName()));

        selectedIndex = item;
        // A substring test, so any docType containing the ID-proof string takes the dialog path.
        if (isAppTrackerFlow && docType.contains(getString(R.string.edoc_filetype_id_proof))) {
            AppTrackerCKYCDialogFragment ckycDialogFragment = AppTrackerCKYCDialogFragment.newInstance();
            // The dialog receives the subtype of the tapped row and reports back through
            // onUploadClick.
            ckycDialogFragment.updateListener(this, documentSubtypes[selectedIndex]);
            ckycDialogFragment.show(getSupportFragmentManager(), "dialog");
        } else {
            // One request for all three, as a request made while another is pending is dropped.
            // The upload screen opens once the user has answered, in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(EDocUploadTypeNamesListActivityType.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, MULTIPLE_DOC_UPLOAD_PERMISSIONS_REQUEST_CODE);
        }
    }

    private void sendToMultipleDocUpload(int item) {
        // Identity documents go through the OCR preview; everything else uses the multi-image upload screen
        if (documentNames[item].equalsIgnoreCase("PAN Card") || documentNames[item].equalsIgnoreCase("DL")
                || documentNames[item].equalsIgnoreCase("Adhr") || documentNames[item].equalsIgnoreCase("ADHRAUTH") || documentNames[item].equalsIgnoreCase("Passport")
                || documentNames[item].equals("Driving License") || documentNames[item].equalsIgnoreCase("PSPT") || documentNames[item].equalsIgnoreCase("Voters ID")) {
            // Maps the matched name to an OCR label; for example, "pspt" matches ignoring case and
            // becomes "PASSPORT FRONT AND BACK". Only the exact spelling "Driving License" passes
            // the outer test for that name.
            if (documentNames[item].equalsIgnoreCase("PAN Card")) {
                documentOcr = "PAN";

            } else if (documentNames[item].equalsIgnoreCase("DL")) {
                documentOcr = "DRIVING LICENCE";

            } else if (documentNames[item].equalsIgnoreCase("ADHRAUTH")) {
                documentOcr = "AADHAAR FRONT AND BACK";

            } else if (documentNames[item].equalsIgnoreCase("PSPT")) {
                documentOcr = "PASSPORT FRONT AND BACK";

            } else if (documentNames[item].equalsIgnoreCase("Voters ID")) {
                documentOcr = "VOTER FRONT AND BACK";

            } else if (documentNames[item].equalsIgnoreCase("Passport")) {
                documentOcr = "PASSPORT FRONT AND BACK";

            } else if (documentNames[item].equalsIgnoreCase("Adhr")) {
                documentOcr = "AADHAAR FRONT AND BACK";

            } else if (documentNames[item].equalsIgnoreCase("Driving License")) {
                documentOcr = "DRIVING LICENCE";
            }
            Intent intent = new Intent(EDocUploadTypeNamesListActivityType.this, OCRPreviewPageActivity.class);
            // The OCR preview starts in a new task rather than on top of this list.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            intent.putExtra(OCRPreviewPageActivity.DOCUMENT_TYPE, documentOcr);
            intent.putExtra(OCRPreviewPageActivity.APP_NO, appNo);
            intent.putExtra(getString(R.string.intent_edoc_category_name), categoryNameDisplayed);
            intent.putExtra(getString(R.string.intent_edoc_sub_category_name), EDocSubTypesArrayList.get(item).getSubTypeName());
            startActivity(intent);
            // The list closes after starting the OCR screen, so this path never reaches the count
            // refresh in onActivityResult.
            finish();

        } else {
            Intent intent = new Intent(EDocUploadTypeNamesListActivityType.this, MultipleImageDocUploadActivity.class);
            // The document count extra is always passed as an empty string.
            intent.putExtra(getString(R.string.intent_multiple_doc_upload_doc_count), "");
            intent.putExtra(getString(R.string.intent_multiple_doc_upload_app_no), appNo);
            intent.putExtra(getString(R.string.intent_multiple_doc_upload_doc_type), docType);
            intent.putExtra(getString(R.string.intent_multiple_doc_upload_doc_name), documentNames[item]);
            // False in the app tracker flow, matching the zero counts shown in that mode.
            intent.putExtra(getString(R.string.intent_multiple_is_edoc_flow), isEdoc);
            // idNumber and expiryDate hold the CKYC dialog values when that dialog ran, otherwise
            // empty strings.
            intent.putExtra(getString(R.string.intent_multiple_doc_upload_doc_id_proof), idNumber);
            intent.putExtra(getString(R.string.intent_multiple_doc_upload_doc_expiry_date), expiryDate);
            intent.putExtra(getString(R.string.intent_edoc_category_name), categoryNameDisplayed);
            intent.putExtra(getString(R.string.intent_edoc_sub_category_name), EDocSubTypesArrayList.get(item).getSubTypeName());
            // The return from this screen comes back to onActivityResult with
            // MULTIDOC_VIEW_REQUEST_CODE.
            startActivityForResult(intent, MULTIDOC_VIEW_REQUEST_CODE);
        }
    }


    /**
     * When the multi-image upload screen returns (MULTIDOC_VIEW_REQUEST_CODE), the counts for the
     * row at selectedIndex are read again from scanned files and the upload table.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode and data are not checked, so the row is refreshed on any return, including a
        // cancel.
        if (requestCode == MULTIDOC_VIEW_REQUEST_CODE) {
            int scannedDocCount = OldUtils.getNumberOfScannedDocuments(this, appNo, docType, documentNames[selectedIndex]);
            DocUpload docUpload = new DocUpload();
            docUpload.setDocumentName(documentNames[selectedIndex]);
            docUpload.setDocumentType(docType);
            docUpload.setApplicationNumber(appNo);
            int sentDocCount = IpruSQLiteOpenHelper.getInstance(this).getUploadCountForDocName(docUpload);

            // Rebuilt with the same subtype and name order that getData uses, so the row keeps its
            // position and text.
            EDocSubTypes eDocSubTypes = new EDocSubTypes(
                    documentSubtypes[selectedIndex],
                    documentNames[selectedIndex],
                    sentDocCount,
                    scannedDocCount);
            // The activity's own list is updated too, so a later save stores the new counts.
            EDocSubTypesArrayList.set(selectedIndex, eDocSubTypes);

            eDocTypeNameRecyclerAdapter.updateDataList(eDocSubTypes, selectedIndex);
            // Redraws the whole list after the single-row update; the click listener is then set
            // again on the same adapter.
            eDocTypeNameRecyclerAdapter.notifyDataSetChanged();
            eDocTypeNameRecyclerAdapter.setOnClickItemListener(this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(getString(R.string.save_instance_landing_screen_app_no), appNo);
        outState.putStringArray(getString(R.string.save_instance_docNames), documentNames);
        outState.putStringArray(getString(R.string.save_instance_docSubTypes), documentSubtypes);
        outState.putString(getString(R.string.save_instance_docType), docType);
        outState.putString(getString(R.string.save_instance_category_name), categoryNameDisplayed);
        outState.putInt(getString(R.string.save_instance_sub_types_list_selected_index), selectedIndex);
        // The row list is saved as a Serializable. On recreation settingAdapter still rebuilds it
        // from the saved arrays through getData.
        outState.putSerializable(getString(R.string.save_instance_edoc_subtypes_list), EDocSubTypesArrayList);
        // Saving the flag keeps the dialog path and the isEdoc value the same after recreation.
        outState.putBoolean(getString(R.string.intent_is_app_tracker_flow), isAppTrackerFlow);
    }

    /**
     * Callback from the CKYC dialog. The ID number and expiry date are stored here and later
     * passed to the multi-image upload screen as extras. The upload screen opens once the
     * permission request is answered.
     */
    @Override
    public void onUploadClick(String IDNumber, String expiryDate) {
        // Kept in fields because the upload screen opens later, from the permission callback, not
        // from here.
        this.idNumber = IDNumber;
        this.expiryDate = expiryDate;
        // The same request code as the direct path, so both flows finish in
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(EDocUploadTypeNamesListActivityType.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, MULTIPLE_DOC_UPLOAD_PERMISSIONS_REQUEST_CODE);
    }

    /**
     * The upload screen opens whatever the answer: from Android 13 the storage permissions are not
     * granted to this app at all, and the upload screen works without them.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MULTIPLE_DOC_UPLOAD_PERMISSIONS_REQUEST_CODE) {
            // Uses the stored selectedIndex, as the permission callback carries no row of its own.
            sendToMultipleDocUpload(selectedIndex);
        }
    }
}
