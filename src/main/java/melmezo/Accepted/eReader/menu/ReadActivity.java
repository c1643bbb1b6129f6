/*
 * Screen that only inflates the read layout, with no behaviour of its own.
 */
package melmezo.Accepted.eReader.menu;

import android.app.Activity;
import android.os.Bundle;

import melmezo.Accepted.eReader.ui.R;

public class ReadActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.read);

	}
}
