/*
 * Shows today's classes in a RecyclerView using four view holder types. getItemViewType maps each
 * TodayRenleRel, by its flags, to a holder's TODAY_LIVE_CLASSES constant. onCreateViewHolder
 * builds the holder for that constant, and onBindViewHolder hands the matching sub-item to that
 * holder. List diffing is done by LiveClassDiffCallback, and rows depend on the four holder
 * constants being distinct values.
 */
package com.dornerio.tbapp.android.selvoLia.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dornerio.tbapp.android.selvoLia.dashboard.viewHolders.LiveClassViewHolder
import com.dornerio.tbapp.android.selvoLia.dashboard.viewHolders.LiveLessonViewHolder
import com.dornerio.tbapp.android.selvoLia.dashboard.viewHolders.SelectLiveClassViewHolder
import com.dornerio.tbapp.android.selvoLia.dashboard.viewHolders.SelectVideoViewHolder
import com.dornerio.tbapp.models.selvoLia.TodayRenleRel

import app.course.listener.ModuleClickListener

class TodayLiveClassAdapter(
    val clickListener: ModuleClickListener
) : ListAdapter<Any, RecyclerView.ViewHolder>(LiveClassDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        // Items that are not TodayRenleRel keep the base type from ListAdapter.
        var type = super.getItemViewType(position)
        when (val item = getItem(position)) {
            is TodayRenleRel -> {
                // Lesson flags are checked before isRecordedVideo. For example, a select item with
                // isLiveLesson and isRecordedVideo both true goes to LiveLessonViewHolder. One
                // with only isRecordedVideo true goes to SelectVideoViewHolder.
                type = if (item.isFromSelect) {
                    if (item.isLesson || item.isLiveLesson) {
                        LiveLessonViewHolder.TODAY_LIVE_CLASSES
                    } else if (item.isRecordedVideo) {
                        SelectVideoViewHolder.TODAY_LIVE_CLASSES
                    } else {
                        SelectLiveClassViewHolder.TODAY_LIVE_CLASSES
                    }
                } else {
                    // Items not from select always use LiveClassViewHolder, whatever their other
                    // flags are.
                    LiveClassViewHolder.TODAY_LIVE_CLASSES
                }
            }
        }
        return type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val any = getItem(position)
        // Dispatches on the holder's class and then casts the item. Each select holder gets its
        // own sub-item, while LiveClassViewHolder gets the whole TodayRenleRel.
        when (holder) {
            is SelectLiveClassViewHolder -> holder.bind((any as TodayRenleRel).liveClassItem, clickListener)
            is SelectVideoViewHolder -> holder.bind((any as TodayRenleRel).videoItem, clickListener)
            is LiveLessonViewHolder -> holder.bind((any as TodayRenleRel).liveLessonItem, clickListener)
            is LiveClassViewHolder -> holder.bind(any as TodayRenleRel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // An unmatched viewType reaches the else branch, and the !! then throws a
        // NullPointerException.
        return when (viewType) {
            LiveClassViewHolder.TODAY_LIVE_CLASSES -> LiveClassViewHolder.create(layoutInflater, parent)
            SelectVideoViewHolder.TODAY_LIVE_CLASSES -> SelectVideoViewHolder.create(layoutInflater, parent)
            LiveLessonViewHolder.TODAY_LIVE_CLASSES -> LiveLessonViewHolder.create(layoutInflater, parent)
            SelectLiveClassViewHolder.TODAY_LIVE_CLASSES -> SelectLiveClassViewHolder.create(layoutInflater, parent)
            else -> null
        }!!
    }
}
