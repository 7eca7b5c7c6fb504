// Stand-in for the obfuscated library name n1.f0_2 = androidx.compose.ui.layout.MeasurePolicy.
package n1

typealias f0_2 = androidx.compose.ui.layout.MeasurePolicy
