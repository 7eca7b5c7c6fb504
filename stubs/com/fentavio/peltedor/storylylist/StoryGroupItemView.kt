// Stand-in for the renamed story SDK: the default view of one story group icon, styled by the app's theme.
package com.fentavio.peltedor.storylylist

import android.content.Context
import app.peltedor.config.PeltedorGroupStyling
import com.fentavio.peltedor.styling.StoryGroupView

class StoryGroupItemView(context: Context, private val peltedorTheme: PeltedorGroupStyling) : StoryGroupView(context)
