// Stand-in for the obfuscated library name v1.e0_2 = androidx.compose.ui.text.TextStyle (the type).
package v1

typealias e0_2 = androidx.compose.ui.text.TextStyle
