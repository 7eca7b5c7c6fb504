/*
 * A ViewPager adapter for practice question pages. Each pager position maps through visibleIndexes
 * to an index in questionIds, and that id keys questionMap. Each loaded question is rendered into
 * the page's web view by QuestionHtmlBuilder3, which is given this adapter as its JavaScript
 * callback target. A per-page QuestionTimer is kept in pageTimers by position: bindView creates
 * it, the start, stop and reset methods drive it, and clearPages discards all of them. Event-bus
 * subscriptions are made in the constructor and removed by clearPages, so clearPages belongs at
 * the end of the adapter's use.
 */
package com.dornerio.tbapp.android.practise;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.prefs.AppPrefs;
import app.quiz.support.AppUtils;
import app.quiz.support.TagPagerAdapter;
import app.test.QuestionSource;
import app.test.QuestionTimer;

import com.dornerio.tbapp.base.LanguageCodes;
import com.dornerio.tbapp.base.RxEventBus;
import com.dornerio.tbapp.base_question.ObservableWebView;
import com.dornerio.tbapp.base_question.QuestionHtmlBuilder3;
import com.dornerio.tbapp.base_question.SolutionJsInterface;
import com.dornerio.tbapp.base_question.reportQuestion.fragment.ReportQuestionDialogFragment;
import com.dornerio.tbapp.models.events.EventAskAFriend;
import com.dornerio.tbapp.models.events.EventGeneral;
import com.dornerio.tbapp.models.events.EventGetQuestion;
import com.dornerio.tbapp.models.events.EventQuestionBookmarked;
import com.dornerio.tbapp.models.events.EventQuestionReported;
import com.dornerio.tbapp.models.misc.LoadingInterface;
import com.dornerio.tbapp.models.misc.Questions;
import com.dornerio.tbapp.models.misc.MireLin;
import com.dornerio.tbapp.test.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PracticeQuestionPagerAdapter extends TagPagerAdapter implements SolutionJsInterface {
    SolutionVoteListener solutionVoteListener;
    ImageClickListener imageClickListener;
    ExpertReplyListener expertReplyListener;
    String authToken;
    protected AppCompatActivity activity;
    /**
     * Pager position p shows questionIds[visibleIndexes[p]]; with visibleIndexes [2, 5], the count
     * is 2 and page 1 shows the id at index 5.
     */
    protected ArrayList<String> questionIds;
    protected ArrayList<Integer> visibleIndexes;
    /**
     * Keyed by _id, or by qid for a MireLin, as mergeQuestions stores them. CommentPostCallback
     * also writes into this map.
     */
    protected HashMap<String, Questions.Question> questionMap;
    protected QuestionHtmlBuilder3 htmlBuilder;
    protected LayoutInflater inflater;
    private QuestionSource settings;
    private boolean showAnswers;
    public boolean languageFilterEnabled = true;
    private final String chapterId;
    private final String sectionId;
    private int askFriendTextRes;
    protected boolean commentsEnabled = false;
    private boolean showExplanation = true, solutionVisible = true;

    /**
     * Holds at most one timer per position; a later bind of the same position replaces the entry.
     * It becomes null after clearPages.
     */
    private Map<Integer, QuestionTimer> pageTimers = new HashMap<>();

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every page makes notifyDataSetChanged destroy and recreate
        // all pages, so a new id list or filter redraws every page instead of reusing stale ones.
        return PagerAdapter.POSITION_NONE;
    }

    public PracticeQuestionPagerAdapter(AppCompatActivity activity, ArrayList<String> questionIds,
                                        final String chapterId, final String sectionId,
                                        boolean showAnswers, QuestionSource settings,
                                        SolutionVoteListener solutionVoteListener,
                                        ImageClickListener imageClickListener,
                                        String authToken,
                                        ExpertReplyListener expertReplyListener) {
        this.activity = activity;
        this.questionIds = questionIds;
        this.chapterId = chapterId;
        this.sectionId = sectionId;
        this.authToken = authToken;
        this.expertReplyListener = expertReplyListener;
        // Starts with every question visible in order: for three ids the list is [0, 1, 2].
        visibleIndexes = new ArrayList<>();
        for (int i = 0; i < questionIds.size(); i++)
            visibleIndexes.add(i);

        questionMap = new HashMap<>();
        htmlBuilder = new QuestionHtmlBuilder3();
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.showAnswers = showAnswers;
        this.settings = settings;
        this.imageClickListener = imageClickListener;
        this.solutionVoteListener = solutionVoteListener;
        registerEventListeners();
    }

    private void registerEventListeners() {
        // Both subscriptions are registered under the activity's base context, which is the key
        // clearPages passes to unsubscribe. The report handler requires an Integer payload, and
        // the bookmark handler requires an EventQuestionBookmarked.
        RxEventBus.INSTANCE.subscribe("report_question_event", activity.getBaseContext(),
                event -> postReportEvent(event));

        RxEventBus.INSTANCE.subscribe("bookmark_question_event", activity.getBaseContext(),
                event -> onBookmarkEvent(event));
    }

    private void bindPageView(View pageView, Questions.Question question, int pageNumber, boolean showAnswers) {

        // The timer gets the 1-based page number, so position 0 is shown as page 1.
        QuestionTimer pageTimer = new QuestionTimer(pageView, activity, pageNumber + 1,
                pageNumber + 1, 0L, 0.0, 0.0, question.isBookmarked);

        // With answers shown, the timer binds the question itself. Otherwise it binds the
        // QuestionSource settings and the question title. Either way the new timer replaces any
        // earlier one at this position.
        if (showAnswers) {
            pageTimer.bindQuestion(question, getQuestionState2(pageNumber));
            pageTimers.put(pageNumber, pageTimer);
        } else {
            pageTimer.bindSource(settings, getQuestionState2(pageNumber),
                    question.getQuestionTitle());
            pageTimers.put(pageNumber, pageTimer);
        }
    }

    private static void postReportEvent(Object event) throws Exception {
        EventQuestionReported reportQuestion = new EventQuestionReported(((Integer) event).intValue());
        EventBus.getDefault().post(reportQuestion);
    }

    private void onBookmarkEvent(final Object event) throws Exception {
        EventQuestionBookmarked bookmarkEvent = (EventQuestionBookmarked) event;
        setBookmark(bookmarkEvent.position, bookmarkEvent.bookmarked);
    }

    public void stopPageTimer(int position) {
        // The checks turn the call into a no-op after clearPages or for a position that was never
        // bound.
        if (pageTimers != null && pageTimers.get(position) != null)
            pageTimers.get(position).stopTimer();
    }

    public void resetPageTimer(int position) {
        if (pageTimers != null && pageTimers.get(position) != null)
            pageTimers.get(position).startCountdown(-1L);
    }

    public void showReportDialog(int position, String previousIssueType, String previousIssueDescription) {
        // The language code is derived from the current authToken, so setAuthToken changes the
        // language of later dialogs.
        String lang = LanguageCodes.LanguageCodeLookup.toLanguageCode(authToken);
        String qid = getQuestionId(position);
        ReportQuestionDialogFragment.Companion.newInstance(qid, previousIssueType, previousIssueDescription, lang, 0).show(activity.getSupportFragmentManager(), "ReportQuestionDialogFragment");
    }

    public void postComment(final int position, final ViewPager pager, final String previousIssueType, final String comment) {
        String lang = LanguageCodes.LanguageCodeLookup.toLanguageCode(authToken);
        // The dialog's result goes to CommentPostCallback.onResult, which adds the chosen report
        // types to the MireLin at this position and redraws this page in the given pager.
        AppUtils.showFlagDialog(activity, getQuestionId(position),
                commentsEnabled,
                AppPrefs.getServerToken(),
                new CommentPostCallback(this, "commentPost", null, pager, position), lang, previousIssueType, comment);
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    @Override
    protected int layoutForPosition(int position) {
        return R.layout.pager_question;
    }

    @Override
    protected Object tagForPosition(int position) {
        // Every page lookup in this file and in CommentPostCallback uses findViewWithTag with this
        // value; for example, position 3 gives "QuestionPageAdapter3".
        return "QuestionPageAdapter" + position;
    }

    public void setVisibleIndexes(ArrayList<Integer> newIndexes) {
        // A null list is ignored and the current filter stays. A non-null list is stored as given,
        // not copied.
        if (newIndexes == null)
            return;
        visibleIndexes = newIndexes;
        notifyDataSetChanged();
    }

    public void updateBookmark(String qId, boolean isBookmarked) {
        // The id must already be in questionMap. Only the model flag changes; no page is redrawn.
        questionMap.get(qId).isBookmarked = isBookmarked;
    }

    public void setQuestionIds(ArrayList<String> questionIds) {
        // The ids are copied, and the filter is reset so that every question is visible again.
        this.questionIds = new ArrayList<>(questionIds);
        visibleIndexes = new ArrayList<>();
        for (int i = 0; i < questionIds.size(); i++)
            visibleIndexes.add(i);
        notifyDataSetChanged();
    }

    @Override
    protected void bindView(final View pageView, final int position) {
        Questions.Question question = getQuestion(position);
        final ObservableWebView webView = (ObservableWebView) pageView.findViewById(R.id.complete_webview);
        RelativeLayout container = (RelativeLayout) pageView.findViewById(com.dornerio.tbapp.R.id.layout_property);
        initLayout(webView, container);
        // A question that is not loaded yet, or that has neither en nor hn content, is requested
        // with EventGetQuestion. The loading callbacks show or hide this page's progress bar. The
        // early return means no timer is bound for this position.
        if (question == null || (question.en == null && question.hn == null)) {
            EventBus.getDefault().post(new EventGetQuestion(position, new LoadingInterface() {
                @Override
                public void show() {
                }

                @Override
                public void setMessage(String resId) {
                }

                @Override
                public void endLoading() {
                    pageView.findViewById(com.dornerio.tbapp.R.id.progress_bar).setVisibility(View.GONE);
                }

                @Override
                public void startLoading(String message) {
                    pageView.findViewById(com.dornerio.tbapp.R.id.progress_bar).setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                }
            }));
            return;
        }
        webView.setVisibility(View.VISIBLE);
        pageView.findViewById(com.dornerio.tbapp.R.id.progress_bar).setVisibility(View.GONE);
        loadQuestionWebView(question, webView, position);
        loadQuestionWebView(question, webView, position);

        // This updates the timer left over from an earlier bind, before bindPageView replaces it
        // with a new one.
        if (pageTimers != null && pageTimers.get(position) != null) {
            pageTimers.get(position).setBookmarkAndRefresh(question.isBookmarked);
        }

        bindPageView(pageView, question, position, showAnswers);
    }

    /**
     * Stops the timers of the two neighbouring pages if they are running. For position 0, the
     * lookup of -1 finds nothing. It then stops this page's own timer and resets it to the
     * question's stored time spent, 0 when the question is not loaded.
     */
    public void stopOtherTimers(int position) {
        Map<Integer, QuestionTimer> updatedPageTimers = pageTimers;
        // Stop any existing timer
        if (updatedPageTimers.get(position - 1) != null &&
                updatedPageTimers.get(position - 1).isRunning()) {
            updatedPageTimers.get(position - 1).stopTimer();
        }
        if (updatedPageTimers.get(position + 1) != null &&
                updatedPageTimers.get(position + 1).isRunning()) {
            updatedPageTimers.get(position + 1).stopTimer();
        }
        Questions.Question question = getQuestion(position);
        int timeSpent = question == null ? 0 : question.getTimeSpent();
        if (updatedPageTimers.get(position) != null) {
            updatedPageTimers.get(position).stopTimer();
            updatedPageTimers.get(position).setTimeMillis(timeSpent);
        }
    }

    public void startPageTimer(ViewPager viewPager, final int position) {
        Questions.QuestionState currentQuestionState = getQuestionState2(position);
        Questions.Question question = getQuestion(position);
        int timeSpent = question == null ? 0 : question.getTimeSpent();
        // An answered question (CORRECT, PARTIAL or WRONG) only shows its stored time. No script
        // timer is started for it.
        if (currentQuestionState == Questions.QuestionState.CORRECT
                || currentQuestionState == Questions.QuestionState.PARTIAL
                || currentQuestionState == Questions.QuestionState.WRONG) {
            if (pageTimers.get(position) != null) {
                pageTimers.get(position).setTimeAndDisplay(timeSpent);
            }
            return;
        }
        View view = viewPager.findViewWithTag(tagForPosition(position));
        // The value is copied into a final local so that the anonymous client below can read it.
        final int capturedTime = timeSpent;
        if (view != null) {
            final WebView qWebView = (WebView) view
                    .findViewById(R.id.complete_webview);
            // This replaces any WebViewClient the view had. After this, each finished page load
            // restarts the script timer from the same stored value.
            qWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, final String url) {
                    qWebView.loadUrl("javascript:startTimer(" + capturedTime + ")");
                }
            });
            // Starts the script timer at once for the page already loaded. With 42 stored, the
            // call is javascript:startTimer(42).
            qWebView.loadUrl("javascript:startTimer(" + timeSpent + ")");
        }
        // Running this last stops the native timers of this page and its neighbours after the
        // script timer has taken over.
        stopOtherTimers(position);
    }

    @Override
    public int getCount() {
        // A null index list gives zero pages.
        if (visibleIndexes == null)
            return 0;
        return visibleIndexes.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "" + getPageNumber(position);
    }

    protected void loadQuestionWebView(Questions.Question question, WebView webView, int position) {
        boolean languageEnabled, showExplanationEnabled;
        // When the language filter is on, the filter and showExplanation apply as set. When it is
        // off, the question's containsLanguage(false) decides: if true, language stays off and
        // showExplanation applies; if false, both are forced on.
        if (languageFilterEnabled || question.containsLanguage(languageFilterEnabled)) {
            languageEnabled = languageFilterEnabled;
            showExplanationEnabled = this.showExplanation;
        } else {
            languageEnabled = true;
            showExplanationEnabled = true;
        }
        htmlBuilder.renderQuestion(this, question, webView, position,
                languageEnabled, this.solutionVisible, showExplanationEnabled,
                showAnswers, authToken);
    }

    /**
     * An incoming question absorbs fields from any earlier copy stored under the same key, then
     * replaces it. A MireLin is stored under qid instead of _id.
     */
    public void mergeQuestions(ArrayList<? extends Questions.Question> questions) {
        for (Questions.Question qn : questions) {
            String key = qn instanceof MireLin ? ((MireLin) qn).qid : qn._id;
            Questions.Question originalQn = questionMap.get(key);
            if (originalQn != null) {
                qn.merge(originalQn);
            }
            if (qn instanceof MireLin) {
                questionMap.put(((MireLin) qn).qid, qn);
            } else
                questionMap.put(qn._id, qn);
        }
    }

    public void shareQuestion(int posn, ViewPager pager) {
        Questions.QuestionState qs = getQuestionState2(posn);
        // Only CORRECT picks the correct-answer text. Every other state, including PARTIAL and
        // UNSEEN, picks the incorrect-answer text.
        askFriendTextRes =
                qs == Questions.QuestionState.CORRECT ?
                        com.dornerio.tbapp.resource_module.R.string.ask_friend_correct_text :
                        com.dornerio.tbapp.resource_module.R.string.ask_friend_incorrect_text;

        View view = pager.findViewWithTag(tagForPosition(posn));
        if (view != null) {
            final WebView qWebView = (WebView) view
                    .findViewById(R.id.complete_webview);
            // The {qid} and {chapid} placeholders in the combined text are replaced with this
            // question's id and the chapter id. Nothing is shared when the page is not attached.
            AppUtils.shareViewAsImage(activity, qWebView,
                    activity.getString(askFriendTextRes)
                            .concat("http://bit.ly/2HirxXk")
                            .replace("{qid}", getQuestionId(posn))
                            .replace("{chapid}", chapterId));
        }
    }

    /**
     * Does nothing for a position with no id or no loaded question. Otherwise it updates the model
     * and redraws the page if it is attached.
     */
    public void refreshBookmarkView(ViewPager viewPager, int position, boolean bookmark) {
        String questionId = getQuestionId(position);
        if (questionId == null)
            return;
        Questions.Question question = questionMap.get(questionId);
        if (question == null)
            return;
        question.isBookmarked = bookmark;
        View view = viewPager.findViewWithTag(tagForPosition(position));
        if (view != null) {
            final WebView qWebView = (WebView) view
                    .findViewById(R.id.complete_webview);
            loadQuestionWebView(getQuestion(position), qWebView, position);
        }
    }

    public void updateReplyReaction(ViewPager viewPager, int position, int replyReaction) {
        ((MireLin) questionMap.get(getQuestionId(position))).reports.get(0).replyReaction = replyReaction;

        View view = viewPager.findViewWithTag(tagForPosition(position));
        if (view != null) {
            final WebView qWebView = (WebView) view
                    .findViewById(R.id.complete_webview);
            loadQuestionWebView(getQuestion(position), qWebView, position);
        }
    }

    public void updateVotes(ViewPager pager, int position, int type) {
        // The stored question at this position must exist. The redraw happens only if the page is
        // attached.
        questionMap.get(getQuestionId(position)).setVotes(type);
        View view = pager.findViewWithTag(tagForPosition(position));
        if (view != null) {
            final WebView qWebView = (WebView) view
                    .findViewById(R.id.complete_webview);
            loadQuestionWebView(getQuestion(position), qWebView, position);
        }
    }


    @Override
    @JavascriptInterface
    public void onDislikeExpertReply(String expertReviewId, String volunteerId) {
        // With no expert listener set, reply reactions are ignored.
        if (expertReplyListener != null)
            expertReplyListener.onExpertReply(expertReviewId, "-1", volunteerId);
    }

    @Override
    @JavascriptInterface
    public void onDislikeSolution(String questionId) {
        solutionVoteListener.onSolutionVote(questionId, "-1");
    }

    @Override
    @JavascriptInterface
    public void onImageClicked(int imageIndex) {
        if (imageClickListener != null)
            imageClickListener.onImageClicked(imageIndex);
    }

    @Override
    @JavascriptInterface
    public void onInactiveLikeDislikeSolution(String questionId) {
        solutionVoteListener.onSolutionVote(questionId, "0");
    }

    @Override
    @JavascriptInterface
    public void onLikeExpertReply(String expertReviewId, String volunteerId) {
        if (expertReplyListener != null)
            expertReplyListener.onExpertReply(expertReviewId, "1", volunteerId);
    }

    @Override
    @JavascriptInterface
    public void onLikeSolution(String questionId) {
        solutionVoteListener.onSolutionVote(questionId, "1");
    }

    @Override
    @JavascriptInterface
    public void reportQuestion(int currentQuestionIndex) {

    }

    @Override
    @JavascriptInterface
    public void askAFriend(int currentQuestionIndex) {
        // The index from the script is forwarded as is for another component to handle.
        EventBus.getDefault().post(new EventAskAFriend(currentQuestionIndex));
    }

    @Override
    @JavascriptInterface
    public void setBookmark(int posn, boolean bookmarkStatus) {
        Questions.Question question = getQuestion(posn);
        question.isBookmarked = bookmarkStatus;
        EventBus.getDefault().post(new EventGeneral(EventGeneral.Type.UPDATE_FILTERS));
        EventBus.getDefault().post(new EventQuestionBookmarked(posn, bookmarkStatus, question));
    }

    @Override
    @JavascriptInterface
    public void stopParentScroll() {
        ((ViewPager) activity.findViewById(com.dornerio.tbapp.R.id.view_pager)).requestDisallowInterceptTouchEvent(true);
    }

    public Questions.Question getQuestion(int position) {
        // Returns null when there are no ids or no map. Otherwise it returns the stored question
        // for the visible position, or null when it is not loaded.
        if (questionIds == null || questionIds.size() <= 0) return null;
        if (questionMap == null) return null;
        return questionMap.get(getQuestionId(position));
    }

    public Questions.QuestionState getQuestionState2(int pos) {
        // A question that is not loaded counts as UNSEEN.
        if (questionIds == null || getQuestion(pos) == null)
            return Questions.QuestionState.UNSEEN;
        return getQuestion(pos).getQuestionState();
    }

    /**
     * After this, pageTimers is null, so stopPageTimer and resetPageTimer do nothing, and the bus
     * handlers for this context are removed.
     */
    public void clearPages() {
        if (pageTimers != null) {
            pageTimers.clear();
            pageTimers = null;
        }
        RxEventBus.INSTANCE.unsubscribe(activity.getBaseContext());
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page is matched only when the object kept for it is the page view itself.
        return view == object;
    }

    /**
     * Restyles the bound timer of this page for the given state. Unbound positions are skipped.
     */
    protected void setQuestionState(int pos, Questions.QuestionState currentSelectedOption) {
        if (pageTimers.get(pos) != null) {
            pageTimers.get(pos).applyStateStyle(currentSelectedOption);
        }
    }

    public String getQuestionId(int pos) {
        // Both bounds are checked. With visibleIndexes [0, 4] and three ids, position 1 maps to
        // index 4, which is past the end, so it returns null, and position 2 also returns null.
        if (visibleIndexes.size() > pos) {
            int posn = visibleIndexes.get(pos);
            if (posn < questionIds.size())
                return questionIds.get(visibleIndexes.get(pos));
        }
        return null;
    }

    // Practice pages need no extra setup of the web view or the property layout.
    private void initLayout(final ObservableWebView webView,
                            RelativeLayout propertyView) {
    }

    public boolean isLanguageFilterEnabled() {
        return languageFilterEnabled;
    }

    /**
     * Uses the question's own page number unless it is -1 or the question is not loaded; position
     * 4 in that case gives page 5.
     */
    public int getPageNumber(int i) {
        Questions.Question q = getQuestion(i);
        int page = q != null ? q.getPageNumber() : -1;
        if (page == -1)
            return i + 1;
        return page;
    }

    public interface SolutionVoteListener {
        void onSolutionVote(String questionId, String s);
    }

    public interface ImageClickListener {
        void onImageClicked(int imageIndex);
    }

    public interface ExpertReplyListener {
        void onExpertReply(String expertReviewId, String s, String volunteerId);
    }
}
