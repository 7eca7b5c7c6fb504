/*
 * Supplies composable slot lambdas for a jump-to-today control: labels and icons from the shared
 * resource module, plus one slot for lazy lists. Each lambda is independent and resolves its
 * resources when it composes.
 */
package app.masterclass.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dornerio.tbapp.resource_module.R

object JumpToTodaySlots {

    /**
     * Reads its text from a string resource, so it follows the app's locale; jumpToTodayTitle
     * below uses a fixed English string instead.
     */
    val jumpToTodayText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.jump_to_today))
    }

    val jumpToTodayIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_jump_to_today_16dp),
            contentDescription = "Jump to today button"
        )
    }

    /**
     * The LazyItemScope receiver means it can only be called inside a lazy list item. It shows
     * StayTunedMessage with 16 dp start, end and top padding.
     */
    val jumpSpacer: @Composable LazyItemScope.() -> Unit = {
        StayTunedMessage(Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp))
    }

    val jumpToTodayTitle: @Composable () -> Unit = {
        Text(text = "Jump To Today")
    }

    val jumpToTodayIconLabelled: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_jump_to_today_16dp),
            contentDescription = "Jump to today"
        )
    }
}
