/*
 * Presents the five life stages as a two-column grid and acts on a tap. Each stage carries a
 * string id from "1" to "5". A tap broadcasts "UPDATE_FRAG_A" with that id, stores the id in
 * SharedPrefs and asks the hosting NeedAnalysisActivity to move to position 1. LifeNeedFragment
 * reads the stored id, not the broadcast extra, to pick its rows, so the ids here must match the
 * ids it branches on.
 */
package com.valletra.iciciprulife.needanalysis.fragment;

import android.content.Intent;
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
import com.valletra.iciciprulife.needanalysis.activity.NeedAnalysisActivity;
import com.valletra.iciciprulife.needanalysis.adapter.LifeStageAdapter;
import com.valletra.iciciprulife.needanalysis.model.LifeStageDTO;
import com.valletra.iciciprulife.utils.RecyclerViewListner;
import com.valletra.iciciprulife.utils.SharedPrefs;

import java.util.ArrayList;

public class LifeStageFragment extends Fragment {
    private static final String TAG = "LifeStageFragment";


    //Recycler view data service
    private RecyclerView mRecyclerview;

    //Adapter Service
    private LifeStageAdapter mAdapter;


    ArrayList<LifeStageDTO> list = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.need_analysis_one_fragment, container, false);
        findview(view);

        // Position in this list equals the stage id minus one; for example, position 2 carries id
        // "3". The click handler relies on this list order matching the adapter's rows.
        list = new ArrayList<>();
        list.add(new LifeStageDTO(getString(R.string.title_young_and_single), "1", R.drawable.ic_single_young));
        list.add(new LifeStageDTO(getString(R.string.title_newly_married), "2", R.drawable.ic_newly_married));
        list.add(new LifeStageDTO(getString(R.string.title_young_parent), "3", R.drawable.ic_parent_grown_kid));
        list.add(new LifeStageDTO(getString(R.string.title_parent_with_grown_up_kid), "4", R.drawable.ic_parent_grown_up_kid));
        list.add(new LifeStageDTO(getString(R.string.title_close_to_retirement), "5", R.drawable.ic_pension_icon));

        mRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRecyclerview.setItemAnimator(new DefaultItemAnimator());

        //sending data service to adapter.
        mAdapter = new LifeStageAdapter(getActivity(), list);
        mRecyclerview.setAdapter(mAdapter);
        // Swipes are ignored; only a tap acts.
        mRecyclerview.addOnItemTouchListener(new RecyclerViewListner(getActivity(), mRecyclerview, new RecyclerViewListner.OnTouchActionListener() {
            @Override
            public void onLeftSwipe(View view, int position) {

            }

            @Override
            public void onRightSwipe(View view, int position) {

            }

            @Override
            public void onClick(View view, int position) {

                // position indexes the same list the adapter was built from, so it stays valid as
                // long as the list is not changed after the adapter is set.
                LifeStageDTO mLifeStageDTO = list.get(position);

                // A broadcast identified only by its action; any receiver registered for
                // "UPDATE_FRAG_A" gets it, including the one in LifeNeedFragment.
                Intent i = new Intent();
                i.setAction("UPDATE_FRAG_A");
                i.putExtra("List_Type", list.get(position).getId());
                getActivity().sendBroadcast(i);

                // The host cast on the next line throws ClassCastException if this fragment is
                // placed in any activity other than NeedAnalysisActivity.
                SharedPrefs.setKeyLifeStageId(getActivity(), mLifeStageDTO.getId());

                ((NeedAnalysisActivity) getActivity()).fragmentpostion(1);

            }
        }));


        return view;

    }


    private void findview(View views) {


        // list set
        mRecyclerview = views.findViewById(R.id.mRecyclerview);


    }











    public void print() {
        Log.d("ff", "from One fragment");
    }
}
