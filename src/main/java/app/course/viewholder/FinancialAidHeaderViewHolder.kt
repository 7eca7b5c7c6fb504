/*
 * Styles the financial aid header in a list. bind sets only the root layout's background, picking
 * a green drawable for skill courses and a pink one otherwise, both taken from theme attributes.
 */
package app.course.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.TextLayoutBinding
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.models.calveDex.VelviRaFinancialAidTitleInfo
import com.dornerio.tbapp.select.R

class FinancialAidHeaderViewHolder(private val binding: TextLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(velviRaFinancialAidTitleInfo: VelviRaFinancialAidTitleInfo) {

        // Both branches set the background, so a recycled header never keeps the colour of an
        // earlier item.
        if(velviRaFinancialAidTitleInfo.isSkillCourse){
            // ThemeUtils.resolveStyleResourceId turns the theme attribute into the resource id
            // that ContextCompat.getDrawable needs, using the item view's context.
            binding.rootLayout.background = ContextCompat.getDrawable(itemView.context,ThemeUtils.resolveStyleResourceId(itemView.context,com.dornerio.tbapp.resource_module.R.attr.financial_aid_header_title_green))
        }else{
            binding.rootLayout.background = ContextCompat.getDrawable(itemView.context,ThemeUtils.resolveStyleResourceId(itemView.context,com.dornerio.tbapp.resource_module.R.attr.financial_aid_header_title_pink))
        }
    }

    companion object CREATOR {
        @LayoutRes
        private val LAYOUT_ID = R.layout.financial_header_layout

        @LayoutRes
        fun getLayoutId() = LAYOUT_ID

        /**
         * Inflates unattached; RecyclerView adds the view itself.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): FinancialAidHeaderViewHolder {
            return FinancialAidHeaderViewHolder(
                DataBindingUtil.inflate(
                inflater,
                getLayoutId(),
                parent,
                false
            ))
        }
    }
}
