/*
 * Shows a full-screen confirmation dialog for one of three modes (resuming a test, submitting a
 * section, or submitting the whole test) and shows a list of details fetched through an
 * activity-scoped shared view model. On view creation it reads the mode flags, connects the view
 * models, registers observers and then requests the details. The confirmation state LiveData
 * switches between the loading, no-network, server-error and list panels. Both buttons check
 * resuming first, then sectional submit, else full submit. In resume mode, loaded details that
 * request a forced update trigger a Play in-app update check that may show a blocking update
 * dialog.
 */
package com.dornerio.tbapp.revampedTest.submitResumeTest

import android.app.Dialog
import android.content.IntentSender
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.testattempt.TestAttemptSharedViewModel
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.tests.attempt.StateData
import com.dornerio.tbapp.models.tests.instructions.TestInstructionViewType
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.revampedTest.submitAnnimation.TestSubmissionAnimationDialogFragment
import com.dornerio.tbapp.test.R
import app.test.CountDownViewModel
import app.paging.toLiveData
import testattempt.TestAttemptAdapter
import app.test.databinding.SubmitTestBaseBinding
import app.ui3.ToastUtils

class TestAttemptDetailsConfirmationFragment : DialogFragment()  {

    companion object {
        /**
         * The caller's bundle is read by readArguments under the keys "resuming_test",
         * "sectional_submit", "submit_test" and "current_section_number".
         */
        fun newInstance(bundle: Bundle): TestAttemptDetailsConfirmationFragment {
            val fragment = TestAttemptDetailsConfirmationFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: SubmitTestBaseBinding
    private lateinit var testAttemptSharedViewModel: TestAttemptSharedViewModel
    private lateinit var countDownTimerViewModel: CountDownViewModel
    private lateinit var adapter: TestAttemptAdapter
    /**
     * When several flags are set, resuming wins over sectionalSubmit in every branch of this
     * class, and full submit is the fallback when neither is set.
     */
    private var resuming: Boolean = false
    private var sectionalSubmit: Boolean = false
    private var submitTest: Boolean = false
    private var currentSectionNumber: Int = 1
    /**
     * Created in onCreate and dereferenced with !! in checkForceUpdate and startUpdateFlow, so
     * both rely on onCreate having run first.
     */
    private var appUpdateManager: AppUpdateManager? = null
    /**
     * Kept so onDestroyView can close an update dialog that is still open.
     */
    private var updateDialog: Dialog? = null
    /**
     * Request codes passed to startUpdateFlowForResult: IMMEDIATE updates use
     * immediateUpdateRequestCode and any other type uses this one.
     */
    private val flexibleUpdateRequestCode = 123
    private val immediateUpdateRequestCode = 124
    private val analytics = AppRemoteConfig.getInstance()

    private fun readArguments() {
        // Bundle.getBoolean and getInt return false or 0 for a missing key, so the fallbacks after
        // ?: apply only when the arguments are null. For example, a bundle without
        // "current_section_number" gives 0, not 1.
        resuming = arguments?.getBoolean("resuming_test") ?: false
        sectionalSubmit = arguments?.getBoolean("sectional_submit") ?: false
        submitTest = arguments?.getBoolean("submit_test") ?: false
        currentSectionNumber =  arguments?.getInt("current_section_number") ?: 1
    }

    private fun setupButtons() {
        // The resume sync is tagged "source_resume_dialog_screen", the same tag the
        // stateDataResult observer matches before it dismisses. A full submit also shows the
        // submission animation in childFragmentManager, so that dialog is tied to this fragment.
        binding.submitTestButtonLayout.positiveButton.setOnDebouncedClickListener(block = {
            if(resuming) {
                testAttemptSharedViewModel.syncWithSource("source_resume_dialog_screen")
            }
            else if(sectionalSubmit) {
                testAttemptSharedViewModel.syncQuestion(testAttemptSharedViewModel.sourceTag, "sectionalSubmit", false)
            }
            else {
                testAttemptSharedViewModel.syncQuestion(testAttemptSharedViewModel.sourceTag, "submit", false)
                TestSubmissionAnimationDialogFragment.newInstance().show(childFragmentManager, "TestSubmissionAnimationDialogFragment")
            }
        })

        // Declining a resume finishes the whole host activity, while both submit modes only close
        // this dialog.
        binding.submitTestButtonLayout.negativeButton.setOnDebouncedClickListener(block = {
            if(resuming) {
                activity?.finish()
            }
            else if(sectionalSubmit) {
                dismiss()
            }
            else {
                dismiss()
            }
        })
    }

    private fun fetchTestState() {
        // All three flags are passed so the view model can choose what to load; retry() calls this
        // again with the same flags.
        testAttemptSharedViewModel.fetchConfirmationDetails(resuming, sectionalSubmit, submitTest)
    }

    /**
     * The adapter is created only once per fragment instance. A recreated view reuses it and
     * attaches it to the new RecyclerView.
     */
    private fun setupRecyclerView() {
        binding.submitDialogRv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        if (!::adapter.isInitialized) {
            adapter = TestAttemptAdapter(this.testAttemptSharedViewModel, this.countDownTimerViewModel)
        }
        binding.submitDialogRv.adapter = adapter
    }

    private fun observeViewModels() {
        // Observers are bound to viewLifecycleOwner, so they are removed with the view and
        // registered again by init() when the view is recreated.
        testAttemptSharedViewModel.getConfirmationState().observe(viewLifecycleOwner) { response ->
            handleResult(response)
        }
        // Every countdown emission redraws the whole list so rows showing the timer stay current.
        // LiveData delivers only once the view lifecycle is started, which is after init() has
        // created the adapter.
        countDownTimerViewModel.countdownText.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }
        // Only a successful StateData produced by the resume sync closes the dialog. autoSubmitted
        // is cleared before dismissing.
        testAttemptSharedViewModel.stateDataResult.toLiveData().observe(viewLifecycleOwner) { result ->
            if (result is RequestResult.Success) {
                if (result.data is StateData) {
                    if ((result.data as StateData).source == "source_resume_dialog_screen") {
                        testAttemptSharedViewModel.autoSubmitted = false
                        dismiss()
                    }
                }
            }
        }
        testAttemptSharedViewModel.getScholarshipInfo().toLiveData().observe(viewLifecycleOwner) {
            // Outside resume mode, any emission other than "sync" closes the dialog. A null
            // emission also closes it, because "sync".equals(null) is false.
            if (!resuming && !"sync".equals(it)) {
                dismiss()
            }
        }
    }

    private fun handleResult(result: RequestResult<Any?>) {
        // Result kinds other than Loading, Success and Error are ignored.
        when (result) {
            is RequestResult.Loading -> onLoading()
            is RequestResult.Success -> handleSuccess(result)
            is RequestResult.Error -> handleError(result)
            else -> Unit
        }
    }

    private fun handleError(result: RequestResult.Error<Any?>) {
        val throwable = result.throwable
        // Connectivity is checked when the error arrives, not read from the throwable. No network
        // shows the no-network panel; otherwise the server-error panel shows with a toast built
        // from the throwable.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(throwable)
        } else {
            onNetworkError(throwable)
        }
    }

    private fun onLoading() {
        showLoading()
    }

    private fun handleSuccess(result: RequestResult.Success<Any?>) {
        // Data of any other type is ignored, so the loading panel stays visible. The forced-update
        // check runs only in resume mode and only after the list is shown.
        if (result.data is TestInstructionViewType) {
            val instructions = (result.data as TestInstructionViewType)
            adapter.submitList(instructions.list)
            setDialogTexts()
            hideLoading()
            if(resuming) {
                checkForceUpdate(instructions.forceAndroidUpdate)
            }
        }
    }

    private fun setDialogTexts() {
        // Resume mode uses literal strings, while both submit modes use string resources.
        if(resuming) {
            binding.submitTestButtonLayout.messageText.setText("Do you want to Resume the test?")
            binding.submitTestButtonLayout.positiveButton.setText("Resume Test")
            binding.submitTestButtonLayout.negativeButton.setText("Back")
        }
        else if(sectionalSubmit) {
            binding.submitTestButtonLayout.messageText.setText(getString(com.dornerio.tbapp.resource_module.R.string.submit_section))
            binding.submitTestButtonLayout.positiveButton.setText(getString(com.dornerio.tbapp.resource_module.R.string.yes))
            binding.submitTestButtonLayout.negativeButton.setText(getString(com.dornerio.tbapp.resource_module.R.string.no))
        }
        else {
            binding.submitTestButtonLayout.messageText.setText(getString(com.dornerio.tbapp.resource_module.R.string.are_you_sure))
            binding.submitTestButtonLayout.positiveButton.setText(getString(com.dornerio.tbapp.resource_module.R.string.yes))
            binding.submitTestButtonLayout.negativeButton.setText(getString(com.dornerio.tbapp.resource_module.R.string.no))
        }
    }

    private fun hideLoading() {
        // Undoes showLoading: all three status panels are hidden and the list is shown again.
        binding.progressBar.root.visibility = View.GONE
        binding.emptyStateNoNetwork.root.visibility = View.GONE
        binding.emptyStateError.root.visibility = View.GONE
        binding.submitDialogRv.visibility = View.VISIBLE
    }

    private fun initNetworkContainer() {
        // Both retry buttons fetch again with the same flags, and the Loading result then resets
        // the panels.
        binding.emptyStateNoNetwork.retryButton.setOnDebouncedClickListener(block = {
            retry()
        })
        binding.emptyStateError.retryButton.setOnDebouncedClickListener(block = {
            retry()
        })
    }

    private fun initViewModel() {
        // Scoped to the activity, so this dialog shares the same view model instances as the host
        // activity.
        testAttemptSharedViewModel = ViewModelProvider(requireActivity()).get(TestAttemptSharedViewModel::class.java)
        countDownTimerViewModel = ViewModelProvider(requireActivity()).get(CountDownViewModel::class.java)
    }

    private fun onNetworkError(throwable: Throwable) {
        throwable.printStackTrace()
        // The list visibility is left unchanged here, so it stays hidden as showLoading left it.
        binding.progressBar.root.visibility = View.GONE
        binding.emptyStateNoNetwork.root.visibility = View.VISIBLE
        binding.emptyStateError.root.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(binding.emptyStateNoNetwork.retryLayout)
        ToastUtils.show(requireContext(), getString(com.dornerio.tbapp.resource_module.R.string.network_not_found))
    }

    private fun onServerError(throwable: Throwable) {
        binding.progressBar.root.visibility = View.GONE
        binding.emptyStateNoNetwork.root.visibility = View.GONE
        binding.emptyStateError.root.visibility = View.VISIBLE
        ViewAnimationUtils.fadeInIfPresent(binding.emptyStateError.emptyStateRoot)
        ToastUtils.show(
                requireContext(),
                NetworkUtils2.getThrowableDetails(
                        requireContext(),
                        throwable
                )
        )
    }

    private fun retry() {
        fetchTestState()
    }

    private fun showLoading() {
        binding.progressBar.root.visibility = View.VISIBLE
        binding.emptyStateNoNetwork.root.visibility = View.GONE
        binding.emptyStateError.root.visibility = View.GONE
        binding.submitDialogRv.visibility = View.GONE
    }

    private fun checkForceUpdate(isForceAndroidUpdate: Boolean) {
        // Requests the current update information from the store.
        val appUpdateInfoTask = appUpdateManager!!.appUpdateInfo

        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                // The update is shown only when the store reports UPDATE_AVAILABLE and the loaded
                // details set the force flag, and it is always requested as IMMEDIATE.
                if (isForceAndroidUpdate) {
                    showUpdateDialog(appUpdateInfo, AppUpdateType.IMMEDIATE)
                }
            }
        }
    }

    /**
     * Returns without showing anything if the activity is gone, destroyed or finishing. Otherwise
     * it builds a non-cancelable dialog with the close icon hidden, so the only exit is the update
     * button.
     */
    fun showUpdateDialog(appUpdateInfo: AppUpdateInfo, updateType: Int) {
        val activity = activity
        if (activity == null || activity.isDestroyed || activity.isFinishing) {
            return
        }
        val dialog = Dialog(activity)
        // Stored before showing so onDestroyView can dismiss it later.
        updateDialog = dialog

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Removing unnecessary background
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.setContentView(R.layout.dialog_inapp_update_for_test)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val subtitle = dialog.findViewById<TextView>(R.id.update_subtitle_tv)

        // Find your close button in your inflated layout
        val closeButton = dialog.findViewById<ImageView>(R.id.update_close_iv)

        // Find your update button in your inflated layout
        val updateNow = dialog.findViewById<ConstraintLayout>(R.id.update_now_cl)
        closeButton.visibility = View.GONE
        // The subtitle text comes from remote config.
        subtitle.text = analytics.inAppUpdateText

        // Set the click listener for the update button
        updateNow.setOnClickListener {
            // The dialog is hidden before the update flow starts and dismissed after the call
            // returns.
            dialog.hide()
            startUpdateFlow(appUpdateInfo, updateType)
            dialog.dismiss()
        }

        // Show the dialog
        dialog.show()
    }

    private fun startUpdateFlow(appUpdateInfo: AppUpdateInfo, updateType: Int) {
        try {
            // Skipped when the fragment is detached, because requireActivity() would throw.
            if (activity != null && isAdded) {
                // The request code tells the two update types apart when the result comes back to
                // the activity.
                if (updateType == AppUpdateType.IMMEDIATE) {
                    appUpdateManager!!.startUpdateFlowForResult(
                        appUpdateInfo,
                        updateType,
                        requireActivity(),
                        immediateUpdateRequestCode
                    )
                } else {
                    appUpdateManager!!.startUpdateFlowForResult(
                        appUpdateInfo,
                        updateType,
                        requireActivity(),
                        flexibleUpdateRequestCode
                    )
                }
            }
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
            Log.e("FailedUpdate", "Faliled to request flow")
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            Log.e("FailedUpdate", "Faliled to request flow")
        }
    }

    /**
     * Arguments must be read before the observers and buttons, because both branch on the mode
     * flags.
     */
    fun init() {
        readArguments()
        initViewModel()
        observeViewModels()
        setupRecyclerView()
        setupButtons()
        initNetworkContainer()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here so the manager exists before any view callback can reach checkForceUpdate.
        appUpdateManager = AppUpdateManagerFactory.create(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, com.dornerio.tbapp.test.R.layout.fragment_test_attempt_details_confirmation, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = getDialog()
        if (dialog != null) {
            // The size and background are set in onStart because the dialog window exists by then.
            // The dialog fills the screen with a transparent background. setCancelable(false)
            // blocks the back button and outside taps, leaving the two buttons as the ways out.
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        // The fetch runs after init() so the confirmation-state observer is already registered.
        fetchTestState()
    }

    override fun onDestroyView() {
        // A still-open update dialog is closed so it does not stay on screen after this fragment's
        // view is gone.
        updateDialog?.dismiss()
        updateDialog = null
        super.onDestroyView()
    }

}
