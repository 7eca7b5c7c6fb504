/*
 * Renders a mixed list of screen components in one RecyclerView. Each model class maps to its
 * holder's layout id, used as the view type. onCreateViewHolder maps that id back to a holder, and
 * onBindViewHolder casts the item to the model that matches the holder. Items of unknown classes
 * get view type 0 and an empty holder that is never bound. List changes are diffed with
 * SyriLinDiffCallback.
 */
package syrilin

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.galvevan.adapter.SimpleCardViewHolder
import app.ui.components.EmptyItemViewHolder
import app.weldafen.CategoryClickListener
import com.dornerio.tbapp.models.galveVan.NoDataComponent
import com.dornerio.tbapp.models.galveVan.components.LanneVexCard
import com.dornerio.tbapp.models.galveVan.components.SimpleCard
import com.dornerio.tbapp.models.galveVan.components.SimpleCardWithProgress
import com.dornerio.tbapp.models.tb_super.postPurchase.CategoryItemHorizontal
import com.dornerio.tbapp.models.tb_super.postPurchase.SyriLinScreenHeading
import nodata.NoDataViewHolder
import app.galvevan.adapter.ProgressCardViewHolder as SimpleCardWithProgressViewHolder
import syrilin.SyriLinHeadingViewHolder
import supercategory.CategoryItemHorizontalViewHolder
import ui.continuepractice.ContinuePracticeViewHolder

/**
 * fragmentManager goes to the three card holders, mListener only to category rows, and goalId and
 * goaltitle to both simple card kinds.
 */
class SyriLinAdapter(
    private val fragmentManager: FragmentManager,
    private val mListener: CategoryClickListener,
    private val goalId: String,
    private val goaltitle: String
) : ListAdapter<Any, RecyclerView.ViewHolder>(SyriLinDiffCallback()) {


    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val item = getItem(position)
        return when {
            // Layout ids double as view types here, so each model class must map to a distinct id,
            // and ItemSpacingDecoration must compare against the same ids.
            currentList.size == 0 || position < 0 -> 0
           item is SyriLinScreenHeading -> SyriLinHeadingViewHolder.layoutId
           item is SimpleCard -> SimpleCardViewHolder.layoutId
           // LanneVexCard items are shown by the continue-practice holder, and its layout id is
           // read through a getter method rather than a property.
           item is LanneVexCard -> ContinuePracticeViewHolder.getLayoutId()
           item is CategoryItemHorizontal -> CategoryItemHorizontalViewHolder.layoutId
           item is SimpleCardWithProgress -> SimpleCardWithProgressViewHolder.layoutId
           item is NoDataComponent -> NoDataViewHolder.layoutId
           else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Each holder class is created for exactly one view type, so the cast in each branch
        // matches the model that getItemViewType saw at this position. EmptyItemViewHolder matches
        // no branch and stays unbound.
        when (holder) {
            is SyriLinHeadingViewHolder -> {
                holder.bind(headingData = item as SyriLinScreenHeading)
            }
            is SimpleCardViewHolder -> {
                holder.bind(
                    data = item as SimpleCard,
                    goalId = goalId,
                    goalTitle = goaltitle,
                    isSuperProduct = true
                )
            }
            is ContinuePracticeViewHolder -> {
                holder.bind(result = item as LanneVexCard)
            }
            is CategoryItemHorizontalViewHolder -> {
                // Category rows always get the same fixed page name, whatever the goal.
                holder.bind(item = item as CategoryItemHorizontal,
                    pageName = "ZalteTia Practice"
                )
            }
            is SimpleCardWithProgressViewHolder -> {
                holder.bind(
                    data = item as SimpleCardWithProgress,
                    goalId = goalId,
                    goalTitle = goaltitle,
                    isSuperProduct = true
                )
            }
            is NoDataViewHolder -> {
                holder.bind(item as NoDataComponent)
            }
        }
    }

    /**
     * This must stay in step with getItemViewType. A model mapped there to a layout id needs a
     * branch here, or it gets an empty holder and is skipped when binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == SyriLinHeadingViewHolder.layoutId) {
            return SyriLinHeadingViewHolder.create(inflater, parent)
        } else if (viewType == SimpleCardViewHolder.layoutId) {
            return SimpleCardViewHolder.create(inflater, parent, fragmentManager)
        } else if (viewType == ContinuePracticeViewHolder.getLayoutId()) {
            return ContinuePracticeViewHolder.create(inflater, parent, fragmentManager)
        } else if (viewType == CategoryItemHorizontalViewHolder.layoutId) {
            return CategoryItemHorizontalViewHolder.create(inflater, parent, mListener)
        } else if (viewType == SimpleCardWithProgressViewHolder.layoutId) {
            return SimpleCardWithProgressViewHolder.create(inflater, parent, fragmentManager)
        } else if (viewType == NoDataViewHolder.layoutId) {
            return NoDataViewHolder.create(inflater, parent)
        } else {
            return EmptyItemViewHolder.create(parent)
        }
    }


}
