package com.dornerio.tbapp.android.ui.activities.courseVideo

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.android.tbpass.tbPassBottomSheet.TBPassBottomSheet
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.pdfNotes.PdfNotesDialogFragment
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.models.bundles.TBPassBottomSheetBundle
import com.dornerio.tbapp.models.course.NextActivity
import com.dornerio.tbapp.models.stateHandling.course.response.Entity
import com.dornerio.tbapp.models.tb_super.PostLeadBody
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.select.velviRa.VelviRaEnrollDialogFragment
import app.analytics.events.FlexibleAppUpdatedEvent
import app.analytics.CourseViewDetails
import app.databinding3.HomeActivityBinding
import event.Event2
import app.lead.LeadData
import app.lead.LeadGenerator
import app.course.unpurchased.CourseViewModel

class CourseVideoFragment : BaseFragment() {

    private var videoId: String? = null
    private var productId: String? = null

    private var classId: String? = null
    private var isBannerShown = false

    private var enrollDialog: VelviRaEnrollDialogFragment? = null

    private var hasPurchased: Boolean = false

    private var lastUpdateTime: Long = 0
    private var lastUpdateTime2: Long = 0
    private var currentTab: Int = 0
    private var isActive: Boolean = false
    private var isFullscreen: Boolean = false
    private lateinit var binding: HomeActivityBinding

    private var playerView: StyledPlayerView? = null

    private var lessonId: String? = null

    private var isFirstLoad = false
    private var isBannerOpened = false

    private var batchId2: Long = 0

    private var isMivoRa: Boolean = false

    private var examName: String? = null

    private var routinePosition = 0

    private val containerId: Int = R.id.fragmentContainer
    private var selectedTab = 0

    private var bottomSheetBehavior2: BottomSheetBehavior<ConstraintLayout>? = null

    private var tbPassBottomSheet : TBPassBottomSheet? = null

    private var isFreeDemo: Boolean? = null

    private var playerHeight: Int = 640
    private var batchId3: String? = null

    private var isAutoPlay = true

    private var pdfNotesDialog: PdfNotesDialogFragment? = null

    private var dataState: String? = null

    private var courseId: String? = null

    private var sectionId: String? = null

    private var isLive: Boolean = false

    private var courseViewModel: CourseViewModel? = null

    private var isMasterclass: Boolean = false

    private var isBottomSheetExpanded = false

    private var endTime2: Long = 0

    companion object Factory {

        fun newInstance(bundle: Bundle): CourseVideoFragment {
            val fragment = CourseVideoFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Ignores an event whose content is null; a negative position never opens the feedback
         * sheet, and 0 is treated as a valid position.
         */
        private fun onPositionResult(this_with: CourseVideoFragment, event2: Event2<*>) {
            val position = event2.getContent() as Int? ?: return
            if (position >= 0) {
                this_with.showFeedbackSheet(position)
            }
        }

        private fun onRefreshResult(this_with: CourseVideoFragment, event2: Event2<*>) {
            val shouldReport = event2.getContent() as Boolean? ?: return

            if (shouldReport) {
                this_with.postReportVideoEvent()
            }
        }

        private fun onDataLoaded(this_with: CourseVideoFragment, event2: Event2<*>) {
            val loaded = event2.getContent() as Boolean? ?: return

            if (loaded) {
                with(this_with) {
                    sendLessonStartedEvent()
                    setupInitialViews()
                }
            }
        }

        /**
         * Live views are hidden for every next activity, but it is only handled once isFreeDemo
         * has been set to a value; while it is still null the event only clears the live views.
         */
        private fun onNextActivityReady(this_with: CourseVideoFragment, nextActivity: NextActivity) {
            this_with.hideLiveViews()
            if (this_with.isFreeDemo != null) {
                this_with.handleNextActivity(nextActivity)
            }
        }

        private fun onNextActivityOpened(this_with: CourseVideoFragment, nextActivity: NextActivity) {
            this_with.openNextActivity(nextActivity)
        }

        /**
         * Finishes the hosting activity before asking for the next video's activity, so the
         * current screen is not left on the back stack behind it.
         */
        private fun onActivityFinished(this_with: CourseVideoFragment, nextActivity: NextActivity) {
            this_with.requireActivity().finish()
            this_with.launchVideoActivity(nextActivity.getId())
        }

        private fun onRetryClicked(this_with: CourseVideoFragment, view: View) {
            this_with.hideLiveViews()
        }

        private fun onCloseClicked(this_with: CourseVideoFragment, view: View) {
            this_with.hideLiveViews()
        }

        /**
         * Logs the flexible-update analytics event before starting the update flow, so the tap is
         * recorded even if the flow is cancelled. A null batchId is written into courseId as the
         * text "null" by the string template.
         */
        private fun onUpdateClicked(batchId: Long?, this_with: CourseVideoFragment, liveUpdateInfo: AppUpdateInfo, fINISHEDRESULTCODE: Int, it: View) {
            val courseViewDetails = CourseViewDetails()
            courseViewDetails.courseTitle = "7070011"
            courseViewDetails.courseId = "$batchId"
            val screenName = AnalyticsRouter.getCurrentScreenName()
            courseViewDetails.sectionName = screenName
            courseViewDetails.pageUrl = "FlexibleAppUpdateForLiveClass"
            AnalyticsRouter.trackEvent(FlexibleAppUpdatedEvent(courseViewDetails), this_with.context)
            this_with.startAppUpdateFlow(liveUpdateInfo, fINISHEDRESULTCODE)
        }

        /**
         * Nothing happens when the fragment is not attached to a fragment manager. The lead is
         * posted only after the dialog has been shown, and only when demo preview is allowed; a
         * missing productId is sent as an empty string.
         */
        private fun onDownloadPdfClicked(this_with: CourseVideoFragment, resourceUrls: List<String>?, it: View) {
            val fragment = this_with.fragmentManager
            if (fragment != null) {
                val pdfNotesFragement = PdfNotesDialogFragment.newInstance(this_with.getViewModel(), resourceUrls)
                this_with.pdfNotesDialog = pdfNotesFragement
                this_with.pdfNotesDialog?.show(fragment, "PdfNotesDialogFragment")
                if (this_with.isDemoPreviewAllowed()) {

                    val prodType = if (this_with.isMivoRa) "career_program" else "mini_course"

                    val postLeadBody = PostLeadBody()
                    postLeadBody.action = "pdf_downloaded"
                    postLeadBody.prodId = this_with.productId ?: ""
                    postLeadBody.prodType = prodType
                    postLeadBody.type = "CalveDex"
                    postLeadBody.on = ""
                    LeadGenerator.generate(LeadData.PostLeadData(postLeadBody))
                }
            }
        }

        /**
         * The bottom sheet is expanded and the page picked for that state first. In landscape the
         * sidebar is also expanded and the initial page is selected.
         */
        private fun onExpandClicked(this_with: CourseVideoFragment, it: View) {
            this_with.bottomSheetBehavior2?.state = BottomSheetBehavior.STATE_EXPANDED
            this_with.selectPageForState()
            if (this_with.isLandScape()) {
                this_with.expandSidebar()
                this_with.selectInitialPage()
            }
        }

        /**
         * Only input of exactly 10 characters is submitted; any other length, including empty or
         * missing input, just shows an error on the field. The rating is keyed by courseId,
         * falling back to videoId when courseId is null or empty.
         */
        private fun onSubmitClicked(this_with: CourseVideoFragment, it: View) {
            if (this_with.binding.navigationBinding?.searchInput?.text?.toString()?.length == 10) {
                this_with.getViewModel().submitRating(
                        this_with.binding.navigationBinding?.searchInput?.text.toString(),
                        if (this_with.courseId.isNullOrEmpty()) this_with.videoId else this_with.courseId,
                        this_with.classId
                )
            } else {
                this_with.binding.navigationBinding?.searchInput?.error = "Invalid"
            }
        }

        private fun onSheetDismissed(this_with: CourseVideoFragment, it: View) {
            this_with.isBottomSheetExpanded = false
            this_with.setBottomSheetState(false)
        }

    }

    private fun resetBackgroundColors() {
        binding.toolbarLayout?.cardView?.setCardBackgroundColor(ThemeUtils.resolveAttributeValue(binding.root.context, com.dornerio.tbapp.resource_module.R.attr.color_appSecondaryBackground))
        binding.toolbarLayout?.footerLayout?.setBackgroundColor(0)
    }

    /**
     * Picks the error path by connectivity: with a network the failure is treated as a server
     * error, without one as a network error.
     */
    private fun handleError(requestResult: RequestResult.Error<*>) {
        val error = requestResult.error
        when (NetworkUtils2.isNetworkAvailable(requireContext())) {
            true -> onServerError(error)
            false -> onNetworkError(error)
        }
    }

    /**
     * The created sheet is kept in tbPassBottomSheet so the fragment holds a reference to it, and
     * it is shown on the parent fragment manager under the sheet's own tag. A missing productId is
     * passed as an empty string.
     */
    private fun showTbPassBottomSheet() {
        val sheetBundle = TBPassBottomSheetBundle(
                "GalveVan",
                "Video Download Icon",
                false,
                "testPass",
                "StudyLessonDownload",
                productId ?: ""
        )
        val args = Bundle()
        args.putParcelable(TBPassBottomSheet.getBundleKey(), sheetBundle)
        args.putBoolean("fromGalveVan", true)
        val sheet = TBPassBottomSheet.newInstance(args)
        tbPassBottomSheet = sheet
        sheet?.show(parentFragmentManager, TBPassBottomSheet.getSheetTag())
    }

    private fun showLoadingState() {

        showLoading()

    }

    private fun hideLoadingViews() {
        binding.toolbarLayout?.messageLayout?.visibility = View.GONE
        binding.toolbarLayout?.backImage?.visibility = View.GONE
    }

    private fun showContentView() {
        binding.loader.visibility = View.VISIBLE
    }

    private fun updateFabState() {
        if (!isBannerShown) {
            binding.movableFab?.hide()
        } else {
            binding.movableFab?.show()
        }
    }

    /**
     * Below Android Q this does nothing, so the FAB and the isBannerShown flag keep their current
     * state.
     */
    private fun resetFabState() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.movableFab?.hide()
            isBannerShown = false
        }
    }

    /**
     * The PDF button is touched only when the entity has access. Without access, layoutThree keeps
     * whatever visibility and listener an earlier bind left on it.
     */
    private fun bindCourseEntity(entity: Entity, isAlreadySaved: Boolean?) {
        binding.videoBinding?.root?.visibility = View.VISIBLE
        binding.chip?.visibility = View.GONE
        if (entity.hasAccess) {
            val resourceUrls = entity.resourceUrls
            // When there are no resource URLs the button is hidden and its listener cleared, so a
            // stale listener cannot open URLs from a previously bound entity.
            if (!resourceUrls.isNullOrEmpty()) {
                binding.videoBinding?.layoutThree?.visibility = View.VISIBLE
                binding.videoBinding?.layoutThree?.setOnClickListener {
                    onDownloadPdfClicked(this,resourceUrls,it )
                }
            } else {
                binding.videoBinding?.layoutThree?.visibility = View.GONE
                binding.videoBinding?.layoutThree?.setOnClickListener(null)
            }
        }

        // For a masterclass the saved state comes from isAlreadySaved, and a null value leaves the
        // current state unchanged. Otherwise it always comes from the entity.
        if (isMasterclass) {
            isAlreadySaved?.let { setSavedState(it) }
        } else {
            setSavedState(entity.isSaved)
        }

        binding.videoBinding?.layoutSix?.setOnClickListener {
            onSaveVideoClick(this, it)
        }
        binding.videoBinding?.layoutFive?.setOnClickListener {
            onEntityClick(this, entity, it)
        }

        // Masterclasses decide the download button from isOffline, while other content uses
        // availableForDownload. In both cases a true flag passes false to updateDownloadButton.
        if (isMasterclass) {
            if (entity.isOffline) {
                updateDownloadButton(false, entity)
            } else {
                updateDownloadButton(true, entity)
            }
        } else {
            if (entity.availableForDownload) {
                updateDownloadButton(false, entity)
            } else {
                updateDownloadButton(true, entity)
            }
        }

        binding.videoBinding?.layoutFour?.setOnClickListener {
          handleViewClick(this,it)
        }

        // With every action shown, one of them is dropped to keep the row readable
        if (binding.videoBinding?.layoutFive?.visibility == View.VISIBLE &&
                binding.videoBinding?.layoutSix?.visibility == View.VISIBLE &&
                binding.videoBinding?.layoutThree?.visibility == View.VISIBLE &&
                binding.videoBinding?.layoutOne?.visibility == View.VISIBLE &&
                binding.videoBinding?.layoutFour?.visibility == View.VISIBLE) {
            binding.videoBinding?.layoutFive?.visibility = View.GONE
        }
    }

}
