/*
 * Holds final references to seven views of one layout, which an extending binding supplies after
 * ViewDataBinding is constructed. Two of them, emptyStateView and includeLoadingView, are typed as
 * plain View, so callers reach their contents only through View methods or their own lookups.
 */
package app.doubt.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NoDoubtFoundBaseBinding extends ViewDataBinding {

 /**
  * In the shown binding this comes from slot 4, an inner layout, while the actual root is kept in
  * a private field there.
  */
 public final ConstraintLayout rootLayout;

 public final View emptyStateView;

 public final TextView exitFlowTv;

 public final ImageView goToAnswerIv;

 public final View includeLoadingView;

 public final RecyclerView similarDoubtsRv;

 public final TextView questionTitleTv;

 protected NoDoubtFoundBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ConstraintLayout rootLayout, View emptyStateView, TextView exitFlowTv,
                                   ImageView goToAnswerIv, View includeLoadingView, RecyclerView similarDoubtsRv,
                                   TextView questionTitleTv) {
  super(_bindingComponent, _root, _localFieldCount);

  this.rootLayout = rootLayout;
  this.emptyStateView = emptyStateView;
  this.exitFlowTv = exitFlowTv;
  this.goToAnswerIv = goToAnswerIv;
  this.includeLoadingView = includeLoadingView;
  this.similarDoubtsRv = similarDoubtsRv;
  this.questionTitleTv = questionTitleTv;
 }
}
