package com.dornerio.tbapp.base.utils.customView

import android.content.Context
import com.fentavio.peltedor.styling.StoryGroupView

/** The app's own view for one story group in the story bar, handed to the story SDK by PeltedorViewFactory. */
class PeltedorCustomView(context: Context) : StoryGroupView(context)
