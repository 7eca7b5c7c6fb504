/*
 * An Android Filter that turns a space-separated constraint into a set of status terms and
 * collects the positions in questionIds whose questions match at least one term. performFiltering
 * builds the list on the filter's worker thread, and publishResults hands it to the listener on
 * the UI thread. It reads the id list and question map that were passed in, so it sees their
 * current contents each time it runs.
 */
package com.dornerio.tbapp.android.practise;

import android.text.TextUtils;
import android.widget.Filter;

import com.dornerio.tbapp.models.misc.Questions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

class QuestionFilter extends Filter {

    public interface FilterResultListener {
        void onFilterResults(ArrayList<Integer> filteredIds);
    }

    private ArrayList<String> questionIds;
    private HashMap<String, Questions.Question> questionMap;
    private FilterResultListener listener;

    /**
     * Uses the single space that splitTerms splits on: joinTerms("bookmarked", "incorrect") gives
     * "bookmarked incorrect".
     */
    public static String joinTerms(String term1, String term2) {
        return term1 + " " + term2;
    }

    public QuestionFilter(ArrayList<String> questions,
                          HashMap<String, Questions.Question> questionMap,
                          FilterResultListener listener) {
        this.questionIds = questions;
        this.questionMap = questionMap;
        this.listener = listener;
    }

    /**
     * True if at least one term has text. An empty constraint, or only spaces, produces no such
     * term, and then every question passes.
     */
    private boolean hasNonEmptyTerm(HashSet<String> terms) {
        for (String term : terms) {
            if (!TextUtils.isEmpty(term))
                return true;
        }
        return false;
    }

    private static void splitTerms(CharSequence constraint,
                                   HashSet<String> terms) {
        // The set drops repeated words, and matching is exact and case-sensitive, so "Correct"
        // matches nothing.
        List<String> termList = Arrays.asList(constraint.toString().split(" "));
        terms.addAll(termList);
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        ArrayList<Integer> filtered = new ArrayList<>();
        HashSet<String> terms = new HashSet<>();
        splitTerms(constraint, terms);

        // Start with empty results
        results.count = filtered.size();
        results.values = filtered;

        // Each index is added at most once. A question that is not loaded matches only
        // "unattempted". The bookmark test runs before the state switch: with terms {incorrect,
        // bookmarked}, a bookmarked CORRECT question is included, an unbookmarked WRONG question
        // is included, and an unbookmarked CORRECT question is excluded.
        if (hasNonEmptyTerm(terms)) {
            for (int i = 0; i < questionIds.size(); i++) {
                Questions.Question question = questionMap.get(questionIds.get(i));
                if (question == null) {
                    if (terms.contains("unattempted")) {
                        results.count++;
                        filtered.add(i);
                    }
                } else if (terms.contains("bookmarked") && question.isBookmarked) {
                    ++results.count;
                    filtered.add(i);
                } else {
                    switch (question.getQuestionState()) {
                        case WRONG:
                            if (terms.contains("incorrect")) {
                                ++results.count;
                                filtered.add(i);
                            }
                            break;
                        case UNSEEN:
                            if (terms.contains("unattempted")) {
                                ++results.count;
                                filtered.add(i);
                            }
                            break;
                        case PARTIAL:
                            if (terms.contains("partial")) {
                                ++results.count;
                                filtered.add(i);
                            }
                            break;
                        case SKIPPED:
                            // A skipped question also counts as unattempted, so either word
                            // selects it.
                            if (terms.contains("skip") || terms.contains("unattempted")) {
                                ++results.count;
                                filtered.add(i);
                            }
                            break;
                        case CORRECT:
                            if (terms.contains("correct")) {
                                ++results.count;
                                filtered.add(i);
                            }
                            break;
                    }
                }
            }
        } else {
            // No constraints
            for (int i = 0; i < questionIds.size(); i++) {
                // Every index from 0 to n-1 is returned, the same list the adapter uses when
                // nothing is filtered.
                filtered.add(i);
                ++results.count;
            }
        }
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        @SuppressWarnings("unchecked")
        ArrayList<Integer> result = (ArrayList<Integer>) results.values;
        listener.onFilterResults(result);
    }
}
