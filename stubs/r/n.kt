// Stand-in for the obfuscated library name r.n = androidx.compose.foundation.interaction.MutableInteractionSource
// (the type).
package r

typealias n = androidx.compose.foundation.interaction.MutableInteractionSource
