/*
 * Lists WhatWillYouGet entries in WhatWillYouGetViewHolder rows. NeverEqualItemDiffCallback
 * answers false to both checks, so DiffUtil handles every new list as removing all old rows and
 * inserting all new ones.
 */
package app.course.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.course.viewholder.WhatWillYouGetViewHolder
import com.dornerio.tbapp.models.velviRa.WhatWillYouGet

class WhatWillYouGetAdapter :
    ListAdapter<Any, RecyclerView.ViewHolder>(NeverEqualItemDiffCallback()) {
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        return when (getItem(position)) {
            is WhatWillYouGet -> {
                WhatWillYouGetViewHolder.layoutRes
            }
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as WhatWillYouGetViewHolder).bind(item as WhatWillYouGet)
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        // The holder type does not depend on viewType. An item that is not a WhatWillYouGet gets
        // view type 0, still receives this holder, and then fails at the bind cast.
        return WhatWillYouGetViewHolder.create(inflater, parent)

    }
}
