/*
 * Declares the base binding for a list header: final references to an icon, an included
 * SingleViewBinding, a subtitle, a RecyclerView and the container layout. A concrete subclass
 * supplies them once through the protected constructor, which first passes the binding component,
 * root and local field count to ViewDataBinding.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.SingleViewBinding;

public abstract class ListHeaderBinding3 extends ViewDataBinding {

    public final ImageView iconIv;

    public final SingleViewBinding includedLayout;

    public final TextView subtitleTv;

    public final RecyclerView itemsRv;

    public final ConstraintLayout containerLayout;

    protected ListHeaderBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView iconIv, SingleViewBinding includedLayout, TextView subtitleTv, RecyclerView itemsRv, ConstraintLayout containerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconIv = iconIv;
        this.includedLayout = includedLayout;
        this.subtitleTv = subtitleTv;
        this.itemsRv = itemsRv;
        this.containerLayout = containerLayout;
    }

}
