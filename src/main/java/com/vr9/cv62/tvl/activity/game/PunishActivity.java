/*
 * Shows the punishment screen for the failed players passed in the intent, one player at a time,
 * with that player's head picture and number above two horizontally paged prompt lists, adventure
 * and true-word. initView reads the intent first, builds both lists in random order from
 * PromptBank, and hands each list to its own PunishAdapter before showing the first player.
 * currentPunishIndex and failCount decide whether the next button or the final menu is shown.
 * punishType decides which list is visible and which list the arrow buttons scroll. Leaving goes
 * either home, after saved game settings in PreferenceUtil are reset, or to GameOptionsActivity
 * with a restart flag.
 */
package com.vr9.cv62.tvl.activity.game;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.fadai.particlesmasher.ParticleSmasher;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.GameBean;
import com.vr9.cv62.tvl.bean.PlayerBean;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import h.e.a.a;
import app.window.util.WindowHelper;
import app.game.adapter.PunishAdapter;
import app.notify.PromptBank;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

//惩罚界面
public class PunishActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set from the "isWatchVideo" intent extra; when true, the tips overlay is shown and later
     * hidden by two timed callbacks.
     */
    public boolean isWatchVideo = false;

    /**
     * Replaced in readIntentExtras by the "failPlayerList" extra; it must hold at least one
     * player, because updateHeadAndNumber reads element 0.
     */
    public List<PlayerBean> failPlayers = new ArrayList<>();

    public List<GameBean> shuffledAdventureBeans; // 随机打乱后的冒险数据
    public List<GameBean> trueWordBeans;          // 真心话数据

    /**
     * After initView this is the same list object as shuffledAdventureBeans; the adventure adapter
     * and the arrow bounds both use it.
     */
    public List<GameBean> adventureBeans;


    // ==================== BindView控件定义
    @BindView(R.id.rl_tips)
    public RelativeLayout rl_tips;  // 提示界面的根容器
    @BindView(R.id.cl_show_ad_over_tips)
    public ConstraintLayout cl_show_ad_over_tips;

    @BindView(R.id.iv_tips)
    public ImageView iv_tips;

    // ==================== 惩罚选择控件定义
    @BindView(R.id.cl_select_punish_adventure)
    public ConstraintLayout clSelectPunishAdventure; // 冒险按钮

    @BindView(R.id.cl_select_punish_true_word)
    public ConstraintLayout clSelectPunishTrueWord;  // 真心话按钮

    @BindView(R.id.tv_adventure)
    public TextView tvAdventure;                     // 冒险文字

    @BindView(R.id.tv_true_word)
    public TextView tvTrueWord;                      // 真心话文字

    @BindView(R.id.rv_punish)
    public RecyclerView rvPunish;                    // 冒险列表

    @BindView(R.id.rv_punish_true_word)
    public RecyclerView rvPunishTrueWord;            // 真心话列表

    @BindView(R.id.iv_go_left)
    public ImageView ivGoLeft;                       // 向左箭头

    @BindView(R.id.iv_go_right)
    public ImageView ivGoRight;                      // 向右箭头

    @BindView(R.id.civ_punish_head)
    public CircleImageView civPunishHead;           // 玩家头像

    @BindView(R.id.tv_punish_number_show)
    public TextView tvPunishNumber;                 // 玩家编号

    // ==================== 按钮控件
    @BindView(R.id.rl_finish)
    public ImageView rlFinish;                       // 完成按钮

    @BindView(R.id.rl_punish_next)
    public RelativeLayout rlPunishNext;              // 下一个按钮

    @BindView(R.id.rl_last_cover_menu)
    public RelativeLayout rlLastCoverMenu;           // 最后一轮菜单

    @BindView(R.id.rl_back_home)
    public RelativeLayout rlBackHome;                // 返回首页

    @BindView(R.id.rl_against)
    public RelativeLayout rlAgainst;                 // 再来一局

    /**
     * Set to failPlayers.size() and compared with currentPunishIndex to tell when the last player
     * is reached.
     */
    public int failCount;                       // 失败玩家数量
    /**
     * 1-based, so the player shown is failPlayers.get(currentPunishIndex - 1); only the next
     * button increases it, and that button is hidden once the two values are equal.
     */
    public int currentPunishIndex = 1;          // 当前惩罚玩家索引，从1开始

    // 数据适配器和布局管理器
    public PunishAdapter adventureAdapter;
    public PunishAdapter trueWordAdapter;
    public LinearLayoutManager adventureLayoutManager;
    public LinearLayoutManager trueWordLayoutManager;

    public Random random = new Random();        // 随机数生成器
    /**
     * Read by switchTab and by the arrow handlers to pick which list is shown and scrolled.
     */
    public int punishType = 0;                  // 惩罚类型：0-冒险，1-真心话

    // 真心话与冒险的原始题目
    public List<String> trueWordPrompts = new PromptBank().firstStrings;
    /**
     * Each list comes from its own new PromptBank; buildTrueWordBeans and buildAdventureBeans
     * remove every entry they draw, so both lists are empty after initView.
     */
    public List<String> adventurePrompts = new PromptBank().secondStrings;

    // 动画和特效
    public ParticleSmasher particleSmasher;

    @Override
    public void initView(Bundle savedInstanceState) {
        WindowHelper.setTranslucentStatus(getWindow());
        // Keeps the screen awake while this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        particleSmasher = new ParticleSmasher(this);

        // Must come first, because showTipsOverlay reads isWatchVideo and updateHeadAndNumber
        // reads failPlayers, and both are set here.
        readIntentExtras();
        showTipsOverlay();

        // The lists are built before setupRecyclerViews, which passes them to the adapters.
        shuffledAdventureBeans = buildAdventureBeans();
        trueWordBeans = buildTrueWordBeans();
        adventureBeans = shuffledAdventureBeans;

        setupRecyclerViews();
        updateHeadAndNumber();
        setupClickListeners();
        // Applies the starting punishType 0, so the adventure list and its tab styling show first.
        switchTab();               // 显示当前选中的惩罚类型
    }

    public final void showTipsOverlay() {
        if (isWatchVideo) {
            cl_show_ad_over_tips.setVisibility(View.VISIBLE);
            startTipsAnimation();

            // Fires after startTipsAnimation's 1500 ms callback, so that callback still finds the
            // overlay VISIBLE; the overlay becomes INVISIBLE here at 2500 ms. The null checks skip
            // the work if unbind has already set these fields to null.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (particleSmasher != null) {
                        particleSmasher.c(rl_tips);
                    }
                    if (cl_show_ad_over_tips != null) {
                        cl_show_ad_over_tips.setVisibility(View.INVISIBLE);
                        rl_tips.clearAnimation();  // 清除动画
                    }
                }
            }, 2500);
        } else {
            // GONE rather than INVISIBLE, so the overlay takes no layout space when isWatchVideo
            // is false.
            cl_show_ad_over_tips.setVisibility(View.GONE);
        }
    }

    public final void readIntentExtras() {
        Intent intent = getIntent();
        isWatchVideo = intent.getBooleanExtra("isWatchVideo", false);
        // The extra must be present, since size() is called on the result straight away.
        failPlayers = intent.getParcelableArrayListExtra("failPlayerList");

        failCount = failPlayers.size();
    }

    public final ArrayList<GameBean> buildAdventureBeans() {
        ArrayList<GameBean> adventureBeans = new ArrayList<>();
        // The size is read once because the loop shrinks the list. Each pass takes a random
        // remaining prompt and removes it, so every prompt appears exactly once. Example with
        // [A,B,C]: nextInt(3)=1 takes B, nextInt(2)=0 takes A, nextInt(1)=0 takes C, giving
        // [B,A,C].
        int size = adventurePrompts.size();
        for (int i = 0; i < size; i++) {
            int randomIndex = random.nextInt(adventurePrompts.size());
            adventureBeans.add(new GameBean(1, adventurePrompts.get(randomIndex)));
            adventurePrompts.remove(randomIndex);
        }
        return adventureBeans;
    }

    /**
     * Applies the same draw-and-remove shuffle as buildAdventureBeans, this time over
     * trueWordPrompts.
     */
    public final ArrayList<GameBean> buildTrueWordBeans() {
        ArrayList<GameBean> trueWordBeans = new ArrayList<>();
        int size = trueWordPrompts.size();
        for (int i = 0; i < size; i++) {
            int randomIndex = random.nextInt(trueWordPrompts.size());
            trueWordBeans.add(new GameBean(1, trueWordPrompts.get(randomIndex)));
            trueWordPrompts.remove(randomIndex);
        }
        return trueWordBeans;
    }

    public final void setupRecyclerViews() {
        adventureLayoutManager = new LinearLayoutManager(this);
        trueWordLayoutManager = new LinearLayoutManager(this);

        // Horizontal, so each prompt sits beside the next and the arrows move between them.
        adventureLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        trueWordLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        rvPunish.setLayoutManager(adventureLayoutManager);
        rvPunishTrueWord.setLayoutManager(trueWordLayoutManager);

        adventureAdapter = new PunishAdapter(adventureBeans);
        rvPunish.setAdapter(adventureAdapter);

        trueWordAdapter = new PunishAdapter(trueWordBeans);
        rvPunishTrueWord.setAdapter(trueWordAdapter);

        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvPunish);
        snapHelper.attachToRecyclerView(rvPunishTrueWord);

        // The arrows and the two tabs go to this activity's onClick, not to the addClick listener.
        ivGoLeft.setOnClickListener(this);
        ivGoRight.setOnClickListener(this);
        clSelectPunishAdventure.setOnClickListener(this);
        clSelectPunishTrueWord.setOnClickListener(this);
    }

    @SuppressLint("SetTextI18n")
    public final void updateHeadAndNumber() {
        // Always reads element 0, so this shows only the first player; later players are shown by
        // the next-button handler.
        Uri headerUri = failPlayers.get(0).getPlayerHeaderUri();
        int playerNumber = failPlayers.get(0).getPlayerNumber();

        // A player with no Uri gets its default head resource; a Uri that cannot be read gives a
        // null bitmap and an empty head.
        Bitmap bitmap = (headerUri != null)
                ? decodeHeadFromUri(headerUri)
                : decodeDefaultHead(failPlayers.get(0));

        civPunishHead.setImageBitmap(bitmap);
        tvPunishNumber.setText(playerNumber + "号");

        // With a single failed player, failCount and currentPunishIndex are both 1, so the final
        // menu appears at once.
        updateLastPunishState();
    }

    public final void setupClickListeners() {
        addClick(new int[]{R.id.rl_finish, R.id.rl_punish_next, R.id.rl_back_home,
                        R.id.rl_against},
                new ClickListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onClick(View view) {
                        if (isFastClick()) return;

                        switch (view.getId()) {
                            case R.id.rl_finish:
                                showFinishDialog();
                                break;
                            case R.id.rl_punish_next:
                                // The index moves before updateLastPunishState so the buttons
                                // match the new player; for example, with failCount 3, going from
                                // 2 to 3 hides next and shows the final menu.
                                currentPunishIndex++;
                                updateLastPunishState();

                                // Memory and disk caching are both skipped, so each head is loaded
                                // afresh rather than taken from a cached copy.
                                RequestOptions noCacheOptions = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);

                                // Subtracting one turns the 1-based counter into the list
                                // position.
                                Uri uri = failPlayers.get(currentPunishIndex - 1).getPlayerHeaderUri();
                                int number = failPlayers.get(currentPunishIndex - 1).getPlayerNumber();

                                if (uri != null) {
                                    Glide.with(PunishActivity.this).load(uri).apply(noCacheOptions).into(civPunishHead);
                                } else {
                                    // Glide here loads the Bitmap decoded from the player's
                                    // default head resource.
                                    Glide.with(PunishActivity.this).load(decodeDefaultHead(failPlayers.get(currentPunishIndex - 1))).apply(noCacheOptions).into(civPunishHead);
                                }
                                tvPunishNumber.setText(number + "号");
                                break;
                            case R.id.rl_back_home:
                                // Unlike the dialog's home option, this path does not reset
                                // lastPlayerNumber, lastUndercoverNumber or lastOpenNoId.
                                finish();
                                PreferenceUtil.put("playerNumber", 0);
                                PreferenceUtil.put("undercoverNumber", 0);
                                PreferenceUtil.put("isOpenNoId", false);
                                PreferenceUtil.put("isShowInsert", true);
                                break;
                            case R.id.rl_against:
                                // Takes the same path as the dialog's again option:
                                // GameOptionsActivity receives isRestart and isShowInsert as true,
                                // and finish removes this screen.
                                Intent intent = new Intent(PunishActivity.this, GameOptionsActivity.class);
                                intent.putExtra("isRestart", true);
                                intent.putExtra("isShowInsert", true);
                                startActivity(intent);
                                finish();
                                break;
                        }
                    }
                });
    }

    /**
     * With 3 failed players, indexes 1 and 2 show next and finish; index 3 hides and disables
     * finish, hides next and shows only rlLastCoverMenu.
     */
    public final void updateLastPunishState() {
        if (failCount == currentPunishIndex) {
            rlLastCoverMenu.setVisibility(View.VISIBLE);
            rlPunishNext.setVisibility(View.GONE);
            rlFinish.setVisibility(View.INVISIBLE);
            rlFinish.setEnabled(false);
        } else {
            rlLastCoverMenu.setVisibility(View.GONE);
            rlPunishNext.setVisibility(View.VISIBLE);
            rlFinish.setVisibility(View.VISIBLE);
            rlFinish.setEnabled(true);
        }
    }

    public final void startTipsAnimation() {
        cl_show_ad_over_tips.setVisibility(View.VISIBLE);

        // 延迟1.5秒后对提示界面播放粒子效果
        new Handler().postDelayed(() -> {
            // The overlay must still be visible and not cleared by unbind; showTipsOverlay hides
            // it only later, at 2500 ms.
            if (cl_show_ad_over_tips != null && cl_show_ad_over_tips.getVisibility() == View.VISIBLE && particleSmasher != null) {
                a smash = particleSmasher.d(rl_tips);
                smash.a(1);
                smash.a(1.3f);
                smash.b(6f);
                smash.d();
            }
        }, 1500);
    }

    /**
     * 显示游戏结束确认对话框
     * 提供返回主页或再来一局两个选项
     */
    public final void showFinishDialog() {
        // Outside taps and the back key are disabled, so this dialog closes only through iv_close,
        // rl_select_home or rl_select_against, and each of them dismisses it.
        AnyLayer.with(this)
                .contentView(R.layout.dialog_select_finish_ways)          // 设置对话框布局
                .cancelableOnTouchOutside(false)                          // 禁止点击外部关闭
                .cancelableOnClickKeyBack(false)                          // 禁止按返回键关闭
                .backgroundColorInt(getResources().getColor(R.color.color_000000_90))
                .gravity(Gravity.CENTER)                                  // 居中显示
                .defaultContentAnimDuration(200L)                         // 动画时长
                .contentAnim(new LayerManager.IAnim() {                   // 自定义动画
                    @Override
                    public Animator inAnim(View target) {
                        return AnimHelper.createZoomInAnim(target);
                    }
                    @Override
                    public Animator outAnim(View target) {
                        return AnimHelper.createZoomOutAnim(target);
                    }
                })
                .onClickToDismiss(R.id.iv_close)  // 点击关闭按钮关闭对话框
                // 点击返回主页：重置所有设置并返回
                .onClickToDismiss(R.id.rl_select_home, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        // Resets the same keys as the rl_back_home button, plus the three last*
                        // keys.
                        finish();  // 关闭当前Activity
                        PreferenceUtil.put("playerNumber", 0);
                        PreferenceUtil.put("undercoverNumber", 0);
                        PreferenceUtil.put("isOpenNoId", false);
                        PreferenceUtil.put("isShowInsert", true);
                        PreferenceUtil.put("lastPlayerNumber", 0);
                        PreferenceUtil.put("lastUndercoverNumber", 0);
                        PreferenceUtil.put("lastOpenNoId", false);
                    }
                })
                // 点击再来一局：携带重启参数返回设置页面
                .onClickToDismiss(R.id.rl_select_against, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        Intent intent = new Intent(PunishActivity.this, GameOptionsActivity.class);
                        intent.putExtra("isRestart", true);      // 标记为重新开始
                        intent.putExtra("isShowInsert", true);
                        startActivity(intent);
                        finish();
                    }
                })
                .show();
    }

    /**
     * 重写返回按键事件
     * 改为显示游戏结束确认对话框
     */
    @Override
    public void onBackPressed() {
        // 覆盖默认的返回按键功能
        showFinishDialog();
    }

    // ============ 按钮点击逻辑 ============
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_select_punish_adventure:
                punishType = 0;
                switchTab();
                break;
            case R.id.cl_select_punish_true_word:
                punishType = 1;
                switchTab();
                break;
            // Goes back one page. If the first visible item is not 0, it smooth-scrolls to the
            // item before the last visible one; otherwise it jumps without animation to the final
            // item. With 10 items, showing item 4 alone moves to 3, and showing item 0 jumps to 9.
            case R.id.iv_go_left:
                if (punishType == 0) {
                    if (adventureLayoutManager.findFirstVisibleItemPosition() != 0) {
                        rvPunish.smoothScrollToPosition(adventureLayoutManager.findLastVisibleItemPosition() - 1);
                    } else {
                        rvPunish.scrollToPosition(adventureBeans.size() - 1);
                    }
                } else {
                    if (trueWordLayoutManager.findFirstVisibleItemPosition() != 0) {
                        rvPunishTrueWord.smoothScrollToPosition(trueWordLayoutManager.findLastVisibleItemPosition() - 1);
                    } else {
                        rvPunishTrueWord.scrollToPosition(trueWordBeans.size() - 1);
                    }
                }
                break;
            // Mirrors the left arrow: showing item 5 alone moves to 6, and once the last item is
            // visible it jumps back to 0.
            case R.id.iv_go_right:
                if (punishType == 0) {
                    if (adventureLayoutManager.findLastVisibleItemPosition() != adventureBeans.size() - 1) {
                        rvPunish.smoothScrollToPosition(adventureLayoutManager.findFirstVisibleItemPosition() + 1);
                    } else {
                        rvPunish.scrollToPosition(0);
                    }
                } else {
                    if (trueWordLayoutManager.findLastVisibleItemPosition() != trueWordBeans.size() - 1) {
                        rvPunishTrueWord.smoothScrollToPosition(trueWordLayoutManager.findFirstVisibleItemPosition() + 1);
                    } else {
                        rvPunishTrueWord.scrollToPosition(0);
                    }
                }
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_punish;
    }

    /**
     * Returns null when the Uri cannot be opened (the IOException is caught) or when
     * decodeStream cannot decode the data. setImageBitmap(null) then leaves the head empty.
     */
    public final Bitmap decodeHeadFromUri(Uri uri) {
        Bitmap bitmap = null;
        // try-with-resources closes the stream whether or not decoding succeeds;
        // FileNotFoundException from openInputStream is an IOException, so a Uri that cannot be
        // opened is caught here.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public final Bitmap decodeDefaultHead(PlayerBean player) {
        // getDefaultHeadPic is used as a drawable resource id and is decoded on the calling
        // thread.
        return BitmapFactory.decodeResource(getResources(), player.getDefaultHeadPic());
    }

    /**
     * The selected tab gets white text and the background image. The other tab gets ff9a9a text
     * and a transparent background.
     */
    public final void switchTab() {
        // Only the selected type's list is visible and the other is GONE, so the list on screen
        // matches the one the arrows scroll for the same punishType.
        if (punishType == 0) {
            rvPunish.setVisibility(View.VISIBLE);
            rvPunishTrueWord.setVisibility(View.GONE);

            tvAdventure.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_ffffff_100, null));
            tvTrueWord.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_ff9a9a_100, null));

            tvAdventure.setBackgroundResource(R.mipmap.ic_punish_adventure_bg);
            tvTrueWord.setBackgroundColor(Color.TRANSPARENT);
        } else {
            rvPunish.setVisibility(View.GONE);
            rvPunishTrueWord.setVisibility(View.VISIBLE);

            tvAdventure.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_ff9a9a_100, null));
            tvTrueWord.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_ffffff_100, null));

            tvTrueWord.setBackgroundResource(R.mipmap.ic_punish_adventure_bg);
            tvAdventure.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
