/*
 * Feeds a RecyclerView from a mixed list submitted through ListAdapter, mapping each item's class
 * to a layout id that also serves as its view type. getItemViewType picks the id, and
 * onCreateViewHolder turns that id back into a holder through each holder's factory.
 * onBindViewHolder then binds by holder class, so all three must change together when a row kind
 * is added. PassItemDiffCallback handles diffing between submissions.
 */
package app.home.holders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.exam.holders.YourTargetsViewHolder
import app.viewall.ImgTitleViewHolder
import app.viewall.ViewAllViewHolder
import com.dornerio.tbapp.models.dashboard.TargetExamCourseContent
import com.dornerio.tbapp.models.exam.examScreen.ImgTitleViewAllModel
import com.dornerio.tbapp.models.exam.examScreen.ViewAllModel
import com.dornerio.tbapp.models.students.StudentTarget

class PassItemsAdapter(
    private var context: Context,
    private val viewModel: CourseExamListViewModel,
) : ListAdapter<Any, RecyclerView.ViewHolder>(PassItemDiffCallback()) {

    /**
     * Widened to public so code holding the adapter can read the item at a given position.
     */
    public override fun getItem(position: Int): Any {
        val item = super.getItem(position)
        return item
    }

    /**
     * StudentTarget and TargetExamCourseContent share one view type, and so one holder kind, which
     * receives the item without a cast.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is StudentTarget, is TargetExamCourseContent -> YourTargetsViewHolder.getLayoutId()
            is ImgTitleViewAllModel -> ImgTitleViewHolder.layoutId
            is ViewAllModel -> ViewAllViewHolder.getLayoutResId()
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The casts here rely on getItemViewType having paired each item class with its matching
        // holder.
        when {
            holder is ImgTitleViewHolder -> {
                holder.bind(item as ImgTitleViewAllModel)

            }
            holder is YourTargetsViewHolder -> {
                holder.bind(item)
            }
            holder is ViewAllViewHolder -> {
                holder.bind(item as ViewAllModel)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val factory = YourTargetsViewHolder
        // Holders are created with the adapter's own context rather than parent.context. Only the
        // targets holder and the view-all holder also receive the view model.
        if (viewType == factory.getLayoutId()) {
            return factory.create(context, inflater, parent, viewModel )
        }

        val factoryImgTitleViewHolder = ImgTitleViewHolder
        if (viewType == factoryImgTitleViewHolder.layoutId) {
            return factoryImgTitleViewHolder.create(context, inflater, parent)
        }

        val factoryViewAllViewHolder = ViewAllViewHolder
        if (viewType == factoryViewAllViewHolder.getLayoutResId()) {
            return factoryViewAllViewHolder.create(inflater, parent, viewModel)
        }

        return null!!
    }
}
