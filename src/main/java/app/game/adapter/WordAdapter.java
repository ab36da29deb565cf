/*
 * Shows words in a RecyclerView that the player can pick once each, recording picks in a selected
 * list kept parallel to words. A tap first asks an IdiomGameActivity host whether picking is
 * allowed and then ignores words already picked. For users who are not ad-free while the stored
 * needAd flag is set, a tap spends one stored free pick or, when none are left, plays a rewarded
 * video and finishes the pick only on success. A finished pick greys the word and passes its text
 * to OnWordClickListener, and updateWords swaps in a new word set with every pick cleared.
 */
package app.game.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.IdiomGameActivity;
import com.vr9.cv62.tvl.R;

import app.game.notify.AdUtil;
import app.game.notify.UserStatus;

import java.util.ArrayList;
import java.util.List;

public class WordAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<String> words;
    public OnWordClickListener listener;
    /**
     * Holds one flag per word at the same index; the constructor and updateWords keep its size
     * equal to words, which onBindViewHolder relies on when indexing it.
     */
    public List<Boolean> selected = new ArrayList<>();

    public WordAdapter(Context context
            , ArrayList<String> words
            , OnWordClickListener listener) {
        this.context = context;
        this.words = words;
        this.listener = listener;
        for (int i = 0; i < words.size(); i++) {
            selected.add(false);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_single_word
                , parent, false);
        return new WordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WordViewHolder wordViewHolder = (WordViewHolder) holder;
        wordViewHolder.getTextView().setText(words.get(position));
        // The colour is set in both branches so that a recycled row does not keep the grey of a
        // word picked earlier.
        if (selected.get(position)) {
            wordViewHolder.getTextView().setTextColor(0xFFCFCFCF);
        } else {
            wordViewHolder.getTextView().setTextColor(0xFF804F00);
        }
        wordViewHolder.getContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // canClickWord is consulted only when the context is an IdiomGameActivity; any
                // other host skips this check.
                if (context instanceof IdiomGameActivity) {
                    IdiomGameActivity activity = (IdiomGameActivity) context;
                    if (!activity.canClickWord()) {
                        return;
                    }
                }
                // A word can be picked only once, so later taps on it do nothing.
                if (selected.get(position)) {
                    return;
                }
                // Use up a free pick, or unlock the word with a rewarded ad when none are left
                if (!UserStatus.isAdFree()) {
                    // Both preference reads fall back to defaults when a key is absent: needAd
                    // false means no charge applies, and freeTimes 0 means no free picks are left.
                    boolean needAd = PreferenceUtil.getBoolean("needAd", false);
                    if (needAd) {
                        int freeTimes = PreferenceUtil.getInt("freeTimes", 0);
                        // Example: a stored freeTimes of 2 becomes 1 and the pick goes through,
                        // while 0, or a negative value that is reset to 0 here, shows the ad
                        // instead.
                        if (freeTimes <= 0) {
                            PreferenceUtil.put("freeTimes", 0);
                            AdUtil.showRewardVideo(context, new AdUtil.RewardCallback() {
                                @Override
                                public void success() {
                                    // The reward can arrive after the screen has started closing,
                                    // in which case it is dropped; the cast requires the context
                                    // to be an Activity.
                                    if (((Activity) context).isFinishing()) {
                                        return;
                                    }
                                    // A watched ad clears needAd, so later picks skip the charge
                                    // until needAd is set true again.
                                    PreferenceUtil.put("needAd", false);
                                    // Repeats the direct pick steps at the end of onClick, so a
                                    // rewarded pick has the same effect as a free one.
                                    selected.set(position, true);
                                    wordViewHolder.getTextView().setTextColor(0xFFCFCFCF);
                                    listener.onWordClick(words.get(position));
                                }
                            });
                            // Returning here keeps the word unpicked until the ad reports success.
                            return;
                        }
                        // One free pick is spent, then control falls through to the normal pick
                        // below.
                        PreferenceUtil.put("freeTimes", freeTimes - 1);
                    }
                }
                selected.set(position, true);
                wordViewHolder.getTextView().setTextColor(0xFFCFCFCF);
                listener.onWordClick(words.get(position));
            }
        });
    }

    public void updateWords(ArrayList<String> words) {
        // Clearing before the refill rebuilds the flags at the new list's size, each one false.
        selected.clear();
        this.words = words;
        for (int i = 0; i < words.size(); i++) {
            selected.add(false);
        }
        // A full refresh is used because every row and every flag may have changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the item id.
        return position;
    }

    public class WordViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout container;
        public TextView textView;

        public WordViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_text);
            container = itemView.findViewById(R.id.cl_z);
        }

        public TextView getTextView() {
            return textView;
        }

        public ConstraintLayout getContainer() {
            return container;
        }
    }

    /**
     * Called with the picked word's text after its flag is set and its row greyed.
     */
    public interface OnWordClickListener {
        void onWordClick(String word);
    }
}
