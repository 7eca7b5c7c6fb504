/*
 * Shows a title row in a saved-items list. The factory inflates the title layout through data
 * binding, and bind copies the title text into the row.
 */
package vault.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.vault.DefaultPageTitle
import com.dornerio.tbapp.saved_module.R
import app.databinding6.TitleBinding

class DefaultPageTitleViewHolder(
    private val binding: TitleBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object Factory {
        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): DefaultPageTitleViewHolder {
            val binding =
                DataBindingUtil.inflate<TitleBinding>(inflater, layoutRes, viewGroup, false)
            return DefaultPageTitleViewHolder(binding)
        }

        val layoutRes: Int = R.layout.item_default_page_title

        /**
         * The property already generates a getLayoutRes() getter. The JvmName gives this function
         * a distinct JVM name so the two signatures do not clash, and Java callers see
         * layoutResId().
         */
        @JvmName("layoutResId")
        fun getLayoutRes(): Int = layoutRes
    }

    fun bind(
        data: DefaultPageTitle
    ) {
        binding.titleTv.text = data.title
    }
}
