/*
 * Bottom sheet that fetches a language list for the resource id passed in its arguments and shows
 * it in a vertical list. The fragment-scoped RalbeDorPDFViewModel carries the list, the selected
 * index and PDF state events. Tapping the frame posts a Ready event, which dismisses the sheet. On
 * dismiss, the listener from newInstance receives the selected language and whether the sheet
 * closed by a choice. Create it through newInstance so the arguments and the listener are both
 * set.
 */
package com.dornerio.tbapp.android.ui.activities.pdfViewer.pyp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.DialogInterface
import android.graphics.Color
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.R
import com.dornerio.tbapp.base.utils.UiUtils.setThrottledClickListener
import com.dornerio.tbapp.models.tests.pdfLanguages.LanguageView
import com.dornerio.tbapp.network.RequestResult
import app.databinding3.ChangeQuanoRexBinding
import app.quanorex.QuanoRexAdapter
import app.quanorex.QuanoRexListener
import app.quanorex.RalbeDorPDFViewModel
import app.ui3.Event2
import app.ui3.UnhandledContentObserver
import com.dornerio.tbapp.repo.repositories.RalbeDorRepo
import app.paging.ViewModelFactory

class RalbeDorChangeLanguageBottomSheet: BottomSheetDialogFragment() {

    private var language = ""

    /**
     * Same list object the view model holds, which handleSuccess or updateLanguageSelection
     * assigns; reading it before either has run throws.
     */
    private lateinit var languageList: ArrayList<LanguageView>

    /**
     * Set to true only by dismissWithResult; onPause and other dismissals leave it false when the
     * listener is told.
     */
    private var languageSelected = false

    private lateinit var adapter: QuanoRexAdapter

    private lateinit var linearLayoutManager: LinearLayoutManager

    private var isDeepLink = false

    lateinit var binding: ChangeQuanoRexBinding

    /**
     * Assigned only when the arguments contain "resourceId"; loadLanguages reads it, so a bundle
     * without that key makes the load throw.
     */
    lateinit var Rid : String

    /**
     * Scoped to this fragment and created lazily on first access; that first access is in
     * resetSelectedLanguage during onViewCreated, when resources are available.
     */
    private val viewModel: RalbeDorPDFViewModel by viewModels {
        ViewModelFactory(RalbeDorPDFViewModel::class) {
            RalbeDorPDFViewModel(
                RalbeDorRepo(resources)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToParent is false because the dialog attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_previousyear_paper_p_d_f, container, false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Order matters: the adapter must exist before handleSuccess submits a list, and
     * handleArguments runs last because it can load data or dismiss at once.
     */
    private fun init() {
        resetSelectedLanguage()
        initViewModelObservers()
        setupRecyclerView()
        setupDownloadButton()
        bindTexts()
        observeEvents()
        handleArguments()
    }

    private fun initAdapter() {
        val context = requireContext();
        adapter = QuanoRexAdapter(context, viewModel)
        binding.itemChangeQuanoRex.recycler.adapter = adapter
        binding.itemChangeQuanoRex.recycler.layoutManager = linearLayoutManager
        binding.itemChangeQuanoRex.recycler.adapter = adapter
    }

    private fun initViewModelObservers() {
        // Only the Success case of these results fills the list; see handleResult.
        viewModel.languageResult.observe(viewLifecycleOwner, ::handleResult)
    }

    /**
     * With a null arguments bundle, nothing loads. When isDeepLink is true,
     * handleDeepLinkArguments runs the same resourceId and language checks before this method runs
     * them again.
     */
    private fun handleArguments() {
        arguments?.let {
            if (it.containsKey("isDeepLink")) {
                isDeepLink = it.getBoolean("isDeepLink")
                if (isDeepLink) {
                    handleDeepLinkArguments()
                }
            }
            if (it.containsKey("resourceId")) {
                Rid = it.getString("resourceId", "")
            }
            // A "language" key closes the sheet at once with languageSelected true; without it,
            // languages are fetched for Rid.
            if (it.containsKey("language")) {
                it.getString("language", "English")
                dismissWithResult()
            } else {
                loadLanguages()
            }
        }
    }

    private fun handleDeepLinkArguments() {
        arguments?.let {
            if (it.containsKey("resourceId")) {
                Rid = it.getString("resourceId", "")
            }
            if (it.containsKey("language")) {
                it.getString("language", "English")
                dismissWithResult()
            } else {
                loadLanguages()
            }
        }
    }

    private fun setupRecyclerView() {
        // Built before initAdapter because initAdapter attaches this lateinit manager to the
        // recycler.
        linearLayoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL, false
        )
        binding.itemChangeQuanoRex.recycler.layoutManager = linearLayoutManager
        initAdapter()
    }

    private fun resetSelectedLanguage() {
        // -1 means no row is selected; updateLanguageSelection skips the reset for this value.
        viewModel.selectedIndex = -1
    }

    private fun setupDownloadButton() {
        // The event goes through observeEvents, so a tap ends in dismissWithResult and reports
        // languageSelected as true.
        binding.itemChangeQuanoRex.frame.setThrottledClickListener {
            viewModel.pdfStateLiveData.value =
                Event2(RalbeDorPDFViewModel.PdfState.PdfStateReady)
        }
    }

    private fun observeEvents() {
        // Idle clears the selected row and redraws the list, Ready closes the sheet, and any other
        // state is ignored.
        viewModel.pdfStateLiveData.observe(
            viewLifecycleOwner,
            UnhandledContentObserver { state: RalbeDorPDFViewModel.PdfState ->
                when (state) {
                    RalbeDorPDFViewModel.PdfState.PdfStateIdle -> updateLanguageSelection()
                    RalbeDorPDFViewModel.PdfState.PdfStateReady -> dismissWithResult()
                    else -> {
                        //Do nothing
                    }
                }
            }
        )
    }

    /**
     * Failures and other non-success results leave the current list untouched.
     */
    private fun handleResult(result: RequestResult<out Any>) {
        when (result) {
            is RequestResult.Success -> handleSuccess(result)
            else -> {
                //Do nothing
            }
        }
    }

    private fun handleSuccess(result: RequestResult.Success<out Any>) {
        // The language list is the first element of the result data
        val languages = (result.data as MutableList<Any>)[0]
        // Stored on the view model so updateLanguageSelection can read it back. If data is
        // [[English, Hindi]], two rows are shown. Data of any other shape makes these casts throw.
        viewModel.languageList = languages as MutableList<Any>
        languageList = languages as ArrayList<LanguageView>
        adapter.submitList(languageList as List<Any>)
    }

    private fun updateLanguageSelection() {
        // If selectedIndex is 2, the third row is unselected; with -1 no row changes. The whole
        // list is redrawn because the item is changed in place rather than replaced.
        languageList = viewModel.languageList as ArrayList<LanguageView>
        if (viewModel.selectedIndex != -1) {
            languageList[viewModel.selectedIndex].isSelected = false
        }
        adapter.notifyDataSetChanged()
    }

    private fun dismissWithResult() {
        // Set before dismiss so that onDismiss reports true.
        languageSelected = true
        dismiss()
    }

    private fun loadLanguages() {
        // Requires Rid to be set; the first argument is always "tests".
        viewModel.getLang("tests", Rid)
    }

    private fun bindTexts() {
        binding.itemChangeQuanoRex.heading.text =
            getString(com.dornerio.tbapp.resource_module.R.string.change_language_desc)
        binding.itemChangeQuanoRex.emptyText.text =
            getString(com.dornerio.tbapp.resource_module.R.string.download_pdf)
        binding.itemChangeQuanoRex.footerText.text =
            getString(com.dornerio.tbapp.resource_module.R.string.select_pdf_language)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Clears the background of the sheet container around this fragment's view; dialog must
        // exist at this point.
        val view = requireView().parent as View
        view.setBackgroundColor(Color.TRANSPARENT)
        // Taps outside the sheet no longer dismiss it
        val outsideView: View? =
            dialog!!.window?.decorView?.findViewById(com.google.android.material.R.id.touch_outside)
        outsideView?.setOnClickListener(null)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener is nulled after one report, so later dismissals of this sheet report
        // nothing.
        callback?.onLanguageChanged(viewModel.selectedLanguage.language, languageSelected)
        callback = null
    }

    override fun onPause() {
        super.onPause()
        // Leaving the foreground closes the sheet, which reports languageSelected unchanged (false
        // unless a choice was made).
        this.dismiss()
    }

    companion object Factory {

        /**
         * Shared by every instance, and each newInstance call replaces it, so only the most
         * recently created sheet's listener is notified.
         */
        private var callback: QuanoRexListener? = null

        /**
         * The bundle may carry "isDeepLink", "resourceId" and "language"; handleArguments reads
         * them once the view is created.
         */
        fun newInstance(
            listener: QuanoRexListener?,
            bundle: Bundle
        ): RalbeDorChangeLanguageBottomSheet {
            val testChangeLanguageBottomSheetFragment =
                RalbeDorChangeLanguageBottomSheet()
            testChangeLanguageBottomSheetFragment.arguments = bundle
            callback = listener
            return testChangeLanguageBottomSheetFragment
        }

    }
}
