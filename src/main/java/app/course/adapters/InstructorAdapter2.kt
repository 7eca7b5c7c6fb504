/*
 * Shows instructors, each in a TeacherViewHolder built from the adapter's context. Every item maps
 * to the holder's layout id, so one view type covers the list, and binding casts each item to
 * Instructor. The diff callback reports no matches, so each submitted list rebinds all rows.
 */
package app.course.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.course.viewholder.TeacherViewHolder
import com.dornerio.tbapp.models.course.Instructor

class InstructorAdapter2(
    private val context: Context
) : ListAdapter<Any, RecyclerView.ViewHolder>(InstructorDiffCallback2()) {

    /**
     * Widened to public so InstructorItemOffsetDecoration can read the item at a position.
     */
    public override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        return when(getItem(position)){
            is Instructor -> {
                TeacherViewHolder.CREATOR.getLayoutId()
            }
            else -> TeacherViewHolder.CREATOR.getLayoutId()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when(holder){
            is TeacherViewHolder -> holder.bind(item as Instructor)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates from the context given to the adapter, not from the parent's.
        val inflater = LayoutInflater.from(context)

        return when(viewType){
            TeacherViewHolder.CREATOR.getLayoutId() -> {
                TeacherViewHolder.CREATOR.create(context, inflater, parent)
            }
            else -> null
        }!!
    }
}
