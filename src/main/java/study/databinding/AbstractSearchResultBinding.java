/*
 * Exposes a search-result layout's RecyclerView as a final field. The protected constructor hands
 * the binding component, root and local field count to ViewDataBinding before storing the list.
 */
package study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractSearchResultBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView searchResultList;

  protected AbstractSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView searchResultList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchResultList = searchResultList;
  }
}
