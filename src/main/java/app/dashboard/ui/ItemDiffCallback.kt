/*
 * Diffs a mixed-type dashboard list for DiffUtil. Two items can only match when both are the same
 * listed class. Item identity is plain equals, and content is judged by one chosen field per
 * class. DiffUtil asks areContentsTheSame only for pairs that areItemsTheSame accepted, so each
 * field check runs only on pairs that are already equal by equals.
 */
package app.dashboard.ui

import androidx.recyclerview.widget.DiffUtil

import com.dornerio.tbapp.models.payment.instalment.InstalmentDetails
import com.dornerio.tbapp.models.selvoLia.PurchasedTodayRenleRel
import com.dornerio.tbapp.models.selvoLia.announcements.AnnouncementsList
import com.dornerio.tbapp.models.selvoLia.selectDashboard.ClassAnalysisQuestionAttemptedAndAnalysisData
import com.dornerio.tbapp.models.selvoLia.selectDashboard.ClassAnalysisRankAndScoreData
import com.dornerio.tbapp.models.selvoLia.selectDashboard.ClassLeaderboardItemList
import com.dornerio.tbapp.models.selvoLia.selectDashboard.ClassProgressData
import com.dornerio.tbapp.models.selvoLia.selectDashboard.CourseNotStarted
import com.dornerio.tbapp.models.selvoLia.selectDashboard.LearningNotStarted
import com.dornerio.tbapp.models.referral.referralCard.ReferralCardResponse
import com.dornerio.tbapp.models.peltedor.PeltedorData

class ItemDiffCallback: DiffUtil.ItemCallback<Any>(){
    /**
     * Every listed class uses full equality as identity. A change to any part that equals compares
     * therefore shows up as a removal plus an insertion, not as an in-place change.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem is AnnouncementsList && newItem is AnnouncementsList ->
                oldItem == newItem
            oldItem is PurchasedTodayRenleRel && newItem is PurchasedTodayRenleRel ->
                oldItem == newItem
            oldItem is ClassAnalysisRankAndScoreData && newItem is ClassAnalysisRankAndScoreData ->
                oldItem == newItem
            oldItem is ClassAnalysisQuestionAttemptedAndAnalysisData && newItem is ClassAnalysisQuestionAttemptedAndAnalysisData->
                oldItem == newItem
            oldItem is ClassProgressData && newItem is ClassProgressData->
                oldItem == newItem
            oldItem is ClassLeaderboardItemList && newItem is ClassLeaderboardItemList ->
                oldItem == newItem
            oldItem is CourseNotStarted && newItem is CourseNotStarted ->
                oldItem == newItem
            oldItem is LearningNotStarted && newItem is LearningNotStarted ->
                oldItem == newItem
            oldItem is ReferralCardResponse && newItem is ReferralCardResponse ->
                oldItem == newItem
            oldItem is PeltedorData && newItem is PeltedorData ->
                oldItem == newItem
            oldItem is InstalmentDetails && newItem is InstalmentDetails ->
                oldItem == newItem
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem is AnnouncementsList && newItem is AnnouncementsList->
                (oldItem.announcements == newItem.announcements)
            oldItem is PurchasedTodayRenleRel && newItem is PurchasedTodayRenleRel ->
                (oldItem.moduleList.size == newItem.moduleList.size)
            oldItem is ClassAnalysisRankAndScoreData && newItem is ClassAnalysisRankAndScoreData ->
                (oldItem.myRank == newItem.myRank)
            oldItem is ClassAnalysisQuestionAttemptedAndAnalysisData && newItem is ClassAnalysisQuestionAttemptedAndAnalysisData->
                (oldItem.myAccuracy == newItem.myAccuracy)
            oldItem is ClassProgressData && newItem is ClassProgressData->
                (oldItem.classProgress == newItem.classProgress)
            oldItem is ClassLeaderboardItemList && newItem is ClassLeaderboardItemList ->
                (oldItem.leaderboardLength == newItem.leaderboardLength)
            oldItem is CourseNotStarted && newItem is CourseNotStarted ->
                (oldItem.classFrom == newItem.classFrom)
            oldItem is LearningNotStarted && newItem is LearningNotStarted ->
                true

            oldItem is ReferralCardResponse && newItem is ReferralCardResponse ->
                (oldItem.data ==newItem.data)
            oldItem is PeltedorData && newItem is PeltedorData ->
                (oldItem.instance==newItem.instance)
            oldItem is InstalmentDetails && newItem is InstalmentDetails ->
                (oldItem == newItem && oldItem._id == newItem._id && oldItem.paidAmount == newItem.paidAmount && oldItem.pendingAmount == newItem.pendingAmount)

            else -> false
        }
    }

}
