/*
 * Wraps the testbook_pass_must_have_layout layout, inflated with data binding, in a RecyclerView
 * row; an adapter gets an instance from create and calls bind when the row is bound.
 */
package pass.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.OptionGridBinding
import com.dornerio.tbapp.R

class PassMustHaveViewHolder(binding: OptionGridBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): PassMustHaveViewHolder {
            val binding: OptionGridBinding =
                DataBindingUtil.inflate(inflater, R.layout.testbook_pass_must_have_layout, viewGroup, false)
            return PassMustHaveViewHolder(binding)
        }
    }

    fun bind() {
    }
}
