/*
 * Shows a vertical list of practice questions in a drawer, together with a filter panel and an
 * analysis panel that share one button bar and expand or collapse in place. Filter toggles change
 * only their own selected state until "Apply" runs applyFilterSelection, which turns the
 * selections into terms for both the external QuestionFilter and the adapter's own filter; cancel
 * instead rolls the toggles back from selectionSnapshot. The analysis panel and the filter counts
 * are both computed from the adapter's question map and id list, so callers push data in through
 * setQuestionIds, updateQuestions and refreshQuestions. The public data methods use the adapter
 * created in onCreateView, so they need the view to exist first.
 */
package com.dornerio.tbapp.android.practise;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.events.ClickEvent;
import app.quiz.support.AppUtils;

import com.dornerio.tbapp.analytics.AnalyticsRouter;
import com.dornerio.tbapp.base.BaseFragment;
import com.dornerio.tbapp.base.utils.ViewAnimationUtils;
import com.dornerio.tbapp.models.misc.Questions;
import com.dornerio.tbapp.resource_module.R;

import java.util.ArrayList;
import java.util.HashMap;

public class PracticeQuestionsNavigationDrawerFragment extends BaseFragment implements View.OnClickListener {
    private RecyclerView navigationList;
    private QuestionAdapter navigationAdapter;
    /**
     * Receives the same joined filter terms as the adapter's own filter each time
     * applyFilterSelection runs.
     */
    private QuestionFilter questionsFilter;

    private View analysisContainer;
    private View filterContainer;

    private View filterButtonLayout;
    private TextView cancelButton;

    private ProgressBar attemptedProgress;
    private ProgressBar correctProgress;
    private ProgressBar partialCorrectProgress;
    private ProgressBar incorrectProgress;
    private ProgressBar skippedProgress;

    private TextView attemptedProgressText;
    private TextView correctProgressText;
    private TextView partialCorrectProgressText;
    private TextView incorrectProgressText;
    private TextView skippedProgressText;

    private View bookmarkedFilter;
    private View correctFilter;
    private View partialCorrectFilter;
    private View incorrectFilter;
    private View skippedFilter;
    private View resetFilterButton;
    private View drawerOptionsContainer;

    private TextView bookmarkedCount;
    private TextView correctCount;
    private TextView partialCorrectCount;
    private TextView incorrectCount;
    private TextView skippedCount;

    private TextView analysisButton;
    private TextView filterButton;
    private TextView filterBadge;

    /**
     * Told when filters are applied, reset or cancelled; resetFilters calls it without a null
     * check, so a listener is expected to be set before the reset or deselect-all paths run.
     */
    private FilterCallback filterListener;

    /**
     * Number of filters in the last applied selection; it drives the badge text and is passed to
     * onFiltersApplied, and it is not changed by toggling filters alone.
     */
    private int selectedFilterCount;
    // Original selection states of the filters toggled while the filter panel is open
    HashMap<View, Boolean> selectionSnapshot = new HashMap<>();
    /**
     * Kept so onCreateView can hand it to a newly created adapter; setShowAllQuestions also pushes
     * it straight to the current adapter.
     */
    private boolean showAllQuestions = true;

    /**
     * Set when hideDrawerOptions is called before the view exists, so onCreateView can hide the
     * options container once it has been inflated.
     */
    boolean pendingHideOptions = false;

    /**
     * onFiltersApplied receives the count of selected filters, onFiltersReset fires from
     * resetFilters just before the list is re-filtered with no terms, and onFilterCancel fires
     * after the toggles have been rolled back.
     */
    public interface FilterCallback {
        void onFiltersApplied(int filterCount);
        void onFiltersReset();
        void onFilterCancel();
    }

    /**
     * Hides the options bar at once if the view is bound; otherwise it only records the request
     * for onCreateView to carry out.
     */
    public void hideDrawerOptions() {
        if (drawerOptionsContainer != null) {
            drawerOptionsContainer.setVisibility(View.GONE);
        } else {
            pendingHideOptions = true;
        }
    }

    public void setQuestionsFilter(QuestionFilter questionsFilter) {
        this.questionsFilter = questionsFilter;
    }

    public void setFilterListener(FilterCallback listener) {
        this.filterListener = listener;
    }

    /**
     * Needs the adapter from onCreateView; the stored field also lets a later onCreateView reapply
     * the same setting.
     */
    public void setShowAllQuestions(boolean showAllQuestions) {
        this.showAllQuestions = showAllQuestions;
        navigationAdapter.setShowAllLanguages(showAllQuestions);
        navigationAdapter.notifyDataSetChanged();
    }

    public void scrollToQuestion(int position) {
        navigationList.scrollToPosition(position);
    }

    /**
     * Only replaces the adapter's id list; nothing is redrawn here, so callers follow up with
     * refreshQuestions or updateQuestions.
     */
    public void setQuestionIds(ArrayList<String> questionIds) {
        navigationAdapter.setQuestionIds(questionIds);
    }

    public void updateQuestions(HashMap<String, Questions.Question> questionsMap) {
        navigationAdapter.setQuestionsById(questionsMap);
        navigationAdapter.notifyDataSetChanged();
    }

    /**
     * Redraws the list and recounts the filter totals, so the enabled state and counts of the
     * filter toggles follow the current answers.
     */
    public void refreshQuestions() {
        navigationAdapter.notifyDataSetChanged();
        updateFilterCounts();
    }

    /**
     * First adjusts the votes on the matching question in the adapter's current map (+1 when
     * isUpVoted is true, -1 otherwise), then swaps in questionsMap as the adapter's data, so the
     * adjustment only stays visible if the new map holds the same objects.
     */
    public void updateVotes(HashMap<String, Questions.Question> questionsMap, Boolean isUpVoted, String solutionId) {
        for (Questions.Question question : navigationAdapter.questionsById.values()) {
            // Matches on the question's _id, so at most the entries with that id get their votes
            // changed.
            if (question._id.equals(solutionId)) {
                if (isUpVoted) {
                    question.setVotes(1);
                } else {
                    question.setVotes(-1);
                }
            }
        }
        navigationAdapter.setQuestionsById(questionsMap);
        navigationAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Every button of the drawer and all five filter toggles are routed through this one
        // handler, keyed on the view id.
        int id = v.getId();
        if (id == com.dornerio.tbapp.R.id.practice_cancel_button) {
            // The cancel button serves both panels; the analysis panel is checked first, so it
            // closes that panel without touching any filter state.
            if (isAnalysisVisible()) {
                hideAnalysisPanel();
            } else if (isFilterVisible()) {
                // Restore selections to what they were before filter panel opened
                restoreSelections();
                hideFilterPanel();
                if (filterListener != null) {
                    filterListener.onFilterCancel();
                }
            }
        } else if (id == com.dornerio.tbapp.R.id.practice_filter_button) {
            // Once the panel is open, this same button acts as "Apply", chosen by the current
            // toggle states and the last applied count.
            if (!isFilterVisible()) {
                // First tap — open the filter panel
                showFilterPanel();
                // Start a fresh selection snapshot for this panel session
                selectionSnapshot.clear();
            } else if (hasAnyFilterSelected()) {
                // "Apply Filter" tapped with selections
                applyFilterSelection();
                hideFilterPanel();
                updateFilterBadge();
                if (filterListener != null) {
                    filterListener.onFiltersApplied(selectedFilterCount);
                }
            } else if (selectedFilterCount == 0) {
                // "Apply Filter" tapped with nothing selected and no active filters — show a hint
                AppUtils.showLongToast(getContext(),getString(R.string.practice_no_filters_selected));

            }else {
                // Filters are active and all deselected — remove badge
                selectedFilterCount = 0;
                updateFilterBadge();
                resetFilters();
            }
        } else if (id == com.dornerio.tbapp.R.id.practice_analysis_button) {
            if (!isAnalysisVisible()) {
                showAnalysis();
            }
        } else if (id == com.dornerio.tbapp.R.id.practice_questions_filter_skipped || id == com.dornerio.tbapp.R.id.practice_questions_filter_correct || id == com.dornerio.tbapp.R.id.practice_questions_filter_partial_correct || id == com.dornerio.tbapp.R.id.practice_questions_filter_incorrect || id == com.dornerio.tbapp.R.id.practice_questions_filter_bookmarked) {
            // Only record the original selection state the first time this view is toggled
            if (!selectionSnapshot.containsKey(v)) {
                // Storing only on first touch means toggling a filter twice still restores its
                // state from before the panel opened, e.g. off, on, off leaves the snapshot at
                // false.
                selectionSnapshot.put(v, v.isSelected());
            }
            v.setSelected(!v.isSelected());
            updateResetButtonState();
        } else if (id == com.dornerio.tbapp.R.id.practice_questions_filter_reset) {
            // resetFilters re-filters with no terms and notifies onFiltersReset before the panel
            // collapses.
            resetFilters();
            hideFilterPanel();
            // Clear the filter badge
            if (filterListener != null) {
                selectedFilterCount=0;
                updateFilterBadge();
            }
        }
    }

    /**
     * Walks the five toggles in a fixed order (skipped, correct, partial, incorrect, bookmarked),
     * adding each selected filter's term with QuestionFilter.joinTerms and counting it in
     * selectedFilterCount.
     */
    private void applyFilterSelection() {
        String joinedQuestionInputs = "";
        String joinedQuestionsFilters = "";
        // Recounted from zero on every call, so with nothing selected the count ends at 0 and both
        // filters get the starting empty terms, which is what resetFilters relies on to clear
        // filtering.
        selectedFilterCount=0;
        if (skippedFilter.isSelected()) {
            joinedQuestionInputs = QuestionFilter.joinTerms("unattempted", joinedQuestionInputs);
            // Skipped is always the first candidate, so it is appended without a leading comma;
            // the later filters add "," only when text is already present.
            joinedQuestionsFilters = joinedQuestionsFilters + getString(R.string.unattempted);
            selectedFilterCount++;
        }
        if (correctFilter.isSelected()) {
            joinedQuestionInputs = QuestionFilter.joinTerms("correct", joinedQuestionInputs);
            joinedQuestionsFilters = joinedQuestionsFilters + (joinedQuestionsFilters.length() == 0 ? getString(R.string.correct) : "," + getString(R.string.correct));
            // Correct, partially correct and incorrect each log their own click event; skipped and
            // bookmarked only take part in the summary event below.
            AnalyticsRouter.trackEvent(new ClickEvent("Question Pallet", "",
                    (selectedFilterCount != 0) ? "Filters Applied" : "Filters Reset", "Correct"), getContext());
            selectedFilterCount++;

        }
        if (partialCorrectFilter.isSelected()) {
            joinedQuestionInputs = QuestionFilter.joinTerms("partial", joinedQuestionInputs);
            joinedQuestionsFilters = joinedQuestionsFilters + (joinedQuestionsFilters.length() == 0 ? getString(R.string.partially_correct) : "," + getString(R.string.partially_correct));
            AnalyticsRouter.trackEvent(new ClickEvent("Question Pallet", "",
                    (selectedFilterCount != 0) ? "Filters Applied" : "Filters Reset", "Partially Correct"), getContext());
            selectedFilterCount++;

        }
        if (incorrectFilter.isSelected()) {
            joinedQuestionInputs = QuestionFilter.joinTerms("incorrect", joinedQuestionInputs);
            joinedQuestionsFilters = joinedQuestionsFilters + (joinedQuestionsFilters.length() == 0 ? getString(R.string.incorrect) : "," + getString(R.string.incorrect));
            AnalyticsRouter.trackEvent(new ClickEvent("Question Pallet", "",
                    (selectedFilterCount != 0) ? "Filters Applied" : "Filters Reset", "Incorrect"), getContext());
            selectedFilterCount++;

        }
        if (bookmarkedFilter.isSelected()) {
            joinedQuestionInputs = QuestionFilter.joinTerms("bookmarked", joinedQuestionInputs);
            joinedQuestionsFilters = joinedQuestionsFilters + (joinedQuestionsFilters.length() == 0 ? getString(R.string.saved) : "," + getString(R.string.saved));
            selectedFilterCount++;

        }
        // Summary event: "Filters Reset" when no toggle was selected, "Filters Applied" otherwise.
        AnalyticsRouter.trackEvent(new ClickEvent("Question Pallet", "",
                (selectedFilterCount == 0) ? "Filters Reset" : "Filters Applied", ""), getContext());

        // The same term string goes to the external filter and to the adapter's filter, so the
        // list and whatever else QuestionFilter drives are narrowed by the same terms.
        questionsFilter.filter(joinedQuestionInputs);
        navigationAdapter.getFilter().filter(joinedQuestionInputs);
    }

    /**
     * Puts every toggled filter back to the state recorded before its first toggle in this panel
     * session, then empties the snapshot so the next session starts fresh.
     */
    private void restoreSelections() {
        for (HashMap.Entry<View, Boolean> entry : selectionSnapshot.entrySet()) {
            entry.getKey().setSelected(entry.getValue());
        }
        selectionSnapshot.clear();
    }

    /**
     * Enables the reset button when any of the five filters is selected and dims and disables it
     * otherwise, the same condition as hasAnyFilterSelected.
     */
    private void updateResetButtonState() {
        if (bookmarkedFilter.isSelected()) {
            setFilterEnabled(resetFilterButton, true);
        } else if (incorrectFilter.isSelected()) {
            setFilterEnabled(resetFilterButton, true);
        } else if (correctFilter.isSelected()) {
            setFilterEnabled(resetFilterButton, true);
        } else if (partialCorrectFilter.isSelected()) {
            setFilterEnabled(resetFilterButton, true);
        } else if (skippedFilter.isSelected()) {
            setFilterEnabled(resetFilterButton, true);
        } else {
            setFilterEnabled(resetFilterButton, false);
        }
    }

    /**
     * Brings the filter button bar back and hides cancel right away, while the container only
     * turns GONE when the collapse animation ends.
     */
    private void hideAnalysisPanel() {
        filterButtonLayout.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
        ViewAnimationUtils.collapseWithListener(analysisContainer, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Until this runs the container is still VISIBLE, so isAnalysisVisible keeps
                // returning true during the collapse.
                analysisContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }, 1);
    }

    /**
     * Restores the button label from "Apply" to "Filter" and brings back the analysis button,
     * undoing showFilterPanel.
     */
    private void hideFilterPanel() {
        filterButton.setText(getActivity().getString(R.string.filter));
        analysisButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
        ViewAnimationUtils.collapseWithListener(filterContainer, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                filterContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }, 1);
    }

    /**
     * Dims to half opacity as well as disabling, so a filter with nothing to match looks inactive
     * and ignores taps.
     */
    private void setFilterEnabled(View button, boolean enable) {
        button.setAlpha(enable ? 1.f : 0.5f);
        button.setEnabled(enable);
    }

    private boolean hasAnyFilterSelected() {
        return skippedFilter.isSelected() || bookmarkedFilter.isSelected() || incorrectFilter.isSelected() ||
                correctFilter.isSelected() || partialCorrectFilter.isSelected();
    }

    private boolean isAnalysisVisible() {
        return analysisContainer.getVisibility() == View.VISIBLE;
    }

    private boolean isFilterVisible() {
        return filterContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * Clears all five toggles, tells the listener, then runs applyFilterSelection so the list is
     * re-filtered with no terms and selectedFilterCount drops to 0.
     */
    private void resetFilters() {
        bookmarkedFilter.setSelected(false);
        correctFilter.setSelected(false);
        partialCorrectFilter.setSelected(false);
        incorrectFilter.setSelected(false);
        skippedFilter.setSelected(false);
        filterListener.onFiltersReset();
        applyFilterSelection();
    }

    /**
     * The badge shows the applied count, e.g. "3" after applying three filters, and is hidden at
     * 0.
     */
    private void updateFilterBadge() {
        if (selectedFilterCount == 0) {
            filterBadge.setVisibility(View.GONE);
        } else {
            filterBadge.setText("" + (selectedFilterCount));
            filterBadge.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Counts states over every question in the adapter's map, not only the rows a filter leaves
     * visible.
     */
    private void showAnalysis() {
        filterButtonLayout.setVisibility(View.GONE);
        cancelButton.setVisibility(View.VISIBLE);
        int attemptedQuestions = 0;
        int skippedQuestions = 0;
        int correctQuestions = 0;
        int partialQuestions = 0;
        int incorrectQuestions = 0;
        for (Questions.Question question : navigationAdapter.questionsById.values()) {
            // UNSEEN and any other state fall through the switch, so only these four states count
            // as attempted; skipped here means the SKIPPED state only.
            switch (question.getQuestionState()) {
                case PARTIAL:
                    attemptedQuestions++;
                    partialQuestions++;
                    break;
                case CORRECT:
                    attemptedQuestions++;
                    correctQuestions++;
                    break;
                case SKIPPED:
                    attemptedQuestions++;
                    skippedQuestions++;
                    break;
                case WRONG:
                    attemptedQuestions++;
                    incorrectQuestions++;
                    break;
            }
        }

        // The text and the bar's maximum below both use getQuestionCount(), not getItemCount(),
        // which can differ, for example while a filter is active.
        attemptedProgressText.setText(attemptedQuestions + "/" + navigationAdapter.getQuestionCount());
        skippedProgressText.setText("" + skippedQuestions);
        correctProgressText.setText("" + correctQuestions);
        partialCorrectProgressText.setText("" + partialQuestions);
        incorrectProgressText.setText("" + incorrectQuestions);
        // Values are multiplied by 1000 so each ratio stays the same while the integer progress
        // gets finer steps; with the example above the attempted bar gets max 20000 and progress
        // 8000.
        final int attemptedProgressValue = attemptedQuestions * 1000;
        final int skippedQuestionsProgressValue = skippedQuestions * 1000;
        final int correctQuestionsProgressValue = correctQuestions * 1000;
        final int partialQuestionsProgressValue = partialQuestions * 1000;
        final int incorrectQuestionsProgressValue = incorrectQuestions * 1000;
        attemptedProgress.setMax(navigationAdapter.getQuestionCount() * 1000);
        attemptedProgress.setProgress(attemptedProgressValue);
        // Each state bar is measured against the attempted total, not all questions, e.g. correct
        // is 5000 of 8000; with no attempts the max is 0.
        correctProgress.setMax(attemptedProgressValue);
        correctProgress.setProgress(correctQuestionsProgressValue);
        partialCorrectProgress.setMax(attemptedProgressValue);
        partialCorrectProgress.setProgress(partialQuestionsProgressValue);
        incorrectProgress.setMax(attemptedProgressValue);
        incorrectProgress.setProgress(incorrectQuestionsProgressValue);
        skippedProgress.setMax(attemptedProgressValue);
        skippedProgress.setProgress(skippedQuestionsProgressValue);
        // Counts and bars are set before the panel expands, and the progress animations start only
        // once the expansion has finished.
        ViewAnimationUtils.expandWithStep(analysisContainer, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                analysisContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ViewAnimationUtils.animateProgress(attemptedProgress, attemptedProgress.getMax(), attemptedProgressValue);
                ViewAnimationUtils.animateProgress(correctProgress, attemptedProgressValue, correctQuestionsProgressValue);
                ViewAnimationUtils.animateProgress(partialCorrectProgress, attemptedProgressValue, partialQuestionsProgressValue);
                ViewAnimationUtils.animateProgress(incorrectProgress, attemptedProgressValue, incorrectQuestionsProgressValue);
                ViewAnimationUtils.animateProgress(skippedProgress, attemptedProgressValue, skippedQuestionsProgressValue);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }, 1);
    }

    /**
     * Recounts before expanding so the counts and enabled states match the current data each time
     * the panel opens.
     */
    private void showFilterPanel() {
        updateResetButtonState();
        AnalyticsRouter.trackEvent(new ClickEvent("Question Pallet", "",
                "Filters Viewed", ""), getContext());
        // The filter button now reads "Apply", and onClick treats the next tap on it as apply
        // because the container is visible.
        filterButton.setText(getActivity().getString(R.string.apply));
        analysisButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.VISIBLE);
        updateFilterCounts();
        ViewAnimationUtils.expandWithStep(filterContainer, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                filterContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }, 1);
    }

    /**
     * Counts over the ordered id list and looks each id up in the map, unlike showAnalysis, which
     * counts the map's values.
     */
    private void updateFilterCounts() {
        int totalBookmarkedQuestions = 0;
        int totalIncorrectQuestions = 0;
        int totalSkippedQuestions = 0;
        int totalCorrectQuestions = 0;
        int totalPartialQuestions = 0;
        ArrayList<String> keys = navigationAdapter.getQuestionIds();
        if (keys != null) {
            for (String questionId : navigationAdapter.getQuestionIds()) {
                Questions.Question question = navigationAdapter.questionsById.get(questionId);
                if (question != null) {
                    // Bookmarking is counted apart from the answer state, so a bookmarked correct
                    // question adds to both counts.
                    if (question.isBookmarked) {
                        totalBookmarkedQuestions++;
                    }
                    switch (question.getQuestionState()) {
                        case WRONG:
                            totalIncorrectQuestions++;
                            break;
                        case CORRECT:
                            totalCorrectQuestions++;
                            break;
                        case PARTIAL:
                            totalPartialQuestions++;
                            break;
                        case SKIPPED:
                        // Unseen questions count as skipped here, although showAnalysis leaves
                        // them out of its skipped total.
                        case UNSEEN:
                            totalSkippedQuestions++;
                            break;
                        default:
                            break;
                    }
                } else {
                    // An id with no loaded question also counts as skipped, e.g. 10 ids with 7
                    // loaded adds 3 here.
                    totalSkippedQuestions++;
                }
            }
        }
        // A filter whose count is 0 is dimmed and disabled, so it cannot be toggled on.
        setFilterEnabled(bookmarkedFilter, totalBookmarkedQuestions != 0);
        setFilterEnabled(incorrectFilter, totalIncorrectQuestions != 0);
        setFilterEnabled(correctFilter, totalCorrectQuestions != 0);
        setFilterEnabled(partialCorrectFilter, totalPartialQuestions != 0);
        setFilterEnabled(skippedFilter, totalSkippedQuestions != 0);
        bookmarkedCount.setText("" + totalBookmarkedQuestions);
        incorrectCount.setText("" + totalIncorrectQuestions);
        correctCount.setText("" + totalCorrectQuestions);
        partialCorrectCount.setText("" + totalPartialQuestions);
        skippedCount.setText("" + totalSkippedQuestions);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, and binds every view the click and panel methods use later, so
        // those methods only work after this has run.
        View view = inflater.inflate(com.dornerio.tbapp.R.layout.fragment_practice_questions_drawer, null);
        navigationList = (RecyclerView) view.findViewById(com.dornerio.tbapp.R.id.practice_navigation_list);
        navigationList.setLayoutManager(new LinearLayoutManager(navigationList.getContext(), LinearLayoutManager.VERTICAL, false));
        // A new adapter is made for each view and given the stored showAllQuestions flag, so a
        // value set earlier also applies after the view is recreated.
        navigationAdapter = new QuestionAdapter();
        navigationAdapter.setShowAllLanguages(showAllQuestions);
        navigationList.setAdapter(navigationAdapter);
        analysisContainer = view.findViewById(com.dornerio.tbapp.R.id.practice_questions_analysis_container);
        filterContainer = view.findViewById(com.dornerio.tbapp.R.id.practice_questions_filter_container);
        attemptedProgress = (ProgressBar) view.findViewById(com.dornerio.tbapp.R.id.practice_questions_analysis_attempted_progress);
        correctProgress = (ProgressBar) view.findViewById(com.dornerio.tbapp.R.id.practice_questions_analysis_correct_progress);
        partialCorrectProgress = (ProgressBar) view.findViewById(com.dornerio.tbapp.R.id.practice_questions_analysis_partial_correct_progress);
        incorrectProgress = (ProgressBar) view.findViewById(com.dornerio.tbapp.R.id.practice_questions_analysis_incorrect_progress);
        skippedProgress = (ProgressBar) view.findViewById(com.dornerio.tbapp.R.id.practice_questions_analysis_skipped_progress);
        attemptedProgressText = (TextView) view.findViewById(com.dornerio.tbapp.R.id.practice_questions_analysis_attempted_progress_text);
        correctProgressText = (TextView) view.findViewById(com.dornerio.tbapp.R.id.practice_questions_analysis_correct_progress_text);
        partialCorrectProgressText = (TextView) view.findViewById(com.dornerio.tbapp.R.id.practice_questions_analysis_partial_correct_progress_text);
        incorrectProgressText = (TextView) view.findViewById(com.dornerio.tbapp.R.id.practice_questions_analysis_incorrect_progress_text);
        skippedProgressText = (TextView) view.findViewById(com.dornerio.tbapp.R.id.practice_questions_analysis_skipped_progress_text);
        bookmarkedCount = (TextView) view.findViewById(com.dornerio.tbapp.R.id.practice_questions_filter_bookmarked_count);
        correctCount = (TextView) view.findViewById(com.dornerio.tbapp.R.id.practice_questions_filter_correct_count);
        partialCorrectCount = (TextView) view.findViewById(com.dornerio.tbapp.R.id.practice_questions_filter_partial_correct_count);
        incorrectCount = (TextView) view.findViewById(com.dornerio.tbapp.R.id.practice_questions_filter_incorrect_count);
        skippedCount = (TextView) view.findViewById(com.dornerio.tbapp.R.id.practice_questions_filter_skipped_count);
        bookmarkedFilter = (View) view.findViewById(com.dornerio.tbapp.R.id.practice_questions_filter_bookmarked);
        correctFilter = (View) view.findViewById(com.dornerio.tbapp.R.id.practice_questions_filter_correct);
        partialCorrectFilter = (View) view.findViewById(com.dornerio.tbapp.R.id.practice_questions_filter_partial_correct);
        incorrectFilter = (View) view.findViewById(com.dornerio.tbapp.R.id.practice_questions_filter_incorrect);
        skippedFilter = (View) view.findViewById(com.dornerio.tbapp.R.id.practice_questions_filter_skipped);
        resetFilterButton = (View) view.findViewById(com.dornerio.tbapp.R.id.practice_questions_filter_reset);
        filterBadge = (TextView) view.findViewById(com.dornerio.tbapp.R.id.practice_filter_badge);
        analysisButton = (TextView) view.findViewById(com.dornerio.tbapp.R.id.practice_analysis_button);
        filterButton = (TextView) view.findViewById(com.dornerio.tbapp.R.id.practice_filter_button);
        filterButtonLayout = view.findViewById(com.dornerio.tbapp.R.id.practice_filter_button_layout);
        cancelButton = (TextView) view.findViewById(com.dornerio.tbapp.R.id.practice_cancel_button);
        drawerOptionsContainer = view.findViewById(com.dornerio.tbapp.R.id.practice_drawer_options_container);
        // Forced visible first, then hidden again through hideDrawerOptions if a hide was
        // requested before the view existed.
        drawerOptionsContainer.setVisibility(View.VISIBLE);

        if (pendingHideOptions) {
            hideDrawerOptions();
        }
        // This fragment handles the clicks of nine views: the analysis, filter and cancel buttons,
        // the five filter toggles and the reset button.
        analysisButton.setOnClickListener(this);
        filterButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        bookmarkedFilter.setOnClickListener(this);
        correctFilter.setOnClickListener(this);
        partialCorrectFilter.setOnClickListener(this);
        incorrectFilter.setOnClickListener(this);
        skippedFilter.setOnClickListener(this);
        resetFilterButton.setOnClickListener(this);
        // Syncs the badge with selectedFilterCount, which keeps its value if the view is recreated
        // on the same fragment instance.
        updateFilterBadge();
        return view;
    }

    /**
     * Only delegates to the superclass; no state of this fragment is refreshed on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
