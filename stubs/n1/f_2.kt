// Stand-in for the obfuscated library name n1.f_2 = androidx.compose.ui.layout.ContentScale, as compiled code
// calls it: a = the Companion; a() = Crop, b() = FillBounds (the getters in name order).
package n1

import androidx.compose.ui.layout.ContentScale

class f_2 private constructor() {
    class a_3 internal constructor() {
        fun a(): ContentScale = ContentScale.Crop
        fun b(): ContentScale = ContentScale.FillBounds
    }

    companion object {
        @JvmField
        val a = a_3()
    }
}
