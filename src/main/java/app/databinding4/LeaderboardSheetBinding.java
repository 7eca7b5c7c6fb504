/*
 * Holds typed references to the views of a leaderboard sheet so callers can reach them without
 * view lookups. The constructor only stores the views and the included top sheet binding it is
 * given, each in a final field, and binds no values itself.
 */
package app.databinding4;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class LeaderboardSheetBinding extends ViewDataBinding {
  /**
   * Null when built by LeaderboardSheetNoCloseBindingImpl, whose layout has no close button, so
   * check it before attaching a click listener.
   */
  public final MaterialButton btnClose;

  /**
   * A binding for the included top sheet layout, not a view; its own views are reached through its
   * fields.
   */
  public final LeaderboardTopSheetBinding leaderboardInclude;

  public final ConstraintLayout rootLayout;

  public final CoordinatorLayout coordinatorLayout;

  public final ProgressBar progressApi;

  protected LeaderboardSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnClose, LeaderboardTopSheetBinding leaderboardInclude,
      ConstraintLayout rootLayout, CoordinatorLayout coordinatorLayout, ProgressBar progressApi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.leaderboardInclude = leaderboardInclude;
    this.rootLayout = rootLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.progressApi = progressApi;
  }
}
