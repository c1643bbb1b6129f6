/*
 * Loads one list of hot books from the API and shows each with its cover, title and author.
 * onCreate starts a background fetch whose onPostExecute stores the result in aList and calls
 * showall, which binds HotAdapater, an inner adapter that reads aList directly. Tapping a row
 * opens SingleBook with the book's id and big image path.
 */
package melmezo.Accepted.eReader.book;

import android.app.ListActivity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elletec.domain.Book;

import java.util.ArrayList;
import java.util.List;

import melmezo.Accepted.eReader.httpmethod.XMLActitity;
import melmezo.Accepted.eReader.ui.R;
import melmezo.Accepted.eReader.util.NetUtil;
import melmezo.Accepted.eReader.util.ViewHolder;

public class BrowseSingle extends ListActivity {

	/**
	 * Shared by getView and onListItemClick; each assigns it before reading it.
	 */
	Book book;
	public List<Book> aList = new ArrayList<Book>();
	private HotAdapater hotAdapater;
	private ListView hotlist;

	@SuppressWarnings("static-access")
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotbook);
		book = new Book();
		
		ImageButton backButton = (ImageButton) findViewById(R.id.back_button);
		backButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				BrowseSingle.this.finish();
			}
		});


		// The request runs off the UI thread, and the list is set when it returns. Any
		// exception shows a toast and leaves the list unset.
		new AsyncTask<Void, Void, List<Book>>() {
			@Override
			protected List<Book> doInBackground(Void... params) {
				// No page or page size is sent, unlike the requests in BookList.
				String uri = "http://api.elletec.com/open/book_sort_list.php?type=hot";
				XMLActitity temp = new XMLActitity();
				temp.parseto(uri);
				return temp.listbook;
			}

			@Override
			protected void onPostExecute(List<Book> result) {
				try {
					// aList is replaced rather than filled, so the adapter built next in showall
					// reads the new list.
					aList = result;

					showall();
				} catch (Exception e) {
					Toast.makeText(BrowseSingle.this, "BrowseSingle类出错了", Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
			}
		}.execute();
	}

	public void showall() {
		hotAdapater = new HotAdapater();
		hotlist = getListView();
		hotlist.setVerticalScrollBarEnabled(false);
		hotlist.setAdapter(hotAdapater);
	}

	@Override
	protected void onListItemClick(ListView l, View view, int position,
			long id) {
		// position indexes aList, which the adapter also reads, so taps match the rows drawn.
		book = aList.get(position);
		int bookid = book.getBookID();
		Bundle bundle = new Bundle();
		bundle.putInt("bookid", bookid);
		String url = book.getBigimage();
		bundle.putString("url", url);
		Intent intent = new Intent();
		intent.setClass(this, SingleBook.class);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * Reads the outer aList on each call rather than holding its own reference; getItem returns
	 * the position.
	 */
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

		@SuppressWarnings("static-access")
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// 创建一个书架单元对象vh
			final ViewHolder vh;

			// 获得布局文件并包装接在相应book_Item内
			View view = LayoutInflater.from(getApplicationContext()).inflate(
					R.layout.book_item, null);

			// A fresh row is inflated on each call; convertView is not reused.
			vh = new ViewHolder();
			// 书籍图片、书名、作者
			vh.iv = (ImageView) view.findViewById(R.id.book_img);
			vh.tv = (TextView) view.findViewById(R.id.book_title);
			view.setTag(vh);
			// book has to be set before execute below, because the image URL is built from it on
			// the UI thread at that moment.
			book = aList.get(position);
			// The image is fetched off the UI thread for every row drawn; the text lines below are
			// set whether or not it arrives.
			try {
				new AsyncTask<String, Void, Bitmap>() {
					@Override
					protected Bitmap doInBackground(String... params) {
						return NetUtil.getHttpBitmap(params[0]);
					}

					@Override
					protected void onPostExecute(Bitmap bm) {
						// A null bitmap leaves the layout's default image in place.
						if (bm != null)
							vh.iv.setImageBitmap(bm);
					}
				}.execute("http://api.elletec.com" + book.getBigimage());
				// Title and author go on two lines of the one TextView, drawn in white.
				vh.tv.setText("书名:" + book.getTitle() + "\n" + "作者:"
						+ book.getAuthor());
				vh.tv.setTextColor(Color.WHITE);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return view;
		}

	}
}
