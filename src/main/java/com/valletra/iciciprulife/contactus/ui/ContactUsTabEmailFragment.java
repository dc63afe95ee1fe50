/*
 * Fragment for the email tab that shows ContactUs entries in a RecyclerView with a
 * ContactUsEmailRVAdapter. getInstance parcels the list into the arguments bundle, which persists
 * across recreation of the fragment. The lifecycle order matters here. onAttach stores the
 * context, onCreateView finds the RecyclerView, and onViewCreated reads the list back and attaches
 * the adapter.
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
import com.valletra.iciciprulife.contactus.adapters.ContactUsEmailRVAdapter;
import com.valletra.iciciprulife.contactus.model.ContactUs;

import java.util.ArrayList;

public class ContactUsTabEmailFragment extends Fragment {

    public static final String EXTRA_MAIL_DATA = "ExtraEmailData";

    private RecyclerView rvEmailTab;
    private ArrayList<ContactUs> list;
    private Context context;

    /**
     * Puts the list under EXTRA_MAIL_DATA. getEmailDataFromAdapter reads getArguments() without a
     * null check, so the fragment must be created here.
     */
    public static Fragment getInstance(ArrayList<ContactUs> list) {
        ContactUsTabEmailFragment contactUsTabEmailFragment = new ContactUsTabEmailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(EXTRA_MAIL_DATA, list);
        contactUsTabEmailFragment.setArguments(bundle);
        return contactUsTabEmailFragment;
    }

    private void getEmailDataFromAdapter() {
        Bundle bundle = getArguments();
        list = bundle.getParcelableArrayList(EXTRA_MAIL_DATA);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_us_tab_email, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // By this point onCreateView has assigned rvEmailTab, so the adapter can be set as soon as
        // the list is read.
        getEmailDataFromAdapter();

        ContactUsEmailRVAdapter contactUsEmailRVAdapter = new ContactUsEmailRVAdapter(context, list);
        rvEmailTab.setAdapter(contactUsEmailRVAdapter);
    }

    private void initViews(View view) {
        rvEmailTab = (RecyclerView) view.findViewById(R.id.fragContactUsEmailTab_rv);
    }

}
