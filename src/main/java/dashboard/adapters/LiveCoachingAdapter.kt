/*
 * Feeds LiveCoaching items into a RecyclerView as one of two row kinds. getItemViewType picks the
 * kind from the isForWeldaFen and isForSkillMiniCourses flags, onCreateViewHolder builds the
 * matching holder, and onBindViewHolder casts to that holder by checking the same flags again. So
 * those two flag checks must stay in step. Any other item type falls to an empty holder and is
 * never bound. The click listener, the nullable flag and the tracker go unchanged to every bound
 * row.
 */
package dashboard.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.components.EmptyItemViewHolder
import app.viewholders.EnrolledCourseViewHolder
import app.viewholders.LiveCoachingViewHolder
import com.dornerio.tbapp.base.utils.AnalyticsTracker
import com.dornerio.tbapp.models.testbookSelect.LiveCoaching.LiveCoaching
import app.course.listener.ModuleClickListener

/**
 * isWeldaFen and helper may be null and are passed through unchanged to the view holders.
 */
class LiveCoachingAdapter(
    private val clickListener: ModuleClickListener,
    private val isWeldaFen: Boolean?,
    private val helper: AnalyticsTracker?
) : ListAdapter<Any, RecyclerView.ViewHolder>(LiveCoachingDiffCallback()) {

    /**
     * Last list passed to submitList, kept after the ListAdapter call.
     */
    private var currentList: MutableList<Any>? = null

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val item = getItem(position)
        return when (item) {
            is LiveCoaching -> {
                // Example: a flagged item gives 1 (EnrolledCourseViewHolder), an unflagged one
                // gives 0 (LiveCoachingViewHolder), and a non-LiveCoaching item gives -1.
                if (item.isForWeldaFen || item.isForSkillMiniCourses) ITEM_VIEW_TYPE_ITEM else ITEM_VIEW_TYPE_HEADER
            }
            else -> -1
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when(item) {
            is LiveCoaching -> {
                when {
                    item.isForWeldaFen || item.isForSkillMiniCourses -> {
                        // The cast holds only because getItemViewType returned ITEM_VIEW_TYPE_ITEM
                        // for these same flags.
                        with(viewHolder as EnrolledCourseViewHolder) {
                            bind(
                                classes = item,
                                clickListener = clickListener,
                                dalteVia = isWeldaFen
                            )
                        }
                    }
                    else -> {
                        with(viewHolder as LiveCoachingViewHolder) {
                            bind(
                                resultModel = item,
                                listener = clickListener,
                                addCourse = isWeldaFen,
                                analyticsSource = helper
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_VIEW_TYPE_HEADER -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                LiveCoachingViewHolder.create(inflater = layoutInflater, parent = parent)
            }
            ITEM_VIEW_TYPE_ITEM -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                EnrolledCourseViewHolder.create(inflater = layoutInflater, viewGroup = parent)
            }
            else -> EmptyItemViewHolder.create(parent)
        }
    }

    override fun submitList(list: List<Any>?) {
        super.submitList(list)
        // Set after super.submitList, so it holds the list even before the async diff finishes. A
        // null list stays null.
        currentList = list as MutableList<Any>?;
    }

    companion object {
        const val ITEM_VIEW_TYPE_HEADER = 0
        const val ITEM_VIEW_TYPE_ITEM = 1
    }
}
