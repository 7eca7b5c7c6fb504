/*
 * Builds each row in code: a vertical LinearLayout with 12dp padding that holds three TextViews,
 * one each for amount, date and status. Binding fills them from the transaction at that position,
 * shows a null date or status as empty text, and sets a click that opens the receipt for the
 * transaction's _id.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.models.events.EventTransactionsResponse.TransactionResponse.AllTransactions;
import com.dornerio.tbapp.tbmoney.TransactionReceiptActivity;

import java.util.ArrayList;

/**
 * The user's transactions, one row each: the amount, the date and the status. A tap on a row opens
 * that transaction's receipt.
 */
public class TransactionsAdapter extends RecyclerView.Adapter<TransactionsAdapter.TransactionViewHolder> {

    /**
     * The list is used as given and is read by position on every bind.
     */
    private final ArrayList<AllTransactions> transactions;

    public TransactionsAdapter(ArrayList<AllTransactions> transactions) {
        this.transactions = transactions;
    }

    @NonNull
    @Override
    public TransactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Turns 12dp into pixels and truncates the result; at density 1.5 that gives 18px.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        return new TransactionViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull final TransactionViewHolder holder, int position) {
        final AllTransactions transaction = transactions.get(position);
        // String.valueOf turns cost into its text form, whatever its type.
        holder.amount.setText(String.valueOf(transaction.cost));
        // Null is replaced with empty text, so a reused row does not keep the previous date.
        holder.date.setText(transaction.createdOn == null ? "" : transaction.createdOn);
        holder.status.setText(transaction.status == null ? "" : transaction.status);
        // The listener holds the transaction that was bound at this moment, so the receipt opened
        // is the one this row showed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TransactionReceiptActivity.start(v.getContext(), transaction._id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    static class TransactionViewHolder extends RecyclerView.ViewHolder {
        final TextView amount;
        final TextView date;
        final TextView status;

        /**
         * The views are added in order, so they stack amount, then date, then status, from top to
         * bottom.
         */
        TransactionViewHolder(LinearLayout row) {
            super(row);
            amount = new TextView(row.getContext());
            date = new TextView(row.getContext());
            status = new TextView(row.getContext());
            row.addView(amount);
            row.addView(date);
            row.addView(status);
        }
    }
}
