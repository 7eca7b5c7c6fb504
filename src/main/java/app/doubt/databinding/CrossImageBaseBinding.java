/*
 * Keeps final references to two image views and a progress bar, set once by the protected
 * constructor from views an extending binding casts and supplies.
 */
package app.doubt.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class CrossImageBaseBinding extends ViewDataBinding {

 public final ImageView crossIv;

 public final ImageView imageIv;

 public final ProgressBar progressBar;

 protected CrossImageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView crossIv,
                                 ImageView imageIv, ProgressBar progressBar) {
  super(_bindingComponent, _root, _localFieldCount);

  this.crossIv = crossIv;
  this.imageIv = imageIv;
  this.progressBar = progressBar;
 }
}
