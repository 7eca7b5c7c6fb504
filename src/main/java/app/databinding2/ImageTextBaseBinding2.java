/*
 * Exposes the icon and the single line of text of a content row as final fields. A subclass
 * constructor sets them once.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of layout course_selling_content_included_single_row: an icon and one line of text.
 */
public abstract class ImageTextBaseBinding2 extends ViewDataBinding {
    public final ImageView imageView;

    public final TextView textView;

    /**
     * A subclass must pass the ImageView first and the TextView second, in the order the fields
     * are declared.
     */
    protected ImageTextBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }
}
