package livepanel.ui

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base_test_series_module.R

class SectionSpacingDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    companion object {
        const val ITEM_GAP = 8
    }

    /**
     * 12dp converted to pixels, e.g. 36px at density 3.0; truncated by toInt.
     */
    private val gapPx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        12f,
        context.resources.displayMetrics
    ).toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Items being removed or not yet laid out report NO_POSITION; they get no offsets, since
        // looking up a view type for them would be invalid.
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        val adapter = parent.adapter
        val viewType = adapter?.getItemViewType(position)

        // Only the last adapter item gets a bottom gap, so the list can end with space below its
        // final card.
        if (adapter != null && position == adapter.itemCount - 1) {
            outRect.bottom = gapPx
        }

        // A null viewType, when no adapter is set, falls to the default branch.
        when (viewType) {
            R.layout.item_test_series_section_title -> {
                // Section header: extra top gap + horizontal inset
                outRect.top = UiUtils.pxToDpWithXdpiFloat(context, 20f)
                outRect.left = gapPx
                outRect.right = gapPx
            }
            // Top is left unchanged here, so a peltedor row keeps only any bottom gap from the
            // last-item rule.
            R.layout.item_peltedor_layout -> {
                // Peltedor: no horizontal gap
                outRect.left = 0
                outRect.right = 0
            }
            else -> {
                // Default content card: gap on top and both sides
                outRect.top = gapPx
                outRect.left = gapPx
                outRect.right = gapPx
            }
        }
    }
}
