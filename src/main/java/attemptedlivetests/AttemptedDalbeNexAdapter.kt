/*
 * Shows the attempted live tests in a ListAdapter that diffs items with SectionDiffCallback.
 * getItemViewType maps each TestSeriesSectionTest to the test-card layout id and anything else to
 * 0. onCreateViewHolder turns that id back into a test card or an empty placeholder.
 * onBindViewHolder fills only test cards, naming this screen and passing the view model as the
 * tracker.
 */
package attemptedlivetests

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.testseries.sections2.SectionDiffCallback
import app.testseries.sections3.TestSeriesSectionViewHolder
import app.ui.components.EmptyItemViewHolder
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest

/**
 * The attempted live tests: one test card per TestSeriesSectionTest (the cards of the test-series
 * sections); a reattempt tap goes to the view model.
 */
class AttemptedDalbeNexAdapter(
    private val context: Context,
    private val viewModel: AttemptedDalbeNexViewModel,
) : ListAdapter<Any, RecyclerView.ViewHolder>(SectionDiffCallback()) {

    /**
     * The layout id doubles as the view type, so it must differ from 0, which stands for every
     * other item.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is TestSeriesSectionTest -> TestSeriesSectionViewHolder.FACTORY.getLayoutId()
        else -> 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TestSeriesSectionViewHolder.FACTORY.getLayoutId() ->
                TestSeriesSectionViewHolder.FACTORY.create(context, inflater, parent, null, null)
            else -> EmptyItemViewHolder.create(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Both checks are needed. A placeholder holder, or an item that is not a test, is left as
        // inflated with nothing bound.
        if (holder is TestSeriesSectionViewHolder && item is TestSeriesSectionTest) {
            holder.bindTestWithDefaults(test = item, fromScreen = "AttemptedLiveTests", tracker = viewModel)
        }
    }
}
