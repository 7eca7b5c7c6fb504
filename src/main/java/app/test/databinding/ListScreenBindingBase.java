/*
 * Holds ten references for a list screen as public final fields: seven views, among them two
 * RecyclerViews and a MaterialButton, and three bindings of included layouts. A subclass supplies
 * them from its layout, and the protected constructor initialises ViewDataBinding before storing
 * each one.
 */
package app.test.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.EmptyStateBinding;
import app.layouts.RetryLayoutBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ListScreenBindingBase extends ViewDataBinding {
    @NonNull
    public final View headerDivider;
    /**
     * headerBinding, footerBinding and emptyBinding are ViewDataBinding objects of their own, so
     * their views are reached through their fields, not through this class.
     */
    @NonNull
    public final EmptyStateBinding headerBinding;
    @NonNull
    public final RecyclerView primaryList;
    @NonNull
    public final RecyclerView secondaryList;
    @NonNull
    public final HorizontalScrollView chipScroll;
    @NonNull
    public final LinearLayout chipsLayout;
    @NonNull
    public final RetryLayoutBinding footerBinding;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ResultRowBaseBinding emptyBinding;
    @NonNull
    public final MaterialButton retryButton;
    /**
     * Arguments match fields by position; primaryList and secondaryList share a type, so swapping
     * them compiles but crosses the two lists.
     */
    protected ListScreenBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , View headerDivider, EmptyStateBinding headerBinding, RecyclerView primaryList,
         RecyclerView secondaryList, HorizontalScrollView chipScroll, LinearLayout chipsLayout,
         RetryLayoutBinding footerBinding, ImageView backImage, ResultRowBaseBinding emptyBinding,
         MaterialButton retryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerDivider = headerDivider;
        this.headerBinding = headerBinding;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.chipScroll = chipScroll;
        this.chipsLayout = chipsLayout;
        this.footerBinding = footerBinding;
        this.backImage = backImage;
        this.emptyBinding = emptyBinding;
        this.retryButton = retryButton;
    }
}
