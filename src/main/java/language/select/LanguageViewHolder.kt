/*
 * Shows one language name in a card row and marks it with a coloured title and a visible icon when
 * it equals the selected language. The layout's own text colours and icon visibility are read once
 * when the holder is created, so bind can restore them when a recycled holder shows another
 * language. A tap posts the language and screen name on the default EventBus and then informs the
 * click listener.
 */
package language.select

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.test.databinding.ConstraintCardBinding
import com.dornerio.tbapp.resource_module.R
import de.greenrobot.event.EventBus
import kotlin.Pair

class LanguageViewHolder(private val binding: ConstraintCardBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * These are read before any bind runs, so they hold the values from the inflated layout.
     */
    private val defaultTextColors = binding.titleTextView.textColors
    private val defaultIconVisibility = binding.iconImageView.visibility

    fun bind(
        screenName: String,
        language: String,
        selectedLang: String,
        chooseLanguageClickInterface: ChooseLanguageClickListener
    ) {
        binding.titleTextView.text = language

        // Highlight the currently selected language
        if (language == selectedLang) {
            // Only the selected row is coloured; other rows get the layout's original colour and
            // icon visibility back, so a recycled holder does not keep them.
            binding.titleTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.dodger_blue))
            binding.iconImageView.visibility = View.VISIBLE
        } else {
            binding.titleTextView.setTextColor(defaultTextColors)
            binding.iconImageView.visibility = defaultIconVisibility
        }

        // Set again on each bind so the lambda carries this row's current language, not one from
        // an earlier binding.
        binding.rootView.setOnClickListener {
            onLanguageClicked(language, screenName, chooseLanguageClickInterface, it)
        }
    }

    private fun onLanguageClicked(
        language: String,
        screenName: String,
        chooseLanguageClickInterface: ChooseLanguageClickListener,
        it: View
    ) {
        // Subscribers receive a Pair with the language first and the screen name second, before
        // the listener is called.
        EventBus.getDefault().post(Pair(language, screenName))
        chooseLanguageClickInterface.onLanguageSelected(language)
    }

    companion object FACTORY {
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): LanguageViewHolder {
            // attachToRoot is false because RecyclerView adds the view to the parent itself.
            val binding = DataBindingUtil.inflate<ConstraintCardBinding>(
                inflater,
                com.dornerio.tbapp.test.R.layout.item_choose_language,
                viewGroup,
                false
            )
            return LanguageViewHolder(binding)
        }
    }
}
