/*
 * Turns one questions block into a recycler row. create inflates the fixed questions layout into
 * an IconBaseBinding, and bind hands the item's image URL to ImageLoader, which fills the
 * binding's icon view.
 */
package asm.fixedcomp.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.paging.ImageLoader
import app.test.databinding.IconBaseBinding
import com.dornerio.tbapp.models.tests.asm.customClasses.ASMFixedCompQuestions
import com.dornerio.tbapp.test.R

/**
 * The questions block of a fixed-comprehension page, served as an image.
 */
class FixedCompQuestionViewHolder(private val binding: IconBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ASMFixedCompQuestions) {
        ImageLoader.loadImage(binding.icon, item.imageUrl)
    }

    companion object {
        val layoutRes = R.layout.item_fixed_comp_questions

        /**
         * Passing false for attachToRoot leaves attaching the row to RecyclerView. The parent only
         * supplies layout params for the inflated root.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): FixedCompQuestionViewHolder {
            val binding: IconBaseBinding =
                DataBindingUtil.inflate(inflater, layoutRes, parent, false)
            return FixedCompQuestionViewHolder(binding)
        }
    }
}
