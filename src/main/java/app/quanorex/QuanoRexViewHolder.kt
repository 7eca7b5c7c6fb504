/*
 * Draws one LanguageView as a radio card and keeps the shared RalbeDorPDFViewModel in step with
 * the selection. bind styles the card as selected or unselected. When it binds a selected item, it
 * writes that item back into selectedLanguage, languageList and selectedIndex. A click on an
 * unselected card marks it selected and posts an idle PdfState event on pdfStateLiveData.
 */
package app.quanorex

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.RadioCardBinding
import app.paging.loadImage
import app.prefs.AppPrefs
import app.ui3.Event2
import com.dornerio.tbapp.models.tests.pdfLanguages.LanguageView
import com.dornerio.tbapp.resource_module.R

class QuanoRexViewHolder(
    private val context: Context,
    private val binding: RadioCardBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(target: LanguageView, pypViewModel: RalbeDorPDFViewModel) {

        binding.titleText.text = target.language
        binding.icon.loadImage(target.iconUrl)

        // A selected card gets a dodger_blue stroke and title colour and a checked radio button.
        if (target.isSelected){
            binding.card.setStrokeColor(ContextCompat.getColor(itemView.context,R.color.dodger_blue))
            binding.radioButton.isChecked= true
            binding.titleText.setTextColor(ContextCompat.getColor(itemView.context, R.color.dodger_blue))
            // The view model learns of the selection here, during binding.
            // languageList[target.position] is overwritten with this item, so position must be a
            // valid index into that list.
            pypViewModel.selectedLanguage=target
            pypViewModel.languageList[target.position]=target
            // This is read back from the selectedLanguage just assigned, so it equals
            // target.position.
            pypViewModel.selectedIndex=pypViewModel.selectedLanguage.position
        }
        else{
            // An unselected card gets the grey stroke in both branches. Only the title colour
            // depends on AppPrefs.theme, and it is dark_grey when the theme is 0.
            if (AppPrefs.theme == 0){
                binding.card.setStrokeColor(ContextCompat.getColor(itemView.context,R.color.grey_e2e7eb))
                binding.titleText.setTextColor(ContextCompat.getColor(itemView.context, R.color.dark_grey))

            }else{
                binding.card.setStrokeColor(ContextCompat.getColor(itemView.context, R.color.grey_e2e7eb))
                binding.titleText.setTextColor(ContextCompat.getColor(itemView.context, R.color.text_color_dark_page_light_color_tab))
            }
            binding.radioButton.isChecked= false
        }

        // The listener is set again on every bind, so a recycled holder acts only on the item it
        // currently shows.
        binding.card.setOnClickListener ci@ {
            onSelectClick(target, pypViewModel, it)
        }
    }

    companion object {
        fun create(context: Context, inflater: LayoutInflater, viewGroup: ViewGroup): QuanoRexViewHolder {
            val binding = DataBindingUtil.inflate<RadioCardBinding>(inflater, com.dornerio.tbapp.R.layout.item_choose_language_pdf, viewGroup, false)
            return QuanoRexViewHolder(context, binding)
        }

        private fun onSelectClick(target: LanguageView, viewModel: RalbeDorPDFViewModel, view: View) {
            // A click on a card that is already selected does nothing. Only the clicked item's
            // flag is set here, and no other LanguageView is cleared.
            if (!target.isSelected){
                viewModel.selectedLanguage=target
                target.isSelected = true
                // Setting value must happen on the main thread, and click listeners run there.
                viewModel.pdfStateLiveData.value = Event2(RalbeDorPDFViewModel.PdfState.PdfStateIdle)
            }
        }

    }

}
