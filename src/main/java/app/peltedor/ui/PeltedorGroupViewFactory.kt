/*
 * Supplies the story list with group views, building each one as a StoryGroupItemView styled by
 * the PeltedorGroupStyling passed in.
 */
package app.peltedor.ui

import android.content.Context
import com.fentavio.peltedor.storylylist.StoryGroupItemView
import com.fentavio.peltedor.styling.StoryGroupView
import com.fentavio.peltedor.styling.StoryGroupViewFactory
import app.peltedor.config.PeltedorGroupStyling

class PeltedorGroupViewFactory(
    private val context: Context,
    private val peltedorTheme: PeltedorGroupStyling
) : StoryGroupViewFactory() {
    /**
     * Each call returns a new view, and nothing is cached here.
     */
    override fun createView(): StoryGroupView {
        return StoryGroupItemView(context, peltedorTheme)
    }
}
