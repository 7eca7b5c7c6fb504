/*
 * Shows practice analytics as a vertical list of report cards built from the practice sections and
 * chapter map handed in through setData. setData clears the adapter and the per-card loaded flags,
 * stores the data and calls updateVisibility. With data missing, updateVisibility shows a spinner,
 * an error panel or a no-network panel based on the tabs listener's attempt counters; with data
 * present, it adds seven cards in a fixed order. Each add*Card method sums per-section counts or
 * times into one card, and the retry buttons ask the tabs listener to load everything again.
 * setTabsListener must be called before updateVisibility can run with missing data or a retry is
 * tapped, since both use the listener without a null check.
 */
package com.dornerio.tbapp.android.practise;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.events.ClickEvent;
import app.analytics.events.PassEventInfo;

import com.dornerio.tbapp.analytics.AnalyticsRouter;
import com.dornerio.tbapp.android.ui.activities.practice.PractiseTabsFragment;
import com.dornerio.tbapp.base.BaseFragment;
import com.dornerio.tbapp.base.utils.ThemeUtils;
import com.dornerio.tbapp.models.misc.Chapter;
import com.dornerio.tbapp.models.misc.PracticeSection;
import com.dornerio.tbapp.models.misc.PracticeStat;
import com.dornerio.tbapp.network.NetworkUtils2;
import com.dornerio.tbapp.resource_module.R;

import unnamed.BreakdownCard;
import unnamed.ProgressCard;
import unnamed.ReportAdapter;
import unnamed.SpeedCard;
import unnamed.SubjectBreakdownCard;

import java.util.ArrayList;
import java.util.HashMap;

public class PracticeAnalysisFragment extends BaseFragment {

    View errorContainer, noNetworkContainer, noVideosContainer;
    /**
     * One flag per card, set when that card is added, so repeated updateVisibility calls skip
     * cards already in the adapter until resetState clears the flags.
     */
    boolean subjectLoaded, accuracyLoaded, questionsLoaded, speedLoaded, progressLoaded, chaptersLoaded, timeLoaded;
    ReportAdapter adapter;
    private ProgressBar progressBar;
    private PractiseTabsFragment.PracticeLoadState tabsListener;
    private ArrayList<PracticeSection> sections;
    private HashMap<String, Chapter> chapterMap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(com.dornerio.tbapp.R.layout.fragment_practice_analysis, null);

        RecyclerView recyclerView = view.findViewById(com.dornerio.tbapp.R.id.practice_analysis_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // A new adapter is created on every view creation, so resetState runs right after it to
        // clear the flags; otherwise cards added for an earlier view would be skipped for this
        // new, empty adapter.
        adapter = new ReportAdapter(getContext());
        resetState();
        recyclerView.setAdapter(adapter);

        progressBar = view.findViewById(com.dornerio.tbapp.R.id.progress_bar);
        noVideosContainer = view.findViewById(com.dornerio.tbapp.R.id.include_no_videos);
        errorContainer = view.findViewById(com.dornerio.tbapp.ui.R.id.empty_state_error_container);
        errorContainer.setVisibility(View.GONE);
        noNetworkContainer = view.findViewById(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container);
        noNetworkContainer.setVisibility(View.GONE);
        noVideosContainer.setVisibility(View.GONE);

        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Retry asks the tabs listener to reload and immediately shows the spinner in
                // place of whichever empty-state panel was visible.
                tabsListener.loadAll();
                progressBar.setVisibility(View.VISIBLE);
                errorContainer.setVisibility(View.GONE);
                noNetworkContainer.setVisibility(View.GONE);
            }
        };

        int retry = com.dornerio.tbapp.R.id.retry;
        errorContainer.findViewById(retry).setOnClickListener(listener);
        noNetworkContainer.findViewById(retry).setOnClickListener(listener);

        // If data arrived before this view was (re)created, the cards are rebuilt now from the
        // stored fields. Otherwise the no-analysis message is shown until setData supplies data.
        if (chapterMap != null) {
            updateVisibility();
        } else {
            errorContainer.setVisibility(View.GONE);
            noNetworkContainer.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            noVideosContainer.setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(com.dornerio.tbapp.R.id.no_video_message)).setText(R.string.no_practice_analysis_available);
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        AnalyticsRouter.trackScreen(
                new PassEventInfo("", "Practice-Analysis", false)
                , getActivity()
        );
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void setTabsListener(PractiseTabsFragment.PracticeLoadState listener) {
        tabsListener = listener;
    }


    /**
     * Resets before storing so every card is rebuilt from the new data rather than skipped by its
     * loaded flag. Passing null for either argument leads updateVisibility to the loading or error
     * states.
     */
    public void setData(ArrayList<PracticeSection> sections, HashMap<String, Chapter> chapterMap) {
        resetState();
        this.sections = sections;
        this.chapterMap = chapterMap;
        updateVisibility();
    }

    private void resetState() {
        if (adapter != null) {
            adapter.clearCards();
        }
        subjectLoaded = false;
        accuracyLoaded = false;
        questionsLoaded = false;
        speedLoaded = false;
        progressLoaded = false;
        chaptersLoaded = false;
        timeLoaded = false;
    }

    /**
     * Returns early before onCreateView has made the adapter; the stored data is picked up when
     * onCreateView calls this again. When data is missing, a spinner is shown only while both
     * attempt counters are below 1. Once either counter reaches 1, the error panel or the
     * no-network panel is shown, chosen by the current connectivity.
     */
    public void updateVisibility() {
        if (adapter == null) {
            return;
        }

        if (chapterMap == null || sections == null) {
            if (tabsListener.getChapterAttempts() < 1 && tabsListener.getStatsAttempts() < 1) {
                errorContainer.setVisibility(View.GONE);
                noNetworkContainer.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            } else {
                if (NetworkUtils2.isNetworkAvailable(getActivity())) {
                    noNetworkContainer.setVisibility(View.GONE);
                    errorContainer.setVisibility(View.VISIBLE);
                } else {
                    errorContainer.setVisibility(View.GONE);
                    noNetworkContainer.setVisibility(View.VISIBLE);
                }
                progressBar.setVisibility(View.GONE);
            }
            return;
        }

        noVideosContainer.setVisibility(View.GONE);
        errorContainer.setVisibility(View.GONE);
        noNetworkContainer.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);

        // The call order sets the card order in the list: progress, accuracy, speed, chapters,
        // questions, time, then subject.
        addProgressCard();
        addAccuracyCard();
        addSpeedCard();
        addChaptersBreakdownCard();
        addQuestionsBreakdownCard();
        addTimeBreakdownCard();
        addSubjectBreakdownCard();
        adapter.notifyDataSetChanged();
    }

    private void addProgressCard() {
        if (progressLoaded) {
            return;
        }
        progressLoaded = true;

        ProgressCard progressCard = new ProgressCard(ReportAdapter.CardType.PROGRESS, ReportAdapter.CardStyle.PROGRESS, 1);

        int qAttempted = 0, qTotal = 0;
        for (PracticeSection section : sections) {
            qTotal += section.qcount;
            qAttempted += section.getAttemptedQuestionsCount();
        }

        // Integer percentage of attempted over total questions, truncated; for example, 37 of 120
        // gives 3700 / 120 = 30. A total of zero yields 0 instead of dividing by zero.
        int progress = qTotal != 0 ? qAttempted * 100 / qTotal : 0;
        progressCard.setData(getString(R.string.practice_progress), progress, ThemeUtils.resolveStyleResourceId(getActivity(), R.attr.progress_bar_line_blue));
        adapter.addCard(progressCard);
    }

    private void addAccuracyCard() {
        if (accuracyLoaded) {
            return;
        }
        accuracyLoaded = true;

        ProgressCard progressCard = new ProgressCard(ReportAdapter.CardType.PROGRESS, ReportAdapter.CardStyle.PROGRESS, 2);

        // Accuracy is (correct + half the partials, rounded down) * 100 / attempted, using integer
        // division. For example, 10 correct, 3 partial and 20 attempted give (10 + 1) * 100 / 20 =
        // 55. With no attempts the result is 0.
        int correct = 0, totalAttempted = 0, partial = 0;
        for (PracticeSection section : sections) {
            correct += section.getCorrectQuestionsCount();
            partial += section.getPartialCorrectQuestionsCount();
            totalAttempted += section.getAttemptedQuestionsCount();
        }

        // partially correct answers count as half
        int accuracy = totalAttempted != 0 ? (correct + (int) (partial * 0.5)) * 100 / totalAttempted : 0;
        progressCard.setData(getString(R.string.accuracy), accuracy, ThemeUtils.resolveStyleResourceId(getActivity(), R.attr.progress_bar_line_green));
        adapter.addCard(progressCard);
    }

    private void addSpeedCard() {
        if (speedLoaded) {
            return;
        }
        speedLoaded = true;

        SpeedCard speedCard = new SpeedCard(ReportAdapter.CardType.PROGRESS, ReportAdapter.CardStyle.SPEED, 3);

        long totalTime = 0;

        int totalAttempted = 0;
        for (PracticeSection section : sections) {
            totalAttempted += section.getAttemptedQuestionsCount();
            totalTime = totalTime + section.getTotalTime();
        }

        // The summed section time is divided by 3600, so speed is attempted questions per 3600
        // time units, which is per hour if the times are seconds. For example, 90 attempted in
        // 5400 gives 90 / 1.5 = 60. A total time of zero gives speed 0.
        float time = totalTime / 3600f;

        int speed = totalTime != 0 ? (int) (totalAttempted / (time == 0 ? 1f : time)) : 0;
        speedCard.setSpeed(speed);
        adapter.addCard(speedCard);
    }

    private void addQuestionsBreakdownCard() {
        if (questionsLoaded) {
            return;
        }
        questionsLoaded = true;

        BreakdownCard breakdownCard = new BreakdownCard(ReportAdapter.CardType.QUESTIONS_BREAKDOWN, ReportAdapter.CardStyle.BREAKDOWN, 1);

        BreakdownCard.BreakdownSlice correct = new BreakdownCard.BreakdownSlice(getString(R.string.correct), R.color.test_green);
        BreakdownCard.BreakdownSlice partial = new BreakdownCard.BreakdownSlice(getString(R.string.practice_partial), R.color.yellow);
        BreakdownCard.BreakdownSlice incorrect = new BreakdownCard.BreakdownSlice(getString(R.string.incorrect), R.color.test_red);
        BreakdownCard.BreakdownSlice skipped = new BreakdownCard.BreakdownSlice(getString(R.string.skipped), R.color.test_grey);

        // Each slice's value starts from the slice constructor and is accumulated across all
        // sections, so one slice holds the total for that outcome.
        for (int i = 0; i < sections.size(); i++) {
            PracticeSection section = sections.get(i);

            correct.value = correct.value + section.getCorrectQuestionsCount();
            partial.value = partial.value + section.getPartialCorrectQuestionsCount();
            incorrect.value = incorrect.value + section.getIncorrectQuestionsCount();
            skipped.value = skipped.value + section.getSkippedQuestionsCount();
        }

        // Labels show the summed values as whole numbers, truncated by the int cast.
        correct.label = "" + (int) correct.value;
        partial.label = "" + (int) partial.value;
        incorrect.label = "" + (int) incorrect.value;
        skipped.label = "" + (int) skipped.value;

        int total = (int) (correct.value + partial.value + incorrect.value + skipped.value);
        String totalStr = "" + total;

        // The partial slice is left out of the chart when no question was partially correct, so it
        // then has three slices; the total still includes every outcome.
        if ((int) partial.value == 0) {
            breakdownCard.setData(new BreakdownCard.BreakdownSlice[]{correct, incorrect, skipped},
                    totalStr, getString(R.string.practice_seen));
        } else {
            breakdownCard.setData(new BreakdownCard.BreakdownSlice[]{correct, partial, incorrect, skipped},
                    totalStr, getString(R.string.practice_seen));
        }

        adapter.addCard(breakdownCard);
    }

    private void addChaptersBreakdownCard() {
        if (chaptersLoaded) {
            return;
        }
        chaptersLoaded = true;

        BreakdownCard breakdownCard = new BreakdownCard(ReportAdapter.CardType.CHAPTERS_BREAKDOWN, ReportAdapter.CardStyle.BREAKDOWN, 1);

        ArrayList<Chapter> completedChapters = new ArrayList<>();
        ArrayList<Chapter> ongoingChapters = new ArrayList<>();
        ArrayList<Chapter> unseenChapters = new ArrayList<>();

        BreakdownCard.BreakdownSlice completed = new BreakdownCard.BreakdownSlice(getString(R.string.practice_completed), R.color.dark_blue);
        BreakdownCard.BreakdownSlice pending = new BreakdownCard.BreakdownSlice(getString(R.string.practice_ongoing), R.color.light_blue);
        BreakdownCard.BreakdownSlice notStarted = new BreakdownCard.BreakdownSlice(getString(R.string.practice_not_started), R.color.test_grey);

        // Each chapter falls into exactly one bucket. isCompleted is checked first, so a chapter
        // that reports both completed and ongoing counts as completed.
        for (Chapter chapter : chapterMap.values()) {
            if (chapter.isCompleted()) {
                completed.value++;
                completedChapters.add(chapter);
            } else if (chapter.isOngoing()) {
                pending.value++;
                ongoingChapters.add(chapter);
            } else {
                notStarted.value++;
                unseenChapters.add(chapter);
            }
        }

        completed.label = "" + (int) completed.value;
        pending.label = "" + (int) pending.value;
        notStarted.label = "" + (int) notStarted.value;

        // Each listener captures the list built above, so tapping a slice opens exactly the
        // chapters counted in it.
        completed.setOnClickListener(view -> openCompletedChapters(completedChapters, view));
        notStarted.setOnClickListener(view -> openUnseenChapters(unseenChapters, view));
        pending.setOnClickListener(view -> openOngoingChapters(ongoingChapters, view));

        int total = (int) (completed.value + pending.value + notStarted.value);
        String totalStr = "" + total;
        breakdownCard.setData(new BreakdownCard.BreakdownSlice[]{completed, pending, notStarted},
                totalStr, getString(R.string.practice_chapter));
        adapter.addCard(breakdownCard);
    }

    private void openCompletedChapters(ArrayList<Chapter> chapters, View view) {
        openChapterList(chapters, getString(R.string.completed_chapters));
    }

    private void openUnseenChapters(ArrayList<Chapter> chapters, View view) {
        openChapterList(chapters, getString(R.string.practice_unseen_chapter));
    }

    private void openOngoingChapters(ArrayList<Chapter> chapters, View view) {
        openChapterList(chapters, getString(R.string.ongoing_chapter));
    }

    /**
     * Does nothing for an empty bucket, so no analytics event is sent and no screen opens. The
     * list reaches the next activity through the static ChaptersListActivity.chapters field, which
     * is why it is assigned before startActivity. The title travels as the "title" extra.
     */
    private void openChapterList(ArrayList<Chapter> chapters, String title) {
        if (chapters.size() == 0) {
            return;
        }

        AnalyticsRouter.trackEvent(
                new ClickEvent("Practice", "Analysis Tab", "Chapter Opened ", "")
                , getContext()
        );

        Intent intent = new Intent(getActivity(), ChaptersListActivity.class);
        intent.putExtra("title", title);
        ChaptersListActivity.chapters = chapters;
        startActivity(intent);
        // Slides the new screen in from the right, replacing the default transition.
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    private void addTimeBreakdownCard() {
        if (timeLoaded) {
            return;
        }
        timeLoaded = true;

        BreakdownCard breakdownCard = new BreakdownCard(ReportAdapter.CardType.TIME_BREAKDOWN, ReportAdapter.CardStyle.BREAKDOWN, 1);

        BreakdownCard.BreakdownSlice correct = new BreakdownCard.BreakdownSlice(getString(R.string.correct), R.color.test_green);
        BreakdownCard.BreakdownSlice partial = new BreakdownCard.BreakdownSlice(getString(R.string.practice_partial), R.color.yellow);
        BreakdownCard.BreakdownSlice incorrect = new BreakdownCard.BreakdownSlice(getString(R.string.incorrect), R.color.test_red);
        BreakdownCard.BreakdownSlice skipped = new BreakdownCard.BreakdownSlice(getString(R.string.skipped), R.color.test_grey);

        for (int i = 0; i < sections.size(); i++) {
            PracticeSection section = sections.get(i);

            correct.value = correct.value + section.getCorrectQuestionsTime();
            partial.value = partial.value + section.getPartialCorrectQuestionsTime();
            incorrect.value = incorrect.value + section.getIncorrectQuestionsTime();
            skipped.value = skipped.value + section.getSkippedQuestionsTime();
        }

        // The total is summed from the raw slice values before labelling, so it is truncated once
        // rather than summing four truncated labels.
        double totalTime = correct.value + partial.value + incorrect.value + skipped.value;
        correct.label = formatTime((int) correct.value);
        partial.label = formatTime((int) partial.value);
        incorrect.label = formatTime((int) incorrect.value);
        skipped.label = formatTime((int) skipped.value);

        // As with the question counts, the partial slice is dropped when its time truncates to
        // zero.
        if ((int) partial.value == 0) {
            breakdownCard.setData(new BreakdownCard.BreakdownSlice[]{correct, incorrect, skipped},
                    formatTime((int) totalTime), getString(R.string.time));
        } else {
            breakdownCard.setData(new BreakdownCard.BreakdownSlice[]{correct, partial, incorrect, skipped},
                    formatTime((int) totalTime), getString(R.string.time));
        }
        adapter.addCard(breakdownCard);
    }

    /**
     * Formats a count of seconds as zero-padded HH:MM:SS. For example, 3725 gives sec 5 ("05"),
     * then 62 minutes, split into min 2 and hr 1, so the result is "01:02:05". Hours are not
     * capped, so 360000 gives "100:00:00".
     */
    public String formatTime(int time) {
        if (time == 0) return "00:00:00";
        int sec = time % 60;
        String r = "";
        if (sec < 10)
            r = "0" + sec;
        else
            r = "" + sec;
        time = time / 60;
        int min = time % 60;
        int hr = time / 60;
        String res;
        if (min < 10) {
            res = "0" + min + ":" + r;
        } else
            res = min + ":" + r;
        if (hr < 10)
            res = "0" + hr + ":" + res;
        else
            res = hr + ":" + res;
        return res;
    }

    private void addSubjectBreakdownCard() {
        if (subjectLoaded) {
            return;
        }
        subjectLoaded = true;

        SubjectBreakdownCard breakdownCard = new SubjectBreakdownCard(ReportAdapter.CardType.SUBJECT_BREAKDOWN, ReportAdapter.CardStyle.SUBJECT_BREAKDOWN, 1);
        // Accumulates a count and a time for each outcome over all sections; the card receives
        // these totals along with the raw sections.
        PracticeStat practiceStat = new PracticeStat();
        for (PracticeSection section : sections) {
            practiceStat.correct.count += section.getCorrectQuestionsCount();
            practiceStat.correct.time += section.getCorrectQuestionsTime();

            practiceStat.partial.count += section.getPartialCorrectQuestionsCount();
            practiceStat.partial.time += section.getPartialCorrectQuestionsTime();


            practiceStat.incorrect.count += section.getIncorrectQuestionsCount();
            practiceStat.incorrect.time += section.getIncorrectQuestionsTime();

            practiceStat.skipped.count += section.getSkippedQuestionsCount();
            practiceStat.skipped.time += section.getSkippedQuestionsTime();

        }
        breakdownCard.setData(sections, practiceStat);

        adapter.addCard(breakdownCard);
        adapter.notifyDataSetChanged();
    }
}
