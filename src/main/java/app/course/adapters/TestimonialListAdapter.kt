/*
 * Shows testimonials in StudentReviewHolder rows, each created with the adapter's context and the
 * fromScreen value. Every item maps to the same layout id, so the list has one view type, but only
 * Testimonial items are bound. The diff callback matches nothing, so each submitted list rebinds
 * all rows.
 */
package app.course.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.course.viewholder.StudentReviewHolder
import com.dornerio.tbapp.models.course.Testimonial
import com.dornerio.tbapp.models.students.StudentTarget

class TestimonialListAdapter(
    private val context: Context,
    private val fromScreen: String
) : ListAdapter<Any, RecyclerView.ViewHolder>(TestimonialDiffCallback()) {

    /**
     * Made public so TestimonialItemOffsetDecoration can look up the item at a position.
     */
    public override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        return when(getItem(position)){
            is StudentTarget -> {
                StudentReviewHolder.layoutId
            }
            else -> StudentReviewHolder.layoutId
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when(holder){
            is StudentReviewHolder -> {
                // An item that is not a Testimonial is not bound, so a recycled holder keeps what
                // it showed before.
                when(item){
                    is Testimonial -> {
                        holder.bind(item)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)

        return when(viewType){
            StudentReviewHolder.layoutId -> {
                StudentReviewHolder.create(context, inflater, parent, fromScreen)
            }
            else -> null
        }!!
    }
}
