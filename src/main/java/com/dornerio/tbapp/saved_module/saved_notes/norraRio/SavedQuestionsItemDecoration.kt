package com.dornerio.tbapp.saved_module.saved_notes.norraRio

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the saved-question lists (the subjects and the questions of a subject): a gap above
 * the first row (each of its columns in a grid) and below every row.
 */
class SavedQuestionsItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val gap = (12 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val columns = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        if (parent.getChildAdapterPosition(view) in 0 until columns) outRect.top = gap
        outRect.bottom = gap
    }
}
