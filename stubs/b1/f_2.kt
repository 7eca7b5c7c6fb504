// Stand-in for the obfuscated library name b1.f_2 = androidx.compose.ui.graphics.drawscope.DrawScope, as compiled
// draw lambdas use it: b() = size, packed (width in the high, height in the low 32 bits). p.l_2 (Canvas) hands
// the real DrawScope in; b1.e_2 draws on it.
package b1

import androidx.compose.ui.graphics.drawscope.DrawScope

class f_2(val scope: DrawScope) {
    fun b(): Long = scope.size.packedValue
}
