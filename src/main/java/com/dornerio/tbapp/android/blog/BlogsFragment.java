/*
 * Hosts the blog reading screen as eight swipeable tabs in a ViewPager2, each backed by its own
 * child fragment and linked to a TabLayout. createFragments and createTabTitles build two parallel
 * lists whose indexes must match, so title i labels page i. After the view exists, setupViewPager
 * builds the pages and setupPresenters hands the cached child fragments to their presenters, so
 * that order is required. The fragment also adds a title to the host activity's toolbar, serves an
 * options menu (bookmarks, categories, search, rating), and opens a post when an
 * EventOpenBlogPostActivity event arrives while it is registered on EventBus between onStart and
 * onStop.
 */
package com.dornerio.tbapp.android.blog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.quiz.support.FadePageTransformer;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dornerio.tbapp.analytics.AnalyticsRouter;
import com.dornerio.tbapp.android.blog.category.BlogCategoryActivity;
import com.dornerio.tbapp.android.blog.common.BlogCommonFragment;
import com.dornerio.tbapp.android.blog.exams.BlogExamsFragment;
import com.dornerio.tbapp.android.blog.drariRo.BlogDrariRoFragment;
import com.dornerio.tbapp.android.blogSearch.BlogSearchActivity;
import com.dornerio.tbapp.android.savedArticles.SavedArticlesActivity;
import com.dornerio.tbapp.base.BaseFragment;
import com.dornerio.tbapp.models.events.EventOpenBlogPostActivity;
import com.dornerio.tbapp.repo.repositories.BlogExamsRepo;
import com.dornerio.tbapp.repo.repositories.BlogDrariRoRepository;
import com.dornerio.tbapp.repo.repositories.BlogRepository2;
import com.dornerio.tbapp.resource_module.R;

import app.analytics.events.ClickEvent;
import app.analytics.events.CustomPageViewEvent;
import app.analytics.events.PassEventInfo;

import app.analytics.QuadEventAttributes;

import app.exam.ExamConfig;

import app.feedback3.RatingDialog;

import de.greenrobot.event.EventBus;
import eventbus.LogEvent;

import ui.pager.FragmentListAdapter;

import java.util.ArrayList;
import java.util.List;

import blog.BlogCommonPresenter;

import blog.category2.BlogCategoryPresenterImpl;

import app.blog.drariro.BlogDrariRoPresenter;

public class BlogsFragment extends BaseFragment {
    /**
     * Page list, filled by createFragments; its order must match tabTitles.
     */
    private List<Fragment> fragments;
    /**
     * Tab labels in page order, refilled on every createTabTitles call and read by the analytics
     * tracking and selectTab.
     */
    private List<String> tabTitles;
    /**
     * Kept so onDestroyView can remove the same view that addToolbarTitle added to the activity
     * toolbar.
     */
    private TextView toolbarTitle;


    /**
     * Child pages cached by createFragments so setupPresenters can pass each one to its presenter;
     * they stay null until then.
     */
    private BlogDrariRoFragment drariRoFragment;
    private BlogExamsFragment examsFragment;
    private BlogCommonFragment generalFragment;
    private BlogCommonFragment currentAffairsFragment;
    private BlogCommonFragment staticGkFragment;
    private BlogCommonFragment generalArticlesFragment;

    private ViewPager2 viewPager;
    private TabLayout tabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on the onCreateOptionsMenu and onOptionsItemSelected callbacks for this fragment.
        setHasOptionsMenu(true);
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View view =
                inflater.inflate(com.dornerio.tbapp.R.layout.fragment_blog, container, false);
        setHasOptionsMenu(true);
        // Runs on each view creation, so a new title view is added every time; onDestroyView
        // removes it again.
        addToolbarTitle(inflater);

        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // Must come after initViews, because the child fragment fields are only set while
        // createFragments builds the pager.
        setupPresenters();
    }

    private void bindTabTitle(TabLayout.Tab tab, int position) {
        // Builds a fresh title list on every call and takes the entry at the page index, e.g.
        // position 5 gives the current_affairs string.
        tab.setText(createTabTitles().get(position));
    }

    /**
     * Sends a page-view event whose region is "GK&CA~" plus the tab label, e.g. "GK&CA~" followed
     * by the exams title for position 3. It reads tabTitles, so createTabTitles must already have
     * run.
     */
    private void trackPageSelected(int position) {
        String gameMode = "GK&CAPage";
        QuadEventAttributes quadEventAttributes = new QuadEventAttributes();
        quadEventAttributes.setPlan(gameMode);
        quadEventAttributes.setRegion("GK&CA~" + tabTitles.get(position));
        AnalyticsRouter.trackEvent(new CustomPageViewEvent(quadEventAttributes), getActivity());
    }

    /**
     * The presenters are created and not stored here; each is given a repository and the child
     * fragment it serves. The four common tabs each get their own BlogRepository2 instance.
     */
    private void setupPresenters() {
        new BlogDrariRoPresenter(
                new BlogDrariRoRepository(getResources()),
                drariRoFragment
        );
        new BlogCategoryPresenterImpl(
                getActivity(),
                new BlogExamsRepo(getResources()),
                examsFragment
        );

        //generalFragment
        new BlogCommonPresenter(getActivity(),new BlogRepository2(), generalFragment);

        //currentAffairsFragment
        new BlogCommonPresenter(getActivity(),new BlogRepository2(), currentAffairsFragment);

        //staticGkFragment
        new BlogCommonPresenter(getActivity(),new BlogRepository2(), staticGkFragment);

        //generalArticlesFragment
        new BlogCommonPresenter(getActivity(),new BlogRepository2(), generalArticlesFragment);
    }

    private void initViews() {
        setupViewPager();
    }

    /**
     * Returns the eight pages in tab order. The first two are list pages with arguments 1 and 0.
     * The four common pages differ only in the title passed in their argument bundle, which uses
     * the same string resource as their tab label.
     */
    private List<Fragment> createFragments() {
        fragments = new ArrayList<>();

        fragments.add(BlogListFragment.newInstance(1));
        fragments.add(BlogListFragment.newInstance(0));

        BlogCommonFragment.Companion companion = BlogCommonFragment.Companion;
        Bundle args = new Bundle();
        args.putString(companion.getTitleArgKey(), getString(R.string.title_notification_general_settings));
        this.generalFragment = companion.newInstance(args);
        fragments.add(this.generalFragment);

        this.examsFragment = BlogExamsFragment.Companion.newInstance();
        fragments.add(examsFragment);

        this.drariRoFragment = BlogDrariRoFragment.Companion.newInstance();
        fragments.add(drariRoFragment);

        Bundle args2 = new Bundle();
        args2.putString(companion.getTitleArgKey(), getString(R.string.current_affairs));
        this.currentAffairsFragment = companion.newInstance(args2);
        fragments.add(this.currentAffairsFragment);

        Bundle args4 = new Bundle();
        args4.putString(companion.getTitleArgKey(), getString(R.string.static_gk));
        this.staticGkFragment = companion.newInstance(args4);
        fragments.add(this.staticGkFragment);

        Bundle args5 = new Bundle();
        args5.putString(companion.getTitleArgKey(), getString(R.string.general_articles));
        this.generalArticlesFragment = companion.newInstance(args5);
        fragments.add(this.generalArticlesFragment);

        return fragments;


    }
    /**
     * Same order and count (eight) as createFragments; also reassigns the tabTitles field as a
     * side effect.
     */
    private List<String> createTabTitles() {
        tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.for_you));
        tabTitles.add(getString(R.string.all_title));
        tabTitles.add(getString(R.string.title_notification_general_settings));

        tabTitles.add(getString(R.string.exams));
        tabTitles.add(getString(R.string.study_notes_title));

        tabTitles.add(getString(R.string.current_affairs));
        tabTitles.add(getString(R.string.static_gk));
        tabTitles.add(getString(R.string.general_articles));
        return tabTitles;
    }

    private void setupViewPager() {
        // Needs getView() to be non-null, so this only works from onViewCreated or later.
        viewPager = getView().findViewById(com.dornerio.tbapp.R.id.view_pager_blog);
        FragmentListAdapter adapter = new FragmentListAdapter(requireActivity(), createFragments());
        viewPager.setAdapter(adapter);
        // With eight pages, a limit of 7 on each side keeps every page alive once loaded, so
        // switching tabs does not rebuild pages.
        viewPager.setOffscreenPageLimit(7);
        viewPager.setPageTransformer(new FadePageTransformer());
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each selection sends two analytics calls: a custom page view and a screen event
                // named "Blog-" plus the tab label.
                trackPageSelected(position);
                AnalyticsRouter.trackScreen(new PassEventInfo("", "Blog-" + tabTitles.get(position), false), getActivity());
            }
        });
        tabLayout = (TabLayout) getView().findViewById(com.dornerio.tbapp.R.id.tabs);
        // The mediator calls bindTabTitle for each tab, which also fills tabTitles before any
        // later lookup by position.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> bindTabTitle(tab, position)).attach();
        viewPager.setCurrentItem(0);
    }

    /**
     * Inflates with attachToRoot false and then adds the view itself, so the reference can be kept
     * for removal. It requires the host activity to have a toolbar with id toolbar_actionbar.
     */
    public void addToolbarTitle(LayoutInflater inflater) {
        Toolbar toolbar = getActivity().findViewById(com.dornerio.tbapp.R.id.toolbar_actionbar);
        toolbarTitle = (TextView) inflater.inflate(com.dornerio.tbapp.R.layout.toolbar_textview, toolbar, false);
        toolbarTitle.setText(getString(R.string.read));
        toolbar.addView(toolbarTitle);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 4000 is the request code used when the categories screen is opened from
        // onOptionsItemSelected. The result is used only when it is OK and carries a "tabname"
        // extra.
        if (requestCode == 4000 && resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            selectTab(data.getExtras().getString("tabname"));
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(com.dornerio.tbapp.ui.R.menu.blog, menu);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the arguments drops any leftover "currentTab" so a recreated view does not jump
        // to it again.
        if (getArguments() != null) {
            getArguments().clear();
        }
        Toolbar toolbar = getActivity().findViewById(com.dornerio.tbapp.R.id.toolbar_actionbar);
        // Undoes addToolbarTitle so the activity toolbar does not keep old title views after this
        // fragment's view is gone.
        toolbar.removeView(toolbarTitle);
    }

    /**
     * Called by EventBus on the posting thread; it forwards the message to the Crashlytics log.
     */
    public void onEvent(LogEvent event) {
        FirebaseCrashlytics.getInstance().log(event.message);
    }

    /**
     * Called by EventBus on the main thread. The category title comes from
     * ExamConfig.categoryNames keyed by the post's ttid and falls back to the post title when that
     * lookup is null or empty. Word count and date are passed as strings, and a click event is
     * logged for the article.
     */
    public void onEventMainThread(EventOpenBlogPostActivity event) {
        String categoryForExamId = ExamConfig.categoryNames.get(event.post.ttid);
        String categoryTitle = TextUtils.isEmpty(categoryForExamId) ? event.post.title : categoryForExamId;
        BlogPostActivity.startWithExtras(getContext(),
                event.post.id, event.post.title,
                event.post.getCategoryId(),
                event.post.content,
                event.post.word_count + "",
                event.post.date + "",
                "1",
                event.post.ttid,
                categoryTitle,
                event.post.slug);
        ClickEvent blogClickedEvent = new ClickEvent(AnalyticsRouter.getSessionId(), event.post.title, "Article", "");
        AnalyticsRouter.trackEvent(blogClickedEvent, getContext());
    }

    public void onEventMainThread(String event) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == com.dornerio.tbapp.ui.R.id.action_bookmark) {
            startActivity(new Intent(getActivity(), SavedArticlesActivity.class));
        } else if (id == com.dornerio.tbapp.ui.R.id.action_categories) {
            Intent intent = BlogCategoryActivity.Companion.createIntent(getActivity());
            // Started through the host activity, so the result comes back with request code 4000
            // and is handled in onActivityResult.
            getActivity().startActivityForResult(intent, 4000);
            
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }else if (id == com.dornerio.tbapp.ui.R.id.action_search) {
            BlogSearchActivity.Companion.start(getActivity());
        }
        else if (id == com.dornerio.tbapp.ui.R.id.action_rateus) {
            RatingDialog.Companion
                    .showIfNeeded(requireContext(), requireActivity().getSupportFragmentManager(), true, null);
        }
        // Every branch falls through to the super call, whose result is returned even when an item
        // was handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        AnalyticsRouter.trackScreen(new PassEventInfo("Blog", "", false), getActivity());
        if (getArguments() != null) {
            // Jumps to the tab named in the "currentTab" argument once, then removes that key so
            // later resumes keep the user's current tab.
            selectTab(getArguments().getString("currentTab"));
            getArguments().remove("currentTab");
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsRouter.trackScreen(new PassEventInfo("Blog", "", false), getActivity());
        // Registers for events from onStart to onStop only, so the onEvent handlers get nothing
        // while the fragment is stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Matches tabName against the label strings, not an index. If nothing matches, or the pager is
     * not built yet, or the name is empty, the page stays the same. If two labels matched, each
     * match would set the page in turn.
     */
    public void selectTab(String tabName) {

        if (viewPager != null && !TextUtils.isEmpty(tabName)) {
            for (String category :
                    createTabTitles()) {
                if (category.equals(tabName)) {
                    viewPager.setCurrentItem(createTabTitles().indexOf(category));
                }
            }

        }
    }
}
