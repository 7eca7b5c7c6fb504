// Stand-in for the obfuscated library name l2.k0 as some compiled callers import it (unnamed.`l2$k0`):
// androidx.compose.animation.core.InfiniteRepeatableSpec's stability flag ($stable, read as d), which compiled
// callers fold into the changed bits they pass on; 0 = stable.
package unnamed

@Suppress("ClassName")
object `l2$k0` {
    @JvmField
    val d: Int = 0
}
