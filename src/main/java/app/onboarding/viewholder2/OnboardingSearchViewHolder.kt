/*
 * Shows a search bar row whose text opens the onboarding search screen when tapped. bind sets the
 * label and attaches the click handler. onSearchClick replaces the content of R.id.container with
 * a new OnboardingSearchFragment built from the item's isPrivate flag and examPage. It adds the
 * transaction to the back stack, so Back returns to the screen that held the row.
 */
package app.onboarding.viewholder2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.layouts.SearchBarBaseBinding
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.onboarding.R
import com.dornerio.tbapp.onboarding.versionC.OnboardingFragment
import com.dornerio.tbapp.onboarding.versionC.globalsearch.OnboardingSearchFragment
import onboarding.models.SearchItem as SearchItem2

class OnboardingSearchViewHolder(
    private val context: Context,
    private val binding: SearchBarBaseBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object Factory {
        fun create(
            context: Context,
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): OnboardingSearchViewHolder {

            val binding: SearchBarBaseBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.onboarding_search_rv_item,
                viewGroup,
                false
            )

            return OnboardingSearchViewHolder(context, binding)
        }
    }

    private fun onSearchClick(searchItem: SearchItem2, examPage: Boolean, view: View) {
        // The item view's context is cast to AppCompatActivity. If the cast or the transaction
        // throws, the exception is caught and a long "Error" toast is shown instead.
        try {
            (itemView.context as AppCompatActivity).supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container,
                    OnboardingSearchFragment.newInstance(
                        searchItem.isPrivate,
                        examPage
                    )
                )
                .addToBackStack(OnboardingFragment.toString())
                .commit()
        } catch (e: Exception) {
            ToastUtils.showLongToast(itemView.context, "Error")
        }
    }

    fun bind(searchItem: SearchItem2, examPage: Boolean) {
        // Only an exactly empty string takes the fallback to the search string resource. Any other
        // text is shown as it is.
        if (searchItem.text != "") {
            binding.searchText.text = searchItem.text
        } else {
            binding.searchText.text =
                itemView.context.getString(R.string.search)
        }
        // The handler captures this bind's item and flag, and it is replaced on rebind.
        binding.searchText.setOnClickListener { view ->
            onSearchClick(
                searchItem,
                examPage,
                view
            )
        }
    }
}
