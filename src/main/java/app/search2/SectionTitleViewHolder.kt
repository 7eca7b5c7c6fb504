/*
 * Shows a section heading row by resolving the string resource id carried by SectionTitleViewType
 * through the holder's context.
 */
package app.search2

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.TextDividerBinding
import com.dornerio.tbapp.models.viewType.SectionTitleViewType

class SectionTitleViewHolder(
    private val context: Context,
    private val binding: TextDividerBinding
): RecyclerView.ViewHolder(binding.root) {
    fun bind(viewType: SectionTitleViewType) {
        binding.title.text = context.getString(viewType.stringResId)
    }
}
