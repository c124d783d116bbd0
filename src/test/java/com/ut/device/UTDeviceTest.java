/*
 * Checks that UTDevice.getUtdid returns a non-null id, and that the same id comes back on repeated
 * calls within one Robolectric application, whether it is given the application or its application
 * context.
 */
package com.ut.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UTDeviceTest {

	@Test
	public void sameIdOnEveryCallOfOneInstall() {
		Application app = RuntimeEnvironment.getApplication();
		String id = UTDevice.getUtdid(app);
		assertNotNull(id);
		assertEquals(id, UTDevice.getUtdid(app));
		assertEquals(id, UTDevice.getUtdid(app.getApplicationContext()));
	}
}
