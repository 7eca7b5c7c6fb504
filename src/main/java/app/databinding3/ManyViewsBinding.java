/*
 * Bundles a layout's ConstraintLayout, MaterialButton and RecyclerView with four nested binding
 * objects in public final fields, set once by the protected constructor that a subclass calls.
 * Field names and types differ: tabsView holds an EmptyStateBinding, pagerView an
 * ExpiredCourseBinding, navBar a RetryLayoutBinding and footer a ProgressBinding, all imported
 * from app.layouts. Callers should therefore go by the type when choosing a field.
 */
package app.databinding3;

import app.layouts.ProgressBinding;

import app.layouts.RetryLayoutBinding;

import app.layouts.EmptyStateBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.ExpiredCourseBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ManyViewsBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final EmptyStateBinding tabsView;
    public final ExpiredCourseBinding pagerView;
    public final MaterialButton actionButton;
    public final RetryLayoutBinding navBar;
    public final ProgressBinding footer;
    public final RecyclerView recyclerView;

    protected ManyViewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, EmptyStateBinding tabsView, ExpiredCourseBinding pagerView,
            MaterialButton actionButton, RetryLayoutBinding navBar, ProgressBinding footer,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tabsView = tabsView;
        this.pagerView = pagerView;
        this.actionButton = actionButton;
        this.navBar = navBar;
        this.footer = footer;
        this.recyclerView = recyclerView;
    }
}
