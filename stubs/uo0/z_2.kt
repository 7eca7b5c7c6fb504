// Stand-in for the obfuscated library name uo0.z_2 = kotlin.TuplesKt, as compiled code calls it:
// z_2.a(first, second) is first to second.
package uo0

object z_2 {
    @JvmStatic
    fun <A, B> a(first: A, second: B): Pair<A, B> = first to second
}
