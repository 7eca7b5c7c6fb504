/*
 * Holds a root layout, a name label and a NetworkCircularImageView as public final fields, set
 * once by the constructor in the order the subclass passes them.
 */
package app.layouts;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.NetworkCircularImageView;

public abstract class ProfileImageBinding extends ViewDataBinding {
  public final TextView nameTv;

  public final NetworkCircularImageView profileImage;

  public final ConstraintLayout rootLayout;

  protected ProfileImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView nameTv, NetworkCircularImageView profileImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.nameTv = nameTv;
    this.profileImage = profileImage;
  }
}
