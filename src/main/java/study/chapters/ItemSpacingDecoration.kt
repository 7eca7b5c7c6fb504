package study.chapters

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.utils.UiUtils

class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // NO_POSITION (-1) gets no offsets and is not passed to getItemViewType.
        val absoluteAdapterPosition = parent.getChildAdapterPosition(view)
        if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return
        val viewType = parent.adapter!!.getItemViewType(absoluteAdapterPosition)
        val isSingleItem = parent.adapter?.itemCount == 1
        // 12dp is converted to pixels, for example 36px at density 3.0.
        val space = UiUtils.dpToPxStatic(12)
        // A lone chapter card gets no top spacing
        if (viewType == ChapterCardViewHolder.layoutId && isSingleItem.not()) {
            outRect.top = space
        }
    }
}
