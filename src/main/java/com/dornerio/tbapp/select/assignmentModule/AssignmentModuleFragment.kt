/*
 * Shows an assignment screen in Compose with one or two tabs, and loads the progress, summary and
 * details for the course and assignment ids taken from the fragment arguments. renderContent
 * collects the view model's state and derives the tab set and the deadline flags from it. It keeps
 * local compose states for the comment, the resource URL and the file name, and passes them with
 * action callbacks to the tab content. Picking a file goes through launchFilePicker, the
 * registered OpenDocument launcher and handleSelectedUri, which copies the document into the cache
 * directory, checks its size and then starts the upload and a notification service.
 */
package com.dornerio.tbapp.select.assignmentModule

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import assignment.viewmodel.AssignmentModuleViewModel
import app.paging.ViewModelFactory
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.events4.AssignmentDownloadedEvent
import assignmenttabs.AssignmentTab
import app.assignment.tabs.Tabs as showTabRow
import app.assignment.tabs.TabsContent as showTabsContent
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.base.utils.DownloadUtil
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateHelper
import com.dornerio.tbapp.libs.DateUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.select.assignmentModule.ui.uploadNotification.UploadingService
import com.dornerio.ui_kit.base.BaseComposeFragment
import app.analytics.AssignmentEventAttributes
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Date
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import app.analytics.events.CustomPageViewEvent
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState

class AssignmentModuleFragment : BaseComposeFragment() {

    private val assignmentModuleViewModel by viewModels<AssignmentModuleViewModel> {
        ViewModelFactory(AssignmentModuleViewModel::class) {
            DependencyFactory()
        }
    }

    companion object {
        /**
         * The bundle is stored as the fragment's arguments; the assignmentId, assignmentName and
         * courseId properties below read the "assignment_id", "assignment_name" and "course_id"
         * keys from it.
         */
        fun newInstance(bundle: Bundle): AssignmentModuleFragment {
            val fragment = AssignmentModuleFragment()
            fragment.arguments = bundle
            return fragment
        }

        // Reads and writes of the screen's compose states and ids, for the lambda classes of this
        // package (UploadFileHandler, SubmitDetailsAction, LoadCommentCoroutine ...).
        internal fun setCdnUrl(cdnUrl: MutableState<String>, value: String) { cdnUrl.value = value }

        internal fun getCdnUrl(cdnUrl: MutableState<String>): String = cdnUrl.value

        internal fun setComment(comment: MutableState<String>, value: String) { comment.value = value }

        internal fun getComment(comment: MutableState<String>): String = comment.value

        internal fun setFileName(fileName: MutableState<String>, value: String) { fileName.value = value }

        internal fun getResourceUrl(resourceUrl: MutableState<String>): String = resourceUrl.value

        /**
         * The entity id is the assignment id from the fragment arguments.
         */
        internal fun getEntityId(fragment: AssignmentModuleFragment): String? = fragment.assignmentId

        internal fun getCourseId(fragment: AssignmentModuleFragment): String? = fragment.courseId

    }

    /**
     * This is the instance that renderContent, onViewCreated and the upload path all use, and it
     * is built by ViewModelFactoryProvider.
     */
    val viewModel by viewModels<AssignmentModuleViewModel> { ViewModelFactoryProvider.get() }

    private val initialTab = 1

    /**
     * This is null only when the fragment has no arguments bundle; it is read again from the
     * bundle on each access.
     */
    private val assignmentId: String?
        get() = arguments?.let { it.getString("assignment_id").toString() }

    private val assignmentName: String?
        get() = arguments?.let { it.getString("assignment_name").toString() }

    private val courseId: String?
        get() = arguments?.let { it.getString("course_id").toString() }

    lateinit var tabs: List<AssignmentTab>

    /**
     * Returns true once the time left until the given server time is negative, and false for null.
     * For example, a time one hour in the past gives about -3600000 ms left, which means passed.
     */
    private fun isAvailableDatePassed(availableData: String?): Boolean {
        return availableData?.let { data ->
            DateUtils.getTimeLeftFromCurrentTimeInMillis(data) < 0
        } ?: false
    }

    /**
     * Uses the same rule as isAvailableDatePassed, applied to the deadline: it is true only for a
     * non-null time that is already behind the current time.
     */
    private fun isDeadlinePassed(deadlineData: String?): Boolean {
        return deadlineData?.let { data ->
            DateUtils.getTimeLeftFromCurrentTimeInMillis(data) < 0
        } ?: false
    }

    /**
     * Shifts the deadline by extraDays and formats it as month, day and time. A null deadline
     * gives an empty string, while a deadline with null extraDays gives null.
     */
    private fun formatDeadlineWithExtraDays(deadlineDate: String?, extraDays: Int?): String? = when {
        deadlineDate == null -> {
            ""
        }
        deadlineDate != null && extraDays != null -> {
            DateUtils2.formatMonthDayTime(
                DateUtils2.addDays(
                    AppUtils.parseServerTime(deadlineDate), extraDays
                )
            )
        }
        else -> {
            null
        }
    }

    /**
     * A null deadline maps to Date(0L), the epoch. A deadline with null extraDays gives null, and
     * renderContent treats null as "not due today".
     */
    private fun getDeadlineDate(deadlineDate: String?, extraDays: Int?): Date? = when {
        deadlineDate == null -> {
            Date(0L)
        }
        deadlineDate != null && extraDays != null -> {
            DateUtils2.addDays(
                AppUtils.parseServerTime(deadlineDate), extraDays
            )
        }
        else -> {
            null
        }
    }

    /**
     * Passed as the first argument to uploadAssignmentContent; it stays empty until something
     * assigns it.
     */
    var uploadKey = ""

    private var fileName = ""

    /**
     * Runs when the picker returns a document. Any failure to open it through the content
     * resolver, or a missing context, skips the whole block silently.
     */
    private fun handleSelectedUri(uri: Uri) {
        context?.contentResolver?.openFileDescriptor(uri, "r", null)?.let { pfd ->
            val cacheDir = context?.cacheDir
            // Only the last path segment of the display name is kept, so the copy lands directly
            // inside the cache directory.
            val file = File(cacheDir, File(fileNameFromUri(uri)).name)
            // Rejects names that canonicalise outside the cache directory. For example, the
            // display name ".." resolves to the cache directory's parent, so its parent is not the
            // cache directory and the upload is offered for retry instead.
            if (cacheDir != null && file.canonicalFile.parentFile != cacheDir.canonicalFile) {
                pfd.close()
                viewModel.showUploadRetry()
                return@let
            }
            val fis = FileInputStream(pfd.fileDescriptor)
            // The whole document is copied into the cache file before the size check, so the check
            // measures the real byte count rather than a provider-reported size.
            fis.use { input -> FileOutputStream(file).use { output -> input.copyTo(output) } }
            val requestFile = RequestBody.create("application/zip".toMediaTypeOrNull(), file)
            val photo: MultipartBody.Part =
                MultipartBody.Part.createFormData("file", file.name, requestFile)
            val maxFileSize = AppRemoteConfig.getInstance().assignmentUploadFileSize
            val fileSize = file.length().toString()
            val fileNameSize = file.name.length.toString()

            // The limit comes from remote config in bytes and the toast shows it in whole
            // megabytes by integer division; for example, 10485760 bytes is shown as 10 MB.
            if (file.length() > maxFileSize) {
                viewModel.showUploadRetry()
                Toast.makeText(
                    context,
                    "Please select file less than ${maxFileSize / (1024 * 1024)} MB",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // The upload request and the notification service both start only after the size
                // check passes; the service receives the file name with isFinished set to false.
                viewModel.uploadAssignmentContent(uploadKey, file.name, photo)
                val uploadingIntent = Intent(context, UploadingService::class.java)
                uploadingIntent.putExtra("file", file.name)
                uploadingIntent.putExtra("isFinished", false)
                activity?.applicationContext?.startService(uploadingIntent)
            }
        }
    }

    /**
     * Both courseId and sectionTitle are force-unwrapped and throw if null. courseId fills
     * moduleName and sectionTitle fills courseName; major true gives "Major", while false or null
     * gives "Minor".
     */
    fun trackCalveDexExplore(
        sectionTitle: String?,
        courseId: String?,
        context: Context?,
        major: Boolean?,
    ) {
        val quadEventAttributes = AssignmentEventAttributes()
        quadEventAttributes.moduleName = courseId!!
        quadEventAttributes.moduleType = (
            when {
                major == true -> "Major"
                else -> "Minor"
            }
        )
        quadEventAttributes.courseName = sectionTitle!!
        quadEventAttributes.screen = (
            "CalveDexExplore"
        )
        AnalyticsRouter.trackEvent(AssignmentDownloadedEvent(quadEventAttributes), context)
    }

    fun downloadPdf(file: String) {
        // The download is titled with the assignment name plus " PDF" and uses the private
        // download mode; requireActivity throws if the fragment is detached.
        DownloadUtil.downloadFile(file, assignmentName + " PDF", requireActivity(), DownloadUtil.PRIVATE)
    }

    /**
     * Reads the provider's display name for the URI. It returns an empty string when there is no
     * context or the query yields no cursor.
     */
    fun fileNameFromUri(fileUri: Uri): String {

        var result = ""
        val returnCursor = context?.contentResolver?.query(fileUri, null, null, null, null)
        returnCursor?.let {
            val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            returnCursor.moveToFirst()
            result = returnCursor.getString(nameIndex)
            returnCursor.close()
        }
        return result
    }

    /**
     * Limits the system picker to zip documents; the chosen URI, or null on cancel, arrives in the
     * fileLauncher callback.
     */
    fun launchFilePicker() {
        fileLauncher.launch(
            arrayOf(
                "application/zip",
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each summary emission while the view is alive records one page-view analytics event.
        viewModel.summary.observe(viewLifecycleOwner) {
            AnalyticsRouter.trackEvent(CustomPageViewEvent(it), context)
        }
    }

    @OptIn(ExperimentalPagerApi::class)
    @Composable
    override fun renderContent() {
        val tabState = rememberPagerState()
        // Runs once each time this composable enters composition, not on recomposition. It
        // requests progress, then the summary, then the details, each only when both ids are
        // present.
        LaunchedEffect(Unit) {
            courseId?.let { course_id ->
                assignmentId?.let {
                    viewModel.getProgress(course_id, it)
                }
            }
            courseId?.let { course_id ->
                assignmentId?.let {
                    viewModel.getAssignmentSummary(course_id, it)
                }
            }
            courseId?.let { course_id ->
                assignmentId?.let {
                    viewModel.getData(course_id, it)
                }
            }
        }

        // Every new state value recomposes the screen and recomputes the tabs and deadline flags
        // below.
        val assignmentModuleContentState = viewModel.state.collectAsState().value


        // These observers are registered once per composition entry, so recompositions do not add
        // further observers on the same lifecycle owner.
        LaunchedEffect(Unit) {
        // A host activity of any other type leaves these flags untouched.
        viewModel.submitted.observe(viewLifecycleOwner) { isSubmitted ->
            (activity as? AssignmentModuleActivity)?.exitDialogPending = isSubmitted
        }

        viewModel.submittedOverlay.observe(viewLifecycleOwner){ isSubmittedOverlayVisible ->
            (activity as? AssignmentModuleActivity)?.exitDialogShown = isSubmittedOverlayVisible
        }

        viewModel.progressOverlay.observe(viewLifecycleOwner){ isProgressVisible ->
            if (isProgressVisible){
                Toast.makeText(requireActivity(), "Download Completed. Check Notification", Toast.LENGTH_SHORT).show()
                // Resetting to false after the toast means the observer fires again with false,
                // which shows nothing, so the toast appears only once per completed download.
                viewModel.progressOverlay.value = false
            }
        }
        }


        val deadlineDate =
            getDeadlineDate(
                assignmentModuleContentState.data?.deadline,
                assignmentModuleContentState.data?.extraDays
            )
        // A null deadlineDate, which happens when extraDays is missing, always makes this false.
        val isDeadlineIsToday =
            deadlineDate != null && DateHelper.getDaysBetweenCeil(
                deadlineDate,
                DateUtils2.now()
            ) == 0
        // Two tabs appear once availableFrom has passed, unless the deadline is today and the
        // status is "incomplete". For example, an open assignment that is due today with an
        // incomplete status gets the single "Assignments" tab. A null progress status does not
        // equal "incomplete", so it gives two tabs.
        tabs = when {
            isAvailableDatePassed(assignmentModuleContentState.data?.availableFrom) &&
                    !(isDeadlineIsToday && assignmentModuleContentState.assignmentProgress?.status == "incomplete") -> {
                listOf(
                    AssignmentTab("Assignment"),
                    AssignmentTab("Submission")
                )
            }
            else -> {
                listOf(
                    AssignmentTab("Assignments")
                )
            }
        }

        // The initial value is captured only on first composition; later server values arrive
        // through the keyed effect below, and typing updates it through the onChange lambda.
        var textComment by remember {
            mutableStateOf(
                assignmentModuleContentState.assignmentSummary?.data?.summary?.comment ?: ""
            )
        }
        // Keeps the local copy in sync when the loaded summary changes
        LaunchedEffect(key1 = assignmentModuleContentState.assignmentSummary?.data?.summary?.comment ?: "", block = {
            textComment = assignmentModuleContentState.assignmentSummary?.data?.summary?.comment ?: ""
        })

        // The state object itself, not just its value, is handed to UploadFileHandler, so the
        // handler and the submit lambda share the same resource URL.
        val textState = remember {
            mutableStateOf(
                assignmentModuleContentState.assignmentSummary?.data?.summary?.resource.orEmpty()
            )
        }
        var text by textState
        // A missing resource leaves the text empty; an upload replaces it with the uploaded file's
        // public URL (UploadFileHandler), which the submit posts.
        LaunchedEffect(key1 = assignmentModuleContentState.assignmentSummary?.data?.summary?.resource.orEmpty(), block = {
            text = assignmentModuleContentState.assignmentSummary?.data?.summary?.resource.orEmpty()
        })

        // The file-name callback passed to the tab content writes here, and both submit and
        // download read this value.
        var assignmentFile by remember {
            mutableStateOf(
                assignmentModuleContentState.assignmentSummary?.data?.summary?.fileName ?: ""
            )
        }
        // Keyed on the summary's fileName, so this runs again once the summary loads; a file the
        // user has picked is replaced only when the summary's fileName changes.
        LaunchedEffect(key1 = assignmentModuleContentState.assignmentSummary?.data?.summary?.fileName ?: "", block = {
            assignmentFile = assignmentModuleContentState.assignmentSummary?.data?.summary?.fileName ?: ""
        })

        val coroutineScope = rememberCoroutineScope()



        Scaffold(
            topBar = { ComposableContent(assignmentModuleContentState, this@AssignmentModuleFragment)() }
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // With the lists built above, the size is 1 or 2, so the tab row shows only in the
                // two-tab case.
                if (tabs.size != 1) {
                    showTabRow(tabs = tabs, pagerState = tabState)
                }


                val assignment_Id = assignmentId
                // Tab content is composed only when both ids are present; otherwise the scaffold
                // shows just its top bar.
                assignment_Id?.let {
                    val course_Id = courseId
                    course_Id?.let {
                        showTabsContent(
                            tabs = tabs,
                            pagerState = tabState,
                            viewModel = viewModel,
                            onAttachClicked = UploadFileHandler(this@AssignmentModuleFragment, textState),
                            requireActivity(),
                            textComment,
                            {
                                // The delegated states are read when the user submits, so the post
                                // carries the latest resource URL, comment and file name rather
                                // than those from composition time.
                                viewModel.postUploadedFile(
                                    courseId.toString(),
                                    assignmentId.toString(),
                                    text,
                                    textComment,
                                    assignmentFile
                                )
                            },
                            { comment -> textComment = comment },
                            LaunchProgressAction(coroutineScope, tabState),
                            OpenCourseAction(this@AssignmentModuleFragment, assignmentModuleContentState),
                            ReportAction(this@AssignmentModuleFragment),
                            { text = "" },
                            assignmentModuleContentState.data?.availableFrom?.let { it1 ->
                                AppUtils.formatWithPattern(
                                    AppUtils.parseServerTime(it1),
                                    "MMM dd, yyyy | hh:mm a"
                                )
                            }.toString(),
                            assignmentModuleContentState.data?.deadline?.let { it1 ->
                                AppUtils.formatWithPattern(
                                    AppUtils.parseServerTime(it1),
                                    "MMM dd, yyyy | hh:mm a"
                                )
                            }.toString(),
                            isAvailableDatePassed(assignmentModuleContentState.data?.availableFrom),
                            isDeadlinePassed(assignmentModuleContentState.data?.deadline),
                            isDeadlineIsToday,
                            {
                                // The download uses the local file name but the resource URL from
                                // the loaded summary, not the local text state.
                                viewModel.beginDownloadZipFile(
                                    assignmentFile,
                                    assignmentModuleContentState.assignmentSummary?.data?.summary?.resource ?: "",
                                    requireContext()
                                )
                            },
                            formatDeadlineWithExtraDays(
                                assignmentModuleContentState.data?.deadline,
                                assignmentModuleContentState.data?.extraDays
                            ).toString(),
                            assignmentModuleContentState.assignmentProgress?.status
                                ?: "incomplete",
                            { file -> assignmentFile = file },
                            assignment_Id,
                            course_Id,
                            assignmentModuleContentState.data?.courseName  ?: "",
                            assignmentModuleContentState.data?.entityName  ?: ""
                        )
                    }
                }
            }
        }
    }

    object ViewModelFactoryProvider {
        /**
         * Only a request for AssignmentModuleViewModel is served; any other class throws a
         * RuntimeException naming it.
         */
        fun get(): ViewModelProvider.Factory =
            (object : ViewModelProvider.NewInstanceFactory() {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return if (modelClass == AssignmentModuleViewModel::class.java) {
                        DependencyFactory() as T
                    }  else {
                        throw RuntimeException("Unsupported ViewModel ${modelClass.simpleName}")
                    }
                }

            })
    }

    /**
     * This is registered in a property initialiser, which means during fragment construction, as
     * the Activity Result API requires before the fragment is created. A cancelled pick, which
     * returns a null URI, offers the upload for retry.
     */
    private val fileLauncher = registerForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { pickedUri ->
        if (pickedUri != null) {
            handleSelectedUri(pickedUri)
        } else {
            viewModel.showUploadRetry()
        }
    }
}
