// Stand-in for the obfuscated library name a0.c2_2 = androidx.compose.material.ScaffoldState (the type; its
// getter b() is snackbarHostState).
package a0

typealias c2_2 = androidx.compose.material.ScaffoldState
