/*
 * Shows a settings screen as a vertical list of labelled rows. onCreate inflates the layout, gives
 * the list a linear layout manager, then builds the row labels and hands them to
 * CustomerSettingsAdapter. The list always starts with the help-screen row. A fingerprint row
 * follows only on devices that report fingerprint hardware with at least one enrolled fingerprint.
 * The adapter picks each row's behaviour by its position, so it depends on the order of labels
 * built here.
 */
package com.valletra.iciciprulife.dashboard.ui.settings;

import android.os.Bundle;
import android.widget.TextView;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CustomerSettingsActivity extends BaseActivity {

    private RecyclerView mSettingsRecyclerView;
    private TextView txtNocontent;
    private List<String> customerSettingsList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_settings);
        // initViews must run before populateList, because setting the adapter needs the list view
        // already found and its layout manager already set.
        initViews();
        populateList();
    }


    private void initViews(){
        mSettingsRecyclerView = findViewById(R.id.mSettingsRecyclerView);
        txtNocontent = findViewById(R.id.txt_no_content);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mSettingsRecyclerView.setLayoutManager(mLayoutManager);
    }

    private void populateList(){
        //adds fingerprint option in list, in case fingerprint hardware is found and is enrolled
        FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(this);

        customerSettingsList = new ArrayList<>();
        // This label must stay first: the adapter treats position 0 as the help-screen toggle and
        // position 1 as the fingerprint toggle.
        customerSettingsList.add("Help Screen");

        if (fingerprintManager.isHardwareDetected() &&
                fingerprintManager.hasEnrolledFingerprints()) {

            customerSettingsList.add("Fingerprint Login");

        }

        setCustomerSettingsAdapter(customerSettingsList);
    }

    private void setCustomerSettingsAdapter(List<String> customerSettingsList){
        // Passes this activity as the context because the adapter casts its context back to
        // CustomerSettingsActivity to show a message.
        CustomerSettingsAdapter adapter = new CustomerSettingsAdapter(CustomerSettingsActivity.this, customerSettingsList);
        mSettingsRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
