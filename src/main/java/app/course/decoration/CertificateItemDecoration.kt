package app.course.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.utils.UiUtils

/**
 * Spacing of the horizontal certificate list: 16dp before the first card and after the last one,
 * 12dp between cards (the course page's horizontal lists use the same kind of insets).
 */
class CertificateItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.left = if (position == 0) UiUtils.dpToPxStatic(16) else UiUtils.dpToPxStatic(12)
        val count = parent.adapter?.itemCount ?: 0
        if (position == count - 1) outRect.right = UiUtils.dpToPxStatic(16)
    }
}
