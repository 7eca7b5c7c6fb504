/*
 * Declares a binding that holds a model of type X and an XItemViewModel handler in protected
 * fields, which a subclass reads when handling clicks.
 */
package app.layouts;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.models.misc.X;

import app.xitems.XItemViewModel;

public abstract class ModelClickBinding extends ViewDataBinding {
  protected X mModel;

  protected XItemViewModel mHandler;

  protected ModelClickBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
