/*
 * Exposes the image and four text views of a lesson card as final fields. A subclass that has
 * already found them in the inflated tree fills them once; nothing here sets their content.
 */
package app.classes.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LessonCardBinding extends ViewDataBinding {
    public final ImageView ivTitle;
    public final TextView tvDescription;
    public final TextView tvLive;
    public final TextView tvTitle;
    public final TextView tvViewMore;

    protected LessonCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivTitle, TextView tvDescription, TextView tvLive, TextView tvTitle,
            TextView tvViewMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTitle = ivTitle;
        this.tvDescription = tvDescription;
        this.tvLive = tvLive;
        this.tvTitle = tvTitle;
        this.tvViewMore = tvViewMore;
    }
}
