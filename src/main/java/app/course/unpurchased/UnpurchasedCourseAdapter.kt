/*
 * Shows a RecyclerView list for an unpurchased course. Each row is a model object, and its class
 * (plus, for most classes, an isActive flag) picks one layout and one view holder. getItemViewType
 * maps an item to a layout resource ID or to the SUPER_LANDING_PITCH constant. onCreateViewHolder
 * inflates that layout and wraps it in the matching holder. onBindViewHolder type-checks the item
 * again and casts the holder to the same class before binding, so all three methods must keep the
 * same mapping, while ListAdapter diffs each submitted list with LiveClassDiffCallback.
 */
package app.course.unpurchased

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dornerio.tbapp.base_course.R
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinCardPitchItem
import com.dornerio.tbapp.models.viewType.CourseDemoHeaderItemViewType
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedAssignmentModuleItemViewType
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedCourseSchedulePostNoteItem
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedDoubtClassItemViewType
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedLessonItemViewType
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedLiveClassItemViewType
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedModuleItemViewType
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedNotesItemViewType
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedPracticeModuleItemViewType
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedQuizItemViewType
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedTestItemViewType
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedVideoLessonItemViewType

import app.requestcallback.SyriLinPitchViewHolder
import app.course.holder.LiveClassDiffCallback
import app.prefs.AppPrefs
import app.animation2.RequestCallbackViewModel

import app.databinding5.AbstractUnpurchasedModuleBinding
import app.databinding5.AbstractUnpurchasedQuizItemBinding
import app.databinding5.DoubtClassModuleBinding
import app.databinding5.LessonModuleBinding
import app.databinding5.NotesItemBaseBinding
import app.databinding5.NotesItemVariantBaseBinding
import app.databinding5.PostNoteItemBinding
import app.databinding5.TestInactiveBinding
import app.databinding5.UnpurchasedModuleBaseBinding
import app.databinding5.UnpurchasedModuleBinding
import app.databinding5.UnpurchasedModuleBindingBase
import app.databinding5.UnpurchasedModuleItemBinding2
import app.databinding5.UnpurchasedModuleListItemBinding
import app.databinding5.UnpurchasedQuizBinding
import app.databinding5.UnpurchasedQuizSecondaryBinding
import app.databinding5.UnpurchasedVideoModuleBinding

import app.unpurchased.viewholder.AssignmentViewHolder
import app.unpurchased.viewholder.DemoVideoLessonViewHolder
import app.unpurchased.viewholder.DoubtClassStatusViewHolder
import app.unpurchased.viewholder.LiveClassViewHolder2
import app.unpurchased.viewholder.NotesViewHolder
import app.unpurchased.viewholder.PracticeModuleViewHolder
import app.unpurchased.viewholder.PracticeViewHolder
import app.unpurchased.viewholder.QuizModuleViewHolder
import app.unpurchased.viewholder.QuizViewHolder
import app.unpurchased.viewholder.TestActiveHolder
import app.unpurchased.viewholder.TestViewHolder
import app.unpurchased.viewholder.UnpurchasedDoubtClassViewHolder
import app.unpurchased.viewholder.UnpurchasedItemClickListener
import app.unpurchased.viewholder.UnpurchasedLessonViewHolder
import app.unpurchased.viewholder.UnpurchasedLiveClassViewHolder
import app.unpurchased.viewholder.UnpurchasedPostNoteViewHolder
import app.unpurchased.viewholder.VideoLessonViewHolder

/**
 * Items are typed as Any, so models of unrelated classes share one list and each item's runtime
 * class selects its row. viewModel is handed to every holder that takes a click listener.
 * isPreview reaches only the holders for inactive variants. syriLinCallback defaults to null, and
 * the pitch card is bound only when it is set.
 */
class UnpurchasedCourseAdapter(
    private var context: Context,
    private var viewModel: UnpurchasedItemClickListener,
    private var isPreview: Boolean,
    private val syriLinCallback: RequestCallbackViewModel? = null
) : ListAdapter<Any, RecyclerView.ViewHolder>(LiveClassDiffCallback()) {

    companion object {
        /**
         * The pitch row has no layout of its own in this adapter, so it uses a fixed number. App
         * resource IDs fall in the large 0x7f package range, so 111 cannot equal any of the layout
         * IDs used as view types.
         */
        const val SUPER_LANDING_PITCH = 111
    }

    /**
     * Returns the layout resource ID itself as the view type, so onCreateViewHolder can switch on
     * the same constant it then inflates. For example, an UnpurchasedVideoLessonItemViewType with
     * isActive = false yields R.layout.unpurchased_course_item_video_lesson_inactive, and with
     * isActive = true it yields the _active layout. An item of any class not listed yields 0.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // The smart cast on viewSourceItem lets each branch read the isActive property of its own
        // class. Notes, post-note, header, lesson, assignment and pitch items have a single layout
        // whatever their state.
        return when (val viewSourceItem = getItem(position)) {
            is UnpurchasedNotesItemViewType -> R.layout.unpurchased_course_item_notes_active
            is UnpurchasedQuizItemViewType -> if (viewSourceItem.isActive) R.layout.unpurchased_course_item_quiz_active else R.layout.unpurchased_course_item_quiz_inactive
            is UnpurchasedTestItemViewType -> if (viewSourceItem.isActive) R.layout.unpurchased_course_item_test_active else R.layout.unpurchased_course_item_test_inactive
            is UnpurchasedLiveClassItemViewType -> if (viewSourceItem.isActive) R.layout.unpurchased_course_item_live_course_active else R.layout.unpurchased_course_item_live_course_inactive
            is UnpurchasedDoubtClassItemViewType -> if (viewSourceItem.isActive) R.layout.unpurchased_course_item_doubt_class_active else R.layout.unpurchased_course_item_doubt_class_inactive
            is UnpurchasedVideoLessonItemViewType -> if (viewSourceItem.isActive) R.layout.unpurchased_course_item_video_lesson_active else R.layout.unpurchased_course_item_video_lesson_inactive
            is UnpurchasedCourseSchedulePostNoteItem -> R.layout.unpurchased_course_schedule_postnote_item
            is CourseDemoHeaderItemViewType -> R.layout.item_demo_introduction_header
            is UnpurchasedPracticeModuleItemViewType -> if (viewSourceItem.isActive) R.layout.unpurchased_course_item_practice_module_active else R.layout.unpurchased_course_item_practice_module_inactive
            is UnpurchasedLessonItemViewType -> R.layout.unpurchased_course_lesson_item
            is UnpurchasedAssignmentModuleItemViewType -> R.layout.unpurchased_assignment_module_item
            is SyriLinCardPitchItem -> SUPER_LANDING_PITCH
            else -> 0
        }
    }

    /**
     * Picks the holder class using the same class and isActive tests as getItemViewType, then
     * casts. RecyclerView only passes a holder created for this position's view type, so the cast
     * holds as long as the two methods branch alike. Active holders get bind(viewModel, item), and
     * inactive ones also receive isPreview.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = getItem(position)

        // Runs for every bound UnpurchasedModuleItemViewType until the stored flag reads true.
        // Each time, it writes the item's own isSeen value, so a false isSeen leaves the check
        // open for the next bind, and a true one stops further writes. Because it lives in
        // onBindViewHolder, it runs again on each rebind, not once per list.
        if(currentItem is UnpurchasedModuleItemViewType && !AppPrefs.isUnpurchasedModuleSeen()) {
            AppPrefs.setUnpurchasedModuleSeen(currentItem.isSeen)
        }

        // When syriLinCallback is null, nothing is bound to the pitch holder at all. The holder
        // was still created, because getItemViewType returns SUPER_LANDING_PITCH for the item
        // regardless of the callback.
        if (currentItem is SyriLinCardPitchItem) {
            if (syriLinCallback != null) {
                val viewHolder = holder as SyriLinPitchViewHolder
                viewHolder.bindPitch(currentItem, syriLinCallback, false)
            }
        } else if (currentItem is UnpurchasedNotesItemViewType) {
            // Notes items always use NotesViewHolder, matching the single notes layout chosen in
            // getItemViewType.
            val viewHolder = holder as NotesViewHolder
            viewHolder.bind(viewModel, currentItem)

        } else if (currentItem is UnpurchasedQuizItemViewType) {

            // An inactive quiz got R.layout.unpurchased_course_item_quiz_inactive, which
            // onCreateViewHolder wrapped as QuizModuleViewHolder over
            // UnpurchasedQuizSecondaryBinding. So the else branch casts to that class and passes
            // isPreview, while an active quiz got QuizViewHolder.
            if (currentItem.isActive) {
                val viewHolder = holder as QuizViewHolder
                viewHolder.bind(viewModel, currentItem)
            } else {
                val viewHolder = holder as QuizModuleViewHolder
                viewHolder.bind(viewModel, currentItem,isPreview)
            }

        } else if (currentItem is UnpurchasedTestItemViewType) {
            if (currentItem.isActive) {
                val viewHolder = holder as TestActiveHolder
                viewHolder.bind(viewModel, currentItem)
            } else {
                val viewHolder = holder as TestViewHolder
                viewHolder.bind(viewModel, currentItem, isPreview)
            }

        } else if (currentItem is UnpurchasedLiveClassItemViewType) {
            // Active live class rows were built as LiveClassViewHolder2 over
            // UnpurchasedModuleListItemBinding, and inactive ones as
            // UnpurchasedLiveClassViewHolder over UnpurchasedModuleBindingBase.
            if (currentItem.isActive) {
                val viewHolder = holder as LiveClassViewHolder2
                viewHolder.bind(viewModel, currentItem)
            } else {
                val viewHolder = holder as UnpurchasedLiveClassViewHolder
                viewHolder.bind(viewModel, currentItem,isPreview)
            }

        } else if (currentItem is UnpurchasedDoubtClassItemViewType) {

            if (currentItem.isActive) {
                val viewHolder = holder as DoubtClassStatusViewHolder
                viewHolder.bind(viewModel, currentItem)
            } else {
                val viewHolder = holder as UnpurchasedDoubtClassViewHolder
                viewHolder.bind(viewModel, currentItem, isPreview)
            }

        } else if (currentItem is UnpurchasedVideoLessonItemViewType) {

            // The active video lesson holder takes no isPreview. Only the inactive
            // DemoVideoLessonViewHolder receives it.
            if (currentItem.isActive) {
                val viewHolder = holder as VideoLessonViewHolder
                viewHolder.bind(viewModel, currentItem)
            } else {
                val viewHolder = holder as DemoVideoLessonViewHolder
                viewHolder.bind(viewModel, currentItem, isPreview)
            }

        } else if (currentItem is UnpurchasedCourseSchedulePostNoteItem) {

            // Post-note rows are bound with the item alone, so this holder is not given viewModel
            // as a click listener.
            val viewHolder = holder as UnpurchasedPostNoteViewHolder
            viewHolder.bind(currentItem)
        } else if (currentItem is UnpurchasedPracticeModuleItemViewType) {
            if (currentItem.isActive) {
                val viewHolder = holder as PracticeViewHolder
                viewHolder.bind(viewModel, currentItem)
            } else {
                val viewHolder = holder as PracticeModuleViewHolder
                viewHolder.bind(viewModel, currentItem, isPreview)
            }

        } else if (currentItem is UnpurchasedLessonItemViewType) {
            // Lesson and assignment items have one layout each, so no isActive test is made and
            // isPreview is not passed.
            val viewHolder = holder as UnpurchasedLessonViewHolder
            viewHolder.bind(viewModel, currentItem)
        } else if (currentItem is UnpurchasedAssignmentModuleItemViewType) {
            // After this branch no case remains: CourseDemoHeaderItemViewType rows, and any
            // unmatched item, get no data from their item.
            val viewHolder = holder as AssignmentViewHolder
            viewHolder.bind(viewModel, currentItem)
        }
    }

    /**
     * Builds the holder for a view type produced by getItemViewType. Each case inflates the layout
     * whose ID it matched and passes the generated binding class that the holder's constructor
     * takes.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Uses the parent's context, so rows inflate with the theme of the RecyclerView they go
        // into.
        val layoutInflater = LayoutInflater.from(parent.context)
        val viewHolder: RecyclerView.ViewHolder? = when (viewType) {
            // The pitch holder builds its own view through its create function, unlike the other
            // cases, which inflate here.
            SUPER_LANDING_PITCH -> SyriLinPitchViewHolder.create(layoutInflater, parent)
            R.layout.unpurchased_course_item_notes_active -> {
                // Every inflate passes attachToRoot = false. RecyclerView adds item views to
                // itself, and a view already attached to parent would fail when it is added. The
                // parent is still passed so that the layout params of the XML root resolve against
                // it.
                val binding = DataBindingUtil.inflate<NotesItemBaseBinding>(
                    layoutInflater,
                    R.layout.unpurchased_course_item_notes_active,
                    parent,
                    false
                )
                NotesViewHolder(binding)
            }
            // Each branch pairs one layout with one binding class. If a layout file changes its
            // root binding, the generic type here and the holder constructor must change with it.
            R.layout.unpurchased_course_item_quiz_active -> {
                val binding = DataBindingUtil.inflate<UnpurchasedQuizBinding>(
                    layoutInflater,
                    R.layout.unpurchased_course_item_quiz_active,
                    parent,
                    false
                )
                QuizViewHolder(binding)
            }
            R.layout.unpurchased_course_item_quiz_inactive -> {
                val binding = DataBindingUtil.inflate<UnpurchasedQuizSecondaryBinding>(
                    layoutInflater,
                    R.layout.unpurchased_course_item_quiz_inactive,
                    parent,
                    false
                )
                QuizModuleViewHolder(binding)
            }
            R.layout.unpurchased_course_item_test_active -> {
                val binding = DataBindingUtil.inflate<AbstractUnpurchasedQuizItemBinding>(
                    layoutInflater,
                    R.layout.unpurchased_course_item_test_active,
                    parent,
                    false
                )
                TestActiveHolder(binding)
            }
            R.layout.unpurchased_course_item_test_inactive -> {
                val binding = DataBindingUtil.inflate<TestInactiveBinding>(
                    layoutInflater,
                    R.layout.unpurchased_course_item_test_inactive,
                    parent,
                    false
                )
                TestViewHolder(binding)
            }
            R.layout.unpurchased_course_item_live_course_active -> {
                val binding = DataBindingUtil.inflate<UnpurchasedModuleListItemBinding>(
                    layoutInflater,
                    R.layout.unpurchased_course_item_live_course_active,
                    parent,
                    false
                )
                LiveClassViewHolder2(binding)
            }
            // The inactive live class layout uses UnpurchasedModuleBindingBase. This is a
            // different binding class from the active layout's, which is why the two states need
            // separate holders.
            R.layout.unpurchased_course_item_live_course_inactive -> {
                val binding = DataBindingUtil.inflate<UnpurchasedModuleBindingBase>(
                    layoutInflater,
                    R.layout.unpurchased_course_item_live_course_inactive,
                    parent,
                    false
                )
                UnpurchasedLiveClassViewHolder(binding)
            }
            R.layout.unpurchased_course_item_doubt_class_active -> {
                val binding = DataBindingUtil.inflate<DoubtClassModuleBinding>(
                    layoutInflater,
                    R.layout.unpurchased_course_item_doubt_class_active,
                    parent,
                    false
                )
                DoubtClassStatusViewHolder(binding)
            }
            R.layout.unpurchased_course_item_doubt_class_inactive -> {
                val binding = DataBindingUtil.inflate<UnpurchasedModuleItemBinding2>(
                    layoutInflater,
                    R.layout.unpurchased_course_item_doubt_class_inactive,
                    parent,
                    false
                )
                UnpurchasedDoubtClassViewHolder(binding)
            }
            R.layout.unpurchased_course_item_video_lesson_active -> {
                val binding = DataBindingUtil.inflate<UnpurchasedModuleBaseBinding>(
                    layoutInflater,
                    R.layout.unpurchased_course_item_video_lesson_active,
                    parent,
                    false
                )
                VideoLessonViewHolder(binding)
            }
            R.layout.unpurchased_course_item_video_lesson_inactive -> {
                val binding = DataBindingUtil.inflate<UnpurchasedVideoModuleBinding>(
                    layoutInflater,
                    R.layout.unpurchased_course_item_video_lesson_inactive,
                    parent,
                    false
                )
                DemoVideoLessonViewHolder(binding)
            }
            R.layout.unpurchased_course_item_practice_module_active -> {
                val binding = DataBindingUtil.inflate<NotesItemVariantBaseBinding>(
                    layoutInflater,
                    R.layout.unpurchased_course_item_practice_module_active,
                    parent,
                    false
                )
                PracticeViewHolder(binding)
            }
            // Inactive practice modules use AbstractUnpurchasedModuleBinding with
            // PracticeModuleViewHolder, the holder that onBindViewHolder casts to when isActive is
            // false.
            R.layout.unpurchased_course_item_practice_module_inactive -> {
                val binding = DataBindingUtil.inflate<AbstractUnpurchasedModuleBinding>(
                    layoutInflater,
                    R.layout.unpurchased_course_item_practice_module_inactive,
                    parent,
                    false
                )
                PracticeModuleViewHolder(binding)
            }
            R.layout.unpurchased_course_schedule_postnote_item -> {
                val binding = DataBindingUtil.inflate<PostNoteItemBinding>(
                    layoutInflater,
                    R.layout.unpurchased_course_schedule_postnote_item,
                    parent,
                    false
                )
                UnpurchasedPostNoteViewHolder(binding)
            }
            R.layout.item_demo_introduction_header -> {
                // The demo header is inflated as a plain View with no binding object, so
                // CourseDemoViewHolder receives the view directly.
                val binding: View = layoutInflater.inflate(R.layout.item_demo_introduction_header,parent,false)
                CourseDemoViewHolder(
                    binding
                )
            }
            R.layout.unpurchased_course_lesson_item -> {
                val binding = DataBindingUtil.inflate<LessonModuleBinding>(
                        layoutInflater,
                        R.layout.unpurchased_course_lesson_item,
                        parent,
                        false
                )
                UnpurchasedLessonViewHolder(binding)
            }
            // Assignment items have only this layout, matching the single branch in
            // getItemViewType.
            R.layout.unpurchased_assignment_module_item -> {
                val binding = DataBindingUtil.inflate<UnpurchasedModuleBinding>(
                        layoutInflater,
                        R.layout.unpurchased_assignment_module_item,
                        parent,
                        false
                )
                AssignmentViewHolder(binding)
            }
            else -> null
        }
        // A viewType with no case, such as the 0 returned for an unlisted item class, arrives here
        // as null, and the !! throws a NullPointerException. A new item class therefore needs
        // matching cases in getItemViewType, onCreateViewHolder and onBindViewHolder together.
        return viewHolder!!
    }
}
