/*
 * Holds one horizontally scrolling row inside a parent RecyclerView. create inflates the row
 * layout, and bind fills the row's inner RecyclerView with a HorizontalCardAdapter built from the
 * lesson properties. The fragment manager and fromParent are passed through to that adapter.
 */
package galvevan.horizontal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerBaseBinding
import com.dornerio.tbapp.base_study_module.R
import com.dornerio.tbapp.models.galveVan.components.HorizontalParent
import java.util.ArrayList

class HorizontalParentViewHolder(
    private val binding: RecyclerBaseBinding,
    private val fragmentManager: FragmentManager
) : RecyclerView.ViewHolder(binding.root){

    private var adapter: HorizontalCardAdapter? = null

    companion object {
        private val layoutId: Int = R.layout.item_horizontal_parent

        fun create(inflater: LayoutInflater,
                   viewGroup: ViewGroup, fragmentManager: FragmentManager): HorizontalParentViewHolder{
            // The layout must produce a RecyclerBaseBinding or this cast throws. The view is not
            // attached here because RecyclerView attaches holder views itself.
            val binding = DataBindingUtil.inflate(
                inflater,
                getLayoutId(),
                viewGroup,
                false
            ) as RecyclerBaseBinding
            return HorizontalParentViewHolder(binding, fragmentManager)
        }

        fun getLayoutId() = layoutId
    }

    fun bind(data: HorizontalParent, fromParent: String = "" ) {

        // The item decoration is only added the first time the holder is bound
        if (adapter == null) {
            binding.recyclerView.addItemDecoration(HorizontalItemDecoration(binding.root.context))
        }
        // A fresh adapter and layout manager are made on every bind, so a recycled holder shows
        // only the new row's cards. The adapter field stays non-null from then on, which is what
        // marks the decoration as already added.
        adapter = HorizontalCardAdapter(fragmentManager, fromParent)
        binding.recyclerView.layoutManager = LinearLayoutManager(
            binding.root.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )

        binding.recyclerView.adapter = adapter
        // lessonProperties must be an ArrayList at runtime or this cast throws.
        adapter?.submitList(data.lessonProperties as ArrayList<*>)
    }

}
