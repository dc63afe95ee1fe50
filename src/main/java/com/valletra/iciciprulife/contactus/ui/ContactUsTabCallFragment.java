/*
 * Fragment for the call tab that shows ContactUs entries in a RecyclerView. getInstance stores the
 * list in the arguments bundle, which the fragment manager keeps when it recreates the fragment.
 * onAttach keeps the context and onCreateView finds the RecyclerView. onViewCreated then reads the
 * list back and attaches a ContactUsCallRVAdapter.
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
import com.valletra.iciciprulife.contactus.adapters.ContactUsCallRVAdapter;
import com.valletra.iciciprulife.contactus.model.ContactUs;

import java.util.ArrayList;

public class ContactUsTabCallFragment extends Fragment {

    public static final String EXTRA_CALL_DATA = "ExtraCallData";

    private RecyclerView rvCallTab;
    private ArrayList<ContactUs> list;
    private Context context;

    /**
     * Parcels the list under EXTRA_CALL_DATA. The fragment must be created through this factory,
     * because getCallDataFromAdapter reads getArguments() without a null check.
     */
    public static Fragment getInstance(ArrayList<ContactUs> list) {
        ContactUsTabCallFragment contactUsTabCallFragment = new ContactUsTabCallFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(EXTRA_CALL_DATA, list);
        contactUsTabCallFragment.setArguments(bundle);
        return contactUsTabCallFragment;
    }

    private void getCallDataFromAdapter() {
        Bundle bundle = getArguments();
        list = bundle.getParcelableArrayList(EXTRA_CALL_DATA);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_us_tab_call, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is read here, after onCreateView has set rvCallTab, so the adapter can be
        // attached straight away.
        getCallDataFromAdapter();

        ContactUsCallRVAdapter contactUsCallRVAdapter = new ContactUsCallRVAdapter(context, list);
        rvCallTab.setAdapter(contactUsCallRVAdapter);
    }

    private void initViews(View view) {
        rvCallTab = (RecyclerView) view.findViewById(R.id.fragContactUsCallTab_rv);
    }
}
