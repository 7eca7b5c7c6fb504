// Stand-in for the obfuscated library name g2.h_2 = androidx.compose.ui.text.style.TextDecoration, as compiled
// code calls it: b = the Companion, b.b() = LineThrough (members in name order: combine, LineThrough, ...).
package g2

import androidx.compose.ui.text.style.TextDecoration

class h_2 private constructor() {
    class a_3 internal constructor() {
        fun b(): TextDecoration = TextDecoration.LineThrough
    }

    companion object {
        @JvmField
        val b = a_3()
    }
}
