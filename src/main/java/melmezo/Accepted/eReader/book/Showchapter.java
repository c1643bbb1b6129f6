/*
 * Loads a book's chapter list in the background and shows the chapter titles; tapping one fetches
 * that chapter's text and opens a reading screen with it. The intent extras give the book id, a
 * flag that picks TurnContent or RecentedTurn as the reader, and a filename that is passed on
 * unchanged. Titles go into the chapter array and IDs into contentList at the same index, so a row
 * position maps straight to its chapter ID. The same ProgressDialog is shown during each fetch and
 * dismissed when its task ends.
 */
package melmezo.Accepted.eReader.book;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.elletec.domain.Chapter;
import com.elletec.openAPI.ElletecOpenAPIGet;
import com.elletec.openAPI.impl.ElletecOpenAPIGetImpl;

import java.util.ArrayList;
import java.util.List;

import melmezo.Accepted.eReader.ui.R;

public class Showchapter extends ListActivity {
	private Bundle bundle;
	int bookid;
	/**
	 * Starts empty so the adapter can still be built, with no rows, when the fetch fails before
	 * the array is replaced.
	 */
	private String[] chapter = new String[0];
	ImageView backButton;
	private ProgressDialog dialog;
	private List<Chapter> chapters;
	private ElletecOpenAPIGet apiGet = new ElletecOpenAPIGetImpl();
	int chid;
	String content = "";
	/**
	 * When true, a chosen chapter opens in TurnContent; when false, in RecentedTurn.
	 */
	boolean flag = false;
	String filename;

	// 存放各章节ID的List
	private List<Integer> contentList = new ArrayList<Integer>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.fav);

		dialog = new ProgressDialog(this);
		dialog.setIndeterminate(true);
		// Cancelable, so the back key can dismiss the dialog while its task keeps running.
		dialog.setCancelable(true);

		bundle = this.getIntent().getExtras();
		// The intent must carry extras, since the bundle is read without a null check.
		bookid = bundle.getInt("bookid");
		flag = (boolean) bundle.getBoolean("flag");
		filename = bundle.getString("filename");

		new AsyncTask<Integer, Void, String[]>() {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				dialog.setMessage("加载中...");
				dialog.show();
			}

			@Override
			protected String[] doInBackground(Integer... params) {
				int bookid = params[0];
				try {
					chapters = apiGet.getChapter(bookid);

					// One row per chapter returned.
					chapter = new String[chapters.size()];
					// With an empty list the array is already sized 0 and get(0) throws, so the
					// catch leaves an empty title list.
					chid = chapters.get(0).getChapterID();

					for (int i = 0; i < chapters.size(); i++) {
						Chapter ch = new Chapter();
						ch = chapters.get(i);
						int chapterid = ch.getChapterID();
						// Filled once per screen here, so index i holds both the title in chapter
						// and its ID in contentList.
						contentList.add(chapterid);
						chapter[i] = ch.getTitle();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				return chapter;
			}

			// Reads the chapter field, which is the same array the task returned as result.
			protected void onPostExecute(String[] result) {
				super.onPostExecute(result);

				ArrayAdapter<?> adapter = new ArrayAdapter<Object>(
						Showchapter.this, R.layout.fav_item, R.id.fav_title,
						(Object[]) chapter);
				setListAdapter(adapter);

				dialog.dismiss();
			}

		}.execute(bookid);

		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnClickListener(listener);

	}

	private OnClickListener listener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.back:
				finish();
				break;
			}

		}
	};

	// 对列表中的单击事件进行响应
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		selectedOne(position);
	}

	public void selectedOne(int position) {

		chid = chid + position;
		// The ID comes from contentList by position, not from the chid field; this local is what
		// the task receives.
		final int chid = contentList.get(position);

		new AsyncTask<Integer, Void, String>() {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				dialog.setMessage("加载中...");
				dialog.show();
			}

			@Override
			protected String doInBackground(Integer... params) {
				int chid = params[0];

				try {
					content = apiGet.getChapterContent(chid);
				} catch (Exception e) {
					e.printStackTrace();
					// a failed fetch shows the error, not the chapter read before
					content = "";
				}

				return content;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);

				// Empty content means the fetch failed or returned nothing; the reader is not
				// opened and a short error toast is shown instead.
				if (!content.equals("")) {

					if (flag) {
						Intent intent = new Intent();
						intent.setClass(Showchapter.this, TurnContent.class);

						Bundle bundle = new Bundle();
						bundle.putString("content", content);
						// The chapter ID goes under the key "child", alongside the filename and
						// the full ID list in row order.
						bundle.putInt("child", chid);
						bundle.putString("filename", filename);
						bundle.putIntegerArrayList("list",
								(ArrayList<Integer>) contentList);
						intent.putExtras(bundle);
						startActivity(intent);
					} else {
						Intent intent = new Intent();
						intent.setClass(Showchapter.this, RecentedTurn.class);
						
						Bundle bundle = new Bundle();
						bundle.putString("content", content);
						bundle.putInt("child", chid);
						bundle.putString("filename",filename);
						bundle.putIntegerArrayList("list",
								(ArrayList<Integer>) contentList);
						intent.putExtras(bundle);
						startActivity(intent);

					}
					// Rebuilds the adapter from the same titles array after the reader is
					// launched.
					ArrayAdapter<?> adapter = new ArrayAdapter<Object>(
							Showchapter.this, R.layout.fav_item, R.id.fav_title,
							(Object[]) chapter);
					setListAdapter(adapter);

				} else {
					Toast.makeText(Showchapter.this, "吸墨出错了", Toast.LENGTH_SHORT)
							.show();
				}

				// Dismissed on both outcomes, so the dialog does not stay up after an error.
				dialog.dismiss();
			}

		}.execute(chid);

	}
}
