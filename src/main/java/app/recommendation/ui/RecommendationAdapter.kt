/*
 * Shows a mixed recommendation list of section titles, courses, test series, daily quizzes, videos
 * and section tests in one RecyclerView. getItemViewType maps each item's class to a layout
 * resource id, onCreateViewHolder turns that id back into the matching holder, and
 * onBindViewHolder casts the item according to the holder's class. ListAdapter diffs submitted
 * lists with RecommendationDiffCallback. The quiz listener, the fromScreen label and a single
 * ExamTracker are shared by every holder that uses them.
 */
package app.recommendation.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import analysis.holders.SectionRepo
import app.course.holder.ExamSectionTitleViewHolder
import app.search2.CourseViewHolder
import app.search2.VideoViewHolder
import app.select.viewholder.PopularCourseCardViewHolder
import app.testseries.TestSeriesViewHolder
import app.testseries.sections3.TestSeriesSectionViewHolder
import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.models.dailyQuiz.DailyQuizQuizItem
import com.dornerio.tbapp.models.exam.examEntitiesResponse.TestSeries
import com.dornerio.tbapp.models.ixbeVex.model.Entity
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.dornerio.tbapp.models.viewType.SectionTitleViewType2
import com.dornerio.tbapp.ui.R
import dailyquiz.DailyQuizViewHolder
import tracker.ExamTracker

class RecommendationAdapter(private val context: Context, private val fromScreen: String) :
    ListAdapter<Any, RecyclerView.ViewHolder>(RecommendationDiffCallback(context)) {

    /**
     * Built once from the context's resources and passed to every section-test holder this adapter
     * creates.
     */
    private val resourceHelper = SectionRepo(context.resources)
    /**
     * Read at bind time, so setListener only affects quiz rows bound after the call.
     */
    private var listener: DailyQuizViewHolder.QuizListener? = null
    /**
     * Declared lateinit but assigned from init, so it is set before any bind can read it.
     */
    private lateinit var youtubeHelper: ExamTracker

    init {
        initYoutubeHelper()
    }

    private fun initYoutubeHelper() {
        youtubeHelper = ExamTracker()
    }

    /**
     * A section is a run of consecutive items with the same view type. For example, with types
     * [title, quiz, quiz, course], position 1 is first in its run and position 2 is last.
     */
    private fun isFirstInSection(position: Int): Boolean {
        return position == 0 || getItemViewType(position) != getItemViewType(position - 1)
    }

    private fun isLastInSection(position: Int): Boolean {
        // The itemCount check runs first, so position + 1 is never read past the end of the list.
        return itemCount - 1 == position || getItemViewType(position) != getItemViewType(position + 1)
    }

    /**
     * Widened to public so that code outside the adapter can read an item by position.
     */
    public override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    /**
     * The layout id serves as the view type. A premium Course picks the popular-card layout
     * instead of course_item, and an unlisted item class yields 0.
     */
    override fun getItemViewType(position: Int): Int {
        // The base result is discarded, and only the value of the when expression is returned.
        super.getItemViewType(position)
        return when (val item = getItem(position)) {
            is SectionTitleViewType2 -> R.layout.exam_item_section_title
            is Course ->
                if (item.isPremium) PopularCourseCardViewHolder.getLayoutId()
                else com.dornerio.tbapp.R.layout.course_item
            is TestSeries -> TestSeriesViewHolder.layoutRes
            is DailyQuizQuizItem -> com.dornerio.tbapp.R.layout.list_item_daily_quiz
            is Entity -> VideoViewHolder.layoutId
            is TestSeriesSectionTest -> com.dornerio.tbapp.R.layout.test_series_section_item_test
            else -> 0
        }
    }

    fun setListener(listener: DailyQuizViewHolder.QuizListener?) {
        this.listener = listener
    }

    /**
     * Each branch casts the item to the type for which that holder's view type was chosen. The
     * class checks here and in getItemViewType must therefore stay in step, or the cast throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ExamSectionTitleViewHolder -> holder.bind(getItem(position) as SectionTitleViewType2)
            is CourseViewHolder -> holder.bindWithListener(null, getItem(position) as Course)
            is PopularCourseCardViewHolder -> holder.bind(getItem(position) as Course)
            is TestSeriesViewHolder -> holder.bind(getItem(position) as TestSeries, null)
            is DailyQuizViewHolder -> holder.bind(
                getItem(position) as DailyQuizQuizItem,
                listener,
                isLastInSection(position),
                isFirstInSection(position)
            )
            is VideoViewHolder -> holder.bind(getItem(position) as Entity, youtubeHelper)
            is TestSeriesSectionViewHolder -> holder.bindTestWithDefaults(
                getItem(position) as TestSeriesSectionTest,
                fromScreen = fromScreen
            )
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        val inflater = LayoutInflater.from(viewGroup.context)

        // Section titles are compared against the ui module's R, while the other literal layouts
        // use the app module's R. These must be the same ids that getItemViewType returns.
        if (viewType == R.layout.exam_item_section_title)
            holder = ExamSectionTitleViewHolder.create(context, inflater, viewGroup)
        else if (viewType == com.dornerio.tbapp.R.layout.course_item)
            holder = CourseViewHolder.create(context, inflater, viewGroup, fromScreen)
        else if (viewType == PopularCourseCardViewHolder.getLayoutId())
            holder = PopularCourseCardViewHolder.create(inflater, viewGroup, fromScreen)
        else if (viewType == com.dornerio.tbapp.R.layout.list_item_daily_quiz)
            // The daily quiz holder is built directly from a view inflated with attachToRoot
            // false, rather than through a factory.
            holder = DailyQuizViewHolder(inflater.inflate(com.dornerio.tbapp.R.layout.list_item_daily_quiz, viewGroup, false))
        else if (viewType == TestSeriesViewHolder.layoutRes)
            holder = TestSeriesViewHolder.create(context, inflater, viewGroup)
        else if (viewType == VideoViewHolder.layoutId)
            holder = VideoViewHolder.create(inflater, viewGroup)
        else if (viewType == com.dornerio.tbapp.R.layout.test_series_section_item_test)
            holder = TestSeriesSectionViewHolder.FACTORY.createDefault(context, inflater, viewGroup, null, resourceHelper)

        // Every view type that getItemViewType can return needs a branch above. An unmatched type
        // such as 0 leaves holder null, and the !! throws NullPointerException.
        return holder!!
    }
}
