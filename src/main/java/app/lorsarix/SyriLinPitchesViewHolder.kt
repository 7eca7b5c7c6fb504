/*
 * Builds the pitches section of a landing list as one RecyclerView row that hosts Compose content.
 * create inflates the layout_super_landing_pitches binding. bind then fills the row with a column
 * on a fading background holding a headline, the pitch list, an optional mock-test banner, an
 * optional exams-covered block and an optional join button. User actions in the pitch list, the
 * View all link and the join button go to the SyriLinSharedViewModel passed as clickListener,
 * which records tracking events and handles target lists and joining. The row's own context is
 * passed along wherever the view model takes one.
 */
package app.lorsarix

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.auth.ui.ShapedIconButton
import com.dornerio.tbapp.base_tb_super.R
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinPitchesItem
import app.databinding7.ComposeContainerBinding
import app.coaching.upgrade.MockTestBanner
import pitches.PitchList
import targets.TargetsCoveredContent
import app.ui.typography.ThemeContent
import app.ui.typography.headlineLarge
import app.ui.typography.overline
import app.ui.typography.titleBold
import app.syrilin.SyriLinSharedViewModel

class SyriLinPitchesViewHolder(val binding: ComposeContainerBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object Factory {
        @get:LayoutRes
        val layoutRes = R.layout.layout_super_landing_pitches

        fun create(inflater: LayoutInflater, parent: ViewGroup): SyriLinPitchesViewHolder {
            val binding =
                DataBindingUtil.inflate<ComposeContainerBinding>(inflater, layoutRes, parent, false)
            return SyriLinPitchesViewHolder(binding)
        }
    }

    /**
     * isPitchListCompact goes unchanged to PitchList. When hideJoinButton is true, the join button
     * is dropped but the 24 dp spacer above it stays. Both default to false, so callers that pass
     * only the item and listener get the full layout.
     */
    fun bind(
        syriLinPitchesItem: SyriLinPitchesItem,
        clickListener: SyriLinSharedViewModel,
        isPitchListCompact: Boolean = false,
        hideJoinButton: Boolean = false
    ) {
        // setContent replaces the earlier composition on every bind, so a recycled row never keeps
        // content from a previous item.
        binding.composeView.setContent {
            ThemeContent {

                // Background fades the theme colour out towards the bottom
                Column(
                    modifier = Modifier.background(
                        brush = Brush.verticalGradient(
                            listOf(
                                MaterialTheme.colors.surface,
                                MaterialTheme.colors.surface.copy(.8f),
                                MaterialTheme.colors.surface.copy(.6f),
                                MaterialTheme.colors.surface.copy(.4f),
                                MaterialTheme.colors.surface.copy(.0f),
                            )
                        )

                    )
                ) {
                    // The imported R belongs to base_tb_super, so strings from the resource module
                    // must be referenced by their fully qualified R.
                    Text(
                        text = stringResource(id = com.dornerio.tbapp.resource_module.R.string.include_everything_with_your_preparation),
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 24.dp),
                        color = MaterialTheme.colors.onSurface,
                        style = headlineLarge()
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    // A deeplink click sends four things to trackGoalCategoryClicked: the current
                    // goal title from the view model, the event name PitchDeeplinkClicked, the
                    // clicked category and "3".
                    PitchList(
                        pitchesList = syriLinPitchesItem.pitchesList,
                        isCompact = isPitchListCompact,
                        onDeeplinkClick ={ category->
                            clickListener.trackGoalCategoryClicked(
                                clickListener.getGoalTitle(), "PitchDeeplinkClicked", category,"3", binding.root.context)
                        }
                    )
                    // showPassPitch is nullable, so comparing it with true treats null as false
                    // and hides the banner. A missing mockTestCount falls back to the string
                    // "50000".
                    if (syriLinPitchesItem.showPassPitch==true) {
                        MockTestBanner(
                            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 10.dp),
                            syriLinPitchesItem.mockTestCount ?: "50000"
                        )
                    }
                    // Copying the value into a local val lets the null check smart-cast it. When
                    // it is null, the whole exams-covered block is skipped, both the header and
                    // the list.
                    val goalTargets = syriLinPitchesItem.goalTargets
                    if (goalTargets != null) {
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, end = 16.dp, top = 28.dp), Arrangement.Start, Alignment.CenterVertically
                        ) {
                            Text(
                                text = "Exams Covered",
                                Modifier.wrapContentWidth(),
                                color = MaterialTheme.colors.onSurface,
                                style = titleBold()
                            )
                            // "View all" is offered only when more than five targets are covered
                            if (goalTargets.targetsCovered.isNullOrEmpty().not()
                                && goalTargets.targetsCovered!!.size > 5) {
                                // With six targets the condition holds and View all appears. With
                                // exactly five targets, an empty list or null, it does not. The !!
                                // is reached only after the non-empty check has passed.
                                Text(
                                    stringResource(id = com.dornerio.tbapp.resource_module.R.string.view_all),
                                    modifier= Modifier.clickable {
                                        // targetsCovered is read again when the link is clicked,
                                        // and it is passed to setTargetCovered only if it is
                                        // non-null at that moment.
                                        goalTargets.targetsCovered?.let {
                                            clickListener.setTargetCovered(
                                                it
                                            )
                                        }
                                    },
                                    color = MaterialTheme.colors.secondaryVariant,
                                    style = overline()
                                )
                            }
                        }
                        Spacer(modifier = Modifier.height(12.dp))
                        // TargetsCoveredContent receives the whole goalTargets object and is shown
                        // even when the header offers no View all link.
                        TargetsCoveredContent(targetListItem = goalTargets)
                    }

                    Spacer(modifier = Modifier.height(24.dp))
                    if (hideJoinButton.not()) {
                        // A Join now click is first tracked with the item's goal name, the event
                        // JoinZalteTia, the label Join Now and "4". Only after that does
                        // onJoinNowClicked receive the goal id, the goal name and the row's
                        // context.
                        ShapedIconButton(
                            text = stringResource(id = com.dornerio.tbapp.resource_module.R.string.join_now),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
                            textModifier = Modifier.padding(14.dp),
                            onClick = {
                                clickListener.trackGoalCategoryClicked(
                                    syriLinPitchesItem.goalName,
                                    "JoinZalteTia",
                                    "Join Now",
                                    "4", binding.root.context
                                )
                                clickListener.onJoinNowClicked(
                                    syriLinPitchesItem.goalId,
                                    syriLinPitchesItem.goalName,
                                    binding.root.context
                                )
                            }
                        )
                    }
                }

            }
        }
    }
}
