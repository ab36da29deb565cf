package lib.common.app.core.util;

public interface SkipListener {
    /**
     * The splash ad ended or was skipped.
     */
    void skipNextPager();
}
