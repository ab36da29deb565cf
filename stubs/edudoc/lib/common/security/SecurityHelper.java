// Stand-in for the official-document library's security helper (com.raldator.educationofficialdoc:core,
// not available): it only keeps the activity and the security text.
package edudoc.lib.common.security;

import android.app.Activity;

public class SecurityHelper {

    private final Activity activity;
    private final String security;

    public SecurityHelper(Activity activity, String security) {
        this.activity = activity;
        this.security = security;
    }
}
