/*
 * Shows a mixed course list in a RecyclerView, built from ten item classes, six of which get
 * separate active and inactive rows. A layout resource id doubles as the view type.
 * getItemViewType picks it from the item's class and flags, and onCreateViewHolder inflates that
 * same layout and wraps it in the matching holder. onBindViewHolder then casts the holder by the
 * same rule and hands it the shared view models. The list is replaced through ListAdapter, which
 * diffs it with SelvoLiaDashboardDiffCallback.
 */
package app.dailyplan

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.course.holder.AssignmentModuleViewHolder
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
import app.course.holder.VideoDownloadViewModel
import app.course.holder.VideoLessonItemViewHolder
import app.course.holder.VideoLessonViewHolder
import app.ui.components.EmptyItemViewHolder
import app.unpurchased.viewholder.CodingDataViewHolder
import app.unpurchased.viewholder.LessonModuleViewHolder
import com.dornerio.tbapp.android.selvoLia.dashboard.SelvoLiaDashboardDiffCallback
import com.dornerio.tbapp.base_course.R
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.AssignmentModuleViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.CodingDataItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.DoubtClassItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.LessonItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.LiveClassItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.NotesItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.PracticeModuleItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.QuizItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.VideoLessonItemViewType
import com.dornerio.tbapp.models.viewType.TestItemViewType

/**
 * viewModel goes to every bind call, and videoDownloadViewModel only to the active live class,
 * doubt class and video lesson holders; both are kept for the adapter's lifetime.
 */
class SelvoLiaAdapter(
    private val context: Context, private val viewModel: DailyPlanItemViewModel,
    private val videoDownloadViewModel: VideoDownloadViewModel
) : ListAdapter<Any, RecyclerView.ViewHolder>(SelvoLiaDashboardDiffCallback()) {
    /**
     * Each case must mirror a value getItemViewType can return. The holder class built here is the
     * one onBindViewHolder later casts to, so changing one side without the other ends in a
     * ClassCastException at bind time. Inflation passes the parent only for layout params with
     * attachToParent false, because RecyclerView adds the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.purchased_course_item_notes -> return NotesViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )
            )

            // Quiz rows use QuizItemViewHolder for active or prelaunch items and
            // QuizItemViewHolder2 otherwise.
            R.layout.purchased_course_item_quiz_active -> return QuizItemViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )
            )

            R.layout.purchased_course_item_quiz_inactive -> return QuizItemViewHolder2(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )
            )

            // Active or prelaunch tests use TestItemSimpleViewHolder and the rest use
            // TestItemViewHolder, so the plainer name is the inactive row here.
            R.layout.purchased_course_item_test_active -> return TestItemSimpleViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )
            )

            R.layout.purchased_course_item_test_inactive -> return TestItemViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )
            )

            R.layout.purchased_course_item_live_course_active -> return LiveClassViewHolder3(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )
            )

            // Inactive live classes get SelectableLiveClassViewHolder, while active ones get
            // LiveClassViewHolder3.
            R.layout.purchased_course_item_live_course_inactive -> return SelectableLiveClassViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )
            )

            // Only this holder and VideoLessonViewHolder take a second constructor argument, which
            // is true in both cases in this adapter.
            R.layout.purchased_course_item_doubt_class_active -> return DoubtClassViewHolder3(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                ), true
            )

            // The inactive doubt class holder is later bound through bindData rather than bind.
            R.layout.purchased_course_item_doubt_class_inactive -> return DoubtClassViewHolder2(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )
            )

            // Active video lessons use VideoLessonViewHolder and inactive ones use
            // VideoLessonItemViewHolder.
            R.layout.purchased_course_item_video_lesson_active -> return VideoLessonViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                ), true
            )

            R.layout.purchased_course_item_video_lesson_inactive -> return VideoLessonItemViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )
            )

            // Practice modules use PracticeModuleViewHolder2 for the active layout and
            // PracticeModuleInactiveViewHolder for the inactive one.
            R.layout.purchased_course_item_practice_module_active -> return PracticeModuleViewHolder2(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )
            )

            R.layout.purchased_course_item_practice_module_inactive -> return PracticeModuleInactiveViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )
            )

            // The last three cases give the holder as the value of the when instead of using
            // return, and both forms return it from the method. Lessons, coding assessments and
            // assignments each have a single layout.
            R.layout.purchased_course_lessons_item -> LessonModuleViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), viewType, parent, false
                )
            )

            R.layout.coding_assessment -> CodingDataViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), viewType, parent, false
                )
            )

            R.layout.purchased_course_assignment_item -> AssignmentModuleViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), viewType, parent, false
                )
            )

            else -> return EmptyItemViewHolder.create(parent)
        }
    }

    /**
     * Returns the layout id for the item at position, so a row's view type changes when its active
     * or prelaunch flag flips. RecyclerView then binds it through a holder of the other kind
     * instead of reusing the old one. Example: a TestItemViewType with isActive false and
     * isPrelaunch false gets purchased_course_item_test_inactive, which onCreateViewHolder turns
     * into TestItemViewHolder and onBindViewHolder casts to the same class.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // getItem reads from the current ListAdapter list, so position must lie within
        // currentList.
        val data = getItem(position)

        // The first matching is-branch wins. Any item of an unlisted class yields 0, which is
        // never a valid resource id, so onCreateViewHolder reaches its else branch and builds an
        // EmptyItemViewHolder, and onBindViewHolder has no branch for it and leaves it unbound.
        return when (data) {
            is NotesItemViewType -> {
                R.layout.purchased_course_item_notes
            }

            is QuizItemViewType -> {
                if (data.isActive || data.isPrelaunch)
                    R.layout.purchased_course_item_quiz_active
                else
                    R.layout.purchased_course_item_quiz_inactive
            }

            is TestItemViewType -> {
                if (data.isActive || data.isPrelaunch)
                    R.layout.purchased_course_item_test_active
                else
                    R.layout.purchased_course_item_test_inactive
            }

            is LiveClassItemViewType -> {
                if (data.isActive || data.isPrelaunch)
                    R.layout.purchased_course_item_live_course_active
                else
                    R.layout.purchased_course_item_live_course_inactive
            }

            is DoubtClassItemViewType -> {
                if (data.isActive || data.isPrelaunch)
                    R.layout.purchased_course_item_doubt_class_active
                else
                    R.layout.purchased_course_item_doubt_class_inactive
            }

            is VideoLessonItemViewType -> {
                if (data.isActive || data.isPrelaunch)
                    R.layout.purchased_course_item_video_lesson_active
                else
                    R.layout.purchased_course_item_video_lesson_inactive
            }

            is PracticeModuleItemViewType -> {
                if (data.isActive || data.isPrelaunch)
                    R.layout.purchased_course_item_practice_module_active
                else
                    R.layout.purchased_course_item_practice_module_inactive
            }

            is LessonItemViewType -> {
                // Lessons, coding assessments and assignments map to one layout each, with no flag
                // check.
                R.layout.purchased_course_lessons_item
            }

            is CodingDataItemViewType -> {
                R.layout.coding_assessment
            }

            is AssignmentModuleViewType -> {
                R.layout.purchased_course_assignment_item
            }
            else -> 0
        }
    }

    /**
     * Binds by the same class and flag rule as getItemViewType, so each cast meets the holder
     * onCreateViewHolder built for this position's view type. Every branch passes viewModel, and
     * the lesson holder receives it twice, as its first and third argument.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With an empty current list nothing is bound, and items of unmatched classes are also
        // left untouched.
        if (currentList.size != 0) {
            val item = getItem(position)
            when (item) {
                is NotesItemViewType -> (holder as NotesViewHolder).bind(
                    viewModel, item
                )

                is QuizItemViewType -> {
                    // This checks isActive and isPrelaunch, as the layout choice does: a prelaunch
                    // item that is not active gets the active holder. The same split applies to
                    // every active and inactive pair below.
                    if (item.isActive || item.isPrelaunch) {
                        (holder as QuizItemViewHolder).bind(viewModel, item)
                    } else {
                        (holder as QuizItemViewHolder2).bind(viewModel, item)
                    }
                }

                is TestItemViewType -> {
                    if (item.isActive || item.isPrelaunch) {
                        (holder as TestItemSimpleViewHolder).bind(
                            viewModel, item
                        )
                    } else {
                        (holder as TestItemViewHolder).bind(viewModel, item)
                    }
                }

                is LiveClassItemViewType -> {
                    // Active live classes also receive videoDownloadViewModel, while the inactive
                    // holder gets only viewModel and the item.
                    if (item.isActive || item.isPrelaunch) {
                        (holder as LiveClassViewHolder3).bind(
                            viewModel,
                            item,
                            videoDownloadViewModel,
                        )
                    } else {
                        (holder as SelectableLiveClassViewHolder).bind(
                            viewModel, item
                        )
                    }
                }

                is DoubtClassItemViewType -> {
                    // Inactive doubt classes are bound with bindData, the only holder in this
                    // adapter not bound through bind.
                    if (item.isActive || item.isPrelaunch) {
                        (holder as DoubtClassViewHolder3).bind(
                            viewModel,
                            item,
                            videoDownloadViewModel,
                        )
                    } else {
                        (holder as DoubtClassViewHolder2).bindData(viewModel, item)
                    }
                }

                is VideoLessonItemViewType -> {
                    // Active video lessons also get videoDownloadViewModel.
                    if (item.isActive || item.isPrelaunch) {
                        (holder as VideoLessonViewHolder).bind(

                            viewModel,
                            item,
                            videoDownloadViewModel,
                        )
                    } else {
                        (holder as VideoLessonItemViewHolder).bind(viewModel, item)
                    }
                }

                is PracticeModuleItemViewType -> {
                    if (item.isActive || item.isPrelaunch) {
                        (holder as PracticeModuleViewHolder2).bind(viewModel, item)
                    } else {
                        (holder as PracticeModuleInactiveViewHolder).bind(
                            viewModel, item
                        )
                    }

                }

                is LessonItemViewType -> {
                    (holder as LessonModuleViewHolder).bind(viewModel, item, viewModel)
                }

                is CodingDataItemViewType -> (holder as CodingDataViewHolder).bind(
                    viewModel, item
                )

                is AssignmentModuleViewType -> (holder as AssignmentModuleViewHolder).bind(
                    viewModel, item
                )
            }
        }
    }
}
