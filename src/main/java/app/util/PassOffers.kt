/*
 * Picks the pass to promote from a server list, works out per-30-day prices and offer details,
 * builds expiry notices and runs an offer countdown in a TextView. selectGlobalPass keeps only
 * "globalPass" entries and fills their monthly prices through applyMonthlyPricing. It then chooses
 * the cheapest one and attaches metadata from buildOffersMetadata for the cheapest pass that has
 * an active offer. pickEventPass wraps that choice in a TestPassStartsFrom, but only when the user
 * has no pass or has at most 14 days left. buildPassNotice and buildMetaNotice map an expiry date
 * to a TestPassNoticeItem. The shared timer field holds the countdown started most recently by
 * startOfferCountdown.
 */
package app.util

import android.content.res.Resources
import android.os.CountDownTimer
import android.widget.TextView
import app.prefs.AppPrefs
import com.dornerio.tbapp.libs.AppUtils.compareDates
import com.dornerio.tbapp.libs.AppUtils.isValidServerDate
import com.dornerio.tbapp.libs.AppUtils.parseServerTime
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.events.EventGsonTBPasses
import com.dornerio.tbapp.models.events.UserPassDetailsData
import com.dornerio.tbapp.models.misc.Student
import com.dornerio.tbapp.models.mockTest.TestPassNoticeItem
import com.dornerio.tbapp.models.mockTest.TestPassStartsFrom
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.tbpass.PassBasicUtil
import com.dornerio.tbapp.models.tbpass.TestPassOffersMetadata
import com.dornerio.tbapp.resource_module.R
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class PassOffers {
    companion object Helper {
        /**
         * Ticks once per second. The format is chosen from the total duration given at
         * construction, not from the time remaining. So a 4-day countdown keeps showing days even
         * in its final hours: at 10 hours left, toDays gives 0, which shows as " 0 Days Left".
         */
        class OfferCountdownTimer internal constructor(private val millis: Long, private val view: TextView) : CountDownTimer(millis, 1000) {
            override fun onFinish() {
                view.text = view.context.getString(R.string.offer_ended)
            }

            override fun onTick(millisUntilFinished: Long) {
                // 259200 seconds is 72 hours, so only countdowns that start under three days long
                // use the clock format.
                if (millis < TimeUnit.SECONDS.toMillis(259200)) { // less than three days
                    // Hours are total hours, not taken modulo 24; under three days they stay below
                    // 72. Minutes and seconds are the remainders. Example: 3,725,000 ms gives 1 h,
                    // 62 - 60 = 2 min and 3725 - 3720 = 5 s, shown as " 01:02:05 Left".
                    val h = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                    val minutes = (TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                            - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)))
                    val seconds = (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                            - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))

                    var format = " " + String.format("%02d:%02d:%02d Left", h, minutes, seconds)
                    view.text = format
                } else {
                    // "%2d" pads single-digit counts with a space, so 5 days shows as " 5 Days
                    // Left".
                    var format = "" + String.format("%2d Days Left", TimeUnit.MILLISECONDS.toDays(millisUntilFinished))
                    view.text = format
                }
            }
        }

        /**
         * Shared by every caller of startOfferCountdown, so starting a new countdown stops the
         * previous one, even if it was for a different view.
         */
        var timer: CountDownTimer? = null

        /**
         * Returns null when no global pass is found. The referrer is read only when data is
         * present and is copied onto the item only when non-null.
         */
        private fun buildPassFromEvent(passes: EventGsonTBPasses): Any? {
            val referrer = if (passes.data == null) null else passes.data.referrer
            val pass = selectGlobalPass(passes.data?.tbPasses)
            if (pass == null) return null
            val item = TestPassStartsFrom(pass, false)
            if (referrer != null) item.referralStripItem = referrer
            return item
        }

        /**
         * Returns null for a null or empty list, or when no entry has type "globalPass". It
         * mutates each global pass by filling its duration and monthly prices, and may set offer
         * metadata and the only-pass flag on the chosen one.
         */
        fun selectGlobalPass(passes: ArrayList<TBPass>?): TBPass? {
            var bestPass: TBPass? = null
            var bestOfferPass: TBPass? = null

            var totalGlobalPasses = 0

            if (passes == null) return null
            if (passes.size <= 0) return null

            for (p in passes) {
                if (p.type != "globalPass") continue

                // Must run before the comparisons below, which read newPricePerMonth.
                applyMonthlyPricing(p)

                // Strict comparison, so ties keep the earlier pass: monthly prices 300, 250, 250
                // select the second entry.
                if (bestPass == null || bestPass.newPricePerMonth > p.newPricePerMonth) bestPass = p


                // Lucky deals are not checked by hasActiveOffer, so a pass whose only active offer
                // is a lucky deal is never chosen here.
                if (hasActiveOffer(p) && (bestOfferPass == null || p.newPricePerMonth < bestOfferPass.newPricePerMonth)) {
                    bestOfferPass = p
                }

                ++totalGlobalPasses
            }

            // The metadata goes on the cheapest pass even when the offer belongs to a different
            // pass. It is built with null resources, so its claimedText is never set. Without any
            // active offer, the pass's existing metadata is left unchanged.
            if (bestPass != null && bestOfferPass != null) {
                // save offer details in the best pass metadata
                bestPass.testPassOffersMetadata = buildOffersMetadata(null, bestOfferPass)
            }

            if (totalGlobalPasses == 1 && bestPass != null) bestPass.isTheOnlyTestPass = true


            return bestPass
        }

        /**
         * Checks the lightning deal and then the normal deal against device time.
         */
        fun hasActiveOffer(tbPass: TBPass): Boolean {
            if (tbPass.offers.lightningDeal.isOfferActive(Date())) return true
            if (tbPass.offers.normalDeal.isOfferActive(Date())) return true
            return false
        }

        /**
         * Multiplies before dividing to keep integer precision: 999 over 90 days gives 29970 / 90
         * = 333. A periodDays of 0 throws ArithmeticException.
         */
        fun scaleToMonth(valueThisPeriod: Int, periodDays: Int): Int {
            return 30 * valueThisPeriod / periodDays
        }

        fun pricePerMonth(tbPass: TBPass): Int {
            val days = DateUtils2.getDurationInDays(tbPass.validity)
            // Same formula as applyMonthlyPricing but without its fallback, so a zero-day validity
            // throws. Example: 1200 over 365 days gives 36000 / 365 = 98.
            return tbPass.cost * 30 / days
        }

        fun pickEventPass(eventGsonTBPasses: EventGsonTBPasses, pass: UserPassDetailsData?): Any? {
            // build event pass object if the user has no pass
            if (pass == null || !pass.exists()) return buildPassFromEvent(eventGsonTBPasses)


            // When the days-left value is null, no event pass is offered.
            val daysLeft = pass.getDaysLeft()

            // show event pass if the pass is about to expire
            return if (daysLeft != null && daysLeft.toInt() <= 14) buildPassFromEvent(eventGsonTBPasses)
            else null
        }

        /**
         * Returns null when the expiry is missing, invalid or unparsable. It also returns null for
         * an unexpired pass that is beyond the notice window and not forced.
         */
        fun buildPassNotice(curPass: UserPassDetailsData, forceDaysLeft: Boolean = false): TestPassNoticeItem? {
            if (curPass.data.passExpiry != null && isValidServerDate(curPass.data.passExpiry)) {
                var today = Date()
                val serverCurreTime = curPass.curTime
                // Prefers the server's current time over device time when it is provided.
                if (serverCurreTime != null) today = parseServerTime(serverCurreTime)

                val passBoundary = parseServerTime(curPass.data.passExpiry)
                if (passBoundary == null) return null

                val comparison = compareDates(passBoundary, today)
                // Computed from the expiry alone, so the server time above affects only the
                // expired-or-not decision, not this count.
                val daysLeft = PassBasicUtil.getPassDaysLeft(passBoundary)

                // A negative result other than -1 matches neither branch and falls through to
                // null.
                if (comparison == -1) {
                    // expired
                    return TestPassNoticeItem(true, 0, true, "", "", true, 0, R.string.renew_pass, R.string.expiry_text)
                } else if (comparison >= 0) {
                    // show message when the pass is about to expire
                    if (daysLeft <= AppPrefs.getNoticeDays()) {
                        val stringId: Int
                        // Only 0 through 7 get a message; a larger day count still inside the
                        // notice window, or a negative one, gets string id 0.
                        when (daysLeft) {
                            0 -> stringId = R.string.your_pass_will_expires_today
                            1 -> stringId = R.string.your_pass_will_expire_in_x_day
                            in 2..7 -> stringId = R.string.your_pass_will_expire_in_x_days
                            else -> stringId = 0
                        }

                        return TestPassNoticeItem(false, daysLeft, true, "", "", false, 0, R.string.add_more_days, stringId)
                    }

                    // show message with days left picked from the pass object
                    if (forceDaysLeft)
                        // Reached only when daysLeft exceeds the notice window, so it shows the
                        // plain days-left message for any distance.
                        return TestPassNoticeItem(false, daysLeft, true, "", "", false, 0, R.string.add_more_days, R.string.x_days_left)

                    // show message when the pass is about to expire
                    if (daysLeft <= AppPrefs.getNoticeDays())
                        return TestPassNoticeItem(false, daysLeft, true, "", "", false, 0, R.string.add_more_days, R.string.x_days_left)
                }
            }

            return null
        }

        /**
         * Works like buildPassNotice, with three differences: it always uses device time, uses the
         * plural message for any count above 1, and applies a fixed 14-day fallback window after
         * the notice-days check.
         */
        fun buildMetaNotice(curPass: Student.TBPassMeta, forceDaysLeft: Boolean = false): TestPassNoticeItem? {
            if (isValidServerDate(curPass.expiry)) {
                val today = Date()
                // An unparsable expiry yields no notice.
                val passBoundary = curPass.getExpiryDate() ?: return null

                val comparison = compareDates(passBoundary, today)
                val daysLeft = PassBasicUtil.getPassDaysLeft(passBoundary)

                if (comparison == -1) {
                    // expired
                    return TestPassNoticeItem(true, 0, true, "", "", true, 0, R.string.renew_pass, R.string.expiry_text)
                } else if (comparison >= 0) {
                    // show message when the pass is about to expire
                    if (daysLeft <= AppPrefs.getNoticeDays()) {
                        val stringId: Int
                        // Unlike the when-mapping in buildPassNotice, the plural message has no
                        // upper bound; only a negative count gives id 0.
                        if (daysLeft == 0) stringId = R.string.your_pass_will_expires_today
                        else if (daysLeft == 1) stringId = R.string.your_pass_will_expire_in_x_day
                        else if (daysLeft > 1) stringId = R.string.your_pass_will_expire_in_x_days
                        else stringId = 0

                        return TestPassNoticeItem(false, daysLeft, true, "", "", false, 0, R.string.add_more_days, stringId)
                    }

                    // show message with days left picked from the pass object
                    if (forceDaysLeft)
                        return TestPassNoticeItem(false, daysLeft, true, "", "", false, 0, R.string.add_more_days, R.string.x_days_left)

                    // show message when the pass is about to expire
                    if (daysLeft <= 14)
                        return TestPassNoticeItem(false, daysLeft, true, "", "", false, 0, R.string.add_more_days, R.string.x_days_left)
                }
            }

            return null
        }

        /**
         * Fills metadata from the first match in this order: normal deal, lucky deal, lightning
         * deal, then a plain discount of cost against oldCost. Passing null resources leaves
         * claimedText unset.
         */
        fun buildOffersMetadata(resources: Resources?, tbPass: TBPass): TestPassOffersMetadata {
            val metadata = TestPassOffersMetadata()
            // Set before any branch, so even metadata with no offer carries the icon.
            metadata.offerIcon = tbPass.offers.bestOfferImage.bgImage
            if (isValidServerDate(tbPass.offers.normalDeal.endTime) && tbPass.offers.normalDeal.isOfferActive(Date())) {
                metadata.offerName = "Special Offer"
                metadata.offerType = metadata.OFFER_TYPE_NORMALDEAL
                metadata.offerEndTime = parseServerTime(tbPass.offers.normalDeal.endTime)
                // Only the exact value "cash" gives a rupee amount such as "Rs. 100 Off"; any
                // other type gives a percentage such as "20% Off".
                val offerDetails = if (tbPass.offers.normalDeal.discountType.equals("cash"))
                    "Rs. " + tbPass.offers.normalDeal.discountValue + " Off"
                else
                    tbPass.offers.normalDeal.discountValue.toString() + "% Off"
                run {
                    // Replaces the {passesClaimed} placeholder with the usage count.
                    if (resources != null) metadata.claimedText = resources.getString(R.string.x_claimed).replace("{passesClaimed}", tbPass.offers.normalDeal.numUsed.toString())
                    // The claimed text is shown only once someone has used the deal.
                    if (tbPass.offers.normalDeal.numUsed == 0)
                        metadata.setShouldShowClaimedText(false)
                    else
                        metadata.setShouldShowClaimedText(true)

                    metadata.offerDescription = offerDetails
                    metadata.setOfferAvailable(true)
                }
            } else if (tbPass.offers != null && tbPass.offers.luckyDeal != null && isValidServerDate(tbPass.offers.luckyDeal.endTime) && tbPass.offers.luckyDeal.isOfferActive(Date())) {
                metadata.offerName = "Lucky Deal"
                metadata.offerType = metadata.OFFER_TYPE_LUCKYDEAL
                metadata.offerEndTime = parseServerTime(tbPass.offers.luckyDeal.endTime)
                // Null when the deal has no image info.
                metadata.prizeIcon = tbPass.offers.luckyDeal.imageInfo?.prizeImage
                metadata.prizeName = tbPass.offers.luckyDeal.prize
                metadata.rules = tbPass.offers.luckyDeal.contestRules
                metadata.setOfferAvailable(true)
            } else if (isValidServerDate(tbPass.offers.lightningDeal.endTime) && tbPass.offers.lightningDeal.isOfferActive(Date())) {
                metadata.offerName = "Lightning Deal"
                metadata.offerType = metadata.OFFER_TYPE_LIGHTNINGDEAL
                metadata.offerEndTime = parseServerTime(tbPass.offers.lightningDeal.endTime)
                val offerDetails = if (tbPass.offers.lightningDeal.discountType.equals("cash"))
                    "Rs. " + tbPass.offers.lightningDeal.discountValue + " Off"
                else
                    tbPass.offers.lightningDeal.discountValue.toString() + "% Off"
                // Example: quantity 50 with 12 used gives "38".
                val passesRemaining = (tbPass.offers.lightningDeal.quantity - tbPass.offers.lightningDeal.numUsed).toString()
                if (resources != null)
                    metadata.claimedText = resources.getString(R.string.x_passes_remaining).replace("{passesRemainingCount}", passesRemaining)
                // Always shown for lightning deals, even when the count is zero.
                metadata.setShouldShowClaimedText(true)
                metadata.offerDescription = offerDetails
                metadata.setOfferAvailable(true)
            } else if (tbPass.oldCost != 0 && tbPass.oldCost > tbPass.cost) {
                // Computed in Double and then rounded: oldCost 1000 and cost 799 give 201 × 100 /
                // 1000 = 20.1, which rounds to 20.
                val percentageOff = ((tbPass.oldCost.toDouble() - tbPass.cost) * 100 / tbPass.oldCost).roundToInt()

                // A discount of 5% or less leaves no description. A larger one sets the
                // description but marks the offer not available, unlike the three deal branches.
                if (percentageOff > 5) {
                    metadata.offerDescription = percentageOff.toString() + " % Off"
                    metadata.setOfferAvailable(false)
                }
            }

            return metadata
        }

        /**
         * The countdown runs for endTime minus curTime. The single shared timer field is replaced
         * on each call, and any earlier timer is cancelled first.
         */
        fun startOfferCountdown(textView: TextView, endTime: Date, curTime: Date) {
            // A past endTime gives a non-positive duration, for which Android's CountDownTimer
            // finishes at once and shows the offer-ended text.
            val millis = endTime.time - curTime.time
            // Stops the previous timer first so that two timers do not keep writing text.
            timer?.cancel()
            timer = null
            if (timer == null) {
                timer = OfferCountdownTimer(millis, textView)
                if (timer != null)
                    timer!!.start()
            }
        }

        /**
         * Mutates the pass: it stores the validity in days and then the per-30-day prices.
         * Example: cost 1500 and oldCost 2000 over 180 days give 250 and 333.
         */
        fun applyMonthlyPricing(tbPass: TBPass) {
            val days = DateUtils2.getDurationInDays(tbPass.validity)
            tbPass.durationInDays = days

            try {
                tbPass.newPricePerMonth = 30 * tbPass.cost / days
                tbPass.oldPricePerMonth = 30 * tbPass.oldCost / days
            } catch (e: Exception) {
                tbPass.newPricePerMonth = tbPass.cost
                tbPass.oldPricePerMonth = tbPass.oldCost
            }

        }

        fun noop() {}
    }
}
