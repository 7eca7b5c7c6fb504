/*
 * Shows a paged, pull-to-refresh list of blog posts in a RecyclerView and opens a chosen post in
 * BlogPostActivity. onCreateView binds the views, builds a NewsPresenterImpl and wires up refresh,
 * the close button and the popup's link. The presenter field is filled only by setPresenter, which
 * starts loading news at once. Results come back through the NewsView and NewsListView callbacks:
 * setLoadingVisible hides the list, and showPosts shows it, builds the adapter on first use and
 * sends later pages or refreshes into that same adapter. A launcher panel slides in on every start
 * and slides out when closed, and analytics events are sent on view creation, on visibility and
 * when the popup link is tapped.
 */
package com.dornerio.tbapp.android.current_affairs.ca_news;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import canews.NewsAdapter;
import canews.NewsListView;
import canews.NewsPresenter;
import canews.NewsPresenterImpl;
import canews.NewsView;

import app.analytics.ValueHolder;
import app.analytics.events.CANewsReadEvent;
import app.analytics.events.CaNewsPopupImpressionEvent;
import app.analytics.events.PassEventInfo;
import app.exam.ExamConfig;
import app.paging.EndlessScrollListener;
import app.quiz.support.AppUtils;

import com.dornerio.tbapp.analytics.AnalyticsRouter;
import com.dornerio.tbapp.analytics.analytics_events.attributes.CANewsReadAttributes;
import com.dornerio.tbapp.android.blog.BlogPostActivity;
import com.dornerio.tbapp.base.BaseFragment;
import com.dornerio.tbapp.base.BaseUiModule;
import com.dornerio.tbapp.models.events.EventOpenBlogPostActivity;
import com.dornerio.tbapp.models.misc.BlogPost;
import com.dornerio.tbapp.resource_module.R;

import kotlin.Pair;

import currentaffairs.AccessInfoUseCase;

public class NewsFragment extends BaseFragment implements NewsView, NewsListView {
    RecyclerView newsList;
    SwipeRefreshLayout refreshLayout;

    ConstraintLayout launcherLayout;

    TextView clickHereText;

    ImageView closeButton;

    View errorContainer;
    View noNetworkContainer;
    View noQuizContainer;
    View progressBar;

    NewsPresenter presenter;
    private NewsAdapter adapter;

    /**
     * Sends a popup impression event labelled "News". It is called from onCreateView, so each
     * rebuild of the view logs it again.
     */
    private void logNewsScreenEvent() {
        ValueHolder value = new ValueHolder();
        value.setValue("News");
        AnalyticsRouter.trackEvent(new CaNewsPopupImpressionEvent(
                        value),
                getContext());
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        // Besides the spinner, every state container and the list itself are hidden, so the list
        // reappears only when showPosts runs.
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);

        errorContainer.setVisibility(View.GONE);
        noNetworkContainer.setVisibility(View.GONE);
        noQuizContainer.setVisibility(View.GONE);
        newsList.setVisibility(View.GONE);
    }

    @Override
    public void showPosts(BlogPost[] posts) {
        newsList.setVisibility(View.VISIBLE);
        // The first batch creates the adapter, layout manager and scroll listener; later batches
        // reuse them.
        if (adapter == null) {
            adapter = new NewsAdapter(getContext(), this, posts);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            EndlessScrollListener endlessScrollListener = new EndlessScrollListener(layoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView recyclerView) {
                    // Asks for the next batch from the last loaded index: with 20 posts in the
                    // adapter this calls loadPage(19).
                    presenter.loadPage(totalItemsCount - 1);
                }
            };

            // setOnScrollListener holds a single listener, so this replaces any earlier scroll
            // listener rather than adding another.
            newsList.setOnScrollListener(endlessScrollListener);
            newsList.setLayoutManager(layoutManager);
            newsList.setAdapter(adapter);
        } else {
            // Only a batch that arrives while the refresh spinner is showing stops the spinner and
            // clears the adapter first. Other batches, such as paging results, go to updateData on
            // top of the existing data.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
                adapter.clearData();
            }
            adapter.updateData(posts);
        }
    }

    @Override
    public void openPost(BlogPost post) {
        // Taps reported by the adapter are handed to the presenter instead of opening the post
        // here.
        presenter.onPostClicked(post);
    }

    @Override
    public void showError(String message) {
       AppUtils.showError(getContext(), message);
    }

    @Override
    public void openBlogPost(EventOpenBlogPostActivity postEvent) {
        BlogPost blogPost = postEvent.post;
        // The category label is looked up by the post's ttid. TextUtils.isEmpty treats both a
        // missing entry (null) and an empty name as absent, so the post title is used instead.
        String categoryName = ExamConfig.categoryNames.get(blogPost.ttid);

        if (TextUtils.isEmpty(categoryName)) categoryName = blogPost.title;

        // Word count and date are turned into strings by concatenation, so a count of 450 becomes
        // "450". The arguments are positional and must follow startWithExtras' order.
        BlogPostActivity.startWithExtras(
                getContext(),
                blogPost.id,
                blogPost.title,
                blogPost.getCategoryId(),
                blogPost.content,
                "" + postEvent.post.word_count,
                "" + postEvent.post.date,
                "0",
                blogPost.ttid,
                categoryName,
                blogPost.slug
        );
    }

    @Override
    public void showArticleSaved() {
        AppUtils.showShortToast(getContext(), getResources().getString(R.string.article_saved));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View itemView = inflater.inflate(com.dornerio.tbapp.R.layout.fragment_news, container, false);
        newsList = itemView.findViewById(com.dornerio.tbapp.R.id.blog_list);
        refreshLayout = itemView.findViewById(com.dornerio.tbapp.R.id.blog_list_pull_to_refresh);
        errorContainer = itemView.findViewById(com.dornerio.tbapp.R.id.empty_state_error_container);
        noNetworkContainer = itemView.findViewById(com.dornerio.tbapp.R.id.empty_state_no_network_container);
        noQuizContainer = itemView.findViewById(com.dornerio.tbapp.R.id.empty_state_no_quiz_container);
        progressBar = itemView.findViewById(com.dornerio.tbapp.R.id.progress_bar);
        launcherLayout = itemView.findViewById(com.dornerio.tbapp.R.id.ca_news_launcher_cl);
        clickHereText = itemView.findViewById(com.dornerio.tbapp.R.id.click_here_tv);
        closeButton = itemView.findViewById(com.dornerio.tbapp.R.id.close_iv);
        // The new presenter is not stored here; the presenter field is assigned only through
        // setPresenter.
        new NewsPresenterImpl(getContext(), this, new AccessInfoUseCase(getContext()));

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reloads the news. The old list is cleared only when the new
                // batch reaches showPosts, not at this point.
                presenter.loadNews();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing hides the launcher only until the next onStart, which slides it back in.
                animateVisibility(launcherLayout, false);
            }
        });

        // The popup link does not navigate by itself. It emits a CANewsReadEvent with screen
        // "News" and module "Popup" through BaseUiModule's select channel, paired with the current
        // context.
        clickHereText.setOnClickListener(v -> {

            CANewsReadAttributes attributes = new CANewsReadAttributes();
            attributes.setScreen("News");
            attributes.setModule("Popup");
            BaseUiModule.INSTANCE.emitSelectChannel(new Pair<>(getContext(), new CANewsReadEvent(attributes)));
        });

        logNewsScreenEvent();
        return itemView;
    }


    @Override
    public void onDestroyView() {
        // presenter stays null if setPresenter never ran, so stop is guarded.
        if(presenter!=null){
            presenter.stop();
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The launcher slides in on every start, including after it was closed earlier.
        animateVisibility(launcherLayout, true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Screen tracking needs an attached activity; a visibility hint that arrives while
        // detached is not tracked.
        if (isVisibleToUser && getActivity() != null) {
            AnalyticsRouter.trackScreen(new PassEventInfo("GK & Current Affairs"), getActivity());
        }
    }

    @Override
    public void setPresenter(NewsPresenter presenter) {
        this.presenter = presenter;
        // Loading starts as soon as the presenter is attached, so the views it updates must
        // already be bound.
        this.presenter.loadNews();
    }

    /**
     * Loads the slide-in or slide-out animation, attaches it to the view and sets VISIBLE or GONE
     * right away.
     */
    public void animateVisibility(View view, boolean toBeShown) {
        Animation animation;

        if (toBeShown) {
            animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_from_bottom);
            view.setAnimation(animation);
            view.setVisibility(View.VISIBLE);
        } else {
            animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_to_bottom);
            view.setAnimation(animation);
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDataChanged(String newsId) {
        // The whole adapter is redrawn whichever news item changed. Nothing happens before the
        // first showPosts has built the adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
