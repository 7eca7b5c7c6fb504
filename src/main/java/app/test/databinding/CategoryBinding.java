/*
 * Holds the four text views of the category layout as public final fields, which a subclass fills
 * once through the protected constructor.
 */
package app.test.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CategoryBinding extends ViewDataBinding {

    // views
    public final TextView generalText;


    public final TextView obcText;


    public final TextView scText;


    public final TextView stText;

    /**
     * localFieldCount is passed straight to ViewDataBinding, and each view is stored exactly as
     * given, with no null check.
     */
    protected CategoryBinding(Object bindingComponent, View root, int localFieldCount
        , TextView generalText
        , TextView obcText
        , TextView scText
        , TextView stText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.generalText = generalText;
        this.obcText = obcText;
        this.scText = scText;
        this.stText = stText;
    }
}
