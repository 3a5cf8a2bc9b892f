package report;

import org.json.JSONObject;

import log.LogUtil;

/**
 * Records the user's answer to the privacy policy (1 = granted). No report channel of the build
 * takes it further, so it goes to the log.
 */
public class PolicyReporter {

    private static final PolicyReporter instance = new PolicyReporter();

    public static PolicyReporter getInstance() {
        return instance;
    }

    public void reportGrant(int grant, JSONObject params) {
        LogUtil.debug("PolicyReporter", "privacy grant " + grant + (params == null ? "" : " " + params));
    }
}
