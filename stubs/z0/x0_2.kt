// Stand-in for the obfuscated library name z0.x0_2 = androidx.compose.ui.graphics.Outline, as compiled code uses
// it: the result type of z0.q1_2.a, and x0_2.a_2(path) = Outline.Generic(path). The real Outline is in `outline`.
package z0

import androidx.compose.ui.graphics.Outline

open class x0_2 private constructor(val outline: Outline) {
    class a_2(path: o_2) : x0_2(Outline.Generic(path.path))
}
