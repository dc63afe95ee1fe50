/*
 * Shows branches matching a city or state search in a RecyclerView, sorted by distance from the
 * location saved in SharedPrefs, and hands the search text back to the calling screen when closed.
 * onCreate builds the presenter, which registers itself through setPresenter, then reads the
 * "searchKeyword" extra to start a first search. Typing or pressing enter starts further searches.
 * Each typed search removes the adapter, so the result arriving in setDataToAdapter builds a fresh
 * sorted adapter. Leaving through the map menu item or the back button returns the field text with
 * result code 101 and finishes.
 */
package com.valletra.iciciprulife.branchlocator.ui;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.branchlocator.adapter.BranchLocatorRvAdapter;
import com.valletra.iciciprulife.branchlocator.model.BranchLocatorResponse;
import com.valletra.iciciprulife.common.BaseActivity;
import com.valletra.iciciprulife.utils.AppUtils;
import com.valletra.iciciprulife.utils.FirebaseUtil;
import com.valletra.iciciprulife.utils.SharedPrefs;
import com.weldazo.MapView;
import com.weldazo.layers.UserLocationOverlay;
import com.weldazo.util.GeoPoint;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class BranchLocatorListActivity extends BaseActivity implements BranchLocatorContract.View, BranchLocatorRvAdapter.ListItemClickListener {


    private EditText actBranchList_edtBranchList;
    private RecyclerView actBranchLocator_rv;
    private BranchLocatorContract.Presenter presenter;
    private BranchLocatorRvAdapter branchLocatorRvAdapter;
    private ArrayList<BranchLocatorResponse> branchLocatorResponseList;
    private boolean isLastPage;
    private MapView mMapView;
    private UserLocationOverlay mLocationOverlay;
    /**
     * Overwritten by every getCurrentLocation call with a freshly parsed copy of the saved
     * location.
     */
    private GeoPoint geoPoint;
    /**
     * Backs the adapter built in setDataToAdapter; onDirectionClick indexes into it by adapter
     * position, so its order must match what the list shows.
     */
    private ArrayList<BranchLocatorResponse> sortedBranchList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branch_list);
        // The presenter's constructor calls setPresenter on this activity, so presenter is set
        // before any search below runs; this line must stay ahead of submitCitySearch.
        new BranchLocatorPresenter(this, this);
        initViews();

        Intent intent = getIntent();
        // With no "searchKeyword" extra, nothing is loaded until the user types.
        if (intent.hasExtra("searchKeyword")) {
            String searchKeyword = intent.getStringExtra("searchKeyword");
            // An empty keyword falls back to reverse geocoding the saved location, which needs a
            // saved location or it throws; with no geocoder result no search is started.
            if (searchKeyword.equalsIgnoreCase("") || searchKeyword.isEmpty()) {
                String nearbyCity = showNearbyBranches(getCurrentLocation());
                if (nearbyCity != null) {
                    submitCitySearch(nearbyCity);
                }

            } else {
                // For example, "Pune, Maharashtra" is shown whole in the field while only "Pune"
                // is searched. initViews has already attached the TextWatcher, so setText also
                // fires a search with the full text before this city search.
                if (searchKeyword.contains(",")) {
                    List<String> stringList = Arrays.asList(searchKeyword.split(","));
                    actBranchList_edtBranchList.setText(searchKeyword);
                    submitCitySearch(stringList.get(0).trim());
                } else {
                    // For example, "Current Location: Pune" splits on ":" into "Current Location"
                    // and " Pune", and the trimmed second part is both shown and searched. As
                    // above, setText also fires the TextWatcher search.
                    if (searchKeyword.contains("Current Location:")) {
                        List<String> stringList = Arrays.asList(searchKeyword.split(":"));
                        actBranchList_edtBranchList.setText(stringList.get(1).trim());
                        submitCitySearch(stringList.get(1).trim());
                    } else {
                        // The keyword goes into the hint, not the text, so the field stays empty
                        // and the TextWatcher does not fire. Closing the screen then returns an
                        // empty keyword unless the user types.
                        actBranchList_edtBranchList.setHint("Current Location: " + searchKeyword);
                        submitCitySearch(searchKeyword);
                    }
                }
            }
        }
    }

    /**
     * Unlike submitSearch, this keeps any existing adapter, so a result arriving while one exists
     * goes to updateData without distances or sorting.
     */
    private void submitCitySearch(String cityName) {
        hideKeyboard(this);
        presenter.getBranchListSearch(cityName);
    }

    private void initViews() {

        actBranchLocator_rv=findViewById(R.id.actBranchLocator_rv);
        actBranchList_edtBranchList=findViewById(R.id.actBranchList_edtBranchList);

        setOnEnterClickListener(actBranchList_edtBranchList, new OnEnterClickListener() {

            @Override
            public void onEnterClicked() {
                // The text is trimmed before the length check, so pressing enter on only spaces
                // shows the validation error.
                if (isValidLength(actBranchList_edtBranchList.getText().toString().trim())) {
                    submitSearch();
                }
            }
        });

        actBranchList_edtBranchList.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The untrimmed text is checked here, so typing spaces passes and submitSearch
                // then searches with an empty trimmed string. Clearing the field shows the error
                // and starts no search.
                if (isValidLength(charSequence.toString())){
                    submitSearch();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Builds an unsorted adapter in "MapScreen" mode for the presenter's full loads. It does not
     * touch sortedBranchList.
     */
    private void setPolicyDataToRv(ArrayList<BranchLocatorResponse> branchLocatorResponseArrayList) {
        branchLocatorRvAdapter = new BranchLocatorRvAdapter(this,
                branchLocatorResponseArrayList, getCurrentLocation(),"MapScreen",this);
        actBranchLocator_rv.setAdapter(branchLocatorRvAdapter);
    }

    @Override
    public void setBranchListDataToView(ArrayList<BranchLocatorResponse> branchLocatorResponseArrayList) {
            setPolicyDataToRv(branchLocatorResponseArrayList);
    }

    @Override
    public void showProgress(int msgResId) {
    }

    @Override
    public void dismissProgress() {
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void onItemClick(int clickedItemIndex) {
    }

    @Override
    public void setBranchListOnMap(ArrayList<BranchLocatorResponse> branchLocatorResponseArrayList) {
    }

    @Override
    public void setPresenter(BranchLocatorContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setBranchListSearchForNearby(ArrayList<BranchLocatorResponse> branchLocatorResponseArrayList) {
    }

    @Override
    public void setDataToAdapter(ArrayList<BranchLocatorResponse> branchLocatorResponseArrayList) {
        // For an empty result: with no adapter, or an adapter holding no items, the list is
        // hidden. An adapter that already has items is kept and isLastPage is set. After
        // submitSearch the RecyclerView has no adapter, so an empty typed search always hides the
        // list.
        if (branchLocatorResponseArrayList==null || branchLocatorResponseArrayList.isEmpty()){
            if (actBranchLocator_rv.getAdapter()!=null){
                if (actBranchLocator_rv.getAdapter().getItemCount()==0){
                    showEmptyView();
                }else {
                    isLastPage = true;
                }
            }else {
                showEmptyView();
            }

        } else {
            hideEmptyView();

            this.branchLocatorResponseList = branchLocatorResponseArrayList;
            // The adapter is null on the first result and after each submitSearch; otherwise the
            // new list is handed to updateData unsorted.
            if (branchLocatorRvAdapter==null){

                // A saved location is required here; its coordinates are read for every branch in
                // the loop.
                GeoPoint geoPointMumbai = getCurrentLocation();

                sortedBranchList = new ArrayList<>();

                // Attach the distance from the current location to each branch, then sort nearest first
                for (int i=0; i<branchLocatorResponseArrayList.size();i++){
                    BranchLocatorResponse response = branchLocatorResponseArrayList.get(i);
                    double branchLat = response.getLatitude();
                    double branchLong = response.getLongitude();
                    // The distance is rounded to the nearest whole number, half up, before it is
                    // stored. For example, 2.4 becomes 2 and 2.5 becomes 3.
                    int distance_in_km = (int) Math.round(AppUtils.distance(
                                    geoPointMumbai.getLatitude(),
                                    geoPointMumbai.getLongitude(),
                            branchLat, branchLong, "K"));
                    // setDistance writes into the response objects themselves, so the presenter's
                    // list and sortedBranchList share the same objects and distances.
                    response.setDistance(distance_in_km);
                    sortedBranchList.add(response);
                }

                // Collections.sort is stable, so equal distances keep their query order. For
                // example, distances 5, 2, 5 become 2, 5, 5, with the two 5s in their original
                // order.
                Collections.sort(sortedBranchList, new Comparator<BranchLocatorResponse>() {
                    @Override
                    public int compare(BranchLocatorResponse branchLocatorResponse,
                                       BranchLocatorResponse t1) {
                        return Double.compare(branchLocatorResponse.getDistance(),
                                t1.getDistance());
                    }
                });


                branchLocatorRvAdapter = new BranchLocatorRvAdapter(this,
                        sortedBranchList, getCurrentLocation(),"ListScreen",this);
                actBranchLocator_rv.setAdapter(branchLocatorRvAdapter);
            }else{
                branchLocatorRvAdapter.updateData(branchLocatorResponseArrayList);
            }
        }
    }

    /**
     * Only emptiness is checked; any non-empty text clears the field's error and passes.
     */
    private boolean isValidLength(String enteredText) {
        if (enteredText.length() == 0) {
            actBranchList_edtBranchList.setError(getString(R.string.validation_for_city_state));
            return false;
        }
        actBranchList_edtBranchList.setError(null);
        return true;
    }

    private void submitSearch(){
        String etEnteredText = actBranchList_edtBranchList.getText().toString().trim();
        // Removing the adapter both clears the shown list and makes the coming setDataToAdapter
        // call build a newly sorted adapter.
        branchLocatorRvAdapter = null;
        actBranchLocator_rv.setAdapter(branchLocatorRvAdapter);
        presenter.getBranchListSearch(etEnteredText);
    }


    private void showEmptyView(){
        actBranchLocator_rv.setVisibility(android.view.View.GONE);
    }

    private void hideEmptyView(){
        actBranchLocator_rv.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_branch_locator_list,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.menu_branch_list_map) {
            FirebaseUtil.trackPageInteraction("Branch Locator", "action_performed",
                    "Branch Locator" + "|" + item.getTitle());
            sendDataToMapActivity();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        FirebaseUtil.trackPageInteraction("Branch Locator", "action_performed",
                "Branch Locator"+"|"+"Back Clicked");
        // super.onBackPressed is not called; sendDataToMapActivity finishes the activity after
        // setting the result.
        sendDataToMapActivity();
    }

    private void sendDataToMapActivity() {
        Bundle bundle = new Bundle();
        // Uses the same "searchKeyword" key that onCreate reads, so the field text can come back
        // as the next incoming keyword.
        bundle.putString("searchKeyword",actBranchList_edtBranchList.getText().toString());
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(101,intent);
        finish();
    }

    private GeoPoint getCurrentLocation(){
        Gson gson = new Gson();
        // The location is stored as JSON in SharedPrefs and is parsed again on every call.
        geoPoint = gson.fromJson(SharedPrefs.getGeoPint(getApplicationContext()), GeoPoint.class);
        return geoPoint;
    }

    /**
     * Up to two addresses are requested but only the first one's locality is used. A null locality
     * makes onCreate skip the search.
     */
    private String showNearbyBranches(GeoPoint geoPointCurrentLocation) {
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        List<Address> addresses = null;
        try {
            // On IOException addresses stays null; that and an empty result both return null below.
            addresses = geocoder.getFromLocation(geoPointCurrentLocation.getLatitude(), geoPointCurrentLocation.getLongitude(), 2);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (addresses == null || addresses.isEmpty()) {
            return null;
        }
        return addresses.get(0).getLocality();
    }

    @Override
    public void onDirectionClick(int position) {
        FirebaseUtil.trackPageInteraction("Branch Locator", "action_performed",
                "Branch Locator"+"|"+"Google Directions Clicked");
        // The position is an index into sortedBranchList, so it is only valid while the adapter
        // shows that list in the same order.
        BranchLocatorResponse branchResponse = sortedBranchList.get(position);
        double lat = branchResponse.getLatitude();
        double longitude = branchResponse.getLongitude();

        // The navigation URI asks for driving mode at the branch's coordinates, and setPackage
        // limits the intent to the Google Maps app. If no activity can handle it, startActivity
        // throws.
        Uri gmmIntentUri = Uri.parse("google.navigation:q="+lat+","+longitude+"&mode=d");
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");
        startActivity(mapIntent);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
}
