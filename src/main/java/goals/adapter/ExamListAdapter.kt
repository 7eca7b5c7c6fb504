/*
 * A RecyclerView adapter for a mixed list of test series, targets and a trailing view-all entry,
 * each drawn by its own view holder. getItemViewType turns the item's class into a layout id,
 * onCreateViewHolder turns that id back into a holder, and onBindViewHolder casts the item to
 * match the holder it got. updateItems grows the list page by page and keeps the view-all entry
 * last.
 */
package goals.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.testseries.convert.TestSeriesMapper
import com.dornerio.tbapp.models.common.pyp.Target
import com.dornerio.tbapp.models.exam.examEntitiesResponse.TestSeries
import com.dornerio.tbapp.models.exam.examScreen.ViewAllModel
import com.dornerio.tbapp.ui.R
import masterclass.viewholders.MasterclassViewMoreViewHolder
import app.testseries.popular.PopularTestSeriesViewHolder
import ralbedor.TargetViewHolder
import syrilin.ViewAllViewHolder
import testseries.list.TestSeriesDiffCallback

/**
 * isEnrolled, goalId and fromScreen are set once per adapter and passed unchanged to every
 * test-series and target holder when it binds; TestSeriesDiffCallback decides item identity when
 * lists are diffed.
 */
internal class ExamListAdapter(private var isEnrolled: Boolean, private var goalId: String, private var fromScreen: String) :
    ListAdapter<Any, RecyclerView.ViewHolder>(TestSeriesDiffCallback()) {
    

    /**
     * Appends a page and keeps one ViewAllModel last. For example, [A, B, ViewAll] plus [C]
     * becomes [A, B, C, ViewAll]. An empty page gives [A, B], which drops the view-all entry. Only
     * the first ViewAllModel found is moved.
     */
    fun updateItems(items: List<Any>) {
        // A fresh copy is needed because currentList is read-only and ListAdapter ignores a
        // resubmitted list that is the same instance.
        val myCollection = currentList.toMutableList()

        val viewAllModel = myCollection.firstOrNull { it is ViewAllModel }
        if (viewAllModel != null) {
            myCollection.remove(viewAllModel)
        }
        myCollection.addAll(items)
        if (items.isNotEmpty()) {
            if (viewAllModel != null) {
                myCollection.add(viewAllModel)
            }
        }
        submitList(myCollection)
    }

    override fun getItemViewType(position: Int): Int {
        // Any other item type gets 0, which is never a resource id, so onCreateViewHolder sends it
        // to the else branch.
        return when (getItem(position)) {
            is TestSeries -> PopularTestSeriesViewHolder.getLayoutResId()
            is ViewAllModel -> ViewAllViewHolder.getLayoutId()
            is Target -> R.layout.layout_pyp_trending_exams_item
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on each holder type being created only for the item class that
        // getItemViewType paired with its layout id. A holder from the else branch is not bound.
        when (holder) {
            is PopularTestSeriesViewHolder -> {
                // Test series items are mapped to the popular-test-series model before binding,
                // because that holder does not take the raw TestSeries.
                val model = TestSeriesMapper.toPopularTestSeries(getItem(position) as TestSeries)
                holder.bind(model, isEnrolled, goalId, fromScreen)
            }
            is ViewAllViewHolder -> {
                holder.bind(getItem(position) as ViewAllModel)
            }
            is TargetViewHolder -> {
                holder.bind(getItem(position) as Target, isEnrolled, goalId, fromScreen)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val context = parent.context
        return when (viewType) {
            PopularTestSeriesViewHolder.getLayoutResId() -> PopularTestSeriesViewHolder.create(inflater, parent)
            ViewAllViewHolder.getLayoutId() -> ViewAllViewHolder.create(inflater, parent)
            TargetViewHolder.getLayoutId() -> TargetViewHolder.create(context, inflater, parent)
            else -> MasterclassViewMoreViewHolder.create(context, inflater, parent)
        }
    }
}
