/*
 * Inflates the about-us layout through DataBindingUtil and checks three things. The result must be
 * the generated binding, its view fields must point at the inflated views, and the root view must
 * map back to the same binding.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.banma.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingInflateTest {

    @Test
    public void inflatedLayoutYieldsItsBindingWithViewsBound() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.app_activity_about_us, null, false);

        assertTrue(binding instanceof AboutUsActivityBinding);
        AboutUsBinding aboutUs = (AboutUsBinding) binding;
        // The field must hold the very view object found in the inflated tree, not an equal one,
        // so assertSame is used here.
        assertSame(aboutUs.getRoot().findViewById(R.id.tv_version), aboutUs.tvVersion);
        assertEquals(R.id.iv_logo, aboutUs.ivLogo.getId());
        // getBinding reads the binding that inflate stored on the root view, so it must return the
        // same instance.
        assertSame(binding, DataBindingUtil.getBinding(aboutUs.getRoot()));
    }
}
