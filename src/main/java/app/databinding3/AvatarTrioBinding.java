/*
 * Holds fixed references to one layout's LinearLayout and three NetworkCircularImageView views, so
 * callers can reach them without searching the view tree. A subclass constructor passes the views
 * in, and the binding component, root and local field count go unchanged to ViewDataBinding.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.NetworkCircularImageView;

public abstract class AvatarTrioBinding extends ViewDataBinding {

    public final LinearLayout avatarContainer;
    public final NetworkCircularImageView avatarOne;
    public final NetworkCircularImageView avatarTwo;
    public final NetworkCircularImageView avatarThree;

    protected AvatarTrioBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout avatarContainer, NetworkCircularImageView avatarOne, NetworkCircularImageView avatarTwo,
            NetworkCircularImageView avatarThree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarContainer = avatarContainer;
        this.avatarOne = avatarOne;
        this.avatarTwo = avatarTwo;
        this.avatarThree = avatarThree;
    }
}
