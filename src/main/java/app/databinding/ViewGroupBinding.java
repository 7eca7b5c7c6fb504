/*
 * Data-binding holder with final fields for seven views: four plain Views, an ImageView, a
 * TextView and a ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ViewGroupBinding extends ViewDataBinding {
    @NonNull
    public final View bottomView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final View middleView;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final View footerView;
    @NonNull
    public final View topView;

    /**
     * Parameters come as bottomView, middleView, imageView, contentLayout, footerView, labelText,
     * topView, unlike the field order. The four plain View parameters accept any view, so a wrong
     * order still compiles but fills the wrong fields.
     */
    protected ViewGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, View bottomView, View middleView, ImageView imageView, ConstraintLayout contentLayout, View footerView, TextView labelText, View topView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomView = bottomView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.middleView = middleView;
        this.labelText = labelText;
        this.footerView = footerView;
        this.topView = topView;
    }
}
