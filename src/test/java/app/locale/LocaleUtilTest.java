/*
 * Checks that LocaleUtil.isRtl follows the JVM default locale: Arabic gives true and English gives
 * false. The saved default is restored in finally so later tests keep their locale.
 */
package app.locale;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LocaleUtilTest {

    @Test
    public void rtlFollowsDefaultLocale() {
        Locale saved = Locale.getDefault();
        try {
            Locale.setDefault(new Locale("ar"));
            assertTrue(LocaleUtil.isRtl());
            Locale.setDefault(Locale.ENGLISH);
            assertFalse(LocaleUtil.isRtl());
        } finally {
            Locale.setDefault(saved);
        }
    }
}
