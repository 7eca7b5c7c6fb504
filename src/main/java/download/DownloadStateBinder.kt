package download

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.course.holder.DownloadActionListener
import com.dornerio.tbapp.resource_module.R

/**
 * Shows a lesson's download state in its download view and hands a tap on it to the listener:
 * not downloaded (-1, or 5 when the offline licence ran out) starts the download (the view model's
 * onResumeClicked: pass and mobile checks, queue, licence), queued or running (0, 2) pauses it,
 * paused (1) resumes it (onDownloadClicked resumes the tracker's downloads), failed (4) retries it
 * and downloaded (3) deletes it.
 */
class DownloadStateBinder {

    fun bind(
        view: View,
        item: Any,
        state: Int,
        listener: DownloadActionListener?,
        showDownload: Boolean = true
    ) {
        view.visibility = if (showDownload) View.VISIBLE else View.GONE
        iconView(view)?.setImageResource(iconFor(state))
        view.setOnClickListener {
            val actions = listener ?: return@setOnClickListener
            when (state) {
                0, 2 -> actions.onPauseClicked(item)
                1 -> actions.onDownloadClicked(item)
                3 -> actions.onDeleteClicked(item)
                4 -> actions.onRetryClicked(item)
                else -> actions.onResumeClicked(item)
            }
        }
    }

    private fun iconFor(state: Int): Int = when (state) {
        0, 2 -> R.drawable.ic_pause
        1 -> R.drawable.ic_triangle
        3 -> R.drawable.ic_download_complete
        4 -> R.drawable.ic_refresh_black_10dp
        else -> R.drawable.ic_download_super
    }

    // The state icon is the view itself, or the first image inside it, added when there is none.
    private fun iconView(view: View): ImageView? = when (view) {
        is ImageView -> view
        is ViewGroup -> (0 until view.childCount).map { view.getChildAt(it) }
            .filterIsInstance<ImageView>().firstOrNull()
            ?: ImageView(view.context).also { view.addView(it) }
        else -> null
    }
}
