/*
 * Supplies DiffUtil with per-type rules for one list of unrelated models. areItemsTheSame picks an
 * identity key for each type. areContentsTheSame, called only for pairs that passed it, checks the
 * fields whose change should rebind the row.
 */
package app.category

import com.dornerio.tbapp.models.payment.instalment.InstalmentDetails
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.LessonItemViewType
import com.dornerio.tbapp.models.referral.referralCard.ReferralCardResponse
import com.dornerio.tbapp.models.scholarshipTest.ScholarshipTest
import com.dornerio.tbapp.models.calveDex.ProgramCardContainer
import com.dornerio.tbapp.models.testbookSelect.LiveCoaching.LiveCoachingCardData
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleDateResponse

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff rules for a list holding several unrelated model types; any pair of one type not matched
 * below counts as the same item with the same contents, and items of different types never do.
 */
class MixedItemDiffCallback : DiffUtil.ItemCallback<Any>() {

    /**
     * Identity is full equality for schedule, scholarship and instalment items. It is one
     * sub-field for referral cards (data), program containers (categories) and live coaching cards
     * (liveCoaching), and the id for lesson items.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem is DailyScheduleDateResponse &&
                    newItem is DailyScheduleDateResponse -> {
                oldItem == newItem
            }
            oldItem is ScholarshipTest && newItem is ScholarshipTest -> {
                oldItem == newItem
            }
            oldItem is InstalmentDetails && newItem is InstalmentDetails -> {
                oldItem == newItem
            }
            oldItem is ReferralCardResponse && newItem is ReferralCardResponse -> {
                // The return exits the method directly, giving the same result as letting the
                // value stand as the branch result.
                return oldItem.data == newItem.data
            }
            oldItem is ProgramCardContainer && newItem is ProgramCardContainer -> {
                return oldItem.categories == newItem.categories
            }
            oldItem is LiveCoachingCardData && newItem is LiveCoachingCardData -> {
                return oldItem.liveCoaching == newItem.liveCoaching
            }
            oldItem is LessonItemViewType && newItem is LessonItemViewType -> {
                oldItem.id == newItem.id
            }
            else -> oldItem.javaClass == newItem.javaClass
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem is DailyScheduleDateResponse &&
                    newItem is DailyScheduleDateResponse -> {
                oldItem.dailyScheduleDateList == newItem.dailyScheduleDateList
            }
            // Lesson items reach this check only when areItemsTheSame matched their ids.
            oldItem is LessonItemViewType && newItem is LessonItemViewType -> {
                oldItem.id == newItem.id && (oldItem.lessonResponse == newItem.lessonResponse)
            }
            oldItem is ScholarshipTest && newItem is ScholarshipTest -> {
                oldItem.data == newItem.data
            }
            oldItem is InstalmentDetails && newItem is InstalmentDetails -> {
                oldItem == newItem
                        && oldItem._id == newItem._id
                        && oldItem.paidAmount == newItem.paidAmount
                        && oldItem.pendingAmount == newItem.pendingAmount
            }
            oldItem is ReferralCardResponse && newItem is ReferralCardResponse -> {
                // Safe calls make two cards without data or card compare equal, since both ids are
                // null; a null id and a set id compare different.
                return oldItem.data?.card?.id == newItem.data?.card?.id
            }
            oldItem is ProgramCardContainer && newItem is ProgramCardContainer -> {
                // Identity already required equal categories, so for matched pairs it is a change
                // in programs that marks new contents.
                return oldItem.categories == newItem.categories && oldItem.programs == newItem.programs
            }
            oldItem is LiveCoachingCardData && newItem is LiveCoachingCardData -> {
                // The entries are compared one by one, so changes inside an equal-length list
                // are reported as content changes.
                return oldItem.liveCoaching == newItem.liveCoaching
            }
            else -> true
        }
    }
}
