/*
 * Renders one filter option row with its name, a compact count and a checkbox, and bind runs the
 * three helpers against the same FilterItem. The name step highlights the search match and the
 * count step shortens large numbers. The checkbox step writes the user's choice back into the item
 * before notifying the listener, so the item object is mutable state shared between the list and
 * the listener.
 */
package filter.dialog.viewholders

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.filter_dialog.R
import com.example.filter_dialog.models.FilterItem
import app.filter.FilterSelectionListener
import databinding.SearchItemBinding2
import java.util.Locale

class SearchViewHolder(private val binding: SearchItemBinding2) :
    RecyclerView.ViewHolder(binding.root) {

    companion object Factory {
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): SearchViewHolder {
            val binding = DataBindingUtil.inflate<SearchItemBinding2>(inflater, R.layout.search_item, viewGroup, false)
            return SearchViewHolder(binding)
        }
    }

    // Shows the name, highlighting the searched text in bold red when it is found
    private fun bindName(item: FilterItem) {
        if (!TextUtils.isEmpty(item.searchedText)) {
            // Both strings are lowercased with Locale.US, so the match ignores case and only the
            // first occurrence is found. For example, name "Science" with search "ien" gives start
            // 2 and end 5.
            val indexOfSearchedText = item.name.lowercase(Locale.US)
                .indexOf(item.searchedText.lowercase(Locale.US))
            val endOfSearchedText = indexOfSearchedText + item.searchedText.length
            // The span is applied only when the search text occurs in the name; otherwise the plain
            // name is shown.
            if (indexOfSearchedText != -1) {
                val spannable = SpannableString(item.name)
                // The single empty state set matches every view state, so the highlight stays red
                // whether the row is pressed, focused or idle.
                val colorStateList = ColorStateList(
                    arrayOf(IntArray(0)),
                    intArrayOf(Color.RED)
                )
                // The arguments are a null family, bold style, size -1 to keep the current text
                // size, the red colors and no link color.
                spannable.setSpan(
                    TextAppearanceSpan(null, Typeface.BOLD, -1, colorStateList, null),
                    indexOfSearchedText,
                    endOfSearchedText,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.primaryText.text = spannable
            } else {
                binding.primaryText.text = item.name
            }
        } else {
            binding.primaryText.text = item.name
        }
    }

    private fun bindCount(item: FilterItem) {
        // Counts under 1000 are shown exactly. Larger counts become thousands with one decimal in
        // the default locale, so 1540 displays as "(1.5k)".
        val count = if (item.count < 1000) item.count.toString() else String.format(
            "%.1f",
            item.count / 1000f
        ) + "k"
        binding.secondaryText.text = "($count)"
    }

    private fun bindCheckBox(item: FilterItem, filterListeners: FilterSelectionListener) {
        binding.checkBox.isChecked = item.isSelected
        // By the time the click listener runs, the checkbox has already toggled, so isChecked is
        // the new state and is stored before the listener is told.
        binding.checkBox.setOnClickListener { view: android.view.View ->
            item.isSelected = (view as AppCompatCheckBox).isChecked
            filterListeners.onFilterSelected(item)
        }
    }

    fun bind(filterItem: FilterItem, filterListeners: FilterSelectionListener) {
        bindName(filterItem)
        bindCount(filterItem)
        bindCheckBox(filterItem, filterListeners)
    }
}
