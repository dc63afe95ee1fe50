/*
 * Lists one status card per application number that has documents, either recorded in the database
 * or scanned on the device. A fresh start builds the list in two passes. The first covers every
 * distinct database number with its upload count and pending scanned count; the second adds each
 * scanned number the database lacks, with zero uploads. The list is saved in onSaveInstanceState
 * and reused on recreation instead of being rebuilt, and an empty list shows the no-applications
 * text.
 */
package com.valletra.iciciprulife.eDoc.ui.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.common.BaseActivity;
import com.valletra.iciciprulife.database.IpruSQLiteOpenHelper;
import com.valletra.iciciprulife.eDoc.model.UploadStatusCardItems;
import com.valletra.iciciprulife.eDoc.ui.adapter.EDocUploadStatusAdapter;
import com.valletra.iciciprulife.utils.OldUtils;

import java.util.ArrayList;

public class EDocUploadStatusActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private ArrayList<UploadStatusCardItems> uploadStatusCardItemsList;
    private TextView noApplicationText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean isTablet = OldUtils.isTabletDevice(this);
        boolean isXlarge = OldUtils.isXLargeDevice(this);
        // Phones are locked to portrait
        if (!isTablet && !isXlarge) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_edoc_upload_status);

        recyclerView = (RecyclerView) findViewById(R.id.cardList);
        noApplicationText = (TextView) findViewById(R.id.no_apps);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        uploadStatusCardItemsList = new ArrayList<>();
        if (savedInstanceState != null) {
            // Restoring reuses the saved cards, so their counts reflect the moment of saving, not
            // the current database or files.
            uploadStatusCardItemsList = (ArrayList<UploadStatusCardItems>) savedInstanceState.getSerializable(getString(R.string.save_instance_cardList));
            if (uploadStatusCardItemsList.isEmpty()) {
                noApplicationText.setVisibility(View.VISIBLE);
            }
        } else {
            //Getting all distinct application numbers from the documents taken from a device.
            ArrayList<String> distinctAppNosDB = IpruSQLiteOpenHelper.getInstance(this).getDistinctApplicationNumbers();
            int distinctAppNosDBSize = distinctAppNosDB.size();
            String applicationNumber;
            for (int i = 0; i < distinctAppNosDBSize; i++) {
                applicationNumber = distinctAppNosDB.get(i);
                int uploadsCount = IpruSQLiteOpenHelper.getInstance(this).getUploadCountForApplicationNumber(applicationNumber);
                int pendingCount = OldUtils.getNumberOfScannedDocuments(this, applicationNumber, null, null);
                uploadStatusCardItemsList.add(new UploadStatusCardItems(applicationNumber, pendingCount, uploadsCount));
            }
            //Get all scanned application numbers list.
            ArrayList<String> scannedAppNosList = OldUtils.getScannedAppNumbersList(this);
            int scannedAppNosListSize = scannedAppNosList.size();
            //Compare each scanned application number with the database list.
            for (int i = 0; i < scannedAppNosListSize; i++) {
                applicationNumber = scannedAppNosList.get(i);
                boolean isPresentInDB = false;
                for (int j = 0; j < distinctAppNosDBSize; j++) {
                    if (distinctAppNosDB.get(j).equals(applicationNumber)) {
                        isPresentInDB = true;
                        break;
                    }
                }
                //If present in DB, do nothing. If not present then add it to uploadStatusCardItemsList.
                if (!isPresentInDB) {
                    int pendingCount = OldUtils.getNumberOfScannedDocuments(this, applicationNumber, null, null);
                    uploadStatusCardItemsList.add(new UploadStatusCardItems(applicationNumber, pendingCount, 0));
                }
            }
        }
        EDocUploadStatusAdapter uploadStatusAdapter = new EDocUploadStatusAdapter(uploadStatusCardItemsList);
        recyclerView.setAdapter(uploadStatusAdapter);
        // Covers a fresh build that found no numbers as well as a restored empty list, which the
        // restore branch already flagged with the same visibility.
        if (uploadStatusCardItemsList.isEmpty()) {
            noApplicationText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that onCreate can skip the database and file scans after recreation.
        outState.putSerializable(getString(R.string.save_instance_cardList), uploadStatusCardItemsList);
    }

}
