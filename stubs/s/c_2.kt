// Stand-in for the obfuscated library name s.c_2 = androidx.compose.foundation.layout.Arrangement, as compiled
// code calls it: a = INSTANCE; a() = Bottom, b() = Center, c() = End, d() = SpaceAround, e() = SpaceBetween,
// f() = SpaceEvenly, g() = Start, h() = Top (the getters in name order); o(space) = spacedBy(dp).
package s

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp

object c_2 {
    @JvmField
    val a: c_2 = this

    fun a(): Arrangement.Vertical = Arrangement.Bottom
    fun b(): Arrangement.HorizontalOrVertical = Arrangement.Center
    fun c(): Arrangement.Horizontal = Arrangement.End
    fun d(): Arrangement.HorizontalOrVertical = Arrangement.SpaceAround
    fun e(): Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    fun f(): Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly
    fun g(): Arrangement.Horizontal = Arrangement.Start
    fun h(): Arrangement.Vertical = Arrangement.Top
    fun o(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))
}
