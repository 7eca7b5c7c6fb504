// Stand-in for the obfuscated library name androidx.compose.ui.platform.g0_2 =
// AndroidCompositionLocals_androidKt, as compiled code calls it: g() = LocalContext.
package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal

object g0_2 {
    @JvmStatic
    fun g(): ProvidableCompositionLocal<Context> = LocalContext
}
