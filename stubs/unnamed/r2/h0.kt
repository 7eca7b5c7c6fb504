// Stand-in for the obfuscated library name r2.h0 as some compiled callers import it (unnamed.r2.h0):
// androidx.compose.foundation.lazy.LazyListScope (the type; its c(count, key, contentType, itemContent) is items).
package unnamed.r2

typealias h0 = androidx.compose.foundation.lazy.LazyListScope
