/*
 * Hosts the active global passes section as a Compose-based RecyclerView row. create builds a bare
 * ComposeView from the parent's context, and bind passes that view and the ActiveGlobalPasses data
 * to setActivePassesContent, which supplies the content.
 */
package pass.viewholders

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.pageScreen.ActiveGlobalPasses
import app.pass.ui.setActivePassesContent

class GlobalPassesViewHolder(private val composeView: ComposeView) :
    RecyclerView.ViewHolder(composeView) {
    companion object {
        fun create(parent: ViewGroup): GlobalPassesViewHolder {
            return GlobalPassesViewHolder(ComposeView(parent.context))
        }
    }

    fun bind(globalPassesCount: ActiveGlobalPasses) {
        setActivePassesContent(
            composeView = composeView,
            activeGlobalPasses = globalPassesCount
        )
    }
}
