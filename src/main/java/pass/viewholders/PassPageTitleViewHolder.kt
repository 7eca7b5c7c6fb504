/*
 * Hosts the pass page title as a Compose-based RecyclerView row. create builds a ComposeView from
 * the parent's context, and bind passes that view and the PassPageTitle to setPassHeaderContent.
 */
package pass.viewholders

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.viewType.PassPageTitle
import app.pass.ui.setPassHeaderContent

class PassPageTitleViewHolder(private val composeView: ComposeView) :
    RecyclerView.ViewHolder(composeView) {

    companion object {
        fun create(viewGroup: ViewGroup): PassPageTitleViewHolder {
            return PassPageTitleViewHolder(ComposeView(viewGroup.context))
        }
    }

    fun bind(heading: PassPageTitle) {
        setPassHeaderContent(
            passComposeView = composeView,
            heading = heading
        )
    }
}
