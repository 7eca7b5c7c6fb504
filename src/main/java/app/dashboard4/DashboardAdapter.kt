/*
 * Shows a mixed course dashboard list in a RecyclerView: masterclass series, video lessons,
 * practice, quiz, notes, tests, coding lessons, and lesson rating and completed rows. Each item's
 * class, and for practice, quiz and test items its attempted flag, selects a layout id that serves
 * as the view type. onCreateViewHolder maps that id back to a holder factory, and onBindViewHolder
 * casts the item and hands it to the holder with the shared view models, lifecycle owner and ids.
 * New lists are diffed by ModuleDiffCallback, while in-place changes to the series model are
 * pushed with notifyItemChanged on its position. A highlight flag is drawn as a foreground overlay
 * on every row except the series row.
 */
package app.dashboard4

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.course.callbacks.TextCallback
import app.course.holder.NotesItemViewHolder
import app.course.holder.PracticeModuleViewHolder
import app.course.holder.VideoDownloadViewModel
import app.course.viewholders.CodingLessonViewHolder
import app.course.viewholders.PracticeAttemptedViewHolder
import app.course.viewholders.TestAttemptedViewHolder
import app.course.viewholders.TestViewHolder
import app.course.viewholders.VideoLessonViewHolder
import app.lessons2.LessonCompletedViewHolder
import app.lessons2.LessonRatingViewHolder
import app.lessons2.LessonsExploreViewModel
import app.prefs.AppPrefs
import masterclass.viewholder.MasterclassSeriesViewHolder
import unnamed.QuizItemViewHolder
import unnamed.QuizModuleViewHolder

import com.dornerio.tbapp.R
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUISeriesDetailsModel
import com.dornerio.tbapp.models.course.lesson.LessonCompletedItem
import com.dornerio.tbapp.models.course.lesson.LessonRatingItem
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.CodingDataItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.NotesItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.PracticeModuleItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.QuizItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.VideoLessonItemViewType
import com.dornerio.tbapp.models.viewType.TestItemViewType

/**
 * The item type is Any, so getItemViewType and onBindViewHolder choose each row by runtime class
 * checks. The constructor values are read on every bind and passed to the holders, so a row shows
 * them as they were at its last bind.
 */
class DashboardAdapter(
    private val context: Context,
    private var viewModel: LessonsExploreViewModel,
    private var fragmentManager: FragmentManager,
    private val videoDownloadViewModel: VideoDownloadViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private var isCompact: Boolean = false,
    private val showProgress: Boolean = true,
    private var courseId: String? = null,
    private var subjectId: String? = null,
    private var batchId: String? = null,
    private var categoryId: String? = null,
    private var isFirstLoad: Boolean = false
) : ListAdapter<Any, RecyclerView.ViewHolder>(
    ModuleDiffCallback()
) {

    /**
     * Read in onBindViewHolder for every row except the series row; while false, the row
     * foreground is cleared.
     */
    private var isHighlighted: Boolean = false

    /**
     * Rebinds the first series row only; with no series item in the list it does nothing.
     */
    private fun notifySeriesChanged() {
        val index = currentList.indexOfFirst { it is MasterclassUISeriesDetailsModel }
        if (index != -1) {
            notifyItemChanged(index)
        }
    }

    /**
     * The callback collapses the series by setting isExpanded to null, which the expand toggle
     * reads as false. It then posts the join state for the tapped item id with false and the
     * series name, or an empty name when that is null. No notify is issued here, so the collapsed
     * state appears at the row's next bind.
     */
    private fun createItemListener(model: MasterclassUISeriesDetailsModel): TextCallback {
        return object : TextCallback {
            override fun onText(itemID: String) {
                model.isExpanded = null
                viewModel.postMasterclassJoinState(model.seriesName ?: "", itemID, false)
            }
        }
    }

    fun getViewModel(): LessonsExploreViewModel = viewModel

    /** Update enrollment status of the series item without triggering full list rebind */
    fun updateSeriesEnrolled(enrolled: Boolean) {
        // Only the first series item is updated. The model is changed in place, so the list keeps
        // the same object and a diff would see no difference; notifyItemChanged on its index
        // rebinds just that row. If the flag already equals enrolled, it returns without a rebind.
        val idx = currentList.indexOfFirst { it is MasterclassUISeriesDetailsModel }
        if (idx != -1) {
            val model = currentList.getOrNull(idx) as? MasterclassUISeriesDetailsModel
            if (model != null && model.isSeriesEnrolledByUser == enrolled) return
            model?.isSeriesEnrolledByUser = enrolled
            notifyItemChanged(idx)
        }
    }

    /**
     * ListAdapter declares getItem protected; this override widens it to public so code holding
     * the adapter can read an item by position.
     */
    public override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    /**
     * The view type is the layout id of the holder that will show the item, and onCreateViewHolder
     * maps the same ids back to factories, so both methods must agree. Flipping isAttempted on a
     * practice, quiz or test item changes its view type and therefore its holder. Any other item
     * class yields 0.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val item = getItem(position)
        return when (item) {
            is MasterclassUISeriesDetailsModel -> MasterclassSeriesViewHolder.layoutId
            is VideoLessonItemViewType -> VideoLessonViewHolder.getLayoutResId()
            is PracticeModuleItemViewType -> {
                if (item.isAttempted) PracticeAttemptedViewHolder.getLayoutId() else PracticeModuleViewHolder.getLayoutId()
            }
            is QuizItemViewType -> {
                if (item.isAttempted) {
                    QuizModuleViewHolder.layoutId
                } else QuizItemViewHolder.layoutRes()
            }
            is NotesItemViewType -> NotesItemViewHolder.layoutRes
            is TestItemViewType ->
                if (item.isAttempted) TestAttemptedViewHolder.getLayoutId() else TestViewHolder.layoutId
            is LessonRatingItem -> LessonRatingViewHolder.layoutId
            is LessonCompletedItem -> LessonCompletedViewHolder.getLayoutResId()
            is CodingDataItemViewType -> CodingLessonViewHolder.getLayoutRes()
            else -> 0
        }
    }

    /**
     * Every row is notified, so the rows on screen are rebound and take the new flag at once.
     */
    fun setHighlighted(value: Boolean) {
        isHighlighted = value
        notifyItemRangeChanged(0, itemCount)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Taken from the holder, so the series row is left out of the highlight below.
        val isSeries = holder is MasterclassSeriesViewHolder
        when (holder) {
            is MasterclassSeriesViewHolder -> {
                // The cast holds because this holder is created only for the series layout id,
                // which getItemViewType returns only for series items.
                val model = item as MasterclassUISeriesDetailsModel
                holder.bind(
                    model,
                    object : MasterclassSeriesViewHolder.ExpandListener {
                        override fun onExpandToggle() {
                            // A null isExpanded counts as collapsed, so the first tap sets it to
                            // true. The row is rebound at the holder's current position, not the
                            // position captured at bind time.
                            val e = model.isExpanded ?: false
                            model.isExpanded = !e
                            notifyItemChanged(holder.bindingAdapterPosition)
                        }
                    },
                    isCompact,
                    courseId,
                    subjectId,
                    createItemListener(model)
                )
            }
            is VideoLessonViewHolder -> {
                // The video holder is the only one that receives showProgress, batchId, categoryId
                // and isFirstLoad.
                holder.bind(
                    viewModel,
                    item as VideoLessonItemViewType,
                    videoDownloadViewModel,
                    lifecycleOwner,
                    isCompact,
                    showProgress,
                    courseId,
                    subjectId,
                    batchId,
                    categoryId,
                    isFirstLoad
                )
            }
            is PracticeModuleViewHolder -> {
                holder.bind(
                    viewModel,
                    item as PracticeModuleItemViewType,
                    videoDownloadViewModel,
                    lifecycleOwner
                )
            }
            is QuizItemViewHolder -> {
                holder.bind(
                    viewModel,
                    item as QuizItemViewType,
                    videoDownloadViewModel,
                    lifecycleOwner
                )
            }
            is NotesItemViewHolder -> {
                holder.bind(
                    viewModel,
                    item as NotesItemViewType,
                    videoDownloadViewModel,
                    lifecycleOwner
                )
            }
            is TestViewHolder -> {
                holder.bind(
                    viewModel,
                    item as TestItemViewType,
                    videoDownloadViewModel,
                    lifecycleOwner
                )
            }
            is PracticeAttemptedViewHolder -> {
                holder.bind(
                    viewModel,
                    item as PracticeModuleItemViewType,
                    videoDownloadViewModel,
                    lifecycleOwner
                )
            }
            is QuizModuleViewHolder -> {
                // The attempted quiz and test holders take only the view model and the item,
                // without the download view model or lifecycle owner.
                holder.bind(viewModel, item as QuizItemViewType)
            }
            is TestAttemptedViewHolder -> {
                holder.bind(viewModel, item as TestItemViewType)
            }
            is LessonRatingViewHolder -> {
                holder.bind(item as LessonRatingItem)
            }
            is LessonCompletedViewHolder -> {
                holder.bindLessonName(item as LessonCompletedItem)
            }
            is CodingLessonViewHolder -> {
                holder.bind(
                    viewModel,
                    item as CodingDataItemViewType,
                    videoDownloadViewModel,
                    lifecycleOwner
                )
            }
        }
        // View.setForeground exists only from API 23, so older devices get no highlight. The
        // overlay is set or cleared on every bind, so a recycled holder never keeps the overlay of
        // its previous row. Theme value 1 picks DarkSurfaceAlpha50; any other value picks
        // Grey20Alpha24.
        if (!isSeries && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            holder.itemView.foreground = if (isHighlighted) ContextCompat.getDrawable(context, if (AppPrefs.getTheme() == 1) R.color.DarkSurfaceAlpha50 else R.color.Grey20Alpha24) else null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Branches are tried in order, so if two holders reported the same layout id the earlier
        // one would always be created. A view type matching no branch, such as 0 when no holder
        // reports 0, throws a NullPointerException.
        return when (viewType) {
            MasterclassSeriesViewHolder.layoutId -> {
                // The series, attempted and completed holders are created without the fragment
                // manager; all the others receive it.
                MasterclassSeriesViewHolder.create(context, inflater, parent)
            }
            VideoLessonViewHolder.getLayoutResId() -> {
                VideoLessonViewHolder.create(context, inflater, parent, fragmentManager)
            }
            PracticeModuleViewHolder.getLayoutId() -> {
                PracticeModuleViewHolder.create(context, inflater, parent, fragmentManager)
            }
            QuizItemViewHolder.layoutRes() -> {
                QuizItemViewHolder.create(context, inflater, parent, fragmentManager)
            }
            NotesItemViewHolder.layoutRes -> {
                NotesItemViewHolder.createViewHolder(context, inflater, parent, fragmentManager)
            }
            TestViewHolder.layoutId -> {
                TestViewHolder.create(context, inflater, parent, fragmentManager)
            }
            TestAttemptedViewHolder.getLayoutId() -> {
                TestAttemptedViewHolder.create(context, inflater, parent)
            }
            PracticeAttemptedViewHolder.getLayoutId() -> {
                PracticeAttemptedViewHolder.create(context, inflater, parent)
            }
            QuizModuleViewHolder.layoutId -> {
                QuizModuleViewHolder.create(context, inflater, parent)
            }
            LessonRatingViewHolder.layoutId -> {
                LessonRatingViewHolder.create(context, inflater, parent, fragmentManager)
            }
            LessonCompletedViewHolder.getLayoutResId() -> {
                LessonCompletedViewHolder.createViewHolder(context, inflater, parent)
            }
            CodingLessonViewHolder.getLayoutRes() -> {
                CodingLessonViewHolder.create(context, inflater, parent, fragmentManager)
            }
            else -> {
                // Unknown view types have no holder
                throw NullPointerException()
            }
        }
    }
}
