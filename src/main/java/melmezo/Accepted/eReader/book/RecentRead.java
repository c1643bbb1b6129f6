/*
 * Lists recently read books from the "recentbooklist" preferences and lets the user open or delete
 * them. loadRecent parses each stored value into five parallel static lists in Localutil. The
 * adapter reads row n from index n of every one of those lists, so they must keep equal length and
 * order. aList is the same list object as Localutil.recentbookname, so a change made through
 * either one shows in both. Tapping a row starts Showchapter with that book's id, and a row's
 * delete button removes the entry from preferences and from all five lists.
 */
package melmezo.Accepted.eReader.book;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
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

import java.util.ArrayList;
import java.util.List;

import melmezo.Accepted.eReader.ui.R;
import melmezo.Accepted.eReader.util.Localutil;
import melmezo.Accepted.eReader.util.ViewHolder;

public class RecentRead extends ListActivity {

	/**
	 * Set in onCreate to the shared name list, and getCount uses its size as the row count.
	 */
	public static List<String> aList;
	private ListView hotlist;
	private HotAdapater hotAdapater = new HotAdapater();
	private ImageButton backButton;
	String path;
	Intent intent = new Intent("com.Android.MUSIC");

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fav);
		// Must run before aList is taken, since it clears and refills the Localutil lists that
		// aList then points to.
		loadRecent(this);
		aList = new ArrayList<String>();
		aList = Localutil.recentbookname;
		path = Environment.getExternalStorageDirectory().getPath();
		// With no recent books the toast is shown, and the list is still set up, only empty.
		if (aList.size() == 0)
			Toast.makeText(this, "近期没有阅读哦~", Toast.LENGTH_SHORT).show();
		showall();
		backButton = (ImageButton) findViewById(R.id.back_button);
		backButton.setOnClickListener(listener);
	}

	/**
	 * 从 recentbooklist 读出收藏的书，每条为 0&书名&作者&id&封面(Base64 PNG)
	 */
	public static void loadRecent(Context context) {
		// Clearing all five lists first keeps each load from appending to the entries of an
		// earlier one.
		Localutil.recentbookidtype.clear();
		Localutil.recentbookname.clear();
		Localutil.recentbookauthor.clear();
		Localutil.recentbookid.clear();
		Localutil.recentbookbitmaps.clear();
		Base64Encoder dec = new Base64Encoder();
		// Preference keys are ignored; only the values are parsed, in whatever order getAll
		// returns them.
		for (Object value : context.getSharedPreferences("recentbooklist", Context.MODE_PRIVATE)
				.getAll().values()) {
			// A value "0&Name&Author&12&cover" splits into five parts, and ary[3] becomes the
			// Integer 12. A value with fewer than five parts, or with a non-numeric id, throws out
			// of this method.
			String[] ary = ((String) value).split("&");
			Localutil.recentbookidtype.add(ary[0]);
			Localutil.recentbookname.add(ary[1]);
			Localutil.recentbookauthor.add(ary[2]);
			Localutil.recentbookid.add(Integer.parseInt(ary[3]));
			// The cover text is decoded from Base64 to bytes, then to a Bitmap for the row image.
			byte[] b = dec.decode(ary[4]);
			Localutil.recentbookbitmaps.add(BitmapFactory.decodeByteArray(b, 0,
					b.length));
		}
	}

	public void showall() {
		// Refreshes any rows already shown before the adapter is attached.
		hotAdapater.notifyDataSetChanged();
		hotlist = this.getListView();
		hotlist.setVerticalScrollBarEnabled(true);
		hotlist.setAdapter(hotAdapater);
	}

	public class HotAdapater extends BaseAdapter {

		@Override
		public int getCount() {
			// Only the name list is counted; the author, bitmap and id lists are read at the same
			// positions in getView.
			return aList.size();
		}

		@Override
		public Object getItem(int position) {
			// The boxed position itself is returned, not the book data.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// 拿到inflater
			LayoutInflater inflater = LayoutInflater
					.from(getApplicationContext());
			View view = inflater.inflate(R.layout.book_item, null);
			ViewHolder vh = new ViewHolder();
			vh.iv = (ImageView) view.findViewById(R.id.book_img);
			vh.tv = (TextView) view.findViewById(R.id.book_title);
			vh.rv = (RatingBar) view.findViewById(R.id.ratingbar);
			vh.rv.setVisibility(View.GONE);
			// Name, author and cover are read once here, so the delete listener builds its
			// preference key from the values this row was drawn with.
			final String delfilenameString = aList.get(position);
			final String delfileauthor = Localutil.recentbookauthor
					.get(position);
			final Bitmap delfilebitmap = Localutil.recentbookbitmaps
					.get(position);
			vh.delv = (Button) view.findViewById(R.id.book_del);
			vh.delv.setVisibility(View.VISIBLE);
			vh.delv.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Every list drops the entry at this row's position, so they stay aligned.
					// notifyDataSetChanged then rebuilds every row, so each listener captures its
					// current position again.
					getSharedPreferences("recentbooklist", Context.MODE_PRIVATE).edit().remove(
							Localutil.recentbookidtype.get(position) + "&"
									+ delfilenameString + "&" + delfileauthor
									+ "&" + Localutil.recentbookid.get(position))
							.commit();
					Localutil.recentbookidtype.remove(position);
					aList.remove(position);
					Localutil.recentbookauthor.remove(position);
					Localutil.recentbookbitmaps.remove(position);
					Localutil.recentbookid.remove(position);
					hotAdapater.notifyDataSetChanged();

				}

			});
			// Keeping the button unfocusable lets a tap on the rest of the row still reach
			// onListItemClick.
			vh.delv.setFocusable(false);
			vh.delv.setFocusableInTouchMode(false);
			vh.av = (TextView) view.findViewById(R.id.book_description);
			view.setTag(vh);
			// If any lookup or setter here throws, the stack trace is printed and the row is
			// returned with whatever was already set.
			try {
				vh.iv.setImageBitmap(Localutil.recentbookbitmaps.get(position));
				vh.tv.setText("书名:" + aList.get(position) + "\n");
				vh.av.setText("作者:" + Localutil.recentbookauthor.get(position));
			} catch (Exception e) {

				e.printStackTrace();
			}
			return view;
		}

	}

	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			// Only the back button uses this listener; any other id falls through and does
			// nothing.
			switch (v.getId()) {
			case R.id.back_button:
				finish();
				break;
			}
		}
	};

	protected void onListItemClick(ListView l, View view, int position, long id) {
		super.onListItemClick(l, view, position, id);
		selectedOne(position);
	}

	private void selectedOne(int position) {
		// The id at the clicked position goes to Showchapter under the key "bookid".
		int bookid = Localutil.recentbookid.get(position).intValue();
		Intent read = new Intent();
		Bundle bundle = new Bundle();
		bundle.putInt("bookid", bookid);
		read.putExtras(bundle);
		read.setClass(this, Showchapter.class);
		startActivity(read);
	}

}
