/*
 * Holds final references to a heading and a footer text, a recycler, a frame, and an empty-state
 * layout with its text, set once by the subclass constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EmptyStateBinding extends ViewDataBinding {
  /**
   * Three arguments are TextViews (heading, emptyText, footerText), so their order alone decides
   * which view each field holds.
   */
  protected EmptyStateBinding(Object component, View root, int flags,
                             TextView heading, RecyclerView recycler, FrameLayout frame,
                             TextView emptyText, ConstraintLayout emptyLayout, TextView footerText) {
    super(component, root, flags);
    this.heading = heading; this.recycler = recycler; this.frame = frame;
    this.emptyText = emptyText; this.emptyLayout = emptyLayout; this.footerText = footerText;
  }

  public final TextView heading;
  public final RecyclerView recycler;
  public final FrameLayout frame;
  public final TextView emptyText;
  public final ConstraintLayout emptyLayout;
  public final TextView footerText;
}
