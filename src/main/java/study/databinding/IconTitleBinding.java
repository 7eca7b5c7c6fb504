/*
 * Declares typed public fields for an icon image and a title text. A subclass resolves both views
 * and passes them through the constructor, which stores them unchanged after handing the local
 * field count to the base class.
 */
package study.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconTitleBinding extends ViewDataBinding {
    public final AppCompatImageView iconImage;
    public final TextView titleText;

    protected IconTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView iconImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

}
