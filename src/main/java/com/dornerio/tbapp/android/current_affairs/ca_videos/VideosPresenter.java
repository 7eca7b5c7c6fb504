/*
 * Loads the video list through AccessInfoUseCase and hands it to a VideoListView. The constructor
 * stores the view and repository, builds one response callback that every fetch reuses, and
 * registers itself with the view last. loadVideos shows the spinner and starts the fetch; on
 * success the spinner is hidden and the list at VIDEOS_INDEX is shown.
 */
package com.dornerio.tbapp.android.current_affairs.ca_videos;

import com.dornerio.tbapp.models.misc.Videos;

import app.api2.ResponseCallback;

import cavideos.VideoListPresenter;
import cavideos.VideoListView;

import currentaffairs.AccessInfoUseCase;

public class VideosPresenter implements VideoListPresenter {
    private VideoListView view;
    private AccessInfoUseCase repository;
    private ResponseCallback<Videos> callback;

    VideosPresenter(VideoListView view, AccessInfoUseCase repository) {
        this.view = view;
        this.repository = repository;

        this.callback = new ResponseCallback<Videos>() {
            @Override
            public void onSuccess(Videos response) {
                view.setLoadingVisible(false);
                // Takes the entry at VIDEOS_INDEX from the response's video lists and passes it
                // along with the response's current time.
                view.showVideos(response.getData().getVideos().get(AccessInfoUseCase.VIDEOS_INDEX), response.getCurTime());
            }

            @Override
            public void onError(int statusCode, String message) {

            }
        };
        // Must stay last: setPresenter calls loadVideos right away, and that needs repository and
        // callback to be set already.
        view.setPresenter(this);
    }

    @Override
    public void loadVideos() {
        view.setLoadingVisible(true);
        this.repository.fetchVideos(this.callback);
    }
}
