/*
 * Renders the Paging header or footer row that reflects the load state, with a text view that
 * calls the caller's retry callback when tapped. The adapter builds a holder per row and hands it
 * the same retry lambda. bind then switches the text and progress visibility by state.
 */
package app.ui.loadstate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import app.classes.bindings.LoadStateViewBinding
import com.dornerio.tbapp.base.utils.ViewUtils

class LoadStateAdapter(
    private val retry: () -> Unit,
) : androidx.paging.LoadStateAdapter<LoadStateAdapter.LoadStateViewHolder>() {

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        val binding = LoadStateViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LoadStateViewHolder(binding, retry)
    }

    inner class LoadStateViewHolder(
        private val binding: LoadStateViewBinding,
        private val retry: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The when covers all three LoadState subtypes; Loading is an object, so it is matched by
         * equality without is.
         */
        fun bind(loadState: LoadState) {
            // Handle different load states in the binding logic
            when (loadState) {
                is LoadState.NotLoading -> {
                    // Hide both the text and the loading indicator
                    binding.tvText.visibility = View.GONE
                    binding.progress.visibility = View.GONE
                }
                LoadState.Loading -> {
                    // Show loading indicator and hide the text
                    binding.tvText.visibility = View.GONE
                    binding.progress.visibility = View.VISIBLE
                }
                is LoadState.Error -> {
                    // Show the text unless the error is a NullPointerException and hide the loading indicator
                    ViewUtils.setVisible(
                        binding.tvText,
                        loadState.error !is NullPointerException
                    )
                    binding.progress.visibility = View.GONE

                }
            }
            // Set on every bind regardless of state, but the text is GONE in the NotLoading and
            // Loading branches, so taps can reach retry only in the Error branch.
            binding.tvText.setOnClickListener {
                retry()
            }
        }
    }
}
