package app.testseries.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of a state's test series explore screen (layout fragment_state_test_series_explore): back
 * arrow, state logo and title, the search card with its hint text, and the list.
 */
public abstract class FragmentStateTestSeriesExploreBinding extends ViewDataBinding {
    public final ImageView backIv;
    public final ImageView stateLogoIv;
    public final TextView title;
    public final MaterialCardView searchCard;
    public final TextView searchText;
    public final RecyclerView recyclerView;

    protected FragmentStateTestSeriesExploreBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backIv, ImageView stateLogoIv, TextView title, MaterialCardView searchCard,
            TextView searchText, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIv = backIv;
        this.stateLogoIv = stateLogoIv;
        this.title = title;
        this.searchCard = searchCard;
        this.searchText = searchText;
        this.recyclerView = recyclerView;
    }
}
