/*
 * Renders a mixed list of promotion, pass, test-series, quiz, video and analysis items in one
 * RecyclerView, with list updates diffed by PassItemDiffCallback through ListAdapter. Control runs
 * in three steps. getItemViewType maps each item's runtime class to an integer, usually a layout
 * resource id and sometimes a small constant. onCreateViewHolder maps that integer back to a
 * holder factory, and onBindViewHolder matches on the holder's class and casts the item to the
 * type that holder expects. The three steps must stay in agreement: an item type without a branch
 * in each falls through to the empty layout and is left unbound.
 */
package app.testpromotion2

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import analysis.holders.AttemptsChipsViewHolder
import analysis.holders.ReattemptTestCardViewHolder
import analysis.holders.ReattemptTestCardViewHolder2
import analysis.holders.SectionRepo
import com.dornerio.tbapp.R
import com.dornerio.tbapp.base.clickListeners.ReattemptTestClickInterface
import analysis.holders.AttemptClickListener as AttemptClickInterface
import com.dornerio.tbapp.models.course.allCourses.PopularCourse
import com.dornerio.tbapp.models.dailyQuiz.DailyQuizQuizItem
import com.dornerio.tbapp.models.dashboard.PassHeading
import com.dornerio.tbapp.models.events.EventGsonTestsPromotionResponse
import com.dornerio.tbapp.models.exam.examEntitiesResponse.PracticeSection
import com.dornerio.tbapp.models.exam.examEntitiesResponse.TestSeries
import com.dornerio.tbapp.models.exam.prilaVia.PrilaViaPromotion
import com.dornerio.tbapp.models.exam.prilaVia.PrilaViaTitleHeader
import com.dornerio.tbapp.models.ixbeVex.model.Entity
import com.dornerio.tbapp.models.masterclassmodule.GenericModel
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.LessonsModel
import com.dornerio.tbapp.models.mockTest.TestPassNoticeItem
import com.dornerio.tbapp.models.passes.PassTitleCenterHeading
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.passes.models.TalneVikPitchItem
import com.dornerio.tbapp.models.referral.referralCard.ReferralCardResponse
import com.dornerio.tbapp.models.scholarshipTest.rewards.LeaderBoardData
import com.dornerio.tbapp.models.scholarshipTest.rewards.Outlier
import com.dornerio.tbapp.models.tbPassBottomSheet.TBPassBottomSheetCTA
import com.dornerio.tbapp.models.tbPassBottomSheet.TBPassBottomSheetCoupon
import com.dornerio.tbapp.models.tb_super.goalSelection.GoalWithSubData
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.dornerio.tbapp.models.tests.analysis2.AttemptsChipsData
import com.dornerio.tbapp.models.tests.analysis2.ReattemptTestCardItem
import com.dornerio.tbapp.models.tests.draroTo.DraroToResponse
import com.dornerio.tbapp.models.viewType.AttemptedTestSeriesViewType
import com.dornerio.tbapp.models.viewType.ExamQuickAccessItemViewType
import com.dornerio.tbapp.models.viewType.PassPageTitle
import com.dornerio.tbapp.models.viewType.SectionTitleViewType2
import app.course.viewholders2.CourseProgressViewHolder
import dailyquiz.DailyQuizViewHolder
import app.databinding3.ProfileCardBinding
import app.ui.components.EmptyItemViewHolder
import app.course.holder.ExamSectionTitleViewHolder
import prilavia.ExamPassPromotionViewHolder
import prilavia.ExamPassTitleViewHolder
import app.lorsarix.GoalSubDataViewHolder
import app.home.holders.PassCenterHeadingViewHolder
import androidx.paging.PagingData
import app.search2.CourseViewHolder
import app.search2.VideoViewHolder
import masterclass.viewholders.HorizontalListViewHolder
import masterclass.viewholders.LiveDashboardViewHolder
import app.masterclass.SectionLabelName
import draroTo.ui.DraroToViewHolder
import draroTo.ui.PromotionResultViewHolder
import pass.ui.BuyButtonViewHolder
import pass.ui.CouponViewHolder
import pass.ui.TBPassBottomSheetViewModel
import pass.ui2.PassViewHolder
import pass.viewholders.PassHeadingViewHolder
import pass.viewholders.PassPageTitleViewHolder
import app.passes.TalneVikViewModel
import practice.PracticeChapterViewHolder
import talnevik.TalneVikPitchViewHolder
import app.exam.quickaccess.ExamQuickAccessViewHolder
import referral.ReferralCardViewHolder
import app.scholarship.detail.PopularCourseViewHolder
import app.syrilin.SyriLinSharedViewModel
import app.select.viewholder.PopularCoursesTbSelectViewHolder
import app.testcard.NoticeViewHolder
import testseries2.AttemptedTestSeriesViewHolder
import testseries2.TestSeriesViewHolder
import app.testseries.sections3.TestSeriesSectionViewHolder
import tips.InactiveVideoLessonViewHolder
import tracker.ExamTracker

/**
 * Constructor values are kept as fields and passed on to holders at creation or bind time; context
 * also builds resourceHelper and is given to the diff callback.
 */
class DashboardItemAdapter(
    private val isLiveTest: Boolean,
    private val testName: String,
    private val resources: Resources,
    private val context: Context,
    private val tbPassBottomSheetViewModel: TBPassBottomSheetViewModel,
    private val fragmentManager: FragmentManager,
    private val testPromotionViewModel: TestPromotionViewModel,
    private val examId: String,
    private val fromScreen: String,
    private val lifecycle: Lifecycle,
    private val goalHelper: SyriLinSharedViewModel?,
    private val talneVikViewModel: TalneVikViewModel,
) : ListAdapter<Any, RecyclerView.ViewHolder>(PassItemDiffCallback(context)) {

    /**
     * Handed to every DailyQuizViewHolder at bind. The value is read at bind time, so quiz rows
     * bound before setQuizListener keep a null listener until they are bound again.
     */
    private var quizListener: DailyQuizViewHolder.QuizListener? = null
    /**
     * Assigned in init before any bind can run, so VideoViewHolder binding never meets it
     * uninitialised. One ExamTracker instance is shared by all video rows.
     */
    private lateinit var youtubeHelper: ExamTracker
    /**
     * The last HorizontalListViewHolder that onBindViewHolder handled. It stays null until such a
     * row is bound, which makes submitLesson a no-op before then.
     */
    private var lessonViewHolder: HorizontalListViewHolder? = null

    // view type ids that are not layout resources
    private val goalViewType  = 4

    /**
     * Built once from the context's resources and shared by every TestSeriesSectionViewHolder
     * created in onCreateViewHolder.
     */
    private val resourceHelper: SectionRepo =
        SectionRepo(context.resources)

    /**
     * Runs after the field initialisers, so youtubeHelper is ready before the adapter can be
     * attached and bound.
     */
    init {
        initYoutubeHelper()
    }

    private fun initYoutubeHelper() {
        youtubeHelper = ExamTracker()
    }

    // first element of the section
    private fun isFirstInSection(position: Int): Boolean {
        // A section is a run of adjacent items with the same view type. Position 0 short-circuits,
        // so position - 1 is never looked up out of range. For example, types [A, A, B] give true
        // for positions 0 and 2.
        return position == 0 ||
                getItemViewType(position) != getItemViewType(position - 1)
    }

    // last element of the section
    private fun isLastInSection(position: Int): Boolean {
        // The itemCount check short-circuits first, so position + 1 is only looked up when it
        // exists. For types [A, A, B], position 1 is last because position 2 differs, and position
        // 2 is last because it is the final item.
        return itemCount - 1 == position
                || getItemViewType(position) != getItemViewType(position + 1)
    }

    /**
     * Widens ListAdapter's protected getItem to public so code holding the adapter can read the
     * item at a position; it adds no behaviour.
     */
    public override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    /**
     * Tests the item's runtime class in order and takes the first match. Most results are layout
     * resource ids, so onCreateViewHolder can use the same constants as its keys. Any class not
     * listed maps to the empty item layout.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val item = getItem(position)

        return when {
            item is EventGsonTestsPromotionResponse.DataHolder -> R.layout.test_promotion_result
            item is PassPageTitle -> R.layout.item_pass_page_heading
            item is TBPass -> com.dornerio.tbapp.payment.R.layout.tb_pass_bottomsheet_item_card_new
            item is TBPassBottomSheetCTA -> com.dornerio.tbapp.base_pass.R.layout.course_pass_item_buy_button
            item is TBPassBottomSheetCoupon -> com.dornerio.tbapp.base_pass.R.layout.course_pass_item_couponcode
            item is PassTitleCenterHeading -> R.layout.new_testbbook_pass_center_heading_layout
            item is TestPassNoticeItem -> R.layout.test_pass_notice_item
            item is TestSeriesSectionTest -> R.layout.test_series_section_item_test
            item is SectionTitleViewType2 -> com.dornerio.tbapp.ui.R.layout.exam_item_section_title
            item is ExamQuickAccessItemViewType -> R.layout.exam_quick_access
            item is TestSeries -> TestSeriesViewHolder.layoutRes
            item is AttemptedTestSeriesViewType -> AttemptedTestSeriesViewHolder.layoutRes
            item is DailyQuizQuizItem -> R.layout.list_item_daily_quiz
            item is Entity -> VideoViewHolder.layoutId
            item is PracticeSection -> PracticeChapterViewHolder.layoutId
            item is PrilaViaTitleHeader -> R.layout.exam_pass_title_item
            item is PrilaViaPromotion -> R.layout.exam_pass_video_test_item
            item is PassHeading -> R.layout.passes_heading
            item is TBPassBottomSheetCoupon -> com.dornerio.tbapp.base_pass.R.layout.course_pass_item_couponcode
            item is DraroToResponse -> DraroToViewHolder.layoutId
            item is ReferralCardResponse -> com.dornerio.tbapp.referral.R.layout.referral_card_layout
            item is Outlier -> R.layout.scholarship_outlier_card_item
            item is LeaderBoardData -> R.layout.scholarship_leaderboard_rv
            // Three unrelated item shapes share the horizontal list layout. The holder receives
            // the raw item and handles each shape itself.
            item is PagingData<*> || item is LessonsModel.Data || item is GenericModel<*> -> HorizontalListViewHolder.getLayoutId()
            item is SectionLabelName -> LiveDashboardViewHolder.getLayoutId()
            item is GoalWithSubData -> goalViewType
            item is AttemptsChipsData -> 1
            // One item class yields two view types. An item with userHasTalneVik true returns 5
            // and is built as ReattemptTestCardViewHolder; with false it returns 6 and gets
            // ReattemptTestCardViewHolder2.
            item is ReattemptTestCardItem -> if (item.userHasTalneVik) 5 else 6
            // Maps the pitch item to 2, which onCreateViewHolder turns into
            // TalneVikPitchViewHolder.
            item is TalneVikPitchItem -> 2
            else -> com.dornerio.tbapp.ui.R.layout.empty_item_layout
        }
    }



    /**
     * Stores the quiz callback. Set it before quiz rows are bound, since onBindViewHolder passes
     * the current value to each row as it binds.
     */
    fun setQuizListener(listener: DailyQuizViewHolder.QuizListener?) {
        quizListener = listener
    }

    /**
     * Forwards a lesson to the remembered horizontal list holder. Once a holder has been bound, a
     * null lesson throws at the !! operator; before that, the call does nothing and the lesson is
     * dropped.
     */
    fun submitLesson(lesson: Lesson?) {
        lessonViewHolder?.updateLesson(lesson!!)
    }

    /**
     * Dispatches on the holder's class, not on the view type, and casts the item to what that
     * holder expects. An item that reaches a holder of the wrong kind makes the cast throw
     * ClassCastException. Holders with no branch, such as the empty item holder, are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when {
            holder is ReferralCardViewHolder -> {
                holder.bind(item as ReferralCardResponse)
            }
            holder is DraroToViewHolder -> {
                // The dismiss listener receives the item, this adapter and the holder together,
                // tying the card's dismissal to this list.
                holder.bind(item as DraroToResponse, testPromotionViewModel, ReportCardDismissListener(item, this, holder))
            }
            holder is PromotionResultViewHolder -> {
                holder.bind(item as EventGsonTestsPromotionResponse.DataHolder)
            }
            holder is PassPageTitleViewHolder -> {
                holder.bind(item as PassPageTitle)
            }
            holder is PassViewHolder -> {
                val pass: TBPass = item as TBPass
                // Overwrites the screen field on the list's own TBPass object at every bind,
                // tagging it with this screen before the holder reads it.
                pass.screen = "LiveTestPromotions"
                holder.bind(pass)
            }
            holder is BuyButtonViewHolder -> {
                holder.bind(item as TBPassBottomSheetCTA)
            }
            holder is CouponViewHolder -> {
                holder.bind(item as TBPassBottomSheetCoupon)
            }
            holder is PassCenterHeadingViewHolder -> {
                holder.bind(item as PassTitleCenterHeading)
            }
            holder is NoticeViewHolder -> {
                holder.bind(testPromotionViewModel, item as TestPassNoticeItem)
            }
            holder is PopularCoursesTbSelectViewHolder -> {
                holder.bind(item as PopularCourse)
            }
            holder is TestSeriesSectionViewHolder -> {
                holder.bindTestWithDefaults(item as TestSeriesSectionTest, screenName = "LiveTestPromotions")
            }
            holder is ExamSectionTitleViewHolder -> {
                holder.bind(item as SectionTitleViewType2)
            }
            holder is ExamQuickAccessViewHolder -> {
                holder.bind(item as ExamQuickAccessItemViewType)
            }
            holder is TestSeriesViewHolder -> {
                holder.bind(item as TestSeries, testPromotionViewModel)
            }
            holder is AttemptedTestSeriesViewHolder -> {
                holder.bind(item as AttemptedTestSeriesViewType)
            }
            holder is DailyQuizViewHolder -> {
                // The position flags let the quiz row style the edges of its section. They come
                // from comparing neighbouring view types, so a quiz run of one item is both first
                // and last.
                holder.bind((item as DailyQuizQuizItem), quizListener, isLastInSection(position), isFirstInSection(position))
            }
            holder is VideoViewHolder -> {
                // Every video row receives the single shared youtubeHelper.
                holder.bind(item as Entity, youtubeHelper)
            }
            holder is PracticeChapterViewHolder -> {
                holder.bind(item as PracticeSection)
            }
            holder is ExamPassTitleViewHolder -> {
                holder.bind(item as PrilaViaTitleHeader)
            }
            holder is ExamPassPromotionViewHolder -> {
                holder.bind(item as PrilaViaPromotion)
            }
            holder is PassHeadingViewHolder -> {
                // Only when a start-from pass exists is its nested tbPass given this exam's id and
                // an item type, and that happens before binding. The change is made in place on
                // the list item. The cast on the bind line still requires the item to be a
                // PassHeading.
                if (item is PassHeading && item.passesTestPassStart.testPassStartsFrom != null) {
                    item.passesTestPassStart.testPassStartsFrom!!.tbPass.itemId = examId
                    item.passesTestPassStart.testPassStartsFrom!!.tbPass.itemType = "targetPage"
                }
                holder.bind(null, item as PassHeading, position)
            }
            holder is HorizontalListViewHolder -> {
                // Remembered for submitLesson. With several horizontal rows, only the one bound
                // last is kept.
                lessonViewHolder = holder
                holder.bind(item, shouldAppendItems = true)
            }
            holder is LiveDashboardViewHolder -> {
                holder.bind(item as SectionLabelName)
            }
            holder is GoalSubDataViewHolder -> {
                // Reads the item again by position; it is the same object as item above.
                val data = getItem(position) as GoalWithSubData
                holder.bind(
                    data,
                    "LiveTestPromotions",
                    testPromotionViewModel
                )
            }
            holder is AttemptsChipsViewHolder -> {
                // testPromotionViewModel must implement AttemptClickListener, imported here as
                // AttemptClickInterface, or this cast throws. The same holds for
                // ReattemptTestClickInterface in the two branches below.
                holder.bind(item as AttemptsChipsData, testPromotionViewModel as AttemptClickInterface)
            }
            holder is ReattemptTestCardViewHolder -> {
                holder.bind(item as ReattemptTestCardItem, testPromotionViewModel as ReattemptTestClickInterface)
            }
            holder is ReattemptTestCardViewHolder2 -> {
                holder.bind(item as ReattemptTestCardItem, testPromotionViewModel as ReattemptTestClickInterface)
            }

            holder is TalneVikPitchViewHolder -> {
                // Binds no list data. The pitch content comes from talneVikViewModel, with a fixed
                // source label.
                holder.setPitchContent(talneVikViewModel, "TestPromotionAdapter")
            }
        }
    }

    /**
     * Turns the view type back into a holder. The when takes the first matching constant, so each
     * key must equal what getItemViewType returns for the intended item. Unknown types fall back
     * to EmptyItemViewHolder.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        return when (viewType) {
            DraroToViewHolder.layoutId -> {
                // Matches the value getItemViewType returns for DraroToResponse.
                DraroToViewHolder.create(inflater = inflater, viewGroup = viewGroup)
            }
            R.layout.test_promotion_result -> {
                PromotionResultViewHolder.create(inflater, viewGroup)
            }
            R.layout.item_pass_page_heading -> {
                PassPageTitleViewHolder.create(viewGroup)
            }
            // The pass, buy button and coupon holders all receive tbPassBottomSheetViewModel at
            // creation rather than at bind, so every such row reports to the same view model.
            com.dornerio.tbapp.payment.R.layout.tb_pass_bottomsheet_item_card_new -> {
                PassViewHolder.create(
                    inflater,
                    viewGroup,
                    tbPassBottomSheetViewModel
                )
            }
            com.dornerio.tbapp.base_pass.R.layout.course_pass_item_buy_button -> {
                BuyButtonViewHolder.create(
                    inflater,
                    viewGroup,
                    tbPassBottomSheetViewModel
                )
            }
            com.dornerio.tbapp.base_pass.R.layout.course_pass_item_couponcode -> {
                CouponViewHolder.create(
                    inflater,
                    viewGroup,
                    tbPassBottomSheetViewModel
                )
            }
            R.layout.new_testbbook_pass_center_heading_layout -> {
                PassCenterHeadingViewHolder.create(
                    context = context,
                    inflater = inflater,
                    viewGroup = viewGroup
                )
            }
            R.layout.item_dashboard_popular_courses -> {
                val view = inflater.inflate(R.layout.item_dashboard_popular_courses, viewGroup, false)
                InactiveVideoLessonViewHolder(view, context)
            }
            R.layout.test_pass_notice_item -> {
                // Inflated through data binding as ProfileCardBinding. The binding goes to the
                // notice holder together with the fragment manager.
                val binding = DataBindingUtil.inflate<ProfileCardBinding>(
                    inflater,
                    R.layout.test_pass_notice_item,
                    viewGroup,
                    false
                )
                NoticeViewHolder(context, binding, fragmentManager)
            }
            R.layout.exam_quick_access -> {
                ExamQuickAccessViewHolder.create(
                    context = context,
                    inflater = inflater,
                    viewGroup = viewGroup
                )
            }
            R.layout.test_series_section_item_test -> {
                // The null argument and the shared resourceHelper are passed unchanged to the
                // default factory.
                TestSeriesSectionViewHolder.createDefault(
                    context,
                    inflater,
                    viewGroup,
                    null,
                    resourceHelper
                )
            }
            com.dornerio.tbapp.ui.R.layout.exam_item_section_title -> {
                ExamSectionTitleViewHolder.create(
                    context = context,
                    inflater = inflater,
                    viewGroup = viewGroup
                )
            }
            R.layout.course_item -> {
                CourseViewHolder.create(
                    context,
                    inflater,
                    viewGroup,
                    fromScreen
                )
            }
            R.layout.scholarship_course_promotion_card -> {
                PopularCourseViewHolder.create(inflater, viewGroup, fromScreen)
            }
            R.layout.list_item_daily_quiz -> {
                DailyQuizViewHolder(inflater.inflate(R.layout.list_item_daily_quiz, viewGroup, false))
            }
            TestSeriesViewHolder.layoutRes -> {
                TestSeriesViewHolder.create(
                    context = context,
                    inflater = inflater,
                    viewGroup = viewGroup
                )
            }
            AttemptedTestSeriesViewHolder.layoutRes -> {
                AttemptedTestSeriesViewHolder.create(context = context, inflater = inflater, viewGroup = viewGroup)
            }
            CourseProgressViewHolder.getLayoutRes() -> {
                CourseProgressViewHolder.create(inflater = inflater, viewGroup = viewGroup)
            }
            VideoViewHolder.layoutId -> {
                VideoViewHolder.create(inflater, viewGroup)
            }

            PracticeChapterViewHolder.layoutId -> {
                PracticeChapterViewHolder.create(context = context, inflater = inflater, viewGroup = viewGroup)
            }
            R.layout.exam_pass_video_test_item -> {
                ExamPassPromotionViewHolder.create(inflater, viewGroup)
            }
            R.layout.exam_pass_title_item -> {
                ExamPassTitleViewHolder.create(inflater, viewGroup)
            }
            R.layout.passes_heading -> {
                PassHeadingViewHolder.create(
                    context = context,
                    inflater = inflater,
                    viewGroup = viewGroup,
                    fragmentManager = fragmentManager
                )
            }
            com.dornerio.tbapp.base_pass.R.layout.course_pass_item_couponcode -> {
                CouponViewHolder.create(
                    inflater,
                    viewGroup,
                    tbPassBottomSheetViewModel
                )
            }

            com.dornerio.tbapp.referral.R.layout.referral_card_layout -> {
                // The source label given to the referral card depends only on isLiveTest: live
                // tests get the live analysis label and all others the quiz one.
                ReferralCardViewHolder.create(
                    inflater,
                    viewGroup,
                    if(isLiveTest) "liveTestAnalysis" else "quizAnalysis"
                )
            }

            HorizontalListViewHolder.getLayoutId() -> {
                // Horizontal lists get the view model and the host lifecycle at creation, so
                // anything they observe through it is scoped to that lifecycle.
                HorizontalListViewHolder.create(
                    context, inflater, viewGroup, testPromotionViewModel,
                    lifecycle = lifecycle
                )
            }
            LiveDashboardViewHolder.getLayoutId() -> {
                LiveDashboardViewHolder.create(context, inflater, viewGroup)
            }
            // Matches the GoalWithSubData branch of getItemViewType.
            goalViewType -> {
                GoalSubDataViewHolder.create(
                    inflater,
                    viewGroup
                )
            }

            // Key 1 pairs with AttemptsChipsData in getItemViewType.
            1 -> {
                AttemptsChipsViewHolder.create(
                    inflater,
                    viewGroup
                )
            }
            // Keys 5 and 6 both come from ReattemptTestCardItem and differ only by
            // userHasTalneVik.
            5 -> {
                ReattemptTestCardViewHolder.create(
                    inflater,
                    viewGroup
                )
            }
            6 -> {
                ReattemptTestCardViewHolder2.create(
                    inflater,
                    viewGroup
                )
            }
            // Key 2 pairs with TalneVikPitchItem; its holder is filled from talneVikViewModel at
            // bind.
            2 -> {
                TalneVikPitchViewHolder.create(
                    inflater,
                    viewGroup
                )
            }
            else -> EmptyItemViewHolder.create(viewGroup)
        }
    }

    companion object
}
