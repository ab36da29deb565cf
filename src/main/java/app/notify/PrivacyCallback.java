package app.notify;

/**
 * The user's answer in the privacy dialogs.
 */
public interface PrivacyCallback {
    void onAgree();

    void onRefuse();
}
