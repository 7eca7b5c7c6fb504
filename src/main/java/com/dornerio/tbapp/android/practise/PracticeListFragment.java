/*
 * Shows practice sections and chapters in a RecyclerView, with a search action that filters
 * chapters and separate loading, error, no-network and empty states. The host passes data in
 * through setTabsCallback and setPracticeData. refreshContent then picks the visible state, builds
 * a fresh PracticeAdapter and prepends a recent-chapters block through loadRecentChapters. Retry
 * buttons and chapter clicks call back into the tabs callback. That callback is used without null
 * checks, so it must be set before any of these paths run.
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
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.analytics.AnalyticsRouter;
import com.dornerio.tbapp.android.ui.activities.practice.PractiseTabsFragment;
import com.dornerio.tbapp.base.BaseFragment;
import com.dornerio.tbapp.base.SmoothScrollLayoutManager;
import com.dornerio.tbapp.base.utils.ViewAnimationUtils;
import com.dornerio.tbapp.models.misc.Chapter;
import com.dornerio.tbapp.models.misc.PracticeSection;
import com.dornerio.tbapp.network.NetworkUtils2;
import com.dornerio.tbapp.ui.R;

import app.analytics.events.ClickEvent;
import app.analytics.events.ReportedQuestionsScreenEvent;

import app.api2.PracticeApi;

import app.prefs.AppPrefs;

import app.quiz.support.AppUtils;
import app.quiz.support.RecentActivityStore;

import java.util.ArrayList;
import java.util.HashMap;

public class PracticeListFragment extends BaseFragment implements SearchView.OnQueryTextListener {

    RecyclerView recyclerView;

    private PracticeAdapter practiceAdapter;

    private ArrayList<PracticeSection> practiceSections;

    /**
     * Paired with practiceSections: if either is null, refreshContent treats the list as not
     * loaded yet.
     */
    private HashMap<String, Chapter> chaptersByName;

    /**
     * Made visible only when onCreateView runs with no chapter map, together with the no-practice
     * message.
     */
    View noVideosContainer;

    View errorContainer;
    View noNetworkContainer;

    private MenuItem searchMenuItem;

    PracticeApi practiceRepository;

    private ProgressBar progressBar;

    private SearchView searchView;

    /**
     * Supplies load-attempt counts, reloading and stale marking, and is dereferenced without null
     * checks.
     */
    private PractiseTabsFragment.PracticeLoadState tabsCallback;

    /**
     * Passed through unchanged when a chapter is opened.
     */
    private String sourceName;

    private String subjectId;

    /**
     * Handles the search close button: rebuilds the full list and collapses the search action
     * view.
     */
    private void onSearchCloseClick(View view) {
        refreshContent(true);
        searchMenuItem.collapseActionView();
    }

    public void refreshContent(boolean fadeIn) {
        // Data set before onCreateView is only stored here; onCreateView renders it later, once
        // the views exist.
        if (recyclerView == null) {
            return;
        }
        if (practiceSections == null || chaptersByName == null) {
            // With no data, any earlier load attempt means the load failed. For example, chapter
            // attempts 1 and stats attempts 0 show an error state, while 0 and 0 keep the spinner.
            if (tabsCallback.getChapterAttempts() >= 1 || tabsCallback.getStatsAttempts() >= 1) {
                // The device's network availability decides which failure panel appears.
                if (NetworkUtils2.isNetworkAvailable(getActivity())) {
                    noNetworkContainer.setVisibility(View.GONE);
                    errorContainer.setVisibility(View.VISIBLE);
                } else {
                    errorContainer.setVisibility(View.GONE);
                    noNetworkContainer.setVisibility(View.VISIBLE);
                }
                progressBar.setVisibility(View.GONE);
            } else {
                errorContainer.setVisibility(View.GONE);
                noNetworkContainer.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            }
            return;
        }

        noVideosContainer.setVisibility(View.GONE);
        errorContainer.setVisibility(View.GONE);
        noNetworkContainer.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);

        // A new adapter is built on every call, so any search filter is dropped. This is how
        // clearing the search brings back the full list.
        practiceAdapter = new PracticeAdapter(getContext(), practiceSections, chaptersByName, recyclerView, chapterClickListener, subjectId);
        LinearLayoutManager linearLayoutManager = new SmoothScrollLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(practiceAdapter);
        if (fadeIn) {
            ViewAnimationUtils.fadeInIfPresent(recyclerView);
        }

        // Must run after the adapter is set, because loadRecentChapters does nothing while
        // practiceAdapter is null. It receives the selected exam from AppPrefs.
        loadRecentChapters(AppPrefs.getSelectedExam());

    }

    public void setTabsCallback(PractiseTabsFragment.PracticeLoadState tabsCallback) {
        this.tabsCallback = tabsCallback;
    }

    /**
     * Stores all four values before refreshing, so the adapter and later chapter clicks see the
     * same subjectId and sourceName. No fade is used here.
     */
    public void setPracticeData(ArrayList<PracticeSection> practiceSections, HashMap<String, Chapter> chaptersByName, String sourceName, String subjectId) {
        this.practiceSections = practiceSections;
        this.chaptersByName = chaptersByName;
        this.sourceName = sourceName;
        this.subjectId = subjectId;

        refreshContent(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.chapters_list, menu);

        searchMenuItem = menu.findItem(R.id.action_search);

        // The SearchView comes from the menu item's action view, so the chapters_list menu must
        // define one for action_search.
        searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);

        searchView.setOnQueryTextListener(this);
        // Closing the search rebuilds the unfiltered list and collapses the item. Returning true
        // marks the close as handled.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                refreshContent(true);
                searchMenuItem.collapseActionView();
                return true;
            }
        });

        // The close button gets its own listener, so tapping it resets the list the same way
        // onClose does.
        View searchCloseButton = searchView.findViewById(com.dornerio.tbapp.R.id.search_close_btn);
        searchCloseButton.setOnClickListener(this::onSearchCloseClick);

        searchView.setQueryHint(getString(com.dornerio.tbapp.resource_module.R.string.practice_search_chapters));
        MenuItemCompat.setActionView(searchMenuItem, searchView);

        // Query text and hint are drawn in white.
        EditText searchEditText = (EditText) searchView.findViewById(com.dornerio.tbapp.R.id.search_src_text);
        searchEditText.setTextColor(Color.WHITE);
        searchEditText.setHintTextColor(Color.WHITE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent, so layout params from the parent container are not applied.
        View rootView = inflater.inflate(com.dornerio.tbapp.R.layout.fragment_practice, null);

        recyclerView = (RecyclerView) rootView.findViewById(com.dornerio.tbapp.R.id.list_practice);
        progressBar = (ProgressBar) rootView.findViewById(com.dornerio.tbapp.R.id.progress_bar);

        practiceRepository = new PracticeApi(AppPrefs.getUserId());

        noVideosContainer = rootView.findViewById(com.dornerio.tbapp.R.id.include_no_videos);

        // Spinner shown first; the branch below may hide it again.
        progressBar.setVisibility(View.VISIBLE);
        errorContainer = rootView.findViewById(R.id.empty_state_error_container);
        errorContainer.setVisibility(View.GONE);
        noNetworkContainer = rootView.findViewById(R.id.empty_state_no_network_container);
        noNetworkContainer.setVisibility(View.GONE);

        noVideosContainer.setVisibility(View.GONE);

        // Both retry buttons share this listener. It asks the tabs callback to reload everything
        // and switches back to the spinner until new data arrives through setPracticeData.
        View.OnClickListener reloadListener = view -> {
            tabsCallback.loadAll();
            progressBar.setVisibility(View.VISIBLE);
            errorContainer.setVisibility(View.GONE);
            noNetworkContainer.setVisibility(View.GONE);
        };

        errorContainer.findViewById(com.dornerio.tbapp.R.id.retry).setOnClickListener(reloadListener);
        noNetworkContainer.findViewById(com.dornerio.tbapp.R.id.retry).setOnClickListener(reloadListener);

        // Renders data that arrived before the view existed. Without a chapter map, the
        // no-practice message is shown instead of the spinner.
        if (chaptersByName != null) {
            refreshContent(true);
        } else {
            errorContainer.setVisibility(View.GONE);
            noNetworkContainer.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            noVideosContainer.setVisibility(View.VISIBLE);
            ((TextView) rootView.findViewById(com.dornerio.tbapp.R.id.no_video_message)).setText(com.dornerio.tbapp.resource_module.R.string.no_practice_available);
        }

        // Asks the host to call onCreateOptionsMenu so the search item is added.
        setHasOptionsMenu(true);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Non-empty text makes chapters visible and filters them. Empty text rebuilds the adapter,
        // restoring the full list with its recent block.
        if (practiceAdapter != null && !query.isEmpty()) {
            practiceAdapter.setChaptersVisible(true);
            practiceAdapter.filterChapters(query);
        } else {
            if (practiceAdapter != null) {
                refreshContent(true);
            }
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (practiceAdapter != null) {
            practiceAdapter.filterChapters(query);
        }
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reported on every start, including returning from another screen.
        AnalyticsRouter.trackScreen(new ReportedQuestionsScreenEvent("", "Practice-Practice", false), getActivity());
    }

    /**
     * Every clicked view must carry a PracticeAdapter.ChapterTag as its tag, or the casts below
     * throw.
     */
    private View.OnClickListener chapterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            boolean fromRecent = (((PracticeAdapter.ChapterTag) v.getTag()).fromRecent);
            // Only clicks on items from the recent block are tracked as click events.
            if (fromRecent)
                AnalyticsRouter.trackEvent(new ClickEvent("Practice", "Recent Chapters", "Chapter", ((PracticeAdapter.ChapterTag) v.getTag()).chapter.chapterName), getActivity());
            AppUtils.openLanneVex(v.getContext(), ((PracticeAdapter.ChapterTag) v.getTag()).chapter, sourceName);
            // Marked stale after opening the chapter, since the work done there may change the
            // data this list shows.
            tabsCallback.markStale();
        }
    };

    @Override
    public void onStop() {
        // Clearing focus and collapsing on stop means the search UI is not left open when the
        // fragment becomes visible again.
        if (searchView != null) {
            searchView.clearFocus();
        }
        if (searchMenuItem != null) {
            searchMenuItem.collapseActionView();
        }
        super.onStop();
    }

    /**
     * Builds header rows for the top of the list and hands them to the adapter. The last two
     * prependItems arguments equal the number of recent chapters and the number of section headers
     * built.
     */
    public void loadRecentChapters(String selectedSubject) {
        if (recyclerView != null && practiceAdapter != null) {
            ArrayList<PracticeAdapter.PracticeItem> newItems = new ArrayList<PracticeAdapter.PracticeItem>();
            Chapter[] lastChaptersArray = new RecentActivityStore(getActivity()).getLastChapters(selectedSubject);
            // For example, 3 recent chapters produce 5 items: the recent header, 3 recent items
            // and the subjects header. These are passed as (items, 3, 2).
            if (lastChaptersArray != null && lastChaptersArray.length != 0) {
                PracticeAdapter.PracticeItem recentChapterstitle = practiceAdapter.new PracticeItem(getString(com.dornerio.tbapp.resource_module.R.string.practice_recent_chapters), PracticeAdapter.ItemType2.SECTION_ITEM);
                newItems.add(recentChapterstitle);
                for (int i = 0; i < lastChaptersArray.length; i++) {
                    PracticeAdapter.PracticeItem d = practiceAdapter.new PracticeItem(lastChaptersArray[i], PracticeAdapter.ItemType2.RECENT_ITEM);
                    newItems.add(d);
                }
                PracticeAdapter.PracticeItem subjectstitle = practiceAdapter.new PracticeItem(getString(com.dornerio.tbapp.resource_module.R.string.subjects_title), PracticeAdapter.ItemType2.SECTION_ITEM);
                newItems.add(subjectstitle);

                practiceAdapter.prependItems(newItems, lastChaptersArray.length, 2);
            } else {
                // Without recent chapters, only the subjects header is prepended, passed as
                // (items, 0, 1).
                PracticeAdapter.PracticeItem subjectstitle = practiceAdapter.new PracticeItem(getString(com.dornerio.tbapp.resource_module.R.string.subjects_title), PracticeAdapter.ItemType2.SECTION_ITEM);
                newItems.add(subjectstitle);
                practiceAdapter.prependItems(newItems, 0, 1);
            }
        }


    }


}
