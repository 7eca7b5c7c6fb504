/*
 * A RecyclerView adapter for a mixed list of exam-screen items that picks each row's layout and
 * view holder from the runtime class of the item. getItemViewType turns an item class into a
 * layout resource id. onCreateViewHolder turns that id back into a holder, built with the shared
 * fragment manager or view model. onBindViewHolder then casts the item at the position to the type
 * that holder expects. The three methods must stay in step: a class added to one and not the
 * others either gets no holder or is left unbound. MasterclassDiffCallback decides which rows
 * change when a new list is submitted.
 */
package galvevan

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.MaterialCardBaseBinding
import app.masterclass2.MasterclassDiffCallback
import app.select.viewholder.SuggestedCourseViewHolder
import app.galvevan.adapter.SimpleCardViewHolder
import app.viewall.ImgTitleViewHolder
import app.viewholders.LiveCoachingViewHolder2
import lannevex.LanneVexViewHolder
import com.dornerio.tbapp.models.course.allCourses.EnrolledClassData
import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.models.exam.examScreen.ImgTitleViewAllModel
import com.dornerio.tbapp.models.galveVan.components.LanneVexCard
import com.dornerio.tbapp.models.galveVan.components.HorizontalParent
import com.dornerio.tbapp.models.galveVan.components.LandingScreenTitle
import com.dornerio.tbapp.models.galveVan.components.SimpleCard
import com.dornerio.tbapp.models.galveVan.components.subject.ViewPagerGridParentData
import com.dornerio.tbapp.models.testbookSelect.LiveCoaching.LiveCoachingCardData
import com.dornerio.tbapp.models.testbookSelect.response.MyClassesData
import com.dornerio.tbapp.select.R
import courselist.EnrolledCourseViewHolder
import examscreen.ExamScreenViewModel
import galvevan.viewpager.ViewPagerGridViewHolder
import ui.titles.LandingTitleViewHolder
import galvevan.horizontal.HorizontalParentViewHolder

/**
 * context is read only when building image-title rows, and parent_screen_type is passed through to
 * horizontal-parent and simple-card rows.
 */
class GalveVanAdapter constructor(
    private val context: Context,
    private val viewModel: ExamScreenViewModel,
    private val lifecycle: Lifecycle,
    private val fragmentManager: FragmentManager,
    private val activity: Activity,
    private val parent_screen_type: String
): ListAdapter<Any, RecyclerView.ViewHolder>(
    MasterclassDiffCallback()
) {


    /**
     * Widened to public so code outside the adapter can read the item at a position; it only
     * delegates to ListAdapter.
     */
    public override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    override fun getItemViewType(position: Int): Int {
        // With an empty current list the base RecyclerView implementation is used, which returns
        // 0.
        val size = currentList.size
        return when {
            size > 0 -> {
                val item = getItem(position)
                // Layout ids serve as view types, so each item class needs a distinct id. An
                // unmatched class gets 0, which matches no case in onCreateViewHolder, and
                // creating that row throws.
                when (item) {
                    is ViewPagerGridParentData -> {
                        ViewPagerGridViewHolder.factory.getLayoutId()
                    }
                    is LanneVexCard -> {
                        LanneVexViewHolder.layoutId
                    }
                    is HorizontalParent -> {
                        HorizontalParentViewHolder.getLayoutId()
                    }
                    is ImgTitleViewAllModel -> {
                        ImgTitleViewHolder.layoutId
                    }
                    is SimpleCard -> {
                        SimpleCardViewHolder.layoutId
                    }
                    is LandingScreenTitle -> {
                        LandingTitleViewHolder.getLayoutId()
                    }
                    is MyClassesData -> {
                        LiveCoachingViewHolder2.layoutRes
                    }
                    is EnrolledClassData -> EnrolledCourseViewHolder.getLayoutRes()
                    is Course -> {
                        SuggestedCourseViewHolder.layoutId
                    }
                    else -> 0
                }
            }
            else -> {
                super.getItemViewType(position)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch here is by holder class, not view type. Each cast assumes the item at this
        // position is the class that getItemViewType mapped to that holder's layout, otherwise it
        // throws ClassCastException. A holder type with no branch is left unbound.
        when (holder) {
            is ViewPagerGridViewHolder -> {
                holder.bind(getItem(position) as ViewPagerGridParentData, 3f, null)
            }
            is HorizontalParentViewHolder -> {
                holder.bind(getItem(position) as HorizontalParent, parent_screen_type)
            }
            is LiveCoachingViewHolder2 -> {
                holder.bind(getItem(position) as LiveCoachingCardData)
            }
            is LandingTitleViewHolder -> {
                holder.bind(getItem(position) as LandingScreenTitle)
            }
            is SuggestedCourseViewHolder -> {
                holder.bindSuggestedCourse(getItem(position) as Course)
            }
            is SimpleCardViewHolder -> {
                holder.bind(getItem(position) as SimpleCard, parent_screen_type, 3f)
            }
            is ImgTitleViewHolder -> {
                holder.bind(getItem(position) as ImgTitleViewAllModel)
            }
            is LanneVexViewHolder -> {
                // Passing the view model as listener routes this card's events to the exam screen
                // view model.
                holder.bind(
                    getItem(position) as LanneVexCard,
                    listener = viewModel
                )
            }
            is EnrolledCourseViewHolder -> {
                holder.bind(getItem(position) as EnrolledClassData)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating from the parent's context gives the rows the parent's theme.
        val layoutInflater = LayoutInflater.from(parent.context)
        // The cases are not constants, so they are compared in order and the first matching layout
        // id wins. If none matches, the result is null and the trailing !! throws
        // NullPointerException.
        return when (viewType) {
            ViewPagerGridViewHolder.factory.getLayoutId() -> {
                ViewPagerGridViewHolder.factory.create(layoutInflater, parent, fragmentManager)
            }
            HorizontalParentViewHolder.getLayoutId() -> {
                HorizontalParentViewHolder.create(layoutInflater, parent, fragmentManager)
            }
            LiveCoachingViewHolder2.layoutRes -> {
                LiveCoachingViewHolder2.factory.create(
                    layoutInflater,
                    parent,
                    viewModel = viewModel
                )
            }
            LandingTitleViewHolder.getLayoutId() -> {
                LandingTitleViewHolder.create(layoutInflater, parent)
            }
            SuggestedCourseViewHolder.layoutId -> {
                // This holder is built here with data binding rather than through a factory.
                // attachToRoot is false because RecyclerView attaches the row itself.
                val binding: MaterialCardBaseBinding =
                    DataBindingUtil.inflate(
                        layoutInflater,
                        R.layout.item_suggested_course,
                        parent,
                        false
                    )
                // The source label is fixed to "Exam Screen" and does not use parent_screen_type.
                SuggestedCourseViewHolder(
                    binding = binding,
                    fm = fragmentManager,
                    fromScreen = "Exam Screen"
                )
            }
            SimpleCardViewHolder.layoutId -> {
                SimpleCardViewHolder.create(layoutInflater, parent, fragmentManager)
            }
            ImgTitleViewHolder.layoutId -> {
                ImgTitleViewHolder.create(context, layoutInflater, parent)
            }
            LanneVexViewHolder.layoutId -> {
                LanneVexViewHolder.create(layoutInflater, parent, fragmentManager)
            }
            EnrolledCourseViewHolder.getLayoutRes() -> {
                EnrolledCourseViewHolder.create(
                    layoutInflater,
                    parent
                )
            }

            else -> null
        }!!
    }
}
