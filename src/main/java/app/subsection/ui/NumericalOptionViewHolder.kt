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
    fun bind(
        item: GenericOptionNumericalData,
        questionInterfaceClickListener: QuestionClickListener,
    ) {
        if (!item.userAnswer.isBlank())
            binding.userResponse.setText(item.userAnswer)
        else
            binding.userResponse.setText("")

        QuestionHtml.renderNumericalQuestion(
            item.questionDetails,
            binding.compQuestion, questionInterfaceClickListener,
            item.sectionNumber, item.questionId, item.userAnswer
        )
        binding.compQuestion.setVerticalScrollBarEnabled(false)
        binding.compQuestion.getSettings().setAllowContentAccess(true)
        binding.compQuestion.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW)
        binding.compQuestion.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.userResponse.addTextChangedListener(object : TextWatcher {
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
                questionInterfaceClickListener.onTextAnswer(item.questionId, p0.toString())
            }

            override fun afterTextChanged(
                p0: Editable?
            ) {

            }
        })
        binding.submitTv.setOnDebouncedClickListener {
            questionInterfaceClickListener.onRecordChanged(
                answer = binding.userResponse.text.toString(),
                questionId = item.questionId,
                sectionNumber = item.sectionNumber,
                networkStatus = NetworkUtils2.isNetworkAvailable(itemView.context),
                isSnackbarRequired = false
            )
            binding.userResponse.clearFocus()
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
