/*
 * Feeds a ViewPager with one page per BannerInfo entry. instantiateItem picks each page's layout
 * from the status of the response given to the constructor. With no response, an empty status or
 * FAILURE, every page is a remote-config banner filled by setRemoteConfigBanner. With any other
 * non-empty status, page 0 becomes a fixed card whose buttons open insurer web pages, one carrying
 * encrypted customer details, and later pages are remote-config banners. Banner and button taps go
 * through loadActionUrl. The field TotalSumAssured is shared by all pages and keeps its value
 * between calls.
 */
package com.valletra.iciciprulife.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.dashboard.model.BannerInfo;
import com.valletra.iciciprulife.dashboard.model.ButtonOption;
import com.valletra.iciciprulife.dashboard.model.NBOBannerResponse;
import com.valletra.iciciprulife.fitness.landing.FitLandingActivity;
import com.valletra.iciciprulife.fitness.onboarding.FitOnboardingActivity;
import com.valletra.iciciprulife.logger.IpruLogger;
import com.valletra.iciciprulife.utils.AppUtils;
import com.valletra.iciciprulife.utils.EncryptionBlowfish;
import com.valletra.iciciprulife.utils.FirebaseUtil;
import com.valletra.iciciprulife.utils.SharedPrefs;
import com.valletra.iciciprulife.webviewpage.WebViewActivity;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class BannerAdapter extends PagerAdapter {

    private Context context;
    /**
     * Held by reference, and its size is the page count, so it must not be null.
     */
    private List<BannerInfo> bannerlist;
    private NBOBannerResponse nboBannerResponse;
    /**
     * Written only while page 0 is bound, and only when the sum is at least 100000. Otherwise the
     * card shows the value left from an earlier bind, which starts at 0.
     */
    private double TotalSumAssured = 0;

    public BannerAdapter(Context context, List<BannerInfo> bannerInfos,NBOBannerResponse nboBannerResponse) {
        this.context = context;
        this.bannerlist = bannerInfos;
        this.nboBannerResponse = nboBannerResponse;
    }

    @Override
    public int getCount() {
        return bannerlist.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are identified by the View itself, which is the object instantiateItem returns.
        return object == view;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = null;

        BannerInfo bannerInfo = bannerlist.get(position);
        if(nboBannerResponse!=null) {
            if (nboBannerResponse.getResponseStatus().equals("FAILURE")) {
                view = LayoutInflater.from(context).inflate(R.layout.item_customer_banner, container, false);
                setRemoteConfigBanner(bannerInfo, view);
            } else if (nboBannerResponse.getResponseStatus().equals("SUCCESS") || nboBannerResponse.getResponseStatus().length() > 0) {
                if (position == 0) {
                    // Page 0 ignores the entry's banner URL and buttons and shows a fixed
                    // background drawable instead.
                    view = LayoutInflater.from(context).inflate(R.layout.dashboarcustbanner, container, false);
                    ImageView imageView = view.findViewById(R.id.banner_image);
                    imageView.setImageResource(R.drawable.item_cust_bg);
                } else {
                    view = LayoutInflater.from(context).inflate(R.layout.item_customer_banner, container, false);
                    setRemoteConfigBanner(bannerInfo, view);
                }


                if (position == 0) {
                    Button item_knowmore = view.findViewById(R.id.item_knowmore);
                    item_knowmore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FirebaseUtil.dashTranscation("NBO|iProtect Smart|" + item_knowmore.getText().toString().trim(), "NBO|iProtect Smart|" + item_knowmore.getText().toString().trim());
                            Intent webview = new Intent(context, WebViewActivity.class);
                            webview.putExtra("postUrl", "https://www.insurer.example/term-insurance-plans/iprotect-smart-term-plan.html?UID=36346");
                            webview.putExtra("title", "iProtect Smart");
                            webview.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(webview);
                        }
                    });

                    // A NullPointerException anywhere in this block, such as a missing response
                    // object, is swallowed. The rest of the card is then left unset, including the
                    // second button's listener if the exception comes before it is attached.
                    try {
                        // Tobacco code "1" maps to Smoker, and any other non-null value maps to
                        // NonSmoker.
                        String smokerStatus = nboBannerResponse.getResponseObject().getTobacco().equals("1") ? "Smoker" : "NonSmoker";
                        // The customer details are collected once, at bind time. A JSONException
                        // skips the remaining keys but keeps the ones already added.
                        JSONObject nboBannerDetails = new JSONObject();
                        try {

                            nboBannerDetails.put("age", nboBannerResponse.getResponseObject().getAge());
                            nboBannerDetails.put("dob", nboBannerResponse.getResponseObject().getCustomerDob());
                            nboBannerDetails.put("clientId", nboBannerResponse.getResponseObject().getClientNumber());
                            nboBannerDetails.put("gender", nboBannerResponse.getResponseObject().getCustomerGender());
                            nboBannerDetails.put("mobile_application", "true");
                            nboBannerDetails.put("useTobacco", smokerStatus);
                            nboBannerDetails.put("term", nboBannerResponse.getResponseObject().getTerm());
                            nboBannerDetails.put("premiumPaymentOption", nboBannerResponse.getResponseObject().getPremiumPaymentOption());
                            nboBannerDetails.put("sumAssured", nboBannerResponse.getResponseObject().getProduct1SumAssured());
                            nboBannerDetails.put("Accidental_Death_Benefit", nboBannerResponse.getResponseObject().getAdhb());
                            nboBannerDetails.put("Critical_Illness_Benefit", nboBannerResponse.getResponseObject().getCibenefit());
                            nboBannerDetails.put("PayoutOptions", "");
                            nboBannerDetails.put("PaymentFrequency", nboBannerResponse.getResponseObject().getModeOfPayment());
                            nboBannerDetails.put("Plan", nboBannerResponse.getResponseObject().getLifeCoverOption());
                            nboBannerDetails.put("MobileNo", nboBannerResponse.getResponseObject().getMobile());
                            nboBannerDetails.put("EmailId", nboBannerResponse.getResponseObject().getEmail());
                            nboBannerDetails.put("AnnualIncome", nboBannerResponse.getResponseObject().getIncome());
                            nboBannerDetails.put("fName", nboBannerResponse.getResponseObject().getCustomerFirstName());
                            nboBannerDetails.put("lName", nboBannerResponse.getResponseObject().getCustomerLastName());
                            nboBannerDetails.put("PPT", nboBannerResponse.getResponseObject().getPremiumPaymentTerm());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // requireNonNull throws when encryption returns null, and the outer catch
                        // swallows that, so the calculator button then gets no listener.
                        IpruLogger.e("Encrptvalue", Objects.requireNonNull(EncryptionBlowfish.encryptWithoutEncodebanner(nboBannerDetails.toString())));

                        Button item_dahs = view.findViewById(R.id.item_dahs);
                        item_dahs.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                FirebaseUtil.dashTranscation("NBO|iProtect Smart|" + item_dahs.getText().toString().trim(), "NBO|iProtect Smart|" + item_dahs.getText().toString().trim());
                                Intent webview = new Intent(context, WebViewActivity.class);
                                // The details are encrypted again at click time from the JSON
                                // built during binding, and the result is appended as the qdata
                                // query value.
                                webview.putExtra("postUrl", "https://www.insurer.example/term-insurance-plans/iprotect-smart-term-insurance-calculator.html?UID=36346&qdata=" + EncryptionBlowfish.encryptWithoutEncodebanner(nboBannerDetails.toString()));
                                webview.putExtra("title", "iProtect Smart");
                                webview.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(webview);
                            }
                        });

                        String iPruAmount = "";
                        int abs_value_total = 0;
                        // A value that is not a number or does not fit in an int throws
                        // NumberFormatException, which is ignored here and leaves TotalSumAssured
                        // unchanged.
                        try {
                            if (bannerInfo.getTotalSumAssured() != null) {
                                // Integer division by 10000000 counts whole crores. For "25000000"
                                // it gives 2, so the sum becomes 25000000 / 1E07 = 2.5 and shows
                                // as 2.5 Crore.
                                abs_value_total = Math.abs(Integer.parseInt(bannerInfo.getTotalSumAssured()) / 10000000);
                                if (abs_value_total >= 1) {
                                    TotalSumAssured = Integer.parseInt(bannerInfo.getTotalSumAssured()) / 1E07;
                                    iPruAmount = " Crore";
                                } else {
                                    // Under one crore, whole lakhs are counted instead: "5000000"
                                    // gives 50 and shows as 50.0 Lakhs. Below 100000 neither unit
                                    // applies and iPruAmount stays empty.
                                    abs_value_total = Math.abs(Integer.parseInt(bannerInfo.getTotalSumAssured()) / (1000 * 100));
                                    if (abs_value_total >= 1) {
                                        TotalSumAssured = (double) Integer.parseInt(bannerInfo.getTotalSumAssured()) / (1000 * 100);
                                        iPruAmount = " Lakhs";
                                    }

                                }
                            }
                        } catch (NumberFormatException | NullPointerException e) {
                        }

                        TextView totalsumassured_tv = view.findViewById(R.id.item_banner_totalsumassured);
                        TextView premiumamoun_tv = view.findViewById(R.id.item_banner_Premiumamoun);
                        TextView nboPremiumTv = view.findViewById(R.id.nboPremiumTv);

                        // The double uses its default string form, so a whole value prints with a
                        // trailing .0.
                        totalsumassured_tv.setText("₹ " + TotalSumAssured + iPruAmount);
                        // Without a premium amount, both the label and the value are hidden.
                        if (bannerInfo.getPremiumAmount() != null) {
                            premiumamoun_tv.setText("₹ " + bannerInfo.getPremiumAmount());
                        } else {
                            nboPremiumTv.setVisibility(View.GONE);
                            premiumamoun_tv.setVisibility(View.GONE);
                        }
                    } catch (NullPointerException e) {
                    }
                }
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.item_customer_banner, container, false);
                setRemoteConfigBanner(bannerInfo, view);
            }
        }else{
            view = LayoutInflater.from(context).inflate(R.layout.item_customer_banner, container, false);
            setRemoteConfigBanner(bannerInfo, view);
        }
        // The page must be added to the container before it is returned, and destroyItem removes
        // this same View.
        container.addView(view);
        return view;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Fills a remote-config banner page. Picasso loads the image from the entry's URL, and up to
     * two button entries configure the two buttons.
     */
    @SuppressLint({"IntentReset"})
    private void setRemoteConfigBanner(BannerInfo bannerInfo, View view) {
        ImageView bannerImage = view.findViewById(R.id.banner_image);
        RelativeLayout rlButtons = view.findViewById(R.id.rl_banner_button);
        CardView cvButton1 = view.findViewById(R.id.cv_button1);
        CardView cvButton2 = view.findViewById(R.id.cv_button2);
        Button btnAction1 = view.findViewById(R.id.item_button1);
        Button btnAction2 = view.findViewById(R.id.item_button2);

        Picasso.get()
                .load(bannerInfo.getBannerUrl())
                .into(bannerImage);

        // A null or empty button list hides the whole button row, and entries after the second are
        // ignored.
        if (bannerInfo.getButtonOption() != null && bannerInfo.getButtonOption().size() > 0) {
            rlButtons.setVisibility(View.VISIBLE);

            if (bannerInfo.getButtonOption().size() > 0) {
                ButtonOption button1 = bannerInfo.getButtonOption().get(0);
                // An entry marked invisible collapses its card with GONE.
                if (button1.getIsVisible()) {
                    cvButton1.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(button1.getBtnColor())) {
                        // Color.parseColor throws on a malformed color string, and the card then
                        // keeps its default color.
                        try {
                            cvButton1.setCardBackgroundColor(Color.parseColor(button1.getBtnColor()));
                        } catch (IllegalArgumentException e) {
                        }
                    }
                    btnAction1.setText(button1.getBtnName());
                } else {
                    cvButton1.setVisibility(View.GONE);
                }
            }

            if (bannerInfo.getButtonOption().size() > 1) {
                ButtonOption button2 = bannerInfo.getButtonOption().get(1);
                if (button2.getIsVisible()) {
                    cvButton2.setVisibility(View.VISIBLE);
                    btnAction2.setText(button2.getBtnName());
                    if (!TextUtils.isEmpty(button2.getBtnColor())) {
                        try {
                            cvButton2.setCardBackgroundColor(Color.parseColor(button2.getBtnColor()));
                        } catch (IllegalArgumentException e) {
                        }
                    }
                } else {
                    cvButton2.setVisibility(View.GONE);
                }
            }
        } else {
            rlButtons.setVisibility(View.GONE);

        }
        // Each listener looks up its button entry at click time, by the same index 0 or 1 used
        // above.
        btnAction1.setOnClickListener(v -> {
            loadActionUrl(bannerInfo.getButtonOption().get(0).getBtnActionUrl());
        });

        btnAction2.setOnClickListener(v -> {
            loadActionUrl(bannerInfo.getButtonOption().get(1).getBtnActionUrl());
        });

        // Tapping the image opens the entry's own action URL, which is separate from the buttons'
        // URLs.
        bannerImage.setOnClickListener(v -> {
            loadActionUrl(bannerInfo.getActionUrl());
        });
    }

    /**
     * Empty URLs are ignored. The keyword openStayFit, matched case-insensitively, opens the
     * fitness screen instead of a web page: its onboarding until fitness is set up.
     */
    private void loadActionUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            if(url.equalsIgnoreCase("openStayFit")) {
                context.startActivity(new Intent(context, SharedPrefs.isFitSetupDone(context)
                        ? FitLandingActivity.class : FitOnboardingActivity.class));
            }else
                AppUtils.openWebUrl(context, url);
        }

    }
}
