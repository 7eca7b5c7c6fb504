/*
 * Shows one chapter's bookmarked questions, one per ViewPager page, for revision. Loading is a
 * chain of events: onCreate requests the bookmarks, the bookmark response builds Question objects
 * and asks for their vote status, and the vote response attaches votes, passes ids and questions
 * to the pager adapter and the drawer, then requests bookmarks again with the ids gathered so far.
 * Events arrive on the greenrobot EventBus only between onStart and onStop. The menu switches
 * between English and Hindi, opens the drawer and, for GATE exams, shows a calculator. Each page
 * change counts a practised question and warns when the page lacks the current language.
 */
package com.dornerio.tbapp.android.practise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.api2.PracticeApi;
import app.bookmark.BookmarkActionListener;
import app.feedback3.RatingDialog;
import de.greenrobot.event.EventBus;
import eventbus.LogEvent;
import app.analytics.events.PassEventInfo;
import app.exam.ExamConfig;
import app.prefs.AppPrefs;
import app.test.QuestionSource;
import app.savednotes.NorraRioSharedViewModel;
import app.quiz.support.AppUtils;
import app.quiz.support.SoundPoolThread;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dornerio.tbapp.analytics.AnalyticsRouter;
import com.dornerio.tbapp.base.RxEventBus;
import com.dornerio.tbapp.base.ui.activities.BaseActivity;
import com.dornerio.tbapp.base.utils.ToastUtils;
import com.dornerio.tbapp.base.utils.UiUtils;
import com.dornerio.tbapp.base_question.CalculatorController;
import com.dornerio.tbapp.models.events.EventAskAFriend;
import com.dornerio.tbapp.models.events.EventGsonBookmarkQuestions;
import com.dornerio.tbapp.models.events.EventGsonLikeDislikePostResponse;
import com.dornerio.tbapp.models.events.EventQuestionBookmarked;
import com.dornerio.tbapp.models.events.EventQuestionReported;
import com.dornerio.tbapp.models.events.reported_questions.EventGsonGetQidsLikeDislikeResponse;
import com.dornerio.tbapp.models.misc.LoadingInterface;
import com.dornerio.tbapp.models.misc.QuestionResponse;
import com.dornerio.tbapp.models.misc.Questions;
import com.dornerio.tbapp.models.misc.VaultQuestion;
import com.dornerio.tbapp.network.RequestResult;
import com.dornerio.tbapp.resource_module.R;
import com.dornerio.tbapp.test.testContent.ZoomTestContentDialogFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as click listener for the retry button and as bookmark and pager-adapter listener;
 * several of these listener methods do nothing here or return a fixed value.
 */
public class RevisionActivity extends BaseActivity implements View.OnClickListener, BookmarkActionListener, PracticeQuestionPagerAdapter.SolutionVoteListener, PracticeQuestionPagerAdapter.ExpertReplyListener {
    /**
     * Created in onCreate with an empty id list; it is filled only when the vote-status response
     * arrives.
     */
    private PracticeQuizBridge adapter;
    private ProgressBar progressBar;
    private PracticeApi questionApi;
    private View emptyStateContainer;
    private ViewPager viewPager;
    private DrawerLayout drawerLayout;
    private PracticeQuestionsNavigationDrawerFragment navigationDrawerFragment;
    boolean calculatorOpen = false;
    /**
     * Set in onCreate from the target exam's name and used to show the calculator menu item.
     */
    boolean isGate = false;
    private CalculatorController calculatorView;
    private MenuItem languageMenuItem;
    private MenuItem calculatorMenuItem;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private SoundPoolThread soundPlayer;
    /**
     * Seconds since the epoch, set in onResume and compared with the time in onPause.
     */
    private long startTime;
    /**
     * Starts true, so the first onResume takes the hour-of-day branch; onPause then decides it for
     * the next resume.
     */
    private boolean shouldLogHour = true;
    /**
     * A separate API object built fresh in onBackPressed, not the one used to load this screen.
     */
    private PracticeApi backRequest;
    private String chapterId;
    private String chapterName;
    private ConstraintLayout previousLayout, nextLayout;

    private void showQuestionRemoved(RequestResult requestResult) {
        ToastUtils.showToast(getBaseContext(), "Question Removed");
    }

    private void onToolbarNavigationClick(View view) {
        onBackPressed();
    }

    /**
     * Smooth-scrolls one page forward; with 5 pages and current index 4 the check fails and
     * nothing happens.
     */
    private void showNextPage() {
        int current = viewPager.getCurrentItem();
        if (current < adapter.getCount() - 1) {
            viewPager.setCurrentItem(current + 1, true);
        }
    }

    /**
     * Stays on page 0 when already there and moves without the smooth-scroll flag.
     */
    private void showPreviousPage() {
        int current = viewPager.getCurrentItem();
        if (current > 0) {
            viewPager.setCurrentItem(current - 1);
        }
    }

    /**
     * Only the stored value "hindi" gives "Hindi"; any other value gives "English".
     */
    private void loadLanguageSetting() {

        if (AppPrefs.getLanguage().equals("hindi")) {
            language = "Hindi";
        } else {
            language = "English";
        }
    }

    /**
     * Holds "English" or "Hindi" and is passed to the adapter and to the voting and bookmark
     * calls.
     */
    String language;

    private void updateLanguageIcon(boolean isEnglish) {
        if (languageMenuItem == null) {
            return;
        }

        languageMenuItem.setIcon(R.drawable.ic_universal_lang);
    }

    private void setupToolbar() {
        final Toolbar toolbar = findViewById(com.dornerio.tbapp.R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);

        // Falls back to the revision title when chapterName is null or empty; a click on the
        // toolbar is handled like the back button.
        String chapterTopic = !TextUtils.isEmpty(chapterName) ? chapterName : getString(R.string.revision_title);
        UiUtils.setupToolbarWithSubtitle(toolbar, chapterTopic, "").setOnClickListener(this::onToolbarNavigationClick);
    }

    /**
     * The extras "chapId" and "chapName" are the keys onCreate reads back.
     */
    public static void start2(Context activity, String chapId, String chapName) {
        final Intent intent = new Intent(activity, RevisionActivity.class);
        intent.putExtra("chapId", chapId);
        intent.putExtra("chapName", chapName);
        activity.startActivity(intent);
    }

    private NorraRioSharedViewModel viewModel;

    private void initViewModel() {
        // Scoped to this activity, so the same view model survives configuration changes while the
        // activity lives.
        viewModel = new ViewModelProvider(this).get(NorraRioSharedViewModel.class);
    }

    private void updateCalculatorMenuVisibility() {
        if (calculatorMenuItem == null) {
            return;
        }
        if (isGate) {
            calculatorMenuItem.setVisible(true);
        } else {
            calculatorMenuItem.setVisible(false);
        }
    }

    private void updateLanguageMenuAlpha(boolean show) {
        if (languageMenuItem == null) {
            return;
        }
        // Nothing to do when the icon already has the requested alpha
        if (DrawableCompat.getAlpha(languageMenuItem.getIcon()) == 255 ^ !show) {
            return;
        }

        // With show false and the icon at 255 the check above is false, so the alpha drops to 100;
        // that value is what onOptionsItemSelected reads to ignore a tap on the toggle.
        languageMenuItem.getIcon().setAlpha(show ? 255 : 100);
    }

    private void updateLanguageForQuestion(Questions.Question question) {
        if (question != null) {
            // The toggle stays fully opaque only when the question has the other language, so
            // switching would show something.
            updateLanguageMenuAlpha(question.containsLanguage(!isEnglish));
        }
    }

    private void observeViewModel() {
        // Both observers are tied to this activity's lifecycle and only show a toast; the question
        // id and request result are not read.
        viewModel.getFeedbackQid().observe(this, questionId -> {
            showQuestionSaved(questionId);
        });
        viewModel.getRemoveState().observe(this, requestResult -> {
            showQuestionRemoved(requestResult);
        });
    }

    private void showQuestionSaved(String questionId) {
        ToastUtils.showToast(getBaseContext(), "Question Saved");
    }

    /**
     * Code 1 plays the correct-answer sound and code 2 the wrong-answer sound; other codes are
     * ignored, and nothing plays until onResume has created the player with sound enabled.
     */
    @Override
    public void onPageChanged(int SoundFile) {
        if (soundPlayer != null) {
            if (SoundFile == 1) {
                soundPlayer.playSound(com.dornerio.tbapp.ui.R.raw.correct_answer);
            } else if (SoundFile == 2) {
                soundPlayer.playSound(com.dornerio.tbapp.ui.R.raw.wrong_answer);
            }
        }
    }

    @Override
    public void onSolutionVote(String qid, String userLike) {
        // The server's answer comes back as EventGsonLikeDislikePostResponse, handled further
        // down.
        questionApi.voteQuestion(RevisionActivity.this, qid, userLike, language);
    }

    @Override
    public void onBackPressed() {
        // Starts a bookmark-chapter fetch for the target before finishing, so whichever screen
        // listens for that event can refresh its counts.
        backRequest = new PracticeApi(AppPrefs.getToken());
        backRequest.fetchBookmarkChapters(RevisionActivity.this, AppPrefs.getTargetId(), LoadingInterface.DUMMY);
        // The slide transition is set before the superclass call that finishes the activity.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.dornerio.tbapp.R.id.retry) {
            // Retry repeats the first request with null ids, hides the empty state and shows the
            // progress bar again until a response arrives.
            questionApi.fetchBookmarkQuestions(RevisionActivity.this, chapterId, 0, 100, null, LoadingInterface.DUMMY);
            emptyStateContainer.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dornerio.tbapp.R.layout.activity_review);

        // Language must load before isEnglish is derived and before the adapter receives it.
        loadLanguageSetting();
        initViewModel();
        observeViewModel();

        chapterId = getIntent().getStringExtra("chapId");
        chapterName = getIntent().getStringExtra("chapName");
        questionApi = new PracticeApi(AppPrefs.getToken(), false);
        // isEnglish follows the language already chosen by loadLanguageSetting.
        isEnglish = language.equals("English");
        drawerLayout = (DrawerLayout) findViewById(com.dornerio.tbapp.R.id.practice_navigation_drawer_container);
        // Locked closed so the user cannot swipe it open; the drawer menu item still opens it from
        // code.
        drawerLayout.closeDrawer(Gravity.END);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        View calcIncludeView = findViewById(com.dornerio.tbapp.R.id.calculator_include);
        calculatorView = new CalculatorController(calcIncludeView, getBaseContext());
        emptyStateContainer = findViewById(com.dornerio.tbapp.R.id.empty_state_questions_container);
        emptyStateContainer.findViewById(com.dornerio.tbapp.R.id.retry).setOnClickListener(this);
        emptyStateContainer.setVisibility(View.GONE);

        progressBar = (ProgressBar) findViewById(com.dornerio.tbapp.R.id.progress_review);
        // The progress bar stays visible until the vote response arrives or the empty state
        // replaces it.
        progressBar.setVisibility(View.VISIBLE);

        adapter = new PracticeQuizBridge(RevisionActivity.this, new ArrayList<String>(), chapterId, chapterName, QuestionSource.PRACTICE_REVISION, this, language, this);
        // The current language string is handed over through setAuthToken, as it is again after
        // each language switch.
        adapter.setAuthToken(language);

        viewPager = (ViewPager) findViewById(com.dornerio.tbapp.R.id.view_pager);
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Notify the practice screen after every 30 practiced questions
                AppPrefs.saveQuestionPracticedCount(AppPrefs.getQuestionPracticedCount() + 1);
                // Once a stored count of 29 becomes 30, 30 % 30 is 0 and the milestone fires; 31
                // to 59 do not.
                if (AppPrefs.getQuestionPracticedCount() % 30 == 0)
                    onPracticeCountMilestone();
                if (adapter != null) {
                    Questions.Question question = adapter.getQuestion(i);
                    // Warns when the selected page lacks the current language; the local language
                    // here names that language and shadows the field.
                    if (question != null && !question.containsLanguage(isEnglish)) {
                        String language = isEnglish ? getString(R.string.value_language_english_general_settings) : getString(R.string.value_language_hindi_general_settings);
                        AppUtils.showShortToast(RevisionActivity.this, getString(R.string.question_not_available_in) + language);
                    }
                }
                // Updates the toggle's opacity for the current page after the warning.
                updateLanguageForQuestion(adapter.getQuestion(viewPager.getCurrentItem()));
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        };
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        navigationDrawerFragment = (PracticeQuestionsNavigationDrawerFragment) getSupportFragmentManager().findFragmentById(com.dornerio.tbapp.R.id.practice_navigation_drawer_fragment);

        // The drawer is used here only as a question list, with its extra options hidden.
        navigationDrawerFragment.hideDrawerOptions();
        setupToolbar();

        Map<String, String> examNames = ExamConfig.CourseCatalog.examNames;
        // The calculator is offered only when the target exam's name contains "GATE"; a missing or
        // empty name counts as not GATE.
        if (!TextUtils.isEmpty(examNames.get(AppPrefs.getTargetId())) && examNames.get(AppPrefs.getTargetId()).contains("GATE")) {
            isGate = true;
        } else {
            isGate = false;
        }

        previousLayout = findViewById(com.dornerio.tbapp.R.id.previous_cl);
        nextLayout = findViewById(com.dornerio.tbapp.R.id.next_cl);
        previousLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPreviousPage();
            }
        });
        nextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNextPage();
            }
        });

        // First link of the loading chain; passing null ids asks without any ids gathered yet.
        questionApi.fetchBookmarkQuestions(RevisionActivity.this, chapterId, 0, 100, null, LoadingInterface.DUMMY);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.dornerio.tbapp.ui.R.menu.practise, menu);
        languageMenuItem = menu.findItem(com.dornerio.tbapp.ui.R.id.language_menu_practise);
        languageMenuItem.setVisible(true);
        if (adapter != null) {
            if (viewPager != null) {
                updateLanguageForQuestion(adapter.getQuestion(viewPager.getCurrentItem()));
            }
        }
        calculatorMenuItem = menu.findItem(com.dornerio.tbapp.ui.R.id.action_calculator);
        updateLanguageIcon(isEnglish);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Clears the pages the adapter keeps and drops the RxEventBus subscription before the
        // activity goes away.
        adapter.clearPages();
        RxEventBus.INSTANCE.unsubscribe(this);
        super.onDestroy();
    }

    /**
     * Plain onEvent is delivered on the posting thread; the message only goes to the Crashlytics
     * log.
     */
    public void onEvent(LogEvent event) {
        FirebaseCrashlytics.getInstance().log(event.message);
    }

    /**
     * These three collections grow across bookmark responses and are handed whole to the adapter
     * and drawer on each vote response.
     */
    ArrayList<String> bookmarkedIds = new ArrayList<>();
    HashMap<String, Questions.Question> questionsById = new HashMap<>();
    ArrayList<Questions.Question> questions = new ArrayList<>();

    /**
     * Page numbers run on across responses: a first response of 3 questions gets 1 to 3, and the
     * next starts at 4.
     */
    int pageCounter = 1;
    /**
     * Replaced by each vote-status response.
     */
    HashMap<String, Integer> votesById;

    /**
     * Runs on the main thread; a non-empty response extends the lists and asks for vote status,
     * while an empty one shows the empty state only if no page is shown yet.
     */
    public void onEventMainThread(final EventGsonBookmarkQuestions response) {
        if (response.success) {
            final VaultQuestion[] questionsArray = response.data.vaultQuestions;
            if (questionsArray != null && questionsArray.length != 0) {

                // Sorts the questions from earlier responses by page number before the new ones,
                // which get higher numbers, are added at the end.
                Collections.sort(questions, new Comparator<Questions.Question>() {
                    @Override
                    public int compare(Questions.Question question, Questions.Question other) {
                        return question.pageNumber - other.pageNumber;
                    }
                });

                for (VaultQuestion questionJson : questionsArray) {
                    final Questions.Question question = new Questions.Question(questionJson.qid);
                    question.isBookmarked = true;
                    // Each entry is validated and stripped before its fields are copied into the
                    // question.
                    questionJson.validateAndStripAll();
                    bookmarkedIds.add(questionJson.qid);
                    question.en = questionJson.en;
                    question.hn = questionJson.hn;
                    question._id = questionJson.qid;
                    question.type = questionJson.type;
                    question.lang = questionJson.lang;
                    question.pageNumber = pageCounter;
                    pageCounter++;
                    questionsById.put(question._id, question);
                    questions.add(question);
                }

                // Asks for votes on every id gathered so far, not only this response's ids.
                questionApi.fetchVoteStatus(RevisionActivity.this, bookmarkedIds);

            } else if (adapter.getCount() == 0) {
                progressBar.setVisibility(View.GONE);
                emptyStateContainer.setVisibility(View.VISIBLE);
            }
        } else {
            // The empty state appears on a failed or empty response while nothing is shown yet.
            if (adapter.getCount() == 0) {
                progressBar.setVisibility(View.GONE);
                emptyStateContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onImageClicked(int index) {
        Questions.Question question = adapter.getQuestion(viewPager.getCurrentItem());
        if (question == null) {
            return;
        }

        String content = "";
        if (index >= 0) {
            String temp = question.getOptionsColumn("English");
            // For index 2 this takes row 2 of the parsed options column and its second element.
            content = Questions.stringToArray(temp)[index][1];
        } else {
            content = question.getComprehension("English") != null && !question
                    .getComprehension("English").isEmpty() ? question
                    .getComprehension("English") : "";
            content += question.getHTMLValue("English");
        }

        final String finalContent = content;

        // The dialog is shown from the UI thread through the fragment manager.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ZoomTestContentDialogFragment
                        .Companion
                        .newInstance(finalContent, false)
                        .show(getSupportFragmentManager(), "ZoomTestContentDialogFragment");
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == com.dornerio.tbapp.ui.R.id.language_menu_practise) {
            if (adapter == null) {
                return false;
            }
            // An icon at alpha 100 marks a question without the other language, so the tap is
            // ignored.
            if (DrawableCompat.getAlpha(item.getIcon()) == 100) {
                return false;
            }
            // isEnglish and the language string flip together so the two stay consistent.
            isEnglish = !isEnglish;
            if (language.equals("English")) {
                language = "Hindi";
                AppUtils.showShortToast(this, getString(R.string.language_changed_to_hindi));
            } else {
                AppUtils.showShortToast(this, getString(R.string.language_changed_to_english));
                language = "English";
            }
            if (AppPrefs.shouldShowLanguageDialog()) {
                AppUtils.showLanguageChangeDialog(this, getString(R.string.yes), getString(R.string.no), isEnglish);
            }
            Questions.Question question = adapter.getQuestion(viewPager.getCurrentItem());
            updateLanguageIcon(isEnglish);
            if (question != null) {
                // After the switch the toggle stays fully opaque only if the question has both
                // languages.
                updateLanguageMenuAlpha(question.containsLanguage(isEnglish) && question.containsLanguage(!isEnglish));
            }
            // The adapter gets the new language, redraws the pager's pages, and the drawer updates
            // its question list for it.
            adapter.setAuthToken(language);
            adapter.refreshViews(viewPager);
            navigationDrawerFragment.setShowAllQuestions(isEnglish);
        } else if (id == com.dornerio.tbapp.ui.R.id.drawer_menu_practise) {
            drawerLayout.openDrawer(Gravity.END);
        } else if (id == com.dornerio.tbapp.ui.R.id.action_calculator) {
            // Nothing happens for non-GATE exams; otherwise the calculator is initialised when
            // calculatorOpen is false and restored when it is true.
            if (isGate) {
                if (!calculatorOpen) {
                    calculatorView.setInitiallyVisible(true);
                    calculatorView.initialize();
                } else {
                    calculatorView.restore();
                }
            }

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Session length in seconds; starting at 1000 and pausing at 1020 gives 20, which exceeds
        // 15 and sets shouldLogHour for the next resume.
        long now = System.currentTimeMillis() / 1000;
        if (now - startTime > 15) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("duration", now - startTime);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            shouldLogHour = true;
        } else {
            shouldLogHour = false;
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is cleared and re-inflated on every prepare. This replaces the item references
        // captured in onCreateOptionsMenu, so languageMenuItem and calculatorMenuItem are fetched
        // again just below.
        menu.clear();
        getMenuInflater().inflate(com.dornerio.tbapp.ui.R.menu.practise, menu);
        languageMenuItem = menu.findItem(com.dornerio.tbapp.ui.R.id.language_menu_practise);
        updateLanguageIcon(isEnglish);
        if (adapter != null && viewPager != null) {
            updateLanguageForQuestion(adapter.getQuestion(viewPager.getCurrentItem()));
        }
        calculatorMenuItem = menu.findItem(com.dornerio.tbapp.ui.R.id.action_calculator);
        // The re-inflated calculator item is shown only for GATE exams.
        calculatorMenuItem.setVisible(isGate);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (shouldLogHour) {
            // Reads the hour of day on resumes after a session longer than 15 seconds.
            int hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

            JSONObject properties = new JSONObject();
            try {
                properties.put("hour of the day", hourOfDay);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Returns here when sound is disabled, so on such a resume neither the sound pool nor
        // startTime is set.
        if (!AppPrefs.isSoundEnabled()) {
            return;
        }
        // The pool is created for up to 3 streams. It is built once and reused on later resumes.
        if (soundPlayer == null) {
            soundPlayer = new SoundPoolThread(this, 3);
            soundPlayer.start();
            soundPlayer.loadSound(com.dornerio.tbapp.ui.R.raw.correct_answer);
            soundPlayer.loadSound(com.dornerio.tbapp.ui.R.raw.wrong_answer);
        }
        startTime = System.currentTimeMillis() / 1000;
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsRouter.trackScreen(new PassEventInfo("Questions", "", false), this);
        // Events are delivered only while the activity is started; onStop unregisters before
        // calling the superclass.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public void onEventMainThread(EventAskAFriend response) {
        // The event's position picks the page the adapter shares.
        adapter.shareQuestion(response.position, viewPager);
    }

    public void onEventMainThread(EventQuestionReported response) {
        // Reporting a question goes through postComment with an empty comment and subject.
        adapter.postComment(response.position, viewPager, "", "");
    }

    /**
     * Replaced in onCreate from the loaded language and flipped on each language switch.
     */
    private boolean isEnglish = true;

    public void onEventMainThread(EventQuestionBookmarked response) {
        // A bookmarked question is saved through the view model with the current language and
        // chapter; an unbookmarked one has its details reloaded instead.
        if (response.bookmarked) {
            viewModel.saveQuestion(response.question._id, true, language, "Practice", response.question.getQuestionTitle(), chapterId);
        } else {
            viewModel.loadQuestionDetails(response.question._id);
        }
        updateCalculatorMenuVisibility();
    }

    /**
     * Second link of the loading chain: it applies votes, shows the pages and then asks for more
     * bookmarks.
     */
    public void onEventMainThread(EventGsonGetQidsLikeDislikeResponse response) {
        votesById = response.data;
        if (votesById.size() > 0) {
            // Checks each voted id against every stored question, so each match gets its vote.
            for (String id : votesById.keySet()) {
                for (Questions.Question question : questionsById.values()) {
                    if (id.equals(question._id)) {
                        question.setVotes(votesById.get(id));
                    }
                }
            }
        }
        progressBar.setVisibility(View.GONE);
        adapter.setQuestionIds(bookmarkedIds);
        adapter.mergeQuestions(questions);
        adapter.notifyDataSetChanged();
        navigationDrawerFragment.setQuestionIds(bookmarkedIds);
        navigationDrawerFragment.updateQuestions(questionsById);
        navigationDrawerFragment.refreshQuestions();
        // Called by hand so the first page gets the language check; this also adds one to the
        // practised-question count.
        pageChangeListener.onPageSelected(0);
        // Requests again with the gathered ids, and the reply re-enters the bookmark handler
        // above.
        questionApi.fetchBookmarkQuestions(RevisionActivity.this, chapterId, 0, 100, bookmarkedIds, LoadingInterface.DUMMY);
    }

    public void onEventMainThread(EventGsonLikeDislikePostResponse response) {
        // A non-numeric state throws NumberFormatException here; 1 marks a like, -1 a dislike, and
        // any other value sets the buttons inactive.
        final int state = Integer.parseInt(response.state);
        int currentPageIndex = viewPager.getCurrentItem();
        // Only the view of the current page is updated; the other cached pages are skipped.
        for (final Integer index : adapter.getViews().keySet()) {
            View v = adapter.getViews().get(index);
            if (index == currentPageIndex) {
                final WebView webView = v.findViewById(com.dornerio.tbapp.test.R.id.complete_webview);
                // The JavaScript runs through post so it executes on the WebView's thread after
                // pending layout.
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (state == 1) {
                            webView.loadUrl("javascript:showLikeOnSolution()");
                            ToastUtils.showToast(getBaseContext(), "Liked this Solution");
                        } else if (state == -1) {
                            webView.loadUrl("javascript:showDislikeOnSolution()");
                            ToastUtils.showToast(getBaseContext(), "Disliked this Solution");
                        } else {
                            webView.loadUrl("javascript:showInactiveLikeDislikeOnSolution()");
                        }
                    }
                });
                // Stores the new state in the adapter for that page as well.
                adapter.updateVotes(viewPager, index, state);
            }
        }
    }

    @Override
    public boolean isAnswerLocked() {
        return false;
    }

    @Override
    public void onSubmitClicked() {
    }

    @Override
    public void onQuestionLoaded(QuestionResponse response) {
    }

    @Override
    public void onExpertReply(String questionId, String replyText, String commentId) {

    }

    @Override
    public void onOptionSelected(int pageNumber) {

    }

    @Override
    public boolean isBookmarked() {
        return false;
    }

    /**
     * Called from page selection after every 30th practised question: the app-rating prompt,
     * shown only when its own timing rules allow.
     */
    public void onPracticeCountMilestone() {
        RatingDialog.Companion.showIfNeeded(this, getSupportFragmentManager(), false, null);
    }
}
