/*
 * View holder for a screenshot note in the video notes list. bindNote binds only notes of type
 * "image": it shows the local image file when an offline path exists, otherwise loads imageUrl
 * with a placeholder logo, and shows the note's time stamp. A tap on the row opens
 * ZoomNotesActivity with the offline image path. A tap on the delete icon opens a RemoveDialog set
 * up to remove this screenshot.
 */
package velmenex

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ScreenshotBaseBinding
import com.dornerio.tbapp.R
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.notes.ZoomNotesActivity
import com.dornerio.tbapp.android.ui.common.dialog.removeTarget.RemoveDialog
import com.dornerio.tbapp.android.ui.common.dialog.removeTarget.RemoveDialogParams
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.models.courseVideo.notes.models.entities.Note

class ScreenshotNoteViewHolder(
    private val binding: ScreenshotBaseBinding,
    private val context: Context
) : RecyclerView.ViewHolder(binding.root) {

    private fun bindScreenshot(note: Note, activity: FragmentActivity) {
        // The offline file is preferred over the URL; when both are missing, neither the image nor
        // the time is set.
        if (!TextUtils.isEmpty(note.offlineImagePath)) {
            note.offlineImagePath?.let { ImageUtils.setImageFromFile(binding.screenshotIv, it) }
            binding.timeTv.text = note.timeStamp
        } else if (note.imageUrl != null) {
            ImageUtils.loadImageWithOptions(
                itemView.context,
                binding.screenshotIv,
                note.imageUrl!!,
                com.dornerio.tbapp.resource_module.R.drawable.ic_testbook_logo_light
            )
            binding.timeTv.text = note.timeStamp
        }
        // Made visible whichever branch ran above.
        binding.screenshotItemContainerCl.visibility = View.VISIBLE
        binding.deleteButtonIv.setOnClickListener {
            onRemoveClicked(this, activity, note)
        }
        // A view keeps one click listener, so this replaces the one set just above; both lead to
        // showRemoveDialog.
        binding.deleteButtonIv.setOnClickListener {
            onRemoveIconClicked(this, activity, note)
        }
        binding.root.setOnClickListener {
            openZoomNotes(activity, note,this)
        }

    }

    /**
     * Any fragment tagged "dialog" is removed in the same transaction that shows the new dialog,
     * and addToBackStack(null) makes Back undo that transaction.
     */
    private fun showRemoveDialog(activity: FragmentActivity, note: Note) {
        val ft: FragmentTransaction = activity.supportFragmentManager.beginTransaction()
        val prev: Fragment? = activity.supportFragmentManager.findFragmentByTag("dialog")
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)

        // Create and show the dialog
        val dialogFragment = RemoveDialog.newInstance(
            RemoveDialogParams(
                targetId = "",
                exam = "",
                categoryName = "",
                module = "NA",
                screen = "",
                isRemoveTarget = false,
                isRemoveScreenshot = true,
                screenshotPosition = note.noteId,
                offlineImagePath = note.offlineImagePath.orEmpty()
            )
        )
        // show adds the dialog to the transaction built above and commits it.
        dialogFragment.show(ft, RemoveDialog.getDialogTag())

    }

    fun bindNote(note: Note, requireActivity: FragmentActivity) {
        // Notes of any other type leave the holder as it was.
        if (note.type == "image") {
            bindScreenshot(note, requireActivity)
        }
    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            context: Context
        ): ScreenshotNoteViewHolder {
            // attachToParent is false because RecyclerView adds the item view to the parent
            // itself.
            val binding =
                DataBindingUtil.inflate<ScreenshotBaseBinding>(inflater, getLayoutRes(), parent, false)
            return with(binding) {
                ScreenshotNoteViewHolder(
                    this,
                    context
                )
            }
        }

        fun getLayoutRes() = R.layout.video_notes_screenshot_item
        private fun openZoomNotes(
            activity: FragmentActivity,
            note: Note,
            notesHolder: ScreenshotNoteViewHolder
        ) {
            val bundle = Intent(activity, ZoomNotesActivity::class.java)
            // Only the offline path is passed, so for a note that has only an imageUrl the extra
            // is null.
            bundle.putExtra("img_path", note.offlineImagePath)
            // Started through the holder's context rather than the activity passed in.
            notesHolder.context.startActivity(bundle)
        }

        /**
         * Shows the same remove dialog as onRemoveIconClicked.
         */
        private fun onRemoveClicked(
            addNotesViewHolder: ScreenshotNoteViewHolder,
            activity: FragmentActivity,
            note: Note

        ) {
            addNotesViewHolder.showRemoveDialog(activity, note)
        }

        private fun onRemoveIconClicked(
            addNoteViewHolder: ScreenshotNoteViewHolder,
            activity: FragmentActivity,
            note: Note
        ) {
            addNoteViewHolder.showRemoveDialog(activity, note)
        }
    }
}
