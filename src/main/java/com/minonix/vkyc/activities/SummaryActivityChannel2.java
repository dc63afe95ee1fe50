/*
 * Shows a summary of the captured answers and makes the user accept a disclaimer before
 * continuing. init reads the disclaimer, location and answer extras and takes the question list
 * from AppConstants.newQuestions, which McqQuestionActivity fills. It then sets the answer label
 * by channel and binds everything to AdapterSummary. Proceed finishes with RESULT_OK only when the
 * checkbox is ticked, and otherwise opens a one-button reminder dialog. The back key does nothing,
 * so Proceed is the only way out.
 */
package com.minonix.vkyc.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.minonix.vkyc.R;
import com.minonix.vkyc.adapter.AdapterSummary;
import com.minonix.vkyc.util.AppConstants;
import com.minonix.vkyc.util.utils;

import java.util.ArrayList;

public class SummaryActivityChannel2 extends AppCompatActivity {

    RecyclerView rvSummary;
    TextView one,tvAns,done1,done2,tvLocation;
    Button btnProceed;
    RelativeLayout rlHeading;
    /**
     * questions is the shared static list itself, not a copy, and answers comes from the intent;
     * both are passed to the adapter together.
     */
    ArrayList<String> questions, answers;
    String location, disclaimer;
    CheckBox checkBox;
    private void showCustomDialogWithSingleBtn() {

        ViewGroup viewGroup = findViewById(android.R.id.content);

        //then we will inflate the custom alert dialog xml that we created
        View view = LayoutInflater.from(this).inflate(R.layout.custom_alert_summary_pg_single_btn, viewGroup, false);


        //Now we need an AlertDialog.Builder object
        AlertDialog.Builder builder = new AlertDialog.Builder(this);


        //setting the view of the builder to our custom view that we already inflated
        builder.setView(view);

        //finally creating the alert dialog and displaying it
        final AlertDialog alertDialog = builder.create();
        // Only outside taps are blocked; setCancelable is not called, so the back key can still
        // close this reminder dialog.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();


        Button btn_ok = view.findViewById(R.id.buttonOk);

        InstrumentationCallbacks.setOnClickListenerCalled(btn_ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //  dismiss the alert dialog object
                alertDialog.dismiss();
            }
        });


    }

    /**
     * Left empty so the back key cannot leave the summary; the user must tick the box and press
     * Proceed.
     */
    @Override
    public void onBackPressed() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        utils.loadLocale(SummaryActivityChannel2.this);
        setContentView(R.layout.activity_summary_channel2);

        init();
        InstrumentationCallbacks.setOnClickListenerCalled(btnProceed, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No result is set until the box is ticked; each press with it unticked reopens
                // the reminder dialog.
                if (checkBox.isChecked()) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showCustomDialogWithSingleBtn();
                }
            }
        });

    }

    private void init() {
        one=findViewById(R.id.one);
        rvSummary=findViewById(R.id.rvSummary);
        done1=findViewById(R.id.done1);
        done2=findViewById(R.id.done2);
        btnProceed=findViewById(R.id.btnProceed);
        rlHeading=findViewById(R.id.rlHeading);
        tvAns=findViewById(R.id.tvAns);
        checkBox=findViewById(R.id.checkBox);
        tvLocation=findViewById(R.id.tvLocation);

        if (MainActivityNew.setCustomColor){
            rlHeading.setBackgroundColor(Color.parseColor(MainActivityNew.colorCode));
            btnProceed.setBackgroundColor(Color.parseColor(MainActivityNew.colorCodeSecondary));
        }

        Intent i = getIntent();
        location=i.getStringExtra("location");
        disclaimer=i.getStringExtra("disclaimer");
        // Html.fromHtml renders the disclaimer's markup, so the text may carry tags such as bold
        // or line breaks.
        one.setText(Html.fromHtml(disclaimer));

        // The intent must carry extras with an "answerArray" string list; it goes to the adapter
        // alongside the questions.
        answers = getIntent().getExtras().getStringArrayList("answerArray");
        questions=AppConstants.newQuestions;


        tvLocation.setText(location);
        // Only channel 5 reflects the user's choice; every other channel always shows the done
        // text.
        if(AppConstants.channel==5){
            String ans = getIntent().getStringExtra("ans");
            // An "ans" extra must be present on channel 5; any case and surrounding spaces still
            // count as yes, so " yes " turns green, while "NO" or any other value takes the red
            // branch.
            if (ans.toUpperCase().trim().equals("YES")) {
                tvAns.setTextColor(getResources().getColor(R.color.webColorGreen));
                tvAns.setText(getString(R.string.done));
            } else {
                tvAns.setTextColor(getResources().getColor(R.color.red));
                tvAns.setText(getString(R.string.no));
                Drawable drawable = getResources().getDrawable(R.drawable.xbiz_cancel);
                // setCompoundDrawables draws an icon only once its bounds are set, so the icon
                // gets a fixed 60 by 60 pixel box.
                drawable.setBounds( 0, 0, 60, 60 ); //substitute parameters for left, top, right, bottom
                tvAns.setCompoundDrawables( null, null, drawable, null );
            }
        }else{
            tvAns.setText(getString(R.string.done));
        }

        setAdapter();


    }

    private void setAdapter() {
        AdapterSummary ad=new AdapterSummary(questions,answers,location,SummaryActivityChannel2.this);
        rvSummary.setAdapter(ad);
        rvSummary.setLayoutManager(new LinearLayoutManager(SummaryActivityChannel2.this));
    }

}
