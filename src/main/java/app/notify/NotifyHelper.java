/*
 * Posts rotating, silent, custom-layout notifications from a cached list of contents.
 * cacheNotifyList parses a JSON payload into the list held by NotifyContentDataBean. tryWakeupPush
 * limits how often posting happens, using a per-day counter and a last-post timestamp kept in
 * SPUtils preferences. showNextNotify picks the next entry through the persisted cursor
 * "notifyPos", and sendNotification builds and posts it. Every notification uses id 10284, so each
 * post replaces the one before it, and the static notificationManager stays null until the first
 * sendNotification.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.SplashActivity;
import com.vr9.cv62.tvl.bean.NotifyContentData;
import com.vr9.cv62.tvl.bean.NotifyContentDataBean;
import com.vr9.cv62.tvl.push.activity.BrowserUrlActivity;

import com.blankj.utilcode.util.SPUtils;

import java.util.List;

import org.json.JSONObject;

public class NotifyHelper {
    /**
     * Assigned on each sendNotification call; showNextNotify uses it to cancel the shown
     * notification and skips that cancel while it is still null.
     */
    public static NotificationManager notificationManager;

    /**
     * Reads the "item" field of the JSON object as a string that holds a JSON array of
     * NotifyContentData. An empty data string does nothing. A null or empty parsed list, or any
     * exception (which is only printed), leaves the previously cached list unchanged.
     */
    public static void cacheNotifyList(String data) {
        if (!data.equals("")) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String item = jsonObject.getString("item");
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // NotifyContentData objects instead of generic maps.
                List<NotifyContentData> list = gson.fromJson(item, new TypeToken<List<NotifyContentData>>() {
                }.getType());
                if (list != null && list.size() > 0) {
                    NotifyContentDataBean.setInstance(list);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The daily cap comes from the config parameter wakeupPushMaxNum, defaulting to "5". The count
     * is stored under a key from TimeUtils.formatDay(now), and each distinct key starts at 0.
     * Example: with a cap of 5, a count of 4 and lastPushTime 12 minutes ago, the call posts and
     * stores 5, and later calls under the same key are refused.
     */
    public static void tryWakeupPush(Context context) {
        int wakeupPushMaxNum = Integer.parseInt(BFYConfig.getOtherParamsForKey("wakeupPushMaxNum", "5"));
        int dayNumPush = SPUtils.getInstance().getInt(TimeUtils.formatDay(System.currentTimeMillis()), 0);
        long lastPushTime = SPUtils.getInstance().getLong("lastPushTime", 0L);
        Log.e("afwafs", "push1" + (dayNumPush < wakeupPushMaxNum));
        if (dayNumPush < wakeupPushMaxNum) {//限制每天次数
            //距离上一次推送至少10分钟
            if (System.currentTimeMillis() - lastPushTime >= 10 * 60 * 1000) {
                Log.e("afwafs", "push2");
                NotifyHelper.showNextNotify(context);
                // Both values are written after showNextNotify returns, whether or not it posted
                // anything, because it reports no result.
                SPUtils.getInstance().put(TimeUtils.formatDay(System.currentTimeMillis()), dayNumPush + 1);
                SPUtils.getInstance().put("lastPushTime", System.currentTimeMillis());
            }
        }
    }

    /**
     * Returns early on a null context, no cached bean, or a null or empty list, so the modulo
     * below always has a size of at least 1. The cancel happens before those list checks.
     */
    public static void showNextNotify(Context context) {
        if (context == null) {
            return;
        }
        if (notificationManager != null) {
            notificationManager.cancel(10284);
        }

        if (NotifyContentDataBean.getInstance() == null) {
            return;
        }
        List<NotifyContentData> contentDataList = NotifyContentDataBean.getInstance().getNotifyContentDataList();
        if (contentDataList == null || contentDataList.size() == 0) {
            return;
        }
        // Example: with 3 entries and notifyPos 7, index is 7 % 3 = 1 and the stored cursor
        // becomes 8. The cursor grows without wrapping, and the modulo keeps the index in range
        // even if the list shrinks.
        int index = SPUtils.getInstance().getInt("notifyPos", 0) % contentDataList.size();
        SPUtils.getInstance().put("notifyPos", SPUtils.getInstance().getInt("notifyPos", 0) + 1);
        NotifyHelper.sendNotification(context, contentDataList.get(index));

    }

    /**
     * A null dataBean posts nothing. type is parsed from the entry's string field and selects both
     * the layout and the icon.
     */
    public static void sendNotification(Context context, NotifyContentData dataBean) {
        if (dataBean == null) {
            return;
        }
        String url = dataBean.getUrl();
        String title = dataBean.getTitle();
        String go = dataBean.getGo();
        String content = dataBean.getContent();
        int type = Integer.parseInt(dataBean.getType());
        Log.e("afwafs", "title=" + title);

        // Also serves as the channel id in string form. Reusing one id makes notify replace the
        // previous notification instead of stacking a new one.
        int NOTIFY_ID = 10284;

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }
        // 8.0以上创建channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Configures the channel to be silent: vibration disabled, a zero pattern and a null
            // sound. Vibration and sound are also turned off on the builder below.
            NotificationChannel channel = new NotificationChannel(String.valueOf(NOTIFY_ID), "notification channel", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setImportance(NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("notification description");
            channel.setLightColor(Color.RED);
            channel.enableVibration(false);
            channel.setVibrationPattern(new long[]{0});
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }
        notificationManager.cancel(NOTIFY_ID);

        // Types 111 to 115 use layout2, types 121 to 124 use layout2_small, and every other type
        // uses the default layout. Example: 115 gives layout2, 116 gives the default, 124 gives
        // the small layout.
        int resourceId = R.layout.customer_notitfication_layout;
        if (type >= 111 && type < 116) {
            resourceId = R.layout.customer_notitfication_layout2;
        } else if (type >= 121 && type < 125) {
            resourceId = R.layout.customer_notitfication_layout2_small;
        }
        RemoteViews view = new RemoteViews(context.getPackageName(), resourceId);
        view.setTextViewText(R.id.title, title);
        view.setTextViewText(R.id.text, content);
        view.setImageViewResource(R.id.icon, iconForType(type));
        view.setTextColor(R.id.title, ContextCompat.getColor(context, R.color.notify_title_color));
        view.setTextColor(R.id.text, ContextCompat.getColor(context, R.color.notify_desc_color));

        // An empty url always opens SplashActivity. A non-empty url opens SplashActivity only when
        // go is "appBrowser"; any other go value opens BrowserUrlActivity. The url, title and go
        // extras are attached in every case so the target can read them.
        Intent intent;
        if (!url.equals("")) {
            if (go.equals("appBrowser")) {
                intent = new Intent(context, SplashActivity.class);
            } else if (go.equals("systemBrowser")) {
                intent = new Intent(context, BrowserUrlActivity.class);
            } else if (go.equals("alipay")) {
                intent = new Intent(context, BrowserUrlActivity.class);
            } else if (go.equals("weChat")) {
                intent = new Intent(context, BrowserUrlActivity.class);
            } else {
                intent = new Intent(context, BrowserUrlActivity.class);
            }
        } else {
            intent = new Intent(context, SplashActivity.class);
        }

        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("go", go);
        // NEW_TASK is required because the context may not be an Activity. CLEAR_TOP brings an
        // existing instance of the target forward instead of stacking a duplicate.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The fixed request code 1 combined with FLAG_UPDATE_CURRENT reuses one PendingIntent and
        // replaces its extras with those of the latest entry.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // The builder uses the same channel id created above. setContent shows the custom
        // RemoteViews, while the title and text are also set as plain content. The notification
        // cancels itself when tapped.
        NotificationCompat.Builder builderSimple = new NotificationCompat.Builder(context, String.valueOf(NOTIFY_ID));
        builderSimple.setAutoCancel(true)
                .setContent(view)
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(title)
                .setContentText(content)
                .setVibrate(new long[]{0})
                .setDefaults(0)
                .setSound(null)
                .setGroup("group")
                .setOngoing(false)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setChannelId(String.valueOf(NOTIFY_ID));
        Notification notification = builderSimple.build();
        notificationManager.notify(NOTIFY_ID, notification);
    }

    /**
     * Types 1–18, 111–115 and 121–124 each have their own icon. Any other value, for example 19, 0
     * or 116, falls back to icon_notify_19.
     */
    public static int iconForType(int type) {
        switch (type) {
            case 1:
                return R.mipmap.icon_notify_1;
            case 2:
                return R.mipmap.icon_notify_2;
            case 3:
                return R.mipmap.icon_notify_3;
            case 4:
                return R.mipmap.icon_notify_4;
            case 5:
                return R.mipmap.icon_notify_5;
            case 6:
                return R.mipmap.icon_notify_6;
            case 7:
                return R.mipmap.icon_notify_7;
            case 8:
                return R.mipmap.icon_notify_8;
            case 9:
                return R.mipmap.icon_notify_9;
            case 10:
                return R.mipmap.icon_notify_10;
            case 11:
                return R.mipmap.icon_notify_11;
            case 12:
                return R.mipmap.icon_notify_12;
            case 13:
                return R.mipmap.icon_notify_13;
            case 14:
                return R.mipmap.icon_notify_14;
            case 15:
                return R.mipmap.icon_notify_15;
            case 16:
                return R.mipmap.icon_notify_16;
            case 17:
                return R.mipmap.icon_notify_17;
            case 18:
                return R.mipmap.icon_notify_18;
            case 111:
                return R.mipmap.icon_notify_111;
            case 112:
                return R.mipmap.icon_notify_112;
            case 113:
                return R.mipmap.icon_notify_113;
            case 114:
                return R.mipmap.icon_notify_114;
            case 115:
                return R.mipmap.icon_notify_115;
            case 121:
                return R.mipmap.icon_notify_121;
            case 122:
                return R.mipmap.icon_notify_122;
            case 123:
                return R.mipmap.icon_notify_123;
            case 124:
                return R.mipmap.icon_notify_124;
        }
        return R.mipmap.icon_notify_19;
    }
}
