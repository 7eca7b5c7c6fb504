/*
 * Keeps one final RecyclerView reference, set by the protected constructor from the view an
 * extending binding passes after ViewDataBinding is constructed.
 */
package app.doubt.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

 public final RecyclerView recyclerView;

 protected RecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               RecyclerView recyclerView) {
  super(_bindingComponent, _root, _localFieldCount);

  this.recyclerView = recyclerView;
 }
}
