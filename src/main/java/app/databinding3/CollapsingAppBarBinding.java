/*
 * Holds typed references to the views of a collapsing app-bar screen so callers reach them without
 * lookups. It keeps thirteen final fields: plain views such as the app bar, tab strip and
 * coordinator, plus five nested binding objects for included layouts. A concrete subclass maps the
 * inflated tree and hands every reference to the protected constructor in one call, which also
 * passes the binding component, root and observed-field count on to ViewDataBinding.
 */
package app.databinding3;

import app.layouts.RetryLayoutBinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;


/**
 * Every field is final and set once in the constructor, so a binding always reflects the tree it
 * was built from; a fresh inflation needs a fresh binding.
 */
public abstract class CollapsingAppBarBinding extends ViewDataBinding {
    
    public final AppBarLayout appBar;
    public final ImageView logoImage;
    public final MaterialButton actionButton;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ConstraintLayout contentLayout;
    /**
     * Typed as a binding rather than a view, like viewPager, studentsCard, retryLayout and
     * toolbarCard: the included layout's own views are reached through this object.
     */
    public final EmptyStateBinding3 emptyState;
    public final ViewPagerBinding viewPager;
    public final CoordinatorLayout coordinator;
    public final View divider;
    public final StudentsWebCardBinding studentsCard;
    public final RetryLayoutBinding retryLayout;
    public final TabLayout tabLayout;
    public final ToolbarCardBaseBinding toolbarCard;
    
    protected CollapsingAppBarBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, ImageView logoImage, MaterialButton actionButton, CollapsingToolbarLayout collapsingToolbar, ConstraintLayout contentLayout, EmptyStateBinding3 emptyState, ViewPagerBinding viewPager, CoordinatorLayout coordinator, View divider, StudentsWebCardBinding studentsCard, RetryLayoutBinding retryLayout, TabLayout tabLayout, ToolbarCardBaseBinding toolbarCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.logoImage = logoImage;
        this.actionButton = actionButton;
        this.collapsingToolbar = collapsingToolbar;
        this.contentLayout = contentLayout;
        this.emptyState = emptyState;
        this.viewPager = viewPager;
        this.coordinator = coordinator;
        this.divider = divider;
        this.studentsCard = studentsCard;
        this.retryLayout = retryLayout;
        this.tabLayout = tabLayout;
        this.toolbarCard = toolbarCard;
    }
    
}
