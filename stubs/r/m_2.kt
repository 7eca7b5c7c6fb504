// Stand-in for the obfuscated library name r.m_2 = androidx.compose.foundation.interaction.InteractionSourceKt,
// as compiled code calls it: a() = MutableInteractionSource().
package r

import androidx.compose.foundation.interaction.MutableInteractionSource

object m_2 {
    @JvmStatic
    fun a(): MutableInteractionSource = MutableInteractionSource()
}
