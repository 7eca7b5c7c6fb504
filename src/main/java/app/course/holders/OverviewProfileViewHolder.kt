/*
 * Shows an instructor profile inside a RecyclerView item by using a ComposeView as the item's root
 * view. create builds that view from the parent's context, and bind replaces its composition with
 * a themed spacer, the profile component when an instructor is present, and a divider. When the
 * profile component reports a URL, openUrl opens it through a view intent.
 */
package app.course.holders

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import app.auth.ui.isDarkSurface
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.stateHandling.course.response.Instructor
import app.ui.layout.InstructorProfileUiComponent
import app.ui.typography.AppTheme
import app.ui.typography.ThemeColors

class OverviewProfileViewHolder(
    private val composeView: ComposeView
) : RecyclerView.ViewHolder(composeView) {

    companion object {
        private val layoutRes: Int = R.layout.overview_profile

        fun create(viewGroup: ViewGroup): OverviewProfileViewHolder {
            // The holder owns the ComposeView directly, so no layout is inflated.
            return OverviewProfileViewHolder(ComposeView(viewGroup.context))
        }
    }

    private fun openUrl(linkedinProfileUrl: String) {
        // ACTION_VIEW lets the system choose an app that can display the parsed URI.
        var intent = Intent(Intent.ACTION_VIEW, Uri.parse(linkedinProfileUrl))
        itemView.context.startActivity(intent)
    }

    fun bind(instructor: Instructor?) {
        // setContent replaces the previous item's composition, so a recycled holder shows only the
        // newly bound instructor.
        composeView.setContent {
            AppTheme.ThemeContent {
                Spacer(Modifier.height(32.dp))
                Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                    // With a null instructor, only the spacer and the divider are drawn.
                    instructor?.let {
                        InstructorProfileUiComponent(
                            Modifier.padding(
                                start = 16.dp,
                                top = 0.dp,
                                end = 16.dp,
                                bottom = 10.dp
                            ), instructor = it
                        ) {
                            // The lambda's parameter is the URL string that the profile component
                            // passes back.
                            openUrl(it)
                        }
                    }
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        color = if (isDarkSurface()) ThemeColors.Cyan200 else ThemeColors.Grey100,
                        thickness = 1.dp
                    )
                }
            }
        }
    }

}
