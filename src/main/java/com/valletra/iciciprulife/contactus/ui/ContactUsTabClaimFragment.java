/*
 * Fragment for the claim tab that lists ContactUs entries through a ContactUsClaimRVAdapter. The
 * list goes into the arguments bundle in getInstance, so it survives recreation of the fragment.
 * It is read back in onViewCreated, once onCreateView has found the RecyclerView and onAttach has
 * stored the context that the adapter receives.
 */
package com.valletra.iciciprulife.contactus.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.contactus.adapters.ContactUsClaimRVAdapter;
import com.valletra.iciciprulife.contactus.model.ContactUs;

import java.util.ArrayList;

public class ContactUsTabClaimFragment extends Fragment {

    public static final String EXTRA_CLAIM_DATA = "ExtraClaimData";

    private RecyclerView rvClaimTab;
    private ArrayList<ContactUs> list;
    private Context context;

    /**
     * Parcels the list under EXTRA_CLAIM_DATA. getClaimDataFromAdapter calls getArguments()
     * without a null check, so a fragment built any other way has no bundle to read.
     */
    public static Fragment getInstance(ArrayList<ContactUs> list) {
        ContactUsTabClaimFragment contactUsTabClaimFragment = new ContactUsTabClaimFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(EXTRA_CLAIM_DATA, list);
        contactUsTabClaimFragment.setArguments(bundle);
        return contactUsTabClaimFragment;
    }

    private void getClaimDataFromAdapter() {
        Bundle bundle = getArguments();
        list = bundle.getParcelableArrayList(EXTRA_CLAIM_DATA);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_us_claim, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so rvClaimTab is already set when the adapter is attached
        // below.
        getClaimDataFromAdapter();

        ContactUsClaimRVAdapter contactUsClaimRVAdapter = new ContactUsClaimRVAdapter(context, list);
        rvClaimTab.setAdapter(contactUsClaimRVAdapter);
    }

    private void initViews(View view) {
        rvClaimTab = (RecyclerView) view.findViewById(R.id.fragContactUsClaimTab_rv);
    }
}
