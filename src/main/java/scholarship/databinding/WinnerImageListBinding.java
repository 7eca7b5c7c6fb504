/*
 * Holds the winner list's one RecyclerView, winnerImageRecycler, fixed by the constructor. The
 * root and the local field count go to ViewDataBinding.
 */
package scholarship.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout scholarship_test_winner_parent: the views with ids.
 */
public abstract class WinnerImageListBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView winnerImageRecycler;

    protected WinnerImageListBinding(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView winnerImageRecycler) {
        super(bindingComponent, root, localFieldCount);
        this.winnerImageRecycler = winnerImageRecycler;
    }
}
