package com.dornerio.tbapp.repo.repositories

import android.content.res.Resources
import android.text.Html
import app.api.PassService
import app.api.ProductService
import app.api.StudentApi
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.postPaymentSelectScreen.PostPaymentAnnimation
import com.dornerio.tbapp.models.postPaymentSelectScreen.PostPaymentPassTitle
import com.dornerio.tbapp.models.postPaymentSelectScreen.PostPaymentReferralPassTitle
import com.dornerio.tbapp.models.postPaymentSelectScreen.PostPaymentReferralSelectTitle
import com.dornerio.tbapp.models.postPaymentSelectScreen.PostPaymentReferralTermsAndConditions
import com.dornerio.tbapp.models.postPaymentSelectScreen.PostPaymentScreenDetails
import com.dornerio.tbapp.models.postPaymentSelectScreen.PostPaymentScreenSubText
import com.dornerio.tbapp.models.postPaymentSelectScreen.PostPaymentSelectTitle
import com.dornerio.tbapp.models.postPaymentSelectScreen.PostPaymentStartLearning
import com.dornerio.tbapp.models.postPaymentSelectScreen.TalneVikBenefitsItemType
import com.dornerio.tbapp.models.referral.referralCard.ReferralCardResponse
import com.dornerio.tbapp.models.referral.tnc.ReferralTnc
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.resource_module.R
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The screens shown after a purchase: the post-enrollment list (what was bought, its start or
 * validity, what to do next), the referral page with its card, and the referral terms.
 */
class PostPaymentRepository(private val resources: Resources) : BaseRepository() {

    internal val referralsRepo = ReferralsRepo()
    internal val studentApi: StudentApi = retrofit.create(StudentApi::class.java)
    internal val productService: ProductService = retrofit.create(ProductService::class.java)
    internal val tbPassService: PassService = retrofit.create(PassService::class.java)

    /**
     * The list of PostPaymentAdapter and, second, the course start as shown (only logged). A select
     * purchase gets its course title, start and a start-learning row; a pass its validity, and a
     * pro pass its benefits.
     */
    suspend fun getPostPayment(
        courseId: String,
        courseName: String,
        isSelectPurchase: Boolean,
        startingTime: String,
        state: Int,
        passValidity: String,
        isSkillCourse: Boolean,
        isCoachNotAvailable: Boolean,
        isTalneVik: Boolean
    ): Pair<MutableList<Any>, String> {
        val items = mutableListOf<Any>(PostPaymentAnnimation())
        val startText = formatStart(startingTime)
        if (isSelectPurchase) {
            items.add(PostPaymentSelectTitle(courseName, isSkillCourse))
            // state 1 = the course is still upcoming: the start time is told instead of "all the best".
            val message = if (state == 1 && startText.isNotEmpty()) {
                resources.getString(R.string.congrats_you_have_been_enrolled_in_coursename_it_will_start_on_time_all_the_best)
                    .replace("{startTime}", startText)
            } else {
                resources.getString(R.string.congrats_you_have_been_enrolled_in_coursename_all_the_best)
            }.replace("{courseName}", "<b>$courseName</b>")
            items.add(PostPaymentScreenDetails(R.drawable.ic_green_tick, Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT)))
            if (!isCoachNotAvailable) {
                items.add(
                    PostPaymentScreenSubText(
                        resources.getString(R.string.testbook_coach), R.drawable.ic_green_tick,
                        courseId, courseName, true
                    )
                )
            }
            items.add(PostPaymentStartLearning(courseName, courseId))
        } else {
            items.add(PostPaymentPassTitle(passValidity, isTalneVik))
            if (isTalneVik) {
                val benefits = tbPassService.getPassScreenData().data?.benefits?.filterNotNull().orEmpty()
                items.add(TalneVikBenefitsItemType(benefits))
            }
        }
        return Pair(items, startText)
    }

    /** The referral card of the purchased course (select), or of the pass page otherwise. */
    suspend fun getReferralCard(
        isCoursePurchased: Boolean,
        courseId: String,
        courseName: String
    ): ReferralCardResponse = if (isCoursePurchased) {
        referralsRepo.getReferralCard(courseId, "selectInfo", "selectInfo")
    } else {
        referralsRepo.getReferralCard("", "", "pass")
    }

    /**
     * The referral page's list: a title (with the course for a select purchase), one row per line
     * of the card's description, and the terms row.
     */
    suspend fun getReferralPage(
        isCoursePurchased: Boolean,
        courseId: String,
        courseName: String,
        courseLogo: String
    ): MutableList<Any> {
        val card = getReferralCard(isCoursePurchased, courseId, courseName)
        val info = card.data?.card?.referralInfo
        val description = Html.fromHtml(card.data?.card?.description.orEmpty(), Html.FROM_HTML_MODE_COMPACT)
        val items = mutableListOf<Any>()
        if (isCoursePurchased) {
            val course = productService.getCourse(courseId)
            items.add(PostPaymentReferralSelectTitle(course, description, card))
        } else {
            items.add(PostPaymentReferralPassTitle(description, card))
        }
        info?.description.orEmpty().forEach {
            items.add(PostPaymentScreenDetails(R.drawable.ic_green_tick, Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT), true))
        }
        items.add(PostPaymentReferralTermsAndConditions(info?.title.orEmpty()))
        return items
    }

    /** The referral terms, one string per row, for the terms dialog's list. */
    suspend fun getTermsAndConditions(): MutableList<Any> {
        return loadTermsAndCondition().rows.map { it.value }.toMutableList()
    }

    internal suspend fun loadTermsAndCondition(): ReferralTnc = studentApi.getReferralTnc(REFERRAL_TNC_PATH)

    private fun formatStart(startingTime: String): String {
        if (startingTime.isEmpty()) return ""
        val date = AppUtils.parseServerTime(startingTime) ?: return ""
        return SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.getDefault()).format(date)
    }

    companion object {
        /** The terms document, relative to the API base URL (getReferralTnc takes a whole URL). */
        const val REFERRAL_TNC_PATH = "api/v1/students/me/referrals/tnc"
    }
}
