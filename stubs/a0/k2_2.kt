// Stand-in for the obfuscated library name a0.k2_2 = androidx.compose.material.SnackbarHostState (the type).
package a0

typealias k2_2 = androidx.compose.material.SnackbarHostState
