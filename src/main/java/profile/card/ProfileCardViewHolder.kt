/*
 * Shows one profile card in a list, where each card asks for a mobile number, pincode, date of
 * birth or email according to the item string, checks the typed value and removes the card when
 * the value passes. On the first bind of a holder, the dashboard view models are fetched from the
 * hosting activity and observers are registered on three request results. Mobile and pincode
 * clicks start a request and stash the typed value in a view model field; the matching observer
 * reads it back on success, saves it, adds points and resets the result to null. Date of birth and
 * email add points as soon as the click passes validation.
 */
package profile.card

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.R
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.KeyboardUtils
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.userprofile.edit.models.UserProfileUpdateResponse
import app.dashboard3.DashboardViewModel
import app.dashboard3.SharedViewModelProvider
import app.dashboard.viewmodel.DashboardSharedViewModel
import app.dashboard2.DashboardView
import app.databinding3.LoginFormBinding
import inputmask.InputMaskWatcher
import app.prefs.AppPrefs
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Pattern

/**
 * Needs a context that is a BaseActivity, a DashboardView, a LifecycleOwner and an
 * AppCompatActivity, because the casts below throw otherwise.
 */
class ProfileCardViewHolder(
    private val binding: LoginFormBinding
) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var dashboardViewModel: DashboardViewModel
    private lateinit var dashboardSharedViewModel: DashboardSharedViewModel

    /**
     * A reused holder may get a different item on each bind, so every bind sets the texts, input
     * type, filters and click listener again. An item string outside the four cases leaves the
     * views as the last bind set them.
     */
    fun bind(item: String, currentList: MutableList<String>) {
        val context: Context = itemView.context
        // The view models are fetched and the observers added against the activity lifecycle
        // only on the first bind of this holder.
        if (!::dashboardViewModel.isInitialized) {
            bindViewModels(context)
            observeViewModels(context)
        }

        when (item) {
            "mobile" -> bindMobileInput(currentList, context)
            "pincode" -> bindPincodeInput(currentList, context)
            "dob" -> bindDobInput(currentList, context)
            "email" -> bindEmailInput(currentList, context)
        }
    }

    /**
     * Both models come from the activity, so every holder in the list shares the same instances
     * and the same LiveData values.
     */
    private fun bindViewModels(context: Context) {
        dashboardViewModel =
            ViewModelProvider(context as BaseActivity).get(DashboardViewModel::class.java)
        dashboardSharedViewModel = SharedViewModelProvider.provide(context as DashboardView)
    }

    /**
     * The observers follow the activity lifecycle, not the holder, so they stay active after this
     * card is removed or recycled.
     */
    private fun observeViewModels(context: Context) {
        dashboardViewModel.pendingOperation.observe(
            context as LifecycleOwner,
            Observer<RequestResult<Any>> { result -> onDobResult(result) })

        dashboardViewModel.getDemoLessonsResult().observe(
            context,
            Observer<RequestResult<Any>> { result -> onMobileResult(result) })

        dashboardViewModel.getPincodeUpdateResult()
            .observe(context, Observer<RequestResult<Any>> { result -> onPincodeResult(result) })
    }

    private fun isValidEmail(emailStr: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(emailStr)
            .matches()
    }

    private fun isValidMobile(string: String): Boolean {
        // Exactly 10 characters, all of them digits.
        return Pattern.matches("[0-9]{10}", string)
    }

    private fun isValidPincode(string: String): Boolean {
        return string.length == 6
    }

    /**
     * Success is handled only when its data is a UserProfileUpdateResponse; errors, loading and
     * null are ignored.
     */
    private fun onDobResult(result: RequestResult<Any>?) {
        when (result) {
            is RequestResult.Success<*> -> onDobSuccess(result)
            is RequestResult.Error -> {}
            is RequestResult.Loading -> {}
            null -> {}
        }
    }

    private fun onDobSuccess(successResult: RequestResult.Success<*>) {
        if (successResult.data is UserProfileUpdateResponse) {
            ToastUtils.showShortToast(
                itemView.context,
                itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.congrats_dob_added)
            )
            // Clearing the value means a later observer, which LiveData hands the latest value,
            // does not see this success again and repeat the toast.
            dashboardViewModel.pendingOperation.value = null
        }
    }

    /**
     * An error resets the result and shows the banner again, which bindMobileInput hid while the
     * card was on screen.
     */
    private fun onMobileResult(result: RequestResult<Any>?) {
        when (result) {
            is RequestResult.Success<*> -> onMobileSuccess(result)
            is RequestResult.Error -> {
                dashboardViewModel.getDemoLessonsResult().value = null
                dashboardViewModel.bannerShown.value = true
                ToastUtils.showShortToast(
                    itemView.context,
                    itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.mobile_already_linked)
                )
            }
            is RequestResult.Loading -> {
            }
            null -> {}
        }
    }

    private fun onMobileSuccess(successResult: RequestResult.Success<*>) {
        // The success arrives on demoLessonsResult, yet the mobile number is read back from
        // getSelectedExamName(), which the continue click sets just before the request.
        if (successResult.data is UserProfileUpdateResponse) {
            // Adds 10 to the shared points; if pointsText has no value yet it stays null.
            dashboardSharedViewModel.pointsText.value = dashboardSharedViewModel.pointsText.value?.plus(10)
            val mobileNo = dashboardViewModel.getSelectedExamName().value
            // Saved together with the country code
            if (mobileNo?.isNotEmpty() == true) AppPrefs.saveMobile("91$mobileNo")
            ToastUtils.showShortToast(
                itemView.context, itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.congrats_mobile_added)
            )
            dashboardViewModel.bannerShown.value = true
            dashboardViewModel.goalLandingEnabled.value = true
            // Reset so that a late subscriber does not award the points a second time.
            dashboardViewModel.getDemoLessonsResult().value = null
        }
    }

    /**
     * Same pattern as onMobileResult: an error clears the result, brings the banner back and shows
     * a toast.
     */
    private fun onPincodeResult(result: RequestResult<Any>?) {
        when (result) {
            is RequestResult.Success<*> -> onPincodeSuccess(result)
            is RequestResult.Error -> {
                dashboardViewModel.getPincodeUpdateResult().value = null
                dashboardViewModel.bannerShown.value = true
                ToastUtils.showShortToast(
                    itemView.context,
                    itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.pincode_seems_incorrect)
                )
            }
            is RequestResult.Loading -> {
            }
            null -> {}
        }
    }

    private fun onPincodeSuccess(successResult: RequestResult.Success<*>) {
        if (successResult.data is UserProfileUpdateResponse) {
            // Adds 15, matching the "15%" title set in bindPincodeInput.
            dashboardSharedViewModel.pointsText.value = dashboardSharedViewModel.pointsText.value?.plus(15)
            // deeplinkMessage holds the pincode because the pincode click listener set it just
            // before starting the request.
            val pincode = dashboardViewModel.deeplinkMessage.value
            if (pincode?.isNotEmpty() == true) AppPrefs.setPin(pincode)
            ToastUtils.showShortToast(
                itemView.context, itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.congrats_pincode_added)
            )
            dashboardViewModel.getPincodeUpdateResult().value = null
        }
    }

    // Drops this card from the list and tells the adapter about it
    private fun removeCurrentItem(list: MutableList<String>) {
        // The position is read at click time, not at bind time, so it reflects any earlier
        // removals.
        val adapterPosition = bindingAdapterPosition
        // NO_POSITION (-1) means the card is already being removed, so nothing is done.
        if (adapterPosition == RecyclerView.NO_POSITION) return
        // If the position is past the end of the list, the list is left as
        // it is but the adapter is still notified.
        list.apply { if (adapterPosition < size) removeAt(adapterPosition) }
        bindingAdapter?.apply {
            notifyItemRemoved(adapterPosition)
            // The range starts at the removed position and its length is the new list size, e.g.
            // removing position 1 from four cards leaves three and marks positions 1 to 3 as
            // changed.
            notifyItemRangeChanged(
                adapterPosition,
                list.size
            )
        }
    }

    /**
     * Parsing and formatting back rejects any text that does not print the same way again. For
     * example, "1/1/2000" parses but formats as "01/01/2000", and the lenient parser turns
     * "31/02/2000" into 02/03/2000. Both fail the check.
     */
    fun isValidDateFormat(date: String?): Boolean {
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
        val tvDate = try {
            simpleDateFormat.parse(date)
        } catch (e: ParseException) {
            return false
        }
        return simpleDateFormat.format(tvDate) == date
    }

    /**
     * Today is formatted and parsed again so it becomes midnight of the current day; the entered
     * date must come before that, so today's date is not counted as past. Any parse failure
     * returns false.
     */
    private fun isPastDate(date: String): Boolean {
        return try {
            val sdf = SimpleDateFormat("dd/MM/yyyy")
            val currentDate = sdf.format(Date())
            if (sdf.parse(date).before(sdf.parse(currentDate))) true else false
        } catch (ex: Exception) {
            false
        }
    }

    /**
     * Returns an empty string when parsing or conversion fails; the exception is only printed.
     */
    private fun toRfc3339Date(date: String): String {
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
        var rfc3339 = ""
        try {
            val mDate = simpleDateFormat.parse(date)
            rfc3339 = DateUtils2.toRfc3339(mDate)
        } catch (e: Exception) {
            val e2 = "Excep$e"
            println(e2)
        }
        return rfc3339
    }

    /**
     * The length filter of 10 matches the exact length that isValidMobile requires.
     */
    private fun bindMobileInput(list: MutableList<String>, context: Context) {
        binding.message.apply { text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.what_is_mob_no) }
        binding.header3.hint = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.mobile_number)
        binding.editText.apply {
            inputType = InputType.TYPE_CLASS_PHONE
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
        }
        binding.title.apply { text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.add) + " 10%" }
        // Hides the banner while this card is shown; the mobile result observer sets it back to
        // true.
        dashboardViewModel.bannerShown.value = false
        binding.header.setOnClickListener { _: View? ->
            val mobile = binding.editText.text.toString()
            if (isValidMobile(mobile)) {
                // The card is removed right away, before the request answers; points, prefs and
                // the toast wait for the result observer.
                dashboardViewModel.updateUserMobileNumber(mobile)
                // onMobileSuccess reads this value later to save the number.
                dashboardViewModel.getSelectedExamName().value = mobile
                removeCurrentItem(list)
                KeyboardUtils.hideKeyboardFromActivity(context as AppCompatActivity?)
            } else {
                ToastUtils.showShortToast(
                    context,
                    itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.enter_valid_mobile_number)
                )
            }
        }
    }

    /**
     * Unlike mobile and pincode, the date of birth is saved to prefs and the points are added at
     * click time without waiting for the request. The DOB observer only shows the toast.
     */
    private fun bindDobInput(list: MutableList<String>, context: Context) {
        binding.apply {
            message.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.when_were_you_born)
            header3.hint = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.dob_string)
            title.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.add) + " 10%"
            editText.apply{
                inputType = InputType.TYPE_CLASS_DATETIME
                // An empty filter array clears any length limit left behind when this holder last
                // showed a mobile or pincode card.
                filters = arrayOf<InputFilter>()
            }
            // A new watcher is attached to the same EditText on every bind of a date-of-birth
            // card.
            InputMaskWatcher(editText)

            header.setOnClickListener { view ->
                val dob = editText.text.toString()
                // The click passes only when the text is exactly in dd/MM/yyyy form and the date
                // is strictly before today.
                if (!isValidDateFormat(dob) || !isPastDate(dob)) {
                    ToastUtils.showShortToast(
                        context,
                        itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.enter_valid_date_of_birth)
                    )
                } else {
                    // The server receives the RFC 3339 form, while prefs keep the dd/MM/yyyy text
                    // as typed.
                    val rfcDob = toRfc3339Date(dob)
                    dashboardViewModel.updateUserDob(rfcDob)
                    AppPrefs.saveDob(dob)

                    dashboardSharedViewModel.pointsText.value = dashboardSharedViewModel.pointsText.value?.plus(10)
                    removeCurrentItem(list)
                    KeyboardUtils.hideKeyboardFromActivity(context as AppCompatActivity)
                }
            }
        }
    }

    /**
     * Same flow as the mobile card, but with a six-character limit and the pincode result
     * observer.
     */
    private fun bindPincodeInput(list: MutableList<String>, context: Context) {
        binding.message.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.enter_your_pincode)
        binding.header3.hint = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.pincode)
        binding.editText.apply{
            inputType = InputType.TYPE_CLASS_PHONE
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(6))
        }
        binding.title.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.add) + " 15%"
        dashboardViewModel.bannerShown.value = false
        binding.header.setOnClickListener { _: View? ->
            val pincode = binding.editText.text.toString()
            // Only the length is checked, so any six characters the phone keyboard allows pass.
            if (isValidPincode(pincode)) {
                dashboardViewModel.updateUserPincode(pincode)
                // Read back in onPincodeSuccess to save the pincode once the server accepts it.
                dashboardViewModel.deeplinkMessage.value = pincode

                removeCurrentItem(list)
                KeyboardUtils.hideKeyboardFromActivity(context as AppCompatActivity)
            } else {
                ToastUtils.showShortToast(
                    context,
                    itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.enter_valid_pincode)
                )
            }
        }
    }

    /**
     * No request is made for email: the address is saved to prefs and the points are added on the
     * click, and the banner flag is left unchanged.
     */
    private fun bindEmailInput(list: MutableList<String>, context: Context) {
        binding.message.text = "Enter your email"
        binding.header3.hint = "Email"
        binding.title.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.add) + " 10%"
        binding.editText.apply {
            // Filters are cleared for the same reason as in bindDobInput, since this holder may
            // have shown a card with a length limit.
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            filters = arrayOf<InputFilter>()
        }
        binding.header.setOnClickListener { view ->
            val email = binding.editText.text.toString()
            // Validation uses the platform email pattern; an empty string does not match it.
            if (isValidEmail(email)) {
                AppPrefs.saveEmail(email)
                ToastUtils.showShortToast(context, "Congrats Email Added!")
                dashboardSharedViewModel.pointsText.value = dashboardSharedViewModel.pointsText.value?.plus(10)
                removeCurrentItem(list)
                KeyboardUtils.hideKeyboardFromActivity(context as AppCompatActivity)
            } else {
                ToastUtils.showShortToast(context, "Enter Valid Email Address!")
            }
        }
    }

    companion object Factory {
        private val layoutId: Int = R.layout.profile_card_with_edit_text

        /**
         * attachToParent is false because the RecyclerView adds the item view to the parent
         * itself.
         */
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): ProfileCardViewHolder {
            return ProfileCardViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    getLayoutId(),
                    viewGroup,
                    false
                )
            )
        }

        fun getLayoutId(): Int {
            return layoutId
        }
    }
}
