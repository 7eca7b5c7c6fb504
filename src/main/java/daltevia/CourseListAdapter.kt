/*
 * Shows one list that mixes course sections, headings, an empty state and view-more rows.
 * getItemViewType turns each item's class into the layout id of its holder, onCreateViewHolder
 * maps that id back to a holder, and onBindViewHolder casts the item to the type that holder
 * expects. Items arrive through ListAdapter's submitList and are compared by
 * DashboardDiffCallback.
 */
package daltevia

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.decoration2.SuperSelvoLiaViewModel
import app.ui3.Event2
import app.weldafen.DashboardDiffCallback
import syrilin.SyriLinHeadingViewHolder
import com.dornerio.tbapp.models.masterclassmodule.ViewMoreModel
import com.dornerio.tbapp.models.tb_super.postPurchase.SyriLinScreenHeading
import com.dornerio.tbapp.models.testbookSelect.response.AllCoursesWithTags
import masterclass.viewholders.MasterclassViewMoreViewHolder

/**
 * The view model, lifecycle owner, goal id, goal title and fragment manager are only passed on to
 * the holders; heading rows get just the view model.
 */
class CourseListAdapter(
        private val viewModel: SuperSelvoLiaViewModel,
        private val lifecycleOwner:LifecycleOwner,
        private val goalId: String,
        private val fragmentManager: FragmentManager,
        private val goalTitle: String
) :
        ListAdapter<Any, RecyclerView.ViewHolder>(DashboardDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val currentItem = getItem(position)
        // Layout ids serve as view types, so two holders must not share a layout. Any other item
        // class gets -1, which onCreateViewHolder cannot map.
        return  when{
            currentItem is AllCoursesWithTags -> {
                SuperAllCoursesViewHolder.getLayoutRes()
            }
            currentItem is SyriLinScreenHeading-> {
                SyriLinHeadingViewHolder.getLayoutRes()
            }
            // Any Event2 value, whatever it wraps, shows the empty state.
            currentItem is Event2<*> -> {
                EmptyStateViewHolder.getLayoutRes()
            }
            currentItem is ViewMoreModel -> MasterclassViewMoreViewHolder.layoutId
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because each holder class is only created for the item class that
        // produced its view type.
        when  {
            holder is SuperAllCoursesViewHolder -> {
                holder.bind(getItem(position) as AllCoursesWithTags , viewModel, lifecycleOwner, goalId, goalTitle, fragmentManager)
            }
            holder is SyriLinHeadingViewHolder -> {
                holder.bind(getItem(position) as SyriLinScreenHeading, viewModel)
            }
            holder is EmptyStateViewHolder -> {
                // The empty state needs no item data.
                holder.bind()
            }
            holder is MasterclassViewMoreViewHolder -> {
                // View-more rows here are always bound with the type "all".
                holder.bind(getItem(position) as ViewMoreModel, type = "all")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val viewHolder: RecyclerView.ViewHolder? = when {
            viewType == SuperAllCoursesViewHolder.getLayoutRes() -> SuperAllCoursesViewHolder.create(inflater, parent)
            viewType == SyriLinHeadingViewHolder.getLayoutRes() -> SyriLinHeadingViewHolder.create(inflater, parent)
            viewType == EmptyStateViewHolder.getLayoutRes() -> EmptyStateViewHolder.create(inflater, parent)
            viewType == MasterclassViewMoreViewHolder.layoutId -> MasterclassViewMoreViewHolder.create(parent.context, inflater, parent)
            else -> null
        }
        // An unmatched view type such as -1 leaves viewHolder null and throws here.
        return viewHolder!!
    }
}
