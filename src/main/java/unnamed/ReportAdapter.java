package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The practice analysis report: a vertical list of cards in the order they were added. Each card
 * brings its own layout and fills it.
 */
public class ReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** What a card reports on. */
    public enum CardType {
        PROGRESS,
        QUESTIONS_BREAKDOWN,
        CHAPTERS_BREAKDOWN,
        TIME_BREAKDOWN,
        SUBJECT_BREAKDOWN
    }

    /** How a card is drawn. */
    public enum CardStyle {
        PROGRESS,
        SPEED,
        BREAKDOWN,
        SUBJECT_BREAKDOWN
    }

    /**
     * One card of the report. id tells apart cards of the same type and style (progress 1,
     * accuracy 2).
     */
    public abstract static class ReportCard {
        public final CardType type;
        public final CardStyle style;
        public final int id;

        protected ReportCard(CardType type, CardStyle style, int id) {
            this.type = type;
            this.style = style;
            this.id = id;
        }

        /** The layout the card is drawn in. */
        public abstract int getLayoutId();

        /** Fills a view inflated from getLayoutId with the card's data. */
        public abstract void bind(View view);
    }

    private final Context context;
    private final ArrayList<ReportCard> cards = new ArrayList<>();

    public ReportAdapter(Context context) {
        this.context = context;
    }

    public void addCard(ReportCard card) {
        cards.add(card);
    }

    public void clearCards() {
        cards.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return cards.get(position).getLayoutId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(viewType, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        cards.get(position).bind(holder.itemView);
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }
}
