/*
 * Exposes the root, an image and title and subtitle text views of a series item, stored once by a
 * subclass that has found them; the constructor sets no content.
 */
package app.classes.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SeriesItemBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final ImageView ivImg;
    public final TextView tvSubtitle;
    public final TextView tvTitle;

    protected SeriesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout rootLayout, ImageView ivImg,
            TextView tvSubtitle, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.ivImg = ivImg;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }
}
