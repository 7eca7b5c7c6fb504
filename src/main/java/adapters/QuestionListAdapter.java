package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.R;
import com.dornerio.tbapp.models.misc.MireLin;

import java.util.ArrayList;

import mirelin.ui.MireLinViewHolder;

/**
 * The reported questions list: one MireLinViewHolder row per question, followed by a "load more"
 * row whose tap goes to the listener given at construction (the tapped view holds R.id.read_more).
 */
public class QuestionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_QUESTION = 0;
    private static final int TYPE_LOAD_MORE = 1;

    private final Context context;
    private final View.OnClickListener loadMoreListener;
    private ArrayList<MireLin> questions;
    private boolean showLoadMore;

    public QuestionListAdapter(Context context, ArrayList<MireLin> questions, RecyclerView recyclerView,
                               View.OnClickListener loadMoreListener) {
        this.context = context;
        this.loadMoreListener = loadMoreListener;
        updateQuestions(questions, false);
    }

    /**
     * Replaces the rows. partial tells that the list is a window that does not start at the first
     * question; such a list has no "load more" row, nor has an empty one.
     */
    public void updateQuestions(ArrayList<MireLin> questions, boolean partial) {
        this.questions = questions == null ? new ArrayList<>() : questions;
        showLoadMore = !partial && !this.questions.isEmpty();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return questions.size() + (showLoadMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < questions.size() ? TYPE_QUESTION : TYPE_LOAD_MORE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_QUESTION) {
            return new MireLinViewHolder(inflater.inflate(R.layout.list_item_reported_question, parent, false));
        }
        View view = inflater.inflate(R.layout.list_item_load_more, parent, false);
        TextView readMore = view.findViewById(R.id.read_more);
        readMore.setText(com.dornerio.tbapp.resource_module.R.string.load_more_arrow);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MireLinViewHolder) {
            ((MireLinViewHolder) holder).bind(questions.get(position), position);
        } else {
            holder.itemView.setOnClickListener(loadMoreListener);
        }
    }
}
