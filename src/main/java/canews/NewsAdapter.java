/*
 * A RecyclerView adapter that keeps its own list of blog posts and binds each one into an
 * item_generic_module row. The list grows through updateData, which appends posts and notifies
 * only the new range, and is emptied by clearData. A tap on a row's card calls openPost on the
 * NewsListView passed in.
 */
package canews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.R;
import com.dornerio.tbapp.models.misc.BlogPost;

import java.util.ArrayList;
import java.util.Arrays;

import app.lorvelin.NewsItemBinding;

/**
 * News post rows (title over category); a tap hands the post to the list's view.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {

    private final Context context;
    private final NewsListView listView;
    private final ArrayList<BlogPost> posts = new ArrayList<>();

    public NewsAdapter(Context context, NewsListView listView, BlogPost[] posts) {
        this.context = context;
        this.listView = listView;
        // The array's elements are copied into the adapter's own list, so later changes to the
        // caller's array are not seen here.
        this.posts.addAll(Arrays.asList(posts));
    }

    public void clearData() {
        posts.clear();
        notifyDataSetChanged();
    }

    /** Appends the next batch after the posts already shown. */
    public void updateData(BlogPost[] newPosts) {
        int start = posts.size();
        posts.addAll(Arrays.asList(newPosts));
        // For example, with 10 posts shown and 5 arriving, rows 10 to 14 are inserted and the
        // earlier rows are not rebound.
        notifyItemRangeInserted(start, newPosts.length);
    }

    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        NewsItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_generic_module, parent, false);
        return new NewsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsViewHolder holder, int position) {
        BlogPost post = posts.get(position);
        holder.binding.titleText.setText(post.title);
        holder.binding.subtitleText.setText(post.categoryName);
        // The lambda captures the post itself, not the position, so a tap opens the post this row
        // was last bound to.
        holder.binding.cardView.setOnClickListener(v -> listView.openPost(post));
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    static class NewsViewHolder extends RecyclerView.ViewHolder {
        final NewsItemBinding binding;

        NewsViewHolder(NewsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
