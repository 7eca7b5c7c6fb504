package com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.ThemeUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dashboard4.DashboardAdapter
import app.exam2.ExamItemOffsetDecoration
import app.layouts.ActivityLessonDetailsBinding
import course.VideoDownloadViewModel
import app.lessons2.LessonsExploreSharedViewModel
import app.valtara.AppContextHolder
import app.viewmodel.ViewModelFactory
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.entitiesSkipped.EntitiesLeftDialogParams
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.entitiesSkipped.LessonEntitiesLeftDialogFragment
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.entitiesSkipped.LessonEntitiesLeftSheetFragment
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.notes.SymeVanActivity
import com.dornerio.tbapp.android.ui.activities.courseVideo.CourseVideoActivity
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.nextActivitiesSchedule.NextActivitiesScheduleDialogFragment
import com.dornerio.tbapp.android.ui.activities.stateHandling.module.ModuleStateHandlingActivity
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base_course.codingModule.CodingModuleActivity
import com.dornerio.tbapp.models.course.NextActivity
import com.dornerio.tbapp.models.course.SectionInfo
import com.dornerio.tbapp.models.galveVan.bundle.GetTestbookPassBundle
import com.dornerio.tbapp.models.viewType.ModuleItemViewType
import com.dornerio.tbapp.ui.R
import com.dornerio.tbapp.resource_module.R as R1

class LessonsExploreFragment : BaseFragment() {
//region Properties

    lateinit var binding: ActivityLessonDetailsBinding

    private var isAutoScrollPending: Boolean = false
    private var hasDownloading: Boolean = false
    private var actionInProgress: Boolean = false
    private var getTestbookPassSheet: GetTestbookPassBottomSheet? = null
    private var downloadingPosition: Int? = null
    private var purchasedModuleId: String? = null
    private var coursePremium: Boolean = false
    private var isAutoStartCancelled: Boolean = false
    private var canShare: Boolean = false
    private var isDemoLesson: Boolean = false
    private var batchSlug: String? = null
    private var lessonName: String? = null
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var adapter: DashboardAdapter
    private lateinit var itemDecorator: ExamItemOffsetDecoration
    private var isDarkTheme: Boolean = false
    private var isEnrolled: Boolean = false
    private var goalId: String? = null
    private var goalTitle: String? = null
    private var isAnimating: Boolean = false
    private var dialogFragment: DialogFragment? = null
    private var actionHandled: Boolean = false
    private var parentId: String = ""
    private var parentType: String = ""
    private var fallbackName: String = ""

//endregion

    companion object {
        fun newInstance(bundle: Bundle): LessonsExploreFragment {
            val fragment = LessonsExploreFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

//region Utility Functions
    private fun hideLoading() {
        // Hide loading state
        setLoadingState(false)

        // Show main UI
        view?.findViewById<MaterialCardView>(R.id.header_cv)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<AppBarLayout>(R.id.app_bar_layout)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<RecyclerView>(R.id.explore_lessons_rv)?.visibility = View.VISIBLE
    }

    /**
     * Scans the list for any module item whose downloadState is 2, 6 or 7. On the first match it
     * sets hasDownloading and actionInProgress, resets downloadingPosition to 0 and stops
     * scanning. A null or empty list leaves every flag as it was.
     */
    private fun markDownloadingItems(items: List<Any>?) {
        if (!items.isNullOrEmpty()) {
            for(item in items) {
                if(item is ModuleItemViewType) {
                    // Only the three listed states count as downloading. Any other state clears
                    // hasDownloading, but the loop keeps going, so a later match can still set it.
                    if(item.downloadState == 2 || item.downloadState == 7 || item.downloadState == 6) {
                        hasDownloading = true
                        actionInProgress = true
                        downloadingPosition = 0
                        break
                    } else {
                        hasDownloading = false
                    }
                }
            }

            // While something is downloading, every module item has shouldStart turned off, so no
            // item auto-starts while a download runs. The flag changes the passed items in place.
            if(hasDownloading) {
                items.forEach {
                    if (it is ModuleItemViewType) {
                        it.shouldStart = false
                    }
                }
            }
        }
    }

    private fun showTbPassBottomSheet() {

        // The sheet is built once and kept. Later calls reuse the same instance, and so reuse its
        // refresh callback.
        if (getTestbookPassSheet == null) {
            val bundle = GetTestbookPassBundle(
                getString(R1.string.study_tab_tb_pass_bottom_sheet_title),
                getString(R1.string.study_tab_tb_pass_bottom_sheet_description),
                getString(R1.string.study_tab_tb_pass_bottom_sheet_highlight),
                getString(R1.string.study_tab_tb_pass_bottom_sheet_button)
            )
            getTestbookPassSheet = GetTestbookPassBottomSheet(bundle) {
                refreshLessons(this)
            }
        }

        val bottomSheet = getTestbookPassSheet

        // The lesson screen event is sent on every call, even when the sheet is already added and
        // is not shown again.
        if (bottomSheet != null) {
            sendLessonScreenEvent()
            // Showing a fragment that is already added would throw, so show is skipped while the
            // sheet is attached.
            if (!bottomSheet.isAdded)
                bottomSheet.show(requireActivity().supportFragmentManager, "getTestbookPassBottomSheet")
        }

    }

    /**
     * The order matters. Arguments are read before initRV, which passes isEnrolled, goalId,
     * parentId and fallbackName to the adapter. The view models are created before initRV because
     * the adapter takes videoDownloadViewModel.
     */
    private fun init() {
        setupToolbarNavigation()
        readArguments()
        //Track: Viewed Lessons Screen
        trackLessonViewed()

        initViewModel()
        initRV()
        observeViewModels()
        trackLessonIncomplete()
        initNetworkContainer()
        setupAppBarListener()
        initViews()

        setupClickListeners()
    }

    private fun initNetworkContainer() {
        // Network error container
        val networkError = view?.findViewById<View>(R.id.empty_state_no_network_container)
        networkError?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)?.setOnClickListener {
            onRetryClick(this, it)
        }

        // Generic error container
        val genericError = view?.findViewById<View>(R.id.empty_state_error_container)
        genericError?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)?.setOnClickListener {
            onErrorRetryClick(this, it)
        }

    }

    private fun initRV() {
        // The adapter is built only once. Flags read later, such as isEnrolled or
        // isAutoStartCancelled, do not reach an adapter that already exists.
        if(!::adapter.isInitialized) {
            // Initialize RecyclerView
            linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

            itemDecorator = ExamItemOffsetDecoration(requireContext())

            // The !! throws when the fragment has no context. The caller must run this only while
            // the fragment is attached.
            adapter = context?.let {
                DashboardAdapter(
                    it,
                    courseViewModel,
                    parentFragmentManager,
                    videoDownloadViewModel,
                    viewLifecycleOwner,
                    isEnrolled,
                    isAutoStartCancelled,
                    goalId,
                    goalTitle,
                    parentId,
                    fallbackName
                )
            }!!

            view?.findViewById<RecyclerView>(R.id.explore_lessons_rv)?.apply {
                adapter = this@LessonsExploreFragment.adapter
                layoutManager = this@LessonsExploreFragment.linearLayoutManager
                addItemDecoration(itemDecorator)
            }

        }
    }

    /**
     * The shared view model is scoped to the activity, so sibling fragments see the same instance.
     * The download view model is scoped to this fragment and is cleared with it.
     */
    private fun initViewModel() {
        //setup shareLiveData for activity
        lessonsExploreSharedViewModel = ViewModelProvider(requireActivity()).get(LessonsExploreSharedViewModel::class.java)

        // Download view model scoped to this fragment
       videoDownloadViewModel=ViewModelProvider(
            this,
            ViewModelFactory(AppContextHolder.getInstance())
        ).get(VideoDownloadViewModel::class.java)

    }

    private fun initViews() {
        // Join button
        binding.mcSeriesJoinButton.text = context?.getString(R1.string.join_this_series)
    }

    private fun injectDependencies() {
        // The callback is tied to this fragment's lifecycle. It stops handling back presses once
        // the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this, // LifecycleOwner
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    this.isEnabled = true
                    if (!isFlagSetStatic(this@LessonsExploreFragment)) {
                        if (!isGalveVanFlag(this@LessonsExploreFragment)) {
                            resetOnBackPressed(this@LessonsExploreFragment)
                        } else if (!isFlagSetStatic(this@LessonsExploreFragment)) {
                            trackLessonStatic(this@LessonsExploreFragment)
                        }
                    }
                    // With the static flag set, the app bar expanded and the page not yet loaded,
                    // back reloads the lessons instead of leaving. The early return keeps the
                    // activity open.
                    if (isFlagSetStatic(this@LessonsExploreFragment)
                        && this@LessonsExploreFragment.getAppBarExpanded()
                        && !this@LessonsExploreFragment.isPageLoaded()
                    ) {
                        refreshLessonsStatic(this@LessonsExploreFragment)
                        return
                    }

                    // Back finishes the activity unless notes are open. With notes open and a
                    // session active, it checks the join state instead of finishing.
                    if (!isNotesOpened(this@LessonsExploreFragment)) {
                        this@LessonsExploreFragment.activity?.finish() // Exit activity
                    } else if (isSessionActiveFlag(this@LessonsExploreFragment)) {
                        courseViewModel.checkSeriesJoined()
                    } else {
                        this@LessonsExploreFragment.activity?.finish()
                    }
                }
            }
        )

    }

    //endregion

    //region Presenter Methods

    private fun showEntitiesSkippedDialog() {
        // Any fragment tagged "dialog" is removed first so two dialogs do not stack. The new
        // dialog is shown under a different tag, "entities_skipped_dialog", so it is not itself
        // removed by this check.
        val ft: FragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
        val prev =
            requireActivity().supportFragmentManager.findFragmentByTag("dialog")
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)

        // These branches are exclusive. When auto-start is not cancelled, a dialog carrying the
        // course id is built. When it is cancelled and sharing is allowed, a dialog carrying the
        // parent type and parent id is built. Otherwise a sheet carrying batchSlug is built.
        if (!isAutoStartCancelled) {

            dialogFragment = LessonEntitiesLeftDialogFragment.newInstance(
                EntitiesLeftDialogParams(
                    getModuleId2(),
                    getCourseId(),
                    coursePremium,
                    false,
                    null,
                    null,
                    null,
                    isAnimating,
                    lessonName,
                    isEnrolled,
                    goalId ?: "",
                    isDarkTheme
                )
            )
        } else if (canShare) {
            dialogFragment = LessonEntitiesLeftDialogFragment.newInstance(
                EntitiesLeftDialogParams(
                    getModuleId2(),
                    null,
                    true,
                    true,
                    parentType,
                    parentId,
                    null,
                    isAnimating,
                    lessonName,
                    isEnrolled,
                    goalId ?: "",
                    isDarkTheme
                )
            )
        } else if (isAutoStartCancelled && !canShare) {
            dialogFragment = LessonEntitiesLeftSheetFragment.newInstance(
                EntitiesLeftDialogParams(
                    getModuleId2(),
                    null,
                    true,
                    true,
                    parentType,
                    parentId,
                    batchSlug,
                    isAnimating,
                    lessonName,
                    isEnrolled,
                    goalId ?: "",
                    isDarkTheme
                )
            )
            // Only the sheet path marks an auto-scroll as pending.
            isAutoScrollPending = true
        }


        // When no branch assigns a dialog, the previous dialogFragment, if any, is shown again.
        dialogFragment?.show(ft, "entities_skipped_dialog")
    }

    private fun openCodingModule() {
        // This runs only while auto-start is off, and it turns auto-start on. A second call
        // therefore does nothing until auto-start is turned off again.
        if (!courseViewModel.isAutoStartEnabled()) {
            actionHandled = true //Auto start has been handled from here
            actionInProgress = true
            // moduleId and courseId are force-unwrapped below. The purchased course data must
            // already hold them, or the call throws.
            purchasedModuleId = courseViewModel.selvoLiaLiveData.moduleId
            courseViewModel.setAutoStartEnabled(true)
            startLessonPlayback("CodingProblem", courseViewModel.selvoLiaLiveData.moduleName)

            // When auto-start is not cancelled, the coding module opens. When it is cancelled, the
            // notes screen opens with the parent context.
            if (!isAutoStartCancelled) {
                CodingModuleActivity.openLessonBundle(
                    requireContext(),
                    courseViewModel.selvoLiaLiveData.courseId!!,
                    courseViewModel.selvoLiaLiveData.moduleId!!,
                    getModuleId2(),
                    courseViewModel.selvoLiaLiveData.moduleName,
                    courseViewModel.selvoLiaLiveData.courseName,
                    isDemoLesson

                )
            } else {
                SymeVanActivity.openExamNotes(
                    requireContext(),
                    courseViewModel.selvoLiaLiveData.moduleId!!,
                    getModuleId2(),
                    parentType,
                    parentId,
                    courseViewModel.selvoLiaLiveData.moduleName
                )
            }

        }
    }

    private fun openNextActivity(
        nextActivity: NextActivity,
        moduleId: String,
        sectionInfo: SectionInfo
    ) {
        val type = nextActivity.type
        val id = nextActivity.id
        // The type is matched ignoring case. Any type not listed falls through to the generic
        // module state screen.
        when {
            type.equals("Live Class", true) ||
                    type.equals("Video", true) ||
                    type.equals("Doubt Class", true) -> {
                // The current activity is finished before the next one starts, so back does not
                // return to this lesson list. Notes is the only case here that does not finish the
                // activity.
                requireActivity().finish()
                CourseVideoActivity.startCourseVideo(
                    requireContext(),
                    getCourseId(),
                    id,
                    true,
                    "from_module_list",
                    moduleId,
                    sectionInfo.sectionId,
                    moduleId,
                    sectionInfo.sectionName,
                    isEnrolled = isEnrolled
                )
            }
            type.equals("Notes", true) -> {
                navigateToNextActivity(nextActivity, sectionInfo, moduleId)
            }
            type.equals("Lesson", true) -> {
                requireActivity().finish()
                LessonsExploreActivity.startLesson(requireContext(), getCourseId(), id)
            }
            else -> {
                requireActivity().finish()
                ModuleStateHandlingActivity.start(requireContext(), type, id, getCourseId(), "from_video_activity",
                    sectionInfo.sectionName, sectionInfo.sectionId, moduleId)
            }
        }
    }

    /**
     * moduleId is force-unwrapped, so a null id throws. The same id is passed for both module
     * arguments.
     */
    private fun showNextActivitiesSchedule(sectionInfo: SectionInfo, moduleId: String?) {
        val nextActivitiesDialog = NextActivitiesScheduleDialogFragment.newInstance(
            getModuleId2(),
            getCourseId(),
            "from_module_list",
            sectionInfo.sectionId,
            moduleId!!,
            moduleId,
            sectionInfo.sectionName,
            false,
            isDarkTheme,
            isEnrolled
        )

        // If the fragment has no fragment manager, the call returns without showing the dialog.
        nextActivitiesDialog.show(fragmentManager ?: return, "NEXTFragment")
    }

    /**
     * After 1 second the greeting animates, if the fragment is still added and the star view
     * exists. After 5 seconds the greeting fades out.
     */
    private fun scheduleDelayedAnimations() {
        val handler = Handler()
        handler.postDelayed({
            if (isAdded) {
                // Greeting and star animation only when the star view is present
                if (view?.findViewById<LottieAnimationView>(R.id.dancing_star) != null) {
                    ViewAnimationUtils.animateView(view?.findViewById<ConstraintLayout>(R.id.greeting_cl), null, 27)
                    view?.findViewById<LottieAnimationView>(R.id.dancing_star)?.t()
                }
            }
        }, 1000)

        // Unlike the 1-second callback, this one does not check isAdded.
        handler.postDelayed({
            fadeOutGreeting(this)
        }, 5000)
    }

    //endregion

    private fun setLoadingState(isLoading: Boolean) {
        // The header shimmer and the header card are shown in turn, never together. The shimmer
        // animation is started only while it is visible and stopped when it is hidden.
        if (isLoading) {
            binding.lessonHeaderShimmer.visibility = View.VISIBLE
            binding.lessonHeaderShimmer.startShimmer()
            binding.headerCard.visibility = View.GONE
            binding.recyclerShimmer.visibility = View.VISIBLE

        } else {
            binding.lessonHeaderShimmer.visibility = View.GONE
            binding.lessonHeaderShimmer.stopShimmer()
            binding.headerCard.visibility = View.VISIBLE
            binding.recyclerShimmer.visibility = View.GONE
        }
    }

    private fun getThemeColorStateList(attrRes: Int): ColorStateList {
        val color = ThemeUtils.getThemeAttrColor(requireContext(), attrRes)
        return ColorStateList.valueOf(color)
    }


}
