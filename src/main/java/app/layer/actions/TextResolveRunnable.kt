/*
 * Binds an option label for a story item through the owner's option binder. The label is the story
 * group's title with the given text appended.
 */
package app.layer.actions

import android.view.View
import model.StoryItem

internal class TextResolveRunnable(
    view: View,
    private val owner: LayerManager,
    private val item: StoryItem?,
    private val text: String?
) : Runnable {
    override fun run() {
        owner.optionBinder.bindOption(
            item,
            text?.let {
                owner.storyGroupItem?.title?.let { groupTitle -> groupTitle + text }
            }
        )

    }
}
