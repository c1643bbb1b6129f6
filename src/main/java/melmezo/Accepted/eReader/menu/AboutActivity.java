/*
 * Static screen that only inflates the about layout; it has no state or handlers of its own.
 */
package melmezo.Accepted.eReader.menu;

import android.app.Activity;
import android.os.Bundle;

import melmezo.Accepted.eReader.ui.R;

/**
 * 关于：显示 R.layout.about
 */
public class AboutActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
	}
}
