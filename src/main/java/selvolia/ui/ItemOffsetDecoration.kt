/*
 * Pads dashboard rows according to their item type. For each child of a list backed by
 * SelvoLiaDashboardAdapter, getItemOffsets looks up the adapter item at the child's position, and
 * setItemOffset applies padding to the child view itself. The offsets are pixel values computed
 * once when the decoration is built. Space is added inside each row rather than around it, since
 * outRect is left as the superclass set it.
 */
package selvolia.ui

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.DoubtClassItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.LessonItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.LiveClassItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.NotesItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.PracticeModuleItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.QuizItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.VideoLessonItemViewType
import com.dornerio.tbapp.models.viewType.TestItemViewType

class ItemOffsetDecoration() : RecyclerView.ItemDecoration() {


    /**
     * Each value passes through UiUtils.dpToPxStatic at construction, so these fields hold pixels
     * from then on.
     */
    private val largeOffset = UiUtils.dpToPxStatic(20)
    private val sideOffset = UiUtils.dpToPxStatic(16)
    private val mediumOffset = UiUtils.dpToPxStatic(12)
    private val xLargeOffset = UiUtils.dpToPxStatic(26)
    private val bottomOffset = UiUtils.dpToPxStatic(0)
    private val smallOffset = UiUtils.dpToPxStatic(14)
    private val xxLargeOffset = UiUtils.dpToPxStatic(36)
    private val topOffset = UiUtils.dpToPxStatic(8)


    /**
     * All eight listed types get the same padding: sideOffset on the left and right, topOffset
     * above and bottomOffset below. Items of any other type fall through the when untouched and
     * keep whatever padding their view already has, including padding a recycled view was given
     * for an earlier item.
     */
    private fun setItemOffset(item: Any, view: View) {
        when (item) {
            is NotesItemViewType -> {
                view.setPadding(sideOffset, topOffset, sideOffset, bottomOffset)
            }
            is QuizItemViewType -> {
                view.setPadding(sideOffset, topOffset, sideOffset, bottomOffset)
            }
            is TestItemViewType -> {
                view.setPadding(sideOffset, topOffset, sideOffset, bottomOffset)
            }
            is LiveClassItemViewType -> {
                view.setPadding(sideOffset, topOffset, sideOffset, bottomOffset)
            }
            is DoubtClassItemViewType -> {
                view.setPadding(sideOffset, topOffset, sideOffset, bottomOffset)
            }
            is VideoLessonItemViewType ->{
                view.setPadding(sideOffset, topOffset, sideOffset, bottomOffset)
            }
            is PracticeModuleItemViewType -> {
                view.setPadding(sideOffset, topOffset, sideOffset, bottomOffset)
            }
            is LessonItemViewType -> {
                view.setPadding(sideOffset, topOffset, sideOffset, bottomOffset)
            }
        }
    }


    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base implementation leaves outRect at zero on every side, and nothing below changes
        // it.
        super.getItemOffsets(outRect, view, parent, state)
        val position: Int = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        if (adapter is SelvoLiaDashboardAdapter) {
            // NO_POSITION is returned for a view with no adapter position, such as one being
            // removed, and getItem must not be called with it.
            if (position != RecyclerView.NO_POSITION) {
                val dashBoardItem = adapter.getItem(position)
                setItemOffset(dashBoardItem, view)
            }

        }

    }
}
