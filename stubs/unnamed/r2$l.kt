// Stand-in for the obfuscated library name r2.l as some compiled callers import it (unnamed.`r2$l`):
// androidx.compose.foundation.lazy.LazyItemScope (the type).
package unnamed

typealias `r2$l` = androidx.compose.foundation.lazy.LazyItemScope
