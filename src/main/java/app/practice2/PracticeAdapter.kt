/*
 * Shows a practice list that mixes a header with course entries, using each item's layout resource
 * id as its view type. PracticeHeaderViewType maps to practice_item_header, while CourseInfo and
 * any other item map to practice_item. onCreateViewHolder picks the holder factory from that id
 * and passes it the context given at construction. onBindViewHolder binds a course holder with its
 * CourseInfo and binds the header with no data.
 */
package app.practice2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.practice.PracticeCourseViewHolder
import app.ui.practice.PracticeHeaderViewHolder
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.practice.models.CourseInfo
import com.dornerio.tbapp.models.practice.models.PracticeHeaderViewType

class PracticeAdapter(private var context: Context) : ListAdapter<Any, RecyclerView.ViewHolder>(
    PracticeDiffCallback()
) {
    override fun getItemViewType(position: Int): Int {
        // The default type from super is ignored; only the item's class chooses the layout.
        return when (super.getItemViewType(position)) {
            else -> {
                return when (getItem(position)) {
                    is CourseInfo -> R.layout.practice_item
                    is PracticeHeaderViewType -> R.layout.practice_item_header
                    else -> {
                        R.layout.practice_item
                    }
                }
            }

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is PracticeCourseViewHolder -> holder.bind(item as CourseInfo)
            is PracticeHeaderViewHolder -> holder.bind()
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        return when(viewType) {
            // The same context is passed to both factories, along with an inflater built from the
            // parent's context.
            R.layout.practice_item -> PracticeCourseViewHolder.FACTORY.create(context, layoutInflater, viewGroup)
            R.layout.practice_item_header -> PracticeHeaderViewHolder.FACTORY.create(context, layoutInflater, viewGroup)
            else -> null
        }!!
    }

}
