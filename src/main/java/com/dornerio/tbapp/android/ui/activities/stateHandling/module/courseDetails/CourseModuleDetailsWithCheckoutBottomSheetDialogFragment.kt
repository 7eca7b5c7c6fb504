/*
 * Shows a bottom sheet saying that a module belongs to a course, loads that course's description
 * and prices, and lets the user apply or remove a coupon before checkout. The course and module
 * ids and names arrive as a Parcelable in the fragment arguments. When the view is created, the
 * sheet wires click listeners, fills the header, gets a fragment-scoped checkout model and an
 * activity-scoped coupon model, observes both, and then requests course details. Coupon reset and
 * validity results come back through the shared coupon model's LiveData rather than through direct
 * calls. The sheet dismisses itself when EventBus reports a completed payment while it is started.
 */
package com.dornerio.tbapp.android.ui.activities.stateHandling.module.courseDetails

import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.Keep
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import app.course.checkout.CourseDetailsCheckoutViewModel as CourseCheckoutViewModel
import app.course.checkout.CourseCheckoutViewModelFactory
import app.coupon3.CouponViewModel
import app.paging.LiveDataUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.dornerio.tbapp.android.courseScreen.CourseActivity
import com.dornerio.tbapp.android.ui.activities.stateHandling.module.ModuleStateHandlingActivity
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.coupon.CouponCodeResponse
import com.dornerio.tbapp.models.coupon.CouponData
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.course.Product
import com.dornerio.tbapp.models.events.EventSuccess
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.payment.applyCoupon.CouponCodeApplyDialogFragment
import com.dornerio.tbapp.select.velviRa.VelviRaActivity
import com.dornerio.tbapp.ui.R
import de.greenrobot.event.EventBus
import app.ui3.Event

class CourseModuleDetailsWithCheckoutBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Obtained from the activity's ViewModelProvider, so it is the same instance any other
     * fragment of this activity gets for CouponViewModel, and it outlives this sheet. It is
     * lateinit and assigned in initViewModels, so reading it earlier throws.
     */
    private lateinit var sharedViewModel: CouponViewModel
    /**
     * Scoped to this fragment and built through CourseCheckoutViewModelFactory; like
     * sharedViewModel, it must not be read before initViewModels runs.
     */
    lateinit var viewModel: CourseCheckoutViewModel

    /**
     * DialogFragment reads this theme when it builds the dialog.
     */
    override fun getTheme(): Int {
        return com.dornerio.tbapp.resource_module.R.style.BottomSheetDialogTheme
    }

    companion object {

        private const val COURSE_EXTRA = "COURSE_EXTRA"

        /**
         * The extras go into the arguments Bundle rather than a constructor because the framework
         * restores arguments when it recreates the fragment through its no-argument constructor.
         */
        fun newInstance(
            courseDetailsExtras: CourseDetailsExtras
        ): CourseModuleDetailsWithCheckoutBottomSheetDialogFragment {
            return CourseModuleDetailsWithCheckoutBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(COURSE_EXTRA, courseDetailsExtras)
                }
            }
        }
    }

    @Keep
    data class CourseDetailsExtras(
        val courseID: String,
        val courseName: String,
        val moduleName: String,
        val moduleID: String
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CourseDetailsExtras> =
                object : Parcelable.Creator<CourseDetailsExtras> {
                    // Reads the four strings in the same order writeToParcel writes them:
                    // courseID, courseName, moduleName, moduleID. Changing the order on one side
                    // only would mix up the fields. Each read is forced non-null, which holds
                    // because the properties are non-null Strings when written.
                    override fun createFromParcel(source: Parcel): CourseDetailsExtras =
                        CourseDetailsExtras(
                            source.readString()!!,
                            source.readString()!!,
                            source.readString()!!,
                            source.readString()!!
                        )
                    override fun newArray(size: Int): Array<CourseDetailsExtras?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.courseID)
            dest.writeString(this.courseName)
            dest.writeString(this.moduleName)
            dest.writeString(this.moduleID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the returned view is attached by the fragment machinery,
        // not here.
        return inflater.inflate(R.layout.course_module_details_dialog_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // clearData is called here because the coupon model is scoped to the activity and is not
        // destroyed together with this sheet.
        sharedViewModel.clearData()
    }

    /**
     * Listeners and header text come straight from the inflated view and the arguments. The view
     * models must exist before the observers and the fetch run, because both read the lateinit
     * properties. The fetch runs last, so its Loading, Success or Error values reach observers
     * that are already attached.
     */
    private fun init() {
        registerListeners()
        bindHeaderTexts()
        initViewModels()
        initViewModelObservers()
        fetchCourseDetails()
    }

    private fun initViewModels() {
        val factory = CourseCheckoutViewModelFactory()
        viewModel = ViewModelProvider(this, factory).get(CourseCheckoutViewModel::class.java)

        // share viewmodel on activity level
        sharedViewModel = ViewModelProvider(requireActivity()).get(CouponViewModel::class.java)
    }

    /**
     * Every observer uses viewLifecycleOwner, so it stops with the sheet's view and is not
     * duplicated if the view is recreated.
     */
    private fun initViewModelObservers() {
        sharedViewModel.resetResponse.observe(viewLifecycleOwner) {
            onCouponReset(it)
        }
        viewModel.courseResponse.observe(viewLifecycleOwner) {
            it?.let { startCoursePayment(it) }
        }
        viewModel.courseResult.observe(viewLifecycleOwner) {
            onGetCourseDetails(it)
        }
        LiveDataUtils.wrap(sharedViewModel.couponResponse).observe(viewLifecycleOwner) {
            onGetCouponCodeResponse(it)
        }
        sharedViewModel.couponDataResult.observe(viewLifecycleOwner) {
            handleCouponValidity(it)
        }
        // Null values are skipped here, as they are for courseResponse; these two observers are
        // the only navigation paths in this sheet.
        viewModel.product.observe(viewLifecycleOwner) {
            it?.let { openCourseFromProduct(it) }
        }
        viewModel.productId.observe(viewLifecycleOwner) { id ->
            id?.let { openVelviRa(it) }
        }
    }

    /**
     * Payment starts only when the host is a ModuleStateHandlingActivity; under any other host the
     * response is dropped. The response is flagged fromModuleStateDeepLink before it is handed
     * over.
     */
    private fun startCoursePayment(courseResponse: CourseResponse) {
        if (activity is ModuleStateHandlingActivity) {
            courseResponse.fromModuleStateDeepLink = true
            (activity as ModuleStateHandlingActivity).startPayment(courseResponse)
        }
    }

    /**
     * The reset payload is not used. The entry link comes back, and refreshCourseResult is called;
     * any new courseResult value then flows through onGetCourseDetails to bindCourseDetails.
     */
    private fun onCouponReset(it: CouponCodeResponse?) {
        hideAppliedCouponViews()
        viewModel.refreshCourseResult()
    }

    private fun bindHeaderTexts() {
        getCourseDetailsExtras()?.let { extras ->
            view?.findViewById<TextView>(R.id.courseNameTv)?.text = extras.courseName
            // For example, a module named Algebra gives the text "Algebra is part of the course
            // :".
            view?.findViewById<TextView>(R.id.moduleTitleTv)?.text = "${extras.moduleName} is part of the course :"
        }
    }

    /**
     * Returns null when arguments are missing, and every caller then does nothing.
     */
    private fun getCourseDetailsExtras(): CourseDetailsExtras? {
        return arguments?.getParcelable<CourseDetailsExtras>(COURSE_EXTRA)
    }

    private fun fetchCourseDetails() {
        getCourseDetailsExtras()?.let {
            viewModel.getCourseDetails(courseID = it.courseID)
        }
    }

    /**
     * Success data is cast to CourseResponse. Any other result subtype leaves the views untouched.
     */
    private fun onGetCourseDetails(courseResult: RequestResult<*>) {
        if (courseResult is RequestResult.Loading)
            onGetCourseDetailsLoading()
        else if (courseResult is RequestResult.Success)
            onGetCourseDetailsSuccess(courseResult.data as CourseResponse)
        else if (courseResult is RequestResult.Error)
            onGetCourseDetailsError(courseResult.error)
    }

    private fun onGetCourseDetailsLoading() {
        view?.findViewById<ProgressBar>(R.id.loadingPb)?.visibility = View.VISIBLE
    }

    private fun onGetCourseDetailsSuccess(it: CourseResponse) {
        view?.findViewById<ProgressBar>(R.id.loadingPb)?.visibility = View.GONE
        bindCourseDetails(it)
    }

    /**
     * An error only hides the spinner; no message is shown.
     */
    private fun onGetCourseDetailsError(e: Throwable) {
        view?.findViewById<ProgressBar>(R.id.loadingPb)?.visibility = View.GONE
    }

    /**
     * Each price replaces the {amount} placeholder of rupee_amount_nospace with the value's
     * toString, so a cost of 499 puts 499 where {amount} stood. The checkout section is made
     * visible only here, which means only after a successful load.
     */
    private fun bindCourseDetails(courseResponse: CourseResponse) {
        view?.findViewById<TextView>(R.id.courseDescTv)?.text =
            courseResponse.data?.product?.descriptions?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
        view?.findViewById<TextView>(R.id.new_cost_tv)?.text =
            getString(com.dornerio.tbapp.resource_module.R.string.rupee_amount_nospace).replace("{amount}", courseResponse.data?.product?.cost.toString())
        view?.findViewById<TextView>(R.id.old_cost_tv)?.text =
            getString(com.dornerio.tbapp.resource_module.R.string.rupee_amount_nospace).replace("{amount}", courseResponse.data?.product?.oldCost.toString())
        // strike through the old price
        view?.findViewById<TextView>(R.id.old_cost_tv)?.paintFlags =
            view?.findViewById<TextView>(R.id.old_cost_tv)!!.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        view?.findViewById<View>(R.id.checkout_include)?.visibility = View.VISIBLE
    }

    /**
     * This method and showAppliedCouponViews are mirror images: after either call, exactly one of
     * the applied state (label plus remove link) and the entry link is visible.
     */
    private fun hideAppliedCouponViews() {
        view?.findViewById<TextView>(R.id.coupon_applied_tv)?.visibility = View.GONE
        view?.findViewById<TextView>(R.id.remove_coupon_tv)?.visibility = View.GONE
        view?.findViewById<TextView>(R.id.i_have_coupon_code_tv)?.visibility = View.VISIBLE
    }

    private fun showAppliedCouponViews() {
        view?.findViewById<TextView>(R.id.coupon_applied_tv)?.visibility = View.VISIBLE
        view?.findViewById<TextView>(R.id.remove_coupon_tv)?.visibility = View.VISIBLE
        view?.findViewById<TextView>(R.id.i_have_coupon_code_tv)?.visibility = View.GONE
    }

    private fun registerListeners() {
        view?.findViewById<TextView>(R.id.remove_coupon_tv)
            ?.setOnClickListener { onRemoveCouponClicked(it) }
        // apply returns its non-null receiver, so the elvis branch runs only when the shared model
        // holds no coupon response, and checkout then proceeds with a null coupon. Otherwise the
        // held couponCode is passed to applyCoupon.
        view?.findViewById<MaterialButton>(R.id.buy_course_tv)?.setOnDebouncedClickListener {
            sharedViewModel.couponResponse.value?.apply {
                val couponCodeResponse = sharedViewModel.couponResponse.value
                if (couponCodeResponse != null) {
                    viewModel.applyCoupon(couponCodeResponse.couponCode)
                }
            } ?: viewModel.applyCoupon(null)
        }
        view?.findViewById<TextView>(R.id.i_have_coupon_code_tv)
            ?.setOnClickListener { onApplyCouponClicked(it) }
        view?.findViewById<MaterialButton>(R.id.knowMoretxt)
            ?.setOnClickListener { onKnowMoreClicked(it) }
    }

    /**
     * No view changes here; the views change only when the shared model emits on resetResponse.
     */
    private fun onRemoveCouponClicked(view: View?) {
        sharedViewModel.clearData()
    }

    /**
     * The dialog gets the course id and the fixed type "course" and is shown on the parent
     * fragment manager. Nothing opens when the arguments are missing.
     */
    private fun onApplyCouponClicked(view: View?) {

        getCourseDetailsExtras()?.let {
            CouponCodeApplyDialogFragment.newInstance(CouponCodeApplyDialogFragment.CouponCodeExtras(it.courseID, "course")).show(parentFragmentManager, "CouponCodeApplyDialogFragment")
        }

    }

    /**
     * Nothing navigates from here directly; within this sheet, navigation follows only from the
     * product or productId observers.
     */
    private fun onKnowMoreClicked(view: View?) {
        viewModel.routePremiumProduct()
    }

    /**
     * The response is forwarded together with this course's id. The sheet reacts to the result
     * only through couponDataResult.
     */
    private fun onGetCouponCodeResponse(response: CouponCodeResponse?) {
        getCourseDetailsExtras()?.let {
            sharedViewModel.applyCouponForCourse(it.courseID, response!!)
        }

    }

    /**
     * Only a non-null contentIfNotHandled is acted on, and first is read as the validity flag.
     * When it is true with CouponData, the discounted price is shown. When it is true with null
     * data, nothing happens. When it is false, a "Not valid" toast appears.
     */
    private fun handleCouponValidity(data: Event<Pair<Boolean, CouponData?>>) {
        data.contentIfNotHandled?.apply {
            if (first)
                second?.apply {
                    onGetCheckCouponValidityResponse(this)
                }
            else {
                Toast.makeText(context?.applicationContext, "Not valid", Toast.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * Only the new cost is replaced, formatted as in bindCourseDetails; the struck-through old
     * cost stays, so both prices are shown side by side.
     */
    private fun onGetCheckCouponValidityResponse(couponData: CouponData) {
        view?.findViewById<TextView>(R.id.new_cost_tv)?.text =
            getString(com.dornerio.tbapp.resource_module.R.string.rupee_amount_nospace).replace("{amount}", couponData.cost.toString())
        showAppliedCouponViews()
        Toast.makeText(context?.applicationContext, "Applied successfully", Toast.LENGTH_SHORT).show()
    }

    /**
     * Does nothing once the fragment is detached, because activity is then null.
     */
    private fun openCourseFromProduct(it: Product) {
        activity?.apply {
            CourseActivity.start(this, it.titles, it.id)
        }
    }

    /**
     * Passing false and the fromScreen label go straight to VelviRaActivity. How it uses
     * them is decided there.
     */
    private fun openVelviRa(productId: String) {
        VelviRaActivity.launchWithCourse(requireActivity(), productId, false, fromScreen = "Live Courses")
    }

    // looked up by name by EventBus and called on the main thread
    fun onEventMainThread(event: EventSuccess) {
        // Both paid and free completion close the sheet; other event types are ignored.
        when (event.type) {
            EventSuccess.TYPE.PAYMENT_COMPLETED_FREE, EventSuccess.TYPE.PAYMENT_COMPLETED -> dismiss()
            else -> {
            }
        }
    }

    /**
     * Each onStart registration is paired with one onStop removal, so events arrive only while the
     * sheet is started.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this);
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this);
    }
}
