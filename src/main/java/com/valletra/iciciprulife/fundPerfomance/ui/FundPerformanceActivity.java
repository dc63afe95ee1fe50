/*
 * Lets a user browse fund performance either by product or across all funds, narrowed by an
 * asset-class filter tab and shown for a chosen period. The activity owns the views and forwards
 * each tab, spinner or list tap to the presenter, which fetches data and calls back with product
 * or fund lists to render. Two main tabs switch between the product list and the fund container;
 * picking a product also opens the fund container for that product. The fund adapter field is
 * shared state: each handler that changes which funds are shown sets it to null first, so the next
 * list builds a fresh adapter.
 */
package com.valletra.iciciprulife.fundPerfomance.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.common.BaseActivity;
import com.valletra.iciciprulife.frequentlyused.db.FrequentlyUsedViewModel;
import com.valletra.iciciprulife.fundPerfomance.adapter.FundListAdapter;
import com.valletra.iciciprulife.fundPerfomance.adapter.ProductlistAdapter;
import com.valletra.iciciprulife.fundPerfomance.model.FundFilter;
import com.valletra.iciciprulife.fundPerfomance.model.FundResponse;
import com.valletra.iciciprulife.fundPerfomance.model.ProductResponse;
import com.valletra.iciciprulife.utils.AppConstants;
import com.valletra.iciciprulife.utils.FirebaseUtil;

import java.util.ArrayList;

public class FundPerformanceActivity extends BaseActivity implements FundPerformanceContract.View {

    private FundPerformancePresenter presenter;
    private TextView txtProductName, txtEmptyView;
    private LinearLayout fundContainer;
    private RecyclerView rvProducts;
    private RecyclerView rvFunds;
    private AppCompatSpinner spnPeriod;
    private View ivArrow;
    private TabLayout tabsFilter;
    /**
     * Reused across period changes only; setFundList just updates the period on an existing
     * adapter and ignores the new list, so handlers that change the list content must clear this
     * first.
     */
    private FundListAdapter adapter;
    private TabLayout mainTabLayout;

    /**
     * Tab position 0 shows the product list and position 1 shows all funds; other positions change
     * nothing.
     */
    private TabLayout.OnTabSelectedListener mainTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            FirebaseUtil.trackPageInteraction(getString(R.string.fund_performance_text),"action_performed",getString(R.string.fund_performance_text)+"|Tab Selected-"+tab.getText());
            int tabPos = tab.getPosition();
            switch (tabPos) {
                case 0:
                    rvProducts.setVisibility(View.VISIBLE);
                    txtProductName.setVisibility(View.VISIBLE);
                    fundContainer.setVisibility(View.GONE);
                    adapter = null;
                    break;
                case 1:
                    rvProducts.setVisibility(View.GONE);
                    txtProductName.setVisibility(View.GONE);
                    fundContainer.setVisibility(View.VISIBLE);
                    // Moves the filter back to its first tab; if that tab was not already
                    // selected, this fires the filter listener against the presenter's current
                    // fund list before the fresh fetch below replaces it.
                    tabsFilter.getTabAt(0).select();
                    // Fetches every fund without a product code; the result comes back through
                    // setFundList with period index 0.
                    presenter.onFundTabSelected();
                    adapter = null;
                    break;
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // Do Nothing

        }

        // Needed because tapping a product leaves the main tabs on position 0, so tapping that tab
        // again is a reselection; it returns from a product's funds to the product list.
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            int tabPos = tab.getPosition();
            switch (tabPos) {
                case 0:
                    rvProducts.setVisibility(View.VISIBLE);
                    txtProductName.setVisibility(View.VISIBLE);
                    fundContainer.setVisibility(View.GONE);
                    adapter = null;
                    break;
                case 1:
                    rvProducts.setVisibility(View.GONE);
                    txtProductName.setVisibility(View.GONE);
                    fundContainer.setVisibility(View.VISIBLE);
                    tabsFilter.getTabAt(0).select();
                    presenter.onFundTabSelected();
                    adapter = null;
                    break;
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_perfomance);
        initViews();
        // The presenter's constructor calls setPresenter on this activity, which assigns the same
        // object to this field.
        presenter = new FundPerformancePresenter(this, this);
        // Without a connection no product request is made and the product list stays empty until
        // the user switches tabs.
        if(isInternetOn()) {
            presenter.onProductTabSelected();
        }
    }

    private void initViews() {
        // Records a use of this screen under its quick-link id.
        FrequentlyUsedViewModel frequentlyUsedViewModel=(FrequentlyUsedViewModel) ViewModelProviders.of(FundPerformanceActivity.this).get(FrequentlyUsedViewModel.class);
        frequentlyUsedViewModel.updateFrequentlyUsed(AppConstants.QUICKLINKS_ID_FUND_PERFORMANCE);
        txtProductName = findViewById(R.id.actFundPerf_txtProductName);
        fundContainer = findViewById(R.id.actFundPerf_fundContainer);
        rvProducts = findViewById(R.id.actFundPerf_rvProducts);
        rvFunds = findViewById(R.id.actFundPerf_rvFunds);
        spnPeriod = findViewById(R.id.itemFunds_spnPeriod);
        ivArrow = findViewById(R.id.itemFunds_ivArrow);
        // The arrow only opens the period spinner's dropdown, so both act as one control.
        ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spnPeriod.performClick();
            }
                                   }
        );
        // The spinner and filter listeners read the presenter field, which is not assigned until
        // onCreate returns from initViews.
        setupSpinnerPeriod();
        tabsFilter = findViewById(R.id.actFundPerf_tabsFilter);
        setupAssetTabs();
        txtEmptyView = findViewById(R.id.actFundPerf_txtEmptyView);


        // The main tab listener is attached last, after every view it touches has been found.
        mainTabLayout = (TabLayout) findViewById(R.id.actFundPerf_tabLayout);
        mainTabLayout.addOnTabSelectedListener(mainTabSelectedListener);

    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the main tab listener, which captures this activity.
        mainTabLayout.removeOnTabSelectedListener(mainTabSelectedListener);
    }

    private void setupAssetTabs() {
        // Tab positions follow the declaration order of FundFilter.values(); the position is what
        // the presenter receives.
        for (FundFilter tabType : FundFilter.values()) {
            tabsFilter.addTab(tabsFilter.newTab().setText(tabType.toString()));
        }

        // Added after the tabs so the automatic selection of the first added tab, which happens
        // while the presenter is still null, does not reach this listener.
        tabsFilter.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A filter yields a different list, so the adapter must be rebuilt rather than
                // only given a new period.
                adapter = null;
                presenter.onFilterSelected(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setupSpinnerPeriod() {
        // This local adapter shadows the fund adapter field and only serves the spinner.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.fund_period_array, R.layout.item_spinner_fund_period);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnPeriod.setAdapter(adapter);
        spnPeriod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position is used directly as the period index the fund adapter
                // displays.
                presenter.onPeriodSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void setPresenter(FundPerformanceContract.Presenter presenter) {
        // Casts to the concrete presenter type; any other Presenter implementation would throw
        // ClassCastException here.
        this.presenter = (FundPerformancePresenter) presenter;
    }

    @Override
    public void showMessage(String message) {
        notifyUser(message);
    }

    @Override
    public void showProgress(int messageId) {
        showProgressDialog(messageId);
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    public void setProductList(final ArrayList<ProductResponse> productList) {
        // A null or empty list leaves the product list unchanged; the presenter shows its own
        // message for an empty result.
        if (productList != null && !productList.isEmpty()) {
            ProductlistAdapter ProdctAdapter = new ProductlistAdapter(this, productList,
                    new ProductlistAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClicked(int position) {
                            // The click position indexes the same list handed to the adapter.
                            ProductResponse product = productList.get(position);
                            FirebaseUtil.trackPageInteraction(getString(R.string.fund_performance_text),"action_performed",getString(R.string.fund_performance_text)+"|By Products|"+product.getProductName());
                            txtProductName.setText(product.getProductName());
                            rvProducts.setVisibility(View.GONE);
                            fundContainer.setVisibility(View.VISIBLE);
                            // The product name stays visible as a heading above that product's
                            // funds.
                            txtProductName.setVisibility(View.VISIBLE);
                            tabsFilter.getTabAt(0).select();
                            adapter = null;
                            // Loads only this product's funds; the adapter was cleared just above
                            // so they replace the previous list.
                            presenter.onProductSelected(product.getProductCode());
                        }
                    });
            rvProducts.setAdapter(ProdctAdapter);
        }
    }

    @Override
    public void setFundList(ArrayList<FundResponse> fundList, final int periodIndex) {
        // An empty or null list hides the fund list and shows the empty-state text instead.
        if (fundList == null || fundList.isEmpty()) {
            rvFunds.setVisibility(View.GONE);
            txtEmptyView.setVisibility(View.VISIBLE);
        } else {
            // With no adapter a new one is built for this list; with one already set, only the
            // period changes, so a period pick on three shown funds keeps those three and redraws
            // them for the new period.
            if (adapter == null) {
                adapter = new FundListAdapter(this, fundList, periodIndex,
                        new FundListAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClicked(int position) {
                                // Do Nothing
                            }
                        });
                rvFunds.setAdapter(adapter);
                // Each newly built adapter also adds another divider decoration to the same
                // RecyclerView.
                rvFunds.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            } else {
                adapter.setPeriodIndex(periodIndex);
            }
            rvFunds.setVisibility(View.VISIBLE);
            txtEmptyView.setVisibility(View.GONE);
        }
    }
}
