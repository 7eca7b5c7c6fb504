/*
 * Abstract binding base exposing an included toolbar binding and a RecyclerView as public final
 * fields, assigned once by the protected constructor that subclasses call.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class IncludeRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final IncludeToolbarBinding header;

  @NonNull
  public final RecyclerView list;

  protected IncludeRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarBinding header, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.list = list;
  }
}
