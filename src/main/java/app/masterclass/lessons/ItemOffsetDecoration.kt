/*
 * Adds spacing around rows of the masterclass lesson list, choosing the left, top, right and
 * bottom offsets from the class of the item behind each row. It reads items through
 * MasterclassVideoAdapter.getItem, so it adds nothing when attached to any other adapter. Every dp
 * value is converted to pixels with ImageLoader.dpToPx.
 */
package app.masterclass.lessons

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.ImageLoader
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem
import com.dornerio.tbapp.models.courseVideo.AddDescriptionItem
import com.dornerio.tbapp.models.courseVideo.rating.AddRatingItem
import com.dornerio.tbapp.models.courseVideo.rating.DownloadNotesItem
import com.dornerio.tbapp.models.masterclassmodule.v2.videoAndLesson.MasterclassVideoTitleHolderModel
import com.dornerio.tbapp.models.stateHandling.course.response.Instructor
import masterclass.lesson.model.MasterclassVideoLessonSeriesDetailModel

class ItemOffsetDecoration: RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base implementation zeroes outRect, so any side a branch below leaves unset gets no
        // spacing.
        super.getItemOffsets(outRect, view, parent, state)

        val itemPosition = parent.getChildAdapterPosition(view)

        val adapter = parent.adapter
        if (adapter is MasterclassVideoAdapter) {
            // getChildAdapterPosition returns -1 (NO_POSITION) for a view that is no longer tied
            // to an adapter item, for example during a removal animation, so such views are
            // skipped.
            if (itemPosition >= 0) {
                val item = adapter.getItem(itemPosition)
                setItemOffset(outRect, view, parent, state, item, itemPosition)
            }
        }
    }

    private fun setItemOffset(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
        item: Any?,
        itemPosition: Int
    ) {
        // Item classes without a branch here, such as the top bar and action rows, keep all-zero
        // offsets. For example, an AddRatingItem row gets 20dp on the left, 21dp at the bottom and
        // nothing on the top or right.
        when (item) {
            is MasterclassUILessonItem -> {
                outRect.left = ImageLoader.dpToPx(16)
                outRect.right = ImageLoader.dpToPx(16)
                outRect.bottom = ImageLoader.dpToPx(16)
            }
            is AddDescriptionItem -> {
                outRect.left = ImageLoader.dpToPx(20)
                outRect.right = ImageLoader.dpToPx(20)
            }
            is AddRatingItem -> {
                outRect.left = ImageLoader.dpToPx(20)
                outRect.bottom = ImageLoader.dpToPx(21)
            }
            is DownloadNotesItem -> {
                outRect.left = ImageLoader.dpToPx(20)
                outRect.right = ImageLoader.dpToPx(20)
                outRect.bottom = ImageLoader.dpToPx(20)
            }
            is MasterclassVideoTitleHolderModel -> {
                outRect.left = ImageLoader.dpToPx(13)
                outRect.top = ImageLoader.dpToPx(16)
                outRect.bottom = ImageLoader.dpToPx(16)
            }
            is MasterclassVideoLessonSeriesDetailModel -> {
                outRect.top = ImageLoader.dpToPx(1)
            }
            is Instructor -> {
                outRect.bottom = ImageLoader.dpToPx(10)
            }

        }


    }
}
