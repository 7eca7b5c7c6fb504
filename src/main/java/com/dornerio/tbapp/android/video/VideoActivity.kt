/*
 * Shows a YouTube player above a list of videos, with the screen's state driven by LiveData from
 * VideoListViewModel. onCreate binds the layout and runs init, which reads the intent, sets up the
 * list and retry buttons, subscribes to "video_click" bus events, gets the view model, attaches
 * observers and requests data. The observers switch between the progress, list, no-network and
 * error states, and each youtubeUrl value starts the player. A new intent is re-parsed and
 * reloaded, and the bus subscription is dropped in onStop and renewed in onRestart.
 */
package com.dornerio.tbapp.android.video

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.quiz.support.AppUtils
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerFullScreenListener
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.VideoStartAttributes
import com.dornerio.tbapp.base.FullScreenHelper
import com.dornerio.tbapp.base.RxEventBus
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.ui.R
import app.databinding3.YouTubePlayerBinding3
import app.valtara.DeepLinkParser
import retrofit2.HttpException
import videoadapter.VideoAdapter
import videolist.VideoListViewModel
import videolist.VideoListViewModelFactory

class VideoActivity : BaseActivity() {

    private var youTubePlayer: YouTubePlayer? = null
    private lateinit var viewModel: VideoListViewModel
    private lateinit var adapter: VideoAdapter
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var binding: YouTubePlayerBinding3
    /**
     * Stays empty when the intent has neither a matching link nor a "video_id" extra.
     */
    private var videoId = ""
    /**
     * Filled by parseIntent from the "exam_id" extra and kept unchanged when a list item is
     * clicked.
     */
    private var examId = ""
    private var attributes: VideoStartAttributes? = null
    // Set when the screen was opened from a web link to a video.
    private var isFromBrowser = false

    // Simple class name, method name and line number of the caller, for error reporting
    private val getFileLineNo get()= "${Throwable().stackTrace[1].className.let { it.substring(it.lastIndexOf(".") + 1) }}.${Throwable().stackTrace[1].methodName}():${Throwable().stackTrace[1].lineNumber}"

    // Hides the loading and empty states and shows the list
    private fun showContent() {
        findViewById<View>(R.id.progress_bar_container).visibility = View.GONE
        findViewById<View?>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        findViewById<View?>(R.id.empty_state_error_container)?.visibility = View.GONE
        binding.itemList.visibility = View.VISIBLE
    }

    /**
     * The loading flag is set first so the isLoading observer shows progress before the request
     * starts. Writing the id back as the "video_id" extra means a later parseIntent of this same
     * intent, whose data parseIntent has already cleared, picks up the id last requested rather
     * than the one the screen was opened with.
     */
    private fun requestVideo() {
        viewModel.isLoading.value = true
        viewModel.loadVideos(videoId, examId)
        intent.putExtra("video_id", videoId)
    }

    private fun parseIntent() {
        val uri = intent?.data
        // Calling toString on a missing extra gives the text "null", so examId is never empty
        // after this line.
        examId = intent?.getStringExtra("exam_id").toString()
        // UTM parameters are removed before the link is matched. For a path such as "/videos/abc",
        // pathSegments is ["videos", "abc"], so index 1 gives "abc".
        val data = Uri.parse(DeepLinkParser.stripUtmParams(uri.toString()))
        videoId = if (DeepLinkParser.isVideosListLink(data)) {
            isFromBrowser = true
            data.pathSegments[1]
        } else {
            if (intent.getStringExtra("video_id") != null) intent.getStringExtra("video_id")!! else ""
        }
        attributes = intent?.getParcelableExtra("video_attribute")
        // Clearing the data means the next parse of this intent takes the extras branch.
        intent.data = null
    }

    private fun setRetryListeners() {
        findViewById<View?>(R.id.empty_state_no_network_container)?.findViewById<TextView?>(
            com.dornerio.tbapp.R.id.retry
        )?.setOnClickListener { retry() }
        findViewById<View?>(R.id.empty_state_error_container)?.findViewById<TextView?>(
            com.dornerio.tbapp.R.id.retry
        )?.setOnClickListener { retry() }
    }

    private fun setupRecyclerView() {
        // The adapter and layout manager are created only once, so a repeat call keeps the list's
        // current contents.
        if (!this::adapter.isInitialized) {
            adapter = VideoAdapter()
            layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            binding.itemList.layoutManager = layoutManager
            binding.itemList.adapter = adapter
        }

        // Scroll back to the top when new items are inserted
        adapter.registerAdapterDataObserver(
            object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    layoutManager.smoothScrollToPosition(binding.itemList, null, 0)
                }
            }
        )

        // Posting defers the cast until the list is attached. Turning off change animations stops
        // an item from cross-fading when it is updated in place.
        binding.itemList.post {
            val itemAnimator = binding.itemList.itemAnimator
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    private fun registerClickEvents() {
        // The payload is cast to String, so any other type posted under "video_click" throws. The
        // existing examId is reused for the new request.
        RxEventBus.subscribe("video_click", this) {
            videoId = it as String
            requestVideo()
        }
    }

    private fun initViewModel() {
        // ViewModelProviders gives back the same instance for this activity across configuration
        // changes.
        if (!this::viewModel.isInitialized) {
            viewModel = ViewModelProviders.of(this, VideoListViewModelFactory(this)).get(
                VideoListViewModel::class.java
            )
        }
    }

    private fun initViewModelObservers() {
        // Null values are ignored, so the visible state only changes on an explicit true or false.
        viewModel.isLoading.observe(this) {
            it?.let {
                if (it) {
                    showLoading()
                } else {
                    showContent()
                }
            }
        }
        // The watch is tracked against the current videoId before the list is shown.
        viewModel.fetchedVideos.observe(this) {
            viewModel.trackFreeVideoWatched(videoId)
            adapter.submitList(it)
        }
        viewModel.error.observe(this) {
            it?.let { error ->
                showErrorState(error)
            }
        }
        // Goes through showList, which also clears the loading flag and so triggers showContent
        // through the isLoading observer.
        viewModel.videos.observe(this) {
            showList(it)
        }
        viewModel.youtubeUrl.observe(this) {
            initPlayer(it)
        }
    }

    /**
     * The order matters: ids must be parsed before the request, and the adapter and view model
     * must exist before the observers that use them are attached.
     */
    private fun init() {
        parseIntent()
        setupViews()
        initViewModel()
        initViewModelObservers()
        requestVideo()
    }

    private fun setupViews() {
        setupRecyclerView()
        setRetryListeners()
        registerClickEvents()
    }

    /**
     * The player is kept in a field. If the activity is resumed, loadVideo starts playback at 0
     * seconds. Otherwise cueVideo only prepares the video without playing it.
     */
    private fun loadOrCueVideo(youTubePlayer: YouTubePlayer, videoId: String) {
        this.youTubePlayer = youTubePlayer
        youTubePlayer.apply {
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                loadVideo(videoId, 0f)
            } else {
                cueVideo(videoId, 0f)
            }
        }
    }

    /**
     * Only the status views change here, so the list keeps whatever visibility it had before.
     */
    private fun showNoNetwork() {
        findViewById<View?>(R.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        findViewById<View?>(R.id.empty_state_error_container)?.visibility = View.GONE
        findViewById<View>(R.id.progress_bar_container).visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(findViewById<View?>(R.id.empty_state_no_network_container))
        AppUtils.showError(
            this,
            getString(com.dornerio.tbapp.resource_module.R.string.network_not_found)
        )
    }

    private fun showList(list: ArrayList<Any>) {
        adapter.submitList(list)
        viewModel.isLoading.value = false
    }

    private fun showLoading() {
        findViewById<View>(R.id.progress_bar_container).visibility = View.VISIBLE
        findViewById<View?>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        findViewById<View?>(R.id.empty_state_error_container)?.visibility = View.GONE
        binding.itemList.visibility = View.GONE
    }

    /**
     * Shows the error container, reports the details to the user and sends an analytics event.
     */
    private fun showError(e: Throwable) {
        findViewById<View?>(R.id.empty_state_error_container)?.visibility = View.VISIBLE
        findViewById<View?>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        findViewById<View>(R.id.progress_bar_container).visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(findViewById<View?>(R.id.empty_state_error_container))
        AppUtils.showError(this, NetworkUtils2.getThrowableDetails(this, e))
        logErrorEvent(e)
    }

    private fun showErrorState(e: Throwable) {
        /* On no network error, show the no network state.
         * Otherwise, show the error state */
        if (NetworkUtils2.isNetworkAvailable(this)) {
            showError(e)
        } else {
            showNoNetwork()
        }
    }

    /**
     * Adding the player view as a lifecycle observer lets it follow the activity's lifecycle. When
     * the player is ready, it loads the id from this emission, not from the videoId field; a null
     * id loads nothing.
     */
    private fun initPlayer(videoId: String?) {
        lifecycle.addObserver(binding.playerView)
        binding.playerView.initialize({ youTubePlayer ->
            youTubePlayer.addListener(object : AbstractYouTubePlayerListener() {
                override fun onReady() {
                    videoId?.let {
                        loadOrCueVideo(youTubePlayer, it)
                    }
                }
            })
            setupFullScreenListener()
        }, true)
        // The player's own fullscreen and YouTube buttons are hidden.
        binding.playerView.playerUIController.showFullscreenButton(false)
        binding.playerView.playerUIController.showYouTubeButton(false)
    }

    private fun logErrorEvent(e: Throwable) {
        ErrorStateEventAttributes().apply {
            screen = AnalyticsRouter.getCurrentScreenName()
            errorMsg = NetworkUtils2.getThrowableDetails(this@VideoActivity, e)
            // The getter reads stack frame 1, which is this method, so the recorded location is
            // always inside logErrorEvent.
            fileLineNo = getFileLineNo
            setConstantAttributes(this@VideoActivity)
            // For HTTP failures, missing values become -1 and "". For other errors both fields are
            // left at their defaults.
            if (e is HttpException) {
                errorCode = RetrofitErrorUtils.getErrorCode(e) ?: -1
                api = RetrofitErrorUtils.getApi(e) ?: ""
            }
        }.also {
            postErrorEvent(it, e)
        }
    }

    private fun setupFullScreenListener() {
        val fullScreenHelper = FullScreenHelper(this)
        binding.playerView?.addFullScreenListener(object : YouTubePlayerFullScreenListener {
            override fun onYouTubePlayerEnterFullScreen() {
                // Landscape is forced while in fullscreen. Exiting sets the orientation back to
                // unspecified, so the system chooses it again.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                fullScreenHelper.enterFullScreen()
            }

            override fun onYouTubePlayerExitFullScreen() {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                fullScreenHelper.exitFullScreen()
            }
        })
    }

    private fun retry() {
        requestVideo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, com.dornerio.tbapp.R.layout.activity_video)
        init()
    }

    /**
     * setIntent must come before parseIntent, because parseIntent reads the activity's current
     * intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        parseIntent()
        requestVideo()
    }

    /**
     * Pairs with the unsubscribe in onStop. The first subscription comes from init in onCreate, so
     * clicks are only handled between start and stop.
     */
    override fun onRestart() {
        super.onRestart()
        registerClickEvents()
    }

    override fun onStop() {
        RxEventBus.unsubscribe(this)
        super.onStop()
    }

    /**
     * Both starters set "video_id". startWithAttributes sets no "exam_id", so examId becomes the
     * text "null" in parseIntent.
     */
    companion object launcher {
        fun startWithAttributes(
            context: Context,
            videoId: String,
            attributes: VideoStartAttributes?
        ) {
            context.startActivity(Intent(context, VideoActivity::class.java).apply {
                putExtra("video_id", videoId)
                putExtra("video_attribute", attributes)
            })
        }

        fun startWithExamId(
            context: Context,
            videoId: String,
            examId: String
        ) {
            // No "video_attribute" extra is added here, so attributes ends up null.
            context.startActivity(Intent(context, VideoActivity::class.java).apply {
                putExtra("video_id", videoId)
                putExtra("exam_id", examId)
            })
        }
    }
}
