/*
 * Abstract binding that exposes ten views of a card as public final fields: a CardView, a
 * RecyclerView, five TextViews, a plain View, a ConstraintLayout and a ProgressBar. A subclass
 * resolves them and passes them in once.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressCardBinding extends ViewDataBinding {
  public final CardView card;

  public final RecyclerView recycler;

  public final TextView headerText;

  public final View divider;

  public final ConstraintLayout container;

  public final TextView emptyText;

  public final TextView errorText;

  public final ProgressBar progressBar;

  public final TextView statusText;

  public final TextView footerText;

  /**
   * Five parameters are TextViews (headerText, emptyText, errorText, statusText, footerText). A
   * subclass that passes them out of order still compiles but wires the wrong text view, so the
   * argument order must match this list exactly.
   */
  protected ProgressCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, RecyclerView recycler, TextView headerText, View divider,
      ConstraintLayout container, TextView emptyText, TextView errorText, ProgressBar progressBar,
      TextView statusText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.recycler = recycler;
    this.headerText = headerText;
    this.divider = divider;
    this.container = container;
    this.emptyText = emptyText;
    this.errorText = errorText;
    this.progressBar = progressBar;
    this.statusText = statusText;
    this.footerText = footerText;
  }
}
