// Stand-in for the renamed story SDK: hears a story view's loads, failures and the user's actions.
package com.fentavio.peltedor

import com.fentavio.peltedor.analytics.PeltedorEvent

/**
 * PeltedorView callbacks, each with an empty default body, so implementers override only those
 * needed.
 */
interface PeltedorListener {
    fun peltedorLoaded(peltedorView: PeltedorView, storyGroupList: List<StoryGroup>, dataSource: PeltedorDataSource) {}

    fun peltedorLoadFailed(peltedorView: PeltedorView, errorMessage: String) {}

    fun peltedorActionClicked(peltedorView: PeltedorView, story: Story) {}

    fun peltedorEvent(
        peltedorView: PeltedorView,
        event: PeltedorEvent,
        storyGroup: StoryGroup?,
        story: Story?,
        storyComponent: StoryComponent?,
    ) {}

    fun peltedorStoryShown(peltedorView: PeltedorView) {}

    fun peltedorStoryShowFailed(peltedorView: PeltedorView, errorMessage: String) {}

    fun peltedorStoryDismissed(peltedorView: PeltedorView) {}

    fun peltedorUserInteracted(
        peltedorView: PeltedorView,
        storyGroup: StoryGroup,
        story: Story,
        storyComponent: StoryComponent,
    ) {}
}
