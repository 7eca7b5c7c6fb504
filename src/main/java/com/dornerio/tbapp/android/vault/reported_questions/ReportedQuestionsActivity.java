/*
 * Lists the user's reported questions and opens a pager over them. Fetches go through a
 * repository, and the results come back as EventBus events to the onEventMainThread handlers,
 * which only run between onStart and onStop. Without a question id, 60 rows load from offset 0,
 * and scrolling, pull-to-refresh or the load-more row fetch more. With an id, the full id list is
 * fetched first and stored as ordered null placeholders. A 60-row window around that id then
 * loads, and the pager opens on it. This activity and the pager pass the list through static
 * setters and getters on the pager class.
 */
package com.dornerio.tbapp.android.vault.reported_questions;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dornerio.tbapp.R;
import com.dornerio.tbapp.analytics.AnalyticsRouter;
import com.dornerio.tbapp.base.SmoothScrollLayoutManager;
import com.dornerio.tbapp.base.ui.activities.BaseActivity;
import com.dornerio.tbapp.base.utils.UiUtils;
import com.dornerio.tbapp.models.events.EventReportedQuestions;
import com.dornerio.tbapp.models.events.reported_questions.EventOpenReportedQuestionsPagerActivity;
import com.dornerio.tbapp.models.events.reported_questions.EventReportedQuestionsList;
import com.dornerio.tbapp.models.misc.Questions;
import com.dornerio.tbapp.models.misc.MireLin;
import com.dornerio.tbapp.models.vault.GenericQuestionDetails;
import com.dornerio.tbapp.network.NetworkUtils2;

import app.analytics.events.ClickEvent;
import app.analytics.events.PassEventInfo;

import app.api2.BlogVaultRepository;

import app.quiz.support.AppUtils;

import app.prefs.AppPrefs;

import app.savednotes.NorraRioSharedViewModel;

import de.greenrobot.event.EventBus;

import adapters.QuestionListAdapter;

import mappers.QuestionMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ReportedQuestionsActivity extends BaseActivity {

    /**
     * Set when the load-more row is tapped. It is cleared only when a later reply is empty, which
     * is what shows the no-more-questions message.
     */
    private boolean loadingMore;
    RecyclerView recyclerView;
    TextView loadMoreText;
    ProgressBar progressBar;
    BlogVaultRepository presenter;
    NorraRioSharedViewModel viewModel;
    /**
     * Counts scroll callbacks near the end modulo 3. It is reset to 0 after an empty or failed
     * reply.
     */
    int pageCounter;
    Toolbar toolbar;
    QuestionListAdapter adapter;
    /**
     * Intent extra for a question id to open directly. Absent or empty selects the plain list
     * flow.
     */
    public static String EXTRA_QUES_ID = "ques_id";

    private String quesId;
    /**
     * Turned off when the id list does not contain the id, so the rest of the screen behaves as
     * the plain list.
     */
    private boolean hasQuesId;
    /**
     * Lets the question-id flow open the pager only once, on the first successful reply.
     */
    private boolean hasOpenedPager;
    private View emptyStateView;


    /**
     * Keyed by question id whether filled from the id list, the pager or fetched pages; insertion
     * order is the display order.
     */
    LinkedHashMap<String, MireLin> reportedQuestions;
    /**
     * Pager details per qid, built from fetched rows. Only question types 0 and 1 get an entry.
     */
    HashMap<String, GenericQuestionDetails> questionDetails;

    private SwipeRefreshLayout swipeRefreshLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vault_tests_questions);
        initViewModel();

        quesId = getIntent().getStringExtra(EXTRA_QUES_ID);
        hasQuesId = !TextUtils.isEmpty(quesId);

        reportedQuestions = new LinkedHashMap<>();
        questionDetails = new HashMap<>();

        emptyStateView = findViewById(R.id.layout_empty_state);

        recyclerView = (RecyclerView) findViewById(R.id.questions_recycler_view);
        recyclerView.setPadding(0, 0, 0, 0);
        progressBar = (ProgressBar) findViewById(R.id.progress_review);

        progressBar.setVisibility(View.VISIBLE);
        // The adapter starts from the empty map, so the list stays blank until a result event
        // calls updateQuestions.
        adapter = new QuestionListAdapter(this, QuestionMapper.mapQuestions(toQuestionList(reportedQuestions)), recyclerView, loadMoreListener);

        swipeRefreshLayout = findViewById(R.id.blog_list_pull_to_refresh);
        // Hidden until a reply arrives or openPager shows it.
        swipeRefreshLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Fetches 20 rows starting after the rows the adapter already holds, so refresh
                // appends rather than reloads.
                presenter.fetchReportedQuestions(ReportedQuestionsActivity.this, AppPrefs.getUserId(), adapter.getItemCount(), 20);
            }
        });

        SmoothScrollLayoutManager smoothScrollLayoutManager = new SmoothScrollLayoutManager(this);
        // 1 is the vertical orientation constant.
        smoothScrollLayoutManager.setOrientation(1);
        recyclerView.setLayoutManager(smoothScrollLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = recyclerView.getChildCount();
                int totalItemCount = smoothScrollLayoutManager.getItemCount();
                int firstVisibleItemPosition = smoothScrollLayoutManager.findFirstVisibleItemPosition();
                // Paging starts only once more than 7 rows exist. The inner test holds when the
                // last row is on screen. Example: 30 rows, 8 visible children and first visible
                // position 22 gives 22 <= 22, so it fires.
                if (totalItemCount > 7) {
                    if ((totalItemCount - visibleItemCount) <= firstVisibleItemPosition) {
                        // Scroll callbacks fire many times per gesture. Sending only while the
                        // counter is 0, then cycling it 0, 1, 2, sends one request out of every
                        // three qualifying callbacks.
                        if (pageCounter == 0) {
                            presenter.fetchReportedQuestions(ReportedQuestionsActivity.this, AppPrefs.getUserId(), adapter.getItemCount(), 20);
                        }
                        pageCounter += 1;
                        if (pageCounter == 3) {
                            pageCounter = 0;
                        }
                    }
                }
            }
        });

        // The listeners above read presenter only when they run, so it just has to exist before
        // the first refresh, scroll or tap.
        presenter = new BlogVaultRepository(false);

        // Setting false then true makes the refresh indicator show while the first request runs.
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setRefreshing(true);
        toolbar = findViewById(R.id.toolbar_actionbar);

        // With no id, the first 60 rows are requested, or the no-internet state is shown when
        // offline. With an id, the id list is requested first, and the page request follows in the
        // list event handler.
        if (TextUtils.isEmpty(quesId)) {
            if(!NetworkUtils2.isNetworkAvailable(this)){
                showNoInternetState();
            }else {
                presenter.fetchReportedQuestions(ReportedQuestionsActivity.this, AppPrefs.getUserId(), 0, 60);
            }
        } else fetchQuestionById();

        UiUtils.setupToolbarWithSubtitle(toolbar, getString(com.dornerio.tbapp.resource_module.R.string.reported_questions), "")
                .setOnClickListener(backClickListener);

    }

    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    };

    /**
     * Offset into qids of the first loaded row. The pager position and the adapter flag are
     * derived from it.
     */
    private int qidIndex = 0;

    // Page offset aligned to 10, starting 40 before the question, or 40 before the end when the question is among the last 20
    private int computeStartIndex(int indexOfQuestion, int size) {
        int startIndex = 0;
        // Examples: size 200 and index 57 give 17, aligned down to 10. Size 100 and index 90 fall
        // in the near-end branch: 60. Size 50 and index 45 give 10, which is under 20, so 0. The
        // near-end branch does not align to 10.
        if (size - indexOfQuestion < 20) {
            startIndex = size - 40;
            if (startIndex < 20) startIndex = 0;
        } else {
            startIndex = indexOfQuestion - 40;
            if (startIndex < 0) startIndex = 0;
            startIndex = startIndex - (startIndex % 10);
        }
        return startIndex;
    }

    /**
     * Keeps only MireLin entries, keyed by qid; a later duplicate qid replaces the
     * earlier one but keeps its position.
     */
    private LinkedHashMap<String, MireLin> toReportedMap(ArrayList<Questions.Question> list) {
        // A null list gives an empty map.
        LinkedHashMap<String, MireLin> map = new LinkedHashMap<>();
        if (list != null)
            for (Questions.Question question : list) {
                if (question instanceof MireLin) {
                    MireLin q = (MireLin) question;
                    map.put(q.qid, q);
                }
            }
        return map;
    }

    private ArrayList<Questions.Question> toQuestionList(HashMap<String, MireLin> map) {
        // Walks the map in insertion order and skips null values. Question-id placeholders
        // therefore do not appear, and the size counts fetched rows only.
        ArrayList<Questions.Question> list = new ArrayList<>();
        if (map != null)
            for (Map.Entry<String, MireLin> qe : map.entrySet()) {
                if (qe.getValue() != null) list.add(qe.getValue());
            }
        return list;
    }

    private void fetchQuestionById() {
        // The reply arrives as an EventReportedQuestionsList.
        presenter.fetchMireLinIds(ReportedQuestionsActivity.this, AppPrefs.getUserId());
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(NorraRioSharedViewModel.class);
    }

    private void openPager(ArrayList<Questions.Question> questions, int openPos) {
        // The pager reads its questions from this static field, not from the intent.
        ReportedQuestionsPagerActivity.setReportedQuestions(questions);

        Intent intent = new Intent(ReportedQuestionsActivity.this, ReportedQuestionsPagerActivity.class);
        intent.putExtra(ReportedQuestionsPagerActivity.tagTitleKey, "Reported Questions");
        intent.putExtra(ReportedQuestionsPagerActivity.questionsUpdateKey, true);
        intent.putExtra(ReportedQuestionsPagerActivity.questionsPosKey, openPos);
        startActivity(intent);
        overridePendingTransition(com.dornerio.tbapp.resource_module.R.anim.slide_in_right,
                com.dornerio.tbapp.resource_module.R.anim.slide_out_left);
        // The result handler leaves pull-to-refresh hidden in the question-id flow, so it is shown
        // and stopped here.
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
    }

    public void showNoInternetState() {
        progressBar.setVisibility(View.GONE);
        emptyStateView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        AppUtils.showError(this, getString(com.dornerio.tbapp.resource_module.R.string.no_internet_connection));
        TextView emptyState1 = findViewById(com.dornerio.tbapp.select.R.id.text_status_1);
        TextView emptyState2 = findViewById(com.dornerio.tbapp.select.R.id.text_status_2);
        // The go-to-practice button is relabelled as retry, and the separate retry view is hidden.
        TextView goToPractice = findViewById(com.dornerio.tbapp.base_question.R.id.go_to_practice);
        TextView retry = findViewById(R.id.retry);
        ImageView emptyImage = findViewById(R.id.empty_status_image);
        emptyState1.setText(getString(com.dornerio.tbapp.resource_module.R.string.no_internet_connection));
        emptyState2.setText(getString(com.dornerio.tbapp.resource_module.R.string.please_turn_on_your_mobile_data_or_connect_to_wifi));
        emptyImage.setImageDrawable(ContextCompat.getDrawable(this,
                com.dornerio.tbapp.resource_module.R.drawable.ic_empty_states_no_network));
        retry.setVisibility(View.GONE);
        goToPractice.setVisibility(View.VISIBLE);
        goToPractice.setText(getString(com.dornerio.tbapp.resource_module.R.string.retry_caps));
        goToPractice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils2.isNetworkAvailable(ReportedQuestionsActivity.this)){
                    progressBar = (ProgressBar) findViewById(R.id.progress_review);
                    progressBar.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setRefreshing(true);
                    emptyStateView.setVisibility(View.GONE);
                    // Retry resumes at the current map size, which is 0 if nothing loaded before
                    // going offline.
                    presenter.fetchReportedQuestions(ReportedQuestionsActivity.this, AppPrefs.getUserId(), reportedQuestions.size(), 60);
                }else {
                    AppUtils.showError(ReportedQuestionsActivity.this,getString(com.dornerio.tbapp.resource_module.R.string.no_internet_connection));
                }

            }
        });
    }

    public void showEmptyState() {
        progressBar.setVisibility(View.GONE);
        emptyStateView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        TextView emptyState1 = findViewById(com.dornerio.tbapp.select.R.id.text_status_1);
        TextView emptyState2 = findViewById(com.dornerio.tbapp.select.R.id.text_status_2);
        TextView goToPractice = findViewById(com.dornerio.tbapp.base_question.R.id.go_to_practice);
        TextView retry = findViewById(R.id.retry);
        ImageView emptyImage = findViewById(R.id.empty_status_image);
        emptyState1.setText(getString(com.dornerio.tbapp.resource_module.R.string.report_you_havent_found_mistakes));
        emptyState2.setText(getString(com.dornerio.tbapp.resource_module.R.string.report_you_can_report_errors));
        emptyImage.setImageDrawable(ContextCompat.getDrawable(this,
                com.dornerio.tbapp.resource_module.R.drawable.ic_empty_states_no_reported_question));
        retry.setVisibility(View.GONE);
        goToPractice.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Result code 301 goes back to the caller on every back press.
        this.setResult(301);
        finish();
        overridePendingTransition(com.dornerio.tbapp.resource_module.R.anim.slide_in_left,
                com.dornerio.tbapp.resource_module.R.anim.slide_out_right);
    }

    @Override
    protected void onResume() {

        // The pager's static list is set whenever a pager has been opened. The map is rebuilt from
        // that list so this screen shows what the pager now holds, and null placeholders drop out
        // in the process.
        if (ReportedQuestionsPagerActivity.getReportedQuestions() != null) {
            reportedQuestions = new LinkedHashMap<>();
            reportedQuestions = toReportedMap(ReportedQuestionsPagerActivity.getReportedQuestions());

            if (hasQuesId) {
                if (qids != null)
                    adapter.updateQuestions(QuestionMapper.mapQuestions(ReportedQuestionsPagerActivity.getReportedQuestions()), reportedQuestions.get(qids.get(0)) == null ? true : false);
                else
                    adapter.updateQuestions(QuestionMapper.mapQuestions(ReportedQuestionsPagerActivity.getReportedQuestions()), false);
            }

            // Shows the one-question string for exactly one entry, otherwise the count followed by
            // the questions suffix.
            String questionCounter = reportedQuestions.size() == 1 ? getString(com.dornerio.tbapp.resource_module.R.string.one_question) :
                    reportedQuestions.size() + getString(com.dornerio.tbapp.resource_module.R.string.space_questions);
            UiUtils.setupToolbarWithSubtitle(toolbar, getString(com.dornerio.tbapp.resource_module.R.string.reported_questions), questionCounter)
                    .setOnClickListener(backClickListener);
        }

        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsRouter.trackScreen(new PassEventInfo("Reported Questions", "", false), this);
        // Pairs with the unregister in onStop. Result events are handled only while the activity
        // is started.
        EventBus.getDefault().register(this);
        // Rebinds rows when returning to the screen.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private View.OnClickListener loadMoreListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Taken from the tapped row so the result handler can reset it to the load-more text.
            loadMoreText = view.findViewById(R.id.read_more);
            if(!NetworkUtils2.isNetworkAvailable(ReportedQuestionsActivity.this)){
                AppUtils.showError(ReportedQuestionsActivity.this,getString(com.dornerio.tbapp.resource_module.R.string.no_internet_connection));
                return;
            }

            // Marks this request so an empty reply is reported as no more questions.
            loadingMore = true;
            loadMoreText.setText(getString(com.dornerio.tbapp.resource_module.R.string.loading));
            swipeRefreshLayout.setRefreshing(true);
            // Load more starts after the rows already fetched; the question-id flow's null
            // placeholders are not counted.
            presenter.fetchReportedQuestions(ReportedQuestionsActivity.this, AppPrefs.getUserId(), toQuestionList(reportedQuestions).size(), 60);
        }
    };

    public void onEventMainThread(EventOpenReportedQuestionsPagerActivity pagerActivity) {
        AnalyticsRouter.trackEvent(new ClickEvent("Reported Question","","Question",""),this);
        // The pager gets its details map and list through static setters before it starts.
        ReportedQuestionsPagerActivity.setQuestionDetailsMap(questionDetails);
        ReportedQuestionsPagerActivity.setReportedQuestions(toQuestionList(reportedQuestions));
        Intent intent = new Intent(ReportedQuestionsActivity.this, ReportedQuestionsPagerActivity.class);
        intent.putExtra(ReportedQuestionsPagerActivity.tagTitleKey, pagerActivity.activityTitle);
        intent.putExtra(ReportedQuestionsPagerActivity.questionsUpdateKey, pagerActivity.shouldUpdatePager);
        intent.putExtra(ReportedQuestionsPagerActivity.questionsPosKey, pagerActivity.openPos);
        startActivity(intent);
        overridePendingTransition(com.dornerio.tbapp.resource_module.R.anim.slide_in_right,
                com.dornerio.tbapp.resource_module.R.anim.slide_out_left);
    }

    public void onEventMainThread(EventReportedQuestions event) {

        // Reset on every reply, successful or not.
        if (loadMoreText != null) {
            loadMoreText.setText(getString(com.dornerio.tbapp.resource_module.R.string.load_more_arrow));
        }

        // An empty reply to a load-more tap shows the message and clears the flag. An empty
        // initial load instead falls through to the empty state below.
        if ((event.data == null || event.getReportedQuestions() == null || event.getReportedQuestions().size() == 0) && loadingMore) {
            loadingMore = false;
            AppUtils.showError(ReportedQuestionsActivity.this, "No more questions to load");
        }

        // A failure or empty reply keeps the rows already shown, stops both spinners and resets
        // scroll paging.
        if (!event.success || event.data == null || event.getReportedQuestions() == null || event.getReportedQuestions().size() <= 0) {
            if (reportedQuestions.size() == 0) {
                showEmptyState();
            }
            pageCounter = 0;
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setRefreshing(false);
            // Checked again after the recycler was made visible, so an empty screen still ends
            // with the empty state's visibility settings.
            if (reportedQuestions.size() == 0) {
                showEmptyState();
            }
            return;
        }

        for (int i = 0; i < event.getReportedQuestions().size(); i++) {
            // Rows are keyed by qid, so in the question-id flow they replace the qid placeholders.
            reportedQuestions.put(event.getReportedQuestions().get(i).qid, event.getReportedQuestions().get(i));
            // Type 0 rows get chapter details and type 1 rows get test details. Other types add no
            // entry.
            switch (event.getReportedQuestions().get(i).getQuestionType()) {
                case 0:
                    questionDetails.put(event.getReportedQuestions().get(i).qid, new GenericQuestionDetails(
                            event.getReportedQuestions().get(i).chapterId,
                            event.getReportedQuestions().get(i).chapterName,
                            event.getReportedQuestions().get(i).courseId,
                            event.getReportedQuestions().get(i).qid,
                            0
                    ));
                    break;
                case 1:
                    questionDetails.put(event.getReportedQuestions().get(i).qid, new GenericQuestionDetails(
                            event.getReportedQuestions().get(i).tid,
                            event.getReportedQuestions().get(i).testName,
                            event.getReportedQuestions().get(i).courseId,
                            event.getReportedQuestions().get(i).qid,
                            1
                    ));
                    break;
            }
        }

        if (reportedQuestions.size() == 0) {
            showEmptyState();
        } else {
            if (hasQuesId) {
                int currentCount = 0;
                // Index of this reply's first row in the id list. Keeping the smaller of it and
                // qidIndex holds the earliest loaded offset. Example: a window loaded at 10 and a
                // later reply starting at 70 leaves 10.
                currentCount = qids.indexOf(event.getReportedQuestions().get(0).qid);
                qidIndex = (qidIndex < currentCount) ? qidIndex : currentCount;
            } else {
                // The plain list always starts at offset 0.
                qidIndex = 0;
            }

            // The flag is true when the loaded window starts past the first id.
            adapter.updateQuestions(QuestionMapper.mapQuestions(toQuestionList(reportedQuestions)), qidIndex != 0);
            // In the question-id flow the map still holds null placeholders, so this count is the
            // length of the whole id list, not the number of rows loaded.
            String questionCounter = reportedQuestions.size() == 1 ? getString(com.dornerio.tbapp.resource_module.R.string.one_question) :
                    reportedQuestions.size() + getString(com.dornerio.tbapp.resource_module.R.string.space_questions);
            UiUtils.setupToolbarWithSubtitle(toolbar, getString(com.dornerio.tbapp.resource_module.R.string.reported_questions), questionCounter)
                    .setOnClickListener(backClickListener);
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            if (hasQuesId) {
                if (!hasOpenedPager) {
                    // Position within the non-null list. Example: the id at index 57 with qidIndex
                    // 10 opens at 47, the 48th loaded row.
                    openPager(toQuestionList(reportedQuestions), qids.indexOf(quesId) - qidIndex);
                    hasOpenedPager = true;
                }
            } else {
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
            }

        }
    }

    /**
     * Full ordered id list from the server. It is set only when it contains quesId.
     */
    ArrayList<String> qids;

    public void onEventMainThread(EventReportedQuestionsList event) {
        if (event != null) {
            if (event.data.qids != null && event.data.qids.contains(quesId)) {
                qids = event.data.qids;

                // init map
                for (int i = 0; i < event.data.qids.size(); i++) {
                    // The placeholders fix the display order to the id order. Fetched rows replace
                    // them in place, because re-putting an existing key keeps its position in a
                    // LinkedHashMap.
                    reportedQuestions.put(event.data.qids.get(i), null);
                }

                int indexOfQuestion = event.data.qids.indexOf(quesId);
                qidIndex = computeStartIndex(indexOfQuestion, event.data.qids.size());

                // Requests 60 rows from the computed offset. In the examples above, that window
                // contains the target id.
                presenter.fetchReportedQuestions(ReportedQuestionsActivity.this, AppPrefs.getUserId(), qidIndex, 60);
            } else {
                // The id is not in the list, so the error is shown and the screen falls back to
                // the plain list from offset 0.
                AppUtils.showError(ReportedQuestionsActivity.this, getString(com.dornerio.tbapp.resource_module.R.string.question_not_found));
                hasQuesId = false;
                presenter.fetchReportedQuestions(ReportedQuestionsActivity.this, AppPrefs.getUserId(), 0, 60);
            }
        }
    }
}
