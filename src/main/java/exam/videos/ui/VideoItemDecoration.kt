/*
 * Sets vertical spacing for rows of a VideoListAdapter list according to the model object each row
 * shows. An attached row is looked up by adapter position. A negative position, as for a row being
 * removed, falls back to the object kept in the view's tag. Left and right offsets are never
 * changed here.
 */
package exam.videos.ui

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dornerio.tbapp.base.utils.UiUtils
import videolist.VideoListAdapter

import com.dornerio.tbapp.models.exam.examVideos.models.LiveVideo
import com.dornerio.tbapp.models.exam.examVideos.models.PopularVideo
import com.dornerio.tbapp.models.exam.videoCategoryResponse.Category

class VideoItemDecoration(
    private val context: Context
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter

        // Items can only be read from VideoListAdapter, so rows under any other adapter keep the
        // base offsets.
        if (adapter !is VideoListAdapter) return

        if (position >= 0) setItemOffset(outRect, view, parent, state, adapter.getItem(position), position)
        else setItemOffsetOnRemoval(outRect, view, parent, state, position)
    }

    private fun setItemOffsetOnRemoval(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State,
                                       position: Int) {
        val tag = view.tag
        // A removed row without a tag keeps the offsets set by the super call.
        if (tag != null) setItemOffset(outRect, view, parent, state, tag, position)
    }

    private fun setItemOffset(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State,
                              item: Any?, position: Int) {
        if (item is LiveVideo) {
            outRect.top = UiUtils.dpToPxStatic(4)
            // A negative bottom lets the following row start 14 dp above this row's bottom edge,
            // overlapping it.
            outRect.bottom = UiUtils.dpToPxStatic(-14)
        } else if (item is PopularVideo) {
            outRect.top = UiUtils.dpToPxStatic(4)
            outRect.bottom = UiUtils.dpToPxStatic(16)
        } else if (item is Category) {

        }
    }

}
