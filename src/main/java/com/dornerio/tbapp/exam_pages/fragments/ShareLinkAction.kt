/*
 * Builds a share message from the goal title, the slug's current value read at click time and the
 * fragment's childSlug. It passes that message to ShareUtils.shareText with an empty first text
 * argument.
 */
package com.dornerio.tbapp.exam_pages.fragments

import com.dornerio.tbapp.base.utils.ShareUtils
import androidx.compose.runtime.MutableState

internal class ShareLinkAction(
    private val fragment: ExamChildPagesFragment,
    private val goalTitle: String,
    private val slug: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // A detached fragment has no context, so the share is silently skipped.
        val context = fragment.context ?: return
        val message =
            "$goalTitle : Stay updated with latest exam notifications and Prepare with Free Lessons, Tests and Quizzes on StudyHub\nClick the link below to get started!\n\nhttps://studyhub.example/${slug.value}/${fragment.childSlug}"
        ShareUtils.shareText(context, "", message)
    }
}
