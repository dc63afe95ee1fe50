/*
 * Supplies carousel pages to a ViewPager and, as its page-change listener, resizes the pages while
 * the user swipes. getItem builds one CarouselFragment for each list entry, giving the page at
 * FIRST_PAGE the large scale and every other page the small one. onPageScrolled finds the current
 * page and the next one by the tag FragmentPagerAdapter gives their fragments, then moves their
 * scales toward each other.
 */
package com.valletra.iciciprulife.customerlogin.ui.carousel;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.customerlogin.models.CarouselModel;

import java.util.ArrayList;

public class CarouselPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {

    private FragmentManager fragmentManager;
    private Context context;
    public static final int FIRST_PAGE = 1;

    public static final float BIG_SCALE = 1.0f;
    private static final float SMALL_SCALE = 0.7f;
    /**
     * The gap between the two scales, about 0.3, used to interpolate sizes during a swipe.
     */
    private static final float DIFF_SCALE = BIG_SCALE - SMALL_SCALE;
    /**
     * Scratch value that getItem sets just before passing it to the new fragment.
     */
    private float scale;

    private final ArrayList<CarouselModel> plansList;
    private CarouselFragment.OnSelectedListener onSelectedListener;

    public CarouselPagerAdapter(Context context, FragmentManager fm, ArrayList<CarouselModel> plansList, CarouselFragment.OnSelectedListener listener) {
        super(fm);
        fragmentManager = fm;
        this.context = context;
        this.plansList = plansList;
        onSelectedListener=listener;
    }

    @Override
    public Fragment getItem(int position) {
        // make the first pager bigger than others
        try {
            if (position == FIRST_PAGE) {
                scale = BIG_SCALE;
            } else {
                scale = SMALL_SCALE;
            }
            // Keeps the index inside the list; for example, with 4 plans, position 5 becomes 1.
            // Any exception is only printed.
            position = position % getCount();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CarouselFragment.newInstance(context, plansList.get(position), scale,onSelectedListener);
    }



    @Override
    public int getCount() {
        return plansList.size();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Worked example: at offset 0.5 the current page goes to 1.0 − 0.3×0.5 = 0.85 and the next
        // page to 0.7 + 0.15 = 0.85, so they meet halfway; at offset 0 they are 1.0 and 0.7.
        if (positionOffset >= 0f && positionOffset <= 1f) {
            try {
                CarouselLinearLayout cur = getRootView(position);
                CarouselLinearLayout next = getRootView(position + 1);
                cur.setScaleBoth(BIG_SCALE - DIFF_SCALE * positionOffset);
                next.setScaleBoth(SMALL_SCALE + DIFF_SCALE * positionOffset);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private CarouselLinearLayout getRootView(int position) {
        return fragmentManager.findFragmentByTag(getFragmentTag(position)).getView()
                .findViewById(R.id.fragCarousel_root);
    }

    private String getFragmentTag(int position) {
        // Must match the tag FragmentPagerAdapter gives each page, built from the pager's view id
        // and the item id, which by default is the position.
        return "android:switcher:" + R.id.vpCarousel + ":" + position;
    }

}
