// Stand-in for the obfuscated library name s.l as source-form callers import it (`Modifier.l()`):
// SizeKt's l = fillMaxSize with its fraction left out (the letter of s.y0_2.l; probable).
package s

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

fun Modifier.l(): Modifier = fillMaxSize()
