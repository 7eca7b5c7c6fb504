/*
 * Abstract binding base exposing an image view, a MaterialButton and two text views as public
 * final fields. The constructor forwards the component, root view and local field count to
 * ViewDataBinding. It then stores each view by parameter position, so subclasses must pass them in
 * that order.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ImageButtonTextBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final MaterialButton viewMoreBtn;

    public final TextView titleTv;

    public final TextView subtitleTv;

    protected ImageButtonTextBinding(Object bindingComponent, View view, int localFieldCount,
                                     ImageView imageView, MaterialButton materialButton,
                                     TextView textView, TextView textView2) {
        super(bindingComponent, view, localFieldCount);
        this.imageView = imageView;
        this.viewMoreBtn = materialButton;
        this.titleTv = textView;
        this.subtitleTv = textView2;
    }
}
