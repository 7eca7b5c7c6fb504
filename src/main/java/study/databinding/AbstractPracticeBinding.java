/*
 * Exposes a practice layout's RecyclerView as a final field, set by the protected constructor
 * after ViewDataBinding receives the binding component, root and local field count.
 */
package study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractPracticeBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView practiceList;

  protected AbstractPracticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView practiceList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.practiceList = practiceList;
  }
}
