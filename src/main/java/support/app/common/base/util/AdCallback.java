package support.app.common.base.util;

public interface AdCallback {
    /**
     * The reward video was watched.
     */
    void onAdRewarded();

    /**
     * The reward video failed or was closed early.
     */
    void onAdFailed();
}
