/*
 * Hosts a horizontal RecyclerView of test series cards inside one row of an outer list. create
 * inflates the row and adds a horizontal divider decoration, once per holder. submitItems builds a
 * new horizontal LinearLayoutManager and TestSeriesCardAdapter from its flags and callbacks on
 * each call. It then submits the series list taken from either a PririRia or a
 * LatestTestSeriesResponse.
 */
package app.testseries.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dornerio.tbapp.base.utils.AnalyticsTracker
import com.dornerio.tbapp.base_test_series_module.R
import com.dornerio.tbapp.models.testSeries.enrolledTest.PririRia
import com.dornerio.tbapp.models.testSeriesSections.models.LatestTestSeriesResponse
import banner.BannerClickTracker
import clicks.ClickHandler
import com.dornerio.tbapp.resource_module.R as ResourceR
import adapters.TestSeriesCardAdapter
import app.testseries.binding.RecyclerViewBaseBinding

class TestSeriesListViewHolder(private val binding: RecyclerViewBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {

        private val LAYOUT_RES: Int = R.layout.item_enrolled_tests_layout

        /**
         * Getter method to get getLayoutResId
         */
        fun getLayoutResId(): Int {
            // The layout returned here is the same one create inflates.
            return LAYOUT_RES
        }

        /**
         * This method creates a new onCreateViewHolder for the Recycler View Adapter .....
         *
         * @param inflater the layout inflater used for the initial inflation
         * @param parent   The view group used for the parent class
         * @return the View holder containing the changed views
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): TestSeriesListViewHolder {
            val binding = DataBindingUtil.inflate<RecyclerViewBaseBinding>(
                inflater,
                R.layout.item_enrolled_tests_layout, parent, false
            )
            // The HORIZONTAL orientation draws dividers between items laid out side by side, which
            // matches the inner layout manager. Adding the decoration in create keeps repeated
            // binds from stacking dividers.
            val dividerItemDecoration =
                androidx.recyclerview.widget.DividerItemDecoration(
                    binding.recyclerView.context,
                    androidx.recyclerview.widget.DividerItemDecoration.HORIZONTAL
                )
            // If the drawable can't be resolved, the decoration keeps its default divider.
            ContextCompat.getDrawable(
                binding.recyclerView.context,
                ResourceR.drawable.item_divider_widht
            )
                ?.let {
                    dividerItemDecoration.setDrawable(it)
                }
            binding.recyclerView.addItemDecoration(dividerItemDecoration)
            return TestSeriesListViewHolder(binding)
        }
    }

    /**
     * list accepts PririRia or LatestTestSeriesResponse; any other type submits an empty
     * list.
     */
    fun submitItems(
        list: Any,
        isSuper: Boolean = false,
        goalId: String? = null,
        goalTitle: String? = null,
        bannerClickTracker: BannerClickTracker? = null,
        tracker: AnalyticsTracker? = null,
        clickHandler: ClickHandler? = null,
        postTestClickedEvent: (String, String) -> Unit
    ) {
        var list1: MutableList<Any> = ArrayList()
        val layoutManager: RecyclerView.LayoutManager =
            LinearLayoutManager(
                binding.recyclerView.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        // Every call swaps in a new layout manager and adapter, so the inner row starts from the
        // beginning rather than keeping its old scroll position or items.
        val adapter = TestSeriesCardAdapter(
            isSuper,
            goalId,
            goalTitle,
            postTestClickedEvent,
            bannerClickTracker,
            tracker,
            clickHandler
        )
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // A PririRia supplies its testSeries list as the card items.
        if (list is PririRia) list1 = list.testSeries as MutableList<Any>
        // When latestTestSeriesData or its list is null, an empty list is submitted.
        if (list is LatestTestSeriesResponse) list1 = list.latestTestSeriesData?.latestTestSeriesList?.let { it as MutableList<Any> } ?: ArrayList()
        // The list goes to the adapter created in this call, so the callbacks and flags passed
        // here apply to every card.
        adapter.submitList(list1)
    }
}
