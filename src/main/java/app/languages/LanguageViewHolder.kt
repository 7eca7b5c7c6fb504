/*
 * Renders one language row and lets a tap change the preferred practice language. bind writes the
 * caption and highlights the row whose value equals the saved preference. It also installs a click
 * handler that sets the view model's language code, saves and posts the choice, and marks practice
 * as loaded. The FACTORY companion inflates the row layout through data binding and exposes its id
 * as the adapter's view type.
 */
package app.languages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ConstraintCardBinding2
import app.prefs.AppPrefs
import com.dornerio.tbapp.base.utils.ToastUtils
import app.cytano.ui.CytaNoSharedViewModel
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.course.cytaNoInfo.Lang
import com.dornerio.tbapp.models.utils.LanguageMapCodeUtil

class LanguageViewHolder(private val binding: ConstraintCardBinding2) : RecyclerView.ViewHolder(binding.root) {

    /**
     * These are captured once, before any bind, so a recycled row that was highlighted can be put
     * back to the layout's initial look.
     */
    private val defaultThumbnailVisibility = binding.thumbnailImage.visibility
    private val defaultCaptionColors = binding.captionText.textColors

    fun bind(responseData: Lang, viewModel: CytaNoSharedViewModel) {
        binding.captionText.text = responseData.value
        // Highlights only the saved preferred language; other languages get the layout's
        // original tick visibility and text colour back.
        if (AppPrefs.getPreferredPracticeLang() == responseData.value){
            binding.thumbnailImage.visibility = View.VISIBLE
            binding.captionText.setTextColor(ContextCompat.getColor(itemView.context,com.dornerio.tbapp.resource_module.R.color.dodger_blue_fade_10))
        } else {
            binding.thumbnailImage.visibility = defaultThumbnailVisibility
            binding.captionText.setTextColor(defaultCaptionColors)
        }
        binding.cardLayout.setOnClickListener {
            // The language code is looked up twice; setLanguage runs only when a code exists
            // for the display value.
            if(LanguageMapCodeUtil.getLangCodeFromLanguage(responseData.value) != null)
                LanguageMapCodeUtil.getLangCodeFromLanguage(responseData.value)?.let { viewModel.setLanguage(it) }
            ToastUtils.showLongToast(itemView.context,"Language Changed to " + responseData.value)
            // Once this is saved, the next bind of any row highlights this language and resets the
            // rest.
            AppPrefs.savePreferredPracticeLang(responseData.value)
            viewModel.postQuizPreferredLanguage(responseData.value)
            // The loaded flag is set last, after the preference is saved and posted to the view
            // model.
            viewModel.getPracticeLoadedState().value = true
        }
    }

    companion object FACTORY {
        private val LAYOUT_RES = R.layout.course_practice_language_list
        val layoutRes get() = LAYOUT_RES
        const val SPAN_COUNT = 8

        /**
         * Passing false leaves attaching the view to RecyclerView.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): LanguageViewHolder = LanguageViewHolder(
            DataBindingUtil.inflate(inflater, layoutRes, parent, false)
        )
    }
}
