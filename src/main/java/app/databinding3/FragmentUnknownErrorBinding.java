/*
 * Declares the fields that OopsBinding fills with the views of its error layout: three text views
 * and one image. Each field is final and set only through the protected constructor, in the order
 * of its parameters.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of OopsBinding: the views its layout holds, by id, and its variables.
 */
public abstract class FragmentUnknownErrorBinding extends ViewDataBinding {
    public final TextView goToDownloadsTv;
    public final ImageView imageView10;
    public final TextView oopsTv;
    public final TextView textView17;

    protected FragmentUnknownErrorBinding(Object bindingComponent, View root, int localFieldCount
            , TextView goToDownloadsTv
            , ImageView imageView10
            , TextView oopsTv
            , TextView textView17) {
        // The subclass passes its own localFieldCount, which goes to ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.goToDownloadsTv = goToDownloadsTv;
        this.imageView10 = imageView10;
        this.oopsTv = oopsTv;
        this.textView17 = textView17;
    }
}
