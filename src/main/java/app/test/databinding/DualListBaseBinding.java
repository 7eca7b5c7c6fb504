/*
 * Abstract binding base holding two RecyclerViews and two TextViews as final public fields, set
 * once by a subclass constructor that passes them by position.
 */
package app.test.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DualListBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView footer;
    @NonNull
    public final RecyclerView primaryList;
    @NonNull
    public final RecyclerView secondaryList;
    @NonNull
    public final TextView title;

    /**
     * Arguments come as primaryList, title, secondaryList, footer, not in field order. The two
     * RecyclerViews share a type, and so do the two TextViews, so swapped arguments still compile
     * but bind the wrong views.
     */
    protected DualListBaseBinding(
        Object dataBindingComponent,
        View view,
        int variableCount,
        RecyclerView primaryList,
        TextView title,
        RecyclerView secondaryList,
        TextView footer) {
        super(dataBindingComponent, view, variableCount);

        this.primaryList = primaryList;
        this.title = title;
        this.secondaryList = secondaryList;
        this.footer = footer;
    }
}
