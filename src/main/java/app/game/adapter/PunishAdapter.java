/*
 * Shows a list of GameBean entries in a RecyclerView, one item_punish_rec row per entry, with each
 * row's text view showing the bean's content. The adapter keeps the caller's list by reference, so
 * the caller must notify the adapter after changing that list before the change appears.
 */
package app.game.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.bean.GameBean;

import java.util.List;

public class PunishAdapter extends RecyclerView.Adapter<PunishAdapter.PunishViewHolder> {

    /**
     * Assigned, not copied, from the constructor; getItemCount and onBindViewHolder both read it
     * directly, so it must not be null.
     */
    public List<GameBean> items;

    public PunishAdapter(List<GameBean> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull PunishViewHolder holder, int position) {
        GameBean bean = items.get(position);
        holder.getContentView().setText(bean.getContent());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public PunishViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing attachToRoot false lets RecyclerView attach the row itself while still applying
        // the parent's layout params.
        return new PunishViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_punish_rec, parent, false));
    }

    public class PunishViewHolder extends RecyclerView.ViewHolder {

        public TextView contentView;
        public PunishViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tv_punish_content);
        }

        public TextView getContentView() {
            return contentView;
        }
    }
}
