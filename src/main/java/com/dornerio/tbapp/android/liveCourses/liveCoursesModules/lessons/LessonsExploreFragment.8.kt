package com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.helper.LiveLessonUtil
import app.analytics.NamedEventAttributes
import app.analytics.ArticleRecord
import app.analytics.events.SelectLessonStartedResumedEvent
import events.BlogRepository
import events.CourseLessonEvent
import events.SearchViewModel
import app.analytics.events.StudyLessonPageVisitedEvent
import app.analytics.events.StudyLessonPausedEvent
import app.analytics.events.PassEventInfo
import explore.LessonsExploreBinding
import app.prefs.AppPrefs
import app.valtara.LegacyModule
import navigation.NavigationEvent
import app.testattempt.TestAttemptLauncher
import app.testattempt.TestAttemptStartParams
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.quizStart.QuizStartActivity
import com.dornerio.tbapp.android.ui.activities.cytaNo.CytaNoActivity
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.LocaleHolder
import com.dornerio.tbapp.masterclass.v2.models.MasterclassSeriesAllClassesBundle
import com.dornerio.tbapp.masterclass.v2.ui.seriesAllClasses.MasterclassSeriesAllClassesActivity
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoNewBundle
import com.dornerio.tbapp.models.course.lesson.LessonBundle
import com.dornerio.tbapp.models.weldeZo.OptInConfirmationFragmentBundle
import com.dornerio.tbapp.models.weldeZo.WhatsappTextTriple
import com.dornerio.tbapp.select.velviRa.VelviRaEnrollDialogFragment
import com.dornerio.tbapp.test.solutions.reattemptScreen.QuestionsReattemptActivity
import com.dornerio.tbapp.ui.R

class LessonsExploreFragment : BaseFragment() {

    private var openFreeCourseEnrollBSAlt = false
    private var actionInProgress = false
    private var velviRaDialog: VelviRaEnrollDialogFragment? = null
    private var hasSentAnalytics = false
    lateinit var binding: LessonsExploreBinding
    lateinit var courseId: String
    private var courseName: String? = null
    private var purchasedModuleId: String? = null
    private var coursePremium: Boolean = false
    private var isDataLoaded: Boolean = false
    private var isAutoStartCancelled: Boolean = false
    private var showOptInBottomSheet: Boolean = false
    private var authorName: String? = null
    private var isDarkTheme: Boolean = false
    private var isCompleted: Boolean = false
    private var goalId: String? = null
    private var goalTitle: String? = null
    private var isVertical: Boolean = false
    private var groupTagId: String? = null
    private var groupTag: String? = null
    private var actionHandled = false
    private var parentId = ""
    private var parentType = ""
    private var fallbackName = ""
    private var examName = ""
    private var initialized = false
    private var analyticsLabel: String? = null
    private var studyLessonKey: String? = null
    private var batchName: String? = null
    private var isLiveStreaming: Boolean = false
    private var lessonName: String? = null
    private var openFreeCourseEnrollBS = false
    private var autoStart: Boolean = false

    /**
     * Opens the practice screen for the module held in selvoLiaLiveData. The quota check
     * runs before any flag is touched, so a refused open leaves the fragment state unchanged.
     */
    private fun openPractice() {
        if (_tempViewModel.noQuotasLeft()) return

        // These flags, and the locked navigation, stay set after the activity starts; loadLessons
        // clears actionInProgress and unlocks navigation on the next load.
        openFreeCourseEnrollBS = true
        actionInProgress = true
        actionHandled = true
        purchasedModuleId = _tempViewModel.selvoLiaLiveData.moduleId
        // Navigation stays locked until loadLessons runs again and unlocks it.
        _tempViewModel.setNavigationLocked(true)

        val launchBundle = CytaNoNewBundle(
            _tempViewModel.selvoLiaLiveData.courseId ?: "",
            _tempViewModel.selvoLiaLiveData.moduleId ?: purchasedModuleId,
            null,
            null,
            _tempViewModel.selvoLiaLiveData.courseName ?: courseName,
            true,
            _tempViewModel.selvoLiaLiveData.courseId ?: "",
            isMasterclass = isAutoStartCancelled,
            parentId = parentId,
            parentType = parentType,
            analyticsLabel = analyticsLabel,
            source = "Lesson",
            examName = examName
        )
        trackModuleOpened("Practice", _tempViewModel.selvoLiaLiveData.moduleName)
        CytaNoActivity.startWithLesson(
            requireContext(),
            launchBundle,
            true,
            LessonBundle(
                getModuleId2(),
                if (this::courseId.isInitialized) courseId else "",
                parentId,
                parentType,
                isAutoStartCancelled,
                isVertical,
                groupTagId,
                groupTag
            )
        )
        // The non-null assertion throws if the module id is null, but only after the activity has
        // already been started.
        scrollToModule(_tempViewModel.selvoLiaLiveData.moduleId!!)
    }

    /**
     * Same launch as openPractice, but it leaves openFreeCourseEnrollBS false, tracks no
     * module-opened event and sends no analyticsLabel or source. The module id must be non-null
     * here.
     */
    private fun startCytaNoAlt() {
        if (_tempViewModel.noQuotasLeft()) return

        openFreeCourseEnrollBS = false
        actionInProgress = true
        actionHandled = true
        purchasedModuleId = _tempViewModel.selvoLiaLiveData.moduleId
        _tempViewModel.setNavigationLocked(true)

        val launchBundle = CytaNoNewBundle(
            _tempViewModel.selvoLiaLiveData.courseId ?: "",
            _tempViewModel.selvoLiaLiveData.moduleId!!,
            null,
            null,
            _tempViewModel.selvoLiaLiveData.courseName ?: "",
            true,
            _tempViewModel.selvoLiaLiveData.courseId ?: "",
            isMasterclass = isAutoStartCancelled,
            parentId = parentId,
            parentType = parentType,
            examName = examName
        )

        CytaNoActivity.startWithLesson(
            requireContext(),
            launchBundle,
            true,
            LessonBundle(
                getModuleId2(),
                if (this::courseId.isInitialized) courseId else "",
                parentId,
                parentType,
                isAutoStartCancelled,
                isVertical,
                groupTagId,
                groupTag
            )
        )
    }

    private fun retry() {
        loadLessons()
    }

    /**
     * Single entry point for the first load and for retries. It always resets actionInProgress and
     * unlocks navigation before fetching.
     */
    private fun loadLessons() {
        actionInProgress = false
        initialized = true

        // The disabled check only lowers autoStart; a "should_auto_start" argument, when present,
        // is read afterwards and wins. The getBoolean default of true is not reached, because the
        // key is known to exist.
        if (LiveLessonUtil.isAutoStartDisabled()) {
            autoStart = false
        }
        if (arguments != null && requireArguments().containsKey("should_auto_start")) {
            autoStart = requireArguments().getBoolean("should_auto_start", true)
        }
        _tempViewModel.setNavigationLocked(false)
        // isAutoStartCancelled picks the data source: false fetches the course and its lessons by
        // courseId, true fetches masterclass lessons keyed by parentType and parentId. courseId is
        // read only on the first branch, so it must be initialized before a non-masterclass load.
        if (!isAutoStartCancelled) {
            _tempViewModel.fetchCourse(courseId, getModuleId2())
            _tempViewModel.fetchLessons(courseId, getModuleId2(), buildRequestFields(), purchasedModuleId, autoStart, openFreeCourseEnrollBS, openFreeCourseEnrollBSAlt)
        } else {
            _tempViewModel.fetchMasterclassLessons(getModuleId2(), purchasedModuleId, autoStart, openFreeCourseEnrollBS, parentType, parentId, showOptInBottomSheet)

            // The series is fetched only when the opt-in sheet is wanted, and the download view
            // model is told the opt-in state first.
            if (showOptInBottomSheet) {
                getVideoDownloadViewModel().updateOptInState(showOptInBottomSheet)
                _tempViewModel.fetchMasterclassSeries(parentId)
            }
        }
        // After any load, autoStart goes back to true. A later retry with no "should_auto_start"
        // argument auto-starts even if it was disabled for the first load.
        autoStart = true
    }

    /**
     * The article fields carry values that do not match their names: batchName goes in as the
     * body, parentId as the url, analyticsLabel as the category and studyLessonKey as the tags.
     */
    private fun trackLessonPaused() {
        val articleRecord = ArticleRecord()
        articleRecord.setId(getModuleId2())
        articleRecord.setSlug(lessonName)
        if ("galveVan" == parentType) {
            articleRecord.setTitle("Study Lesson Internal")
        } else {
            articleRecord.setTitle("Lesson")
        }
        // toString on a null authorName gives the text "null", not an empty value.
        articleRecord.setAuthor(authorName.toString())

        val galveVanScreen = AppPrefs.getGalveVanGroup()
        articleRecord.setSummary(galveVanScreen)
        articleRecord.setBody(batchName)
        articleRecord.setUrl(parentId)
        articleRecord.setCategory(analyticsLabel)
        articleRecord.setTags(studyLessonKey)
        AnalyticsRouter.trackEvent(StudyLessonPausedEvent(articleRecord, true), context)
    }

    /**
     * Quiz entry. A fresh open (not paused and not from auto start) goes through
     * QuizStartActivity. A paused or auto-started quiz skips that screen and opens the test
     * attempt directly.
     */
    private fun openQuiz() {
        if (_tempViewModel.noQuotasLeft()) return

        actionHandled = true
        openFreeCourseEnrollBS = true
        actionInProgress = true

        purchasedModuleId = _tempViewModel.selvoLiaLiveData.moduleId

        _tempViewModel.setNavigationLocked(true)

        if (!_tempViewModel.selvoLiaLiveData.wasPaused && !_tempViewModel.selvoLiaLiveData.isFromAutoStart) {
            trackModuleOpened("Quiz", _tempViewModel.selvoLiaLiveData.moduleName)
            // secondCourseId, metaData and moduleName are asserted non-null, so any of them
            // missing throws here.
            QuizStartActivity.launch(
                requireContext(),
                _tempViewModel.selvoLiaLiveData.secondCourseId!!,
                _tempViewModel.selvoLiaLiveData.moduleId!!,
                _tempViewModel.selvoLiaLiveData.metaData!!,
                _tempViewModel.selvoLiaLiveData.moduleName!!,
                _tempViewModel.selvoLiaLiveData.courseId ?: "",
                getModuleId2(),
                _tempViewModel.selvoLiaLiveData.courseName ?: "",
                coursePremium,
                isAutoStartCancelled,
                parentId,
                parentType,
                analyticsLabel,
                examName,
                groupTagId ?: "",
                groupTag ?: ""
            )
            scrollToModule(_tempViewModel.selvoLiaLiveData.moduleId!!)
        } else {
            actionInProgress = true
            openFreeCourseEnrollBS = true
            purchasedModuleId = _tempViewModel.selvoLiaLiveData.moduleId

            _tempViewModel.setNavigationLocked(true)
            trackModuleOpened("Quiz", _tempViewModel.selvoLiaLiveData.moduleName)
            // For a course, the attempt is parented to secondCourseId with the type "class". For a
            // masterclass, it uses the fragment's own parentId and parentType plus the exam and
            // vertical-flow details.
            if (!isAutoStartCancelled) {
                // If moduleId is null, no attempt is launched; the scroll that follows then throws
                // on the assertion.
                _tempViewModel.selvoLiaLiveData.moduleId?.let {
                    TestAttemptLauncher.launch(
                        context,
                        TestAttemptStartParams(
                            testId = it,
                            realQuiz = true,
                            isPremium = coursePremium,
                            lessonId = getModuleId2(),
                            parentId = _tempViewModel.selvoLiaLiveData.secondCourseId,
                            parentType = "class",
                            isLiveClass = false,
                            examInfographic = true,
                            secondCourseId = _tempViewModel.selvoLiaLiveData.secondCourseId,
                            title = "Quiz Analysis",
                        )
                    )
                }
                scrollToModule(_tempViewModel.selvoLiaLiveData.moduleId!!)
            } else {
                _tempViewModel.selvoLiaLiveData.moduleId?.let {
                    TestAttemptLauncher.launch(
                        context,
                        TestAttemptStartParams(
                            testId = it,
                            realQuiz = true,
                            isPremium = coursePremium,
                            lessonId = getModuleId2(),
                            parentId = parentId,
                            parentType = parentType,
                            isLiveClass = false,
                            examInfographic = true,
                            examName = examName,
                            analyticsLabel = analyticsLabel,
                            secondCourseId = _tempViewModel.selvoLiaLiveData.secondCourseId,
                            title = "Quiz Analysis",
                            fromVerticalFlow = isVertical,
                        )
                    )
                }
            }
            scrollToModule(_tempViewModel.selvoLiaLiveData.moduleId!!)
        }
    }

    /**
     * Click handlers receive the fragment explicitly so they can reach its private state without
     * capturing it.
     */
    companion object {

        private fun onErrorRetryClick(
            fragment: LessonsExploreFragment,
            view: View
        ) {
            fragment.retry()
        }

        private fun onRetryClick(fragment: LessonsExploreFragment, view: View) {
            fragment.retry()
        }

        private fun onSeriesAllClassesClick(fragment: LessonsExploreFragment, view: View) {
            val bundle = MasterclassSeriesAllClassesBundle(
                fragment.parentId,
                fragment.fallbackName,
                fragment.groupTagId,
                fragment.groupTag,
                fragment.isCompleted,
                fragment.goalId,
                fragment.goalTitle,
                fragment.isDarkTheme
            )

            // Nothing is started when the fragment is detached and has no context.
            fragment.context?.let { context ->
                MasterclassSeriesAllClassesActivity.start(context, bundle)
            }
        }
    }

    /**
     * The reattempt screen starts only when both a context and a module id exist; moduleName is
     * asserted non-null inside.
     */
    private fun openQuestionsReattempt() {
        if (_tempViewModel.noQuotasLeft()) return

        openFreeCourseEnrollBS = false
        actionInProgress = true
        actionHandled = true
        purchasedModuleId = _tempViewModel.selvoLiaLiveData.moduleId
        _tempViewModel.setNavigationLocked(true)

        context?.let { ctx ->
            _tempViewModel.selvoLiaLiveData.moduleId?.let { moduleId ->
                QuestionsReattemptActivity.startFromLesson(
                    ctx,
                    moduleId,
                    _tempViewModel.selvoLiaLiveData.moduleName!!,
                    "",
                    LocaleHolder.getLocaleManager().getCurrentLanguage(),
                    true,
                    _tempViewModel.selvoLiaLiveData.secondCourseId
                )
            }
        }
    }

    /**
     * Only the analytics event depends on the flags. The opt-in case defers to trackLessonStarted;
     * otherwise a masterclass sends a masterclass event, and a course sends a "select" event if
     * premium or a "course" event if not.
     */
    private fun startLesson(s: String, s1: String) {
        if (showOptInBottomSheet) {
            trackLessonStarted(s, s1)
        } else {
            if (!isAutoStartCancelled) {
                if (coursePremium) {
                    AnalyticsRouter.trackEvent(SelectLessonStartedResumedEvent(buildSelectLessonAttributes(s, s1), "select_lesson_started"), context)
                } else {
                    AnalyticsRouter.trackEvent(CourseLessonEvent(buildLessonViewEvent(s, s1), "course_lesson_started"), context)
                }
            } else {
                AnalyticsRouter.trackEvent(SelectLessonStartedResumedEvent(buildSelectLessonAttributes(s, s1, true), "masterclass_lesson_started", true), context)
            }
        }
    }

    /**
     * The quota check, state flags and navigation lock match the other module openers. This one
     * tracks the module type as "Test".
     */
    private fun openLiveCoursesNotes() {
        if (_tempViewModel.noQuotasLeft()) return
        openFreeCourseEnrollBS = true
        actionInProgress = true
        actionHandled = true
        purchasedModuleId = _tempViewModel.selvoLiaLiveData.moduleId
        _tempViewModel.setNavigationLocked(true)
        _tempViewModel.selvoLiaLiveData.moduleId?.let {
            TestAttemptLauncher.launch(
                context, TestAttemptStartParams(
                    testId = it,
                    groupTagId = groupTagId ?: "",
                    groupTag = groupTag ?: "",
                    courseName = _tempViewModel.selvoLiaLiveData.courseName ?: "",
                    isPremium = _tempViewModel.selvoLiaLiveData.isPremium,
                    courseId = _tempViewModel.selvoLiaLiveData.courseId ?: "",
                    parentId = parentId,
                    parentType = parentType,
                    isLiveClass = false,
                    title = "Live Courses Notes",
                )
            )
        }
        trackModuleOpened("Test", _tempViewModel.selvoLiaLiveData.moduleName)
        scrollToModule(_tempViewModel.selvoLiaLiveData.moduleId!!)
    }

    /**
     * A single dialog instance is kept and reused. The isAdded check stops a second show while it
     * is already on screen, which would otherwise throw on a fragment added twice. The bundle is
     * built on every call, but only the first instance ever receives it.
     */
    private fun showEnrollDialog() {
        val bundle = Bundle()
        bundle.putString("courseId", courseId)
        if (velviRaDialog == null) {
            velviRaDialog = VelviRaEnrollDialogFragment.newInstance(bundle)
        }
        velviRaDialog?.let {
            if (!it.isAdded) {
                velviRaDialog?.show(parentFragmentManager, "VelviRaEnrollDialogFragment")
            }
        }
    }

    private fun trackLessonViewed() {
        if ("galveVan" == parentType) {
            AnalyticsRouter.trackScreen(PassEventInfo("Study Lesson Internal"), activity)
        } else {
            AnalyticsRouter.trackScreen(PassEventInfo("Lesson"), activity)
        }
    }

    /**
     * Masterclass lessons have no courseId-based status, so the status update is sent only for
     * courses.
     */
    private fun trackLessonIncomplete() {
        if (!isAutoStartCancelled)
            _tempViewModel.updateLessonStatus("incomplete", getModuleId2(), courseId)
    }

    /**
     * A galveVan visit is always reported. A masterclass visit is reported on every call, with its
     * click, target and type fields blanked. A course visit is reported at most once per fragment
     * instance, guarded by hasSentAnalytics.
     */
    private fun trackLessonVisit() {
        if ("galveVan" == parentType) {
            val slugAnalytics = NamedEventAttributes()
            // Inside this branch parentType is always "galveVan", so the key is always "Study
            // Lesson Internal".
            if ("galveVan" == parentType) {
                slugAnalytics.setKey("Study Lesson Internal")
            } else {
                slugAnalytics.setKey("Lesson")
            }
            slugAnalytics.setValue(AppPrefs.getGalveVanGroup())
            AnalyticsRouter.trackEvent(StudyLessonPageVisitedEvent(slugAnalytics, true), context)
        } else {
            if (isAutoStartCancelled) {
                val eventAttrs = buildSelectLessonAttributes("", "")
                eventAttrs.setClickText("")
                eventAttrs.setTarget("")
                eventAttrs.setType("")
                AnalyticsRouter.trackEvent(SelectLessonStartedResumedEvent(eventAttrs, "masterclass_lesson_page_visited", true), context)
            } else {
                if (!hasSentAnalytics) {
                    if (coursePremium) {
                        AnalyticsRouter.trackEvent(BlogRepository(buildLessonImpressionEvent()), context)
                        hasSentAnalytics = true
                    } else {
                        AnalyticsRouter.trackEvent(SearchViewModel(buildLessonViewParams()), context)
                        hasSentAnalytics = true
                    }
                }
            }
        }
    }

    /**
     * Mirrors startLesson with "resumed" event names. The masterclass event here is built without
     * the masterclass flag that startLesson passes.
     */
    private fun resumeLesson(s: String, s1: String) {
        if (showOptInBottomSheet) {
            trackLessonResumed(s, s1)
        } else {
            if (!isAutoStartCancelled) {
                if (coursePremium) {
                    AnalyticsRouter.trackEvent(SelectLessonStartedResumedEvent(buildSelectLessonAttributes(s, s1), "select_lesson_resumed"), context)
                } else {
                    AnalyticsRouter.trackEvent(CourseLessonEvent(buildLessonViewEvent(s, s1), "course_lesson_resumed"), context)
                }
            } else {
                AnalyticsRouter.trackEvent(SelectLessonStartedResumedEvent(buildSelectLessonAttributes(s, s1), "masterclass_lesson_resumed"), context)
            }
        }
    }

    /**
     * The header and the list are set to INVISIBLE rather than GONE, so they keep their layout
     * space while loading. The error, empty and progress containers are hidden. Every lookup is
     * null-safe, so calling this before the view exists does nothing.
     */
    private fun showLoading() {
        setLoadingState(true)
        val headerCv: MaterialCardView? =
            view?.findViewById<MaterialCardView>(R.id.header_cv)
        headerCv?.visibility = View.INVISIBLE
        val appBarLayout = view?.findViewById<AppBarLayout>(R.id.app_bar_layout)
        appBarLayout?.visibility = View.VISIBLE
        val progressBarContainer: View? =
            view?.findViewById<View>(R.id.progress_bar_container)
        progressBarContainer?.visibility = View.GONE
        val emptyStateNoNetworkContainer: View? =
            view?.findViewById<View>(R.id.empty_state_no_network_container)
        emptyStateNoNetworkContainer?.visibility = View.GONE
        val emptyStateErrorContainer: View? =
            view?.findViewById<View>(R.id.empty_state_error_container)
        emptyStateErrorContainer?.visibility = View.GONE
        val exploreLessonsRv: RecyclerView? =
            view?.findViewById<RecyclerView>(R.id.explore_lessons_rv)
        exploreLessonsRv?.visibility = View.INVISIBLE
    }

    /**
     * A null payload is ignored. The dialog is requested when either a pop-up is wanted or the
     * text is to be sent directly, and only while a context is attached.
     */
    private fun showWeldeZoPopUp(data: WhatsappTextTriple?) {
        if (data == null) return
        if (data.shouldShowPopUp || data.directlySendText) {
            val bundle = OptInConfirmationFragmentBundle(
                "LessonsExploreFragment",
                "master_class_v2", data.assetName, data.directlySendText
            )

            context?.let {
                LegacyModule.sendToChannel(
                    NavigationEvent(
                        it,
                        bundle,
                        LegacyModule.NavigationTarget.OPEN_WHATSAPP_OPT_IN_DIALOG
                    )
                )
            }
        }
    }
}
