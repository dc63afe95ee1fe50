/*
 * Binds two parallel lists into question and answer rows, pairing entries by index. The row count
 * comes from the questions list alone, so an answer with no matching question is never shown.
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
 * The summary list: each application question with the customer's answer at the same position.
 */
public class AdapterSummary extends RecyclerView.Adapter<AdapterSummary.ViewHolder> {
    private final ArrayList<String> questions;
    private final ArrayList<String> answers;
    private final Activity activity;

    /**
     * Both lists are kept by reference, not copied, so later changes show after a notify call.
     */
    public AdapterSummary(ArrayList<String> questions, ArrayList<String> answers, String location, Activity activity) {
        this.questions = questions;
        this.answers = answers;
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
        holder.question.setText(questions.get(position));
        // An answers list shorter than the questions list gives blank answers. The empty string
        // also clears any text left in a recycled holder: with 3 questions and 2 answers, row 2 is
        // blank.
        holder.answer.setText(position < answers.size() ? answers.get(position) : "");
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
