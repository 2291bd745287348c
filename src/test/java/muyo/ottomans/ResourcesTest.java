package muyo.ottomans;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The built resource package gives every id that the committed R holds. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

	@Test
	public void committedIdsResolveToTheirOwnNames() {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		// Murad counts its frames on from the committed id of murad_moving_01.
		assertEquals("murad_moving_01", res.getResourceEntryName(2130837941));
		assertEquals("murad_dying_00", res.getResourceEntryName(R.drawable.murad_dying_00));
		assertEquals("xplode4", res.getResourceEntryName(R.drawable.xplode4));
		assertEquals("tree_snow_l", res.getResourceEntryName(R.drawable.tree_snow + 1));
		assertEquals("yuru6", res.getResourceEntryName(R.raw.yuru6));
		assertEquals("app_name", res.getResourceEntryName(R.string.app_name));
		assertEquals("speed", res.getResourceEntryName(R.string.speed));
		assertEquals("mainMenuView1", res.getResourceEntryName(R.id.mainMenuView1));
	}
}
