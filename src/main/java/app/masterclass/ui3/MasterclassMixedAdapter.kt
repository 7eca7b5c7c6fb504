/*
 * Non-paged list adapter for one vertical list that mixes headings, horizontal carousels, ongoing
 * series, single lessons and view-more rows. getItemViewType maps each item's class to a holder
 * layout ID, and onCreateViewHolder turns that ID back into the holder. Only the horizontal-list
 * holder receives the listener, lifecycle, padding flag and title and subtitle. onBindViewHolder
 * casts the item to the type its holder expects. Unmatched item classes and unknown view types
 * both fall back to the view-more holder.
 */
package app.masterclass.ui3

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.api.MasterclassListener
import app.masterclass2.MixedItemDiffCallback
import com.dornerio.tbapp.models.masterclassmodule.GenericModel
import com.dornerio.tbapp.models.masterclassmodule.HeadingModel
import com.dornerio.tbapp.models.masterclassmodule.ViewMoreModel
import com.dornerio.tbapp.models.masterclassmodule.mcCategory.MCSuperGroupModel
import com.dornerio.tbapp.models.masterclassmodule.mcDetails.MasterclassSeries
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.LessonsModel
import masterclass.viewholders.HeadingViewHolder
import masterclass.viewholders.HorizontalListViewHolder
import masterclass.viewholders.MasterclassViewMoreViewHolder
import masterclass.viewholders.OngoingSeriesViewHolder
import masterclass.viewholders.PastClassViewHolder

open class MasterclassMixedAdapter(
    private val context: Context,
    private val vmListener: MasterclassListener,
    private val lifecycle: Lifecycle,
    private val withPadding: Boolean = false,
    private val title: String? = null,
    private val subtitle: String? = null
) :
    ListAdapter<Any, RecyclerView.ViewHolder>(MixedItemDiffCallback()) {

    /**
     * The override widens getItem from protected to public, so code holding the adapter can read
     * items by position.
     */
    public override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val item = getItem(position)
        // Checks run top to bottom and the first matching class decides the layout.
        return when {
            // Three different collection types all share one carousel layout, and that holder is
            // handed the item without a cast.
            item is MCSuperGroupModel.Data || item is LessonsModel.Data || item is GenericModel<*> -> {
                HorizontalListViewHolder.getLayoutId()
            }
            item is MasterclassSeries -> OngoingSeriesViewHolder.getLayoutId()
            item is ViewMoreModel -> MasterclassViewMoreViewHolder.layoutId
            item is Lesson -> PastClassViewHolder.getLayoutId()
            item is HeadingModel -> HeadingViewHolder.getLayoutId()
            else -> MasterclassViewMoreViewHolder.layoutId
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        when (holder) {
            is HeadingViewHolder -> holder.bind(data as HeadingModel)
            is HorizontalListViewHolder -> holder.bind(data)
            is OngoingSeriesViewHolder -> holder.bind(data as MasterclassSeries)
            is MasterclassViewMoreViewHolder -> {
                // The cast needs a ViewMoreModel, but view-more is also the fallback type for
                // unmatched items, so those items arrive here too.
                holder.bind(data as ViewMoreModel)
            }
            is PastClassViewHolder -> holder.bind(data as Lesson)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Every branch returns a holder, including the fallback, so this method never returns
        // null.
        return when (viewType) {
            HeadingViewHolder.getLayoutId() -> HeadingViewHolder.create(context, layoutInflater, parent)
            // This is the only holder built with the listener, lifecycle, padding flag and titles,
            // so items of the other types never see them.
            HorizontalListViewHolder.getLayoutId() -> HorizontalListViewHolder.create(
                context, layoutInflater,
                parent, vmListener, null, lifecycle, withPadding, title, subtitle
            )
            OngoingSeriesViewHolder.getLayoutId() -> OngoingSeriesViewHolder.create(
                context, layoutInflater, parent
            )
            MasterclassViewMoreViewHolder.layoutId -> MasterclassViewMoreViewHolder.create(
                context, layoutInflater, parent
            )
            PastClassViewHolder.getLayoutId() -> PastClassViewHolder.create(
                context,
                layoutInflater, parent
            )
            else -> MasterclassViewMoreViewHolder.create(context, layoutInflater, parent)
        }
    }
}
