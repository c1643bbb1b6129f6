/*
 * Lists a locally stored book's chapters and opens the chosen one in LocalTurn. onCreate collects
 * the names in external storage /ledu/<filename>, strips each four-character extension and omits
 * "list". It sorts the rest numerically into aList, publishes the list through
 * Localutil.chapteridlist and keeps matching integer ids in contentList. A row click reads that
 * chapter file as GBK into sb, marking paragraphs with '\n', and starts LocalTurn with the text,
 * book name, chapter id and id list. This list stays open beneath the reader.
 */
package melmezo.Accepted.eReader.book;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import melmezo.Accepted.eReader.ui.R;
import melmezo.Accepted.eReader.util.Localutil;
import melmezo.Accepted.eReader.util.ViewHolder;

// 章节类
public class Localchapter extends ListActivity {
	private ImageView backButton;
	private ListView chapterlist;
	private HotAdapater hotAdapater;
	private File file;
	String path;
	private String[] listchapter;
	private String filename;
	private String chaptername;
	public List<String> aList = new ArrayList<String>();
	private List<Integer> contentList = new ArrayList<Integer>();
	StringBuffer sb = new StringBuffer();

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.fav);
		backButton = (ImageView) this.findViewById(R.id.back);
		backButton.setOnClickListener(listener);
		path = Environment.getExternalStorageDirectory().getPath();
		filename = this.getIntent().getStringExtra("filename");
		file = new File(path + "/ledu/" + filename);
		// The directory must exist: file.list() returns null when it is missing or unreadable, and
		// the loop needs an array.
		listchapter = file.list();
		for (int i = 0; i < listchapter.length; i++) {
			// Drops the last four characters, so "3.txt" becomes "3".
			listchapter[i] = listchapter[i].substring(0,
					listchapter[i].length() - 4);
			if (!(listchapter[i].equals("list"))) {
				aList.add(listchapter[i]);
			}
		}

		// Numeric order: "2" sorts before "10".
		Collections.sort(aList, Localutil.numberOrder); // 链表排序
		// Shares this same sorted list object with Localutil.
		Localutil.chapteridlist = aList;
		for (int j = 0; j < aList.size(); j++) {
			// Every chapter name must parse as an integer, otherwise NumberFormatException ends
			// onCreate.
			int chapterid = Integer.valueOf(aList.get(j)).intValue();
			contentList.add(Integer.valueOf(chapterid));
		}
		showall();
	}

	private android.view.View.OnClickListener listener = new android.view.View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.back:
				Localchapter.this.finish();
				break;
			default:
				break;
			}
		}
	};

	public void showall() {
		hotAdapater = new HotAdapater();
		chapterlist = getListView();
		chapterlist.setVerticalScrollBarEnabled(true);
		chapterlist.setAdapter(hotAdapater);
	}

	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		try {
			selectedOne(position);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void selectedOne(int position) throws IOException {
		// aList order equals row order, since the adapter counts aList.
		chaptername = aList.get(position);
		int chid = Integer.valueOf(chaptername).intValue();
		String filenamestring = path + "/ledu/" + filename + "/" + chaptername
				+ ".txt";
		FileInputStream fis = new FileInputStream(filenamestring);
		InputStreamReader isr = new InputStreamReader(fis, "GBK");
		BufferedReader br = new BufferedReader(isr);
		// the activity stays open, so drop text of a previously opened chapter
		sb.setLength(0);
		String str;
		while ((str = br.readLine()) != null) {
			// Only a two-space indent starts a paragraph, and lines are not trimmed: "  Hello"
			// then "world" gives "\n  Helloworld", while a line with one leading space continues
			// the previous one.
			if (str.startsWith("  ")) {
				sb.append('\n');
			}
			sb.append(str);
		}
		br.close();
		isr.close();
		fis.close();
		String content = sb.toString();
		Intent intent = new Intent();
		intent.setClass(Localchapter.this, LocalTurn.class);
		Bundle bundle = new Bundle();
		bundle.putString("content", content);
		bundle.putString("filename", filename);
		bundle.putInt("child", chid);
		// contentList was created as an ArrayList, so the cast succeeds; index i matches aList
		// index i.
		bundle.putIntegerArrayList("list", (ArrayList<Integer>) contentList);
		intent.putExtras(bundle);
		// There is no finish() here, so backing out of LocalTurn returns to this list, and the
		// next pick clears sb first.
		startActivity(intent);
	}

	public class HotAdapater extends BaseAdapter {
		@Override
		public int getCount() {
			return aList.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View view = LayoutInflater.from(getApplicationContext()).inflate(
					R.layout.local, null);
			ViewHolder vh = new ViewHolder();
			vh.iv = (ImageView) view.findViewById(R.id.director_icon);
			vh.iv1 = (ImageView) view.findViewById(R.id.director_icon1);
			vh.tv = (TextView) view.findViewById(R.id.chapter_title);
			vh.iv1.setImageResource(R.drawable.addressbooks);
			vh.iv.setImageResource(R.drawable.director_icon);
			view.setTag(vh);
			// The row title is built from the position: position 4 reads 第5章.
			vh.tv.setText("第" + (position + 1) + "章");
			return view;
		}
	}
}
