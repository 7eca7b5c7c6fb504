/*
 * Fills a RecyclerView from a mixed list and picks each row's kind from the item's class.
 * getItemViewType maps each item to one of three type codes, and onCreateViewHolder builds the
 * matching holder. onBindViewHolder binds by holder class, passing along the view model, target
 * id, screen name and context given at construction. submitList copies the incoming list before
 * ItemDiff compares it with the current one.
 */
package liveclassadapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.liveclass.ui.MasterclassLessonViewHolder
import app.liveclass.ui.RenleRelViewHolder
import app.liveclass.ui.ShowMoreViewHolder
import app.liveclass.viewmodel.LiveClassExamViewModel
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem
import com.dornerio.tbapp.models.exam.renleRel.RenleRelScreenState
import com.dornerio.tbapp.models.exam.renleRel.ShowMore

/**
 * The live-classes tab of the exam screen: lesson rows, the loading/error/empty state row and the
 * trailing "show more" row, each bound to the tab's view model and target.
 */
class ExamListAdapter(
    private val context: Context,
    private val screenName: String,
    private val viewModel: LiveClassExamViewModel,
    private val targetId: String
) : ListAdapter<Any, RecyclerView.ViewHolder>(ItemDiff()) {

    // The view model republishes the same list instance after paging; a copy lets the diff see it.
    override fun submitList(list: List<Any>?) = super.submitList(list?.toList())

    /**
     * Any item that is neither a state item nor a show-more item counts as a lesson. Binding then
     * casts it to MasterclassUILessonItem, so the list may hold only these three kinds.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is RenleRelScreenState -> STATE
        is ShowMore -> SHOW_MORE
        else -> LESSON
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            STATE -> RenleRelViewHolder.create(parent)
            SHOW_MORE -> ShowMoreViewHolder.create(parent)
            else -> MasterclassLessonViewHolder.create(parent)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is RenleRelViewHolder -> holder.bind(targetId, viewModel, item as RenleRelScreenState)
            is ShowMoreViewHolder -> holder.bind(viewModel, targetId, item as ShowMore)
            is MasterclassLessonViewHolder -> holder.bind(item as MasterclassUILessonItem, screenName, context)
        }
    }

    /**
     * Both checks use equals, so an item whose contents changed does not count as the same item.
     * DiffUtil removes its old row and inserts a new one instead of rebinding it in place.
     */
    private class ItemDiff : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        @Suppress("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }

    private companion object {
        const val LESSON = 0
        const val STATE = 1
        const val SHOW_MORE = 2
    }
}
