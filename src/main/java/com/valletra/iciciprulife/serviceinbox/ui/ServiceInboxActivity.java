/*
 * Shows the user's service inbox entries in a paged list, narrowed by a policy spinner and a row
 * of tabs. On create it builds a ServiceInboxPresenter, which registers itself through
 * setPresenter. When online, it asks the presenter for policy numbers, and the presenter hands
 * back the tab names and then the spinner data. Picking a policy or a tab clears the list and
 * requests page 1, while scrolling near the end requests later pages. The listeners and the
 * presenter callbacks share policyNo, tabName, isLoading and isLastPage.
 */
package com.valletra.iciciprulife.serviceinbox.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.common.BaseActivity;
import com.valletra.iciciprulife.frequentlyused.db.FrequentlyUsedViewModel;
import com.valletra.iciciprulife.serviceinbox.adapters.ServiceInboxRvAdapter;
import com.valletra.iciciprulife.serviceinbox.adapters.ServiceInboxSpnAdapter;
import com.valletra.iciciprulife.serviceinbox.model.PolicyList;
import com.valletra.iciciprulife.serviceinbox.model.ServiceInboxResponse;
import com.valletra.iciciprulife.utils.AppConstants;
import com.valletra.iciciprulife.utils.FirebaseUtil;

import java.util.ArrayList;

public class ServiceInboxActivity extends BaseActivity implements ServiceInboxContract.View {

    private RecyclerView rvServiceInbox;
    private TextView tvEmpty;

    private TabLayout tabLayout;
    private AppCompatSpinner spnPolicyNos;
    /**
     * Starts as the intent's "policyNo" extra and is then replaced by whichever spinner entry is
     * chosen; the presenter's "All Policies" entry carries an empty string.
     */
    private String policyNo;
    private ServiceInboxRvAdapter adapter;
    private ServiceInboxSpnAdapter policySpnAdapter;
    private ServiceInboxPresenter presenter;
    private String tabName;
    private ArrayList<String> tabList;
    /**
     * Index of the tab whose list is wanted; it is kept when the policy changes, so switching
     * policy reloads the same tab.
     */
    private int tabPosition = 0;

    /**
     * isLoading follows showProgress and dismissProgress, and isLastPage is set once a later page
     * comes back empty; either one stops the scroll listener from asking for more pages.
     */
    private boolean isLoading, isLastPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_inbox);
        // Must run before the presenter returns policies, because setDataToPolicySpnAdapter checks
        // policyNo to decide whether to narrow the spinner to one entry.
        getData();
        // The constructor calls setPresenter, so the presenter field is filled here even though
        // the new object is not assigned.
        new ServiceInboxPresenter(this, this);
        initViews();
        // The policy list is requested only when a connection is found; otherwise the listener
        // takes the dialog from the clicked view's tag, dismisses it and closes the screen.
        if (isInternetOn(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog v = (AlertDialog) view.getTag();
                v.dismiss();
                finish();
            }
        })) {
            presenter.onCreate();
        }
    }

    private void getData() {
        policyNo = getIntent().getStringExtra("policyNo");
    }

    private void initViews() {
        FrequentlyUsedViewModel viewModel = ViewModelProviders.of(this).get(FrequentlyUsedViewModel.class);
        viewModel.updateFrequentlyUsed(AppConstants.QUICKLINKS_ID_SERVICING_INBOX);
        rvServiceInbox = findViewById(R.id.actServiceInbox_rv);
        tvEmpty = findViewById(R.id.actServiceInbox_txtEmpty);
        tabLayout = findViewById(R.id.actServiceInbox_tabLayout);
        spnPolicyNos = findViewById(R.id.actServiceInbox_spnPolicyNo);


        setupPagination();
        setupActionTab();

        spnPolicyNos.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Setting a new spinner adapter also selects an item, so this runs after each
                // adapter change as well as on user picks.
                PolicyList selectedItem = policySpnAdapter.getSelectedItem(position);
                policyNo = selectedItem.getPolicyNo();
                setTabSelection();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Reloads page 1 for the current tab. Selecting a tab that is not yet selected fires
     * onTabSelected, which reloads by itself; an already selected tab only fires the empty
     * onTabReselected, so the else branch clears the adapter and calls the presenter directly.
     * tabList is read without a null check, so setCallLogDataToTabs must have run first.
     */
    private void setTabSelection() {
        if (tabList.size() > 0) {
            TabLayout.Tab tab = tabLayout.getTabAt(tabPosition);
            if (tab != null) {
                tabName = tabList.get(tabPosition);
                if (!tab.isSelected()) {
                    tab.select();
                } else {
                    adapter = null;
                    rvServiceInbox.setAdapter(null);
                    if (isInternetOn()) {
                        presenter.getListDefault(tabName, policyNo);
                    }
                }
            }
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (ServiceInboxPresenter) presenter;
    }

    @Override
    public void showMessage(String message) {
        notifyUser(message);
    }

    @Override
    public void showProgress(int msg) {
        isLoading = true;
        showProgressDialog(msg);
    }

    @Override
    public void dismissProgress() {
        isLoading = false;
        dismissProgressDialog();
    }

    private void setupPagination() {
        rvServiceInbox.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // From these counts, childCount rows are on screen starting at
                // firstVisibleItemIndex, out of totalItemCount loaded.
                int childCount = recyclerView.getLayoutManager().getChildCount();
                int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                int firstVisibleItemIndex = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                // For example, with 20 items loaded, 8 on screen and the first visible at index
                // 12, 8 + 12 = 20 reaches the total and the next page is requested. A list of
                // fewer than 10 items never pages, and an index of -1 (nothing laid out) is
                // excluded.
                if (!isLoading && !isLastPage) {

                    // Near the end of a full page: load the next one
                    if ((childCount + firstVisibleItemIndex >= totalItemCount) &&
                            firstVisibleItemIndex >= 0 && totalItemCount >= 10) {
                        if (isInternetOn())
                            presenter.getListNextPage(tabName, policyNo);
                    }
                }
            }
        });
    }

    private void setupActionTab() {
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                FirebaseUtil.trackPolicy("Servicing Inbox", "Servicing Inbox|Tab Selected-" + tab.getText(), policyNo);
                // Dropping the adapter makes setDataToAdapter build a new one for the first page,
                // and that also clears isLastPage.
                adapter = null;
                rvServiceInbox.setAdapter(null);

                tabPosition = tab.getPosition();

                // tabList is null until setCallLogDataToTabs runs, so a tab selected before then
                // loads nothing.
                if (tabList != null && tabList.size() > 0) {
                    tabName = tabList.get(tabPosition);

                    if (isInternetOn())
                        presenter.getListDefault(tabName, policyNo);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setDataToPolicySpnAdapter(ArrayList<?> arrayList) {
        // With a policy number passed in, the spinner offers just that policy; without one it
        // lists every entry, headed by "All Policies".
        if (policyNo != null && !policyNo.isEmpty()) {
            ArrayList<PolicyList> policyLists = findElementByPolicyNo((ArrayList<PolicyList>) arrayList);
            policySpnAdapter = new ServiceInboxSpnAdapter(this, R.layout.item_service_inbox_spn, policyLists);
            spnPolicyNos.setAdapter(policySpnAdapter);
        } else {
            policySpnAdapter = new ServiceInboxSpnAdapter(this, R.layout.item_service_inbox_spn, (ArrayList<PolicyList>) arrayList);
            spnPolicyNos.setAdapter(policySpnAdapter);
        }
    }

    /**
     * Returns a one-element list holding the first entry whose number matches policyNo, ignoring
     * case. If none matches, position stays 0, which is the "All Policies" entry the presenter
     * always puts first, so the input is never empty here.
     */
    private ArrayList<PolicyList> findElementByPolicyNo(ArrayList<PolicyList> policyLists) {
        int position = 0;
        for (int i = 0; i < policyLists.size(); i++) {
            PolicyList policyList = policyLists.get(i);
            if (policyList.getPolicyNo().equalsIgnoreCase(policyNo)) {
                position = i;
                break;
            }
        }

        ArrayList<PolicyList> updatedPolicyLists = new ArrayList<PolicyList>();
        updatedPolicyLists.add(policyLists.get(position));
        return updatedPolicyLists;

    }

    @Override
    public void setCallLogDataToTabs(ArrayList<String> tabList) {
        this.tabList = tabList;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setDataToAdapter(ArrayList<?> arrayList) {
        // A non-empty list is either page 1, for which there is no adapter yet, so one is built
        // and isLastPage is reset, or a later page appended through updateData.
        if (arrayList != null && !arrayList.isEmpty()) {
            hideEmptyView();
            if (adapter == null) {
                isLastPage = false;
                adapter = new ServiceInboxRvAdapter(this, (ArrayList<ServiceInboxResponse>) arrayList);
                rvServiceInbox.setAdapter(adapter);
            } else {
                adapter.updateData(arrayList);
            }
        } else {
            // An empty result with an adapter that already holds items means there are no more
            // pages. An empty result with no adapter, or with an empty one, means nothing to show.
            if (rvServiceInbox.getAdapter() != null) {
                if (rvServiceInbox.getAdapter().getItemCount() == 0) {
                    showEmptyView();
                } else {
                    // isLastPage is cleared again when page 1 of a later tab or policy builds a
                    // fresh adapter.
                    isLastPage = true;
                }
            } else {
                showEmptyView();
            }
        }
    }

    private void showEmptyView() {
        tvEmpty.setVisibility(View.VISIBLE);
        rvServiceInbox.setVisibility(View.INVISIBLE);
    }

    private void hideEmptyView() {
        tvEmpty.setVisibility(View.GONE);
        rvServiceInbox.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
