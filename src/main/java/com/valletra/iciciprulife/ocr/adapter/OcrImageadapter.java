/*
 * Pages through OCR images in a ViewPager, decoding each one from the file path stored in its
 * model. The pager shows at most four pages whatever the list size. Each page is inflated when
 * needed, added to the container and returned as its own key, then removed when destroyed.
 */
package com.valletra.iciciprulife.ocr.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.ocr.model.OcrImageModel;

import java.util.ArrayList;

public class OcrImageadapter extends PagerAdapter {

    private Context context;
    private ArrayList<OcrImageModel> bannerlist;

    public OcrImageadapter(Context con, ArrayList<OcrImageModel> bannerlist) {
        this.context = con;
        this.bannerlist = bannerlist;
    }

    @Override
    public int getCount() {
        int imageCount = 0;
        if (bannerlist != null) {
            imageCount = bannerlist.size();
        }
        // It will show only 4 images even if bannerList contain more than 4
        return imageCount > 4 ? 4 : imageCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so the key object and the view are the
        // same.
        return (object == view);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.ocrimage_item, container, false);
        ImageView view_wallet_image = view.findViewById(R.id.ocrimageitem_image);

        // The model's image string is used as a file path, and the bitmap is decoded at full size
        // each time the page is created. If a path fails to decode, decodeFile returns null and
        // the ImageView stays blank.
        Bitmap mybit = BitmapFactory.decodeFile(bannerlist.get(position).getImage());
        view_wallet_image.setImageBitmap(mybit);

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // The object is the view added in instantiateItem, so it can be removed directly.
        container.removeView((View) object);

    }

    public interface OnViewWallItemClickListener {
        void onItemClick(String index);
    }
}
