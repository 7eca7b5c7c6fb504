/*
 * Adapts a list of untyped items in which only Language entries are drawn and clickable. A click
 * marks the matching id as selected on every Language in the current list, redraws all rows, and
 * publishes the language through the view model as a Success result. Selection is stored on the
 * items themselves, and each row reads it back when bound to pick the text colour and selected
 * state.
 */
package com.dornerio.tbapp.ui.com.testbook.tbapp.ui.activities.selectLanguage

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.language.LanguageViewModel
import app.login.binding.SelectLangItemBinding
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.ui.activities.selectLanguage.models.Language

/**
 * The languages of the language screen, one row each. A tap marks that row as the only selected
 * one and hands the language to the screen through the view model's selection result.
 */
class LanguageAdapter(
    private val viewModel: LanguageViewModel
) : ListAdapter<Any, RecyclerView.ViewHolder>(LanguageItemDiffCallback()) {

    /**
     * There is a single row type, so every item gets a language row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LanguageItemViewHolder(
            SelectLangItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Items that are not Language are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is LanguageItemViewHolder && item is Language) {
            holder.bind(item)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onLanguageClicked(language: Language) {
        // Updates the shared item objects in place; exactly the items whose id equals the clicked
        // id end up selected, so duplicate ids would all be marked.
        currentList.forEach { if (it is Language) it.isSelected = it.id == language.id }
        // A full refresh is needed because the items were changed in place, so a diff of the same
        // objects would find nothing to redraw.
        notifyDataSetChanged()
        // Setting value must happen on the main thread, which holds because this runs from a click
        // listener.
        viewModel.fbAppIdLiveData.value = RequestResult.Success(language)
    }

    private inner class LanguageItemViewHolder(private val binding: SelectLangItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(language: Language) {
            binding.languageNameTv.text = language.name
            binding.languageNameTv.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    if (language.isSelected) R.color.dodger_blue else R.color.black
                )
            )
            // Row state for any selector background, in step with the text colour above.
            binding.root.isSelected = language.isSelected
            // The listener captures the bound item, so a recycled row always reports the language
            // it currently shows.
            binding.root.setOnClickListener { onLanguageClicked(language) }
        }
    }

    private class LanguageItemDiffCallback : DiffUtil.ItemCallback<Any>() {
        /**
         * Rows are matched by language id; any non-Language item never matches.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            oldItem is Language && newItem is Language && oldItem.id == newItem.id

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }
}
