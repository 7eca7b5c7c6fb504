/*
 * Builds and fills the row view that shows a course category title in a RecyclerView list: the
 * companion Factory inflates the data-bound layout and wraps it in a holder, then bind or
 * bindTitle sets the single title text view.
 */
package app.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.viewType.TBSelectCourseCategoryTitle
import com.dornerio.tbapp.ui.R
import app.layouts.TitleBaseBinding

class CategoryTitleViewHolder(private val binding: TitleBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object Factory {
        @LayoutRes
        private val layoutRes = R.layout.tb_select_course_category_title

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): CategoryTitleViewHolder {
            val binding: TitleBaseBinding = DataBindingUtil.inflate(
                inflater, getLayoutRes(), viewGroup, false
            )
            return CategoryTitleViewHolder(
                binding
            )
        }

        @LayoutRes
        fun getLayoutRes(): Int {
            return layoutRes
        }

    }

    fun bind(item: TBSelectCourseCategoryTitle) {
        // item.title is used as a string resource id and resolved through the row's context,
        // whereas bindTitle takes text that is already resolved.
        binding.titleText.text = binding.root.context.getString(item.title)
    }
    fun bindTitle(title: String) {
        binding.titleText.text = title
    }
}
