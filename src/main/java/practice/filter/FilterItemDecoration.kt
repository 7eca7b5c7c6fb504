/*
 * Adds spacing around rows in the nested filter list. For each child it finds the adapter
 * position, reads the item through FilterAdapter's public getItem, and sets a top and a left
 * inset. Right and bottom stay as the base class leaves them.
 */
package practice.filter

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestionState
import com.dornerio.tbapp.models.practice.models.FilterData

class FilterItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        // Views being removed or not yet laid out have no adapter position and keep their default
        // offsets.
        if (position == RecyclerView.NO_POSITION) return
        val adapter = parent.adapter
        parent.adapter!!.getItemViewType(position)

        if (adapter is FilterAdapter) {
            val data = adapter.getItem(position)
            applyOffsets(data, outRect)
        }
    }

    private fun applyOffsets(data: Any?, outRect: Rect) {
        val sm = UiUtils.dpToPxStatic(5)
        val m1 = UiUtils.dpToPxStatic(8)
        val m2 = UiUtils.dpToPxStatic(10)
        val l = UiUtils.dpToPxStatic(12)
        val l1 = UiUtils.dpToPxStatic(14)
        val ll = UiUtils.dpToPxStatic(16)
        val l3 = UiUtils.dpToPxStatic(20)
        val l4 = UiUtils.dpToPxStatic(32)

        // Every FilterData item gets a 5dp top inset. Items in the ALL question state get a 16dp
        // left inset, and all other FilterData items get 12dp.
        if (data is FilterData) {
            outRect.top = sm

            if (data.questionState == CytaNoQuestionState.ALL) {
                outRect.left = ll
            } else {
                outRect.left = l
            }
        }
    }
}
