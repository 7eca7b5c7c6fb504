/*
 * Downloads a PDF chosen by the fragment arguments and opens it in the app's PDF viewer. A course
 * path, a goal path and a direct URL path each end in downloadPdf. The course and goal paths first
 * ask the view model for the document's URL and get it back through observed results. downloadPdf
 * opens a cached non-empty file at once; otherwise it hands the URL to the system DownloadManager,
 * while a background thread posts progress to a main-thread handler. A completion broadcast whose
 * id matches the active download opens the finished file, and the fields downloadedFile and
 * activeDownloadId are how these steps share state.
 */
package com.dornerio.tbapp.android.downloadPdf

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.layouts.PdfStatusBinding
import app.pdfviewer.PdfViewerViewModel
import app.quiz.support.AppUtils
import com.dornerio.tbapp.base.utils.MessageUtils
import com.dornerio.tbapp.android.ui.activities.pdfViewer.PDFViewerActivity
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.DownloadUtil
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.tb_super.goalpage.GoalResponse
import com.dornerio.tbapp.network.NetworkUtils
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.select.velviRa.VelviRaActivity
import java.io.File
import java.net.URI

class DownloadPDFFragment : BaseFragment() {

    val viewModel by viewModels<PdfViewerViewModel>()

    /**
     * Display title for the viewer: it is read from the arguments or overwritten by
     * handleCourseResponse, and the goal path leaves it empty.
     */
    private var pdfName :String = ""

    private var courseId :String = ""

    private var courseName :String = ""

    private var brochureId :String = ""

    private var goalId : String = ""

    private var goalTitle : String = ""

    private var pdfUrl: String = ""

    private var isSelectionProof : Boolean = false

    private var isPlacementGuide: Boolean = false

    /**
     * Set from the "is_super_course" argument; it sends readArguments to the goal fetch and
     * openPdfFile to the goal form of the viewer launch.
     */
    private var isDalteVia = false

    private var isIndividualUrl = false

    /**
     * The target file of the download in progress; it is set before enqueueing and cleared once
     * the receiver opens it, so a repeated broadcast opens nothing.
     */
    private var downloadedFile: File? = null

    /**
     * Stays -1 until a download is enqueued; the receiver ignores completion broadcasts for any
     * other id.
     */
    private var activeDownloadId: Long = -1L

    lateinit var binding : PdfStatusBinding

    companion object {
        /**
         * The bundle keys are those checked in readArguments, such as "course_id", "pdf_url" and
         * "is_super_course".
         */
        fun newInstance(
            bundle: Bundle,
        ): DownloadPDFFragment {
            return DownloadPDFFragment().apply {
                this.arguments = bundle
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, com.dornerio.tbapp.ui.R.layout.fragment_download_pdf, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the receiver that registerCompletionReceiver added to the host activity;
        // unregisterCompletionReceiver tolerates the case where it was never registered.
        context?.let { unregisterCompletionReceiver(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * A no-argument Handler binds to the looper of the thread that builds the fragment, normally
     * the main thread, so messages from the polling thread update views safely there.
     */
    private val progressHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            val bundle = msg.data
            val progress = bundle.getString("progress")
            if (progress != null) {
                // Values containing a minus sign are skipped; before the size is known
                // DownloadManager reports a total of -1, which makes the computed percentage
                // negative.
                if (!progress.contains("-")) {
                    // The percentage replaces the "{0}" placeholder, so 42 fills the
                    // download_progress text with "42".
                    binding.statusText.text = context?.getString(R.string.download_progress)?.replace("{0}", progress)
                }
            }
        }
    }

    private val downloadCompleteReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val file = downloadedFile
                val id = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) ?: -1L
                // Opens the file only when every check holds: the context and file exist, the
                // broadcast id matches the active download, and the DownloadManager row says
                // successful.
                if (context != null && file != null && id == activeDownloadId &&
                    isDownloadSuccessful(context, id)
                ) {
                    openPdfFile(
                        context,
                        file,
                        "application/pdf",
                        context.getString(R.string.open_downloaded_file),
                    )
                    downloadedFile = null
                }
            }
        }

    /**
     * Looks up the single row for this id; the result is false when no row exists or the status is
     * anything but successful, and use closes the cursor either way.
     */
    private fun isDownloadSuccessful(context: Context, id: Long): Boolean {
        val dm = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        dm.query(DownloadManager.Query().setFilterById(id)).use { cursor ->
            return cursor.moveToFirst() &&
                cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL
        }
    }

    private fun readArguments() {
        arguments?.let {
            if (it.containsKey("course_id")) {
                courseId = it.getString("course_id", "")
            }
            if (it.containsKey("course_name")) {
                courseName = it.getString("course_name", "")
            }
            if (it.containsKey("is_selection_proof")) {
                isSelectionProof = it.getBoolean("is_selection_proof", false)
            }
            if (it.containsKey("is_super_course")) {
                isDalteVia = it.getBoolean("is_super_course", false)
            }
            if (it.containsKey("goal_id")) {
                // A key that is present must map to a non-null string here, because the
                // double-bang cast throws on null.
                goalId = it.getString("goal_id")!!
            }
            if (it.containsKey("brochure_id")) {
                brochureId = it.getString("brochure_id")!!
            }
            if (it.containsKey("is_placement_guide")) {
                isPlacementGuide = it.getBoolean("is_placement_guide", false)
            }
            if (it.containsKey("is_individual_url")) {
                isIndividualUrl = it.getBoolean("is_individual_url", false)
            }
            if (it.containsKey("pdf_name")) {
                pdfName = it.getString("pdf_name")!!
            }
            if (it.containsKey("pdf_url")) {
                pdfUrl = it.getString("pdf_url")!!
            }
        }
        // Only one source is used, in priority order: a course id when not on the super path, then
        // the goal fetch on the super path (even with an empty goal id), then a direct download
        // that needs both name and URL non-blank.
        if (courseId.isNotEmpty() && !isDalteVia) {
            viewModel.fetchSelectCourseDataWithProjection(courseId, getCourseQuery())
        } else if (isDalteVia) {
            viewModel.fetchSuperGoalData(goalId, getGoalQuery())
        } else if (isIndividualUrl && !pdfName.isBlank() && !pdfUrl.isBlank()) {
            startPdfDownload(pdfUrl, pdfName)
        }
    }

    /**
     * The order matters: the binding from onCreateView must exist before the placeholder text is
     * set, and observers are attached after the fetch starts, relying on LiveData to deliver the
     * latest value when it begins observing.
     */
    private fun init() {
        showInitialProgress()
        readArguments()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.courseResult.observe(viewLifecycleOwner) { result: RequestResult<*>? ->
            handleCourseResult(result)
        }
        viewModel.curriculumResult.observe(viewLifecycleOwner) { result: RequestResult<*>? ->
        }
        viewModel.goalResult.observe(viewLifecycleOwner) { result: RequestResult<*>? ->
            handleGoalResult(result)
        }
    }

    /**
     * Loading and unknown states change nothing; an error hides the animation and both status
     * texts before showing a generic message.
     */
    private fun handleCourseResult(result: RequestResult<*>?) {
        when (result) {
            is RequestResult.Loading -> {}
            is RequestResult.Success -> handleCourseResponse(result.data)
            is RequestResult.Error -> {
                binding.animationView.visibility = View.INVISIBLE
                binding.statusText.visibility = View.INVISIBLE
                binding.pdfReadyText.visibility = View.INVISIBLE
                AppUtils.showError(requireContext(), "Please Try Again Later")
            }
            else -> {}
        }
    }

    private fun handleGoalResult(result: RequestResult<*>?) {
        when (result) {
            is RequestResult.Loading -> {}
            is RequestResult.Success -> handleGoalResponse(result.data)
            is RequestResult.Error -> {
                binding.animationView.visibility = View.INVISIBLE
                binding.statusText.visibility = View.INVISIBLE
                binding.pdfReadyText.visibility = View.INVISIBLE
                AppUtils.showError(requireContext(), "Please Try Again Later")
            }
            else -> {}
        }
    }

    /**
     * Resets the progress text to 0 percent and fills the ready label before any download has
     * started.
     */
    private fun showInitialProgress() {
        binding.statusText.text =
            getString(R.string.download_progress).replace(
                "{0}",
                "0",
            )
        binding.pdfReadyText.text = getString(R.string.pdf_ready)
    }

    private fun handleCourseResponse(output: Any?) {
            if (output is CourseResponse){
                // This local shadows the pdfUrl field, so a URL passed in the arguments plays no
                // part on the course path.
                var pdfUrl = ""
                // The selection proof flag is checked first, so it wins when both it and the
                // placement guide flag are true; any other case falls back to the curriculum.
                if(isSelectionProof){
                    pdfUrl = output.data?.product?.classProperties?.selectionProof?.url ?: ""
                    pdfName = "Selection List PDF ${output.data?.product?.titles}"
                }else if(isPlacementGuide){
                    pdfUrl = output.data?.product?.classInfo?.placementSupportPDF ?: ""
                    pdfName = "Placement Guide ${output.data?.product?.titles}"
                }else{
                    pdfUrl = output.data?.product?.classProperties?.curriculum?.url ?: ""
                    pdfName = "Course Curriculum ${output.data?.product?.titles}"
                }
                if (!pdfUrl.isBlank()) {
                    downloadPdf(pdfUrl, pdfName)
                } else {
                    Log.d(
                        TAG,
                        "getPdfUrlAndStart:url is not valid (URL:- $pdfUrl). is it selection proof? $isSelectionProof, ",
                    )
                    // When the URL is blank, the user sees a toast and is sent to VelviRaActivity
                    // for the same course instead of getting a download.
                    ToastUtils.showShortToast(context, getString(com.dornerio.tbapp.R.string.something_went_wrong))
                    VelviRaActivity.launchWithCourse(
                        requireContext(),
                        courseId,
                        false,
                        false,
                        "Home",
                    )
                }
            }
    }
    private fun handleGoalResponse(output: Any?){
        if (output is GoalResponse){
            // The brochure is used only when a brochure id was passed and it equals the brochure's
            // id; otherwise the curriculum PDF URL is used.
            val pdfUrl = if (brochureId.isNotEmpty() && (output.data.goal.goalProperties?.brochurePdf?.id ?: "") == brochureId) {
                output.data.goal.goalProperties?.brochurePdf?.url ?: ""
            } else {
                output.data.goal.goalProperties?.currPdf?.url
            }
            goalTitle = output.data.goal.goalProperties?.title ?: ""
            // The name is the goal title followed directly by the chosen PDF's id, so title "T"
            // and id "42" give "Curriculum T42", which downloadPdf stores as "Curriculum_T42".
            val downloadName = "Curriculum ${goalTitle}" +
                if (brochureId.isNotEmpty() && (output.data.goal.goalProperties?.brochurePdf?.id ?: "") == brochureId) {
                    output.data.goal.goalProperties?.brochurePdf?.id ?: ""
                } else {
                    output.data.goal.goalProperties?.currPdf?.id
                }
            if (pdfUrl.isNullOrBlank()) {
                Log.d(
                    TAG,
                    "getPdfUrlAndStart:url is not valid (URL:- $pdfUrl). is it selection proof? $isSelectionProof, ",
                )
                ToastUtils.showShortToast(context, getString(com.dornerio.tbapp.R.string.something_went_wrong))
            } else {
                downloadPdf(pdfUrl, downloadName)
            }
        }
    }

    private fun startPdfDownload(url: String, name: String) {
        downloadPdf(url, name)
    }

    private fun openPdfFile(
        context: Context?,
        file: File,
        mimeType: String,
        chooserTitle: String,
    ) {
        if (context != null) {
            val intent = Intent(Intent.ACTION_VIEW)
            // Builds a content URI through FileProvider; the authority is the package name plus
            // the suffix from DownloadUtil, and it must match a provider declared for the app.
            val pdfUri =
                FileProvider.getUriForFile(
                    context,
                    context.applicationContext.packageName + DownloadUtil.getProviderAuthoritySuffix(),
                    file,
                )
            try {
                val uri = URI.create(String.format("file://%s", file.absolutePath))
                // The goal form falls back to "Curriculum " plus the goal title when pdfName is
                // empty, which is the usual case on the goal path.
                if(isDalteVia){
                    PDFViewerActivity.start(
                        requireContext(),
                        file.absolutePath,
                        pdfName.ifEmpty { "Curriculum $goalTitle" },
                        pdfUri,
                        false,
                        "",
                        "",
                        false,
                        goalId,
                        goalTitle,
                        true,
                    )
                }else{
                    PDFViewerActivity.start(
                        requireContext(),
                        file.absolutePath,
                        pdfName,
                        pdfUri,
                        true,
                        courseId,
                        courseName,
                        true,
                        "",
                        "",
                        false,
                    )
                }

                // Finishes the host activity once the viewer launch returns without throwing; any
                // exception from the launch falls through to the chooser.
                requireActivity().finish()

            } catch (_: Exception) {
                openPdfWithChooser(pdfUri, chooserTitle, context, mimeType)
            }
        }
    }

    private fun openPdfWithChooser(
        pdfUri: Uri,
        chooserTitle: String,
        context: Context,
        mimeType: String,
    ) {
        val newIntent = Intent(Intent.ACTION_VIEW)
        newIntent.setDataAndType(pdfUri, mimeType)
        // FLAG_GRANT_READ_URI_PERMISSION lets the chosen app read the content URI, and NO_HISTORY
        // keeps its activity off the back stack.
        newIntent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        newIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val share = Intent.createChooser(newIntent, chooserTitle)

        try {
            context.startActivity(share)
        } catch (e: ActivityNotFoundException) {
            // Reached when no installed app can handle the PDF intent.
            MessageUtils.showMessage(context, context.getString(R.string.no_pdf_viewer_installed))
        }
    }

    fun downloadPdf(url: String, name: String) {
        try {
            // Every whitespace character becomes an underscore, so "Course Curriculum X" is stored
            // as "Course_Curriculum_X".
            val pdfName = name.replace("\\s".toRegex(), "_")
            // This path is the same place buildDownloadRequest targets with
            // setDestinationInExternalFilesDir, so the File object points at what DownloadManager
            // writes.
            val pdfPath = "${context?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath}/$pdfName"
            val pdfFile = File(pdfPath)
            if (!pdfFile.exists()) {
                startDownloadManager(pdfFile, url, pdfName)
            } else {
                // A zero-length file counts as left over from an unfinished attempt: it is deleted
                // and downloaded again, while a non-empty file is opened straight away.
                if (Integer.parseInt(pdfFile.length().toString()) == 0) {
                    pdfFile.delete()
                    startDownloadManager(pdfFile, url, pdfName)
                } else {
                    binding.statusText.text = getString(R.string.download_progress).replace(
                        "{0}",
                        "0",
                    )
                    openPdfFile(
                        context,
                        pdfFile, "application/pdf", name,
                    )
                }
            }
        } catch (e: Exception) {
            // Any failure in this method is only printed, so the status text keeps its last value.
            e.printStackTrace()
        }
    }

    /**
     * The file and the receiver are set up before enqueueing, so a download that finishes quickly
     * still finds them; with no context the request is built but never enqueued.
     */
    fun startDownloadManager(
        file: File,
        url: String,
        downloadName: String,
    ) {
        downloadedFile = file
        registerCompletionReceiver()
        val request = buildDownloadRequest(
            addHttpsScheme(url),
            downloadName,
            "application/pdf",
            context,
        )
        context?.let { context ->
            enqueueDownload(context, request)
        }
    }

    private fun addHttpsScheme(url: String): String {
        return if (!url.startsWith("http") && !url.startsWith("https")) {
            "https:$url"
        } else {
            url
        }
    }

    private fun buildDownloadRequest(
        url: String,
        fileName: String,
        mimeType: String,
        context: Context?,
    ): DownloadManager.Request {
        return DownloadManager.Request(Uri.parse(url)).apply {
            setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName)
            // The download is visible in a notification both while running and after it completes.
            allowScanningByMediaScanner()
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setMimeType(mimeType)
        }
    }

    private fun enqueueDownload(
        context: Context,
        request: DownloadManager.Request,
    ) {
            // Called before enqueue, so it runs even if the enqueue below throws.
            notifyDownloadStarted()
            try {
                val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val downloadId = downloadManager.enqueue(request)
                // Stored before polling and before any completion broadcast can arrive, so the
                // receiver's id check can match.
                activeDownloadId = downloadId
                startProgressPolling(downloadId)
            } catch (e: Exception) {
                Log.e("DownloadUtilError ", e.toString())
            }

    }

    private fun notifyDownloadStarted() {
            viewModel.postDownloadCurriculum(courseId)
    }
    private fun startProgressPolling(downloadId: Long) {
            // A plain thread, so the loop inside may use neither the binding nor the handler's
            // views directly.
            Thread { pollDownloadProgress(downloadId) }.start()
    }

    // Polls the download until it succeeds or fails, posting the percentage to the progress handler.
    private fun pollDownloadProgress(downloadId: Long) {
        // Runs on a background thread and leaves the loop when the status reads successful or
        // failed, or when there is no context or no download row.
        // Each pass re-reads the cursor and posts one progress message.
        var downloading = true
        while (downloading) {
            var openCursor: Cursor? = null
            try {
                val dm =
                    context?.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager ?: break
                val q = DownloadManager.Query().setFilterById(downloadId)
                val cursor: Cursor = dm.query(q)
                openCursor = cursor
                if (!cursor.moveToFirst()) break
                val bytesDownloaded =
                    cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                val bytesTotal = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED
                ) {
                    downloading = false
                }
                // Integer percentage: 512 of 2048 bytes gives 25; a total of -1 gives a negative
                // value, which the handler drops.
                val buffer = (bytesDownloaded * 100L / bytesTotal)
                val pdfDownloadPercentage =
                    if(isIndividualUrl && !NetworkUtils.isNetworkAvailable(context)){
                        // For a direct URL with no network, any value from 0 to 79 is shown as 80,
                        // while 80 and above pass through.
                        if(buffer in 0L..79L) 80L else buffer
                    } else {
                        buffer
                    }
                val msg = Message()
                val b = Bundle()
                b.putString("progress", pdfDownloadPercentage.toString())
                msg.data = b
                // Each pass posts one message; the handler on the main thread ignores a message
                // whose progress contains a minus sign.
                progressHandler.sendMessage(msg)
                pdfDownloadPercentage.toString()
                cursor.close()
            } catch (e: Exception) {
            } finally {
                // The finally block closes the cursor as well when a column read throws before the
                // explicit close.
                openCursor?.close()
            }
        }
    }

    fun unregisterCompletionReceiver(context: Context) {
        try {
            // An IllegalArgumentException means the receiver was not registered, and it is
            // ignored.
            context.unregisterReceiver(downloadCompleteReceiver)
        } catch (_: IllegalArgumentException) {
        }
    }

    private fun registerCompletionReceiver() {
        // Registered on the host activity rather than on the fragment, and onDestroy unregisters
        // it through the same context.
        activity?.registerReceiver(
            downloadCompleteReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
        )
    }

    private fun getCourseQuery(): String {
        // This projection requests the titles, the curriculum and selection proof of the class
        // properties, and the placement support PDF of the class info.
        return "{\"product\":{\"titles\":1,\"classProperties\":{\"curriculum\":1,\"selectionProof\":1},\"classInfo\":{\"placementSupportPDF\":1}}}"
    }

    /**
     * These are the fields handleGoalResponse reads: the goal title and the ids and URLs of the
     * curriculum and brochure PDFs.
     */
    private fun getGoalQuery(): String {
        return "{\"goal\":{\"properties\":{\"title\": 1, \"currPdf\":1, \"brochurePdf\":1}}}"
    }
}
