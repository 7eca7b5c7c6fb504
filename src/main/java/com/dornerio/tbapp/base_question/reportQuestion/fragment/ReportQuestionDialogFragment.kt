/*
 * Shows a dialog where the user reports a problem with a question. It captures the host activity's
 * screen before inflating its own layout, then loads report options through
 * ReportQuestionViewModel and posts the chosen options with the typed note. readArguments copies
 * the newInstance arguments into fields, and those fields feed every later view-model call, so
 * init must run before fetchReportData. Three LiveData streams drive the UI: reportResult switches
 * between the loading, list and empty-state views, selectedOptions shows or hides the note box,
 * and postResult closes the dialog. The screenshot path is uploaded on every options fetch and the
 * file is deleted after a successful report.
 */
package com.dornerio.tbapp.base_question.reportQuestion.fragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.layouts.ReportFragmentBaseBinding
import app.question.report.ReportActionCallback
import app.question.report.ReportQuestionViewModel
import reportoptions.ReportOptionsAdapter
import com.dornerio.tbapp.base.utils.ScreenshotUtils
import com.dornerio.tbapp.base.utils.UiUtils.setThrottledClickListener
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.resource_module.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.util.Date

class ReportQuestionDialogFragment : DialogFragment() {

    private lateinit var reportQuestionViewModel: ReportQuestionViewModel
    private lateinit var adapter: ReportOptionsAdapter
    /**
     * Comes from the select_only_one argument and is false when the key is missing, because
     * getBoolean defaults to false; the adapter receives it.
     */
    private var selectOnlyOne: Boolean = false
    private var questionId: String = ""
    /**
     * The initial 1 never survives readArguments while arguments exist, because getInt returns 0
     * for a missing key; newInstance also writes 0 by default.
     */
    private var testInterfaceVersion: Int = 1
    private var moduleId: String = ""
    private var moduleType: String = ""
    private lateinit var binding: ReportFragmentBaseBinding
    private var language: String = ""
    /**
     * Stays empty until captureScreenshot saves a bitmap. While it is empty,
     * submitPendingScreenshot and deleteScreenshot both do nothing.
     */
    private var screenshotPath: String = ""
    /**
     * Set in onAttach only when the host context implements ReportActionCallback, and cleared in
     * onDetach, so it is null outside that window.
     */
    private var listener: ReportActionCallback? = null

    /**
     * Runs only from the postResult Success branch, so a failed post leaves the file on disk.
     */
    private fun deleteScreenshot() {
        try {
            if (screenshotPath.isNotEmpty()) {
                val file = File(screenshotPath)
                file.delete()
            }
        } catch (ignored: Exception) { }
    }
    
    /**
     * A missing string key keeps its field default, because getString returns null. The boolean
     * and int are always overwritten. The keys must match those written in newInstance.
     */
    private fun readArguments() {
        arguments?.let { bundle ->
            bundle.getString("question_id")?.let { questionId = it }
            bundle.getString("module_id")?.let { moduleId = it }
            bundle.getString("module_type")?.let { moduleType = it }
            bundle.getString("language")?.let { language = it }
            selectOnlyOne = bundle.getBoolean("select_only_one")
            testInterfaceVersion = bundle.getInt("test_interface_version")
        }
    }

    private fun setupSendButton() {
        binding.sendIv.setThrottledClickListener {
            // Notes under 20 characters are refused with a toast. For example, a 19-character note
            // shows the prompt and posts nothing, while 20 characters go through.
            if(binding.editBox.text.length < 20) {
                ToastUtils.showLongToast(requireContext(), getString(R.string.tell_us_more_about_the_issue))
            } else {
                reportQuestionViewModel.postMireLin(
                    questionId,
                    binding.editBox.text.toString(),
                    language.ifEmpty { "English" },
                    moduleId,
                    moduleType,
                    testInterfaceVersion
                )

            }
        }
    }

    /**
     * The screenshot upload runs before the options request, so every retry repeats the upload.
     */
    private fun fetchReportData() {
        submitPendingScreenshot()
        reportQuestionViewModel.fetchReportOptions(moduleType = moduleType)
    }

    private fun setupRecyclerView() {
        binding.reportFragmentRv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // The adapter is built once per fragment instance from the view model and selectOnlyOne.
        if (!::adapter.isInitialized) {
            adapter = ReportOptionsAdapter(reportQuestionViewModel, selectOnlyOne)
            binding.reportFragmentRv.adapter = adapter
        }
    }

    private fun observeViewModel() {
        // Observers are bound to viewLifecycleOwner, so they stop when the dialog's view is
        // destroyed.
        reportQuestionViewModel.reportResult.observe(viewLifecycleOwner) {
            handleRequestResult(it)
        }
        reportQuestionViewModel.selectedOptions.observe(viewLifecycleOwner) {
            showOptions(it)
        }
        reportQuestionViewModel.postResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                is RequestResult.Loading -> {
                    binding.progressBar.root.isVisible = true
                }
                is RequestResult.Success -> {
                    binding.progressBar.root.isVisible = false
                    ToastUtils.showLongToast(requireContext(), getString(R.string.report_successful_message))
                    // The listener gets the selected option text and the note before dismiss tears
                    // down the view.
                    listener?.onReportSubmitted(
                        reportQuestionViewModel.getSelectedOptionsText(),
                        binding.editBox.text.toString()
                    )
                    deleteScreenshot()
                    dismiss()
                }
                is RequestResult.Error -> {
                    binding.progressBar.root.isVisible = false
                    handleErrorResult(result)
                    // An error also closes the dialog, after handleErrorResult has shown its
                    // toast.
                    dismiss()
                }
            }
        }
    }

    /**
     * Each of the three result states maps to one view state: error panels, the progress bar, or
     * the filled list.
     */
    private fun handleRequestResult(requestResult: RequestResult<*>) {
        when (requestResult) {
            is RequestResult.Error -> handleError(requestResult)
            is RequestResult.Loading -> handleLoading()
            is RequestResult.Success<*> -> handleSuccess(requestResult)
        }
    }

    /**
     * Network availability is read when the error arrives. With a network it shows the
     * server-error panel, and without one it shows the no-network panel.
     */
    private fun handleError(requestResult: RequestResult.Error<*>) {
        val throwable = requestResult.throwable
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(throwable)
        } else {
            onNetworkError(throwable)
        }
    }

    private fun handleLoading() {
        showLoading()
    }

    private fun handleSuccess(requestResult: RequestResult.Success<*>) {
        // Submitting an empty list first clears the current rows before the fetched options are
        // submitted.
        adapter.submitList(arrayListOf())
        adapter.submitList(requestResult.data as MutableList<*>)
        hideLoading()
    }

    /**
     * The note box and send button appear only when the first selected option is non-empty. A null
     * list, an empty list, or a first entry of "" hides both.
     */
    private fun showOptions(options: List<String>?) {
        when {
            options.isNullOrEmpty()-> {
                binding.editBox.isVisible = false
                binding.sendIv.isVisible = false
            }
            options[0] == "" -> {
                binding.editBox.isVisible = false
                binding.sendIv.isVisible = false
            }
            else -> {
                binding.editBox.isVisible = true
                binding.sendIv.isVisible = true
                // After a 100 ms wait, the scroll view is moved by the root's height, which brings
                // the newly shown note box into view.
                lifecycleScope.launch {
                    delay(100L)
                    binding.scrollView.scrollY = binding.root.height
                }

            }
        }
    }

    /**
     * Unlike handleError, this path for post failures only shows toasts and leaves the empty-state
     * panels alone.
     */
    private fun handleErrorResult(result: RequestResult.Error<*>) {
        val throwable = result.throwable
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            showReportError(throwable)
        } else {
            showNetworkError()
        }
    }

    private fun submitPendingScreenshot() {
        if (screenshotPath.isNotEmpty()) {
            reportQuestionViewModel.postScreenshot(screenshotPath)
        }
    }

    private fun configureDialogWindow() {
        dialog?.takeIf { it.window != null }?.let { dialog ->
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Full-screen mode applies only when the host activity's simple class name is
            // ASMTestQuestionActivity. The listener sets immersive-sticky, fullscreen and
            // hide-navigation again on every system UI visibility change, so bars that reappear
            // are hidden.
            activity?.let { activity ->
                if (activity.javaClass.simpleName == "ASMTestQuestionActivity") {
                    dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
                    dialog.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
                    binding.root.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    dialog.window?.decorView?.setOnSystemUiVisibilityChangeListener {
                        this@ReportQuestionDialogFragment.dialog?.window?.decorView?.systemUiVisibility =
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or
                                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    }
                }
            }
        }
    }

    private fun showReportError(throwable: Throwable?) {
        val reportMessage = NetworkUtils2.extractErrorMessage(throwable)

        // Any server message containing " 2 times" gets a fixed toast. Any other message, or null,
        // gets the generic could_not_report string.
        if (reportMessage?.contains(" 2 times") == true) {
            ToastUtils.showLongToast(requireContext(), "Question already reported 2 times.")
        } else {
            ToastUtils.showLongToast(requireContext(), getString(R.string.could_not_report))
        }
    }

    private fun showNetworkError() {
        ToastUtils.showShortToast(requireContext(), getString(R.string.network_not_found))
    }

    /**
     * This runs from onCreateView before the dialog layout is inflated, so the image shows the
     * screen underneath. The root view's drawing cache is copied into a new bitmap, and the cache
     * is turned off again. The copy is saved at quality 25 under the question id, or "reportSS"
     * when there is none. Any throwable is printed and leaves screenshotPath unchanged.
     */
    private fun captureScreenshot() {
        val now = Date()
        DateFormat.format("yyyy-MM-dd_hh:mm:ss", now)

        try {
            val v1 = activity?.window?.decorView?.rootView
            v1?.isDrawingCacheEnabled = true
            val bitmap = v1?.drawingCache?.let { Bitmap.createBitmap(it) }
            v1?.isDrawingCacheEnabled = false

            val fileName = getQuestionIdFromArguments() ?: "reportSS"
            if (bitmap != null) {
                screenshotPath = ScreenshotUtils.saveBitmap(
                    context = requireContext(),
                    bitmap = bitmap,
                    fileName = fileName,
                    quality = 25
                )
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun hideLoading() {
        binding.progressBar.root.isVisible = false
        binding.emptyStateNoNetwork.root.isVisible = false
        binding.emptyStateError.root.isVisible = false
        binding.reportFragmentRv.isVisible = true
    }

    /**
     * readArguments must come before setupRecyclerView, which reads selectOnlyOne. initViewModel
     * must come before both the adapter and the observers that use the view model.
     */
    private fun init() {
        readArguments()
        initViewModel()
        setupRecyclerView()
        observeViewModel()
        initNetworkContainer()
        setupSendButton()
    }

    /**
     * Both retry buttons run the same full refetch, screenshot upload included.
     */
    private fun initNetworkContainer() {
        binding.emptyStateNoNetwork.retryButton.setThrottledClickListener { retry() }
        binding.emptyStateError.retryButton.setThrottledClickListener { retry() }
    }

    private fun initViewModel() {
        reportQuestionViewModel = ViewModelProvider(this)[ReportQuestionViewModel::class.java]
    }

    /**
     * The no-network path shows its panel, fades in the retry layout and shows a toast.
     */
    private fun onNetworkError(t: Throwable) {
        t.printStackTrace()
        binding.progressBar.root.isVisible = false
        binding.emptyStateNoNetwork.root.isVisible = true
        binding.emptyStateError.root.isVisible = false
        ViewAnimationUtils.fadeInIfPresent(binding.emptyStateNoNetwork.retryLayout)
        ToastUtils.showToast(requireContext(), getString(R.string.network_not_found))
    }

    /**
     * The throwable is turned into readable text by NetworkUtils2 for the toast.
     */
    private fun onServerError(t: Throwable) {
        binding.progressBar.root.isVisible = false
        binding.emptyStateNoNetwork.root.isVisible = false
        binding.emptyStateError.root.isVisible = true
        ViewAnimationUtils.fadeInIfPresent(binding.emptyStateError.emptyStateRoot)
        val errorMessage = NetworkUtils2.getThrowableDetails(requireContext(), t)
        ToastUtils.showToast(requireContext(), errorMessage)
    }

    private fun retry() {
        fetchReportData()
    }

    private fun showLoading() {
        binding.progressBar.root.isVisible = true
        binding.emptyStateNoNetwork.root.isVisible = false
        binding.emptyStateError.root.isVisible = false
        binding.reportFragmentRv.isVisible = false
    }

     /**
      * Also used by captureScreenshot as the screenshot file name.
      */
     fun getQuestionIdFromArguments(): String? {
        return arguments?.getString("question_id")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the context passed to onAttach is checked, so a host that does not implement the
        // callback gets no notification.
        if (context is ReportActionCallback) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The capture comes first so that the screenshot holds the screen as it was before the
        // report layout exists.
        captureScreenshot()
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.ui.R.layout.fragment_report_question_dialog,
            container,
            false
        )

        configureDialogWindow()
        return binding.root
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        // The fetch runs after init, because it needs the view model and the moduleType read from
        // the arguments.
        fetchReportData()
    }

    companion object {
        /**
         * Every instance built here gets select_only_one set to true, and testInterfaceVersion is
         * 0 unless the caller passes another value.
         */
        fun newInstance(
            questionId: String,
            moduleId: String,
            moduleType: String,
            language: String,
            testInterfaceVersion: Int = 0
        ): ReportQuestionDialogFragment {
            return ReportQuestionDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("question_id", questionId)
                    putString("module_id", moduleId)
                    putString("module_type", moduleType)
                    putString("language", language)
                    putBoolean("select_only_one", true)
                    putInt("test_interface_version", testInterfaceVersion)
                }
            }
        }
    }
}
