/*
 * Composes two top-bar icon buttons in order: a notice button that sets the shared visibility flag
 * to true, then a share button. The share button sends a message built from the goal title, the
 * slug and the fragment.
 */
package com.dornerio.tbapp.exam_pages.fragments

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import ui.ExamPageIcons

internal class TopAppBarContent(
    private val visible: MutableState<Boolean>,
    private val fragment: ExamChildPagesFragment,
    private val goalTitle: String,
    private val slug: MutableState<String>,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Keyed on the state object, so the same handler instance survives recompositions until a
        // different MutableState is passed in.
        val action =
            remember(this.visible) {
                SetFlagTrueAction(
                    flag = this.visible,
                )
            }
        IconButton(
            onClick = action,
            content = ExamPageIcons.noticeIcon,
        )
        // Unlike the notice handler, this one is not remembered, so a new instance is created on
        // every recomposition.
        val share = ShareLinkAction(fragment, goalTitle, slug)
        IconButton(
            onClick = share,
            content = ExamPageIcons.shareIcon,
        )
    }
}
