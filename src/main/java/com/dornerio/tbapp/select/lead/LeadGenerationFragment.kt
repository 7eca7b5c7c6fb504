/*
 * Shows a bottom sheet that asks for a mobile number and submits it as a lead through
 * LeadGenerationViewModel. init reads the arguments, asks the view model for a truncated number,
 * subscribes to its LiveData, prefills the field from AppPrefs and hides the Intercom launcher,
 * which onPause and onResume then toggle. The request button sends the typed number to
 * validateMobile. A valid number comes back through validMobile and is posted with postLead, and
 * the result either opens LeadSuccessDialogFragment and closes this sheet or shows an error toast.
 * The shared mobileNumber field carries the number between the button, the observers and
 * showKeyboard.
 */
package com.dornerio.tbapp.select.lead

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.analytics.AnalyticsConfig
import com.dornerio.tbapp.base.utils.KeyboardUtils
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.TestBookSelectRepo
import com.dornerio.tbapp.select.R
import app.databinding2.RequestCallDialogBaseBinding
import app.prefs.AppPrefs
import io.intercom.android.sdk.Intercom
import lead2.LeadGenerationViewModel
import app.paging.ViewModelFactory
import com.dornerio.tbapp.resource_module.R as ResourceR

class LeadGenerationFragment : BottomSheetDialogFragment() {
    /**
     * Set only in readArguments from the "isSkillCourse" argument, and stays false when no
     * arguments are present.
     */
    private var isSkillCourse = false
    lateinit var binding: RequestCallDialogBaseBinding

    /**
     * Holds the last number typed or received from truncatedNumber, and showKeyboard writes it
     * back into the field.
     */
    private var mobileNumber = ""
    lateinit var imm: InputMethodManager
    private val isIntercomEnabled = AnalyticsConfig.isIntercomEnabled()

    /**
     * Created lazily through ViewModelFactory. The repository needs the fragment's resources, so
     * the first access has to come after the fragment is attached, and init, running from
     * onViewCreated, meets that.
     */
    private val viewModel: LeadGenerationViewModel by viewModels {
        ViewModelFactory(LeadGenerationViewModel::class) {
            LeadGenerationViewModel(
                TestBookSelectRepo(resources)
            )
        }
    }

    companion object {
        /**
         * Stores the flag under the same "isSkillCourse" key that readArguments reads.
         */
        fun newInstance(isSkillCourse: Boolean): LeadGenerationFragment {
            val args = Bundle()
            args.putBoolean("isSkillCourse", isSkillCourse)
            val fragment = LeadGenerationFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Does nothing unless Intercom is enabled in AnalyticsConfig, and records the hidden state in
     * AppPrefs so the stored flag matches the launcher.
     */
    private fun hideIntercomLauncher() {
        if (isIntercomEnabled) {
            Intercom.client().setLauncherVisibility(Intercom.Visibility.GONE)
            AppPrefs.setIntercomChatOpened(false)
        }
    }

    /**
     * Writes mobileNumber back into the field, switches it to numeric input and opens the soft
     * keyboard, then tells the view model to clear its number.
     */
    private fun showKeyboard() {
        binding.mobileNumberEt.isFocusableInTouchMode = true
        binding.mobileNumberEt.setText(mobileNumber)
        binding.mobileNumberEt.inputType = InputType.TYPE_CLASS_NUMBER
        imm.showSoftInput(binding.mobileNumberEt, 0)
        viewModel.clearNumber()
    }

    private fun fetchLeadData() {
        // The view model answers through truncatedNumber, which observeViewModel picks up.
        viewModel.truncateNumber()
    }

    private fun observeViewModel() {
        // Each observer runs only while the view lifecycle is active, so no callback reaches
        // binding after the view is destroyed.
        viewModel.result.observe(viewLifecycleOwner) {
            handleRequestResult(it)
        }
        viewModel.truncatedNumber.observe(viewLifecycleOwner) {
            mobileNumber = it
            showKeyboard()
        }
        viewModel.numberError.observe(viewLifecycleOwner) { showKeyboard() }
        // A number accepted by validateMobile arrives here and is posted at once, and a rejected
        // one arrives through mobileError instead.
        viewModel.validMobile.observe(viewLifecycleOwner) { submitMobile(it) }
        viewModel.mobileError.observe(viewLifecycleOwner) { showInvalidNumberError() }
    }

    private fun showInvalidNumberError() {
        ToastUtils.showLongToast(requireContext(), "Invalid Mobile Number")
        showKeyboard()
    }

    /**
     * Only Success and Error get a response, and any other result state is ignored.
     */
    private fun handleRequestResult(result: RequestResult<Any>) {
        when (result) {
            is RequestResult.Success -> {
                showSuccess()
            }
            is RequestResult.Error -> {
                showNetworkError()
            }
            else -> {
            }
        }
    }

    private fun showNetworkError() {
        ToastUtils.showLongToast(
            requireContext(),
            "Network Error or there's some issue with the entered mobile number. Please try again"
        )
    }

    private fun showSuccess() {
        // The success sheet is shown on parentFragmentManager so it outlives this fragment, and
        // the keyboard is hidden before dismiss so it does not stay open over the new sheet.
        LeadSuccessDialogFragment.newInstance()
            .show(parentFragmentManager, "LeadSuccessDialogFragment")
        KeyboardUtils.hideKeyboardFromView(binding.mobileNumberEt, context)
        dismiss()
    }

    private fun submitMobile(mobile: String) {
        viewModel.postLead(mobile)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme has to be set in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, ResourceR.style.DialogStyleWithEditText)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.lead_generation_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // After this call the sheet's container view gets a transparent background, so only the
        // inflated layout draws.
        super.onActivityCreated(savedInstanceState)
        (requireView().parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun showIntercomLauncher() {
        if (isIntercomEnabled) {
            Intercom.client().setLauncherVisibility(Intercom.Visibility.VISIBLE)
            // Lifts the launcher 130 dp, converted to pixels, above the bottom edge.
            Intercom.client().setBottomPadding(UiUtils.dpToPx(130))
            AppPrefs.setIntercomChatOpened(true)
        }
    }

    private fun prefillMobileNumber() {
        // Prefers the verified number and falls back to the plain stored mobile when the verified
        // one is null or empty.
        var mobileNumberFromSharedPreference =
            if (AppPrefs.getMobileVerified().isNullOrEmpty())
                AppPrefs.getMobile()
            else
                AppPrefs.getMobileVerified() ?: ""
        // Drop the leading "91" country code from a 12-digit number
        if (mobileNumberFromSharedPreference.length == 12) {
            if (mobileNumberFromSharedPreference.startsWith("91")) {
                // For example "911234567890" becomes "1234567890", and numbers of other lengths or
                // without the prefix pass through unchanged.
                mobileNumberFromSharedPreference = mobileNumberFromSharedPreference.removeRange(0, 2)
            }
        }
        binding.mobileNumberEt.setText(mobileNumberFromSharedPreference)
    }

    /**
     * Brings back the Intercom launcher hidden in init whenever this sheet leaves the foreground;
     * onResume hides it again.
     */
    override fun onPause() {
        super.onPause()
        showIntercomLauncher()
    }

    override fun onResume() {
        super.onResume()
        hideIntercomLauncher()
    }

    /**
     * READ THE ARGUMENTS PASSED INTO THE FRAGMENT
     */
    fun readArguments() {
        val args = arguments
        if (args != null) {
            isSkillCourse = args.getBoolean("isSkillCourse", false)
        }
    }

    fun init() {
        // imm is set before anything else, because every later path that opens the keyboard goes
        // through it.
        imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        readArguments()
        fetchLeadData()
        observeViewModel()
        initViews()
        hideIntercomLauncher()
    }

    @SuppressLint("SetTextI18n")
    fun initViews() {
        prefillMobileNumber()

        val studentName = AppPrefs.getName()

        // Fills "{studentName}" in the greeting with the stored name, then appends a line break
        // and the subtitle.
        binding.titleTv.text = activity?.resources?.getString(ResourceR.string.hi_student)
            ?.replace("{studentName}", studentName)
            .plus("\n")
            .plus(activity?.resources?.getString(ResourceR.string.do_you_need_some_help_subtitle))

        binding.coordinatorLayout.setOnClickListener {
            // Tapping the background closes the soft keyboard whenever some view in the activity
            // has focus.
            if (requireActivity().currentFocus != null) imm.hideSoftInputFromWindow(
                requireActivity().currentFocus?.applicationWindowToken, 0
            )
        }
        // Runs on every layout pass, so the sheet is pushed back to STATE_EXPANDED whenever its
        // layout changes, for example when the keyboard opens.
        view?.viewTreeObserver?.addOnGlobalLayoutListener {
            val d = dialog as BottomSheetDialog
            val bottomSheet = d.findViewById<FrameLayout>(MaterialR.id.design_bottom_sheet)
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        binding.requestCallButton.setOnClickListener {
            // The raw text goes to validation, and the outcome arrives through validMobile or
            // mobileError.
            mobileNumber = binding.mobileNumberEt.text.toString()
            viewModel.validateMobile(mobileNumber)
        }
        binding.iconIv.setOnClickListener { dismiss() }
    }
}
