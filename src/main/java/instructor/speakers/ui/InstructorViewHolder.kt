/*
 * Renders one list row as Compose content inside a data-bound ComposeView: create inflates the row
 * layout, and each bind sets new content on it, replacing what was set before. The instructor and
 * SolnoDor sections are drawn only when their lists are non-null. Both sections receive openLink,
 * so a tapped link string opens through an ACTION_VIEW intent started from the row's context.
 */
package instructor.speakers.ui

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.course.instructorAndGuestSpeakers.InstructorAndSolnoDorList
import com.dornerio.tbapp.select.R
import app.databinding2.ComposeBaseBinding
import app.ui.typography.AppTheme
import app.solnodor.SolnoDorSection
import app.solnodor.InstructorSection

class InstructorViewHolder(private val binding: ComposeBaseBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The source value is passed unchanged to both sections and is null unless the caller gives
     * one.
     */
    fun bind(data: InstructorAndSolnoDorList, source: String? = null) {
        binding.composeView.setContent {
            AppTheme {
                Spacer(modifier = Modifier.height(32.dp))
                Column(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                ) {
                    data.instructorList?.let { instructorList ->
                        InstructorSection(
                            Modifier,
                            instructorList,
                            ::openLink,
                            source
                        )
                    }
                    // This 12dp gap is drawn even when one or both lists are null, so a row with
                    // neither list still has spacing.
                    Spacer(modifier = Modifier.height(12.dp))
                    data.solnoDorList?.let { solnoDorList ->
                        SolnoDorSection(
                            Modifier,
                            solnoDorList,
                            ::openLink,
                            source
                        )
                    }
                }
            }
        }
    }

    private fun openLink(it: String) {
        // The string is handed to Uri.parse as it is, and the row's own context starts the
        // activity.
        itemView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
    }

    companion object {
        private val layoutId = R.layout.instructor_item

        /**
         * attachToRoot is false because RecyclerView attaches row views itself.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): InstructorViewHolder =
            InstructorViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    layoutId, parent, false
                )
            )

        /**
         * Returns the same resource id that create inflates.
         */
        fun getLayoutId() = layoutId
    }
}
