/*
 * View types are layout resource ids, so the int returned for an item is also the key that
 * onCreateViewHolder switches on. Three item kinds share the section-title layout and holder, and
 * bind picks the text by item class. An unknown item gets type 0 and an EmptyItemViewHolder, which
 * is left unbound. The nullable view model is handed to live panel holders as is.
 */
package app.quiz

import analysis.holders.SectionRepo
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.testseries.sections3.SectionTitleViewHolder
import app.testseries.sections3.TestSeriesSectionViewHolder
import app.ui.components.EmptyItemViewHolder
import com.dornerio.tbapp.R
import com.dornerio.tbapp.android.ui.activities.quizzes.models.AllQuizzesItem
import com.dornerio.tbapp.android.ui.activities.quizzes.models.NoItems
import com.dornerio.tbapp.models.livePanel.model.LivePanelWrapper
import com.dornerio.tbapp.models.testSeries.explore.LivePanelSectionTitleViewType
import com.dornerio.tbapp.models.testSeries.explore.TestSeriesExploreSectionTitle
import com.dornerio.tbapp.models.testSeries.explore.ViewAttemptedTestCard
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import items.IdentifiableItem
import livepanel.LivePanelListViewHolder
import livepanel.SectionHeadingViewHolder
import testseries.attempted.AttemptedTestViewHolder

/**
 * The quiz lists of the quizzes and exam screens: the rows QuizzesRepo.buildItemList makes (live
 * title and panel, attempted-quizzes card, "all quizzes" title, date titles, quiz cards and the
 * empty-filter note). The view model, when given, serves the live panel's register/start taps.
 */
class QuizListAdapter(
    private val context: Context,
    private val viewModel: QuizzesViewModel?,
    private val examId: String? = null,
    private val examName: String? = null,
    private val isCurrentAffairs: Boolean = false,
    private val screenName: String
) : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF) {

    /**
     * One pool is shared by every live panel holder, so the nested lists of different panels reuse
     * each other's views.
     */
    private val viewPool = RecyclerView.RecycledViewPool()
    /**
     * Built once from the resources and handed to each quiz card holder.
     */
    private val resourceHelper = SectionRepo(context.resources)

    /**
     * The quiz card's id comes from its factory, so the type always equals the layout the factory
     * inflates.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is TestSeriesSectionTest -> TestSeriesSectionViewHolder.FACTORY.getLayoutId()
        is TestSeriesExploreSectionTitle, is AllQuizzesItem, is NoItems -> R.layout.item_test_series_section_title
        is LivePanelSectionTitleViewType -> R.layout.item_live_test_section_heading
        is LivePanelWrapper -> R.layout.item_live_test_list_layout
        is ViewAttemptedTestCard -> R.layout.item_view_attempted_test_card
        else -> 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TestSeriesSectionViewHolder.FACTORY.getLayoutId() ->
                TestSeriesSectionViewHolder.FACTORY.create(context, inflater, parent, null, resourceHelper)
            R.layout.item_test_series_section_title -> SectionTitleViewHolder.create(parent.context, inflater, parent)
            R.layout.item_live_test_section_heading -> SectionHeadingViewHolder.create(inflater, parent)
            R.layout.item_live_test_list_layout -> LivePanelListViewHolder.create(inflater, parent)
            // Attempted-test cards are always created as unpaid. A missing exam id or name is
            // passed as an empty string.
            R.layout.item_view_attempted_test_card -> AttemptedTestViewHolder.create(
                inflater = inflater,
                viewGroup = parent,
                isPaid = false,
                targetId = examId.orEmpty(),
                examName = examName.orEmpty()
            )
            else -> EmptyItemViewHolder.create(parent)
        }
    }

    /**
     * For a SectionTitleViewHolder, the item's class picks the text. An explore title uses its own
     * title and falls back to titleResId. NoItems uses its resource id. An AllQuizzesItem with an
     * empty name shows the all_quizzes string; for example, name "" gives that string's text. An
     * item of any other class is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is TestSeriesSectionViewHolder -> holder.bindTestWithDefaults(
                test = item as TestSeriesSectionTest,
                fromScreen = screenName,
                previousScreenName = screenName
            )
            is SectionTitleViewHolder -> when (item) {
                is TestSeriesExploreSectionTitle ->
                    item.title?.let { holder.bind(it) } ?: holder.bind(IdentifiableItem(item.titleResId))
                is NoItems -> holder.bind(IdentifiableItem(item.resourceId))
                is AllQuizzesItem ->
                    holder.bind(item.name.ifEmpty { context.getString(R.string.all_quizzes) })
            }
            is SectionHeadingViewHolder -> holder.bind(item as LivePanelSectionTitleViewType)
            is LivePanelListViewHolder -> holder.bind(item as LivePanelWrapper, viewModel, viewPool)
            is AttemptedTestViewHolder -> holder.bind(item as ViewAttemptedTestCard)
        }
    }

    companion object {
        /**
         * Items match by identity or by equals. When equals compares fields, an item whose fields
         * changed counts as a new item, so DiffUtil removes and inserts it rather than rebinding
         * it in place.
         */
        private val DIFF = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem === newItem || oldItem == newItem

            // The lint warning is suppressed because equals is called on Any; contents count as
            // unchanged only when equals holds.
            @android.annotation.SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
        }
    }
}
