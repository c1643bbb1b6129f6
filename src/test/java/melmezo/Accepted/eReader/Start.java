package melmezo.Accepted.eReader;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.Intent;
import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import melmezo.Accepted.eReader.ui.MyArrayList;
import melmezo.Accepted.eReader.util.Localutil;

/**
 * The README's start: launches the manifest's launcher activity under Robolectric with the stub
 * server up, lets it run past the splash and prints the screen it reached and what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Host.server();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(main, PackageManager.MATCH_ALL).get(0);
		Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
		final Activity splash = Robolectric.buildActivity(type, main).setup().get();
		System.out.println("launched " + type.getSimpleName());
		Host.until(() -> splash.isFinishing());
		MyArrayList shelf = Host.next(splash, MyArrayList.class);
		System.out.println("reached " + shelf.getClass().getSimpleName() + ": " + Localutil.booknamelist.size()
				+ " book(s) on the shelf " + Localutil.booknamelist + ", "
				+ shelf.getListView().getAdapter().getCount() + " shelf rows");
	}
}
