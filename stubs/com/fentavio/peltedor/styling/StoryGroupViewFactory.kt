// Stand-in for the renamed story SDK: makes the view of one story group icon.
package com.fentavio.peltedor.styling

abstract class StoryGroupViewFactory {
    abstract fun createView(): StoryGroupView
}
