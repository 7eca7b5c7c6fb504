/*
 * Sets per-item spacing in the notes list from the kind of item each child shows and from whether
 * the compact layout is on. getItemOffsets finds the item through NotesAdapter.getItem, or through
 * the view's tag while the child has no adapter position. setItemOffset then turns the kind and
 * position into dp margins via ImageLoader.dpToPx. Only the sides set here change; the rest stay
 * as super.getItemOffsets left them.
 */
package tormelix

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

import com.dornerio.tbapp.models.courseVideo.notes.models.AddNotesItem
import com.dornerio.tbapp.models.courseVideo.notes.models.DownloadNotes
import com.dornerio.tbapp.models.courseVideo.notes.models.entities.Note

import app.util.ImageLoader

class NoteItemDecoration(private val context: Context, private val compact: Boolean) : RecyclerView.ItemDecoration() {
    private fun setItemOffset(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
        item: Any?,
        position : Int
    ) {
        when  {
            item is Note -> {
                // The first Note is checked before its type, so an image note at position 0 gets a
                // bottom of 10 or 21 dp rather than 16.
                if(position == 0) {//Top margin for first item in the list
                    outRect.top = ImageLoader.dpToPx(14)
                    if(compact) {
                        outRect.bottom =
                            ImageLoader.dpToPx(10)
                    } else {
                        outRect.bottom =
                            ImageLoader.dpToPx(21)
                    }
                }
                else if(item.type == "image") {
                    //Larger Bottom Margin for images since there is extra top padding on the card layout corresponding to this
                    // so we effectively get a good bottom margin
                    outRect.bottom =
                        ImageLoader.dpToPx(16)
                }
                else if(compact) {
                    outRect.bottom = ImageLoader.dpToPx(10)
                }
                else {
                    outRect.bottom = ImageLoader.dpToPx(21)
                }

            }

            // Add and download rows get a left inset and a 50 dp bottom, with no dependence on
            // position.
            item is AddNotesItem -> {
                outRect.left = ImageLoader.dpToPx(38)
                outRect.bottom = ImageLoader.dpToPx(50)
            }
            item is DownloadNotes -> {
                outRect.left = ImageLoader.dpToPx(20)
                outRect.bottom = ImageLoader.dpToPx(50)
                if(compact) {
                    outRect.top = ImageLoader.dpToPx(20)
                }
                else {
                    outRect.top = ImageLoader.dpToPx(31)
                }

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
        // This runs while the child is being removed and has no adapter position. It sets offsets
        // only if the view's tag holds the list item itself; otherwise the rect is left unchanged.
        if(view?.tag != null) {
            setItemOffset(outRect, view, parent, state, view.tag, position)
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
        (parent.adapter as? NotesAdapter)?.let {
            if(position >= 0) {
               setItemOffset(outRect, view, parent, state, it.getItem(position),position)
            }
            else {
                setItemOffsetOnRemoval(outRect, view, parent, state, position)
            }
        }

    }

}
