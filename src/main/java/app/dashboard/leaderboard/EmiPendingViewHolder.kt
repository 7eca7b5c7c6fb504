/*
 * Shows a pending-instalment alert card for one InstalmentDetails item and wires its clicks. bind
 * first resets and recomputes holder state in computeDaysUntilDue: the hours to the due date, the
 * grace flag, the instalment label and the due date. bindPayText and bindWarning then read that
 * state to pick the card's texts, colours and close-icon visibility. bindClickListeners reads the
 * grace flag to decide whether the close icon is wired. Each click logs an analytics event that
 * carries the alert type bindWarning last chose, so the computation must come before the view and
 * listener steps.
 */
package app.dashboard.leaderboard

import app.analytics.PaymentAlertClickedEventAttributes
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.android.selvoLia.dashboard.SelvoLiaDashboardViewModel
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.payment.instalment.InstalmentDetails
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.select.emi.EmiDetailsBottomSheetFragment
import app.analytics.events.PaymentAnalyticsEvent
import extensions.setHtmlText
import app.prefs.AppPrefs
import app.databinding2.ExpandedCourseBaseBinding
import viewmodels.EmiAccessViewModel
import java.util.Date
import kotlin.math.abs

class EmiPendingViewHolder(private val binding: ExpandedCourseBaseBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set only by computeDaysUntilDue, which clears it on every call so a recycled holder does
     * not keep true from an earlier bind.
     */
    private var gracePeriodActive = false
    /**
     * Holds one ordinal label, or several joined by ", ", built by computeDaysUntilDue and used in
     * the title text and the analytics category.
     */
    private var instalmentNumbers = ""
    /**
     * The number of due payment ids on the current item, read only inside computeDaysUntilDue.
     */
    private var dueCount = 0
    /**
     * Assigned only when a single due payment matches an unpaid instalment. bindWarning reads it
     * only in the 1..120 branch, which can be reached only after that assignment.
     */
    lateinit var installmentDueDate: Date
    /**
     * Set by whichever bindWarning branch runs, and checked with isInitialized before each
     * analytics call.
     */
    lateinit var paymentAlertTypeValue : String

    fun bind(instalmentDetails: InstalmentDetails,
             selvoLiaDashboardViewModel: SelvoLiaDashboardViewModel,
             emiAccessSharedViewModel: EmiAccessViewModel) {
        // Cleared first because the multi-due path appends to it, and a recycled holder would
        // otherwise keep labels from the previous item.
        instalmentNumbers = ""
        val daysUntilDue = computeDaysUntilDue(instalmentDetails)

        // Must run after computeDaysUntilDue, since it reads instalmentNumbers, installmentDueDate
        // and gracePeriodActive.
        bindPayText(daysUntilDue, instalmentDetails)
        bindClickListeners(selvoLiaDashboardViewModel, instalmentDetails, emiAccessSharedViewModel)
    }

    private fun bindClickListeners(selvoLiaDashboardViewModel: SelvoLiaDashboardViewModel,
                                   instalmentDetails: InstalmentDetails,
                                   emiAccessSharedViewModel: EmiAccessViewModel
    ) {
        // Opens the details bottom sheet with the item under the key "installmentDetails". The
        // item view's context must be a FragmentActivity for the cast to hold.
        binding.clInfo.setOnDebouncedClickListener {
            val args = Bundle()
            args.putParcelable("installmentDetails", instalmentDetails)
            val emiDetailsBottomSheetFragment = EmiDetailsBottomSheetFragment.newInstance(args)
            emiDetailsBottomSheetFragment.show(
                (itemView.context as FragmentActivity).supportFragmentManager,
                "EmiDetails"
            )

            sendSelectAnalytics(instalmentDetails, "ViewDetails")
        }

        binding.clThird.setOnDebouncedClickListener {
            // Paying is delegated to the shared EMI view model, which receives the whole
            // instalment item.
            emiAccessSharedViewModel.loadCourseForInstalment(instalmentDetails)
            sendSelectAnalytics(instalmentDetails, "PayAmount")
        }

        // The dismiss listener is attached only outside the grace period. A click records that the
        // reminder is disabled and asks the dashboard view model to remove this item by its id and
        // skill-course flag.
        if(!gracePeriodActive){
          binding.ivIcon.setOnDebouncedClickListener {
              AppPrefs.markEmiReminderDisabled()
              selvoLiaDashboardViewModel.removeEmiElement(instalmentDetails._id, instalmentDetails.isSkillCourse)

              sendSelectAnalytics(instalmentDetails, "CloseIcon")
          }
        }
    }

    private fun bindPayText(daysUntilDue: Int, instalmentDetails: InstalmentDetails) {
        bindWarning(daysUntilDue, instalmentDetails)

        // The {money} placeholder is filled with the pending amount's plain toString form.
        binding.tvFirst.text = itemView.context.getString(R.string.pay_money).replace(
            "{money}",
            instalmentDetails.pendingAmount.toString()
        )
    }

    /**
     * The value is in hours despite the name. No branch matches when it is above 120 or when
     * several are due and it is -1 with no grace, so the views keep their previous state;
     * paymentAlertTypeValue stays unset on a first bind and the analytics call is then skipped.
     */
    private fun bindWarning(daysUntilDue: Int, instalmentDetails: InstalmentDetails) {
        when {
            // Due within the next 120 hours, which is five days. The card uses green styling that
            // follows the saved theme, names the student, shows the formatted due date and keeps
            // the close icon visible.
            daysUntilDue in 1..120  -> {
                binding.tvSecond.text = itemView.context.getString(R.string.hi_student).replace(
                    "{studentName}",
                    AppPrefs.getName()
                )
                if (AppPrefs.getTheme() == 0) {
                    binding.clFirst.background =
                        ContextCompat.getDrawable(itemView.context, R.drawable.bg_light_green_emi)
                } else {
                    binding.clFirst.background =
                        ContextCompat.getDrawable(itemView.context, R.drawable.bg_dark_green_emi)
                }
                binding.clThird.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.bg_button_green_7dp)
                binding.tvTitle.setHtmlText(
                    itemView.context.getString(R.string.emi_warning_first)
                        .replace("{number}", "<b>$instalmentNumbers</b>")
                        .replace("{courseName}", "<b>${instalmentDetails.productName}</b>")
                        .replace("{date}", "<b>${DateUtils2.formatDate(installmentDueDate)}</b>")
                )
                binding.ivIcon.visibility = View.VISIBLE
                paymentAlertTypeValue = "InitialNotification"
            }
            // Overdue but still inside the grace window. The remaining grace days are gracePeriod
            // plus the hours divided by 24, truncated toward zero. For example, a grace period of
            // 3 and 30 hours overdue gives 3 + (-30 / 24) = 3 - 1 = 2.
            daysUntilDue < 1 && gracePeriodActive -> {
                binding.tvSecond.text = itemView.context.getString(R.string.payment_alert)
                binding.ivThird.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.ic_wallet_black
                    )
                )
                if (AppPrefs.getTheme() == 0) {
                    binding.clFirst.background =
                        ContextCompat.getDrawable(itemView.context, R.drawable.bg_light_black_emi)
                } else {
                    binding.clFirst.background =
                        ContextCompat.getDrawable(itemView.context, R.drawable.bg_black_emi)
                }
                binding.clThird.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.bg_red_button_7dp)
                binding.tvTitle.setHtmlText(
                    itemView.context.getString(R.string.emi_warning_deadline)
                        .replace("{number}", "<b>$instalmentNumbers</b>")
                        .replace("{courseName}", "<b>${instalmentDetails.productName}</b>")
                        .replace("{gracePeriod}", "<b>${instalmentDetails.gracePeriod + (daysUntilDue / 24)}</b>")
                )
                binding.ivIcon.visibility = View.GONE
                paymentAlertTypeValue = "GracePeriod"
            }
            // Overdue past the grace window. A result of 0, returned when nothing is due or no
            // unpaid entry matches, also lands here because the grace flag is false then.
            daysUntilDue < 1 && !gracePeriodActive -> {
                binding.tvSecond.text = itemView.context.getString(R.string.payment_alert)
                binding.ivThird.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.ic_wallet_black
                    )
                )
                if (AppPrefs.getTheme() == 0) {
                    binding.clFirst.background =
                        ContextCompat.getDrawable(itemView.context, R.drawable.bg_light_black_emi)
                } else {
                    binding.clFirst.background =
                        ContextCompat.getDrawable(itemView.context, R.drawable.bg_black_emi)
                }
                binding.clThird.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.bg_red_button_7dp)
                binding.tvTitle.setHtmlText(
                    itemView.context.getString(R.string.emi_warning_disabled)
                        .replace("{number}", "<b>$instalmentNumbers</b>")
                        .replace("{courseName}", "<b>${instalmentDetails.productName}</b>")
                )
                binding.ivIcon.visibility = View.GONE
                paymentAlertTypeValue = "AfterDeadline"
            }
        }
    }

    // Returns the hours left until the single due instalment (negative once overdue), -1 when several are due
    private fun computeDaysUntilDue(instalmentDetails: InstalmentDetails): Int {
        // -1 stays the result only on the path where several payments are due.
        var daysUntilDue = -1
        // Reset on every call so the flag reflects only the current item.
        gracePeriodActive = false
        dueCount = instalmentDetails.duePayments.size
        when {
            dueCount == 1 -> {
                // Stays 0 if no unpaid instalment matches the single due id.
                daysUntilDue = 0
                val firstIntallmentInfo = instalmentDetails.duePayments[0]
                instalmentDetails.instalmentPayments.forEachIndexed { index, item ->
                    if (item.instalmentId == firstIntallmentInfo && item.status == "unpaid") {
                        // The suffix comes from the list position index + 1, not from
                        // installmentNumber. If several entries match, the last one wins.
                        instalmentNumbers = item.installmentNumber.toString() + AppUtils.ordinalSuffix(index + 1)
                        installmentDueDate = AppUtils.parseServerTime(item.dueOn)
                        // After this, hours to a past due date are forced negative, whatever sign
                        // hoursBetween returned.
                        daysUntilDue = DateUtils2.hoursBetween(Date(), installmentDueDate)
                        if (AppUtils.compareDates(installmentDueDate, Date()) == -1) {
                            daysUntilDue = -abs(daysUntilDue)
                        }
                        // Grace holds while the overdue hours are fewer than gracePeriod * 24.
                        // With a grace period of 3, the window is 72 hours: 30 hours overdue gives
                        // -30 + 72 = 42 > 0, so grace applies, while 80 hours overdue gives -8, so
                        // it does not.
                        if ((daysUntilDue + (24 * instalmentDetails.gracePeriod)) > 0 &&
                            daysUntilDue < 0
                        ) {
                            gracePeriodActive = true
                        }
                    }
                }
            }
            dueCount > 1 -> {
                gracePeriodActive = false
                // Every due id is matched against every instalment, and each match adds its label
                // followed by ", ".
                instalmentDetails.duePayments.forEach { item ->
                    instalmentDetails.instalmentPayments.forEachIndexed { index, instalment ->
                        if (item == instalment.instalmentId) {
                            val number = instalment.installmentNumber.toString() + AppUtils.ordinalSuffix(index + 1)
                            instalmentNumbers += "$number, "
                        }
                    }
                }
                // Drops the trailing separator, so two matches read "A, B" rather than "A, B, ".
                instalmentNumbers = instalmentNumbers.removeSuffix(
                    ", "
                )
            }
            // An empty due list returns 0 and leaves the grace flag false.
            dueCount < 1 -> daysUntilDue = 0
        }
        return daysUntilDue
    }

    private fun sendSelectAnalytics(instalmentDetails: InstalmentDetails, clickEvent: String){
        // With no alert type chosen yet, the click is not reported at all.
        if (!::paymentAlertTypeValue.isInitialized) return
        val productId = instalmentDetails.productId
        val productName = instalmentDetails.productName
        val amount =  instalmentDetails.pendingAmount
        // Trimming only removes outer spaces. Multiple labels keep their inner ", " separators in
        // the category.
        val category = "Instalment-" + instalmentNumbers.trim()
        val paymentAlertClickedEventAttributes = PaymentAlertClickedEventAttributes(
        productName,
        productId,
        "SelectCourseEntity",
        amount,
        paymentAlertTypeValue,
        clickEvent,
        category
    )

        val analyticsEvent = PaymentAnalyticsEvent(paymentAlertClickedEventAttributes)
        // The event is sent through AnalyticsRouter using the root view's context.
        AnalyticsRouter.trackEvent(analyticsEvent, binding.root.context)
    }

    companion object Factory {
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): EmiPendingViewHolder {
            // The layout comes from the select module's resources and is inflated with
            // attachToRoot false, so the RecyclerView adds the view itself.
            val binding: ExpandedCourseBaseBinding = DataBindingUtil.inflate(
                inflater,
                com.dornerio.tbapp.select.R.layout.select_emi_pending_item,
                viewGroup,
                false
            )

            return EmiPendingViewHolder(binding)
        }
    }
}
