/*
 * Binds a numerical-answer question: the question HTML is rendered into a WebView by QuestionHtml,
 * and the typed answer lives in an EditText whose changes are reported on every keystroke. A
 * single TextWatcher reference is kept per holder so a recycled row can drop the watcher tied to
 * its previous item before new text is set. Tapping the hint text submits the current input
 * through onRecordChanged.
 */
package app.subsection.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.test.databinding.WebEditBindingBase
import app.testattempt.QuestionHtml
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.tests.attempt.GenericOptionNumericalData
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.test.R
import testattempt.QuestionClickListener

class NumericalOptionViewHolder(val binding: WebEditBindingBase) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Holds the watcher added by the last bind; null before the first bind.
     */
    private var textWatcher: TextWatcher? = null

    fun bind(
        item: GenericOptionNumericalData,
        questionInterfaceClickListener: QuestionClickListener,
    ) {
        // Removing the old watcher before setText keeps a recycled row from reporting the new
        // item's prefilled answer against the previous item's questionId.
        textWatcher?.let { binding.inputField.removeTextChangedListener(it) }
        // A blank answer, including whitespace only, clears the field instead of showing the
        // spaces.
        if (!item.userAnswer.isBlank())
            binding.inputField.setText(item.userAnswer)
        else
            binding.inputField.setText("")

        QuestionHtml.renderNumericalQuestion(
            item.questionDetails,
            binding.webView, questionInterfaceClickListener,
            item.sectionNumber, item.questionId, item.userAnswer
        )
        binding.webView.setVerticalScrollBarEnabled(false)
        binding.webView.getSettings().setAllowContentAccess(true)
        binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW)
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
                // Passes the full current text, not just the changed range, with the bound item's
                // questionId.
                questionInterfaceClickListener.onFlagToggled(item.questionId, p0.toString())
            }

            override fun afterTextChanged(
                p0: Editable?
            ) {

            }
        }
        // Added after setText, so the prefilled answer is not reported while later edits are.
        textWatcher = watcher
        binding.inputField.addTextChangedListener(watcher)
        binding.hintText.setOnDebouncedClickListener {
            // In the order TestAttemptSharedViewModel takes them: answer, question, section,
            // network status, snackbar flag.
            questionInterfaceClickListener.onRecordChanged(
                binding.inputField.text.toString(),
                item.questionId,
                item.sectionNumber,
                NetworkUtils2.isNetworkAvailable(itemView.context),
                false
            )
            // Focus is cleared once the answer has been recorded, ending editing in the field.
            binding.inputField.clearFocus()
        }


    }

    companion object {
        private val layoutId = R.layout.item_test_option_type_numerical

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): NumericalOptionViewHolder {
            val binding: WebEditBindingBase = DataBindingUtil.inflate(
                inflater,
                layoutId,
                viewGroup,
                false
            )
            return NumericalOptionViewHolder(binding)
        }

        fun getLayoutId() = layoutId
    }
}
