/*
 * Holds direct references to a screen's recycler, compose host, an included view and a toolbar
 * binding, so callers reach them without lookups. A subclass resolves each view and passes it up
 * once through the constructor, and the fields are final.
 */
package study.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.TextIconBaseBinding;

public abstract class AllContentBinding extends ViewDataBinding {
    public final RecyclerView allContentRecycler;
    public final View includedToolbarView;
    public final ComposeView pitchComposeView;
    public final TextIconBaseBinding includedToolbar;

    /**
     * Each view argument is stored as given, while the local field count goes straight to the base
     * class; the subclass supplies the views from its mapped slot array.
     */
    protected AllContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView allContentRecycler, View includedToolbarView, ComposeView pitchComposeView
        , TextIconBaseBinding includedToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allContentRecycler = allContentRecycler;
        this.includedToolbarView = includedToolbarView;
        this.pitchComposeView = pitchComposeView;
        this.includedToolbar = includedToolbar;
    }

}
