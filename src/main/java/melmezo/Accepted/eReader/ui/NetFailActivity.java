/*
 * Shown when no network is found at start-up. Its button opens the MyArrayList screen.
 */
package melmezo.Accepted.eReader.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class NetFailActivity extends Activity {

	Button localread;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.netfail);
		
		localread = (Button) findViewById(R.id.localread);
		localread.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(NetFailActivity.this, MyArrayList.class);
				
				NetFailActivity.this.startActivity(intent);
				// Finishing here removes this screen from the back stack, so pressing Back from
				// MyArrayList does not return to it.
				NetFailActivity.this.finish();
				
			}
		});
	}

}
