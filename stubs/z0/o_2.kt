// Stand-in for the obfuscated library name z0.o_2 = androidx.compose.ui.graphics.AndroidPath_androidKt with the
// Path it makes, as compiled code calls them: o_2.a() = Path(); on the path a(x, y) = moveTo, c(x, y) = lineTo,
// close() = close. The real Path is in `path`.
package z0

import androidx.compose.ui.graphics.Path

class o_2 private constructor(val path: Path) {
    fun a(x: Float, y: Float) = path.moveTo(x, y)

    fun c(x: Float, y: Float) = path.lineTo(x, y)

    fun close() = path.close()

    companion object {
        @JvmStatic
        fun a(): o_2 = o_2(Path())
    }
}
