/*
 * Shows one search suggestion as a list row. create inflates the row layout through data binding.
 * bind then renders the suggestion's query, tinting the part that matches the searched text, and
 * wires a click on the row to the listener.
 */
package app.search.suggestion

import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.search.searchSuggestions.Suggestion
import com.dornerio.tbapp.resource_module.R
import java.util.Locale
import app.prefs.AppPrefs
import app.search.binding.SearchTermBinding

class SuggestionViewHolder(private val binding: SearchTermBinding) : RecyclerView.ViewHolder(binding.root) {

    private fun bindClickListener(suggestion: Suggestion, listener: SuggestionClickListener) {
        binding.root.setOnClickListener {
            dispatchClick(listener, suggestion, it)
        }
    }

    private fun highlightQuery(suggestion: Suggestion) {
        if (suggestion.query?.isNotBlank() == true) {
            // The match ignores case: for query "Kotlin Tips" and searched text "tip", both
            // lowercased with Locale.US, startIndex is 7 and endIndex is 10, so "Tip" is tinted.
            val startIndex: Int? =
                suggestion.query?.lowercase(Locale.US)?.indexOf(suggestion.searchedText.lowercase(Locale.US))
            val endIndex: Int? = startIndex?.plus(suggestion.searchedText.length)
            // A null start comes from a null query and still leads to setText. Only -1, meaning
            // the searched text was not found, shows the query without highlighting.
            if (startIndex == null || startIndex != -1) {
                val searchTerm = SpannableString(suggestion.query)
                var textColor = ContextCompat.getColorStateList(itemView.context, R.color.subtext)
                // When the theme preference is 1, the dark subtext color is used; any other value
                // keeps the regular color.
                if (AppPrefs.getTheme() == 1) {
                    textColor =
                        ContextCompat.getColorStateList(itemView.context, R.color.subtext_dark)
                }
                // Only the color argument has an effect here, since a null family and size -1 keep
                // the row's own typeface and text size.
                val span: TextAppearanceSpan = TextAppearanceSpan(
                    null,
                    0,
                    -1,
                    textColor,
                    null
                )
                if (!(startIndex == null || endIndex == null)) {
                    searchTerm.setSpan(span, startIndex, endIndex, 33)
                }
                binding.searchTermText.setText(searchTerm)
            } else {
                binding.searchTermText.setText(suggestion.query.orEmpty())
            }
        } else {
            binding.searchTermText.setText(suggestion.query.orEmpty())
        }
    }

    /**
     * Only the suggestion is forwarded; the listener is never told which view was clicked.
     */
    private fun dispatchClick(
        listener: SuggestionClickListener,
        suggestion: Suggestion,
        view: View
    ) {
        listener.onSuggestionClick(suggestion)
    }

    companion object {
        /**
         * attachToRoot is false because RecyclerView adds the row to its parent itself; the parent
         * is passed only so the row gets the right layout params.
         */
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup) =
            SuggestionViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    com.dornerio.tbapp.search.R.layout.search_suggestion_item,
                    viewGroup,
                    false
                )
            )
    }

    /**
     * Runs each time the holder is bound to a position. Both the text and the click handler are
     * replaced, so a recycled row neither shows nor reports an earlier suggestion.
     */
    fun bind(
        suggestion: Suggestion,
        searchSuggestionInterface: SuggestionClickListener
    ) {
        highlightQuery(suggestion)
        bindClickListener(suggestion, searchSuggestionInterface)
    }
}
