/*
 * Holds shared helpers for pass pricing and offers, countdown timers, goal subscription lookups,
 * item serialization and text formatting. For passes, findBestGlobalPass runs preparePassPricing
 * on each global pass to set its per-month prices, picks the cheapest, and uses hasActiveOffer and
 * buildTestPassOffers to attach offer metadata; toTestPassStartsFrom wraps the result. The goal
 * methods each read the stored subscription list from AppPrefs and compare a parsed expiry with
 * the current time. Both countdown starters share the countDownTimer field and cancel whatever
 * timer it holds before starting a new one. toBytes and parseItemViewType turn dashboard item view
 * types into JSON bytes and back.
 */
package app.course.progress

import android.content.res.Resources
import android.net.Uri
import android.os.CountDownTimer
import android.text.TextUtils
import android.widget.TextView
import app.helper.SubscriptionUtil
import json.GsonHolder
import app.prefs.AppPrefs
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.course.ValneTroOffersMetadata
import com.dornerio.tbapp.models.events.EventGsonTBPasses
import com.dornerio.tbapp.models.misc.Questions
import com.dornerio.tbapp.models.mockTest.TestPassStartsFrom
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.DoubtClassItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.LiveClassItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.VideoLessonItemViewType
import com.dornerio.tbapp.models.tb_super.goalpage.GoalRenewalHeader
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubExpiryDataModel
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscriptionsResponse
import com.dornerio.tbapp.models.tbpass.TestPassOffersMetadata
import com.dornerio.tbapp.resource_module.R
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.roundToInt

class GoalPassUtils {
    companion object {

        /**
         * Process-wide slot for the countdown started by startCountdown or startCountdownWithText;
         * keeping it here lets a later start cancel the earlier timer, even one bound to a
         * different TextView.
         */
        private var countDownTimer: CountDownTimer? = null

        /**
         * Writes durationInDays, newPricePerMonth and oldPricePerMonth onto the pass itself, so
         * callers must run it before comparing passes by monthly price.
         */
        fun preparePassPricing(tbPass: TBPass) {
            val durationInDays = DateUtils2.getDurationInDays(tbPass.validity)
            tbPass.durationInDays = durationInDays
            try {
                // Integer math that normalises to 30-day months and truncates, e.g. cost 900 over
                // 90 days gives 900 * 30 / 90 = 300.
                tbPass.newPricePerMonth = (tbPass.cost * 30) / durationInDays
                tbPass.oldPricePerMonth = (tbPass.oldCost * 30) / durationInDays
            } catch (e: Exception) {
                tbPass.newPricePerMonth = tbPass.cost
                tbPass.oldPricePerMonth = tbPass.oldCost
            }
        }

        /**
         * Uses the same 30-day formula as preparePassPricing but has no fallback, so a zero
         * duration throws ArithmeticException to the caller.
         */
        fun getPricePerMonth(tbPass: TBPass): Int {
            val durationInDays = DateUtils2.getDurationInDays(tbPass.validity)
            return (tbPass.cost * 30) / durationInDays
        }

        /**
         * Returns null for a null or empty list or when no item has type "globalPass". Each global
         * pass has its pricing fields rewritten as a side effect.
         */
        fun findBestGlobalPass(list: ArrayList<TBPass>?): TBPass? {
            var bestPassByPrice: TBPass? = null
            var bestPassByPriceWithOffers: TBPass? = null
            var numGlobalPasses = 0
            if (list != null && list.size > 0) {
                for (passItem in list) {
                    if (passItem.type == "globalPass") {
                        preparePassPricing(passItem)

                        // The strict greater-than keeps the earlier pass when two have the same
                        // monthly price.
                        if (bestPassByPrice == null) {
                            bestPassByPrice = passItem
                        } else if (bestPassByPrice.newPricePerMonth > passItem.newPricePerMonth) {
                            bestPassByPrice = passItem
                        }

                        // A second, independent minimum is kept over only the passes whose
                        // lightning or normal deal is active right now.
                        if (hasActiveOffer(passItem)) {
                            if (bestPassByPriceWithOffers == null) {
                                bestPassByPriceWithOffers = passItem
                            } else if (bestPassByPriceWithOffers.newPricePerMonth > passItem.newPricePerMonth) {
                                bestPassByPriceWithOffers = passItem
                            }
                        }

                        numGlobalPasses += 1
                    }
                }

                // The cheapest pass carries the offer metadata of the cheapest offered pass, which
                // may be a different pass. With 300/month and no offer against 350/month with an
                // offer, the 300 pass is returned with the 350 pass's offer. Resources are null
                // here, so no claimed text is set.
                if (bestPassByPrice != null && bestPassByPriceWithOffers != null) {
                    bestPassByPrice.testPassOffersMetadata = buildTestPassOffers(null, bestPassByPriceWithOffers)
                }

                // The flag counts global passes only; other pass types in the list do not affect
                // it.
                if (numGlobalPasses == 1 && bestPassByPrice != null) {
                    bestPassByPrice.isTheOnlyTestPass = true
                }
            }
            return bestPassByPrice
        }

        /**
         * Returns Any? so callers receive either a TestPassStartsFrom holding the best pass with
         * false, or null.
         */
        fun toTestPassStartsFrom(eventGsonTBPasses: EventGsonTBPasses): Any? {
            val bestPass = findBestGlobalPass(eventGsonTBPasses.data.getTbPasses())
            return if (bestPass != null) TestPassStartsFrom(bestPass, false) else null
        }

        /**
         * Each deal is checked against a fresh current time; the normal deal is consulted only
         * when the lightning deal is not active.
         */
        fun hasActiveOffer(tbPass: TBPass): Boolean {
            if (tbPass.offers.getLightningDeal().isOfferActive(Date())) {
                return true
            }

            if (tbPass.offers.getNormalDeal().isOfferActive(Date())) {
                return true
            }

            return false
        }

        /**
         * When resources is null every field except the claimed text is still filled.
         */
        fun buildTestPassOffers(resources: Resources?, tbPass: TBPass): TestPassOffersMetadata {
            val testPassOffersMetadata = TestPassOffersMetadata()
            var discountBy: String? = null
            // The icon is set even when no offer is active.
            testPassOffersMetadata.setOfferIcon(tbPass.offers.getBestOfferImage().getBgImage())

            var hasValidNormal = false
            var hasValidLighting = false

            // A deal counts only when its end time passes isValidServerDate and the deal reports
            // itself active at the current time.
            if (AppUtils.isValidServerDate(tbPass.offers.getNormalDeal().getEndTime()) && tbPass.offers.getNormalDeal().isOfferActive(
                    Date()
                )
            ) {
                testPassOffersMetadata.setOfferName("Special Offer")
                testPassOffersMetadata.setOfferType(testPassOffersMetadata.OFFER_TYPE_NORMALDEAL)
                testPassOffersMetadata.setOfferEndTime(
                    AppUtils.parseServerTime(tbPass.offers.getNormalDeal().getEndTime())
                )

                hasValidNormal = true
                // A discount type of "cash" gives "Rs. 50 Off" for value 50; any other type gives
                // "50% Off".
                discountBy = if (tbPass.offers.getNormalDeal().getDiscountType().equals("cash")) {
                    "Rs. " + tbPass.offers.getNormalDeal().getDiscountValue() + " Off"
                } else {
                    tbPass.offers.getNormalDeal().getDiscountValue().toString() + "% Off"
                }
                if (resources != null) {
                    testPassOffersMetadata.setClaimedText(
                        resources.getString(R.string.x_claimed).replace(
                            "{passesClaimed}",
                            tbPass.offers.getNormalDeal().getNumUsed().toString()
                        )
                    )
                }
                // With zero uses the claimed line is hidden even when its text was set above.
                if (tbPass.offers.getNormalDeal().getNumUsed() == 0) {
                    testPassOffersMetadata.setShouldShowClaimedText(false)
                } else {
                    testPassOffersMetadata.setShouldShowClaimedText(true)
                }
                testPassOffersMetadata.setOfferDescription(discountBy)
                testPassOffersMetadata.setOfferAvailable(true)
            }

            // The lightning deal is only considered when no normal deal applies
            if (!hasValidNormal && AppUtils.isValidServerDate(tbPass.offers.getLightningDeal().getEndTime()) && tbPass.offers.getLightningDeal().isOfferActive(
                    Date()
                )
            ) {
                testPassOffersMetadata.setOfferName("Lightning Deal")
                testPassOffersMetadata.setOfferType(testPassOffersMetadata.OFFER_TYPE_LIGHTNINGDEAL)
                testPassOffersMetadata.setOfferEndTime(
                    AppUtils.parseServerTime(tbPass.offers.getLightningDeal().getEndTime())
                )

                hasValidLighting = true
                discountBy = if (tbPass.offers.getLightningDeal().getDiscountType().equals("cash")) {
                    "Rs. " + tbPass.offers.getLightningDeal().getDiscountValue() + " Off"
                } else {
                    tbPass.offers.getLightningDeal().getDiscountValue().toString() + "% Off"
                }
                // Remaining stock is quantity minus used, e.g. 100 - 37 = 63 goes into the
                // remaining-passes text, which is always shown for a lightning deal.
                val remaining =
                    (tbPass.offers.getLightningDeal().getQuantity() - tbPass.offers.getLightningDeal().getNumUsed()).toString()
                if (resources != null) {
                    testPassOffersMetadata.setClaimedText(
                        resources.getString(R.string.x_passes_remaining).replace(
                            "{passesRemainingCount}",
                            remaining
                        )
                    )
                }

                testPassOffersMetadata.setShouldShowClaimedText(true)
                testPassOffersMetadata.setOfferDescription(discountBy)
                testPassOffersMetadata.setOfferAvailable(true)
            }

            // Without an active deal, a plain markdown from oldCost to cost becomes the
            // description but offerAvailable is false. An oldCost of 0 or a cost at or above
            // oldCost sets nothing.
            if (!hasValidNormal && !hasValidLighting) {
                if (tbPass.oldCost != 0 && tbPass.oldCost > tbPass.cost) {
                    val innerDiff: Int = tbPass.oldCost - tbPass.cost
                    // oldCost 1000 and cost 700 give 100 * 300 / 1000 = 30.0, rounded to 30, shown
                    // as "30 % Off".
                    val finalDis: Double = 100 * innerDiff.toDouble() / tbPass.oldCost
                    val offer: Int = finalDis.roundToInt()
                    // Discounts that round to 5 or less are not shown, e.g. 1000 to 960 rounds to
                    // 4.
                    if (offer > 5) {
                        val blueprint = offer.toString() + " % Off"
                        testPassOffersMetadata.setOfferDescription(blueprint)
                        testPassOffersMetadata.setOfferAvailable(false)
                    }
                }
            }

            return testPassOffersMetadata
        }

        /**
         * Fills the same offer fields as buildTestPassOffers and also stores used and remaining
         * counts as strings. It has no markdown fallback, so with no active deal only the icon is
         * set.
         */
        fun buildValneTroOffers(
            resources: Resources?,
            tbPass: TBPass
        ): ValneTroOffersMetadata {
            val valneTroOffersMetadata = ValneTroOffersMetadata()
            var discountBy: String? = null
            valneTroOffersMetadata.offerIcon = tbPass.offers.getBestOfferImage().getBgImage()

            if (AppUtils.isValidServerDate(tbPass.offers.getNormalDeal().getEndTime()) && tbPass.offers.getNormalDeal().isOfferActive(
                    Date()
                )
            ) {
                valneTroOffersMetadata.offerName = "Special Offer"
                valneTroOffersMetadata.offerType = valneTroOffersMetadata.OFFER_TYPE_NORMALDEAL
                valneTroOffersMetadata.offerEndTime =
                    AppUtils.parseServerTime(tbPass.offers.getNormalDeal().getEndTime())

                discountBy = if (tbPass.offers.getNormalDeal().getDiscountType().equals("cash")) {
                    "Rs. " + tbPass.offers.getNormalDeal().getDiscountValue() + " Off"
                } else {
                    tbPass.offers.getNormalDeal().getDiscountValue().toString() + "% Off"
                }
                valneTroOffersMetadata.setNumUsed(tbPass.offers.getNormalDeal().getNumUsed().toString())
                if (resources != null) {
                    valneTroOffersMetadata.claimedText =
                        resources.getString(R.string.x_claimed)
                            .replace(
                                "{passesClaimed}",
                                valneTroOffersMetadata.getNumUsed()
                            )
                }
                if (tbPass.offers.getNormalDeal().getNumUsed() == 0) {
                    valneTroOffersMetadata.setShouldShowClaimedText(false)
                } else {
                    valneTroOffersMetadata.setShouldShowClaimedText(true)
                }
                valneTroOffersMetadata.offerDescription = discountBy
                valneTroOffersMetadata.isOfferAvailable = true
            }

            // This check does not depend on the normal deal. When both deals are active the
            // lightning block runs second and replaces the name, type, end time, description,
            // claimed text and visibility, while the normal deal's used count stays stored.
            if (AppUtils.isValidServerDate(tbPass.offers.getLightningDeal().getEndTime()) && tbPass.offers.getLightningDeal().isOfferActive(
                    Date()
                )
            ) {
                valneTroOffersMetadata.offerName = "Lightning Deal"
                valneTroOffersMetadata.offerType =
                    valneTroOffersMetadata.OFFER_TYPE_LIGHTNINGDEAL
                valneTroOffersMetadata.offerEndTime =
                    AppUtils.parseServerTime(tbPass.offers.getLightningDeal().getEndTime())

                discountBy = if (tbPass.offers.getLightningDeal().getDiscountType().equals("cash")) {
                    "Rs. " + tbPass.offers.getLightningDeal().getDiscountValue() + " Off"
                } else {
                    tbPass.offers.getLightningDeal().getDiscountValue().toString() + "% Off"
                }
                // Stored through setRemaining and read back through getRemaining to fill the
                // placeholder, so the text and the stored field hold the same string.
                val remaining =
                    (tbPass.offers.getLightningDeal().getQuantity() - tbPass.offers.getLightningDeal().getNumUsed()).toString()
                valneTroOffersMetadata.setRemaining(remaining)
                if (resources != null) {
                    valneTroOffersMetadata.claimedText =
                        resources.getString(R.string.x_passes_remaining).replace(
                            "{passesRemainingCount}",
                            valneTroOffersMetadata.getRemaining()
                        )
                }

                valneTroOffersMetadata.setShouldShowClaimedText(true)
                valneTroOffersMetadata.offerDescription = discountBy
                valneTroOffersMetadata.isOfferAvailable = true
            }

            return valneTroOffersMetadata
        }

        /**
         * Returns null for any format other than -1, 1, 2 or 3. Days, hours and minutes are
         * truncated, never rounded.
         */
        fun formatDuration(millis: Long, format: Int): String? {
            return when (format) {
                -1 -> if (TimeUnit.MILLISECONDS.toDays(millis) >= 100) {
                    // From 100 days up the day field is padded to three digits; below that format
                    // -1 matches formats 2 and 3.
                    String.format(
                        "%03dd : %02dhr : %02dm",
                        TimeUnit.MILLISECONDS.toDays(millis),
                        TimeUnit.MILLISECONDS.toHours(millis) % TimeUnit.DAYS.toHours(1),
                        TimeUnit.MILLISECONDS.toMinutes(millis) % TimeUnit.HOURS.toMinutes(1)
                    )
                } else {
                    String.format(
                        "%02dd : %02dhr : %02dm",
                        TimeUnit.MILLISECONDS.toDays(millis),
                        TimeUnit.MILLISECONDS.toHours(millis) % TimeUnit.DAYS.toHours(1),
                        TimeUnit.MILLISECONDS.toMinutes(millis) % TimeUnit.HOURS.toMinutes(1)
                    )
                }
                // Hours here are the whole total, not taken modulo a day, so 90061000 ms gives
                // "25hr : 01m : 01s", while format 2 gives "01d : 01hr : 01m".
                1 -> String.format(
                    "%02dhr : %02dm : %02ds",
                    TimeUnit.MILLISECONDS.toHours(millis),
                    TimeUnit.MILLISECONDS.toMinutes(millis) % TimeUnit.HOURS.toMinutes(1),
                    TimeUnit.MILLISECONDS.toSeconds(millis) % TimeUnit.MINUTES.toSeconds(1)
                )
                // Formats 2 and 3 build the same string.
                2 -> String.format(
                    "%02dd : %02dhr : %02dm",
                    TimeUnit.MILLISECONDS.toDays(millis),
                    TimeUnit.MILLISECONDS.toHours(millis) % TimeUnit.DAYS.toHours(1),
                    TimeUnit.MILLISECONDS.toMinutes(millis) % TimeUnit.HOURS.toMinutes(1)
                )
                3 -> String.format(
                    "%02dd : %02dhr : %02dm",
                    TimeUnit.MILLISECONDS.toDays(millis),
                    TimeUnit.MILLISECONDS.toHours(millis) % TimeUnit.DAYS.toHours(1),
                    TimeUnit.MILLISECONDS.toMinutes(millis) % TimeUnit.HOURS.toMinutes(1)
                )
                else -> null
            }
        }

        /**
         * Produces one unit only: years when skipYears is true and the year count is positive,
         * otherwise months when at least one, otherwise days. Years and months gain an "s" only
         * above one, and days always read "Days".
         */
        fun formatTimeLeft(timeLeft: Long, skipYears: Boolean): String {
            val seconds = timeLeft / 1000000
            var raw: String
            val year: Int = (seconds / (360 * 24 * 3600 * 1000L)).toInt()
            if (skipYears && year > 0) {
                var yearRaw = year.toString() + " Year"
                if (year > 1) {
                    yearRaw += "s"
                }
                raw = yearRaw
            } else {
                val month = (seconds / (30L * 24 * 3600 * 1000)).toInt()
                if (month > 0) {
                    raw = month.toString() + " Month"
                    if (month > 1) {
                        raw += "s"
                    }
                } else {
                    val day: Long = seconds / (24 * 3600 * 1000L)
                    raw = day.toString() + " Days"
                }

            }
            return raw
        }

        /**
         * Plain accessors for the shared timer slot; the countdown starters go through them rather
         * than the field.
         */
        fun getCountDownTimer(): CountDownTimer? {
            return countDownTimer
        }

        fun setCountDownTimer(countDownTimer: CountDownTimer?) {
            this.countDownTimer = countDownTimer
        }

        /**
         * curTime is passed in rather than read here, so the countdown length follows the caller's
         * clock value.
         */
        fun startCountdown(
            tv: TextView,
            endTime: Date,
            curTime: Date
        ) {
            // An end of 10:00:00 and a current time of 09:58:30 give 90000 ms.
            val timeLeftInMillis = endTime.time - curTime.time
            // Cancelling first stops the earlier timer from writing to its TextView once the new
            // one starts.
            getCountDownTimer()?.cancel()
            setCountDownTimer(null)
            if (getCountDownTimer() == null) {
                setCountDownTimer(OfferCountdownTimer(timeLeftInMillis, tv))
                if (getCountDownTimer() != null) {
                    getCountDownTimer()!!.start()
                }
            }
        }

        /**
         * Same replace-and-start sequence as startCountdown, but it takes the remaining
         * milliseconds directly and hands the surrounding texts to PrefixedOfferCountdownTimer.
         */
        fun startCountdownWithText(
            tv: TextView,
            timeLeftInMillis: Long,
            textBeforeTimer: String,
            textAfterTimer: String
        ) {
            getCountDownTimer()?.cancel()
            setCountDownTimer(null)
            if (getCountDownTimer() == null) {
                setCountDownTimer(
                    PrefixedOfferCountdownTimer(
                        timeLeftInMillis,
                        textBeforeTimer,
                        textAfterTimer,
                        tv
                    )
                )
                if (getCountDownTimer() != null) {
                    getCountDownTimer()!!.start()
                }
            }
        }

        fun formatDate(time: Date?): String? {
            // A new formatter is built on each call, and Locale.US keeps the digits ASCII.
            val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
            val formattedTime = formatter.format(time)
            // Turns the "+hhmm" zone suffix into "+hh:mm"
            return formattedTime.replace(("(\\d\\d)(\\d\\d)$").toRegex(), "$1:$2")
        }

        /**
         * The three known view types are serialized with their class named explicitly; any other
         * object falls to Gson's default serialization of its runtime type.
         */
        private fun serializeItem(item: Any): String? {
            var serializedstring: String? = null
            when (item) {
                is VideoLessonItemViewType -> serializedstring = GsonHolder.gson
                    .toJson(
                        item,
                        VideoLessonItemViewType::class.java
                    )
                is LiveClassItemViewType -> serializedstring = GsonHolder.gson
                    .toJson(
                        item,
                        LiveClassItemViewType::class.java
                    )
                is DoubtClassItemViewType -> serializedstring = GsonHolder.gson
                    .toJson(
                        item,
                        DoubtClassItemViewType::class.java
                    )
                else -> {
                    serializedstring = GsonHolder.gson.toJson(item)
                }
            }
            return serializedstring
        }

        /**
         * Returns null for a null item; otherwise the JSON is encoded as UTF-8 bytes.
         */
        fun toBytes(item: Any?): ByteArray? {
            if (item != null) {
                val jsonString: String? = serializeItem(item)
                if (jsonString != null) {
                    return jsonString.encodeToByteArray()
                }
            }
            return null
        }

        /**
         * Decodes the bytes as UTF-8 and reads the top-level "type" field to choose the class. The
         * concrete class comes back only when that field equals "Doubt Class", "Live Class" or
         * "Video".
         */
        fun parseItemViewType(bytes: ByteArray?): Any? {
            if (bytes != null) {
                val jsonType: String = bytes.decodeToString()
                var type: String
                try {
                    val jsonObject = JSONObject(jsonType)
                    // A missing "type" field or input that JSONObject cannot parse leaves type
                    // empty, which sends parsing to the untyped fallback below.
                    type = jsonObject.getString("type")
                } catch (e: JSONException) {
                    e.printStackTrace()
                    type = ""
                }

                if (type == "Doubt Class") {
                    return GsonHolder.gson.fromJson(
                        jsonType,
                        DoubtClassItemViewType::class.java
                    )
                } else if (type == "Live Class") {
                    return GsonHolder.gson.fromJson(
                        jsonType,
                        LiveClassItemViewType::class.java
                    )
                } else if (type == "Video") {
                    return GsonHolder.gson.fromJson(
                        jsonType,
                        VideoLessonItemViewType::class.java
                    )
                }
                // Any other type value yields Gson's generic object tree rather than a view type,
                // so callers must check the result with is.
                return GsonHolder.gson.fromJson(jsonType, Any::class.java)
            }
            return null
        }

        /**
         * Uses the system display density and truncates, e.g. 10 dp at density 2.75 gives 27 px.
         */
        fun dpToPx(dp: Int) = (dp * Resources.getSystem().displayMetrics.density).toInt()

        /**
         * Only the first subscription is used, and its price is truncated to Int, so 499.0 with
         * period "month" becomes "499/month". A null response, data or list, or an empty list,
         * gives an empty string.
         */
        fun formatSubscriptionLabel(response: GoalSubscriptionsResponse?): String {
            if (response?.data?.subscriptions != null && !response.data
                    ?.subscriptions?.isEmpty()!!
            ) {
                val sub = response.data?.subscriptions?.first()
                val pair = SubscriptionUtil.getPriceForPeriod(sub!!)
                val price = pair.first.toInt()
                val period = pair.second

                return "$price/$period"
            }
            return ""
        }

        /**
         * Returns null when no stored subscription has this goal id; otherwise it uses the first
         * matching entry.
         */
        fun getGoalExpiryData(goalId: String): GoalSubExpiryDataModel? {

            val list = AppPrefs.getGoalSubs()
            val data = list?.firstOrNull { it.goalId == goalId }

            var goalSubscriptionExpiryData: GoalSubExpiryDataModel? = null
            if (data != null) {
                val goalExpiry = AppUtils.parseServerTime(data.expiry)
                val now = Date()
                // Remaining time in ms; each coarser unit is truncated from the one before, so
                // 36.5 hours gives hours 36 and dayLeft 1.
                val etime = goalExpiry.time - now.time
                val seconds = etime / 1000
                val minutes = seconds / 60
                val hours = minutes / 60
                val dayLeft = hours / 24

                goalSubscriptionExpiryData =
                    GoalSubExpiryDataModel(data, 0, etime, seconds, minutes, hours, dayLeft)

                // 0 expired, 1 less than a day left, 2 less than a week, 3 less than a month, -1 otherwise
                var expiryStatus = 0
                // Status is chosen in order. With 36 hours left, hours is at least 24 and dayLeft
                // 1 is under 7, giving 2. Forty days gives -1, and a negative remaining time keeps
                // 0. An expiry exactly now gives 0 hours, so 1.
                if (etime >= 0) {
                    expiryStatus = -1
                    if (hours < 24) {
                        expiryStatus = 1
                    } else {
                        if (dayLeft < 7) {
                            expiryStatus = 2
                        } else if (dayLeft < 30) {
                            expiryStatus = 3
                        }

                    }
                }
                goalSubscriptionExpiryData.expiryStatus = expiryStatus
                goalSubscriptionExpiryData.isTrial = data.isTrial
            }

            return goalSubscriptionExpiryData
        }

        /**
         * Unlike the other lookups, this scans every entry, so any entry with this goal id that
         * expires after now makes the goal active, even when an earlier entry with the same id has
         * expired.
         */
        fun isGoalActive(goalId: String): Boolean {
            val list = AppPrefs.getGoalSubs()
            val data = list?.firstOrNull {
                val expiry = AppUtils.parseServerTime(it.expiry)
                val now = Date()
                it.goalId == goalId && expiry.after(now)
            }

            return (data != null)
        }

        /**
         * Looks only at the first entry with this goal id and returns false when there is none.
         */
        fun isGoalExpired(goalId: String): Boolean {
            val list = AppPrefs.getGoalSubs()
            val data = list?.firstOrNull { it.goalId == goalId }
            if (data != null) {
                val date = AppUtils.parseServerTime(data.expiry)
                return date.before(Date())
            }
            return false
        }

        /**
         * The branches cover every case, so a null return never comes out of this code. A trial
         * entry reports "TrialUser" whether or not it has expired.
         */
        fun getUserType(goalId: String): String? {
            val list = AppPrefs.getGoalSubs()
            val data = list?.firstOrNull { it.goalId == goalId }
            var userType: String? = null
            // Expiry is parsed only when an entry exists; the && stops the parse for a missing
            // entry.
            val expired = data != null && AppUtils.parseServerTime(data!!.expiry).before(Date())
            if (data == null) {
                userType = "NewUser"
            } else {
                if (data.isTrial) {
                    userType = "TrialUser"
                } else if (expired && !data.isTrial) {
                    userType = "RenewalUser"
                } else if (!expired) {
                    userType = "ExtensionUser"
                }
            }

            return userType
        }

        /**
         * Takes the value of the first title entry; a missing subscription or empty title list
         * gives an empty string.
         */
        fun getGoalTitle(goalId: String): String? {
            var goalTitle: String = ""
            val list = AppPrefs.getGoalSubs()
            val data = list?.firstOrNull { it.goalId == goalId }
            if (data != null && !data.goalTitle.isEmpty()) {
                val item = data.goalTitle.get(0)
                goalTitle = item.value
            }
            return goalTitle
        }

        /**
         * For an unknown goal id the header gets an empty title and both the trial and expired
         * flags false.
         */
        fun getGoalRenewalHeader(goalId: String): GoalRenewalHeader {

            val list = AppPrefs.getGoalSubs()
            val data = list?.firstOrNull { it.goalId == goalId }
            var title = ""

            val expired = data != null && AppUtils.parseServerTime(data!!.expiry).before(Date())
            if (data != null) {
                if (!data.goalTitle.isEmpty()) {
                    val item = data.goalTitle.get(0)
                    title = item.value
                }
            }
            return GoalRenewalHeader(
                goalId,
                title,
                if (data != null) data.isTrial else false, expired
            )
        }

        /**
         * Rewrites the src of each img tag: a source already downloaded to the question image
         * directory becomes a file URI, and a source starting with two slashes gains an "https:"
         * prefix. Any other source is left as is.
         */
        fun fixImageSources(data: String): String {
            if (TextUtils.isEmpty(data)) {
                return data
            }

            var finalData: String = data
            val imageLocalUrlMap: MutableMap<String?, Int?> = HashMap()
            // Group 1 captures the src value inside single or double quotes, allowing spaces
            // around the equals sign.
            val matcher: Matcher = Pattern.compile("<img[^>]+src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>").matcher(
                data
            )

            while (matcher.find()) {
                val localUrl: String? = matcher.group(1)

                // The map acts as a seen-set, so a source repeated in several tags is resolved
                // once; the replace below already covers every copy.
                if (localUrl != null && !imageLocalUrlMap.containsKey(localUrl)) {
                    imageLocalUrlMap[localUrl] = 1

                    // The cached file is named after the source string's hashCode, so this lookup
                    // finds only files stored under that same naming.
                    val localFile = File(Questions.getImgDir(), localUrl.hashCode().toString())

                    // Regex.escape makes the source match literally, and the replace runs over the
                    // whole text, so matching text outside src attributes changes too.
                    if (localFile.exists()) {
                        finalData = Regex(Regex.escape(localUrl))
                            .replace(finalData, Uri.fromFile(localFile).toString())
                    } else if (localUrl.startsWith("//")) {
                        finalData = Regex(Regex.escape(localUrl))
                            .replace(finalData, "https:" + localUrl)
                    }

                }

            }

            return finalData
        }

        /**
         * appendPath encodes each slug as its own path segment, giving an https link of the form
         * courses, course slug, item slug, with two fixed utm query parameters.
         */
        fun buildCourseShareUrl(courseSlug: String?, itemSlug: String?): String? {
            val builder: Uri.Builder = Uri.Builder()
            builder.scheme("https")
                .authority("www.course-platform.example")
                .appendPath("courses")
                .appendPath(courseSlug)
                .appendPath(itemSlug)
                .appendQueryParameter("utm_source", "share_app")
                .appendQueryParameter("utm_medium", "coursepage")

            return builder.build().toString()
        }
    }
}
