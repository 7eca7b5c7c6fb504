/*
 * Abstract data-binding base that holds direct references to five views of one layout: a root
 * ConstraintLayout, a CardView, a LinearLayout and two TextViews. A subclass finds the views and
 * passes them to the constructor. The constructor hands the binding component, root and local
 * field count to ViewDataBinding, then stores each reference.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AboutTestSeriesBase extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView freeTestCount;

  @NonNull
  public final LinearLayout countLayout;

  @NonNull
  public final TextView testCount;

  protected AboutTestSeriesBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, CardView card, TextView freeTestCount,
      LinearLayout countLayout, TextView testCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.card = card;
    this.freeTestCount = freeTestCount;
    this.countLayout = countLayout;
    this.testCount = testCount;
  }
}
