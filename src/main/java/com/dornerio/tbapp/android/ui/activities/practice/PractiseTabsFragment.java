/*
 * Hosts three practice tabs (chapter list, analysis and bookmarks) in a ViewPager for one exam.
 * PracticeLoadState asks PracticeApi for chapters, per-chapter stats and bookmark chapters. The
 * chapter and stats replies arrive as EventBus events while the fragment is registered between
 * onStart and onStop. A failed reply triggers a limited retry and refreshes the tabs. Once both
 * chapters and stats have succeeded, buildSections groups the chapters into sections, passes them
 * to the list and analysis tabs through the adapter, and saves chapter counts in
 * RecentActivityStore. An exam change clears the built data and reloads everything for the new
 * exam id.
 */
package com.dornerio.tbapp.android.ui.activities.practice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.api2.PracticeApi;
import app.analytics.events.ClickEvent;
import app.analytics.events.PassEventInfo;
import app.exam.ExamConfig;
import app.prefs.AppPrefs;
import app.quiz.support.AppUtils;
import app.quiz.support.RecentActivityStore;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dornerio.tbapp.R;
import com.dornerio.tbapp.analytics.AnalyticsRouter;
import com.dornerio.tbapp.android.practise.PracticeAnalysisFragment;
import com.dornerio.tbapp.android.practise.PracticeBookmarkFragment;
import com.dornerio.tbapp.android.practise.PracticeListFragment;
import com.dornerio.tbapp.base.BaseFragment;
import com.dornerio.tbapp.models.events.EventExamChange;
import com.dornerio.tbapp.models.events.EventGeneral;
import com.dornerio.tbapp.models.events.EventGsonChaptersResponse;
import com.dornerio.tbapp.models.events.EventGsonPracticeStatsResponse;
import com.dornerio.tbapp.models.misc.Chapter;
import com.dornerio.tbapp.models.misc.LoadingInterface;
import com.dornerio.tbapp.models.misc.PracticeSection;
import com.dornerio.tbapp.models.misc.PracticeStat;
import com.dornerio.tbapp.models.practice.models.CourseInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class PractiseTabsFragment extends BaseFragment {
    View rootView;
    ViewPager viewPager;
    TabLayout tabLayout;
    PracticePagerAdapter pagerAdapter;
    PracticeApi practiseRepository;
    /**
     * Built by buildSections and read by the adapter when it creates tabs. Null until the first
     * build and again after an exam change.
     */
    HashMap<String, Chapter> chaptersById;
    ArrayList<PracticeSection> sections;
    PracticeLoadState loader;
    private Chapter[] chapters;
    /**
     * Stats keyed by chapter id. Never null once stats have loaded, because a null response is
     * replaced with an empty map.
     */
    private HashMap<String, PracticeStat> statsByChapter;
    private String examId;
    private CourseInfo courseInfo;
    /**
     * Sets both the adapter's page count and the offscreen limit.
     */
    public final int tabCount = 3;
    /**
     * Starts at the first tab's name, so the first tab switch is reported as leaving the practice
     * tab.
     */
    private String previousTabName = "Practice Tab";

    private String currentTabName = "";



    private String subjectTitle = "";

    public PractiseTabsFragment() {
    }

    public static PractiseTabsFragment newInstance(Bundle bundle) {
        PractiseTabsFragment practiseTabsFragment = new PractiseTabsFragment();
        practiseTabsFragment.setArguments(bundle);
        return practiseTabsFragment;
    }

    /**
     * Works only when both chapters and stats have loaded; a stats success always sets
     * statsByChapter first, so the lookup below is safe. Chapters with fewer than 5 questions are
     * skipped and left out of every count. Sections keep the order in which they are first seen:
     * chapters A(X), B(Y), C(X) give [X: A, C] and [Y: B].
     */
    private void buildSections() {

        if (!loader.isReady() || chapters == null)
            return;

        HashMap<String, PracticeSection> sectionsMap = new HashMap<>();
        sections = new ArrayList<>();
        chaptersById = new HashMap<>();

        int completedChapters = 0, startedChapters = 0, totalChapters = 0;

        for (Chapter chapter : chapters) {
            if (chapter.qcount < 5)
                continue;
            chaptersById.put(chapter.chapterId, chapter);
            PracticeStat stat = statsByChapter.get(chapter.chapterId);
            if(stat != null)
                chapter.stat = stat;

            PracticeSection section = sectionsMap.get(chapter.section);
            if (section == null) {
                section = new PracticeSection(chapter.section);
                sectionsMap.put(chapter.section, section);
                sections.add(section);
            }
            section.addChapter(chapter);

            if(chapter.isCompleted())
                completedChapters++;

            if(chapter.isOngoing())
                startedChapters++;

            totalChapters++;
        }
        // Pushes the rebuilt data to whichever tab fragments exist; tabs created later get it from
        // the adapter's getItem or instantiateItem.
        pagerAdapter.updateFragments(sections, chaptersById);

        RecentActivityStore recentActivityStore = new RecentActivityStore(getActivity());
        recentActivityStore.saveCompletedChapters(completedChapters, examId);
        recentActivityStore.saveStartedChapters(startedChapters, examId);
        recentActivityStore.saveTotalChapters(totalChapters, examId);
    }


    /**
     * Collects the display names of registered exams that pass AppUtils.isNotInExcludedList and
     * have a non-empty name in examNames, then sorts them alphabetically.
     */
    public void sortSubjectNames(LayoutInflater inflater) {
        ArrayList<String> visibleSubjects = new ArrayList<>();
        for(String examId : AppPrefs.getRegisteredExams()) {
            if (AppUtils.isNotInExcludedList(examId)) {
                String examName = ExamConfig.CourseCatalog.examNames.get(examId);
                if (!TextUtils.isEmpty(examName))
                    visibleSubjects.add(examName);
            }
        }
        Collections.sort(visibleSubjects);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_practise_tabs, container, false);

        // examId comes from courseInfo, so readArguments in onCreate must have found "course_info"
        // or this line throws.
        practiseRepository = new PracticeApi(AppPrefs.getUserId());
        loader = new PracticeLoadState();

        examId = courseInfo.get_id();
        loader.loadAll();

        // The optional "page" argument picks the tab shown first, defaulting to the list tab.
        final int page;
        if (getArguments() != null) {
            Bundle args = getArguments();
            page = args.getInt("page", 0);
        } else
            page = 0;

        viewPager = (ViewPager) rootView.findViewById(R.id.practice_fragments_pager);
        tabLayout = (TabLayout) rootView.findViewById(R.id.practice_fragments_tabs);
        pagerAdapter = new PracticePagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // A limit of tabCount - 1 = 2 keeps all three tab fragments alive, so the adapter's cached
        // fragments stay usable while another tab is shown.
        viewPager.setOffscreenPageLimit(tabCount - 1);



        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0: {
                        currentTabName = "Practice Tab";
                        break;
                    }
                    case 1:
                        currentTabName = "Analysis Tab";
                        break;
                    case 2:
                        currentTabName = "Bookmark Tab";
                        break;
                }

                AnalyticsRouter.trackEvent(
                                new ClickEvent("Practice",
                                        previousTabName,
                                        "Navigate Tabs",
                                        currentTabName),
                                getActivity());

                previousTabName = currentTabName;



            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.setupWithViewPager(viewPager);

        viewPager.setCurrentItem(page);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Exceptions thrown inside any EventBus subscriber are reported to Crashlytics.
     */
    public void onEvent(de.greenrobot.event.SubscriberExceptionEvent logEvent) {
        FirebaseCrashlytics.getInstance().recordException(logEvent.throwable);
    }

    /**
     * On failure it retries while attempts remain and refreshes the tabs so they can show the
     * failed state. On success the loaded flag is set before buildSections, which checks isReady.
     */
    public void onEventMainThread(EventGsonChaptersResponse response) {
        if (!response.success) {
            loader.retryChapters();
            pagerAdapter.refreshFragments();
            return;
        }
        loader.onChaptersLoaded();
        chapters = response.data;
        buildSections();
    }

    @Override
    public void onStart() {
        super.onStart();



        AnalyticsRouter.trackScreen(

                        new PassEventInfo("Practice", "Practice", false),
                        getActivity());

        sortSubjectNames(getActivity().getLayoutInflater());

        de.greenrobot.event.EventBus.getDefault().register(this);


        // markStale sets needsRefresh; the next start clears every flag and counter and reloads
        // all three requests.
        if(loader.needsRefresh) {
            loader.needsRefresh = false;
            loader.resetAll();
            loader.loadAll();
        }
    }

    @Override
    public void onStop() {
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        ((Toolbar) getActivity().findViewById(R.id.toolbar_actionbar)).removeView(rootView);
        super.onStop();
    }

    /**
     * Expects arguments to be set, as newInstance does; both keys are optional.
     */
    public void readArguments() {
        Bundle args = getArguments();
        if (args.containsKey("course_info")) {
            courseInfo = args.getParcelable("course_info");
        }

        if (args.containsKey("subject_title")) {
            subjectTitle = args.getString("subject_title");
        }
    }

    /**
     * Mirrors the chapter handler. A null stats map becomes empty so buildSections' lookups find
     * nothing instead of failing.
     */
    public void onEventMainThread(EventGsonPracticeStatsResponse eventGsonAnalysis) {
        if (!eventGsonAnalysis.success) {
            loader.retryStats();
            pagerAdapter.refreshFragments();
        } else {
            loader.onStatsLoaded();
            statsByChapter = eventGsonAnalysis.data;
            if (statsByChapter == null)
                statsByChapter = new HashMap<>();
            buildSections();
        }
    }


    /**
     * Clears the built data and the tabs, then resets every flag and counter so all three requests
     * run for the new exam. isReady stays false until chapters and stats both reload, so the old
     * chapter array is not reused.
     */
    public void onEventMainThread(EventExamChange eventExamChange) {
        sections = null;
        chaptersById = null;
        pagerAdapter.updateFragments(null, null);
        examId = eventExamChange.currentExam;
        loader.resetAll();
        loader.loadAll();
    }

    /**
     * GO_TO_PRACTICE_LIST switches back to the chapter list tab.
     */
    public void onEventMainThread(EventGeneral eventGeneral) {
        switch (eventGeneral.type) {
            case GO_TO_PRACTICE_LIST: {
                viewPager.setCurrentItem(0);
                break;
            }
        }
    }

    /**
     * Adapter for the practice, analysis and saved tabs
     */
    private class PracticePagerAdapter extends FragmentPagerAdapter {
        /**
         * Caches one fragment per position, sized by getCount() at three slots. Filled by getItem
         * or replaced in instantiateItem.
         */
        Fragment fragments[] = new Fragment[getCount()];

        public PracticePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Only the list and analysis tabs receive section data; the bookmark tab loads its own
         * data through the loader. Null arguments are passed through to clear the tabs.
         */
        public void updateFragments(ArrayList<PracticeSection> sections, HashMap<String, Chapter> chaptersById) {
            if (fragments[0] != null)
                ((PracticeListFragment) fragments[0]).setPracticeData(sections, chaptersById, examId, subjectTitle);
            if (fragments[1] != null)
                ((PracticeAnalysisFragment) fragments[1]).setData(sections, chaptersById);
        }

        /**
         * Empty slots are skipped because instanceof is false for null. The bookmark tab is not
         * refreshed.
         */
        public void refreshFragments() {
            Fragment[] fragmentList = fragments;
            for (Fragment slowChanger : fragmentList) {
                if (slowChanger instanceof PracticeListFragment) {
                    ((PracticeListFragment) slowChanger).refreshContent(true);
                } else if (slowChanger instanceof PracticeAnalysisFragment) {
                    ((PracticeAnalysisFragment) slowChanger).updateVisibility();
                }
            }
        }

        /**
         * Creates each tab at most once, wires it to the loader and hands it data if the sections
         * are already built.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0: {
                    if (fragments[position] != null)
                        return fragments[position];
                    fragments[position] = new PracticeListFragment();

                    ((PracticeListFragment) fragments[position]).setTabsCallback(loader);
                    if (sections != null && chaptersById != null)
                        ((PracticeListFragment) fragments[position]).setPracticeData
                                (sections, chaptersById, examId, subjectTitle);
                    break;
                }
                case 1: {
                    if (fragments[position] != null)
                        return fragments[position];
                    fragments[position] = new PracticeAnalysisFragment();
                    ((PracticeAnalysisFragment) fragments[position]).setTabsListener(loader);
                    if (sections != null && chaptersById != null)
                        ((PracticeAnalysisFragment) fragments[position]).setData(sections, chaptersById);
                    break;
                }
                case 2: {
                    if (fragments[position] != null)
                        return fragments[position];
                    fragments[position] = new PracticeBookmarkFragment();
                    ((PracticeBookmarkFragment) fragments[position]).setTabsListener(loader);
                    break;
                }
                default:
                    return null;
            }
            return fragments[position];
        }

        /**
         * The FragmentManager can return an existing fragment without calling getItem, for example
         * after recreation. The cache slot is replaced and the loader and data are attached again.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (fragments[position] != fragment) {
                fragments[position] = fragment;
                if (fragment instanceof PracticeListFragment)
                    ((PracticeListFragment) fragment).setTabsCallback(loader);
                else if (fragment instanceof PracticeAnalysisFragment)
                    ((PracticeAnalysisFragment) fragment).setTabsListener(loader);
                else if (fragment instanceof PracticeBookmarkFragment)
                    ((PracticeBookmarkFragment) fragment).setTabsListener(loader);
                if (sections != null && chaptersById != null)
                    updateFragments(sections, chaptersById);
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0: {
                    return getString(com.dornerio.tbapp.resource_module.R.string.practice);
                }
                case 1: {
                    return getString(com.dornerio.tbapp.resource_module.R.string.analysis);
                }
                case 2: {
                    return getString(com.dornerio.tbapp.resource_module.R.string.saved);
                }
                default:
                    return "";
            }
        }

        @Override
        public int getCount() {
            return tabCount;
        }
    }

    /**
     * Class to manage analysis and list
     * requests, errors and related objects
     */
    public class PracticeLoadState {
        /**
         * The done flags show whether each request succeeded; the attempt counters limit retries
         * to maxRetries.
         */
        private boolean chaptersDone, statsDone;
        private int chapterAttempts, statsAttempts;
        /**
         * Limits requests per load, not retries after the first. A chapter load sets attempts to
         * 1, and each failure retries while attempts < 3, so three failures in a row stop after
         * three requests.
         */
        final int maxRetries = 3;
        boolean needsRefresh;
        /**
         * Last callback given to loadList, reused by retryList; stored as given, even when null.
         */
        private LoadingInterface callback;
        private boolean listDone;
        private int listAttempts;

        /**
         * Reset all metrics
         */
        private void resetAll() {
            resetListState();
            resetChapterState();
            resetStatsState();
        }

        /**
         * Mark as stale so everything is reloaded on the next start
         */
        public void markStale() {
            needsRefresh = true;
        }

        public void retryList() {
            if (listAttempts < maxRetries)
                loadList(callback);
        }

        public void retryChapters() {
            if (chapterAttempts < maxRetries)
                loadChapters();
        }

        public boolean isReady() {
            return statsDone && chaptersDone;
        }

        public int getStatsAttempts() {
            return statsAttempts;
        }

        /**
         * A null callback is kept in the field but replaced by LoadingInterface.DUMMY for the
         * request itself.
         */
        public void loadList(LoadingInterface callback) {
            this.callback = callback;
            if (callback == null)
                callback = LoadingInterface.DUMMY;

            if (!listDone) {
                listAttempts++;
                practiseRepository.fetchBookmarkChapters(getActivity(), examId, callback);
            }
        }

        public void loadChapters() {
            if (!chaptersDone) {
                chapterAttempts++;
                practiseRepository.fetchChapters(getActivity(), examId, LoadingInterface.DUMMY);
            }
        }

        public int getChapterAttempts() {
            return chapterAttempts;
        }

        public void loadAll() {
            loadChapters();
            loadStats();
            loadList(null);
        }

        public void loadStats() {
            if (!statsDone) {
                statsAttempts++;
                practiseRepository.fetchAnalysis(getActivity(), examId, LoadingInterface.DUMMY);
            }
        }

        public void resetListState() {
            listAttempts = 0;
            listDone = false;
            callback = null;
        }

        public void resetChapterState() {
            chaptersDone = false;
            chapterAttempts = 0;
        }

        public void resetStatsState() {
            statsDone = false;
            statsAttempts = 0;
        }

        /**
         * Clearing the counter means a later reset and reload starts from a full retry budget.
         */
        public void onChaptersLoaded() {
            chaptersDone = true;
            chapterAttempts = 0;
        }

        public void onStatsLoaded() {
            statsDone = true;
            statsAttempts = 0;
        }

        public void retryStats() {
            if (statsAttempts < maxRetries)
                loadStats();
        }
    }
}
