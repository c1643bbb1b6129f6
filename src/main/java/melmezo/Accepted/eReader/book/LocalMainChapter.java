/*
 * Lists the chapters of one locally stored book and opens the chosen chapter in LocalMainTurn.
 * onCreate reads the names under external storage /ledu/<filename>, where filename comes from the
 * "filename" extra. It drops each four-character extension and the "list" entry, sorts the rest
 * numerically into aList, shares that list through Localutil.chapteridlist and mirrors it as
 * integer ids in contentList. HotAdapater draws one row per aList entry. A row click passes its
 * position to selectedOne, which reads that chapter as GBK text, joins it into one string, hands
 * it to LocalMainTurn and then closes this screen.
 */
package melmezo.Accepted.eReader.book;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import melmezo.Accepted.eReader.util.StoreageData;
import melmezo.Accepted.eReader.util.ViewHolder;

// 章节类
public class LocalMainChapter extends ListActivity {
	private ImageView backButton;
	private ListView chapterlist;
	private HotAdapater hotAdapater;
	private File file;
	String path;
	private String[] listchapter;
	private String filename;
	private String chaptername;
	/**
	 * Chapter names without extension, in numeric order; row position i shows entry i.
	 */
	public List<String> aList = new ArrayList<String>();
	/**
	 * The same ids as aList parsed to Integer, in the same order, sent to the reader as "list".
	 */
	private List<Integer> contentList = new ArrayList<Integer>();
	/**
	 * Chapter text is assembled here by selectedOne before being put in the bundle.
	 */
	StringBuffer sb = new StringBuffer();

	/**
	 * Builds the chapter list from the files in <external storage>/ledu/<filename>. A missing
	 * directory lists no chapters.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, or requesting the window feature fails.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.fav);
		backButton = (ImageView) this.findViewById(R.id.back);
		backButton.setOnClickListener(listener);
		path = Environment.getExternalStorageDirectory().getPath();
		filename = this.getIntent().getStringExtra("filename");
		file = new File(path + "/ledu/" + filename);
		listchapter = file.list();
		if (listchapter == null)
			listchapter = new String[0];
		for (int i = 0; i < listchapter.length; i++) {
			// Cuts the last four characters, so "12.txt" becomes "12"; each name is expected to
			// end in a four-character extension such as ".txt".
			listchapter[i] = listchapter[i].substring(0,
					listchapter[i].length() - 4);
			// The "list" entry is not a chapter and stays out of aList.
			if (!(listchapter[i].equals("list"))) {
				aList.add(listchapter[i]);
			}
		}

		// Sorts by chapter number, so "9" comes before "10".
		Collections.sort(aList, Localutil.numberOrder); // 链表排序
		// Assigns the same list object, so Localutil.chapteridlist sees this sorted order.
		Localutil.chapteridlist = aList;
		for (int j = 0; j < aList.size(); j++) {
			// Each kept name must be a decimal integer, or Integer.valueOf throws
			// NumberFormatException and onCreate fails.
			int chapterid = Integer.valueOf(aList.get(j)).intValue();
			contentList.add(Integer.valueOf(chapterid));
		}
		// Runs after sorting so the rows follow chapter order.
		showall();
	}

	private android.view.View.OnClickListener listener = new android.view.View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.back:
				LocalMainChapter.this.finish();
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

	/**
	 * A chapter file that cannot be read is only logged, and the list stays open.
	 */
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		try {
			selectedOne(position);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void selectedOne(int position) throws IOException {
		// Row position indexes aList directly, because the adapter's count is aList.size().
		chaptername = aList.get(position);
		int chid = Integer.valueOf(chaptername).intValue();
		String filenamestring = path + "/ledu/" + filename + "/" + chaptername
				+ ".txt";
		FileInputStream fis = new FileInputStream(filenamestring);
		// Chapter files are decoded as GBK; a file in another encoding reads as garbled text.
		InputStreamReader isr = new InputStreamReader(fis, "GBK");
		BufferedReader br = new BufferedReader(isr);
		String str;
		while ((str = br.readLine()) != null) {
			// an indented line opens a paragraph; the indent is trimmed after that test
			if (str.startsWith(" ") || str.startsWith("  ")
					|| str.startsWith("   ") || str.startsWith("    ")
					|| str.startsWith("     ") || str.startsWith("      ")
					|| str.startsWith("       ") || str.startsWith("        ")) {
				sb.append('\n');
			}
			// Lines are joined with no separator after trimming, so "  Hello" followed by "world"
			// gives "\nHelloworld".
			str = str.trim();
			sb.append(str);
		}
		br.close();
		isr.close();
		fis.close();
		StoreageData sd = new StoreageData(this.getApplicationContext());
		// Reads the int stored under the book name plus "2", for example key "abc2" for book
		// "abc", and passes it on as characterSize.
		int characterSize = sd.getDataInt(filename + "2");
		Intent intent = new Intent();
		intent.setClass(LocalMainChapter.this, LocalMainTurn.class);
		Bundle bundle = new Bundle();
		bundle.putString("content", sb.toString());
		bundle.putString("filename", filename);
		bundle.putInt("child", chid);
		bundle.putInt("characterSize", characterSize);
		System.out.println("传送" + characterSize);
		// The reader is always opened at position 0 of the chapter.
		bundle.putInt("selectedPosition", 0);
		// The cast holds because contentList was created as an ArrayList.
		bundle.putIntegerArrayList("list", (ArrayList<Integer>) contentList);
		intent.putExtras(bundle);
		startActivity(intent);
		// Closes this list after launching, so backing out of the reader does not return here.
		finish();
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
			// The title comes from the row position, not the file name: row 0 reads 第1章.
			vh.tv.setText("第" + (position + 1) + "章");
			return view;
		}
	}
}
