// Stand-in for the obfuscated library name g2.q = androidx.compose.ui.text.style.TextOverflow, as compiled code
// uses it: its int values (1 Clip, 2 Ellipsis, 3 Visible); a = the Companion, a.b() = Ellipsis.
package g2

class q private constructor() {
    class a_3 internal constructor() {
        fun b(): Int = 2
    }

    companion object {
        @JvmField
        val a = a_3()
    }
}
