/*
 * Abstract data binding base for a screen with a toolbar, a floating action button and an included
 * app bar layout. The included layout is exposed through its own binding rather than through its
 * views.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabToolbarBinding extends ViewDataBinding {

    /**
     * Child binding of the included layout; that layout's views are reached through this object.
     */
    @NonNull
    public final BaseThemeBinding includedAppbar;

    @NonNull
    public final FloatingActionButton floatingButton;

    @NonNull
    public final Toolbar toolbar;

    protected FabToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BaseThemeBinding includedAppbar, FloatingActionButton floatingButton, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedAppbar = includedAppbar;
        this.floatingButton = floatingButton;
        this.toolbar = toolbar;
    }
}
