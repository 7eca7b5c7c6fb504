/*
 * Spaces the rows of a CourseOverviewAdapter list by setting padding on each row view, leaving
 * outRect at the zero set by the base call. The padding depends on the item's type. Curriculum and
 * class-feature rows get 20 dp on the sides and bottom. What-you-get titles get 20 dp sides and a
 * 12 dp top, and what-you-get entries get 12 dp sides and top with a 16 dp bottom.
 */
package videoselect

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.course.ClassFeature
import com.dornerio.tbapp.models.velviRa.Curriculum
import com.dornerio.tbapp.models.velviRa.CurriculumAndSelection
import com.dornerio.tbapp.models.velviRa.WhatWillYouGetData
import com.dornerio.tbapp.models.velviRa.WhatWillYouGetTitleItem
import ui.course.selling.CourseOverviewAdapter

class VideoSelectItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * These pixel sizes are computed once, when the decoration is built.
     */
    private val largePadding = UiUtils.dpToPxStatic(20)
    private val bottomPadding = UiUtils.dpToPxStatic(16)
    private val smallPadding = UiUtils.dpToPxStatic(12)

    private fun setItemOffset(
            data: Any?,
            view: View
    ) {
        // Types not listed here leave the view's padding untouched, so a recycled view keeps
        // whatever padding it was last given.
        when (data) {
            is Curriculum, is CurriculumAndSelection -> {
                view.setPadding(largePadding, 0, largePadding, largePadding)
            }
            is ClassFeature -> {
                view.setPadding(largePadding, 0, largePadding, largePadding)
            }
            is WhatWillYouGetTitleItem -> {
                view.setPadding(largePadding, smallPadding, largePadding, 0)
            }
            is WhatWillYouGetData -> {
                view.setPadding(smallPadding, smallPadding, smallPadding, bottomPadding)
            }
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter

        // Views without an adapter position, such as ones being removed, are skipped.
        if (adapter is CourseOverviewAdapter && position >= 0) {
            val data = adapter.getItem(position)
            setItemOffset(data, view)
        }
    }
}
