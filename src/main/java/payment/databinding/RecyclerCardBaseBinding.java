/*
 * Abstract holder for a CardView containing a RecyclerView and a TextView. The protected
 * constructor first sets up ViewDataBinding with the given component, root and local field count,
 * then stores each view once in a public final field.
 */
package payment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerCardBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView emptyText;

    protected RecyclerCardBaseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull androidx.cardview.widget.CardView cardView
            , @NonNull androidx.recyclerview.widget.RecyclerView recyclerView
            , @NonNull android.widget.TextView emptyText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
