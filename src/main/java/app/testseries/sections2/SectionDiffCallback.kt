/*
 * Tells a RecyclerView's DiffUtil whether two entries of a mixed-type list are the same item and
 * whether their content changed. Both methods walk the same chain of type checks in the same order
 * and return at the first pair where both entries share a type. A pair of differing types falls
 * through to false, so DiffUtil treats it as a removal plus an insertion. DiffUtil calls
 * areContentsTheSame only for pairs that areItemsTheSame accepted, so each type's two branches
 * work as a pair.
 */
package app.testseries.sections2

import androidx.recyclerview.widget.DiffUtil

import app.dalbenex.ErrorMessageMapper
import items.IdentifiableItem

import com.dornerio.tbapp.android.ui.activities.testSeriesSections.fragments.sections.models.welnoLorResponse.WelnoLor
import com.dornerio.tbapp.base_test_series.livePanel.fragments.onGoingDalbeNex.AllTestQuiz
import com.dornerio.tbapp.models.livePanel.model.HorizontalRv
import com.dornerio.tbapp.models.misc.AppBannerData
import com.dornerio.tbapp.models.peltedor.PeltedorData
import com.dornerio.tbapp.models.testSeries.explore.TestSeriesExploreSectionTitle
import com.dornerio.tbapp.models.testSeriesSections.models.Section
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.ProPitchTestDataItem
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.dornerio.tbapp.models.ui.MonthYear

class SectionDiffCallback: DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Checked before IdentifiableItem, so an object matching both is compared by id here
        // rather than by itemId().
        if(oldItem is TestSeriesSectionTest && newItem is TestSeriesSectionTest){
            return oldItem.id == newItem.id
        }

        if(oldItem is Section && newItem is Section){
            return oldItem.id == newItem.id
        }

        if(oldItem is IdentifiableItem && newItem is IdentifiableItem){
            return oldItem.itemId() == newItem.itemId()
        }

        if(oldItem is WelnoLor && newItem is WelnoLor){
            // Two WelnoLor with no testSeriesSectionTest both give a null id, so they count
            // as the same item.
            return oldItem.testSeriesSectionTest?.id == newItem.testSeriesSectionTest?.id
        }

        if(oldItem is MonthYear && newItem is MonthYear){
            // Keyed on the monthYear field alone, so two entries with the same monthYear stay one
            // item even when their other fields differ.
            return oldItem.monthYear == newItem.monthYear
        }
        if (oldItem is HorizontalRv && newItem is HorizontalRv) {
            return oldItem == newItem
        }
        if (oldItem is AllTestQuiz && newItem is AllTestQuiz) {
            // Never the same item, so every AllTestQuiz entry is removed and reinserted on each
            // diff, and its view is always bound again.
            return false
        }

        if(oldItem is TestSeriesExploreSectionTitle && newItem is TestSeriesExploreSectionTitle){
            return oldItem == newItem
        }

        // Any two entries of one of these four types count as one item, whatever their data.
        if((oldItem is ErrorMessageMapper && newItem is ErrorMessageMapper)
            || (oldItem is AppBannerData && newItem is AppBannerData)
            || (oldItem is PeltedorData && newItem is PeltedorData)
            || (oldItem is ProPitchTestDataItem && newItem is ProPitchTestDataItem)
        ){
            return true
        }

        return false
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        if(oldItem is TestSeriesSectionTest && newItem is TestSeriesSectionTest){
            return oldItem == newItem
        }

        if(oldItem is Section && newItem is Section){
            return oldItem == newItem
        }

        if(oldItem is IdentifiableItem && newItem is IdentifiableItem){
            return oldItem == newItem
        }

        if(oldItem is WelnoLor && newItem is WelnoLor){
            return oldItem == newItem
        }

        if(oldItem is MonthYear && newItem is MonthYear){
            return oldItem == newItem
        }
        if (oldItem is HorizontalRv && newItem is HorizontalRv) {
            return oldItem == newItem
        }
        if (oldItem is AllTestQuiz && newItem is AllTestQuiz) {
            // DiffUtil does not reach this branch, since areItemsTheSame already rejects every
            // AllTestQuiz pair.
            return false
        }

        if(oldItem is TestSeriesExploreSectionTitle && newItem is TestSeriesExploreSectionTitle){
            return oldItem.title == newItem.title
        }

        if((oldItem is ErrorMessageMapper && newItem is ErrorMessageMapper)
            || (oldItem is AppBannerData && newItem is AppBannerData)
            || (oldItem is PeltedorData && newItem is PeltedorData)
            || (oldItem is ProPitchTestDataItem && newItem is ProPitchTestDataItem)
            ){
            // Returning true makes DiffUtil report no change for these types, so their views are
            // not rebound when only their data differs.
            return true
        }

        return false
    }

}
