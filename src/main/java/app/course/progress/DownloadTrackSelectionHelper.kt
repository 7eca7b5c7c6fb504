/*
 * Prepares an ExoPlayer DownloadHelper for one module and turns the selected tracks into a
 * download request sent to VideoDownloadService. Construction starts preparation. onPrepared
 * builds a TrackSelectionDialog from the first period's mapped track info. It then either applies
 * selections at once, when the saved resolution key is non-negative, or shows the dialog. The
 * dialog's click callback applies selections and starts the download, while dismissal reports the
 * module as removed to each listener and releases the helper.
 */
package app.course.progress

import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo
import com.dornerio.tbapp.models.selvoLia.download.DownloadSize
import com.dornerio.tbapp.models.viewType.ModuleItemViewType
import com.dornerio.tbapp.repo.repositories.dependency.DownloadTracker
import com.dornerio.tbapp.repo.repositories.dependency.trackSelection.TrackSelectionDialog
import com.dornerio.tbapp.service.VideoDownloadService
import app.prefs.AppPrefs
import java.io.IOException
import java.util.concurrent.CopyOnWriteArraySet

class DownloadTrackSelectionHelper(
    private val context: Context,
    private val moduleId: String,
    private val fragmentManager: FragmentManager,
    private val downloadHelper: DownloadHelper,
    private var estimatedSize: Double,
    private val moduleItemViewType: ModuleItemViewType,
    private val listeners: CopyOnWriteArraySet<DownloadTracker.DownloadTrackerListener>,
    private val downloadSizes: ArrayList<DownloadSize>?
) : DownloadHelper.Callback, DialogInterface.OnClickListener, DialogInterface.OnDismissListener {
    /**
     * Null until onPrepared runs, and null again after dismissal or a failed show;
     * applyTrackSelections dereferences it with !!, so it must not run outside a live dialog.
     */
    private var trackSelectionDialog: TrackSelectionDialog? = null
    /**
     * Assigned in onPrepared; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mappedTrackInfo: MappedTrackInfo

    init {
        // Preparation completes asynchronously and reports back to this instance through
        // onPrepared or onPrepareError.
        downloadHelper.prepare(this)
    }

    private fun buildDownloadRequest(): DownloadRequest {
        // The request id is the module id, and the view type, converted to bytes, travels as the
        // request's custom data.
        return downloadHelper.getDownloadRequest(moduleId, GoalSubscriptionTypesHelper.toBytes(moduleItemViewType))
    }

    private fun applyTrackSelections() {
        // For every period, earlier selections are cleared first and then rebuilt renderer by
        // renderer from the default parameters for this context plus the dialog's overrides, for
        // the renderers that pass the dialog check.
        for (periodIndex in 0 until downloadHelper.periodCount) {
            downloadHelper.clearTrackSelections(periodIndex)
            for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
                if (!trackSelectionDialog!!.isRendererSupported(rendererIndex)) {
                    downloadHelper.addTrackSelectionForSingleRenderer(
                        periodIndex,
                        rendererIndex,
                        DownloadHelper.getDefaultTrackSelectorParameters(
                            context
                        ),
                        trackSelectionDialog!!.getTrackOverrides(rendererIndex)
                    )
                }
            }
        }

        val downloadRequest: DownloadRequest = buildDownloadRequest()

        startDownloadService(downloadRequest)
    }

    private fun startDownloadService(downloadRequest: DownloadRequest) {
        // Listeners hear onDownloadsInitialized before the add command goes out; the final false
        // asks the service not to start in the foreground.
        listeners.forEach { it.onDownloadsInitialized() }

        DownloadService.sendAddDownload(context, VideoDownloadService::class.java, downloadRequest, false)

    }

    override fun onPrepared(helper: DownloadHelper) {
        // Only period 0's track info feeds the dialog, although selections are applied across
        // every period.
        mappedTrackInfo = downloadHelper.getMappedTrackInfo(0)

        trackSelectionDialog = TrackSelectionDialog.newInstance(
            estimatedSize,
            mappedTrackInfo,
            DefaultTrackSelector(context),
            false,
            true,
            this,
            this,
                downloadSizes
        )

        // A non-negative saved key skips the dialog and downloads at once with whatever overrides
        // the freshly built, unshown dialog holds.
        val type = AppPrefs.getVideoDownloadResolutionKey()
        if (type >= 0) {
            applyTrackSelections()
        } else {
            try {
                // Showing can fail when the fragment state is already saved; that failure is
                // reported and the helper released, so no download starts.
                trackSelectionDialog!!.show(fragmentManager, null)
            } catch (ignore: Exception) {
                Toast.makeText(context.applicationContext, "Error", Toast.LENGTH_LONG).show()
                listeners.forEach {
                    it.onDownloadStateChanged(moduleId, -1, 0)
                    it.onDownloadRemoved(moduleId)
                }
                trackSelectionDialog = null
                downloadHelper.release()
            }
        }
    }

    override fun onPrepareError(helper: DownloadHelper, e: IOException) {
        // A preparation failure only shows a toast; listeners are not notified and the helper is
        // not released here.
        Toast.makeText(context.applicationContext, "Error", Toast.LENGTH_LONG).show()
    }

    /**
     * Releases the helper and closes the dialog only if it is currently visible.
     */
    fun release() {
        downloadHelper.release()
        val dialog = trackSelectionDialog
        if (dialog != null && dialog.isVisible) {
            dialog.dismiss()
        }
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Every button press applies selections, because the which argument is never checked.
        applyTrackSelections()
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        // Each listener is given state -1 with 0 for this module, then told the module was
        // removed, before the dialog reference is dropped and the helper released.
        listeners.forEach {
            it.onDownloadStateChanged(
                moduleId,
                -1,
                0
            )
            it.onDownloadRemoved(moduleId)
        }
        trackSelectionDialog = null
        downloadHelper.release()
    }
}
