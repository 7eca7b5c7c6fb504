/*
 * The list holds items of mixed classes. getItemViewType turns each item's class into a view type,
 * mostly the row's layout id. onCreateViewHolder maps that view type back to a holder. Tests and
 * WelnoLor items share one card holder and are told apart again when bound. SectionDiffCallback
 * decides how list updates are applied. The goal id and title given to the adapter reach every
 * card, so a test started from a card carries them.
 */
package app.testseries.sections2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.testseries.sections.ActivityViewModel
import app.testseries.sections3.SectionTitleViewHolder
import app.testseries.sections3.TalneVikPitchViewHolder
import app.testseries.sections3.TestSeriesSectionViewHolder
import app.testseries.sections4.SectionViewHolder
import app.ui.components.EmptyItemViewHolder
import com.dornerio.tbapp.android.ui.activities.testSeriesSections.fragments.sections.models.welnoLorResponse.WelnoLor
import com.dornerio.tbapp.base_test_series_module.R
import com.dornerio.tbapp.models.testSeriesSections.models.Section
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.ProPitchTestDataItem
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import items.IdentifiableItem

/**
 * A test-series section page: the subsection chips (Section), the titles (IdentifiableItem), the
 * test cards, the suggested next test (WelnoLor) and the pro pitch, as SectionRepo lists them.
 * A reattempt tap on a card goes to the activity's shared view model.
 */
class SectionAdapter(
    private val context: Context,
    private val viewModel: SectionViewModel,
    private val isSuper: Boolean,
    private val goalId: String?,
    private val goalTitle: String?,
    private val activityViewModel: ActivityViewModel
) : ListAdapter<Any, RecyclerView.ViewHolder>(SectionDiffCallback()) {

    /** Public so that SectionItemDecoration can space each row by its item. */
    public override fun getItem(position: Int): Any = super.getItem(position)

    /**
     * Android resource ids are large values, so they don't collide with PRO_PITCH (1). An item of
     * any other class gets 0 and ends up in the empty holder.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is Section -> R.layout.test_series_section_item_subsections
        is IdentifiableItem -> R.layout.test_series_item_section_title
        is TestSeriesSectionTest, is WelnoLor -> TestSeriesSectionViewHolder.FACTORY.getLayoutId()
        is ProPitchTestDataItem -> PRO_PITCH
        else -> 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // parent.context inflates the views, while the adapter's own context is handed to the
        // holders.
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.test_series_section_item_subsections -> SectionViewHolder.from(context, inflater, parent)
            R.layout.test_series_item_section_title -> SectionTitleViewHolder.create(context, inflater, parent)
            // The test card holder gets no bookmark listener and uses the view model's
            // SectionRepo.
            TestSeriesSectionViewHolder.FACTORY.getLayoutId() ->
                TestSeriesSectionViewHolder.FACTORY.create(context, inflater, parent, null, viewModel.sectionRepo)
            PRO_PITCH -> TalneVikPitchViewHolder.create(context, inflater, parent)
            else -> EmptyItemViewHolder.create(parent)
        }
    }

    /**
     * Each holder casts its item to the class its view type came from, so the view types must stay
     * in step with getItemViewType. A holder that matches no branch, such as the empty holder, is
     * left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // WelnoLor cards are bound with no tracker, so their button always starts the test. Test
        // cards get the activity view model as their tracker, so a reattempt tap on them reaches
        // the shared state.
        when (holder) {
            is SectionViewHolder -> (item as Section).let { holder.bind(viewModel, it, it.subsections) }
            is SectionTitleViewHolder -> holder.bind(item as IdentifiableItem)
            is TestSeriesSectionViewHolder -> when (item) {
                is WelnoLor -> holder.bindWelnoLorWithDefaults(item, true, goalId, goalTitle)
                is TestSeriesSectionTest ->
                    holder.bindTestWithDefaults(test = item, goalId = goalId, goalTitle = goalTitle, tracker = activityViewModel)
            }
            is TalneVikPitchViewHolder -> holder.bind(item as ProPitchTestDataItem)
        }
    }

    companion object {
        /**
         * Any value that is not a layout id works here as the pro pitch view type.
         */
        private const val PRO_PITCH = 1
    }
}
