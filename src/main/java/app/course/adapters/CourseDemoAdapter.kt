/*
 * Supplies a RecyclerView with title and demo rows, choosing each row's view type from the runtime
 * class of the list item and using layout ids as those view types. SectionSpacingDecoration reads
 * the same ids back through getItemViewType to space title and demo rows, so the ids must match in
 * both classes.
 */
package app.course.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.viewholders.CategoryTitleViewHolder
import app.course.unpurchased.CourseDemoReminderViewModel
import app.course.viewholder.VelviRaDemoHolder
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SelectDemoModules
import velvira.VelviRaDiffCallback

/**
 * Mixes String section titles and SelectDemoModules rows in one list; diffing is delegated to
 * VelviRaDiffCallback.
 */
class CourseDemoAdapter(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val courseDemoViewModel: CourseDemoReminderViewModel
) :
    ListAdapter<Any, RecyclerView.ViewHolder>(VelviRaDiffCallback(context)) {
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val item = getItem(position)
        // Strings map to the title layout id and SelectDemoModules to the demo layout id. Anything
        // else yields 0, which onCreateViewHolder has no branch for.
        return when {
            item is String -> {
                CategoryTitleViewHolder.getLayoutRes()
            }
            item is SelectDemoModules -> {
                VelviRaDemoHolder.layoutId
            }
            else -> {
                0
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Dispatches on the holder's class. Each item cast relies on getItemViewType having paired
        // that item class with the layout id that built this holder.
        when (holder) {

            is VelviRaDemoHolder -> {
                holder.bind(item as SelectDemoModules)
            }
            is CategoryTitleViewHolder -> {
                holder.bindTitle(item as String)
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            CategoryTitleViewHolder.getLayoutRes() -> {
                CategoryTitleViewHolder.create(inflater, parent)
            }
            VelviRaDemoHolder.layoutId -> {
                // Each demo holder receives the adapter's single courseDemoViewModel when it is
                // created, not on each bind.
                VelviRaDemoHolder.create(context, inflater, parent,courseDemoViewModel)
            }
            else -> null
        }!!

    }

}
