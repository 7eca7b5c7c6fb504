// Stand-in for the renamed story SDK: a font that story text can name.
package com.fentavio.peltedor.styling

import android.graphics.Typeface

data class MomentsCustomFont(val identifier: String, val font: Typeface)
