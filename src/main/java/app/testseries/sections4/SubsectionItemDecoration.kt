package app.testseries.sections4

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.utils.UiUtils

/** Spacing of the horizontal subsection chips: a gap after each chip and none after the last. */
class SubsectionItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.right = if (position in 0 until last) UiUtils.dpToPxStatic(8) else 0
    }
}
