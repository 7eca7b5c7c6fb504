// Stand-in for the obfuscated library name a0.i1_2 = androidx.compose.material.MaterialTheme, as compiled code
// calls it: a = INSTANCE, a.a(composer, changed) = colors. Compiled callers read the colours through Colors'
// obfuscated getters (name order: c() = background, e() = onBackground, h() = onSecondary, i() = onSurface,
// j() = primary, l() = secondary, m() = secondaryVariant, n() = surface, as packed values; o() = isLight); b_3 carries the
// real Colors in `colors`.
package a0

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class i1_2 private constructor() {
    class a_3 internal constructor() {
        fun a(composer: Composer, changed: Int): b_3 {
            val read: @Composable () -> Colors = { MaterialTheme.colors }
            @Suppress("UNCHECKED_CAST")
            return b_3((read as (Composer, Int) -> Colors)(composer, 0))
        }
    }

    class b_3(val colors: Colors) {
        fun c(): Long = colors.background.value.toLong()
        fun e(): Long = colors.onBackground.value.toLong()
        fun h(): Long = colors.onSecondary.value.toLong()
        fun i(): Long = colors.onSurface.value.toLong()
        fun j(): Long = colors.primary.value.toLong()
        fun l(): Long = colors.secondary.value.toLong()
        fun m(): Long = colors.secondaryVariant.value.toLong()
        fun n(): Long = colors.surface.value.toLong()
        fun o(): Boolean = colors.isLight
    }

    companion object {
        @JvmField
        val a = a_3()
    }
}
