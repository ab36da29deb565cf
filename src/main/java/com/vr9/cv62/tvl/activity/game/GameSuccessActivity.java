/*
 * Shows the end-of-round result screen for a word game and sends the losing players on to a
 * punishment screen. initView reads the player list, winning side and two words from the launching
 * Intent, then paints the background, the word labels, the number of the player whose id is 0, and
 * a group of head slots for the players whose id is 2. The punish button goes straight to
 * PunishActivity, or first through a reward video, an optional rotation animation and a one-time
 * unlock dialog, depending on VIP, ad and free-time checks and the "firstUsePunish" preference.
 * Finishing, or pressing back, opens a dialog that either returns home after resetting game
 * preferences or restarts through GameOptionsActivity.
 */
package com.vr9.cv62.tvl.activity.game;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.PlayerBean;

import de.hdodenhof.circleimageview.CircleImageView;

import app.window.util.WindowHelper;
import support.app.common.base.util.AppStatus;
import support.app.common.base.util.AdCallback;
import support.app.common.base.util.AdHelper;
import support.app.common.base.util.AdConfig;
import com.vr9.cv62.tvl.util.TimeUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class GameSuccessActivity extends BaseActivity {

    @BindView(R.id.iv_game_success_bg)
    public ImageView ivBg;

    @BindView(R.id.tv_normal_idiom_show)
    public TextView tvNormalIdiomShow;
    @BindView(R.id.tv_cover_idiom_show)
    public TextView tvCoverIdiomShow;
    @BindView(R.id.tv_noid_number_show)
    public TextView tvNoIdNumberShow;

    /**
     * Single head slot, shown only when exactly one player has id 2; it has a head image, a hat, a
     * number badge background and a number label.
     */
    @BindView(R.id.cl_head_1_cover_1)
    public ConstraintLayout clHead1Cover1;
    @BindView(R.id.civ_success_head_1_cover_1)
    public CircleImageView civHead1Cover1;
    @BindView(R.id.iv_success_hat_1_cover_1)
    public ImageView ivHat1Cover1;
    @BindView(R.id.rl_cover_number_show_1_cover_1_bg)
    public RelativeLayout rlCoverNumberShow1Cover1Bg;
    @BindView(R.id.tv_cover_number_show_1_cover_1)
    public TextView tvCoverNumberShow1Cover1;

    /**
     * First of three head slots used only when exactly three players have id 2; the groups at
     * cl_head_2_cover_3 and cl_head_3_cover_3 hold the second and third.
     */
    @BindView(R.id.cl_head_1_cover_3)
    public ConstraintLayout clHead1Cover3;
    @BindView(R.id.civ_success_head_1_cover_3)
    public CircleImageView civHead1Cover3;
    @BindView(R.id.iv_success_hat_1_cover_3)
    public ImageView ivHat1Cover3;
    @BindView(R.id.rl_cover_number_show_1_cover_3_bg)
    public RelativeLayout rlCoverNumberShow1Cover3Bg;
    @BindView(R.id.tv_cover_number_show_1_cover_3)
    public TextView tvCoverNumberShow1Cover3;

    @BindView(R.id.cl_head_2_cover_3)
    public ConstraintLayout clHead2Cover3;
    @BindView(R.id.civ_success_head_2_cover_3)
    public CircleImageView civHead2Cover3;
    @BindView(R.id.iv_success_hat_2_cover_3)
    public ImageView ivHat2Cover3;
    @BindView(R.id.rl_cover_number_show_2_cover_3_bg)
    public RelativeLayout rlCoverNumberShow2Cover3Bg;
    @BindView(R.id.tv_cover_number_show_2_cover_3)
    public TextView tvCoverNumberShow2Cover3;

    @BindView(R.id.cl_head_3_cover_3)
    public ConstraintLayout clHead3Cover3;
    @BindView(R.id.civ_success_head_3_cover_3)
    public CircleImageView civHead3Cover3;
    @BindView(R.id.iv_success_hat_3_cover_3)
    public ImageView ivHat3Cover3;
    @BindView(R.id.rl_cover_number_show_3_cover_3_bg)
    public RelativeLayout rlCoverNumberShow3Cover3Bg;
    @BindView(R.id.tv_cover_number_show_3_cover_3)
    public TextView tvCoverNumberShow3Cover3;

    /**
     * Four head slots; all four show when four players have id 2, and only slots 2 and 3 show when
     * there are two.
     */
    @BindView(R.id.cl_head_1)
    public ConstraintLayout clHead1;
    @BindView(R.id.civ_success_head_1)
    public CircleImageView civHead1;
    @BindView(R.id.iv_success_hat_1)
    public ImageView ivHat1;
    @BindView(R.id.rl_cover_number_show_1_bg)
    public RelativeLayout rlCoverNumberShow1Bg;
    @BindView(R.id.tv_cover_number_show_1)
    public TextView tvCoverNumberShow1;

    @BindView(R.id.cl_head_2)
    public ConstraintLayout clHead2;
    @BindView(R.id.civ_success_head_2)
    public CircleImageView civHead2;
    @BindView(R.id.iv_success_hat_2)
    public ImageView ivHat2;
    @BindView(R.id.rl_cover_number_show_2_bg)
    public RelativeLayout rlCoverNumberShow2Bg;
    @BindView(R.id.tv_cover_number_show_2)
    public TextView tvCoverNumberShow2;

    @BindView(R.id.cl_head_3)
    public ConstraintLayout clHead3;
    @BindView(R.id.civ_success_head_3)
    public CircleImageView civHead3;
    @BindView(R.id.iv_success_hat_3)
    public ImageView ivHat3;
    @BindView(R.id.rl_cover_number_show_3_bg)
    public RelativeLayout rlCoverNumberShow3Bg;
    @BindView(R.id.tv_cover_number_show_3)
    public TextView tvCoverNumberShow3;

    @BindView(R.id.cl_head_4)
    public ConstraintLayout clHead4;
    @BindView(R.id.civ_success_head_4)
    public CircleImageView civHead4;
    @BindView(R.id.iv_success_hat_4)
    public ImageView ivHat4;
    @BindView(R.id.rl_cover_number_show_4_bg)
    public RelativeLayout rlCoverNumberShow4Bg;
    @BindView(R.id.tv_cover_number_show_4)
    public TextView tvCoverNumberShow4;

    /**
     * Overlay with a spinning image, shown only while the rotation animation plays before the
     * reward video.
     */
    @BindView(R.id.cl_rote)
    public ConstraintLayout cl_rote;
    @BindView(R.id.iv_rote)
    public ImageView iv_rote;

    /**
     * Background and label of the punish button; their look depends on successId and on whether
     * the ad gate applies.
     */
    @BindView(R.id.iv_punish_bg)
    public ImageView ivPunish;
    @BindView(R.id.tv_punish_draw_start)
    public TextView tvPunish;


    /**
     * Replaced wholesale by readIntentExtras with the "list" extra; every player query in this
     * class iterates it.
     */
    public List<PlayerBean> players = new ArrayList<>();
    /**
     * Winning side read from the "successId" extra; 0, 1 and 2 choose the background, and players
     * whose id differs from it become failPlayers. Stays -1 if the extra is absent.
     */
    public int successId = -1;
    /**
     * Filled as a side effect of getNoIdNumber; stays -1 when no player has id 0, which
     * refreshPlayerViews shows as 无.
     */
    public int noIdNumber = -1;
    /**
     * Cached list of players with id 2; setPlayerHead reads its size, so it must be assigned
     * before heads are drawn.
     */
    public List<PlayerBean> undercoverPlayers;
    public String normalIdiom;
    public String coverIdiom;
    /**
     * Players passed to PunishActivity; computeFailPlayers replaces it with an ArrayList, which
     * the cast in startPunishActivity relies on.
     */
    public List<PlayerBean> failPlayers = new ArrayList<>();



    /**
     * Scans every player and keeps the number of the last one with id 0, so with two such players
     * the later one wins. It writes the field and returns it, so callers may read either
     * afterwards.
     */
    public final int getNoIdNumber() {
        if (players.size() > 0) {
            for (int i = 0; i < players.size(); i++) {
                PlayerBean bean = players.get(i);
                if (bean.getPlayerId() == 0) {
                    noIdNumber = bean.getPlayerNumber();
                }
            }
        }
        return noIdNumber;
    }

    /**
     * Returns a new list of players whose id is 2, in the order of players; empty when none match.
     */
    public final List<PlayerBean> getUndercoverPlayers() {
        List<PlayerBean> list = new ArrayList<>();

        if (players.size() > 0) {
            for (int i = 0; i < players.size(); i++) {
                PlayerBean bean = players.get(i);
                if (bean.getPlayerId() == 2) {
                    list.add(bean);
                }
            }
        }

        return list;
    }

    /**
     * Reads the launch extras. Any exception, such as a missing extras bundle, is printed and
     * swallowed, leaving the fields at whatever values they held before the failing step.
     */
    public final void readIntentExtras() {
        try {
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            players = bundle.getParcelableArrayList("list");
            successId = intent.getIntExtra("successId", -1);
            normalIdiom = intent.getStringExtra("normalIdiom");
            coverIdiom = intent.getStringExtra("coverIdiom");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run after readIntentExtras, since it filters players by successId.
     */
    public final void computeFailPlayers() {
        failPlayers = getPlayersExcludingId(successId);
    }

    /**
     * Steps run in order: extras are read first because the background, fail list, head slots and
     * punish button all depend on players and successId.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // Keeping the screen on lets the result stay visible while players look at it.
        WindowHelper.setTranslucentStatus(getWindow());
        //设置进入应用后屏幕不熄屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        readIntentExtras();

        //设置背景
        setBackgroundByState(successId);
        computeFailPlayers();

        // Fills the word labels, the id-0 number and the head slots from the data loaded above.
        refreshPlayerViews();

        //设置控件点击事件
        setClickListeners();

        // Styles the punish button last, once successId is known.
        updatePunishButton();

    }

    /**
     * Both words are shown only when both extras arrived; if either is null the labels keep their
     * layout text.
     */
    public final void refreshPlayerViews() {
        if (normalIdiom != null && coverIdiom != null) {
            tvNormalIdiomShow.setText(normalIdiom);
            tvCoverIdiomShow.setText(coverIdiom);
        }
        // getNoIdNumber updates the field used on the next line, so the call must stay inside the
        // condition. Example: a player with id 0 and number 5 gives "5号".
        if (getNoIdNumber() != -1) {
            tvNoIdNumberShow.setText(noIdNumber + "号");
        } else {
            tvNoIdNumberShow.setText("无");
        }

        // Visibility is set from the count before heads are drawn, and setPlayerHead maps each
        // index to a slot by the same count.
        undercoverPlayers = getUndercoverPlayers();
        setHeadVisibility(undercoverPlayers.size());
        if (undercoverPlayers.size() > 0) {
            for (int i = 0; i < undercoverPlayers.size(); i++) {
                PlayerBean bean = undercoverPlayers.get(i);
                setPlayerHead(bean, i, bean.getPlayerHeaderUri());
            }
        }

        // Recolors the number labels after the heads are drawn; it does not depend on the drawing
        // order.
        setHatAndNumberColors(successId, undercoverPlayers.size());
    }

    /**
     * When the user is not VIP and ads are enabled, free punish time skips everything; otherwise a
     * user whose "firstUsePunish" flag is already false goes through the rotation and reward
     * video, and a user still on the default true sees the unlock dialog first. VIP users, or
     * builds with ads disabled, go straight to punishment without a video.
     */
    public final void handlePunishClick() {
        if (!AppStatus.isVip() && AdConfig.isAdEnabled()) {
            if (AppStatus.isFreePunishTime()) {
                startPunishActivity(false);
            } else {
                if (!PreferenceUtil.getBoolean("firstUsePunish", true)) {
                    playRotateThenPunish();
                } else {
                    showVipUnlockDialog();
                }
            }
        } else {
            startPunishActivity(false);
        }
    }

    /**
     * Both buttons share one listener; isFastClick drops rapid repeat taps so a dialog or activity
     * is not opened twice.
     */
    public final void setClickListeners() {
        addClick(new int[]{R.id.rl_finish, R.id.rl_punish}, new BaseActivity.ClickListener() {
            @Override
            public void onClick(View v) {
                if (isFastClick()) return;
                switch (v.getId()) {
                    case R.id.rl_finish:
                        showFinishDialog();
                        break;
                    case R.id.rl_punish:
                        handlePunishClick();
                        break;
                }
            }
        });
    }

    /**
     * When "firstUsePunish" still reads true, the reward video opens immediately with no
     * animation. Otherwise the overlay spins once and the video opens only from onAnimationEnd,
     * after the overlay is hidden.
     */
    public final void playRotateThenPunish() {
        if (PreferenceUtil.getBoolean("firstUsePunish", true)) {
            watchAdToPunish();
        } else {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_rotate); // 加载旋转动画
            // Keeps the last rotation frame until clearAnimation runs in onAnimationEnd.
            animation.setFillAfter(true);
            animation.setRepeatCount(0);// 动画的重复次数
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    // Clears the animation and hides the overlay before the video so the spinner
                    // is not left on screen behind it.
                    iv_rote.clearAnimation();
                    cl_rote.setVisibility(View.GONE);
                    watchAdToPunish();
                }
            });
            cl_rote.setVisibility(View.VISIBLE);
            iv_rote.startAnimation(animation);
        }
    }

    /**
     * Only a granted reward leads anywhere: it stores a "freePunishEndTime" stamp and opens
     * punishment marked as watched. On failure nothing happens and the user stays on this screen.
     */
    public final void watchAdToPunish() {
        AdHelper.showRewardVideo(this, "", false, new AdCallback() {
            @Override
            public void onAdRewarded() {
                // Dots are stripped from the current time string and the first 14 characters kept,
                // so the string must still have at least 14 characters after stripping or
                // substring throws.
                PreferenceUtil.put("freePunishEndTime", TimeUtil.getCurrentTime().replace(".", "").substring(0, 14));
                startPunishActivity(true);
            }

            @Override
            public void onAdFailed() {
            }
        });
    }

    /**
     * The dialog cannot be closed by an outside touch or the back key; only the close icon or one
     * of the two choices dismisses it.
     */
    public final void showFinishDialog() {
        AnyLayer.with(this)
                .contentView(R.layout.dialog_select_finish_ways)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(getResources().getColor(R.color.color_000000_90))
                .gravity(Gravity.CENTER)
                .defaultContentAnimDuration(200)
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(@NonNull View target) {
                        return AnimHelper.createZoomInAnim(target);
                    }

                    @Override
                    public Animator outAnim(@NonNull View target) {
                        return AnimHelper.createZoomOutAnim(target);
                    }
                })
                .onClickToDismiss(R.id.iv_close)
                .onClickToDismiss(R.id.rl_select_home, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        // Returns home: the activity finishes and the stored player count, id-2
                        // count and id-0 switch, plus their "last" copies, are reset to zero and
                        // false, with "isShowInsert" set to true.
                        finish();
                        PreferenceUtil.put("playerNumber", 0);
                        PreferenceUtil.put("undercoverNumber", 0);
                        PreferenceUtil.put("isOpenNoId", false);
                        PreferenceUtil.put("isShowInsert", true);
                        PreferenceUtil.put("lastPlayerNumber", 0);
                        PreferenceUtil.put("lastUndercoverNumber", 0);
                        PreferenceUtil.put("lastOpenNoId", false);
                    }
                })
                .onClickToDismiss(R.id.rl_select_against, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        // Starts a new round: GameOptionsActivity is opened with "isRestart" and
                        // "isShowInsert" set before this screen finishes.
                        Intent intent = new Intent(GameSuccessActivity.this, GameOptionsActivity.class);
                        intent.putExtra("isRestart", true);
                        intent.putExtra("isShowInsert", true);
                        startActivity(intent);
                        finish();
                    }
                })
                .show();
    }

    /**
     * Back never leaves directly; it opens the same finish dialog as the finish button, so the
     * user must pick home or restart.
     */
    @Override
    public void onBackPressed() {
        showFinishDialog();
    }

    /**
     * Confirming calls playRotateThenPunish before writing "firstUsePunish" as false. That call
     * therefore still reads the unchanged stored value, true by default, and opens the reward
     * video with no rotation. Later taps, handled by handlePunishClick, take the rotation path.
     */
    public final void showVipUnlockDialog() {
        AnyLayer.with(this)
                .contentView(R.layout.dialog_unlock_custom_tip)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(getResources().getColor(R.color.color_000000_90))
                .gravity(Gravity.CENTER)
                .defaultContentAnimDuration(200)
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(@NonNull View target) {
                        return AnimHelper.createZoomInAnim(target);
                    }

                    @Override
                    public Animator outAnim(@NonNull View target) {
                        return AnimHelper.createZoomOutAnim(target);
                    }
                })
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(@NonNull AnyLayer anyLayer) {
                        ((TextView) anyLayer.getView(R.id.tv_unlock_content)).setText("非VIP用户需要观看一小段视频解锁惩罚功能哦~");
                    }
                })
                .onClickToDismiss(R.id.iv_close)
                .onClickToDismiss(R.id.rl_ok, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        playRotateThenPunish();
                        PreferenceUtil.put("firstUsePunish", false);
                    }
                })
                .show();
    }

    /**
     * Styling is chosen by successId: any value other than 0 gets the first background and dark
     * text, while 0 gets the second background and white text.
     */
    public final void updatePunishButton() {
        if (successId != 0) {
            tvPunish.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_punish_draw_start, null), null, null, null);
            tvPunish.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_8f6400_100, null));
            ivPunish.setImageResource(R.mipmap.ic_punish_bg);
        } else {
            tvPunish.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_punish_draw_start, null), null, null, null);
            tvPunish.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_ffffff_100, null));
            ivPunish.setImageResource(R.mipmap.ic_punish_bg_2);
        }

        // The drawable set above is overwritten here: it is removed when the punish path needs no
        // video, because the user is VIP, in free time, or ads are off, and kept otherwise.
        if (AppStatus.isVip() || AppStatus.isFreePunishTime() || !AdConfig.isAdEnabled()) {
            tvPunish.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            tvPunish.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_punish_draw_start, null), null, null, null);
        }
    }

    /**
     * Returns a new list of every player whose id is not the given id. Example: ids 1,1,2,0 with
     * id 1 gives the players with ids 2 and 0; an empty players list gives an empty result.
     */
    public final List<PlayerBean> getPlayersExcludingId(int id) {
        List<PlayerBean> list = new ArrayList<>();

        if (players.size() > 0) {
            for (int i = 0; i < players.size(); i++) {
                PlayerBean bean = players.get(i);
                if (bean.getPlayerId() != id) {
                    list.add(bean);
                }
            }
        }

        return list;
    }

    /**
     * Any value other than 0, 1 or 2, such as the default -1, leaves the background image from the
     * layout.
     */
    public final void setBackgroundByState(int state) {
        switch (state) {
            case 0:
                ivBg.setImageResource(R.mipmap.ic_game_success_noid_bg);
                break;
            case 1:
                ivBg.setImageResource(R.mipmap.ic_game_success_normal_bg);
                break;
            case 2:
                ivBg.setImageResource(R.mipmap.ic_game_success_cover_bg);
                break;
        }
    }

    /**
     * Exactly one group of slots is visible for counts 1 to 4: 1 uses the single slot, 2 uses
     * slots 2 and 3 of the four-slot row, 3 uses the three-slot row, and 4 uses all four. A count
     * of 0 or above 4 hides every slot. INVISIBLE keeps hidden slots in the layout so positions do
     * not shift.
     */
    public final void setHeadVisibility(int num) {
        clHead1.setVisibility(num == 4 ? View.VISIBLE : View.INVISIBLE);
        clHead2.setVisibility(num == 4 || num == 2 ? View.VISIBLE : View.INVISIBLE);
        clHead3.setVisibility(num == 4 || num == 2 ? View.VISIBLE : View.INVISIBLE);
        clHead4.setVisibility(num == 4 ? View.VISIBLE : View.INVISIBLE);
        clHead1Cover1.setVisibility(num == 1 ? View.VISIBLE : View.INVISIBLE);
        clHead1Cover3.setVisibility(num == 3 ? View.VISIBLE : View.INVISIBLE);
        clHead2Cover3.setVisibility(num == 3 ? View.VISIBLE : View.INVISIBLE);
        clHead3Cover3.setVisibility(num == 3 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Uses the same count-to-slot mapping as setHeadVisibility. Example: with two players, index 0
     * goes to slot 2 and index 1 to slot 3. With more than four players nothing is drawn. A null
     * uri falls back to the player's default head resource.
     */
    public final void setPlayerHead(PlayerBean playerBean, int index, Uri uri) {
        switch (undercoverPlayers.size()) {
            case 1:
                if (index == 0) {
                    civHead1Cover1.setImageBitmap(uri != null ? loadHeadBitmap(uri) : getDefaultHeadBitmap(playerBean));
                    setNumberText(tvCoverNumberShow1Cover1, playerBean);
                }
                break;
            case 2:
                if (index == 0) {
                    civHead2.setImageBitmap(uri != null ? loadHeadBitmap(uri) : getDefaultHeadBitmap(playerBean));
                    setNumberText(tvCoverNumberShow2, playerBean);
                } else if (index == 1) {
                    civHead3.setImageBitmap(uri != null ? loadHeadBitmap(uri) : getDefaultHeadBitmap(playerBean));
                    setNumberText(tvCoverNumberShow3, playerBean);
                }
                break;
            case 3:
                if (index == 0) {
                    civHead1Cover3.setImageBitmap(uri != null ? loadHeadBitmap(uri) : getDefaultHeadBitmap(playerBean));
                    setNumberText(tvCoverNumberShow1Cover3, playerBean);
                } else if (index == 1) {
                    civHead2Cover3.setImageBitmap(uri != null ? loadHeadBitmap(uri) : getDefaultHeadBitmap(playerBean));
                    setNumberText(tvCoverNumberShow2Cover3, playerBean);
                } else if (index == 2) {
                    civHead3Cover3.setImageBitmap(uri != null ? loadHeadBitmap(uri) : getDefaultHeadBitmap(playerBean));
                    setNumberText(tvCoverNumberShow3Cover3, playerBean);
                }
                break;
            case 4:
                if (index == 0) {
                    civHead1.setImageBitmap(uri != null ? loadHeadBitmap(uri) : getDefaultHeadBitmap(playerBean));
                    setNumberText(tvCoverNumberShow1, playerBean);
                } else if (index == 1) {
                    civHead2.setImageBitmap(uri != null ? loadHeadBitmap(uri) : getDefaultHeadBitmap(playerBean));
                    setNumberText(tvCoverNumberShow2, playerBean);
                } else if (index == 2) {
                    civHead3.setImageBitmap(uri != null ? loadHeadBitmap(uri) : getDefaultHeadBitmap(playerBean));
                    setNumberText(tvCoverNumberShow3, playerBean);
                } else if (index == 3) {
                    civHead4.setImageBitmap(uri != null ? loadHeadBitmap(uri) : getDefaultHeadBitmap(playerBean));
                    setNumberText(tvCoverNumberShow4, playerBean);
                }
                break;
        }
    }

    /**
     * Shows the player number followed by 号, for example 3 becomes "3号".
     */
    public final void setNumberText(TextView showTv, PlayerBean bean) {
        showTv.setText(bean.getPlayerNumber() + "号");
    }

    /**
     * Decodes the drawable resource id carried by the player as its default head.
     */
    public final Bitmap getDefaultHeadBitmap(PlayerBean playerBean) {
        return BitmapFactory.decodeResource(getResources(), playerBean.getDefaultHeadPic());
    }

    /**
     * Every hat and badge background gets the same image whatever the state. Number labels turn
     * black only when state is 2 and the label belongs to the group shown for that count; every
     * other label is white. Example: state 2 with three players blackens the three labels of the
     * three-slot row.
     */
    public final void setHatAndNumberColors(int state, int size) {
        ivHat1Cover1.setImageResource(R.mipmap.ic_success_hat);
        ivHat1Cover3.setImageResource(R.mipmap.ic_success_hat);
        ivHat2Cover3.setImageResource(R.mipmap.ic_success_hat);
        ivHat3Cover3.setImageResource(R.mipmap.ic_success_hat);
        ivHat1.setImageResource(R.mipmap.ic_success_hat);
        ivHat2.setImageResource(R.mipmap.ic_success_hat);
        ivHat3.setImageResource(R.mipmap.ic_success_hat);
        ivHat4.setImageResource(R.mipmap.ic_success_hat);
        rlCoverNumberShow1Cover1Bg.setBackgroundResource(R.mipmap.ic_normal_success_number);
        rlCoverNumberShow1Cover3Bg.setBackgroundResource(R.mipmap.ic_normal_success_number);
        rlCoverNumberShow2Cover3Bg.setBackgroundResource(R.mipmap.ic_normal_success_number);
        rlCoverNumberShow3Cover3Bg.setBackgroundResource(R.mipmap.ic_normal_success_number);
        rlCoverNumberShow1Bg.setBackgroundResource(R.mipmap.ic_normal_success_number);
        rlCoverNumberShow2Bg.setBackgroundResource(R.mipmap.ic_normal_success_number);
        rlCoverNumberShow3Bg.setBackgroundResource(R.mipmap.ic_normal_success_number);
        rlCoverNumberShow4Bg.setBackgroundResource(R.mipmap.ic_normal_success_number);
        tvCoverNumberShow1Cover1.setTextColor(state == 2 && size == 1 ? Color.BLACK : Color.WHITE);
        tvCoverNumberShow1Cover3.setTextColor(state == 2 && size == 3 ? Color.BLACK : Color.WHITE);
        tvCoverNumberShow2Cover3.setTextColor(state == 2 && size == 3 ? Color.BLACK : Color.WHITE);
        tvCoverNumberShow3Cover3.setTextColor(state == 2 && size == 3 ? Color.BLACK : Color.WHITE);
        tvCoverNumberShow1.setTextColor(state == 2 && (size == 4 || size == 2) ? Color.BLACK : Color.WHITE);
        tvCoverNumberShow2.setTextColor(state == 2 && (size == 4 || size == 2) ? Color.BLACK : Color.WHITE);
        tvCoverNumberShow3.setTextColor(state == 2 && (size == 4 || size == 2) ? Color.BLACK : Color.WHITE);
        tvCoverNumberShow4.setTextColor(state == 2 && (size == 4 || size == 2) ? Color.BLACK : Color.WHITE);
    }

    /**
     * try-with-resources closes the stream even if decoding fails. An IOException, including a
     * missing file, is printed and null is returned, so the head image is set to null and the slot
     * shows no picture.
     */
    public final Bitmap loadHeadBitmap(Uri iconUri) {
        Bitmap bitmap = null;
        try (InputStream in = getContentResolver().openInputStream(iconUri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    /**
     * failPlayers is sent as the "failPlayerList" extra, along with whether a video was watched,
     * and this screen finishes so back from PunishActivity does not return here.
     */
    public final void startPunishActivity(boolean isWatchVideo) {
        Intent intent = new Intent(this, PunishActivity.class);
        intent.putExtra("isWatchVideo", isWatchVideo);
        intent.putParcelableArrayListExtra("failPlayerList", (ArrayList<? extends Parcelable>) failPlayers);
        startActivity(intent);
        finish();
    }

    /**
     * Layout inflated by BaseActivity before the views above are bound.
     */
    @Override
    public int getLayout() {
        return R.layout.activity_game_success;
    }
}
