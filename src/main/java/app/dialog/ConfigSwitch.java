/*
 * Single shared instance whose isEnabled returns false in every case.
 */
package app.dialog;

public class ConfigSwitch {
    private static final ConfigSwitch INSTANCE = new ConfigSwitch();

    public static ConfigSwitch getInstance() {
        return INSTANCE;
    }

    private ConfigSwitch() {
    }

    public boolean isEnabled() {
        return false;
    }
}
