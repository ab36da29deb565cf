package app.notch.util;

import android.os.Build;

/**
 * Which vendor ROM this is, from Build.MANUFACTURER / Build.BRAND (case-insensitive).
 * NotchManager picks VendorNotchProvider for isVendorRom / isVendorRomVariant,
 * AltVendorNotchProvider for isAltVendorRom and OtherVendorNotchProvider for isOtherVendorRom.
 */
public class RomUtil {

    /** Huawei. */
    public static boolean isVendorRom() {
        return is("huawei");
    }

    /** Xiaomi. */
    public static boolean isAltVendorRom() {
        return is("xiaomi");
    }

    /** Honor (Huawei's brand, same notch API). */
    public static boolean isVendorRomVariant() {
        return is("honor");
    }

    /** OPPO or vivo. */
    public static boolean isOtherVendorRom() {
        return is("oppo") || is("vivo");
    }

    private static boolean is(String name) {
        return name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND);
    }
}
