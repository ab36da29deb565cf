/*
 * Runs the player grid of an undercover-word game. It picks the civilian and undercover word pair
 * when built, shows one of several overlaid layouts in each row according to the PlayerBean's
 * status, and wires taps and long presses on each row. A long press marks a player as out (status
 * 4), rebinds every row and calls getGameState, which combines hasEmptyPlayer, hasUndeadPlayer,
 * getCanKillPlayer and getUndercoverWinCount. Any result other than inProgressState passes the
 * words and the player list to GameSuccessActivity and finishes the host. The context is cast to
 * GameActivity throughout, so it must be one.
 */
package app.game.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.activity.game.GameActivity;
import com.vr9.cv62.tvl.activity.game.GameSuccessActivity;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.PlayerBean;

import de.hdodenhof.circleimageview.CircleImageView;

import app.notify.ToastUtil;
import app.notify.TouchSmashBinder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Status codes used across the adapter: 0 shows the number and a switch to reveal the word, 1 the
 * number with a tip, 2 to 4 a head image, and 4 means the player is out. Player ids 0, 1 and 2
 * mark a player with no word, a civilian and an undercover.
 */
public class PlayerAdapter extends RecyclerView.Adapter<PlayerAdapter.PlayerViewHolder> {

    public Context context;

    /**
     * Shared with the hosting activity. Binding writes into these beans (number, word, status), so
     * their state changes as rows are shown.
     */
    public List<PlayerBean> players;

    /**
     * Replaced with a freshly loaded animation on every bind.
     */
    public Animation translateAnim;


    public Random random = new Random();
    /**
     * The constructor reads this array and normalIdioms at the same index, so entries at equal
     * positions form one word pair. The two arrays must stay aligned, and normalIdioms must be at
     * least as long, because the index is bounded only by this array's length.
     */
    public String[] coverIdioms = {"汤圆", "哈密瓜", "包子", "汉堡包", "董永", "牛奶",
            "保安", "白菜", "辣椒", "赵敏", "海豚", "水盆", "润唇膏", "小笼包", "薰衣草",
            "富二代", "生活费", "麦克风", "郭德纲", "图书馆", "男朋友", "洗衣粉", "牛肉干", "泡泡糖",
            "小沈阳", "张韶涵", "刘诗诗", "甄嬛传", "甄子丹", "麻雀", "猪肉", "眉毛", "何炅",
            "状元", "丑小鸭", "小矮人", "蜘蛛侠", "烤肉", "气泡", "纸巾", "杭州", "香港", "首尔",
            "橙子", "葡萄", "小品", "蝴蝶", "降龙十八掌", "裸婚", "新年", "吉他", "公交", "剩女",
            "童话", "作家", "警察", "结婚", "铅球", "烧烤", "口香糖", "土豆粉", "蜘蛛侠", "酸菜鱼",
            "洗发露", "自行车", "班主任", "过山车", "同学", "鸭舌帽", "枕头", "魔术师", "面包", "奖牌",
            "作文", "果粒橙", "高跟鞋", "情人节", "双胞胎", "菠萝蜜", "鸡尾酒", "肯德基", "买一送一",
            "舔狗", "相亲", "丝袜", "螺蛳粉", "母老虎", "土豆", "火锅", "钢笔", "番茄", "镜框眼镜",
            "麻婆豆腐", "扫帚", "两小无猜", "鸡蛋", "七喜", "百事可乐", "西兰花", "牛肉干", "卫生巾",
            "菠萝蜜", "初恋", "臭豆腐", "激情四射", "洗衣粉", "油条", "公交", "饼干", "饭桶",
            "麦克风", "蝴蝶", "结婚", "渣男", "绿茶", "盒子", "座机", "皇帝", "鹅毛", "情敌",
            "失恋", "挖鼻屎", "浴缸", "大合唱", "化妆", "马戏团", "说谎", "方便面", "王力宏",
            "米奇", "QQ", "香蕉", "瓜子脸", "酸菜", "椅子", "马桶", "超级女声", "驾驶证", "身份证",
            "望梅止渴", "救生衣", "酒吧", "陈凯歌", "同性恋", "海豹", "樱桃", "宇宙", "收音机",
            "桌子", "相声", "银行卡", "花呗", "咳嗽", "迪奥", "矿泉水", "伯伯", "河南猪", "拼音",
            "披萨", "学霸", "手链", "钻石", "山寨", "乌鸡", "视频"};

    public String[] normalIdioms = {"丸子", "西瓜", "水饺", "肉夹馍", "许仙", "豆浆", "保镖", "生菜", "芥末", "黄蓉",
            "海狮", "水桶", "口红", "灌汤包", "满天星", "高富帅", "零花钱", "扩音器", "周立波", "图书店",
            "前男友", "洗衣液", "猪肉脯", "棒棒糖", "宋小宝", "王心凌", "刘亦菲", "红楼梦", "李连杰",
            "乌鸦", "肥肉", "胡须", "维嘉", "冠军", "灰姑娘", "葫芦娃", "蜘蛛精", "涮肉", "水泡",
            "手帕", "苏州", "台湾", "东京", "橘子", "提子", "话剧", "蜜蜂", "九阴白骨爪", "闪婚", "跨年",
            "琵琶", "地铁", "御姐", "神话", "编剧", "捕快", "订婚", "铁饼", "串串香", "木糖醇", "酸辣粉",
            "蝙蝠侠", "水煮鱼", "护发素", "电动车", "辅导员", "碰碰车", "同桌", "遮阳帽", "抱枕", "魔法师",
            "蛋糕", "奖金", "论文", "鲜橙多", "增高鞋", "七夕", "龙凤胎", "榴莲", "啤酒", "麦当劳",
            "再来一瓶", "备胎", "约会", "秋裤", "臭豆腐", "母夜叉", "地瓜", "麻辣烫", "铅笔", "苹果",
            "隐形眼镜", "皮蛋豆腐", "拖把", "青梅竹马", "鸭蛋", "雪碧", "可口可乐", "花菜", "猪肉脯",
            "卫生纸", "榴莲", "初夜", "螺蛳粉", "活蹦乱跳", "皂角粉", "麻花", "地铁", "薯片", "饭碗",
            "扩音器", "蜜蜂", "订婚", "中央空调", "小三", "箱子", "手机", "太子", "鸡毛", "前任",
            "离婚", "掏耳屎", "鱼缸", "交响乐", "美容", "动物园", "吹牛", "干脆面", "周杰伦", "米妮",
            "微信", "黄瓜", "娃娃脸", "榨菜", "沙发", "蹲坑", "快乐男声", "行驶证", "户口本", "画饼充饥",
            "救生圈", "夜店", "张艺谋", "双性恋", "海豚", "草莓", "银河", "录音机", "茶几", "小品", "信用卡",
            "借呗", "喷嚏", "香奈儿", "纯净水", "叔叔", "荷兰猪", "五笔", "印度飞饼", "天才", "项链",
            "黄金", "抄袭", "乌鸦", "电影"};

    /**
     * Sentinel that getGameState returns while no side has won.
     */
    public int inProgressState = -1;
    public String normalIdiom; //平民词
    public String coverIdiom; //卧底词

    /**
     * A custom game takes both words from the GameActivity fields. Otherwise a word pair index is
     * stored in preferences so that successive games walk forward through the list instead of
     * picking from scratch.
     */
    public PlayerAdapter(Context context, List<PlayerBean> players, boolean isCustomIdiom) {
        this.context = context;
        this.players = players;
        if (isCustomIdiom) {
            normalIdiom = ((GameActivity) context).customNormalIdiom;
            coverIdiom = ((GameActivity) context).customCoverIdiom;
        } else {
            // 判断是否需要生成随机词
            int randomIdiomIndex = PreferenceUtil.getInt("randomIdiomIndex", -1);
            // -1 is the default when no index has been saved yet, which means this is the first
            // game without custom words.
            if (randomIdiomIndex == -1) {
                // 生成随机词
                int index = random.nextInt(coverIdioms.length);
                // The saved index is the start point for the next game's step.
                PreferenceUtil.put("randomIdiomIndex", index);
                normalIdiom = coverIdioms[index];
                coverIdiom = normalIdioms[index];
            } else {
                // 在上次的位置上前进
                int step = random.nextInt(4);
                // nextInt(4) gives 0 to 3, and 0 is raised to 1, so the step is 1 to 3 with 1
                // twice as likely. Example: a saved index of 20 and a step of 2 give 22.
                step = step == 0 ? 1 : step; //步长 1~3；
                int idiomIndex = randomIdiomIndex + step;
                if (idiomIndex >= coverIdioms.length) {
                    // Running past the end restarts at a random index from 0 to 9 rather than
                    // wrapping around.
                    idiomIndex = random.nextInt(10);
                }
                PreferenceUtil.put("randomIdiomIndex", idiomIndex);
                normalIdiom = coverIdioms[idiomIndex];
                coverIdiom = normalIdioms[idiomIndex];
            }
        }
    }

    /**
     * True if at least one player with id 0 (no word) is still in the game, meaning their status
     * is not 4.
     */
    public final boolean hasEmptyPlayer() {
        boolean result = false;
        for (int i = 0; i < players.size(); i++) {
            PlayerBean playerBean = players.get(i);
            if (playerBean.getPlayerId() == 0) {
                if (playerBean.getStatu() != 4) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Each position gets its own view type, so RecyclerView never reuses a holder across
     * positions. The other methods pass this value back to players.get as the index.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * True if any undercover (id 2) is still in the game.
     */
    public final boolean hasUndeadPlayer() {
        boolean result = false;
        for (int i = 0; i < players.size(); i++) {
            PlayerBean playerBean = players.get(i);
            if (playerBean.getPlayerId() == 2) {
                if (playerBean.getStatu() != 4) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Counts every player whose status is not 4, whatever their id.
     */
    public final int getCanKillPlayer() {
        int count = 0;
        for (int i = 0; i < players.size(); i++) {
            PlayerBean playerBean = players.get(i);
            // 没死的人
            if (playerBean.getStatu() != 4) {
                count++;
            }
        }
        return count;
    }

    /**
     * Number of remaining players at which the undercover side wins, by table size: under 6 gives
     * 2, 6 to 9 gives 3, 10 to 12 gives 4, and 13 or more gives 5. Example: 8 players give 3.
     */
    public final int getUndercoverWinCount() {
        int count = 2;
        if (players.size() < 6) {
            count = 2;
        } else if (players.size() >= 6 && players.size() < 10) {
            count = 3;
        } else if (players.size() >= 10 && players.size() < 13) {
            count = 4;
        } else {
            count = 5;
        }
        return count;
    }

    // 游戏状态
    public final int getGameState() {
        //返回值 -1 游戏进行中  0：自由杀， 1：平民胜利， 2：卧底胜利
        int result = -1;
        // The checks below run in order and later ones override earlier ones. When the no-id
        // option is off, a civilian win needs only that no undercover remains. When it is on, a
        // player with no word must also be out first.
        int undercoverWinCount = getUndercoverWinCount();
        if (!((GameActivity) context).isOpenNoId) {
            if (!hasUndeadPlayer()) {
                result = 1;
            }
        } else {
            // 游戏中判断游戏是否能进行下去
            if (!hasEmptyPlayer()) {
                if (!hasUndeadPlayer()) {
                    result = 1;
                }
            }
        }
        // Undercover win: an undercover is alive and the remaining count has dropped to the
        // threshold. Example: 8 players with 5 out leaves 3, which equals the threshold, so the
        // result is 2.
        if (hasUndeadPlayer()) {
            if (getCanKillPlayer() == undercoverWinCount) {
                result = 2;
            }
        }
        // With the no-id option on, all undercovers gone but a no-word player still in gives 0
        // (free kill). This overrides the -1 left by the branch above.
        if (((GameActivity) context).isOpenNoId) {
            // 开启无名者
            if (!hasUndeadPlayer()) {
                if (hasEmptyPlayer()) {
                    result = 0;
                }
            }
        }
        return result;
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    @NonNull
    @Override
    public PlayerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, because every row inflates the same layout and differs only by
        // which overlay is shown.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_rec, parent, false);
        return new PlayerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlayerViewHolder holder, int position) {
        // The tag lets code holding only the item view find its position.
        holder.itemView.setTag(position);
        PlayerBean playerBean = players.get(getItemViewType(position));
        // Numbers are derived from list order at bind time, so player 1 is at position 0.
        playerBean.setPlayerNumber(position + 1);
        // The word is written into the bean itself. A no-word player gets an empty string, and an
        // id outside 0 to 2 keeps whatever word it had.
        switch (playerBean.getPlayerId()) {
            case 0:
                playerBean.setPlayerIdiom("");
                break;
            //平民
            case 1:
                playerBean.setPlayerIdiom(normalIdiom);
                break;
            //卧底
            case 2:
                playerBean.setPlayerIdiom(coverIdiom);
                break;
        }
        applyStatusStyle(holder, playerBean.getStatu());
        bindPlayerInfo(holder, playerBean);
        bindItemListeners(holder, position);
    }


    public final void applyStatusStyle(PlayerViewHolder holder, int statu) {
        // The number and the "号" suffix show only in statuses 0 and 1. The switch shows only in 0
        // and the tip only in 1.
        int numberVisibility = statu == 0 || statu == 1 ? View.VISIBLE : View.INVISIBLE;
        holder.numberText.setVisibility(numberVisibility);
        holder.suffixText.setVisibility(numberVisibility);
        holder.switchLayout.setVisibility(statu == 0 ? View.VISIBLE : View.INVISIBLE);
        holder.tipText.setVisibility(statu == 1 ? View.VISIBLE : View.INVISIBLE);
        // White text on the status 1 background, and the darker color on all other statuses.
        holder.numberText.setTextColor(statu == 1 ? ResourcesCompat.getColor(context.getResources(), R.color.color_ffffff_100, null) : ResourcesCompat.getColor(context.getResources(), R.color.color_8f6400_100, null));
        holder.suffixText.setTextColor(statu == 1 ? ResourcesCompat.getColor(context.getResources(), R.color.color_ffffff_100, null) : ResourcesCompat.getColor(context.getResources(), R.color.color_8f6400_100, null));
        // Statuses 2 to 4 replace the number with the head image and an "N号" label.
        int headVisibility = statu == 2 || statu == 3 || statu == 4 ? View.VISIBLE : View.INVISIBLE;
        holder.statu2NumberText.setVisibility(headVisibility);
        holder.headImage.setVisibility(headVisibility);
        holder.forgetLayout2.setVisibility(statu == 2 ? View.VISIBLE : View.INVISIBLE);
        holder.forgetLayout3.setVisibility(statu == 3 ? View.VISIBLE : View.INVISIBLE);
        // statu == 3 置灰
        holder.forgetLayout3.setEnabled(statu != 3);
        holder.forgetLayout4.setVisibility(statu == 4 ? View.VISIBLE : View.INVISIBLE);
        holder.failedLayout.setVisibility(statu == 4 ? View.VISIBLE : View.INVISIBLE);
        holder.itemBg.setImageResource(statu == 1 ? R.mipmap.ic_game_player_bg_2 : R.mipmap.ic_game_player_bg);
    }

    /**
     * Reads the picked head image from its content Uri on every bind. Without a Uri, it falls back
     * to a resource id, where -1 means none.
     */
    public final void bindPlayerInfo(PlayerViewHolder holder, PlayerBean playerBean) {
        holder.numberText.setText(String.valueOf(playerBean.getPlayerNumber()));
        holder.statu2NumberText.setText(playerBean.getPlayerNumber() + "号");
        if (playerBean.getPlayerHeaderUri() != null) {
            // try-with-resources closes the stream. On an IOException the trace is printed and the
            // image view keeps whatever it showed before.
            try (InputStream in = context.getContentResolver().openInputStream(playerBean.getPlayerHeaderUri())) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                holder.headImage.setImageBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (playerBean.getDefaultHeadPic() != -1) {
            holder.headImage.setImageResource(playerBean.getDefaultHeadPic());
        }
    }

    public final void bindItemListeners(PlayerViewHolder holder, int position) {
        // Listeners capture the bound position and re-read the bean on each click, so they see
        // status changes made after binding.
        holder.switchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防止快速双击
                if (BaseActivity.isFastClick()) {
                    return;
                }
                // 弹窗显示中不响应
                if (((GameActivity) context).dialogLayer != null) {
                    if (((GameActivity) context).dialogLayer.isShow()) {
                        return;
                    }
                }
                PlayerBean playerBean = players.get(getItemViewType(position));
                // Only a player in status 0 can open the word dialog. The holder and index are
                // passed so the activity can update this row.
                if (playerBean.getStatu() == 0) {
                    ((GameActivity) context).showIdiomDialog(holder, playerBean, getItemViewType(position));
                }
            }
        });
        holder.forgetLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防止快速双击
                if (BaseActivity.isFastClick()) {
                    return;
                }
                // The forget-tip dialog opens only in status 2. In other statuses this layout is
                // hidden anyway.
                PlayerBean playerBean = players.get(getItemViewType(position));
                if (playerBean.getStatu() == 2) {
                    ((GameActivity) context).showForgetTipDialog(playerBean);
                }
            }
        });
        // Loaded again on every bind, overwriting the previous instance in the field.
        loadTranslateAnim();
        // Hands the row, its animation and failed layouts, the activity's particleSmasher and the
        // status read at bind time to TouchSmashBinder, with the long-click action below.
        TouchSmashBinder.bindTouch(new Handler(), holder.itemView, holder.animLayout, holder.failedLayout,
                2000L, ((GameActivity) context).particleSmasher, players.get(getItemViewType(position)).getStatu(),
                new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        PlayerBean playerBean = players.get(getItemViewType(position));
                        // Returning true for an already-out player consumes the press without
                        // counting that player out twice.
                        if (playerBean.getStatu() == 4) {
                            return true;
                        }
                        // 改变状态为4
                        playerBean.setStatu(4);
                        // All rows are rebound so this row switches to the status 4 layout;
                        // binding also reapplies numbers and words.
                        notifyDataSetChanged();
                        ToastUtil.show(context, "人员已出局!", Toast.LENGTH_SHORT);
                        int gameState = getGameState();
                        // Any result other than -1 ends the game: 0, 1 or 2 are passed on as
                        // successId.
                        if (gameState != inProgressState) {
                            // 跳转
                            Intent intent = new Intent(context, GameSuccessActivity.class);
                            intent.putExtra("successId", gameState);
                            intent.putExtra("normalIdiom", normalIdiom);
                            intent.putExtra("coverIdiom", coverIdiom);
                            Bundle bundle = new Bundle();
                            // The cast needs players to be an ArrayList at runtime, or it throws
                            // ClassCastException. Its beans must be Parcelable for the bundle to
                            // carry them.
                            bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) players);
                            intent.putExtras(bundle);
                            // The game screen is finished after the result screen starts, so Back
                            // does not return to a game that has ended.
                            context.startActivity(intent);
                            ((Activity) context).finish();
                        }
                        return true;
                    }
                }
        );


    }

    /**
     * The listener callbacks are empty, so attaching it has no effect on the animation.
     */
    public final void loadTranslateAnim() {
        translateAnim = AnimationUtils.loadAnimation(context, R.anim.translate_anim);
        translateAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }


    /**
     * Each field is one overlay in the item layout, named by the status in which it is visible.
     * applyStatusStyle toggles them, and bindItemListeners attaches clicks to the switch and
     * forget layouts.
     */
    public class PlayerViewHolder extends RecyclerView.ViewHolder {
        public TextView numberText;
        public TextView suffixText;
        public RelativeLayout switchLayout;
        public TextView tipText;
        public CircleImageView headImage;
        public TextView statu2NumberText;
        public RelativeLayout forgetLayout2;
        public RelativeLayout forgetLayout3;
        public RelativeLayout forgetLayout4;
        public RelativeLayout failedLayout;
        public RelativeLayout animLayout;
        public ImageView itemBg;

        public PlayerViewHolder(@NonNull View itemView) {
            super(itemView);
            numberText = itemView.findViewById(R.id.tv_number_statu_0);
            suffixText = itemView.findViewById(R.id.tv_hao_statu_0);
            switchLayout = itemView.findViewById(R.id.rl_switch_statu_0);
            tipText = itemView.findViewById(R.id.tv_tip_statu_1);
            headImage = itemView.findViewById(R.id.civ_head_statu_2);
            statu2NumberText = itemView.findViewById(R.id.tv_number_statu_2);
            forgetLayout2 = itemView.findViewById(R.id.rl_forget_statu_2);
            forgetLayout3 = itemView.findViewById(R.id.rl_forget_statu_3);
            forgetLayout4 = itemView.findViewById(R.id.rl_forget_statu_4);
            failedLayout = itemView.findViewById(R.id.rl_show_failed);
            animLayout = itemView.findViewById(R.id.rl_anim);
            itemBg = itemView.findViewById(R.id.item_bg);
        }
    }


}
