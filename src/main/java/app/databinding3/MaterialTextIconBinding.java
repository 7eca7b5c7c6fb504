/*
 * Abstract data binding holding a MaterialTextView, an ImageView and two plain TextViews. A
 * concrete subclass locates them and hands them to the constructor, which passes the binding
 * component, root and localFieldCount to ViewDataBinding and stores each view in a public final
 * field.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class MaterialTextIconBinding extends ViewDataBinding {
    protected MaterialTextIconBinding(Object bindingComponent, View root, int localFieldCount, MaterialTextView materialText, ImageView img, TextView firstText, TextView secondText) {
        super(bindingComponent, root, localFieldCount);
        this.materialText = materialText;
        this.img = img;
        this.firstText = firstText;
        this.secondText = secondText;
    }
  @NonNull
    public final MaterialTextView materialText;
  @NonNull
    public final ImageView img;
  @NonNull
    public final TextView firstText;
  @NonNull
    public final TextView secondText;
}
