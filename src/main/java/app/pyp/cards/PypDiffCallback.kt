/*
 * Tells DiffUtil how to compare items of mixed types in one list. It applies a per-type rule to
 * decide whether two entries are the same row, and then whether that row needs rebinding. DiffUtil
 * asks areContentsTheSame only for pairs that areItemsTheSame accepted. A pair of different
 * classes is never matched, so DiffUtil treats it as a removal plus an insertion.
 */
package app.pyp.cards

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.common.pyp.IndividualYearFiltersTargetResponse
import com.dornerio.tbapp.models.common.pyp.SuperGroupTargets_PyPResponse
import com.dornerio.tbapp.models.common.pyp.Target
import com.dornerio.tbapp.models.common.pyp.TargetSuperGroupResponse
import com.dornerio.tbapp.models.mockTest.TestPassStartsFrom
import com.dornerio.tbapp.models.referral.referralCard.ReferralCardResponse
import com.dornerio.tbapp.models.students.CydeFenResponse
import com.dornerio.tbapp.models.tests.pypSubmodule.SearchQuery
import com.dornerio.tbapp.models.viewType.SectionTitleViewType2

class PypDiffCallback : DiffUtil.ItemCallback<Any>() {
    /**
     * Null-safe chains compare as equal when both sides are null. For example, two
     * ReferralCardResponse items whose data is null both give null, so they count as the same row.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem is SectionTitleViewType2 && newItem is SectionTitleViewType2 -> oldItem.cta == newItem.cta
            // Any two CydeFenResponse instances count as one row. Both checks return true, so a
            // change inside one dispatches no update.
            oldItem is CydeFenResponse && newItem is CydeFenResponse -> true
            oldItem is TestPassStartsFrom && newItem is TestPassStartsFrom -> oldItem.haveTestPass == newItem.haveTestPass
            oldItem is ReferralCardResponse && newItem is ReferralCardResponse ->
                oldItem.data?.card?.id == newItem.data?.card?.id
            oldItem is TargetSuperGroupResponse && newItem is TargetSuperGroupResponse ->
                oldItem.data?.superGroup == newItem.data?.superGroup
            // Every SuperGroupTargets_PyPResponse is the same row, so edits show up only through
            // the targets comparison in areContentsTheSame.
            oldItem is SuperGroupTargets_PyPResponse && newItem is SuperGroupTargets_PyPResponse -> true
            oldItem is Target && newItem is Target -> oldItem.id == newItem.id
            oldItem is SearchQuery && newItem is SearchQuery -> oldItem.query == newItem.query
            oldItem is IndividualYearFiltersTargetResponse.Data.YearWiseTest.Test && newItem is IndividualYearFiltersTargetResponse.Data.YearWiseTest.Test ->
                oldItem.id == newItem.id
            else -> false
        }
    }

    /**
     * Most branches repeat the identity key. For example, a Target with id 5 whose other fields
     * changed is still unchanged here, so its row is not rebound.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem is SectionTitleViewType2 && newItem is SectionTitleViewType2 -> oldItem.cta == newItem.cta
            oldItem is CydeFenResponse && newItem is CydeFenResponse -> true
            oldItem is TestPassStartsFrom && newItem is TestPassStartsFrom -> oldItem.haveTestPass == newItem.haveTestPass
            oldItem is ReferralCardResponse && newItem is ReferralCardResponse ->
                oldItem.data?.card?.id == newItem.data?.card?.id
            oldItem is TargetSuperGroupResponse && newItem is TargetSuperGroupResponse ->
                oldItem.data?.superGroup == newItem.data?.superGroup
            // Compares the targets with equals(), so the row is rebound whenever that comparison
            // differs.
            oldItem is SuperGroupTargets_PyPResponse && newItem is SuperGroupTargets_PyPResponse ->
                oldItem.data?.targets == newItem.data?.targets
            oldItem is Target && newItem is Target -> oldItem.id == newItem.id
            oldItem is SearchQuery && newItem is SearchQuery -> oldItem.query == newItem.query
            oldItem is IndividualYearFiltersTargetResponse.Data.YearWiseTest.Test && newItem is IndividualYearFiltersTargetResponse.Data.YearWiseTest.Test ->
                oldItem == newItem
            else -> false
        }
    }
}
