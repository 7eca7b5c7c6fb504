/*
 * Shows a mixed list of Course and Program items, using each row's layout resource id as its view
 * type so that one value links the three adapter callbacks. getItemViewType picks the id from the
 * item's class, onCreateViewHolder builds the matching holder from that id, and onBindViewHolder
 * casts the item back by holder class. Diffing goes to LessonDiffCallback, isCompact is passed to
 * every Program bind, and screenName is passed to every holder created.
 */
package app.category

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.select.viewholder.ProgramViewHolder
import app.select.viewholder.SuggestedCourseViewHolder
import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.models.coursesCategory.Program

class CourseCategoryAdapter(
    private var context: Context,
    private val fragmentManager: FragmentManager,
    private val screenName: String,
    private val isCompact: Boolean
) : ListAdapter<Any, RecyclerView.ViewHolder>(
    LessonDiffCallback()
) {

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)

        if (position >= 0) {
            when (getItem(position)) {
                is Course -> return SuggestedCourseViewHolder.layoutId
                is Program -> return ProgramViewHolder.getLayoutRes()
            }
        }
        // Any item that is neither a Course nor a Program gets 0, which matches no branch in
        // onCreateViewHolder, so that method's !! throws there.
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The casts hold only while getItemViewType and onCreateViewHolder agree on the layout ids
        // for each item class.
        when (holder) {
            is SuggestedCourseViewHolder -> holder.bindSuggestedCourse(item as Course)
            is ProgramViewHolder -> holder.bind(item as Program, isCompact)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = LayoutInflater.from(parent.context).let { inflater ->
        when (viewType) {
            SuggestedCourseViewHolder.layoutId -> {
                SuggestedCourseViewHolder.create(
                    inflater,
                    parent,
                    fragmentManager,
                    screenName
                )
            }
            ProgramViewHolder.getLayoutRes() -> {
                ProgramViewHolder.create(inflater, parent, screenName)
            }
            else -> null
        }
    }!!
}
