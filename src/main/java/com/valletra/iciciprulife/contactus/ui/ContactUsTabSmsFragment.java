/*
 * Fragment for the SMS tab that shows ContactUsSmsParent groups in an ExpandableListView. The list
 * arrives through the arguments bundle set by getInstance(list) and is read in onViewCreated. The
 * adapter, however, is built only in onResume, and setUserVisibleHint rebuilds it when the tab
 * becomes visible again. The adapter reports group expansion back through onGroupExpandAction.
 */
package com.valletra.iciciprulife.contactus.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.contactus.adapters.ContactUsSmsExpLVAdapter;
import com.valletra.iciciprulife.contactus.model.ContactUsSmsParent;

import java.util.ArrayList;

public class ContactUsTabSmsFragment extends Fragment implements ContactUsSmsExpLVAdapter.OnGroupExpandListener {

    public static final String EXTRA_SMS_DATA = "ExtraSmsData";
    private ExpandableListView expLvSmsTab;
    private Context context;
    private ContactUsSmsExpLVAdapter adapter;
    private ArrayList<ContactUsSmsParent> list;

    /**
     * Creates the fragment with no arguments. getSmsDataFromAdapter reads getArguments() without a
     * null check, so it needs the list overload below.
     */
    public static ContactUsTabSmsFragment getInstance() {
        ContactUsTabSmsFragment contactUsTabSmsFragment = new ContactUsTabSmsFragment();

        return contactUsTabSmsFragment;
    }

    public static Fragment getInstance(ArrayList<ContactUsSmsParent> list) {
        ContactUsTabSmsFragment contactUsTabSmsFragment = new ContactUsTabSmsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(EXTRA_SMS_DATA, list);
        contactUsTabSmsFragment.setArguments(bundle);
        return contactUsTabSmsFragment;
    }

    private void getSmsDataFromAdapter() {
        Bundle bundle = getArguments();
        list = bundle.getParcelableArrayList(EXTRA_SMS_DATA);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_us_tab_sms, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getSmsDataFromAdapter();
    }

    /**
     * Rebuilds the adapter only when one already exists, which means onResume has run and
     * expLvSmsTab is set. On earlier calls it does nothing, and onResume builds the first adapter.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser && adapter != null) {
            adapter = new ContactUsSmsExpLVAdapter(context, list, this);
            expLvSmsTab.setAdapter(adapter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Creates a new adapter on each resume from the list read in onViewCreated, which has
        // already run by this point.
        adapter = new ContactUsSmsExpLVAdapter(context, list, this);
        expLvSmsTab.setAdapter(adapter);
    }

    private void initViews(View view) {
        expLvSmsTab = (ExpandableListView) view.findViewById(R.id.fragContactUs_expLvSmsTab);
    }

    @Override
    public void onGroupExpandAction(int groupPosition) {
        if (expLvSmsTab.isGroupExpanded(groupPosition)) {
            expLvSmsTab.collapseGroup(groupPosition);
        }
    }
}
