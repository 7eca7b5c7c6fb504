/*
 * Shows the daily quiz list and starts or promotes a test when one is picked. onCreateView binds
 * the views, points both retry buttons at this fragment and builds a QuizPresenter. The presenter
 * field is filled only through setPresenter, which loads the quiz at once. The presenter then
 * drives the screen through the QuizView callbacks: some switch between the progress bar and the
 * error, no-network and no-quiz containers, and showQuizItems installs a fresh adapter. Item taps
 * go back to the presenter's onTestSelected, and the presenter is stopped on every onStop.
 */
package com.dornerio.tbapp.android.current_affairs.ca_quiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.events.PassEventInfo;
import app.dailyquiz.QuizAdapter;
import app.dailyquiz.QuizPresenter;
import app.dailyquiz.QuizView;
import app.dailyquiz.TestSelectionListener;
import app.quiz.support.AppUtils;
import app.testattempt.TestAttemptLauncher;
import app.testattempt.TestAttemptStartParams;

import com.dornerio.tbapp.R;
import com.dornerio.tbapp.analytics.AnalyticsRouter;
import com.dornerio.tbapp.android.current_affairs.CurrentAffairsStartBundleWrapper;
import com.dornerio.tbapp.android.ui.activities.testpromotion.TestPromotionActivity;
import com.dornerio.tbapp.base.BaseFragment;
import com.dornerio.tbapp.models.dailyQuiz.DailyQuizQuizItem;
import com.dornerio.tbapp.models.misc.Test;
import com.dornerio.tbapp.models.testpromotion.TestPromoStartParams;

import currentaffairs.AccessInfoUseCase;

import java.util.ArrayList;
import java.util.Date;

public class QuizFragment extends BaseFragment implements QuizView, View.OnClickListener {
    /**
     * Argument key read in onCreate; the parcelable stored under it must be a
     * CurrentAffairsStartBundleWrapper.
     */
    public static String startBundleKey = "start_bundle";

    RecyclerView recyclerView;

    View errorContainer;
    View noNetworkContainer;
    View noQuizContainer;
    View progressBar;

    TestSelectionListener presenter;
    QuizAdapter adapter;

    CurrentAffairsStartBundleWrapper startBundle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readStartBundle();
    }

    private void readStartBundle() {
        // Without arguments, startBundle stays null.
        if (getArguments() != null) {
            startBundle = getArguments().getParcelable(startBundleKey);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_quiz, container, false);
        recyclerView = root.findViewById(R.id.recycler_view);
        errorContainer = root.findViewById(R.id.empty_state_error_container);
        noNetworkContainer = root.findViewById(R.id.empty_state_no_network_container);
        noQuizContainer = root.findViewById(R.id.empty_state_no_quiz_container);
        progressBar = root.findViewById(R.id.progress_bar);
        // Both retry views share this fragment as their listener. onClick tells them apart only by
        // the retry id, so either one calls presenter.retry().
        errorContainer.findViewById(R.id.retry).setOnClickListener(this);
        noNetworkContainer.findViewById(R.id.retry).setOnClickListener(this);
        // Not stored here; the presenter field is assigned only through setPresenter.
        new QuizPresenter(this, new AccessInfoUseCase(getContext()));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the presenter on each stop, so setPresenter must have run before the first onStop.
        presenter.stop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getActivity() != null) {
            AnalyticsRouter.trackScreen(new PassEventInfo("GK & Current Affairs"), getActivity());
        }
    }


    @Override
    public void setPresenter(TestSelectionListener presenter) {
        this.presenter = presenter;
        // Loading starts the moment the presenter is attached.
        this.presenter.loadQuiz();
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        // The recycler view is not touched here, so any list already shown keeps its visibility
        // while loading.
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        errorContainer.setVisibility(View.GONE);
        noNetworkContainer.setVisibility(View.GONE);
        noQuizContainer.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        // isAdded keeps the message from being shown while the fragment is not attached to an
        // activity.
        if(isAdded()){
            AppUtils.showError(getContext(), message);
        }

    }

    @Override
    public void hideError() {

        // Shows the error container, with its retry button, and hides the spinner and the
        // no-network and no-quiz views.
        progressBar.setVisibility(View.GONE);
        errorContainer.setVisibility(View.VISIBLE);
        noNetworkContainer.setVisibility(View.GONE);
        noQuizContainer.setVisibility(View.GONE);

    }

    @Override
    public void showProgress() {

        // Shows the no-network container, with its retry button, and hides the spinner and the
        // error and no-quiz views.
        progressBar.setVisibility(View.GONE);
        errorContainer.setVisibility(View.GONE);
        noNetworkContainer.setVisibility(View.VISIBLE);
        noQuizContainer.setVisibility(View.GONE);

    }

    @Override
    public void showTest(String testId, Test perfectTestAttempt) {
        // The attempt is started for the Test object's own id, with "Home" among the fixed start
        // values. The arguments are positional, so their order must follow TestAttemptStartParams.
        TestAttemptStartParams startParams = new TestAttemptStartParams(perfectTestAttempt.id, Boolean.FALSE, Boolean.TRUE, false, false, "", "", "", "",
                "", "", false, false, "", "", "", "",
                "", false, "", "", "", "",
                "", false, false, false, false,
                false, "", "", "", "",
                "", false, "", "Home", "", false, null, null, false, false,
                false, false, false, "", "", false);

        TestAttemptLauncher.Helper.startTestAttempt(getContext(), startParams);
    }

    @Override
    public void showTestDetails(String testId) {
        // The date passed is simply the current time when this runs.
        Date examNextDate = new Date();
        TestPromoStartParams startParams = new TestPromoStartParams(testId, -1, true, examNextDate, "QUIZ", "557af9de0ea5ce31f052918b", " ", false, false,
                false, false, "", false, "", null, null, false);
        // requireContext throws IllegalStateException if the fragment is detached when this runs.
        TestPromotionActivity.launcher.start(requireContext(), startParams);
    }

    @Override
    public void showQuizItems(ArrayList<DailyQuizQuizItem> quizItems) {
        // Each call builds a new adapter and layout manager, which replace any list shown before.
        // A tapped item's Test goes through startTest to the presenter.
        adapter = new QuizAdapter(getContext(), quizItems, test -> startTest(test));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.retry) {
            presenter.retry();
        }
    }

    private void startTest(Test test) {
        presenter.onTestSelected(test);
    }
}
