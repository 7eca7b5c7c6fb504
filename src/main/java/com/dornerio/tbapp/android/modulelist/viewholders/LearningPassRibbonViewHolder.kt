/*
 * Binds one learning pass ribbon row: the holder keeps the binding and listener it was built with,
 * and bind() passes that listener to the binding.
 */
package com.dornerio.tbapp.android.modulelist.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.android.selvoLia.dashboard.SelvoLiaDashboardLearningPassListener
import app.databinding3.LearningPassBinding

class LearningPassRibbonViewHolder(val binding: LearningPassBinding,
                                   val clickListener: SelvoLiaDashboardLearningPassListener)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        binding.listener = clickListener
    }
}
