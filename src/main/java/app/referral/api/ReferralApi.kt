package app.referral.api

import com.dornerio.tbapp.models.leaderboard.ReferralImages
import com.dornerio.tbapp.models.referral.tnc.ReferralTnc
import retrofit2.http.GET
import retrofit2.http.Url
import io.reactivex.Single

/**
 * Interface to handle referral Network calls.
 */
interface ReferralApi {
    /**
     * Gets the referral images from server
     */
    @GET
    fun fetchReferralImages(@Url url: String): Single<ReferralImages>

    /**
     * Gets the referral tnc from server
     */
    @GET
    fun fetchReferralTnc(@Url url: String): Single<ReferralTnc>
}
