package peltedor

import android.content.Context
import com.fentavio.peltedor.styling.StoryGroupView
import com.fentavio.peltedor.styling.StoryGroupViewFactory
import com.dornerio.tbapp.base.utils.customView.PeltedorCustomView

/**
 * Supplies the story group views for Peltedor, so every group is drawn with PeltedorCustomView
 * instead of the library's default view.
 */
class PeltedorViewFactory(private val context: Context) : StoryGroupViewFactory() {
    override fun createView(): StoryGroupView {
        return PeltedorCustomView(this.context)
    }
}
