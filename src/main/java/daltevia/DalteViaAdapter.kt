/*
 * Shows a mixed list of rows: a heading, enrolled course cards, a view-more row and an empty-state
 * row, choosing each row kind from the item's runtime type. getItemViewType returns the layout
 * resource of the matching holder, and onCreateViewHolder maps that same value back to a holder,
 * so the two when-blocks must stay in step when a row kind is added. onBindViewHolder then casts
 * the item by the holder's type and passes on the shared view model and the goal id and title
 * given at construction.
 */
package daltevia

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.decoration2.SuperSelvoLiaViewModel
import app.weldafen.DashboardDiffCallback
import app.weldafen.EmptyEnrolledCourseViewHolder
import app.ui.components.EmptyItemViewHolder
import com.dornerio.tbapp.models.masterclassmodule.ViewMoreModel
import com.dornerio.tbapp.models.tb_super.postPurchase.SyriLinScreenHeading
import com.dornerio.tbapp.models.testbookSelect.response.EnrollDalteViaDetails
import app.ui3.Event
import masterclass.viewholders.MasterclassViewMoreViewHolder
import syrilin.SyriLinHeadingViewHolder

class DalteViaAdapter(private val superSelvoLiaViewModel: SuperSelvoLiaViewModel,private val goalId:String,private val goalTitle:String) : ListAdapter<Any?, RecyclerView.ViewHolder>(DashboardDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // Items of any other type, including null, get -1, which onCreateViewHolder turns into an
        // EmptyItemViewHolder that onBindViewHolder leaves unbound.
        return when (getItem(position)) {
            is SyriLinScreenHeading -> SyriLinHeadingViewHolder.getLayoutId()
            is EnrollDalteViaDetails -> EnrolledCourseViewHolder.getLayoutId()
            is ViewMoreModel -> MasterclassViewMoreViewHolder.layoutId
            is Event<*> -> EmptyEnrolledCourseViewHolder.LAYOUT_RES
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Each cast holds only because the holder was created from the same item's view type; the
        // Event row ignores its item and only wires the tab click with a fixed label.
        when (holder) {
            is SyriLinHeadingViewHolder -> holder.bind(item as SyriLinScreenHeading, superSelvoLiaViewModel)
            is EnrolledCourseViewHolder -> holder.bind(item as EnrollDalteViaDetails,goalId,goalTitle)
            is MasterclassViewMoreViewHolder -> holder.bind(item as ViewMoreModel)
            is EmptyEnrolledCourseViewHolder -> holder.bindTabClick(superSelvoLiaViewModel, "super course tab")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            SyriLinHeadingViewHolder.getLayoutId() -> SyriLinHeadingViewHolder.create(layoutInflater, parent)
            EnrolledCourseViewHolder.getLayoutId() -> EnrolledCourseViewHolder.create(layoutInflater, parent)
            MasterclassViewMoreViewHolder.layoutId -> MasterclassViewMoreViewHolder.create(parent.context, layoutInflater, parent)
            EmptyEnrolledCourseViewHolder.LAYOUT_RES -> EmptyEnrolledCourseViewHolder.create(parent.context, layoutInflater, parent)
            else -> EmptyItemViewHolder.create(parent)
        }
    }
}
