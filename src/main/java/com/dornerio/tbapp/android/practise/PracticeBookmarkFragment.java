/*
 * Lists the user's bookmarked practice questions grouped by chapter, with a search field in the
 * options menu that filters the adapter's chapters. The fragment listens on the default EventBus
 * between onStart and onStop. A successful bookmark-chapters event is copied into fresh
 * BookmarkChapter objects and shown, an empty result shows the empty state, and a failed result
 * asks the tabs listener to retry. An exam change clears the list and resets the tabs listener's
 * list state. setTabsListener must be called before an exam change, a failed result or a retry
 * tap, since those use the listener without a null check.
 */
package com.dornerio.tbapp.android.practise;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.events.ClickEvent;
import app.analytics.events.PassEventInfo;
import app.api2.PracticeApi;
import app.prefs.AppPrefs;

import app.bookmark.BookmarkAdapter;

import com.dornerio.tbapp.analytics.AnalyticsRouter;
import com.dornerio.tbapp.android.ui.activities.practice.PractiseTabsFragment;
import com.dornerio.tbapp.base.BaseFragment;
import com.dornerio.tbapp.base_question.R;
import com.dornerio.tbapp.models.events.EventExamChange;
import com.dornerio.tbapp.models.events.EventGeneral;
import com.dornerio.tbapp.models.events.EventGsonPracticeBookmarkChapters;
import com.dornerio.tbapp.models.misc.BookmarkChapter;
import com.dornerio.tbapp.models.misc.LoadingInterface;

import de.greenrobot.event.EventBus;
import eventbus.LogEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class PracticeBookmarkFragment extends BaseFragment
        implements SearchView.OnQueryTextListener,
        SearchView.OnCloseListener,
        View.OnClickListener, LoadingInterface {

    private ProgressBar progressBar;
    View emptyBookmarksContainer, retryContainer;
    private BookmarkAdapter adapter;
    PracticeApi presenter;

    private SearchView searchView;
    private MenuItem searchMenuItem;
    PractiseTabsFragment.PracticeLoadState tabsListener;
    String examName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created here rather than in onCreateView, so loaded chapters survive the
        // view being destroyed and recreated.
        adapter = new BookmarkAdapter(getContext());
        examName = AppPrefs.getSelectedExam();
        presenter = new PracticeApi(AppPrefs.getUserId());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(com.dornerio.tbapp.ui.R.menu.chapters_list, menu);
        searchMenuItem = menu.findItem(com.dornerio.tbapp.ui.R.id.action_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
        searchView.setOnQueryTextListener(this);
        searchView.setOnCloseListener(this);
        searchView.setQueryHint(getString(com.dornerio.tbapp.resource_module.R.string.practice_search_chapters));
        MenuItemCompat.setActionView(searchMenuItem, searchView);

        // The search field's text and hint are drawn in white.
        EditText searchEditText = searchView.findViewById(com.dornerio.tbapp.R.id.search_src_text);
        searchEditText.setTextColor(Color.WHITE);
        searchEditText.setHintTextColor(Color.WHITE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(com.dornerio.tbapp.R.layout.fragment_practice_bookmark, null);

        progressBar = view.findViewById(com.dornerio.tbapp.R.id.progress_bar);
        progressBar.setVisibility(View.GONE);

        emptyBookmarksContainer = view.findViewById(com.dornerio.tbapp.saved_module.R.id.empty_state_no_bookmarks_container);
        view.findViewById(R.id.go_to_practice).setOnClickListener(this);

        retryContainer = view.findViewById(com.dornerio.tbapp.R.id.retry);
        retryContainer.setOnClickListener(this);
        emptyBookmarksContainer.setVisibility(View.GONE);

        final RecyclerView recyclerView = view.findViewById(com.dornerio.tbapp.R.id.practice_bookmark_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getChildAdapterPosition gives the adapter position of the tapped row.
                int position = recyclerView.getChildAdapterPosition(v);
                // Rows are rebuilt per chapter, so the tapped position maps directly to one
                // BookmarkChapter, whose id and name open the revision screen.
                BookmarkChapter chapter = adapter.getChapter(position);
                AnalyticsRouter.trackEvent(new ClickEvent("Practice", "Bookmark Tab", "Chapter Opened", chapter.chapterName), v.getContext());
                RevisionActivity.start2(getActivity(), chapter.chapterId, chapter.chapterName);
            }
        });

        // Without this call onCreateOptionsMenu is not invoked, and the search menu never appears.
        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        AnalyticsRouter.trackScreen(
                new PassEventInfo("", "Practice-Saved", true)
                , getActivity()
        );
        // Registration is paired with the unregister in onStop, so the onEvent and
        // onEventMainThread handlers run only while the fragment is started. Non-sticky events
        // posted while it is stopped do not reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        AnalyticsRouter.stopProvider(AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE, getActivity());

        if (null != searchView)
            searchView.clearFocus();

        // Collapsing the search item keeps the search view from staying expanded after the
        // fragment stops.
        if (null != searchMenuItem) {
            searchMenuItem.collapseActionView();
        }

        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * With greenrobot EventBus, onEvent runs on the posting thread; this handler only forwards the
     * message to the Crashlytics log.
     */
    public void onEvent(final LogEvent event) {
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(event.message);
    }

    public void setTabsListener(PractiseTabsFragment.PracticeLoadState listener) {
        tabsListener = listener;
    }


    /**
     * Runs on the main thread. It empties the list at once for the new exam and leaves reloading
     * to the tabs listener.
     */
    public void onEventMainThread(EventExamChange event) {
        examName = event.currentExam;
        adapter.setChapters(new ArrayList<>());
        adapter.notifyDataSetChanged();
        tabsListener.resetListState();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        adapter.filterChapters(query);
        return true;
    }

    /**
     * Filters on every keystroke, just as on submit, so results update while typing.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        adapter.filterChapters(newText);
        return true;
    }

    @Override
    public boolean onClose() {
        // Clearing the filter with an empty query restores the list. Returning false lets the
        // SearchView carry out its default close.
        adapter.filterChapters("");
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.go_to_practice) {
            EventBus.getDefault().post(new EventGeneral(EventGeneral.Type.GO_TO_PRACTICE_LIST));
        } else if (id == com.dornerio.tbapp.R.id.retry) {
            tabsListener.loadList(this);
        }
    }


    @Override
    public void show() {

    }

    /**
     * Of the LoadingInterface callbacks, only startLoading changes the view.
     */
    @Override
    public void startLoading(String message) {
        progressBar.setVisibility(View.VISIBLE);
        emptyBookmarksContainer.setVisibility(View.GONE);
    }

    @Override
    public void setMessage(String message) {

    }

    @Override
    public void endLoading() {

    }

    /**
     * Hides the empty-state panel only for a non-empty list and never shows it; showEmptyState is
     * the path that does.
     */
    public void showBookmarks(ArrayList<BookmarkChapter> chapters) {
        progressBar.setVisibility(View.GONE);

        if (chapters != null && chapters.size() > 0) {
            emptyBookmarksContainer.setVisibility(View.GONE);
        }
        adapter.setChapters(chapters);
        adapter.notifyDataSetChanged();
    }

    private void showEmptyState() {
        progressBar.setVisibility(View.GONE);
        emptyBookmarksContainer.setVisibility(View.VISIBLE);
        retryContainer.setVisibility(View.GONE);
        adapter.setChapters(new ArrayList<>());
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs on the main thread. On success with chapters, each chapter is rebuilt with its own copy
     * of the qids array before display. On success with no chapters, the empty state is shown, and
     * on failure the tabs listener is asked to retry.
     */
    public void onEventMainThread(EventGsonPracticeBookmarkChapters event) {
        if (event.success) {
            ArrayList<BookmarkChapter> bookmarkChapterList = event.data.chapterWiseQuestions;

            if (bookmarkChapterList != null && !bookmarkChapterList.isEmpty()) {
                emptyBookmarksContainer.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);

                HashMap<String, BookmarkChapter> chapterMap = new HashMap<>();
                HashMap<String, String> questionMap = new HashMap<>();
                ArrayList<BookmarkChapter> chapters = new ArrayList<>();
                for (BookmarkChapter chapter : event.data.chapterWiseQuestions) {
                    String id = chapter.chapterId;
                    String name = chapter.chapterName;
                    ArrayList<String> questions = new ArrayList<>(Arrays.asList(chapter.qids));
                    chapters.add(new BookmarkChapter(id, name, questions.toArray(new String[questions.size()])));
                }

                if (chapters.size() == 0)
                    showEmptyState();

                showBookmarks(chapters);
            } else {
                showEmptyState();
            }
        } else {
            tabsListener.retryList();
        }
    }
}
