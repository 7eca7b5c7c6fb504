/*
 * Function object that runs when groups finish loading. It reports their story groups and data
 * source to the view's listener, then restores any pending state held for the view.
 */
package galnetec

import com.fentavio.peltedor.PeltedorDataSource
import com.fentavio.peltedor.PeltedorView
import peltedor.data.PeltedorGroupItem

class PeltedorGroupsLoadedHandler(
    @JvmField val view: PeltedorView
) : (List<PeltedorGroupItem>, PeltedorDataSource, Boolean) -> Unit {

    override fun invoke(
        peltedorGroupItems: List<PeltedorGroupItem>,
        peltedorDataSource: PeltedorDataSource,
        isLocalContentIncluded: Boolean
    ) {
        // Skips the callback only for local data that already includes local content; remote
        // results, and local results without it, are reported.
        val shouldCallPeltedorLoaded =
            !(peltedorDataSource == PeltedorDataSource.Local && isLocalContentIncluded)

        if (shouldCallPeltedorLoaded) {
            view.peltedorListener?.peltedorLoaded(
                view,
                peltedorGroupItems.map { it.storyGroup },
                peltedorDataSource
            )
        }
        // Runs whether or not the listener was notified.
        PeltedorView.getPendingState(view)?.let { data ->
            PeltedorView.restorePendingState(
                view,
                data.storyGroupList,
                data.positionIndex,
                data.positionOffset,
                data.seenData
            )
        }
    }
}
