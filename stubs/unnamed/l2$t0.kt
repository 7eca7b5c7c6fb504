// Stand-in for the obfuscated library name l2.t0 as some compiled callers import it (unnamed.`l2$t0`):
// androidx.compose.animation.core.RepeatMode (the type).
package unnamed

typealias `l2$t0` = androidx.compose.animation.core.RepeatMode
