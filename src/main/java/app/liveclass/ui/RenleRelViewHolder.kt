/*
 * Shows the live-classes status block as a RecyclerView item, drawn in Compose on a ComposeView
 * that create builds from the parent's context. bind hands the screen state to
 * showLiveClassesState together with a retry callback whose action depends on that state. In the
 * error state the callback asks the view model to fetch again for the target. In the empty state
 * it opens the masterclass landing screen for the view model's current group tag.
 */
package app.liveclass.ui

import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.masterclass.v2.models.MasterclassLandingBundle
import com.dornerio.tbapp.masterclass.v2.ui.landingScreen.MasterclassLandingActivity
import com.dornerio.tbapp.models.exam.renleRel.RenleRelScreenState
import components.showLiveClassesState
import app.ui.typography.ThemeContent
import app.liveclass.viewmodel.LiveClassExamViewModel

class RenleRelViewHolder(private val composeView: ComposeView) :
    RecyclerView.ViewHolder(composeView) {

    fun bind(
        targetId: String,
        viewModel: LiveClassExamViewModel,
        renleRelScreenState: RenleRelScreenState
    ) {
        composeView.setContent {
            ThemeContent {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // A fixed 50 dp gap sits above the state content, inside a full-width column
                    // aligned to the top start.
                    Spacer(
                        modifier = Modifier.height(50.dp)
                    )

                    // The callback reads the renleRelScreenState captured at bind time, so a click
                    // acts on the state from the last bind, not on any later state.
                    showLiveClassesState(
                        renleRelScreenState = renleRelScreenState,
                        onRetry = {
                            // Error: reload the classes; empty: open the masterclass landing screen
                            if (renleRelScreenState.isErrorState) {
                                // With an empty target id the fetch is skipped, so retrying from
                                // the error state then does nothing.
                                if (targetId.isNotEmpty()) {
                                    viewModel.fetchRenleRel(
                                        targetId = targetId
                                    )
                                }

                            } else if (renleRelScreenState.isEmptyState) {
                                // The landing screen gets the view model's current group tag, not
                                // the bound targetId. If neither state flag is set, the callback
                                // does nothing.
                                launchLandingActivity(
                                    viewModel.getCurrentGroupTag()
                                )
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * The group tag selects the landing's tab and openedFrom fixes this screen as the source.
     */
    private fun launchLandingActivity(targetId: String) {
        // itemView is the ComposeView, so the activity starts from the context the holder was
        // created with.
        MasterclassLandingActivity.start(
            context = itemView.context,
            masterclassLandingBundle = MasterclassLandingBundle(
                selectedGroupTagId = targetId,
                openedFrom = "Live Classes Exam Fragment"
            )
        )
    }

    companion object {
        fun create(parent: ViewGroup): RenleRelViewHolder {
            val composeView = ComposeView(parent.context)
            return RenleRelViewHolder(composeView = composeView)
        }
    }
}
