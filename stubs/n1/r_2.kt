// Stand-in for the obfuscated library name n1.r_2 = androidx.compose.ui.layout.LayoutCoordinates (the type).
package n1

typealias r_2 = androidx.compose.ui.layout.LayoutCoordinates
