/*
 * Shows the document upload screen for one application number. It has a grid of fifteen document
 * categories, each tagged with an upload status, and a row of quick-upload tiles. onCreate either
 * restores the category list from saved state or builds it from resource arrays, then merges in
 * statuses from scanned files and database records; settingAdapter then binds the list to the
 * grid. Tapping a category loads its subtype arrays and launches either a subtype list screen or
 * the multi-image upload screen, both under one request code. onActivityResult then rebuilds and
 * re-merges the list so the grid shows current statuses.
 */
package com.valletra.iciciprulife.eDoc.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.common.BaseActivity;
import com.valletra.iciciprulife.database.IpruSQLiteOpenHelper;
import com.valletra.iciciprulife.eDoc.model.DocUpload;
import com.valletra.iciciprulife.eDoc.model.EDocQuicklinks;
import com.valletra.iciciprulife.eDoc.ui.adapter.EdocLandingGridAdapter;
import com.valletra.iciciprulife.eDoc.ui.adapter.EdocQuickUploadAdapter;
import com.valletra.iciciprulife.multiDocUpload.ui.activity.MultipleImageDocUploadActivity;
import com.valletra.iciciprulife.utils.FirebaseUtil;
import com.valletra.iciciprulife.utils.OldUtils;

import java.util.ArrayList;
import java.util.List;

public class EDocLandingScreenActivity extends BaseActivity {

    /**
     * Column counts applied in settingAdapter from the current orientation: landscape gets 5 and
     * portrait 3, and any other orientation value keeps the layout's own count.
     */
    private final int GRID_COLUMN_LANDSCAPE = 5;
    private final int GRID_COLUMN_PORTRAIT = 3;

    private GridView eDocLandingGridView;
    private RecyclerView edoc_quicklink_recy;
    private ArrayList<EDocQuicklinks> eDocQuicklinks;

    /**
     * Holds one entry per category in grid order, so index i is also the position switched on in
     * uploadDocsDirectlyOrDisplaySubtypes; it is carried across recreation by onSaveInstanceState.
     */
    private ArrayList<DocUpload> edocFullList;
    /**
     * Starts empty, so a launch whose extras lack the key still has a non-null number to show and
     * query, because getString falls back to this value.
     */
    private String appNo = "";
    private EdocLandingGridAdapter edocLandingGridAdapter;
    /**
     * Filled by the switch in uploadDocsDirectlyOrDisplaySubtypes for the tapped category;
     * documentNames is also saved and restored with the instance state.
     */
    private String[] documentSubtypes;
    private String selectedDocType;
    private String[] documentNames;
    private String[] docNames;
    private String[] docTypes;
    /**
     * Database rows for appNo, read again before each mergeLists call and not kept in the saved
     * instance state.
     */
    private ArrayList<DocUpload> allRecordsForAppNoFromDB;
    /**
     * Must not exceed the lengths of docNamesDisplayed_array and docTypes_array, or
     * createEDocFullList indexes past their ends; it matches the fifteen switch cases 0 to 14.
     */
    private static final int NUMBER_OF_DOC_TYPES = 15;
    TextView applicationNo;
    /**
     * Shared by the subtype list and the upload screen, so onActivityResult refreshes the grid
     * after either one returns.
     */
    private final int MULTIDOC_VIEW_REQUEST_CODE = 20;
    private final int MULTIPLE_DOC_UPLOAD_PERMISSIONS_REQUEST_CODE = 300;
    /**
     * Request code sent with the batched permission request in checkAndRequestPermissions.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;
    LinearLayout quicklink_edoc_info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean isTablet = OldUtils.isTabletDevice(this);
        boolean isXlarge = OldUtils.isXLargeDevice(this);
        // Phones are locked to portrait
        if (!isTablet && !isXlarge) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        // The permission request is asynchronous, so the layout is set up right after it without
        // waiting for the user's answer.
        checkAndRequestPermissions();

        setContentView(R.layout.activity_edoclandingscreen);

        eDocLandingGridView = (GridView) findViewById(R.id.edoc_gridView);
        edoc_quicklink_recy = findViewById(R.id.edoc_quicklink_recy);
        ImageView ivDownArrow = findViewById(R.id.ivDownArrow_edoc);
        quicklink_edoc_info = findViewById(R.id.quicklink_edoc_info);
        final ScrollView scrollView = findViewById(R.id.scroll_view);
        InstrumentationCallbacks.setOnClickListenerCalled(quicklink_edoc_info, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopUp();
            }
        });
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                int scrollY = scrollView.getScrollY();
                // The down arrow is shown only while the view is scrolled to the top-left
                if (scrollView.getScrollX() == 0 && scrollY == 0) {
                    ivDownArrow.setVisibility(View.VISIBLE);
                } else ivDownArrow.setVisibility(View.GONE);
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled(ivDownArrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Targets the scroll view's bottom coordinate as the vertical offset; ScrollView
                // clamps it to its scroll range, and the scroll listener above then hides the
                // arrow.
                scrollView.scrollTo(0, scrollView.getBottom());
            }
        });

        // A restored instance reuses the saved list with its statuses, so neither the database nor
        // the scanned files are read on this path.
        if (savedInstanceState != null) {
            edocFullList = (ArrayList<DocUpload>) savedInstanceState.getSerializable(getString(R.string.save_instance_landing_screen_list));
            appNo = savedInstanceState.getString(getString(R.string.save_instance_landing_screen_app_no), appNo);
            selectedDocType = savedInstanceState.getString(getString(R.string.save_instance_selected_doc_type));
            documentNames = savedInstanceState.getStringArray(getString(R.string.save_instance_selected_doc_names_array));
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    appNo = bundle.getString(getString(R.string.intent_edoc_application_number), appNo);
                }
            }
            // Extras without the key keep the empty number, as a start without extras does.
            if (appNo != null) {
                docNames = getResources().getStringArray(R.array.docNamesDisplayed_array);
                docTypes = getResources().getStringArray(R.array.docTypes_array);
                // createEDocFullList needs docNames and docTypes loaded just above; the database
                // rows are read next so mergeLists has both of its inputs.
                createEDocFullList();
                allRecordsForAppNoFromDB = IpruSQLiteOpenHelper.getInstance(this).getAllRecordsForAppNo(appNo);
            }
            mergeLists();
        }
        if (appNo != null) {
            applicationNo = findViewById(R.id.application_no_text_view);
            applicationNo.setText(appNo);
        }
        // Runs on both the restored and the fresh path and needs edocFullList and appNo set by the
        // branches above.
        settingAdapter();

        // Quick-upload tiles in display order, laid out three per row by the GridLayoutManager set
        // below.
        eDocQuicklinks = new ArrayList<>();

        eDocQuicklinks.add(new EDocQuicklinks("Aadhar Card", "ADHRAUTH", "AADHAAR FRONT AND BACK", R.drawable.ic_edoc_quick_upload_aadhar, 0));
        eDocQuicklinks.add(new EDocQuicklinks("PAN Card", "PAN Card", "PAN", R.drawable.ic_edoc_quick_upload_pan, 0));
        eDocQuicklinks.add(new EDocQuicklinks("Passport", "PSPT", "PASSPORT FRONT AND BACK", R.drawable.ic_edoc_passport_quick, 0));
        eDocQuicklinks.add(new EDocQuicklinks("Voter Id", "Voters ID", "VOTER FRONT AND BACK", R.drawable.ic_edoc_quickupload_voter_id, 0));
        eDocQuicklinks.add(new EDocQuicklinks("Driving License", "DL", "DRIVING LICENCE", R.drawable.ic_edoc_quick_upload_driving_license, 0));
        eDocQuicklinks.add(new EDocQuicklinks("Video KYC", "VideoKYC", "VideoKYC", R.drawable.ic_edoc_quickupload_voter_id, 0));

        // The adapter receives the number as shown on screen; its click callback logs the tile
        // under Quick Upload and then closes this screen.
        EdocQuickUploadAdapter adapter = new EdocQuickUploadAdapter(getApplicationContext(), eDocQuicklinks, applicationNo.getText().toString(), new EdocQuickUploadAdapter.OnClickListener() {

            @Override
            public void onClick(String docName) {
                trackClick("Quick Upload", docName);  //Firebase event tracking.
                finish();
            }
        });
        edoc_quicklink_recy.setLayoutManager(new GridLayoutManager(this, 3));
        edoc_quicklink_recy.setAdapter(adapter);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /** Firebase tracking of document clicks **/
    public void trackClick(String docName,String subtypeName){
        String title=FirebaseUtil.getDocTitle(docName);
        String buttonClicked=FirebaseUtil.getDocTitle(subtypeName);

        FirebaseUtil.trackAction(title,"",buttonClicked);
    }

    /**
     * Binds edocFullList to the grid, sizes the grid, picks the column count from the orientation
     * and routes item taps to the category handler.
     */
    private void settingAdapter() {
        edocLandingGridAdapter = new EdocLandingGridAdapter(edocFullList, this, appNo);
        eDocLandingGridView.setAdapter(edocLandingGridAdapter);
        // Must follow setAdapter, because setListViewHeightBasedOnChildren reads the adapter back
        // from the grid and returns early when none is set.
        setListViewHeightBasedOnChildren(eDocLandingGridView);
        Configuration configuration = getResources().getConfiguration();
        int orientation = configuration.orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            eDocLandingGridView.setNumColumns(GRID_COLUMN_LANDSCAPE);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            eDocLandingGridView.setNumColumns(GRID_COLUMN_PORTRAIT);
        }

        InstrumentationCallbacks.setOnItemClickListenerCalled(eDocLandingGridView, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, final long id) {

                // The tapped position indexes edocFullList directly and is also the switch key for
                // the category's subtype arrays.
                DocUpload docUpload = edocFullList.get(position);
                // Kept in a field because the direct upload path reads selectedDocType instead of
                // its docType parameter, and because it is saved with the instance state.
                selectedDocType = docUpload.getDocumentType();

                trackClick(docUpload.getDocumentName(),"");

                uploadDocsDirectlyOrDisplaySubtypes(position, docUpload.getDocumentName(), selectedDocType);

            }

        });

    }

    /**
     * Builds one DocUpload per category, pairing index i of docNames and docTypes under the
     * current appNo; the status is left unset for mergeLists to fill.
     */
    private void createEDocFullList() {
        edocFullList = new ArrayList<>();
        for (int i = 0; i < NUMBER_OF_DOC_TYPES; i++) {
            DocUpload docUpload = new DocUpload();
            docUpload.setApplicationNumber(appNo);
            docUpload.setDocumentName(docNames[i]);
            docUpload.setDocumentType(docTypes[i]);
            edocFullList.add(docUpload);
        }
    }

    /**
     * Sets each category's status from two sources. Any scanned file for its type gives S.
     * Otherwise the first database row whose type matches, ignoring case, gives NV if that row's
     * status is NV and U for any other status. Example: 2 scanned files give S even if an NV row
     * exists; no scanned files and one NV row give NV. A type with neither keeps its unset status.
     */
    private void mergeLists() {
        try {
            for (int i = 0; i < NUMBER_OF_DOC_TYPES; i++) {
                DocUpload localDocUpload = edocFullList.get(i);
                int scannedDocumentsCount = OldUtils.getNumberOfScannedDocuments(this, localDocUpload.getApplicationNumber(), localDocUpload.getDocumentType(), null);
                if (scannedDocumentsCount <= 0) {
                    for (int j = 0; j < allRecordsForAppNoFromDB.size(); j++) {
                        if (localDocUpload.getDocumentType().equalsIgnoreCase(allRecordsForAppNoFromDB.get(j).getDocumentType())) {
                            DocUpload dbDocUpload = allRecordsForAppNoFromDB.get(j);
                            if (dbDocUpload.getDocumentStatus().equals("NV")) {
                                localDocUpload.setDocumentStatus("NV");
                            } else {
                                localDocUpload.setDocumentStatus("U");
                            }
                            break;
                        }
                    }
                } else {
                    localDocUpload.setDocumentStatus("S");
                }
            }
        } catch (NullPointerException e) {
        }

    }

    /**
     * Loads the subtype codes and document names for the tapped grid position, whose order must
     * match docNamesDisplayed_array. It then opens the subtype list when there are several
     * choices, or the upload screen for a single one. A position outside 0 to 14 keeps the arrays
     * from the previous tap.
     */
    private void uploadDocsDirectlyOrDisplaySubtypes(int position, String docName, String docType) {

        switch (position) {
            case 0:
                documentSubtypes = getResources().getStringArray(R.array.customer_photo_subTypes_array);
                documentNames = getResources().getStringArray(R.array.customer_photo_docNames_array);
                break;
            case 1:
                documentSubtypes = getResources().getStringArray(R.array.age_proof_subTypes_array);
                documentNames = getResources().getStringArray(R.array.age_proof_docNames_array);
                break;
            case 2:
                documentSubtypes = getResources().getStringArray(R.array.address_proof_subTypes_array);
                documentNames = getResources().getStringArray(R.array.address_proof_docNames_array);
                break;
            case 3:
                documentSubtypes = getResources().getStringArray(R.array.id_proof_subTypes_array);
                documentNames = getResources().getStringArray(R.array.id_proof_docNames_array);
                break;
            case 4:
                documentSubtypes = getResources().getStringArray(R.array.cdf_subTypes_array);
                documentNames = getResources().getStringArray(R.array.cdf_docNames_array);
                break;
            case 5:
                documentSubtypes = getResources().getStringArray(R.array.pan_form_60_61_subTypes_array);
                documentNames = getResources().getStringArray(R.array.pan_form_60_61_docNames_array);
                break;
            case 6:
                documentSubtypes = getResources().getStringArray(R.array.payment_instructions_subTypes_array);
                documentNames = getResources().getStringArray(R.array.payment_instructions_docNames_array);
                break;
            case 7:
                documentSubtypes = getResources().getStringArray(R.array.acr_subTypes_array);
                documentNames = getResources().getStringArray(R.array.acr_docNames_array);
                break;
            case 8:
                documentSubtypes = getResources().getStringArray(R.array.income_proof_subTypes_array);
                documentNames = getResources().getStringArray(R.array.income_proof_docNames_array);
                break;
            case 9:
                documentSubtypes = getResources().getStringArray(R.array.sp_declaration_subTypes_array);
                documentNames = getResources().getStringArray(R.array.sp_declaration_docNames_array);
                break;
            case 10:
                documentSubtypes = getResources().getStringArray(R.array.nri_proof_subTypes_array);
                documentNames = getResources().getStringArray(R.array.nri_proof_docNames_array);
                break;
            case 11:
                documentSubtypes = getResources().getStringArray(R.array.ecs_mandate_subTypes_array);
                documentNames = getResources().getStringArray(R.array.ecs_mandate_docNames_array);
                break;
            case 12:
                documentSubtypes = getResources().getStringArray(R.array.cancelled_cheque_subTypes_array);
                documentNames = getResources().getStringArray(R.array.cancelled_cheque_docNames_array);
                break;
            case 13:
                documentSubtypes = getResources().getStringArray(R.array.banker_certificate_subTypes_array);
                documentNames = getResources().getStringArray(R.array.banker_certificate_docNames_array);
                break;
            case 14:
                documentSubtypes = getResources().getStringArray(R.array.other_docs_proof_subTypes_array);
                documentNames = getResources().getStringArray(R.array.other_docs_proof_docNames_array);
                break;
        }
        // With more than one subtype the user picks one on the list screen; otherwise the sole
        // document name at index 0 goes straight to the upload screen, with selectedDocType as its
        // type.
        if (documentSubtypes.length > 1) {
            openSubtypeDocumentList(docName, docType, documentSubtypes, documentNames);
        } else {
            String customerDocName = getResources().getStringArray(R.array.customer_photo_docNames_array)[0];
            if (documentNames[0].equalsIgnoreCase(customerDocName)) {
                if (OldUtils.getNumberOfCameras() > 0) {
                    openMultipleDocUpload(docName, selectedDocType, documentNames[0]);
                } else {
                    openMultipleDocUpload(docName, selectedDocType, documentNames[0]);
                }
            } else {
                openMultipleDocUpload(docName, selectedDocType, documentNames[0]);
            }

        }
    }

    /**
     * Passes the category name, number, type and both parallel arrays to the subtype list screen;
     * its return is handled in onActivityResult.
     */
    private void openSubtypeDocumentList(String docName, String docType, String[] subTypes, String[] docNames) {
        Intent intent = new Intent(this, EDocUploadTypeNamesListActivityType.class);
        intent.putExtra(getString(R.string.intent_edoc_category_name), docName);
        intent.putExtra(getString(R.string.intent_edoc_appNo), appNo);
        intent.putExtra(getString(R.string.intent_edoc_docType), docType);
        intent.putExtra(getString(R.string.intent_edoc_subType_array), subTypes);
        intent.putExtra(getString(R.string.intent_edoc_docName_array), docNames);
        startActivityForResult(intent, MULTIDOC_VIEW_REQUEST_CODE);
    }

    /**
     * Starts the multi-image upload in the eDoc flow. subType is sent as the document type and
     * type as the document name, with an empty document count.
     */
    private void openMultipleDocUpload(String docName, String subType, String type) {
        Intent intent2 = new Intent(this, MultipleImageDocUploadActivity.class);
        intent2.putExtra(getString(R.string.intent_multiple_doc_upload_doc_count), "");
        intent2.putExtra(getString(R.string.intent_multiple_doc_upload_app_no), appNo);
        intent2.putExtra(getString(R.string.intent_multiple_doc_upload_doc_type), subType);
        intent2.putExtra(getString(R.string.intent_multiple_doc_upload_doc_name), type);
        intent2.putExtra(getString(R.string.intent_multiple_is_edoc_flow), true);
        intent2.putExtra(getString(R.string.intent_edoc_category_name), docName);
        startActivityForResult(intent2, MULTIDOC_VIEW_REQUEST_CODE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These four values are the ones onCreate reads back on recreation; docNames, docTypes and
        // the database rows are not saved and are loaded again in onActivityResult.
        outState.putSerializable(getString(R.string.save_instance_landing_screen_list), edocFullList);
        outState.putString(getString(R.string.save_instance_landing_screen_app_no), appNo);
        outState.putString(getString(R.string.save_instance_selected_doc_type), selectedDocType);
        outState.putStringArray(getString(R.string.save_instance_selected_doc_names_array), documentNames);
    }


    /**
     * Inflates the quick links layout against the content root, for its layout params only,
     * without attaching it. It shows the layout in a dialog and lets the close image hide that
     * dialog.
     */
    public void showPopUp() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View popup_views = LayoutInflater.from(getApplicationContext()).inflate(R.layout.quick_links_popup, viewGroup, false);
        ImageView close_img = popup_views.findViewById(R.id.quick_close_img);
        builder.setView(popup_views);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        InstrumentationCallbacks.setOnClickListenerCalled(close_img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.hide();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code triggers the refresh. The list is rebuilt from resources, and the
        // database rows and scanned files are read again. The existing adapter is then handed the
        // new list and notified, so the grid redraws with current statuses.
        if (requestCode == MULTIDOC_VIEW_REQUEST_CODE) {
            docNames = getResources().getStringArray(R.array.docNamesDisplayed_array);
            docTypes = getResources().getStringArray(R.array.docTypes_array);
            createEDocFullList();
            allRecordsForAppNoFromDB = IpruSQLiteOpenHelper.getInstance(this).getAllRecordsForAppNo(appNo);
            mergeLists();
            edocLandingGridAdapter.setEdocFullList(edocFullList);
            edocLandingGridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets the grid height to a fixed 139 per item plus 6, counting items rather than rows.
     * Example: 15 items give 15 × 139 + 6 = 2091 pixels.
     */
    public void setListViewHeightBasedOnChildren(GridView gridView) {

        EdocLandingGridAdapter listAdapter = (EdocLandingGridAdapter) gridView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }
        int totalHeight = 0;
        int items = listAdapter.getCount();
        for (int i = 0; i < items; i++) {
            View listItem = listAdapter.getView(i, null, gridView);
            listItem.measure(0, 0);
            totalHeight = totalHeight + 139;
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight + 6;
        gridView.setLayoutParams(params);
        gridView.requestLayout();
    }

    /**
     * Checks four permissions and asks for the missing ones together in one request under
     * REQUEST_ID_MULTIPLE_PERMISSIONS; returns false when a request is made and true when all four
     * checks pass.
     */
    private boolean checkAndRequestPermissions() {
        int PermissionReadExternalStorage2 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int writeStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPhoneStatePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        List<String> listPermissionsNeeded = new ArrayList<>();

        if (writeStoragePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (readPhoneStatePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (PermissionReadExternalStorage2 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

}
