// Stand-in for the obfuscated library name s.w0_2 = androidx.compose.foundation.layout.RowScope (the
// receiver type of compiled Row content lambdas).
package s

typealias w0_2 = androidx.compose.foundation.layout.RowScope
