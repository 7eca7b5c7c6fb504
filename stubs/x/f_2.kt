// Stand-in for the obfuscated library name x.f_2 = androidx.compose.foundation.shape.RoundedCornerShape (the type).
package x

typealias f_2 = androidx.compose.foundation.shape.RoundedCornerShape
