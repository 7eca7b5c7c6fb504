/*
 * Abstract binding holding a RecyclerView, a container view and a nested
 * NextActivityScheduleBinding, all set once by a subclass constructor.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final View containerView;

  public final NextActivityScheduleBinding nextActivitySchedule;

  /**
   * containerView is typed as a plain View, so callers that need a specific view type must cast
   * it.
   */
  protected RecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, View containerView, NextActivityScheduleBinding nextActivitySchedule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.containerView = containerView;
    this.nextActivitySchedule = nextActivitySchedule;
  }
}
