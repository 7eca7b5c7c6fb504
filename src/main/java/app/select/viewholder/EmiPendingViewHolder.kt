/*
 * Draws a card that warns about a pending instalment payment and routes its clicks. bind first
 * runs computeDaysUntilDue, which fills installmentNumberText, installmentDueDate and
 * inGracePeriod from the details. bindWarning then reads those fields to choose one of three
 * states (upcoming, grace period or after deadline) and records paymentAlertTypeValue. bindActions
 * wires the details, pay and close clicks, so computeDaysUntilDue must run before both.
 * trackAction reads the same instance fields when a click fires and sends a payment analytics
 * event through AnalyticsRouter.
 */
package app.select.viewholder

import app.analytics.PaymentAlertClickedEventAttributes
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.payment.instalment.InstalmentDetails
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.select.emi.EmiDetailsBottomSheetFragment
import app.databinding2.ExpandedCourseBaseBinding
import app.analytics.events.PaymentAnalyticsEvent
import extensions.setHtmlText
import java.util.Date
import kotlin.math.abs
import app.prefs.AppPrefs
import app.viewmodels.TestBookSelectViewModel
import viewmodels.EmiAccessViewModel

class EmiPendingViewHolder(
        private val binding: ExpandedCourseBaseBinding, private val fromScreen: String
) :
        RecyclerView.ViewHolder(binding.root) {
    /**
     * Cleared by computeDaysUntilDue on every call, so a recycled holder does not keep true from
     * an earlier item.
     */
    private var inGracePeriod: Boolean = false
    /**
     * Assigned only on the single-due, unpaid path of computeDaysUntilDue and read only by the
     * upcoming branch, which needs a positive result that only that path produces.
     */
    lateinit var installmentDueDate: Date
    /**
     * Holds the alert state name sent with every click event.
     */
    lateinit var paymentAlertTypeValue: String
    /**
     * Holds an ordinal label, or a comma-separated list of labels, shown in the subtitle and sent
     * to analytics.
     */
    private var installmentNumberText = ""

    fun bind(
            instalmentDetails: InstalmentDetails,
            testBookSelectViewModel: TestBookSelectViewModel,
            emiAccessSharedViewModel: EmiAccessViewModel
    ) {
        installmentNumberText = ""

        val daysUntilDue = computeDaysUntilDue(instalmentDetails)
        bindPendingAmount(daysUntilDue, instalmentDetails)
        bindActions(testBookSelectViewModel, instalmentDetails, emiAccessSharedViewModel)
    }

    private fun bindActions(
            testBookSelectViewModel: TestBookSelectViewModel,
            details: InstalmentDetails,
            emiAccessSharedViewModel: EmiAccessViewModel
    ) {
        // Opens the details bottom sheet with the whole InstalmentDetails passed as a Parcelable.
        binding.clInfo.setOnDebouncedClickListener {
            val bundle = Bundle()
            bundle.putParcelable("installmentDetails", details)
            val sheet: DialogFragment = EmiDetailsBottomSheetFragment.newInstance(bundle)
            // Needs the item's context to be a FragmentActivity, since the cast fails for any
            // other context.
            sheet.show((itemView.context as FragmentActivity).supportFragmentManager, "EmiDetails")
            trackAction(details, "ViewDetails")
        }

        binding.clThird.setOnDebouncedClickListener {
            // Asks the shared EMI view model to load the course tied to this instalment.
            emiAccessSharedViewModel.loadCourseForInstalment(details)
            trackAction(details, "PayAmount")
        }
        // The close icon gets a click handler only outside the grace period; bindWarning also
        // hides it in both overdue states.
        if (inGracePeriod == false) {
            binding.ivIcon.setOnDebouncedClickListener {
                // Records that the reminder was dismissed, then drops this instalment by id from
                // the select view model.
                AppPrefs.markEmiReminderDisabled()
                testBookSelectViewModel.removeInstalment(details._id)
                trackAction(details, "CloseIcon")
            }
        }
    }

    private fun bindPendingAmount(daysUntilDue: Int, details: InstalmentDetails) {
        bindWarning(daysUntilDue, details)
        // Fills the {money} placeholder with pendingAmount as plain text.
        binding.tvSecond.text = itemView.context.getString(R.string.pay_money).replace("{money}", details.pendingAmount.toString())
    }

    private fun bindWarning(daysUntilDue: Int, details: InstalmentDetails) {
        // The value comes from DateUtils2.hoursBetween, so 1..120 marks a due date a little ahead.
        // A value above 120 matches no branch and leaves the card's views and
        // paymentAlertTypeValue untouched.
        if (daysUntilDue in 1..120) {
            binding.tvTitle.text = itemView.context.getString(R.string.hi_student).replace("{studentName}", AppPrefs.getName())

            // Theme value 0 picks the light background drawable; any other value picks the dark
            // one.
            if(AppPrefs.getTheme() == 0){
                binding.clFirst.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_light_green_emi)
            }
            else{
                binding.clFirst.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_dark_green_emi)
            }
            binding.clThird.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_button_green_7dp)
            // Replaces {number}, {courseName} and {date} with bold HTML, with the date formatted
            // from installmentDueDate.
            binding.tvSubtitle.setHtmlText((itemView.context.getString(R.string.emi_warning_first).replace("{number}", "<b>" + installmentNumberText + "</b>")).replace(
                    "{courseName}", "<b>" + details.productName + "</b>"
            ).replace("{date}", "<b>" + DateUtils2.formatDate(installmentDueDate) + "</b>"))
            binding.ivIcon.visibility = View.VISIBLE
            // Set only by the three warning branches; trackAction reads it later and skips its
            // event for an item that matched no branch.
            paymentAlertTypeValue = "InitialNotification"
        } else if (daysUntilDue < 1 && inGracePeriod == true) {
            binding.tvTitle.text = itemView.context.getString(R.string.payment_alert)
            binding.ivThird.setImageDrawable(
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_wallet_black)
            )
            if(AppPrefs.getTheme() == 0){
                binding.clFirst.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_light_black_emi)
            }
            else{
                binding.clFirst.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_black_emi)
            }
            binding.clThird.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_red_button_7dp)
            binding.tvSubtitle.setHtmlText(itemView.context.getString(R.string.emi_warning_deadline).replace(
                    "{number}",
                    "<b>" + installmentNumberText + "</b>").replace(
                    "{courseName}",
                    "<b>" + details.productName + "</b>"
            ).replace("{gracePeriod}", "<b>" + (details.gracePeriod + (daysUntilDue / 24)) + "</b>"))
            // Hidden in both overdue states so the alert cannot be dismissed; the upcoming state
            // shows it again.
            binding.ivIcon.visibility = View.GONE
            paymentAlertTypeValue = "GracePeriod"
        } else if (daysUntilDue < 1 && inGracePeriod == false) {
            binding.tvTitle.text = itemView.context.getString(R.string.payment_alert)
            binding.ivThird.setImageDrawable(
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_wallet_black)
            )
             if(AppPrefs.getTheme() == 0){
                 binding.clFirst.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_light_black_emi)
             }
            else{
                 binding.clFirst.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_black_emi)
             }
            binding.clThird.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_red_button_7dp)
            binding.tvSubtitle.setHtmlText(itemView.context.getString(R.string.emi_warning_disabled).replace("{number}", "<b>" + installmentNumberText + "</b>").replace(
                    "{courseName}", "<b>" + details.productName + "</b>"
            ))
            binding.ivIcon.visibility = View.GONE
            // This branch also covers a result of 0, from empty duePayments or from no unpaid
            // match, and -1, from several due payments.
            paymentAlertTypeValue = "AfterDeadline"
        }
    }

    /**
     * With exactly one due payment, the result is the signed hoursBetween value for its unpaid
     * entry. With more than one it is -1, and with none it is 0.
     */
    private fun computeDaysUntilDue(instalmentDetails: InstalmentDetails): Int {
        var daysUntilDue = 0
        installmentNumberText = ""
        inGracePeriod = false
        if (instalmentDetails.duePayments.size == 1) {
            for (firstDuePayment in instalmentDetails.duePayments) {
                var serialNumber = 0
                for (instalmentPayment in instalmentDetails.instalmentPayments) {
                    // serialNumber is the 1-based position in instalmentPayments; the ordinal
                    // suffix comes from this position, not from installmentNumber.
                    serialNumber++
                    if (firstDuePayment == instalmentPayment.instalmentId && instalmentPayment.status == "unpaid") {
                        installmentNumberText = instalmentPayment.installmentNumber.toString() + AppUtils.ordinalSuffix(
                            serialNumber
                        )
                        installmentDueDate = AppUtils.parseServerTime(instalmentPayment.dueOn)
                        // If no unpaid entry matches the due id, this line never runs and the
                        // result stays 0, which bindWarning treats as after the deadline.
                        daysUntilDue = DateUtils2.hoursBetween(Date(), installmentDueDate)
                        // Forces the sign negative once the due date has passed, in case
                        // hoursBetween returns an absolute value.
                        if (AppUtils.compareDates(installmentDueDate, Date()) == -1) {
                            daysUntilDue = -abs(daysUntilDue)
                        }
                        // gracePeriod * 24 brings the grace period to the hoursBetween scale. For
                        // example, with gracePeriod 2 (48) and daysUntilDue -30, 18 > 0 marks the
                        // grace period; with -50 the sum is -2, so the instalment is past grace.
                        if (instalmentDetails.gracePeriod * 24 + daysUntilDue > 0 && daysUntilDue < 0) {
                            inGracePeriod = true
                        }
                    }
                }
            }
        } else if (instalmentDetails.duePayments.size > 1) {
            // several instalments due at once count as overdue
            daysUntilDue = -1
            inGracePeriod = false
            for (duePayment in instalmentDetails.duePayments) {
                var serialNumber = 0
                for (instalmentPayment in instalmentDetails.instalmentPayments) {
                    serialNumber++
                    if (duePayment == instalmentPayment.instalmentId) {
                        val installmentNumForThisDate =
                            instalmentPayment.installmentNumber.toString() + AppUtils.ordinalSuffix(
                                serialNumber
                            )
                        installmentNumberText += "$installmentNumForThisDate, "
                    }
                }
            }
            // Drops the separator added after the last label, so "A, B, " becomes "A, B".
            installmentNumberText = installmentNumberText.removeSuffix(", ")
        }
        return daysUntilDue
    }

    private fun trackAction(details: InstalmentDetails, clickText: String) {
        // Sends nothing if no warning branch has run on this holder yet.
        if (!::paymentAlertTypeValue.isInitialized) return
        val paymentAlertClickedEventAttributes = PaymentAlertClickedEventAttributes(
                details.productName,
                details.productId,
                fromScreen,
                details.pendingAmount,
                paymentAlertTypeValue,
                clickText,
                "Instalment-" + installmentNumberText.trim()
        )
        AnalyticsRouter.trackEvent(
                PaymentAnalyticsEvent(paymentAlertClickedEventAttributes),
                binding.root.context
        )
    }

    companion object {
        /**
         * fromScreen is kept for the lifetime of the holder and sent with every click event.
         */
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup, fromScreen : String): EmiPendingViewHolder {
            val binding = DataBindingUtil.inflate<ExpandedCourseBaseBinding>(
                    layoutInflater,
                    com.dornerio.tbapp.select.R.layout.select_emi_pending_item, parent, false
            )
            return EmiPendingViewHolder(binding,fromScreen)
        }
    }
}
