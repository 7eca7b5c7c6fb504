/*
 * Shows the pay-in-instalments banner as a RecyclerView row whose whole item view is a
 * ComposeView. bind installs Compose content that reads banner details from remote config. A
 * button tap fires three calls in turn: a category-click track, an enroll request carrying the
 * goal's payment partner ids, and an analytics event. The forward action opens a preview of the
 * config's ticker image through a dialog fragment kept by this holder.
 */
package app.heading

import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ViewPlansClickedAttributes
import app.analytics.events.ViewEmiPlansClickedEvent
import app.syrilin.SyriLinSharedViewModel
import app.ui.payinemi.PayInEmiBanner
import app.ui.typography.AppTheme
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.ui.dialogFragments.ImagePreviewDialogFragment
import com.dornerio.tbapp.models.tb_super.goalpage.PayIn3ComponentUIModel

class PayIn3ViewHolder(private val composeView: ComposeView) :
    RecyclerView.ViewHolder(composeView) {

    companion object {
        fun create(parent: ViewGroup): PayIn3ViewHolder {
            val composeView = ComposeView(parent.context)
            return PayIn3ViewHolder(composeView)
        }
    }

    /**
     * Created lazily on the first preview and reused for later taps, so a holder keeps one preview
     * fragment.
     */
    private var imagePreviewDialog: ImagePreviewDialogFragment? = null

    private fun showImagePreview(url: String) {
        if (imagePreviewDialog == null) {
            imagePreviewDialog = ImagePreviewDialogFragment.newInstance(url)
        }
        // The dialog is shown only when the fragment is not yet added and its dialog is absent or
        // hidden, so repeated taps do not add it twice.
        if (imagePreviewDialog?.isAdded == false &&
            (imagePreviewDialog?.dialog == null || !imagePreviewDialog?.dialog?.isShowing!!)
        ) {
            // Only a BaseActivity context supplies a fragment manager; with any other context the
            // tap shows nothing.
            val baseActivity = itemView.context as? BaseActivity
            val fragmentManager = baseActivity?.supportFragmentManager
            if (fragmentManager != null) {
                imagePreviewDialog?.show(
                    fragmentManager,
                    "ImagePreviewDialogFragment"
                )
            }
        }
    }

    fun bind(
        payIn3Data: PayIn3ComponentUIModel,
        clickListener: SyriLinSharedViewModel
    ) {
        composeView.setContent {
            AppTheme.ThemeContent {
                // remember keeps this config read across recompositions of the content; a new
                // setContent on rebind reads it again.
                val tickerDetails = remember {
                    AppRemoteConfig.getInstance().payInEmiComponentDetails
                }

                // Partner ids are joined with commas, e.g. ids "a" and "b" become "a,b", and the
                // category track is sent with position "-1".
                PayInEmiBanner.render(
                    modifier = Modifier.fillMaxWidth(),
                    broadcastType = "edge_to_edge",
                    onButtonClick = { buttonText ->
                        clickListener.trackGoalCategoryClicked(
                            goalTitle = payIn3Data.goalTitle,
                            category = "JoinZalteTia",
                            label = buttonText,
                            position = "-1",
                            context = itemView.context
                        )
                        clickListener.postGoalEnrollClicked(
                            goalId = payIn3Data.goalId,
                            goalTitle = payIn3Data.goalTitle,
                            context = itemView.context,
                            paymentPartners = payIn3Data.paymentPartners.joinToString(",") { it.paymentPartnerId }
                        )
                        AnalyticsRouter.trackEvent(
                            ViewEmiPlansClickedEvent(
                                ViewPlansClickedAttributes(
                                    screen = "ZalteTia Landing Page",
                                    goalID = payIn3Data.goalId,
                                    goalName = payIn3Data.goalTitle
                                )
                            ), composeView.context
                        )
                    },
                    payInEMIComponentDetails = tickerDetails,
                    onForwardClick = {
                        val tickerImage = tickerDetails?.tickerImage
                        if (tickerImage != null) {
                            // The qualified this reaches the holder's method from inside the
                            // Compose lambda; the preview opens only when the config supplies a
                            // ticker image.
                            this@PayIn3ViewHolder.showImagePreview(tickerImage)
                        }
                    }
                )
            }
        }
    }
}
