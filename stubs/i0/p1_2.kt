// Stand-in for the obfuscated library name i0.p1_2 = androidx.compose.runtime.SkippableUpdater, as compiled
// code calls it: b(composer) is its constructor-impl, a(composer) its box-impl. n1.x_2.b hands the composer
// on to the real SkippableUpdater.
package i0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater

class p1_2<T>(val composer: Composer) {
    /** The real SkippableUpdater over the same composer, boxed (for n1.x_2, which is Java). */
    fun boxed(): Any = SkippableUpdater<T>(composer)

    companion object {
        @JvmStatic
        fun b(composer: Composer): Composer = composer

        @JvmStatic
        fun <T> a(composer: Composer): p1_2<T> = p1_2(composer)
    }
}
