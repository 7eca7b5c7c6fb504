package com.dornerio.tbapp.android.ui.activities.courseVideo

import app.masterclass.lessons.MasterclassVideoAdapter
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.dornerio.tbapp.analytics.analytics_events.attributes.PrinoVexFunnelAttributes
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.nextActivitiesSchedule.NextActivitiesScheduleDialogFragment
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUISeriesActivityTagProperties
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassLanding.masterclassLessonItem.MasterclassLessonItem
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassSeries.masterclassSeriesItem.MasterclassSeriesItem
import com.dornerio.tbapp.models.masterclassmodule.v2.videoAndLesson.MasterclassVideoTopBarItem
import com.dornerio.tbapp.models.stateHandling.course.response.Entity
import com.dornerio.tbapp.models.stateHandling.course.response.Instructor
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.select.velviRa.VelviRaEnrollDialogFragment
import databinding.CourseVideoBinding
import event.Event2
import masterclass.lesson.model.MasterclassVideoLessonSeriesDetailModel
import player.ui.DisplayUtils
import uo0.t
import viewmodel.CourseVideoViewModel

class CourseVideoFragment : BaseFragment() {
    private lateinit var binding: CourseVideoBinding
    private var pendingStreamPair: t<String, String>? = null

    private var isEnrolled = false
    private var isFullscreen = false
    private var selectedTab: Int = 0
    private val combinedPage: Int = 0
    private var lastPosition: Long = 0L
    private var startTime: Long = 0L
    private var serverTimeMillis: Long = 0L

    lateinit var viewModel: CourseVideoViewModel

    private var adapter: MasterclassVideoAdapter? = null
    private var items: List<Any>? = null
    private var selectedIndex: Int = -1

    private var classId2: String? = null
    private var courseSlug: String? = null
    private var lessonId: String? = null
    private var isFreeDemo: Boolean? = null

    private var startTime2: Long = 0L

    private var isActive = true

    private var areControlsVisible = false
    private var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null
    private var bottomSheetBehavior2: BottomSheetBehavior<ConstraintLayout>? = null
    private var bottomSheetBehavior3: BottomSheetBehavior<ConstraintLayout>? = null
    private var isKeyboardShown: Boolean = false
    private var isBottomSheetExpanded = false

    private var nextActivitiesDialog: NextActivitiesScheduleDialogFragment? = null
    private var enrollDialog: VelviRaEnrollDialogFragment? = null
    private var videoWidth: Int = 360
    private var playerHeight: Int = 640
    private var availableHeight: Int = 0

    companion object {
        /**
         * All setup values arrive through the arguments bundle, which is kept when the fragment is
         * recreated.
         */
        fun newInstance(bundle: Bundle) = CourseVideoFragment().apply {
            arguments = bundle
        }
    }

    private fun onJoinRequestResult(fragment: CourseVideoFragment, result: RequestResult<*>?) {
        // The unchecked cast means a success result is only acted on when its payload is a Boolean
        // true; a false payload changes nothing and shows no toast.
        if (result is RequestResult.Success<*> && (result.data as Boolean)) {
            // The flag is set before the controls are refreshed so that updateControlsVisibility
            // sees the joined state.
            fragment.hasJoinedLive = true
            fragment.updateControlsVisibility(fragment.areControlsVisible, true)
            ToastUtils.showShortToast(fragment.context, fragment.getString(com.dornerio.tbapp.resource_module.R.string.masterclass_join_toast_msg))
            fragment.refreshAdapterItems()
            fragment.sendSeriesJoinedEvent()
        }
    }

    private var hasJoinedLive: Boolean = false

    private fun sendPrinoVexFunnelEvent(eventType: String?, questionState: String?) {
        val poll = PrinoVexFunnelAttributes(
            classId = classId2.orEmpty(),
            eventType = eventType,
            questionState = questionState
        )
        // A missing class id is sent as an empty string instead of null.
        getCourseVideoSharedViewModel().setFunnelAttributes(poll)
    }

    private fun launchPrinoVexFragment(fragment: CourseVideoFragment) {
        // The poll fragment is added inside the fragment's lifecycle scope, so it is tied to the
        // fragment's lifecycle; a null fragment adds nothing.
        fragment.lifecycleScope.d {
            val pollFragment = fragment.getLivePollingFragment()
            if (pollFragment != null) {
                fragment.childFragmentManager.m().s(pollFragment).j()
            }
        }
        // Module data is fetched right away, without waiting for the poll fragment to be added.
        fragment.fetchModuleData()
    }

    private fun updateTopBarSelection(isFree: Boolean) {
        // Index of the last top bar item, refreshed after the list is submitted
        var topBarIndex = -1

        // Top bar items are replaced with copies carrying the new free flag, while every other
        // item keeps its original instance, so only the top bar differs from the previous list.
        val updated: List<Any>? = items?.mapIndexed { idx, item ->
            if (item is MasterclassVideoTopBarItem) {
                // If several top bar items exist, this ends up holding the index of the last one.
                topBarIndex = idx
                item.copy(
                    isFree = isFree
                )
            } else {
                item
            }
        }
        // When items is null the stored list stays null, and submitList receives null below.
        if (updated != null) {
            items = updated
        }

        adapter?.submitList(updated)

        // The copy may compare equal to the old item in the list differ, so the row is also
        // redrawn explicitly; a negative index means no top bar item was found.
        if (topBarIndex >= 0) adapter?.notifyItemChanged(topBarIndex)
    }

    private var courseName: String? = null

    private var isEnrolled3: Boolean = false

    private fun onUpdateDialogConfirm(
        dialog: Dialog,
        fragment: CourseVideoFragment,
        appUpdateInfo: AppUpdateInfo,
        updateType: Int,
        view: View?
    ) {
        // The dialog is hidden before the update flow starts and dismissed only after
        // startAppUpdateFlow returns.
        dialog.hide()
        fragment.startAppUpdateFlow(appUpdateInfo, updateType)
        dialog.dismiss()
    }

    private fun onServerTimeChanged(fragment: CourseVideoFragment, value: Long?) {
        // A null server time is ignored, keeping the last known value.
        value?.let { fragment.serverTimeMillis = it }
    }

    /**
     * Only the first instructor and the first activity tag are used; the others are dropped.
     */
    private fun toUiLessonItem(item: MasterclassLessonItem): MasterclassUILessonItem {
        return MasterclassUILessonItem(
            lessonId = item._id,
            lessonName = item.properties?.lessonName,
            startTime = item.properties?.startTime,
            endTime = item.properties?.endTime,
            forDays = item.schedule?.days,
            mcSeriesId = item.mcSeriesId,
            mcSeriesName = item.mcSeriesName,
            isForYou = item.isForYou,
            isSeriesEnrolledByUser = item.isSeriesEnrolledByUser,
            reminderFlag = item.reminderFlag,
            instructorImage = item.instructors?.getOrNull(0)?.image,
            instructorName = item.instructors?.getOrNull(0)?.name,
            activityTag2 = MasterclassUISeriesActivityTagProperties(
                activityTag = item.activityTags?.getOrNull(0)?.title,
                activityTagDarkTextColor = item.colorTheme?.darkTheme,
                activityTagDarkBgColor = item.colorTheme?.darkBgTheme,
                activityTagLightTextColor = item.colorTheme?.lightTheme,
                activityTagLightBgColor = item.colorTheme?.lightBgTheme
            ),
            pitchCID = item.pitchCID,
            isVideoModuleLive = item.isVideoModuleLive,
            videoStreamStatus = item.videoStreamStatus,
            videoID = item.videoID,
            totalModules = item.modules?.size,
            hasYoutubeVideo = !item.youtubeVideoLinkIfExists.isNullOrEmpty(),
            youtubeVideoLink = item.youtubeVideoLinkIfExists
        )
    }

    private fun setupBottomSheet() {
        // With no actions binding the behavior stays null and the calls below are skipped.
        val container = binding.actionsBinding?.containerLayout
        bottomSheetBehavior3 = container?.let { BottomSheetBehavior.from(it) }
        bottomSheetBehavior3?.apply {
            G0(false)
            T0(5)
            S0(true)
        }

        // The player is resized with the last stored video size and a zero offset.
        resizePlayerHeight(videoWidth, playerHeight, 0)

        binding.actionsBinding?.rightImage?.setOnClickListener(fun(view) = onCloseClick(this, view))

        binding.actionsBinding?.primaryButton?.setOnClickListener(fun(view) = onSheetDismissed(this, view))

        binding.actionsBinding?.actionButton?.setOnClickListener(fun(view) = onSubmitClicked(this, view))
    }

    private fun onStreamPairReceived(fragment: CourseVideoFragment, pair: Event2<t<String, String>>) {
        // getContent returns null for an event that has no content to hand out, so an event is
        // acted on at most once per non-null read.
        val p = pair.getContent()
        if (p != null) {
            // The pair is kept so it is still available after startDownload is called with its two
            // parts.
            fragment.pendingStreamPair = p
            fragment.startDownload(p.d(), p.c())
        }
    }

    private fun onLiveUrlReceived(fragment: CourseVideoFragment, url: Event2<String>) {
        // Null content means the link is not shared again.
        val link = url.getContent()
        if (link != null) {
            fragment.shareVideoLink(link)
        }
    }

    private fun setBottomMargin(bottomMarginPx: Int) {
        // The cast assumes the container's parent gives it margin layout params; any other type
        // throws.
        val lp = binding.bottomContainer.layoutParams as ViewGroup.MarginLayoutParams
        // Left, top and right margins are reset to zero, not kept.
        lp.setMargins(0, 0, 0, bottomMarginPx)
        // Assigning the params back makes the view apply the new margin.
        binding.bottomContainer.layoutParams = lp
    }

    private fun onExpandClick(fragment: CourseVideoFragment, v: View) {
        // Only bottomSheetBehavior is changed here; the other two behaviors are left as they are.
        fragment.bottomSheetBehavior?.T0(3)
        fragment.binding.movableFab.l()
    }

    /**
     * Only portrait recalculates the frame height; in landscape the stored video size is left
     * untouched too.
     */
    private fun updateVideoHeight(topContainerHeight: Int, videoWidth: Int, videoHeight: Int) {
        if (!isLandScape()) {
            this.videoWidth = videoWidth
            this.playerHeight = videoHeight
            // The frame height is the top container size scaled by the aspect ratio from
            // DisplayUtils, cut to an Int; for example 360 scaled by 0.5625 gives 202.
            val aspectRatio = DisplayUtils.getAspectRatio(videoWidth, videoHeight)
            val height = topContainerHeight * aspectRatio
            binding.videoFrame?.layoutParams?.height = height.toInt()
        }
    }

    private var courseDescription: String? = null

    private var selectedTab2: Int = 0

    private fun setBlackBackground() {
        binding.contentBinding?.contentLayout?.setBackgroundColor(Color.BLACK)
    }

    private fun toSeriesCardData(
        s: MasterclassSeriesItem?,
        entity: Entity,
        ins: Instructor?
    ): MasterclassVideoLessonSeriesDetailModel {
        // Start time prefers the series schedule, then the series properties, then the entity, so
        // a missing series still yields the entity's time.
        val fallbackTime =
            s?.properties?.schedule?.startsAt
                ?: s?.properties?.startTime
                ?: entity.startTime
        // End time follows the same order of fallbacks as the start time.
        val fallbackEndTime =
            s?.properties?.schedule?.endsAt
                ?: s?.properties?.endTime
                ?: entity.endTime

        return MasterclassVideoLessonSeriesDetailModel(
            courseName = s?.properties?.title ?: this@CourseVideoFragment.courseName,
            lessonId = s?._id.orEmpty(),
            isAllBeldaRixInMock = if (s != null) !s.isSeriesEnrolledByUser else isEnrolled3,
            activityTag2 = MasterclassUISeriesActivityTagProperties(
            activityTag = s?.properties?.activityTags?.getOrNull(0)?.title,
            activityTagDarkTextColor = s?.calcProperties?.colorTheme?.darkTheme,
            activityTagDarkBgColor = s?.calcProperties?.colorTheme?.darkBgTheme,
            activityTagLightTextColor = s?.calcProperties?.colorTheme?.lightTheme,
            activityTagLightBgColor = s?.calcProperties?.colorTheme?.lightBgTheme
        ),
        courseSlug = entity.name,
        uspArray = s?.properties?.uspArray ?: emptyList(),
        startTime = fallbackTime,
        endTime = fallbackEndTime,
        forDays = s?.properties?.schedule?.days ?: emptyList(),
        instructorName = ins?.name.orEmpty(),
        instructorImage = ins?.photo.orEmpty(),
        instructorShortBio = ins?.shortBio.orEmpty()
        )
    }

    private fun onCloseClick(fragment: CourseVideoFragment, v: View) {
        // The flag is cleared before the sheet state changes, so code run by that change sees it
        // collapsed.
        fragment.isBottomSheetExpanded = false
        fragment.setBottomSheetState(false)
    }

}
