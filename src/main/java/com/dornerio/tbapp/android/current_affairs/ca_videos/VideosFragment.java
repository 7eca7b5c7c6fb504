/*
 * Lists current-affairs videos and opens a tapped one in PlayerActivity. onCreateView binds the
 * views, points both retry buttons here and builds a VideosPresenter. That constructor calls
 * setPresenter, which calls loadVideos, so the views must be bound before the presenter is
 * created. The presenter answers through setLoadingVisible and showVideos, and each showVideos
 * call installs a new VideoListAdapter.
 */
package com.dornerio.tbapp.android.current_affairs.ca_videos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.events.PassEventInfo;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dornerio.tbapp.R;
import com.dornerio.tbapp.analytics.AnalyticsRouter;
import com.dornerio.tbapp.android.video_section.ui.PlayerActivity;
import com.dornerio.tbapp.base.BaseFragment;
import com.dornerio.tbapp.models.ixbeVex.model.Entity;

import app.video.adapters.VideoListAdapter;
import cavideos.VideoListPresenter;
import cavideos.VideoListView;

import listener.VideoCategoryListener;

import currentaffairs.AccessInfoUseCase;

import java.util.List;

public class VideosFragment extends BaseFragment implements VideoListView, View.OnClickListener {
    RecyclerView recyclerView;

    View errorContainer;
    View noNetworkContainer;
    View progressBar;

    VideoListPresenter presenter;
    VideoListAdapter adapter;

    @Override
    public void setLoadingVisible(boolean visible) {
        // The recycler view keeps its visibility while loading; only the spinner and the two state
        // containers change.
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        errorContainer.setVisibility(View.GONE);
        noNetworkContainer.setVisibility(View.GONE);
    }

    @Override
    public void showVideos(List<Entity> videos, String curTime) {
            // A new adapter is built on every call, so a later result replaces the list instead of
            // adding to it. curTime is the value the presenter took from the response.
            adapter = new VideoListAdapter(videos, false, curTime, "", new VideoCategoryListener() {
                @Override
                public void onVideoClicked(String entityId, String videoUrl, int position, CharSequence videoCategory) {
                    try {
                        // requireContext throws once the fragment is detached; that
                        // IllegalStateException is recorded to Crashlytics instead of crashing.
                        PlayerActivity.launcher.start(requireContext(), videoUrl);
                    } catch (NullPointerException | IllegalStateException e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }

                @Override
                public void onCategorySelected(String categoryId) {

                }

                @Override
                public void onLoadMore(int page) {

                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(adapter);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_ca_videos, container, false);
        recyclerView = root.findViewById(R.id.recycler_view);
        errorContainer = root.findViewById(R.id.empty_state_error_container);
        noNetworkContainer = root.findViewById(R.id.empty_state_no_network_container);
        progressBar = root.findViewById(R.id.progress_bar);

        errorContainer.findViewById(R.id.retry).setOnClickListener(this);
        noNetworkContainer.findViewById(R.id.retry).setOnClickListener(this);
        // The presenter hands itself back through setPresenter.
        new VideosPresenter(this, new AccessInfoUseCase(getContext()));
        return root;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getActivity() != null) {
            // Screen tracking fires only while an activity is attached.
            AnalyticsRouter.trackScreen(new PassEventInfo("GK & Current Affairs"), getActivity());
        }
    }

    @Override
    public void setPresenter(VideoListPresenter presenter) {
        this.presenter = presenter;
        // This runs from the presenter's constructor, so loading begins inside onCreateView.
        presenter.loadVideos();
    }

    @Override
    public void onClick(View v) {

    }
}
