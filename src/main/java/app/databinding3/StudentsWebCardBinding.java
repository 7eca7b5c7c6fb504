/*
 * Holds final references to eleven views of a card, among them a WebView, a RecyclerView and a
 * StudentsImgsCircleView, all set once by a subclass constructor.
 */
package app.databinding3;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.customviews.StudentsImgsCircleView;

public abstract class StudentsWebCardBinding extends ViewDataBinding {
    public final ImageView avatar;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final StudentsImgsCircleView studentsView;
    public final RecyclerView recycler;
    /**
     * Only the reference is held here; nothing in this class loads content into the WebView.
     */
    public final WebView webView;
    public final TextView descriptionText;
    public final MaterialCardView card;
    public final ConstraintLayout container;
    public final LinearLayout footer;
    public final TextView titleText;

    /**
     * The three ImageView arguments (avatar, leftIcon, rightIcon) share a type, as do the two
     * TextViews (titleText, descriptionText), so only their order in the call keeps each field on
     * the right view.
     */
    protected StudentsWebCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView card
        , ConstraintLayout container
        , ImageView avatar
        , ImageView leftIcon
        , ImageView rightIcon
        , RecyclerView recycler
        , StudentsImgsCircleView studentsView
        , LinearLayout footer
        , WebView webView
        , TextView titleText
        , TextView descriptionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.studentsView = studentsView;
        this.recycler = recycler;
        this.webView = webView;
        this.descriptionText = descriptionText;
        this.card = card;
        this.container = container;
        this.footer = footer;
        this.titleText = titleText;
    }
}
