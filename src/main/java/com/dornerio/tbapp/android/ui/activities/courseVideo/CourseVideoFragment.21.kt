package com.dornerio.tbapp.android.ui.activities.courseVideo

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.jaltetia.liveclasspolling.ui.fragments.LivePollingQuestionsFragment
import com.jaltetia.liveclasspolling.ui.fragments.rankLeaderboard.ClassRankFragment
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base.utils.ViewUtils
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.stateHandling.course.response.Entity
import com.dornerio.tbapp.models.stateHandling.course.response.Instructor
import com.dornerio.tbapp.models.stateHandling.course.response.Target
import com.dornerio.tbapp.models.weldeZo.OptInConfirmationFragmentBundle
import com.dornerio.tbapp.models.weldeZo.WhatsappTextTriple
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.select.velviRa.VelviRaEnrollDialogFragment
import couponresult.FacultyCouponResult
import app.databinding3.HomeActivityBinding
import events.Event2
import app.paging.ImageLoader
import navigation.NavigationChannel
import player.TBSimplePlayer
import app.prefs.AppPrefs
import referral.ShareHelper
import videomodule.VideoModuleProgressViewModel
import java.util.Date

class CourseVideoFragment : BaseFragment() {

    private fun shareVideo() {
        shareHelper = ShareHelper((context as CourseVideoActivity))
        val msg = "${getString(com.dornerio.tbapp.resource_module.R.string.masterclass_share)}\n" +
                "https://link.app.example/share?\$deeplink_path=example://app/masterclassVideo/$videoId/$lessonId3/$productId/$courseId2"
        shareHelper?.share(msg)
    }

    private fun updateControlsVisibility(isVisible: Boolean, isLive: Boolean) {
        areControlsVisible = isVisible
        // The bottom container and sort view only swap for a live masterclass with no modules and
        // a visible bottom bar. In every other case both stay hidden.
        if (isMasterclass && !hasModules && isBottomBarVisible && isLive) {
            if (isVisible) {
                setBottomPadding(0)
                binding.bottomContainer?.visibility = View.GONE
                binding.sortBinding?.sortView?.visibility = View.VISIBLE
            } else {
                // Visible controls hide the bottom container, so the list drops its extra padding.
                // Hidden controls show the container, and 80 dp of padding keeps the last row from
                // sitting under it.
                setBottomPadding(80)
                binding.bottomContainer?.visibility = View.VISIBLE
                binding.sortBinding?.sortView?.visibility = View.GONE
            }
        } else {
            if (isBottomBarVisible) setBottomPadding(0)
            binding.bottomContainer?.visibility = View.GONE
            binding.sortBinding?.sortView?.visibility = View.GONE
        }
    }

    private fun showEnrollDialog() {
        val args = Bundle().apply {
            putString("courseId",
                courseId
            )
            putBoolean("isMivoRa", isMivoRa)
        }

        // One dialog instance is created lazily and reused on later calls. Its arguments are fixed
        // at creation, so later changes to courseId or isMivoRa do not reach it.
        if (enrollDialog == null) {
            enrollDialog =
                VelviRaEnrollDialogFragment.newInstance(
                    args
                )
        }
        // The isAdded check stops the same dialog instance from being shown twice, which would
        // fail because a fragment cannot be added while it is already attached.
        if ((
                enrollDialog !=
                    null
                ) &&
            !enrollDialog!!.isAdded
        ) {
            enrollDialog?.show(
                parentFragmentManager,
                "VelviRaEnrollDialogFragment"
            )
        }
    }

    private fun showLoading() {
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
    }

    private fun showWeldeZoPopUp(triple: WhatsappTextTriple?) {
        // The pop-up opens when either flag is set, and nothing happens for a null triple.
        if (triple != null && (triple.shouldShowPopUp || triple.directlySendText)) {
            val fragmentBundle = OptInConfirmationFragmentBundle(
                TAG,
                "master_class_v2",
                triple.assetName,
                triple.directlySendText
            )
            context?.let {
                NavigationChannel.sendEventToChannel(
                    Triple(
                        it,
                        fragmentBundle,
                        NavigationChannel.NavigationTarget.OPEN_WHATSAPP_OPT_IN_DIALOG
                    )
                )
            }
        }
    }

    // Without a date the deadline is the epoch; without a day offset there is no deadline
    private fun computeDeadline(
        deadlineDate: String?,
        feedbackReminderDaysAfterClass: Int?
    ): Date? {
        // A null date always gives the epoch, even when a day offset exists. A date with no offset
        // gives null.
        return if (deadlineDate == null) {
            Date(0)
        } else if (feedbackReminderDaysAfterClass != null) {
            // The parsed server time is moved forward by the whole number of days. For example, a
            // class time plus 2 gives the same time two days later.
            DateUtils2.addDays(
                AppUtils.parseServerTime(
                    deadlineDate
                ),
                feedbackReminderDaysAfterClass
            )
        } else {
            null
        }
    }

    private fun loadCourseContent() {
        if (NetworkUtils2.isNetworkAvailable(this.requireContext())) {
            // Only the first matching branch runs, so the order matters. Study tab comes before
            // masterclass, which comes before active course, which comes before enrolled. A null
            // courseId skips the event, except in the masterclass branch, which sends an empty id.
            if (parentType == "galveVan" && !isEnrolled4) courseId?.let { viewModel.sendGalveVanCompleted(batchId3, it, isBackHandled, examName) };
            else if (isMasterclass && !isEnrolled4)viewModel.sendSelectCompleted(batchId3, courseId?: "");
            else if (isCourseActive && !isEnrolled4) courseId?.let { viewModel.sendSelectCompleted(batchId3, it) };
            else if (isEnrolled4) courseId?.let { viewModel.sendZaltetiaClick(batchId3, it, courseName3, courseSlug) };
            else courseId?.let { viewModel.sendCourseCompleted(batchId3, it) };
        }
    }

    private fun setBottomPadding(padding: Int) {
        binding.recyclerView?.setPadding(
            0,
            0,
            0,
            UiUtils.dpToPxStatic(padding)
        )
    }

    private fun showEntityDetails(entity: Entity) {
        binding.snackbarContainer.visibility = View.VISIBLE
        // Only the statuses pending and cancelled change a divider. Any other status leaves both
        // as they were.
        if (entity.rscInfo?.status == "pending")binding.headerDivider.visibility = View.VISIBLE;
        else if (entity.rscInfo?.status == "cancelled")binding.separator.visibility = View.VISIBLE;
        hideLoading()
        entity.thumbnail?.let {
            ImageLoader.load(
                binding.videoThumbIv,
                it
            )
        }
        binding.videoThumbIv.visibility = View.VISIBLE
    }

    private fun fetchModuleData() {
        // Progress is requested only when both ids are present.
        if (courseId != null && videoId != null) {
            updateProgress(courseId!!, videoId!!)
        }
    }

    private fun getFirstTarget(): Target? {
        var target: Target? = null
        // The first target counts only when its id is non-empty. Otherwise null is returned even
        // if a target object exists.
        if (!viewModel.courseDetails?.entity?.target?.getOrNull(0)?.id.isNullOrEmpty()) {
            target = viewModel.courseDetails?.entity?.target?.getOrNull(0)
        }
        return target
    }
    private fun hasTitle(): Boolean {
        // A non-empty classId is enough on its own. courseId is consulted only when classId is
        // null or empty.
        return if (!classId.isNullOrEmpty()) {
            !classId.isNullOrEmpty()
        } else {
            !courseId.isNullOrEmpty()
        }
    }

    private fun hasPhoneStatePermission(): Boolean {
        // Returns false when the fragment has no context, as well as when the permission is
        // denied.
        return context?.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED
    }

    private fun sendVideoProgress() {
        // Masterclass progress is keyed by productId, and other progress by courseId. Missing ids
        // become empty strings, except videoId, which must be set before this is called.
        videoModuleProgressViewModel.sendProgress(if (isMasterclass) (productId ?: "") else (courseId ?: ""), videoId!!, lessonId3 ?: "", productId ?: "", parentType ?: "")
    }

    private fun hideBanner() {
        binding.headerLayout?.visibility = View.GONE
    }

    private fun updateReminderButton() {
        // A theme preference of 1 selects the white tick, and any other value selects the black
        // tick.
        val reminderTheme = AppPrefs.getThemePrefs() == 1
        when {
            isReminderSet -> {
                binding.navigationBinding?.cancelButton?.text = getString(com.dornerio.tbapp.resource_module.R.string.reminder_set)
                binding.navigationBinding?.cancelButton?.setCompoundDrawablesRelativeWithIntrinsicBounds(if (reminderTheme) com.dornerio.tbapp.resource_module.R.drawable.ic_tick_white else com.dornerio.tbapp.resource_module.R.drawable.ic_tick_black, 0, 0, 0)
            }
            else -> {
                binding.navigationBinding?.cancelButton?.text = getString(com.dornerio.tbapp.resource_module.R.string.remind_me)
                // Passing 0 for every side clears any tick left from the set state.
                binding.navigationBinding?.cancelButton?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
    }

    private fun hideContainer() {
        binding.bannerBinding?.root?.visibility = View.GONE
    }

    private fun showContent() {
        binding.snackbarContainer.visibility = View.VISIBLE
        binding.statusBinding.root.visibility = View.VISIBLE
    }

    private fun refreshCourseData() {
        if (NetworkUtils2.isNetworkAvailable(context)) {
            // Same order as loadCourseContent, but there is no masterclass branch, so a
            // masterclass falls through to the active, enrolled or plain course event.
            if (parentType == "galveVan" && !isEnrolled4) courseId?.let { viewModel.sendGalveVanResumed(batchId3, it, isBackHandled, examName) };
            else if (isCourseActive && !isEnrolled4) courseId?.let { viewModel.sendSelectResumed(batchId3, it) };
            else if (isEnrolled4) courseId?.let { viewModel.sendZaltetiaPitch(batchId3, it, courseName3, courseSlug) };
            else courseId?.let { viewModel.sendCourseResumed(batchId3, it) };
        }
    }

    private fun setPlayerLoading(isLoading: Boolean) {
        ViewUtils.toggleVisibility(binding.playerLoadingPb, isLoading)
    }

    // Reports the measured player container height to the shared view model
    private fun reportPlayerHeight() {
        // measuredHeight is 0 until the container has been measured, so an early call reports 0.
        binding.playerContainer?.measuredHeight?.let {
            courseVideoSharedViewModel.updatePlayerHeight(it)
        }
    }

    private fun onContentVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            showContentView()
        } else {
            hideNotice()
        }
    }

    private fun onDalnoZoEligibility(isEligible: Boolean?) {
        // Only an explicit true triggers the request. Null counts as not eligible, and the
        // instructor and batch must already be known.
        if (isEligible == true && batchId != null && instructor != null) {
            pollViewModel.getDalnoZoData(instructor?.id!!, batchId!!)
        }
    }

    private fun onPlayerLoadingEvent(event: Event2<Boolean>?) {
        // getContentIfNotHandled hands the value out once, so a re-delivered event does not toggle
        // the loader again.
        event?.getContentIfNotHandled()?.let {
            setPlayerLoading(it)
        }
    }

    private fun onDalnoZoResult(result: FacultyCouponResult) {
        // The pitch is shown only for a result that has data and no error. batchId and instructor
        // must still be set when this result arrives.
        if (result.data != null && result.error == null) {
            showDalnoZoPitch(batchId!!, instructor!!, result.data)
        }
    }

    private fun onRefreshEvent(refresh: Boolean?) {
        // The boolean payload is ignored. Any emission, including null, triggers a refresh.
        viewModel.refreshData()
    }

    private fun onBottomSheetStateChanged(shouldClose: Boolean) {
        if (shouldClose) {
            setBottomSheetState(false)
        }
    }

    private lateinit var binding: HomeActivityBinding

    private var examName: String? = null

    private var isBottomBarVisible = false

    private var enrollDialog: VelviRaEnrollDialogFragment? = null

    private var playerView: StyledPlayerView? = null
    private var basePlayer: TBSimplePlayer? = null

    private var isFullscreen2 = false

    private var isBackHandled = false

    private var items: List<Any>? = null

    private var isReminderSet: Boolean = false
    private var isEnrolled: Boolean? = null
    private var isMivoRa = false
    private var isActive: Boolean = false
    private var isMasterclass: Boolean = false

    private var livePollingFragment: LivePollingQuestionsFragment? = null
    private var classRankFragment: ClassRankFragment? = null
    private var startTime: Long = 0L
    private var lastUpdateTime: Long = 0L
    private var lastPosition: Long = 0L

    /**
     * NO_POSITION means no list item is selected.
     */
    private var selectedIndex = RecyclerView.NO_POSITION
    private var instructor: Instructor? = null

    private var areControlsVisible = false
    /**
     * Default player height used until a measured height is available.
     */
    private var playerHeight = 640

    private var courseId: String? = null
    private var classId: String? = null
    private var courseId2: String? = null
    private var parentType: String? = null

    private var batchId: String? = null
    private var productId: String? = null
    private var videoId: String? = null
    private var lessonId3: String? = null
    private var batchId3: String? = null
    private var courseName3: String? = null
    private var isCourseActive: Boolean = false
    private var isEnrolled4: Boolean = false
    private var courseSlug: String? = null
    private var hasModules: Boolean = false
    private lateinit var videoModuleProgressViewModel: VideoModuleProgressViewModel
    private var shareHelper: ShareHelper? = null

    companion object Factory {
        fun newInstance(
            bundle: Bundle
        ) = CourseVideoFragment().apply {
            // Everything the fragment reads at start comes from this bundle, so callers must fill
            // it before the fragment is added.
            arguments = bundle
        }
    }
}
