// Stand-in for the obfuscated library name l2.m_2 = androidx.compose.ui.unit.IntOffsetKt, as compiled code
// calls it: a(x, y) = IntOffset(x, y) as its packed value (x in the high, y in the low 32 bits).
package l2

import androidx.compose.ui.unit.IntOffset

object m_2 {
    @JvmStatic
    fun a(x: Int, y: Int): Long = IntOffset(x, y).packedValue
}
