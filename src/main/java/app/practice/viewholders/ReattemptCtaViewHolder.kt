/*
 * Fills a reattempt call-to-action row from a ReattemptScore and wires its three buttons to
 * CytaNoViewModel flows. bindScore writes the texts and then picks which of the two primary
 * buttons is shown, based on the accuracy and speed stages. bindClicks sets listeners that push
 * Unit into screenDataFlow or refreshFlow.
 */
package app.practice.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.QuadTextBinding
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.practice.models.ReattemptScore
import app.cytano.ui2.CytaNoViewModel

class ReattemptCtaViewHolder(private val binding: QuadTextBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        private val layoutId = R.layout.item_reattempt_cta

        fun getLayoutId(): Int = layoutId

        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
        ): ReattemptCtaViewHolder {
            val binding = DataBindingUtil.inflate<QuadTextBinding>(
                inflater,
                getLayoutId(),
                viewGroup,
                false
            )
            return ReattemptCtaViewHolder(binding)
        }
    }

    private fun bindScore(score: ReattemptScore) {
        binding.fourth.text = score.remark
        // first and third get the same buttonTitle, so the visible primary button has the same
        // label whichever one is chosen.
        binding.first.text = score.buttonTitle
        binding.third.text = score.buttonTitle

        updateButtonVisibility(score)
    }

    /**
     * Accuracy stage 3 with speed stage 2 or 3 shows third; any other pair shows first. The
     * other view is hidden, so a recycled holder never keeps one from an earlier bind.
     */
    private fun updateButtonVisibility(score: ReattemptScore) {
        if (score.score.accuracyStage == 3 &&
            (score.score.speedStage == 3 || score.score.speedStage == 2)
        ) {
            binding.third.visibility = View.VISIBLE
            binding.first.visibility = View.GONE
        } else {
            binding.first.visibility = View.VISIBLE
            binding.third.visibility = View.GONE
        }
    }

    private fun bindClicks(viewModel: CytaNoViewModel) {
        // Both primary buttons fire screenDataFlow, so whichever one is visible acts the same
        // way.
        binding.first.setOnClickListener { viewModel.screenDataFlow.value = Unit }
        binding.third.setOnClickListener { viewModel.screenDataFlow.value = Unit }

        // The second button pushes to refreshFlow instead of screenDataFlow.
        binding.second.setOnClickListener { viewModel.refreshFlow.value = Unit }
    }

    fun bind(data: ReattemptScore, viewModel: CytaNoViewModel) {
        bindScore(data)
        // Listeners are set again on every bind and replace earlier ones, so clicks reach the view
        // model passed most recently.
        bindClicks(viewModel)
    }
}
