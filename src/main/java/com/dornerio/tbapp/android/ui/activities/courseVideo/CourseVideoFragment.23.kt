package com.dornerio.tbapp.android.ui.activities.courseVideo

import android.app.AppOpsManager
import android.app.Dialog
import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer
import com.dornerio.tbapp.R
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.GetTestbookPassBottomSheet
import com.dornerio.tbapp.android.tbpass.tbPassBottomSheet.TBPassBottomSheet
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.lessonModuleDialogFragment.LessonModulesExploreBottomSheet
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.select.VideoSelectFragment
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.selectFromGalveVan.VideoSelectFromGalveVanFragment
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.KeyboardUtils
import com.dornerio.tbapp.database.configs.VideoDownloadConfig
import com.dornerio.tbapp.models.course.NextActivity
import com.dornerio.tbapp.models.course.Product
import com.dornerio.tbapp.models.velviRa.VelviRaResponse
import com.dornerio.tbapp.models.courseVideo.notes.models.ScreenShotClicked
import com.dornerio.tbapp.models.liveClassPolling.OngoingQuestion
import com.dornerio.tbapp.models.masterclassmodule.promotion.MasterclassReminderPopup
import com.dornerio.tbapp.models.stateHandling.course.response.DrmVodObject
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.select.velviRa.VelviRaEnrollDialogFragment
import app.databinding3.HomeActivityBinding
import app.prefs.AppPrefs
import coursevideo.CourseVideoViewModel
import viewmodels.PrinoVexViewModel
import modulestate.ModuleStateHandlingViewModel
import velvira.VelviRaViewModel
import player.ui.VideoPlayerController2
import events.Event2

class CourseVideoFragment : BaseFragment() {

    companion object {
        /**
         * Being in the companion object, this total is shared by all instances of the fragment.
         */
        private var sessionWatchTime: Long = 0L
        fun newInstance(bundle: Bundle): CourseVideoFragment = CourseVideoFragment().apply { arguments = bundle }
    }

    lateinit var courseVideoSharedViewModel: PrinoVexViewModel
    private var drmVodObject: DrmVodObject? = null
    private var currentSeekPosition: Long = 0L
    private var playerHeight: Int = 640
    private var isFullScreen2: Boolean = false
    private var videoFullscreen: Boolean = false
    private var enrollDialog: VelviRaEnrollDialogFragment? = null
    private lateinit var binding: HomeActivityBinding
    private var lastUpdateTime = 0L
    private var playerController: VideoPlayerController2? = null
    lateinit var viewModel: CourseVideoViewModel
    /**
     * The view model is created on first access, so it is not built unless getModuleViewModel is
     * called.
     */
    private val viewModelLazy = lazy { ViewModelProvider(this)[VelviRaViewModel::class.java] }
    private var getTestbookPassBottomSheet: GetTestbookPassBottomSheet? = null
    private var videoSelectFragment: VideoSelectFragment? = null
    private var selectFromGalveVanFragment: VideoSelectFromGalveVanFragment? = null
    private var tbPassBottomSheet: TBPassBottomSheet? = null
    private var tbPassBottomSheet2: TBPassBottomSheet? = null
    private var lastUpdateInMillis = 0L
    private var serverTimeMillis = 0L
    private var timeOffset = 0L
    private var startTime = 0L
    lateinit var product: Product
    private lateinit var appUpdateManager: AppUpdateManager
    private var courseId: String? = null
    private var playerView: StyledPlayerView? = null
    private var videoId: String? = null
    private val positionKey: String
    private var lessonId: String? = null
    private var lessonType: String
    private var batchId: String? = null
    private var pendingSeekSeconds = 0L
    private var elapsedSeconds = 0L
    private var isEnrolled = false
    private var hasPurchased: Boolean? = null
    private var isActive: Boolean = false
    private var isFirstLoad = false
    private var hasResumed: Boolean = false
    private var isAutoPlay: Boolean = false
    private var isInPictureInPicture: Boolean = false
    private var isMasterclass: Boolean = false
    private var isReminderSet:Boolean = false
    private var masterClassId: String? = null
    private var analytics: AppRemoteConfig
    private var moduleName: String? = null
    private var isCompleted: Boolean = false
    private var nextActivity: NextActivity? = null
    private var videoStartedEventFired = false
    private var hasSentPipEvent: Boolean = false
    private var lessonModulesBottomSheet: LessonModulesExploreBottomSheet? = null
    lateinit var velviRaResponse: VelviRaResponse
    private var downloadConfig: VideoDownloadConfig? = null
    private var isAutoPlay2 = false
    private var pipBlocked = false
    private var isSkillCourse = false
    lateinit var modueleStateHandlingSharedViewModel: ModuleStateHandlingViewModel
    private var ongoingQuestion: OngoingQuestion? = null
    private var batchId2: Long = 0L
    private var bottomSheetBehavior3: BottomSheetBehavior<ConstraintLayout>? = null
    private var isBottomSheetExpanded = false
    private var entityTypeArg: String? = null

    fun getVideoSelectFragment(): VideoSelectFragment? = videoSelectFragment

    fun getVideoSelectFromGalveVanFragment(): VideoSelectFromGalveVanFragment? = selectFromGalveVanFragment

    fun getModuleViewModel() = viewModelLazy.value

    fun getPlayerController(): VideoPlayerController2? = playerController

    private fun stopPlayback() {
        viewModel.checkDailyLimit()
    }

    private fun onLiveStatusUpdate(d: Event2<Boolean>?) {
        // Event2 hands its content out once, so a repeated delivery of the same update returns
        // null here and changes nothing.
        val b = d?.getContentIfNotHandled() ?: return
        val ent = viewModel.getCurrentEntity()
        // Autoplay follows the live status only while the current entity is live; for recorded
        // content the update is ignored.
        if (ent?.isLiveCurrently() == true) playerController?.setAutoPlay(b)
    }

    private fun loadYoutubeVideo(player: YouTubePlayer, s: String) {
        val secs = viewModel.getBrightnessLevel()
        // Playback starts immediately only while the fragment is resumed; otherwise the video is
        // only cued at the same offset, so nothing plays in the background.
        if (lifecycle.currentState == Lifecycle.State.RESUMED) player.loadVideo(s, secs) else player.cueVideo(s, secs)
    }

    private fun setBottomSheetState(expand: Boolean) {
        val behavior = bottomSheetBehavior3 ?: return
        // An already expanded sheet stays expanded even when collapse is requested; the keyboard
        // is hidden only on the path that hides the sheet.
        behavior.state = if (expand || isBottomSheetExpanded) BottomSheetBehavior.STATE_EXPANDED else {
            KeyboardUtils.hideKeyboardFromActivity(activity)
            BottomSheetBehavior.STATE_HIDDEN
        }
    }

    fun setVideoFullscreen(full: Boolean) { videoFullscreen = full }

    fun showInAppUpdateDialog(appUpdateInfo: AppUpdateInfo, updateType: Int) {
        val act = activity
        // A dialog on a destroyed or finishing activity would fail to attach its window, so the
        // update prompt is skipped in that case.
        if (act == null || act.isDestroyed || act.isFinishing) return
        val dialog = Dialog(act).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setContentView(R.layout.dialog_inapp_update)
            // With cancel disabled, back press and outside touch are both ignored, and the close
            // icon is hidden below, so the dialog leaves only through the update button.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        val subtitle = dialog.findViewById<TextView>(R.id.update_subtitle_tv)
        val close = dialog.findViewById<ImageView>(R.id.update_close_iv)
        val updateNow = dialog.findViewById<ConstraintLayout>(R.id.update_now_cl)
        close.visibility = View.GONE
        subtitle.text = analytics.getInAppUpdateText()
        updateNow.setOnClickListener { onUpdateDialogConfirm(dialog, this, appUpdateInfo, updateType, it) }
        dialog.show()
    }

    fun showUpdateBanner(appUpdateInfo: AppUpdateInfo, updateType: Int) {
        binding.toolbarLayout?.bottomLayout?.visibility = View.GONE
        binding.toolbarLayout?.shareImage?.visibility = View.GONE
        binding.toolbarLayout?.footerLayout?.visibility = View.VISIBLE
        binding.toolbarLayout?.backImage?.visibility = View.VISIBLE
        val minVer = analytics.getMinAppVersionForClassFlexible()
        binding.toolbarLayout?.secondaryButton?.setOnClickListener {
            onUpdateClicked(minVer, this, appUpdateInfo, updateType, it)
        }
        binding.toolbarLayout?.backImage?.setOnClickListener { hideLoadingViews(this, it) }
    }

    /**
     * The non-null assertion throws on a null argument instead of keeping the previous value.
     */
    fun setCurrentSecond(second: Long?) { lastUpdateTime = second!! }
    fun getVideoTitleOfLesson(): String? = videoId
    fun getNextActivity2(): NextActivity? = nextActivity
    fun getOngoingQuestion(): OngoingQuestion? = ongoingQuestion
    fun setVideoStartedEventFired(fired: Boolean) { videoStartedEventFired = fired }
    fun getCourseTitle(): String? = courseId

    fun restoreOrientation() {
        // The controller is destroyed first because recreate tears the view down and a live player
        // would otherwise outlive it.
        playerController?.destroy()
        // Orientation is set on the live configuration and requested as portrait before recreate,
        // so the rebuilt activity starts in portrait.
        activity?.resources?.configuration?.orientation = Configuration.ORIENTATION_PORTRAIT
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        activity?.recreate()
    }

    fun getCurrentSeekPosition(): Long = currentSeekPosition
    fun isPlayerLocked(): Boolean = isFullScreen2
    fun isVideoFullscreen(): Boolean = videoFullscreen
    fun dismissLessonModulesSheet() {
        val bs = lessonModulesBottomSheet ?: return
        if (!bs.isAdded) return
        if (bs.isVisible) lessonModulesBottomSheet?.dismissAllowingStateLoss()
    }
    fun getTimeOffset(): Long = timeOffset
    fun dismissAllSheets() {
        tbPassBottomSheet2?.dismiss()
        tbPassBottomSheet?.dismiss()
        getTestbookPassBottomSheet?.dismiss()
        enrollDialog?.dismiss()
    }

    fun getVideoDownloadConfig(): VideoDownloadConfig? = downloadConfig
    fun setLandscapeLocked(locked: Boolean) { isCompleted = locked }
    fun isPipBlocked(): Boolean = pipBlocked
    fun onPipModeChanged(isInPip: Boolean, newConfig: Configuration?) {
        isInPictureInPicture = isInPip
        viewModel.setFullscreenMode(isInPip)

        // Position and active state are updated only when a configuration comes with the change; a
        // null config still toggles fullscreen and the views.
        if (newConfig != null) {
            // getCurrentSecond is read twice; if the controller is gone between the calls the
            // second read is null and the assertion throws.
            if (getCurrentSecond() != null) lastUpdateTime = getCurrentSecond()!!
            isActive = !isInPip
        }

        if (isInPip) {
            resetVideoScreen()
            scheduleVideoCheck()
        } else showContentViews()

        val event = if (isInPip) "pip_mode_entered" else "normal_mode_resumed"
        // The flag is reset to false right after sending, so this check never blocks a send and
        // the event fires on every mode change.
        if (!hasSentPipEvent) {
            sendPipEvent(event)
            hasSentPipEvent = false
        }
    }


    fun enterPipMode() {
        // In landscape the call returns to portrait instead of entering picture-in-picture, so a
        // second call is needed after recreate.
        if (isLandScape()) {
            restoreOrientation()
            return
        }

        if (pipBlocked || isAutoPlay2) return

        // Picture-in-picture needs API 24 and the app-op granted; if either fails or autoplay is
        // on, playback is paused instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && canEnterPip() && !isAutoPlay) {
            if (getCurrentSecond() != null) lastUpdateTime = getCurrentSecond()!!
            try {
                // The preference is set before the request, so it stays true even when entering
                // the mode throws below.
                AppPrefs.setInPipMode(true)
                // The builder overload needs API 26; API 24 and 25 fall back to the deprecated
                // no-argument call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    requireActivity().enterPictureInPictureMode(PictureInPictureParams.Builder().build())
                } else {
                    @Suppress("DEPRECATION")
                    requireActivity().enterPictureInPictureMode()
                }
            } catch (e: Exception) {
                // Failing to enter picture-in-picture leaves the player as it is.
            }
        } else {
            playerController?.onPause()
        }
    }

    fun onReminderResult(requestResult: RequestResult<MasterclassReminderPopup>){
        when(requestResult){
            is RequestResult.Loading -> {}
            is RequestResult.Success -> {
                // The cast repeats the type already known from the Success branch.
                val result = requestResult.result as MasterclassReminderPopup
                isReminderSet = result.reminderFlag
                updateReminderButton()
            }
            is RequestResult.Error -> {
                Toast.makeText(
                    requireContext(),
                    requireContext().getString(com.dornerio.tbapp.resource_module.R.string.server_error),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    }

    fun isVideoStartedEventFired(): Boolean {
        return videoStartedEventFired
    }

    fun findPlayerView(): StyledPlayerView? {
        // The view is looked up again on every call and the cached field overwritten; requireView
        // throws if the view is not created yet.
        playerView = requireView().findViewById(R.id.exoplayer)
        return playerView
    }

    fun setPausedPosition(i2: Long) {
        startTime = i2
    }

    fun isDisclaimerShown(): Boolean {
        return hasResumed
    }

    fun setVideoId(s: String) { entityTypeArg = s }
    fun showControls() { playerController?.onPause() }
    override fun getTAG(): String {
        return lessonType
    }

    // Checks whether picture-in-picture is allowed for this app in the system settings.
    fun canEnterPip(): Boolean {
        // checkOpNoThrow reports a denied op through its return value; the catch covers other
        // failures and treats them as not allowed.
        val appOpsManager = requireActivity().getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        return try {
            val mode = appOpsManager.checkOpNoThrow(
                AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                Process.myUid(),
                requireActivity().packageName
            )
            // Only MODE_ALLOWED counts; default, ignored and errored modes all return false.
            mode == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            false
        }
    }

    fun getCurrentSecond(): Long? = playerController?.getPlaybackPosition()

    fun isSkillCourse(): Boolean = isSkillCourse
    fun isPipDisabled(): Boolean = isAutoPlay

    fun getDrmVodObject2(): DrmVodObject? = drmVodObject

    fun isEnrolled(): Boolean = isEnrolled

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // Opening already in landscape hides the status bar so the player fills the screen.
        if (isLandScape()) {
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only request code 0 is handled; other results are passed to the superclass only.
        if(requestCode == 0) showAutoTimeBanner()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        registerBackPressHandler()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Saved state exists only after recreation; a fresh start keeps the position at 0.
        if (bundle != null) {
            // getLong returns 0 when the key is missing, so playback resumes from the start.
            lastUpdateTime = bundle.getLong(positionKey)
        }
        setupViewModels()
        // Computed once at creation; later changes to its inputs are not seen until the fragment
        // is rebuilt.
        isAutoPlay = computeAutoPlay()
        appUpdateManager = AppUpdateManagerFactory.create(requireActivity())
        registerRatingListener()
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.course_video_fragment, viewGroup, false)
        // Seek position and the started flag come back only from saved state, so a fresh fragment
        // starts at 0 with the event not yet fired.
        if (context != null && bundle != null) {
            currentSeekPosition = bundle.getLong("VIDEO_CURRENT_SEEK")
            videoStartedEventFired = bundle.getBoolean("VIDEO_STARTED_EVENT_FIRED")
        }
        // Arguments are read after the binding is inflated, so code run from here can use the
        // binding.
        readArguments()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released in onDestroy rather than onDestroyView, so it stays alive across
        // a view rebuild while the fragment lives.
        releasePlayerHelper()
        cancelReminderTimer()
    }

    fun onEventMainThread(screenShotClicked: ScreenShotClicked) {
        captureScreenshotFor(screenShotClicked)
    }

    override fun onPause() {
        super.onPause()
        // The position is read twice; the assertion throws if the controller becomes null between
        // the two reads.
        if (playerController?.getPlaybackPosition() != null) {
            lastUpdateTime = playerController?.getPlaybackPosition()!!
        }
        // Attributes are sent before the timer reset so the elapsed seconds still hold this
        // session's value.
        viewModel.sendScreenAttributes(batchId, courseId, serverTimeMillis.toString(), elapsedSeconds.toString())
        resetPlaybackTimer()
        // The companion field is shared by every instance and persists for the process, so the
        // total grows across fragments and is never reset here.
        sessionWatchTime += serverTimeMillis
        // The pass sheet is dismissed on every pause, so it does not come back after resume.
        getTestbookPassBottomSheet?.dismiss()
    }

}
