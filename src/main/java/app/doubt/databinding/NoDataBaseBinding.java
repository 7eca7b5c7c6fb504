/*
 * Holds final references to an image view and a text view, each assigned once in the protected
 * constructor from views an extending binding resolves.
 */
package app.doubt.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class NoDataBaseBinding extends ViewDataBinding {

 public final ImageView illustrationIv;

 public final TextView noDataTv;

 protected NoDataBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView illustrationIv,
                             TextView noDataTv) {
  super(_bindingComponent, _root, _localFieldCount);

  this.illustrationIv = illustrationIv;
  this.noDataTv = noDataTv;
 }
}
