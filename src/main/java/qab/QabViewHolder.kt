/*
 * Hosts a Compose QabRow inside a data-bound RecyclerView row. create inflates the layout from
 * getLayoutRes into ComposeHostBinding2, and bind then sets the compose content, wrapping the row
 * in AppTheme. The row is drawn from the given QABResponse, and each tapped item's details go to
 * the QabClickListener.
 */
package qab

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.layouts.ComposeHostBinding2
import app.qab.QabRow
import app.ui.typography.AppTheme
import com.dornerio.tbapp.models.dashboard.qab.QABResponse
import com.dornerio.tbapp.ui.R

class QabViewHolder(private val binding: ComposeHostBinding2) : RecyclerView.ViewHolder(binding.root) {

    fun bind(clickListener: QabClickListener, qabResponse: QABResponse) {
        // Each bind replaces the whole composition, so a recycled holder shows only the newest
        // response.
        binding.composeView.setContent {
            AppTheme {
                QabRow(qabList = qabResponse) { item -> clickListener.onQabClick(item) }
            }
        }
    }

    companion object Factory {
        fun getLayoutRes() = R.layout.item_qab_compose_view_holder

        fun create(inflater: LayoutInflater, parent: ViewGroup): QabViewHolder {
            val binding = DataBindingUtil.inflate<ComposeHostBinding2>(
                inflater,
                getLayoutRes(),
                parent,
                false
            )
            return QabViewHolder(binding)
        }
    }
}
