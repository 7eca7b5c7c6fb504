/*
 * Renders a transaction receipt as a RecyclerView of header, product and totals rows.
 * getItemViewType maps each item's class to a ReceiptItemType code, onCreateViewHolder inflates
 * the layout for that code, and onBindViewHolder casts the holder and item to the matching pair.
 * These three methods must agree on the mapping, or the casts fail. Amounts are shown as follows:
 * the header gives the net paid value, the product row gives either a per-person split or a price
 * with 18% GST removed, and the totals row gives the gross amount, its GST share, the discounts
 * and the paid amount.
 */
package com.dornerio.tbapp.tbmoney;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.base.utils.ToastUtils;
import com.dornerio.tbapp.libs.AppUtils;
import com.dornerio.tbapp.payment.R;

import java.util.ArrayList;
import java.util.Locale;

public class TransactionReceiptAdapter extends RecyclerView.Adapter {

    public ArrayList items;

    /**
     * Each code doubles as a RecyclerView view type, so codes must stay distinct and match the
     * branches in onCreateViewHolder.
     */
    public enum ReceiptItemType {

        RECIEPT_HEADER(0),
        RECIEPT_PRODUCTS(1),
        RECIEPT_DISCOUNT_ITEM(2),
        TOTAL_ITEM(3);

        int code;

        ReceiptItemType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * Keeps the caller's list reference; its order sets the row order.
     */
    public TransactionReceiptAdapter(ArrayList items) {
        this.items = items;
    }

    /**
     * Rounds half up to two decimals; for example, 84.7457… becomes 8474.57…, which Math.round
     * makes 8475, giving 84.75.
     */
    private double roundToCents(double value) {
        return Math.round(value * 100.0) / 100.0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof TransactionReceiptActivity.HeaderItem) {
            return ((TransactionReceiptActivity.HeaderItem) items.get(position)).itemType.getCode();
        } else if (items.get(position) instanceof TransactionReceiptActivity.ProductItem) {
            return ((TransactionReceiptActivity.ProductItem) items.get(position)).itemType.getCode();
        }
        // Any item that is neither a header nor a product, in practice a TotalItem, gets the
        // totals view type.
        return ReceiptItemType.TOTAL_ITEM.getCode();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (items.get(position) instanceof TransactionReceiptActivity.HeaderItem) {
            ((HeaderViewHolder) holder).bind(((TransactionReceiptActivity.HeaderItem) items.get(position)), position);
        } else if (items.get(position) instanceof TransactionReceiptActivity.ProductItem) {
            ((ProductViewHolder) holder).bind(((TransactionReceiptActivity.ProductItem) items.get(position)), position);
        } else if (items.get(position) instanceof TransactionReceiptActivity.TotalItem) {
            ((TotalViewHolder) holder).bind(((TransactionReceiptActivity.TotalItem) items.get(position)), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType only comes from getItemViewType, so items of the three receipt classes always
        // reach one of the inflating branches below.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == ReceiptItemType.RECIEPT_HEADER.getCode()) {
            View view = inflater.inflate(R.layout.list_item_transaction_reciept_header, parent, false);
            viewHolder = new HeaderViewHolder(view);
        } else if (viewType == ReceiptItemType.RECIEPT_PRODUCTS.getCode()) {
            View view = inflater.inflate(R.layout.list_item_reciept_product_details, parent, false);
            viewHolder = new ProductViewHolder(view);
        } else if (viewType == ReceiptItemType.TOTAL_ITEM.getCode()) {
            View view = inflater.inflate(R.layout.list_item_reciept_total, parent, false);
            viewHolder = new TotalViewHolder(view);
        }

        return viewHolder;
    }


    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public TextView orderIdText;
        public ImageView statusImage;
        public TextView dateText;

        public HeaderViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.reciept_header_title);
            orderIdText = view.findViewById(R.id.order_id);
            statusImage = view.findViewById(R.id.success_image);
            dateText = view.findViewById(R.id.reciept_date);

        }

        public void bind(TransactionReceiptActivity.HeaderItem item, int position) {
            orderIdText.setText(item.orderId);
            // Tapping the order id copies the displayed text to the clipboard and confirms it with
            // a toast.
            orderIdText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager clipboard = (ClipboardManager) orderIdText.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(orderIdText.getText());
                    ToastUtils.showShortToast(orderIdText.getContext(), v.getContext().getString(com.dornerio.tbapp.resource_module.R.string.transation_id_copied));
                }
            });
            dateText.setText(AppUtils.formatDayMonthYear(item.date));
            // Only the exact, case-sensitive status "success" gets the received text and tick
            // icon; any other status shows the failed text and icon.
            if (item.status.equals("success")) {
                titleText.setText("");
                // The {cost} placeholder in the string resource is replaced with the integer
                // amount.
                titleText.setText(itemView.getContext().getString(com.dornerio.tbapp.resource_module.R.string.payment_of_cost_received_by_testbook).replace("{cost}", "" + item.amount));
                statusImage.setImageDrawable(ContextCompat.getDrawable(statusImage.getContext(), com.dornerio.tbapp.resource_module.R.drawable.referral_correct));
            } else {
                titleText.setText(itemView.getContext().getString(com.dornerio.tbapp.resource_module.R.string.payment_of_cost_failed).replace("{cost}", "" + item.amount));
                statusImage.setImageDrawable(ContextCompat.getDrawable(statusImage.getContext(), com.dornerio.tbapp.resource_module.R.drawable.referral_wrong));
            }
        }
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public TextView quantityText;
        public TextView amountText;
        public TextView testsText;


        public ProductViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.product_name);
            quantityText = itemView.findViewById(R.id.quantity_tv);
            amountText = itemView.findViewById(R.id.order_amount);
            testsText = itemView.findViewById(R.id.total_tests);
        }

        public void bind(TransactionReceiptActivity.ProductItem item, int position) {
            // The group-purchase flag decides between a per-person split and a single price
            // without GST.
            if (item.isGroupPurchase) {
                bindGroupPurchase(item, position);
            } else {
                bindSinglePurchase(item, position);
            }
        }

        public void bindGroupPurchase(TransactionReceiptActivity.ProductItem item, int position) {
            nameText.setText(item.index + ". " + item.name);
            quantityText.setText("x " + item.quantity + " people");
            quantityText.setVisibility(View.VISIBLE);
            // Floating-point division splits the order cost per person; for example, 1000 for 3
            // people gives 333.33…, shown as "333.3" by the default-locale format.
            double unitPrice = (item.totalCost * 1d) / item.quantity;
            String fomattedPrice = String.format("%.1f", unitPrice);
            amountText.setText("₹ " + fomattedPrice + " x " + item.quantity);
            // The tests line is hidden when the bundle has no tests.
            if (item.testCount > 0) {
                testsText.setText(String.format(Locale.US, "%d%s", item.testCount, itemView.getContext().getString(com.dornerio.tbapp.resource_module.R.string.space_test)));
            } else {
                testsText.setVisibility(View.GONE);
            }
        }

        public void bindSinglePurchase(TransactionReceiptActivity.ProductItem item, int position) {
            // amount without 18% GST (1 / 1.18)
            double price = item.totalCost * 0.847457627118644;
            nameText.setText(item.index + ". " + item.name);
            quantityText.setVisibility(View.GONE);
            // For example, a totalCost of 118 gives 99.99999… before rounding, shown as 100.0.
            amountText.setText("₹ " + roundToCents(price));
            if (item.testCount > 0) {
                testsText.setText(String.format(Locale.US, "%d%s", item.testCount, itemView.getContext().getString(com.dornerio.tbapp.resource_module.R.string.space_test)));
            } else {
                testsText.setVisibility(View.GONE);
            }
        }
    }

    public class TotalViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout totalAmountLayout;
        public RelativeLayout coinsDiscountLayout;
        public RelativeLayout couponAmountLayout;
        public RelativeLayout paidAmountLayout;
        public RelativeLayout totalGstLayout;
        public TextView totalGstAmountText;
        public TextView totalAmountText;
        public TextView coinsAmountText;
        public TextView couponAmountText;
        public TextView paidAmountText;
        public TextView totalGstPercentText;

        public TotalViewHolder(View itemView) {
            super(itemView);
            totalAmountLayout = (RelativeLayout) itemView.findViewById(R.id.total_amount);
            couponAmountLayout = (RelativeLayout) itemView.findViewById(R.id.coupon_amount);
            coinsDiscountLayout = (RelativeLayout) itemView.findViewById(R.id.coins_discount);
            paidAmountLayout = (RelativeLayout) itemView.findViewById(R.id.paid_amount);
            totalAmountText = (TextView) itemView.findViewById(R.id.total_amount_text);
            coinsAmountText = (TextView) itemView.findViewById(R.id.coins_amount_text);
            couponAmountText = (TextView) itemView.findViewById(R.id.coupon_amount_text);
            paidAmountText = (TextView) itemView.findViewById(R.id.paid_amount_text);
            totalGstLayout = (RelativeLayout) itemView.findViewById(R.id.total_amount_gst_rl);
            totalGstAmountText =  (TextView) itemView.findViewById(R.id.total_gst_amount_text);
            totalGstPercentText = itemView.findViewById(R.id.total_gst_percentage);
        }

        /**
         * GST is taken out of a tax-inclusive total as total × p / (100 + p); for example, 1180 at
         * 18% gives 180.0.
         */
        public void bind(TransactionReceiptActivity.TotalItem item, int position) {
            double passGST = 0;
            double courseTax = 0;

            int totalAmount = item.total;

            // Without bundles or GST data the GST row is hidden; the other totals are still shown.
            boolean hasGstData = item.bundles != null && item.gstData != null;

            // Only the first bundle's type, compared without case, selects the rate: "globalPass"
            // uses passGST and "Class" uses courseGST. Other types, or a rate of 0, leave the tax
            // at 0 and the percent label unset.
            if(hasGstData && item.bundles[0].type.equalsIgnoreCase("globalPass")&&item.gstData.passGST > 0){
                double GSTPassesPercent = item.gstData.passGST;
                passGST = totalAmount * (GSTPassesPercent/(100 + GSTPassesPercent));
                totalGstPercentText.setText("("+GSTPassesPercent+"%)");
            }
            if(hasGstData && item.bundles[0].type.equalsIgnoreCase("Class")
                    && item.gstData.courseGST > 0){
                double GSTCoursePercent = item.gstData.courseGST;
                totalGstPercentText.setText("("+GSTCoursePercent+"%)");
                courseTax = totalAmount * (GSTCoursePercent /(100 + GSTCoursePercent));
            }

            double totalGST = passGST + courseTax;
            // The GST row shows whenever bundles and GST data exist, even when the computed tax is
            // 0.
            totalGstLayout.setVisibility(hasGstData ? View.VISIBLE : View.GONE);
            totalGstAmountText.setText("₹ "+roundToCents(totalGST));
            totalAmountText.setText("₹ " + item.total);
            // Coupon and coins rows are hidden when their amount is 0, though their texts are
            // still set.
            couponAmountLayout.setVisibility(item.couponAmount > 0 ? View.VISIBLE : View.GONE);
            coinsDiscountLayout.setVisibility(item.coinsDiscount > 0? View.VISIBLE : View.GONE);
            couponAmountText.setText("- ₹ "+item.couponAmount);
            coinsAmountText.setText("- ₹ " + item.coinsDiscount);
            // Matches the header's net amount; for example, 500 - 50 - 20 gives 430.
            paidAmountText.setText("₹ "+(item.total - item.couponAmount - item.coinsDiscount));
        }
    }
}
