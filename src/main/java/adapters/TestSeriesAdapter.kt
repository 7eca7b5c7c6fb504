/*
 * Uses layout resource ids as view types: a HeaderTitle gets the title header layout and every
 * other item gets the series card layout, and onCreateViewHolder passes that id on to the holder's
 * create. Binding casts the holder by the item's class, and an item that is neither HeaderTitle
 * nor TestSeries gets a card holder that is not bound.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.R
import com.dornerio.tbapp.android.ui.activities.testPassSeries.data.models.HeaderTitle
import com.dornerio.tbapp.models.testPassSeries.testPassSpecificSeries.TestSeries
import testseries.TestSeriesCallback
import testseries.viewholders.HeaderTitleViewHolder
import testseries.viewholders.TestSeriesViewHolder

/**
 * The test series of one pass category: a title row, then one card per series; a tap on a card
 * goes to the callback (the screen's view model).
 */
class TestSeriesAdapter(
    private val tests: ArrayList<Any>,
    private val callback: TestSeriesCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = tests.size

    /**
     * A layout id used as the view type is unique without a separate constant and can be inflated
     * directly.
     */
    override fun getItemViewType(position: Int): Int =
        if (tests[position] is HeaderTitle) R.layout.list_item_title_header
        else R.layout.list_item_testpass_test_series

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == R.layout.list_item_title_header)
            HeaderTitleViewHolder.create(inflater, parent, viewType)
        else
            TestSeriesViewHolder.create(inflater, parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only HeaderTitle and TestSeries items are bound; each cast matches the holder that
        // getItemViewType chose for that item.
        when (val item = tests[position]) {
            is HeaderTitle -> (holder as HeaderTitleViewHolder).bind(item)
            is TestSeries -> (holder as TestSeriesViewHolder).bind(item, callback)
        }
    }
}
