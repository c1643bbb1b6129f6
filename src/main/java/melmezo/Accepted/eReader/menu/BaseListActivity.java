/*
 * List-screen counterpart of the plain base screen, built on ListActivity: it has the same exit
 * confirmation, loading dialog and loading bar. The bar methods find the loading and txt_loading
 * views in the current content view. That view must already be set and must contain both.
 */
package melmezo.Accepted.eReader.menu;

import android.app.AlertDialog;
import android.app.ListActivity;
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

public class BaseListActivity extends ListActivity {

	/**
	 * Action-only intent for the service that the exit confirmation stops.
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
								// Restricting the intent to this package keeps stopService to this
								// app's own services before the screen finishes.
								intent.setPackage(getPackageName());
								stopService(intent);
								finish();
							}
						}).setNeutralButton("取消",
						new DialogInterface.OnClickListener() {
							// Cancel does nothing here; the dialog closes on its own when any
							// button is tapped.
							public void onClick(DialogInterface dialog, int id) {

							}
						}).show();
	}

	public void showDialog() {
		pd = ProgressDialog.show(BaseListActivity.this, "提示", "加载数据中...");
		// Unlike the plain base screen, this dialog can be dismissed with the back key.
		pd.setCancelable(true);
	}

	public void showProgressBar() {

		// 设置动画
		AnimationSet set = new AnimationSet(true);
		Animation alpha = new AlphaAnimation(0.0f, 1.0f);
		alpha.setDuration(500);
		set.addAnimation(alpha);

		Animation translate = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
				Animation.RELATIVE_TO_SELF, 0f);
		translate.setDuration(500);
		set.addAnimation(translate);

		// Children start 250 ms apart, that is 0.5 times the 500 ms duration.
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
