/*
 * Shows the life needs that fit the life stage chosen on another screen, as a two-column grid. The
 * list is not filled when the view is created. It is rebuilt each time an "UPDATE_FRAG_A"
 * broadcast arrives, using the stage id stored in SharedPrefs rather than the extra carried by the
 * broadcast. The receiver is registered on the hosting activity in onCreateView and unregistered
 * in onDestroyView, so updates reach the fragment only while its view exists.
 */
package com.valletra.iciciprulife.needanalysis.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.needanalysis.adapter.LifeNeedAdapter;
import com.valletra.iciciprulife.needanalysis.model.LifeNeddDTO;
import com.valletra.iciciprulife.utils.SharedPrefs;

import java.util.ArrayList;

public class LifeNeedFragment extends Fragment {
    private static final String TAG = "LifeNeedFragment";
    LifeNeedAdapter mAdapter;

    /**
     * Holds the need rows for the current stage; the receiver clears and refills it, then hands it
     * to a new adapter each time.
     */
    ArrayList<LifeNeddDTO> list_need = new ArrayList<>();

    RecyclerView mLifeneedrecyclerview;

    /**
     * Non-null only between registration in onCreateView and onDestroyView; the null check there
     * prevents a second unregister, which would throw IllegalArgumentException.
     */
    private BroadcastReceiver mStageReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.life_need_fragment, container, false);
        // Must run before the recycler view is configured below, since it assigns
        // mLifeneedrecyclerview.
        findview(view);
        // Reset on each view creation so rows from an earlier view do not carry over; until a
        // broadcast arrives the grid has no adapter and shows nothing.
        list_need = new ArrayList<>();

        //setting up recycler view.

        mLifeneedrecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mLifeneedrecyclerview.setItemAnimator(new DefaultItemAnimator());
        // Registration comes last, after the recycler view is ready, because onReceive writes to
        // it.
        registerReciver();
        return view;

    }

    @Override
    public void onDestroyView() {
        if (mStageReceiver != null) {
            // Paired with the registerReceiver call on the same activity in registerReciver.
            getActivity().unregisterReceiver(mStageReceiver);
            mStageReceiver = null;
        }
        super.onDestroyView();
    }

    private void registerReciver() {
        // The receiver is kept in a field so it can be unregistered when the view is destroyed.
        mStageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Does nothing until a stage id has been stored.
                if (SharedPrefs.getKeyLifeStageId(getActivity()) != null) {
                    if (intent.getAction().equals("UPDATE_FRAG_A")) {

                        // Reads the List_Type extra directly; a missing extra is logged as "null".
                        Log.e("Listdata", String.valueOf(intent.getStringExtra("List_Type")));
                        String mStageId = SharedPrefs.getKeyLifeStageId(getActivity());
                        if (mStageId != null) {

                            Log.e("Stage_id", mStageId);
                            // Clearing first means each broadcast replaces the rows instead of
                            // appending to them.
                            list_need.clear();
                            // Stages "1" and "2" get needs 1 to 3, and stages "3" and "4" add
                            // child education (4) and grand-child marriage (5). Stage "5" gets
                            // needs 3, 6, 7 and 5 in that order. Any other id leaves the list
                            // empty.
                            if (SharedPrefs.getKeyLifeStageId(getActivity()).equals("1")) {

                                list_need.add(new LifeNeddDTO(getString(R.string.wealth_for_long_term), "1", R.drawable.ic_wealth_icon));
                                list_need.add(new LifeNeddDTO(getString(R.string.protection_for_life), "2", R.drawable.ic_protection_icon));
                                list_need.add(new LifeNeddDTO(getString(R.string.plan_for_retirement), "3", R.drawable.ic_pension_icon));

                            } else if (SharedPrefs.getKeyLifeStageId(getActivity()).equals("2")) {
                                list_need.add(new LifeNeddDTO(getString(R.string.wealth_for_long_term), "1", R.drawable.ic_wealth_icon));
                                list_need.add(new LifeNeddDTO(getString(R.string.protection_for_life), "2", R.drawable.ic_protection_icon));
                                list_need.add(new LifeNeddDTO(getString(R.string.plan_for_retirement), "3", R.drawable.ic_pension_icon));
                            } else if (SharedPrefs.getKeyLifeStageId(getActivity()).equals("3")) {
                                list_need.add(new LifeNeddDTO(getString(R.string.wealth_for_long_term), "1", R.drawable.ic_wealth_icon));
                                list_need.add(new LifeNeddDTO(getString(R.string.protection_for_life), "2", R.drawable.ic_protection_icon));
                                list_need.add(new LifeNeddDTO(getString(R.string.plan_for_retirement), "3", R.drawable.ic_pension_icon));
                                list_need.add(new LifeNeddDTO(getString(R.string.child_education), "4", R.drawable.ic_kids_education));
                                list_need.add(new LifeNeddDTO(getString(R.string.grand_child_marriage), "5", R.drawable.ic_marriage_kids));

                            } else if (SharedPrefs.getKeyLifeStageId(getActivity()).equals("4")) {

                                list_need.add(new LifeNeddDTO(getString(R.string.wealth_for_long_term), "1", R.drawable.ic_wealth_icon));
                                list_need.add(new LifeNeddDTO(getString(R.string.protection_for_life), "2", R.drawable.ic_protection_icon));
                                list_need.add(new LifeNeddDTO(getString(R.string.plan_for_retirement), "3", R.drawable.ic_pension_icon));
                                list_need.add(new LifeNeddDTO(getString(R.string.child_education), "4", R.drawable.ic_kids_education));
                                list_need.add(new LifeNeddDTO(getString(R.string.grand_child_marriage), "5", R.drawable.ic_marriage_kids));


                            } else if (SharedPrefs.getKeyLifeStageId(getActivity()).equals("5")) {
                                //get data in list
                                list_need.add(new LifeNeddDTO(getString(R.string.plan_for_retirement), "3", R.drawable.ic_pension_icon));
                                list_need.add(new LifeNeddDTO(getString(R.string.montly_income), "6", R.drawable.ic_income_icon));
                                list_need.add(new LifeNeddDTO(getString(R.string.gift_to_grand_children), "7", R.drawable.ic_kids_education));
                                list_need.add(new LifeNeddDTO(getString(R.string.grand_child_marriage), "5", R.drawable.ic_marriage_kids));

                            }

                            // A new adapter is built on each broadcast over the same list, so the
                            // grid always shows the latest rebuild; the notify call after
                            // setAdapter only repeats the initial bind.
                            mAdapter = new LifeNeedAdapter(getActivity(), list_need);
                            mLifeneedrecyclerview.setAdapter(mAdapter);
                            mAdapter.notifyDataSetChanged();

                        }

                    }
                }


            }
        };
        // The action string must match the one sent from LifeStageFragment exactly, or the grid is
        // never filled.
        IntentFilter intentFilter = new IntentFilter("UPDATE_FRAG_A");
        getActivity().registerReceiver(mStageReceiver, intentFilter);
    }


    /**
     * Looks up the grid from the inflated layout; if the id is missing there, the field stays null
     * and later calls on it throw NullPointerException.
     */
    private void findview(View views) {


        // list set

        mLifeneedrecyclerview = views.findViewById(R.id.mLifeneedrecyclerview);

    }








    public void print() {
        Log.d("ff", "from One fragment");
    }
}
