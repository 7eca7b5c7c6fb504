/*
 * Abstract binding base exposing one icon image view and three text views as public final fields.
 * Its constructor forwards the component, root view and local field count to ViewDataBinding and
 * stores the views in parameter order: icon, title, subtitle, then detail.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextsBinding extends ViewDataBinding {

    public final ImageView iconIv;

    public final TextView titleTv;

    public final TextView subtitleTv;

    public final TextView detailTv;

    protected ImageTextsBinding(Object bindingComponent, View view, int localFieldCount,
                                ImageView imageView, TextView textView, TextView textView2,
                                TextView textView3) {
        super(bindingComponent, view, localFieldCount);
        this.iconIv = imageView;
        this.titleTv = textView;
        this.subtitleTv = textView2;
        this.detailTv = textView3;
    }
}
