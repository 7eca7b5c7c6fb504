/*
 * Fills the price row from a PricingDetailsData. The two TextViews are looked up once when the
 * holder is built. bind then sets the price to pay, and shows the old price struck through only
 * when it exists and is above the new one, hiding it otherwise.
 */
package app.course.viewholder

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.velviRa.PricingDetailsData
import com.dornerio.tbapp.select.R

/**
 * The price row of a course's selling page: the price to pay, and the old price struck through
 * when it is higher (e.g. after a coupon).
 */
class PricingDetailsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val newPriceText: TextView = view.findViewById(R.id.new_price_text)
    private val oldPriceText: TextView = view.findViewById(R.id.old_price_text)

    fun bind(item: PricingDetailsData) {
        newPriceText.text = "\u20B9${item.newPrice}"
        val oldPrice = item.oldPrice
        // An equal or lower old price counts as no discount. For example, old 499 and new 499
        // hides the old price.
        if (oldPrice != null && oldPrice > item.newPrice) {
            oldPriceText.visibility = View.VISIBLE
            oldPriceText.text = "\u20B9$oldPrice"
            oldPriceText.paintFlags = oldPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            // Hiding on every bind matters because a recycled holder may still show the previous
            // item's struck-through price.
            oldPriceText.visibility = View.GONE
        }
    }

    companion object factory {
        fun getLayoutId(): Int = R.layout.item_pricing_details

        fun create(inflater: LayoutInflater, parent: ViewGroup): PricingDetailsViewHolder =
            PricingDetailsViewHolder(inflater.inflate(getLayoutId(), parent, false))
    }
}
