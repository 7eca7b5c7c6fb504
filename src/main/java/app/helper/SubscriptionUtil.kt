/*
 * Converts subscription durations in milliseconds into display values by counting whole 30-day
 * months from DateUtils2.millisToDays, falling back to days when under 30. It also computes a
 * per-month or per-day price and a coupon countdown.
 */
package app.helper

import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.dynamicCoupons.Coupon
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscription
import com.dornerio.tbapp.libs.AppUtils
import kotlin.math.floor

object SubscriptionUtil {
    fun formatValidity(millis: Long): String {
        // With 75 days, floor(2.5) gives "2 Months". With 20 days, the month count is 0, so the
        // result is "20 Days".
        val remainder = floor(DateUtils2.millisToDays(millis) / 30.0)
        return if (remainder > 0) {
            "${remainder.toInt()} Months"
        } else {
            "${DateUtils2.millisToDays(millis)} Days"
        }
    }


    fun getPriceForPeriod(goalSubscription: GoalSubscription): Pair<Int, String> {
        val validityText = floor(DateUtils2.millisToDays(goalSubscription.validity) / 30.0)
        return if (validityText > 0) {
            // Math.rint rounds to the nearest whole number, with halves to even. For example, cost
            // 1000 over 90 days (3 months) gives 333.
            val pricePerMonth = Math.rint(goalSubscription.cost / validityText)
            Pair(pricePerMonth.toInt(), "month")
        } else {
            val pricePerDay =
                    goalSubscription.cost / DateUtils2.millisToDays(goalSubscription.validity)
            Pair(pricePerDay, "day")
        }
    }

    fun getCouponRemainingMillis(coupon: Coupon?): Long {
        // timer time from remote config is in minutes
        val timerTime = AppRemoteConfig.getInstance().getGoalSuperCouponTimerTime()
        val remainingMillis: Long =
                if (timerTime != 0L) 60000 * timerTime
                else coupon?.run {
                    val timeStamp = AppUtils.parseServerTime(expiresOn)
                    timeStamp.time - System.currentTimeMillis()
                } ?: -1;
        return remainingMillis;
    }

    fun getDurationLabel(millis: Long): Pair<Int, String> {
        val remainder = floor(DateUtils2.millisToDays(millis) / 30.0)
        return if (remainder > 0) {
            // The singular "month" is used only for exactly one month.
            Pair(remainder.toInt(), if (remainder.toInt() > 1) "months" else "month");
        } else Pair(DateUtils2.millisToDays(millis), "day");
    }
}
