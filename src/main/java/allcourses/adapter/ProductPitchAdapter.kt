package allcourses.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.course.viewholders2.ProductPitchCardViewHolder
import com.dornerio.tbapp.models.courses.allcourses.CourseProductPitch

/**
 * The carousel of course product pitches: one ProductPitchCardViewHolder card per
 * CourseProductPitch, as AllCoursesAdapter binds the same rows.
 */
class ProductPitchAdapter : ListAdapter<Any, ProductPitchCardViewHolder>(ProductPitchDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductPitchCardViewHolder =
        ProductPitchCardViewHolder.create(LayoutInflater.from(parent.context), parent)

    override fun onBindViewHolder(holder: ProductPitchCardViewHolder, position: Int) {
        holder.bind(getItem(position) as CourseProductPitch)
    }
}

/**
 * Pitches are plain data items: the same value is the same card.
 */
private class ProductPitchDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
