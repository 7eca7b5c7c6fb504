/*
 * Binds every card with the same constructor values, so the goal, the super flag, the click hooks
 * and the trackers are the same for all cards in the list. Items are typed Any: only those of the
 * livePanel TestSeries type are bound, and the diff callback compares series by the comparator and
 * anything else by equality.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.testseries.adapter.EnrolledTestViewHolder
import app.testseries.adapter.TestSeriesItemComparator
import banner.BannerClickTracker
import clicks.ClickHandler
import com.dornerio.tbapp.base.utils.AnalyticsTracker
import com.dornerio.tbapp.models.livePanel.model.TestSeries

/**
 * The horizontal list of test-series cards (enrolled or latest series): one EnrolledTestViewHolder
 * a series, each bound with the screen's goal, click hooks and trackers.
 */
class TestSeriesCardAdapter(
    private val isSuper: Boolean,
    private val goalId: String?,
    private val goalTitle: String?,
    private val postTestClickedEvent: (String, String) -> Unit,
    private val bannerClickTracker: BannerClickTracker?,
    private val tracker: AnalyticsTracker?,
    private val clickHandler: ClickHandler?
) : ListAdapter<Any, EnrolledTestViewHolder>(ItemCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EnrolledTestViewHolder =
        EnrolledTestViewHolder.create(LayoutInflater.from(parent.context), parent)

    override fun onBindViewHolder(holder: EnrolledTestViewHolder, position: Int) {
        (getItem(position) as? TestSeries)?.let {
            // Passes all seven screen-level values through unchanged; the adapter keeps no state
            // of its own beyond them.
            holder.bind(it, isSuper, goalId, goalTitle, postTestClickedEvent, bannerClickTracker, tracker, clickHandler)
        }
    }

    private object ItemCallback : androidx.recyclerview.widget.DiffUtil.ItemCallback<Any>() {
        private val series = TestSeriesItemComparator()

        /**
         * Two series count as the same card by TestSeriesItemComparator's rule; mixed pairs and
         * other items count as the same only when they are equal.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            if (oldItem is TestSeries && newItem is TestSeries) series.areItemsTheSame(oldItem, newItem) else oldItem == newItem

        /**
         * A card is rebound whenever its old and new values are not equal.
         */
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }
}
