/*
 * Maps each item of a mixed search-result list to a layout id and uses that id both as the
 * RecyclerView view type and as the key for building the matching view holder. getItemViewType
 * picks the id from the item's runtime class. onCreateViewHolder builds the holder whose branch
 * matches that id. onBindViewHolder then casts the item back to the type that holder expects. Blog
 * and video holders need helper objects that are created in onCreateViewHolder and reused in
 * onBindViewHolder, so for those types a holder must be created before any bind.
 */
package search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import analysis.holders.SectionRepo
import app.api2.ArticleHelper
import app.prefs.BlogPostStore
import app.pyp.cards.PypTargetViewHolder
import app.search.adapters.BlogViewHolder
import app.search.adapters.CourseViewHolder
import app.search.adapters.VideoViewHolder
import com.dornerio.tbapp.base.clickListeners.ReattemptTestClickInterface
import app.search.ui2.TrendingExamsViewHolder
import app.galvevan.adapter.SimpleCardViewHolder
import app.galvevan.verticalcard.VerticalCardViewHolder
import app.testseries.popular.PopularTestSeriesViewHolder
import app.testseries.sections3.TestSeriesSectionViewHolder
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem
import com.dornerio.tbapp.models.common.Faculty
import com.dornerio.tbapp.models.common.Target
import com.dornerio.tbapp.models.common.pyp.IndividualYearFiltersTargetResponse
import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.models.ixbeVex.model.Entity
import com.dornerio.tbapp.models.misc.BlogPost
import com.dornerio.tbapp.models.search.ViewMoreItemViewType
import com.dornerio.tbapp.models.search.trendingExams.TrendingExamsData
import com.dornerio.tbapp.models.galveVan.components.LanneVexCard
import com.dornerio.tbapp.models.galveVan.components.SimpleCard
import com.dornerio.tbapp.models.galveVan.components.VerticalCard
import com.dornerio.tbapp.models.tb_super.goalSelection.GoalCard
import com.dornerio.tbapp.models.testSeries.popularTests.PopularTestSeries
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.dornerio.tbapp.search.R
import com.dornerio.tbapp.ui.R as UiR
import tracker.ExamTracker
import goalselection.landing.GoalPreLandingViewHolder
import search.liveclass.DailyLiveClassViewHolder
import ui.continuepractice.ContinuePracticeViewHolder

/**
 * [SearchResultAdapter] is used to parse the items passed into it
 * and display the proper [RecyclerView.ViewHolder] for that item
 */
class SearchResultAdapter(
    private val context: Context,
    private val fromScreen: String,
    private val lifecycle: Lifecycle,
    private val actionListener: SearchViewModel?
) : ListAdapter<Any, RecyclerView.ViewHolder>(SearchItemDiffCallback()) {

    /** The screen's lifecycle, as the owner the PYP target cards observe with. */
    private val lifecycleOwner = object : LifecycleOwner {
        // The getter reads the adapter's lifecycle on every access instead of copying it, so
        // observers always follow the screen's current lifecycle state.
        override val lifecycle: Lifecycle get() = this@SearchResultAdapter.lifecycle
    }

    /**
     * Set only by initBlogServices, together with bsp, when a blog holder is created. Every blog
     * bind after that reads both, and each new blog holder replaces both instances.
     */
    private lateinit var blogApi: ArticleHelper
    private lateinit var bsp: BlogPostStore

    /**
     * Set only by initYoutubeHelper, so it is available to VideoViewHolder binds once any video
     * holder has been created.
     */
    private lateinit var youtubeHelper: ExamTracker

    private fun initBlogServices() {
        blogApi = ArticleHelper()
        bsp = BlogPostStore(context)
    }

    private fun initYoutubeHelper() {
        youtubeHelper = ExamTracker()
    }

    /**
     * Widened from protected to public so code holding the adapter can read the item at a
     * position. The lookup itself still comes from ListAdapter.
     */
    public override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // The layout id returned here doubles as the view type, so every id needs a matching
        // branch in onCreateViewHolder. Branches are tested in order against the item's runtime
        // class. For example, a Faculty item yields search_teacher_item, while an unmatched class
        // falls to the test-series layout.
        return when (val item = getItem(position)) {
            is TestSeriesSectionTest -> {
                R.layout.test_series_section_item_test
            }
            is PopularTestSeries -> {
                R.layout.item_your_exams
            }
            is ViewMoreItemViewType -> {
                R.layout.item_view_more
            }
            is Course -> {
                CourseViewHolder.getLayoutId()
            }
            is BlogPost -> {
                R.layout.search_blog_item
            }
            is Entity -> {
                VideoViewHolder.getLayoutId()
            }
            is Target -> {
                TargetViewHolder.getLayoutResId()
            }
            is SimpleCard -> {
                SimpleCardViewHolder.layoutId
            }
            is VerticalCard -> {
                VerticalCardViewHolder.getLayoutId()
            }
            is IndividualYearFiltersTargetResponse.Data.YearWiseTest.Test -> {
                UiR.layout.item_pyp_individual_target_cards
            }
            is ArrayList<*> -> {
                // Lists of faculties fall back to the default layout
                if (item.firstOrNull() is Faculty) {
                    R.layout.test_series_section_item_test
                } else {
                    // Empty lists also land here, because firstOrNull gives null and null is not a
                    // Faculty.
                    UiR.layout.search_pyp_exam_categories_design
                }
            }
            is TrendingExamsData -> {
                R.layout.item_trending_exams_rv
            }
            is LanneVexCard -> {
                ContinuePracticeViewHolder.getLayoutId()
            }
            is Faculty -> {
                R.layout.search_teacher_item
            }
            is GoalCard -> {
                R.layout.layout_pre_super_landing_goals
            }
            is MasterclassUILessonItem -> {
                R.layout.layout_daily_live_classes_in_search
            }
            else -> {
                // Items of any other class share this layout with lists of faculties. All of them
                // are bound by TestSeriesSectionViewHolder without a cast.
                R.layout.test_series_section_item_test
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is read again here and cast in the branch that matches the holder's class. Each
        // cast holds because this item's class produced the view type that built the holder.
        val item = getItem(position)

        // Dispatch is on the holder's class, not the item's. The test-series branch receives the
        // view model only if it implements ReattemptTestClickInterface; otherwise the safe cast
        // passes null.
        when (holder) {
            is TestSeriesSectionViewHolder -> holder.bindItemWithDefaults(item, position,screenName = fromScreen, actionListener = actionListener as? ReattemptTestClickInterface)
            is PopularTestSeriesViewHolder -> holder.bind(item as PopularTestSeries, position)
            is ViewMoreViewHolder -> holder.bind(item as ViewMoreItemViewType)
            is CourseViewHolder -> holder.bind(null, item as Course)
            is BlogViewHolder -> holder.bind(item as BlogPost, bsp, blogApi)
            is VideoViewHolder -> holder.bind(item as Entity, youtubeHelper)
            is TargetViewHolder -> holder.bind(item as Target)
            is TrendingExamsViewHolder -> holder.bind(item as TrendingExamsData,fromScreen)
            is SimpleCardViewHolder -> holder.bind(item as SimpleCard)
            is VerticalCardViewHolder -> {
                // Passes the fixed source label "search" alongside the screen name.
                holder.bind(item as VerticalCard, "search", fromScreen)
            }
            is PypTargetViewHolder -> {
                // Binds with the first index selected and the adapter's lifecycle owner, so the
                // card's observers follow the screen's lifecycle. The screen name serves as both
                // type and origin.
                holder.bind(
                    item as IndividualYearFiltersTargetResponse.Data.YearWiseTest.Test,
                    selectedIndex = 0,
                    lifecycle = lifecycleOwner,
                    type = fromScreen,
                    from = fromScreen
                )
            }
            is CylaTixViewHolder -> {
                // Only lists that are empty or whose first element is not a Faculty reach this holder.
                holder.bind(item as ArrayList<*>)
            }
            is ContinuePracticeViewHolder -> {
                // The view model goes in directly as the practice click listener, without the
                // interface cast used for the test-series holders.
                holder.bind(item as LanneVexCard,fromScreen,practiceClickListener = actionListener)
            }
            is TeacherViewHolder ->{
                holder.bind(item as Faculty)
            }
            is GoalPreLandingViewHolder ->{
                // The source label here is the fixed string "GlobalSearch", unlike the "search"
                // label given to vertical cards.
                holder.bind(item as GoalCard,"GlobalSearch",fromScreen)
            }
            is DailyLiveClassViewHolder ->{
                holder.bindContent(item as MasterclassUILessonItem,fromScreen)
            }
        }
    }

    /**
     * Builds the holder for a layout id chosen by getItemViewType, and also prepares the helpers
     * that blog and video binds will need.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var res: RecyclerView.ViewHolder? = null

        val resources = context.resources

        // A new SectionRepo is built from the adapter context's resources on every call, but only
        // the test-series holder receives it.
        val sectionRepo = SectionRepo(resources = resources)
        // Inflation uses the parent's context, while several holder factories also receive the
        // adapter's own context.
        val inflater = LayoutInflater.from(parent.context)

        // Several branch values are computed by holder companions rather than written as
        // constants. Kotlin compares them in order, and the first equal value wins.
        when (viewType) {
            R.layout.test_series_section_item_test -> res = TestSeriesSectionViewHolder.FACTORY.create(
                parent.context,
                inflater,
                parent,
                listeners = null,
                resourceHelper = sectionRepo)
            R.layout.item_your_exams -> res = PopularTestSeriesViewHolder.Factory.create(inflater, parent)
            R.layout.item_view_more -> res = ViewMoreViewHolder.create(context, inflater, parent)
            CourseViewHolder.getLayoutId() -> res = CourseViewHolder.create(context, inflater, parent, fromScreen)
            R.layout.search_blog_item -> {
                // This must run before the first blog bind, because onBindViewHolder hands bsp and
                // blogApi to the holder.
                initBlogServices()
                res = BlogViewHolder.create(inflater, parent)
            }
            VideoViewHolder.getLayoutId() -> {
                // This must run before the first video bind, because onBindViewHolder passes
                // youtubeHelper to VideoViewHolder.
                initYoutubeHelper()
                res = VideoViewHolder.create(inflater, parent)
            }
            TargetViewHolder.getLayoutResId() -> res = TargetViewHolder.create(context, inflater, parent)
            SimpleCardViewHolder.layoutId -> res = SimpleCardViewHolder.create(inflater, parent, null)
            VerticalCardViewHolder.getLayoutId() -> res = VerticalCardViewHolder.create(inflater, parent, null)
            UiR.layout.item_pyp_individual_target_cards -> res = PypTargetViewHolder.create(context, inflater, parent, listener = null)
            UiR.layout.search_pyp_exam_categories_design -> res = CylaTixViewHolder.create(context, inflater, parent)
            R.layout.item_trending_exams_rv -> res = TrendingExamsViewHolder.create(inflater, parent)
            ContinuePracticeViewHolder.getLayoutId() -> res = ContinuePracticeViewHolder.create(inflater, parent,null)
            R.layout.search_teacher_item -> res = TeacherViewHolder.create(context, inflater, parent)
            R.layout.layout_pre_super_landing_goals -> res = GoalPreLandingViewHolder.create(inflater, parent)
            R.layout.layout_daily_live_classes_in_search -> res = DailyLiveClassViewHolder.create(inflater, parent)
        }
        // Every id that getItemViewType can return has a branch above, so res is set whenever
        // viewType comes from this adapter. Any other id leaves res null, and the non-null
        // assertion then throws.
        return res!!
    }
}
