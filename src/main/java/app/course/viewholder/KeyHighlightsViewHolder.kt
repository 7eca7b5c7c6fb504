/*
 * A list row for one key highlight of a course: it shows the item's title and loads its icon image
 * with Glide. create inflates the row layout, and bind sets both the binding variable and the
 * title text for each item.
 */
package app.course.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.PointerItemBinding
import com.bumptech.glide.Glide
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.models.velviRa.CourseDetailPointerItem
import com.dornerio.tbapp.select.R

class KeyHighlightsViewHolder (
    private val binding: PointerItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        private val layoutRes = R.layout.skill_academy_key_highlights_items
        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): KeyHighlightsViewHolder {
            val binding = DataBindingUtil.inflate<PointerItemBinding>(
                inflater, getLayoutId(), viewGroup, false
            )
            return KeyHighlightsViewHolder(
                binding
            )
        }

        /**
         * Returns the same layout that create inflates.
         */
        fun getLayoutId() = layoutRes
    }

    fun bind(data: CourseDetailPointerItem) {
        // The item is stored as a binding variable, and the title is also set directly on the
        // view.
        binding.item = data
        binding.titleView.text = data.title
        // The image path is passed through ensureHttpPrefix before loading; the avatar drawable is
        // supplied as the placeholder.
        Glide.with(binding.root.context).load(ImageUtils.ensureHttpPrefix(data.image)).placeholder(com.dornerio.tbapp.resource_module.R.drawable.ic_course_user_avatar).into(binding.iconView)
    }
}
