// Stand-in for the renamed story SDK: the text box of a story's question layer.
package com.fentavio.peltedor.util.ui

import android.content.Context
import androidx.appcompat.widget.AppCompatEditText

class StoryEditText(context: Context) : AppCompatEditText(context)
