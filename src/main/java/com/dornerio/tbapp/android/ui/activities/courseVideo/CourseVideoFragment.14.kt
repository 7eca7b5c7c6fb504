package com.dornerio.tbapp.android.ui.activities.courseVideo

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.skydoves.balloon.Balloon
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.VideoBufferEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.database.configs.VideoDownloadConfig
import com.dornerio.tbapp.libs.DateUtils
import com.dornerio.tbapp.models.stateHandling.course.response.Entity
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.resource_module.R
import common.AppUtils
import app.course.unpurchased.CourseViewModel
import coursevideo.CourseVideoViewModel
import app.ui.layout.ResizeAnimation
import app.databinding3.HomeActivityBinding
import downloads.VideoDownloadViewModel
import events.Event
import extensions.load
import extensions.unwrap
import app.lessons2.LessonsExploreSharedViewModel
import player.ui.DisplayUtils
import player.ui.VideoPlayerController2
import referral.ShareHelper
import galvevan.VideoSelectFromGalveVanViewModel
import app.analytics.events.VideoBufferedEvent

class CourseVideoFragment :
    BaseFragment() {

    lateinit var viewModel: CourseVideoViewModel
    private lateinit var binding: HomeActivityBinding
    private lateinit var videoDownloadViewModel: VideoDownloadViewModel
    private lateinit var courseViewModel: CourseViewModel
    private lateinit var videoSelectFromGalveVanViewModel: VideoSelectFromGalveVanViewModel
    private lateinit var lessonsExploreSharedViewModel: LessonsExploreSharedViewModel
    private var balloon: Balloon? = null
    private var playerController: VideoPlayerController2? = null
    private var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null
    private var playerView: StyledPlayerView? = null
    private var videoDownloadConfig: VideoDownloadConfig? = null
    private var bitmap: Bitmap? = null
    /**
     * Height used in the keyboard calculations. It stays 0 until it is assigned.
     */
    private var availableHeight = 0
    private var isKeyboardShown = false
    private var isCourseMode = false
    private var isLiveClass = false
    /**
     * These default to empty strings and feed the analytics entity type and the share-link paths.
     * An unset value shows up as an empty field or path segment.
     */
    private var entityTypeArg = ""
    private var videoId = ""
    private var productId = ""
    private var parentType = ""
    private var lessonId = ""

    private fun observeViewModels() {

        // All observers here are bound to viewLifecycleOwner, so they are removed when the
        // fragment's view is destroyed. Calling this again for a new view registers a fresh set
        // without stacking on the old ones.
        with(moduleViewModel) {
            unwrap(checkResult).observe(viewLifecycleOwner) { onRequestResult(this@CourseVideoFragment,it) }
            unwrap(lastActivityTime).observe(viewLifecycleOwner) { onLastActivityReceived(this@CourseVideoFragment,it) }
        }
        unwrap(courseVideoSharedViewModel.videoStateEvent).observe(viewLifecycleOwner) { onSharedVideoStateEvent(this@CourseVideoFragment,it) }

        // Download based view models
        unwrap(videoDownloadViewModel.configLiveData).observe(viewLifecycleOwner) { onDownloadConfigReceived(this@CourseVideoFragment,it) }
        unwrap(videoDownloadViewModel.demoLiveData).observe(viewLifecycleOwner) { verifyAndDownload(this@CourseVideoFragment,it) }


        // The fetch starts before the observer is attached. This is harmless because LiveData
        // hands its latest value to an observer as soon as the observer becomes active.
        videoSelectFromGalveVanViewModel.fetchTbSelectData()
        videoSelectFromGalveVanViewModel.data.observe(viewLifecycleOwner) {
            handleRequestResult(this@CourseVideoFragment,it)
        }

        /**Subscribe to view model*/
        with(viewModel) {
            // Watch all observer events
            unwrap(liveUrlEvent).observe(viewLifecycleOwner) { onSectionResult(this@CourseVideoFragment,it) }
            unwrap(errorEvent).observe(viewLifecycleOwner) { onErrorResult(this@CourseVideoFragment,it) }
            unwrap(streamBrokenEvent).observe(viewLifecycleOwner) { onEnrollmentResult(this@CourseVideoFragment,it) }
            unwrap(liveNowEvent).observe(viewLifecycleOwner) { onPlaybackResult(this@CourseVideoFragment,it) }
            unwrap(brokenStreamEvent).observe(viewLifecycleOwner) { onVideoStateReceived(this@CourseVideoFragment,it) }
            unwrap(dialogEvent).observe(viewLifecycleOwner) { onTooltipDataReceived(this@CourseVideoFragment,it) }
            unwrap(ratingPromptEvent).observe(viewLifecycleOwner) { dismissBalloon(this@CourseVideoFragment,it) }

            unwrap(courseVideoSharedViewModel.playerHeightEvent).observe(viewLifecycleOwner) {
                onKeyboardHeightChanged(this@CourseVideoFragment,it) }
            unwrap(courseVideoSharedViewModel.orientationEvent).observe(viewLifecycleOwner) { onOrientationStateChanged(this@CourseVideoFragment,it) }
            unwrap(courseVideoSharedViewModel.bottomSheetEvent).observe(viewLifecycleOwner) { onBottomSheetVisibilityChanged(this@CourseVideoFragment,it) }
            unwrap(courseVideoSharedViewModel.purchaseStatus).observe(viewLifecycleOwner) { onPurchaseStatusReceived(this@CourseVideoFragment,it) }

            unwrap(screenshotEvent).observe(viewLifecycleOwner) { onScreenShotClicked(this@CourseVideoFragment,it) }
            unwrap(screenAttributesEvent).observe(viewLifecycleOwner) { trackCourseVideoScreen(this@CourseVideoFragment,it) }
            unwrap(bufferAttributesEvent).observe(viewLifecycleOwner) { trackBufferEvent(this@CourseVideoFragment,it) }
            unwrap(selectStartedEvent).observe(viewLifecycleOwner) { onSelectVideoStartedEvent(this@CourseVideoFragment,it) }
            unwrap(zaltetiaEvent).observe(viewLifecycleOwner) { onZaltetiaStartedEvent(this@CourseVideoFragment,it) }
            unwrap(zaltetiaPitchEvent).observe(viewLifecycleOwner) { onZaltetiaCompletedEvent(this@CourseVideoFragment,it) }
            unwrap(zaltetiaClickEvent).observe(viewLifecycleOwner) { trackZaltetiaResumed(this@CourseVideoFragment,it) }
            unwrap(galveVanEvent).observe(viewLifecycleOwner) { trackNoteEvent(this@CourseVideoFragment,it) }
            unwrap(courseDownloadEvent).observe(viewLifecycleOwner) { trackDownloadEvent(this@CourseVideoFragment,it) }

            unwrap(selectResumedEvent).observe(viewLifecycleOwner) { trackSelectVideoResumed(this@CourseVideoFragment,it) }
            unwrap(galveVanResumedEvent).observe(viewLifecycleOwner) { trackGalveVanResumed(this@CourseVideoFragment,it) }
            unwrap(courseResumedEvent).observe(viewLifecycleOwner) { trackCourseVideoResumed(this@CourseVideoFragment,it) }

            unwrap(selectCompletedEvent).observe(viewLifecycleOwner) { trackVideoCompleted(this@CourseVideoFragment,it) }
            unwrap(galveVanCompletedEvent).observe(viewLifecycleOwner) { trackGalveVanVideoCompleted(this@CourseVideoFragment,it) }
            unwrap(courseCompletedEvent).observe(viewLifecycleOwner) { onCourseVideoCompleted(this@CourseVideoFragment,it) }

            comingSoonMessage.observe(viewLifecycleOwner) { onProgressReceived(this@CourseVideoFragment,it) }
            countdownText.observe(viewLifecycleOwner) { setLessonTitle(this@CourseVideoFragment,it) }
            countdownTimes.observe(viewLifecycleOwner) { showDescription(this@CourseVideoFragment,it) }
            liveUrlReady.observe(viewLifecycleOwner) { hideRankBadge(this@CourseVideoFragment,it) }
            loadingState.observe(viewLifecycleOwner) { handlePlayerState(this@CourseVideoFragment,it) }
            freeAccessEvent.observe(viewLifecycleOwner) { refreshFromEvent(this@CourseVideoFragment,it) }
            unwrap(moduleStateHandlingSharedViewModel.searchResults).observe(viewLifecycleOwner) { onRefresh(this@CourseVideoFragment,it) }
            reminderToggleEvent.observe(viewLifecycleOwner) { onLoadingChanged(this@CourseVideoFragment,it) }
            freeEntity.observe(viewLifecycleOwner) { onEntityChanged(this@CourseVideoFragment,it) }
            premiumEntity.observe(viewLifecycleOwner) { onEntityUpdated2(this@CourseVideoFragment,it) }
            unwrap(courseVideoSharedViewModel.counterEvent).observe(viewLifecycleOwner) { onCounterChanged(this@CourseVideoFragment,it) }
            unwrap(courseVideoSharedViewModel.playStateEvent).observe(viewLifecycleOwner) { onPlayStateChanged(this@CourseVideoFragment,it) }
            unwrap(courseVideoSharedViewModel.fullScreenEvent).observe(viewLifecycleOwner) { onFullScreenChanged(this@CourseVideoFragment,it) }
            pdfNotesEvent.observe(viewLifecycleOwner) { onStreamPairReceived(this@CourseVideoFragment,it) }
            nextNonLiveActivity.observe(viewLifecycleOwner) { onNextActivityOpened(this@CourseVideoFragment,it) }
            nextLiveActivity.observe(viewLifecycleOwner) { onActivityFinished(this@CourseVideoFragment,it) }
            nextActivityUpdate.observe(viewLifecycleOwner) { onNextActivityReady(this@CourseVideoFragment,it) }

            unenrolledEntity.observe(viewLifecycleOwner) { onEntityLoaded(this@CourseVideoFragment,it) }
            endedEntity.observe(viewLifecycleOwner) { onEntityReceived(this@CourseVideoFragment,it) }
            globalPassEntity.observe(viewLifecycleOwner) { handleEntity(this@CourseVideoFragment,it) }
            upcomingEvent.observe(viewLifecycleOwner) { handleEntityResult(this@CourseVideoFragment,it) }
            liveWindowEvent.observe(viewLifecycleOwner) { onLiveWindowEvent(this@CourseVideoFragment,it) }
            detailsResult.observe(viewLifecycleOwner) { onResultReceived(this@CourseVideoFragment,it) }
            pendingEntity.observe(viewLifecycleOwner) { onEntityUpdated(this@CourseVideoFragment,it) }
            unwrap(resumeTimerEvent).observe(viewLifecycleOwner) { onRefreshRequested(this@CourseVideoFragment,it) }
            unwrap(chatRoomEvent).observe(viewLifecycleOwner) { onChatReplayResult(this@CourseVideoFragment,it) }
            entityId.observe(viewLifecycleOwner) { onEntityResult(this@CourseVideoFragment,it)}
            unwrap(liveStatusEvent).observe(viewLifecycleOwner) { onNoEntity(this@CourseVideoFragment,it) }
            playerDataEvent.observe(viewLifecycleOwner) { onPlayerDataReceived(this@CourseVideoFragment,it) }
            moduleInfoEvent.observe(viewLifecycleOwner) { onModuleInfoReceived(this@CourseVideoFragment,it) }
            unwrap(entityIdEvent).observe(viewLifecycleOwner){onEntityIdReceived(this@CourseVideoFragment,it)}

             courseVideoSharedViewModel.prinoVexUpdates.observe(viewLifecycleOwner) {
                handlePrinoVexUpdate(this@CourseVideoFragment,it)
             }
            courseVideoSharedViewModel.bookmarkEvent.observe(viewLifecycleOwner){onBookmarkChanged(this@CourseVideoFragment,it)}

            purchaseEvent.observe(viewLifecycleOwner) { onPurchaseResult(this@CourseVideoFragment,it) }

            videoDownloadViewModel.refreshLiveData.observe(viewLifecycleOwner) { reloadPage(this@CourseVideoFragment,it) }
            videoDownloadViewModel.addedLiveData.observe(viewLifecycleOwner) {
                downloadModel(it)
            }
            videoDownloadViewModel.cancelledLiveData.observe(viewLifecycleOwner) {
                cancelModel(it)
            }
            videoDownloadViewModel.removedLiveData.observe(viewLifecycleOwner) {
                removeModel(it)
            }
            videoDownloadViewModel.playLiveData.observe(viewLifecycleOwner) {
                playVideo(it)
            }
            videoDownloadViewModel.downloadLiveData.observe(viewLifecycleOwner) {
                getItemsWithEntityID(it)
            }
            videoDownloadViewModel.dialogParamsLiveData.observe(viewLifecycleOwner) {
                showDemoDialog(this@CourseVideoFragment,it)
            }

            videoDownloadViewModel.permissionLiveData.observe(viewLifecycleOwner) {
                refreshOptionsMenu(this@CourseVideoFragment,it)
            }

            videoUrlEvent.observe(viewLifecycleOwner) { changePlayVideoUrlForBufferSetting(this@CourseVideoFragment,it) }
            connectivityEvent.observe(viewLifecycleOwner) { onConnectivityChanged(this@CourseVideoFragment,it) }

            // pendingNextActivity is observed only in course mode or for a live class.
            // isCourseMode and isLiveClass must already hold their final values when this runs,
            // because they are not checked again later.
            if (isCourseMode || isLiveClass)
                unwrap(pendingNextActivity).observe(viewLifecycleOwner) { onNextActivityClicked(this@CourseVideoFragment,it) }

            // nextActivityLiveData belongs to courseViewModel and is watched only in course mode.
            // A live class alone does not subscribe to it.
            if (isCourseMode) {
                courseViewModel.nextActivityLiveData.observe(viewLifecycleOwner) { onNextActivityDataChanged(this@CourseVideoFragment,it) }
            }

            selectedIndexEvent.observe(viewLifecycleOwner) { handleSelectedIndex(this@CourseVideoFragment,it) }
            liveClassAttendedEvent.observe(viewLifecycleOwner){onLiveClassAttendedChanged(this@CourseVideoFragment,it)}
            progressLoadedEvent.observe(viewLifecycleOwner){onProgressLoaded(this@CourseVideoFragment,it)}
            booleanUpdateEvent.observe(viewLifecycleOwner){onBooleanUpdate(this@CourseVideoFragment,it)}
            courseVideoSharedViewModel.trueStateEvent.observe(viewLifecycleOwner){onTrueStateChanged(this@CourseVideoFragment,it)}
            unwrap(playbackFlagEvent).observe(viewLifecycleOwner) { onPlaybackFlagReceived(this@CourseVideoFragment,it) }
            unwrap(courseVideoSharedViewModel.resumeFlag).observe(viewLifecycleOwner)  { onResumeFlagReceived(this@CourseVideoFragment,it) }
            unwrap(courseVideoSharedViewModel.stopFlag).observe(viewLifecycleOwner){ onStopFlagReceived(this@CourseVideoFragment,it) }
            unwrap(refreshFlagEvent).observe(viewLifecycleOwner){ onRefreshFlagReceived(this@CourseVideoFragment,it) }
            unwrap(forwardEvent).observe(viewLifecycleOwner){ forwardUpdate(this@CourseVideoFragment,it) }
            courseVideoSharedViewModel.instructorEvent.observe(viewLifecycleOwner){subscribeInstructor(this@CourseVideoFragment,it)}
            unwrap(pollViewModel.getCouponLiveData()).observe(viewLifecycleOwner) { onPaymentResult(this@CourseVideoFragment,it) }

            courseVideoSharedViewModel.resultVisibleEvent.observe(viewLifecycleOwner){onDismissed(this@CourseVideoFragment,it)}
            resultEvent.observe(viewLifecycleOwner){ onResultEventReceived(this@CourseVideoFragment,it) }

            courseVideoSharedViewModel.finishEvent.observe(viewLifecycleOwner){onFinishRequested(this@CourseVideoFragment,it)}

            requestCompleteEvent.observe(viewLifecycleOwner) { onRequestComplete(this@CourseVideoFragment,it) }

            courseVideoSharedViewModel.liveStatusEvent.observe(viewLifecycleOwner) { onLiveStatusUpdate(this@CourseVideoFragment,it) }

            courseVideoSharedViewModel.goalTitle.observe(viewLifecycleOwner) { onGoalTitleReceived(this@CourseVideoFragment,it) }

            joinRequestResult.observe(viewLifecycleOwner){ onJoinRequestResult(this@CourseVideoFragment,it) }

            unwrap(liveUrlCheck).observe(viewLifecycleOwner) { onLiveUrlReceived(this@CourseVideoFragment,it) }

            unwrap(refreshEvent).observe(viewLifecycleOwner) { onRefreshResult(this@CourseVideoFragment,it) }
            unwrap(positionEvent).observe(viewLifecycleOwner) { onPositionResult(this@CourseVideoFragment,it) }

            unwrap(dataEvent).observe(viewLifecycleOwner) { onDataLoaded(this@CourseVideoFragment,it) }

            unwrap(readyStateEvent).observe(viewLifecycleOwner) { onReadyStateChanged(this@CourseVideoFragment,it) }

            unwrap(lessonModuleList).observe(viewLifecycleOwner) { onModulesLoaded(this@CourseVideoFragment,it) }

            unwrap(stringEvent).observe(viewLifecycleOwner) { handleStringResult(this@CourseVideoFragment,it) }

            unwrap(masterclassItem).observe(viewLifecycleOwner) { handleMasterclassItem(this@CourseVideoFragment,it) }

            lessonsExploreSharedViewModel.showPopUp.observe(viewLifecycleOwner) { onWhatsappTriple(this@CourseVideoFragment,it) }

            unwrap(joinResult).observe(viewLifecycleOwner) { onRequestSuccess(this@CourseVideoFragment,it) }
            unwrap(unsaveResult).observe(viewLifecycleOwner) { onRequestResultChanged(this@CourseVideoFragment,it)}
            unwrap(downloadedStateEvent).observe(viewLifecycleOwner) { onDownloadStateChanged(this@CourseVideoFragment,it)}
            unwrap(playerReadyEvent).observe(viewLifecycleOwner) { onPlayerReadyUpdate(this@CourseVideoFragment,it)}
        }
    }

    /**
     * Shares the class message for the given entity together with a deep link built from this
     * fragment's productId, lessonId and videoId.
     */
    private fun shareVideoLink(entityId: String) {
        val shareHelper = ShareHelper(context)
        // The placeholder match ignores case. For example, a message "Watch {class}" with entityId
        // "abc" becomes "Watch abc".
        val message = getString(R.string.video_class_share_message).replace("{class}", entityId, true)
        // The appended link depends on parentType. "galveVan" uses productId and lessonId, and
        // "masterClassSeries" also adds entityId. Any other value uses the videos path built from
        // productId and videoId when lessonId is empty, and the lesson path otherwise. These
        // fields default to "", which leaves the matching path segment empty.
        shareHelper.share(message + when(parentType){
            "galveVan" -> "\n\nhttps://link.videoshare.example/jiEve5VKGfb?\$deeplink_path=videoapp://main/galveVan/sections/$productId/lessons/$lessonId"
            "masterClassSeries" -> "\n\nhttps://link.videoshare.example/fVNRkofaiib?\$deeplink_path=videoapp://main/masterclass/$productId/$lessonId/$entityId"
            else -> "\n\nhttps://link.videoshare.example/gURS9rIvlkb?\$deeplink_path=${if(lessonId.isEmpty()) "videoapp://main/courses/${productId}/videos/${videoId}" else "videoapp://main/course/$productId/lesson/$lessonId"}"

        })        // Build the URL link by the parent type
    }


    /**
     * Binds the thumbnail image of the passed entity
     * */
    private fun bindThumbnail(entity: Entity) {
        // Check for null thumbnail
        entity.thumbnail?.let { thumbnail ->
            binding.videoThumbIv.load(thumbnail)
        }
        // The snackbar container and header become visible even when the entity has no thumbnail.
        // Only the image load is skipped in that case.
        binding.snackbarContainer.visibility = View.VISIBLE

        binding.headerBinding.root.visibility = View.VISIBLE
    }

    // True when the given availability time already lies in the past
    private fun isExpired(availableData: String?): Boolean {
        // A null time always counts as not expired. Only a strictly negative time left marks it as
        // expired, so a value of exactly 0 ms is still treated as available.
        var expired = false
        if (availableData != null) {
            val timeLeft = DateUtils.getTimeLeftFromCurrentTimeInMillis(availableData)
            if (timeLeft < 0L) {
                expired = true
            }
        }
        return expired
    }



    companion object {

        /**
         * Passing data through arguments keeps it available when the system recreates the fragment
         * with its no-argument constructor and restores the arguments bundle.
         */
        fun newInstance(bundle: Bundle): CourseVideoFragment {
            val fragment = CourseVideoFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * The companion handlers have no instance of their own, so each one receives the fragment
         * explicitly and reaches its private state through that parameter.
         */
        private fun dismissBalloon(fragmentContent: CourseVideoFragment,it: Event<Boolean>?) {
            // Any non-null content, true or false, triggers dismissal. A null event or null
            // content leaves the balloon untouched.
            if (it?.content as? Boolean != null) {
                // The safe call makes this a no-op when no balloon has been created.
                fragmentContent.balloon?.K()
            }
        }

        /**
         * Sends a buffering analytics event built from the incoming attributes. Nothing is sent
         * when the event content is null.
         */
        private fun trackBufferEvent(fragmentContent: CourseVideoFragment,it: Event<VideoBufferEventAttributes>) {
            val content = it.content

            content?.let {
                // The network generation is read only when phone-state permission is held. Without
                // it the event reports "Unknown".
                val network = if (fragmentContent.hasPhoneStatePermission()) NetworkUtils2.getNetworkGeneration(fragmentContent.context) else "Unknown"
                AnalyticsRouter.trackEvent(
                    VideoBufferedEvent(
                        content.copy(
                            networkType = network,
                            entityType = fragmentContent.entityTypeArg
                        )
                    ), fragmentContent.context
                )
            }
        }

        /**
         * Resizes the info card in landscape when the keyboard height changes
         * */
        private fun onKeyboardHeightChanged(fragmentContent: CourseVideoFragment,it: Int) {
            // Nothing happens outside landscape, so keyboard height changes in portrait are
            // ignored entirely.
            if (fragmentContent.isLandScape()) {
                // This is half the screen width, for example 1080 px wide gives 540.
                val width = DisplayUtils.getScreenWidth(fragmentContent.requireContext()) / 2
                // Keyboard is open: shrink the info card to half the screen width
                if (it > 0) {
                    fragmentContent.binding.infoCard?.let { view ->
                        val anim: Animation = ResizeAnimation(view = view, newWidth = width)
                        // Both branches animate over 400 ms, so opening and closing resize at the
                        // same speed.
                        anim.duration = 400
                        view.startAnimation(anim)
                        // The bottom margin follows the keyboard height so the card sits above the
                        // keyboard.
                        fragmentContent.setBottomMargin(it)
                    }

                    fragmentContent.isKeyboardShown = true
                    // The value passed is the available height minus the keyboard height. For
                    // example, 1000 minus 400 gives 600. availableHeight starts at 0, so this
                    // subtraction depends on it having been set beforehand.
                    fragmentContent.playerController?.setVolume(fragmentContent.availableHeight - it)
                } else {
                    fragmentContent.binding.infoCard?.let { view ->
                        val anim: Animation = ResizeAnimation(view = view, newWidth = AppUtils.dpToPx(fragmentContent.requireContext(),300f))
                        anim.duration = 400
                        view.startAnimation(anim)
                        // Without the keyboard, the full availableHeight is passed on unchanged.
                        fragmentContent.playerController?.setVolume(fragmentContent.availableHeight)
                        fragmentContent.isKeyboardShown = true

                        // In this branch the height passed in is zero or negative, and it is
                        // forwarded to the margin as is.
                        fragmentContent.setBottomMargin(it)
                    }
                }
            }
        }
    }
}
