/*
 * Abstract binding base for a layout with a RecyclerView list and a title TextView. The
 * constructor passes the data-binding arguments up to ViewDataBinding and keeps both views for
 * callers, taking the list first.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AnalysisCardsBase extends ViewDataBinding {

  @NonNull
  public final RecyclerView analysisCardsList;

  @NonNull
  public final TextView titleText;

  protected AnalysisCardsBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView analysisCardsList, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.analysisCardsList = analysisCardsList;
    this.titleText = titleText;
  }
}
