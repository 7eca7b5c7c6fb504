/*
 * Reports a click on a layer item through the action layer's user action callback, using the label
 * "Click".
 */
package app.layer.actions

import com.fentavio.peltedor.storylypresenter.storylylayer.ActionLayer
import model.LayerItem

internal class UserActionClickAction(
    private val overlay: ActionLayer,
    private val story: LayerItem
) : () -> Unit {
    override fun invoke() {
        overlay.onUserActionClick.invoke(story, "Click")
    }
}
