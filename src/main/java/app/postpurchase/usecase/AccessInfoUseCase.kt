package app.postpurchase.usecase

import com.dornerio.tbapp.models.tb_super.postPurchase.request.StreakSeenRequest
import com.dornerio.tbapp.network.BaseRepository
import goals.api.GoalStatsApi

/** Tells the server that the user has seen a goal's streak card of one type. */
class AccessInfoUseCase : BaseRepository() {

    private val goalStatsApi: GoalStatsApi by lazy { retrofit.create(GoalStatsApi::class.java) }

    suspend fun execute(request: StreakSeenRequest) {
        goalStatsApi.markStreakSeen(request.goalId, request.type)
    }
}
