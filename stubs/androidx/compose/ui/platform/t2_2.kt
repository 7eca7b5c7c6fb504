// Stand-in for the obfuscated library name androidx.compose.ui.platform.t2_2 = ViewConfiguration (the type).
package androidx.compose.ui.platform

typealias t2_2 = ViewConfiguration
