package com.dornerio.tbapp.android.ui.activities.courseVideo

import android.annotation.SuppressLint
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.play.core.appupdate.b_2
import com.jaltetia.liveclasspolling.ui.fragments.rankLeaderboard.ClassRankFragment
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.LessonsExploreActivity
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.notes.SymeVanActivity
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.nextActivitiesSchedule.NextActivitiesScheduleDialogFragment
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.notes.TormeLixFragment
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.select.VideoSelectFragment
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.selectFromGalveVan.VideoSelectFromGalveVanFragment
import com.dornerio.tbapp.android.ui.activities.stateHandling.module.ModuleStateHandlingActivity
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base_course.codingModule.CodingModuleActivity
import com.dornerio.tbapp.database.configs.VideoDownloadConfig
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.livechat_module.liveChat.LiveChatFragment
import com.dornerio.tbapp.models.common.entity.SaveVideoEntityRequest
import com.dornerio.tbapp.models.course.NextActivity
import com.dornerio.tbapp.models.stateHandling.course.response.Entity
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.select.assignmentModule.AssignmentModuleActivity
import databinding.CourseVideoBinding
import app.helper.ClassProgressHelper
import imageloader.loadImage
import ui.pager.FragmentManagerPagerAdapter
import player.VideoSessionHelper
import viewmodel.CourseVideoViewModel

/**
 * Course video screen fragment: builds the tab pager and its tabs, reacts to
 * entity, module and loading results, and routes the user to the next activity.
 */
class CourseVideoFragment : BaseFragment() {
    private var elapsedTime: Long = 0
    private var batchId: String? = null
    private var classId: String? = null
    private var appUpdateManager: b_2? = null
    private var pagerAdapter: FragmentManagerPagerAdapter? = null
    private var notesFragment: TormeLixFragment? = null
    var videoSelectFragment: VideoSelectFragment? = null
    var selectFromGalveVanFragment: VideoSelectFromGalveVanFragment? = null
    private var classRankFragment: ClassRankFragment? = null
    private var nextActivitiesDialog: NextActivitiesScheduleDialogFragment? = null
    private var isReturning = false
    private var isLiveSession = false
    private lateinit var binding: CourseVideoBinding
    private var moduleList: List<Any>? = null
    private var selectedTab = 0
    private var isPlaying = false
    private var isCompleted = false
    private var isFirstLoad = false
    private var currentTab = 0
    private var isMasterclass = false
    private var lastSyncTime: Long = 0
    private var hasModules = false
    private var isLiveClass = false
    private var isOffline: Boolean? = null
    private var isFromLesson = false
    private var isSkillCourse = false
    lateinit var viewModel: CourseVideoViewModel
    private var isEnrolled = false
    private var isPipMode = false
    private var source: String? = null
    private var videoSessionHelper: VideoSessionHelper? = null
    private var playerView: StyledPlayerView? = null
    private var downloadConfig: VideoDownloadConfig? = null
    private var startTime: Long = 0
    private var endTime: Long = 0
    private var isTracked = false
    private var isCourseActive: Boolean? = null
    private var playerWidth = 640
    private var isPortrait = true
    private val chatTabIndex = 0
    private val notesTabIndex = 0
    private val combinedPage = 0
    private val containerId = 0
    private var hasNotesTab = false
    private var hasPracticeTab = false
    private var courseId: String? = null
    private var videoId: String? = null
    private var productId: String? = null
    private var parentType: String? = null
    private var sectionId: String? = null
    private var activityId: String? = null
    private var courseName: String? = null
    private var moduleBatchId: String? = null
    private var videoTitle: String? = null
    private var videoUrl: String? = null
    private var courseType: String? = null
    private var lessonId: String? = null
    private var isBannerShown = false
    private var analytics: AppRemoteConfig? = null

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setupTabs(tabFragment: Fragment?) {
        if (!viewModel.isFabEnabled() && isBannerShown)  binding.floatingButton?.s()

        // A new adapter is built on each call, so the fragments added below are the only pages;
        // the order they are added in fixes each page's position.
        pagerAdapter = FragmentManagerPagerAdapter(
            childFragmentManager,
            lifecycle
        )

        updateGoalSubs()
        // The select tab is added only when the class is not completed, a title exists, the
        // network is up, no download config is set (not an offline download), the batch has not
        // expired, and the screen is a masterclass or a skill course that is not being returned
        // to.
        if(!viewModel.isClassCompleted(courseId, classId)
            && hasTitle()
            && NetworkUtils2.isNetworkAvailable(requireContext())
            && downloadConfig== null
            && (isMasterclass || ((isSkillCourse) && !isReturning)) && !viewModel.isBatchExpired(batchId)){
            createSelectFragment()
            videoSelectFragment?.let { pagerAdapter?.addFragment(it) }
        }
        // The study-tab page needs loaded modules (selectedTab holds their count after
        // onModulesFetched), a user who is not enrolled, and no download config.
        if (hasModules && selectedTab > 0 && !isEnrolled && downloadConfig == null) {
            getGalveVanFragment()
            selectFromGalveVanFragment?.let { pagerAdapter?.addFragment(it) }
        }

        // The passed-in tab fragment, then notes, then the rank page follow any select pages, so
        // their positions shift by one for each select page added above.
        if (tabFragment != null)
            pagerAdapter?.addFragment(tabFragment)
        if (notesFragment != null) {
            pagerAdapter?.addFragment(notesFragment!!)
        }
        // The rank page is added only beside a live chat tab.
        if (tabFragment is LiveChatFragment) {
            getClassRankFragment()
            classRankFragment?.let { pagerAdapter?.addFragment(it) }
        }
        val pager = getPager()

        // Landscape and portrait layouts each hold their own tab layout and pager; these lookups
        // must pick the same orientation as getPager so the mediator links a matching pair.
        val tabs = if (isLandScape()) {
            binding.tabLayout
        } else {
            binding.portraitContent?.tabLayout
        }
        // Keeps one page on each side alive, so switching between neighbouring tabs does not
        // recreate their fragments.
        pager?.offscreenPageLimit = 1
        pager?.adapter = pagerAdapter
        if (tabs != null && pager != null) {
            // Tab labels are chosen by position. chatTabIndex, notesTabIndex, combinedPage and
            // containerId are all 0 here, so only the first matching branch of the when ever runs.
            TabLayoutMediator(tabs, pager) { tab, position ->
                when {
                    position == currentTab -> {
                        if (videoSelectFragment != null && hasPracticeTab && !hasModules) {
                            configureTab(tab)
                        } else {
                            if (hasModules && selectedTab > 0) {
                                configureTab(tab)
                            } else {
                                // With no practice or study tab at this position, both flags are
                                // cleared, so later checks treat the screen as having neither tab.
                                hasPracticeTab = false
                                if (tabFragment != null) configureChatTab(tab, tabFragment) else {
                                    hasNotesTab = false
                                    setupNotesTab(tab)
                                }
                            }
                        }
                    }
                    position == notesTabIndex -> {
                        if (tabFragment != null) {
                            if (videoSelectFragment != null && hasPracticeTab && !hasModules) configureChatTab(
                                tab,
                                tabFragment
                            ) else setupNotesTab(tab)
                        } else setupNotesTab(tab)
                    }

                    position == combinedPage -> {
                        if (videoSelectFragment == null) configureRankTab(tab)
                        else setupNotesTab(tab)
                    }

                    position == containerId -> {
                        configureRankTab(tab)
                    }

                }
            }.a()

            // Runs only once a tab layout and pager exist and the mediator is attached.
            resetPlaybackTimer()

        }
        // On each page change, positions are checked against the video, tab-count and select
        // positions to decide whether the landscape state is allowed and whether tab state is
        // reset.
        pager?.h(object : ViewPager2.OnPageChangeCallback() {

            override fun c(position: Int) {
                when {
                    position == getVideoPosition(this@CourseVideoFragment) && videoSelectFragment != null -> {
                        resetTabState(this@CourseVideoFragment)
                        setLandscapeState(this@CourseVideoFragment,false)
                    }

                    position == getTabCount(this@CourseVideoFragment) -> {
                        setLandscapeState(this@CourseVideoFragment,false)
                        resetTabState(this@CourseVideoFragment)
                    }

                    (videoSelectFragment == null && position == getSelectFragmentPosition(this@CourseVideoFragment)) -> {
                        setLandscapeState(this@CourseVideoFragment,false)
                        resetTabState(this@CourseVideoFragment)
                    }

                    position != getVideoPosition(this@CourseVideoFragment)
                            && position != getSourceType(this@CourseVideoFragment)
                            && position != getSelectFragmentPosition(this@CourseVideoFragment) -> {
                        // Landscape is allowed on other pages only while polling is not active.
                        if (!isPollingActive()) {
                            setLandscapeState(this@CourseVideoFragment,true)
                        }
                    }
                    else -> resetTabState(this@CourseVideoFragment)
                }
                // In study-tab mode the floating button shows only on the video page. Leaving that
                // page shows loading and clears the fullscreen flag, so the next return starts out
                // of fullscreen.
                if(isGalveVanModeOf(this@CourseVideoFragment)) {
                    if (position == getVideoPosition(this@CourseVideoFragment) && selectFromGalveVanFragment != null) {
                        if (isLandScape() && isVideoFullscreen) {
                            binding.floatingButton?.s()
                            setLoading(false)
                        } else {
                            binding.floatingButton?.l()
                            setLoading(false)
                        }
                    } else {
                        binding.floatingButton?.s()
                        setLoading(true)
                        isVideoFullscreen = false
                    }
                }

                // The superclass handler is called after the custom handling.
                super.c(position)
            }
        })
    }

    private fun onModulesFetched(data: List<Any>) {
        hideLoading()
        // selectedTab holds the module count, so any value above 0 means modules exist for the tab
        // checks in setupTabs.
        selectedTab = data.size
    }

    private fun showAutoTimeBanner(){
        val context = context
        // A setting that cannot be read counts as 0, which shows the banner. The banner shows
        // whenever automatic network time is off, since device time may then be unreliable for
        // schedule checks.
        if(context != null && Settings.Global.getInt(context.contentResolver,Settings.Global.AUTO_TIME, 0) != 1){
            binding.autoTimeBanner?.root?.visibility = View.VISIBLE
        }
    }


    private fun handleResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> {
                showLoadingState()
            }

            is RequestResult.Success<*> -> {
                // A success result is assumed to carry a list; any other payload fails the cast at
                // this line.
                val data = result.data as List<Any>
                onModulesFetched(data)
            }

            is RequestResult.Error -> {
                handleError(result)
            }
        }
    }


    private fun openActivityContent(activity: NextActivity?) {
        // activity must be non-null here, otherwise this throws.
        val id = activity!!.getId()
        if (ClassProgressHelper.isAvailable(
                activity.getCurTime(),
                activity.getAvailableFrom()
            )
        ) {
            // Any course type other than exactly "Free Demo" (case-sensitive) counts as paid.
            val isFreeDemo = courseType == "Free Demo"
            val isPaid = !isFreeDemo

            // The current screen is finished before the next one starts, so back navigation does
            // not return to this video.
            requireActivity().finish()

            if (isLiveClass) {
                if (isFromLesson) {
                    // For live classes, the lesson path and the bundle path differ. The bundle
                    // path passes an empty course id when it is null, while launchCodingModule
                    // below requires courseId to be non-null.
                    CodingModuleActivity.startCodingModuleForLesson(
                        requireContext(),
                        courseId,
                        id,
                        lessonId,
                    )
                } else {
                    CodingModuleActivity.openLessonBundle(
                        requireContext(),
                        courseId ?: "",
                        id,
                        lessonId,
                        activity.getName(),
                        courseName,
                        activity.isDemoClass()
                    )
                }
            } else {
                CodingModuleActivity.launchCodingModule(
                    requireContext(),
                    id,
                    activity.getName(),
                    courseName,
                    true,
                    isPaid,
                    null,
                    sectionId,
                    isFreeDemo,
                    courseId!!,
                    courseType,
                    activityId,
                    isEnrolled = isEnrolled,
                )
            }
        } else {
            // Content that is not yet available opens the module state screen instead, which needs
            // courseId to be non-null.
            requireActivity().finish()
            ModuleStateHandlingActivity.start(
                context = requireContext(),
                type = activity.getType(),
                id = activity.getId(),
                courseId = courseId!!,
                orderId = activityId,
                cType = courseType,
                sectionId = sectionId,
                batchId = moduleBatchId,
                isEnrolled = isEnrolled,
            )
        }
    }

    private fun openNextActivity(activity: NextActivity) {
        hideLiveViews()
        when {
            // The video-like types are compared ignoring case, whereas "Notes" and "CodingProblem"
            // are matched exactly.
            activity.getType().equals("Live Class", true) ||
                    activity.getType().equals("Video", true) ||
                    activity.getType().equals("Doubt Class", true) -> {

                requireActivity().finish()
                launchVideoActivity(activity.getId())
            }

            activity.getType() == "Notes" -> {
                if (isMasterclass) {
                    SymeVanActivity.startNotes(
                        requireContext(),
                        activity.getId(),
                        lessonId,
                        parentType,
                        productId,
                        activity.getName(),
                        isEnrolled = isEnrolled
                    )

                } else {
                    openNextActivity2(activity)
                }
            }

            activity.getType().equals("Assignment", true) -> {
                // When no deadline text can be formatted, nothing is opened.
                val toShow = formatDeadline(
                    activity.getDeadline(),
                    activity.getExtraDays()
                ) ?: return

                // Days left are counted from the deadline plus the extra days up to today. With a
                // formatted deadline this value is assumed to be non-null, and lastDay is true
                // when it is 0 or less, for example a deadline that falls today.
                val daysLeft = computeDeadline(activity.getDeadline(), activity.getExtraDays())
                    ?.let { date ->
                        val utils = DateUtils2
                        val today = utils.getToday()
                        utils.getDaysDifference(date, today)
                    }

                AssignmentModuleActivity.start(
                    context = requireContext(),
                    name = activity.getName(),
                    deadline = activity.getDeadline(),
                    courseId = courseId,
                    assignmentID = activity.getId(),
                    isAvailable = isExpired(activity.getAvailableFrom()),
                    isDeadlinePassed = isDeadlinePassed(activity.getDeadline()),
                    lastDay = daysLeft!! <= 0,
                    daysRemainingText = toShow,
                    source = "incomplete"
                )
            }

            activity.getType() == "CodingProblem" -> {
                openActivityContent(activity)
            }

            activity.getType().equals("Lesson", true) -> {
                requireActivity().finish()

                if (isMasterclass) {
                    LessonsExploreActivity.startLesson(
                        requireContext(),
                        productId,
                        activity.getId(),
                        null,
                        isSkillCourse = isSkillCourse
                    )
                } else {
                    LessonsExploreActivity.startCourse(
                        requireContext(),
                        courseId,
                        activity.getId(),
                        isSkillCourse,
                        isEnrolled
                    )
                }
            }

            // This branch is reached only for live classes whose type matched none of the cases
            // above.
            isLiveClass -> {
                openActivityByType()
            }

            else -> {
                // With no courseId, nothing happens and the screen stays open.
                courseId?.let { id ->
                    requireActivity().finish()
                    ModuleStateHandlingActivity.start(
                        context = requireContext(),
                        type = activity.getType(),
                        id = activity.getId(),
                        courseId = id,
                        orderId = activityId,
                        cType = courseType,
                        sectionId = sectionId,
                        batchId = moduleBatchId,
                        isEnrolled = isEnrolled,
                    )
                }
            }
        }
    }

    private fun getPager(): ViewPager2? {
       // Returns the pager from the layout that matches the current orientation.
       return if(isLandScape()) {
           binding.viewPager
       }else binding.portraitContent?.viewPager
    }

    companion object {
        @JvmStatic
        fun getCourseType(fragment: CourseVideoFragment): String? =
            fragment.courseType

        private fun onEntityReceived(fragment: CourseVideoFragment, entity: Entity) {
            val thumbnail = entity.getThumbnail()
            if (thumbnail != null) {
                loadImage(fragment.binding.videoThumbIv, thumbnail)
            }
            fragment.binding.thumbnailLayout.visibility = View.VISIBLE
            fragment.binding.thumbnailOverlay.root.visibility = View.VISIBLE
        }

        private fun onEntityLoaded(fragment: CourseVideoFragment, it: Entity) {
            fragment.bindVideoData(it)
        }

        private fun onModulesLoaded(fragment: CourseVideoFragment, modules: List<Any>?) {
            // The top bar is marked as selected only when modules exist, meaning the list is
            // neither null nor empty.
            fragment.updateTopBarSelection(modules.isNullOrEmpty().not())

            // When the course is explicitly inactive, modules are shown in a sheet; a null list
            // here throws. A null isCourseActive skips the sheet.
            if (fragment.isCourseActive == false) {
                fragment.showModulesInSheet(modules!!)
            }
        }

        private fun onVideoStateChanged(fragment: CourseVideoFragment, intent: Boolean?) {
            intent?.let {
                fragment.updateControlsVisibility(it, fragment.isLiveSession)
            }
        }

        private fun onCloseClick2(fragment: CourseVideoFragment, item: View) {
            fragment.handleScreenshotClick()
        }

        private fun onRetryClick(fragment: CourseVideoFragment,it: View) {
            fragment.viewModel.getCourseData()
        }

        private fun onEntityClick(fragment: CourseVideoFragment, it: Entity, item: View) {
            fragment.shareVideoLink(it.getName())
        }

        private fun onSaveVideoClick(fragment: CourseVideoFragment, it: View) {
            val request = SaveVideoEntityRequest().apply {
                // A null video id is sent as an empty string, while the other ids are passed
                // through as they are.
                videoId = fragment.videoId.orEmpty()
                lid = fragment.lessonId
                pid = fragment.productId
                pType = fragment.parentType
            }

            // The button's selected state is the only record of whether the video is saved; the
            // toggle below flips it to match the request just sent.
            val isSaved = fragment.binding.saveLayout?.saveButton?.isSelected == true

            if (isSaved) {
                fragment.viewModel.unsaveVideo(request)
                ToastUtils.showToast(
                    fragment.context,
                    fragment.getString(R.string.you_removed_saved_item)
                )
                fragment.setSavedState(false)
            } else {
                fragment.viewModel.saveVideo(request)
                ToastUtils.showToast(
                    fragment.context,
                    fragment.getString(R.string.item_saved_success_text)
                )
                fragment.setSavedState(true)
            }
        }
    }


}
