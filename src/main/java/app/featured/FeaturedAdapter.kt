/*
 * Shows a mixed list of feature, heading, course, interactive and start-learning items in a
 * RecyclerView, with one view holder per item class. getItemViewType maps the item's class to that
 * holder's layout id. onCreateViewHolder maps the same layout id back to a holder factory.
 * onBindViewHolder then casts the item by holder type. The three when blocks must stay in step: a
 * class added to one but not the others gives view type 0 or a null holder.
 */
package app.featured

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.select.viewholder.InteractiveRenleRelViewHolder
import app.select.viewholder.StartLearningViewHolder
import app.select.viewholder.SuggestedCourseViewHolder
import app.select.viewholder.UniqueFeatureHeadingViewHolder
import app.select.viewholder.UniqueFeatureViewHolder
import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.models.testbookSelect.uniqueFeature.TBSelectUniqueFeaturesData
import com.dornerio.tbapp.models.viewType.InteractiveRenleRel
import com.dornerio.tbapp.models.viewType.StartLearningTitleView
import com.dornerio.tbapp.models.viewType.TbSelectUniqueFeatureHeading
import ui.course.selling.ItemDiffCallback

class FeaturedAdapter(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val fromScreen: String
) : ListAdapter<Any, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    /**
     * Made public so FeaturedItemDecoration can read the item at an adapter position and choose
     * its padding.
     */
    public override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    override fun getItemViewType(position: Int): Int {
        // The base result is discarded; the view type is the layout id of the holder that matches
        // the item's class.
        super.getItemViewType(position)

        val item = getItem(position)

        // Any other item class gives 0, which onCreateViewHolder has no branch for, so the !!
        // there throws.
        return when {
            item is TBSelectUniqueFeaturesData -> UniqueFeatureViewHolder.layoutId
            item is Course -> SuggestedCourseViewHolder.layoutId
            item is InteractiveRenleRel -> InteractiveRenleRelViewHolder.getLayoutId()
            item is TbSelectUniqueFeatureHeading -> UniqueFeatureHeadingViewHolder.getLayoutId()
            item is StartLearningTitleView -> StartLearningViewHolder.getLayoutId()
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // The holder was created from this item's class, so each cast matches as long as the
        // mappings in getItemViewType and onCreateViewHolder agree; headings are bound with the
        // uncast item.
        when (holder) {
            is UniqueFeatureViewHolder -> holder.bind(item as TBSelectUniqueFeaturesData)
            is UniqueFeatureHeadingViewHolder -> holder.bind(item)
            is SuggestedCourseViewHolder -> holder.bindSuggestedCourse(item as Course)
            is InteractiveRenleRelViewHolder -> holder.bind(item as InteractiveRenleRel)
            is StartLearningViewHolder -> holder.bind(item as StartLearningTitleView)
        }
    }

    /**
     * Inflates through the parent's context; the fragment manager goes to the feature and course
     * holders, and fromScreen only to the course holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LayoutInflater.from(parent.context).run {
            // An unknown view type yields null and the trailing !! throws, so every type returned
            // by getItemViewType needs a branch here.
            when (viewType) {
                UniqueFeatureViewHolder.layoutId -> UniqueFeatureViewHolder.create(this, parent, fragmentManager)
                UniqueFeatureHeadingViewHolder.getLayoutId() -> UniqueFeatureHeadingViewHolder.create(this, parent)
                SuggestedCourseViewHolder.layoutId -> SuggestedCourseViewHolder.create(this, parent, fragmentManager, fromScreen)
                InteractiveRenleRelViewHolder.getLayoutId() -> InteractiveRenleRelViewHolder.create(this, parent)
                StartLearningViewHolder.getLayoutId() -> StartLearningViewHolder.create(this, parent)
                else -> null
            }!!
        }
}
