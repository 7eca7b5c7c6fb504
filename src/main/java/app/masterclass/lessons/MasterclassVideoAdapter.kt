/*
 * Shows a masterclass lesson screen as one RecyclerView list of mixed items held in a ListAdapter,
 * which diffs each new list with MasterclassItemDiffCallback. Each item's class maps to a numeric
 * view type, and the view type picks the view holder to create. When binding, the holder's class
 * decides how the item is cast and which listeners it receives. Those three mappings must be
 * changed together, since a mismatch makes a cast in onBindViewHolder fail. User actions from the
 * holders reach the shared CourseVideoViewModel, either through small listener objects built here
 * or through the view model passed in directly.
 */
package app.masterclass.lessons

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.course.callbacks.CourseNavigationListener
import app.course.callbacks.CourseUiListener
import app.course.callbacks.LessonItemListener
import app.course.callbacks.TextCallback
import app.course.holders.ClassRatingViewHolder
import app.course.holders.DescriptionViewHolder
import app.course.holders.OverviewProfileViewHolder
import app.ui.components.EmptyItemViewHolder
import app.ui.layout.CourseVideoViewModel
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem
import com.dornerio.tbapp.models.courseVideo.AddDescriptionItem
import com.dornerio.tbapp.models.courseVideo.rating.AddRatingItem
import com.dornerio.tbapp.models.courseVideo.rating.DownloadNotesItem
import com.dornerio.tbapp.models.masterclassmodule.v2.videoAndLesson.MasterclassVideoActionsModel
import com.dornerio.tbapp.models.masterclassmodule.v2.videoAndLesson.MasterclassVideoTitleHolderModel
import com.dornerio.tbapp.models.masterclassmodule.v2.videoAndLesson.MasterclassVideoTopBarItem
import com.dornerio.tbapp.models.stateHandling.course.response.Instructor
import com.dornerio.tbapp.models.stateHandling.course.response.ResourceUrl
import com.dornerio.tbapp.repo.repositories.CourseVideoRepo
import masterclass.lesson.model.MasterclassVideoLessonSeriesDetailModel
import masterclass.viewholder.ComposeLessonViewHolder
import masterclass.viewholder.DownloadNotesViewHolder
import masterclass.viewholder.MasterclassVideoActionsViewHolder
import masterclass.viewholder.PreviousLessonTitleViewHolder
import masterclass.viewholder.TopBarViewHolder
import masterclass.viewholder.VideoSeriesViewHolder

class MasterclassVideoAdapter(
    private val context : Context,
    private val moduleId: String,
    private val productId: String,
    private val lessonId: String,
    private val parentId: String,
    private val parentType: String,
    private val fm: FragmentManager,
    val viewModel: CourseVideoViewModel,
    private val viewLifecycleOwner: LifecycleOwner
) : ListAdapter<Any, RecyclerView.ViewHolder>(MasterclassItemDiffCallback()) {

    /**
     * Widens the protected ListAdapter.getItem to public so other classes, such as
     * ItemOffsetDecoration, can read the item at a position.
     */
    public override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    /*
    Parsing data to their view holder as per item type
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // A holder created for view type 0 is an EmptyItemViewHolder, which has no branch here and
        // is left unbound.
        when (holder) {
            is TopBarViewHolder -> {
                holder.bind(item as MasterclassVideoTopBarItem, createTopBarListener())
            }

            is OverviewProfileViewHolder -> {
                holder.bind(item as Instructor)
            }

            is PreviousLessonTitleViewHolder -> {
                holder.bind(item as MasterclassVideoTitleHolderModel)
            }

            is ComposeLessonViewHolder -> {
                // The as? casts give null when the view model does not implement the listener
                // interface, and the holder then receives null instead of a listener.
                holder.bind(
                    item as MasterclassUILessonItem, viewModel as? LessonItemListener
                )
            }

            is VideoSeriesViewHolder -> {
                holder.bind(
                    item as MasterclassVideoLessonSeriesDetailModel,
                    viewModel as? CourseNavigationListener
                )
            }

            is DownloadNotesViewHolder -> {
                holder.bind(item as DownloadNotesItem, createResourcesListener())
            }

            is DescriptionViewHolder -> {
                holder.bind(item as AddDescriptionItem)
            }

            is ClassRatingViewHolder -> {
                // Unlike the other holders, the rating row receives the view model itself together
                // with the view's lifecycle owner, plus a listener that reports issues.
                holder.bind(
                    item as AddRatingItem,
                    viewModel,
                    viewLifecycleOwner,
                    createNotesListener()
                )
            }

            is MasterclassVideoActionsViewHolder -> {
                holder.bind(
                    item as MasterclassVideoActionsModel,
                    viewModel as? CourseUiListener
                )
            }
        }
    }

    /*
    sending different view types as per item type
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val item = getItem(position)
        // The first matching branch wins, and any other item class maps to 0, which
        // onCreateViewHolder turns into an EmptyItemViewHolder. For example, an AddRatingItem
        // gives 4, which creates a ClassRatingViewHolder that is later bound with the notes
        // listener.
        return when (item) {
            is Instructor -> 2
            is AddDescriptionItem -> 3
            is AddRatingItem -> 4
            is DownloadNotesItem -> 5
            is MasterclassVideoTopBarItem -> 1
            is MasterclassVideoActionsModel -> 6
            is MasterclassVideoLessonSeriesDetailModel -> 7
            is MasterclassVideoTitleHolderModel -> 8
            is MasterclassUILessonItem -> 9
            else -> 0
        }
    }

    /*
    Returning view holder as per view type
     */
    override fun onCreateViewHolder(
        viewGroup: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        return when (viewType) {
            1 -> TopBarViewHolder.create(
                inflater, viewGroup
            )
            9 -> ComposeLessonViewHolder.create(
                viewGroup
            )
            2 -> OverviewProfileViewHolder.create(
                viewGroup
            )
            8 -> PreviousLessonTitleViewHolder.create(
                inflater, viewGroup
            )
            5 -> DownloadNotesViewHolder.create(
                inflater, viewGroup
            )
            3 -> DescriptionViewHolder
                    .create(
                        inflater,
                        viewGroup
                    )
            // Each rating holder created gets its own new CourseVideoRepo along with the adapter's
            // FragmentManager.
            4 -> ClassRatingViewHolder
                    .create(
                        inflater, viewGroup, CourseVideoRepo(), fm
                    )
            6 -> MasterclassVideoActionsViewHolder.Factory.create(
                inflater,
                viewGroup
            )
            7 -> VideoSeriesViewHolder.create(
                inflater, viewGroup
            )

            else -> EmptyItemViewHolder.create(viewGroup)
        }
    }

    /**
     * A new listener is built on each bind. The text passed to onText is ignored, so any callback
     * from the top bar just asks the view model to show the rating.
     */
    private fun createTopBarListener(): TextCallback {
        return object : TextCallback {
            override fun onText(itemID: String) {
                viewModel.showRating()
            }
        }
    }

    /**
     * A callback from the rating row reports an issue through the view model, whatever text it
     * carries.
     */
    private fun createNotesListener(): TextCallback {
        return object : TextCallback {
            override fun onText(itemID: String) {
                viewModel.onReportIssueClicked()
            }
        }
    }

    /**
     * Hands the nested resource lists picked in the notes row straight to the view model's
     * publishPdfNotes.
     */
    private fun createResourcesListener(): DownloadNotesViewHolder.ResourcesListener {
        return object : DownloadNotesViewHolder.ResourcesListener {
            override fun onResourcesSelected(resourcesList: List<List<ResourceUrl>>) {
                viewModel.publishPdfNotes(resourcesList)
            }
        }
    }


    companion object
}
