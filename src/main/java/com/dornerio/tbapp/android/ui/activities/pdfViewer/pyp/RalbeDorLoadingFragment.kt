/*
 * Turns a resource id from the fragment arguments into a PDF on disk and hands it on. The view
 * model first supplies the resource's languages, unless the arguments already name a language.
 * With one language, or a language picked in RalbeDorChangeLanguageBottomSheet and returned
 * through onLanguageChanged, the fragment fetches the resource details. Each resource in that
 * language goes to loadPdf, which opens a non-empty cached file at once, or starts a
 * DownloadManager download. A worker thread polls the download's progress into progressHandler.
 * downloadReceiver opens the file named by the shared companion field downloadedFile once the
 * download succeeds. Opening means passing a PdfBundleData to the callback, or showing an app
 * chooser if building it fails.
 */
package com.dornerio.tbapp.android.ui.activities.pdfViewer.pyp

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

import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy

import app.analytics.ContactInfo2
import app.analytics.events.PypLanguageChangedEvent
import app.databinding3.LottieEmptyStateBinding
import app.quanorex.QuanoRexListener
import app.quanorex.RalbeDorPDFViewModel
import app.ui3.ToastUtils

import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.DownloadUtil
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.models.common.pyp.PdfBundleData
import com.dornerio.tbapp.models.common.pyp.PdfResourceData
import com.dornerio.tbapp.models.commonFeedback.Feedbacks
import com.dornerio.tbapp.models.feedback.FeedbackRequestParams
import com.dornerio.tbapp.models.misc.Test
import com.dornerio.tbapp.models.tests.pdfLanguages.LanguageView
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.resource_module.R

import pdfloading.PdfActionCallback

import app.paging.ViewModelFactory

import retrofit2.HttpException

import java.io.File
import java.net.URI

class RalbeDorLoadingFragment : BaseFragment(), QuanoRexListener {
    /**
     * Created on first access, which is initViewModelObservers during onViewCreated. The store
     * owner and factory come from LoadingViewModelStoreProvider and LoadingViewModelFactory, both
     * given this fragment.
     */
    private val viewModel: RalbeDorPDFViewModel by createViewModelLazy(
        RalbeDorPDFViewModel::class,
        LoadingViewModelStoreProvider(LoadingFragmentProvider(this))
    ) {
        ViewModelFactory(RalbeDorPDFViewModel::class, LoadingViewModelFactory(this))
    }

    /**
     * Set only in handleArguments, and only when the arguments hold "resourceId". fetchPdf,
     * sendFeedbackRequest and loadPdf all read it, so the arguments must contain that key or these
     * calls throw UninitializedPropertyAccessException.
     */
    lateinit var rId: String
    /**
     * Set from the arguments, from a single-language result or from onLanguageChanged, and cleared
     * in onPause. handlePdfSuccess loads only resources whose language equals this value.
     */
    private var language: String = ""
    /**
     * Read from the arguments only when they hold no "language" key. handlePdfSuccess sends
     * analytics only when instanceFrom is "changeLang" and this value differs from the language
     * just loaded.
     */
    private var languageChange: String = ""
    private var instanceFrom = ""
    /**
     * Written by handleLanguageSuccess from the language result, then overwritten by
     * handlePdfSuccess with the last target. It becomes the toolbar subtitle, the analytics phone
     * field and part of PdfBundleData.
     */
    var targetTitle: String = ""
        private set
    private var targetId: String = ""
    private var testId: String = ""
    private var isFree: Boolean = false
    private var live: Boolean = false
    private var pdfType: String = ""
    private var multipleLanguages: Boolean = false
    /**
     * Positional list from the PDF result: resources, targets, test id, isFree, pdfType, live and
     * isPremium at indexes 0 to 6.
     */
    private lateinit var pdfs: List<*>
    private var isPremium: Boolean = true
    /**
     * Points at this fragment from onCreateView on, and is handed to the language bottom sheet so
     * its choice comes back through onLanguageChanged.
     */
    private var languageListener: QuanoRexListener? = null
    private var feedbackAvailable = false
    lateinit var binding: LottieEmptyStateBinding
    /**
     * Held only in memory and set only by newInstance. An instance created any other way keeps it
     * null, so loaded PDFs and closing are then reported to nobody.
     */
    private var callback : PdfActionCallback? = null

    /**
     * Registered on the activity by every startDownload call, and unregistered in onDestroy.
     */
    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            context?.let {
                // downloadedFile lives in the companion object, so it is shared by every instance.
                // It is cleared after the first completion broadcast, so any later
                // ACTION_DOWNLOAD_COMPLETE broadcast opens nothing until startDownload sets it
                // again. A download that did not end successfully opens nothing.
                val id = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) ?: -1L
                val manager = it.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                // A missing row, for example an id of -1 when the extra is absent, makes
                // moveToFirst false, so nothing is opened. The use block closes the cursor.
                val successful = manager.query(DownloadManager.Query().setFilterById(id)).use { cursor ->
                    cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL
                }
                if (successful) downloadedFile?.let { file ->
                    openDownloadedFile(context, file, MIME_TYPE_PDF, context.getString(R.string.open_downloaded_file))
                    downloadedFile = null
                }
            }
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment.
     * pollProgress sends from its worker thread, and the text update runs on that looper's thread
     * instead.
     */
    private val progressHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            val percent = msg.data.getString("progress")
            // A null value fails the check, and so does a negative one. If the total size is
            // unknown (-1) and 500 bytes are in, the percent is 500*100/-1 = -50000, and "-50000"
            // is skipped.
            if (percent?.contains("-") == false) {
                // The "{0}" placeholder in the string takes the percent, for example "42".
                binding.emptyTitleText.text = context?.getString(R.string.download_progress)?.replace("{0}", "$percent")
            }
        }
    }

    /**
     * Everything in here is shared by all instances of the fragment.
     */
    companion object {
        /**
         * Set by loadPdf to the resource name. It is then used as the toolbar title, the analytics
         * email field and the title in PdfBundleData.
         */
        var title: String = "PDF Viewer"
            private set
        private const val MIME_TYPE_PDF = "application/pdf"
        private const val DOWNLOADS_PROVIDER = "com.android.providers.downloads"
        private const val PROVIDER_SUFFIX = ".com.dornerio.tbapp.provider"
        var downloadedFile: File? = null
        private var lastFileName = ""
        /**
         * The callback is stored on the instance and not in the bundle.
         */
        fun newInstance(callback: PdfActionCallback?, bundle: Bundle): RalbeDorLoadingFragment {
            val fragment = RalbeDorLoadingFragment()
            fragment.arguments = bundle
            fragment.callback = callback
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must be set before handleLanguageSuccess can show the bottom sheet, which runs later
        // from an observer.
        languageListener = this
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.R.layout.fragment_previous_year_paper_loading,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering a receiver that was never registered throws IllegalArgumentException,
        // which unregisterDownloadReceiver swallows.
        context?.let {
            unregisterDownloadReceiver(it)
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen clears the chosen language and pops the top back-stack entry of the
        // activity's fragment manager.
        language = ""
        activity?.supportFragmentManager?.popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * The destination is getExternalFilesDir(DIRECTORY_DOWNLOADS)/fileName, the same path loadPdf
     * checks. A finished download is therefore found and reused on the next load. The notification
     * stays visible during and after the download.
     */
    private fun createDownloadRequest(
        url: String,
        fileName: String,
        mimeType: String,
        context: Context?
    ): DownloadManager.Request {
        val request = DownloadManager.Request(Uri.parse(url))
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName)
        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setMimeType(mimeType)
        return request
    }
    /**
     * IllegalArgumentException is what the platform throws for a receiver that is not registered,
     * so ignoring it makes repeated or unmatched calls harmless.
     */
    fun unregisterDownloadReceiver(context: Context) {
        try {
            context.unregisterReceiver(downloadReceiver)
        } catch (e: IllegalArgumentException) {
        }
    }
    /**
     * isApply true stores the code and fetches the PDF details again. false tells the callback
     * that loading was closed. code is a non-null String, so the null check always passes.
     */
    override fun onLanguageChanged(code: String, isApply: Boolean) {
        if (isApply) {
            if (code != null) {
                language = code
            }
            loadSelectedPdf()
        }else{
            callback?.onLoadingClosed()
        }
    }
    private fun ensureHttps(url: String): String =
        if (url.startsWith("http") || url.startsWith("https")) url else "https:$url"

    /**
     * The feedback result comes back through feedbackResult and only sets feedbackAvailable.
     */
    private fun sendFeedbackRequest() {
        viewModel.submitFeedback(
            FeedbackRequestParams().apply {
                docId = rId
                type = "pyp_pdfs"
                collection = "tests"
                innerType = ""
            }
        )
    }

    private fun hideResultViews() {
        binding.emptyMessageText.visibility = View.GONE
        binding.emptyIcon.visibility = View.GONE
        binding.animation.visibility = View.GONE
        binding.emptyTitleText.visibility = View.GONE
    }

    /**
     * rId is read first because both branches use it. Given a language, the language list is
     * skipped and the PDF is fetched directly. Otherwise the result views are hidden and languages
     * are requested. getString(...).toString() turns a null value into the text "null".
     */
    private fun handleArguments() {
        arguments?.let {
            if (it.containsKey("resourceId")) {
                rId = it.getString("resourceId").toString()
            }
            if (it.containsKey("language")) {
                language = it.getString("language").toString()
                loadSelectedPdf()
            } else {
                hideResultViews()
                if (it.containsKey("instanceFrom")) instanceFrom =
                    it.getString("instanceFrom").toString()
                if (it.containsKey("languageChange")) languageChange =
                    it.getString("languageChange").toString()
                viewModel.getLang("tests", rId)
            }
        }
    }

    private fun loadFeedbackData() {
        sendFeedbackRequest()
    }

    /**
     * Each download gets its own thread, which is not tied to the fragment's lifecycle. It stops
     * only under the conditions in pollProgress.
     */
    private fun startProgressPolling(downloadId: Long) {
        val thread = Thread { pollProgress(downloadId) }
        thread.start()
    }

    private fun setupToolbar() {
        // The cast throws if there is no activity or no toolbar view. The only caller, loadPdf,
        // catches that.
        val toolbar = activity?.findViewById<View>(com.dornerio.tbapp.R.id.toolbar_actionbar) as Toolbar
        if (targetTitle == "") {
            // An empty targetTitle gives an empty subtitle. Otherwise the subtitle is "PYP > "
            // plus the title, for example "PYP > Physics".
            UiUtils.setupToolbarWithSubtitle(toolbar, title, "").setOnClickListener {
                activity?.onBackPressed()
            }
        } else
            UiUtils.setupToolbarWithSubtitle(toolbar, title, "PYP > $targetTitle").setOnClickListener {
                activity?.onBackPressed()
            }
        (activity as BaseActivity).setSupportActionBar(toolbar)
    }

    private fun handleLanguageResult(result: RequestResult<out Any>) {
        // Loading states are ignored here, so fetching the languages shows no spinner.
        when (result) {
            is RequestResult.Success<*> -> {
                handleLanguageSuccess(result)
            }
            is RequestResult.Error<*> -> {
                handleError(result)
            }
            else -> {}
        }
    }

    private fun handleLanguageSuccess(result: RequestResult.Success<*>) {
        hideLoading()
        // data[0] holds the available languages, data[1] the target title
        val languages = (result.data as MutableList<Any>)[0]
        targetTitle = (result.data as MutableList<String>)[1]
        viewModel.languageList = languages as MutableList<Any>
        // Exactly one language loads straight away. Zero or several open the bottom sheet with the
        // resource id, and its answer comes back through onLanguageChanged.
        if (languages.size == 1) {
            language = (languages[0] as LanguageView).language
            multipleLanguages = false
            loadSelectedPdf()
        } else {
            multipleLanguages = true
            val bundle = Bundle().apply { putString("resourceId", rId) }
            activity?.supportFragmentManager?.let {
                RalbeDorChangeLanguageBottomSheet.newInstance(languageListener, bundle)
                    .show(it, "Change Language")
            }
        }
    }

    private fun handleResult(result: RequestResult<out Any>) {
        when (result) {
            is RequestResult.Success<*> -> {
                handlePdfSuccess(result)
            }
            is RequestResult.Loading<*> -> {
                handleLoading(result)
            }
            is RequestResult.Error<*> -> {
                handleError(result)
            }
        }
    }

    private fun handleError(result: RequestResult.Error<*>) {
        val throwable = result.exception
        // Network availability is checked when the error arrives, which decides between the
        // no-network and server-error screens.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(throwable)
        } else {
            onNetworkError(throwable)
        }
    }

    private fun handleLoading(loading: RequestResult.Loading<*>) {
        showLoading()
    }

    /**
     * The list is read by position, so its order from the view model must not change. With several
     * targets, the last one's title and id win. multipleLanguages here overrides the value set by
     * the language step.
     */
    private fun handlePdfSuccess(result: RequestResult.Success<*>) {
        hideLoading()
        pdfs = result.data as List<*>
        val resources = pdfs[0] as List<PdfResourceData.Data.ResourceInfo.Resource>
        val targets = pdfs[1] as List<PdfResourceData.Data.ResourceInfo.Target>

        testId = pdfs[2] as String
        isFree = pdfs[3] as Boolean
        targets.forEach {
            targetTitle = it.title.toString()
            targetId = it.id.toString()
        }
        pdfType = pdfs[4] as String
        live = pdfs[5] as Boolean
        isPremium = pdfs[6] as Boolean
        multipleLanguages = resources.size > 1

        // Zero matching resources start nothing and leave the screen as is. Several matches each
        // run loadPdf in turn, and each overwrites title and downloadedFile.
        resources.filter { it.language == language }.forEach {
            loadPdf(url = it.url.toString(), name = it.name.toString())
        }

        if (instanceFrom == "changeLang" && languageChange != language)
            sendLanguageChangeAnalytics(language)
    }

    /**
     * Frame 1 of a new Throwable's trace is the caller of this method on any runtime. That gives a
     * string like "RalbeDorLoadingFragment.postServerError():449".
     */
    private fun getFileLineNo(): String =
        "${Throwable().stackTrace[1].className.substring(
            Throwable().stackTrace[1].className.lastIndexOf(".") + 1
        )}.${Throwable().stackTrace[1].methodName}():${Throwable().stackTrace[1].lineNumber}"

    /**
     * NO_HISTORY keeps the viewer off the back stack. The read grant lets the chosen app open the
     * content URI. If no app can handle the chooser intent, a toast is shown instead.
     */
    private fun openPdfWithChooser(fileURI: Uri, title: String,context: Context, mimeType: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(fileURI, mimeType)
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val target = Intent.createChooser(intent, title)
        try {
            context.startActivity(target)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.show(
                context,
                context.getString(R.string.no_pdf_viewer_installed)
            )
        }
    }

    private fun hideLoading() {
        // Hides all three state containers and shows emptyLayout, which holds the progress title,
        // message, icon and animation.
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE

        binding.emptyLayout.visibility = View.VISIBLE
    }

    private fun openDownloadedFile(context: Context?, file: File, mimeType: String, title: String) {
        context?.apply {
            val intent = Intent(Intent.ACTION_VIEW)
            val fileURI = FileProvider.getUriForFile(this, applicationContext.packageName + DownloadUtil.DownloadUtilConfig.getAuthoritySuffix(), file)

            try {
                URI.create("file://%s".format(file.absolutePath))
                 callback?.onPdfLoaded(createPdfBundleData(file , fileURI))
            } catch (e: Exception) {
                openPdfWithChooser(fileURI, title, this, mimeType)
            }
        }
    }

    private fun init() {
        // rId must be set by handleArguments before loadFeedbackData sends it.
        initViewModelObservers()
        setInitialTexts()
        handleArguments()
        loadFeedbackData()
    }

    private fun initViewModelObservers() {
        // The observers follow the view lifecycle, so results that arrive after the view is
        // destroyed are not handled.
        viewModel.pdfResult.observe(viewLifecycleOwner) {
            handleResult(it)
        }
        viewModel.languageResult.observe(viewLifecycleOwner) {
            handleLanguageResult(it)
        }
        viewModel.feedbackResult.observe(viewLifecycleOwner) {
            // Only a Feedbacks value counts, and any non-null data marks feedback as available.
            if (it is Feedbacks)
                feedbackAvailable = it.data != null
        }
    }

    private fun sendLanguageChangeAnalytics(toLanguage: String?) {
        // The event fields are reused as follows: lastName for the test id, email for the title,
        // phone for the target title, mobile for the screen tag and website for the new language.
        val contactInfo = ContactInfo2().apply {
            if (buildTestInfo().id != null) lastName = buildTestInfo().id
            email = RalbeDorLoadingFragment.title
            phone = targetTitle
            mobile = "PYPLoadingScreen"
            toLanguage?.let { website = it }
        }
        AnalyticsRouter.trackEvent(
            PypLanguageChangedEvent(contactInfo),
            context
        )
    }

    private fun registerDownloadReceiver() {
        // Listens for every DownloadManager completion broadcast. onReceive narrows it to
        // successful downloads and the pending downloadedFile.
        activity?.registerReceiver(
            downloadReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )
    }

    private fun setInitialTexts() {
        // Starts the progress text at "0" before any download reports.
        binding.emptyTitleText.text = getString(R.string.download_progress).replace("{0}", "0")
        binding.emptyMessageText.text = getString(R.string.pdf_ready)
    }

    private fun showResultViews() {
        binding.emptyMessageText.visibility = View.VISIBLE
        binding.emptyIcon.visibility = View.VISIBLE
        binding.animation.visibility = View.VISIBLE
        binding.emptyTitleText.visibility = View.VISIBLE
    }

    private fun onNetworkError(e: Throwable) {
        e.printStackTrace()
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility =
            View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.GONE
        // The fade runs only when the container is found in the view.
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container))
        ToastUtils.show(requireContext(), getString(R.string.network_not_found))
    }

    private fun onServerError(e: Throwable) {
        e.printStackTrace()
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility =
            View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(com.dornerio.tbapp.ui.R.id.empty_state_error_container))
        // The same throwable details are shown in a toast and sent to analytics through
        // postServerError.
        val errorMessage: String = NetworkUtils2.getThrowableDetails(requireContext(), e)
        ToastUtils.show(requireContext(), errorMessage)
        postServerError(e)
    }

    private fun fetchPdf(resourceId: String) {
        // The result arrives through pdfResult, as Loading and then Success or Error.
        viewModel.getPDFfromResourceId("tests", resourceId)
    }

    private fun postServerError(throwable: Throwable) {
        val errorStateEventAttributes = ErrorStateEventAttributes().apply {
            screen = AnalyticsRouter.getCurrentScreenName()
            errorMsg = NetworkUtils2.getThrowableDetails(context, throwable)
            fileLineNo = this@RalbeDorLoadingFragment.getFileLineNo()
            setConstantAttributes(requireContext())

            // Only HTTP errors carry a code and API name. A null is reported as -1 or as an empty
            // string.
            if (throwable is HttpException) {
                errorCode = RetrofitErrorUtils.getErrorCode(throwable) ?: -1
                api = RetrofitErrorUtils.getApiName(throwable) ?: ""
            }
        }
        postErrorEvent(errorStateEventAttributes, throwable)
    }

    /**
     * If enqueue throws, the error is only logged and no polling starts. The receiver stays
     * registered and downloadedFile stays set.
     */
    private fun enqueueDownload(context: Context, request: DownloadManager.Request) {
        try {
            val downloadManager = context
                .getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val downloadId = downloadManager.enqueue(request)
            startProgressPolling(downloadId)
        } catch (e: Exception) {
            Log.e("DownloadUtilError ", e.toString())
        }
    }

    /**
     * Runs on its own thread and loops until the download reports STATUS_SUCCESSFUL or
     * STATUS_FAILED, or until there is no context or no download row. Every other exception inside
     * an iteration is swallowed and the loop goes on.
     */
    private fun pollProgress(downloadId: Long) {
        var isFinish = true
        while (isFinish) {
            var openCursor: Cursor? = null
            try {
                val manager =
                    context?.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager ?: break
                val q = DownloadManager.Query()
                q.setFilterById(downloadId)
                val cursor = manager.query(q)
                openCursor = cursor
                // A missing row, for example a removed download, ends the loop.
                if (!cursor.moveToFirst()) break
                val bytesDownloaded = cursor.getInt(
                    cursor
                        .getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                )
                val bytesTotal = cursor.getInt(
                    cursor
                        .getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                )
                val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                // The final status still reaches the code below, so the last percent is sent
                // before the loop ends.
                if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                    isFinish = false
                }
                // Integer percent: 2,500,000 of 5,000,000 bytes gives 50. If the total is 0, this
                // throws, the catch swallows it and the loop polls again.
                val dlProgress = (bytesDownloaded * 100L / bytesTotal)
                val msg = Message()
                val b = Bundle()
                b.putString("progress", dlProgress.toString())
                msg.data = b
                progressHandler.sendMessage(msg)
                dlProgress.toString()
                cursor.close()
            } catch (e: Exception) {

            } finally {
                // The finally block also closes the cursor when the loop breaks out or an
                // exception is thrown before the explicit close.
                openCursor?.close()
            }
        }
    }

    private fun showLoading() {
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE

        // Hides the layout that holds the progress and result views while a request runs.
        binding.emptyLayout.visibility = View.GONE
    }

    /**
     * Name "Paper 1", rId "abc" and language "en" give "Paper 1 abc (en)", stored as
     * "Paper_1_abc_(en)". A missing file is downloaded. An empty one is deleted and downloaded
     * again. Any other file is opened at once. Every exception is only printed.
     */
    fun loadPdf(url: String, name: String) {
        showResultViews()
        try {
            title = name
            var pdfTitle = "$name $rId"
            pdfTitle += " ($language)"
            setupToolbar()
            val downloadName = pdfTitle.replace("\\s".toRegex(), "_")
            val file = File("${context?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath}/$downloadName")
            when {
                !file.exists() -> {
                    startDownload(file, url, downloadName)
                }
                file.length().toString().toInt() == 0 -> {
                    file.delete()
                    startDownload(file, url, downloadName)
                }
                else -> {
                    binding.emptyTitleText.text =
                        getString(R.string.download_progress).replace("{0}", "0")
                    openDownloadedFile(context, file, MIME_TYPE_PDF, pdfTitle)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Combines the companion title with the state from the last PDF result and the current
     * language.
     */
    fun createPdfBundleData(file: File, fileURI: Uri) : PdfBundleData{
        return PdfBundleData(
            file.absolutePath,
            title,
            fileURI,
            buildTestInfo(),
            targetTitle,
            pdfType,
            language,
            multipleLanguages,
            live,
            isPremium,
            targetId,
            feedbackAvailable
        )
    }

    /**
     * Builds a new Test from the values of the last PDF result on each call.
     */
    fun buildTestInfo(): Test {
        val test = Test()
        test.id = testId
        test.isFree = isFree
        return test
    }

    /**
     * Always asks the view model again, with no cache at this level.
     */
    fun loadSelectedPdf() {
        fetchPdf(rId)
    }

    fun startDownload(file: File, url: String, downloadName: String) {
        // Set before enqueueing, so the completion broadcast knows which file to open. With a null
        // context nothing is enqueued, but the field is still set.
        downloadedFile = file
        registerDownloadReceiver()
        val request = createDownloadRequest(ensureHttps(url), downloadName, MIME_TYPE_PDF, context)
            context?.let { enqueueDownload(it, request) }

    }
}
