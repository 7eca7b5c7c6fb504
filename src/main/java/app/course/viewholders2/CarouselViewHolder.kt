/*
 * Shows a horizontal, snapping carousel of product pitches with a row of dot indicators and an
 * "n/total" title. create builds the holder once, with its adapter, layout manager and snap
 * helper. bind then rebuilds the dots, swaps in a fresh scroll listener and submits the list. When
 * scrolling comes to rest, the listener compares the first visible position with the last one it
 * saw, dims the old dot, brightens the new one and rewrites the title.
 */
package app.course.viewholders2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.LinearListBinding
import com.dornerio.tbapp.R
import com.dornerio.tbapp.base.utils.CenterSnapHelper
import com.dornerio.tbapp.models.courses.allcourses.CourseProductPitches
import allcourses.adapter.ProductPitchAdapter

class CarouselViewHolder(val binding: LinearListBinding) :
    RecyclerView.ViewHolder(binding.root) {

    lateinit var adapter: ProductPitchAdapter
    /**
     * Holds one dot view per pitch and is rebuilt on every bind; showPosition indexes it by
     * adapter position.
     */
    lateinit var circlePageIndicators: Array<View?>
    lateinit var childLayoutManager: LinearLayoutManager
    /**
     * Kept so that the next bind can remove the listener this holder added.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    companion object {
        private val LAYOUT_RES_ID = R.layout.item_course_product_pitch_layout
        fun getLayoutRes() = LAYOUT_RES_ID

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): CarouselViewHolder {
            val binding = DataBindingUtil.inflate<LinearListBinding>(
                inflater,
                getLayoutRes(),
                viewGroup,
                false
            )
            val viewHolder = CarouselViewHolder(binding)
            // The adapter and the horizontal layout manager are set once per holder here, so bind
            // only has to submit data.
            viewHolder.adapter = ProductPitchAdapter()
            binding.recycler.adapter = viewHolder.adapter
            viewHolder.childLayoutManager =
                LinearLayoutManager(binding.recycler.context, LinearLayoutManager.HORIZONTAL, false)
                    CenterSnapHelper().attachToRecyclerView(binding.recycler)
                    binding.recycler.layoutManager = viewHolder.childLayoutManager
            return viewHolder
        }
    }

    private fun addCircleIndicators(count: Int?) {
        count?.let { c ->
            val inflater = binding.container
            val service =
                itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Old dots are cleared first so a recycled holder does not keep the previous list's
            // dots. For c = 3, dots are added at indices 0 to 2, and dot 0 gets full alpha to
            // match the "1/3" title.
            circlePageIndicators = arrayOfNulls(c)
            inflater.removeAllViews()
            for (i in 0 until c) {
                circlePageIndicators[i] =
                    service.inflate(com.dornerio.tbapp.ui.R.layout.circle_indicator, null) as View
                inflater.addView(circlePageIndicators[i], i)
            }
            if (circlePageIndicators.isNotEmpty()) {
                circlePageIndicators[0]!!.alpha = 1.0f
            }

        }
    }

    /**
     * The listener from the previous bind is removed before a new one is added, so a recycled holder
     * carries a single listener. Each listener keeps its own previousPosition, starting at 0.
     */
    private fun addScrollListener(count: Int) {
        var previousPosition = 0
        scrollListener?.let { binding.recycler.removeOnScrollListener(it) }
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newstate: Int) {
                super.onScrollStateChanged(recyclerView, newstate)

                // Dragging and settling are ignored; the position is read only when the list comes
                // to rest, so a fling updates the dots once.
                if (newstate == RecyclerView.SCROLL_STATE_DRAGGING ||
                    newstate == RecyclerView.SCROLL_STATE_SETTLING
                ) { } else if (newstate == RecyclerView.SCROLL_STATE_IDLE) {
                    val position = childLayoutManager.findFirstVisibleItemPosition()
                    // Example with 3 pitches: coming to rest on position 2 after position 0 dims
                    // dot 0 to 0.2, sets dot 2 to 1.0 and shows "3/3".
                    if (position != previousPosition) {
                        showPosition(previousPosition, position)
                        previousPosition = position
                        binding.titleText.text = "${(childLayoutManager.findFirstVisibleItemPosition() + 1)}/$count"
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        }.also { scrollListener = it })
    }

    private fun showPosition(oldPosition: Int, newPosition: Int) {
        // These checks skip RecyclerView.NO_POSITION (-1) and any position beyond the dots built
        // for the current list.
        if (oldPosition >= 0 && newPosition >= 0 &&
            circlePageIndicators.size > oldPosition && circlePageIndicators.size > newPosition
        ) {
            circlePageIndicators[oldPosition]!!.alpha = 0.2F
            circlePageIndicators[newPosition]!!.alpha = 1.0f
        }
    }

    fun bind(courseProductPitches: CourseProductPitches) {

        val count = courseProductPitches.productPitches.size
        // Dots are built before the listener is added, so every callback sees the array for this
        // list. The title is reset to page 1 to match the new listener's starting position.
        addCircleIndicators(count)
        addScrollListener(count)
        binding.titleText.text = "1/$count"
        adapter.submitList(courseProductPitches.productPitches as MutableList<Any>)
    }
}
