// Stand-in for the maker's licence check (com.raldator.security:security, not available): it
// always refuses.
package com.raldator.security;

public class SecurityVerify {

    public static boolean securityPackageName(String packageName, String security) {
        return false;
    }
}
