/*
 * Abstract data binding holding two TextViews, firstText and secondText. Being the same type, they
 * are told apart only by their order in the constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding2 extends ViewDataBinding {
    protected TwoTextBinding2(Object bindingComponent, View root, int localFieldCount, TextView firstText, TextView secondText) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
  @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
}
