/*
 * Binds a subheading row, resolving the label text from the Subheading with the context passed in
 * at construction.
 */
package app.course.viewholders2

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.TextItemBinding
import com.dornerio.tbapp.models.courses.allcourses.Subheading

class SubheadingViewHolder(private val binding: TextItemBinding, private val context: Context) : RecyclerView.ViewHolder(binding.root) {
    fun bind(title: Subheading) {
        binding.label.text = title.getTitleString(context)
    }
}
