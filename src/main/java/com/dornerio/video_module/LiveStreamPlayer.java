/*
 * Wraps one ExoPlayer instance and binds it to a StyledPlayerView and a separate control view,
 * playing either an HLS stream from a plain URL or a Widevine-protected DASH manifest when DRM
 * data is given. A caller first builds the player with initPlayerWithDefaults or
 * initializeAndStart, then attaches a PlayerEventListener, then loads media with loadStream or
 * startPlayback, and ends with releasePlayer. The instance listens to its own player: it caches
 * the last playback state and the play-when-ready flag, posts to two LiveData fields and EventBus,
 * and routes errors by code to the callback and Crashlytics. Two one-second RxJava timers run
 * alongside: one reports the position to the callback, the other keeps signalling buffering while
 * the device is offline.
 */
package com.dornerio.video_module;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dornerio.tbapp.analytics.AppRemoteConfig;
import com.dornerio.tbapp.models.liveVideo.VideoTrackGroupFormat;
import com.dornerio.tbapp.models.stateHandling.course.response.DrmVodObject;
import com.dornerio.tbapp.network.NetworkUtils2;

import app.prefs.AppPrefs;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ExoPlayer;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.video.VideoSize;

import player.ui.EventPlayPause;
import player.ui.PlayerEventListener;

import kotlin.Pair;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import de.greenrobot.event.EventBus;

/**
 * Registered as a player listener in setupPlayerView and as a media-source event listener on every
 * source it builds.
 */
public class LiveStreamPlayer implements Player.Listener, MediaSourceEventListener {
    /**
     * Speed values offered by getPlaybackSpeeds and passed back through setPlaybackSpeed.
     */
    public static float speedHalf = 0.5f;
    public static float speedThreeQuarters = 0.75f;
    public static float speedNormal = 1.0f;
    public static float speedOneQuarterAbove = 1.25f;
    public static float speedOneAndHalf = 1.5f;
    public static float speedOneAndThreeQuarters = 1.75f;
    public static float speedDouble = 2.0f;
    /**
     * A track index of -1 makes selectQualityTrack clear every override. The QUALITY_ values are
     * compared with the remote-config default and with the argument of getVideoTrackFormat.
     */
    public static int NO_TRACK_SELECTED = -1;
    public static int QUALITY_AUTO = 0;
    public static int QUALITY_LOWEST = 1;
    public static int QUALITY_HIGHEST = 2;
    /**
     * Applied to every HLS media item through createLiveConfiguration.
     */
    public static final Long LIVE_TARGET_OFFSET_MS = 7_000L;
    private Boolean isLiveStream;

    private ExoPlayer player;
    private Context context;
    private StyledPlayerView playerView;
    private StyledPlayerControlView controlView;
    private MediaSource mediaSource;
    private PlayerEventListener playerCallback;
    private DataSource.Factory dataSourceFactory;
    private DefaultTrackSelector trackSelector;
    private LoadControl loadControl;
    private int pendingIndex;
    /**
     * Last state seen in onPlaybackStateChanged; it stays 0 until the first callback arrives.
     */
    private int playbackState;
    /**
     * Mirrors the player's flag through onPlayWhenReadyChanged and picks the branch taken in
     * onPlaybackStateChanged.
     */
    private boolean playWhenReady;
    private String contentTag = "";
    private String sourceLabel = "";
    private String analyticsLabel = "";
    private String analyticsCategory = "";
    /**
     * Loaded from AppPrefs in applyDefaultQuality, where -1 means no saved height and any other
     * value caps the video height.
     */
    private int qualityIndex = NO_TRACK_SELECTED;
    /**
     * Filled once in the constructor under the keys "category" and "lable".
     */
    private Bundle analyticsBundle = new Bundle();
    /**
     * Created in attachListener. A size of 0 means no position timer is subscribed, and
     * onPositionDiscontinuity relies on this.
     */
    private CompositeDisposable positionDisposable = null;
    /**
     * Created on the first offline network error. It must exist before scheduleNetworkRetry
     * subscribes, because the observer adds its subscription to it.
     */
    private CompositeDisposable endDisposable = null;
    /**
     * Kept by loadStream so that restartStream can rebuild the same source later.
     */
    String mediaUrl = "", licenseUrl = "";
    Boolean drmEnabled = false ;
    DrmVodObject drmObject;
    /**
     * Held so that the next loadStream can remove this listener before adding a new one.
     */
    private Player.Listener videoSizeListener;

    public MutableLiveData<Boolean> readyLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> endedLiveData = new MutableLiveData<>();



    /**
     * Only stores the views and labels; no player exists until one of the init methods runs. When
     * contentTag is empty, both analytics strings stay empty in the bundle.
     */
    public LiveStreamPlayer(Context context, StyledPlayerView playerView, StyledPlayerControlView controlView, String contentTag, Boolean isLiveStream, String sourceLabel) {

        this.context = context;
        this.playerView = playerView;
        this.controlView = controlView;
        this.contentTag = contentTag;
        this.isLiveStream = isLiveStream;
        this.sourceLabel = sourceLabel;

        if (!TextUtils.isEmpty(contentTag)) {
            this.analyticsCategory = "Video Module - " + contentTag;
            this.analyticsLabel = sourceLabel;
        }

        this.analyticsBundle.putString("category", this.analyticsCategory);
        this.analyticsBundle.putString("lable", this.analyticsLabel);

    }


    /**
     * Builds a new list on every call, in ascending speed order, pairing each label with its
     * value.
     */
    public static ArrayList<Pair<String, Number>> getPlaybackSpeeds() {
        ArrayList<Pair<String, Number>> list = new ArrayList<>();
        list.add(new Pair<>("0.5x", speedHalf));
        list.add(new Pair<>("0.75x", speedThreeQuarters));
        list.add(new Pair<>("1.0x (Normal)", speedNormal));
        list.add(new Pair<>("1.25x", speedOneQuarterAbove));
        list.add(new Pair<>("1.5x", speedOneAndHalf));
        list.add(new Pair<>("1.75x", speedOneAndThreeQuarters));
        list.add(new Pair<>("2x", speedDouble));
        return list;
    }

    /**
     * Returns null rather than false when no player exists, so callers that unbox the result must
     * check it first.
     */
    public Boolean isPlaying() {
        return player != null ? player.isPlaying() : null;
    }

    public PlaybackParameters getPlaybackParameters() {
        return player != null ? player.getPlaybackParameters() : null;
    }

    public int getLastPlaybackState() {
        return playbackState;
    }

    /**
     * Returns null when there is no player yet.
     */
    public Integer getSessionId() {
        return player != null ? player.getAudioSessionId() : null;
    }

    /**
     * Example: a position of 5,000 ms in a period whose position in the window is -60,000 ms gives
     * 65,000 ms. The duration check only runs when the item is not reported as live.
     */
    public Long getContentPosition() {
        if (player != null) {
            long contentPosition = player.getCurrentPosition();
            Timeline timeline = player.getCurrentTimeline();

            // Live content reports positions relative to the period, so shift them into the window
            if (!timeline.isEmpty() && (player.isCurrentMediaItemLive() || getDurationMs() == -9223372036854775807L)) {
                Timeline.Period period = new Timeline.Period();
                contentPosition -= timeline.getPeriod(player.getCurrentPeriodIndex(), period).getPositionInWindowMs();
            }

            return contentPosition;
        } else {
            return null;
        }
    }

    /**
     * Reads only the groups mapped to renderer 0. This is null until the selector has mapped
     * tracks, and it requires trackSelector to have been created by an init method.
     */
    private TrackGroupArray getCurrentTrackGroups() {
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        return (mappedTrackInfo == null) ? null : mappedTrackInfo.getTrackGroups(0 /* rendererIndex */);
    }

    /**
     * Keeps the order in which heights first appear. Example: track heights 360, 720, 360, 1080
     * give [360, 720, 1080]. A null group gives null.
     */
    private ArrayList<Integer> extractUniqueHeights(TrackGroup trackGroup) {
        if (trackGroup != null) {
            ArrayList<Integer> uniqueQualityList = new ArrayList<Integer>();
            for (int i = 0; i < trackGroup.length; i++) {
                uniqueQualityList.add(i, trackGroup.getFormat(i).height);
            }
            LinkedHashSet<Integer> hs = new LinkedHashSet<>(uniqueQualityList);

            uniqueQualityList.clear();
            // adding elements to ArrayList
            uniqueQualityList.addAll(hs);

            return uniqueQualityList;
        }

        return null;
    }

    /**
     * Emits 0, 1, 2 and so on, one value each second after a one-second delay, on RxJava's
     * computation scheduler by default.
     */
    private Observable<Long> createTimerObservable() {

        int period = 1;

        return Observable.interval(period, TimeUnit.SECONDS);
    }

    /**
     * Must run after the player exists. It adds this object as a player listener and wires the
     * custom control buttons, so each button id must be present in the control view's layout.
     */
    private void setupPlayerView() {

        playerView.setCustomErrorMessage(context.getString(com.dornerio.tbapp.resource_module.R.string.video_will_begin_shortly));

        playerView.showController();
        playerView.requestFocus();

        player.addListener(this);
        playerView.setControllerVisibilityListener(new StyledPlayerControlView.VisibilityListener() {
            @Override
            public void onVisibilityChange(int i) {
                // Forwards the raw visibility value as it stands; playerCallback must already be
                // attached when the controller shows or hides.
                playerCallback.onQualityChanged(i);
            }
        });

        controlView.findViewById(R.id.exo_play_pause).setOnClickListener(this::onPlayPauseClicked);
        controlView.findViewById(R.id.exo_ffwd).setOnClickListener(this::onFastForwardClicked);
        controlView.findViewById(R.id.exo_rew).setOnClickListener(this::onRewindClicked);
        controlView.findViewById(R.id.exo_go_live_tag).setOnClickListener(this::onGoLiveClicked);

        playerView.setVisibility(View.VISIBLE);
    }

    /**
     * Lets through only the ticks taken while offline, so the callback gets onBuffering once per
     * offline second. The interval never completes, so the subscription lasts until endDisposable
     * is disposed in releasePlayer.
     */
    private void scheduleNetworkRetry() {
        createTimerObservable()
                .filter(this::isOffline)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createEndObserver(playerCallback));
    }

    /**
     * positionDisposable must be non-null first, because the observer's onSubscribe adds to it.
     */
    private void startPositionPolling() {
        createTimerObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createPositionObserver(playerCallback));
    }





    /**
     * Network availability is decided entirely by NetworkUtils2.
     */
    private boolean isNetworkConnected(Context context) {
        return NetworkUtils2.isNetworkAvailable(context);
    }

    private void onPlayPauseClicked(View view) {
        togglePlayback(player);
    }

    private void onFastForwardClicked(View view) {
        // Shows the popup anchored on the button that was pressed, after the seek.
        seekForward();
        PlayerHelper.utils.showPopup(view.getContext(), view, null);
    }

    private void onRewindClicked(View view) {
        seekBack();
        PlayerHelper.utils.showPopup(view.getContext(), view, null);
    }

    /**
     * Only notifies the callback; the player itself is not moved here.
     */
    private void onGoLiveClicked(View view) {
        if (playerCallback != null) {
            playerCallback.onPlaybackStarted();
        }
    }

    /**
     * Ignores the tick value. The throws clause lets it serve as an RxJava filter predicate.
     */
    private boolean isOffline(Long currentTime) throws Exception {
        return !isNetworkConnected(context);
    }

    /**
     * Sends the full text and the error code, code name and message as custom keys, then records
     * the exception as a non-fatal report.
     */
    private void logPlaybackError(PlaybackException error) {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.log(String.valueOf(error));
        crashlytics.setCustomKey("errorCode", error.errorCode);
        crashlytics.setCustomKey("errorCodeName", error.getErrorCodeName());
        crashlytics.setCustomKey("errorMessage", error.getMessage());
        crashlytics.recordException(error);
    }

    /**
     * Each composite is disposed only if it was created. RxJava disposes at once anything added
     * later to a disposed composite.
     */
    private void disposeSubscriptions() {
        if (positionDisposable != null) {
            positionDisposable.dispose();
        }

        if (endDisposable != null) {
            endDisposable.dispose();
        }
    }

    /**
     * Moves in 10,000 ms steps, capped at the duration. Example: at 55,000 ms with a duration of
     * 60,000 ms, the seek goes to 60,000.
     */
    private void seekForward() {
        if (player != null) {
            long targetPosition = Math.min(player.getCurrentPosition() + 10000, getDurationMs());
            player.seekTo(targetPosition);
        }
    }

    /**
     * Floors at 0. Example: at 4,000 ms, the seek goes to 0.
     */
    private void seekBack() {
        if (player != null) {
            long targetPosition = Math.max(player.getCurrentPosition() - 10000, 0);
            player.seekTo(targetPosition);

        }
    }

    /**
     * Before tracks are mapped, it returns early and leaves the selector's parameters unchanged.
     * Otherwise a non-negative index pins track trackIndex of group 0 on renderer 0, and a
     * negative index clears the overrides so adaptive selection resumes.
     */
    private void selectQualityTrack(int trackIndex) {
        DefaultTrackSelector.Parameters.Builder selectionParameters = trackSelector
                .buildUponParameters();
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null) {
            selectionParameters.clearOverrides();
            return;
        }

        TrackGroupArray trackGroups = getCurrentTrackGroups();
        if (trackIndex >= 0 && trackGroups != null) {
            selectionParameters.setSelectionOverride(
                    0, trackGroups, new DefaultTrackSelector.SelectionOverride(0, trackIndex));

        } else {
            selectionParameters.clearOverrides();
        }
        trackSelector.setParameters(selectionParameters.build());
    }

    /**
     * Buffering with play-when-ready set does not count, because isPlaying is false then.
     */
    private boolean isActivelyPlaying() {
        return player != null
                && player.getPlaybackState() != Player.STATE_ENDED
                && player.getPlaybackState() != Player.STATE_IDLE
                && player.isPlaying();
    }

    /**
     * Chooses between the pause and play drawables, so the button shows pause only while playback
     * is actually running.
     */
    private void updatePlayPauseIcon() {
        if (isActivelyPlaying()) {
            ((ImageView) controlView.findViewById(R.id.exo_play_pause)).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_player_pause));
        } else {
            ((ImageView) controlView.findViewById(R.id.exo_play_pause)).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_player_play));
        }
    }

    /**
     * Applies nothing when the remote value is null, even if a height is saved. The remote string
     * is parsed as an int, so a non-numeric value throws. Example: a saved 720 caps playback at
     * 720 pixels high at any width. A saved -1 with a remote "1" forces the lowest bitrate, and a
     * remote "0" turns both forcing flags off.
     */
    private void applyDefaultQuality() {

        qualityIndex = AppPrefs.getVideoResolution();
        String maxQuality = AppRemoteConfig.getInstance().getDefaultVideoQuality();

        if (maxQuality != null) {
            //defaults
            DefaultTrackSelector.Parameters.Builder parametersEditor =
                    trackSelector.buildUponParameters();

            if (qualityIndex == -1) {
                if (Integer.parseInt(maxQuality) == QUALITY_LOWEST) {
                    parametersEditor.setForceLowestBitrate(true);
                } else if (Integer.parseInt(maxQuality) == QUALITY_HIGHEST) {
                    parametersEditor.setForceHighestSupportedBitrate(true);
                } else {
                    parametersEditor.setForceLowestBitrate(false).setForceHighestSupportedBitrate(false);
                }
            } else {
                parametersEditor.setMaxVideoSize(Integer.MAX_VALUE, qualityIndex);
            }
            trackSelector.setParameters(parametersEditor.build());
        }
    }

    private void pausePlayer(Player player) {
        player.pause();
    }

    /**
     * An idle player must be prepared before play. An ended player is seeked within its current
     * window first, so that play has somewhere to resume from.
     */
    private void startPlayer(Player player) {

        int state = player.getPlaybackState();

        if (state == Player.STATE_IDLE) {
            player.prepare();
        } else if (state == Player.STATE_ENDED) {
            player.seekTo(player.getCurrentWindowIndex(), -9223372036854775807L);
        }
        player.play();
    }

    /**
     * Idle or ended always leads to startPlayer. Otherwise the action follows isPlaying, so a
     * buffering player that is due to play gets play again instead of pause.
     */
    private void togglePlayback(Player player) {

        int state = player.getPlaybackState();
        boolean endState = state == Player.STATE_IDLE || state == Player.STATE_ENDED;

        if (endState || !player.isPlaying()) {
            startPlayer(player);
        } else {
            pausePlayer(player);
        }
    }

    private MediaItem.LiveConfiguration createLiveConfiguration() {
        return new MediaItem.LiveConfiguration.Builder()
                .setTargetOffsetMs(LIVE_TARGET_OFFSET_MS)
                .build();
    }


    /**
     * Used only by initializeAndStart; itemView serves only as a context source. Every media item
     * gets the same DRM session manager. The flag is assigned directly because this object is not
     * yet a listener, so onPlayWhenReadyChanged would not report this change.
     */
    private void initializePlayer(RenderersFactory renderersFactory, DrmSessionManager drmSessionManager, View itemView) {

        trackSelector = new DefaultTrackSelector(itemView.getContext());
        DefaultTrackSelector.Parameters trackParametersBuilder = new DefaultTrackSelector.ParametersBuilder(itemView.getContext()).build();
        dataSourceFactory = new DefaultDataSource.Factory(context);

        trackSelector.setParameters(trackParametersBuilder);

        DefaultMediaSourceFactory liveMediaSource = new DefaultMediaSourceFactory(dataSourceFactory)
                .setLiveTargetOffsetMs(4000)
                .setDrmSessionManagerProvider(mediaItem -> drmSessionManager);


        player = new ExoPlayer.Builder(this.context)
                .setTrackSelector(trackSelector)
                .setLoadControl(new DefaultLoadControl())
                .setRenderersFactory(renderersFactory)
                .setMediaSourceFactory(liveMediaSource)
                .build();
        player.setPlayWhenReady(true);
        this.playWhenReady = true;
        playerView.setPlayer(player);
    }

    /**
     * Sets up the player for loadStream, which needs this player and dataSourceFactory. Quality
     * defaults go onto the selector before the player is built. The buffer sizes are: keep 50,000
     * ms minimum and maximum, start after 1,500 ms, and resume after a rebuffer with 5,000 ms. No
     * DRM manager or media source factory is set, because loadStream builds its sources itself.
     */
    public void initPlayerWithDefaults() {
        trackSelector = new DefaultTrackSelector(context);
        applyDefaultQuality();
        loadControl = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(50000, 50000, 1500, 5000)
                .build();
        player = new ExoPlayer.Builder(context)
                .setTrackSelector(trackSelector)
                .setLoadControl(loadControl)
                .build();
        playerView.setPlayer(player);
        dataSourceFactory = new DefaultDataSource.Factory(context);
        setupPlayerView();
    }

    public void pausePlayback() {
        if (player != null) {
            // Only clears the flag, so the player keeps its media and its position.
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Requires the player built by initializePlayer. The seek comes after prepare, and a null
     * lastPosition leaves playback at the source's default start.
     */
    public void startPlayback(MediaSource mediaSource, Long lastPosition) {
        mediaSource.addEventListener(new Handler(), this);
        setupPlayerView();
        playerView.setCustomErrorMessage(null);
        playerView.hideController();
        player.setMediaSource(mediaSource, false);
        player.prepare();

        seekToPosition(lastPosition);
    }

    /**
     * The DRM branch needs the flag plus a non-empty license URL and manifest URL. Otherwise it
     * plays mediaUrl as HLS, even with drmEnabled true. drmEnabled is unboxed and must not be
     * null; seekToEnd and ignoreStartPosition are unboxed on the non-restore path.
     */
    public void loadStream(String mediaUrl, Boolean playWhenReady, Integer windowIndex, Long windowPosition,
            PlaybackParameters playbackParameters, Long startPosition, Long resumePosition, Boolean ignoreStartPosition,
            Boolean drmEnabled, DrmVodObject drmObject, Boolean seekToEnd) {
        playerView.setCustomErrorMessage(null);
        playerView.hideController();
        this.mediaUrl = mediaUrl;
        this.drmEnabled = drmEnabled;

        if (drmEnabled && drmObject != null && !drmObject.getLicenseUrl().isEmpty() && !drmObject.getManifestUrl().isEmpty()) {
            licenseUrl = drmObject.getLicenseUrl();
            this.drmObject = drmObject;
            // Builds a DASH item with a Widevine license URI and multi-session keys, and gives the
            // MIME type explicitly.
            mediaSource = new DashMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(new MediaItem.Builder().setUri(Uri.parse(drmObject.getManifestUrl()))
                            .setDrmConfiguration(
                                    new MediaItem.DrmConfiguration.Builder(Util.getDrmUuid("widevine"))
                                            .setLicenseUri(drmObject.getLicenseUrl())
                                            .setMultiSession(true)
                                            .build())
                            .setMimeType("application/dash+xml")
                            .setCustomCacheKey(null)
                            .build());
        } else {
            MediaItem mediaItem = createMediaItem(mediaUrl);
            mediaSource = new HlsMediaSource.Factory(dataSourceFactory)
                    .setAllowChunklessPreparation(true)
                    .createMediaSource(mediaItem);
        }
        // Events arrive on a Handler bound to the calling thread's looper.
        mediaSource.addEventListener(new Handler(), this);

        // The restore path is taken only when all four saved values are present.
        if (playWhenReady != null && windowIndex != null && windowPosition != null && playbackParameters != null) {
            // Restore a previously saved player state
            player.setPlayWhenReady(playWhenReady);
            // Passing false as resetPosition in the next calls keeps the window and position
            // chosen by this seek.
            player.seekTo(windowIndex, windowPosition);
            player.setPlaybackParameters(playbackParameters);
            player.setMediaSource(mediaSource, false);
            player.prepare();
        } else {
            // Seeks happen after prepare. A seek to the end is done first, so any later start or
            // resume seek replaces it.
            player.setMediaSource(mediaSource, false);
            player.prepare();
            player.setPlayWhenReady(playWhenReady);
            if (seekToEnd) {
                seekToPosition(getDurationMs());
            }
            // Example: start 30,000 with resume 45,000 seeks to 45,000. Start 30,000 with resume
            // 10,000 seeks to 30,000. No start but resume 12,000 seeks to 12,000.
            if (!ignoreStartPosition && startPosition != null && startPosition > 0L) {
                if (resumePosition != null && resumePosition > startPosition) {
                    seekToPosition(resumePosition);
                } else {
                    seekToPosition(startPosition);
                }
            } else if (!ignoreStartPosition && resumePosition != null && resumePosition > 0L) {
                seekToPosition(resumePosition);
            }
        }

        // The size-change listener from an earlier load is replaced, so one callback reports
        // height and width.
        if (videoSizeListener != null) {
            player.removeListener(videoSizeListener);
        }
        // Reports height then width through onSeekCompleted as it stands; playerCallback must be
        // attached before the first size change.
        videoSizeListener = new Player.Listener() {
            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                Player.Listener.super.onVideoSizeChanged(videoSize);
                String.valueOf("onVideoSizeChanged: HEIGHT " + videoSize.height);
                playerCallback.onSeekCompleted(videoSize.height, videoSize.width);
            }
        };
        player.addListener(videoSizeListener);
    }

    /**
     * Posts the ended flag before releasing. Disposing afterwards stops both timers, and any timer
     * started later is disposed as soon as it is added to these composites.
     */
    public void releasePlayer() {
        if (player != null) {
            Log.e("LiveStreamPlayer : ", "release");
            endedLiveData.postValue(true);
            player.release();
            disposeSubscriptions();
        }
    }

    /**
     * Rebuilds only after an error, keeping the current window and position through resetPosition
     * false. Play-when-ready is set in every case once a player exists.
     */
    public void retryPlayback() {
        if (player != null) {
            if (player.getPlayerError() != null && mediaSource != null) {
                playerView.setCustomErrorMessage(context.getString(com.dornerio.tbapp.resource_module.R.string.loading));
                player.seekTo(player.getCurrentWindowIndex(), player.getCurrentPosition());
                player.setMediaSource(mediaSource, false);
                player.prepare();

            }
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Requires a player. Rebuilds the source from the fields stored by the last loadStream.
     * setMediaSource without the flag resets the position, which is why the saved position is
     * sought again after prepare.
     */
    public void restartStream() {
        Long currentPosition = player.getCurrentPosition();
        playerView.setCustomErrorMessage(null);

        if(drmEnabled && drmObject!= null && !drmObject.getLicenseUrl().isEmpty() && !drmObject.getManifestUrl().isEmpty()){
            // Create a DASH media source using the DASH media item and data source factory
            mediaSource = new DashMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(new MediaItem.Builder().setUri(Uri.parse(drmObject.getManifestUrl()))
                            .setDrmConfiguration(
                                    new MediaItem.DrmConfiguration.Builder(Util.getDrmUuid("widevine"))
                                            .setLicenseUri(drmObject.getLicenseUrl())
                                            .setMultiSession(true)
                                            .build())
                            .setMimeType("application/dash+xml")
                            .setCustomCacheKey(null)
                            .build());

        }else{
            MediaItem mediaItem = createMediaItem(mediaUrl);
            mediaSource = new HlsMediaSource.Factory(dataSourceFactory)
                    .setAllowChunklessPreparation(true)
                    .createMediaSource(mediaItem);
        }
        player.setMediaSource(mediaSource);
        player.prepare();
        player.setPlayWhenReady(true);

        // Restore the playback position
        seekToPosition(currentPosition);
    }

    /**
     * A null position is skipped, and any exception from the seek is caught and dropped.
     */
    public void seekToPosition(Long contentPosition) {
        if (contentPosition != null) {
            try {
                player.seekTo(contentPosition);
            } catch (Exception exp) {
                String.valueOf(exp);
            }
        }
    }

    public void stopPlayback() {
        if (player != null) {
            player.stop();
        }
    }

    /**
     * Requires a player; the long duration is boxed into a Long.
     */
    public Long getDurationMs() {
        return player.getDuration();
    }

    /**
     * Scans group 0 for the tallest and shortest tracks; on a tie, the first index wins. Example:
     * heights 360, 720, 1080 with QUALITY_LOWEST give index 0 and height 360. QUALITY_AUTO or an
     * empty group returns null, and any other value returns an object with nothing set.
     */
    public VideoTrackGroupFormat getVideoTrackFormat(int qualityIndex) {

        TrackGroupArray trackGroups = getCurrentTrackGroups();
        TrackGroup trackGroup = trackGroups != null ? trackGroups.get(0) : null;
        VideoTrackGroupFormat trackGroupFormat = null;

        if (qualityIndex != QUALITY_AUTO && trackGroup != null && trackGroup.length > 0) {
            trackGroupFormat = new VideoTrackGroupFormat();

            int maxHeight = 0;
            int minHeight = 9999;

            int max = -1;
            int min = -1;

            for (int i = 0; i < trackGroup.length; i++) {
                int iHeight = trackGroup.getFormat(i).height;
                if (iHeight > maxHeight) {
                    maxHeight = iHeight;
                    max = i;
                }
                if (iHeight < minHeight) {
                    minHeight = iHeight;
                    min = i;
                }
            }

            if (qualityIndex == QUALITY_LOWEST) {
                trackGroupFormat.setTrackIndex(min);
                trackGroupFormat.setVideoHeight(minHeight);

            } else if (qualityIndex == QUALITY_HIGHEST) {
                trackGroupFormat.setTrackIndex(max);
                trackGroupFormat.setVideoHeight(maxHeight);
            }

        }
        return trackGroupFormat;
    }

    /**
     * Picks the first track whose height matches exactly. Example: with heights 360 and 720,
     * asking for 480 finds none, so overrides are cleared and selection returns to adaptive.
     */
    public void setQualityByHeight(int videoHeight) {

        TrackGroupArray trackGroups = getCurrentTrackGroups();
        TrackGroup trackGroup = trackGroups != null ? trackGroups.get(0) : null;

        int trackIndex = NO_TRACK_SELECTED;

        if (trackGroup != null) {
            for (int index = 0; index < trackGroup.length; index++) {

                int iHeight = trackGroup.getFormat(index).height;
                if (iHeight == videoHeight) {
                    trackIndex = index;
                    break;
                }
            }
        }
        String.valueOf(trackIndex);
        selectQualityTrack(trackIndex);
    }

    /**
     * Keeps the current pitch and changes only the speed.
     */
    public void setPlaybackSpeed(float value) {
        PlaybackParameters originalParameters = player.getPlaybackParameters();
        PlaybackParameters newParameter = new PlaybackParameters(value, originalParameters.pitch);
        player.setPlaybackParameters(newParameter);
    }

    /**
     * Returns the distinct heights of group 0, or null before tracks are mapped.
     */
    public ArrayList<Integer> getQualityHeights() {
        TrackGroupArray trackGroups = getCurrentTrackGroups();
        return extractUniqueHeights((trackGroups != null) ? trackGroups.get(0) /* groupIndex */ : null);

    }

    /**
     * Each call replaces the callback and starts a new position timer in a fresh composite. The
     * previous composite is not disposed here.
     */
    public void attachListener(PlayerEventListener callback) {

        this.playerCallback = callback;
        this.positionDisposable = new CompositeDisposable();
        startPositionPolling();

    }

    /**
     * Builds the player with the given renderers and DRM manager, then plays the given source from
     * lastPosition.
     */
    public void initializeAndStart(
            RenderersFactory renderersFactory,
            DrmSessionManager drmManager,
            MediaSource mediaSource, Long lastPosition, View itemView) {

        initializePlayer(renderersFactory, drmManager, itemView);
        startPlayback(mediaSource, lastPosition);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);

        // Restarts polling only when a composite exists but holds no subscription.
        if (positionDisposable != null) {
            String.valueOf(positionDisposable.size());
            if (positionDisposable.size() == 0) startPositionPolling();
        }

        if (player != null && playerCallback != null) {
            playerCallback.onPositionChanged(player.getCurrentPosition());
        }
    }

    /**
     * Each subscription goes into positionDisposable so that disposeSubscriptions can stop it.
     * Every tick reports the current position through onSeekTo.
     */
    private Observer<Long> createPositionObserver(PlayerEventListener callback) {

        return new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                positionDisposable.add(d);
            }

            @Override
            public void onNext(Long currentTime) {
                if (player != null) {
                    callback.onSeekTo(player.getCurrentPosition());
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                String.valueOf(" onError : " + e.getMessage());
            }
        };
    }

    /**
     * Each subscription goes into endDisposable. Every tick that passes the offline filter calls
     * onBuffering.
     */
    private Observer<Long> createEndObserver(PlayerEventListener callback) {

        return new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                endDisposable.add(d);
            }

            @Override
            public void onNext(Long currentTime) {
                callback.onBuffering();
            }

            @Override
            public void onComplete() {
                callback.onRetryCompleted();
            }

            @Override
            public void onError(Throwable e) {
                String.valueOf(" onError : " + e.getMessage());
            }
        };
    }

    /**
     * Branches on the cached play-when-ready flag. When playback is due, ended and buffering post
     * a pause event and the ended flag, while ready clears the error text, posts play and sets
     * readyLiveData. When it is not due, only ready acts, posting pause and the ended flag.
     */
    @Override
    public void onPlaybackStateChanged(int state) {
        Player.Listener.super.onPlaybackStateChanged(state);

        playbackState = state;
        if (playerCallback != null) {
            playerCallback.onProgress(state);
        }
        if (playWhenReady) {
            if (state == Player.STATE_ENDED) {
                endedLiveData.postValue(true);
                EventBus.getDefault().post(new EventPlayPause(false));
                Log.e("LiveStreamPlayer : ", "STATE_ENDED + playWhenReady");
            } else if (state == Player.STATE_READY) {
                Log.e("LiveStreamPlayer : ", "STATE_READY + playWhenReady");
                playerView.setCustomErrorMessage(null);
                EventBus.getDefault().post(new EventPlayPause(true));
                readyLiveData.postValue(true);
            } else if (state == Player.STATE_BUFFERING) {
                EventBus.getDefault().post(new EventPlayPause(false));
                endedLiveData.postValue(true);
                Log.e("LiveStreamPlayer : ", "STATE_BUFFERING + playWhenReady");
            }
        } else {
            if (state == Player.STATE_READY) {
                EventBus.getDefault().post(new EventPlayPause(false));
                endedLiveData.postValue(true);
                Log.e("LiveStreamPlayer : ", "STATE_READY + notPlayWhenReady");
            }
        }
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        Player.Listener.super.onEvents(player, events);

        // Refreshes the icon when the batch contains event code 4 or 5.
        if (events.containsAny(4, 5)) {
            updatePlayPauseIcon();
        }
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);

        // Updates the flag that onPlaybackStateChanged reads.
        this.playWhenReady = playWhenReady;
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    /**
     * No MIME type is set, so the caller picks the source factory; loadStream and restartStream
     * use the HLS factory.
     */
    private MediaItem createMediaItem(String source) {
        return new MediaItem.Builder()
                .setUri(source)
                .setLiveConfiguration(createLiveConfiguration())
                .build();
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Player.Listener.super.onPlayerError(error);

        // For these two codes, the network check decides the path. Offline, it shows the
        // disconnected message, reports buffering and starts the retry timer unless one is already
        // subscribed, which a size of 0 rules out. Online, the error goes to Crashlytics and the
        // callback.
        if (error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED || error.errorCode == 2004) {

            if (!isNetworkConnected(context)) {
                playerView.setCustomErrorMessage(context.getString(com.dornerio.tbapp.resource_module.R.string.internet_disconnected));
                playerCallback.onBuffering();

                if (endDisposable != null) {
                    if (endDisposable.size() == 0) {
                        scheduleNetworkRetry();
                    }
                } else {
                    endDisposable = new CompositeDisposable();
                    scheduleNetworkRetry();
                }
            } else if (isNetworkConnected(context)) {

                String.valueOf("Error = " + error.getMessage());

                FirebaseCrashlytics.getInstance().log(String.valueOf(error));

                playerCallback.onError(error.getMessage());
            }

        } else if (error.errorCode == 2000) {

            FirebaseCrashlytics.getInstance().log(String.valueOf(error));
            playerCallback.onTitleChanged(error.getMessage());

        } else if (drmEnabled && error.errorCode == 6002) {

            playerCallback.onPauseEvent();
            playerView.setCustomErrorMessage(context.getString(com.dornerio.tbapp.resource_module.R.string.connection_lost));
            playerCallback.onError(error.getMessage());
            logPlaybackError(error);

        } else {

            // Every other error shows the connection-lost message, reports it and sends a full
            // Crashlytics record.
            playerView.setCustomErrorMessage(context.getString(com.dornerio.tbapp.resource_module.R.string.connection_lost));
            playerCallback.onError(error.getMessage());
            logPlaybackError(error);

        }
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        Player.Listener.super.onMediaItemTransition(mediaItem, reason);
    }
}
