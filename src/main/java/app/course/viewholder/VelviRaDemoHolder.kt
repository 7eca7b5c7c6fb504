/*
 * Shows demo modules as a horizontal strip. The holder creates one UnpurchasedItemsAdapter at
 * construction and hands it the given UnpurchasedItemClickListener. Each bind attaches that
 * adapter to the nested RecyclerView with a horizontal LinearLayoutManager and submits moduleList.
 */
package app.course.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.course.adapters.UnpurchasedItemsAdapter
import app.databinding2.RecyclerBindingBase
import app.unpurchased.viewholder.UnpurchasedItemClickListener
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SelectDemoModules
import com.dornerio.tbapp.select.R

class VelviRaDemoHolder(private var context: Context, private val binding : RecyclerBindingBase, private var viewModel : UnpurchasedItemClickListener) : RecyclerView.ViewHolder(binding.root) {

    lateinit var adapter : UnpurchasedItemsAdapter

    companion object {
        @LayoutRes
        private val LAYOUT_ID = R.layout.course_selling_demo_items

        @get:LayoutRes
        val layoutId: Int
            get() = LAYOUT_ID

        fun create(context: Context, inflater: LayoutInflater, parent: ViewGroup, viewModel: UnpurchasedItemClickListener): VelviRaDemoHolder {
            return VelviRaDemoHolder(context,DataBindingUtil.inflate(inflater,layoutId,parent,false), viewModel)
        }
    }

    init {
        // The adapter is built in init, before any bind, from the inflated root's context rather
        // than the context argument.
        adapter = UnpurchasedItemsAdapter(binding.root.context,viewModel)
    }

    fun bind(item: SelectDemoModules) {

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(binding.root.context,LinearLayoutManager.HORIZONTAL,false)
            adapter = this@VelviRaDemoHolder.adapter
            // The view cache is sized to the module count. For example, 6 modules let up to 6
            // off-screen item views stay cached while scrolling back and forth.
            setItemViewCacheSize(item.moduleList.size)
        }
        adapter.submitList(item.moduleList as ArrayList<Any>)

    }
}
