/*
 * Holds the app bar, toolbar, list and image views of a toolbar layout as public final fields for
 * subclasses that locate them. The constructor passes the component, root and local field count to
 * ViewDataBinding and then stores each view exactly as given. A subclass that passes null for a
 * view therefore leaves that field null for the life of the object.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class MainToolbarBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final ImageView backgroundIv;
    public final View dividerView;
    public final ImageView headerImageView;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final ConstraintLayout rootLayout;
    public final ImageView closeIv;

    protected MainToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout
        , ImageView backgroundIv
        , View dividerView
        , ImageView headerImageView
        , RecyclerView recyclerView
        , Toolbar toolbar
        , ConstraintLayout rootLayout
        , ImageView closeIv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.backgroundIv = backgroundIv;
        this.dividerView = dividerView;
        this.headerImageView = headerImageView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.rootLayout = rootLayout;
        this.closeIv = closeIv;
    }

}
