/*
 * Adds spacing around RecyclerView rows of the exam preparation list based on each row's model
 * type. The spacing is applied only when the adapter is an ExamPreparationAdapter. When a view no
 * longer has an adapter position, the model stored in the view's tag is used instead.
 */
package app.exam.list

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.ImageLoader
import com.dornerio.tbapp.models.exam.examScreen.ViewAllModel
import com.dornerio.tbapp.models.exam.liveVideosReponse.Video
import com.dornerio.tbapp.models.misc.BlogPost
import com.dornerio.tbapp.models.testSeries.explore.TestSeriesExploreSectionTitle

class SectionSpacingDecoration(
    private val context: Context
) : RecyclerView.ItemDecoration() {

    private fun setItemOffset(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
        item: Any?,
        position: Int
    ) {
        // Values are in dp, converted to pixels. Section titles get 20 above and 5 below, blog
        // posts and videos 10 above and 1 below, view-all rows 10 above and 16 below, and all
        // three get 16 at the sides. Any other type keeps the zero offsets set by the super call.
        when (item) {
            is TestSeriesExploreSectionTitle -> {
                outRect.top = ImageLoader.dpToPx(20)
                outRect.left = ImageLoader.dpToPx(16)
                outRect.right = ImageLoader.dpToPx(16)
                outRect.bottom = ImageLoader.dpToPx(5)
            }
            is BlogPost, is Video -> {
                outRect.top = ImageLoader.dpToPx(10)
                outRect.left = ImageLoader.dpToPx(16)
                outRect.right = ImageLoader.dpToPx(16)
                outRect.bottom = ImageLoader.dpToPx(1)
            }
            is ViewAllModel -> {
                outRect.top = ImageLoader.dpToPx(10)
                outRect.left = ImageLoader.dpToPx(16)
                outRect.right = ImageLoader.dpToPx(16)
                outRect.bottom = ImageLoader.dpToPx(16)
            }
        }
    }

    private fun setItemOffsetOnRemoval(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        // With no tag, the view gets no offsets.
        view.tag?.let {
            setItemOffset(outRect, view, parent, state, it, position)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // This is negative, for example while the item is being removed and animated out, so the
        // adapter cannot be queried by position.
        val position: Int = parent.getChildAdapterPosition(view)
        (parent.adapter as? ExamPreparationAdapter)?.let {
            if (position >= 0)
                setItemOffset(outRect, view, parent, state, it.getItem(position), position)
            else
                setItemOffsetOnRemoval(outRect, view, parent, state, position)
        }
    }
}
