/*
 * Abstract binding base for a layout with a ConstraintLayout root, a ComposeView and an included
 * layout whose own binding is held as graphView.
 */
package app.databinding7;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DashboardGraphContainerBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final GraphBinding graphView;

  public final ComposeView composeView;

  /**
   * The constructor takes composeView before graphView, unlike the field order, so callers pass
   * the ComposeView second.
   */
  protected DashboardGraphContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ComposeView composeView, GraphBinding graphView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.graphView = graphView;
    this.composeView = composeView;
  }
}
