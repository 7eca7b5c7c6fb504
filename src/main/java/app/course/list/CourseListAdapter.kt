/*
 * Feeds a RecyclerView from a mixed list submitted to a ListAdapter and diffed with
 * CourseDiffCallback. Each item's class selects a layout resource id that also serves as its view
 * type. onCreateViewHolder inflates that layout through data binding into the matching holder, and
 * onBindViewHolder dispatches on the holder's class to bind the item with the shared
 * CourseListViewModel. The type checks in these three methods must stay in step: a new item type
 * needs a view type, a holder branch and a bind branch.
 */
package app.course.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.course.viewholders2.CourseProgressViewHolder
import app.course.viewholders2.TitleViewHolder
import app.databinding3.EnrolledClassItemBinding
import app.databinding3.PassHeaderBinding
import app.databinding3.ProfileCardBinding
import app.databinding3.SingleTextBinding
import app.databinding5.CourseListItemBinding
import app.search2.CourseViewHolder
import app.testcard.NoticeViewHolder
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.course.ValneTro
import com.dornerio.tbapp.models.course.allCourses.EnrolledClassData
import com.dornerio.tbapp.models.course.category.UnEnrolledClassData
import com.dornerio.tbapp.models.mockTest.TestPassNoticeItem
import com.dornerio.tbapp.models.viewType.ValneTroHeaderItem
import com.dornerio.tbapp.models.viewType.TitleItem
import valnetro.ui.ValneTroHeaderViewHolder
import valnetro.ui.ValneTroViewHolder

class CourseListAdapter(
    private val context: Context,
    private val viewModel: CourseListViewModel,
    private val fragmentManager: FragmentManager,
    private val fromScreen: String,
) :
    ListAdapter<Any, RecyclerView.ViewHolder>(CourseDiffCallback()) {

    /**
     * Using layout ids as view types keeps them distinct without a separate table of constants. An
     * unmatched item gets 0, and onCreateViewHolder has no branch for 0. The result of the super
     * call is discarded.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        return when (val currentItem = getItem(position)) {
            is ValneTroHeaderItem -> {
                R.layout.course_category_pass_header_item
            }
            is TestPassNoticeItem -> {
                R.layout.test_pass_notice_item
            }
            is UnEnrolledClassData -> {
                R.layout.course_item
            }
            is EnrolledClassData -> {
                R.layout.course_progress_item
            }
            is TitleItem -> {
                R.layout.courses_title_item
            }
            else -> {
                0
            }
        }
    }

    /**
     * Because the view type is derived from the item's class, the holder class and the item type
     * agree, and each cast matches. An item placed under the wrong holder would throw
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = getItem(position)
        when (holder) {
            is ValneTroHeaderViewHolder -> {
                holder.bind(viewModel, currentItem as ValneTroHeaderItem)
            }
            is ValneTroViewHolder -> {
                // No view type here produces a ValneTroViewHolder, so this branch runs only if
                // such a holder reaches the adapter some other way.
                holder.bind(viewModel, currentItem as ValneTro, position)
            }
            is NoticeViewHolder -> {
                holder.bind(viewModel, currentItem as TestPassNoticeItem)
            }
            is CourseProgressViewHolder -> {
                holder.bind(context, viewModel, currentItem as EnrolledClassData)
            }
            is CourseViewHolder -> {
                // The holder receives only the course wrapped inside the UnEnrolledClassData.
                holder.bindWithListener(viewModel, (currentItem as UnEnrolledClassData).course)
            }
            is TitleViewHolder -> {
                holder.bind(currentItem as TitleItem)
            }
        }
    }

    /**
     * Each branch inflates the layout whose id is the view type and casts the result to that
     * layout's generated binding class. The cast fails if the layout produces a different binding.
     * An unknown type such as 0 leaves holder null, so the !! throws NullPointerException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        var holder: RecyclerView.ViewHolder? = null
        when (viewType) {
            R.layout.course_item -> {
                val itemBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.course_item,
                    parent,
                    false
                ) as CourseListItemBinding
                holder = CourseViewHolder(
                    context, itemBinding, fromScreen
                )
            }
            R.layout.course_progress_item -> {
                val itemBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.course_progress_item,
                    parent,
                    false
                ) as EnrolledClassItemBinding
                holder = CourseProgressViewHolder(itemBinding)
            }
            R.layout.courses_title_item -> {
                val itemBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.courses_title_item,
                    parent,
                    false
                ) as SingleTextBinding
                holder = TitleViewHolder(itemBinding,context)
            }
            R.layout.course_category_pass_header_item -> {
                val itemBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.course_category_pass_header_item,
                    parent,
                    false
                ) as PassHeaderBinding
                holder = ValneTroHeaderViewHolder(itemBinding)
            }
            R.layout.test_pass_notice_item -> {
                val itemBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.test_pass_notice_item,
                    parent,
                    false
                ) as ProfileCardBinding
                // This is the only holder that receives the fragmentManager.
                holder = NoticeViewHolder(context, itemBinding,fragmentManager)
            }
        }
        return holder!!
    }
}
