/*
 * Adapter for practice-quiz question pages that takes answer callbacks from each question's
 * WebView script and records the answer, timestamps, elapsed time and state on the question. It
 * also reports each answer to the hosting activity, used as a BookmarkActionListener. The script
 * callbacks grade or receive a result, set answerState, move to the UI thread and call onAnswered,
 * which records the answer and notifies the activity; setQuestionState is then applied. quizMode
 * picks the order of these steps. answeredCount is rebuilt in setQuestionIds and raised in
 * recordAnswer; allQuestionsAnswered compares it with the number of ids, and buildPracticeStats
 * adds up counts and times per state.
 */
package com.dornerio.tbapp.android.practise;

import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.support.AppUtils;
import app.bookmark.BookmarkActionListener;
import app.prefs.AppPrefs;
import app.test.QuestionSource;

import com.dornerio.tbapp.base_question.SolutionJsInterface;
import com.dornerio.tbapp.models.misc.PracticeStat;
import com.dornerio.tbapp.models.misc.QuestionResponse;
import com.dornerio.tbapp.models.misc.Questions;
import com.dornerio.tbapp.models.misc.TestQuizPracticeUtils;

import java.util.ArrayList;

/**
 * The hosting activity must implement BookmarkActionListener, because the full constructor casts
 * it to that type and a ClassCastException follows otherwise.
 */
public class PracticeQuizBridge extends PracticeQuestionPagerAdapter
        implements SolutionJsInterface.AnswerJsInterface {

    /**
     * Base time for saveElapsedTime; while it is 0, no elapsed time is added to any question.
     */
    private long startTime;
    private BookmarkActionListener controller;
    /**
     * Passed to controller.onPageChanged: starts at -1, is set to 1 after a correct or partial
     * answer and to 2 after a wrong one.
     */
    private int answerState = -1;
    private QuestionSource quizMode;
    private int mistakeCount = 0;
    /**
     * Count of questions whose state is CORRECT, PARTIAL or WRONG; SKIPPED questions are not
     * counted.
     */
    private int answeredCount;
    String sessionId;
    SolutionVoteListener listener;
    ExpertReplyListener options;

    /**
     * Convenience form fixed to PRACTICE mode with no ExpertReplyListener; the commentsEnabled
     * value set here is replaced per page in bindView.
     */
    public PracticeQuizBridge(AppCompatActivity activity, ArrayList<String> questionIds,
                              String subjectId, String chapterId, SolutionVoteListener listener, String sessionId) {
        this(activity, questionIds, subjectId, chapterId, QuestionSource.PRACTICE, listener, sessionId, null);
        this.commentsEnabled = true;
        this.listener = listener;
        this.sessionId = sessionId;
    }

    /**
     * Recounts answered questions from questionMap after the base class takes the new ids. For
     * example, states CORRECT, SKIPPED and WRONG give answeredCount 2.
     */
    @Override
    public void setQuestionIds(ArrayList<String> questionIds) {
        super.setQuestionIds(questionIds);
        answeredCount = 0;
        for (Questions.Question q : questionMap.values()) {
            switch (q.getQuestionState()) {
                case CORRECT:
                case PARTIAL:
                case WRONG:
                    answeredCount++;
                    break;
            }
        }
    }

    /**
     * Passes false and a null argument to the base constructor, and keeps the activity as the
     * controller that every answer callback notifies.
     */
    public PracticeQuizBridge(AppCompatActivity activity, ArrayList<String> questionIds,
                              String subjectId, String chapterId, QuestionSource src, SolutionVoteListener vlis, String sessionId
    , ExpertReplyListener options) {
        super(activity, questionIds, subjectId, chapterId,
                false, src, vlis, null, sessionId, options);
        this.controller = (BookmarkActionListener) activity;
        this.quizMode = src;

        this.sessionId = sessionId;

        this.listener = vlis;

        this.options = options;
    }

    /**
     * Walks positions 0 to getCount()-1 and adds each question's response time to the bucket for
     * its state; other states are ignored. For example, two CORRECT answers of 30 and 45 give
     * correct.count 2 and correct.time 75.
     */
    public PracticeStat buildPracticeStats() {
        PracticeStat ps = new PracticeStat();
        for (int i = 0; i < this.getCount(); i++) {
            switch (getQuestionState2(i)) {
                case CORRECT:
                    ps.correct.count++;
                    ps.correct.time += getQuestion(i).response.time;
                    break;
                case WRONG:
                    ps.incorrect.count++;
                    ps.incorrect.time += getQuestion(i).response.time;
                    break;
                case PARTIAL:
                    ps.partial.count++;
                    ps.partial.time += getQuestion(i).response.time;
                    break;
                case SKIPPED:
                    ps.skipped.count++;
                    ps.skipped.time += getQuestion(i).response.time;
                    break;
            }
        }
        return ps;
    }

    /**
     * Returns false when either the map or the id list is empty; otherwise it returns true only if
     * the question at that position has non-empty en text.
     */
    public boolean hasQuestionContent(int position) {
        if (this.questionMap.size() == 0 || questionIds.size() == 0) {
            return false;
        }
        Questions.Question question = this.questionMap.get(getQuestionId(position));
        if (question != null && question.en != null && !TextUtils.isEmpty(question.en.value)) {
            return true;
        } else return false;
    }

    /**
     * True only when the running count equals the number of ids.
     */
    public boolean allQuestionsAnswered() {
        return answeredCount == questionIds.size();
    }

    /**
     * A value of 0 turns off the timing in saveElapsedTime; the value is not reset after use, so
     * later calls measure from the same start.
     */
    public void setStartTime(long time) {
        this.startTime = time;
    }

    public void setRecOnTime(int position, long currentTime) {
        Questions.Question question = getQuestion(position);
        if (question == null) {
            return;
        }
        // The record-on stamp is only set when the question has en or hn content.
        if (question.en != null || question.hn != null) {
            question.setRecOn(AppUtils.toIsoDate(currentTime));
        }
    }

    public void saveElapsedTime(int position) {
        Questions.Question question = getQuestion(position);
        if (question == null) {
            return;
        }
        // If the question already has time, that time is kept as prevTime with prevState "skipped"
        // before the new elapsed seconds are added.
        if (startTime != 0) {
            long timeOld = question.response.time;
            if (timeOld > 0) {
                question.response.prevState = "skipped";
                question.response.prevTime = timeOld;
            }
            // For example, startTime 10,000 ms and now 25,500 ms give 15,500 ms, which becomes 15
            // after the integer division.
            long elapsed = System.currentTimeMillis() - startTime;
            question.addTime((int) elapsed / 1000);
        }
    }

    public void recordAnswer(int position, String marked, long milis, String[] multimarked) {
        Questions.Question question = getQuestion(position);
        if (question == null) {
            return;
        }
        // answeredCount grows only for a question that had no answer before this call.
        boolean wasAnswered = !TextUtils.isEmpty(question.getUserAnswer()) || question.getUserMultiMarkedOption() != null;
        question.setUserAnswer(question, marked, multimarked);
        question.setRecOn(AppUtils.toIsoDate(milis));
        switch (getQuestionState2(position)) {
            case CORRECT:
            case PARTIAL:
            case WRONG:
                if (!wasAnswered) {
                    answeredCount++;
                }
                break;
        }
    }

    /**
     * Comments are enabled only when the question has neither a single answer nor multi-marked
     * options. This is set before super.bindView so that the base binding sees the value for this
     * page.
     */
    @Override
    protected void bindView(View view, int position) {
        Questions.Question question = getQuestion(position);
        commentsEnabled = question != null
                && (question.getUserAnswer() == null || question.getUserAnswer().equals("")) && question.getUserMultiMarkedOption() == null;
        super.bindView(view, position);
  }

    @Override
    protected void loadQuestionWebView(Questions.Question question, WebView wv, int position) {
        boolean filterLanguage = this.languageFilterEnabled;
        // Language filtering is forced on when it is off and question.containsLanguage returns
        // false for the current flag.
        if (!filterLanguage && !question.containsLanguage(this.languageFilterEnabled)) {
            filterLanguage = true;
        }
        // The last boolean tells the HTML builder whether the adapter is in PRACTICE mode.
        htmlBuilder.loadQuestion(this, question, wv, position,
                filterLanguage,
                this.quizMode == QuestionSource.PRACTICE,
                this.authToken);
    }

    @Override
    @JavascriptInterface
    public void onAnswered(final int position, final String marked, final String[] multimarked) {
        // Bridge calls arrive off the main thread, so the call reposts itself to the UI thread and
        // returns. The body below therefore runs only on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onAnswered(position, marked, multimarked);
                }
            });
            return;
        }
        super.stopPageTimer(position);
        switch (quizMode) {
            // In PRACTICE, a locked answer forces answerState to 1 before the activity is told.
            // The answer is recorded before the timestamps and elapsed time are saved, and the
            // response is handed over last, so the activity sees the updated time.
            case PRACTICE:
                if (controller.isAnswerLocked()) {
                    answerState = 1;
                }
                controller.onPageChanged(answerState);
                recordAnswer(position, marked, System.currentTimeMillis(), multimarked);
                controller.onOptionSelected(1);
                setRecOnTime(position, System.currentTimeMillis());
                saveElapsedTime(position);
                controller.onQuestionLoaded(getQuestion(position).response);
                break;
            // The review modes notify the activity before the answer is recorded and save no
            // elapsed time.
            case PRACTICE_REVISION:
            case SAVED_QUESTION:
            case REPORTED_QUESTION:
                controller.onPageChanged(answerState);
                controller.onOptionSelected(1);
                controller.onQuestionLoaded(getQuestion(position).response);
                recordAnswer(position, marked, System.currentTimeMillis(), multimarked);
                break;
        }
    }

    /**
     * Both bookmark branches set answerState to 1. The nested onAnswered call already runs on the
     * UI thread, so it does not post again.
     */
    @Override
    @JavascriptInterface
    public void onAnsweredCorrect(final int position, final String marked) {
        mistakeCount = 0;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (quizMode) {
                    case PRACTICE:
                        if (controller.isBookmarked()) {
                            answerState = 1;
                        } else {
                            answerState = 1;
                        }
                        onAnswered(position, marked, null);
                        setQuestionState(position, Questions.QuestionState.CORRECT);
                        break;
                    // PRACTICE_REVISION falls through, so it marks the question CORRECT before
                    // onAnswered. PRACTICE sets the state after onAnswered.
                    case PRACTICE_REVISION:
                        setQuestionState(position, Questions.QuestionState.CORRECT);
                    case SAVED_QUESTION:
                    case REPORTED_QUESTION:
                        answerState = 1;
                        onAnswered(position, marked, null);
                        break;
                }
            }
        });
    }

    @Override
    @JavascriptInterface
    public void onAnsweredPartiallyCorrect(final int position, final String marked,
                                           final String[] multiMarked) {
        // Partial answers use the same ordering as correct ones, but with the PARTIAL state and
        // the multi-marked options passed on.
        mistakeCount = 0;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (quizMode) {
                    case PRACTICE:
                        answerState = 1;
                        onAnswered(position, marked, multiMarked);
                        setQuestionState(position, Questions.QuestionState.PARTIAL);
                        break;
                    case PRACTICE_REVISION:
                        setQuestionState(position, Questions.QuestionState.PARTIAL);
                    case SAVED_QUESTION:
                    case REPORTED_QUESTION:
                        answerState = 1;
                        onAnswered(position, marked, multiMarked);
                        break;
                }
            }
        });
    }

    /**
     * Unlike the other result callbacks, mistakeCount is not reset here.
     */
    @Override
    @JavascriptInterface
    public void onAnsweredWrong(final int position, final String marked) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (quizMode) {
                    case PRACTICE:
                        answerState = 2;
                        onAnswered(position, marked, null);
                        // In PRACTICE the vibration follows onAnswered; in the other modes it
                        // comes before it.
                        if (AppPrefs.isVibrationEnabled())
                        AppUtils.vibrate(activity);

                        setQuestionState(position, Questions.QuestionState.WRONG);
                        break;
                    case PRACTICE_REVISION:
                    case SAVED_QUESTION:
                    case REPORTED_QUESTION:
                        answerState = 2;
                        if (AppPrefs.isVibrationEnabled())
                        AppUtils.vibrate(activity);
                        onAnswered(position, marked, null);
                        setQuestionState(position, Questions.QuestionState.WRONG);
                        break;
                }
            }
        });
    }

    /**
     * Forwarded on the calling thread, with no move to the UI thread.
     */
    @Override
    @JavascriptInterface
    public void onImageClicked(int position) {
        this.controller.onImageClicked(position);
    }

    @JavascriptInterface
    @Override
    public void setUserMarkedOptions(int position, String optionPositions) {
        // One-element arrays carry the results into the Runnable below, which can only capture
        // effectively final locals.
        final Questions.QuestionState[] resultState = new Questions.QuestionState[1];
        final int[] correctState = new int[1];
        String[][] selectedArr = new String[1][];
        selectedArr[0] = TestQuizPracticeUtils.Companion.getStringArray(optionPositions);
        Questions.Question question = getQuestion(position);
        // An empty option string reuses the previously stored multi-marked options, so
        // re-submitting with nothing selected grades the earlier choice again.
        if (optionPositions.isEmpty() && question.response != null && question.response.mmo != null && question.response.mmo.length > 0) {
            selectedArr[0] = question.response.mmo;
        }
        // Grading and vibration run on the calling thread; only the state change and the
        // onAnswered call are posted to the UI thread.
        correctState[0] = TestQuizPracticeUtils.Companion.getMultiCorrectState(selectedArr[0], getQuestion(position).en.mco);
        answerState = 1;
        if (correctState[0] == TestQuizPracticeUtils.Companion.getMAMCQ_STATE_ALLCORRECT()) {
            resultState[0] = Questions.QuestionState.CORRECT;
            answerState = 1;
            mistakeCount = 0;
        } else if (correctState[0] == TestQuizPracticeUtils.Companion.getMAMCQ_STATE_PARTIALCORRECT()) {
            resultState[0] = Questions.QuestionState.PARTIAL;
            answerState = 1;
            mistakeCount = 0;
        } else if (correctState[0] == TestQuizPracticeUtils.Companion.getMAMCQ_STATE_INCORRECT()) {
            resultState[0] = Questions.QuestionState.WRONG;
            answerState = 2;
            if (AppPrefs.isVibrationEnabled())
            AppUtils.vibrate(activity);
        } else {
            resultState[0] = Questions.QuestionState.SKIPPED;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (quizMode) {
                    case PRACTICE:
                        if (correctState[0] == TestQuizPracticeUtils.Companion.getMAMCQ_STATE_ALLCORRECT()) {
                            if (controller.isBookmarked()) {
                                answerState = 1;
                            }
                        }
                        onAnswered(position, null, selectedArr[0]);
                        setQuestionState(position, resultState[0]);
                        break;
                    // PRACTICE_REVISION sets the state, falls through to onAnswered and then sets
                    // the same state again.
                    case PRACTICE_REVISION:
                        setQuestionState(position, resultState[0]);
                    case SAVED_QUESTION:
                    case REPORTED_QUESTION:
                        onAnswered(position, null, selectedArr[0]);
                        setQuestionState(position, resultState[0]);
                        break;
                }
            }
        });
    }

    /**
     * In PRACTICE mode this bridge call is handled as a submit by the activity; other modes keep
     * the base class behaviour.
     */
    @Override
    @JavascriptInterface
    public void stopParentScroll() {
        if (quizMode == QuestionSource.PRACTICE) {
            controller.onSubmitClicked();
        } else {
            super.stopParentScroll();
        }
    }
}
