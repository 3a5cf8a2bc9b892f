package startup;

/**
 * Start-up work MainActivity runs once its tabs exist. The app's own start-up runs from
 * util.SdkHelper after the privacy consent; there is nothing else to start here.
 */
public class StartupManager {

    private static final StartupManager INSTANCE = new StartupManager();

    public static StartupManager getInstance() {
        return INSTANCE;
    }

    public void init() {
    }
}
