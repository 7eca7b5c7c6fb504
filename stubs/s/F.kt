// Stand-in for the obfuscated library name s.F as source-form callers import it (`Modifier.F()`):
// SizeKt's F = wrapContentSize with all its arguments left out (the letter of s.y0_2.F; probable).
package s

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Modifier

fun Modifier.F(): Modifier = wrapContentSize()
