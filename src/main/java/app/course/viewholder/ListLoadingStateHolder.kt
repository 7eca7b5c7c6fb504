package app.course.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.common.loading.ListLoadingState
import com.dornerio.tbapp.select.R

/**
 * The loading row a list shows while its programs are still fetched (the view model puts a
 * ListLoadingState in their place). The item_loading_state layout draws it; the state carries no
 * data, so binding shows nothing else.
 */
class ListLoadingStateHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    /** The state is a bare marker: the layout alone shows the loading row. */
    @Suppress("UNUSED_PARAMETER")
    fun bind(item: ListLoadingState) = Unit

    companion object factory {
        val layoutId = R.layout.item_loading_state

        fun create(inflater: LayoutInflater, parent: ViewGroup): ListLoadingStateHolder =
            ListLoadingStateHolder(DataBindingUtil.inflate(inflater, layoutId, parent, false))
    }
}
