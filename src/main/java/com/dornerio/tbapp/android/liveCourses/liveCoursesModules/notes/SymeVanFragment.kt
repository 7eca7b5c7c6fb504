/*
 * Shows one course module's notes. The module's HTML note goes in a WebView, and its PDF or
 * external-link attachments go in a list. A next-activity banner routes the learner onward.
 * onCreateView sets up the toolbar title and view models, then onViewCreated reads the arguments,
 * attaches observers and starts one of three loads: entity fetch for direct launches,
 * course-specific entity response, or non-course notes for masterclass modules. Each load comes
 * back through a LiveData observer and is stored in moduleDetails, which refreshCourseDetails
 * renders. State shared between callbacks (moduleDetails, isIxbeVex, isExternal, sellingResponse,
 * productId) decides which list, analytics event and next screen apply. EventBus events carry PDF
 * screen time, feedback and rating signals while the fragment is started.
 */
package com.dornerio.tbapp.android.liveCourses.liveCoursesModules.notes

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.analytics.QuadEventAttributes
import app.analytics.events.CourseNotesReadEvent
import app.analytics.events.CoursePdfDownloadedEvent
import app.analytics.events.CustomPageViewEvent
import analyticsevents.NotesDownloadedEvent
import app.analytics.events.PassEventInfo
import analyticsevents.SelectNotesReadEvent
import app.analytics.events.SelectPdfDownloadedEvent
import analyticsevents.StudyNotesReadEvent
import analyticsevents.StudyPdfDownloadedEvent
import analyticsevents.SupercoachingNotesReadEvent
import app.valtara.AppContextHolder
import app.valtara.DeepLinkParser
import app.api2.ArticleHelper
import app.helper.ClassProgressHelper
import app.helper.ModelMapper
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.CourseNotesReadEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.CoursePdfDownloadedEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.NotesDownloadedEventsAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.SelectNotesReadEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.SelectPdfDownloadedEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.GalveVanNotesReadEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.GalveVanPdfDownloadedEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.ZaltetiaNotesReadEventAttributes
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.LessonsExploreActivity
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.quizStart.QuizStartActivity
import com.dornerio.tbapp.android.ui.activities.cytaNo.CytaNoActivity
import com.dornerio.tbapp.android.ui.activities.courseVideo.CourseVideoActivity
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.nextActivitiesSchedule.NextActivitiesScheduleDialogFragment
import com.dornerio.tbapp.android.ui.activities.stateHandling.module.ModuleStateHandlingActivity
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.WebViewActivity
import com.dornerio.tbapp.base.utils.DownloadUtil
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.feedback.commonFeedback.CommonFeedbackBottomSheetDialogFragment
import com.dornerio.tbapp.feedback.commonFeedback.CommonFeedbackBottomSheetExtras
import com.dornerio.tbapp.feedback.commonFeedback.CommonFeedbackExtras
import com.dornerio.tbapp.libs.AppUtils
import support.AppUtils as SupportAppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.course.CourseModuleDetailsData
import com.dornerio.tbapp.models.course.NextActivity
import com.dornerio.tbapp.models.course.ReadNoteRequest
import com.dornerio.tbapp.models.course.SectionInfo
import com.dornerio.tbapp.models.course.access.CoursesResponseData
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoNewBundle
import com.dornerio.tbapp.models.course.demo.NextActivityData
import com.dornerio.tbapp.models.course.lesson.LessonBundle
import com.dornerio.tbapp.models.course.lesson.LessonStartNextActivityParams
import com.dornerio.tbapp.models.course.lesson.ModuleAlreadyAttemptedParams
import com.dornerio.tbapp.models.velviRa.VelviRaResponse
import com.dornerio.tbapp.models.events.EventBusPostPDFViewWatchDuration
import com.dornerio.tbapp.models.events.EventCloseActivityAfterSuccessfulFeedback
import com.dornerio.tbapp.models.events.PdfActivityClosedEvent
import com.dornerio.tbapp.models.ixbeVex.model.IxbeVexEntities
import com.dornerio.tbapp.models.ixbeVex.modulesList.ClassProgress
import com.dornerio.tbapp.models.stateHandling.course.response.AspectRatio
import com.dornerio.tbapp.models.stateHandling.course.response.BasicClassInfo
import com.dornerio.tbapp.models.stateHandling.course.response.CoursesItem
import com.dornerio.tbapp.models.stateHandling.course.response.DrmInfo
import com.dornerio.tbapp.models.stateHandling.course.response.Entity
import com.dornerio.tbapp.models.stateHandling.course.response.ExternalResource
import com.dornerio.tbapp.models.stateHandling.course.response.LearningType
import com.dornerio.tbapp.models.stateHandling.course.response.DraroTo
import com.dornerio.tbapp.models.stateHandling.course.response.ResourceUrl
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.select.assignmentModule.AssignmentModuleActivity
import com.dornerio.tbapp.test.analysis2.TestAnalysis2Activity
import com.dornerio.tbapp.ui.R as UiR
import app.course.unpurchased.CourseDemoViewModelFactory
import app.course.unpurchased.CourseViewModel
import velvira.VelviRaViewModel
import app.databinding3.StudyModuleNotesBinding
import de.greenrobot.event.EventBus
import app.util.ExpiryChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import drariro.RatingNotes
import drariro.DrariRoAdapter
import symeVan.SymeVanViewModel
import notesmodule.NotesItemDecoration
import symeVan.NotesSharedViewModel
import symeVan.ResourcesViewModelFactory
import app.prefs.AppPrefs
import app.testattempt.TestAttemptLauncher
import app.testattempt.TestAttemptStartParams
import app.course.holder.VideoDownloadViewModel
import app.viewmodel.ViewModelFactory

import java.util.ArrayList
import java.util.Date

/**
 * Also acts as the attachment adapter's listener, so taps on PDF rows and external-link rows come
 * back to onResourceClicked and onExternalResourceClicked.
 */
class SymeVanFragment :
    BaseFragment(),
    DrariRoAdapter.Listener {

    /**
     * Read from the isFromSubModuleListKey argument. When true, loading goes through
     * getNotesDataForNonCourseEntities with access checking, productId is not replaced by the
     * class id, and screen time and progress are posted against noteRef and noteType.
     */
    private var isMasterclass = false
    private var fromLesson = false
    private var isExamScreen: Boolean = false
    private var goalId: String? = null
    private var goalName: String? = null
    /**
     * Read from isSuperKey. It selects the Zaltetia notes-read event in logNotesReadEvent and is
     * forwarded as isDalteVia, isSuper or the adapter flag to every screen this fragment opens.
     */
    private var isZaltetia = false
    private var screenName: String? = null
    private lateinit var videoDownloadViewModel: VideoDownloadViewModel
    private var toolbarTitleView: TextView? = null
    private var languageMenuItem: MenuItem? = null
    private var discussMenuItem: MenuItem? = null
    private var isLanguageMenuEnabled: Boolean = false
    private lateinit var courseViewModel: CourseViewModel
    /**
     * Drawable ids for the two language-toggle states, filled by applyLanguageIcons; both stay 0
     * until it runs.
     */
    private var englishToLanguageIcon: Int = 0
    private var languageToEnglishIcon: Int = 0
    private var isEnglish: Boolean = false
    /**
     * When empty, toggleLanguage uses the Hindi message, applyLanguageIcons falls to the Hindi
     * icons, and setEnglishLanguage may show the bilingual dialog.
     */
    private var language: String = ""
    private var sourceFrom: String = ""
    private var lessonName: String = ""
    private var entityId: String = ""
    private var sectionId: String = ""
    private var productId: String? = ""
    private var entityName = ""
    private var courseSectionId: String = ""
    private var extraTitle: String = ""
    private var sectionName: String = ""
    private var parentCourseId = ""
    /**
     * Sent with entityId and noteType in every ReadNoteRequest, and used as the progress and
     * screen-time key on the masterclass path.
     */
    private var noteRef: String = ""
    /**
     * The value "galveVan" switches read and download analytics to the study events
     * (logDrariRoReadEvent, logStudyPdfDownloadEvent).
     */
    private var noteType: String = ""
    private var label = ""
    private var examName = ""
    /**
     * Set once a VelviRaResponse arrives. sellingResponse is then appended as the last row of the
     * attachment list whenever isIxbeVex is true, both in handleSellingSuccess and in the
     * pdfListResult observer.
     */
    private var isSellingLoaded = false
    private var sellingResponse: Any? = null
    /**
     * Recomputed from moduleDetails.entity.isExternal; true makes the list show externalUrlList
     * instead of pdfList, hides the WebView note and allows the single-link auto open.
     */
    private var isExternal = false
    /**
     * Set true by loadCourseData for direct launches. It makes analytics report type "Demo", read
     * product names from viewModel.ixbeVexEntities, and always submit the attachment list even
     * when it is empty.
     */
    private var isIxbeVex = false
    /**
     * Filled by resolveNextActivity from the module details and partly overwritten by
     * bindNextActivity; the banner, startSameLessonNext and the Assignment branch read it.
     */
    private var nextActivity: NextActivity? = null
    /**
     * While false, opening any attachment also posts a read-notes request; it comes from
     * entity.isCompleted on the course path.
     */
    private var isCompleted = false
    private var isPremium = false
    private var isPaidCourse: Boolean = false
    private var isEnrolledCourse: Boolean = false
    private var isDemo: Boolean = false
    /**
     * Taken from isDemoKey; chooses the entity-fetch path in loadCourseData.
     */
    private var isLaunchedDirectly = false
    private var isNotesRendered = false
    /**
     * Holds the pending auto open of a single external link so it can be cancelled in
     * onDestroyView or when submitAttachments schedules another one.
     */
    private var externalOpenJob: Job? = null
    private var isExternalLinkOpened = false
    private var isTestFlow = false
    /**
     * Set only on the masterclass path; handleModuleDetailsSuccess then stops with a toast when
     * the response has hasAccess == false.
     */
    private var checkAccess = false
    private var classProgress: ClassProgress? = null
    private var moduleDetails: CourseModuleDetailsData? = null
    /**
     * Id of the first course attached to the entity; the Quiz launch in openLegacyActivity runs
     * only when this is non-null.
     */
    private var courseId: String? = null
    private lateinit var attachmentAdapter: DrariRoAdapter
    private lateinit var binding: StudyModuleNotesBinding
    private lateinit var viewModel: SymeVanViewModel
    private lateinit var sharedViewModel: NotesSharedViewModel
    /**
     * Created on first access through getSharedViewModel, with the store provider built around
     * this fragment; it supplies the selling (VelviRa) result and the fetchVelviRa call.
     */
    private val sharedViewModelLazy: Lazy<VelviRaViewModel> = createViewModelLazy(
        VelviRaViewModel::class,
        SymeVanViewModelStoreProvider(SymeVanFragmentSupplier(this)),
        factoryProducer = null
    )

    /**
     * Used when the selling request fails on the direct-launch path. The attachments are still
     * shown, just without the selling row that handleSellingSuccess would append.
     */
    private fun handleErrorResult(
        error: RequestResult.Error<out Any>
    ) {
        if (isIxbeVex) {
            val pdfList = if (moduleDetails?.entity?.isExternal == true) {
                moduleDetails?.entity?.externalUrlList?.toMutableList()
            } else {
                moduleDetails?.entity?.pdfList?.toMutableList()
            }
            if (pdfList != null) {
                submitAttachments(pdfList)
            }
        }
    }

    private fun dispatchDetailsResult(result: RequestResult<out Any>) {
        // The progress bar is visible only while the selling request is loading; both Success and
        // Error hide it.
        binding.progressBar.visibility = if (result is RequestResult.Loading) View.VISIBLE else View.GONE

        when (result) {
            is RequestResult.Success -> {
                handleSellingSuccess(result)
            }
            is RequestResult.Error -> {
                handleErrorResult(result)
            }
            else -> {
            }
        }
    }

    /**
     * Stores the selling response and, on the direct-launch path, rebuilds the attachment list
     * with it at the end. Example: a module with two PDFs becomes a three-row list whose last row
     * is the VelviRaResponse. Any other data type is ignored.
     */
    private fun handleSellingSuccess(
        success: RequestResult.Success<*>
    ) {
        val data = success.data
        if (data is VelviRaResponse) {
            isSellingLoaded = true
            sellingResponse = data
            isExternal = moduleDetails?.entity?.isExternal ?: false

            if (isIxbeVex) {
                val attachments = when {
                    isExternal -> moduleDetails?.entity?.externalUrlList?.toMutableList()
                    else -> moduleDetails?.entity?.pdfList?.toMutableList()
                }
                // A mutable copy is made first, so adding the selling row does not change the list
                // held by moduleDetails.
                attachments?.add(data)

                if (attachments != null) {
                    submitAttachments(attachments)
                }
            }

            // External modules hide the "read notes" caption; all other modules show it.
            if (isExternal) {
                binding.emptyTextView.visibility = View.GONE
            } else {
                binding.emptyTextView.visibility = View.VISIBLE
            }

            binding.emptyTextView.text = getString(R.string.read_notes)
        }
    }

    /**
     * Handles the module-details result from both the course-specific and the non-course loads. On
     * error, the connectivity check decides between the generic error view and the no-network
     * view; both offer a retry that calls loadCourseData again.
     */
    private fun handleNotesResult(result: RequestResult<out Any>) {
        when (result) {
            is RequestResult.Loading -> {
                showLoadingIndicator()
            }
            is RequestResult.Success -> {
                handleModuleDetailsSuccess(result)
            }
            is RequestResult.Error -> {
                if (NetworkUtils2.isNetworkAvailable(context)) {
                    showErrorState()
                } else {
                    showNoNetworkState()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Analytics fire first, for any non-null payload, before the type check. A payload that is not
     * CourseModuleDetailsData is logged but not rendered. Example: noteType "galveVan" with
     * isZaltetia true sends both the Zaltetia read event and the study read event.
     */
    private fun handleModuleDetailsSuccess(
        success: RequestResult.Success<out Any>
    ) {
        val details = success.data ?: return
        // With isZaltetia true, logNotesReadEvent runs here, and the else branch below skips
        // it.
        if (isZaltetia) {
            logNotesReadEvent()
        }
        if (noteType == "galveVan") {
            logDrariRoReadEvent()
        } else if (!isZaltetia) {
            logNotesReadEvent()
        }

        when (details) {
            is CourseModuleDetailsData -> {
                hideLoading()

                // Returns before moduleDetails is stored, so nothing renders and the loading views
                // are already hidden.
                if (checkAccess && details.hasAccess == false) {
                    binding.emptyTextView.visibility = View.GONE
                    ToastUtils.showToast(requireContext(), "You don't have access")

                    return
                }

                isCompleted = details.entity.isCompleted ?: false
                moduleDetails = details
                // The course id is stored before refreshCourseDetails, so a next-activity tap made
                // after rendering can use it for a Quiz launch.
                storeFirstCourseId(details.entity?.courses)
                refreshCourseDetails()

                // Only a premium class with both a section id and a class id sends the custom
                // page-view event. A null isPremium leaves the previous isPremium value unchanged.
                val basicClassInfo = details.basicClassInfo
                if (basicClassInfo != null) {
                    val premium = basicClassInfo.isPremium
                    if (premium != null) {
                        isPremium = premium
                        if (premium) {
                            details.sectionInfo?.sectionId?.let { sectionId ->
                                details.basicClassInfo?.id?.let { productId ->
                                    logSelectCourseEntityEvent(productId, sectionId, details.entity.isDemoClass)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Handles the direct-launch entity fetch. Only an IxbeVexEntities payload is converted and
     * rendered; any other success payload is ignored.
     */
    private fun handleEntitiesResult(result: RequestResult<out Any>) {
        when (result) {
            is RequestResult.Loading -> {
                showLoadingIndicator()
            }
            is RequestResult.Success -> {
                val entities = result.data
                when (entities) {
                    is IxbeVexEntities -> {
                        mapEntitiesToDetails(entities)
                    }
                    else -> {
                    }
                }
            }
            is RequestResult.Error -> {
                if (NetworkUtils2.isNetworkAvailable(context)) {
                    showErrorState()
                } else {
                    showNoNetworkState()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Observes screen-time posting results; only Success reaches the handler below.
     */
    private fun handleGenericResult(result: RequestResult<out Any>) {
        if (result is RequestResult.Success) {
            handleGenericSuccess(result)
        }
    }

    private fun handleGenericSuccess(success: RequestResult.Success<out Any>) {
        success.data
    }

    /**
     * Shows "Next: <type>" when data has a type and this is not a demo, and copies the values into
     * nextActivity if one already exists. curTime and availableFrom must be non-null whenever the
     * type is non-empty. The click handler is installed even when the row is hidden.
     */
    private fun bindNextActivity(data: NextActivityData?) {
        if (data != null && !isDemo) {
            if (data.type.isNotEmpty()) {
                binding.includeLayout.nextActivityNameCl.visibility = View.VISIBLE
                binding.includeLayout.nextEntityTv.text = "Next: ${data.type}"
                nextActivity?.curTime = data.curTime!!
                nextActivity?.availableFrom = data.availableFrom!!
                nextActivity?.type = data.type
                nextActivity?.id = data.id
                nextActivity?.name = data.name
            } else {
                binding.includeLayout.nextActivityNameCl.visibility = View.GONE
            }
        } else {
            binding.includeLayout.nextActivityNameCl.visibility = View.GONE
        }
        setupNextActivityView(data)
    }

    private fun checkCourseExpiry(moduleDetails: CourseModuleDetailsData) {
        // Runs only when the class has an availTill value; the module's curTime must then be
        // non-null.
        moduleDetails.basicClassInfo?.availTill?.let {
            checkAvailTill(it, moduleDetails.curTime!!)
        }
    }

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    private fun openLegacyActivity(nextActivity: NextActivityData) {
        when (nextActivity.type) {
            "Quiz" -> {
                requireActivity().finish()
                val productId = this.productId
                // The quiz starts only when both productId and courseId are non-null; otherwise
                // the host is finished and nothing opens.
                if (productId != null) {
                    courseId?.let {
                        QuizStartActivity.launch(
                            requireContext(),
                            it,
                            nextActivity.id,
                            "10 Ques",
                            nextActivity.name,
                            productId,
                            parentCourseId,
                            lessonName,
                            true
                        )
                    }
                }
            }
            "Practice" -> {
                requireActivity().finish()
                // productId fills both the first and the last bundle slot; the two null slots and
                // the true flag are passed unchanged.
                val cytaNoNewBundle = CytaNoNewBundle(
                    productId,
                    nextActivity.id,
                    null,
                    null,
                    lessonName,
                    true,
                    productId
                )
                // Lesson-originated notes open the practice through the sub-module entry, others
                // through the lesson entry; both receive the same LessonBundle, or null when
                // productId is null.
                if (fromLesson) {
                    CytaNoActivity.startFromSubModuleList(
                        requireContext(),
                        cytaNoNewBundle,
                        false,
                        productId?.let {
                            LessonBundle(parentCourseId, it)
                        }
                    )
                } else {
                    CytaNoActivity.startWithLesson(
                        requireContext(),
                        cytaNoNewBundle,
                        false,
                        productId?.let {
                            LessonBundle(parentCourseId, it)
                        }
                    )
                }
            }
            "Test" -> {
                openTestOrAttemptedFlow(nextActivity)
            }
            else -> {
            }
        }
    }

    /**
     * When isTestFlow is set, the activity is first reported as attempted over EventBus and its
     * analysis screen opens. Otherwise a fresh attempt starts, provided the id is non-null; a null
     * productId is sent as an empty course id.
     */
    private fun openTestOrAttemptedFlow(nextActivity: NextActivityData) {
        if (isTestFlow) {
            EventBus.getDefault().post(ModuleAlreadyAttemptedParams(nextActivity.id))
            requireActivity().finish()
            TestAnalysis2Activity.startFromIxbeVex(
                requireContext(),
                nextActivity.id
            )
        } else {
            requireActivity().finish()
            val testId = nextActivity.id
            if (testId != null) {
                TestAttemptLauncher.startTestAttempt(
                    context,
                    TestAttemptStartParams(
                        testId = testId,
                        courseId = productId ?: "",
                        parentId = parentCourseId,
                        isFromModuleList = true,
                        fromScreen = "Live Courses Notes"
                    )
                )
            }
        }
    }

    /**
     * Only demo flows post completion on open. Masterclass modules use noteRef and noteType as the
     * key; other demo modules use courseSectionId with type "class". Non-demo modules post nothing
     * here.
     */
    private fun markNoteComplete() {
        if (isDemo && isMasterclass) {
            viewModel.postLessonEntityModuleProgress(parentCourseId, noteRef, "complete", entityId, noteType)
        } else if (isDemo && !isMasterclass) {
            viewModel.postLessonEntityModuleProgress(parentCourseId, courseSectionId, "complete", entityId, "class")
        }
    }

    /**
     * Converts the direct-launch entity response into the CourseModuleDetailsData shape, then
     * stores it in the view model and renders it like a course response. Values taken from the
     * response are the class id, titles, url and availTill, the entity's own fields, and curTime;
     * the remaining constructor arguments are fixed constants.
     */
    private fun mapEntitiesToDetails(entities: IxbeVexEntities) {
        val bc1 = entities.data.classInfo
        val bc2 = entities.data.entity
        val curTime = entities.curTime
        (entities.data.classInfo.premium)?.let {
            this.isPremium = it
        }

        // availTill is carried over, so checkCourseExpiry can still close an expired class on this
        // path.
        val basicClassInfo = BasicClassInfo(
            0,
            false,
            bc1.id,
            bc1.titles,
            bc1.url,
            bc1.availTill,
            "",
            true,
            false,
            null,
            false
        )

        // Each resource group gets its own list
        val resourceUrlGroups = arrayListOf<List<ResourceUrl>>()
        for (innerList in bc2.resourceUrls) {
            val resourceUrlsList = arrayListOf<ResourceUrl>()
            // Every item is copied, including ones with a null name or url; decorateResourceUrls
            // drops those later.
            for (item in innerList) {
                resourceUrlsList.add(
                    ResourceUrl(
                        item.language,
                        item.name,
                        item.url
                    )
                )
            }
            resourceUrlGroups.add(resourceUrlsList)
        }

        val ca = DraroTo("", "", "", "", "", "", "", "", "", "", "")

        // resourceUrlGroups is passed twice: once as the grouped list, and once flattened and
        // styled by decorateResourceUrls.
        val courseEntity = Entity(
            false, true, "", ca, bc2.description,
            LearningType(bc2.learningType.name, bc2.learningType.id), AspectRatio(0, 0),
            bc2.type, bc2.createdOn,
            bc2.availableFrom, "", "", 0L, 0, bc2.name, bc2.name, bc2.isEmbedChat, bc2.startTime, 0, bc2.id, 0,
            null, null, bc2.languages,
            bc2.availableForDownload, true, 0, 0, false, bc2.updatedOn, bc2.servesOn, "", DrmInfo("", ""), "",
            false, bc2.endTime, false,
            bc2.hostingMedium, null, bc2.m3u8, bc2.videoId, bc2.isEmbedChat, bc2.isHasChatReplay, bc2.isLiveNow,
            false, bc2.isLiveNow, null, null, null, resourceUrlGroups, curTime, null, null,
            false, false, false, bc2.note, false, null, 0L, null, null, null, null, false, null,
            decorateResourceUrls(resourceUrlGroups), null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null,
            false,
            null, null, null, null
        )

        // The section name "Free Demo" sends setupNextActivityBanner down the branch that fetches
        // the next activity and the selling response, provided sectionId is also non-empty.
        val sectionInfo = SectionInfo("section_id", "Free Demo")
        val a3 = CoursesResponseData()
        moduleDetails = CourseModuleDetailsData(
            null,
            null,
            courseEntity,
            basicClassInfo,
            null,
            sectionInfo,
            null,
            curTime,
            a3,
            0,
            false,
            false
        )
        // The view model copy is what the analytics builders read as
        // viewModel.courseModuleDetails, so it is set before rendering.
        viewModel.setCourseModuleDetails(moduleDetails)
        hideLoading()
        refreshCourseDetails()
    }

    // Gives the first, middle and last resource rows their rounded backgrounds
    private fun decorateResourceUrls(list: List<List<ResourceUrl>>?): List<ResourceUrl> {
        // Entries missing a name or url are dropped before styling. Example: three usable rows get
        // top-rounded, middle and bottom-rounded backgrounds; a single row gets a fully rounded
        // one; an empty result is returned unchanged.
        val result = ArrayList<ResourceUrl>()
        list?.forEach { group ->
            for (url in group) {
                if (url.name != null && url.url != null) {
                    result.add(url)
                }
            }
        }
        if (result.size >= 2) {
            // Replacing elements by index while iterating is allowed because the list size never
            // changes.
            result.forEachIndexed { index, _ ->
                if (index == 0) {
                    result[0] = result.first().copy(background = R.attr.bg_test_card_top_rounded_14dp)
                } else if (index == result.size - 1) {
                    result[result.size - 1] =
                        result.last().copy(background = R.attr.bg_test_card_bottom_rounded_14dp)
                } else {
                    result[index] = result[index].copy(background = R.attr.bg_test_card_middle)
                }
            }
        } else if (result.size == 1) {
            result[0] = result.first().copy(background = R.attr.bg_rounded_14dp)
        }
        return result
    }

    /**
     * Builds the course PDF-download event. The screen reads "Specific Course Section - <title>"
     * on the direct-launch path and "Specific Course Internal - <title>" otherwise. Type is "Demo"
     * there, else Free or Paid from getAccessType. The target is the first entity target's title,
     * when one exists.
     */
    private fun logPdfDownloadEvent() {
        val attributes = CoursePdfDownloadedEventAttributes()
        attributes.setProductId(productId)
        attributes.setEntityId(entityId)
        attributes.setEntityName(entityName)

        if (isIxbeVex) {
            viewModel.ixbeVexEntities?.data?.classInfo?.titles?.let {
                attributes.setProductName(it)
                attributes.setScreen("Specific Course Section - $it")
            }
        } else {
            viewModel.courseModuleDetails?.basicClassInfo?.titles?.let {
                attributes.setProductName(it)
                attributes.setScreen("Specific Course Internal - $it")
            }
        }

        if (isIxbeVex) {
            attributes.setType("Demo")
        } else {
            attributes.setType(getAccessType())
        }
        attributes.setClickText(entityName)
        viewModel.courseModuleDetails?.entity?.target?.takeIf { it.isNotEmpty() }?.get(0)?.title?.let {
            attributes.setTarget(it)
        }

        AnalyticsRouter.trackEvent(CoursePdfDownloadedEvent(attributes), context)
    }

    private fun downloadOrOpenFile(filePath: String, fileName: String) {
        // A true result counts as the file being opened, and a false one as a download started;
        // the analytics below branch on that.
        val opened = DownloadUtil.openOrDownloadFile(
            filePath,
            fileName,
            context,
            DownloadUtil.getDefaultDownloadPath(),
            true
        )

        // The branches are checked in order, so zaltetia never reaches the later cases. The
        // isMasterclass case logs nothing, whether the file was opened or downloaded.
        when {
            isZaltetia -> {
                if (opened) logNotesReadEvent()
            }

            noteType == "galveVan" -> {
                if (opened) {
                    logDrariRoReadEvent()
                } else {
                    logStudyPdfDownloadEvent()
                }
            }

            isMasterclass || isZaltetia -> {}
            else -> {
                if (opened) {
                    logNotesReadEvent()
                } else {
                    logNotesDownloadedEvent()
                }
            }
        }
    }

    /**
     * Logs the generic notes-downloaded event, plus a second event chosen by isPremium. A premium
     * download also sends the select PDF event, and any other download sends the course PDF event,
     * so every call produces two analytics events.
     */
    private fun logNotesDownloadedEvent() {
        val props = NotesDownloadedEventsAttributes()
        props.setEntityId(entityId)
        props.setProductId(productId)
        props.setClickText(entityName)
        props.setEntityName(entityName)
        if (isIxbeVex) {
            viewModel.ixbeVexEntities?.data?.classInfo?.titles?.let {
                props.setProductName(it)
                props.setScreen("Specific Course Section - $it")
            }
        } else {
            viewModel.courseModuleDetails?.basicClassInfo?.titles?.let {
                props.setProductName(it)
                props.setScreen("Specific Course Section - $it")
            }
        }

        if (isIxbeVex) {
            props.setType("Demo")
        } else {
            props.setType(getAccessType())
        }
        viewModel.courseModuleDetails?.entity?.target?.takeIf { it.isNotEmpty() }?.get(0)?.title?.let {
            props.setTarget(it)
        }

        if (isPremium) {
            props.setProductType("SelectCourse")
            logSelectPdfDownloadEvent()
        } else {
            props.setProductType("LearnCourse")
            logPdfDownloadEvent()
        }

        AnalyticsRouter.trackEvent(NotesDownloadedEvent(props), context)
    }

    /**
     * Study-module download event. Example: examName "Physics" gives screen "Specific Exam Screen
     * ~ Physics". Outside the exam screen, the lesson name stored in AppPrefs is used. Type is
     * "Demo" on the direct-launch path and "Free" otherwise.
     */
    private fun logStudyPdfDownloadEvent() {
        val props = GalveVanPdfDownloadedEventAttributes()
        props.label = label
        if (isExamScreen) {
            props.screen = "Specific Exam Screen ~ {examName}".replace("{examName}", examName)
        } else {
            props.screen = "Specific Study Lesson Internal- " + AppPrefs.getStudyLessonName()
        }
        if (isIxbeVex) {
            props.type = "Demo"
        } else {
            props.type = "Free"
        }
        props.clickText = entityName
        props.entityId = entityId
        props.entityName = entityName
        viewModel.courseModuleDetails?.entity?.target?.takeIf { it.isNotEmpty() }?.get(0)?.title?.let {
            props.target = it
        }

        AnalyticsRouter.trackEvent(StudyPdfDownloadedEvent(props, "study_pdf_downloaded"), context)
    }

    /**
     * Chooses one of three read events: Zaltetia when isZaltetia, select-course when premium or
     * masterclass, and the course event otherwise. Null goalId, goalName or screenName are sent as
     * the text "null", because Kotlin's toString on a null reference returns that.
     */
    private fun logNotesReadEvent() {
        if (isZaltetia) {
            val eventProps = ZaltetiaNotesReadEventAttributes()
            eventProps.clickText = entityName
            eventProps.entityName = entityName
            eventProps.entityId = entityId
            eventProps.type = "Paid"
            eventProps.productId = goalId.toString()
            eventProps.productName = goalName.toString()
            eventProps.goalId = goalId.toString()
            eventProps.goalName = goalName.toString()
            eventProps.screen = screenName.toString()
            AnalyticsRouter.trackEvent(
                SupercoachingNotesReadEvent(eventProps, "zaltetia_notes_read"),
                context
            )
        } else {
            if (isPremium || isMasterclass) {
                val props = SelectNotesReadEventAttributes()
                props.entityId = entityId
                props.productId = productId
                if (isIxbeVex) {
                    props.type = "Demo"
                } else {
                    props.type = getAccessType()
                }
                props.clickText = entityName
                props.entityName = entityName

                viewModel.courseModuleDetails?.entity?.target?.takeIf { it.isNotEmpty() }?.get(0)?.title?.let {
                    props.target = it
                }
                if (isIxbeVex) {
                    viewModel.ixbeVexEntities?.data?.classInfo?.titles?.let {
                        props.productName = it
                        props.screen = "Specific Course Section - $it"
                    }
                } else {
                    viewModel.courseModuleDetails?.basicClassInfo?.titles?.let {
                        props.productName = it
                        props.screen = "Specific Course Section - $it"
                    }
                }
                // Masterclass reads override the event name with "masterclass_notes_read"; premium
                // reads pass null and keep the event's own name.
                AnalyticsRouter.trackEvent(
                    SelectNotesReadEvent(
                        props,
                        if (isMasterclass) "masterclass_notes_read" else null
                    ),
                    context
                )
            } else {
                val props = CourseNotesReadEventAttributes()
                props.setEntityId(entityId)
                props.setProductId(productId)
                props.setEntityName(entityName)
                if (isIxbeVex) {
                    props.setType("Demo")
                } else {
                    props.setType(getAccessType())
                }
                props.setClickText(entityName)
                viewModel.courseModuleDetails?.entity?.target?.takeIf { it.isNotEmpty() }?.get(0)?.title?.let {
                    props.setTarget(it)
                }
                if (isIxbeVex) {
                    viewModel.ixbeVexEntities?.data?.classInfo?.titles?.let {
                        props.setProductName(it)
                        props.setScreen("Specific Course Section - $it")
                    }
                } else {
                    viewModel.courseModuleDetails?.basicClassInfo?.titles?.let {
                        props.setProductName(it)
                        props.setScreen("Specific Course Section - $it")
                    }
                }

                AnalyticsRouter.trackEvent(CourseNotesReadEvent(props), context)
            }
        }
    }

    /**
     * Read event for study notes ("galveVan"), with the chapter label and the same exam or lesson
     * screen rule as logStudyPdfDownloadEvent.
     */
    private fun logDrariRoReadEvent() {
        val eventProps = GalveVanNotesReadEventAttributes()
        eventProps.entityId = entityId
        eventProps.clickText = entityName
        eventProps.entityName = entityName
        eventProps.label = label
        viewModel.courseModuleDetails?.entity?.target?.takeIf { it.isNotEmpty() }?.get(0)?.title?.let {
            eventProps.target = it
        }
        if (isExamScreen) {
            eventProps.screen = "Specific Exam Screen ~ {examName}".replace("{examName}", examName)
        } else {
            eventProps.screen = "Specific Study Lesson Internal- " + AppPrefs.getStudyLessonName()
        }

        AnalyticsRouter.trackEvent(
            StudyNotesReadEvent(eventProps, "study_notes_read"),
            context
        )
    }

    /**
     * Select-course download event; only masterclass modules override its name with
     * "masterclass_pdf_downloaded".
     */
    private fun logSelectPdfDownloadEvent() {
        val props = SelectPdfDownloadedEventAttributes()
        props.productId = productId
        if (isIxbeVex) {
            viewModel.ixbeVexEntities?.data?.classInfo?.titles?.let {
                props.productName = it
                props.screen = "Specific Course Section - $it"
            }
        } else {
            viewModel.courseModuleDetails?.basicClassInfo?.titles?.let {
                props.productName = it
                props.screen = "Specific Course Internal - $it"
            }
        }
        if (isIxbeVex) {
            props.type = "Demo"
        } else {
            props.type = getAccessType()
        }
        props.clickText = entityName
        props.entityId = entityId
        props.entityName = entityName
        viewModel.courseModuleDetails?.entity?.target?.takeIf { it.isNotEmpty() }?.get(0)?.title?.let {
            props.target = it
        }
        AnalyticsRouter.trackEvent(
            SelectPdfDownloadedEvent(
                props,
                if (isMasterclass) "masterclass_pdf_downloaded" else null
            ),
            context
        )
    }

    private fun logSelectCourseEntityEvent(productId: String, sectionId: String, isDemo: Boolean) {
        // Example: productId "p1", sectionId "s1" and a demo class give the region
        // "SelectCourseEntity~p1~notes~demo~s1".
        val demoType = if (isDemo) "demo" else "notDemo"
        val events = QuadEventAttributes().apply {
            plan = "SelectCourseEntity"
            region = "SelectCourseEntity~$productId~" +
                "notes~$demoType~$sectionId"
        }
        AnalyticsRouter.trackEvent(CustomPageViewEvent(events), context)
    }

    /**
     * True only when a date is given and the time left until it is negative. A null date counts as
     * not elapsed.
     */
    private fun isTimeElapsed(availableData: String?): Boolean {
        var elapsed = false
        if (availableData != null) {
            val timeLeft = com.dornerio.tbapp.libs.DateUtils.getTimeLeftFromCurrentTimeInMillis(availableData)
            if (timeLeft.toLong() < 0L) {
                elapsed = true
            }
        }
        return elapsed
    }

    override fun onResourceClicked(resourceObject: ResourceUrl) {
        // TextUtils.isEmpty also treats a null url as empty, so those rows only show the toast. A
        // row with a url but no name is not opened, yet it still posts the read request.
        if (!TextUtils.isEmpty(resourceObject.url)) {
            resourceObject.url?.let { documentUrl ->
                resourceObject.name?.let { fileName ->
                    downloadOrOpenFile(
                        documentUrl,
                        fileName
                    )
                }
            }
            if (!isCompleted) {
                viewModel.readNotesPdf(
                    ReadNoteRequest(entityId, noteRef, noteType)
                )
            }
        } else {
            ToastUtils.showShortToast(
                context,
                getString(R.string.file_not_available)
            )
        }
    }

    /**
     * Opens the link in the in-app web view. The read request is posted only for modules not yet
     * completed. A null link shows a toast instead. The loading and error views are hidden either
     * way, which also clears the indicator shown by the single-link auto open.
     */
    override fun onExternalResourceClicked(resource: ExternalResource) {
        if (resource.link != null) {
            WebViewActivity.launch(
                requireContext(),
                resource.link.toString(),
                resource.linkText.toString()
            )
            if (!isCompleted) {
                viewModel.readNotesPdf(
                    ReadNoteRequest(entityId, noteRef, noteType)
                )
            }
        } else {
            ToastUtils.showToast(
                requireContext(),
                getString(R.string.something_went_wrong)
            )
        }
        hideErrorStates()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The back callback is tied to this fragment's lifecycle, so the dispatcher drops it when
        // the fragment is destroyed.
        registerBackHandler()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    /**
     * The discuss action is always hidden. The language action shows only after onStart or
     * setLanguageMenuEnabled has enabled it.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(UiR.menu.course_menu, menu)

        languageMenuItem = menu.findItem(UiR.id.action_language)
        discussMenuItem = menu.findItem(UiR.id.action_discuss)
        discussMenuItem?.isVisible = false

        updateLanguageIcon()
        languageMenuItem?.isVisible = isLanguageMenuEnabled
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)
        // The view models are created before the binding is inflated. binding must exist before
        // onViewCreated, because every observer and render step uses it.
        attachToolbarTitle(inflater)
        initViewModel()
        binding = StudyModuleNotesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Pairs with the registration in onStart and with the download receiver that DownloadUtil
        // manages.
        DownloadUtil.unregisterDownloadReceiver(requireContext())
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Cancelling stops a pending auto open from touching a view that no longer exists. The
        // title view added by attachToolbarTitle is removed, so a new view does not stack a second
        // title.
        externalOpenJob?.cancel()
        val toolbar = activity?.findViewById<View>(com.dornerio.tbapp.R.id.toolbar_actionbar) as Toolbar
        toolbar.removeView(toolbarTitleView)
        super.onDestroyView()
    }

    /**
     * Greenrobot EventBus delivers events to onEventMainThread methods on the main thread. PDF
     * viewing time is posted per class for course modules, and against noteRef, noteType and
     * parentCourseId for masterclass modules.
     */
    fun onEventMainThread(eventBusPostPDFViewWatchDuration: EventBusPostPDFViewWatchDuration) {
        if (!isMasterclass) {
            productId?.let {
                viewModel.postNotesModuleScreenTime(
                    it,
                    entityId,
                    eventBusPostPDFViewWatchDuration.duration,
                    "class",
                    ""
                )
            }
        } else {
            viewModel.postNotesModuleScreenTime(
                noteRef,
                entityId,
                eventBusPostPDFViewWatchDuration.duration,
                noteType,
                parentCourseId
            )
        }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            UiR.id.action_language -> {
                // The tap is consumed even when the menu is disabled, so it never reaches the
                // activity.
                if (isLanguageMenuEnabled) {
                    toggleLanguage()
                }
                return true
            }
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onStart() {
        super.onStart()
        // The item is hidden first and shown again only when a language name is set, which also
        // loads that language's icons and enables the toggle.
        languageMenuItem?.isVisible = false

        if (!TextUtils.isEmpty(language)) {
            languageMenuItem?.let {
                it.isVisible = true
                applyLanguageIcons()
                updateLanguageIcon()
                setLanguageMenuEnabled(true)
            }
        }

        // The check avoids registering twice when the fragment is restarted.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must be read first, because loading, the attachment adapter and completion
        // posting all use the ids and flags they set. Observers are attached before the load
        // starts, and the adapter is created before any LiveData delivery, which waits until the
        // view lifecycle is started.
        readArguments()
        initViewModelObservers()
        loadCourseData()
        initLanguage()
        setupAttachmentList()
        markNoteComplete()
        AnalyticsRouter.trackScreen(PassEventInfo("Notes Module - Course"), activity)
    }

    fun isDemoFlow(): Boolean {
        return isDemo
    }

    fun isFromLessonFlow(): Boolean {
        return fromLesson
    }

    fun onEventMainThread(successfullFeedback: EventCloseActivityAfterSuccessfulFeedback) {
        // Removes the last row of the PDF list once feedback has been submitted.
        viewModel.removeLastPdfItem()
    }

    fun onEventMainThread(pdfActivityClosedEvent: PdfActivityClosedEvent) {
        // Asks for feedback data again when the PDF viewer closes, which republishes the list
        // through pdfListResult.
        viewModel.getFeedbackData(entityId)
    }

    fun onEventMainThread(rate: RatingNotes) {
        val rating = rate.rating
        // A null rating opens nothing. Otherwise the rating, converted to Int, pre-fills the
        // feedback sheet.
        rating?.let {
            showFeedbackSheet(it.toInt())
        }
    }

    /**
     * The required fields are joined into a single JSON object.
     */
    private fun getRequiredFieldsJson(): String {
        return "{\"nextActivity\":1,\"entity\":1,\"basicClassInfo\":1," +
            "\"sectionInfo\":1,\"nextScheduled\":1}"
    }

    @Suppress("DEPRECATION")
    inner class NotesWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            hideErrorStates()
        }

        override fun onReceivedError(
            view: WebView?,
            req: WebResourceRequest?,
            rerr: WebResourceError?
        ) {
            // On Android M and later, the request-based callback is forwarded to the older
            // four-argument overload; the view and the error code must be non-null for that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                onReceivedError(
                    view!!,
                    rerr?.errorCode!!,
                    rerr?.description.toString(),
                    req?.url.toString()
                )
            }
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            webResourceRequest: WebResourceRequest
        ): Boolean {
            // The checks run in order. PDF links are opened or downloaded and never loaded in the
            // WebView. Links on the applinks host go to the system as VIEW intents. Any other http
            // or https link loads in the WebView. A blog app link loads the article's event URL.
            // Everything else is blocked by returning true.
            val url = webResourceRequest.url.toString()
            if (url.endsWith(".pdf")) {
                if (!TextUtils.isEmpty(url)) {
                    downloadOrOpenFile(
                        url,
                        "notes"
                    )
                } else {
                    ToastUtils.showShortToast(
                        context,
                        getString(R.string.file_not_available)
                    )
                }
                return true
            } else if (Uri.parse(url).host == "applinks.example") {
                // No app may handle the intent, so the failure is only printed. Control then falls
                // through to return true, which keeps the WebView on the current page.
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (url.startsWith("http:") || url.startsWith("https:")) {
                return false
            } else if (DeepLinkParser.isAppDeepLink(Uri.parse(url)) && DeepLinkParser.isBlogWebOrAppLink(Uri.parse(url))) {
                // The last path segment of the link is taken as the article id.
                val articleId = DeepLinkParser.getLastSegmentOfUrl(url)
                view.loadUrl(
                    ArticleHelper().buildEventUrl(articleId)
                )
                return false
            }
            return true
        }
    }

    companion object {
        private var TAG = "SymeVanFragment"

        /**
         * Arguments must include the entity id and title keys, because readArguments asserts both
         * are non-null.
         */
        fun newInstance(bundle: Bundle): SymeVanFragment {
            return SymeVanFragment().apply {
                arguments = bundle
            }
        }
    }

    private fun getSafeProductName(): String {
        // Passed as the product name to the course-specific request; it is parentCourseId, or an
        // empty string when that is empty.
        return if ((parentCourseId.isNotEmpty()) && parentCourseId != "") parentCourseId else ""
    }

    private fun showFeedbackSheet(rating: Int) {
        val commonFeedbackBottomSheetExtras = CommonFeedbackBottomSheetExtras().apply {
            this.rating = rating
            commonFeedbackExtras = buildFeedbackExtras()
        }
        // The sheet is filed under the note's entity id, with collection "ca_notes" and type
        // "notes", as set by buildFeedbackExtras.
        val fragment = CommonFeedbackBottomSheetDialogFragment.create(commonFeedbackBottomSheetExtras)
        fragment.show(parentFragmentManager, "feedback_sheet")
    }

    private fun loadCourseData() {
        // Direct launches take the entity-fetch path and hide the placeholder at once. Course
        // modules request the fields listed by getRequiredFieldsJson. Masterclass modules use the
        // non-course notes call with access checking on. The retry buttons call this again, so
        // each path must be safe to repeat.
        if (isLaunchedDirectly) {
            isIxbeVex = true
            viewModel.fetchCourseEntities(entityId, courseSectionId)
            binding.placeholder.visibility = View.GONE
        } else {
            if (!isMasterclass) viewModel.getCourseSpecificEntityResponse(
                courseSectionId,
                entityId,
                getRequiredFieldsJson(),
                getSafeProductName()
            )
            else {
                checkAccess = true
                viewModel.getNotesDataForNonCourseEntities(
                    entityId,
                    parentCourseId,
                    noteType,
                    noteRef
                )
            }
        }
    }

    /**
     * The state views are looked up in the fragment's view each time; calls made after the view is
     * gone do nothing.
     */
    private fun showLoadingIndicator() {
        val view = view
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
    }

    private fun showNoNetworkState() {
        // The retry listener is set again on every call, so only the latest loadCourseData closure
        // is attached.
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)
            ?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)?.setOnClickListener {
                loadCourseData()
            }
        view?.findViewById<View?>(UiR.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View?>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View?>(UiR.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(
            view?.findViewById<View>(UiR.id.empty_state_no_network_container)
        )

        ToastUtils.showShortToast(
            requireContext(),
            getString(R.string.network_not_found)
        )
    }

    private fun showErrorState() {
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)
            ?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)?.setOnClickListener {
                loadCourseData()
            }
        ViewAnimationUtils.fadeInIfPresent(
            view?.findViewById<View>(UiR.id.empty_state_error_container)
        )
    }

    private fun hideLoading() {
        val view = view
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
    }

    private fun hideErrorStates() {
        val view = view
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
    }

    /**
     * Shown when no module details or entity are available. Besides showing the container, it sets
     * the "no notes found" subtitle.
     */
    private fun showNoDataState() {
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_nodata_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_nodata_container)
            ?.findViewById<TextView>(UiR.id.nodata_subtitle)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_nodata_container)
            ?.findViewById<TextView>(UiR.id.nodata_subtitle)?.text = getString(R.string.no_notes_found)
    }

    private fun initLanguage() {
        // The saved app language decides the starting state; only the exact value "English" counts
        // as English.
        isEnglish = AppPrefs.getAppLanguage() == "English"
        updateLanguageIcon()
    }

    private fun toggleLanguage() {
        val english = !isEnglish
        // Example: switching away from English with language "Tamil" shows the "changed to" text
        // followed by "Tamil". With no language set, the Hindi message is used.
        val message = if (english) {
            getString(R.string.language_changed_to_english)
        } else if (!TextUtils.isEmpty(language)) {
            getString(R.string.language_changed_to) + language
        } else {
            getString(R.string.language_changed_to_hindi)
        }
        ToastUtils.showToast(context, message)
        setEnglishLanguage(english)
        updateLanguageIcon()
    }

    private fun setLanguageMenuEnabled(enabled: Boolean) {
        // Without a menu item the flag stays unchanged. Visibility and full opacity are applied
        // only when the item has an icon.
        val item = languageMenuItem ?: return
        isLanguageMenuEnabled = enabled
        if (item.icon != null) {
            languageMenuItem?.icon?.alpha = 255
            languageMenuItem?.isVisible = isLanguageMenuEnabled
        }
    }

    private fun initViewModel() {
        val viewModelFactory = ResourcesViewModelFactory(resources)
        // These three view models are scoped to this fragment. NotesSharedViewModel is scoped to
        // the activity, so other components of the same activity can fire its next-activity
        // trigger.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SymeVanViewModel::class.java)

        val application = AppContextHolder.getInstance()
        val vmFactory = ViewModelFactory(application)
        videoDownloadViewModel = ViewModelProvider(this, vmFactory).get(VideoDownloadViewModel::class.java)

        // The factory receives entityId as it stands when onCreateView runs.
        val courseDemoViewModelFactory = CourseDemoViewModelFactory(resources, entityId)

        courseViewModel = ViewModelProvider(this, courseDemoViewModelFactory).get(CourseViewModel::class.java)
        sharedViewModel = ViewModelProvider(requireActivity()).get(NotesSharedViewModel::class.java)
    }

    private fun initViewModelObservers() {
        // All observers use viewLifecycleOwner, so they are removed with the view and attached
        // again for a recreated view.
        getSharedViewModel().getVelviRaResult().observe(
            viewLifecycleOwner,
            Observer {
                dispatchDetailsResult(it)
            }
        )
        // The empty observer keeps this LiveData active while the view is alive.
        videoDownloadViewModel.refreshLiveData.observe(viewLifecycleOwner, Observer {})
        courseViewModel.nextActivityLiveData.observe(
            viewLifecycleOwner,
            Observer { data ->
                bindNextActivity(data)
            }
        )
        viewModel.courseDetailsResult.observe(
            viewLifecycleOwner,
            Observer {
                handleNotesResult(it)
            }
        )
        viewModel.pdfListResult.observe(
            viewLifecycleOwner,
            Observer {
                // A null list becomes an empty one. On the direct-launch path, a stored selling
                // response is appended as the final row, matching handleSellingSuccess.
                val pdfList = it.orEmpty().toMutableList()
                if (isIxbeVex) {
                    if (sellingResponse != null) {
                        pdfList.add(sellingResponse!!)
                    }
                }
                submitAttachments(pdfList)
            }
        )
        viewModel.courseEntitiesResult.observe(
            viewLifecycleOwner,
            Observer {
                handleEntitiesResult(
                    it
                )
            }
        )

        sharedViewModel.getNextActivityTrigger().observe(
            viewLifecycleOwner,
            Observer {
                // Only a true value starts the next activity; false is ignored.
                if (it) {
                    startSameLessonNext()
                }
            }
        )
        viewModel.screenTimeResult.observe(
            viewLifecycleOwner,
            Observer {
                handleGenericResult(
                    it
                )
            }
        )
    }

    private fun setupAttachmentList() {
        // The adapter receives isZaltetia, so it must run after readArguments has set that flag.
        attachmentAdapter = DrariRoAdapter(this, isZaltetia)
        binding.recyclerView.apply {
            adapter = attachmentAdapter
            layoutManager = LinearLayoutManager(context)
        }
        activity?.let {
            binding.recyclerView.addItemDecoration(
                NotesItemDecoration(it)
            )
        }
    }

    private fun setupNextActivityClick() {
        // A tap on the category row opens the schedule dialog for this entity and section, with
        // lessonName passed for both name slots.
        binding.includeLayout.categoryCl.setOnClickListener {
            val fragment = NextActivitiesScheduleDialogFragment.newInstance(
                entityId,
                courseSectionId,
                sourceFrom,
                sectionId,
                lessonName,
                lessonName,
                sectionName,
                false,
                isDalteVia = isZaltetia
            )
            fragmentManager?.let {
                fragment.show(it, "NEXTFragment")
            }
        }
    }

    private fun storeFirstCourseId(courses: List<CoursesItem?>?) {
        // A null or empty course list keeps the previous courseId, and only the first course's id
        // is used.
        if (!courses.isNullOrEmpty()) {
            courseId = courses[0]?.id
        }
    }

    private fun storeSectionInfo(sectionInfo: SectionInfo?, availableDate: String?) {
        // Module-list launches take the section name and id from the response, and both must be
        // non-null. Day-view launches derive both from the entity's availableFrom date, shown once
        // as a display date and once as a dashed date. Other sources keep the values read from the
        // arguments.
        if (sectionInfo != null) {
            if (sourceFrom == "from_module_list") {
                sectionName = sectionInfo.sectionName!!
                sectionId = sectionInfo.sectionId!!
            } else if (sourceFrom == "from_day_view") {
                sectionName = ModelMapper.formatDisplayDate(availableDate.orEmpty())
                sectionId = ModelMapper.formatDashedDate(availableDate.orEmpty())
            }
        }
    }

    private fun refreshCourseDetails() {
        if (moduleDetails != null) {
            if (!isMasterclass) {
                // productId must be set before requestPdfList, which does nothing while productId
                // is null. Masterclass modules keep the productId they already have and skip the
                // request.
                productId = moduleDetails!!.basicClassInfo?.id
                requestPdfList(entityId)
            }
            storeSectionInfo(moduleDetails!!.sectionInfo, moduleDetails!!.entity.availableFrom)
            moduleDetails?.let {
                renderCourseDetails(it)
            }
        }
        // Runs even after rendering, so a details object without an entity still ends in the
        // no-data view.
        if (moduleDetails == null || moduleDetails?.entity == null) {
            showNoDataState()
        }
    }

    // The view model publishes the module's PDF list with the rating row through pdfListResult
    // when the module has no feedback yet.
    private fun requestPdfList(entityId: String) {
        // Without a product id no feedback request is made, so pdfListResult publishes nothing
        // new.
        productId?.let {
            viewModel.getFeedbackData(entityId)
        }
    }

    private fun renderCourseDetails(moduleDetails: CourseModuleDetailsData) {
        // The order matters. renderAttachments sets isExternal, which renderNotes reads to hide
        // the WebView. resolveNextActivity sets nextActivity, which setupNextActivityBanner reads.
        // checkCourseExpiry may pop the fragment after the earlier steps have run.
        renderAttachments(moduleDetails)
        resolveNextActivity(moduleDetails)
        setupNextActivityBanner()
        checkCourseExpiry(moduleDetails)
        renderNotes(moduleDetails)
        setToolbarTitle(moduleDetails)
    }

    private fun renderAttachments(moduleDetails: CourseModuleDetailsData) {
        // The field this.moduleDetails is read, not the parameter; refreshCourseDetails passes
        // that same object.
        isExternal = this.moduleDetails?.entity?.isExternal ?: false

        // Course modules hide the list when it is empty and show it otherwise. Direct launches
        // always submit, even an empty list, so a later selling row still has a list to join.
        if (!isIxbeVex) {
            val pdfList = when {
                isExternal -> this.moduleDetails?.entity?.externalUrlList?.toMutableList()
                else -> this.moduleDetails?.entity?.pdfList?.toMutableList()
            }

            if (pdfList != null) {
                if (pdfList.isNotEmpty()) {
                    binding.recyclerView.visibility = View.VISIBLE
                    submitAttachments(pdfList)
                } else {
                    binding.recyclerView.visibility = View.GONE
                }
            }
        } else {
            val pdfList = when {
                isExternal -> this.moduleDetails?.entity?.externalUrlList?.toMutableList()

                else -> this.moduleDetails?.entity?.pdfList?.toMutableList()
            }
            if (pdfList != null) {
                submitAttachments(pdfList)
            }
        }

        if (isExternal) {
            binding.emptyTextView.visibility = View.GONE
        } else {
            binding.emptyTextView.visibility = View.VISIBLE
        }

        binding.emptyTextView.text = getString(R.string.read_notes)
    }

    private fun renderNotes(moduleDetails: CourseModuleDetailsData) {
        // The note is shown only when it is non-empty and the module is not external. JavaScript
        // and DOM storage are turned on for the note's HTML.
        if (moduleDetails.entity.note != null && moduleDetails.entity.note!!.isNotEmpty() && !isExternal) {
            binding.webView.visibility = View.VISIBLE
            isNotesRendered = true

            binding.webView.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
            }

            binding.webView.webViewClient = NotesWebViewClient()
            // The HTML string is loaded with a fixed base URL, so relative references in the note
            // resolve against that base. Links clicked in the note then go through
            // NotesWebViewClient.
            binding.webView.loadDataWithBaseURL(
                /* baseUrl = */
                "http://android_asset/",
                /* data = */
                moduleDetails.entity.note!!,
                /* mimeType = */
                "text/html",
                /* encoding = */
                "utf-8",
                /* historyUrl = */
                ""
            )
        } else {
            binding.webView.visibility = View.GONE
        }
    }

    @Suppress("ComplexCondition")
    private fun submitAttachments(attachments: List<Any?>) {
        // A single external link is opened right away, once
        if (isExternal && attachments.size == 1 && !isExternalLinkOpened) {
            // Runs on a fresh Main-thread scope whose job is cancelled when the view is destroyed
            // or a new open is scheduled. The 200 ms delay
            // lets the loading indicator show before the link opens. The cast needs the single
            // attachment to be an ExternalResource, which holds when isExternal picked
            // externalUrlList.
            externalOpenJob?.cancel()
            externalOpenJob = CoroutineScope(Dispatchers.Main).launch {
                showLoadingIndicator()
                delay(200L)
                isExternalLinkOpened = true
                onExternalResourceClicked(attachments[0] as ExternalResource)
            }
        }

        // Every caller passes non-null rows, so the list is treated as List<Any> for the adapter.
        @Suppress("UNCHECKED_CAST")
        attachmentAdapter.submitList(attachments as List<Any>)
    }

    private fun setupNextActivityBanner() {
        // The banner appears only when both section id and name are known and the flow is not a
        // demo. A "Free Demo" section, matched ignoring case, fetches the next activity and the
        // selling response. nextActivityLiveData then reaches bindNextActivity, and the selling
        // result reaches dispatchDetailsResult.
        if (sectionId != "" && sectionName != "" && !isDemo) {
            binding.container.visibility = View.VISIBLE
            binding.includeLayout.categoryNameTv.text = sectionName
            if (sectionName.equals("Free Demo", true)) {
                courseViewModel.getNextActivityAccordingToEntity(entityId, courseSectionId)
                getSharedViewModel().fetchVelviRa(courseSectionId)
            } else {
                if (nextActivity != null) {
                    // A stored next activity with a type shows "Next : <type>" and wires the tap
                    // to openActivityForType. Without one, only the category row gets its click
                    // handler and the next row stays hidden.
                    if (!TextUtils.isEmpty(nextActivity!!.type) && sectionId != "") {
                        binding.includeLayout.nextActivityNameCl.visibility = View.VISIBLE
                        binding.includeLayout.nextEntityTv.text = "Next : ${nextActivity!!.type}"
                        val activityNextData = NextActivityData(
                            nextActivity!!.type,
                            nextActivity!!.id,
                            nextActivity!!.name,
                            nextActivity!!.curTime,
                            nextActivity!!.availableFrom
                        )
                        setupNextActivityView(activityNextData)
                    } else {
                        setupNextActivityClick()
                        binding.includeLayout.nextActivityNameCl.visibility = View.GONE
                    }
                } else {
                    setupNextActivityClick()
                    binding.includeLayout.nextActivityNameCl.visibility = View.GONE
                }
            }
        }
    }

    private fun resolveNextActivity(moduleDetails: CourseModuleDetailsData) {
        // Non-demo day-view launches always take the next scheduled activity, even when it is
        // null. Other launches keep the previous value unless the response carries a nextActivity.
        if (!TextUtils.isEmpty(sourceFrom) &&
            sourceFrom == "from_day_view" &&
            !isDemo
        ) {
            nextActivity = moduleDetails.nextScheduledActivity
        } else {
            if (moduleDetails.nextActivity != null) {
                nextActivity = moduleDetails.nextActivity
            }
        }
    }

    private fun startSameLessonNext() {
        // Acts only when the stored next activity has a type and belongs to the same lesson. The
        // EventBus notice is posted only when productId is non-null, while the activity opens
        // either way.
        if (nextActivity != null) {
            if (nextActivity!!.type != "" && nextActivity!!.isSameLesson) {
                if (productId != null) {
                    EventBus.getDefault().post(LessonStartNextActivityParams(nextActivity!!.id))
                }
                val nextActivityData = NextActivityData(
                    nextActivity!!.type,
                    nextActivity!!.id,
                    nextActivity!!.name,
                    nextActivity!!.curTime,
                    nextActivity!!.availableFrom
                )
                openActivityForType(nextActivityData)
            }
        }
    }

    @Suppress("CyclomaticComplexMethod", "LongMethod")
    private fun openActivityForType(activity: NextActivityData?) {
        if (activity != null) {
            if (activity.type.equals("Live Class", true) ||
                activity.type.equals("Video", true) ||
                activity.type.equals("Doubt Class", true)
            ) {
                requireActivity().finish()
                if (isDemo) {
                    if (fromLesson) CourseVideoActivity.startFromLessonList(
                        requireContext(),
                        courseSectionId,
                        activity.id,
                        parentCourseId,
                        goalId = goalId,
                        goalTitle = goalName,
                        isDalteVia = isZaltetia
                    ) else CourseVideoActivity.startLessonVideo(
                        requireContext(),
                        courseSectionId,
                        activity.id,
                        parentCourseId,
                        lessonName,
                        isDalteVia = isZaltetia,
                        goalId = goalId,
                        goalTitle = goalName
                    )
                } else {
                    CourseVideoActivity.startCourseVideo(
                        requireContext(),
                        courseSectionId,
                        activity.id,
                        true,
                        sourceFrom,
                        lessonName,
                        sectionId,
                        lessonName,
                        sectionName,
                        isDalteVia = isZaltetia,
                        goalId = goalId,
                        goalTitle = goalName
                    )
                }
            } else if (activity.type.equals("Assignment", true)) {
                // The deadline values come from the stored nextActivity field, not from the
                // activity parameter. Example: a deadline with extraDays 2 gives d two days after
                // the deadline. The assignment counts as expired when the day count from d to now
                // is at most 0, and as finally expired when it is exactly 0.
                val d = computeDeadlineDate(
                    nextActivity?.deadline,
                    nextActivity?.extraDays
                )
                // The deadline text uses "MMM dd, yyyy | hh:mm a" and is empty when no deadline is
                // set.
                val format = if (nextActivity?.deadline != null) {
                    SupportAppUtils.formatDate(
                        AppUtils.parseServerTime(nextActivity!!.deadline),
                        "MMM dd, yyyy | hh:mm a"
                    )
                } else null
                val deadline = format ?: ""
                val deadlineFinished = computeDeadlineDate(
                    nextActivity?.deadline,
                    nextActivity?.extraDays
                )?.let {
                    DateUtils2.daysBetween(
                        it,
                        DateUtils2.now()
                    )
                }.let {
                    // When the extension days are null but the deadline is present, the day
                    // difference is null and the assignment counts as not expired.
                    it != null && it <= 0
                }
                val extended = d != null &&
                    DateUtils2.daysBetween(
                        d,
                        DateUtils2.now()
                    ) == 0
                // A deadline with null extraDays gives null here, which toString turns into the
                // text "null".
                val assignmentEndDate = formatDeadline(
                    nextActivity?.deadline,
                    nextActivity?.extraDays
                ).toString()
                AssignmentModuleActivity.start(
                    requireContext(),
                    activity.name,
                    deadlineData = deadline,
                    courseId = courseSectionId,
                    assignmentId = activity.id,
                    isAvailable = isTimeElapsed(nextActivity?.availableFrom),
                    isExpired = deadlineFinished,
                    isFinallyExpired = extended,
                    finallyExpiredDate = assignmentEndDate,
                    assignmentStatus = "incomplete"
                )
            } else if (activity.type.equals("Notes", true) &&
                ClassProgressHelper.isAvailable(activity.curTime!!, activity.availableFrom!!)
            ) {
                requireActivity().finish()

                // Any section other than "Free Demo" counts as the learner's own course, and that
                // flag is passed both as it is and negated.
                val isOwnCourse = sectionName != "Free Demo"
                if (isDemo) {
                    if (fromLesson) {
                        SymeVanActivity.openModuleLessonNotes(
                            requireContext(),
                            courseSectionId,
                            activity.id,
                            parentCourseId,
                            isZaltetia
                        )
                    } else {
                        SymeVanActivity.openLessonNotes(
                            requireContext(),
                            courseSectionId,
                            activity.id,
                            parentCourseId,
                            activity.name,
                            lessonName,
                            false,
                            isZaltetia
                        )
                    }
                } else {
                    SymeVanActivity.openNotesWithProgress(
                        requireContext(),
                        activity.id,
                        activity.name,
                        lessonName,
                        true,
                        isOwnCourse,
                        null,
                        sectionId,
                        !isOwnCourse,
                        courseSectionId,
                        sectionName,
                        sourceFrom,
                        isSuper = isZaltetia
                    )
                }
            } else if (activity.type.equals("Lesson", true)) {
                requireActivity().finish()
                LessonsExploreActivity.startCourse(
                    requireContext(),
                    courseSectionId,
                    activity.id
                )
            } else {
                requireActivity().finish()
                if (isDemo) {
                    openLegacyActivity(activity)
                } else {
                    ModuleStateHandlingActivity.start(
                        requireContext(),
                        activity.type,
                        activity.id,
                        courseSectionId,
                        sourceFrom,
                        sectionName,
                        sectionId,
                        lessonName
                    )
                }
            }
        }
    }

    private fun setupNextActivityView(nextActivity: NextActivityData?) {
        // The category row's handler is set as well, so both rows respond after any call.
        setupNextActivityClick()
        binding.includeLayout.nextActivityNameCl.setOnClickListener {
            openActivityForType(nextActivity)
        }
    }

    /**
     * Example: a deadline with 3 extension days returns the date 3 days after it, and 0 days
     * returns the parsed deadline itself. A null deadline gives the epoch date, and a deadline
     * without an extension count gives null.
     */
    private fun computeDeadlineDate(dateString: String?, totalExtensionNumber: Int?): Date? {
        return when {
            dateString == null -> Date(0L)
            totalExtensionNumber != null -> {
                val date = AppUtils.parseServerTime(dateString)
                DateUtils2.addDays(date, totalExtensionNumber)
            }
            else -> null
        }
    }

    /**
     * Same cases as computeDeadlineDate, but formatted: an empty string for no deadline, null when
     * the extension count is missing.
     */
    private fun formatDeadline(dateString: String?, totalExtensionNumber: Int?): String? {
        return when {
            dateString == null -> ""
            totalExtensionNumber != null -> {
                val date = AppUtils.parseServerTime(dateString)
                val extendedDate = DateUtils2.addDays(date, totalExtensionNumber)
                DateUtils2.formatDateTime(extendedDate)
            }
            else -> {
                null
            }
        }
    }

    private fun checkAvailTill(availTill: String, currTime: String) {
        // Both dates must be valid server dates, otherwise nothing is checked. An expired class
        // shows a toast and pops the fragment's back stack.
        if (AppUtils.isValidServerDate(availTill)) {
            if (AppUtils.isValidServerDate(currTime)) {
                val currentDate = AppUtils.parseServerTime(currTime)
                val availTillDate = AppUtils.parseServerTime(availTill)
                if (ExpiryChecker.isExpired(currentDate, availTillDate)) {
                    ToastUtils.showToast(context, getString(R.string.course_is_expired))
                    fragmentManager?.popBackStack()
                }
            }
        }
    }

    private fun setToolbarTitle(moduleDetails: CourseModuleDetailsData) {
        // The entity name is preferred, and entityName is used only when the name is empty. The
        // title goes to the toolbar held by SymeVanActivity.toolbar, with an empty subtitle.
        if (moduleDetails.entity.name.isNotEmpty()) {
            UiUtils.setupToolbarWithSubtitle(
                SymeVanActivity.toolbar,
                moduleDetails.entity.name,
                ""
            )
        } else if (!moduleDetails.entity.entityName.isNullOrEmpty()) {
            UiUtils.setupToolbarWithSubtitle(
                SymeVanActivity.toolbar,
                moduleDetails.entity.entityName,
                ""
            )
        }
    }

    private fun readArguments() {
        // The entity id and title must be present, because both are asserted non-null; every other
        // key is optional and keeps its default when absent. The goal and screen values go through
        // toString, so a key stored with a null value becomes the text "null".
        arguments?.let { args ->
            entityId = args.getString(SymeVanActivity.entityIdKey)!!
            entityName = args.getString(SymeVanActivity.entityTitleKey)!!
            isPaidCourse = args.getBoolean(SymeVanActivity.isPaidCourseKey)
            isEnrolledCourse = args.getBoolean(SymeVanActivity.isEnrolledCourseKey)
            classProgress = args.getParcelable(SymeVanActivity.classProgressKey)
            isLaunchedDirectly = args.getBoolean(SymeVanActivity.isDemoKey)
            if (args.containsKey(SymeVanActivity.courseNameKey)) {
                lessonName = args.getString(SymeVanActivity.courseNameKey)!!
            }
            if (args.containsKey(SymeVanActivity.courseIdKey)) {
                courseSectionId = args.getString(SymeVanActivity.courseIdKey)!!
            }
            if (args.containsKey(SymeVanActivity.sectionNameKey)) {
                sectionName = args.getString(SymeVanActivity.sectionNameKey)!!
            }
            if (args.containsKey(SymeVanActivity.parentIdKey)) {
                sectionId = args.getString(SymeVanActivity.parentIdKey)!!
            }
            if (args.containsKey(SymeVanActivity.instanceFromKey)) {
                sourceFrom = args.getString(SymeVanActivity.instanceFromKey)!!
            }
            if (args.containsKey(SymeVanActivity.isFromNonCourseKey)) {
                isDemo = args.getBoolean(SymeVanActivity.isFromNonCourseKey)
            }
            if (args.containsKey(SymeVanActivity.lessonIdKey)) {
                parentCourseId = args.getString(SymeVanActivity.lessonIdKey)!!
            }
            if (args.containsKey(SymeVanActivity.parentIdKey)) {
                noteRef = args.getString(SymeVanActivity.parentIdKey)!!
            }
            if (args.containsKey(SymeVanActivity.isFromSubModuleListKey)) {
                isMasterclass = args.getBoolean(SymeVanActivity.isFromSubModuleListKey)
            }
            if (args.containsKey(SymeVanActivity.parentTypeKey)) {
                noteType = args.getString(SymeVanActivity.parentTypeKey)!!
            }
            if (args.containsKey(SymeVanActivity.isFromLessonKey)) {
                fromLesson = args.getBoolean(SymeVanActivity.isFromLessonKey, false)
            }
            if (args.containsKey(SymeVanActivity.chapterTitleKey)) {
                label = args.getString(SymeVanActivity.chapterTitleKey)!!
            }
            if (args.containsKey(SymeVanActivity.fromExamScreenKey)) {
                examName = args.getString(SymeVanActivity.fromExamScreenKey)!!
            }
            if (args.containsKey(SymeVanActivity.goalIdKey)) {
                goalId = args.getString(SymeVanActivity.goalIdKey).toString()
            }
            if (args.containsKey(SymeVanActivity.goalTitleKey)) {
                goalName = args.getString(SymeVanActivity.goalTitleKey).toString()
            }
            if (args.containsKey(SymeVanActivity.isSuperKey)) {
                isZaltetia = args.getBoolean(SymeVanActivity.isSuperKey)
            }
            if (args.containsKey(SymeVanActivity.screenKey)) {
                screenName = args.getString(SymeVanActivity.screenKey).toString()
            }
            isExamScreen = args.getBoolean(SymeVanActivity.isDemoKey, false)
        }
    }

    private fun getAccessType(): String {
        // A cost of exactly 0 reports "Free". A null cost, missing details or any other cost
        // report "Paid".
        if (moduleDetails?.basicClassInfo?.cost != null) {
            if (moduleDetails?.basicClassInfo?.cost == 0) {
                return "Free"
            }
        }
        return "Paid"
    }

    private fun buildFeedbackExtras(): CommonFeedbackExtras {
        // Feedback is filed against this note's entity id and product id, under collection
        // "ca_notes", type "notes" and screen "SymeVan".
        return CommonFeedbackExtras(dialogHeading = "Notes").apply {
            setDocId(this@SymeVanFragment.entityId)
            setCollection("ca_notes")
            setType("notes")
            setScreen("SymeVan")
            setPid(this@SymeVanFragment.productId)
            setEntityName(this@SymeVanFragment.entityName)
        }
    }

    private fun updateLanguageIcon() {
        // Before applyLanguageIcons runs, both ids are 0, and setIcon(0) leaves the item without
        // an icon.
        val item = languageMenuItem ?: return
        if (isEnglish) {
            item.setIcon(englishToLanguageIcon)
        } else {
            item.setIcon(languageToEnglishIcon)
        }
    }

    private fun applyLanguageIcons() {
        // Any language not listed, including the empty default, uses the Hindi icon pair.
        when (language) {
            "Bengali" -> {
                englishToLanguageIcon = R.drawable.ic_english_to_bengali
                languageToEnglishIcon = R.drawable.ic_bengali_to_english
            }
            "Assamese" -> {
                englishToLanguageIcon = R.drawable.ic_english_to_assamese
                languageToEnglishIcon = R.drawable.ic_assamese_to_english
            }
            "Punjabi" -> {
                englishToLanguageIcon = R.drawable.ic_english_to_punjabi
                languageToEnglishIcon = R.drawable.ic_punjabi_to_english
            }
            "Urdu" -> {
                englishToLanguageIcon = R.drawable.ic_english_to_urdu
                languageToEnglishIcon = R.drawable.ic_urdu_to_english
            }
            "Malayalam" -> {
                englishToLanguageIcon = R.drawable.ic_english_to_malayalam
                languageToEnglishIcon = R.drawable.ic_malayalam_to_english
            }
            "Telugu" -> {
                englishToLanguageIcon = R.drawable.ic_english_to_telegu
                languageToEnglishIcon = R.drawable.ic_telegu_to_english
            }
            "Gujarati" -> {
                englishToLanguageIcon = R.drawable.ic_english_to_gujrati
                languageToEnglishIcon = R.drawable.ic_gujrati_to_english
            }
            "Tamil" -> {
                englishToLanguageIcon = R.drawable.ic_english_to_tamil
                languageToEnglishIcon = R.drawable.ic_tamil_to_english
            }
            "Odia" -> {
                englishToLanguageIcon = R.drawable.ic_english_to_odia
                languageToEnglishIcon = R.drawable.ic_odia_to_english
            }
            "Konkani" -> {
                englishToLanguageIcon = R.drawable.ic_english_to_konkani
                languageToEnglishIcon = R.drawable.ic_konkani_to_english
            }
            "Kannada" -> {
                englishToLanguageIcon = R.drawable.ic_english_to_kannada
                languageToEnglishIcon = R.drawable.ic_kannada_to_english
            }
            "Manipuri" -> {
                englishToLanguageIcon = R.drawable.ic_english_to_manipuri
                languageToEnglishIcon = R.drawable.ic_manipuri_to_english
            }
            else -> {
                englishToLanguageIcon = R.drawable.ic_english_to_hindi
                languageToEnglishIcon = R.drawable.ic_hindi_to_english
            }
        }
    }

    fun setEnglishLanguage(enabled: Boolean) {
        // The flag changes at once. The confirmation dialog appears only when bilingual mode is on
        // and no specific language is set.
        isEnglish = enabled
        if (AppPrefs.isBilingualEnabled() && TextUtils.isEmpty(language)) {
            SupportAppUtils.showLanguageChangeDialog(
                context,
                getString(R.string.yes),
                getString(R.string.no),
                enabled
            )
        }
    }

    /**
     * The first call creates the VelviRaViewModel; later calls return the same instance.
     */
    fun getSharedViewModel(): VelviRaViewModel = sharedViewModelLazy.value

    fun getSectionIdArg() = courseSectionId

    fun attachToolbarTitle(inflater: LayoutInflater) {
        // Adds a "Notes" title view to the activity's action-bar toolbar, which must exist when
        // onCreateView runs; onDestroyView removes the view again.
        val view = activity?.findViewById<View?>(com.dornerio.tbapp.R.id.toolbar_actionbar) as Toolbar
        toolbarTitleView =
            inflater.inflate(com.dornerio.tbapp.R.layout.toolbar_textview, view, false) as TextView
        toolbarTitleView?.text = resources.getString(R.string.notes)
        view.addView(toolbarTitleView)
    }

    fun getProductName(): String {
        return parentCourseId
    }

    private fun registerBackHandler() {
        // Lesson-originated demo flows go back to the lesson explorer for this section with a
        // slide-back animation. Every other flow just finishes the activity.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isDemoFlow() && isFromLessonFlow()) {
                        activity?.finish()
                        LessonsExploreActivity.startCourse(
                            requireContext(),
                            getSectionIdArg(),
                            getProductName()
                        )
                        activity?.overridePendingTransition(
                            R.anim.slide_in_left,
                            R.anim.slide_out_right
                        )
                    } else {
                        activity?.finish()
                    }
                }
            }
        )
    }
}
