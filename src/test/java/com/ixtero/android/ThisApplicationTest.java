/*
 * Checks that Robolectric creates the application class named in the manifest, and that by the
 * time a test runs, BaseApplication's static instance and both context getters point at that
 * application, whose package is com.ixtero.android.
 */
package com.ixtero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ixtero.framework.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThisApplicationTest {

    @Test
    public void applicationFromTheManifestRunsItsOnCreate() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ThisApplication);
        assertSame(RuntimeEnvironment.getApplication(), BaseApplication.getInstance());
        assertSame(RuntimeEnvironment.getApplication().getApplicationContext(), BaseApplication.getContext());
        assertEquals("com.ixtero.android", BaseApplication.getAppContext().getPackageName());
        // The two R classes must give app_name the same id.
        assertEquals(R.string.app_name, com.banma.android.R.string.app_name);
    }
}
