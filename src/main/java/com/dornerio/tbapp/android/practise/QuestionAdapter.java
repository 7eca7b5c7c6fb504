/*
 * Shows practice questions where each row is either a loaded question or a shimmer placeholder.
 * questionIds holds every id in order, visibleIndices holds the indices into it that are currently
 * shown, and questionsById holds the loaded questions, so an adapter position resolves as position
 * to index to id to question. Filtering runs through QuestionFilter, which reports the new indices
 * to onFilterResults. Binding a placeholder posts EventGetQuestion on the EventBus; the row
 * becomes a question once the map holds a question with a translation and the list is refreshed.
 */
package com.dornerio.tbapp.android.practise;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dornerio.tbapp.R;
import com.dornerio.tbapp.models.events.EventGetQuestion;
import com.dornerio.tbapp.models.misc.LoadingInterface;
import com.dornerio.tbapp.models.misc.Questions;

import java.util.ArrayList;
import java.util.HashMap;

import viewholders.ShimmerViewHolder;

class QuestionAdapter extends RecyclerView.Adapter implements Filterable, QuestionFilter.FilterResultListener {

    protected ArrayList<String> questionIds;
    protected ArrayList<Integer> visibleIndices;
    protected HashMap<String, Questions.Question> questionsById = new HashMap<>();
    private boolean showAllLanguages = true;

    private String getQuestionIdAt(int position) {
        // With nothing visible this returns null, and a HashMap lookup of null finds nothing here,
        // so the row is treated as a placeholder.
        if (visibleIndices == null || visibleIndices.size() == 0) {
            return null;
        }
        return questionIds.get(visibleIndices.get(position));
    }

    private boolean hasTranslation(Questions.Question question) {
        // A question counts as loaded when it has English or Hindi content.
        return question.en != null || question.hn != null;
    }

    @Override
    public void onFilterResults(ArrayList<Integer> filteredResults) {
        visibleIndices = filteredResults;
        notifyDataSetChanged();
    }

    public int getQuestionCount() {
        if (questionIds == null) return 0;
        return questionIds.size();
    }

    public ArrayList<String> getQuestionIds() {
        return questionIds;
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new filter over the current ids and map; its results replace
        // visibleIndices through onFilterResults.
        return new QuestionFilter(questionIds, questionsById, this);
    }

    @Override
    public int getItemCount() {
        if (visibleIndices == null) return 0;
        return visibleIndices.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (questionsById.get(getQuestionIdAt(position)) != null && hasTranslation(questionsById.get(getQuestionIdAt(position)))) {
            return 1;
        } else {
            return 0;
        }
    }

    public void setShowAllLanguages(boolean showAllLanguages) {
        this.showAllLanguages = showAllLanguages;
    }

    public void setQuestionsById(HashMap<String, Questions.Question> questionsById) {
        this.questionsById = questionsById;
    }

    /**
     * Shows every id again: three ids give visibleIndices [0, 1, 2], discarding any earlier filter
     * result.
     */
    public void setQuestionIds(ArrayList<String> questionIds) {
        this.questionIds = questionIds;
        visibleIndices = new ArrayList<>();
        for (int i = 0; i < questionIds.size(); i++) {
            visibleIndices.add(i);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 1:
                ((QuestionViewHolder) holder).bind(questionsById.get(getQuestionIdAt(position)), position, showAllLanguages);
                break;
            case 0:
                ((ShimmerViewHolder) holder).startShimmer();
                // The event carries the adapter position, not the index into questionIds.
                de.greenrobot.event.EventBus.getDefault().post(new EventGetQuestion(position, LoadingInterface.DUMMY));
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                ShimmerFrameLayout container = (ShimmerFrameLayout) inflater.inflate(R.layout.list_item_practice_empty_shimmer, parent, false);
                return new ShimmerViewHolder(container) {
                };
            case 1:
                return new QuestionViewHolder(inflater.inflate(R.layout.list_item_practice_question, parent, false));
        }
        return null;
    }
}
