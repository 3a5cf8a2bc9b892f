package support;

/**
 * Entry to the online customer-service chat. No chat SDK is part of this build, so the chat is
 * reported as disabled (the service centre hides its row) and openChat opens nothing.
 */
public class OnlineServiceHelper {
    private static final OnlineServiceHelper INSTANCE = new OnlineServiceHelper();

    public static OnlineServiceHelper getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return false;
    }

    public void openChat() {
    }
}
