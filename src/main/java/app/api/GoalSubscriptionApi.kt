/*
 * Declares a suspend Retrofit GET that loads subscriptions for a goal, filtered by product ids,
 * pay mode and partner ids.
 */
package app.api

import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscriptionsResponse
import query.GoalDetailsQuery
import retrofit2.http.GET
import retrofit2.http.Query

interface GoalSubscriptionApi {
    /**
     * The boolean flags default to false and are still sent. facultyId is left out when null. The
     * projection defaults to GoalDetailsQuery.query(), which selects the returned fields.
     */
    @GET("api/v1/products/goal-subscription")
    suspend fun getGoalSubscriptions(
        @Query("gid") goalId: String,
        @Query("pIds") pIds: String,
        @Query("sendCheapest") sendCheapest: Boolean = false,
        @Query("sendRecommended") sendRecommended: Boolean = false,
        @Query("facultyId") facultyId: String? = null,
        @Query("payMode") payMode: String,
        @Query("partnerIds") partnerIds: String,
        @Query("__projection") __projection: String = GoalDetailsQuery.query()
    ): GoalSubscriptionsResponse
}
