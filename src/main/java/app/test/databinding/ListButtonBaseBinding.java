/*
 * Abstract binding base for a list screen. It holds a RecyclerView, an action button and three
 * bindings of included layouts, so callers reach those included layouts' views through the nested
 * binding objects rather than through direct view fields.
 */
package app.test.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.EmptyStateBinding;
import app.layouts.ProgressBinding;
import app.layouts.RetryLayoutBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ListButtonBaseBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ProgressBinding emptyState;
    @NonNull
    public final RetryLayoutBinding footer;
    @NonNull
    public final EmptyStateBinding header;
    @NonNull
    public final RecyclerView list;

    /**
     * Arguments come as list, header, footer, emptyState, actionButton; the three included
     * bindings have distinct types, so a misordered call fails to compile.
     */
    protected ListButtonBaseBinding(
            Object dataBindingComponent,
            View view,
            int variableCount,
            RecyclerView list,
            EmptyStateBinding header,
            RetryLayoutBinding footer,
            ProgressBinding emptyState,
            MaterialButton actionButton) {
        super(dataBindingComponent, view, variableCount);

        this.list = list;
        this.header = header;
        this.footer = footer;
        this.emptyState = emptyState;
        this.actionButton = actionButton;
    }
}
