/*
 * Shows a mixed dashboard list in a RecyclerView, and each item's class picks one of five view
 * holders. getItemViewType turns the item's class into that holder's layout resource id.
 * onCreateViewHolder maps the same id back to the holder's factory. onBindViewHolder then checks
 * the holder's class to bind the item. ExploreItemDiffCallback handles diffing of submitted lists,
 * and the target and view-all holders receive the view model when they are created.
 */
package app.dashboard.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.targets.YourTargetsViewHolder
import app.home.holders.ExamsCoveredViewHolder
import app.viewall.ImgTitleViewHolder
import app.viewall.ViewAllViewHolder
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.dashboard.examsCovered.SuperGroup
import com.dornerio.tbapp.models.exam.examScreen.ImgTitleViewAllModel
import com.dornerio.tbapp.models.exam.examScreen.ViewAllModel
import com.dornerio.tbapp.models.onboarding.Data
import com.dornerio.tbapp.models.students.StudentTarget
import com.dornerio.tbapp.models.suggestedTargets.TargetsData
import nordarel.NordaRelViewModel
import nordarel.ExploreItemDiffCallback

class HomeItemAdapter(private var context: Context, private val viewModel: NordaRelViewModel) : ListAdapter<Any, RecyclerView.ViewHolder>(ExploreItemDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val item = getItem(position)
        // The returned layout id is also the key in onCreateViewHolder, so each branch here needs
        // a matching branch there; an item of any other class yields 0, which has no branch there.
        return when {
            item is SuperGroup -> {
                R.layout.item_exams_covered_list
            }
            item is ImgTitleViewAllModel -> {
                ImgTitleViewHolder.layoutId
            }
            item is StudentTarget -> {
                app.exam.holders.YourTargetsViewHolder.getLayoutId()
            }
            // TargetsData and Data share one layout and one holder, which binds them through
            // bindItem rather than bind.
            item is TargetsData || item is Data -> {
                YourTargetsViewHolder.layoutRes
            }
            item is ViewAllModel -> {
                ViewAllViewHolder.getLayoutResId()
            }
            else -> 0
        }
    }

    /**
     * Widened from protected to public so code holding the adapter can read an item by its
     * position.
     */
    public override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is ExamsCoveredViewHolder -> {
                holder.bind(item as SuperGroup)
            }
            is ImgTitleViewHolder -> {
                holder.bind(item as ImgTitleViewAllModel)
            }
            is app.exam.holders.YourTargetsViewHolder -> {
                // This holder's bind takes the item uncast, while the other branches cast to the
                // model class their view type implied.
                holder.bind(item)
            }
            is YourTargetsViewHolder -> {
                holder.bindItem(item)
            }
            is ViewAllViewHolder -> {
                holder.bind(item as ViewAllModel)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.item_exams_covered_list -> {
                // Holders receive the context stored in the adapter, while the inflater is built
                // from the parent's context.
                ExamsCoveredViewHolder.create(context, inflater, parent)
            }
            ImgTitleViewHolder.layoutId -> {
                ImgTitleViewHolder.create(context, inflater, parent)
            }
            app.exam.holders.YourTargetsViewHolder.getLayoutId() -> {
                app.exam.holders.YourTargetsViewHolder.create(context, inflater, parent, viewModel)
            }
            YourTargetsViewHolder.layoutRes -> {
                YourTargetsViewHolder.create(context, inflater, parent, viewModel)
            }
            ViewAllViewHolder.getLayoutResId() -> {
                ViewAllViewHolder.create(inflater, parent, viewModel)
            }
            else -> {
                // An unmapped view type ends here as null, which the !! below turns into a
                // NullPointerException.
                null
            }
        }!!
    }

}
