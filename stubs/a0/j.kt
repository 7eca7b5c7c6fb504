// Stand-in for the obfuscated library name a0.j = androidx.compose.material.ButtonColors (the type).
package a0

typealias j = androidx.compose.material.ButtonColors
