/*
 * Renders a mixed list of a view-all entry and unpurchased module items, choosing one of four
 * holder classes from each item's class. Each holder's layout id doubles as its view type, and
 * onCreateViewHolder maps that id back to the holder class. Every holder's bind receives the same
 * viewModel as its UnpurchasedItemClickListener. Rows are diffed by UnpurchasedModuleDiffCallback.
 */
package app.course.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.course.viewholder.DemoViewAllViewHolder
import app.course.viewholder.UnpurchasedModuleViewHolder
import app.course.viewholder.UnpurchasedModuleViewHolder2
import app.course.viewholder.UnpurchasedModuleViewHolder3
import app.unpurchased.viewholder.UnpurchasedItemClickListener
import com.dornerio.tbapp.models.select.demo.SelectDemoViewAll
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedLessonItemViewType
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedLiveClassItemViewType
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedModuleItemViewType
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedVideoLessonItemViewType

class UnpurchasedItemsAdapter(
    private val context: Context,
    private var viewModel: UnpurchasedItemClickListener
) :
    ListAdapter<Any, RecyclerView.ViewHolder>(UnpurchasedModuleDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)

        // The when tests classes from the top, so the first matching branch wins. Live-class and
        // video-lesson items share UnpurchasedModuleViewHolder, and any item matching no branch
        // falls to UnpurchasedModuleViewHolder2's layout.
        return when (getItem(position)) {
            is SelectDemoViewAll -> {
                DemoViewAllViewHolder.getLayoutId()
            }
            is UnpurchasedLiveClassItemViewType -> {
                UnpurchasedModuleViewHolder.getLayoutId()
            }
            is UnpurchasedVideoLessonItemViewType -> {
                UnpurchasedModuleViewHolder.getLayoutId()
            }
            is UnpurchasedLessonItemViewType -> {
                UnpurchasedModuleViewHolder3.getLayoutResId()
            }
            else -> UnpurchasedModuleViewHolder2.getLayoutId()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // All three module holders cast the item to UnpurchasedModuleItemViewType. Every entry
        // other than a SelectDemoViewAll must therefore implement it, including entries routed
        // through the else branch of getItemViewType.
        when (holder) {
            is DemoViewAllViewHolder -> {
                holder.bind(item as SelectDemoViewAll, viewModel)
            }
            is UnpurchasedModuleViewHolder -> {

                holder.bind(item as UnpurchasedModuleItemViewType, viewModel)
            }
            is UnpurchasedModuleViewHolder2 -> {
                holder.bind(item as UnpurchasedModuleItemViewType, viewModel)
            }
            is UnpurchasedModuleViewHolder3 -> {
                holder.bind(item as UnpurchasedModuleItemViewType, viewModel)
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        // Layout ids are compared in order, so if two holders shared an id, the earlier branch
        // would build the holder. Any id not listed reaches null, and the !! throws.
        return when (viewType) {
            DemoViewAllViewHolder.getLayoutId() -> DemoViewAllViewHolder.create(
                context,
                inflater,
                parent
            )
            // Unlike the other three holders, UnpurchasedModuleViewHolder is created without the
            // context.
            UnpurchasedModuleViewHolder.getLayoutId() -> UnpurchasedModuleViewHolder.create(

                inflater,
                parent
            )
            UnpurchasedModuleViewHolder2.getLayoutId() -> {
                UnpurchasedModuleViewHolder2.create(context, inflater, parent)
            }
            UnpurchasedModuleViewHolder3.getLayoutResId() -> {
                UnpurchasedModuleViewHolder3.create(context, inflater, parent)
            }
            else -> null
        }!!

    }

}
