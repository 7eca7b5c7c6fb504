/*
 * Holds the card, icon and title views of a WhatWillYouGet item plus the item itself. Subclasses
 * store the item through the abstract setter, and getWhatWillYouGet returns whatever was last
 * stored, or null before any call.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.models.velviRa.WhatWillYouGet;

public abstract class WhatWillYouGetBindingBase extends ViewDataBinding {
    public final CardView cardRoot;
    public final ImageView icon;
    public final TextView title;
    /**
     * Protected so the subclass setter can write it directly.
     */
    protected WhatWillYouGet mWhatWillYouGet;
    public WhatWillYouGet getWhatWillYouGet() { return mWhatWillYouGet; }

    protected WhatWillYouGetBindingBase(Object _bindingComponent, View _root, int _localFieldCount, CardView cardRoot, ImageView icon, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardRoot;
        this.icon = icon;
        this.title = title;
    }

    public abstract void setWhatWillYouGet(WhatWillYouGet whatWillYouGet);

}
