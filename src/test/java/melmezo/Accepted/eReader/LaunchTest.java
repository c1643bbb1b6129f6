/*
 * Checks app start-up under Robolectric. The splash screen finishes and opens the shelf, storing
 * the built-in book in the Mywritebooknamelist preferences on first launch only; with no active
 * network it opens the failure screen instead. It also covers leaving the splash early, other
 * keys, and the shelf's exit prompts. launch() waits until the splash is finishing and then builds
 * the shelf from the intent the splash started.
 */
package melmezo.Accepted.eReader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import melmezo.Accepted.eReader.ui.MainActivity;
import melmezo.Accepted.eReader.ui.MyArrayList;
import melmezo.Accepted.eReader.ui.NetFailActivity;
import melmezo.Accepted.eReader.ui.R;
import melmezo.Accepted.eReader.ui.SplashScreen;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	Context context = RuntimeEnvironment.getApplication();

	MyArrayList launch() throws Exception {
		final SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		Host.until(() -> splash.isFinishing());
		return Host.next(splash, MyArrayList.class);
	}

	@Test
	public void firstLaunchStoresTheBuiltInBookAndOpensTheShelf() throws Exception {
		MyArrayList shelf = launch();
		// After the first launch the shelf preferences hold exactly one entry.
		assertEquals(1, context.getSharedPreferences("Mywritebooknamelist", 0).getAll().size());
		ListView list = shelf.getListView();
		assertEquals(3, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		// Row 0 shows its first cover slot and hides the second, as only one book is shelved.
		assertEquals(View.VISIBLE, row.findViewById(R.id.array_image).getVisibility());
		assertEquals(View.INVISIBLE, row.findViewById(R.id.array_image1).getVisibility());

		// The right title-bar button starts MainActivity.
		shelf.findViewById(R.id.rightButton).performClick();
		assertEquals(MainActivity.class.getName(),
				shadowOf(shelf).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void leavingTheSplashDuringItsWaitOpensNothing() throws Exception {
		ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
		// The splash is finished and destroyed during its wait. After a 2.5 s sleep and an idle of
		// the main looper, it must still not have started any activity.
		splash.get().finish(); // Back
		splash.pause().stop().destroy();
		Thread.sleep(2500);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
	}

	@Test
	public void secondLaunchStoresNothingNew() throws Exception {
		launch();
		// With the preferences cleared after the first launch, a second launch leaves them empty,
		// so the built-in book is written only once.
		context.getSharedPreferences("Mywritebooknamelist", 0).edit().clear().commit();
		launch();
		assertTrue(context.getSharedPreferences("Mywritebooknamelist", 0).getAll().isEmpty());
	}

	@Test
	public void noNetworkOpensTheFailureScreenAndThenTheShelf() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the splash opens NetFailActivity. Its local-read button opens
		// the shelf and finishes the failure screen.
		shadowOf(cm).setActiveNetworkInfo(null);
		final SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		Host.until(() -> splash.isFinishing());
		NetFailActivity fail = Host.next(splash, NetFailActivity.class);
		fail.findViewById(R.id.localread).performClick();
		Host.next(fail, MyArrayList.class);
		assertTrue(fail.isFinishing());
	}

	@Test
	public void exitPromptCancelKeepsTheShelfAndConfirmFinishesIt() throws Exception {
		MyArrayList shelf = launch();
		// The left button shows the exit prompt, and its neutral button dismisses it while the
		// shelf keeps running.
		shelf.findViewById(R.id.leftButton).performClick();
		final AlertDialog cancel = (AlertDialog) ShadowDialog.getLatestDialog();
		cancel.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		Host.until(() -> !cancel.isShowing());
		assertFalse(shelf.isFinishing());

		// other keys, such as volume, are left to the system
		assertFalse(shelf.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		// Back shows the confirm prompt; its positive button finishes the shelf.
		shelf.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.until(() -> shelf.isFinishing());
	}
}
