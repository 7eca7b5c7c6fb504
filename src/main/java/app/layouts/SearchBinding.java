/*
 * Holds a search row's icon ImageView and text TextView as public final fields, each assigned once
 * from the arguments a subclass passes, in that order.
 */
package app.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchBinding extends ViewDataBinding {
  public final ImageView searchIconIv;

  public final TextView searchTextTv;

  protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView searchIconIv, TextView searchTextTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchIconIv = searchIconIv;
    this.searchTextTv = searchTextTv;
  }

}
