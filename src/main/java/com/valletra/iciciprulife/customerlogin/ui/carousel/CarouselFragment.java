/*
 * Shows one carousel page: a card sized to half the screen, with a title and an image taken from a
 * CarouselModel and scaled by a factor given at creation. newInstance stores the model and the
 * scale in the arguments. onCreate reads them back along with the display size, and onCreateView
 * builds the view from them. A tap on the page root calls the OnSelectedListener, which
 * newInstance sets directly or onAttach looks up from the parent fragment or the activity.
 */
package com.valletra.iciciprulife.customerlogin.ui.carousel;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.customerlogin.models.CarouselModel;

public class CarouselFragment extends Fragment {
    /**
     * Argument keys; newInstance writes under these names and onCreate reads under the same ones.
     */
    private static final String MODEL = "model";
    private static final String SCALE = "scale";

    /**
     * Display size in pixels, filled by getWidthAndHeight during onCreate and read by
     * onCreateView.
     */
    private int screenHeight;
    private int screenWidth;
    /**
     * Set per page by newInstance; after recreation it is taken from the parent fragment or the
     * activity when either implements OnSelectedListener.
     */
    private OnSelectedListener mOnSelectedListener;
    private CarouselModel carouselModel;
    private float scale;

    public static Fragment newInstance(Context context, CarouselModel model, float scale, OnSelectedListener selectedListener) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(MODEL, model);
        bundle.putFloat(SCALE, scale);
        CarouselFragment fragment = new CarouselFragment();
        fragment.setArguments(bundle);
        fragment.mOnSelectedListener = selectedListener;
        return fragment;
    }

    /**
     * The framework needs a public no-argument constructor to recreate the fragment; a recreated
     * page gets its model and scale back from the saved arguments.
     */
    public CarouselFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only fills the listener when newInstance did not, so a listener set directly wins; the
        // parent fragment is tried before the activity.
        if (mOnSelectedListener == null) {
            if (getParentFragment() instanceof OnSelectedListener) {
                mOnSelectedListener = (OnSelectedListener) getParentFragment();
            } else if (context instanceof OnSelectedListener) {
                mOnSelectedListener = (OnSelectedListener) context;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getActivity is non-null here because onCreate runs after onAttach.
        getWidthAndHeight();
        // Expects the arguments that newInstance sets; without them getArguments returns null and
        // this line fails.
        carouselModel = (CarouselModel) getArguments().getSerializable(MODEL);
        scale = getArguments().getFloat(SCALE);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With no container there is nothing to attach the page to, so no view is built.
        if (container == null) {
            return null;
        }

        // The card gets half of each screen dimension; for example, on a 1080×1920 display it is
        // 540×960 pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth / 2, screenHeight / 2);

        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.fragment_carousel, container, false);
        final CarouselLinearLayout root = linearLayout.findViewById(R.id.fragCarousel_root);

        CardView cv = linearLayout.findViewById(R.id.fragCarousel_cvContainer);
        cv.setLayoutParams(params);

        TextView tvTitle = linearLayout.findViewById(R.id.fragCarousel_tvTitle);
        tvTitle.setText(carouselModel.getTitle().concat(getString(R.string.blank_space)).concat(getString(R.string.right_arrow)));

        ImageView imageView = linearLayout.findViewById(R.id.fragCarousel_ivImage);
        imageView.setImageResource(carouselModel.getBgResId());

        InstrumentationCallbacks.setOnClickListenerCalled(root, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener can be null when neither newInstance nor onAttach found one, and
                // then taps do nothing.
                if (mOnSelectedListener != null)  {
                    mOnSelectedListener.onSelected();
                }
            }
        });

        // Sets the page's starting size; CarouselPagerAdapter calls setScaleBoth on this same root
        // view again while the user swipes.
        root.setScaleBoth(scale);

        return linearLayout;
    }

    private void getWidthAndHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
    }

    public interface OnSelectedListener {
        void onSelected();
    }
}
