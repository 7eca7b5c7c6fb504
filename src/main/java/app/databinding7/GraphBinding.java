/*
 * Abstract binding base for a graph layout, holding sixteen public final view references: a
 * divider, a label, a ConstraintLayout, a RecyclerView and six pairs of a TextView and a View
 * named zero through five. The protected constructor stores each argument in the field of the same
 * name, so a subclass must pass views in its parameter order. That order is not uniform across the
 * pairs: zeroView comes before zeroTv and fiveView before fiveTv, but for one through four the
 * TextView comes first.
 */
package app.databinding7;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GraphBinding extends ViewDataBinding {
  public final View verticalDivider;

  public final TextView labelTv;

  public final View zeroView;

  public final TextView zeroTv;

  public final ConstraintLayout graphLayout;

  public final RecyclerView graphRecycler;

  public final TextView oneTv;

  public final View oneView;

  public final TextView twoTv;

  public final View twoView;

  public final TextView threeTv;

  public final View threeView;

  public final TextView fourTv;

  public final View fourView;

  public final View fiveView;

  public final TextView fiveTv;

  protected GraphBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View verticalDivider, TextView labelTv, View zeroView, TextView zeroTv,
      ConstraintLayout graphLayout, RecyclerView graphRecycler, TextView oneTv, View oneView,
      TextView twoTv, View twoView, TextView threeTv, View threeView, TextView fourTv, View fourView,
      View fiveView, TextView fiveTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.verticalDivider = verticalDivider;
    this.labelTv = labelTv;
    this.zeroView = zeroView;
    this.zeroTv = zeroTv;
    this.graphLayout = graphLayout;
    this.graphRecycler = graphRecycler;
    this.oneTv = oneTv;
    this.oneView = oneView;
    this.twoTv = twoTv;
    this.twoView = twoView;
    this.threeTv = threeTv;
    this.threeView = threeView;
    this.fourTv = fourTv;
    this.fourView = fourView;
    this.fiveView = fiveView;
    this.fiveTv = fiveTv;
  }
}
