package com.dornerio.tbapp.repo.repositories

import app.api.ReferralApi
import app.prefs.AppPrefs
import com.dornerio.tbapp.models.referral.Conversion
import com.dornerio.tbapp.models.referral.ReferredUserResponse
import com.dornerio.tbapp.models.referral.referralCard.ReferralCardResponse
import com.dornerio.tbapp.network.BaseRepository
import io.reactivex.Single
import okhttp3.ResponseBody

/**
 * The student's referrals: the refer-and-earn card of a page, the friends the student referred and
 * reminders to them. The card carries the student's own referral code.
 */
class ReferralsRepo : BaseRepository() {

    private val service: ReferralApi = retrofit.create(ReferralApi::class.java)

    fun getReferralCardByPage(entityId: String, entityType: String, pageType: String): Single<ReferralCardResponse> =
        service.getReferralCard(entityId, entityType, pageType, AppPrefs.getMyReferralId())

    suspend fun getReferralCard(
        entityId: String,
        entityType: String,
        pageType: String,
        isSkillCourse: Boolean = false
    ): ReferralCardResponse =
        service.getReferredCardComponent(entityId, entityType, pageType, AppPrefs.getMyReferralId(), isSkillCourse)

    fun getReferredUsers(): Single<ReferredUserResponse> = service.getReferredUsers()

    /** Reminds the referred friend of this conversion, named by the friend's student id. */
    fun sendConversion(conversion: Conversion): Single<ResponseBody> =
        service.sendReferralReminder(conversion.sid)
}
