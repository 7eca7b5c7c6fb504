/*
 * Wraps one fetch of the scholarship leaderboard for a stored id as a suspend function value that
 * takes no arguments.
 */
package app.testpromotion

import com.dornerio.tbapp.models.scholarshipTest.rewards.LeaderBoardData

class LeaderBoardFetchLambda(private val repo: TestPromotionRepo, private val id: String) :
    suspend () -> LeaderBoardData {

    override suspend operator fun invoke(): LeaderBoardData {
        // The second argument is always true here, so callers of this class cannot change it.
        return repo.testPromotionService.getScholarshipLeaderBoard(
            id,
            true
        )
    }
}
