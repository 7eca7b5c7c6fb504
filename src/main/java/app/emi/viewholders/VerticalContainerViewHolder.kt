/*
 * Hosts a nested vertical RecyclerView whose rows come from a GenericModel's mutableList. Each
 * bind builds a fresh EmiItemAdapter, attaches it with a LinearLayoutManager and submits the list
 * to it.
 */
package app.emi.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.RecyclerOnlyBinding
import com.dornerio.tbapp.models.masterclassmodule.GenericModel
import com.dornerio.tbapp.select.R
import emi.ui.EmiItemAdapter

class VerticalContainerViewHolder(private val binding: RecyclerOnlyBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Set only in bind; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: EmiItemAdapter

    fun bind(product: GenericModel<*>) {
        adapter = EmiItemAdapter()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // Inside apply, a bare adapter refers to the RecyclerView's own property, so the
            // holder's field needs the qualified this.
            adapter = this@VerticalContainerViewHolder.adapter
        }

        adapter.submitList(product.mutableList)
    }


    companion object Factory {
        @LayoutRes
        val layoutRes: Int = R.layout.item_vertical_rv_container

        fun create(inflater: LayoutInflater, parent: ViewGroup): VerticalContainerViewHolder {

            val binding = DataBindingUtil.inflate<RecyclerOnlyBinding>(inflater, layoutRes, parent, false)
            
            return VerticalContainerViewHolder(binding)
        }
    }
}
