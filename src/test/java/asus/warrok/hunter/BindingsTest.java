/*
 * Inflates every listed view binding through its static inflate(LayoutInflater), found by
 * reflection. It checks that each public instance field is set and belongs to the inflated layout.
 * Nested bindings, such as the included app bar, are checked the same way recursively.
 */
package asus.warrok.hunter;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import asus.warrok.hunter.databinding.ActivityMainBinding;
import asus.warrok.hunter.databinding.AppBarMainBinding;
import asus.warrok.hunter.databinding.OprowBinding;
import asus.warrok.hunter.databinding.PaymentsBinding;
import asus.warrok.hunter.databinding.RemoveadsBinding;
import asus.warrok.hunter.databinding.ResetpasswordBinding;
import asus.warrok.hunter.databinding.SignupBinding;
import asus.warrok.hunter.databinding.UpdatesBinding;
import asus.warrok.hunter.databinding.VerifyaccountBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    @Test
    public void everyBindingInflatesItsLayoutWithEveryViewFound() throws Exception {
        // The inflater comes from a set-up LoginActivity, so layouts inflate with that activity's
        // context.
        LayoutInflater inflater = Robolectric.buildActivity(LoginActivity.class).setup().get().getLayoutInflater();
        List<Class<? extends ViewBinding>> bindings = Arrays.asList(ActivityMainBinding.class, AppBarMainBinding.class,
                OprowBinding.class, PaymentsBinding.class, RemoveadsBinding.class, ResetpasswordBinding.class,
                SignupBinding.class, UpdatesBinding.class, VerifyaccountBinding.class);
        for (Class<? extends ViewBinding> type : bindings) {
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertAllFieldsSet(binding);
        }
    }

    private static void assertAllFieldsSet(ViewBinding binding) throws IllegalAccessException {
        View root = binding.getRoot();
        assertNotNull(root);
        for (Field field : binding.getClass().getFields()) {
            // getFields also returns public static fields, which are not views of this instance
            // and are skipped.
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            Object value = field.get(binding);
            assertNotNull(binding.getClass().getSimpleName() + "." + field.getName(), value);
            if (value instanceof ViewBinding) {
                assertAllFieldsSet((ViewBinding) value);
            } else if (value != root) {
                // Every other view must be exactly what the root finds under its own id, so a
                // field taken from another layout fails.
                assertSame(field.getName() + " is in its layout", value, root.findViewById(((View) value).getId()));
            }
        }
    }
}
