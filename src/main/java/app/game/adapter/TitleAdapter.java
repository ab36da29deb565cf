/*
 * Builds a fixed strip of six title tiles, each showing the background stored at its position in
 * TitleResources.backgrounds. Binding also switches two spacer images so that only the first tile
 * shows iv_space and only the last tile shows iv_space_two. A tap on a tile opens ExampleActivity
 * with that tile's position unless BaseActivity.isFastClick reports true.
 */
package app.game.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.activity.ExampleActivity;
import com.vr9.cv62.tvl.base.BaseActivity;

import app.game.notify.TitleResources;

public class TitleAdapter extends RecyclerView.Adapter<TitleAdapter.TitleViewHolder> {
    public Context context;
    public TitleAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public TitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor rather than the parent's context.
        return new TitleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_title, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TitleViewHolder holder, int position) {

        // Every branch sets both spacers because a recycled holder keeps the visibility from its
        // previous position; for example, a holder moved from position 0 to 3 would otherwise
        // still show iv_space.
        if (position == 0){
            holder.getSpaceImage().setVisibility(View.VISIBLE);
            holder.getSpaceTwoImage().setVisibility(View.GONE);
        }else if(position == 5){
            holder.getSpaceTwoImage().setVisibility(View.VISIBLE);
            holder.getSpaceImage().setVisibility(View.GONE);
        }else{
            holder.getSpaceTwoImage().setVisibility(View.GONE);
            holder.getSpaceImage().setVisibility(View.GONE);
        }

        // TitleResources.backgrounds needs at least six entries, since positions 0 to 5 index it
        // directly.
        holder.getTitleImage().setBackgroundResource(TitleResources.backgrounds[position]);

        holder.itemView.setOnClickListener(v -> {
            // When isFastClick returns true the tap is ignored and no activity is started.
            if ( BaseActivity.isFastClick()) {
                return;
            }
            ExampleActivity.startActivity(context, position);
        });
    }


    @Override
    public int getItemCount() {
        // Fixed at six to match the hard-coded last position 5 in onBindViewHolder, so changing it
        // also means changing that check and the backgrounds array.
        return 6;
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {

        public ImageView titleImage;
        public ImageView spaceImage;
        public ImageView spaceTwoImage;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            titleImage = itemView.findViewById(R.id.iv_title);
            spaceImage = itemView.findViewById(R.id.iv_space);
            spaceTwoImage = itemView.findViewById(R.id.iv_space_two);
        }

        public ImageView getTitleImage() {
            return titleImage;
        }

        public ImageView getSpaceImage() {
            return spaceImage;
        }

        public ImageView getSpaceTwoImage() {
            return spaceTwoImage;
        }
    }
}
