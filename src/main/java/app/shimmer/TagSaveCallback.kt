/*
 * Zero-argument callback: when tagId and fontFamily are both non-null it saves them through
 * onSaveSelectedData, then calls trackGoalSelection; otherwise invoking it does nothing.
 */
package app.shimmer

import android.content.Context

internal class TagSaveCallback(
    private val tagId: String?,
    private val fontFamily: String?,
    private val onSaveSelectedData: (String, String) -> Unit,
    private val classGroupId: String,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        if (tagId != null && fontFamily != null) {
            onSaveSelectedData.invoke(tagId, fontFamily)
            trackGoalSelection(tagId, fontFamily, classGroupId, context)
        }
    }
}
