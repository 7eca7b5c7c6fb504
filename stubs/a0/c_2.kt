// Stand-in for the obfuscated library name a0.c_2 = androidx.compose.material.AppBarKt, as compiled code calls
// it: b(title, modifier, navigationIcon, actions, backgroundColor, contentColor, elevation, composer, changed,
// defaults) = TopAppBar with an explicit composer; colours come packed and the elevation as a raw Dp float;
// bit n of defaults marks argument n as left out, which then takes TopAppBar's own default.
package a0

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.material.contentColorFor
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

object c_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        title: (Composer, Int) -> Unit, modifier: Modifier?, navigationIcon: ((Composer, Int) -> Unit)?,
        actions: ((RowScope, Composer, Int) -> Unit)?, backgroundColor: Long, contentColor: Long, elevation: Float,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        val bar: @Composable () -> Unit = {
            val background = if (given(4)) Color(backgroundColor.toULong()) else MaterialTheme.colors.primarySurface
            TopAppBar(
                title = title as @Composable () -> Unit,
                modifier = if (given(1) && modifier != null) modifier else Modifier,
                navigationIcon = if (given(2)) navigationIcon as (@Composable () -> Unit)? else null,
                actions = if (given(3) && actions != null) actions as @Composable RowScope.() -> Unit else { {} },
                backgroundColor = background,
                contentColor = if (given(5)) Color(contentColor.toULong()) else contentColorFor(background),
                elevation = if (given(6)) Dp(elevation) else AppBarDefaults.TopAppBarElevation,
            )
        }
        (bar as (Composer, Int) -> Unit)(composer, 0)
    }
}
