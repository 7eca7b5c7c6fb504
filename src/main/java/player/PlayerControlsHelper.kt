package player

import android.view.View

/** Enables or disables the player's control views together (the course video screen turns them off while a state layout shows). */
class PlayerControlsHelper(private val controls: List<View>) {

    fun setControlsEnabled(enabled: Boolean) {
        controls.forEach { it.isEnabled = enabled }
    }
}
