/*
 * Abstract data binding for a grid of four label and value text pairs separated by three divider
 * views. It only stores the views that a concrete subclass passes in.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MultiTextGridBinding extends ViewDataBinding {
    /**
     * Arguments run in rows of label, value, divider: top, first, second (with divider2), then
     * third, which has no divider after it. Since the text views share one type, a subclass that
     * broke this order would still compile but fill the wrong fields.
     */
    protected MultiTextGridBinding(Object bindingComponent, View root, int localFieldCount, TextView topLabel, TextView topValue, View topDivider, TextView firstLabel, TextView firstValue, View firstDivider, TextView secondLabel, TextView secondValue, View divider2, TextView thirdLabel, TextView thirdValue) {
        super(bindingComponent, root, localFieldCount);
        this.topLabel = topLabel;
        this.topValue = topValue;
        this.topDivider = topDivider;
        this.firstLabel = firstLabel;
        this.firstValue = firstValue;
        this.firstDivider = firstDivider;
        this.secondLabel = secondLabel;
        this.secondValue = secondValue;
        this.divider2 = divider2;
        this.thirdLabel = thirdLabel;
        this.thirdValue = thirdValue;
    }
  @NonNull
    public final TextView topLabel;
  @NonNull
    public final TextView topValue;
  @NonNull
    public final View topDivider;
  @NonNull
    public final TextView firstLabel;
  @NonNull
    public final TextView firstValue;
  @NonNull
    public final View firstDivider;
  @NonNull
    public final TextView secondLabel;
  @NonNull
    public final TextView secondValue;
  @NonNull
    public final View divider2;
  @NonNull
    public final TextView thirdLabel;
  @NonNull
    public final TextView thirdValue;
}
