package dialogqueue;

/**
 * Whether a queued dialog may show now.
 */
public interface DisplayCondition {
    boolean canShow();
}
