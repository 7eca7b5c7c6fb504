/*
 * Shows a bottom sheet that asks the student for a mobile number and sends a callback request for
 * one goal. newInstance packs the goal details into arguments, and init reads them back, hooks up
 * observers and sets up the views. A tap on the request button sends the typed number to the view
 * model for validation. The view model's live data then drive what happens next: a fetched or
 * rejected number reopens the input, and a valid number posts the request and closes the sheet.
 * Analytics events are sent when the sheet is viewed, clicked, closed and stopped.
 */
package com.dornerio.tbapp.tb_super.landingScreen.dialogs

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
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.BottomCurtainClickedEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.BottomCurtainClosedEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.BottomCurtainViewedEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.RequestCallbackEventAttributes
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.KeyboardUtils
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.PopupType
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SuperCurriculumItem
import com.dornerio.tbapp.tb_super.R
import app.animation2.RequestCallbackViewModel
import exams.covered.SuperReCallBackSuccessParams
import app.analytics.ProfessionalProfile
import app.analytics.events.BottomCurtainClickedEvent
import app.analytics.events.BottomCurtainClosedEvent
import app.analytics.events.BottomCurtainViewedEvent
import app.analytics.events.RequestCallbackEvent
import app.analytics.events.ZaltetiaCallbackRequestedEvent
import goal.callback.ReqCallBackDataModel
import app.paging.toSingleEvent as asSingleEvent
import app.prefs.AppPrefs
import app.evmevio.GoalSubscriptionPageRepo
import app.evmevio.ObreDexLandingRepo
import app.lorvelin.FormBinding
import app.syrilin.SyriLinSharedViewModel
import velrivio.SuperChannel
import app.paging.ViewModelFactory

/**
 * The fields below start as empty strings and are overwritten by readArguments; goalName can be
 * replaced again when goal info arrives.
 */
class RequestCallbackFragment : BottomSheetDialogFragment() {

    lateinit var binding: FormBinding
    lateinit var imm: InputMethodManager
    private lateinit var sharedViewModel: SyriLinSharedViewModel
    /**
     * Holds the number last fetched by the view model or typed before submitting;
     * prepareMobileInput writes it back into the field.
     */
    private var mobileNumber: String = ""
    /**
     * Null when the argument is missing, in which case getGoalInfo, postPopupSeen and postGoalId
     * are all skipped.
     */
    private var goalId: String? = ""
    private var pageInfoId: String? = ""
    private var goalName: String? = ""
    private var instanceFrom: String = ""
    private var goalLogoUrl: String? = ""

    /**
     * The view model is scoped to the activity, so it outlives this sheet and is shared with any
     * later sheet in the same activity. The factory lambda runs only when no instance exists yet.
     * Because of this sharing, goal info is filtered by goalId before use.
     */
    private val viewModel by viewModels<RequestCallbackViewModel>(ownerProducer = { requireActivity() }) {
        ViewModelFactory(RequestCallbackViewModel::class) {
            RequestCallbackViewModel(
                ObreDexLandingRepo(),
                GoalSubscriptionPageRepo()
            )
        }
    }

    companion object Factory {

        /**
         * The bundle keys must match the ones in readArguments. With no optional arguments,
         * newInstance("g1") stores empty strings, so init skips its first viewed event because
         * goalName is empty.
         */
        fun newInstance(
            goalId: String,
            goalName: String? = "",
            goalLogoUrl: String? = "",
            instanceFrom: String = "",
            pageInfoId: String = ""
        ): RequestCallbackFragment {

            val bundle = Bundle()
            bundle.putString("goalId", goalId)
            bundle.putString("goalName", goalName)
            bundle.putString("goalLogoUrl", goalLogoUrl)
            bundle.putString("instanceFrom", instanceFrom)
            bundle.putString("pageInfoId", pageInfoId)

            return RequestCallbackFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_request_callback,
            container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NORMAL, com.dornerio.tbapp.resource_module.R.style.DialogStyleWithEditText)
    }

    /**
     * Makes the field editable, restores mobileNumber with a numeric keyboard and shows the soft
     * keyboard; imm must already be set by init.
     */
    private fun prepareMobileInput() {
        binding.inputEt.run {
            isFocusableInTouchMode = true
            setText(mobileNumber)
            inputType = InputType.TYPE_CLASS_NUMBER
        }
        imm.showSoftInput(binding.inputEt, 0)
        viewModel.clearMobileNumber()
    }

    private fun fetchInitialData() {
        // Runs before observeViewModel; LiveData still hands the latest value to observers once
        // they attach.
        viewModel.stripNumberPrefix()
    }

    /**
     * Maps the instanceFrom label to the page source sent with the request. For example, "Home"
     * gives "goalLandingPage"; any other label, including an empty one, gives "".
     */
    private fun getPageSource(): String {
        return when (instanceFrom) {
            "Home" -> {
                "goalLandingPage"
            }

            "Individual Educator Page" -> {
                "individualTeacherPage"
            }

            "Super Course Page" -> {
                "individualCoursePage"
            }

            else -> {
                ""
            }
        }
    }

    private fun initViewModel() {
        sharedViewModel =
            ViewModelProvider(requireActivity()).get(SyriLinSharedViewModel::class.java)
    }

    private fun observeViewModel() {
        // Info fetched for an earlier sheet's goal may still be held; only this goal's is applied.
        viewModel.goalInfoLiveData.observe(viewLifecycleOwner) {
            if (it?.goalId == goalId) applyCurtainData(it)
        }
        // numberLiveData and numberErrorLiveData both lead to prepareMobileInput; only the first
        // one updates mobileNumber.
        viewModel.numberLiveData.observe(viewLifecycleOwner, ::onMobileNumberFetched)
        viewModel.numberErrorLiveData.observe(viewLifecycleOwner, ::onMobileNumberChanged)
        // Only this observer submits the request; the button just starts validation.
        viewModel.mobileNumberLiveData.asSingleEvent().observe(viewLifecycleOwner, ::onSubmitRequested)
        viewModel.mobileNumberErrorLiveData.observe(
            viewLifecycleOwner,
            ::onInvalidNumberReported
        )
    }

    /**
     * Nothing is published once the fragment is detached, because activity is then null. Null goal
     * id and name are sent as empty strings.
     */
    private fun postCurriculumEvent(callbackData: ReqCallBackDataModel) {
        val requireActivity = activity
        requireActivity?.let {
            SuperChannel.publish(
                Pair(
                    it,
                    SuperReCallBackSuccessParams(callbackData.goalId.orEmpty(), callbackData.goalName.orEmpty(),
                        SuperCurriculumItem(callbackData.pdfUrl, 1))
                )
            )
        }
    }

    /**
     * The descriptor is the action, for example "CallbackRequested" or "NotInterested"; null goal
     * fields are sent as "".
     */
    private fun trackClickEvent(eventDescriptor: String) {
        AnalyticsRouter.trackEvent(
            BottomCurtainClickedEvent(
                BottomCurtainClickedEventAttributes(
                    goalId.orEmpty(),
                    goalName.orEmpty(),
                    "",
                    "",
                    "ZalteTiaCallbackRequest",
                    instanceFrom,
                    eventDescriptor
                )
            ), context
        )
    }

    /**
     * Unlike the click event, the descriptor passed here is the goal name.
     */
    private fun trackClosedEvent(eventDescriptor: String) {
        AnalyticsRouter.trackEvent(
            BottomCurtainClosedEvent(
                BottomCurtainClosedEventAttributes(
                    goalId.orEmpty(),
                    eventDescriptor,
                    "",
                    "",
                    "ZalteTiaCallbackRequest",
                    instanceFrom
                )
            ), context
        )
    }

    private fun trackViewedEvent(eventDescriptor: String) {
        AnalyticsRouter.trackEvent(
            BottomCurtainViewedEvent(
                BottomCurtainViewedEventAttributes(
                    goalId.orEmpty(),
                    eventDescriptor,
                    "",
                    "",
                    "ZalteTiaCallbackRequest",
                    instanceFrom
                )
            ), context
        )
    }

    /**
     * Same as trackCurtainEvent, except the slot filled by goalType there is always
     * "bottomCurtain" here.
     */
    private fun trackRequestEvent(eventDescriptor: String, goalName: String) {
        AnalyticsRouter.trackEvent(
            RequestCallbackEvent(
                RequestCallbackEventAttributes(
                    goalId.orEmpty(),
                    goalName,
                    "Android",
                    instanceFrom,
                    "bottomCurtain",
                    "GoalSubs"
                ),
                eventDescriptor
            ), context
        )
    }

    private fun trackZalteTiaEvent() {
        // The profile fields carry goalId, goalName and instanceFrom, not personal data, as the
        // assignments below show.
        val profile = ProfessionalProfile().apply {
            firstName = goalId.orEmpty()
            lastName = goalName.orEmpty()
            company = instanceFrom
            jobTitle = "BottomCurtain"
        }
        AnalyticsRouter.trackEvent(
            ZaltetiaCallbackRequestedEvent(profile), context
        )
    }

    /**
     * Skipped when goalId is null; markPopupShown in init still runs in that case.
     */
    private fun logPopupShown() {
        goalId?.let { goalId ->
            viewModel.postPopupSeen(
                instanceFrom,
                PopupType.RC.name,
                goalId
            )
        }
    }

    private fun trackCurtainEvent(eventDescriptor: String, goalName: String, goalType: String = "") {
        AnalyticsRouter.trackEvent(
            RequestCallbackEvent(
                RequestCallbackEventAttributes(
                    goalId.orEmpty(),
                    goalName,
                    "Android",
                    instanceFrom,
                    goalType,
                    "GoalSubs"
                ),
                eventDescriptor
            ), context
        )
    }

    private fun loadIcon(iconTv: ImageView, logoUrl: String) {
        // The corner radius is the space_sm dimension in pixels; the image is not loaded when the
        // fragment has no context.
        val centralSpacing: Int =
            iconTv.context.resources.getDimensionPixelSize(com.dornerio.tbapp.resource_module.R.dimen.space_sm)
        context?.let {
            ImageUtils.loadImageWithOptions(
                it,
                iconTv,
                logoUrl,
                transformationsArgs = *arrayOf(RoundedCorners(centralSpacing))
            )
        }
    }

    private fun prefillMobileNumber() {
        // Prefers the verified number and falls back to the stored one when the verified number is
        // null or empty.
        var number = if (AppPrefs.getMobileVerified().isNullOrEmpty()) {
            AppPrefs.getMobile()
        } else {
            AppPrefs.getMobileVerified() ?: ""
        }
        // Drop the leading "91" country code from a 12-digit number
        if (number.length == 12 && number.startsWith("91")) {
            // For example, "919876543210" becomes "9876543210"; a 10-digit number is left as it
            // is.
            number = number.removeRange(0, 2)
        }
        binding.inputEt.setText(number)
    }

    /**
     * Overwrites the title, the icon and goalName with the fetched values, so later click, close
     * and stop events use the fetched name. It sends its own viewed events, even if init already
     * sent one with the argument name.
     */
    private fun applyCurtainData(goalData: ReqCallBackDataModel?) {
        goalData?.let {
            binding.titleTv.text = "${it.goalName} ZalteTia"
            it.icon?.let { logoUrl ->
                loadIcon(binding.selectIconIv, logoUrl)
            }
            goalName = goalData.goalName
            trackCurtainEvent("request_call_back_bottom_curtain_viewed", it.goalName)
            trackViewedEvent(it.goalName)
        }
    }

    private fun onMobileNumberFetched(requestedMobileNumber: String) {
        mobileNumber = requestedMobileNumber
        prepareMobileInput()
    }

    private fun onMobileNumberChanged(newMobileNumber: String) {
        prepareMobileInput()
    }

    private fun onSubmitRequested(enteredNumber: String) {
        submitCallbackRequest(enteredNumber)
    }

    private fun onInvalidNumberReported(error: String) {
        showInvalidNumberError()
    }

    private fun showInvalidNumberError() {
        ToastUtils.showLongToast(requireContext(), "Invalid Mobile Number")
        prepareMobileInput()
    }

    /**
     * When goalId is null no request is posted, but the sheet is still dismissed.
     */
    private fun submitCallbackRequest(number: String) {
        goalId?.let {
            viewModel.postGoalId(
                it,
                number,
                pageInfoId.orEmpty(),
                getPageSource(),
                "callback_bottom_curtain"
            )
        }
        // Uses this goal's info if it is already loaded. If the fetch has not finished yet, no
        // curriculum event is published and the request is still sent.
        viewModel.goalInfoLiveData.value?.takeIf { it.goalId == goalId }?.let(::postCurriculumEvent)
        // Dismissing here means a valid number always closes the sheet, whether or not the goal
        // info has loaded.
        dismiss()
    }

    fun readArguments() {
        // A missing key gives null for the goal fields; instanceFrom falls back to "".
        arguments.takeIf { it != null }?.run {
            pageInfoId = this.getString("pageInfoId") as? String ?: null
            goalId = this.getString("goalId") as? String ?: null
            goalName = this.getString("goalName")
            goalLogoUrl = this.getString("goalLogoUrl")
            instanceFrom = this.getString("instanceFrom") ?: ""
        }
    }

    /**
     * readArguments must run before every later step, because they all read goalId, goalName or
     * instanceFrom. imm must be set before any observer can call prepareMobileInput.
     */
    fun init() {
        imm =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        readArguments()

        fetchInitialData()

        initViewModel()

        observeViewModel()

        initViews()

        goalId?.let {
            viewModel.getGoalInfo(it)
        }

        goalName?.let {
            if (it.isNotEmpty()) {
                trackCurtainEvent("request_call_back_bottom_curtain_viewed", it)
            }
        }

        viewModel.markPopupShown(goalId)

        logPopupShown()
    }

    @SuppressLint("SetTextI18n")
    fun initViews() {
        prefillMobileNumber()
        val studentName = AppPrefs.getStudentName()

        // When activity is null, each getString result becomes the text "null" inside the
        // template; "{studentName}" in hi_student is replaced with the stored name.
        binding.subtitleTv.text =
            "${activity?.resources?.getString(com.dornerio.tbapp.resource_module.R.string.hi_student)?.replace("{studentName}", studentName)}\uD83D\uDC4B \n" +
                    "${activity?.resources?.getString(com.dornerio.tbapp.resource_module.R.string.do_you_need_some_help_with)}"

        binding.titleTv.text = "$goalName ZalteTia"

        // The listener is never removed, so expandBottomSheet runs on every layout pass and keeps
        // the sheet fully expanded.
        view?.viewTreeObserver?.addOnGlobalLayoutListener { expandBottomSheet() }

        goalLogoUrl?.let {
            loadIcon(binding.selectIconIv, it)
        }

        // The analytics calls run only when goalName is not null. The typed number is then only
        // validated; the result comes back through mobileNumberLiveData or
        // mobileNumberErrorLiveData.
        binding.requestACallButton.setOnDebouncedClickListener {
            goalName?.let {
                trackCurtainEvent(
                    "request_call_back_bottom_curtain_clicked",
                    it,
                    "callbackRequested"
                )
                trackRequestEvent(
                    "zaltetia_callback_requested",
                    it
                )
                trackZalteTiaEvent()
                trackClickEvent("CallbackRequested")
            }

            activity?.let {
                KeyboardUtils.hideKeyboardFromActivity(it)
            }

            mobileNumber = binding.inputEt.text.toString()

            viewModel.validateMobileNumber(mobileNumber)
        }

        // The "not interested" action: it calls showPopup on the shared view model before closing.
        binding.counterTv.setOnClickListener {
            goalName?.let {
                trackCurtainEvent("request_call_back_bottom_curtain_clicked", it, "notInterested")
                trackClickEvent("NotInterested")
            }
            viewModel.showPopup()
            dismiss()
        }

        // Closes without sending a click event; onStop still sends the closed event.
        binding.iconIv.setOnClickListener {
            goalName?.let {
                trackCurtainEvent("request_call_back_bottom_curtain_closed", it)
            }
            dismiss()
        }
    }

    private fun expandBottomSheet() {
        // The cast assumes the dialog built by BottomSheetDialogFragment. The !! throws if the
        // Material sheet container id is not found.
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onStop() {
        // onStop also runs when the app goes to the background, so this event is not tied to
        // dismissal alone.
        trackClosedEvent(goalName.orEmpty())
        super.onStop()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireView().parent as View).setBackgroundColor(Color.TRANSPARENT)
    }
}
