/*
 * Gives each row of a VelviRaAdapter2 list its spacing. getItemOffsets looks up the row's item, or
 * the view's tag when the row has no position, and setItemOffset picks the spacing by that
 * object's class. Spacing is applied in two ways. outRect is space outside the view, which
 * RecyclerView clears and asks for again on each layout pass. setPadding writes the view's own
 * padding, which stays on the view after the call returns. Objects of any class not listed get a
 * zero outRect and keep whatever padding the view already has.
 */
package velvira

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dornerio.tbapp.base.utils.UiUtils.dpToPxStatic
import com.dornerio.tbapp.models.course.ClassFeature
import com.dornerio.tbapp.models.velviRa.CourseDetailPointerData
import com.dornerio.tbapp.models.velviRa.CourseWhatIsCoveredTitleItem
import com.dornerio.tbapp.models.velviRa.CurriculumAndSelection
import com.dornerio.tbapp.models.velviRa.Doubt
import com.dornerio.tbapp.models.velviRa.ImageTextDoubleRow
import com.dornerio.tbapp.models.velviRa.ImageTextSingleRow
import com.dornerio.tbapp.models.velviRa.ShortDescriptionItem
import com.dornerio.tbapp.models.velviRa.SkillCourseTitleInfo
import com.dornerio.tbapp.models.velviRa.WhatWillYouGetData
import com.dornerio.tbapp.models.velviRa.WhatWillYouGetTitleItem

/**
 * Spacing for the rows of VelviRaAdapter2, chosen by the item's class; any other adapter
 * gets no offsets.
 */
class VelviRaItemDecoration : RecyclerView.ItemDecoration() {

    private val smallPadding: Int
    private val sectionGap: Int
    /**
     * 20 dp after dpToPxStatic, used as side padding and as bottom or top padding in several
     * branches; the inline 20.dpToPxStatic calls below pass the same figure.
     */
    private val edgePadding: Int
    /**
     * 12 dp, used only for the top and bottom padding of CourseDetailPointerData rows.
     */
    private val verticalPadding: Int

    init {
        this.smallPadding = 16.dpToPxStatic
        this.sectionGap = 34.dpToPxStatic
        this.edgePadding = 20.dpToPxStatic
        this.verticalPadding = 12.dpToPxStatic
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The base call clears outRect to zero, so any side a branch below does not set stays at
        // zero.
        super.getItemOffsets(outRect, view, parent, state)
        // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a view being removed
        // or not yet bound, so the index is checked before getItem.
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.getAdapter()
        if (adapter is VelviRaAdapter2) {
            if (position >= 0) {
                val item = adapter.getItem(position)
                setItemOffset(outRect, view, parent, state, item, position)
            } else {
                //this case is meant for when you want to set an offset to an item being removed
                //try to get item based on the viewType set in the view its tag
                setItemOffsetOnRemoval(outRect, view, parent, state, position)
            }
        }
    }

    private fun setItemOffsetOnRemoval(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        // The tag is matched by class in setItemOffset just like an adapter item, so only a tag
        // whose object is one of the listed classes gives spacing; a null tag or any other object
        // leaves outRect at zero.
        view.tag?.let { viewType ->
            setItemOffset(outRect, view, parent, state, viewType, position)
        }
    }

    private fun setItemOffset(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
        item: Any,
        position: Int
    ) {
        // The first branch whose type test passes wins and there is no else branch, so an
        // unmatched object gets no offset and its view's padding is not touched.
        when (item) {
            is ImageTextSingleRow -> {
                view.setPadding(edgePadding, 0, edgePadding, edgePadding)
            }
            is ImageTextDoubleRow -> {
                // Margins of neighbouring rows add up: two ImageTextDoubleRow rows one after the
                // other are 20 dp + 20 dp = 40 dp apart outside their views, on top of each view's
                // own 20 dp bottom padding.
                view.setPadding(edgePadding, 0, edgePadding, edgePadding)
                outRect.top = 20.dpToPxStatic
                outRect.bottom = 20.dpToPxStatic
            }
            is ClassFeature -> {
                outRect.top = 20.dpToPxStatic
                // Unlike the other padded rows, ClassFeature also gets 20 dp top padding, in
                // addition to the 20 dp gap above it.
                view.setPadding(edgePadding, edgePadding, edgePadding, edgePadding)
            }
            is CurriculumAndSelection -> {
                view.setPadding(edgePadding, 0, edgePadding, edgePadding)
            }
            is ShortDescriptionItem -> {
                // Only outRect is set here, so the view keeps whatever padding it already has.
                outRect.top = 10.dpToPxStatic
                outRect.left = 20.dpToPxStatic
                outRect.right = 20.dpToPxStatic
            }
            is CourseDetailPointerData -> {
                outRect.top = 20.dpToPxStatic
                // Top and bottom padding use the 12 dp verticalPadding instead of edgePadding,
                // with 20 dp on the sides.
                view.setPadding(
                    edgePadding,
                    verticalPadding,
                    edgePadding,
                    verticalPadding
                )
            }
            is SkillCourseTitleInfo -> {
                outRect.top = 20.dpToPxStatic
                view.setPadding(
                    edgePadding,
                    edgePadding,
                    edgePadding,
                    edgePadding
                )
            }
            is Doubt -> {
                // Doubt is the only class here that gets a margin on all four sides, 20 dp each.
                outRect.left = 20.dpToPxStatic
                outRect.right = 20.dpToPxStatic
                outRect.top = 20.dpToPxStatic
                outRect.bottom = 20.dpToPxStatic
            }
            is CourseWhatIsCoveredTitleItem -> {
                outRect.top = 20.dpToPxStatic
                outRect.left = 20.dpToPxStatic
                outRect.right = 20.dpToPxStatic
            }
            is WhatWillYouGetTitleItem -> {
                outRect.top = 10.dpToPxStatic
                outRect.left = 20.dpToPxStatic
                outRect.right = 20.dpToPxStatic
            }
            is WhatWillYouGetData -> {
                outRect.top = 10.dpToPxStatic
                outRect.left = 20.dpToPxStatic
                outRect.right = 20.dpToPxStatic
            }
        }
    }
}
