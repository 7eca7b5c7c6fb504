/*
 * Holds four views of a subject grid row as public final fields, set once by the constructor from
 * arguments a subclass supplies in slot order; localFieldCount goes to ViewDataBinding unchanged.
 */
package app.databinding6;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of layout item_subject_grid_parent_rv: the subject grid and its view-all row.
 */
public abstract class SavedItemSubjectBinding extends ViewDataBinding {
    public final RecyclerView savedItemSubjectRv;
    public final LinearLayout viewAllLl;
    public final ImageView viewAllIv;
    public final TextView viewAllTv;

    /**
     * The views arrive as positional values, so their order must match the casts in the subclass.
     */
    protected SavedItemSubjectBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView savedItemSubjectRv, LinearLayout viewAllLl, ImageView viewAllIv, TextView viewAllTv) {
        super(bindingComponent, root, localFieldCount);
        this.savedItemSubjectRv = savedItemSubjectRv;
        this.viewAllLl = viewAllLl;
        this.viewAllIv = viewAllIv;
        this.viewAllTv = viewAllTv;
    }
}
