/*
 * Abstract binding whose only view reference is a ChipGroup, set once by the constructor after
 * ViewDataBinding receives the component, root and local field count.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

public abstract class ChipGroupBaseBinding extends ViewDataBinding {
  public final ChipGroup chipGroup;

  protected ChipGroupBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup chipGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipGroup = chipGroup;
  }
}
