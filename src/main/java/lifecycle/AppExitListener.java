package lifecycle;

/**
 * Told when the app is to end its process.
 */
public interface AppExitListener {

    void onExit();
}
