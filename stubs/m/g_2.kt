// Stand-in for the obfuscated library name m.g_2 = androidx.compose.animation.AnimatedContentScope (the type).
package m

typealias g_2 = androidx.compose.animation.AnimatedContentScope
