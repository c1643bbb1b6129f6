/*
 * Base screen that offers an exit confirmation, a modal loading dialog and a sliding loading bar
 * inside the subclass's own layout. The bar methods look up the loading and txt_loading views by
 * id. A subclass must call them only after setContentView, with a layout that holds both views.
 * showProgressBar(String) sets the caption and then reuses showProgressBar().
 */
package melmezo.Accepted.eReader.menu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import melmezo.Accepted.eReader.ui.R;

public class BaseActivity extends Activity {
	/**
	 * Carries only an action; doExit limits it to this app's package before stopping the service.
	 */
	Intent intent = new Intent("com.Android.MUSIC");
	ProgressDialog pd;

	@Override
	protected void onResume() {
		super.onResume();
	}

	protected void doExit() {
		new AlertDialog.Builder(this).setTitle("提示")
				.setMessage("确定要退出乐读天下客户端吗？").setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// With the package set, the intent matches only services of this
								// app; the screen then closes.
								intent.setPackage(getPackageName());
								stopService(intent);
								finish();
							}
						}).setNeutralButton("取消",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

							}
						}).show();
	}
	public void showDialog(){
		pd = ProgressDialog.show(BaseActivity.this, "信息", "加载数据中...");
	}
	public void showProgressBar() {
		
		
		// 设置动画
		AnimationSet set = new AnimationSet(true);
		// The bar fades in over 500 ms while it slides from one own height above its place down
		// into it.
		Animation alpha = new AlphaAnimation(0.0f, 1.0f);
		alpha.setDuration(500);
		set.addAnimation(alpha);

		Animation translate = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
				Animation.RELATIVE_TO_SELF, 0f);
		translate.setDuration(500);
		set.addAnimation(translate);

		// A delay of 0.5 offsets each child by half the 500 ms duration, so the second child
		// starts 250 ms after the first.
		LayoutAnimationController controller = new LayoutAnimationController(
				set, 0.5f);
		// 动画在这里显示
		final RelativeLayout loading = (RelativeLayout) findViewById(R.id.loading);
		loading.setVisibility(View.VISIBLE);
		loading.setLayoutAnimation(controller);
	}

	public void closeProgressBar() {
		AnimationSet set = new AnimationSet(true);
		Animation alpha = new AlphaAnimation(0.0f, 1.0f);
		alpha.setDuration(500);
		set.addAnimation(alpha);

		// Mirrors the show slide: it moves from its place up by one own height, with the same fade
		// and timing.
		Animation translate = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, -1.0f);

		translate.setDuration(500);
		set.addAnimation(translate);
		LayoutAnimationController controller = new LayoutAnimationController(
				set, 0.5f);
		// 动画在这里消失
		final RelativeLayout loading = (RelativeLayout) findViewById(R.id.loading);
		loading.setLayoutAnimation(controller);
		loading.setVisibility(View.INVISIBLE);

	}

	public void showProgressBar(String title) {
		TextView loading_text = (TextView) findViewById(R.id.txt_loading);
		loading_text.setText(title);
		showProgressBar();
	}

}
