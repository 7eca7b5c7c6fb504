/*
 * Adds dp spacing around items shown by a PassItemsAdapter and picks the offsets from the item's
 * type and adapter position. getItemOffsets looks up each child view's item, and setItemOffset
 * fills the rect and stores the item in the view's tag. When the view has no adapter position, the
 * item kept in the tag is used instead.
 */
package app.home.holders

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.common.Target
import com.dornerio.tbapp.models.dashboard.TargetExamCourseContent
import com.dornerio.tbapp.models.exam.examScreen.ImgTitleViewAllModel
import com.dornerio.tbapp.models.exam.examScreen.ViewAllModel
import com.dornerio.tbapp.models.students.StudentTarget
import app.util.ImageLoader

class TargetItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    private fun setItemOffset(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
        item: Any?,
        listPosition: Int
    ) {
        when {
            item is StudentTarget || item is ViewAllModel || item is TargetExamCourseContent -> {
                outRect.top = ImageLoader.dpToPx(0)
                outRect.left = ImageLoader.dpToPx(16)
                outRect.right = ImageLoader.dpToPx(16)
                outRect.bottom = ImageLoader.dpToPx(14)
            }

            // Horizontal target items get only a left gap: 16 dp at position 0 and 12 dp
            // otherwise. The other sides keep the zero set by super.
            item is Target || item is com.dornerio.tbapp.models.onboarding.Target -> run {
                if (listPosition == 0) {
                    outRect.left = ImageLoader.dpToPx(16)
                } else {
                    outRect.left = ImageLoader.dpToPx(12)
                }
            }

            item is ImgTitleViewAllModel -> {
                // The first heading gets 15 dp on top and later ones get 35 dp.
                outRect.top = ImageLoader.dpToPx(if (listPosition == 0) 15 else 35)
                outRect.left = ImageLoader.dpToPx(16)
                outRect.right = ImageLoader.dpToPx(16)
                outRect.bottom = ImageLoader.dpToPx(14)
            }

        }

        // Kept so that setItemOffsetOnRemoval can reuse the item once the adapter position is
        // gone.
        view.tag = item
    }

    private fun setItemOffsetOnRemoval(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
        listPosition: Int
    ) {
        view.tag?.let {
            setItemOffset(outRect, view, parent, state, item = it, listPosition = listPosition)
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base call zeroes outRect, so item types not matched below, and any adapter other
        // than PassItemsAdapter, get no spacing.
        super.getItemOffsets(outRect, view, parent, state)

        val listPosition = parent.getChildAdapterPosition(view)

        val adapter = parent.adapter
        if (adapter is PassItemsAdapter) {
            // getChildAdapterPosition returns -1 (NO_POSITION) for a view without a position, such
            // as one being removed. The tag path then receives -1, so first-item offsets never
            // apply there.
            if (listPosition >= 0) {
                val item =
                    adapter.getItem(listPosition)
                setItemOffset(
                    outRect,
                    view,
                    parent,
                    state,
                    item = item,
                    listPosition = listPosition
                )
            } else {
                setItemOffsetOnRemoval(outRect, view, parent, state, listPosition = listPosition)
            }
        }

    }
}
