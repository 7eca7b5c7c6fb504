/*
 * Renders one instalment card from an Instalment, used in a RecyclerView. bind sets the number and
 * amount, the alert tag, the status text with its icon, colour and background, and the card's
 * stroke, then finishes with the divider and tag corners. Status picks the colour: Overdue is red,
 * Due is blue and anything else is grey, and that one colour drives both the subtitle text and the
 * card stroke. The container's inflated background and elevation are captured, so cards with no
 * stroke are reset after reuse.
 */
package app.emi.viewholders

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ScheduleCardBaseBinding
import com.dornerio.tbapp.models.payment.instalment.Instalment
import com.dornerio.tbapp.select.R
import com.dornerio.tbapp.resource_module.R as ResourceR
import utils.NumberFormatter

class InstalmentViewHolder(private val binding: ScheduleCardBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Restored by applyStroke for StrokeEnum.NONE, which also covers a null strokeDirection
     * because bind maps null to NONE.
     */
    private val defaultBackground = binding.firstContainer.background
    private val defaultElevation = binding.firstContainer.elevation

    @SuppressLint("SetTextI18n")
    fun bind(instalment: Instalment) {
        bindInstallment(instalment.installmentNumber, instalment.amountToPay)

        // Must run before bindLine. It installs a mutated copy of the tag background, which
        // bindLine then casts to GradientDrawable and reshapes without altering the shared
        // drawable.
        bindAlert(instalment)

        binding.subtitleView.text = instalment.statusMsg
        if (instalment.statusType == Instalment.StatusType.Paid) {
            binding.subtitleView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ResourceR.drawable.ic_check_circle,
                0,
                0,
                0
            )
        } else {
            binding.subtitleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }

        val color = when (instalment.statusType) {
            Instalment.StatusType.Overdue -> ResourceR.color.red_200
            Instalment.StatusType.Due -> ResourceR.color.blue60
            else -> null
        }

        // Only Overdue gets the red background; Due and all other states share the grey one and
        // differ only by text colour.
        val bg = if (instalment.statusType == Instalment.StatusType.Overdue)
            ResourceR.drawable.transaction_failed_red_bg
        else
            ResourceR.drawable.status_grey_emi_standalone

        applyStatusStyle(color ?: ResourceR.color.grey, bg)

        applyStroke(color ?: ResourceR.color.grey, instalment.strokeDirection ?: Instalment.StrokeEnum.NONE)

        bindLine(instalment)
    }


    private fun bindAlert(instalment: Instalment) = with(binding) {
        titleView.text = instalment.alertMsg
        // The tag is shown only for a non-blank message on a card whose strokeDirection is BOTTOM
        // or ALONE. For example, a TOP card with a message keeps the tag hidden.
        titleView.visibility =
            if (instalment.alertMsg.isNullOrBlank()
                || (instalment.strokeDirection != Instalment.StrokeEnum.BOTTOM
                        && instalment.strokeDirection != Instalment.StrokeEnum.ALONE)
            ) View.GONE else View.VISIBLE

        titleView.background = ContextCompat.getDrawable(
            titleView.context,
            if (Instalment.StatusType.Overdue == instalment.statusType
            ) ResourceR.drawable.bg_red_gradient_solid_tag
            else ResourceR.drawable.bg_gradient_darkblue_blue
        )?.mutate()
    }

    private fun bindLine(instalment: Instalment) = with(binding) {
        // The divider appears unless the card closes a stroked group (BOTTOM) or is the last item.
        dividerView.visibility =
            if (instalment.strokeDirection != Instalment.StrokeEnum.BOTTOM && !instalment.isLast) View.VISIBLE else View.GONE

        // The alert tag closes the card, so only its bottom corners are rounded
        if (instalment.strokeDirection == Instalment.StrokeEnum.BOTTOM ||
            instalment.strokeDirection == Instalment.StrokeEnum.ALONE
        ) {
            (titleView.background as GradientDrawable).cornerRadii =
                floatArrayOf(0f, 0f, 0f, 0f, 40f, 40f, 40f, 40f)
        }
    }

    private fun applyStatusStyle(@ColorRes color: Int, @DrawableRes style: Int) =
        with(binding.subtitleView) {
            setTextColor(ContextCompat.getColor(context, color))
            background = ContextCompat.getDrawable(context, style)
        }

    private fun applyStroke(
        @ColorRes strokeColor: Int,
        strokeDirection: Instalment.StrokeEnum
    ) = with(binding.firstContainer) {

        // TOP and ALONE use the rounded stroke drawable, while SIDE and BOTTOM use the side-only
        // one. NONE yields 0, which means the defaults are restored.
        val id = when (strokeDirection) {
            Instalment.StrokeEnum.TOP,
            Instalment.StrokeEnum.ALONE
            -> {
                ResourceR.drawable.bg_round_stroke_7dp_emi_standalone
            }
            Instalment.StrokeEnum.SIDE,
            Instalment.StrokeEnum.BOTTOM
            -> {
                ResourceR.drawable.bg_side_stroke_emi_standalone
            }
            Instalment.StrokeEnum.NONE -> 0
        }

        if (id != 0) {
            // mutate() gives this view its own drawable state, so setStroke below does not
            // recolour other cards that use the same resource. The code requires that layer 0 of
            // these drawables is a GradientDrawable; the casts throw otherwise.
            background = ContextCompat.getDrawable(
                binding.firstContainer.context,
                id
            )?.mutate()
            elevation = 5f
            val shape = binding.firstContainer.background as LayerDrawable
            val shapeDrawable = shape.getDrawable(0) as GradientDrawable
            shapeDrawable.setStroke(3, ContextCompat.getColor(context, strokeColor))
        } else {
            background = defaultBackground
            elevation = defaultElevation
        }
    }


    @SuppressLint("SetTextI18n")
    private fun bindInstallment(no: Int, amount: Double) = with(binding) {
        footerView.text = footerView.context.getString(ResourceR.string.installment_number).replace(
            "{number}",
            NumberFormatter.format(no)
        )
        // amount is a Double printed with Kotlin's default toString, so 1500.0 appears as "₹
        // 1500.0 ".
        valueView.text = "₹ $amount "
    }

    companion object Factory {
        @LayoutRes
        val layoutRes: Int = R.layout.item_installment_cost_emi_standalone

        fun create(inflater: LayoutInflater, parent: ViewGroup): InstalmentViewHolder {

            val binding = DataBindingUtil.inflate<ScheduleCardBaseBinding>(
                inflater,
                layoutRes,
                parent,
                false
            )
            return InstalmentViewHolder(binding)
        }
    }
}
