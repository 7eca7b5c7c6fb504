/*
 * Shows a full-screen dialog that confirms submitting either the current ASM test section or the
 * whole test, and lists the questions it loads. On view creation it reads its arguments and gets
 * both view models from the activity. It then builds the list, registers observers and buttons,
 * and asks the shared view model for data. That data comes back through submitDialogResult and
 * switches between the loading, list and error states. The positive button either hands off to the
 * submission animation dialog or sends a sectional submit, whose result comes back through
 * sectionalSubmitResult. The fragment shares submitDialog, timeUp and resumeLiveData with other
 * screens through the activity-scoped view model.
 */
package com.dornerio.tbapp.test.asm.submitTestDialog.fragment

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
import app.test.ASMTestSharedViewModel
import app.test.CountDownViewModel
import app.test.databinding.AsmNavBaseBinding
import asm.adapter.ASMQuestionAdapter
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.fadeInIfPresent
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.test.asm.submissionAnimation.ASMTestSubmissionAnimationDialogFragment

class ASMTestSubmitDialogFragment : DialogFragment() {
	private lateinit var asmTestSharedViewModel: ASMTestSharedViewModel
	private lateinit var countDownTimerViewModel: CountDownViewModel
	private lateinit var binding: AsmNavBaseBinding
	/**
	 * These fields are filled by readArguments from the Bundle built in newInstance. If there are
	 * no arguments, they keep 0 and false.
	 */
	private var currentSectionNumber: Int = 0
	private var totalSections: Int = 0
	private var isSubmitting: Boolean = false

	/**
	 * Created once in setupRecyclerView. It needs both view models, so it cannot exist before
	 * initViewModel runs.
	 */
	private lateinit var adapter: ASMQuestionAdapter

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		binding = DataBindingUtil.inflate(
			inflater,
			com.dornerio.tbapp.test.R.layout.fragment_asm_test_submit_dialog,
			container,
			false
		)
		// Called before the view is returned, so the no-title feature request happens before the
		// dialog's content is set.
		setupWindow()
		return binding.root
	}

	private fun setupWindow() {
		// keeps the dialog fullscreen by re-applying the flags whenever the system UI visibility changes
		if (dialog?.window != null) {
			dialog?.run {
				window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
				window?.requestFeature(Window.FEATURE_NO_TITLE)
				window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
			}
			binding.root.systemUiVisibility =
				View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
			dialog?.window?.decorView?.setOnSystemUiVisibilityChangeListener {
				dialog?.window?.decorView?.systemUiVisibility =
					View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
			}
		}
	}

	override fun onStart() {
		super.onStart()
		// The size is applied in onStart, when the dialog window exists, so the dialog fills the
		// screen instead of wrapping its content.
		dialog?.window?.setLayout(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT
		)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// init has to come first: fetchSections uses the view model, and the observers must be
		// registered before the load result is posted.
		init()
		fetchSections()
	}

	private fun readArguments() {
		arguments?.run {
			isSubmitting = getBoolean("is_submitting_test")
		}
		arguments?.run {
			currentSectionNumber = getInt("current_section_number")
		}
		arguments?.run {
			totalSections = getInt("total_sections")
		}
	}

	private fun init() {
		// The order matters. Arguments and view models must be ready before the adapter, the
		// observers and the submit text read them.
		readArguments()
		initViewModel()
		setupRecyclerView()
		observeViewModels()
		updateSubmitText()
		initNetworkContainer()
		setupButtons()
	}

	private fun setupButtons() {
		binding.submitTestButton.negativeButton.setOnDebouncedClickListener {
			// Clears the shared view model's dialog reference before dismissing.
			asmTestSharedViewModel.submitDialog = null
			dismiss()
		}
		binding.submitTestButton.positiveButton.setOnDebouncedClickListener {
			// Example: with section 3 of 3, or when submission is already allowed, the whole test
			// is submitted through the animation dialog. With section 1 of 3, not submitting and
			// not allowed, only the current section is sent.
			if (currentSectionNumber == totalSections || isSubmitting || asmTestSharedViewModel.isSubmissionAllowed) {
				countDownTimerViewModel.cancelTimer()
				// Setting timeUp makes the sectionalSubmitResult observer ignore any later
				// emission, so a sectional result arriving after final submission cannot resume
				// the test or dismiss this dialog.
				asmTestSharedViewModel.timeUp = true
				ASMTestSubmissionAnimationDialogFragment.newInstance(currentSectionNumber)
					.show(childFragmentManager, "ASMTestSubmissionAnimationDialogFragment")
				onDestroyView()
			} else {
				// The outcome is handled by the sectionalSubmitResult observer set up in
				// observeViewModels.
				asmTestSharedViewModel.submitSectionalOrTest(
					asmTestSharedViewModel.buildQuestionResponseBody(
						currentSectionNumber,
						"sectionalSubmit"
					)
				)
			}
		}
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
		asmTestSharedViewModel =
			ViewModelProvider(requireActivity()).get(ASMTestSharedViewModel::class.java)
		countDownTimerViewModel =
			ViewModelProvider(requireActivity()).get(CountDownViewModel::class.java)
	}

	private fun fetchSections() {
		asmTestSharedViewModel.loadSubmitDialogData(currentSectionNumber)
	}

	private fun setupRecyclerView() {
		binding.asmNavList.layoutManager =
			LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
		// The isInitialized check means that if this runs again, the existing adapter is kept
		// rather than replaced.
		if (!::adapter.isInitialized) {
			adapter = ASMQuestionAdapter(asmTestSharedViewModel, countDownTimerViewModel)
			binding.asmNavList.adapter = adapter
		}
	}

	private fun updateSubmitText() {
		// Both whole-test cases show are_you_sure. Only a sectional submit shows submit_section.
		binding.submitTestButton.messageText.text = if (!isSubmitting) {
			if (asmTestSharedViewModel.isSubmissionAllowed) {
				getString(R.string.are_you_sure)
			} else {
				getString(R.string.submit_section)
			}
		} else getString(R.string.are_you_sure)
	}

	private fun observeViewModels() {
		asmTestSharedViewModel.submitDialogResult.observe(viewLifecycleOwner) {
			handleResult(it)
		}

		countDownTimerViewModel.countdownText.observe(viewLifecycleOwner) {
			// Every countdown tick redraws all rows so they show the current remaining time.
			adapter.notifyDataSetChanged()
		}

		asmTestSharedViewModel.sectionalSubmitResult
			.observe(viewLifecycleOwner) {
				// The value is set back to null at the end of this block, so each result is
				// handled once and a re-registered observer does not act on it again.
				if (it !== null && !asmTestSharedViewModel.timeUp) {
					when {
						it is RequestResult.Loading -> {
							binding.progressBar.root.visibility = View.VISIBLE
						}
						it is RequestResult.Success -> {
							// Tells the test screen to resume after a successful sectional submit.
							asmTestSharedViewModel.resumeLiveData.value = true
							asmTestSharedViewModel.submitDialog = null
							dismiss()
						}
						it is RequestResult.Error -> ToastUtils.showLongToast(
							requireContext(),
							getString(R.string.error_unable_to_connect)
						)
					}
					asmTestSharedViewModel.sectionalSubmitResult.value = null
				}
			}
	}

	private fun handleResult(result: RequestResult<Any>) {
		when (result) {
			is RequestResult.Loading -> handleLoading()
			is RequestResult.Success -> handleSuccess(result)
			is RequestResult.Error -> handleError(result)
		}
	}

	private fun handleError(error: RequestResult.Error<Any>) {
		error.throwable.let {
			// Network availability decides which empty state appears. With a connection the
			// failure is treated as a server error, and without one as a network error.
			if (NetworkUtils2.isNetworkAvailable(requireContext())) onServerError(it)
			else onNetworkError(it)
		}
	}

	private fun handleLoading() {
		showLoading()
	}

	private fun handleSuccess(result: RequestResult.Success<Any>) {
		// The success data is expected to be a MutableList of items for the adapter. Any other
		// type makes this cast throw.
		adapter.submitList(result.data as MutableList<*>)
		hideLoading()
	}

	private fun showLoading() {
		binding.run {
			// Shows only the progress bar while loading. hideLoading below does the reverse and
			// shows only the list.
			progressBar.root.visibility = View.VISIBLE
			emptyStateNoNetwork.root.visibility = View.GONE
			emptyStateError.root.visibility = View.GONE
			asmNavList.visibility = View.GONE
		}
	}

	private fun hideLoading() {
		binding.run {
			progressBar.root.visibility = View.GONE
			emptyStateNoNetwork.root.visibility = View.GONE
			emptyStateError.root.visibility = View.GONE
			asmNavList.visibility = View.VISIBLE
		}
	}

	private fun onNetworkError(error: Throwable) {
		error.printStackTrace()
		binding.run {
			progressBar.root.visibility = View.GONE
			emptyStateNoNetwork.root.visibility = View.VISIBLE
			emptyStateError.root.visibility = View.GONE
			// The list is left as showLoading set it, so only the no-network state shows under the
			// retry button.
			emptyStateNoNetwork.root.fadeInIfPresent()
		}
		ToastUtils.showShortToast(
			requireContext(),
			getString(R.string.network_not_found)
		)
	}

	private fun onServerError(error: Throwable) {
		binding.run {
			progressBar.root.visibility = View.GONE
			emptyStateNoNetwork.root.visibility = View.GONE
			emptyStateError.root.visibility = View.VISIBLE
			emptyStateError.root.fadeInIfPresent()
		}

		// Turns the throwable into a readable message for the toast.
		val errorMessage = NetworkUtils2.ErrorMessageFormatter.getThrowableDetails(
			context = requireContext(),
			throwable = error
		)
		ToastUtils.showShortToast(requireContext(), errorMessage)
	}

	private fun retry() {
		// Repeats the same load, and the result arrives again through the submitDialogResult
		// observer.
		fetchSections()
	}

	companion object {

		fun newInstance(
			currentSectionNumber: Int,
			totalSections: Int,
			isSubmitTest: Boolean,
		): ASMTestSubmitDialogFragment {
			return ASMTestSubmitDialogFragment().apply {
				// These keys must match the ones readArguments reads. A mismatched key silently
				// gives 0 or false.
				arguments = Bundle().apply {
					putBoolean("is_submitting_test", isSubmitTest)
					putInt("current_section_number", currentSectionNumber)
					putInt("total_sections", totalSections)
				}
			}
		}
	}
}
