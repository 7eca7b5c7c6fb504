/*
 * Displays Instructor rows through TeacherHolder, using the teachers layout resource as the view
 * type. InstructorDiffCallback matches rows by id and rebinds a row when its Instructor is no
 * longer equal to the old one.
 */
package app.course.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.course.viewholder.TeacherHolder
import com.dornerio.tbapp.models.course.Instructor
import com.dornerio.tbapp.select.R

class InstructorAdapter(private val context: Context
    ) : ListAdapter<Any, RecyclerView.ViewHolder>(InstructorDiffCallback()) {

    override fun getItem(position: Int): Any = super.getItem(position)
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)

        // Only Instructor items produce the teacher layout id; others get
        // TeacherHolder.layoutId, which onCreateViewHolder builds only if it equals that
        // same layout.
        return when(getItem(position)){
            is Instructor -> {
                R.layout.tbselect_teachers_item
            }
            else -> TeacherHolder.layoutId
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The Instructor cast assumes the row's item is an Instructor. A non-Instructor item
        // routed to a TeacherHolder would fail here.
        when (holder) {
            is TeacherHolder -> {
                holder.bind(item as Instructor)
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The inflater comes from the constructor's context rather than parent.context, so
        // inflated rows are created against that context and its theme.
        val inflater = LayoutInflater.from(context)

        return when (viewType) {
            R.layout.tbselect_teachers_item -> TeacherHolder.create(context, inflater, parent)
            else -> null
        }!!
    }

}
