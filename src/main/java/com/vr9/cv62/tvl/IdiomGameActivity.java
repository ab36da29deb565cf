package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.base.BaseActivity;

import app.game.adapter.WordAdapter;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Idiom puzzle: each round hides one idiom among the characters of the grid; the player picks its
 * characters in order into the four answer slots.
 */
public class IdiomGameActivity extends BaseActivity {

    /**
     * Played in turn. No character occurs twice in the list.
     */
    private static final String[] IDIOMS = {"画龙点睛", "守株待兔", "亡羊补牢", "对牛弹琴",
            "井底之蛙", "自相矛盾", "狐假虎威", "掩耳盗铃"};
    /**
     * Characters from other idioms mixed into the grid.
     */
    private static final int DECOYS = 8;
    /**
     * How long a full answer stays on screen before it is checked.
     */
    private static final long CHECK_DELAY_MS = 600;

    private final StringBuilder answer = new StringBuilder();
    private TextView[] slots;
    private RecyclerView rvWords;
    private WordAdapter adapter;
    private ArrayList<String> words;
    private String idiom;
    private int round;

    @Override
    public int getLayout() {
        return R.layout.activity_idiom_game;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        addClick(new int[]{R.id.iv_back}, view -> finish());
        slots = new TextView[]{findViewById(R.id.tv_answer_1), findViewById(R.id.tv_answer_2),
                findViewById(R.id.tv_answer_3), findViewById(R.id.tv_answer_4)};
        rvWords = findViewById(R.id.rv_words);
        rvWords.setLayoutManager(new GridLayoutManager(this, 4));
        startRound();
        adapter = new WordAdapter(this, words, this::onWordClick);
        rvWords.setAdapter(adapter);
    }

    /**
     * False while the answer is full and waiting to be checked.
     */
    public boolean canClickWord() {
        return answer.length() < slots.length;
    }

    private void startRound() {
        idiom = IDIOMS[round++ % IDIOMS.length];
        ArrayList<String> decoys = new ArrayList<>();
        for (String other : IDIOMS) {
            if (!other.equals(idiom)) {
                for (char c : other.toCharArray()) {
                    decoys.add(String.valueOf(c));
                }
            }
        }
        Collections.shuffle(decoys);
        words = new ArrayList<>(decoys.subList(0, DECOYS));
        for (char c : idiom.toCharArray()) {
            words.add(String.valueOf(c));
        }
        Collections.shuffle(words);
        // WordAdapter spends one free pick per character and asks for a reward ad after that.
        PreferenceUtil.put("needAd", true);
        PreferenceUtil.put("freeTimes", idiom.length());
        clearAnswer();
        if (adapter != null) {
            adapter.updateWords(words);
        }
    }

    private void onWordClick(String word) {
        slots[answer.length()].setText(word);
        answer.append(word);
        if (!canClickWord()) {
            rvWords.postDelayed(this::checkAnswer, CHECK_DELAY_MS);
        }
    }

    private void checkAnswer() {
        if (idiom.contentEquals(answer)) {
            Toast.makeText(this, "回答正确：" + idiom, Toast.LENGTH_SHORT).show();
            startRound();
        } else {
            Toast.makeText(this, "回答错误，再试一次", Toast.LENGTH_SHORT).show();
            clearAnswer();
            adapter.updateWords(words);
        }
    }

    private void clearAnswer() {
        answer.setLength(0);
        for (TextView slot : slots) {
            slot.setText("");
        }
    }
}
