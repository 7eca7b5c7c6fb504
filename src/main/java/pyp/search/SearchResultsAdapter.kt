/*
 * Shows a mixed list of search results in a RecyclerView, choosing each row's layout from the
 * runtime type of its item. getItemViewType maps Target, Test and SearchQuery items to layout
 * resource ids. onCreateViewHolder turns that same id back into the matching view holder, and
 * onBindViewHolder casts the item according to the holder's class. ListAdapter diffs list updates
 * with SearchResultDiffCallback.
 */
package pyp.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import zenralin.ExamCardViewHolder
import zenralin.NoResultViewHolder
import app.pyp.cards.PypTargetViewHolder
import com.dornerio.tbapp.models.common.pyp.IndividualYearFiltersTargetResponse
import com.dornerio.tbapp.models.tests.pypSubmodule.SearchQuery
import com.dornerio.tbapp.models.tests.pypSubmodule.Target.Target
import com.dornerio.tbapp.test.R
import ralbedor.RalbeDorViewModel
import pyp.search.diff.SearchResultDiffCallback

/**
 * Only PypTargetViewHolder receives callback, at creation; lifecycle and fromScreen are passed to
 * it at bind time.
 */
class SearchResultsAdapter(
    private val context: Context,
    private val callback: RalbeDorViewModel?,
    private val lifecycle: LifecycleOwner,
    private val fromScreen: String
) : ListAdapter<Any, RecyclerView.ViewHolder>(SearchResultDiffCallback()) {

    public override fun getItem(position: Int): Any {
        val item: Any = super.getItem(position)
        return item
    }

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val currentItem = getItem(position)
        // Layout resource ids serve as view types, so each branch here must have a matching case
        // in onCreateViewHolder; any other item gets 0.
        val viewType = when (currentItem) {
            is Target -> R.layout.pyp_search_exam_card
            is IndividualYearFiltersTargetResponse.Data.YearWiseTest.Test -> com.dornerio.tbapp.ui.R.layout.item_pyp_individual_target_cards
            is SearchQuery -> R.layout.pyp_search_no_result
            else -> 0
        }
        return viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The casts below hold because the holder was created from this same item's type: a Target
        // yields pyp_search_exam_card, then an ExamCardViewHolder, then a cast back to Target.
        when (holder) {
            is ExamCardViewHolder -> {
                holder.bind(item as Target)
            }
            is PypTargetViewHolder -> {
                // Every Test row is bound with selectedIndex 0, whatever its position.
                holder.bind(
                    item as IndividualYearFiltersTargetResponse.Data.YearWiseTest.Test,
                    selectedIndex = 0,
                    lifecycle = lifecycle,
                    from = fromScreen
                )
            }
            is NoResultViewHolder -> {
                holder.bind(item as SearchQuery)
            }
            else -> {}
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater uses the parent's context, while each holder factory also receives the
        // adapter's constructor context.
        val layoutInflater = LayoutInflater.from(parent.context)
        val viewHolder: RecyclerView.ViewHolder? =
            when (viewType) {
                R.layout.pyp_search_exam_card -> {
                    ExamCardViewHolder.Factory.create(
                        context,
                        layoutInflater,
                        parent
                    )
                }
                com.dornerio.tbapp.ui.R.layout.item_pyp_individual_target_cards -> {
                    PypTargetViewHolder.create(
                        context,
                        layoutInflater,
                        parent,
                        callback
                    )
                }
                R.layout.pyp_search_no_result -> {
                    NoResultViewHolder.Factory.create(context, layoutInflater, parent)
                }
                else -> {
                    null
                }
            }
        // An unknown view type fails here with a NullPointerException
        return viewHolder!!
    }

}
