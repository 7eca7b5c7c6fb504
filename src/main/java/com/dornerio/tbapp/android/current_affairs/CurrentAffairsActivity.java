/*
 * Shows the current affairs screen as a three-page ViewPager with tabs (positions 0 Videos, 1 News
 * and Articles, 2 Quizzes, going by the tracking labels). On creation it copies the launch extras
 * into a CurrentAffairsStartBundleWrapper, gives that wrapper to the pager adapter, creates a
 * presenter, then picks the first page: the currentPageKey extra, overridden by a "tab" extra.
 * Analytics run for the first page and for every later page change. As the CurrentAffairsView, it
 * keeps the presenter it is given and starts it, and toggles the loading and empty-state views.
 */
package com.dornerio.tbapp.android.current_affairs;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dornerio.tbapp.R;
import com.dornerio.tbapp.analytics.AnalyticsRouter;
import com.dornerio.tbapp.base.ui.activities.BaseActivity;
import com.dornerio.tbapp.base.utils.UiUtils;

import app.analytics.events.CustomPageViewEvent;

import app.analytics.QuadEventAttributes;

import app.analytics.params.NewsEventData;

import app.analytics.events.AnalyticsEventWrapper;

import java.util.Date;

import currentaffairs.CurrentAffairsPagerAdapter;
import currentaffairs.CurrentAffairsPresenter;
import currentaffairs.CurrentAffairsPresenterImpl;
import currentaffairs.CurrentAffairsRepository;
import currentaffairs.CurrentAffairsView;

public class CurrentAffairsActivity extends BaseActivity implements CurrentAffairsView {

    ViewPager pager;
    CurrentAffairsPresenter presenter;
    CurrentAffairsPagerAdapter pagerAdapter;
    TabLayout tabLayout;
    View noNetworkContainer, errorContainer, progressBar;
    /**
     * Intent extra key for the first page when no "tab" extra is given; defaultPage (0) is used
     * when it is missing.
     */
    public static String currentPageKey = "ca_current_page";
    public static int QUIZZES_TAB = 2;
    public static int NEWS_TAB = 1;
    public static int defaultPage = 0;

    /**
     * Starts with the wrapper's own defaults; readStartBundle overwrites only the fields whose
     * extras are present.
     */
    CurrentAffairsStartBundleWrapper startBundleWrapper = new CurrentAffairsStartBundleWrapper();


    private void readStartBundle() {

        Bundle bundle = getIntent().getExtras();
        // An activity started without extras keeps every default in the wrapper.
        if (bundle == null) return;

        if (bundle.containsKey("tab"))
            startBundleWrapper.setStartTab(bundle.getInt("tab"));

        if (bundle.containsKey("shouldStartQuiz"))
            startBundleWrapper.setShouldStartQuiz(bundle.getBoolean("shouldStartQuiz"));

        if (bundle.containsKey("date"))
            startBundleWrapper.setDate((Date) bundle.getSerializable("date"));

    }


    /**
     * Any position other than 0 or 1 counts as Quizzes. For example, position 1 sends the region
     * "GK&CA~News and Articles" under the plan "GK&CA~Page".
     */
    private void trackTabView(int position) {

        String regionPageName;
        if (position == 0) {
            regionPageName = "Videos";
        } else if (position == 1) {
            regionPageName = "News and Articles";
        } else {
            regionPageName = "Quizzes";
        }

        String recommendationType = "GK&CAPage";
        QuadEventAttributes quadEventAttributes = new QuadEventAttributes();
        quadEventAttributes.setPlan(recommendationType);
        quadEventAttributes.setRegion("GK&CA~" + regionPageName);
        AnalyticsRouter.trackEvent(new CustomPageViewEvent(quadEventAttributes), getBaseContext());
    }

    /**
     * Sends a name and category pair per page; it is called from onPageSelected, so a swipe to a
     * page sends the same event as a tab tap.
     */
    private void trackTabClick(int position) {

        String eventName;
        String eventCategory;
        if (position == 0) {
            eventName = "VideosTabClicked";
            eventCategory = "CurrentAffairsVideos";
        } else if (position == 1) {
            eventName = "NewsAndArticlesTabClicked";
            eventCategory = "CurrentAffairsNewsAndArticles";
        } else {
            eventName = "QuizzesTabClicked";
            eventCategory = "CurrentAffairsQuizzes";
        }
        NewsEventData eventData = new NewsEventData(eventName, "", eventCategory);
        AnalyticsEventWrapper analyticsEvent = new AnalyticsEventWrapper(eventData);
        AnalyticsRouter.trackEvent(analyticsEvent, getBaseContext());
    }

    /**
     * Runs after the page from currentPageKey is set, so a "tab" extra overrides that page.
     */
    private void selectStartTab() {
        BaseBundle bundle = getIntent().getExtras();
        if (bundle == null) return;
        if (bundle.containsKey("tab")) {
            int startTab = bundle.getInt("tab");
            // The extra is used directly as a page index, e.g. 2 selects the page that QUIZZES_TAB
            // names.
            pager.setCurrentItem(startTab);
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        UiUtils.setupToolbarWithSubtitle(toolbar,getString(com.dornerio.tbapp.resource_module.R.string.current_affairs_gk),"")
                .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Always writes all three extras, so readStartBundle finds every key. It never sets
     * currentPageKey, so the first page comes from the "tab" extra.
     */
    public static void start(Context context, CurrentAffairsStartBundleWrapper data) {

        Intent starter = new Intent(context, CurrentAffairsActivity.class);
        starter.putExtra("tab", data.getStartTab());
        starter.putExtra("shouldStartQuiz", data.getShouldStartQuiz());
        starter.putExtra("date", data.getDate());

        context.startActivity(starter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_affairs);

        noNetworkContainer = findViewById(R.id.empty_state_no_network_container);
        errorContainer = findViewById(R.id.empty_state_error_container);
        progressBar = findViewById(R.id.progress_bar);

        pager = (ViewPager) findViewById(R.id.pager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);

        // Must run before the adapter is built, because the adapter receives the filled wrapper.
        readStartBundle();
        pagerAdapter = new CurrentAffairsPagerAdapter(getBaseContext(), getSupportFragmentManager(), startBundleWrapper);
        pager.setAdapter(pagerAdapter);

        // Keeps up to three pages on each side of the current one, so none of the three pages is
        // rebuilt when switching.
        pager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(pager);

        // The presenter field is set only when setPresenter is called.
        new CurrentAffairsPresenterImpl(this, new CurrentAffairsRepository(this));

        int currentPage = getIntent().getIntExtra(currentPageKey, defaultPage);
        pager.setCurrentItem(currentPage, true);
        // Runs after the currentPageKey page is set, so a "tab" extra takes priority.
        selectStartTab();
        // The page listener is added only after the first page is chosen, so the first page view
        // is tracked here by hand.
        trackTabView(pager.getCurrentItem());

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                trackTabView(position);
                trackTabClick(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        setupToolbar();
    }

    @Override
    public void setPresenter(CurrentAffairsPresenter presenter) {
        // Stores the presenter and starts it at once, so the view fields from onCreate must
        // already be set.
        this.presenter = presenter;
        this.presenter.start();
    }

    @Override
    public void showLoading(boolean visibility) {
        progressBar.setVisibility(visibility ? View.VISIBLE : View.GONE);
        // Both empty-state containers are hidden whether loading is shown or hidden.
        errorContainer.setVisibility(View.GONE);
        noNetworkContainer.setVisibility(View.GONE);
    }
}
