package com.dornerio.tbapp.base_question

import android.view.View

// Consumes every long click so no default long-click handling runs.
class ConsumeLongClickListener internal constructor() : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        return true
    }
}
