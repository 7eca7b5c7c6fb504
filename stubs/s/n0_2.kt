// Stand-in for the obfuscated library name s.n0_2 = androidx.compose.foundation.layout.PaddingValues (the type;
// compiled callers' a() is calculateBottomPadding).
package s

typealias n0_2 = androidx.compose.foundation.layout.PaddingValues
