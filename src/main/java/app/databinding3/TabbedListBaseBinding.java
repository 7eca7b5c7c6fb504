/*
 * Holds typed references to a layout with a title section, a MaterialButton, a RecyclerView, a
 * divider and a FrameLayout container. A concrete subclass resolves them and passes them to the
 * protected constructor, which stores each in a final field.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.testseries.binding.TitleTextBase;

import com.google.android.material.button.MaterialButton;

public abstract class TabbedListBaseBinding extends ViewDataBinding {

    /**
     * Typed as TitleTextBase from another package rather than as a view class.
     */
    public final TitleTextBase titleLayout;


    public final MaterialButton actionButton;


    public final RecyclerView recyclerView;


    public final View divider;


    public final FrameLayout container;

    protected TabbedListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TitleTextBase titleLayout
            , MaterialButton actionButton
            , RecyclerView recyclerView
            , View divider
            , FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.container = container;
    }

}
