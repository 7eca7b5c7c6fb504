/*
 * Holds a final reference to a single ChipGroup, which a subclass constructor passes in along with
 * the values the parent binding class needs.
 */
package app.onboarding.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

public abstract class ExamTagsBaseBinding extends ViewDataBinding {
  @NonNull
  public final ChipGroup examTagsCg;

  protected ExamTagsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup examTagsCg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.examTagsCg = examTagsCg;
  }
}
