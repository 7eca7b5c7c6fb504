package com.dornerio.tbapp.android.ui.activities.courseVideo

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.valtara.AppContextHolder
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.CourseVideoResumedEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.SelectLiveClassAttendedEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.SelectVideoResumedEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.GalveVanVideoResumedEventAttributes
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.pdfNotes.PdfNotesDialogFragment
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.reportVideo.reportVideoDialog.ReportVideoDialogFragment
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.models.course.CourseModuleDetailsData
import com.dornerio.tbapp.models.course.SectionInfo
import com.dornerio.tbapp.models.liveClassPolling.OngoingQuestion
import app.course.unpurchased.CourseDemoViewModelFactory
import app.course.unpurchased.CourseViewModel
import coursevideo.CourseVideoViewModel
import app.ui.layout.InstructorProfileViewModelFactory
import app.ui.layout.ResizeAnimation
import app.databinding3.HomeActivityBinding
import download.VideoDownloadViewModel
import event.Event2
import events.CourseVideoResumedEvent
import app.analytics.events.SelectLiveClassAttendedEvent
import events.SelectVideoResumedEvent
import app.analytics.events.GalveVanVideoResumedEvent
import app.feedback2.FeedbackEmptyHolder
import app.helper.ModelMapper
import imageloading.getImageUrl
import imageloading.loadImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.lessons2.LessonsExploreSharedViewModel
import app.masterclass.lessons.MasterclassVideoAdapter
import module.viewmodel.VisibilityViewModel
import org.greenrobot.eventbus.EventBus
import player.ui.VideoPlayerController2
import progress.ProgressViewModelFactory
import progress.VideoModuleProgressViewModel
import sharedviewmodels.CourseVideoSharedViewModel
import app.quiz.support.AppUtils
import videoselect2.VideoSelectViewModel
import app.viewmodel.ViewModelFactory

class CourseVideoFragment : BaseFragment() {

    private lateinit var binding: HomeActivityBinding

    private var courseId: String? = null

    private var videoId: String? = null
    private var productId: String? = null
    private var parentType: String? = null

    private var sectionId: String? = null
    private var courseType: String? = null

    private var lessonId: String? = null

    private var sectionInfo: SectionInfo? = null

    private var isLiveClass : Boolean = false

    private lateinit var videoModuleProgressViewModel: VideoModuleProgressViewModel

    private lateinit var videoDownloadViewModel: VideoDownloadViewModel

    private var courseViewModel: CourseViewModel? = null

    private var courseTitle: String? = null

    private var lastPosition = 0L

    private var reportDialog: ReportVideoDialogFragment? = null

    private var pdfNotesDialog: PdfNotesDialogFragment? = null

    private var adapter: MasterclassVideoAdapter? = null

    private var items: List<Any>? = null

    private var selectedTab = 0

    private var playerController: VideoPlayerController2? = null

    private val disposables: Disposable by lazy { Disposable() }

    private var playerView: StyledPlayerView? = null

    private var isMasterclass = false
    private var isCourseMode = false
    private var hasPurchased = false
    private var hasModules = false

    private var topMargin: Int = 0
    private var isKeyboardShown = false
    private var isActive = false

    private var ongoingQuestion: OngoingQuestion? = null

    private var lessonsExploreSharedViewModel: LessonsExploreSharedViewModel? = null

    private var videoSelectViewModel: VideoSelectViewModel? = null


    private var activityId: String? = null

    companion object {
        /**
         * Arguments are attached before the fragment is shown, so they survive recreation.
         */
        fun newInstance(bundle: Bundle): CourseVideoFragment {
            return CourseVideoFragment().apply {
                arguments = bundle
            }
        }
    }

    private fun initNetworkContainer() {
        val networkView =
            view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)
        val retryText = networkView?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)

        retryText?.setOnClickListener { onNoNetworkRetryClick(it) }

        val errorContainer = view
            ?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)

        val errorRetryText = errorContainer?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)

        errorRetryText?.setOnClickListener { onErrorRetryClick(it) }
    }

    private fun initRV() {
        binding.videosRv?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }

    private fun initViewModel() {

        // Shared models are scoped to the activity, so sibling fragments get the same instances.
        // Progress and download models are scoped to this fragment and are dropped with it.
        viewModel = ViewModelProvider(requireActivity(), InstructorProfileViewModelFactory(resources)).get(CourseVideoViewModel::class.java)
        courseVideoSharedViewModel = ViewModelProvider(requireActivity()).get(CourseVideoSharedViewModel::class.java)
        videoSelectViewModel = ViewModelProvider(requireActivity()).get(VideoSelectViewModel::class.java)
        videoModuleProgressViewModel = ViewModelProvider(this, ProgressViewModelFactory())
            .get(VideoModuleProgressViewModel::class.java)

        videoDownloadViewModel = ViewModelProvider(this, ViewModelFactory(AppContextHolder.getInstance())).get(
            VideoDownloadViewModel::class.java,
        )

        lessonsExploreSharedViewModel = ViewModelProvider(requireActivity()).get(
            LessonsExploreSharedViewModel::class.java,
        )
        moduleStateHandlingSharedViewModel = ViewModelProvider(requireActivity()).get(
            VisibilityViewModel::class.java,
        )

        // CourseViewModel is scoped to this fragment and built only when a course id is known, so
        // it stays null for screens without one.
        if (courseId != null) {
            courseViewModel = ViewModelProvider(this, CourseDemoViewModelFactory(resources, courseId!!)).get(
                CourseViewModel::class.java,
            )
        }

        // Restriction is only ever switched on here. When hasModules is false the call is skipped,
        // which leaves whatever state the shared model already holds.
        if (hasModules) videoDownloadViewModel.setRestricted(hasModules)

    }

    private fun collapseSidePanel() {
        binding.sidePanelArrowIv?.rotation = 90f
        binding.sidePanelLayout?.let {
            val dpValue = 0
            // A target width of 0 dp collapses the panel fully. The width is also set directly, so
            // layout stays correct if the animation is cut short.
            val d = AppUtils.dpToPx(requireContext(), dpValue.toFloat()).toFloat()
            val anim = ResizeAnimation(it, d.toInt())
            anim.duration = 400
            it.startAnimation(anim)
            it.layoutParams?.width = d.toInt()
        }
        // Collapsing the panel also resets the keyboard flag.
        isKeyboardShown = false
    }

    private fun onSelectVideoResumed(event: Event2<SelectVideoResumedEventAttributes>) {
        // getContentIfNotHandled() returns content only once, so re-delivered events do not log a
        // duplicate analytics hit.
        event.getContentIfNotHandled()?.let { attributes ->
            AnalyticsRouter.trackEvent(SelectVideoResumedEvent(attributes), context)
        }
    }

    private fun onSelectedPositionChanged(position: Int) {
        selectPosition(position)
    }

    private fun onYouTubePlayerInitialized(youTubeVideoId: String, youTubePlayer: YouTubePlayer) {
        youTubePlayer.addListener(object : AbstractYouTubePlayerListener() {
            override fun onCurrentSecond(second: Float) {
                viewModel.updateCurrentSecond(second)
            }

            override fun onReady() {
                cueVideo(youTubePlayer, youTubeVideoId)
                // Started from the beginning and not already at the end
                if (viewModel.getResumeSecond() == 0f && viewModel.getResumeSecond() != viewModel.getVideoDuration()) {
                    trackVideoStarted()
                }
            }

            override fun onStateChange(state: PlayerConstants.PlayerState) {
                when (state) {
                    PlayerConstants.PlayerState.PLAYING -> {
                        // Counts a resume only when playback picks up partway through. A resume
                        // second equal to the duration means the video had already finished, so
                        // that case is skipped. Every PLAYING state is still passed to the
                        // progress model, with or without the resume event.
                        if (viewModel.getResumeSecond() > 0f && viewModel.getResumeSecond() != viewModel.getVideoDuration()) {
                            trackVideoResumed()
                        }
                        videoModuleProgressViewModel.onVideoPlaying(lastPosition)
                    }
                    PlayerConstants.PlayerState.PAUSED -> {
                        videoModuleProgressViewModel.onVideoPaused(lastPosition)
                    }
                    PlayerConstants.PlayerState.BUFFERING -> {
                        viewModel.trackVideoBuffering(
                            courseTitle,
                            getScreenName(),
                            isLandScape,
                            isCourseMode,
                            viewModel.getResumeSecond().toLong(),
                        )
                    }
                    PlayerConstants.PlayerState.ENDED -> {
                        // Rewinds to 0 and pauses before onVideoEnded(), so the player rests at
                        // the start instead of on the end screen. A later PLAYING state then
                        // replays from the beginning.
                        youTubePlayer.seekTo(0f)
                        youTubePlayer.pause()
                        onVideoEnded()
                    }
                    else -> {}
                }
            }

            override fun onVideoDuration(duration: Float) {
                viewModel.updateVideoDuration(duration)
            }
        })
        setupYouTubePlayer(youTubePlayer)
    }

    private fun updateIncompleteProgress() {
        when {
            // Live classes report progress by lesson with a "class" parent type. If videoId or
            // courseId is null, the function returns without posting anything.
            isLiveClass && !isMasterclass -> viewModel.postLessonModuleStatus(lessonId, videoId ?: return, courseId ?: return, "incomplete", "class")
            // Masterclass live classes report against productId and parentType instead of
            // courseId. Only a null videoId stops the post here.
            isLiveClass && isMasterclass -> viewModel.postLessonModuleStatus(lessonId, videoId?: return, productId, "incomplete", parentType)
            // Plain course videos assert both ids with !!, so a null courseId or videoId throws
            // here. Masterclass videos that are not live classes match no branch and post nothing.
            !isMasterclass -> viewModel.postModuleStatus(courseId!!, videoId!!, "incomplete")
        }
    }


    private fun applyTopMargin() {
        // The top margin applies only in portrait. In landscape the player keeps whatever margin
        // it has.
        if (!isLandScape) binding.playerContainer?.apply {
            val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = topMargin
        }
    }

    private fun showOngoingQuestion(question: OngoingQuestion) {
        ongoingQuestion = question
        // Tapping the banner hands the question to the player's polling UI and clears the pending
        // one.
        binding.ongoingQuestionLayout?.setOnClickListener { dismissOngoingQuestion(question, it) }

        // This coroutine is not tied to the fragment's lifecycle, so it keeps running after the
        // view is destroyed.
        CoroutineScope(Dispatchers.Main).launch {
            ongoingQuestionCoroutine(question)
        }
    }

    private fun hideEmptyStates() {
        binding.videoStatusLayout.visibility = View.GONE
        binding.liveClassInfoLayout.root.visibility = View.GONE
        binding.instructorOverlayLayout?.root?.visibility = View.GONE
        binding.overlayContainer?.visibility = View.GONE
    }

    private fun onGalveVanVideoResumed(event: Event2<GalveVanVideoResumedEventAttributes>) {
        // Each event is consumed only once, so replays do not double-track.
        event.getContentIfNotHandled()?.let { attributes ->
            AnalyticsRouter.trackEvent(GalveVanVideoResumedEvent(attributes), context)
        }
    }

    private fun onLiveClassAttended(attended: Boolean) {
        trackLiveClassAttended()
    }

    private fun updateSectionInfo(it: CourseModuleDetailsData) {
        val data = it.sectionInfo
        // Module-list entries, other than free demos, take their section from the server data. The
        // update happens only when id, name and the section object are all present, otherwise the
        // earlier values are kept.
        if (activityId == "from_module_list" && courseType != "Free Demo") {

            if (data != null && data.sectionId != null && data.sectionName != null) {
                sectionId = data.sectionId!!
                courseType = data.sectionName!!
                sectionInfo = data
            }
        } else if (activityId == "from_day_view") {
            courseType = ModelMapper.formatDisplayDate(it.entity.availableFrom)
            sectionId = ModelMapper.formatDashedDate(it.entity.availableFrom)
            sectionInfo = SectionInfo(sectionId, courseType)
        }
    }

    private fun trackLiveClassAttended() {
        val liveClassAttendedAttributes = SelectLiveClassAttendedEventAttributes()
        if (videoId != null) {
            liveClassAttendedAttributes.entityID = videoId!!
        }
        if (courseId != null) {
            liveClassAttendedAttributes.productID = courseId!!
        }
        // A missing CTA view yields the string "null" here, not an empty value.
        liveClassAttendedAttributes.clickText = binding.liveClassCtaTv?.text.toString()
        val targets = viewModel.getCourseDetails()?.entity?.target
        // Only the first target's title is reported. An empty or missing target list leaves the
        // attribute at its default.
        if (!targets.isNullOrEmpty()) {
            targets[0].title?.let { target ->
                liveClassAttendedAttributes.target = target
            }
        }
        viewModel.getCourseDetails()?.basicClassInfo?.titles?.let { title ->
            liveClassAttendedAttributes.productName = title
            liveClassAttendedAttributes.screen = "Videos Module - $title"
        }
        // The type is set only when both cost and isDemo are known. Cost 0 with demo gives "Demo",
        // cost 0 alone gives "Free", and anything else gives "Paid". The cost is truncated to an
        // Int before the comparison, so a cost of 0.5 counts as free.
        viewModel.getCourseDetails()?.basicClassInfo?.cost?.toInt()?.let { cost ->
            viewModel.getCourseDetails()?.entity?.isDemoClass?.let { isDemo ->
                if (cost == 0 && isDemo) {
                    liveClassAttendedAttributes.type = "Demo"
                } else if (cost == 0) {
                    liveClassAttendedAttributes.type = "Free"
                } else {
                    liveClassAttendedAttributes.type = "Paid"
                }
            }
        }


        AnalyticsRouter.trackEvent(
            SelectLiveClassAttendedEvent(
                liveClassAttendedAttributes,
                if (isMasterclass) "masterclass_live_class_attended" else null
            ),
            context
        )
    }

    private fun loadInstructorImage(url: String?) {
        url?.let { binding.instructorOverlayLayout?.overlayInstructorIv?.loadImage(getImageUrl(it)) }
    }

    private fun dismissOngoingQuestion(question: OngoingQuestion, view: View) {
        playerController?.showPollingQuestion(true, question)
        ongoingQuestion = null
    }

    private fun resetVideoScreen() {
        binding.liveClassCtaTv?.visibility = View.GONE
        binding.liveChatLayout?.chatContainer?.visibility = View.GONE
        binding.pollLayout?.pollContainer?.visibility = View.GONE
        binding.bottomActionsLayout?.visibility = View.GONE
        hideVideoPanels()
        playerController?.hideControls()
        reportDialog?.dismiss()
        // Posting an empty holder clears any feedback UI listening on the default EventBus.
        EventBus.getDefault().post(FeedbackEmptyHolder())
        hideVideoControls()
        dismissLiveChatDialog()
    }

    private fun onCourseVideoResumed(event: Event2<CourseVideoResumedEventAttributes>) {
        // Each event is consumed only once, so replays do not double-track.
        event.getContentIfNotHandled()?.let { attributes ->
            AnalyticsRouter.trackEvent(CourseVideoResumedEvent(attributes), context)
        }
    }

    private fun onLiveClassEnded(ended: Boolean) {
        // Reaching the end of a live class marks the progress complete.
        updateCompleteProgress()
    }

}
