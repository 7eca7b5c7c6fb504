// Stand-in for the obfuscated library name l2.t = androidx.compose.ui.unit.TextUnitKt, as compiled code calls
// it: f(value) = value.sp, returned packed (unit type 1 = sp in bits 32-39, the value's float bits below), the
// form a0.j3_2 reads.
package l2

object t {
    @JvmStatic
    fun f(value: Int): Long = (1L shl 32) or (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)
}
