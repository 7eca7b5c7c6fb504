// Stand-in for the obfuscated library name r2.l = androidx.compose.foundation.lazy.LazyItemScope (the type).
package r2

typealias l = androidx.compose.foundation.lazy.LazyItemScope
