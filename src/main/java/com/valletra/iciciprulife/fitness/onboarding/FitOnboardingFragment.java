/*
 * Renders one onboarding page: a title, an icon and a list of bullet texts taken from a
 * FitOnboardingModel. getInstance stores the model as a serializable argument, and onViewCreated
 * reads it back and binds the title, the icon and the inner RVAdapter, which inflates one row per
 * text through ViewHolder. The model travels in the arguments rather than only in a field, so a
 * fragment rebuilt by the system still shows its page.
 */
package com.valletra.iciciprulife.fitness.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valletra.iciciprulife.R;

import java.util.ArrayList;

public class FitOnboardingFragment extends Fragment{

    /**
     * Bundle key written by getInstance and read by onViewCreated; both must use the same key.
     */
    private static final String ARG_MODEL = "fitOnboardingModel";

    private FitOnboardingModel fitOnboardingModel;

    /**
     * The system recreates the fragment through this constructor; the model comes back from the
     * arguments in onViewCreated.
     */
    public FitOnboardingFragment() {
    }

    /**
     * Factory used by the pager adapter; the model goes into the arguments, so it is restored
     * when the system recreates the fragment.
     */
    public static Fragment getInstance(FitOnboardingModel item) {
        FitOnboardingFragment fragment = new FitOnboardingFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARG_MODEL, item);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_fit_onboarding, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvTitle;
        ImageView ivIcon;
        RecyclerView rvPoints;

        tvTitle = view.findViewById(R.id.fragFitOnboard_tvTitle);
        ivIcon = view.findViewById(R.id.fragFitOnboard_ivIcon);
        rvPoints = view.findViewById(R.id.fragFitOnboard_rvPoints);

        // requireArguments throws if no arguments were set, so a fragment made with the bare
        // constructor and never given arguments cannot show a page.
        fitOnboardingModel = (FitOnboardingModel) requireArguments().getSerializable(ARG_MODEL);
        tvTitle.setText(fitOnboardingModel.getTitle());
        ivIcon.setImageResource(fitOnboardingModel.getIconRes());
        // The adapter keeps the model's own list instance rather than a copy.
        rvPoints.setAdapter(new RVAdapter(fitOnboardingModel.getListText()));
    }

    /**
     * Adapts the bullet texts to rows; the count is the list size, so an empty list shows no rows.
     */
    private class RVAdapter extends RecyclerView.Adapter<ViewHolder> {
        private ArrayList<String> listText;

        RVAdapter(ArrayList<String> listText) {
            this.listText = listText;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates with attachToRoot false because RecyclerView attaches the row itself.
            return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_fit_onboarding, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.tvText.setText(listText.get(position));
        }

        @Override
        public int getItemCount() {
            return listText.size();
        }
    }

    /**
     * Caches the row's text view so binding does not look it up each time.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvText;

        ViewHolder(View view) {
            super(view);
            tvText = view.findViewById(R.id.itemFitOnboarding_tvText);
        }
    }
}
