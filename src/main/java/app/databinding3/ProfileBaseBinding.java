/*
 * Abstract binding that exposes a progress bar, three text views, three image views, a
 * NetworkCircularImageView and the root LinearLayout.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.NetworkCircularImageView;

public abstract class ProfileBaseBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final TextView titleText;

  public final ImageView imageView;

  public final TextView nameText;

  public final ImageView badgeIcon;

  public final TextView statusText;

  public final LinearLayout rootLayout;

  public final NetworkCircularImageView profileImage;

  public final ImageView editIcon;

  /**
   * After ViewDataBinding receives the component, root and local field count, each of the nine
   * views is stored once in a final field, in parameter order.
   */
  protected ProfileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView titleText, ImageView imageView, TextView nameText, ImageView badgeIcon,
      TextView statusText, LinearLayout rootLayout, NetworkCircularImageView profileImage,
      ImageView editIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.imageView = imageView;
    this.nameText = nameText;
    this.badgeIcon = badgeIcon;
    this.statusText = statusText;
    this.rootLayout = rootLayout;
    this.profileImage = profileImage;
    this.editIcon = editIcon;
  }
}
