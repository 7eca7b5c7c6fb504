/*
 * Binds a two-line title row from an ASMTestTitle. The secondary text comes from a string
 * resource, with placeholders filled when a current component is set. The primary text shows an
 * optional subtitle resource and is hidden when there is none.
 */
package app.vallania

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.test.databinding.TwoTextBaseBinding
import com.dornerio.tbapp.models.tests.asm.customClasses.ASMTestTitle
import com.dornerio.tbapp.test.R

class AsmTitleViewHolder(val binding: TwoTextBaseBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        private val LAYOUT_RES = R.layout.item_asm_title_view_holder

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): AsmTitleViewHolder {
            val binding = DataBindingUtil.inflate<TwoTextBaseBinding>(inflater, getLayoutId(), viewGroup, false)
            return AsmTitleViewHolder(binding)
        }

        fun getLayoutId() = LAYOUT_RES
    }


    fun bind(item: ASMTestTitle) {
        var title = itemView.context.getString(item.title)
        // A currentComp of -1 leaves the template untouched. Otherwise a template "Part
        // {currentComp}: {from}-{to}" with currentComp 2, skip 10 and limit 20 becomes "Part 2:
        // 10-20".
        if(item.currentComp != -1){
            title = itemView.context.getString(item.title).replace("{currentComp}",item.currentComp.toString()).replace("{from}",item.skip.toString()).replace("{to}",item.limit.toString())
        }
        binding.secondaryText.text = title
        // A subTitle of 0 means no subtitle. GONE also frees the line's space, so the row shrinks
        // to one text.
        if(item.subTitle!=0){
            binding.primaryText.visibility = View.VISIBLE
            binding.primaryText.text = itemView.context.getString(item.subTitle)

        }else{
            binding.primaryText.visibility = View.GONE
        }



    }
}
