/*
 * Shows a splash screen, seeds stored data on first launch, and after a two-second network check
 * opens either MyArrayList or NetFailActivity. onCreate writes the "mysdcard" value, stores the
 * bundled book image once, marks "localkey" as "true" and starts the NetCheck thread. NetCheck
 * publishes its result in DoubanUtil.netStatus and posts it to the handler. The handler runs on
 * the main thread because it was created there, so the screen switch happens on the UI thread.
 */
package melmezo.Accepted.eReader.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;

import com.thoughtworks.xstream.core.util.Base64Encoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import melmezo.Accepted.eReader.util.DoubanUtil;
import melmezo.Accepted.eReader.util.NetUtil;
import melmezo.Accepted.eReader.util.StoreageData;

public class SplashScreen extends Activity {
	// 定义一个Bitmap
	public Bitmap bm;
	// 定义一个InputStream
	InputStream is = null;
	Thread t1;

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {

			// A positive status opens the book list and a negative one opens the failure screen.
			// Zero would leave the splash showing, but NetCheck only sends 1 or -1.
			if (msg.arg1 > 0) {
				Intent intent = new Intent();
				intent.setClass(SplashScreen.this, MyArrayList.class);
				SplashScreen.this.startActivity(intent);
				SplashScreen.this.finish();
			}
			if (msg.arg1 < 0) {
				Intent intent = new Intent();
				intent.setClass(SplashScreen.this, NetFailActivity.class);
				SplashScreen.this.startActivity(intent);
				SplashScreen.this.finish();
			}

			super.handleMessage(msg);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		StoreageData sd = new StoreageData(getApplicationContext());
		// This is written through the application context before super.onCreate, on every launch
		// and not only the first.
		sd.setDataString("mysdcard", "sdcard&");
		
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.splash);
		SharedPreferences sharedata = getSharedPreferences("local",
				Context.MODE_PRIVATE);
		// A missing key defaults to "false", so a fresh install takes the seeding branch. Every
		// later launch skips it, because the flag is set to "true" below on every start.
		String localkey = sharedata.getString("localkey", "false");
		// 首次启动时写入内置书籍
		if (localkey.equals("false")) {
			is = this.getResources().openRawResource(R.raw.inbook);
			bm = BitmapFactory.decodeStream(is);// 得到图片
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// 压缩图片时候使用
			Base64Encoder enc = new Base64Encoder();

			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// The decoded raw image is re-encoded as lossless PNG. The Base64 text of those bytes
			// is then appended to the '&'-joined record so the image can be stored as a string
			// value.
			bm.compress(CompressFormat.PNG, 100, out);
			
			sd.setData("Mywritebooknamelist",
					"goldeye&打眼&87906", "goldeye&打眼&87906&"
							+ enc.encode(out.toByteArray())); // 取得图片内容
		}
		Editor sharedataedit = getSharedPreferences("local",
				Context.MODE_PRIVATE).edit();
		sharedataedit.putString("localkey", "true");
		sharedataedit.commit();

		// The check runs off the main thread, so the two-second sleep does not stop the splash
		// from drawing.
		Runnable runnable = new NetCheck();// 创建runnable实例
		t1 = new Thread(runnable);// 创建thread实例

		t1.start();// 开启线程

	}

	class NetCheck implements Runnable {
		public void run() {
			// 停留2秒
			try {
				Thread.sleep(2000);
				boolean netReturn = NetUtil.isNetworkAvailable(SplashScreen.this);
				if (netReturn) {
					DoubanUtil.netStatus = 1;
				} else {
					DoubanUtil.netStatus = -1;
				}
				Message msg_listData = new Message();
				msg_listData.arg1 = DoubanUtil.netStatus;

				handler.sendMessage(msg_listData);

			} catch (InterruptedException e) {
				// If interrupted (the splash was destroyed), no message is sent.
				e.printStackTrace();
			}

		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	// Leaving or recreating the splash ends its wait, so no later screen opens from it.
	@Override
	protected void onDestroy() {
		super.onDestroy();
		t1.interrupt();
	}

}
