/*
 * Builds the setup screen for a game: player count, undercover count, a switch, and an optional
 * pair of custom words, which are then passed to GameActivity as intent extras. initView attaches
 * all listeners first and then restoreSettings fills the controls from preferences. When the
 * intent carries isRestart it uses the keys written at the last game start; otherwise it uses the
 * "last…" keys that saveSettings writes on every count or switch change. The start button checks
 * both inputs. If custom words are enabled for a non-VIP user with ads on and the ad not yet
 * watched, it goes through a reward ad before startGameActivity launches the game and closes this
 * screen.
 */
package com.vr9.cv62.tvl.activity.game;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.InterstitialCallback;
import com.blankj.utilcode.util.ToastUtils;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.util.AdUtil;
import com.vr9.cv62.tvl.util.DpCtManager;
import com.vr9.cv62.tvl.util.RewardAdCallback;
import com.vr9.cv62.tvl.util.RewardAdUtil;
import com.vr9.cv62.tvl.util.TimeUtil;
import com.vr9.cv62.tvl.util.TouchUtil;
import com.vr9.cv62.tvl.view.IncreaseDecreaseEdt;

import app.window.util.WindowHelper;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * 游戏配置面板
 * <p>
 * 职责：
 * - 配置玩家人数、卧底人数（通过 IncreaseDecreaseEdt 自定义控件）
 * - 配置 isOpenNoId 开关（Switch）
 * - 配置是否使用自定义词组（弹窗 + 广告解锁）
 */
public class GameOptionsActivity extends BaseActivity {

  @BindView(R.id.player_edt)
  public IncreaseDecreaseEdt playerEdt;
  @BindView(R.id.undercover_edt)
  public IncreaseDecreaseEdt undercoverEdt;
  @BindView(R.id.show_is_noid)
  public TextView tvShowIsNoid;
  @BindView(R.id.switch_noid)
  public Switch mSwitch;
  @BindView(R.id.tv_is_open_custom)
  public TextView tvIsOpenCustom;
  public String normalIdiom;   //平民词语
  public String coverIdiom;    //卧底词语
  /**
   * Assigned each time the custom-word dialog binds and read back when its OK button is pressed;
   * null until the dialog has been shown once.
   */
  public EditText normalEditText;
  @BindView(R.id.cl_rote)
  public ConstraintLayout cl_rote;
  @BindView(R.id.iv_rote)
  public ImageView iv_rote;
  @BindView(R.id.tv_rote)
  public TextView tv_Rote;
  @BindView(R.id.iv_ad)
  public ImageView iv_ad;
  public EditText coverEditText;

  /**
   * Cache of the two counter controls, filled on the first call to getInputViews.
   */
  public List<View> views = new ArrayList<>();

  /**
   * Defaults only; saveSettings and startGameActivity overwrite both from the counter text before
   * use.
   */
  public int playerNumber = 4;
  public int undercoverNumber = 1;

  /**
   * Kept in step with the switch by its listener and sent to GameActivity as an extra and a saved
   * preference.
   */
  public boolean isOpenNoId = false;
  public boolean isRestart = false;
  public boolean isShowInsert = false;
  /**
   * Turned on only when the dialog is saved with two different non-empty words; it decides whether
   * the words are sent and whether the ad gate applies.
   */
  public boolean isUseCustomIdiom = false;

  @Override
  public int getLayout() {
    return R.layout.activity_game_options;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Hands every touch, together with the two counter controls, to TouchUtil before normal
    // dispatch, and still returns the result of the normal dispatch.
    TouchUtil.dispatchTouch(this, ev, getInputViews());
    return super.dispatchTouchEvent(ev);
  }

  /**
   * 保存用户配置并持久化。
   * 该方法在数值变化或开关变化时调用，保证配置即时保存。
   */
  private void saveSettings() {
    // Both counter texts must hold integers here, because Integer.parseInt throws on empty or
    // non-numeric text.
    playerNumber = Integer.parseInt(playerEdt.getEdtInput().getText().toString());
    undercoverNumber = Integer.parseInt(undercoverEdt.getEdtInput().getText().toString());
    // Writes the "last…" keys, which are separate from the keys startGameActivity writes;
    // restoreSettings reads these when the screen is not opened as a restart.
    PreferenceUtil.put("lastPlayerNumber", playerNumber);
    PreferenceUtil.put("lastUndercoverNumber", undercoverNumber);
    Log.d("xxxx", "saveSinceOption: " + mSwitch.isChecked());
    PreferenceUtil.put("lastOpenNoId", mSwitch.isChecked());
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    WindowHelper.setTranslucentStatus(getWindow());
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    //初始化UI点击和输入配置
    bindListeners();
    bindClickListeners();
    // 恢复用户配置
    restoreSettings();
  }

  /**
   * 恢复用户配置
   */
  private void restoreSettings() {
    // Both extras default to false when absent.
    try {
      Intent intent = getIntent();
      isRestart = intent.getBooleanExtra("isRestart", false);
      isShowInsert = intent.getBooleanExtra("isShowInsert", false);
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (isRestart) {
      int playerNumber = PreferenceUtil.getInt("playerNumber", 0);
      // A stored 0 means no values were saved yet, so the layout's default counts stay.
      if (playerNumber != 0) {
        playerEdt.getEdtInput().setText(String.valueOf(playerNumber));
        undercoverEdt.getEdtInput().setText(String.valueOf(PreferenceUtil.getInt("undercoverNumber", 0)));
        // setChecked fires the already attached switch listener only when the state actually
        // changes, for example from off to a stored true.
        mSwitch.setChecked(PreferenceUtil.getBoolean("isOpenNoId", false));
        // Both the visible text and the control's own current number are set, so the control's
        // stepping starts from the restored value.
        playerEdt.setCurrentNumber(PreferenceUtil.getInt("playerNumber", 0));
        undercoverEdt.setCurrentNumber(PreferenceUtil.getInt("undercoverNumber", 0));
        // Restores the undercover limit from the stored player count; for example, 8 players gives
        // a maximum of 2.
        undercoverEdt.setMaxNumber(undercoverCap(playerNumber));
      }
    } else {
      int playerNumber = PreferenceUtil.getInt("lastPlayerNumber", 0);
      if (playerNumber != 0) {
        playerEdt.getEdtInput().setText(String.valueOf(playerNumber));
        undercoverEdt.getEdtInput().setText(String.valueOf(PreferenceUtil.getInt("lastUndercoverNumber", 0)));
        mSwitch.setChecked(PreferenceUtil.getBoolean("lastOpenNoId", false));
        Log.d("xxxxxxxxx", "selectGameData: " + PreferenceUtil.getBoolean("lastOpenNoId", false));
        playerEdt.setCurrentNumber(PreferenceUtil.getInt("lastPlayerNumber", 0));
        undercoverEdt.setCurrentNumber(PreferenceUtil.getInt("lastUndercoverNumber", 0));
        undercoverEdt.setMaxNumber(undercoverCap(playerNumber));
      }
    }
    if (isShowInsert) {
      // Shown only for non-VIP users when ads are on; each of the three callbacks clears
      // isShowInsert.
      if (!DpCtManager.isVip() && AdUtil.isShowAd()) {
        BFYAdMethod.showInterstitialAd(this, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), true, new InterstitialCallback() {
        @Override
        public void onInterstitialSuccess() {
          isShowInsert = false;
        }

        @Override
        public void onInterstitialClose() {
          isShowInsert = false;
        }

        @Override
        public void onInterstitialError(int code, String message) {
          isShowInsert = false;
        }
        });
      }
    }
  }

  /**
   * 设置输入框和开关的变化监听
   */
  private void bindListeners() {
    playerEdt.setOnNumberChangeListener(new IncreaseDecreaseEdt.OnNumberChangeListener() {
      @Override
      public void onNumberChange(EditText editText, int number) {
        // The undercover count is reset to the cap, not clamped, so going from 6 to 7 players sets
        // it to 2 even if it was 1.
        int cap = undercoverCap(number);
        // The new cap becomes both the undercover control's maximum and its current value, and the
        // result is then saved.
        undercoverEdt.setMaxNumber(cap);
        setUndercoverCount(cap);
        saveSettings();
      }
    });
    undercoverEdt.setOnNumberChangeListener(new IncreaseDecreaseEdt.OnNumberChangeListener() {
      @Override
      public void onNumberChange(EditText editText, int number) {
        saveSettings();
      }
    });
    // The four callbacks below only show a toast when stepping past a limit; the counts stay as
    // they are.
    undercoverEdt.setmOnNumberOverMaxCallBack(new IncreaseDecreaseEdt.OnNumberOverMaxCallBack() {
      @Override
      public void onNumberOverMax() {
        ToastUtils.showShort("卧底人数不能再增加了哦");
      }
    });
    undercoverEdt.setmOnNumberOverMinCallBack(new IncreaseDecreaseEdt.OnNumberOverMinCallBack() {
      @Override
      public void onNumberOverMin() {
        ToastUtils.showShort("卧底人数不能再减少了哦");
      }
    });
    playerEdt.setmOnNumberOverMaxCallBack(new IncreaseDecreaseEdt.OnNumberOverMaxCallBack() {
      @Override
      public void onNumberOverMax() {
        ToastUtils.showShort("人数不能再增加了哦");
      }
    });
    playerEdt.setmOnNumberOverMinCallBack(new IncreaseDecreaseEdt.OnNumberOverMinCallBack() {
      @Override
      public void onNumberOverMin() {
        ToastUtils.showShort("人数不能再减少了哦");
      }
    });
    mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
          tvShowIsNoid.setText("有");
        } else {
          tvShowIsNoid.setText("无");
        }
        setOpenNoId(isChecked);
        saveSettings();
      }
    });
    // Runs while isUseCustomIdiom is still false, so the screen starts with the "未启用" label and
    // the ad icon hidden.
    refreshCustomStatus();
  }

  /**
   * 打开自定义词组弹窗并处理“保存”逻辑。
   */
  private void showCustomIdiomDialog() {
    // The dialog ignores outside taps and the back key, so it closes only through iv_close, which
    // saves nothing, or rl_ok.
    AnyLayer.with(this)
      .contentView(R.layout.dialog_custom_idiom)
      .cancelableOnTouchOutside(false)
      .cancelableOnClickKeyBack(false)
      .backgroundColorInt(getResources().getColor(R.color.color_000000_90))
      .gravity(Gravity.CENTER)
      .defaultContentAnimDuration(200)
      .contentAnim(new LayerManager.IAnim() {
        @Override
        public Animator inAnim(View target) {
          return AnimHelper.createZoomInAnim(target);
        }

        @Override
        public Animator outAnim(View target) {
          return AnimHelper.createZoomOutAnim(target);
        }
      })
      .bindData(new LayerManager.IDataBinder() {
        @Override
        public void bind(AnyLayer anyLayer) {
          normalEditText = anyLayer.getView(R.id.edt_normal);
          coverEditText = anyLayer.getView(R.id.edt_cover);
          // Fills the fields with previously saved words so reopening the dialog shows them.
          if (normalIdiom != null && !normalIdiom.equals("")) {
            normalEditText.setText(normalIdiom);
          }
          if (coverIdiom != null && !coverIdiom.equals("")) {
            coverEditText.setText(coverIdiom);
          }
        }
      })
      .onClickToDismiss(R.id.iv_close, new LayerManager.OnLayerClickListener() {
        @Override
        public void onClick(AnyLayer anyLayer, View v) {
        }
      })
      .onClick(R.id.rl_ok, new LayerManager.OnLayerClickListener() {
        @Override
        public void onClick(AnyLayer anyLayer, View v) {
          // Both fields overwrite the stored words before validation, so a rejected pair stays in
          // normalIdiom and coverIdiom.
          normalIdiom = normalEditText.getText().toString();
          coverIdiom = coverEditText.getText().toString();
          // Two equal non-empty words, for example "apple" and "apple", are rejected and the
          // dialog stays open.
          if (normalIdiom != null && normalIdiom.equals(coverIdiom) && !normalIdiom.equals("") && !coverIdiom.equals("")) {
            ToastUtils.showShort("平民词语和卧底词语不能相同哦");
            return;
          }
          // Only two non-empty words enable custom mode; "cat" and an empty cover word turn it off
          // and close the dialog.
          if (normalIdiom != null && coverIdiom != null && !normalIdiom.equals("") && !coverIdiom.equals("")) {
            isUseCustomIdiom = true;
            refreshCustomStatus();
            anyLayer.dismiss();
          } else {
            isUseCustomIdiom = false;
            refreshCustomStatus();
            anyLayer.dismiss();
          }
        }
      })
      .show();
  }

  private void bindClickListeners() {
    addClick(new int[]{R.id.iv_back, R.id.rl_custom, R.id.rl_start_gaming}, new ClickListener() {
      @Override
      public void onClick(View view) {
        // isFastClick drops rapid repeat taps before any action runs.
        if (isFastClick()) return;
        switch (view.getId()) {
          case R.id.iv_back:
            finish();
            break;
          case R.id.rl_custom:
            openCustomDialog();
            break;
          case R.id.rl_start_gaming:
            onStartButtonClicked();
            break;
        }
      }
    });
  }

  //打开自定义弹窗
  private void openCustomDialog() {
    showCustomIdiomDialog();
  }

  /**
   * Saves the counts and switch under the keys restoreSettings reads on a restart, then starts
   * GameActivity and finishes this screen, so back does not return here.
   */
  private void startGameActivity(boolean isWatchAd) {
    playerNumber = Integer.parseInt(playerEdt.getEdtInput().getText().toString());
    undercoverNumber = Integer.parseInt(undercoverEdt.getEdtInput().getText().toString());
    PreferenceUtil.put("playerNumber", playerNumber);
    PreferenceUtil.put("undercoverNumber", undercoverNumber);
    PreferenceUtil.put("isOpenNoId", isOpenNoId);
    Intent intent = new Intent(this, GameActivity.class);
    // True only when called after a completed reward ad.
    intent.putExtra("isWatchVideo", isWatchAd);
    intent.putExtra("isUseCustomIdiom", isUseCustomIdiom);
    intent.putExtra("isOpenNoId", isOpenNoId);
    intent.putExtra("playerNumber", playerNumber);
    intent.putExtra("undercoverNumber", undercoverNumber);
    // The words are attached only when custom mode is on.
    if (isUseCustomIdiom) {
      intent.putExtra("customNormalIdiom", normalIdiom);
      intent.putExtra("customCoverIdiom", coverIdiom);
    }
    startActivity(intent);
    finish();
  }

  // Cap rule for undercovers: 4–5 players allow 1, 6–9 allow 2, 10–12 allow 3, and any other
  // count allows 4.
  private int undercoverCap(int playerNumber) {
    if (playerNumber >= 4 && playerNumber <= 5) {
      return 1;
    } else if (playerNumber >= 6 && playerNumber <= 9) {
      return 2;
    } else if (playerNumber >= 10 && playerNumber <= 12) {
      return 3;
    }
    return 4;
  }

  //设置卧底人数
  private void setUndercoverCount(int number) {
    undercoverEdt.setCurrentNumber(number);
  }

  //确认开始游戏，使用自定义词组时需要看广告解锁，可跳过
  private void onStartButtonClicked() {
    EditText playerEdtInput = playerEdt.getEdtInput();
    EditText undercoverEdtInput = undercoverEdt.getEdtInput();
    // Empty counter text stops the start with a toast before anything is parsed.
    if (playerEdtInput != null && playerEdtInput.getText().toString().equals("")) {
      ToastUtils.showShort("请输入总人数");
      return;
    }
    if (undercoverEdtInput != null && undercoverEdtInput.getText().toString().equals("")) {
      ToastUtils.showShort("请输入卧底人数");
    } else {
      // An ad is needed only when custom words are on, the user is not VIP, ads are on, and the ad
      // was not already watched; every other case starts directly.
      if (isUseCustomIdiom) {
        if (!DpCtManager.isVip() && AdUtil.isShowAd()) {
          if (!DpCtManager.isAdWholeIsWatched()) {
            // The "firstOpenNoId" key defaults to true, so the first gated start shows the
            // explanation dialog and later ones go straight to the reward ad.
            if (!PreferenceUtil.getBoolean("firstOpenNoId", true)) {
              requestUnlockByAd();
            } else {
              showUnlockTipDialog();
            }
          } else {
            startGameActivity(false);
          }
        } else {
          startGameActivity(false);
        }
      } else {
        startGameActivity(false);
      }
    }
  }

  private void showUnlockTipDialog() {
    AnyLayer.with(this)
      .contentView(R.layout.dialog_unlock_custom_tip)
      .cancelableOnTouchOutside(false)
      .cancelableOnClickKeyBack(false)
      .backgroundColorInt(getResources().getColor(R.color.color_000000_90))
      .gravity(Gravity.CENTER)
      .defaultContentAnimDuration(200)
      .contentAnim(new LayerManager.IAnim() {
        @Override
        public Animator inAnim(View target) {
          return AnimHelper.createZoomInAnim(target);
        }

        @Override
        public Animator outAnim(View target) {
          return AnimHelper.createZoomOutAnim(target);
        }
      })
      .onClickToDismiss(R.id.iv_close)
      .onClickToDismiss(R.id.rl_ok, new LayerManager.OnLayerClickListener() {
        @Override
        public void onClick(AnyLayer anyLayer, View v) {
          requestUnlockByAd(); // 用户同意后请求广告解锁
          // Cleared once the user agrees, so later gated starts skip this dialog.
          PreferenceUtil.put("firstOpenNoId", false);
        }
      })
      .show();
  }

  private void requestUnlockByAd() {
    // Only a completed reward starts the game; onNotRewarded leaves the user on this screen.
    RewardAdUtil.showRewardAd(this, "", false, new RewardAdCallback() {
      @Override
      public void onRewarded() {   //看完后开始运行
        // Stores the current time with its dots removed and cut to 14 characters, which needs at
        // least 14 characters left after the dots are removed.
        PreferenceUtil.put("freeEndTime", TimeUtil.getCurrentTime().replace(".", "").substring(0, 14));
        startGameActivity(true);
      }
      @Override
      public void onNotRewarded() { }
    });
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  //设置 isOpenNoId
  private void setOpenNoId(boolean isOpen) {
    isOpenNoId = isOpen;
  }

  //输入控件列表
  private List<View> getInputViews() {
    // Filled once and reused, so the two controls are never added twice.
    if (views.isEmpty()) {
      views.add(playerEdt);
      views.add(undercoverEdt);
    }
    return views;
  }

  //刷新解锁状态
  public void refreshCustomStatus() {
    if (isUseCustomIdiom) {
      tvIsOpenCustom.setText("已启用");
    } else {
      tvIsOpenCustom.setText("未启用");
    }
    // The ad icon shows only on the path where pressing start goes straight to the reward ad:
    // custom words on, not VIP, ad state on, ad not watched, and the explanation dialog already
    // seen. The ad state is read here from BFYMethod.isShowAdState.
    if (isUseCustomIdiom) {
      if (!DpCtManager.isVip() && BFYMethod.isShowAdState()) {
        if (!DpCtManager.isAdWholeIsWatched()) {
          if (!PreferenceUtil.getBoolean("firstOpenNoId", true)) {
            iv_ad.setVisibility(View.VISIBLE);
          } else {
            iv_ad.setVisibility(View.GONE);
          }
        } else {
          iv_ad.setVisibility(View.GONE);
        }
      } else {
        iv_ad.setVisibility(View.GONE);
      }
    } else {
      iv_ad.setVisibility(View.GONE);
    }
  }
}
