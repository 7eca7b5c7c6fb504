/*
 * Shows the no-results row of the exam search list. The Factory inflates the pyp_search_no_result
 * layout into a TwoTextBinding, and bind writes the searched query into the second text view.
 */
package zenralin

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.test.databinding.TwoTextBinding
import com.dornerio.tbapp.models.tests.pypSubmodule.SearchQuery
import com.dornerio.tbapp.test.R

class NoResultViewHolder(private val context: Context,
                         private val binding: TwoTextBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object Factory {

        fun create(
            context: Context,
            inflater: LayoutInflater, viewGroup: ViewGroup): NoResultViewHolder {

            val binding: TwoTextBinding = DataBindingUtil
                .inflate(inflater, R.layout.pyp_search_no_result, viewGroup, false)
            return NoResultViewHolder(context, binding)
        }
    }

    /**
     * Only secondText changes per row; everything else stays as the layout defines it.
     */
    fun bind(target: SearchQuery) {
        binding.secondText.text = target.query
    }
}
