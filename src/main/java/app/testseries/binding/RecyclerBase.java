/*
 * Abstract binding base whose single referenced view is a RecyclerView; the constructor forwards
 * the data-binding arguments to ViewDataBinding and stores the list.
 */
package app.testseries.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBase extends ViewDataBinding {

  @NonNull
  public final RecyclerView list;

  protected RecyclerBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }
}
