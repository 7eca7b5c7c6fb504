package com.dornerio.tbapp.android.ui.activities.courseVideo

import app.masterclass.lessons.MasterclassVideoAdapter
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.tabs.TabLayout
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.stateHandling.course.response.Entity
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.resource_module.R
import databinding.CourseVideoBinding
import extensions.load
import helpers.CourseVideoHelper
import app.course.progress.CoroutineUtils
import models.CourseVideo
import player.ui.VideoPlayerController2
import app.prefs.AppPrefs
import shared.SharedViewModel
import viewmodel.CourseVideoViewModel
import java.util.HashSet
import java.util.concurrent.TimeUnit

class CourseVideoFragment : BaseFragment() {
    private lateinit var binding: CourseVideoBinding
    private var courseSlug: String? = null
    private var courseId: String? = null
    private var courseName: String? = null
    private var parentId: String? = null
    private var examName: String? = null
    private var lessonId: String? = null
    private var isActive: Boolean = true
    private var isMasterclass: Boolean = false
    private var isEnrolled: Boolean = false
    private var hasShownComingSoon: Boolean = false
    private var isCourseActive: Boolean? = null
    private var isBottomBarVisible: Boolean = false
    private var items: List<Any>? = null
    private var isAutoPlayEnabled: Boolean = false
    private var parentType: String? = null
    private var isEnrolled4: Boolean = false
    private var isSkillCourse: Boolean = false
    private var isBackHandled: Boolean = false
    private var loadConsumptionData: Boolean = false
    private var isTimerActive: Boolean = false
    private var isPlayerReady: Boolean = false
    private var refreshCount: Long = 0
    private var currentPosition: Int = 0
    private var courseVideoHelper: CourseVideoHelper? = null

    companion object {
        fun newInstance(bundle: Bundle): CourseVideoFragment {
            val fragment: CourseVideoFragment = CourseVideoFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun hideContentViews() {
        resetTopMargin()
        with(binding) {
            overlayView?.isVisible = false
            saveButtonBinding?.root?.isVisible = false
            noticeView?.isVisible = false
            bannerBinding?.root?.isVisible = false
        }
    }

    private fun updateDownloadButton(
        isOffline: Boolean,
        entity: Entity?,
    ) {
        if (isOffline) {
            // Offline content dims the save control and disables its clicks, yet the listener
            // still explains why downloading is unavailable.
            binding.saveButtonBinding?.run {
                saveLayout?.isClickable = false
                saveLayout?.alpha = 0.3f
                savedLayout?.isVisible = false
                savedIcon?.isVisible = true
                // Masterclass series hide the save control entirely when offline.
                if (parentType == "masterClassSeries")
                    saveLayout?.isVisible = false
                saveLayout?.setOnClickListener {
                    // A missing entity counts as not live, so the processing message is shown.
                    val isLiveCurrently = entity?.isLiveCurrently ?: false
                    if (isLiveCurrently) {
                        ToastUtils.showToast(
                            this@CourseVideoFragment.context,
                            getString(R.string.download_not_available_over_live_class)
                        )
                    } else {
                        ToastUtils.showToast(
                            this@CourseVideoFragment.context,
                            getString(R.string.download_not_available_over_processing)
                        )
                    }
                }
            }
        } else {
            binding.saveButtonBinding?.run {
                saveLayout?.isClickable = true
                saveLayout?.alpha = 1f
                savedLayout?.isVisible = true
                savedIcon?.isVisible = false
            }
        }
    }

    private fun createMediaSource(
        uri: Uri,
        keyString: String? = null,
        drmSessionManager: com.google.android.exoplayer2.drm.l_2? = null,
        fileType: String? = null,
    ): je.c0_2 {
        val factory = CoroutineUtils.get(requireContext()).createFactory()

        val downloadRequest = CoroutineUtils.get(requireContext()).getDownloadTracker()?.getDownloadRequest(uri)

        return if (downloadRequest != null) {
            com.google.android.exoplayer2.offline.b_2.n(downloadRequest, factory, drmSessionManager)
        } else {
            // The stream type is inferred from the URI together with the optional fileType, which
            // lets a caller force a type when the URI has no telling extension.
            val type = kf.t0_2.r0(uri, fileType)

            // 0 = DASH, 1 = SmoothStreaming, 2 = HLS, 4 = progressive
            when (type) {
                0 -> DashMediaSource.Factory(factory).b(id.z1_2.d(uri))
                1 -> SsMediaSource.Factory(factory).b(id.z1_2.d(uri))
                2 -> HlsMediaSource.Factory(factory).b(id.z1_2.d(uri))
                4 -> je.t0_2.b_2(factory).b(id.z1_2.d(uri))
                else -> {
                    // Any type outside DASH, SmoothStreaming, HLS and progressive ends here, so
                    // callers must be ready for an exception rather than a null source.
                    throw IllegalStateException("Unsupported type: $type")
                }
            }
        }
    }

    private fun syncProgress() {
        // With no network nothing is sent and loadConsumptionData is left untouched.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            // Masterclass viewers who are not in the isEnrolled4 group return early, so the note
            // and zaltetia events below never fire for them.
            if (isMasterclass && !isEnrolled4) {
                if (parentType == "galveVan") {
                    viewModel.sendGalveVanEvent(
                        parentId,
                        courseId ?: "",
                        isBackHandled,
                        examName
                    )
                } else {
                    // Outside the study tab, progress is not sent here; the flag marks that
                    // consumption data should be loaded later instead.
                    loadConsumptionData = true
                }
                return
            }
            if (isEnrolled && !isEnrolled4) {
                if (parentType == "galveVan") {
                    viewModel.sendGalveVanEvent(
                        parentId,
                        courseId ?: "",
                        isBackHandled,
                        examName
                    )
                } else {
                    loadConsumptionData = true
                }
            } else if (!isEnrolled4) {
                courseId?.let {
                    viewModel.sendNoteEvent(parentId, it)
                }
            }
            // This runs independently of the enrollment branches, so an enrolled skill course can
            // send both a study-tab event and a note event.
            if (isSkillCourse) {
                courseId?.let {
                    viewModel.sendNoteEvent(parentId, it)
                }
            }
            // A null courseId is sent as an empty string here, unlike the note events, which are
            // skipped when courseId is null.
            if (isEnrolled4) {
                viewModel.sendZaltetiaEvent(parentId, courseId
                    ?: "", courseName, courseSlug)
            }
        }
    }

    private fun configureTab(tab: TabLayout.Tab) {
        // Text and icon set here are the defaults; the branches below may replace them with a
        // custom view.
        if (!isLandScape())
            tab.setText(getString(R.string.home_select_tab))
        tab.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_select_tab_icon))
        if (isSkillCourse) {
            if (isLandScape())
                tab.setIcon(ContextCompat.getDrawable(requireContext(), UiUtils.getTypeIconDrawable(6)))
            else
                tab.setCustomView(
                    layoutInflater.inflate(
                        com.dornerio.tbapp.R.layout.exam_screen_skill_custom_tab,
                        null
                    )
                )
        } else if (isAutoPlayEnabled) {
            tab.setCustomView(
                layoutInflater.inflate(
                    com.dornerio.tbapp.R.layout.exam_screen_super_custom_tab,
                    null
                )
            )
        } else if (!isLandScape()) {
            tab.setText(getString(R.string.home_select_tab))
            tab.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_select_tab_icon))

        } else {
            tab.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_select_tab_icon))
        }
    }


    private fun saveIdToSet(courseId: String) {
        // A fresh HashSet is built so the stored set is never mutated in place; adding an id
        // already present leaves the set unchanged.
        val set = AppPrefs.getSelectedCoursesEnrolled() ?: hashSetOf()
        val updatedSet = HashSet<String>(set)
        updatedSet.add(courseId)
        AppPrefs.setCoursesEnrolled(updatedSet)
    }

    private fun resetPlayer() {
        showHeaderIfAllowed()
        playerController?.pausePlayback()
    }

    /**
     * By default the header shows exactly when the footer does not.
     */
    private fun updateLockViews(isLocked: Boolean, isHeaderVisible: Boolean = !isLocked) {
        binding.actionsBinding?.footerGroup?.isVisible = isLocked
        binding.actionsBinding?.headerGroup?.isVisible = isHeaderVisible
    }

    private fun showHeaderIfAllowed() {
        // The header is restored only while isActive holds; otherwise pausing leaves it hidden.
        if (isActive) {
            binding.headerView?.isVisible = true
        }
    }

    private fun startLiveTimer() {
        // The interval ticks once per second and stops emitting as soon as isTimerActive turns
        // false, so clearing the flag ends the live check.
        disposables.f(
            vn0.k.B(1L, TimeUnit.SECONDS)
                .W { isTimerActive }
                .R(yn0.a_2.a())
                .M { onLiveCheck(it) }
        )
    }

    private fun setSavedState(isSaved: Boolean) {
        binding.saveButtonBinding?.saveIcon?.isSelected = isSaved
        if (isSaved) {
            binding.saveButtonBinding?.saveText?.text = getString(R.string.saved)
        } else {
            binding.saveButtonBinding?.saveText?.text = getString(R.string.save)
        }
    }

    private fun refreshAdapterItems() {
        // The index of the last CourseVideo row in the list; it stays -1 when the list is null or
        // holds no video.
        var lastIndex = -1
        val adapterItems = this.items?.mapIndexed { index: Int, item: Any ->
            if (item is CourseVideo) {
                // Every video row gets toBeFired cleared, but lastIndex ends on the final one,
                // e.g. videos at 1, 3 and 4 leave lastIndex at 4.
                item.copy(toBeFired = false).also { lastIndex = index }
            } else {
                item
            }
        }
        // A null list is kept as is rather than replaced.
        if (adapterItems != null) {
            this.items = adapterItems
        }

        adapter?.submitList(adapterItems)
        // Only the last matching video row needs a redraw
        if (lastIndex >= 0) {
            adapter?.notifyItemChanged(lastIndex)
        }
    }

    private fun showVideoInfo(entity: Entity) {
        hasShownComingSoon = true
        binding.playerContainer.isVisible = true
        // With the bottom bar visible, the list is shown and the countdown overlay is cleared
        // instead of showing the thumbnail.
        if (isBottomBarVisible) {
            binding.progressBinding.root.isVisible = false
            binding.listBinding?.root?.isVisible = true
            setOverlayText("")
        } else {
            binding.progressBinding.root.isVisible = true
            with(binding) {
                val thumb = entity.thumbnail
                if (thumb != null) {
                    videoThumbIv.load(thumb)
                }
                videoThumbIv.isVisible = true
                // The live badge is shown only for the type "Live Class", compared without regard
                // to case.
                if ("Live Class".equals(entity.type, ignoreCase = true)) {
                    progressBinding.liveIndicator?.isVisible = true
                } else
                    progressBinding.liveIndicator?.isVisible = false
                countdownBinding.countdownText.text = getString(R.string.class_starts_in_title)
            }
        }
    }

    private fun hideNotice() {
        binding.loaderView.isVisible = false
    }

    private var playerController: VideoPlayerController2? = null
    private var playerView: StyledPlayerView? = null
    private val disposables: zn0.b_2
    private val containerId: Int

    private var elapsedSeconds: Long = 0
    private var lastPosition: Long = 0
    private var isInPictureInPicture: Boolean = false
    private var pendingLoad: Boolean = false

    lateinit var viewModel: CourseVideoViewModel

    private val viewModelLazy: Lazy<SharedViewModel>
    private val viewModel2: SharedViewModel
        get() = viewModelLazy.value

    private var lastPositionMs: Long = 0
    private var playerHeight: Int = 640
    private var lastUpdateTime: Long = 0

    private var adapter: MasterclassVideoAdapter? = null

}
