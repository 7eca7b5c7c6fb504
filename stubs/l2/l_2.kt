// Stand-in for the obfuscated library name l2.l_2 = androidx.compose.ui.unit.IntOffset (the type).
package l2

typealias l_2 = androidx.compose.ui.unit.IntOffset
