package app.benefits

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.payment.R
import payment.databinding.TermsBinding2

/**
 * Shows one terms line as a bullet point.
 */
class TermsItemViewHolder(
    private val binding: TermsBinding2,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: String) {
        // The trailing newline leaves a blank line below each term; a null item would appear as
        // the text "null".
        binding.termsTv.text ="\u2022 $item"+"\n"
    }

    companion object {


        fun getLayoutRes(): Int = LAYOUT_RES
        /**
         * The layout resource to be inflated for this `ViewHolder`
         */
        private val LAYOUT_RES = R.layout.item_terms_and_condition_details

        /**
         * Returns a new instance of `ViewHolder` by inflating [LAYOUT_RES] using [inflater] with [viewGroup] as parent
         * @param inflater `LayoutInflater` which will be used to inflate [LAYOUT_RES]
         * @param viewGroup `ViewGroup` that will hold this `ViewHolder`
         */
        fun from(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): TermsItemViewHolder {

            // attachToRoot is false because RecyclerView adds the inflated view to its parent
            // itself.
            val binding: TermsBinding2 = DataBindingUtil.inflate(
                inflater,
                getLayoutRes(),
                viewGroup,
                false
            )

            return TermsItemViewHolder(binding)
        }
    }

}
