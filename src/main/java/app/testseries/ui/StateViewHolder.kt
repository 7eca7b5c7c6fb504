/*
 * Hosts a searchable grid of state exam groups. bind installs a search listener over the given
 * list, creates the three-column grid adapter on first use, and submits the full list. Typing or
 * submitting a query filters that list through submitQuery and filterGroups, logs the query to
 * analytics, and resubmits the result to the same adapter. The search listener uses the list from
 * the latest bind, while the adapter and its click listener stay from the first bind.
 */
package app.testseries.ui

import app.analytics.QuestionResponse2
import app.analytics.events.SearchEvent
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.models.onboarding.StateSupergroup
import app.selection.adapters.SuperGroupAdapter
import app.testseries.binding.StateExamBindingBase
import app.util2.setTextAppearanceCompat
import java.util.Locale

class StateViewHolder(
    private val binding: StateExamBindingBase
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Created in the first bind and reused, so later binds only swap its list.
     */
    private lateinit var adapter: SuperGroupAdapter

    /**
     * Logs the query as a search event tagged with a fixed page label. A null query is sent as an
     * empty string.
     */
    private fun sendSearchAnalytics(query: String?) {
        val searchEvent = SearchEvent(
            QuestionResponse2().apply {
                this.questionText = "AllTestSeriesPage"
                this.questionId = query.orEmpty()
            }
        )

        AnalyticsRouter.trackEvent(
            searchEvent,
            binding.root.context
        )
    }

    fun bind(
        stateSupergroup: StateSupergroup,
        clickInterface: GroupClickListener
    ) {
        setupSearchView(stateSupergroup.superGroup)
        // The adapter is built only once, so a GroupClickListener passed on a later bind is not
        // applied to it.
        if (!::adapter.isInitialized) {
            binding.stateExamGridRv.layoutManager =
                GridLayoutManager(itemView.context, 3)
            adapter = SuperGroupAdapter(clickInterface)
            binding.stateExamGridRv.adapter = adapter
        }
        adapter.submitList(stateSupergroup.superGroup)
    }

    fun setupSearchView(superGroup: List<StateSupergroup.SuperGroup>?) {
        binding.examCategorySearchSv.apply {
            queryHint = Html.fromHtml("<font color = #868b96>Search States & UTs</font>")
            // The SearchView's inner text field is looked up by its appcompat id. This lets its
            // text colour, hint colour and text appearance follow the theme.
            val searchText = this.findViewById<View>(androidx.appcompat.R.id.search_src_text) as EditText
            binding.root.context?.let {
                searchText.apply {
                    setTextColor(
                        ThemeUtils.resolveAttributeValue(
                            it,
                            com.dornerio.tbapp.base_test_series_module.R.attr.heading
                        )
                    )
                    setHintTextColor(
                        ThemeUtils.resolveAttributeValue(
                            it,
                            com.dornerio.tbapp.base_test_series_module.R.attr.disabled
                        )
                    )
                    setTextAppearanceCompat(
                        it,
                        com.dornerio.tbapp.base_test_series_module.R.attr.textAppearanceBodyLarge
                    )
                }
            }
        }

        binding.examCategorySearchSv.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            // Filtering runs on every text change, not only on submit, so each keystroke that
            // leaves non-empty text also sends an analytics event. Returning true marks the event
            // as handled.
            override fun onQueryTextChange(query: String?): Boolean {
                submitQuery(query, superGroup)

                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                submitQuery(query, superGroup)

                return true
            }
        })
    }

    private fun submitQuery(
        query: String?,
        superGroup: List<StateSupergroup.SuperGroup>?
    ) {
        // An empty or cleared query restores the full list from the last bind.
        if (query.isNullOrEmpty()) {
            adapter.submitList(superGroup)
        } else {
            sendSearchAnalytics(query)
            val filteredList: List<StateSupergroup.SuperGroup> =
                filterGroups(superGroup, query.lowercase(Locale.getDefault()))
            // When nothing matches, the full list is shown rather than an empty grid.
            if (filteredList.isEmpty()) {
                adapter.submitList(superGroup)
            } else {
                adapter.submitList(filteredList)
            }
        }
    }

    /**
     * Matching is a case-insensitive substring test on title or smallTitle, each lowercased with
     * the default locale as the caller does for the query. For query "go", a title "Goa" matches.
     * Null entries and entries with null properties never match.
     */
    fun filterGroups(
        superGroup: List<StateSupergroup.SuperGroup>?,
        query: String
    ): List<StateSupergroup.SuperGroup> {
        val tempList = ArrayList<StateSupergroup.SuperGroup>()
        superGroup?.forEach {
            if ((it?.properties?.title?.lowercase(Locale.getDefault())?.contains(query) == true) ||
                (it?.properties?.smallTitle?.lowercase(Locale.getDefault())?.contains(query) == true)
            ) {
                tempList.add(it)
            }
        }
        return tempList
    }

    companion object {

        fun create(inflater: LayoutInflater, parent: ViewGroup): StateViewHolder {
            val binding: StateExamBindingBase = DataBindingUtil.inflate(
                inflater,
                com.dornerio.tbapp.base_test_series_module.R.layout.test_series_state_categories_layout,
                parent,
                false
            )

            return StateViewHolder(binding)
        }
    }
}
