/*
 * Shows a list of question-and-answer lines passed in as a JSON string and returns the user's
 * response to the calling activity. onCreate loads the locale and layout, and then init does the
 * setup work. init finds the views, picks the buttons by AppConstants.channel, applies custom
 * colours, filters the parsed "data" extra into the static AppConstants.newQuestions list and
 * hands that list to the adapter. Each button ends the activity with RESULT_OK and an "ans" extra,
 * while the back key goes through a confirmation dialog that ends it with result code 9.
 */
package com.minonix.vkyc.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.minonix.vkyc.R;
import com.minonix.vkyc.adapter.AdapterQuestionAnswers;
import com.minonix.vkyc.util.AppConstants;
import com.minonix.vkyc.util.utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class McqQuestionActivity extends AppCompatActivity {

    RecyclerView rvQuestions;
    /**
     * Holds the parsed "data" extra; on a parse failure it becomes an empty array, so the loop in
     * init can always read its length.
     */
    JSONArray questions;
    TextView tvHeading;
    Button btnAgree,btnDisagree,btnProceed;
    LinearLayout ll1;
    RelativeLayout imgTop;
    /**
     * Back presses never close the screen directly; they open the exit dialog, which is the only
     * path to result code 9.
     */
    @Override
    public void onBackPressed() {
        showCustomExitDialog();
    }

    private void showCustomExitDialog() {

        ViewGroup viewGroup = findViewById(android.R.id.content);

        //then we will inflate the custom alert dialog xml that we created
        View view = LayoutInflater.from(this).inflate(R.layout.view_exit_dialog, viewGroup, false);


        //Now we need an AlertDialog.Builder object
        AlertDialog.Builder builder = new AlertDialog.Builder(this);


        //setting the view of the builder to our custom view that we already inflated
        builder.setView(view);

        //finally creating the alert dialog and displaying it
        final AlertDialog exit_alertDialog = builder.create();
        // Both calls keep the dialog open until one of its buttons is pressed, so the user must
        // choose Yes or No.
        exit_alertDialog.setCanceledOnTouchOutside(false);
        exit_alertDialog.setCancelable(false);
        exit_alertDialog.show();


        Button exit_btn_yes = view.findViewById(R.id.btnYes);
        Button exit_btn_no = view.findViewById(R.id.btnNo);

        InstrumentationCallbacks.setOnClickListenerCalled(exit_btn_no, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //  dismiss the alert dialog object
                exit_alertDialog.dismiss();
            }
        });

        InstrumentationCallbacks.setOnClickListenerCalled(exit_btn_yes, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //  dismiss the alert dialog object
                exit_alertDialog.dismiss();
                setErrorDataBack("Back Pressed");
            }
        });

    }
    /**
     * Sends result code 9, distinct from the RESULT_OK used by the answer buttons, with the given
     * text under "STATUS", then closes the screen.
     */
    void setErrorDataBack(String value){
        Intent resultIntent = new Intent();
        resultIntent.putExtra("STATUS", value);
        setResult(9, resultIntent);
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadLocale runs before setContentView, so any locale it applies is in place when the
        // layout's strings are inflated.
        utils.loadLocale(McqQuestionActivity.this);
        setContentView(R.layout.activity_mcq_question);

        // init must run before the listeners below are attached, because it assigns the button
        // fields they use.
        init();

        InstrumentationCallbacks.setOnClickListenerCalled(btnAgree, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent();
                // Agree and Proceed both report "YES" and Disagree reports "NO"; each finishes
                // with RESULT_OK.
                intent.putExtra("ans","YES");
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled(btnDisagree, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent();
                intent.putExtra("ans","NO");
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        // Proceed is the only answer button visible outside channel 5, so on those channels the
        // answer is always "YES".
        InstrumentationCallbacks.setOnClickListenerCalled(btnProceed, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent();
                intent.putExtra("ans","YES");
                setResult(RESULT_OK,intent);
                finish();
            }
        });

    }

    private void init() {
        rvQuestions=findViewById(R.id.rvQuestions);
        tvHeading=findViewById(R.id.tvHeading);
        ll1=findViewById(R.id.ll1);
        btnAgree=findViewById(R.id.btnAgree);
        btnDisagree=findViewById(R.id.btnDisagree);
        btnProceed=findViewById(R.id.btnProceed);
        imgTop=findViewById(R.id.rlHeading);

        // Channel 5 shows the agree/disagree pair held in ll1 and hides Proceed; every other
        // channel does the opposite.
        if(AppConstants.channel==5){
            ll1.setVisibility(View.VISIBLE);
            btnProceed.setVisibility(View.GONE);
        }else{
            ll1.setVisibility(View.GONE);
            btnProceed.setVisibility(View.VISIBLE);
        }

        // Both codes go through Color.parseColor, which throws IllegalArgumentException on text it
        // cannot read, so they must hold colour strings such as "#1A2B3C" whenever setCustomColor
        // is true.
        if (MainActivityNew.setCustomColor){
            imgTop.setBackgroundColor(Color.parseColor(MainActivityNew.colorCode));
            btnDisagree.setBackgroundColor(Color.parseColor(MainActivityNew.colorCodeSecondary));
        }


        Intent i = getIntent();
        tvHeading.setText(i.getStringExtra("heading"));
        String data=i.getStringExtra("data");


        try {
            // When data is missing or unparsable the exception is logged and questions is left
            // empty, so no question is listed.
            questions=new JSONArray(data);
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
            questions=new JSONArray();
        }

        // The list is rebuilt on each init and kept in a static field, so SummaryActivityChannel2
        // later reads these same filtered questions.
        AppConstants.newQuestions=new ArrayList<>();
        for(int i1=0;i1<questions.length();i1++){
            // If getJSONObject fails, js stays null and js.getString throws below, so the empty
            // outer catch skips this element.
            JSONObject js = null;
            try {
                js = questions.getJSONObject(i1);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                // Elements with no "Ques" string are also skipped by that empty outer catch.
                String q=js.getString("Ques");
                // "Ques" may be a plain string, an array of strings or an array of string arrays
                try {
                    // Text that is not a JSON array throws here and falls through to the
                    // plain-string branch at the bottom.
                    JSONArray jsonArray = new JSONArray(q);

                    for(int j=0;j<jsonArray.length();j++){
                        try {
                            // An element that is not an array makes getJSONArray throw, and the
                            // catch then handles it as a single string.
                            JSONArray innerJsonArray = jsonArray.getJSONArray(j);
                            for(int j1=0;j1<innerJsonArray.length();j1++){
                                try {
                                    String ques=innerJsonArray.getString(j1);
                                    // The answer is the text after the first colon, trimmed; with
                                    // no colon indexOf gives -1, so the whole line is checked. For
                                    // "Amount : Rs." the answer "Rs." is dropped, while "Amount :
                                    // Rs. 500" is kept as the full line.
                                    String answer=ques.substring(ques.indexOf(":")+1 ).trim();
                                    // A line is kept only when its answer is non-empty and is not
                                    // "RS." in any letter case.
                                    if(!answer.equals("") && !answer.toUpperCase().equals("RS.")){
                                        AppConstants.newQuestions.add(ques);
                                    }

                                }catch (Exception e){}
                            }
                        }catch (Exception e){
                            String ques=jsonArray.getString(j);
                            String answer=ques.substring(ques.indexOf(":")+1 ).trim();
                            if(!answer.equals("") && !answer.toUpperCase().equals("RS.")){
                                AppConstants.newQuestions.add(ques);
                            }

                        }

                    }


                }catch (Exception e){
                    String ques=q;
                    String answer=ques.substring(ques.indexOf(":")+1 ).trim();
                    if(!answer.equals("") && !answer.toUpperCase().equals("RS.")){
                        AppConstants.newQuestions.add(ques);
                    }
                }


            }catch (Exception e){}

        }


        // The adapter shows whatever survived the filter; an empty list gives an empty screen, but
        // the buttons still work.
        setAdapter(AppConstants.newQuestions);
    }
    void setAdapter(ArrayList<String> list){
        AdapterQuestionAnswers ad=new AdapterQuestionAnswers(list,McqQuestionActivity.this);
        rvQuestions.setAdapter(ad);
        rvQuestions.setLayoutManager(new LinearLayoutManager(McqQuestionActivity.this));
    }
}
