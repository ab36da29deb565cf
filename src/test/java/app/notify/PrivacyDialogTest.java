/*
 * Drives the consent dialog on the splash screen. Its text names the app and its two links open
 * web addresses. After a refusal a second text appears, from which agreeing still reaches the main
 * screen. PrivacyDialog.hasPermissions returns true only when every requested permission is
 * granted.
 */
package app.notify;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.SplashActivity;
import com.vr9.cv62.tvl.activity.main.MainActivity;
import com.vr9.cv62.tvl.application.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogTest {

    /**
     * Idles the main looper after setup so a posted dialog is shown before views are looked up.
     */
    private static SplashActivity splash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    /**
     * Finds the link text in the dialog's spanned content and clicks the ClickableSpan at its
     * first character. It then returns the data of the VIEW intent that click starts. The link
     * must be present, since no span lies at index -1.
     */
    private static String open(SplashActivity splash, String link) {
        TextView content = splash.findViewById(R.id.tvContent);
        Spanned text = (Spanned) content.getText();
        int at = text.toString().indexOf(link);
        text.getSpans(at, at, ClickableSpan.class)[0].onClick(content);
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void textNamesAppAndLinksOpenAddresses() {
        SplashActivity splash = splash();
        TextView content = splash.findViewById(R.id.tvContent);
        assertTrue(content.getText().toString().contains(splash.getString(R.string.app_name)));
        assertEquals("https://example.com/user-agreement", open(splash, "《用户协议》"));
        assertEquals("https://example.com/privacy-policy", open(splash, "《隐私政策》"));
    }

    @Test
    public void refuseThenAgreeOnSecondDialogGoesOn() {
        // Ads are off so that, after agreeing, the next started activity checked below is the main
        // screen.
        App.getInstance().adEnabled = false;
        SplashActivity splash = splash();
        splash.findViewById(R.id.tvRefuse).performClick();
        TextView content = splash.findViewById(R.id.tvContent);
        assertTrue(content.getText().toString().startsWith("需同意"));
        splash.findViewById(R.id.tvKnow).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(App.getInstance().agreed);
    }

    @Test
    public void hasPermissionsNeedsEveryOne() {
        Context ctx = App.getInstance();
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(PrivacyDialog.hasPermissions(ctx, new String[]{Manifest.permission.CAMERA}));
        // An empty array passes, while one missing permission among several fails.
        assertTrue(PrivacyDialog.hasPermissions(ctx, new String[0]));
        assertFalse(PrivacyDialog.hasPermissions(ctx,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}));
    }
}
