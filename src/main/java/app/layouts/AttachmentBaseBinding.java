/*
 * Holds the five views of an attachment row as public final fields, so callers reach them
 * directly. A concrete subclass finds the views in the inflated layout and passes them, already
 * cast, to the protected constructor.
 */
package app.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AttachmentBaseBinding extends ViewDataBinding {
public final ConstraintLayout containerLayout;
public final View dividerView;
public final RelativeLayout attachmentContainer;
public final TextView titleText;
public final ImageView downloadIcon;
/**
 * The arguments come in a different order from the field declarations, so the subclass must pass
 * each view in this exact position.
 */
protected AttachmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout attachmentContainer, ImageView downloadIcon,
      ConstraintLayout containerLayout, TextView titleText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentContainer = attachmentContainer;
    this.downloadIcon = downloadIcon;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }
}
