/*
 * Shows a mixed list of dashboard entries in one RecyclerView: headings, program cards, coaching
 * and feature cards, and course module items such as notes, quizzes, tests, live and doubt
 * classes, video lessons, practice modules and lessons. A ListAdapter backs the list and uses
 * ProgramCardDiffCallback to work out changes. getItemViewType turns each item's class, and for
 * most module items its isActive flag, into a layout resource id. onCreateViewHolder maps that
 * same id to one holder class, and onBindViewHolder casts holder and item and calls the holder's
 * bind. The three methods must stay in step, because each layout id has to lead to exactly one
 * holder class.
 */
package app.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.course.holder.DownloadActionListener
import app.course.holder.DoubtClassViewHolder2
import app.course.holder.DoubtClassViewHolder3
import app.course.holder.LiveClassViewHolder3
import app.course.holder.NotesViewHolder
import app.course.holder.PracticeModuleInactiveViewHolder
import app.course.holder.PracticeModuleViewHolder2
import app.course.holder.QuizItemViewHolder
import app.course.holder.QuizItemViewHolder2
import app.course.holder.SelectableLiveClassViewHolder
import app.course.holder.TestItemSimpleViewHolder
import app.course.holder.TestItemViewHolder
import app.course.holder.VideoLessonItemViewHolder
import app.course.holder.VideoLessonViewHolder
import app.select.viewholder.ProgramCardViewHolder
import app.select.viewholder.CalveDexHeadingViewHolder
import app.select.viewholder.UniqueFeatureViewHolder
import app.unpurchased.viewholder.LessonModuleViewHolder
import app.ui.components.EmptyItemViewHolder
import app.viewholders.LiveCoachingViewHolder2
import app.viewholders.WhyCalveDexViewHolder
import app.viewmodels.TestBookSelectViewModel
import app.course.viewholder.BannerPaddingHolder
import com.dornerio.tbapp.base_course.R
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.DoubtClassItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.LessonItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.LiveClassItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.NotesItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.PracticeModuleItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.QuizItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.VideoLessonItemViewType
import com.dornerio.tbapp.models.calveDex.NewProgramCardList
import com.dornerio.tbapp.models.calveDex.SkillLandingScreenTitle
import com.dornerio.tbapp.models.testbookSelect.LiveCoaching.LiveCoachingCardData
import com.dornerio.tbapp.models.testbookSelect.uniqueFeature.TBSelectUniqueFeaturesData
import com.dornerio.tbapp.models.viewType.ModuleItemViewType
import com.dornerio.tbapp.models.viewType.CalveDexHeading
import com.dornerio.tbapp.models.viewType.TestItemViewType
import com.dornerio.tbapp.models.viewType.WhyCalveDexTitle

/**
 * The view model goes to every module item bind and to the live coaching factory. The fragment
 * manager goes only to UniqueFeatureViewHolder, and the download listener only to the active live
 * class, doubt class and video lesson holders.
 */
class DashboardAdapter(
    private val viewModel: TestBookSelectViewModel,
    private val fragmentManager: FragmentManager,
    private val videoDownloadListener: DownloadActionListener
) : ListAdapter<Any, RecyclerView.ViewHolder>(ProgramCardDiffCallback()) {

    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder can match on the same
     * constants. For six module kinds, isActive picks between two layouts. For example, a
     * QuizItemViewType with isActive false yields purchased_course_item_quiz_inactive, which
     * onCreateViewHolder turns into QuizItemViewHolder2.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // Each isActive branch casts the item to ModuleItemViewType, so those item types must
        // implement it or the cast throws. Any other item yields 0, which reaches the else branch
        // of onCreateViewHolder as long as no holder reports 0 as its layout id.
        return when (getItem(position)) {
            is WhyCalveDexTitle -> WhyCalveDexViewHolder.getLayoutRes()
            is SkillLandingScreenTitle -> BannerPaddingHolder.factory.layoutId
            is NewProgramCardList -> ProgramCardViewHolder.layoutRes
            is LiveCoachingCardData -> LiveCoachingViewHolder2.layoutRes
            is TBSelectUniqueFeaturesData -> UniqueFeatureViewHolder.layoutId
            is CalveDexHeading -> CalveDexHeadingViewHolder.layoutId
            is NotesItemViewType -> R.layout.purchased_course_item_notes
            is QuizItemViewType -> if ((getItem(position) as ModuleItemViewType).isActive) R.layout.purchased_course_item_quiz_active else R.layout.purchased_course_item_quiz_inactive
            is TestItemViewType -> if ((getItem(position) as ModuleItemViewType).isActive) R.layout.purchased_course_item_test_active else R.layout.purchased_course_item_test_inactive
            is LiveClassItemViewType -> if ((getItem(position) as ModuleItemViewType).isActive) R.layout.purchased_course_item_live_course_active else R.layout.purchased_course_item_live_course_inactive
            is DoubtClassItemViewType -> if ((getItem(position) as ModuleItemViewType).isActive) R.layout.purchased_course_item_doubt_class_active else R.layout.purchased_course_item_doubt_class_inactive
            is VideoLessonItemViewType -> if ((getItem(position) as ModuleItemViewType).isActive) R.layout.purchased_course_item_video_lesson_active else R.layout.purchased_course_item_video_lesson_inactive
            is PracticeModuleItemViewType -> if ((getItem(position) as ModuleItemViewType).isActive) R.layout.purchased_course_item_practice_module_active else R.layout.purchased_course_item_practice_module_inactive
            is LessonItemViewType -> R.layout.purchased_course_lessons_item
            else -> 0
        }
    }

    /**
     * Binding runs through two independent chains: the first picks the call by holder class for
     * header and card items, the second by item class for module items. Every cast holds only
     * because the holder was built from the layout that getItemViewType chose for this same item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // Header and card holders each have their own bind signature, so the item is cast to the
        // type that getItemViewType matched for this holder's layout.
        if (holder is WhyCalveDexViewHolder) {
            holder.bind(item as WhyCalveDexTitle, true)
        } else if (holder is BannerPaddingHolder) {
            holder.bind(item as SkillLandingScreenTitle)
        } else if (holder is ProgramCardViewHolder) {
            // The card is bound with a fixed label string and a true flag, while the same holder
            // was created with an empty string in onCreateViewHolder.
            holder.bindProgram(item as NewProgramCardList, true, "Career Program")
        } else if (holder is LiveCoachingViewHolder2) {
            holder.bind(item as LiveCoachingCardData)
        } else if (holder is UniqueFeatureViewHolder) {
            holder.bind(item as TBSelectUniqueFeaturesData, true)
        } else if (holder is CalveDexHeadingViewHolder) {
            // The item is passed uncast here, unlike in the branches above.
            holder.bind(item, true)
        }

        // This chain is tested whether or not a holder branch above matched, and the item class
        // decides which holder cast to make.
        if (item is NotesItemViewType) {
            (holder as NotesViewHolder).bind(viewModel, item)
        } else if (item is QuizItemViewType) {
            // isActive is read again and must give the same answer as in getItemViewType. True
            // means a QuizItemViewHolder built from the active layout, and false means a
            // QuizItemViewHolder2 built from the inactive one.
            if (item.isActive) {
                (holder as QuizItemViewHolder).bind(viewModel, item)
            } else {
                (holder as QuizItemViewHolder2).bind(viewModel, item)
            }
        }
        else if (item is TestItemViewType) {
            // The pairing is active to TestItemSimpleViewHolder and inactive to
            // TestItemViewHolder, matching onCreateViewHolder.
            if (item.isActive)
                (holder as TestItemSimpleViewHolder).bind(viewModel, item)
            else
                (holder as TestItemViewHolder).bind(viewModel, item)
        } else if (item is LiveClassItemViewType) {
            // Only the active variants of live class, doubt class and video lesson also receive
            // the download listener.
            if (item.isActive)
                (holder as LiveClassViewHolder3).bind(viewModel, item, videoDownloadListener)
            else
                (holder as SelectableLiveClassViewHolder).bind(viewModel, item)
        } else if (item is DoubtClassItemViewType) {
            if (item.isActive)
                (holder as DoubtClassViewHolder3).bind(viewModel, item, videoDownloadListener)
            else
                (holder as DoubtClassViewHolder2).bindData(viewModel, item)
        } else if (item is VideoLessonItemViewType) {
            if (item.isActive)
                (holder as VideoLessonViewHolder).bind(viewModel, item, videoDownloadListener)
            else
                (holder as VideoLessonItemViewHolder).bind(viewModel, item)
        } else if (item is PracticeModuleItemViewType) {
            // Practice modules get no download listener in either state.
            if (item.isActive)
                (holder as PracticeModuleViewHolder2).bind(viewModel, item)
            else
                (holder as PracticeModuleInactiveViewHolder).bind(viewModel, item)
        } else if (item is LessonItemViewType) {
            (holder as LessonModuleViewHolder).bind(viewModel, item as LessonItemViewType, viewModel)
        }
    }

    /**
     * Builds a holder for a view type produced by getItemViewType. Header and card holders come
     * from their own create or factory methods. Module holders wrap a binding that DataBindingUtil
     * inflates from the very layout the view type names. Unmatched types, including 0, get an
     * EmptyItemViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with the parent's context gives the new views the parent's theme.
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            WhyCalveDexViewHolder.getLayoutRes() -> WhyCalveDexViewHolder.create(inflater, parent)

            BannerPaddingHolder.factory.layoutId -> BannerPaddingHolder.factory.create(inflater, parent)

            // An empty string is passed at creation, and a different string is supplied when
            // binding.
            ProgramCardViewHolder.layoutRes -> ProgramCardViewHolder.create(inflater, parent,"")

            // This is the only factory that takes the view model at creation time.
            LiveCoachingViewHolder2.layoutRes -> LiveCoachingViewHolder2.factory.create(inflater, parent,viewModel)

            // UniqueFeatureViewHolder is the only holder given the fragment manager.
            UniqueFeatureViewHolder.layoutId -> UniqueFeatureViewHolder.create(inflater, parent, fragmentManager)

            CalveDexHeadingViewHolder.layoutId -> CalveDexHeadingViewHolder.create(inflater, parent)

            // attachToRoot is false because RecyclerView adds the item view itself. The parent is
            // passed only so the layout root receives matching layout params.
            R.layout.purchased_course_item_notes -> NotesViewHolder(
                DataBindingUtil.inflate(
                    inflater, R.layout.purchased_course_item_notes, parent, false
                )
            )

            // The active and inactive layouts of one module kind get different holder classes,
            // which is why onBindViewHolder checks isActive before casting.
            R.layout.purchased_course_item_quiz_active -> QuizItemViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.purchased_course_item_quiz_active,
                    parent,
                    false
                )
            )
            R.layout.purchased_course_item_quiz_inactive-> QuizItemViewHolder2(
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.purchased_course_item_quiz_inactive,
                    parent, false
                )
            )

            // The active test layout goes to TestItemSimpleViewHolder, and onBindViewHolder relies
            // on this same pairing.
            R.layout.purchased_course_item_test_active -> TestItemSimpleViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.purchased_course_item_test_active,
                    parent,
                    false
                )
            )

            R.layout.purchased_course_item_test_inactive -> TestItemViewHolder(
                DataBindingUtil.inflate(
                    inflater, R.layout.purchased_course_item_test_inactive, parent, false
                )
            )

            R.layout.purchased_course_item_live_course_active -> LiveClassViewHolder3(
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.purchased_course_item_live_course_active,
                    parent,
                    false
                )
            )

            R.layout.purchased_course_item_live_course_inactive -> SelectableLiveClassViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.purchased_course_item_live_course_inactive,
                    parent,
                    false
                )
            )

            R.layout.purchased_course_item_doubt_class_active -> DoubtClassViewHolder3(
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.purchased_course_item_doubt_class_active,
                    parent,
                    false
                )
            )

            R.layout.purchased_course_item_doubt_class_inactive -> DoubtClassViewHolder2(
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.purchased_course_item_doubt_class_inactive,
                    parent,
                    false
                )
            )

            R.layout.purchased_course_item_video_lesson_active -> VideoLessonViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.purchased_course_item_video_lesson_active,
                    parent,
                    false
                )
            )

            R.layout.purchased_course_item_video_lesson_inactive -> VideoLessonItemViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.purchased_course_item_video_lesson_inactive,
                    parent,
                    false
                )
            )

            R.layout.purchased_course_item_practice_module_active -> PracticeModuleViewHolder2(
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.purchased_course_item_practice_module_active,
                    parent,
                    false
                )
            )

            R.layout.purchased_course_item_practice_module_inactive -> PracticeModuleInactiveViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.purchased_course_item_practice_module_inactive,
                    parent,
                    false
                )
            )

            // Lessons have a single layout with no isActive split.
            R.layout.purchased_course_lessons_item -> LessonModuleViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.purchased_course_lessons_item,
                    parent,
                    false
                )
            )

            else -> EmptyItemViewHolder.create(parent)
        }
    }
}
