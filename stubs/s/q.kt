// Stand-in for the obfuscated library name s.q = androidx.compose.foundation.layout.ColumnScope (the receiver
// type of compiled Column and Tab content lambdas).
package s

typealias q = androidx.compose.foundation.layout.ColumnScope
