/*
 * Shows a TitleItem's title in a list row. The companion object exposes the layout resource id
 * associated with this row type.
 */
package app.course.holder

import androidx.recyclerview.widget.RecyclerView
import app.layouts.ImageTextBaseBinding
import com.dornerio.tbapp.models.viewType.TitleItem
import com.dornerio.tbapp.ui.R

class TitleViewHolder(private val binding: ImageTextBaseBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        val layoutRes = R.layout.item_title_super_course_dashboard
    }

    fun bind(item: TitleItem) {
        binding.textView.text = item.title
    }
}
