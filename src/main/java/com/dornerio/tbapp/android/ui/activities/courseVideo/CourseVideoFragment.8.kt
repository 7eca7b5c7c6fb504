package com.dornerio.tbapp.android.ui.activities.courseVideo

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.PromoBannerText
import app.analytics.events.MasterclassScreenshotCapturedEvent
import app.course.unpurchased.CourseViewModel
import databinding.CourseVideoBinding
import app.quiz.support.AppUtils
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.skydoves.balloon.Balloon
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.notes.TormeLixFragment
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.reportVideo.reportVideoDialog.ReportVideoDialogFragment
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.select.VideoSelectFragment
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.selectFromGalveVan.VideoSelectFromGalveVanFragment
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.livechat_module.liveChat.LiveChatFragment
import com.dornerio.tbapp.models.course.product.ProductFlagDetails
import com.dornerio.tbapp.models.courseVideo.notes.models.ScreenShotClicked
import com.dornerio.tbapp.models.stateHandling.course.response.Entity
import com.dornerio.tbapp.models.stateHandling.course.response.Instructor
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import player.ui.VideoPlayerController2
import ui.pager.FragmentManagerPagerAdapter
import zn0.b_2
import event.Event2

public class CourseVideoFragment() :
    BaseFragment() {
    private var isMasterclass: Boolean = false

    private var parentType: String? = null

    private var productId: String? = null

    private var videoId: String? = null
    private var classTitle: String? = null
    private var courseTitle: String? = null
    private var examName: String? = null
    private var path: String? = null
    private var notesFragment: TormeLixFragment? = null
    private var videoSelectFragment: VideoSelectFragment? = null
    private var selectFromGalveVanFragment: VideoSelectFromGalveVanFragment? = null
    private var reportDialog: ReportVideoDialogFragment? = null
    private var courseName: String? = null
    private lateinit var binding: CourseVideoBinding
    private var playerController: VideoPlayerController2? = null
    private var lastPosition: Long = 0

    private var availableHeight: Int = 0

    private var batchId4: String? = null
    private var batchId5: String? = null
    private var instructor: Instructor? = null

    private var isKeyboardShown = false

    private val flexibleUpdateRequestCode = 25025

    private var isActive: Boolean = false
    private var pagerAdapter: FragmentManagerPagerAdapter? = null
    private val CombinedPage = 2
    private val notesTabIndex = 1
    private val containerId = 3
    private var hasPracticeTab = false
    private var hasNotesTab = false
    private var hasModules = false
    private var hasSecondaryPager = false

    private var isBottomBarVisible = false

    private var currentTab: Int = 0
    private var selectedTab: Int = 0

    private var selectedIndex = -1

    private var hasShownComingSoon = false
    private var screenshotBitmap: Bitmap? = null
    private var hasScreenshot: Boolean = false
    private lateinit var courseViewModel: CourseViewModel
    private var duration: Long = 0L
    private var isMivoRa: Boolean = false
    private var hasPurchased: Boolean = false

    private val disposables = b_2()
    private var lastUpdateTime = 0L

    private val disposables2 = b_2()
    private var playerView: StyledPlayerView? = null
    private var bottomSheetBehavior2: BottomSheetBehavior<ConstraintLayout>? = null
    private var elapsedSeconds = 0L
    private var startTime2: Long = 0L
    private var balloon: Balloon? = null

    companion object {

        fun newInstance(bundle: Bundle) = CourseVideoFragment().apply {
            arguments = bundle
        }
    }

    private fun handleError3(error: RequestResult.Error<out Any>) {
        hideNotesPanel()
        stopRefreshing()
        // Offline, the error is not shown; the download config is fetched instead, which needs
        // videoId to be set or the !! throws.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            // When the bottom bar is visible the error is absorbed and only the loading state is
            // cleared.
            if (isBottomBarVisible) {
                resetAndHideLoading()
            } else {
                onServerError(error.throwable)
            }
        } else {
            viewModel.fetchDownloadConfig(videoId!!)
        }
    }

    private fun expandSheetAndSelectPage() {
        // Returning early when already expanded avoids calling requestStop again and moving the
        // pager a second time.
        if (bottomSheetBehavior2?.state == BottomSheetBehavior.STATE_EXPANDED) {
            return
        }
        bottomSheetBehavior2?.setState(BottomSheetBehavior.STATE_EXPANDED)
        courseVideoSharedViewModel.requestStop(true)
        // With a practice tab and no secondary pager, or with a secondary pager that has notes,
        // the notes page sits at notesTabIndex; otherwise the last known tab is kept.
        val index = if ((hasPracticeTab && !hasSecondaryPager) || (hasSecondaryPager && hasNotesTab)) {
            notesTabIndex
        } else {
            currentTab
        }
        binding.toolbarLayout?.viewPager?.setCurrentItem(index, false)
    }

    private fun cancelReminderTimer() {
        // Both calls on the disposable holder run before a new timer is scheduled, so an earlier
        // timer cannot keep firing.
        disposables2.g()
        disposables2.a()
    }

    private fun setOverlayText(text: String) {
        val overlayBinding = binding.sortBinding
        if (overlayBinding != null) {
            overlayBinding.overlayText.text = text
            overlayBinding.overlayBackButton.setOnClickListener(::onBackClicked)
            // The remind button is wired only for a masterclass without modules; otherwise any
            // earlier listener is left as it is.
            if (isMasterclass && !hasModules) {
                overlayBinding.overlayRemindBtn.setOnDebouncedClickListener {
                    reloadCourseState(this@CourseVideoFragment)
                }
            }
        }
        if (isMasterclass && !hasModules) {
            binding.primaryButton?.setOnClickListener(::onRemindClicked)
        }
    }

    private fun resetAndHideLoading() {
        hideNotesPanel()
        stopRefreshing()
        hideLoading()
    }

    private fun selectPageForState() {
        bottomSheetBehavior2?.setState(BottomSheetBehavior.STATE_EXPANDED)
        when {
            // Both tabs present puts the combined page at index 2; with only one of them the notes
            // page is at index 1.
            hasPracticeTab && hasNotesTab -> {
                binding.toolbarLayout?.viewPager?.setCurrentItem(CombinedPage, false)
            }
            hasPracticeTab && !hasNotesTab -> {
                binding.toolbarLayout?.viewPager?.setCurrentItem(notesTabIndex, false)
            }
            !hasPracticeTab && hasNotesTab -> {
                binding.toolbarLayout?.viewPager?.setCurrentItem(notesTabIndex, false)
            }
            else -> {
                binding.toolbarLayout?.viewPager?.setCurrentItem(currentTab, false)
            }
        }
    }

    private fun takeScreenshot() {
        if (Build.VERSION.SDK_INT >= 24) {
            screenshotBitmap = findPlayerView()?.videoSurfaceView?.let { ImageUtils.getBitmapFromView(it) }
            courseVideoSharedViewModel.setThumbnail(screenshotBitmap)
        } else {
            AppUtils.showLongToast(requireContext(), "Device does not support screenshot")
        }
    }

    private fun releasePlayerHelper() {
        playerController?.destroy()
        playerController = null
    }
    private fun displayLoading2() {
        showLoading()
    }

    private fun handleScreenshotClick() {
        try {
            captureScreenshotFor(ScreenShotClicked(true))
            // hasScreenshot is set only by a successful capture and never reset here, so a later
            // failed capture still passes this check only if the bitmap is non-null.
            if (hasScreenshot && screenshotBitmap != null) {
                binding.screenshotLayout.screenshotImage.setImageBitmap(screenshotBitmap)

                // The preview stays hidden while the notes page is already in view
                val isNotesFragmentVisible = if (isLandScape()) {
                    val fragments = pagerAdapter?.getFragments()
                    // The index is read with !! and used on the adapter's list; an out-of-range or
                    // null index throws and is caught below, showing the retry toast.
                    fragments?.get(binding.viewPager?.currentItem!!) is TormeLixFragment && isKeyboardShown
                } else {
                    val fragments = pagerAdapter?.getFragments()
                    val fragment = fragments?.get(binding.toolbarLayout?.viewPager?.currentItem!!)
                    fragment is TormeLixFragment &&
                        bottomSheetBehavior2?.state == BottomSheetBehavior.STATE_EXPANDED
                }

                if (isNotesFragmentVisible) {
                    binding.screenshotLayout.root.visibility = View.GONE
                } else {
                    showSlideInAnimation()
                }
                binding.movableFab.l()
                viewModel.scheduleProgressTick()
            }
            val temp = viewModel.getCourseDetails()?.entity?.target?.getOrNull(0)
            // The analytics event is sent only for this parent type and is sent even when no
            // bitmap was captured.
            if (parentType == "masterClassSeries") {
                val bannerData: PromoBannerText = PromoBannerText()
                bannerData.setHeadline(videoId ?: "")
                bannerData.setPrice(productId)
                bannerData.setBadge("CourseVideo")
                bannerData.setDiscount(temp?.title ?: "")
                bannerData.setTagline(classTitle)
                bannerData.setCaption(playerController?.getCurrentVideoUrl() ?: "")
                bannerData.setLegal(path)
                bannerData.setHeroImage(courseName)
                bannerData.setCtaUrl(batchId5)
                bannerData.setCtaLabel(batchId4)
                AnalyticsRouter.trackEvent(MasterclassScreenshotCapturedEvent(bannerData), context)
            }
        } catch (e: Exception) {
            ToastUtils.showShortToast(requireContext(), "Unable to take screenshot , Please try again")
        }
    }
    private fun selectNotesOrTab() {
        binding.movableFab?.l()
        // The FAB call runs before the early return, so it happens even when the sheet is already
        // expanded.
        if (bottomSheetBehavior2?.state == BottomSheetBehavior.STATE_EXPANDED) {
            return
        }
        bottomSheetBehavior2?.setState(BottomSheetBehavior.STATE_EXPANDED)
        // With a practice tab the target is containerId (3), otherwise CombinedPage (2).
        binding.toolbarLayout?.viewPager?.setCurrentItem(
            if (hasPracticeTab) containerId else CombinedPage, false
        )
    }

    private fun captureScreenshotFor(clicked: ScreenShotClicked) {
        // Without a player view or controller there is nothing to capture, so the click is
        // silently ignored and hasScreenshot keeps its previous value.
        playerView ?: return
        val controller = playerController ?: return
        // Captures only while the tracked state is 3
        if (selectedIndex != 3) return
        val currentTime = controller.getCurrentVideoUrl()

        // The surface capture runs only on API 24 and up; older devices get a toast instead of a
        // bitmap.
        if (Build.VERSION.SDK_INT >= 24) {
            val bitmap = playerView?.videoSurfaceView?.let { ImageUtils.getBitmapFromView(it) }

            // The field is overwritten even with null, so a failed capture clears the previous
            // bitmap before returning.
            screenshotBitmap = bitmap
            bitmap ?: return

            hasScreenshot = true

            if (clicked.isForNotes()) {
                // The !! throws when the controller reports no URL; the caller's catch turns that
                // into the retry toast.
                notesFragment?.addImageNote(bitmap, currentTime!!)
            } else {
                reportDialog?.onScreenshotCaptured(bitmap, currentTime!!)
            }
        } else {
            AppUtils.showLongToast(requireContext(), "Device does not support screenshot")
        }
    }

    private fun resetPlaybackTimer() {
        disposables.g()
        disposables.a()
        // The elapsed count restarts at zero together with the timer it belongs to.
        elapsedSeconds = 0L
    }

    private fun onEntityResult(event: Event2<Entity?>) {
        // A null entity ends handling early, so the auto-time banner at the end is not shown
        // either.
        val newChat = event.content ?: return
        val chatRoomId = newChat.chatRoomId
        if (chatRoomId != null) {
            val chatExtras = LiveChatFragment.Companion.ChatExtras(
                roomId = chatRoomId,
                m3u8Url = newChat.m3u8!!,
                isChatEnabled = newChat.embedChat!!
            )
            val videoExtras = LiveChatFragment.Companion.CourseVideoExtras(
                productId = productId,
                classId = classTitle,
                vId = videoId ?: "",
                liveVideoId = newChat.entityName,
                vTitle = courseTitle ?: courseName,
                entityTitle = examName,
                deeplinkBatchId = batchId4,
                deeplinkVideoId = batchId5
            )
            val chatFragment = LiveChatFragment.newInstance(chatExtras, videoExtras)
            // Only the first instructor is kept; an empty or null list leaves instructor null.
            instructor = newChat.instructors?.getOrNull(0)
            setupTabs(chatFragment)
            applyTopMargin()
            replaceFragment(chatFragment, videoSelectFragment)
        }
        // The banner is shown whether or not a chat room exists.
        showAutoTimeBanner()
    }

    private fun onNoEntity(event: Event2<Entity?>) {
        binding.tabBinding?.headerLayout?.visibility = View.GONE
        setupTabs(null)
        // With modules the study-tab selector replaces the content; otherwise the plain video
        // selector does.
        if (hasModules) {
            replaceFragment(null, selectFromGalveVanFragment)
        } else {
            replaceFragment(null, videoSelectFragment)
        }
    }

    private fun onRequestResult(result: RequestResult<out Any>) {
        handleResult2(result)
    }

    private fun onProductFlagResult(result: RequestResult<out Any>) {
        if (result is RequestResult.Success<*>) {
            // The cast assumes every success on this stream carries ProductFlagDetails; other
            // results are ignored.
            val productFlagDetails = result.data as ProductFlagDetails
            val productflag = productFlagDetails.productFlag
            // Missing flags default to false.
            isMivoRa = productflag?.isMivoRa ?: false
            hasPurchased = productFlagDetails.hasPurchased ?: false
        }
    }

    private fun onRemindClicked(view: View) {
        toggleDetailsVisibility()
    }
    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }
}
