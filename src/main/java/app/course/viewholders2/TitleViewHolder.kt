/*
 * Binds a title row, setting its single text view to the TitleItem's title, resolved with the
 * context held since construction.
 */
package app.course.viewholders2

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.SingleTextBinding
import com.dornerio.tbapp.models.viewType.TitleItem

class TitleViewHolder(private val binding: SingleTextBinding, private val context: Context) : RecyclerView.ViewHolder(binding.root) {
    fun bind(title: TitleItem) {
        binding.textView.text = title.getTitleString(context)
    }
}
