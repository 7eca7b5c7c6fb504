/*
 * Holds typed, final references to the views of one screen layout so callers can reach them
 * without lookups. An extending binding resolves the views, casts them and passes them all to the
 * protected constructor. That constructor forwards the binding component, root and local field
 * count to ViewDataBinding before it stores each reference once. Two of the references are nested
 * bindings for included layouts rather than plain views.
 */
package app.doubt.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.SingleViewBinding;

public abstract class AttachImageBaseBinding extends ViewDataBinding {

 public final ConstraintLayout rootLayout;

 public final TextView headerTv;

 public final ImageView attachFileIv;

 public final TextView attachImageTv;

 public final ImageView cameraIv;

 public final ImageView closeIv;

 /**
  * A nested binding, not a view; the extending binding drives its pending work along with its own.
  */
 public final SingleViewBinding dividerTopView;

 public final SingleViewBinding dividerBottomView;

 public final Button postButton;

 public final ProgressBar progressBar;

 public final RecyclerView recyclerView;

 protected AttachImageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout,
                                  TextView headerTv, ImageView attachFileIv, TextView attachImageTv, ImageView cameraIv,
                                  ImageView closeIv, SingleViewBinding dividerTopView, SingleViewBinding dividerBottomView,
                                  Button postButton, ProgressBar progressBar, RecyclerView recyclerView) {
  super(_bindingComponent, _root, _localFieldCount);

  this.rootLayout = rootLayout;
  this.headerTv = headerTv;
  this.attachFileIv = attachFileIv;
  this.attachImageTv = attachImageTv;
  this.cameraIv = cameraIv;
  this.closeIv = closeIv;
  this.dividerTopView = dividerTopView;
  this.dividerBottomView = dividerBottomView;
  this.postButton = postButton;
  this.progressBar = progressBar;
  this.recyclerView = recyclerView;
 }
}
