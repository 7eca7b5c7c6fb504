/*
 * Renders the goal landing page as a mixed list: attempted-test cards, section tests, headings,
 * enrolled test lists and a tabbed pager row. getItemViewType picks a layout id from the item's
 * class, and onCreateViewHolder builds the holder for that id. onBindViewHolder then hands the
 * item to that holder along with goalId, goalTitle, fromScreen and the click callback. Suggested
 * tests have their nested test's info and call-to-action rebuilt before they bind.
 */
package goals.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import testseries.attempted.AttemptedTestViewHolder
import com.dornerio.tbapp.android.ui.activities.testSeriesSections.fragments.sections.models.welnoLorResponse.WelnoLor
import com.dornerio.tbapp.models.testSeries.enrolledTest.PririRia
import com.dornerio.tbapp.models.testSeries.explore.ViewAttemptedTestCard
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.dornerio.tbapp.models.tb_super.postPurchase.SyriLinScreenHeading
import com.dornerio.tbapp.tb_super.R
import app.helper.TestSeriesCtaHelper
import app.testseries.models.RoundedTabModel
import analysis.holders.SectionRepo
import app.onboarding.viewholder2.SectionTitleViewHolder
import syrilin.SyriLinHeadingViewHolder
import app.testseries.sections3.TestSeriesSectionViewHolder
import testseries.list.TestSeriesDiffCallback
import app.testseries.adapter.TestSeriesListViewHolder
import tracker.ExamTracker

/**
 * postTestClickedEvent takes a position and a test item id as strings. It is passed only to
 * TestSeriesListViewHolder, which decides when to call it.
 */
class LandingAdapter constructor(
    val context: Context,
    private val goalId: String,
    private val goalTitle: String,
    private val fromScreen: String,
    private val postTestClickedEvent: (implicitTestsPosition:String,testItemId:String) -> Unit
) : ListAdapter<Any, RecyclerView.ViewHolder>(TestSeriesDiffCallback()) {

    /**
     * The SectionRepo is built from the context's resources on its first use, when the first
     * section-test holder is created, and is then shared by every later one.
     */
    private val resourcesLazy: Lazy<SectionRepo> = lazy { SectionRepo(context.resources) }
    private lateinit var sectionHelper: ExamTracker
    /**
     * Holds the most recently created rounded-tab holder. Each new creation overwrites it.
     */
    private var roundedTabViewHolder: RoundedTabViewHolder? = null


    init {
        initHelper()
    }

    private fun initHelper() {
        sectionHelper = ExamTracker()
    }

    fun getResourceWrapper(): SectionRepo = resourcesLazy.value

    override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    override fun getItemViewType(position: Int): Int {
        // The result of the super call is discarded, and the return value comes only from the when
        // below.
        super.getItemViewType(position)

        // WelnoLor and TestSeriesSectionTest share one layout id, so both get a
        // TestSeriesSectionViewHolder, and onBindViewHolder tells them apart. Any other item
        // returns 0, so every item in the list must be one of these classes or holder creation
        // fails.
        when (getItem(position)) {
            is ViewAttemptedTestCard -> return R.layout.item_view_attempted_test_card
            is WelnoLor -> return TestSeriesSectionViewHolder.FACTORY.getLayoutId()
            is TestSeriesSectionTest -> return TestSeriesSectionViewHolder.FACTORY.getLayoutId()
            is SyriLinScreenHeading -> return SyriLinHeadingViewHolder.getLayoutId()

            is PririRia -> return TestSeriesListViewHolder.getLayoutResId()
            is RoundedTabModel -> return RoundedTabViewHolder.getLayoutId()

            else -> {
            }
        }
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (holder) {
            is TestSeriesListViewHolder -> {
                // The item is passed without a cast, so TestSeriesListViewHolder handles checking
                // its type itself.
                holder.submitItems(item, true, goalId, goalTitle, postTestClickedEvent = postTestClickedEvent)
            }

            is AttemptedTestViewHolder -> {
                holder.bind(
                    item as ViewAttemptedTestCard
                )
            }

            is TestSeriesSectionViewHolder -> {
                // The nested test, when there is one, gets its info and call-to-action rebuilt
                // before binding, so the holder renders the updated state. A null nested test
                // skips that step and still binds.
                if (item is WelnoLor) {
                    val suggestedTest = item
                    suggestedTest.testSeriesSectionTest?.also { test ->
                        TestSeriesCtaHelper.buildTestInfo(context,test)
                        TestSeriesCtaHelper.updateCta(test)
                    }
                    holder.bindWelnoLorWithDefaults(suggestedTest, true, goalId, goalTitle, fromScreen = fromScreen)
                } else if (item is TestSeriesSectionTest) {
                    holder.bindTestWithDefaults(item, true, goalId, goalTitle,fromScreen)
                }
            }

            is SyriLinHeadingViewHolder -> {
                holder.bind(item as SyriLinScreenHeading)
            }

            is RoundedTabViewHolder -> {
                holder.bind(item as RoundedTabModel, true, goalId, goalTitle)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        // A view type with no branch yields null, and the trailing !! then throws a
        // NullPointerException instead of returning a holder.
        return when (viewType) {
            TestSeriesSectionViewHolder.FACTORY.getLayoutId() -> {
                TestSeriesSectionViewHolder.FACTORY.createDefault(
                    context,
                    inflater, viewGroup, null, getResourceWrapper()
                )
            }

            R.layout.item_view_attempted_test_card -> {
                // Attempted-test cards are always created as unpaid, with a top margin, using this
                // adapter's goal id and title.
                AttemptedTestViewHolder.create(inflater, viewGroup, isPaid = false, targetId = goalId, examName = goalTitle,
                    hasTopMargin = true)
            }

            R.layout.item_test_series_section_title -> {
                SectionTitleViewHolder.create(viewGroup.context, inflater, viewGroup)
            }

            SyriLinHeadingViewHolder.getLayoutId() -> {
                SyriLinHeadingViewHolder.create(inflater, viewGroup)
            }

            TestSeriesListViewHolder.getLayoutResId() -> return TestSeriesListViewHolder.create(
                inflater, viewGroup)

            RoundedTabViewHolder.getLayoutId() -> {
                roundedTabViewHolder = RoundedTabViewHolder.create(inflater, viewGroup)
                roundedTabViewHolder!!
            }

            else -> {
                null
            }
        }!!
    }
}
