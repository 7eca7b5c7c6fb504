/*
 * Shows the instruction text for one tab of an ASM test pager in a web view, switching between
 * loading, content and error states. The tab index comes from the fragment arguments, while the
 * instruction data and request result come from a view model scoped to the host activity. Once the
 * view exists, init renders at once if details are already present, a later Success renders again,
 * and Error offers a retry that asks the view model to reload.
 */
package com.dornerio.tbapp.test.asm.instructions

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import app.prefs.AppPrefs
import app.test.ASMTestSharedViewModel
import app.test.databinding.WebBinding
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.test.R

class ASMTestInstructionsFragment : BaseFragment() {

    private lateinit var binding: WebBinding
    /**
     * Index into viewPagerDetails; stays 0 when no arguments were set.
     */
    private var currentTabNumber: Int = 0
    private lateinit var asmTestSharedViewModel: ASMTestSharedViewModel

    companion object {
        /**
         * Stores the tab index under the key readArguments reads, so it is kept with the
         * fragment's arguments across recreation.
         */
        fun newInstance(currentTabNumber: Int): ASMTestInstructionsFragment {
            val f = ASMTestInstructionsFragment()
            val b = Bundle()
            b.putInt("current_tab_number", currentTabNumber)
            f.arguments = b
            return f
        }
    }

    /**
     * Order matters: the index must be read before loadInstructions uses it, and the lateinit view
     * model must be assigned before observing or loading.
     */
    private fun ASMTestInstructionsFragment.init() {
        readArguments()
        initViewModel()
        observeResults()
        loadInstructions()
    }

    private fun ASMTestInstructionsFragment.initViewModel() {
        asmTestSharedViewModel = ViewModelProvider(requireActivity()).get(ASMTestSharedViewModel::class.java)
    }

    private fun ASMTestInstructionsFragment.readArguments() {
        arguments?.let {
            currentTabNumber = it.getInt("current_tab_number")
        }
    }

    private fun ASMTestInstructionsFragment.loadInstructions() {
        // When details are not yet loaded nothing is drawn; the Success branch of handleResult
        // calls this again later.
        if (asmTestSharedViewModel.viewPagerDetails.size > 0) {

            val instructionSection = asmTestSharedViewModel
                .viewPagerDetails[currentTabNumber].instruction

            instructionSection.let {
                var instruction = instructionSection.replace(Regex("(?<!:)//storage"), "http://storage")
                // Plain text without markup is run through the HTML parser first
                if (!instruction.contains("<"))
                    instruction = UiUtils.fromHtmlCompat(instruction).toString()

                // Forced dark web content needs API 29 or later, so older devices keep default
                // rendering even when the theme preference is 1.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && AppPrefs.getTheme() == 1) {
                    binding.webView.settings.forceDark = WebSettings.FORCE_DARK_ON
                }

                binding.webView.loadDataWithBaseURL(
                    "",
                    UiUtils.buildHtmlPage(requireContext(), instruction),
                    "text/html",
                    "UTF-8",
                    ""
                )
            }
        }
    }

    private fun ASMTestInstructionsFragment.observeResults() {
        // Tied to the view lifecycle so observation stops with the view; repeated equal results
        // are dropped.
        asmTestSharedViewModel.instructionsResult.distinctUntilChanged().observe(viewLifecycleOwner) { handleResult(it) }
    }

    private fun ASMTestInstructionsFragment.handleResult(instructionsResult: RequestResult<Any>?) {
        when (instructionsResult) {

            is RequestResult.Loading -> {
                binding.toolbarBinding.root.visibility = View.VISIBLE
                binding.webView.visibility = View.GONE
                binding.errorStateBinding.root.visibility = View.GONE
            }

            is RequestResult.Success -> {
                binding.toolbarBinding.root.visibility = View.GONE
                binding.webView.visibility = View.VISIBLE
                binding.errorStateBinding.root.visibility = View.GONE
                loadInstructions()
            }

            is RequestResult.Error -> {
                binding.errorStateBinding.root.visibility = View.VISIBLE
                // Retry only starts a new request with the view model's current language; its
                // outcome returns through the observer above.
                binding.errorStateBinding.retryButton.setOnDebouncedClickListener {
                    asmTestSharedViewModel.loadSelectedLangInstructions(
                        selectedLang = asmTestSharedViewModel.language
                    )
                }
            }
            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_asm_test_instructions, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }
}
