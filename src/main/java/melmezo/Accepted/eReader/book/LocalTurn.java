/*
 * Base reading screen. onCreate reads the intent extras, lets a subclass adjust them in init,
 * shows either the passed content or load(child), and then restores the scroll offset. Previous
 * and next move by position in list rather than by chapter number, and onPause hands the scroll
 * offset to save. Subclasses replace load, chapterList and save; load must set child before show,
 * because the title comes from child's place in list.
 */
package melmezo.Accepted.eReader.book;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import melmezo.Accepted.eReader.ui.R;

/**
 * 阅读下载的书：<外部存储>/ledu/filename/child.txt，上一章、下一章按list的顺序，目录回到Localchapter。
 * 其它阅读界面继承它，改写取章节和保存进度的方法。
 */
public class LocalTurn extends Activity {
	/** 字号的下限，SeekBar的进度加上它就是字号 */
	static final int MIN_SIZE = 12;

	protected TextView contentView;
	protected TextView titleView;
	protected ScrollView scroll;
	protected SeekBar seek;
	protected String filename;
	protected int child;
	protected ArrayList<Integer> list;
	protected int characterSize;
	protected String path;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.bookread);
		path = android.os.Environment.getExternalStorageDirectory().getPath();
		contentView = (TextView) findViewById(R.id.text_detail);
		titleView = (TextView) findViewById(R.id.myTitle);
		scroll = (ScrollView) findViewById(R.id.scroll);
		seek = (SeekBar) findViewById(R.id.seek);
		findViewById(R.id.precontent).setOnClickListener(listener);
		findViewById(R.id.nextcontent).setOnClickListener(listener);
		findViewById(R.id.category).setOnClickListener(listener);

		Bundle bundle = getIntent().getExtras();
		filename = bundle.getString("filename");
		child = bundle.getInt("child");
		list = bundle.getIntegerArrayList("list");
		characterSize = bundle.getInt("characterSize", 24);
		// init runs after the common extras are read, so a subclass can override child,
		// characterSize or filename, or put selectedPosition into the bundle, before they are used
		// below.
		init(bundle);

		contentView.setTextSize(characterSize);
		// Progress stores the size minus MIN_SIZE; the default 24 sets it to 12.
		seek.setProgress(characterSize - MIN_SIZE);
		seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
				characterSize = progress + MIN_SIZE;
				contentView.setTextSize(characterSize);
			}

			public void onStartTrackingTouch(SeekBar bar) {
			}

			public void onStopTrackingTouch(SeekBar bar) {
			}
		});

		String content = bundle.getString("content");
		if (content == null) {
			load(child);
		} else {
			show(content);
		}
		final int position = bundle.getInt("selectedPosition");
		// Posting defers the scroll until the view has laid out the new text, so the saved offset
		// is not clamped against content that has not been measured yet.
		scroll.post(new Runnable() {
			public void run() {
				scroll.scrollTo(0, position);
			}
		});
	}

	/** 读取子类需要的其它参数 */
	protected void init(Bundle bundle) {
	}

	private View.OnClickListener listener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.precontent:
				turn(-1);
				break;
			case R.id.nextcontent:
				turn(1);
				break;
			case R.id.category:
				chapterList();
				break;
			}
		}
	};

	/** 翻到上一章(-1)或下一章(1)，到头时提示 */
	protected void turn(int step) {
		// Steps count by position in list, not by chapter number: with list [3,5,9] and child 5,
		// step 1 loads 9. A child missing from list gives -1 + step, so next loads list's first
		// entry and previous shows the first-chapter toast.
		int index = list.indexOf(child) + step;
		if (index < 0) {
			Toast.makeText(this, "已经是第一章了", Toast.LENGTH_SHORT).show();
		} else if (index >= list.size()) {
			Toast.makeText(this, "已经是最后一章了", Toast.LENGTH_SHORT).show();
		} else {
			load(list.get(index));
			scroll.scrollTo(0, 0);
		}
	}

	/** 取得章节内容并显示，显示后它就是当前章节 */
	protected void load(int chapter) {
		child = chapter;
		String content = "";
		try {
			// A missing or unreadable file is caught and leaves content empty, which the check
			// below turns into a message.
			content = readText(new FileInputStream(path + "/ledu/" + filename
					+ "/" + chapter + ".txt"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (content.trim().equals("")) {
			content = "此书出现错误，删除后重新下载";
		}
		show(content);
	}

	protected void show(String content) {
		// The title is the position in list plus one, so chapter numbers need not be contiguous;
		// child 9 in [3,5,9] shows 第3章.
		titleView.setText("第" + (list.indexOf(child) + 1) + "章");
		contentView.setText(content);
	}

	/** 目录：回到打开它的章节列表 */
	protected void chapterList() {
		finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		save(scroll.getScrollY());
	}

	/** 保存阅读进度 */
	protected void save(int position) {
	}

	/**
	 * 以GBK读出章节，每行去掉首尾空白后接起来，与书架的读法相同
	 */
	static String readText(InputStream is) throws Exception {
		StringBuffer sb = new StringBuffer();
		BufferedReader br = new BufferedReader(new InputStreamReader(is, "GBK"));
		String str;
		while ((str = br.readLine()) != null) {
			// Lines are joined with no separator, so line breaks in the file disappear from the
			// shown text.
			sb.append(str.trim());
		}
		br.close();
		return sb.toString();
	}
}
