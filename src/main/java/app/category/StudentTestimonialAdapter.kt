/*
 * Shows StudentTestimonial items with a single row type, TestimonialViewHolder's layout. Every
 * position reports that layout id, so onCreateViewHolder always builds a TestimonialViewHolder,
 * and onBindViewHolder binds only when the item really is a StudentTestimonial. Diffing goes to
 * TestimonialDiffCallback.
 */
package app.category

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.select.viewholder.TestimonialViewHolder
import com.dornerio.tbapp.models.supergroup.superGroupCategoryPageDetails.StudentTestimonial

class StudentTestimonialAdapter(
    private val context: Context
) : ListAdapter<Any, RecyclerView.ViewHolder>(

    TestimonialDiffCallback()
)  {

    /**
     * Widened to public so that code outside the adapter, such as CourseItemDecoration, can read
     * items by position.
     */
    public override fun getItem(position: Int): Any {
        return super.getItem(position)

    }

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val adapterItem = getItem(position)
        val defaultViewType = TestimonialViewHolder.layoutId
        return when (adapterItem) {
            is StudentTestimonial -> TestimonialViewHolder.layoutId
            else -> defaultViewType
        }


    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val adapterItem = getItem(position)
        when {
            // An item of any other class still gets a testimonial holder but is left unbound, so
            // the holder keeps whatever it showed from inflation or reuse.
            holder is TestimonialViewHolder && adapterItem is StudentTestimonial -> {
                holder.bind(adapterItem)
            }
        }



    }

    /**
     * The inflater comes from the adapter's own context rather than the parent's.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = LayoutInflater.from(context).let { inflater ->
        when(viewType) {
            TestimonialViewHolder.layoutId -> TestimonialViewHolder.create(
                context,
                inflater,
                parent
            )
            else -> null
        }

    }!!


}
