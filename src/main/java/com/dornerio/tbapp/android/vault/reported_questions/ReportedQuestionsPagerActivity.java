/*
 * Pages through a static list of reported questions. The caller must fill that list before the
 * activity starts, and `onDestroy` clears it. `onCreate` builds a `PracticeQuizBridge` adapter
 * from the list's question ids. An intent flag decides whether the screen shows a tab strip
 * coloured by answer state or a toolbar counter. Near the end of the pager the counter variant
 * asks `BlogVaultRepository` for more questions. The results come back as an
 * `EventReportedQuestions` on EventBus, are appended to the static list and replace the adapter.
 * Bookmark and reply-reaction results come back through `NorraRioSharedViewModel` LiveData.
 * Like/dislike results arrive as EventBus events that update the current page's WebView.
 */
package com.dornerio.tbapp.android.vault.reported_questions;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.quiz.support.SoundPoolThread;

import app.test.QuestionSource;

import app.bookmark.BookmarkActionListener;

import app.analytics.events.PassEventInfo;

import app.api2.BlogVaultRepository;
import app.api2.PracticeApi;

import app.prefs.AppPrefs;

import app.savednotes.NorraRioSharedViewModel;

import com.dornerio.tbapp.analytics.AnalyticsRouter;
import com.dornerio.tbapp.android.practise.PracticeQuestionPagerAdapter;
import com.dornerio.tbapp.android.practise.PracticeQuizBridge;
import com.dornerio.tbapp.base.RxEventBus;
import com.dornerio.tbapp.base.ui.activities.BaseActivity;
import com.dornerio.tbapp.base.utils.ThemeUtils;
import com.dornerio.tbapp.base.utils.ToastUtils;
import com.dornerio.tbapp.base.utils.UiUtils;
import com.dornerio.tbapp.test.solutions.utils.TestCustomDurationViewPager;
import com.dornerio.tbapp.test.solutions.utils.TestQuestionsTabsRecyclerView;
import com.dornerio.tbapp.models.events.EventAskAFriend;
import com.dornerio.tbapp.models.events.EventGsonLikeDislikePostResponse;
import com.dornerio.tbapp.models.events.EventQuestionBookmarked;
import com.dornerio.tbapp.models.events.EventQuestionReported;
import com.dornerio.tbapp.models.events.EventReportedQuestions;
import com.dornerio.tbapp.models.misc.QuestionResponse;
import com.dornerio.tbapp.models.misc.Questions;
import com.dornerio.tbapp.models.misc.MireLin;
import com.dornerio.tbapp.models.vault.GenericQuestionDetails;
import com.dornerio.tbapp.network.RequestResult;
import com.dornerio.tbapp.resource_module.R;
import com.dornerio.testapp.mobileverification.MobileVerificationUtil;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import de.greenrobot.event.EventBus;
import eventbus.LogEvent;

import java.util.ArrayList;
import java.util.HashMap;

public class ReportedQuestionsPagerActivity extends BaseActivity implements BookmarkActionListener, PracticeQuestionPagerAdapter.SolutionVoteListener, PracticeQuestionPagerAdapter.ExpertReplyListener {

    /**
     * Shared list backing every page, set before launch through `setReportedQuestions`. Fetched
     * pages are appended to this same list, and `onDestroy` sets it back to null.
     */
    public static ArrayList<Questions.Question> reportedQuestions;
    /**
     * Keyed by question `_id`. The bookmark handler reads the entry for the bookmarked question
     * and dereferences it without a null check, so each bookmarkable question needs an entry.
     */
    public static HashMap<String, GenericQuestionDetails> questionDetailsMap;
    public static String tagTitleKey = "tagTitle";
    public static String questionsUpdateKey = "questionsUpdate";
    public static String questionsPosKey = "questionsPos";
    private PracticeQuestionPagerAdapter adapter;

    private TestCustomDurationViewPager viewPager;
    private TestQuestionsTabsRecyclerView tabs;
    /**
     * Either "Hindi" or "English", set by `initLanguage`. It is passed to the adapter, to solution
     * votes and to saved questions.
     */
    String language;
    private Toolbar toolbar;


    private SoundPoolThread soundPlayer;

    /**
     * Read from the intent. True hides the tabs and uses the toolbar counter with paging; false
     * shows the tab strip.
     */
    private boolean questionsUpdated;
    /**
     * Page to open first, taken from the intent and defaulting to 0. It also seeds the first
     * "n/total" subtitle.
     */
    private int startPosition;
    public BlogVaultRepository loader;
    public PracticeApi shareHelper;
    /**
     * Stops repeated fetches while the user stays near the end. It is cleared once the user moves
     * more than two pages back from the end.
     */
    private boolean loadingMore;
    NorraRioSharedViewModel viewModel;

    public static void setReportedQuestions(ArrayList<Questions.Question> reportedQuestions) {
        ReportedQuestionsPagerActivity.reportedQuestions = reportedQuestions;
    }

    private void initLanguage() {
        // Only an exact "hindi" preference selects Hindi; any other value, including other
        // casings, falls back to English.
        if (AppPrefs.getPrefLanguage().equals("hindi")) {
            this.language = "Hindi";
        } else {
            this.language = "English";
        }
    }

    public static void setQuestionDetailsMap(HashMap<String, GenericQuestionDetails> questionDetailsMap) {
        ReportedQuestionsPagerActivity.questionDetailsMap = questionDetailsMap;
    }

    private void setupTabs() {
        // Each tab shows the adapter's page title, with a background chosen from that question's
        // state.
        tabs.setCustomLayout(new TestQuestionsTabsRecyclerView.TabsRecyclerViewListener() {
            @Override
            public boolean bindTab(View tabItem, int position) {
                TextView tabTitle = (TextView) tabItem.findViewById(com.dornerio.tbapp.R.id.textTabs);
                tabTitle.setText(adapter.getPageTitle(position));
                int textColor = Color.WHITE;

                Drawable drawable;
                // CORRECT, PARTIAL, WRONG and SKIPPED get their own circles on white text. Every
                // other state gets the unseen circle and the theme's secondary text colour.
                switch (adapter.getQuestionState2(position)){
                    case CORRECT:
                        drawable = ContextCompat.getDrawable(ReportedQuestionsPagerActivity.this, R.drawable.circle_correct_drawable);
                        break;

                    case PARTIAL:
                        drawable = ContextCompat.getDrawable(ReportedQuestionsPagerActivity.this, R.drawable.circle_partial_drawable);
                        break;

                    case WRONG:
                        drawable = ContextCompat.getDrawable(ReportedQuestionsPagerActivity.this, R.drawable.circle_wrong_drawable);
                        break;

                    case SKIPPED:
                        drawable = ContextCompat.getDrawable(ReportedQuestionsPagerActivity.this, ThemeUtils.resolveStyleResourceId(ReportedQuestionsPagerActivity.this, R.attr.circle_skip_drawable));
                        break;

                    default:
                        textColor = ThemeUtils.resolveAttributeValue(ReportedQuestionsPagerActivity.this, R.attr.color_textSecondary);
                        drawable = ContextCompat.getDrawable(ReportedQuestionsPagerActivity.this, ThemeUtils.resolveStyleResourceId(ReportedQuestionsPagerActivity.this, R.attr.circle_unseen_drawable));
                        break;
                }

                tabTitle.setBackground(drawable);
                tabTitle.setTextColor(textColor);
                return true;
            }

            @Override
            public int getLayoutId() {
                return com.dornerio.tbapp.R.layout.tabs_custom_layout;
            }
        });

        // Links the strip to the pager so the tabs follow page changes.
        tabs.setViewPager(viewPager);
    }

    private void initViewModel(){
        viewModel = new ViewModelProvider(this).get(NorraRioSharedViewModel.class);
    }


    private void checkMobileVerification() {
        // The verification dialog appears only when no mobile number is stored.
        if (TextUtils.isEmpty(AppPrefs.getMobile())) {
            MobileVerificationUtil.Companion.showDialog(this, getLifecycle(), getClass().getSimpleName());
        }
    }

    public static ArrayList<Questions.Question> getReportedQuestions() {
        return reportedQuestions;
    }




    @Override
    public boolean isBookmarked() {
        // Questions on this screen are never reported to the adapter as bookmarked.
        return false;
    }

    @Override
    public void onImageClicked(int pos) {

    }

    private void onQuestionSaved(String s) {
        // Runs when the save-feedback LiveData emits. The emitted value is ignored, and only the
        // current page's bookmark view is refreshed to the saved state.
        adapter.refreshBookmarkView(viewPager, viewPager.getCurrentItem(), true);
        ToastUtils.showLongToast(getBaseContext(),"Question Saved");
    }

    private void onQuestionRemoved(RequestResult requestResult) {
        // Marks the current page as not saved once the remove state emits.
        adapter.refreshBookmarkView(viewPager, viewPager.getCurrentItem(), false);
        ToastUtils.showLongToast(getBaseContext(),"Question Removed");
    }

    private void onReplyReactionChanged(Integer reaction) {
        // The current reaction is taken from the first report of the current question. The page
        // must hold a `MireLin` that has at least one report.
        int currentReaction = ((MireLin) reportedQuestions.get(viewPager.getCurrentItem())).reports.get(0).replyReaction;
        // The reaction toggles against the stored one. If the stored value is 1, a 1 resets it to
        // 0; if the stored value is -1, a 1 sets it to 1. The same applies for -1. Any other code
        // only shows an error toast.
        if (reaction == 1) {
            // thumbs up
            if (currentReaction == 1) {
                // switching off
                adapter.updateReplyReaction(viewPager, viewPager.getCurrentItem(), 0);
            } else {
                // switching on
                adapter.updateReplyReaction(viewPager, viewPager.getCurrentItem(), 1);
            }
        } else if (reaction == -1) {
            // thumbs down
            if (currentReaction == -1) {
                // switching off
                adapter.updateReplyReaction(viewPager, viewPager.getCurrentItem(), 0);
            } else {
                // switching on
                adapter.updateReplyReaction(viewPager, viewPager.getCurrentItem(), -1);
            }
        } else {
            ToastUtils.showLongToast(getBaseContext(), getString(R.string.something_went_wrong));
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
    public void onPageChanged(int position) {
        // No sound plays when sound is off in preferences, or while the player is released between
        // `onPause` and `onResume`.
        if (!AppPrefs.isSoundEnabled()) {
            return;
        }
        if (soundPlayer != null) {
            // Position 1 plays the correct-answer sound and 2 the wrong-answer sound. Any other
            // value stays silent.
            if (position == 1) {
                soundPlayer.playSound(com.dornerio.tbapp.ui.R.raw.correct_answer);
            } else if (position == 2) {
                soundPlayer.playSound(com.dornerio.tbapp.ui.R.raw.wrong_answer);
            }
        }
    }

    @Override
    public void onSolutionVote(String mode, String type) {
        // Votes go through the `PracticeApi` built in `onCreate` for the current user id, in the
        // chosen language.
        shareHelper.voteQuestion(getBaseContext(), mode, type, language);
    }

    @Override
    public void onOptionSelected(int attempt) {

    }

    @Override
    public void onExpertReply(String replyId, String mode, String reaction) {
        // The view model posts the feedback. Its result returns through the feedback-code LiveData
        // to `onReplyReactionChanged`.
        viewModel.postExpertReplyFeedback(replyId, mode, reaction);
    }

    public void setupViewPager() {
        // The loader is created only here, and the page listener attached below is what uses it to
        // fetch more pages.
        loader = new BlogVaultRepository(false);

        // The subtitle counts from 1. For example, `startPosition` 4 with 30 questions shows
        // "5/30".
        UiUtils.setupToolbarWithSubtitle(toolbar, getString(R.string.reported_questions), (startPosition + 1) + "/" + reportedQuestions.size()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The listener is attached before the jump so that moving to `startPosition` passes
        // through it when the item changes.
        viewPager.setOnPageChangeListener(pageChangeListener);
        viewPager.setCurrentItem(startPosition);
    }

    /**
     * The {@code OnPageChangeListener} used to handle all pager callbacks.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int i) {

            // Fetches once the user reaches the last page. With 20 pages, `i` must exceed 18, so
            // only index 19 triggers it. The request uses the current count as its offset and asks
            // for 20 more. At `i` equal to 18 the flag is left unchanged.
            if (i > adapter.getCount() - 2 && !loadingMore) {
                loader.fetchReportedQuestions(ReportedQuestionsPagerActivity.this, AppPrefs.getUserId(), adapter.getCount(), 20);
                loadingMore = true;
            } else if (i < adapter.getCount() - 2)
                loadingMore = false;

            // Refreshes the "n/total" subtitle using the current size of the shared list.
            UiUtils.setupToolbarWithSubtitle(toolbar, getString(R.string.reported_questions), (i + 1) + "/" + reportedQuestions.size()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }

        @Override
        public void onPageScrolled(int i, float v, int i2) {
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    };


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the reverse slide when leaving.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dornerio.tbapp.R.layout.activity_practise);
        toolbar = findViewById(com.dornerio.tbapp.R.id.toolbar_actionbar);
        initLanguage();
        // The view model must exist before `observeViewModel` subscribes to its LiveData.
        initViewModel();
        observeViewModel();
        if (getIntent() != null && getIntent().getExtras() != null) {
            String tagTitle = getIntent().getStringExtra(tagTitleKey);
            String tagName = "Questions";
            // "Questions" stays as the subtitle unless the extras carry a "tagName".
            if (getIntent().getExtras().getString("tagName") != null)
                tagName = getIntent().getExtras().getString("tagName");

            UiUtils.setupToolbarWithSubtitle(toolbar, tagTitle, tagName).
                    setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onBackPressed();
                        }
                    });

            // Absent extras give false and 0, which means the tab strip, starting at the first
            // page.
            questionsUpdated = getIntent().getBooleanExtra(questionsUpdateKey, false);
            startPosition = getIntent().getIntExtra(questionsPosKey, 0);
            loadingMore = false;
        }
        else {
            // Without extras the fields keep their defaults, so the tab strip branch below is
            // taken.
            UiUtils.setupToolbarWithSubtitle(toolbar, "Questions", "").setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        viewPager = findViewById(com.dornerio.tbapp.R.id.view_pager);
        tabs = findViewById(com.dornerio.tbapp.R.id.tabs);
        shareHelper = new PracticeApi(AppPrefs.getUserId());
        viewPager.setVisibility(View.VISIBLE);
        findViewById(com.dornerio.tbapp.R.id.practise_progress_bar).setVisibility(View.GONE);

        // With no list, the pager is shown but never gets an adapter.
        if (reportedQuestions == null) {
            return;
        }
        // Report entries (`MireLin`) are identified by `qid` and other questions by `_id`. The ids
        // keep list order, so page index equals list index.
        ArrayList<String> qids = new ArrayList<>();
        for (Questions.Question question : reportedQuestions) {
            if (question instanceof MireLin) {
                qids.add(((MireLin) question).qid);
            } else {
                qids.add(question._id);
            }
        }
        adapter = new PracticeQuizBridge(this, qids, "", "", QuestionSource.REPORTED_QUESTION, this, language, this);
        // Hands over the already loaded questions, so the adapter is given them up front.
        adapter.mergeQuestions(reportedQuestions);
        viewPager.setAdapter(adapter);

        // Only the counter variant attaches the paging listener; the tab variant only binds the
        // tab strip.
        if (questionsUpdated) {
            tabs.setVisibility(View.INVISIBLE);
            setupViewPager();
        } else {
            tabs.setVisibility(View.VISIBLE);
            setupTabs();
        }

    }

    @Override
    protected void onDestroy() {
        // The Rx subscription is dropped before the base teardown.
        RxEventBus.INSTANCE.unsubscribe(this);
        super.onDestroy();
        AnalyticsRouter.stopProvider(AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE, this);
        // Clears the shared list, so the next launch must set it again.
        reportedQuestions = null;

    }

    public void onEvent(LogEvent logEvent) {
        FirebaseCrashlytics.getInstance().log(logEvent.message);
    }

    public void onEventMainThread(EventReportedQuestions reportedQuestions) {
        // Failed, empty or missing responses leave the pager untouched, and `loadingMore` stays
        // set.
        if (reportedQuestions == null || !reportedQuestions.success || reportedQuestions.data == null || reportedQuestions.getReportedQuestions() == null || reportedQuestions.getReportedQuestions().size() <= 0)
            return;
        // Saved before the adapter is replaced, so the user stays on the same page afterwards.
        int pos = viewPager.getCurrentItem();
        // Appended to the shared list in place, so its size drives the counter.
        ReportedQuestionsPagerActivity.reportedQuestions.addAll(reportedQuestions.getReportedQuestions());
        if (ReportedQuestionsPagerActivity.reportedQuestions == null)
            return;
        // Ids are rebuilt for the whole list, since the new adapter covers every question and not
        // only the fetched batch.
        ArrayList<String> qids = new ArrayList<>();
        for (Questions.Question question : ReportedQuestionsPagerActivity.reportedQuestions) {
            if (question instanceof MireLin) {
                qids.add(((MireLin) question).qid);
            } else {
                qids.add(question._id);
            }
        }
        adapter = new PracticeQuizBridge(this, qids, "", "", QuestionSource.REPORTED_QUESTION, this, language, this);
        adapter.mergeQuestions(ReportedQuestionsPagerActivity.reportedQuestions);
        viewPager.setAdapter(adapter);
        // Jumps back without animation.
        viewPager.setCurrentItem(pos, false);
        viewPager.setOnPageChangeListener(pageChangeListener);
        // Calling the listener directly re-runs the end check and the subtitle. For example, at
        // position 19 with the count now 40, 19 is below 38, so `loadingMore` resets.
        pageChangeListener.onPageSelected(pos);
        UiUtils.setupToolbarWithSubtitle(toolbar, getString(R.string.reported_questions), viewPager.getCurrentItem() + 1 + "/" + ReportedQuestionsPagerActivity.reportedQuestions.size()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }


    @Override
    public void onQuestionLoaded(QuestionResponse questionResponse) {

    }

    @Override
    protected void onPause() {
        if (soundPlayer != null) {
            // Releases the sound thread whenever the screen leaves the foreground. `onResume`
            // builds a new one.
            soundPlayer.quit();
            soundPlayer = null;
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        soundPlayer = new SoundPoolThread(this, 3);
        // The thread is started before sounds are loaded into it. The two sounds loaded are the
        // ones `onPageChanged` plays.
        soundPlayer.start();
        soundPlayer.loadSound(com.dornerio.tbapp.ui.R.raw.correct_answer);
        soundPlayer.loadSound(com.dornerio.tbapp.ui.R.raw.wrong_answer);
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsRouter.trackScreen(new PassEventInfo("Question - Reported", "", false), this);
        // Registered only between `onStart` and `onStop`, so events posted while stopped,
        // including fetched pages, do not reach this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void observeViewModel() {
        // All three observers are tied to this activity's lifecycle. They trigger the saved,
        // removed and reaction updates on the current page.
        viewModel.getFeedbackQid().observe(this, this::onQuestionSaved);
        viewModel.getRemoveState().observe(this, this::onQuestionRemoved);
        viewModel.getFeedbackCode().observe(this,this::onReplyReactionChanged);
    }

    public void onEventMainThread(EventAskAFriend eventAskAFriend) {
        // Shares the page whose position is carried by the event.
        adapter.shareQuestion(eventAskAFriend.position, viewPager);
    }

    public void onEventMainThread(EventQuestionReported eventQuestionReported) {
        // Posts a comment for the event's page with two empty strings.
        adapter.postComment(eventQuestionReported.position, viewPager, "", "");
    }


    public void onEventMainThread(EventQuestionBookmarked eventQuestionBookmarked) {
        GenericQuestionDetails questionDetails = questionDetailsMap.get(eventQuestionBookmarked.question._id);
        // Type 1 is saved under "Test" and type 0 under "Practice". Any other type does nothing.
        // Unbookmarking loads the question details and then asks for mobile verification if no
        // number is stored.
        switch (questionDetails.getQuestionType()){
            case 1: {
                if (eventQuestionBookmarked.bookmarked) {
                    viewModel.saveQuestion(eventQuestionBookmarked.question._id, true, language, "Test", questionDetails.testOrChapterName, questionDetails.testOrChapterId);
                } else {
                    viewModel.loadQuestionDetails(eventQuestionBookmarked.question._id);
                    checkMobileVerification();
                }
                break;
            }
            case 0: {
                if (eventQuestionBookmarked.bookmarked) {
                    viewModel.saveQuestion(eventQuestionBookmarked.question._id, true, language ,"Practice", questionDetails.testOrChapterName, questionDetails.testOrChapterId);
                } else {
                    viewModel.loadQuestionDetails(eventQuestionBookmarked.question._id);
                    checkMobileVerification();
                }
            }
        }

    }

    public void onEventMainThread(EventGsonLikeDislikePostResponse eventGsonLikeDislikePostResponse) {
        // The state string must parse as an integer or this throws. A value of 1 is a like, -1 a
        // dislike, and anything else resets the buttons.
        final int state = Integer.parseInt(eventGsonLikeDislikePostResponse.state);
        int position = viewPager.getCurrentItem();
        // Only the view the adapter keeps for the current page is changed; other cached pages keep
        // their old vote display.
        for (Integer i : adapter.getViews().keySet()) {
            View container = adapter.getViews().get(i);
            if (i == position) {
                final WebView webView = container.findViewById(com.dornerio.tbapp.test.R.id.complete_webview);
                // The JavaScript call is posted to the WebView's queue rather than run inline.
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (state == 1) {
                            webView.loadUrl("javascript:showLikeOnSolution()");
                            ToastUtils.showLongToast(getBaseContext(), "Liked this Solution");
                        } else if (state == -1) {
                            webView.loadUrl("javascript:showDislikeOnSolution()");
                            ToastUtils.showLongToast(getBaseContext(), "Disliked this Solution");
                        } else {
                            webView.loadUrl("javascript:showInactiveLikeDislikeOnSolution()");
                        }
                    }
                });
                // Updates the adapter's vote state for the same page that the WebView shows.
                adapter.updateVotes(viewPager, i, state);
            }
        }
    }
}
