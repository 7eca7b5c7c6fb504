/*
 * Holds a screen's button, Toolbar and icon, plus a nested ToolbarTitleBaseBinding for an included
 * layout. The included part is stored as a binding, so its views are reached through
 * toolbarInclude. A concrete subclass supplies all four, with the root and local field count,
 * through the protected constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.layouts.ToolbarTitleBaseBinding;

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class ToolbarScreenBinding extends ViewDataBinding {

    @NonNull
    public final Button button;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ToolbarTitleBaseBinding toolbarInclude;

    protected ToolbarScreenBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
                                   @NonNull Button button, @NonNull Toolbar toolbar, @NonNull ImageView icon,
                                   @NonNull ToolbarTitleBaseBinding toolbarInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.toolbar = toolbar;
        this.icon = icon;
        this.toolbarInclude = toolbarInclude;
    }
}
