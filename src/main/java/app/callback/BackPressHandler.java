package app.callback;

/**
 * Made by HomeFragment when its tabs are set up; its callers use no member of it.
 */
public class BackPressHandler {
}
