/*
 * Supplies the onboarding ViewPager with one inflated page per OnBoardItem, filling its image, its
 * title, and either the description or the sub layout. instantiateItem adds each page view to the
 * container and returns that same view as the page key, which destroyItem and isViewFromObject
 * then receive.
 */
package com.valletra.iciciprulife.onboarding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.valletra.iciciprulife.R;

import java.util.ArrayList;

public class OnBoardPagerAdapter extends PagerAdapter {

    /*
     * Variables
     * */
    private Context mContext;
    // onboarding pages to show
    private ArrayList<OnBoardItem> onBoardItems;

    //Constructor
    public OnBoardPagerAdapter(Context context, ArrayList<OnBoardItem> data) {
        mContext = context;
        onBoardItems = data;
    }

    @Override
    public int getCount() {
        // The page count follows the list passed to the constructor, which is kept by reference,
        // so that list must be filled before the pager asks for the count.
        return onBoardItems.size();
    }

    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        // attachToRoot is false because the view is added to the container by hand below. The item
        // is read straight from the list, so position must lie in 0..size-1.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_onboard, container, false);
        final OnBoardItem onBoardItem = onBoardItems.get(position);
        ImageView iv_onboard = itemView.findViewById(R.id.iv_onboard);
        TextView tv_header = itemView.findViewById(R.id.tv_header);
        TextView tv_desc = itemView.findViewById(R.id.tv_desc);
        LinearLayout linear_sub_layout = itemView.findViewById(R.id.linear_sub_layout);

        iv_onboard.setImageResource(onBoardItem.getImageID());
        tv_header.setText(onBoardItem.getTitle());

        // the second page shows its sub layout instead of the description
        if (position == 1) {
            tv_desc.setText("");
            tv_desc.setVisibility(View.GONE);
            linear_sub_layout.setVisibility(View.VISIBLE);
        } else {
            // Visibility is set in both branches, so each page shows exactly one of the
            // description or the sub layout.
            tv_desc.setVisibility(View.VISIBLE);
            tv_desc.setText(onBoardItem.getDescription());
            linear_sub_layout.setVisibility(View.GONE);
        }
        container.addView(itemView);
        return itemView;
    }


    // Removes the page from the container for the given position.
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast requires the root view of item_onboard to be a RelativeLayout, because the
        // object here is the view returned by instantiateItem.
        container.removeView((RelativeLayout) object);
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
