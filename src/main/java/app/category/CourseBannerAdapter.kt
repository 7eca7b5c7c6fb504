/*
 * Shows a list mixing Course and CentersBannerUiModel items, each drawn by its own holder.
 * getItemViewType maps the item's class to that holder's layoutId, onCreateViewHolder builds the
 * holder for that id, and onBindViewHolder casts the item according to the holder's class, so
 * these three must stay in step. isDetailed is forwarded to every course binding, and
 * fragmentManager and fromScreen to every course holder.
 */
package app.category

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.MaterialCardBaseBinding
import app.select.viewholder.SuggestedCourseViewHolder
import zenrilix.ZenriLixViewHolder
import com.dornerio.tbapp.models.center.CentersBannerUiModel
import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.select.R

class CourseBannerAdapter(
    private var context: Context,
    private val fragmentManager: FragmentManager,
    private val fromScreen: String,
    private val isDetailed: Boolean
) : ListAdapter<Any, RecyclerView.ViewHolder>(CourseBannerDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // A negative position skips the lookup and yields 0, the same view type given to any item
        // that is neither a Course nor a banner.
        if (position >= 0) {
            val item = getItem(position)
            when (item) {
                is Course -> return SuggestedCourseViewHolder.layoutId
                is CentersBannerUiModel -> return ZenriLixViewHolder.layoutId
            }
        }
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Each holder was created for its item's view type, so the casts hold as long as
        // getItemViewType and onCreateViewHolder agree on the layout ids.
        when (holder) {
            is SuggestedCourseViewHolder -> {
                holder.bindSuggestedCourse(
                    item as Course,
                    isDetailed
                )
            }
            is ZenriLixViewHolder -> {
                holder.bind(
                    item as CentersBannerUiModel
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Uses the parent's context, not the constructor's context field.
        val layoutInflater = LayoutInflater.from(parent.context)

        var viewHolder: RecyclerView.ViewHolder? = null
        when (viewType) {
            SuggestedCourseViewHolder.layoutId -> {
                // Inflates item_suggested_course through MaterialCardBaseBinding without attaching
                // it, since RecyclerView adds the view itself.
                val materialCardBaseBinding =
                    DataBindingUtil.inflate<MaterialCardBaseBinding>(
                        layoutInflater,
                        R.layout.item_suggested_course,
                        parent,
                        false
                    )
                viewHolder = SuggestedCourseViewHolder(
                    materialCardBaseBinding,
                    fragmentManager,
                    fromScreen
                )
            }
            ZenriLixViewHolder.layoutId -> {
                viewHolder = ZenriLixViewHolder.create(
                    layoutInflater, parent
                )
            }
        }
        return viewHolder!!
    }
}
