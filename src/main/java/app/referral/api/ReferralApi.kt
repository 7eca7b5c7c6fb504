package app.referral.api

import com.dornerio.tbapp.models.leaderboard.ReferralImages
import com.dornerio.tbapp.models.referral.tnc.ReferralTnc
import retrofit2.http.GET as f_2
import retrofit2.http.Url as y_2
import io.reactivex.Single as q

/**
 * Interface to handle referral Network calls.
 */
interface ReferralApi {
    /**
     * Gets the referral images from server
     */
    @f_2
    fun fetchReferralImages(@y_2 url: String): q<ReferralImages>

    /**
     * Gets the referral tnc from server
     */
    @f_2
    fun fetchReferralTnc(@y_2 url: String): q<ReferralTnc>
}
