// Stand-in for the obfuscated library name g2.g_2 = androidx.compose.ui.text.style.TextAlign, as compiled code
// uses it: TextAlign's int values (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End), b = the Companion
// (a() = Center, b() = End, f() = Start: the getters in name order), g(value) = box-impl.
package g2

import androidx.compose.ui.text.style.TextAlign

class g_2 private constructor() {
    class a_3 internal constructor() {
        fun a(): Int = 3
        fun b(): Int = 6
        fun f(): Int = 5
    }

    companion object {
        @JvmField
        val b = a_3()

        @JvmStatic
        fun g(value: Int): TextAlign = when (value) {
            1 -> TextAlign.Left
            2 -> TextAlign.Right
            3 -> TextAlign.Center
            4 -> TextAlign.Justify
            5 -> TextAlign.Start
            6 -> TextAlign.End
            else -> TextAlign.Unspecified
        }
    }
}
