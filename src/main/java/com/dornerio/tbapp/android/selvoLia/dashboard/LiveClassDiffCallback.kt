/*
 * Tells DiffUtil how to match entries in live class lists. Two items match only when the
 * TodayRenleRel objects are equal. Their contents match by one id, chosen from the items' flags.
 */
package com.dornerio.tbapp.android.selvoLia.dashboard

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.selvoLia.TodayRenleRel

class LiveClassDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // The casts throw ClassCastException for any item that is not TodayRenleRel.
        return oldItem as TodayRenleRel == newItem as TodayRenleRel
    }

    /**
     * When the old item is not from select, moduleId decides. Otherwise two live lessons compare
     * liveLessonItem.id, two non-lessons compare liveClassItem.id, and a mixed pair gives false.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem is TodayRenleRel && newItem is TodayRenleRel -> {
                when {
                    !oldItem.isFromSelect -> {
                        oldItem.moduleId == newItem.moduleId
                    }
                    oldItem.isLiveLesson && newItem.isLiveLesson -> {
                        oldItem.liveLessonItem.id == newItem.liveLessonItem.id
                    }
                    !oldItem.isLiveLesson && !newItem.isLiveLesson -> {
                        oldItem.liveClassItem.id == newItem.liveClassItem.id
                    }
                    else -> {
                        return false
                    }
                }
            }
            else -> {
                return false
            }
        }
    }
}
