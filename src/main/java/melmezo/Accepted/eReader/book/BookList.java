/*
 * Fetches book lists from a remote XML API and lets the user page through them. onCreate reads the
 * query extras and runs one background fetch chosen by the "id" extra. When that fetch ends it
 * calls showall, which binds HotAdapater to the shared aList and watches for scrolling reaching
 * the last row. The previous and next buttons move the shared page counter in a background task,
 * collect the new page in aListtemp, and merge it into aList on the UI thread before notifying the
 * adapter. Tapping a row opens SingleBook with that book's id and image path.
 */
package melmezo.Accepted.eReader.book;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elletec.domain.Book;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import melmezo.Accepted.eReader.httpmethod.XMLActitity;
import melmezo.Accepted.eReader.menu.AboutActivity;
import melmezo.Accepted.eReader.menu.BaseListActivity;
import melmezo.Accepted.eReader.ui.R;
import melmezo.Accepted.eReader.util.NetUtil;
import melmezo.Accepted.eReader.util.ViewHolder;

/**
 * Shows one page of books (30 per request) from the elletec open API. The "id" extra picks the
 * query: 1 by type, 2 by cate_id, 3 by sort.
 */
public class BookList extends BaseListActivity {
	/**
	 * Back arrow; its clicks go to the same listener as the page buttons and finish the activity.
	 */
	public ImageView back;
	// 后一页、前一页按钮
	private ImageView next_button, prev_button;
	/**
	 * Shown while any fetch runs, and each onPreExecute sets its message; being cancelable, the
	 * user can dismiss it before the fetch ends.
	 */
	private ProgressDialog dialog;
	ProgressDialog mDialog;
	File file;
	String type;
	String sort;
	int cate_id;
	int id;
	/**
	 * Rows the adapter shows. After the first load it is the very list object taken from
	 * temp.listbook, and later pages are appended to it.
	 */
	public List<Book> aList = new ArrayList<Book>();
	/**
	 * Holds a page fetched in the background until onPostExecute merges it into aList and clears
	 * it, so the button tasks don't change aList off the UI thread.
	 */
	public List<Book> aListtemp = new ArrayList<Book>();
	Book book;
	Bundle bundle;
	/**
	 * Number of the page last requested, starting at 1. The button tasks change it before their
	 * request, so it moves even when that page comes back empty.
	 */
	private int page = 1;
	private HotAdapater hotAdapater;
	private ListView hotlist;
	String uriString;
	XMLActitity temp;
	View more;
	int useStatus;
	int downStatus;
	int fileStatus = 0;
	/**
	 * Total page count reported by the server. It stays 1 until a load returns at least one book,
	 * and while it is 1 the end-of-list check shows the no-more-data toast.
	 */
	private int allpage = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.hotbook);
		{
			dialog = new ProgressDialog(this);
			dialog.setIndeterminate(true);
			dialog.setCancelable(true);
		}
		{
			mDialog = new ProgressDialog(this);
			mDialog.setIndeterminate(true);
			mDialog.setCancelable(true);
		}

		{
			back = (ImageView) findViewById(R.id.back);
			back.setOnClickListener(listener);
			more = findViewById(R.id.more);
			prev_button = (ImageView) findViewById(R.id.precontent);
			next_button = (ImageView) findViewById(R.id.nextcontent);

			prev_button.setOnClickListener(listener);
			next_button.setOnClickListener(listener);
		}

		book = new Book();
		// A missing "type" or "sort" extra comes back null, and only the query kind that uses it
		// puts it into a URL.
		bundle = this.getIntent().getExtras();
		type = bundle.getString("type");
		sort = bundle.getString("sort");
		cate_id = bundle.getInt("cate_id");
		id = bundle.getInt("id");
		temp = new XMLActitity();
		// The Integer given to execute is the query kind; the doInBackground parameter named id
		// shadows the field of the same name.
		new AsyncTask<Integer, Void, List<Book>>() {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				dialog.setMessage("加载中...");
				dialog.show();
			}

			@Override
			protected List<Book> doInBackground(Integer... id) {
				int listKind = id[0];
				// Each case builds a 30-row request for the current page. An unknown kind sends no
				// request and leaves aList as it was, which is empty on first load.
				switch (listKind) {
				case 1:
					uriString = "http://api.elletec.com/open/book_sort_list.php?type="
							+ type + "&pagesize=30&page=" + page;
					temp.parseto(uriString);
					aList = temp.listbook;
					break;
				case 2:
					uriString = "http://api.elletec.com/open/book_category_sort_list.php?sort=*&cate_id="
							+ cate_id + "&pagesize=30&page=" + page;
					temp.parseto(uriString);
					aList = temp.listbook;
					break;
				case 3:
					uriString = "http://api.elletec.com/open/book_category_sort_list.php?cate_id=*&sort="
							+ sort + "&pagesize=30&page=" + page;
					temp.parseto(uriString);
					aList = temp.listbook;
					break;
				default:
					break;
				}

				// Every book is expected to carry the total page count, so the first one stands
				// for the whole result; an empty result keeps the count as it was.
				if (!aList.isEmpty())
					allpage = aList.get(0).getAllPage();
				return aList;
			}

			@Override
			protected void onPostExecute(List<Book> result) {
				super.onPostExecute(result);
				// showall runs only after this first fetch, so hotAdapater is null until then,
				// which is why the button tasks check it before notifying.
				showall();
				dialog.dismiss();
			}

		}.execute(id);

	}

	/**
	 * Builds the adapter over aList and installs the end-of-list scroll check. The listener itself
	 * loads nothing; new pages come only from the buttons.
	 */
	public void showall() {
		hotAdapater = new HotAdapater(aList);
		hotlist = getListView();
		hotlist.setAdapter(hotAdapater);
		hotlist.setOnScrollListener(new OnScrollListener() {
					@Override
					public void onScroll(AbsListView view,
							int firstVisibleItem, int visibleItemCount, int totalItemCount) {

					}

					@Override
					public void onScrollStateChanged(AbsListView view,
							int scrollState) {
						// Fires once the list settles with its last row visible. Example: with
						// allpage 3 and page 1 the "more" view appears; once page reaches 3, a
						// toast appears instead.
						if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
								&& view.getLastVisiblePosition() == view
										.getCount() - 1) {
							System.out.println("更多");

							// 让更多可视
							if (page < allpage) {
								more.setVisibility(View.VISIBLE);
							} else {
								Toast.makeText(BookList.this, "没有数据了",
										Toast.LENGTH_SHORT).show();
							}

							// Hides the "more" view again after 3 seconds. The Handler is created
							// here on the UI thread, so the hide runs there too.
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									more.setVisibility(View.GONE);
								}
							}, 3000);
						}
					}
				});
	}

	@Override
	protected void onListItemClick(ListView l, View view, int position,
			long id) {
		// position indexes aList directly, which lines up with the rows because the adapter was
		// handed this same list object.
		book = aList.get(position);
		int bookid = book.getBookID();
		Bundle bundle = new Bundle();
		bundle.putInt("bookid", bookid);
		// The small image path is passed as "url"; BrowseSingle passes the big image path under
		// the same key.
		String url = book.getHimageURL();
		bundle.putString("url", url);
		Intent intent = new Intent();
		intent.putExtras(bundle);
		intent.setClass(this, SingleBook.class);
		startActivity(intent);
	}

	/**
	 * Adapter over the list handed to its constructor; getItem returns the position rather than
	 * the Book.
	 */
	public class HotAdapater extends BaseAdapter {
		private List<Book> aList;

		public HotAdapater(List<Book> aList) {
			this.aList = aList;
		}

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
			View view = LayoutInflater
					.from(getApplicationContext())
					.inflate(R.layout.book_item,
							null);

			// convertView is ignored, so every call inflates a new row and starts its own image
			// download.
			vh = new ViewHolder();
			// 书籍图片、书名、作者
			vh.iv = (ImageView) view.findViewById(R.id.book_img);

			vh.tv = (TextView) view.findViewById(R.id.book_title);
			vh.av = (TextView) view.findViewById(R.id.book_description);

			vh.delv = (Button) view.findViewById(R.id.book_del);
			// The row layout's delete button is hidden in this list.
			vh.delv.setVisibility(View.GONE);
	
			view.setTag(vh);
			// Writes the activity's book field; onListItemClick assigns it again before reading
			// it.
			book = aList.get(position);

			// The placeholder shows until a download finishes, and stays when the path is null or
			// the download yields no bitmap.
			vh.iv.setImageResource(R.drawable.book);
			try {
				if ((book.getHimageURL() == null)) {
					vh.iv.setImageResource(R.drawable.book);
				} else {
					new AsyncTask<String, Void, Bitmap>() {

						protected void onPreExecute() {
							super.onPreExecute();
						}

						@Override
						protected Bitmap doInBackground(String... params) {
							// 获取每张图片的参数

							String uri = "http://api.elletec.com"
									+ aList.get(position).getHimageURL();
							// The relative image path is joined to the API host; position is read
							// again from the adapter's list on the background thread.
							Bitmap bm = NetUtil.getHttpBitmap(uri);
							return bm;
						}

						@Override
						protected void onPostExecute(Bitmap result) {
							super.onPostExecute(result);
							if (result == null) {
								vh.iv
										.setImageResource(R.drawable.book);

							} else {
								vh.iv
										.setImageBitmap(result);
							}

						}

					}.execute();
				}
				// Title and author are set at once, while the image task may still be running.
				vh.tv.setText(book.getTitle());
				vh.av.setText(book.getAuthor());
			} catch (Exception e) {
				e.printStackTrace();
			}
			return view;
		}
	}

	/**
	 * One click handler for back, previous and next, told apart by view id.
	 */
	private OnClickListener listener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.precontent:
				// The loaded page is appended to aList rather than replacing it. The adapter then
				// refreshes the same list. Page 1 has no previous page.
				if (page == 1)
					break;
				// Example: on page 3 this requests page 2 and appends its rows after those already
				// shown.
				new AsyncTask<Integer, Void, List<Book>>() {

					@Override
					protected void onPreExecute() {
						super.onPreExecute();
						dialog.setMessage("加载中...");
						dialog.show();
					}

					@Override
					protected List<Book> doInBackground(Integer... id) {
						int listKind = id[0];
						page--;
						switch (listKind) {
						case 1:
							uriString = "http://api.elletec.com/open/book_sort_list.php?type="
									+ type + "&pagesize=30&page=" + page;
							temp.parseto(uriString);
							if(temp.listbook.size()>0)
							aListtemp.addAll(temp.listbook);
							break;
						case 2:
							uriString = "http://api.elletec.com/open/book_category_sort_list.php?sort=*&cate_id="
									+ cate_id + "&pagesize=30&page=" + page;
							temp.parseto(uriString);
							if(temp.listbook.size()>0)
							aListtemp.addAll(temp.listbook);
							break;
						case 3:
							uriString = "http://api.elletec.com/open/book_category_sort_list.php?cate_id=*&sort="
									+ sort + "&pagesize=30&page=" + page;
							temp.parseto(uriString);
							if(temp.listbook.size()>0)
							aListtemp.addAll(temp.listbook);
							break;
						default:
							break;
						}
						// The return value is not used; onPostExecute merges aListtemp instead.
						return aList;
					}

					@Override
					protected void onPostExecute(List<Book> result) {
						super.onPostExecute(result);
						// the shown list changes only here, on the UI thread
						aList.addAll(aListtemp);
						aListtemp.clear();
						if (hotAdapater != null)
							hotAdapater.notifyDataSetChanged();
						dialog.dismiss();
					}

				}.execute(id);
				break;
			case R.id.nextcontent:
				// Example: from page 1 this requests page 2; if that page is empty nothing is
				// added, but page stays at 2.
				new AsyncTask<Integer, Void, List<Book>>() {

					@Override
					protected void onPreExecute() {
						super.onPreExecute();
						dialog.setMessage("加载中...");
						dialog.show();
					}

					@Override
					protected List<Book> doInBackground(Integer... id) {
						page++;
						int listKind = id[0];
						switch (listKind) {
						case 1:
							uriString = "http://api.elletec.com/open/book_sort_list.php?type="
									+ type + "&pagesize=30&page=" + page;

							temp.parseto(uriString);
							if(temp.listbook.size()>0)
								aListtemp.addAll(temp.listbook);
							break;
						case 2:
							uriString = "http://api.elletec.com/open/book_category_sort_list.php?sort=*&cate_id="
									+ cate_id + "&pagesize=30&page=" + page;

							temp.parseto(uriString);
							if(temp.listbook.size()>0)
								aListtemp.addAll(temp.listbook);
							break;
						case 3:
							uriString = "http://api.elletec.com/open/book_category_sort_list.php?cate_id=*&sort="
									+ sort + "&pagesize=30&page=" + page;
							temp.parseto(uriString);
							if(temp.listbook.size()>0)
								aListtemp.addAll(temp.listbook);
							break;
						default:
							break;
						}

						return aList;
					}

					@Override
					protected void onPostExecute(List<Book> result) {
						super.onPostExecute(result);
						// the shown list changes only here, on the UI thread
						aList.addAll(aListtemp);
						aListtemp.clear();
						if (hotAdapater != null)
							hotAdapater.notifyDataSetChanged();
						dialog.dismiss();
					}

				}.execute(id);
				break;
			case R.id.back:
				BookList.this.finish();
				break;
			}
		}
	};

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item ids 1 and 5 are the values onOptionsItemSelected switches on.
		menu.add(0, 1, 1, R.string.menu_about);
		menu.add(0, 5, 2, R.string.exit);
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {

		super.onPrepareOptionsMenu(menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int item_id = item.getItemId();
		switch (item_id) {
		case 1://about menu
			Intent review = new Intent();
			review.setClass(this, AboutActivity.class);
			startActivity(review);
			break;
		case 5:
			try {
				// doExit is inherited from BaseListActivity; any exception it throws is printed
				// and the item still counts as handled.
				doExit();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			
		}
		// Returns true for every item, including ids not listed above.
		return true;
	}
}
