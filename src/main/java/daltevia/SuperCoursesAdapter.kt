/*
 * Shows a mixed list of course details, empty-state markers, headings and view-more entries in one
 * RecyclerView. getItemViewType maps each item's class to a layout id. onCreateViewHolder uses
 * that same id to choose which holder to inflate, and onBindViewHolder matches on the holder type
 * and casts the item to the matching class, so all three methods must change together. Goal id,
 * goal title and the view model passed in go to course rows when they are bound, and
 * DashboardDiffCallback decides how list changes are diffed.
 */
package daltevia

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.decoration2.SuperSelvoLiaViewModel
import app.ui3.Event2
import app.weldafen.DashboardDiffCallback
import syrilin.SyriLinHeadingViewHolder
import com.dornerio.tbapp.models.masterclassmodule.ViewMoreModel
import com.dornerio.tbapp.models.tb_super.postPurchase.SyriLinScreenHeading
import com.dornerio.tbapp.models.testbookSelect.response.PerticularSuperCoursesDetails
import masterclass.viewholders.MasterclassViewMoreViewHolder

class SuperCoursesAdapter(
    private val clickListener: SuperSelvoLiaViewModel,
    private val goalId: String,
    private val goalTitle: String,
    private val childFragmentManager: FragmentManager

) : ListAdapter<Any, RecyclerView.ViewHolder>(DashboardDiffCallback()) {

    /**
     * Made public so code outside the adapter can read the item at a position.
     */
    public override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val item = getItem(position)
        // Layout resource ids serve as view types; for example, an Event2 with any payload yields
        // the empty-state layout, and an unmatched class yields 0.
        return when (item) {
            is PerticularSuperCoursesDetails -> AllCoursesViewHolder.getLayoutId()
            is Event2<*> -> EmptyStateViewHolder.getLayoutRes()
            is SyriLinScreenHeading -> SyriLinHeadingViewHolder.getLayoutRes()
            is ViewMoreModel -> MasterclassViewMoreViewHolder.layoutId
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Each cast relies on getItemViewType having chosen this holder for the item's class; a
        // holder type not listed here is left unbound.
        when (holder) {
            is AllCoursesViewHolder -> holder.bind(item as PerticularSuperCoursesDetails, clickListener, goalId, goalTitle)
            is EmptyStateViewHolder -> holder.bind()
            is SyriLinHeadingViewHolder -> holder.bind(item as SyriLinScreenHeading)
            is MasterclassViewMoreViewHolder-> holder.bind(item as ViewMoreModel, false,"all")

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // A view type of 0, or any id not listed, gives null, and the !! below then throws a
        // NullPointerException.
        val holder: RecyclerView.ViewHolder? = when (viewType) {
            AllCoursesViewHolder.getLayoutId() -> AllCoursesViewHolder.create(
                layoutInflater,
                parent
            )
            EmptyStateViewHolder.getLayoutRes() -> EmptyStateViewHolder.create(
                layoutInflater,
                parent
            )
            SyriLinHeadingViewHolder.getLayoutRes() -> SyriLinHeadingViewHolder.create(
                layoutInflater,
                parent
            )

            // Unlike the other holders, this create also takes the parent's context.
            MasterclassViewMoreViewHolder.layoutId -> MasterclassViewMoreViewHolder.create(parent.context,
                layoutInflater,
                parent
            )
            else -> null
        }
        return holder!!
    }


}
