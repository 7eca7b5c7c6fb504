/*
 * Abstract holder of public view references for a layout with an agree button, a list and three
 * included layouts, each of which is kept as its own binding object; a subclass's constructor
 * supplies every reference once and they never change.
 */
package app.test.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.EmptyStateBinding;
import app.layouts.RetryLayoutBinding;

import com.google.android.material.button.MaterialButton;

public abstract class InstructionsFooterBinding extends ViewDataBinding {
  public final MaterialButton agreeButton;

  public final RecyclerView recyclerView;

  public final EmptyStateBinding toolbar;

  public final RetryLayoutBinding emptyState;

  public final QuestionStatusBinding shimmerLoading;

  /**
   * Arguments arrive in a different order from the field declarations, so a subclass must follow
   * this parameter list; the three included layouts are passed as bindings, not views.
   */
  protected InstructionsFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyStateBinding toolbar, RecyclerView recyclerView, RetryLayoutBinding emptyState,
      QuestionStatusBinding shimmerLoading, MaterialButton agreeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.emptyState = emptyState;
    this.shimmerLoading = shimmerLoading;
    this.agreeButton = agreeButton;
  }
}
