/*
 * Shows multiple-choice options as a vertical list of per-option views, each with a WebView for
 * the option HTML, a label, a selection background and an optional zoom icon. bindOptions either
 * rebuilds every option view or, when the child count matches and the language flag is false, only
 * recolours the existing ones. A tap on an option body goes through onOptionClicked, which asks
 * the listener whether the answer may change, recolours the options via updateSelection, and then
 * records the answer. Child views are matched to options by index, so the container's children
 * must stay in the same order as data.options.
 */
package app.subsection.ui

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppPrefs
import app.test.databinding.LinearContainerBinding
import app.test.databinding.WebContentBaseBinding
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.tests.asm.Option
import com.dornerio.tbapp.models.tests.attempt.GenericOptionNonNumericalData
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.revampedTest.TestAttemptActivity
import com.dornerio.tbapp.test.R
import com.dornerio.tbapp.test.testContent.ZoomTestContentDialogFragment
import testattempt.QuestionClickListener

class McqOptionViewHolder(private val binding: LinearContainerBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
        item: GenericOptionNonNumericalData,
        questionInterfaceClickListener: QuestionClickListener,
    ) {
        bindOptions(item, questionInterfaceClickListener)
    }

    private fun bindOptions(
        data: GenericOptionNonNumericalData,
        listener: QuestionClickListener,
    ) {
        // Option views already built for these options: only refresh the selection backgrounds
        if (binding.containerLayout.childCount == data.options.size && data.isLangChanged == false) {
            // Refresh path: prompts are matched to children by position, and an option with a null
            // prompt is left untouched.
            data.options.forEachIndexed { index, option ->
                option.prompt?.let {
                    // Marked options get the light blue background and unmarked ones the grey
                    // border, and a background is set only when the current one compares unequal
                    // to the target drawable.
                    if (data.markedOption.contains(it) && binding?.containerLayout?.getChildAt(index)
                            ?.getBackground()
                        != ContextCompat.getDrawable(
                            itemView.context,
                            com.dornerio.tbapp.resource_module.R.drawable.bg_8dp_dodger_blue_light_bg
                        )
                    ) binding?.containerLayout?.getChildAt(index)
                        ?.findViewById<TextView>(R.id.option_view)
                        ?.setBackground(
                            ContextCompat.getDrawable(
                                itemView.context,
                                com.dornerio.tbapp.resource_module.R.drawable.bg_8dp_dodger_blue_light_bg
                            )
                        )
                    if (!data.markedOption.contains(it) && binding?.containerLayout?.getChildAt(
                            index
                        )?.findViewById<TextView>(R.id.option_view)?.getBackground()
                        != ContextCompat.getDrawable(
                            itemView.context,
                            com.dornerio.tbapp.resource_module.R.drawable.bg_8dp_blue_grey_border
                        )
                    ) binding?.containerLayout?.getChildAt(index)
                        ?.findViewById<TextView>(R.id.option_view)
                        ?.setBackground(
                            ContextCompat.getDrawable(
                                itemView.context,
                                com.dornerio.tbapp.resource_module.R.drawable.bg_8dp_blue_grey_border
                            )
                        )
                }
            }
        } else {
            // Rebuild path: old children are cleared first so the index-to-option mapping used by
            // the refresh path and by updateSelection starts again from zero.
            binding.containerLayout.removeAllViews()
            data.options.forEach { it ->
                val optionBinding: WebContentBaseBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(itemView.context),
                        R.layout.item_test_attempt_option_view,
                        binding.containerLayout,
                        false
                    )

                val gutterCol = "http://android_asset/"
                // An option with a null value is skipped and gets no child view, so the container
                // then holds fewer children than options and the next bind takes this rebuild path
                // again.
                val textData = it?.value ?: return@forEach
                // JavaScript and the asset base URL are enabled only when UiUtils.containsMathTex
                // reports math markup; plain options load with a null base URL.
                val baseURL =
                    if (UiUtils.containsMathTex(textData)) {
                        optionBinding.webView.settings.javaScriptEnabled = true
                        gutterCol
                    } else null

                optionBinding.webView.settings.domStorageEnabled = true

                // Forced dark rendering needs API 29 (Q) and is applied only when AppPrefs.theme
                // is 1.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (AppPrefs.theme == 1) {
                        optionBinding.webView.settings.forceDark = WebSettings.FORCE_DARK_ON
                    }
                }
                optionBinding.webView.settings.allowContentAccess = true
                optionBinding.webView.settings.mixedContentMode =
                    WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                optionBinding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

                val wrappedHtmlText = UiUtils.wrapInHTML(
                    itemView.context,
                    textData,
                    fontSize = "16px"
                )

                optionBinding.webView.loadDataWithBaseURL(
                    baseURL,
                    wrappedHtmlText,
                    "text/html",
                    "UTF-8",
                    null
                )

                // The initial background comes from markedOption at build time; later taps change
                // it through updateSelection.
                if (data.markedOption.contains(it.prompt)) {
                    optionBinding.bodyText.background = ContextCompat.getDrawable(
                        itemView.context,
                        com.dornerio.tbapp.resource_module.R.drawable.bg_8dp_dodger_blue_light_bg
                    )
                } else {
                    optionBinding.bodyText.background = ContextCompat.getDrawable(
                        itemView.context,
                        com.dornerio.tbapp.resource_module.R.drawable.bg_8dp_blue_grey_border
                    )
                }
                optionBinding.titleText.text = "${it.prompt}. "

                // The zoom icon shows only when the option HTML has an image tag, and the whole
                // option HTML is handed to the zoom dialog as imgUrl.
                if (ImageUtils.containsImageTag(textData)) {
                    optionBinding.imageView.visibility = View.VISIBLE
                    optionBinding.imageView.setOnClickListener {
                        showZoomDialog(textData, this, it)
                    }
                } else
                    optionBinding.imageView.visibility = View.GONE

                optionBinding.bodyText.contentDescription = "Option ${it.prompt}"
                optionBinding.webView.contentDescription = "Option ${it.prompt}"
                // Only the body text selects the option; it here is the Option captured from the
                // forEach, while view is the tapped view.
                optionBinding.bodyText.setOnClickListener { view ->
                    onOptionClicked(it, listener, data, this, view)
                }
                binding.containerLayout.addView(optionBinding.root)
            }
        }
    }

    /**
     * The item view's context must be a TestAttemptActivity; the cast throws ClassCastException
     * for any other context.
     */
    private fun showZoomDialog(data: String, holder: McqOptionViewHolder, it: View) {
        val dialog =
            ZoomTestContentDialogFragment.newInstance(
                imgUrl = data,
                hideAdapter = false
            )
        dialog.show(
            (holder.itemView.context as TestAttemptActivity).supportFragmentManager,
            "ZoomTestContentDialogFragment"
        )
    }

    private fun onOptionClicked(
        option: Option,
        listener: QuestionClickListener,
        item: GenericOptionNonNumericalData,
        holder: McqOptionViewHolder,
        view: View
    ) {
        // Options with a null prompt ignore taps, and when onAnswerChanged returns false nothing
        // is recoloured or recorded. updateSelection runs before onRecordChanged, so it still sees
        // markedOption as it was before the tap.
        option.prompt?.let { key ->
            if (listener.onAnswerChanged(item.sectionNumber, item.questionId)) {
                holder.updateSelection(item, key)
                // In the order TestAttemptSharedViewModel takes them: answer, question, section,
                // network status, snackbar flag.
                listener.onRecordChanged(
                    key,
                    item.questionId,
                    item.sectionNumber,
                    NetworkUtils2.isNetworkAvailable(holder.itemView.context),
                    false
                )
            }
        }
    }

    private fun updateSelection(data: GenericOptionNonNumericalData, key: String) {
        data.options.forEachIndexed { index, option ->
            option.prompt?.let {
                // Single choice selects only the tapped option; multiple choice toggles it
                val isAnswerChanged = if (data.isMCQ) {
                    // Example with markedOption ["A"]: under isMCQ, tapping B highlights only B
                    // and tapping A leaves no option highlighted; otherwise tapping B highlights
                    // both A and B, and tapping A highlights none.
                    it == key && !data.markedOption.contains(it)
                } else {
                    (data.markedOption.contains(it) && it != key) || (!data.markedOption.contains(
                        it
                    ) && it == key)
                }
                // Looks up the option_view TextView in the child at the same index; a missing
                // child or view is skipped through the safe calls.
                binding.containerLayout.getChildAt(index)
                    ?.findViewById<TextView>(R.id.option_view)
                    ?.setBackground(
                        if (isAnswerChanged) ContextCompat.getDrawable(
                            itemView.context,
                            com.dornerio.tbapp.resource_module.R.drawable.bg_8dp_dodger_blue_light_bg
                        )
                        else ContextCompat.getDrawable(
                            itemView.context,
                            com.dornerio.tbapp.resource_module.R.drawable.bg_8dp_blue_grey_border
                        )
                    )
            }
        }
    }

    companion object {
        private val layoutId = R.layout.item_test_attempt_option

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): McqOptionViewHolder {
            val binding: LinearContainerBinding = DataBindingUtil.inflate(
                inflater,
                layoutId,
                viewGroup,
                false
            )
            return McqOptionViewHolder(binding)
        }

        fun getLayoutId() = layoutId
    }
}
