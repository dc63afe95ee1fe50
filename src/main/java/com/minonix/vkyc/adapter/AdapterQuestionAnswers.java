/*
 * Adapts a list of "Question: answer" strings to a RecyclerView, splitting each entry at its first
 * colon into a question row and an answer row. Each bind reads the list held by reference, so the
 * adapter shows whatever the list holds at that moment.
 */
package com.minonix.vkyc.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.minonix.vkyc.R;

import java.util.ArrayList;

/**
 * Lists the application details the customer confirms. Each entry reads "Question: answer"; the
 * text after the first colon is shown as the answer.
 */
public class AdapterQuestionAnswers extends RecyclerView.Adapter<AdapterQuestionAnswers.ViewHolder> {
    /**
     * Kept by reference: getItemCount and onBindViewHolder read it directly, so changes to the
     * caller's list need a notify call to reach the screen.
     */
    private final ArrayList<String> questions;
    private final Activity activity;

    public AdapterQuestionAnswers(ArrayList<String> questions, Activity activity) {
        this.questions = questions;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_vkyc_question_answer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String entry = questions.get(position);
        // Only the first colon splits the entry: "Address: Flat 2: Main Road" binds question
        // "Address" and answer "Flat 2: Main Road".
        int colon = entry.indexOf(":");
        if (colon < 0) {
            holder.question.setText(entry.trim());
            // Holders are recycled, so the answer is cleared here; otherwise an entry without a
            // colon would show the previous row's answer.
            holder.answer.setText("");
        } else {
            holder.question.setText(entry.substring(0, colon).trim());
            holder.answer.setText(entry.substring(colon + 1).trim());
        }
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView question, answer;

        ViewHolder(View itemView) {
            super(itemView);
            question = itemView.findViewById(R.id.tvQuestionText);
            answer = itemView.findViewById(R.id.tvAnswerText);
        }
    }
}
