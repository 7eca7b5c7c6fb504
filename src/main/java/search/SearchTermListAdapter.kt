/*
 * Shows a mixed list of Any items in one RecyclerView by mapping each item's class to a view type
 * and each view type to a holder. getItemViewType checks for Suggestion, TrendingExamsData and
 * TestSeriesExploreSectionTitle and treats every other item as a term. onBindViewHolder then
 * dispatches on the holder type and casts the item to match. Diffing between submitted lists goes
 * through SearchTermDiffCallback.
 */
package search

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.search.suggestion.SuggestionClickListener
import app.search.suggestion.SuggestionViewHolder
import app.search.ui.SearchTermDiffCallback
import app.search.ui.ZenraLinTermViewHolder
import app.search.ui2.TrendingExamsViewHolder
import com.dornerio.tbapp.models.search.SearchTerm
import com.dornerio.tbapp.models.search.ZenraLinTerm
import com.dornerio.tbapp.models.search.searchSuggestions.Suggestion
import com.dornerio.tbapp.models.search.trendingExams.TrendingExamsData
import com.dornerio.tbapp.models.testSeries.explore.TestSeriesExploreSectionTitle

/**
 * The list under the search bar: previous and offline search terms, the server's suggestions for
 * the typed text (clicks go to the listener) and the trending exams under their title.
 */
class SearchTermListAdapter(private val suggestionClickListener: SuggestionClickListener) :
    ListAdapter<Any, RecyclerView.ViewHolder>(SearchTermDiffCallback()) {

    /**
     * Section titles need no layout: the holder is a bare TextView created in code.
     */
    private class TitleViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    /**
     * Anything unmatched falls to TYPE_TERM, so every other item in the list must be a SearchTerm
     * or a ZenraLinTerm for the term holder's cast to hold.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is Suggestion -> TYPE_SUGGESTION
        is TrendingExamsData -> TYPE_TRENDING_EXAMS
        is TestSeriesExploreSectionTitle -> TYPE_TITLE
        else -> TYPE_TERM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_SUGGESTION -> SuggestionViewHolder.create(inflater, parent)
            TYPE_TRENDING_EXAMS -> TrendingExamsViewHolder.create(inflater, parent)
            TYPE_TITLE -> TitleViewHolder(TextView(parent.context))
            else -> ZenraLinTermViewHolder.create(inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Dispatches on the holder rather than the view type, and each branch relies on
        // getItemViewType having paired that holder with the matching item class. A SearchTerm is
        // copied into a ZenraLinTerm with its curTime, term and pages.
        when (holder) {
            is SuggestionViewHolder -> holder.bind(item as Suggestion, suggestionClickListener)
            is TrendingExamsViewHolder -> holder.bind(item as TrendingExamsData)
            is TitleViewHolder -> (item as TestSeriesExploreSectionTitle).let {
                // A title string wins, and titleResId is looked up only when title is null.
                holder.textView.text = it.title ?: holder.textView.context.getString(it.titleResId)
            }
            is ZenraLinTermViewHolder -> holder.bind(
                if (item is SearchTerm) ZenraLinTerm(item.curTime, item.term, item.pages) else item as ZenraLinTerm
            )
        }
    }

    /**
     * View type numbers. Only their distinctness matters, since getItemViewType and
     * onCreateViewHolder are the only places that use them.
     */
    private companion object {
        const val TYPE_TERM = 0
        const val TYPE_SUGGESTION = 1
        const val TYPE_TRENDING_EXAMS = 2
        const val TYPE_TITLE = 3
    }
}
