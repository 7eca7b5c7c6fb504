/*
 * Shows a bottom sheet that lists coupons for one item and applies a coupon code picked from the
 * list or typed in by the user. onViewCreated reads the arguments and sets up two view models,
 * their observers and the list. It then applies a direct coupon at once, or fetches coupons for
 * predefined product ids, or first loads passes and joins their ids for the coupon fetch. Every
 * apply goes through applyCoupon, which runs the repository request on an IO thread and handles
 * the result on the main thread. The outcome is reported to each receiver that a companion factory
 * method set; pending requests are cleared in onDestroyView.
 */
package com.dornerio.tbapp.draveTo

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.functions.Consumer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.models.bundles.DraveToBundle
import com.dornerio.tbapp.models.coupon.CouponCodeResponse
import com.dornerio.tbapp.models.coupon.CouponDetailsEvent
import com.dornerio.tbapp.models.dynamicCoupons.DraveToResponse
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.tb_super.PostLeadBody
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.CouponRepo
import com.dornerio.tbapp.repo.repositories.DraveToRepository
import pass.ui.PassViewModelFactory
import pass.ui.TBPassBottomSheetViewModel
import app.coupon.dynamic.CouponActionListener
import app.coupon3.CouponCodeViewModel
import app.lead.LeadData
import app.lead.LeadGenerator
import draveto.CouponAdapter
import draveto.DraveToViewModel
import app.paging.ViewModelFactory
import payment.databinding.FragmentSavedNotesListBinding as DraveToBottomsheetBinding

class DraveToBottomSheet : BottomSheetDialogFragment() {


    /**
     * Set in onCreateView. Every view helper reads it, so calling one of them before the view
     * exists throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DraveToBottomsheetBinding

    /**
     * Set only by a companion factory method, not stored in the arguments, so a fragment the
     * system recreates gets this back as null and reports nothing through it.
     */
    var tbPassCallbackVM : TBPassBottomSheetViewModel? = null
    var couponCodeApplyVM : CouponCodeViewModel? = null
    /**
     * Created lazily on the first applyCoupon call, so applyCoupon works whether or not a request
     * was made before.
     */
    private lateinit var couponCodeRepo : CouponRepo

    /**
     * Both view models are assigned in initViewModel, which must run before initViewModelObservers
     * and initViews read them.
     */
    lateinit var tbPassBottomSheetViewModel2 : TBPassBottomSheetViewModel
    lateinit var draveToViewModel: DraveToViewModel
    lateinit var adapter: CouponAdapter

    private var isSkillCourse = false
    private var isMivoRa = false
    private var bundle: DraveToBundle? = null
    var couponVerificationCallback: CouponActionListener? = null
    /**
     * When non-empty, onApplyClick sends this instead of the text typed into couponCodeEt.
     */
    var couponCodeText : String = ""
    private var errorLiveData : MutableLiveData<Throwable> = MutableLiveData()
    private var passes : MutableList<TBPass> = ArrayList()
    /**
     * When non-empty, onViewCreated skips loading passes and passes these ids straight to the
     * coupon fetch.
     */
    private var predefinedProductIds: String = ""
    /**
     * Removed from the arguments once read and blanked after use, so a recreated view does not
     * apply the same coupon a second time.
     */
    private var directCoupon: String = ""
    private var goalId: String = ""
    private var courseId: String = ""
    /**
     * These four values go with every apply request. Non-blank arguments override the defaults,
     * and readArguments blanks all four for items whose _for is not "goal".
     */
    private var appliedFromId : String = ""
    private var appliedFromType : String = "applyCouponsPage"
    private var appliedFromFor : String = "goal"
    private var appliedFromComponent : String = "offer_component"
    /**
     * Reused for each passes result and cleared at its start, so ids from an earlier result never
     * leak into the next fetch.
     */
    private val commaSeparatedPassId: StringBuilder = StringBuilder()
    /**
     * This flag decides whether a comma goes before the next id. It is set back to true for each
     * passes result, so ids a and b always give "a,b".
     */
    private var isFirstPass = true
    /**
     * Holds each apply-coupon subscription. clear() disposes them but keeps the container usable
     * for a later view.
     */
    private val couponDisposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Filled only from the "bundle" argument. readArguments dismisses the sheet when _for stays
     * unset.
     */
    private lateinit var itemId: String
    private lateinit var itemType: String
    private lateinit var _for: String

    companion object {

        /**
         * The result is routed to the pass view model's applyCoupon and trackCouponFailure.
         */
        fun newInstance(bundle: Bundle, tbPassBottomSheetVM: TBPassBottomSheetViewModel):
                DraveToBottomSheet {
            val draveToBottomSheet = DraveToBottomSheet()
            draveToBottomSheet.arguments = bundle
            draveToBottomSheet.tbPassCallbackVM = tbPassBottomSheetVM
            return draveToBottomSheet
        }

        /**
         * The result is routed to the listener's onCouponApplied and onCouponError.
         */
        fun newInstanceWithCallback(bundle: Bundle, couponVerificationCallback: CouponActionListener):
                DraveToBottomSheet {
            val draveToBottomSheet = DraveToBottomSheet()
            draveToBottomSheet.arguments = bundle
            draveToBottomSheet.couponVerificationCallback = couponVerificationCallback
            return draveToBottomSheet
        }

        /**
         * Success is written to couponCodeApplyVM.couponResult, and failure is posted on the
         * EventBus.
         */
        fun newInstanceWithCouponApplyVM(bundle: Bundle, couponCodeApplyVM: CouponCodeViewModel):
                DraveToBottomSheet {
            val draveToBottomSheet = DraveToBottomSheet()
            draveToBottomSheet.arguments = bundle
            draveToBottomSheet.couponCodeApplyVM = couponCodeApplyVM
            return draveToBottomSheet
        }
    }

    private fun onCouponResponse(couponCode: String, isManual: Boolean, response: CouponCodeResponse) {
        onCouponApplied(response, couponCode, isManual)
    }

    private fun onCouponRequestError(couponCode: String, e: Throwable) {
        // When extractCouponError returns null, the failure is dropped: no receiver is told and
        // errorTv stays hidden.
        couponCodeRepo.extractCouponError(e)?.let { couponError ->
            onCouponFailure(couponError, couponCode)
        }
    }

    /**
     * passIds is a comma-separated list such as "p1,p2". The answer arrives through resultLiveData
     * and goes on to onRequestResult.
     */
    private fun fetchPassesFor(passIds: String) {
        draveToViewModel.getCoupons(passIds, isSkillCourse, goalId)
    }

    /**
     * The loaded passes come back through getDisplayItems, then onResultReceived and
     * handlePassesList, which in turn starts the coupon fetch.
     */
    private fun retryLoad() {
        showLoading()
        tbPassBottomSheetViewModel2.fetchTestPasses()
    }

    /**
     * Returns the display height in pixels, or null when the fragment has no context;
     * configureBottomSheet uses it to make the sheet full height.
     */
    private fun getScreenHeight(): Int? {
        return context?.let {
            val displayMetrics = DisplayMetrics()
            (it as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.heightPixels
        }
    }

    private fun showErrorViews() {
        binding.couponListRv.visibility = View.GONE
        binding.noOfferImg.visibility = View.VISIBLE
        binding.noOfferText.visibility = View.VISIBLE
    }

    private fun hideEmptyViews() {
        binding.noOfferImg.visibility = View.GONE
        binding.noOfferText.visibility = View.GONE
    }

    private fun hideLoading() {
        binding.progressbar.visibility = View.GONE
    }

    /**
     * Each optional string argument replaces its default only when present and non-blank, so an
     * appliedFromType of "" keeps "applyCouponsPage".
     */
    private fun readArguments() {
        if (requireArguments().containsKey("bundle") && requireArguments().getParcelable<Parcelable>("bundle") != null) {
            val bundleTmp = requireArguments().getParcelable<Parcelable>("bundle") as DraveToBundle
            itemId = bundleTmp.itemId
            itemType = bundleTmp.itemType
            _for = bundleTmp._for
            predefinedProductIds = bundleTmp.predefinedProductIds
            bundle = bundleTmp
            isSkillCourse = bundleTmp.isSkillCourse
            isMivoRa = bundleTmp.isMivoRa
            courseId = bundleTmp.courseId
        }

        if (requireArguments().containsKey("direct_coupon")
            && !requireArguments().getString("direct_coupon").isNullOrBlank()) {
            directCoupon = requireArguments().getString("direct_coupon") ?: ""
            requireArguments().remove("direct_coupon")
        }

        if (requireArguments().containsKey("appliedFromComponent")
            && !requireArguments().getString("appliedFromComponent").isNullOrBlank()) {
            appliedFromComponent = requireArguments().getString("appliedFromComponent") ?: ""
        }

        if (requireArguments().containsKey("appliedFromId")
            && !requireArguments().getString("appliedFromId").isNullOrBlank()) {
            appliedFromId = requireArguments().getString("appliedFromId") ?: ""
        }

        if (requireArguments().containsKey("appliedFromType")
            && !requireArguments().getString("appliedFromType").isNullOrBlank()) {
            appliedFromType = requireArguments().getString("appliedFromType") ?: ""
        }

        if (requireArguments().containsKey("appliedFromFor")
            && !requireArguments().getString("appliedFromFor").isNullOrBlank()) {
            appliedFromFor = requireArguments().getString("appliedFromFor") ?: ""
        }

        // The applied-from details are only kept for goal items
        if (::_for.isInitialized && _for != "goal") {
            appliedFromFor = ""
            appliedFromId = ""
            appliedFromComponent = ""
            appliedFromType = ""
        }

        if (requireArguments().containsKey("goal_id")
            && !requireArguments().getString("goal_id").isNullOrBlank()) {
            this.goalId = requireArguments().getString("goal_id") ?: ""
        }

        // Without a usable "bundle" argument, _for is never set, so the sheet closes.
        if (!::_for.isInitialized) {
            dismiss()
        }
    }

    /**
     * The pass view model emits either a Throwable or a list of items; null emissions are ignored.
     */
    private fun onResultReceived(displayItems: Any?) {
        displayItems?.let {
            if (it is Throwable)
                onError(it)
            else
                handlePassesList(it)
        }
    }

    private fun onRequestResult(result: RequestResult<*>?) {
        result?.let {
            if (it is Throwable) {
                onError(it)
            } else {
                handleResult(result)
            }
        }
    }

    private fun onError(it: Throwable) {
    }

    /**
     * Called when the list selects a code. It is applied as non-manual, so onCouponApplied posts
     * no manual lead, and the click lead is posted here instead.
     */
    private fun onApplyCouponSuccess(it: String) {
        applyCoupon(it, false)
        notifyCouponAppliedViaClick()

        if (isSkillCourse) {
            sendLeadEvent("valid_code_applied_via_clicks")
        }
    }

    private fun onCancelClick(it: View?) {
        dialog?.dismiss()
    }

    /**
     * Plain spaces are stripped from typed text, so "SAVE 10" becomes "SAVE10". An empty code is
     * still sent, but the lead event only fires for a non-empty one.
     */
    private fun onApplyClick(it: View?) {
        val couponCode = if(TextUtils.isEmpty(couponCodeText)) {
            binding.couponCodeEt.text.toString().replace(" ", "")
        }else couponCodeText

        applyCoupon(couponCode, true)

        if (isSkillCourse && !TextUtils.isEmpty(couponCode)) {
            sendLeadEvent("coupon_applied")
        }
    }

    /**
     * Runs when the dialog is shown and sizes the sheet to the screen height before the layout
     * listener keeps it expanded.
     */
    private fun onDialogShow(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        configureBottomSheet(bottomSheetDialog)
    }

    /**
     * Each non-null receiver is told of the failure, and then the inline error text is shown
     * whichever receiver exists.
     */
    private fun onCouponFailure(e: Throwable, couponCode: String) {
        tbPassCallbackVM?.trackCouponFailure(e,couponCode)
        couponVerificationCallback?.onCouponError(e, couponCode)
        couponCodeApplyVM?.let { couponApplyVM ->
            de.greenrobot.event.EventBus.getDefault().post(CouponDetailsEvent(couponCode, 0))
        }

        binding.errorTv.visibility = View.VISIBLE

        if (isSkillCourse) {
            sendLeadEvent("invalid_coupon_applied")
        }
    }

    /**
     * A manual apply with a goal id posts its lead first. The dialog is dismissed only if it is
     * still showing, and then the result goes to each non-null receiver.
     */
    private fun onCouponApplied(response: CouponCodeResponse, couponCode: String, isManual: Boolean) {
        if(isManual && !TextUtils.isEmpty(goalId)) {
            tbPassBottomSheetViewModel2.postLeadForGoal(goalId, productId = "", productType = "", action = "valid_code_applied_manually")
        }

        dialog?.takeIf { it.isShowing }?.dismiss()
        tbPassCallbackVM?.applyCoupon(response, couponCode)
        couponVerificationCallback?.onCouponApplied(response, couponCode, requireContext(), arguments?.getString("screen") ?: "")
        couponCodeApplyVM?.let {
            // The code is written into the response before it is published, so couponResult
            // observers see which code produced it.
            response.couponCode = couponCode
            couponCodeApplyVM?.couponResult?.value = RequestResult.Success(response)
        }
    }

    private fun handleResult(result: RequestResult<*>){
        when(result) {
            is RequestResult.Loading -> {
                showLoading()
                showErrorViews()
                hideEmptyViews()
            }
            is RequestResult.Success -> {
                hideLoading()
                handleSuccess(result)
            }
            is RequestResult.Error -> {
                hideLoading()
                showErrorViews()
                showEmptyState()
            }
        }
    }

    /**
     * Only a DraveToResponse is handled. A non-empty coupon list replaces the empty views, and any
     * other payload leaves the screen as it was.
     */
    private fun handleSuccess(result: RequestResult.Success<*>) {
        if (result.data is DraveToResponse) {
            val response = result.data as DraveToResponse
            response.data?.let {
                if (response.data.coupons?.isNotEmpty() == true) {
                    showCouponList()
                    hideEmptyViews()
                    adapter.submitList(response.data.coupons as ArrayList<Any>)
                }
            }

            // A null coupon list shows the empty state, while an empty list leaves the views as
            // the earlier state left them.
            if (response.data.coupons == null) {
                showErrorViews()
                showEmptyState()
            }
        }
    }

    /**
     * passes is cleared before the type check, so a non-list result leaves it empty and starts no
     * fetch. Null and non-TBPass entries are skipped without affecting where commas go.
     */
    private fun handlePassesList(displayItems: Any?) {
        passes.clear()
        if (displayItems is MutableList<*>) {
            commaSeparatedPassId.clear()
            isFirstPass = true
            displayItems.forEach {
                if (it != null && it is TBPass) {
                    passes.add(it)

                    if (isFirstPass) {
                        commaSeparatedPassId.append(it._id)
                        isFirstPass = false
                    } else {
                        commaSeparatedPassId.append(",")
                        commaSeparatedPassId.append(it._id)
                    }
                }
            }

            val passIds = commaSeparatedPassId.toString()
            fetchPassesFor(passIds)
        }
    }

    /**
     * Runs on every global layout while started. A peek height equal to the sheet's own height
     * makes the collapsed state as tall as the expanded one.
     */
    private fun setupBottomSheet() {
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet: FrameLayout? =
            bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)
        val behaviour = BottomSheetBehavior.from(bottomSheet!!)
        behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
        behaviour.setPeekHeight(bottomSheet.height)
        bottomSheet.setBackgroundResource(android.R.color.transparent)
    }

    /**
     * Needs a goal id; without one no lead is posted.
     */
    private fun notifyCouponAppliedViaClick() {
        if(!TextUtils.isEmpty(goalId))
            tbPassBottomSheetViewModel2.postLeadForGoal(goalId, productId = "", productType = "", action = "valid_code_applied_via_clicks")
    }

    /**
     * Both view models are scoped to this fragment. ViewModelProvider calls the factory lambda,
     * and so builds a new DraveToRepository, only when the store has no DraveToViewModel yet.
     */
    private fun initViewModel() {
        tbPassBottomSheetViewModel2 = ViewModelProviders.of(this,
            PassViewModelFactory(
                requireContext().resources
            )
        )[TBPassBottomSheetViewModel::class.java]

        draveToViewModel = ViewModelProvider(this,
            ViewModelFactory(DraveToViewModel::class) {
                DraveToViewModel(DraveToRepository())
            }).get(DraveToViewModel::class.java)
    }

    /**
     * The observers are bound to viewLifecycleOwner, so they stop with the view, and a recreated
     * view registers a fresh set rather than stacking them.
     */
    private fun initViewModelObservers() {
        tbPassBottomSheetViewModel2.getDisplayItems().observe(viewLifecycleOwner) {
            onResultReceived(it)
        }

        draveToViewModel.resultLiveData.observe(viewLifecycleOwner) {
            onRequestResult(it)
        }

        draveToViewModel.selectedCode.observe(viewLifecycleOwner) {
            onApplyCouponSuccess(it)
        }
    }

    /**
     * Must run after readArguments and initViewModel, because the adapter is built with
     * isSkillCourse and draveToViewModel.
     */
    private fun initViews() {
        binding.backIv.setOnClickListener {
            onCancelClick(it)
        }

        binding.applyTv.setOnClickListener {
            onApplyClick(it)
        }

        adapter = CouponAdapter(draveToViewModel, isSkillCourse)
        binding.couponListRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.couponListRv.adapter = adapter
    }

    /**
     * The show listener is attached here because the sheet's container view only exists once the
     * dialog is shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(this::onDialogShow)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DraveToBottomsheetBinding.inflate(inflater)
        return binding.root
    }

    /**
     * When getScreenHeight returns null, the existing layout height is kept and only the expanded
     * state is set.
     */
    private fun configureBottomSheet(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet: FrameLayout? =
            bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)
        val behaviour = BottomSheetBehavior.from(bottomSheet!!)
        val layoutParams = bottomSheet.layoutParams

        getScreenHeight()?.let {
            layoutParams?.height = it
        }

        bottomSheet.layoutParams = layoutParams
        behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    private fun showCouponList() {
        binding.couponListRv.visibility = View.VISIBLE
        binding.noOfferImg.visibility = View.GONE
        binding.noOfferText.visibility = View.GONE
    }

    private fun showEmptyState(){
        binding.noOfferImg.visibility = View.VISIBLE
        binding.noOfferText.visibility = View.VISIBLE
    }

    private fun showLoading(){
        binding.progressbar.visibility = View.VISIBLE
    }

    /**
     * Public, so a host can apply a code directly. A null return from the repository leaves the
     * safe-call chain empty and nothing is subscribed. Results are handled on the main thread,
     * success in onCouponResponse and errors in onCouponRequestError, and the disposable is kept
     * so onDestroyView can cancel it.
     */
    fun applyCoupon(couponCode: String, isManual: Boolean) {
        if (!::couponCodeRepo.isInitialized) {
            couponCodeRepo = CouponRepo()
        }

        if (!::_for.isInitialized && !::itemType.isInitialized && !::itemId.isInitialized) return

        (couponCodeRepo.applyCoupon(
            couponCode, _for, itemType, itemId,
            isSkillCourse, appliedFromId, appliedFromType, appliedFromFor, appliedFromComponent
        ))
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.subscribe(
                Consumer<CouponCodeResponse> { response ->
                    onCouponResponse(couponCode, isManual, response)
                },
                Consumer<Throwable> { e ->
                    onCouponRequestError(couponCode, e)
                }
            )?.let { couponDisposables.add(it) }
    }

    /**
     * Order matters: the arguments decide isSkillCourse and which load path runs, and the view
     * models must exist before observers and the adapter use them. A direct coupon takes priority
     * over loading the list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        initViewModel()
        initViewModelObservers()
        initViews()

        if (!directCoupon.isBlank()) {
            applyCoupon(directCoupon, false)
            directCoupon = ""
        }
        else if (predefinedProductIds.isEmpty()) {
            retryLoad()
        } else {
            fetchPassesFor(predefinedProductIds)
        }
    }

    /**
     * Kept in a field so onStop can remove the same instance that onStart added.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { setupBottomSheet() }

    override fun onStart() {
        super.onStart()
        val vto = view?.viewTreeObserver
        // While started, the sheet is reconfigured on every layout pass; onStop removes the
        // listener, so starts do not stack listeners.
        vto?.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onStop() {
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        super.onStop()
    }

    /**
     * Clearing here stops pending apply callbacks, which touch binding and the dialog, from
     * running after the view is gone.
     */
    override fun onDestroyView() {
        couponDisposables.clear()
        super.onDestroyView()
    }

    /**
     * isMivoRa picks the lead type, so true sends "career_program" and false sends "mini_course".
     * prodId is courseId, which stays "" when no bundle was read.
     */
    private fun sendLeadEvent(eventName: String) {
        val leadType = if (isMivoRa) {
            "career_program"
        } else {
            "mini_course"
        }

        val postLeadBody = PostLeadBody()
        postLeadBody.action = eventName
        postLeadBody.prodId = courseId
        postLeadBody.prodType = leadType
        postLeadBody.type =  "CalveDex"
        postLeadBody.on = ""
        LeadGenerator.generate(
            LeadData.PostLeadData(postLeadBody))
    }
}
