/*
 * Shows fixed text snippets in a grid, with an on-screen notice whose visibility depends on a
 * check of the package name. The constructor shows the notice, fills the list and builds a
 * two-column grid in which the first and last snippets each fill a whole row. bindSecurity then
 * runs the check, hides the notice when it passes, and hands the same list to the adapter again
 * for a full redraw.
 */
package com.raldator.educationofficialdoc.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.security.SecurityVerify;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import edudoc.lib.common.security.SecurityHelper;
import edudoc.lib.common.view.DocumentAdapter;

import java.util.ArrayList;
import java.util.List;

public class EducationOfficialDocView extends BaseConstraintLayout {

    public RecyclerView recyclerView;
    public DocumentAdapter adapter;
    public List<String> documents = new ArrayList<>(); // 存储文档内容
    public Context context;
    public SecurityHelper securityHelper; // 安全验证工具类

    /**
     * findViewById runs right after super, so the views from getLayout must already be in place
     * when the base constructor returns.
     */
    public EducationOfficialDocView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The notice starts visible; only bindSecurity can hide it.
        findViewById(R.id.tvSecurity).setVisibility(VISIBLE);
        // 初始化 RecyclerView
        recyclerView = findViewById(R.id.rv_edu_official_doc);

        // 示例文档内容
        documents = new ArrayList<>();
        documents.add("天高地广云水间，知足常乐墨下签，难得糊涂待修炼，人生精彩多少年?夜，静点，再静点;心，醉点，再醉点。");
        documents.add("小巷\n又弯又长\n没有门\n没有窗\n我拿把旧钥匙\n敲着厚厚的墙\n--顾城《小巷》");
        documents.add("一弯新月升起来了，像只玉琢的香蕉嵌在天幕上，漾着碧辉。");
        documents.add("要留下人生足迹，就必须一步一个脚印;要少走人生弯路，就必须三思而行。");
        documents.add("圆月渐渐升高，她那银盘似的脸，流露着柔和的笑容。");
        documents.add("岁月，是一首诗，一首蕴含丰富哲理的诗，岁月是一峰骆驼，驮着无数人的梦想。");
        documents.add("夜，静极了，玉盘似的满月在云中穿行，淡淡的月光洒向大地。");
        documents.add("一弯新月宛如一叶小舟，翘着尖尖的船头，在深夜的静湖中划行，给我送来一片情思。");
        documents.add("天地万物，不管是一粒沙，一根草，还是一座山，都有用自己生命去坚守的东西。");
        documents.add("不怕路远，就怕志短;不怕缓慢，就怕常站;不怕贫穷，就怕惰懒;不怕对手悍，就怕自己颤。");
        documents.add("苦苦寻觅，寂寞伴随，千般华丽的帷幕，海市蜃楼的铺垫，所有都化为红尘一笑。");
        documents.add("人生道路虽很曲折，却很美丽。只要你细心观看，就能饱尝沿途美景。");
        documents.add("无论怎样，生活需要你正确应对。想通了，就是天堂;想不通，就是地狱。");
        documents.add("绿了春色，黄了秋色，心路一向延伸，无尽无休，拘囿的身心静静开放着玫瑰，装扮寂寞的殿堂。");
        documents.add("情感，在梦幻意境里淡看，释怀，安静，人无千日好，花无百日红，完美永存于臆念，不存于现实。");
        documents.add("一弯新月高高挂在墨蓝色的天空，清澈如水的光辉普照着大地。");
        documents.add("当你真正喜欢一样东西，但它又给你带来伤害的时候，其实这是老天在考验你是否足够坚持");
        // As the final entry, this snippet gets the full-width slot from the span lookup.
        documents.add("免责水印");
        // 设置 RecyclerView
        setupRecyclerView();
    }

    @Override
    public int getLayout() {
        return R.layout.view_education_official_doc;
    }

    public final void setupRecyclerView() {
        // 创建 GridLayoutManager，设置每行 2 列
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        // With the 18 entries above, positions 0 and 17 take both columns and positions 1 to 16
        // pair up into 8 rows, giving 10 rows in all.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 设置第一个和最后一个项目占两列
                if (position == 0 || position == documents.size() - 1) {
                    return 2;  // 第一个和最后一个项目占 2 列
                }
                return 1;  // 其他项目占 1 列
            }
        });

        recyclerView.setLayoutManager(gridLayoutManager);

        // 初始化适配器
        adapter = new DocumentAdapter(context, documents, new DocumentAdapter.OnItemListener() {
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Gives the adapter the same list object and redraws every row; call this after changing
     * documents so the adapter and the span lookup agree on the size.
     */
    public final void refreshAdapter() {
        adapter.items = documents;
        adapter.notifyDataSetChanged();
    }

    public void bindSecurity(BFYBaseActivity activity, String security) {
        // 初始化安全验证工具类并设置 security
        securityHelper = new SecurityHelper(activity, security);
        // A true result from the package-name check hides the notice, and a false one keeps it
        // shown.
        findViewById(R.id.tvSecurity).setVisibility(SecurityVerify.securityPackageName(activity.getPackageName(), security) ? GONE : VISIBLE);
        refreshAdapter();
    }
}
