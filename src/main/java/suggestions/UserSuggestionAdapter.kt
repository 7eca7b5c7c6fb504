package suggestions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.doubt.databinding.UserItemBinding
import app.paging.loadImage
import com.dornerio.tbapp.models.misc.User

/**
 * The @-mention suggestions under a doubt's text field: one row (picture and name) per user; a tap
 * hands the user to the listener. The list is the caller's, so notifyDataSetChanged shows its edits.
 */
class UserSuggestionAdapter(
    private val users: ArrayList<User>,
    private val listener: UserSuggestionListener
) : RecyclerView.Adapter<UserSuggestionAdapter.UserViewHolder>() {

    class UserViewHolder(val binding: UserItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder =
        UserViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                com.dornerio.tbapp.doubt.R.layout.item_user_suggestion,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val user = users[position]
        holder.binding.usernameTv.text = user.name
        holder.binding.userImageIv.loadImage(user.image)
        holder.binding.userItemContainer.setOnClickListener {
            val adapterPosition = holder.bindingAdapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) {
                listener.onUserSelected(adapterPosition, users[adapterPosition])
            }
        }
    }

    override fun getItemCount(): Int = users.size
}
