/*
 * Binding base for a toolbar layout. It stores the Toolbar, a logo ImageView and a nested
 * SearchBarBinding in public final fields; the included layout's views are reached through that
 * nested binding.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarIncludeBinding extends ViewDataBinding {
    protected ToolbarIncludeBinding(Object bindingComponent, View view, int localFieldCount,
            Toolbar toolbar, ImageView logoIcon, SearchBarBinding navIconBinding) {
        super(bindingComponent, view, localFieldCount);
        this.toolbar = toolbar;
        this.logoIcon = logoIcon;
        this.navIconBinding = navIconBinding;
    }

    public final Toolbar toolbar;

    public final ImageView logoIcon;

    public final SearchBarBinding navIconBinding;

}
