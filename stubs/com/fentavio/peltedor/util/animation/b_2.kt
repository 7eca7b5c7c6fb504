// Stand-in for the renamed story SDK's confetti view (obfuscated name kept as the callers import
// it): a plain view that the confetti emitter keeps and the animation listener is handed.
package com.fentavio.peltedor.util.animation

import android.content.Context
import android.util.AttributeSet
import android.view.View

class b_2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
