/*
 * Shows a full-screen dialog that cannot be cancelled, asks the shared test view model for one
 * section's summary and lists it, then starts a 60-second countdown after each successful load
 * unless time is already up. onCreateView inflates the layout and sets up the window.
 * onViewCreated then gets the activity-scoped view models, reads the section number, builds the
 * list, registers observers and starts the first load. Results come back through
 * sectionsSummaryResult and switch the view between loading, list and error states, and the retry
 * buttons repeat the load. The shared submitted flag is true while the dialog exists and is reset
 * in onDismiss.
 */
package com.dornerio.tbapp.test.asm.sectionSummary.fragment

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.paging.toSingleEvent
import app.test.ASMTestSharedViewModel
import app.test.CountDownViewModel
import app.test.databinding.ItemListBaseBinding
import app.ui3.ToastUtils
import asm.adapter.ASMQuestionAdapter
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.test.R
import com.dornerio.tbapp.test.asm.skipSection.TestSkipDialogFragment
import java.util.concurrent.TimeUnit

class ASMTestSectionsSummaryDialogFragment : DialogFragment() {

    /**
     * Stays 0 if the fragment has no arguments; otherwise readArguments sets it from the key that
     * newInstance writes.
     */
    private var sectionNumber = 0
    private lateinit var adapter: ASMQuestionAdapter
    private lateinit var asmTestSharedViewModel: ASMTestSharedViewModel
    private lateinit var countDownTimerViewModel: CountDownViewModel
    private lateinit var binding: ItemListBaseBinding

    companion object {
        /**
         * The key written here must match the one readArguments reads, or the section number
         * silently falls back to 0.
         */
        fun newInstance(sectionNumber: Int): ASMTestSectionsSummaryDialogFragment {
            val fragment = ASMTestSectionsSummaryDialogFragment()
            val args = Bundle()
            args.putInt("current_section_number", sectionNumber)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init has to run first, because fetchSummary uses the view model and the section number
        // that init assigns.
        init()
        fetchSummary()
    }

    private fun fetchSummary() {
        asmTestSharedViewModel.loadSectionsSummary(sectionNumber)
    }

    private fun setupRecyclerView() {
        binding.itemList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        if (!::adapter.isInitialized) {
            adapter = ASMQuestionAdapter(asmTestSharedViewModel, countDownTimerViewModel)
            binding.itemList.adapter = adapter
        }
    }

    private fun observeViewModels() {
        asmTestSharedViewModel.sectionsSummaryResult.observe(viewLifecycleOwner) { result ->
            handleResult(result)
        }
        // Every countdown tick redraws all rows, so the items built from both view models reflect
        // the current countdown text.
        countDownTimerViewModel.countdownText.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }
        countDownTimerViewModel.finished.toSingleEvent().observe(viewLifecycleOwner) {
            dismiss()
        }
        // The event is cleared to null after it is handled, so null values are skipped here and a
        // stale event is not handled twice.
        asmTestSharedViewModel.sectionSummaryEvent.observe(viewLifecycleOwner) {
            it?.let {
                // If navigation is already disabled or time is up, an alert is raised instead;
                // otherwise navigation is switched off before the skip dialog opens, so a second
                // event while it is showing goes to the alert branch.
                if (!asmTestSharedViewModel.navigationEnabled || asmTestSharedViewModel.timeUp) {
                    asmTestSharedViewModel.alertLiveData.value = true
                } else {
                    asmTestSharedViewModel.navigationEnabled = false
                    val skipDialog = TestSkipDialogFragment.newInstance(sectionNumber, true)
                    skipDialog.show(childFragmentManager, "TestSkipDialogFragment")
                }
                asmTestSharedViewModel.sectionSummaryEvent.value = null
            }
        }
        // When time is up the alert leaves this dialog open; otherwise it closes it.
        asmTestSharedViewModel.alertLiveData.toSingleEvent().observe(viewLifecycleOwner) {
            if (!asmTestSharedViewModel.timeUp)
                dismiss()
        }
    }

    private fun handleResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Success<*> -> handleSuccess(result)
            is RequestResult.Loading<*> -> showLoading()
            is RequestResult.Error<*> -> handleError(result)
        }
    }

    private fun handleSuccess(success: RequestResult.Success<*>) {
        // Assumes success data is a list; any other type fails the cast with ClassCastException.
        adapter.submitList(success.data as MutableList<*>)
        if (!asmTestSharedViewModel.timeUp) {
            // The old timer is cancelled first so only one countdown runs. The text is preset to
            // "01:00" so the 60-second count shows correctly before the first tick arrives.
            countDownTimerViewModel.cancelTimer()
            countDownTimerViewModel.countdownText.value = "01:00"
            countDownTimerViewModel.startCountDown(60L, 60L, TimeUnit.SECONDS)
        }
        hideLoading()
    }

    private fun handleError(error: RequestResult.Error<*>) {
        val throwable = error.error
        // With a connection the error is treated as a server error; without one it is treated as a
        // network error.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(throwable)
        } else {
            onNetworkError(throwable)
        }
    }

    /**
     * Called from onCreateView, before the returned view becomes the dialog's content, because
     * requestFeature is only allowed before content is set.
     */
    private fun setupDialogWindow() {
        dialog?.let {
            it.window?.let { window ->
                isCancelable = false
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window.requestFeature(Window.FEATURE_NO_TITLE)
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
                binding.root.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                window.decorView.setOnSystemUiVisibilityChangeListener {
                    // Re-apply immersive full screen whenever the system bars come back
                    dialog?.window?.decorView?.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                }
            }
        }
    }

    private fun showLoading() {
        binding.progressBar.root.visibility = View.VISIBLE
        binding.emptyStateNoNetwork.root.visibility = View.GONE
        binding.emptyStateError.root.visibility = View.GONE
        binding.itemList.visibility = View.GONE
    }

    private fun hideLoading() {
        binding.progressBar.root.visibility = View.GONE
        binding.emptyStateNoNetwork.root.visibility = View.GONE
        binding.emptyStateError.root.visibility = View.GONE
        binding.itemList.visibility = View.VISIBLE
    }

    private fun init() {
        initViewModel()
        readArguments()
        setupRecyclerView()
        observeViewModels()
        initNetworkContainer()
    }

    private fun initNetworkContainer() {
        binding.emptyStateNoNetwork.retryButton.setOnDebouncedClickListener {
            retry()
        }
        binding.emptyStateError.retryButton.setOnDebouncedClickListener {
            retry()
        }
    }

    private fun initViewModel() {
        asmTestSharedViewModel = ViewModelProvider(requireActivity()).get(ASMTestSharedViewModel::class.java)
        countDownTimerViewModel = ViewModelProvider(requireActivity()).get(CountDownViewModel::class.java)
        // Stays true while this dialog exists; onDismiss sets it back to false.
        asmTestSharedViewModel.submitted = true
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart, once the dialog window exists, so the dialog fills the screen
        // instead of using the default dialog size.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_test_sections_summary_dialog,
            container,
            false
        )
        setupDialogWindow()
        return binding.root
    }

    /**
     * Only the progress bar and the empty states are switched here; the list stays hidden as
     * showLoading left it.
     */
    private fun onNetworkError(e: Throwable) {
        e.printStackTrace()
        binding.apply {
            progressBar.root.visibility = View.GONE
            emptyStateNoNetwork.root.visibility = View.VISIBLE
            emptyStateError.root.visibility = View.GONE
            ViewAnimationUtils.fadeInIfPresent(binding.emptyStateNoNetwork.root)
        }
        ToastUtils.showToast(requireContext(), getString(com.dornerio.tbapp.resource_module.R.string.network_not_found))
    }

    /**
     * The toast text is built from the throwable, while the error container offers a retry.
     */
    private fun onServerError(e: Throwable) {
        binding.apply {
            progressBar.root.visibility = View.GONE
            emptyStateNoNetwork.root.visibility = View.GONE
            emptyStateError.root.visibility = View.VISIBLE
            ViewAnimationUtils.fadeInIfPresent(binding.emptyStateError.root)
        }
        val message = NetworkUtils2.ErrorMessageFormatter.getThrowableDetails(requireContext(), e)
        ToastUtils.showToast(requireContext(), message)
    }

    private fun retry() {
        // Reloads the same section, and the Loading result puts the spinner back through
        // handleResult.
        fetchSummary()
    }

    private fun readArguments() {
        arguments?.let { bundle ->
            sectionNumber = bundle.getInt("current_section_number")
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        asmTestSharedViewModel.submitted = false
        // Clears the view model's reference to this dialog along with the submitted flag.
        asmTestSharedViewModel.sectionsSummaryDialog = null
    }
}
