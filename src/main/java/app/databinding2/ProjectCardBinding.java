/*
 * Declares the views of a project card layout as public final fields: three ConstraintLayouts, two
 * ImageViews and four TextViews. The constructor passes its first three arguments to
 * ViewDataBinding and assigns the rest one to one, in parameter order. The field a layout view
 * lands in therefore depends only on where a subclass places it in the super call.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProjectCardBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final TextView titleTv;
    public final ImageView iconIv;
    public final ConstraintLayout contentLayout;
    public final ImageView arrowIv;
    public final TextView descTv;
    public final TextView ctaTv;
    public final ConstraintLayout footerLayout;
    public final TextView linkTv;

    protected ProjectCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , TextView titleTv
        , ImageView iconIv
        , ConstraintLayout contentLayout
        , ImageView arrowIv
        , TextView descTv
        , TextView ctaTv
        , ConstraintLayout footerLayout
        , TextView linkTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleTv = titleTv;
        this.iconIv = iconIv;
        this.contentLayout = contentLayout;
        this.arrowIv = arrowIv;
        this.descTv = descTv;
        this.ctaTv = ctaTv;
        this.footerLayout = footerLayout;
        this.linkTv = linkTv;
    }

}
