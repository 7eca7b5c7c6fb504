// Stand-in for the obfuscated library name c1.d_2 = androidx.compose.ui.graphics.painter.Painter (the type).
package c1

typealias d_2 = androidx.compose.ui.graphics.painter.Painter
