// Stand-in for the obfuscated library name s.H as source-form callers import it (`Modifier.H()`):
// SizeKt's H = wrapContentWidth with all its arguments left out (the letter of s.y0_2.H; probable).
package s

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.Modifier

fun Modifier.H(): Modifier = wrapContentWidth()
