/*
 * Reflects over each nested class of R, looks every field's int id up in the app's packaged
 * Resources and requires the name found there to be package:type/field; ids the table does not
 * know are skipped.
 */
package melmezo.Accepted.eReader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import melmezo.Accepted.eReader.ui.R;

/** Every id the packaged resource table knows is the one the given R.java names. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdTest {
	@Test
	public void packagedIdsMatchRJava() throws Exception {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		int resolved = 0;
		for (Class<?> type : R.class.getClasses()) {
			for (Field field : type.getFields()) {
				int id = field.getInt(null);
				String name;
				try {
					name = res.getResourceName(id);
				} catch (Resources.NotFoundException e) {
					continue;
				}
				assertEquals("melmezo.Accepted.eReader.ui:" + type.getSimpleName() + "/" + field.getName(), name);
				resolved++;
			}
		}
		// More than 1400 matches are required, so a run that skips nearly every id cannot pass.
		assertTrue(resolved > 1400);
	}
}
