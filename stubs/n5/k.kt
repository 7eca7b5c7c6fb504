// Stand-in for the obfuscated library name n5.k = com.airbnb.lottie.compose.LottieCompositionSpec, as compiled
// code calls it: k.d_2 = RawRes, a value class, which compiled callers build as d_2.a(d_2.b(resId))
// (b = constructor-impl, a = box-impl).
package n5

import com.airbnb.lottie.compose.LottieCompositionSpec

object k {
    object d_2 {
        @JvmStatic
        fun b(resId: Int): Int = resId

        @JvmStatic
        fun a(resId: Int): LottieCompositionSpec = LottieCompositionSpec.RawRes(resId)
    }
}
