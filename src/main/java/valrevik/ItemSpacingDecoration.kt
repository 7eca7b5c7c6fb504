package valrevik

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.utils.UiUtils

/** The gaps of the "About the course" list: 16dp below every row. */
class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (parent.getChildAdapterPosition(view) != RecyclerView.NO_POSITION) {
            outRect.bottom = UiUtils.dpToPxStatic(16)
        }
    }
}
