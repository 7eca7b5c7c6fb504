/*
 * Abstract binding base for a stage-analysis layout that holds a plain View and two RecyclerViews.
 * The constructor forwards the data-binding arguments to ViewDataBinding and stores include,
 * stageList and analysisList in that order, so a subclass must pass the two lists accordingly.
 */
package app.testseries.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class StageAnalysisBase extends ViewDataBinding {

  @NonNull
  public final View include;

  @NonNull
  public final RecyclerView stageList;

  @NonNull
  public final RecyclerView analysisList;

  protected StageAnalysisBase(Object _bindingComponent, View _root, int _localFieldCount,
      View include, RecyclerView stageList, RecyclerView analysisList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.stageList = stageList;
    this.analysisList = analysisList;
  }
}
