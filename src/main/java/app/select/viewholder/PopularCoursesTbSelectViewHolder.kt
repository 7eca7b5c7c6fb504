/*
 * Shows a horizontal, snapping carousel of courses with a row of page dots that follows the first
 * visible card. create builds the holder and sets its CourseAdapter, its horizontal
 * LinearLayoutManager and a CenterSnapHelper on listRv. These lateinit fields must be assigned
 * before bind or the scroll listener reads them. bind rebuilds one dot per class, resets the
 * highlighted page and submits the class list. When a scroll comes to rest, the listener compares
 * the first visible position with the last highlighted one and moves the full-alpha dot.
 */
package app.select.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.category.CourseAdapter
import bindings.ItemPopularCoursesTbSelectBinding
import com.dornerio.tbapp.base.utils.CenterSnapHelper
import com.dornerio.tbapp.models.course.allCourses.PopularCourse
import com.dornerio.tbapp.select.R

class PopularCoursesTbSelectViewHolder(
    private val binding: ItemPopularCoursesTbSelectBinding,
    private val fromScreen: String,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        private val LAYOUT_ID = R.layout.item_popular_courses_tb_select

        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            fromScreen: String
        ): PopularCoursesTbSelectViewHolder {
            val binding = DataBindingUtil.inflate<ItemPopularCoursesTbSelectBinding>(
                inflater,
                getLayoutId(),
                viewGroup,
                false
            )
            // The adapter and layout manager are kept on the holder so that bind and the scroll
            // listener can reach them later.
            val holder = PopularCoursesTbSelectViewHolder(binding, fromScreen)
            holder.adapter = CourseAdapter(fromScreen)
            binding.listRv.adapter = holder.adapter
            holder.childLayoutManager =
                LinearLayoutManager(binding.listRv.context, LinearLayoutManager.HORIZONTAL, false)
            CenterSnapHelper().attachToRecyclerView(binding.listRv)
            binding.listRv.layoutManager = holder.childLayoutManager
            return holder
        }

        fun getLayoutId(): Int = LAYOUT_ID
    }


    lateinit var adapter: CourseAdapter
    lateinit var childLayoutManager: LinearLayoutManager
    lateinit var circlePageIndicators: Array<View?>

    /**
     * A null count returns early and leaves the existing dots and array unchanged. Otherwise the
     * old dots are removed and one indicator is inflated for each page, added at its own index.
     * Only the first dot is set to alpha 1.0 here; the others keep whatever alpha the
     * circle_indicator layout gives them. For example, 4 classes give 4 dots with index 0
     * highlighted.
     */
    private fun addCircleIndicators(numberOfPages: Int?) {
        if (numberOfPages == null) return
        val header = binding.circleIndicatorLl
        val li =
            (itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        circlePageIndicators = arrayOfNulls(numberOfPages)
        header.removeAllViews()
        for (position in 0 until numberOfPages) {
            circlePageIndicators[position] =
                li.inflate(com.dornerio.tbapp.ui.R.layout.circle_indicator, null)
            header.addView(circlePageIndicators[position], position)
        }

        if (circlePageIndicators.size > 0) {
            circlePageIndicators[0]!!.alpha = 1.0F
        }

    }

    // The last highlighted page; each bind starts again from the first.
    private var previousPosition = 0

    init {
        // Added once per holder, so rebinding does not stack listeners.
        setupScrollListener()
    }

    /**
     * The listener reads childLayoutManager only when a scroll becomes idle. By then create has
     * assigned the field, so registering the listener from init does not touch it too early.
     */
    private fun setupScrollListener() {
        binding.listRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    (RecyclerView.SCROLL_STATE_DRAGGING) -> {
                    }

                    (RecyclerView.SCROLL_STATE_SETTLING) -> {
                    }

                    (RecyclerView.SCROLL_STATE_IDLE) -> {
                        // For example, after a swipe from card 0 to card 2, currentPosition is 2.
                        // Dot 0 drops to 0.2 alpha, dot 2 rises to 1.0, and 2 is stored as the new
                        // previous position.
                        val currentPosition: Int =
                            childLayoutManager.findFirstVisibleItemPosition()
                        if (currentPosition != previousPosition) {
                            showPosition(previousPosition, currentPosition)
                            previousPosition = currentPosition
                        }
                    }

                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    private fun showPosition(oldPosition: Int, newIndex: Int) {

        // The change is skipped when either index is at or past the number of dots. For example,
        // with 3 dots a position of 3 leaves every alpha as it was.
        if (circlePageIndicators.size <= oldPosition || circlePageIndicators.size <= newIndex) {
            return
        }
        circlePageIndicators[oldPosition]!!.alpha = 0.2F
        circlePageIndicators[newIndex]!!.alpha = 1.0F
    }

    /**
     * Dots are rebuilt before the list is submitted, and their count comes from classes, so a
     * block with 5 classes shows 5 dots.
     */
    fun bind(popularCourse: PopularCourse) {

        val items = popularCourse.classes
        addCircleIndicators(items?.size)
        previousPosition = 0
        // The cast keeps a null classes list as null, matching the line above.
        adapter.submitList(popularCourse.classes as MutableList<Any>?)


    }
}
