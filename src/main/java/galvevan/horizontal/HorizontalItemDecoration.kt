package galvevan.horizontal

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.utils.UiUtils

/** Spacing of a horizontal card row: 16dp before the first card and after the last, 8dp between. */
class HorizontalItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.left = UiUtils.dpToPxStatic(if (position == 0) 16 else 4)
        outRect.right = UiUtils.dpToPxStatic(if (position == last) 16 else 4)
    }
}
