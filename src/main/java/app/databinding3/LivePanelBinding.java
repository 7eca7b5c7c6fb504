/*
 * Holds the views of a priced list item: title, subtitle, price, original price, discount and
 * count texts, a thumbnail, two dividers and an info LinearLayout. Besides the final view fields,
 * it carries two bindable values, a LivePanelDataWrapper and a position. Their setters are
 * abstract, and their getters return the protected fields that a subclass fills.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.models.livePanel.model.LivePanelDataWrapper;

public abstract class LivePanelBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final android.widget.TextView priceText;

    @NonNull
    public final android.widget.TextView originalPriceText;

    @NonNull
    public final android.widget.TextView discountText;

    @NonNull
    public final android.widget.ImageView thumbnail;

    @NonNull
    public final android.view.View divider;

    @NonNull
    public final android.widget.LinearLayout infoLayout;

    @NonNull
    public final android.widget.TextView countText;

    @NonNull
    public final android.view.View bottomDivider;

    /**
     * Stays null until a subclass stores a value; getLivePanelData returns whatever is held, null
     * included.
     */
    protected LivePanelDataWrapper mLivePanelData;
    public LivePanelDataWrapper getLivePanelData() { return mLivePanelData; }

    /**
     * A boxed Integer, so it can be null; unboxing getPosition() into an int before any position
     * is set throws NullPointerException.
     */
    protected Integer mPosition;
    public Integer getPosition() { return mPosition; }

    protected LivePanelBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView subtitleText, @NonNull android.widget.TextView priceText, @NonNull android.widget.TextView originalPriceText, @NonNull android.widget.TextView discountText, @NonNull android.widget.ImageView thumbnail, @NonNull android.view.View divider, @NonNull android.widget.LinearLayout infoLayout, @NonNull android.widget.TextView countText, @NonNull android.view.View bottomDivider) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.discountText = discountText;
        this.thumbnail = thumbnail;
        this.divider = divider;
        this.infoLayout = infoLayout;
        this.countText = countText;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Abstract, so how a new value reaches the views, and whether it triggers a rebind, depends on
     * the concrete subclass.
     */
    public abstract void setLivePanelData(@Nullable LivePanelDataWrapper livePanelData);

    public abstract void setPosition(@Nullable Integer position);
}
