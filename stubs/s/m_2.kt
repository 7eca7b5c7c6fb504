// Stand-in for the obfuscated library name s.m_2 = androidx.compose.foundation.layout.BoxWithConstraintsScope, as
// compiled code reads it: a() = maxWidth as a raw Dp float (the callers size their drawing by the box width).
// Everything else hands on to the real scope.
package s

import androidx.compose.foundation.layout.BoxWithConstraintsScope

class m_2(private val scope: BoxWithConstraintsScope) : BoxWithConstraintsScope by scope {
    fun a(): Float = scope.maxWidth.value
}
