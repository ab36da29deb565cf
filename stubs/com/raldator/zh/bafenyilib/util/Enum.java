// Stand-in for the maker's SDK (not available): the SDK's constants
// (com.raldator.zh.bafenyilib.util.Enum).
package com.raldator.zh.bafenyilib.util;

public class Enum {

    /**
     * Which configured address BFYMethod.openUrl opens.
     */
    public enum UrlType {
        UrlTypeUserAgreement,
        UrlTypePrivacy
    }

    /**
     * Result of BFYMethod.getUpdateType: no newer version, or a newer one to download.
     */
    public enum ShowUpdateType {
        ShowUpdateTypeNone,
        ShowUpdateTypeNormal
    }
}
