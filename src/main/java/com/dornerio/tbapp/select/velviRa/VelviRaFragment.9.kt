package com.dornerio.tbapp.select.velviRa

import android.os.Bundle
import android.view.View
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.models.params.DailyQuizAnalysisActivityParams
import com.dornerio.tbapp.models.params.DailyQuizAttemptActivityParams
import com.dornerio.tbapp.models.params.LessonExploreActivityParams
import com.dornerio.tbapp.models.params.SymeVanActivityParams
import com.dornerio.tbapp.models.params.IxbeVexVideosActivityParams
import com.dornerio.tbapp.models.params.TestAnalysisActivityParams
import com.dornerio.tbapp.models.params.TestQuestionsActivityParams
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.ui.R
import common.Pair2
import app.analytics.events.UserClickEvent
import app.course.holder.BaseCourseModule
import app.prefs.AppPrefs
import app.course.progress.ProgressTags
import app.ui3.ToastUtils
import app.course.unpurchased.CourseDemoReminderViewModel

/**
 * Renders an unpurchased course's selling page and routes taps on free demo modules to the
 * matching screen, always marked as a paid, unenrolled course in the "Free Demo" section.
 */
class VelviRaFragment : BaseFragment(), com.google.android.youtube.player.a_2.a_3 {

    private lateinit var courseDemoViewModel: CourseDemoReminderViewModel

    /**
     * Chooses between the skill-course and select-course values sent to screens and analytics.
     */
    private var skillCourse: Boolean = false
    /**
     * Holds the type of the last clicked demo module, such as "notes" or "quiz". All three test
     * tags share "test" and all three quiz tags share "quiz".
     */
    private var courseLabel: String? = ""

    companion object {
        /**
         * The bundle becomes the fragment's arguments unchanged, so callers decide its contents.
         */
        fun newInstance(bundle: Bundle): VelviRaFragment {
            val fragment = VelviRaFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    // Opens the demo screen matching the clicked module tag, then logs the click.
    private fun onModuleClicked(tag: Any?) {
        // The tracking calls run before the tag is checked, so they fire even for tags no branch
        // handles.
        trackFreeDemoClick()

        trackSelectCourseClick()
        // The course-button event is sent only for skill courses.
        if (skillCourse) {
            trackCourseButtonClick()
        }

        // Set before the tag is checked, so even a click that opens nothing counts as having
        // viewed the demo.
        AppPrefs.setHasViewedDemo(true)
        // A tag that matches no branch opens nothing, yet the preference above is already set and
        // the click event below is still sent.
        when (tag) {
            ProgressTags.helper.liveClassTag -> {
                courseLabel = "liveClass"
                // Once a reminder has been requested, a click registers the module with "Video"
                // instead of opening the player, so no screen opens on this path.
                if (courseDemoViewModel.bundle.isSetReminderClicked) {
                    val body = buildRegisterBody(courseDemoViewModel.bundle, "Video")
                    courseViewModel.registerModule(body)
                } else {
                    BaseCourseModule.initBaseCourseValtaRa(
                        Pair2(
                            requireContext(),
                            IxbeVexVideosActivityParams().apply {
                                // Each !! throws NullPointerException when the bundle lacks the
                                // value, before anything is opened.
                                moduleName = courseDemoViewModel.bundle.moduleName!!
                                moduleId = courseDemoViewModel.bundle.moduleId!!
                                courseId = courseDemoViewModel.bundle.courseId!!
                                isDemo = courseDemoViewModel.bundle.isDemo
                                isPaidCourse = true
                                isEnrolledCourse = false
                                classProgress = null
                                classType = "Live Class"
                                courseName =
                                    velviRaResponse.courseResponse.data.product.titles
                                isDeepLink = false
                                sectionId = "demo_section_id"
                                sectionName = "Free Demo"
                                skillCourse = this@VelviRaFragment.skillCourse
                            }
                        )
                    )
                }
            }

            ProgressTags.helper.doubtClassTag -> {
                courseLabel = "doubt"
                BaseCourseModule.initBaseCourseValtaRa(
                    Pair2(
                        requireContext(), IxbeVexVideosActivityParams().apply {
                            moduleName = courseDemoViewModel.bundle.moduleName!!
                            moduleId = courseDemoViewModel.bundle.moduleId!!
                            courseId = courseDemoViewModel.bundle.courseId!!
                            isDemo = courseDemoViewModel.bundle.isDemo
                            isPaidCourse = true
                            isEnrolledCourse = false
                            sectionId = ""
                            classProgress = null
                            classType = "Doubt Class"
                            courseName =
                                velviRaResponse.courseResponse.data.product.titles
                            isDeepLink = false
                            // Overrides the empty sectionId set above, so the screen always
                            // receives "demo_section_id".
                            sectionId = "demo_section_id"
                            sectionName = "Free Demo"
                            skillCourse = this@VelviRaFragment.skillCourse
                        }
                    )
                )
            }

            ProgressTags.helper.videoClassTag -> {
                courseLabel = "videoClass"
                BaseCourseModule.initBaseCourseValtaRa(
                    Pair2(
                        requireContext(), IxbeVexVideosActivityParams().apply {
                            moduleName = courseDemoViewModel.bundle.moduleName!!
                            moduleId = courseDemoViewModel.bundle.moduleId!!
                            courseId = courseDemoViewModel.bundle.courseId!!
                            isDemo = courseDemoViewModel.bundle.isDemo
                            isPaidCourse = true
                            isEnrolledCourse = false
                            sectionId = ""
                            classProgress = null
                            classType = "Video"
                            courseName =
                                velviRaResponse.courseResponse.data.product.titles
                            isDeepLink = false
                            // Overrides the empty sectionId set above, so the screen always
                            // receives "demo_section_id".
                            sectionId = "demo_section_id"
                            sectionName = "Free Demo"
                            skillCourse = this@VelviRaFragment.skillCourse
                        }
                    )
                )

                // The preview event is sent only for video classes and only after the screen has
                // been requested.
                trackCalveDexEvent("PreviewClassesWatchNowClicked")
            }

            ProgressTags.helper.notesTag -> {
                courseLabel = "notes"
                BaseCourseModule.initBaseCourseValtaRa(
                    Pair2(
                        requireContext(),
                        SymeVanActivityParams().apply {
                            moduleId = courseDemoViewModel.bundle.moduleId!!
                            moduleName = courseDemoViewModel.bundle.moduleName!!
                            courseName = velviRaResponse.courseResponse.data.product.titles
                            isPaidCourse = true
                            isEnrolledCourse = false
                            classProgress = null
                            sectionId = "demo_section_id"
                            sectionName = "Free Demo"
                            demo = courseDemoViewModel.bundle.isDemo
                            courseId = courseDemoViewModel.bundle.courseId!!
                        }
                    )
                )
            }

            ProgressTags.helper.testAnalysisTag -> {
                courseLabel = "test"
                BaseCourseModule.initBaseCourseValtaRa(
                    Pair2(
                        requireContext(), TestAnalysisActivityParams().apply {
                            moduleId = courseDemoViewModel.bundle.moduleId!!
                            sectionId = "demo_section_id"
                            sectionName = "Free Demo"
                            courseId = courseDemoViewModel.bundle.courseId!!
                            moduleAvailable = courseDemoViewModel.bundle.isModuleAvailable
                        }
                    )
                )
            }

            ProgressTags.helper.testAttemptTag -> {
                courseLabel = "test"
                BaseCourseModule.initBaseCourseValtaRa(
                    Pair2(
                        requireContext(), TestQuestionsActivityParams().apply {
                            moduleId = courseDemoViewModel.bundle.moduleId!!
                            courseId = courseDemoViewModel.bundle.courseId!!
                            // The "{courseName}" placeholder is a literal part of the string and
                            // is not filled in here.
                            screenName =
                                if (!skillCourse) "Specific Select Course - {courseName}" else "Specific Skill Course - {courseName}"
                            sectionId = "demo_section_id"
                            sectionName = "Free Demo"
                            moduleAvailable = courseDemoViewModel.bundle.isModuleAvailable
                            isFromPremiumCourse = true
                            demo = true
                        }
                    )
                )
            }

            ProgressTags.helper.testUnavailableTag -> {
                courseLabel = "test"
                BaseCourseModule.initBaseCourseValtaRa(
                    Pair2(
                        requireContext(), TestQuestionsActivityParams().apply {
                            moduleId = courseDemoViewModel.bundle.moduleId!!
                            courseId = courseDemoViewModel.bundle.courseId!!
                            screenName =
                                if (!skillCourse) "Specific Select Course - {courseName}" else "Specific Skill Course - {courseName}"
                            moduleAvailable = courseDemoViewModel.bundle.isModuleAvailable
                            isFromPremiumCourse = true
                            sectionId = "demo_section_id"
                            sectionName = "Free Demo"
                            demo = true
                        }
                    )
                )
            }

            ProgressTags.helper.quizAnalysisTag -> {
                courseLabel = "quiz"
                BaseCourseModule.initBaseCourseValtaRa(
                    Pair2(
                        requireContext(), DailyQuizAnalysisActivityParams().apply {
                            moduleId = courseDemoViewModel.bundle.moduleId!!
                            courseId = courseDemoViewModel.bundle.courseId!!
                            screenName = "Live Courses"
                            sectionId = "demo_section_id"
                            sectionName = "Free Demo"
                            secondCourseId = courseDemoViewModel.bundle.secondCourseId!!
                            moduleAvailable = courseDemoViewModel.bundle.isModuleAvailable
                            isFromPremiumCourse = true
                            demo = true
                        }
                    )
                )
            }

            ProgressTags.helper.quizAttemptTag -> {
                courseLabel = "quiz"
                BaseCourseModule.initBaseCourseValtaRa(
                    Pair2(
                        requireContext(), DailyQuizAttemptActivityParams().apply {
                            courseId = courseDemoViewModel.bundle.courseId!!
                            moduleId = courseDemoViewModel.bundle.moduleId!!
                            screenName = "Quiz Analysis"
                            sectionId = "demo_section_id"
                            sectionName = "Free Demo"
                            tempCourseId = courseDemoViewModel.bundle.secondCourseId!!
                            moduleAvailable = courseDemoViewModel.bundle.isModuleAvailable
                            isFromPremiumCourse = true
                            demo = true
                        }
                    )
                )
            }

            ProgressTags.helper.quizUnavailableTag -> {
                courseLabel = "quiz"
                BaseCourseModule.initBaseCourseValtaRa(
                    Pair2(
                        requireContext(), DailyQuizAttemptActivityParams().apply {
                            courseId = courseDemoViewModel.bundle.courseId!!
                            moduleId = courseDemoViewModel.bundle.moduleId!!
                            screenName = "Quiz Analysis"
                            moduleAvailable = false
                            sectionId = "demo_section_id"
                            sectionName = "Free Demo"
                            // Replaces the false set a few lines above, so availability comes from
                            // the bundle just as in the other quiz branches.
                            moduleAvailable = courseDemoViewModel.bundle.isModuleAvailable
                            isFromPremiumCourse = true
                            demo = true
                            // Unlike the other quiz branches, secondCourseId is passed without !!,
                            // so a null value reaches tempCourseId here instead of throwing.
                            tempCourseId = courseDemoViewModel.bundle.secondCourseId
                            demo = true
                            // Overrides the secondCourseId left unset above with this bundle's
                            // courseId, the reverse of the quizAnalysisTag branch, which puts
                            // bundle.secondCourseId there.
                            secondCourseId = courseDemoViewModel.bundle.courseId!!
                        }
                    )
                )
            }

            ProgressTags.helper.practiceTag -> {
                courseLabel = "practice"
                openDemoPractice(courseDemoViewModel.bundle)
            }

            // Opens the same demo practice screen as practiceTag but leaves courseLabel unchanged,
            // so it keeps whatever a previous click set.
            ProgressTags.helper.practiceModuleTag -> {
                openDemoPractice(courseDemoViewModel.bundle)
            }

            ProgressTags.helper.lessonTag -> {
                courseLabel = "lesson"
                // Same reminder rule as live classes, but the module is registered with "Lesson".
                if (courseDemoViewModel.bundle.isSetReminderClicked) {
                    val body = buildRegisterBody(courseDemoViewModel.bundle, "Lesson")
                    courseViewModel.registerModule(body)
                } else {
                    BaseCourseModule.initBaseCourseValtaRa(
                        Pair2(
                            requireContext(), LessonExploreActivityParams().apply {
                                courseId = courseDemoViewModel.bundle.courseId!!
                                moduleId = courseDemoViewModel.bundle.moduleId!!
                                skillCourse = this@VelviRaFragment.skillCourse
                            }
                        )
                    )
                }
            }
        }

        // Sent after whichever branch ran. Null courseId, moduleName or moduleId throws here, so a
        // practice click with an incomplete bundle crashes after its screen is opened.
        val payloadAttribute = buildRequestAttributes(
            courseId = courseDemoViewModel.bundle.courseId!!,
            entityName = if (skillCourse) "SkillCourseEntity" else "SelectCourseEntity",
            moduleName = courseDemoViewModel.bundle.moduleName!!,
            moduleId = courseDemoViewModel.bundle.moduleId!!
        )
        AnalyticsRouter.trackEvent(UserClickEvent(payloadAttribute), context)
    }

    /**
     * Shows only the no-network state, hides the error and progress containers, and reports it
     * with a toast.
     */
    private fun onNetworkError(t: Throwable) {
        t.printStackTrace()
        // All three containers are set, so the states never overlap. If the view is gone, the
        // lookups do nothing.
        view?.findViewById<View?>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View?>(R.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View?>(R.id.progress_bar_container)?.visibility = View.GONE

        ViewAnimationUtils.fadeInIfPresent(
            view?.findViewById<View?>(R.id.empty_state_no_network_container)
        )

        // requireContext throws if the fragment is no longer attached when the error arrives.
        ToastUtils.showToast(
            requireContext(),
            getString(com.dornerio.tbapp.resource_module.R.string.network_not_found)
        )
    }

    /**
     * Mirror of onNetworkError: shows the error container, hides the no-network one, and toasts
     * the throwable's details before passing it on.
     */
    private fun onServerError(t: Throwable) {
        t.printStackTrace()
        view?.findViewById<View?>(R.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View?>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View?>(R.id.progress_bar_container)?.visibility = View.GONE

        ViewAnimationUtils.fadeInIfPresent(
            view?.findViewById<View?>(R.id.empty_state_error_container)
        )

        val errorString = NetworkUtils2.getThrowableDetails(requireContext(), t)
        ToastUtils.showToast(requireContext(), errorString)

        // Called after the UI is updated, so any further handling sees the error state already
        // shown.
        postServerError(t)
    }

}
