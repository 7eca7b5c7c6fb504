// Stand-in for the obfuscated library name u0.a_2 = androidx.compose.ui.Alignment, as compiled code calls it:
// a = the Companion (a_3), whose getters stand in name order: a() = Bottom, b() = BottomCenter,
// c() = BottomEnd, d() = BottomStart, e() = Center, f() = CenterEnd, g() = CenterHorizontally,
// h() = CenterStart, i() = CenterVertically, j() = End, k() = Start, l() = Top, m() = TopCenter,
// n() = TopEnd, o() = TopStart.
package u0

import androidx.compose.ui.Alignment

class a_2 private constructor() {
    class a_3 internal constructor() {
        fun a(): Alignment.Vertical = Alignment.Bottom
        fun b(): Alignment = Alignment.BottomCenter
        fun c(): Alignment = Alignment.BottomEnd
        fun d(): Alignment = Alignment.BottomStart
        fun e(): Alignment = Alignment.Center
        fun f(): Alignment = Alignment.CenterEnd
        fun g(): Alignment.Horizontal = Alignment.CenterHorizontally
        fun h(): Alignment = Alignment.CenterStart
        fun i(): Alignment.Vertical = Alignment.CenterVertically
        fun j(): Alignment.Horizontal = Alignment.End
        fun k(): Alignment.Horizontal = Alignment.Start
        fun l(): Alignment.Vertical = Alignment.Top
        fun m(): Alignment = Alignment.TopCenter
        fun n(): Alignment = Alignment.TopEnd
        fun o(): Alignment = Alignment.TopStart
    }

    companion object {
        @JvmField
        val a = a_3()
    }
}
