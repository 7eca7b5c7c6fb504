/*
 * Shows the instructions screen shown before a test attempt and decides when the attempt may
 * start. Arguments are read once, then shared activity-scoped view models supply the instruction
 * list, the available languages, the optional sections and the attempt details. The fragment
 * observes their results: it renders the list, gates the primary button on language and section
 * choices, and reports readiness by setting canAttempt to true. Language choices arrive as
 * EventBus events, delivered only between onResume and onPause. A forced-update flag from the view
 * model can open a non-cancelable Play in-app update dialog.
 */
package com.dornerio.tbapp.test.testInstructions.instructions

import ui.instructions.InstructionsAdapter
import android.app.Dialog
import android.content.Context
import android.content.IntentSender
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.bundles.PDFViewerActivityBundle
import com.dornerio.tbapp.models.tests.instructions.TestInstructionInfo
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.test.R
import com.dornerio.tbapp.test.chooseLanguage.ChooseLanguageBottomSheetFragment
import app.test.databinding.ButtonListBinding
import app.analytics.ContactForm
import app.analytics.ProductPageState
import app.analytics.events.AddCourseTrackEvent
import app.analytics.events.PitchedProductEvent
import app.course.progress.GoalPassUtils
import com.dornerio.tbapp.base_question.AnswerEvaluator
import de.greenrobot.event.EventBus
import app.prefs.AppPrefs
import app.testattempt.TestAttemptSharedViewModel
import app.test.TestModule
import app.test.TestSharedViewModel
import com.dornerio.tbapp.resource_module.R as ResourceR
import com.dornerio.tbapp.ui.R.id as ViewIds

/**
 * The screen state lives in the plain fields below and in the two view models. binding, adapter
 * and both view models are lateinit, so nothing may touch them before onCreateView and init have
 * run.
 */
class TestInstructionsFragment : BaseFragment() {

    /**
     * Comes from the optional pdf_id argument and stays null when the caller passed none.
     * showPdfButton checks it before openPdfViewer relies on it with !!.
     */
    private var pdfId: String? = null
    private var isPdfAvailable: Boolean = false
    private var isSuper: Boolean = false
    private var isFromPyp: Boolean = false
    private var isFromTestAttempt: Boolean = false
    private lateinit var binding: ButtonListBinding
    private lateinit var adapter: InstructionsAdapter
    private lateinit var viewModel: TestSharedViewModel
    private lateinit var testAttemptSharedViewModel: TestAttemptSharedViewModel


    /**
     * Stays null until updateStartButtons finds unselected optional sections. The primary button
     * and the sections observer branch on whether it is null.
     */
    private var optionalSectionsAdapter: InstructionsAdapter? = null
    /**
     * Created in onCreate. checkForUpdate and startUpdateFlow dereference it with !!.
     */
    private var appUpdateManager: AppUpdateManager? = null
    /**
     * Passed to startUpdateFlowForResult whenever the update mode is anything other than 1.
     */
    private val REQUEST_CODE_IMMEDIATE: Int = 123
    /**
     * Used as the request code when the update mode equals 1.
     */
    private val REQUEST_CODE_FLEXIBLE: Int = 124
    /**
     * Stays empty when the test_id argument is missing. It is then sent as-is to
     * fetchTestInstructions and postOptionalSection.
     */
    private var testId: String = ""
    /**
     * Filled only when the test offers more than one language. An empty list therefore means the
     * user does not have to choose a language before starting.
     */
    private var languageList: ArrayList<String> = arrayListOf()

    /**
     * Remote config instance, used here only for the subtitle of the update dialog.
     */
    private val analytics = AppRemoteConfig.getInstance()
    private var isFromOldInterface = false

    companion object {

        /**
         * Packs the launch flags into the fragment arguments under the keys that readArguments
         * reads back. pdf_id is written only when pdfId is non-null, which is why the reader
         * checks containsKey first.
         */
        fun newInstance(
            testId: String,
            isFromPyp: Boolean,
            pdfId: String?,
            isPdfAvailable: Boolean,
            isFromTestAttempt: Boolean,
            isSuper: Boolean,
            isFromOldInterface: Boolean
        ): TestInstructionsFragment {
            val bundle = Bundle()
            val testInstructionsFragment = TestInstructionsFragment()
            bundle.apply {
                putString("test_id", testId)
                putBoolean("is_from_pyp", isFromPyp)
                putBoolean("is_pdf_available", isPdfAvailable)
                putBoolean("is_from_test_attempt", isFromTestAttempt)
                putBoolean("is_super", isSuper)
                putBoolean("is_from_old_interface", isFromOldInterface)
                pdfId?.let {
                    putString("pdf_id", pdfId)
                }
            }

            testInstructionsFragment.arguments = bundle
            return testInstructionsFragment
        }
    }

    /**
     * The order matters. Arguments must be read before the adapter is built, because the adapter
     * takes isFromTestAttempt. The view models must exist before observeViewModel and
     * updateQuizBanner read them.
     */
    private fun init() {
        readArguments()
        setupRecyclerView()
        initViewModel()
        observeViewModel()
        setupClickListeners()
        updateQuizBanner()
    }

    private fun initViewModel() {
        // Both view models are scoped to the activity, so this fragment shares the same instances
        // with the other test screens.
        viewModel = ViewModelProvider(requireActivity()).get(TestSharedViewModel::class.java)
        testAttemptSharedViewModel =
            ViewModelProvider(requireActivity()).get(TestAttemptSharedViewModel::class.java)
    }

    private fun showPdfButton() {
        // The PDF icon appears only for previous-year papers that have a PDF and a non-null pdfId.
        // This check is what makes the pdfId!! in openPdfViewer hold.
        if (isFromPyp && isPdfAvailable && pdfId != null) {
            binding.bottomInclude.endIconIv.visibility = View.VISIBLE
            binding.bottomInclude.endIconIv.setOnClickListener {
                openPdfViewer(it)
            }
        }
    }

    private fun openPdfViewer(view: View) {
        // Posts the context together with a PDF viewer bundle that carries only the pdf id, then
        // finishes the current activity.
        TestModule.postTestChannelData(
            Pair(
                context,
                PDFViewerActivityBundle(
                    "",
                    Uri.EMPTY, "", false, "", "", "", "", false, pdfId!!
                )
            )
        )
        requireActivity().finish()
    }

    private fun readArguments() {
        arguments?.apply {
            // A missing test_id leaves testId at its empty default.
            getString("test_id")?.let { testId = it }
            if (containsKey("pdf_id")) {
                pdfId = getString("pdf_id")
            }
            isPdfAvailable = getBoolean("is_pdf_available", false)
            isFromPyp = getBoolean("is_from_pyp")
            isFromTestAttempt = getBoolean("is_from_test_attempt")
            isFromOldInterface = getBoolean("is_from_old_interface")
            isSuper = getBoolean("is_super")
        }
    }

    private fun setupClickListeners() {
        // Tapping the language row opens the language chooser sheet.
        binding.rootLayout.setOnDebouncedClickListener {
            showLanguageChooser()
        }
        // The start is allowed only when two conditions hold. First, no language choice is needed
        // or one has been made. Second, the number of optional sections in the request body equals
        // the number the repository offers. For example, if 3 sections are offered but 2 are in
        // the body, the else branch runs.
        binding.primaryButton.setOnDebouncedClickListener(3000L) {
            if ((languageList.isEmpty() || viewModel.selectedTitle.isNotEmpty()) &&
                viewModel.optionalSectionBody.optionalSections
                    .size == viewModel.testRepository.getOptionalSections().size
            ) {
                // When optional sections were shown, the chosen sections are posted for attempt
                // attemptsCompleted + 1. The result arrives in handleUpdateResult instead of
                // starting the attempt here.
                if (optionalSectionsAdapter != null) {
                    viewModel.postOptionalSection(
                        testId,
                        testAttemptSharedViewModel.testAttemptDetails.attemptsCompleted
                            .plus(1)
                    )
                } else {
                    sendTestStartedEvent()
                    viewModel.submitEnabled.value = true
                    testAttemptSharedViewModel.canAttempt.value = true
                }
            } else {
                // Flags every optional section as having had continue clicked and redraws the
                // grid, so the section items can render their unchosen state.
                if (optionalSectionsAdapter != null) {
                    for (optional in viewModel.testRepository.getOptionalSections()) {
                        optional.agreeAndContinueClicked = true
                    }
                    optionalSectionsAdapter!!.notifyDataSetChanged()
                }
                // The red border marks a missing language choice. Otherwise the border is reset
                // for the current theme, where theme 0 uses the dark blue background.
                if (languageList.isNotEmpty() && viewModel.selectedTitle.isEmpty()) {
                    binding.rootLayout.setBackgroundResource(ResourceR.drawable.bg_red_border)
                } else {
                    binding.rootLayout.setBackgroundResource(
                        if (AppPrefs.getTheme() == 0)
                            ResourceR.drawable.bg_dark_blue else ResourceR.drawable.bg_white_border
                    )
                }
                if (languageList.isNotEmpty() && viewModel.selectedTitle.isEmpty()) {
                    ToastUtils.showLongToast(
                        requireContext(),
                        getString(ResourceR.string.pls_choose_lang)
                    )
                    vibrateDevice()
                } else if (!viewModel.testRepository.isSectionSelected()) {
                    ToastUtils.showLongToast(
                            requireContext(),
                            getString(ResourceR.string.pls_choose_section)
                    )
                    vibrateDevice()
                } else {
                    testAttemptSharedViewModel.canAttempt.value = true
                }
            }
        }
        binding.bottomInclude.startIconIv.setOnClickListener {
            closeOnClick(it)
        }
    }

    private fun closeOnClick(view: View) {
        requireActivity().finish()
    }

    /**
     * Passes the language list, the hide-navigation flag, any current selection and the screen
     * name to the chooser sheet. It is shown on the child fragment manager.
     */
    private fun showLanguageChooser() {
        val bundle = Bundle()
        bundle.putStringArrayList("LanguageInfo", languageList)
        bundle.putBoolean(
            "HideNavigation",
            viewModel.testRepository.isHideNavigation()
        )
        if (viewModel.selectedTitle.isNotEmpty()) {
            bundle.putString(
                "SelectedLanguage",
                viewModel.selectedTitle
            )
            // A language change is tracked only when a language was already selected and the
            // attempt is a super one. The goal id and goal title fill the product fields.
            if (testAttemptSharedViewModel.testAttemptDetails.isSuper) {
                val productPageState = ProductPageState()
                productPageState.productId = AppPrefs.getSelectedGoalId()
                productPageState.productType = "LanguageChanged"
                productPageState.screen = AnalyticsRouter.getCurrentScreenName()
                productPageState.productName = GoalPassUtils.getGoalTitle(AppPrefs.getSelectedGoalId()) ?: ""
                val addCourseTrackEvent = AddCourseTrackEvent(productPageState)
                AnalyticsRouter.trackEvent(
                    addCourseTrackEvent,
                    binding.root.context
                )
            }
        }
        bundle.putString(
            "ScreenName",
            "Instruction"
        )

        ChooseLanguageBottomSheetFragment.newInstance(bundle).show(
            childFragmentManager,
            "ChooseLanguageBottomSheetFragment"
        )
    }

    /**
     * Asks Play Core for update info asynchronously. The dialog opens only if an update is
     * available and flexible is true, and it always uses update mode 1.
     */
    private fun checkForUpdate(flexible: Boolean) {
        val appUpdateInfoTask = appUpdateManager!!.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && flexible) {
                showUpdateDialog(appUpdateInfo, 1)
            }
        }
    }

    private fun setupRecyclerView() {
        binding.firstRecycler.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        // A single-column vertical list holding the instruction items and the declaration appended
        // in onTestInfoSuccess.
        adapter = InstructionsAdapter(isFromTestAttempt)
        binding.firstRecycler.adapter = adapter
    }

    private fun updateQuizBanner() {
        // Quizzes hide the bottom bar. Otherwise the bar is shown unless remote config asks for
        // the old interface, in which case its visibility is left as it is.
        if (testAttemptSharedViewModel.testAttemptDetails.isQuiz) {
            binding.bottomInclude.root.visibility = View.GONE
        } else {
            if (!AppRemoteConfig.getInstance().isShouldShowOldTestInterface) {
                binding.bottomInclude.root.visibility = View.VISIBLE
            }
        }
    }

    private fun observeViewModel() {
        viewModel.testInstructionsResult
            .observe(viewLifecycleOwner, ::onTestInfoResult)

        // Refreshes the optional-section grid whenever a non-empty section list arrives, but only
        // if that grid has been created.
        viewModel.sections.observe(viewLifecycleOwner) { result ->
            if (optionalSectionsAdapter != null) {
                result?.let {
                    if (it.isNotEmpty()) {
                        optionalSectionsAdapter!!.notifyDataSetChanged()
                    }
                }
            }
        }

        viewModel.postResponseResult.observe(viewLifecycleOwner, ::onUpdateResult)

        viewModel.forceAndroidUpdate.observe(viewLifecycleOwner, ::onAutoUpdateChanged)
    }

    private fun onUpdateResult(result: RequestResult<Any>) =
        handleUpdateResult(result)

    private fun onAutoUpdateChanged(isAutoUpdate: Boolean) =
        startUpdateIfNeeded(isAutoUpdate)

    private fun onTestInfoResult(result: RequestResult<Any>) =
        handleTestInfoResult(result)

    /**
     * The update check runs only when the forced-update flag is true and the screen was not opened
     * from the old interface.
     */
    private fun startUpdateIfNeeded(isAutoUpdate: Boolean) {
        if (isAutoUpdate && !isFromOldInterface) {
            checkForUpdate(isAutoUpdate)
        }
    }

    /**
     * Handles the result of postOptionalSection. Loading shows the progress container, and success
     * or failure both end with canAttempt set to true.
     */
    private fun handleUpdateResult(result: RequestResult<Any>) {
        when (result) {
            is RequestResult.Loading -> showProgress()
            is RequestResult.Success -> onTestAttemptSuccess()
            is RequestResult.Error -> onUpdateError()
        }
    }

    /**
     * A failed section post does not block the user. The attempt is still allowed after hiding the
     * loading state.
     */
    private fun onUpdateError() {
        hideLoading()
        testAttemptSharedViewModel.canAttempt.value = true
    }

    private fun showProgress() {
        view?.findViewById<View>(ViewIds.progress_bar_container)?.visibility = View.VISIBLE
    }

    private fun onTestAttemptSuccess() {
        viewModel.submitEnabled.value = true
        // On success, the time range is handed to the attempt view model before canAttempt fires,
        // so observers of canAttempt see the new time range.
        testAttemptSharedViewModel.setScholarshipTestInfo(viewModel.getTimeRange())
        testAttemptSharedViewModel.canAttempt.value = true
    }

    private fun handleTestInfoResult(result: RequestResult<Any>) {
        when (result) {
            is RequestResult.Loading -> onTestInfoLoading()
            is RequestResult.Success -> onTestInfoSuccess(result)
            is RequestResult.Error -> handleTestInfoError(result)
        }
    }

    /**
     * The same failure is shown as a server error when the network is up and as a no-network state
     * when it is not.
     */
    private fun handleTestInfoError(result: RequestResult.Error<Any>) {
        val throwable = result.throwable
        if (NetworkUtils2.isNetworkAvailable(requireContext())) onServerError(throwable)
        else onNetworkError(throwable)
    }

    private fun onTestInfoLoading() {
        showLoading()
    }

    private fun onTestInfoSuccess(result: RequestResult.Success<Any>) {
        // The success payload is cast to a mutable list so the declaration text can be appended as
        // the last item before the list is submitted.
        val info = result.data as MutableList<Any>
        showPdfButton()

        info.add(
            TestInstructionInfo(
                requireContext().getString(ResourceR.string.test_declaration)
            )
        )
        adapter.submitList(info)
        // Button and section setup needs the repository data from this load, so it runs only after
        // a successful fetch.
        updateStartButtons()
        hideLoading()
    }

    private fun updateStartButtons() {
        // Both values are parsed server times. When either one is null, the visibility of the
        // start buttons is left unchanged.
        val sessionId = viewModel.getSessionId()
        val currentTime = viewModel.getCurrentTime()
        if (sessionId != null && currentTime != null) {
            // The test has not started yet
            if (AppUtils.parseServerTime(sessionId)
                    .after(AppUtils.parseServerTime(currentTime))
            ) {
                binding.primaryButton.visibility = View.GONE
                binding.secondButton.visibility = View.VISIBLE
                // While the session is still in the future, the second button only shows the
                // availability time in a toast.
                binding.secondButton.setOnClickListener {
                    showTestNotAvailable(sessionId, it)
                }
                binding.rootLayout.visibility = View.GONE
            } else {
                binding.primaryButton.visibility = View.VISIBLE
            }
        }

        // This local list shadows the field. The field is assigned only in the branch with more
        // than one language.
        val languageList = viewModel.testRepository.languages

        if (languageList.isNotEmpty()) {
            // With several languages, the chooser row is shown and the user must pick one. With
            // exactly one, it is selected automatically, the primary button is enabled and the row
            // is hidden. With none, the button is simply enabled.
            if (languageList.size > 1) {
                binding.rootLayout.visibility = View.VISIBLE
                this.languageList = languageList
            } else {
                viewModel.selectedTitle = languageList[0]
                binding.primaryButton.isEnabled = true
                binding.primaryButton.setBackgroundColor(
                    resources.getColor(ResourceR.color.dodger_blue)
                )
                binding.rootLayout.visibility = View.GONE
            }
        } else {
            binding.primaryButton.isEnabled = true
            binding.primaryButton.setBackgroundColor(
                resources.getColor(ResourceR.color.dodger_blue)
            )
        }

        // The section grid is built only when the test has optional sections and none has been
        // selected yet. Each call creates a new two-column adapter.
        if (viewModel.testRepository.isContainsOptionalSections) {
            if (!viewModel.testRepository.isSectionSelected()) {
                viewModel.testRepository.getOptionalSections()
                val sectionsMap =
                        viewModel.testRepository.getOptionalSections()
                binding.secondRecycler.visibility = View.VISIBLE
                binding.secondRecycler.layoutManager = GridLayoutManager(
                    requireContext(),
                    2
                )
                optionalSectionsAdapter = InstructionsAdapter(isFromTestAttempt)
                binding.secondRecycler.adapter = optionalSectionsAdapter
                optionalSectionsAdapter!!.submitList(sectionsMap as MutableList<*>)
            }
        }
    }

    /**
     * Leaves the instruction list visible and hides the empty-state, footer and header includes.
     */
    private fun hideLoading() {
        binding.emptyStateInclude.root.visibility = View.GONE
        binding.footerInclude.root.visibility = View.GONE
        binding.headerInclude.root.visibility = View.GONE
        binding.firstRecycler.visibility = View.VISIBLE
    }

    /**
     * Shows the empty-state include in place of the list while instructions load.
     */
    private fun showLoading() {
        binding.emptyStateInclude.root.visibility = View.VISIBLE
        binding.footerInclude.root.visibility = View.GONE
        binding.headerInclude.root.visibility = View.GONE
        binding.firstRecycler.visibility = View.GONE
    }

    /**
     * Shows the no-network container, hides the error and progress containers, animates the
     * container and shows a message.
     */
    private fun onNetworkError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(ViewIds.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(ViewIds.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.animateView(view?.findViewById<View>(ViewIds.empty_state_no_network_container))
        AnswerEvaluator.showMessage(requireContext(), getString(ResourceR.string.network_not_found))
    }

    /**
     * Shows the header include, animates the error container and shows the message that
     * NetworkUtils2 derives from the throwable.
     */
    private fun onServerError(throwable: Throwable) {
        binding.emptyStateInclude.root.visibility = View.GONE
        binding.footerInclude.root.visibility = View.GONE
        binding.headerInclude.root.visibility = View.VISIBLE
        ViewAnimationUtils.animateView(view?.findViewById<View>(ViewIds.empty_state_error_container))
        val message = NetworkUtils2.getErrorMessage(requireContext(), throwable)
        AnswerEvaluator.showMessage(requireContext(), message)
    }

    private fun showTestNotAvailable(sessionId: String, it: View) {
        ToastUtils.showShortToast(
            requireContext(),
            "Test available on " + AppUtils.parseServerTime(sessionId)
        )
    }

    /**
     * Called only from the primary button path when no optional-section grid exists, just before
     * canAttempt is set.
     */
    fun sendTestStartedEvent() {
        // Super attempts send no start event from here. The analytics field names are reused to
        // carry test data: for example, city holds the course id and email holds the screen
        // name.
        if (!isSuper) {
            val ecommerce: ContactForm = ContactForm()
            val courseId =
                testAttemptSharedViewModel.testAttemptDetails.courseId ?: ""
            ecommerce.city = courseId

            val courseName =
                testAttemptSharedViewModel.testAttemptDetails.courseName
                    ?: ""
            ecommerce.country = courseName

            ecommerce.email = "TestInstructionsFragment"

            val targetName =
                testAttemptSharedViewModel.testAttemptDetails.targetName
                    ?: ""
            ecommerce.phone = targetName

            val targetGroupName =
                testAttemptSharedViewModel.testAttemptDetails.targetGroupName
                    ?: ""
            ecommerce.postalCode = targetGroupName

            val targetSuperGroupName =
                testAttemptSharedViewModel.testAttemptDetails.targetSuperGroupName
                    ?: ""
            ecommerce.street = targetSuperGroupName

            // toString on a null session id yields the text "null" rather than an empty string.
            val sessionId = viewModel.getSessionId().toString()
            ecommerce.region = sessionId

            val endTime =
                testAttemptSharedViewModel.testAttemptDetails.endTime
                    ?: ""
            ecommerce.title = endTime

            val lastAttemptedTestLang =
                testAttemptSharedViewModel.testAttemptDetails.lastAttemptedTestLang
                    ?: ""
            ecommerce.fullName = lastAttemptedTestLang

            val testName =
                testAttemptSharedViewModel.testAttemptDetails.testName
                    ?: ""
            ecommerce.lastName = testName

            val setTestId = testAttemptSharedViewModel.testAttemptDetails.testId ?: ""
            ecommerce.firstName = setTestId

            AnalyticsRouter.trackEvent(
                PitchedProductEvent(ecommerce, "scholarship_test_started"),
                context
            )
        }
    }

    /**
     * Vibrates for 500 ms as feedback when the start is blocked. It uses VibrationEffect on API 26
     * and above and the older duration call below that.
     */
    fun vibrateDevice() {
        val v = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            //deprecated in API 26
            v.vibrate(500)
        }
    }

    /**
     * Returns early when the activity is missing, destroyed or finishing, so no dialog is attached
     * to a dead window.
     */
    fun showUpdateDialog(appUpdateInfo: AppUpdateInfo, updateMode: Int) {
        val activity = activity
        if (activity == null || activity.isDestroyed || activity.isFinishing) {
            return
        }
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.setContentView(R.layout.dialog_inapp_update_for_test)
        // The dialog cannot be cancelled and its close icon is hidden, so the update-now area is
        // the only way to leave it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        val updateSubtitle: TextView = dialog.findViewById(R.id.update_subtitle_tv)
        val closeIv: ImageView = dialog.findViewById(R.id.update_close_iv)
        val updateNowClL: ConstraintLayout = dialog.findViewById(R.id.update_now_cl)

        closeIv.visibility = View.GONE
        updateSubtitle.text = analytics.getInAppUpdateText()

        // Hides the dialog, starts the Play update flow and then dismisses the dialog.
        updateNowClL.setOnClickListener {
            dialog.hide()
            startUpdateFlow(appUpdateInfo, updateMode)
            dialog.dismiss()
        }
        // A failure while showing the dialog is only printed, and the screen continues without it.
        try {
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun startUpdateFlow(appUpdateInfo: AppUpdateInfo, updateMode: Int) {
        // The flow starts only while the fragment is added to an activity. Both exceptions that
        // startUpdateFlowForResult can raise are logged and ignored.
        try {
            if (activity != null && isAdded) {
                if (updateMode == 1) {
                    appUpdateManager!!.startUpdateFlowForResult(
                        appUpdateInfo,
                        updateMode,
                        requireActivity(),
                        REQUEST_CODE_FLEXIBLE
                    )
                } else {
                    appUpdateManager!!.startUpdateFlowForResult(
                        appUpdateInfo,
                        updateMode,
                        requireActivity(),
                        REQUEST_CODE_IMMEDIATE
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The update manager is created here, before any observer can call checkForUpdate.
        appUpdateManager = AppUpdateManagerFactory.create(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Every other method reads binding, so it must be inflated here before onViewCreated runs
        // init.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_test_instructions,
            container,
            false
        )
        return binding.root
    }

    /**
     * EventBus calls this on the main thread for posted kotlin Pair events while the fragment is
     * registered. The first value becomes the selected language, the button is enabled, the title
     * is shown in bold and the chapter title is updated.
     */
    fun onEventMainThread(response: kotlin.Pair<String, String>) {
        viewModel.selectedTitle = response.first
        binding.titleText.text = viewModel.selectedTitle
        binding.primaryButton.isEnabled = true
        binding.primaryButton.setBackgroundColor(
            resources
                .getColor(ResourceR.color.dodger_blue)
        )
        binding.titleText.setTypeface(binding.titleText.typeface, Typeface.BOLD)
        binding.rootLayout.setBackgroundResource(
            if (AppPrefs.getTheme() == 0)
                ResourceR.drawable.bg_dark_blue else ResourceR.drawable.bg_white_border
        )

        testAttemptSharedViewModel.chapterTitleLiveData.value = response.first
    }

    /**
     * Unregistering in onPause means language events posted while the fragment is paused are not
     * delivered here.
     */
    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // The check avoids registering the same subscriber twice across onResume calls.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are attached in init before the fetch starts, so the result of this load
        // reaches handleTestInfoResult.
        init()
        loadTestAttempt()
    }

    private fun loadTestAttempt() {
        // Requests the instructions for the next attempt number. For example, 2 completed attempts
        // fetch the instructions for attempt 3.
        viewModel.fetchTestInstructions(
            testId,
            testAttemptSharedViewModel.testAttemptDetails.attemptsCompleted
                .plus(1)
        )
    }
}
