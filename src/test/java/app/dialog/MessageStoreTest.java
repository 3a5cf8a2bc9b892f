package app.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import util.DimenUtils;

/**
 * SplashActivity shows the privacy dialog while DimenUtils.isPrivacyAgreed() is false and saves
 * the consent with MessageStore.setPrivacyAgreed(true); files are written only after it.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageStoreTest {

    @Test
    public void savedConsentIsWhatTheLauncherReadsNextTime() {
        assertFalse(DimenUtils.isPrivacyAgreed());
        assertFalse(DimenUtils.isStorageEnabled());

        MessageStore.getInstance().setPrivacyAgreed(true);

        assertTrue(DimenUtils.isPrivacyAgreed());
        assertTrue(DimenUtils.isStorageEnabled());
    }
}
