/*
 * Shows the user's stored books as a list and lets each one be opened or deleted. onCreate and
 * onResume both reload the stored map and split each value on & into name, author, numeric id and
 * base64 image. They refill four parallel static lists in Localutil, so index i in each list
 * describes the same book. aList is the name list itself, and HotAdapater draws one row per name
 * from those lists. A row tap opens the chapter screen for that name; the row's delete button
 * removes the book's files, its preference entry and its entry in every list.
 */
package melmezo.Accepted.eReader.tab;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.thoughtworks.xstream.core.util.Base64Encoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import melmezo.Accepted.eReader.book.LocalRawchapter;
import melmezo.Accepted.eReader.ui.R;
import melmezo.Accepted.eReader.util.Localutil;
import melmezo.Accepted.eReader.util.StoreageData;
import melmezo.Accepted.eReader.util.ViewHolder;

public class HomeActivity extends ListActivity {

	/**
	 * After loading, this is the same object as Localutil.booknamelist, so a change made through
	 * either name affects both.
	 */
	public static List<String> aList;
	private ImageButton backButton;
	/**
	 * External storage root; book files live under path/ledu/<book name>.
	 */
	String path;
	Intent intent = new Intent("com.Android.MUSIC");
	private ListView hotlist;
	private HotAdapater hotAdapater = new HotAdapater();
	/**
	 * Reused by each delete click to hold the listing of the book directory being removed.
	 */
	private String[] delfilelist;

	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.fav);
		StoreageData sd = new StoreageData(this.getApplicationContext());
		Base64Encoder base64encoder = new Base64Encoder();
		Map<String, String> bookMap = (Map<String, String>) sd.getData("Mywritebooknamelist");
		// Clearing all four lists first keeps them the same length and aligned by index after the
		// reload.
		Localutil.bitmaps.clear();
		Localutil.booknamelist.clear();
		Localutil.bookauthorlist.clear();
		Localutil.bookidlist.clear();

		Iterator iter1 = bookMap.values().iterator();
		while (iter1.hasNext()) {
			String content = (String) iter1.next();
			String regex = "&";
			// A value such as Name&Author&12&<image text> gives ab = [Name, Author, "12", image
			// text]. Fewer than four parts throws ArrayIndexOutOfBoundsException, and a
			// non-numeric third part throws NumberFormatException.
			String[] ab = content.split(regex);
			Localutil.booknamelist.add(ab[0]);

			Localutil.bookauthorlist.add(ab[1]);

			Localutil.bookidlist.add(Integer.parseInt(ab[2]));
			byte[] bb = base64encoder.decode(ab[3]);

			// decodeByteArray returns null when the bytes are not a decodable image, so the bitmap
			// list can hold nulls.
			Bitmap bitmaptemp = BitmapFactory
					.decodeByteArray(bb, 0, bb.length);
			Localutil.bitmaps.add(bitmaptemp);

		}

		aList = Localutil.booknamelist;
		path = Environment.getExternalStorageDirectory().getPath();
		// An empty list still reaches showall, which then shows no rows.
		if (aList.size() == 0)
			Toast.makeText(this, "电子书不存在~", Toast.LENGTH_SHORT).show();
		for (int i = 0; i < aList.size(); i++) {
			System.out.println("aList"+aList.get(i));

		}
		showall();

		backButton = (ImageButton) findViewById(R.id.back_button);
		backButton.setOnClickListener(listener);
		super.onCreate(savedInstanceState);
	}

	/**
	 * Attaches the adapter to the activity's list view, so the rows follow the current contents of
	 * aList.
	 */
	public void showall() {
		hotAdapater.notifyDataSetChanged();
		hotlist = getListView();
		hotlist.setVerticalScrollBarEnabled(true);
		hotlist.setAdapter(hotAdapater);

	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		selectedOne(position);

	}

	/**
	 * Passes the book name as the filename extra to the chapter screen; position indexes aList
	 * directly.
	 */
	private void selectedOne(int position) {
		String filenamestr = aList.get(position);
		Intent intent = new Intent();
		intent.putExtra("filename", filenamestr);
		intent.setClass(HomeActivity.this, LocalRawchapter.class);
		startActivity(intent);
	}

	private android.view.View.OnClickListener listener = new OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			// The back button just closes this screen.
			case R.id.back_button:
				finish();
				break;
			}
		}
	};
	@Override
	protected void onDestroy() {
		// These lifecycle callbacks only log and then defer to the superclass.
		System.out.println("FirstAcvity --->onDestory");
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		System.out.println("FirstAcvity --->onPause");
		super.onPause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	/**
	 * Repeats the onCreate load, so the lists reflect stored data each time the screen returns to
	 * the front. On first start the load runs twice, once in each method.
	 */
	@Override
	protected void onResume() {

		StoreageData sd = new StoreageData(this.getApplicationContext());
		Base64Encoder base64encoder = new Base64Encoder();
		Map<String, String> bookMap = (Map<String, String>) sd.getData("Mywritebooknamelist");
		Localutil.bitmaps.clear();
		Localutil.booknamelist.clear();
		Localutil.bookauthorlist.clear();
		Localutil.bookidlist.clear();

		Iterator iter1 = bookMap.values().iterator();
		while (iter1.hasNext()) {
			String content = (String) iter1.next();
			String regex = "&";
			String[] ab = content.split(regex);
			Localutil.booknamelist.add(ab[0]);

			Localutil.bookauthorlist.add(ab[1]);

			Localutil.bookidlist.add(Integer.parseInt(ab[2]));
			byte[] bb = base64encoder.decode(ab[3]);

			Bitmap bitmaptemp = BitmapFactory
					.decodeByteArray(bb, 0, bb.length);
			Localutil.bitmaps.add(bitmaptemp);

		}

		aList = Localutil.booknamelist;
		path = Environment.getExternalStorageDirectory().getPath();
		if (aList.size() == 0)
			Toast.makeText(this, "电子书不存在~", Toast.LENGTH_SHORT).show();
		showall();
		System.out.println("FirstAcvity --->onResume");
		super.onResume();
	}

	@Override
	protected void onStart() {
		System.out.println("FirstAcvity --->onStart");
		super.onStart();
	}

	@Override
	protected void onStop() {
		System.out.println("FirstAcvity --->onStop");
		super.onStop();

	}

	public class HotAdapater extends BaseAdapter {

		public HotAdapater() {

		}

		/**
		 * Row count follows aList, so removing a name removes a row after the next notify.
		 */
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
		public View getView(int index, View convertView, ViewGroup parent) {
			final int position = index;
			final View v;
			System.out.println(Localutil.bookauthorlist.get(index) + "xxxxxxx"
					+ position);
			v = LayoutInflater.from(
					HomeActivity.this.getApplicationContext()).inflate(
					R.layout.book_item, null);
			ViewHolder vh = new ViewHolder();
			vh.iv = (ImageView) v.findViewById(R.id.book_img);
			vh.tv = (TextView) v.findViewById(R.id.book_title);
			vh.rv = (RatingBar) v.findViewById(R.id.ratingbar);
			vh.rv.setVisibility(View.GONE);
			// The name is captured when the row is bound and later names the directory to delete;
			// the list removals below use the captured position instead.
			final String delfilenamestr = aList.get(index);

			final int delfileid = Localutil.bookidlist.get(index);
			final String delfileauthor = Localutil.bookauthorlist.get(index);
			final Bitmap delfilebitmap = Localutil.bitmaps.get(index);
			vh.delv = (Button) v.findViewById(R.id.book_del);
			vh.contu = (ImageView) v.findViewById(R.id.f_down);

			vh.delv.setVisibility(View.VISIBLE);
			// 删除本地章节文件及书架记录
			vh.delv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View button) {
					// A directory can be deleted only once it is empty, so its chapter files are
					// deleted one by one first.
					File delfile = new File(path + "/ledu/" + delfilenamestr);

					delfilelist = delfile.list();
					if (delfile.length() > 0) {
						for (int i = 0; i < delfilelist.length; i++) {
							File delfilechapter = new File(path + "/ledu/"
									+ delfilenamestr + "/" + delfilelist[i]);
							delfilechapter.delete();

						}
					}
					delfile.delete();

					ByteArrayOutputStream out = new ByteArrayOutputStream();
					Base64Encoder base64encoder = new Base64Encoder();
					if (Localutil.bitmaps.get(position) != null)
						Localutil.bitmaps.get(position).compress(CompressFormat.PNG,
								100, out);

					SharedPreferences settings1 = HomeActivity.this
							.getSharedPreferences("Mywritebooknamelist", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor1 = settings1.edit();

					// The removed key joins name, author and id with &, for example
					// Name&Author&12.
					editor1.remove(
							Localutil.booknamelist.get(position)
									+ "&"
									+ Localutil.bookauthorlist.get(position)
									+ "&"
									+ Localutil.bookidlist.get(position))
							.commit();

					// by position in every list; aList is the name list itself
					aList.remove(position);
					Localutil.bookauthorlist.remove(position);
					Localutil.bitmaps.remove(position);
					Localutil.bookidlist.remove(position);
					// Redraws so the row disappears and the later rows shift up by one index.
					hotAdapater.notifyDataSetChanged();

				}

			});
			vh.contu.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View button) {
					

				}

			});
			// Non-focusable row children let a tap on the row itself still reach onListItemClick.
			vh.contu.setFocusable(false);
			vh.contu.setFocusableInTouchMode(false);

			vh.delv.setFocusable(false);
			vh.delv.setFocusableInTouchMode(false);

			vh.av = (TextView) v.findViewById(R.id.book_description);
			v.setTag(vh);
			// A null bitmap leaves the image empty; failures while filling the text are printed
			// and the row is still returned.
			try {
				vh.iv.setImageBitmap(Localutil.bitmaps.get(position));
				vh.tv.setText("书名:" + aList.get(position) + "\n");

				vh.av.setText("作者:" + Localutil.bookauthorlist.get(position));

			} catch (Exception e1) {

				e1.printStackTrace();
			}

			return v;
		}

	}
}
