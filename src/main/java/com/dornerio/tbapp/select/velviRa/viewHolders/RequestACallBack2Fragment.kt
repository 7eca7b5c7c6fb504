/*
 * A bottom-sheet dialog that collects a mobile number and posts a callback request for one course
 * through RequestACallDialogFragmentViewModel. Once the view exists, init reads the arguments,
 * asks the view model to trim the country code, subscribes to five view-model streams, prefills
 * the number from AppPrefs, wires the click handlers and hides the Intercom launcher. Submit
 * passes the typed number to the view model, and the observers then drive the rest: a valid number
 * is posted with the course id, an invalid one brings back a toast and the input, and a successful
 * result opens the success dialog, records the course id and dismisses the sheet. The launcher
 * comes back on pause unless this is a skill course.
 */
package com.dornerio.tbapp.select.velviRa.viewHolders

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.databinding2.FormBaseBinding
import app.prefs.AppPrefs
import app.viewmodels.RequestACallDialogFragmentViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.analytics.AnalyticsConfig
import com.dornerio.tbapp.base.utils.KeyboardUtils
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.velviRa.Curriculum
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.TestBookSelectRepo
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.select.testbookSelect.views.fragments.RequestACallSuccessDialogFragment
import io.intercom.android.sdk.Intercom
import java.util.HashSet
import app.paging.ViewModelFactory

class RequestACallBack2Fragment : BottomSheetDialogFragment() {
    companion object Factory {
        /**
         * courseId and courseName are stored as given; curriculum defaults to null here, and
         * without one the success dialog is skipped.
         */
        fun newInstance(
            curriculum: Curriculum? = null,
            courseId: String,
            courseName: String,
            isSkillCourse: Boolean = false,
        ): RequestACallBack2Fragment {
            // These keys must match the ones read in readArguments.
            val bundle = Bundle()
            bundle.putParcelable("curriculum", curriculum)
            bundle.putString("courseId", courseId)
            bundle.putString("courseName", courseName)
            bundle.putBoolean("isSkillCourse", isSkillCourse)

            val fragment = RequestACallBack2Fragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var binding: FormBaseBinding
    lateinit var inputMethodManager: InputMethodManager
    /**
     * Holds the last prefilled or submitted number, and showMobileInput writes it back into the
     * field.
     */
    private var mobileNumber = ""
    /**
     * Stays lateinit when no curriculum argument arrives, which is why showSuccessAndDismiss
     * checks isInitialized before reading it.
     */
    private lateinit var curriculum: Curriculum
    private val isIntercomEnabled = AnalyticsConfig.isIntercomEnabled()
    private var courseId: String? = ""
    private var courseName: String? = ""
    private var skillCourse = false

    /**
     * The view model is built lazily through the factory the first time the viewModel getter is
     * read, and it is scoped to this fragment.
     */
    private val viewModelDelegate = viewModels<RequestACallDialogFragmentViewModel> {
        ViewModelFactory(RequestACallDialogFragmentViewModel::class) {
            RequestACallDialogFragmentViewModel(TestBookSelectRepo(resources))
        }
    }

    /**
     * Copies the stored set into a new HashSet and adds this course, so a repeated id collapses.
     * When courseId is null nothing is written. It runs both when the sheet opens and again after
     * a successful request.
     */
    private fun saveCourseIdToPrefs() {
        val updatedSet = HashSet<String>()
        AppPrefs.getCoursesForRequestDialog()?.let { set ->
            updatedSet.addAll(set)
        }
        courseId?.let { courseId ->
            updatedSet.add(courseId)
            AppPrefs.saveCoursesForRequestDialog(updatedSet)
        }
    }

    private fun hideIntercomLauncher() {
        if (isIntercomEnabled) {
            Intercom.client().setLauncherVisibility(Intercom.Visibility.GONE)
            AppPrefs.setIntercomChatOpened(false)
        }
    }

    private fun showIntercomLauncher() {
        if (isIntercomEnabled) {
            Intercom.client().setLauncherVisibility(Intercom.Visibility.VISIBLE)
            // Lifts the launcher 130 dp, converted to pixels, above the bottom edge.
            val bottomPadding = UiUtils.dpToPx(130)
            Intercom.client().setBottomPadding(bottomPadding)
            AppPrefs.setIntercomChatOpened(true)
        }
    }

    private fun expandBottomSheet() {
        // The cast throws unless the dialog is a BottomSheetDialog, and the !! below throws if it
        // has no design_bottom_sheet view.
        val dialog = dialog as BottomSheetDialog
        val bottomSheet =
            dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        val behavior =
            BottomSheetBehavior.from(bottomSheet!!)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    private fun fetchCallBackData() {
        viewModel.trimCountryCode()
    }

    private fun observeViewModel() {
        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        // They must be registered after the binding is inflated, because every callback touches
        // binding.
        viewModel.result.observe(viewLifecycleOwner, Observer {
            onRequestResult(it)
        })
        viewModel.trimmedNumber.observe(viewLifecycleOwner, Observer {
            onPrefilledNumber(it)
        })
        viewModel.numberError.observe(viewLifecycleOwner, Observer {
            onInputCleared(it)
        })
        viewModel.validNumber.observe(viewLifecycleOwner, Observer {
            onCallNumberEntered(it)
        })
        viewModel.mobileError.observe(viewLifecycleOwner, Observer {
            onInvalidNumber(it)
        })
    }

    fun readArguments() {
        arguments?.let { bundle ->
            courseId = bundle.getString("courseId") as? String
            courseName = bundle.getString("courseName")
            // Left uninitialised when no curriculum was supplied.
            bundle.getParcelable<Curriculum>("curriculum")?.let { curriculum = it }
            skillCourse = bundle.getBoolean("isSkillCourse", false)
        }
    }

    private fun onRequestResult(result: RequestResult<*>) {
        handleResult(result)
    }

    private fun onPrefilledNumber(number: String) {
        mobileNumber = number
        showMobileInput()
    }

    /**
     * The emitted value is ignored, and the field is refilled from mobileNumber.
     */
    private fun onInputCleared(number: String) {
        showMobileInput()
    }

    private fun onCallNumberEntered(number: String) {
        submitMobileNumber(number)
    }

    private fun onInvalidNumber(number: String) {
        showInvalidNumberError()
    }

    private fun showMobileInput() {
        this.binding.inputField.setFocusableInTouchMode(true)
        this.binding.inputField.setText(mobileNumber)
        this.binding.inputField.inputType = 2
        this.inputMethodManager.showSoftInput(this.binding.inputField, 0)
        // Every time the input is re-shown, the view model is also told to clear its saved number.
        this.viewModel.clearSavedNumber()
    }

    private fun onHideKeyboardClicked(view: View?) {
        // The keyboard is hidden only when some view inside the dialog holds focus.
        if (dialog?.currentFocus != null) {
            inputMethodManager.hideSoftInputFromWindow(dialog?.currentFocus?.windowToken, 0)
        }
    }

    private fun onCloseClicked(view: View?) {
        dismiss()
    }

    private fun onBackClicked(view: View?) {
        // This finishes the whole host activity, not just the sheet.
        activity?.finish()
    }

    private fun onSubmitClicked(view: View) {
        // The field is read at click time, so edits made after prefilling are kept.
        mobileNumber = binding.inputField.text.toString()
        viewModel.validateMobileNumber(mobileNumber)
    }

    private fun submitMobileNumber(mobile: String) {
        // With a null courseId nothing is posted and no message is shown.
        this.courseId?.let { courseId ->
            this.viewModel.postMobileNumber(mobile, courseId)
        }
    }

    private fun handleResult(result: RequestResult<*>) {
        // Any result that is neither Success nor Error is ignored.
        if (result is RequestResult.Success<*>) {
            showSuccessAndDismiss()
        } else if (result is RequestResult.Error<*>) {
            showNetworkError()
        }
    }

    private fun showInvalidNumberError() {
        ToastUtils.showLongToast(requireContext(), "Invalid Mobile Number")
        showMobileInput()
    }

    private fun showNetworkError() {
        ToastUtils.showLongToast(requireContext(), "Network Error or there's some issue with the entered mobile number. Please try again")
    }

    private fun showSuccessAndDismiss() {
        // The dialog is created only when courseName and courseId are non-null and a curriculum
        // was read. Otherwise the sheet still hides the keyboard, saves the course id and
        // dismisses.
        val requestACallSuccess = if (courseName != null && courseId != null && ::curriculum.isInitialized) {
            RequestACallSuccessDialogFragment.newInstance(
                curriculum = curriculum,
                courseId = courseId!!,
                courseName = courseName!!,
                isSkillCourse = skillCourse
            )
        } else {
            null
        }
        requestACallSuccess?.show(parentFragmentManager, "RequestACallSuccessDialogFragment")
        KeyboardUtils.hideKeyboardFromView(binding.inputField, context)
        saveCourseIdToPrefs()
        dismiss()
    }

    private fun prefillMobileNumber() {
        // A non-empty verified number takes priority, and an empty or null one falls back to the
        // stored mobile.
        val userVerifiedNumber = AppPrefs.getMobileVerified() ?: ""
        var userNumber =
            if (userVerifiedNumber.isNotEmpty()) userVerifiedNumber
            else AppPrefs.getMobile()

        // Drop the leading "91" country code from 12-digit numbers
        if (userNumber.length == 12) {
            // For example, "919876543210" becomes "9876543210". A 12-digit number that starts with
            // other digits, or a number of any other length, is left unchanged.
            userNumber = if (
                userNumber.startsWith("91")
            ) {
                userNumber.removeRange(0..1)
            } else userNumber
        }
        binding.inputField.setText(userNumber)
    }

    fun init() {
        // This must be set before the observers can fire, because showMobileInput uses it.
        this.inputMethodManager =
            requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // The arguments are read before initViews so that courseName and skillCourse are already
        // filled in when the title and colours are applied.
        readArguments()
        fetchCallBackData()
        observeViewModel()
        initViews()
        hideIntercomLauncher()
        saveCourseIdToPrefs()
    }

    @SuppressLint("SetTextI18n")
    fun initViews() {
        prefillMobileNumber()
        val userName = AppPrefs.getName()
        // The {studentName} placeholder in the greeting is replaced with the stored name, and a
        // second string follows on a new line.
        binding.amountText.text = activity?.resources?.getString(
            R.string.hi_student
        )
            ?.replace("{studentName}", userName) +
                "\n" +
                activity?.resources?.getString(R.string.do_you_need_some_help_with)

        binding.titleText.text = this.courseName
        binding.coordinatorLayout.setOnClickListener {
            this.onHideKeyboardClicked(it)
        }
        // Skill courses restyle the content and close icon, with one colour set when
        // AppPrefs.getTheme() returns 1 and another set otherwise.
        if (skillCourse) {
            if (AppPrefs.getTheme() == 1) {
                binding.contentLayout.setBackgroundColor(Color.parseColor("#383A3D"))
                binding.closeIcon.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_skill)
                )
                binding.closeIcon.setBackgroundColor(Color.parseColor("#111E1B"))
            } else {
                binding.closeIcon.setBackgroundColor(Color.parseColor("#E6F6F2"))
                binding.contentLayout.setBackgroundColor(Color.parseColor("#FFFFFF"))
                binding.closeIcon.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_skill)
                )
            }
        }
        // The listener is never removed, so expandBottomSheet runs on every layout pass and keeps
        // the sheet fully expanded.
        view?.viewTreeObserver?.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    this@RequestACallBack2Fragment.expandBottomSheet()
                }
            }
        )
        this.binding.submitButton.setOnClickListener {
            this.onSubmitClicked(it)
        }
        this.binding.footerText.setOnClickListener {
            this.onBackClicked(it)
        }
        this.binding.headerIcon.setOnClickListener {
            this.onCloseClicked(it)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (this.requireView().getParent() as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyleWithEditText)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This layout comes from the select module's R, while the styles and strings come from
        // resource_module.
        this.binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.select.R.layout.request_a_call_2_fragment, container, false
        )
        val view = this.binding.root
        return view
    }

    override fun onPause() {
        super.onPause()
        // The launcher is hidden only in init, not on resume, so for non-skill courses it
        // reappears on the first pause and stays visible.
        if (!skillCourse) {
            showIntercomLauncher()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.init()
    }

    private val viewModel: RequestACallDialogFragmentViewModel
        get() = this.viewModelDelegate.value
}
