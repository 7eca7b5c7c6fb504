/*
 * Feeds a RecyclerView on the exam screen from one list of mixed model objects, diffed by
 * ExamItemDiffCallback. getItemViewType maps each item's class to a layout resource ID, and that
 * ID is used as the view type. onCreateViewHolder turns the ID back into the matching holder, and
 * onBindViewHolder casts the item at that position to the model the holder expects. The three
 * methods must stay in step: a model class added to one but not the others either falls through to
 * an empty holder or fails its cast when bound.
 */
package exam.screen

import analysis.holders.SectionRepo
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.course.holder.ExamSectionTitleViewHolder
import app.search2.CourseViewHolder
import app.select.viewholder.LiveSectionTitleViewHolder
import app.select.viewholder.PopularCoursesTbSelectViewHolder
import app.testseries.sections3.SectionTitleViewHolder
import testseries.attempted.AttemptedTestViewHolder
import items.IdentifiableItem
import app.testseries.sections3.TestSeriesSectionViewHolder
import app.ui.components.EmptyItemViewHolder
import app.viewall.ViewAllViewHolder
import com.dornerio.tbapp.R
import com.dornerio.tbapp.base.clickListeners.ReattemptTestClickInterface
import com.dornerio.tbapp.models.course.allCourses.PopularCourse
import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.models.exam.examEntitiesResponse.TestSeries
import com.dornerio.tbapp.models.exam.examScreen.ViewAllModel
import com.dornerio.tbapp.models.testSeries.explore.TestSeriesExploreSectionTitle
import com.dornerio.tbapp.models.testSeries.explore.ViewAttemptedTestCard
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.dornerio.tbapp.models.viewType.AttemptedTestSeriesViewType
import com.dornerio.tbapp.models.viewType.LiveSectionTitleView
import com.dornerio.tbapp.models.viewType.SectionTitleViewType2
import examscreen.ExamScreenViewModel
import tracker.ExamTracker
import testseries2.AttemptedTestSeriesViewHolder

/**
 * The constructor values are handed to the holders: examId and examName go to attempted-test cards
 * and fromScreen to section tests. examViewModel serves as the view-all holder's view model and
 * also as the reattempt click handler.
 */
class ExamAdapter(
    private val context: Context,
    private val examViewModel: ExamScreenViewModel,
    private val fragmentManager: FragmentManager,
    private val examId: String,
    private val fromScreen: String,
    private val examName: String
) : ListAdapter<Any, RecyclerView.ViewHolder>(ExamItemDiffCallback()) {
    /**
     * Built once from the context's resources and shared by every section-test holder this adapter
     * creates.
     */
    private val resourceHelper: SectionRepo = SectionRepo(context.resources)
    /**
     * Assigned by initTracker from the init block, so it is set as soon as the adapter is
     * constructed.
     */
    private var tracker: ExamTracker? = null

    init {
        initTracker()
    }

    /**
     * Made public so code that holds the adapter can read the item at a position. The value comes
     * from the list last submitted, and an out-of-range position throws as it does in the base
     * method.
     */
    public override fun getItem(position: Int): Any? {
        val item: Any = super.getItem(position)
        return item
    }

    private fun initTracker() {
        tracker = ExamTracker()

    }

    /**
     * The returned layout ID doubles as the view type. For example, a TestSeries item yields
     * testseries2.TestSeriesViewHolder.layoutRes, which onCreateViewHolder matches to create that
     * holder; onBindViewHolder then casts the item back to TestSeries.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // Items of any class not listed below keep this default. onCreateViewHolder has no branch
        // for it, so those items are shown with an EmptyItemViewHolder.
        var viewType: Int = R.layout.exam_quick_access
        getItem(position)?.let {
            when (it) {
                is ViewAttemptedTestCard -> {
                    viewType = R.layout.item_view_attempted_test_card
                }
                is TestSeriesExploreSectionTitle -> {
                    viewType = R.layout.item_test_series_section_title
                }
                is ViewAllModel -> {
                    viewType = ViewAllViewHolder.getLayoutResId()
                }
                is TestSeries -> {
                    viewType = testseries2.TestSeriesViewHolder.layoutRes
                }
                is TestSeriesSectionTest -> {
                    viewType = TestSeriesSectionViewHolder.FACTORY.getLayoutId()
                }
                is AttemptedTestSeriesViewType -> {
                    viewType = AttemptedTestSeriesViewHolder.layoutRes
                }
                is LiveSectionTitleView -> {
                    viewType = LiveSectionTitleViewHolder.getLayoutId()
                }
            }
        }
        return viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch goes by the holder's class, not the item's, so each cast relies on
        // getItemViewType having routed that item class to this holder; a mismatch throws
        // ClassCastException. Holders not listed here, such as EmptyItemViewHolder, are left
        // unbound.
        when (holder) {
            is TestSeriesSectionViewHolder -> {
                (getItem(position) as TestSeriesSectionTest).let {
                    // The view model is cast to ReattemptTestClickInterface here, so it must
                    // implement that interface or binding a section test throws.
                    holder.bindTestWithDefaults(
                        test = it,
                        previousScreenName = fromScreen,
                        tracker = examViewModel as ReattemptTestClickInterface
                    )
                }
            }

            is testseries2.TestSeriesViewHolder -> {
                (getItem(position) as TestSeries).let {
                    // Test-series cards are bound with no click handler.
                    holder.bind(it, clickHandler = null)
                }
            }
            is ExamSectionTitleViewHolder -> {
                (getItem(position) as SectionTitleViewType2).let {
                    holder.bind(it)
                }
            }
            is CourseViewHolder -> {
                (getItem(position) as Course).let {
                    holder.bindWithListener(null, it)
                }
            }
            is AttemptedTestSeriesViewHolder -> {
                (getItem(position) as AttemptedTestSeriesViewType).let {
                    holder.bind(it)
                }
            }
            is LiveSectionTitleViewHolder -> {
                (getItem(position) as LiveSectionTitleView).let {
                    holder.bind(it, "Exam")
                }
            }
            is PopularCoursesTbSelectViewHolder ->{
                (getItem(position) as PopularCourse).let {
                    holder.bind(it)
                }
            }

            is SectionTitleViewHolder -> {
                (getItem(position) as TestSeriesExploreSectionTitle).let { holder.bind(IdentifiableItem(it.titleResId)) }
            }
            is AttemptedTestViewHolder -> {
                (getItem(position) as ViewAttemptedTestCard).let { holder.bind(it) }
            }
            is ViewAllViewHolder -> {
                (getItem(position) as ViewAllModel).let { holder.bind(it) }
            }
        }
    }

    /**
     * Reverses the mapping in getItemViewType by comparing the view type against each holder's
     * layout ID; if two holders ever shared an ID, the first matching branch would win. The
     * inflater comes from the parent's context. Most holders receive the adapter's context, but
     * the section title holder gets the parent's.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        return when (viewType) {
            TestSeriesSectionViewHolder.FACTORY.getLayoutId() -> {
                TestSeriesSectionViewHolder.FACTORY.create(
                    context = context,
                    inflater = inflater,
                    parent = viewGroup,
                    listeners = null,
                    resourceHelper = resourceHelper
                )
            }
            testseries2.TestSeriesViewHolder.layoutRes -> {
                testseries2.TestSeriesViewHolder.create(context = context, inflater = inflater, viewGroup = viewGroup)
            }
            AttemptedTestSeriesViewHolder.layoutRes -> {
                AttemptedTestSeriesViewHolder.create(context = context, inflater = inflater, viewGroup = viewGroup)
            }
            // Attempted-test cards are created as unpaid and tied to this adapter's exam through
            // examId and examName.
            R.layout.item_view_attempted_test_card -> {
                AttemptedTestViewHolder.create(
                    inflater = inflater,
                    viewGroup = viewGroup,
                    isPaid = false,
                    targetId = examId,
                    examName = examName
                )
            }
            R.layout.item_test_series_section_title -> {
                SectionTitleViewHolder.create(
                    context = viewGroup.context,
                    inflater = inflater,
                    viewGroup = viewGroup
                )
            }

            // The view-all holder receives the exam view model itself, so its actions reach the
            // same model the section tests use.
            ViewAllViewHolder.getLayoutResId() -> {
                ViewAllViewHolder.create(
                    inflater = inflater,
                    parent = viewGroup,
                    viewModel = examViewModel
                )
            }
            LiveSectionTitleViewHolder.getLayoutId() -> {
                LiveSectionTitleViewHolder.create(inflater, viewGroup = viewGroup)
            }
            else -> EmptyItemViewHolder.create(parent = viewGroup)
        }
    }



}
