/*
 * Adds a 12 dp gap above section-title rows in a CoursesAdapter list and no offset for other rows.
 * getItemOffsets finds the item by adapter position and falls back to the view's tag when the view
 * no longer has one.
 */
package courses

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.ImageLoader
import com.dornerio.tbapp.models.viewType.TitleItem

class CoursesItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    private fun setItemOffset(
            rect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
            data: Any?,
            position: Int
    ) {
        when (data) {
            is TitleItem -> {
                rect.top = ImageLoader.dpToPx(12)
            }
        }
    }

    private fun setItemOffsetOnRemoval(
        rect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        // A view that is being removed reports no adapter position, so the item is read from
        // view.tag instead. With no tag, the offset stays at the zero set by the base call.
        view.tag?.let { data ->
            setItemOffset(rect, view, parent, state, data, position)
        }
    }

    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
    ) {
        // The base call resets outRect to zero, so only title rows end up with a gap.
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter

        // Lists backed by any other adapter get no offsets from this decoration.
        if (adapter is CoursesAdapter) {
            if (position >= 0) {
                val data = adapter.getItem(position)
                setItemOffset(outRect, view, parent, state, data, position)
            } else {
                setItemOffsetOnRemoval(outRect, view, parent, state, position)
            }
        }
    }
}
