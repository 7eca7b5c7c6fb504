package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Exposes a single RecyclerView; subclasses pass it from their own slot in the bindings array.
 */
public abstract class CoursePointerBaseBinding2 extends ViewDataBinding {
  public final RecyclerView recyclerView;

  protected CoursePointerBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    // Calls super before storing the view so the base binding is set up first.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
