/*
 * Checks that each raw resource id used elsewhere in the code still names the same resource. The
 * app's Resources are asked for the type and entry name behind each number. If a resource change
 * moves an id, this test fails instead of the screens that use the bare number.
 */
package com.lorvilix.nativos;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The numeric resource ids the code hard-codes resolve to the resources pinned for them in public.xml. */
@RunWith(RobolectricTestRunner.class)
public class PinnedResourcesTest {

    private static void assertPinned(int id, String type, String name) {
        // getResourceTypeName and getResourceEntryName throw Resources.NotFoundException for an id
        // with no resource, so an unknown id fails the test too.
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals(type, res.getResourceTypeName(id));
        assertEquals(name, res.getResourceEntryName(id));
    }

    @Test
    public void pinnedIdsKeepTheirValues() {
        assertPinned(2131492896, "layout", "activity_login");
        assertPinned(2131296565, "id", "fragmentContainerView");
        assertPinned(2131231026, "drawable", "bg_card_selected");
        assertPinned(2131100421, "color", "naranja_pendiente");
        assertPinned(2131952262, "style", "LogoutDialogTheme");
        assertPinned(2130771998, "anim", "layout_fade_in");
    }
}
