/*
 * Turns one comprehension passage into a recycler row. create inflates the fixed comprehension
 * layout into a QuestionImageBinding, and bind passes the item's image URL to ImageLoader for the
 * binding's questionImage view.
 */
package asm.fixedcomp.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.paging.ImageLoader
import app.test.databinding.QuestionImageBinding
import com.dornerio.tbapp.models.tests.asm.customClasses.ASMFixedComp
import com.dornerio.tbapp.test.R

/**
 * The comprehension passage of a fixed-comprehension page, served as an image.
 */
class FixedCompViewHolder(private val binding: QuestionImageBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ASMFixedComp) {
        ImageLoader.loadImage(binding.questionImage, item.imageUrl)
    }

    companion object {
        val layoutRes = R.layout.item_fixed_comp_layout

        /**
         * With attachToRoot false, RecyclerView adds the row itself. The parent is used only to
         * size the inflated root.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): FixedCompViewHolder {
            val binding: QuestionImageBinding =
                DataBindingUtil.inflate(inflater, layoutRes, parent, false)
            return FixedCompViewHolder(binding)
        }
    }
}
