// Stand-in for the obfuscated library name l2.l0 as some compiled callers import it (unnamed.`l2$l0`):
// androidx.compose.animation.core.InfiniteTransition's stability flag ($stable, read as e), which compiled
// callers fold into the changed bits they pass on; 0 = stable.
package unnamed

@Suppress("ClassName")
object `l2$l0` {
    @JvmField
    val e: Int = 0
}
