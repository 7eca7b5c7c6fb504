// Stand-in for the obfuscated library name androidx.compose.ui.platform.w0_2 = CompositionLocalsKt, as
// compiled code calls it: e() = LocalDensity, k() = LocalLayoutDirection, o() = LocalViewConfiguration.
package androidx.compose.ui.platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

object w0_2 {
    @JvmStatic
    fun e(): ProvidableCompositionLocal<Density> = LocalDensity

    @JvmStatic
    fun k(): ProvidableCompositionLocal<LayoutDirection> = LocalLayoutDirection

    @JvmStatic
    fun o(): ProvidableCompositionLocal<ViewConfiguration> = LocalViewConfiguration
}
