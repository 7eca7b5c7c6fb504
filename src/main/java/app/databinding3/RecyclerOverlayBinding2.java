/*
 * Holds a RecyclerView, a divider View, a ConstraintLayout container, an overlay View, and an icon
 * and message shown with the overlay. A concrete subclass supplies all six views once through the
 * protected constructor.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerOverlayBinding2 extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;

    @NonNull
    public final android.view.View divider;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    @NonNull
    public final android.view.View overlay;

    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final android.widget.TextView message;

    /**
     * divider and overlay are both plain View, so the compiler cannot catch a swap between them;
     * only their position in this list decides which field each fills.
     */
    protected RecyclerOverlayBinding2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull androidx.recyclerview.widget.RecyclerView itemList, @NonNull android.view.View divider, @NonNull androidx.constraintlayout.widget.ConstraintLayout container, @NonNull android.view.View overlay, @NonNull android.widget.ImageView icon, @NonNull android.widget.TextView message) {
        super(bindingComponent, root, localFieldCount);
        this.itemList = itemList;
        this.divider = divider;
        this.container = container;
        this.overlay = overlay;
        this.icon = icon;
        this.message = message;
    }
}
