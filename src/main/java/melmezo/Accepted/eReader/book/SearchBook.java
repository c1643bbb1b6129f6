/*
 * Shows a search screen that sends the typed text to a remote search endpoint, thirty results per
 * page, and lists the books that come back. One click listener serves the search, previous and
 * next buttons: each builds a new parser, moves the shared page counter and fetches in an
 * AsyncTask, then on the UI thread replaces aList and rebuilds the list through showall.
 * MyAdapater draws each row from aList and loads its cover image in its own background task.
 * Tapping a row opens the book's detail screen with its id and image path, and two helpers animate
 * a loading layout in and out.
 */
package melmezo.Accepted.eReader.book;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elletec.domain.Book;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import melmezo.Accepted.eReader.httpmethod.XMLActitity;
import melmezo.Accepted.eReader.menu.BaseListActivity;
import melmezo.Accepted.eReader.ui.R;
import melmezo.Accepted.eReader.util.NetUtil;
import melmezo.Accepted.eReader.util.ViewHolder;

/**
 * 
 * 搜索页
 * 
 */
public class SearchBook extends BaseListActivity {
	/**
	 * 控件定义
	 */
	public EditText editText;
	private ImageView button;
	ImageView backButton;
	private ListView listView;
	private RelativeLayout loading;
	Book book;
	/**
	 * Replaced wholesale by each finished fetch; both the adapter and onListItemClick index it by
	 * position, so it must match what the list currently shows.
	 */
	public List<Book> aList = new ArrayList<Book>();
	/**
	 * One-based page number sent as the page parameter; search resets it to 1, previous lowers it
	 * and next raises it, each inside the background task before the URL is built.
	 */
	private int page = 1;
	ImageView prev, next;
    /**
     * Hint view shown for three seconds when the list is scrolled to its bottom, and hidden again
     * when a page change starts.
     */
    View more;
	private MyAdapater myAdapater;
	String uriString;
	/**
	 * Parser for the latest request; a new one is made on every click, so each task reads the
	 * listbook of its own parser.
	 */
	XMLActitity temp;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.read);
		book = new Book();

		this.more = this.findViewById(R.id.more);
		/**
		 * 上一页、下一页设置
		 */
		prev = (ImageView) findViewById(R.id.precontent);
		next = (ImageView) findViewById(R.id.nextcontent);
		prev.setOnClickListener(listener);
		next.setOnClickListener(listener);
		/**
		 * 搜索按钮
		 */
		button = (ImageView) findViewById(R.id.button);
		editText = (EditText) findViewById(R.id.edittext);
		loading = (RelativeLayout) findViewById(R.id.loading);

		button.setOnClickListener(listener);
		/**
		 * 返回按钮
		 */
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private OnClickListener listener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// The text is read at click time, so previous and next re-run whatever is in the box
			// now, not the text of the first search.
			String name = editText.getText().toString();

			temp = new XMLActitity();

			switch (v.getId()) {
			case R.id.button:
				// a new search starts at its first page
				page = 1;
				new AsyncTask<String, Void, List<Book>>() {
					@Override
					protected void onPreExecute() {
						super.onPreExecute();
						loading.setVisibility(View.VISIBLE);
					}

					@SuppressWarnings("deprecation")
					@Override
					protected List<Book> doInBackground(String... params) {
						// Spaces and non-ASCII text must be percent-encoded as UTF-8 before going
						// into the query string; if encoding throws, the raw text is used.
						String name = params[0];
						try {
							name = URLEncoder.encode(name, "utf-8");
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
						// Example: searching "a b" builds a query ending in
						// search_val=a+b&search_type=all&pagesize=30&page=1.
						uriString = "http://api.elletec.com/open/search.php?search_val="
								+ name
								+ "&search_type=all&pagesize=30&page="
								+ page;
						// Blocks the background thread while the response is fetched and parsed;
						// the list returned is whatever parseto left in listbook.
						temp.parseto(uriString);
						return temp.listbook;
					}

					@Override
					protected void onPostExecute(List<Book> result) {
						super.onPostExecute(result);
						// Runs on the UI thread, so swapping the list and rebuilding the adapter
						// here does not race with the list drawing its rows.
						aList = result;

						loading.setVisibility(View.INVISIBLE);
						showall();
					}
				}.execute(name);
				break;
			case R.id.precontent:
				// page 1 has no previous page
				if (page == 1)
					break;
				new AsyncTask<String, Void, List<Book>>() {

					@Override
					protected void onPreExecute() {
						super.onPreExecute();
						// Hides the end-of-list hint so it does not linger over the page being
						// loaded.
						more.setVisibility(View.GONE);
                        loading.setVisibility(View.VISIBLE);
					}

					@SuppressWarnings("deprecation")
					@Override
					protected List<Book> doInBackground(String... params) {
						String name = params[0];
						// Example: on page 3 this asks for page 2; the guard above stops the count
						// from going below 1.
						page--;
						try {
							name = URLEncoder.encode(name, "utf-8");
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
						uriString = "http://api.elletec.com/open/search.php?search_val="
								+ name
								+ "&search_type=all&pagesize=30&page="
								+ page;
						temp.parseto(uriString);
						return temp.listbook;
					}

					@Override
					protected void onPostExecute(List<Book> result) {
						super.onPostExecute(result);
						aList = result;
						loading.setVisibility(View.INVISIBLE);
						showall();
					}
				}.execute(name);
				break;
			case R.id.nextcontent:
				new AsyncTask<String, Void, List<Book>>() {

					@Override
					protected void onPreExecute() {
						super.onPreExecute();
                        more.setVisibility(View.GONE);
                        loading.setVisibility(View.VISIBLE);
					}

					@SuppressWarnings("deprecation")
					@Override
					protected List<Book> doInBackground(String... params) {
						String name = params[0];
						// Example: from page 1 this asks for page=2 with the same search text and
						// page size.
						page++;
						try {
							name = URLEncoder.encode(name, "utf-8");
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
						uriString = "http://api.elletec.com/open/search.php?search_val="
								+ name
								+ "&search_type=all&pagesize=30&page="
								+ page;
						temp.parseto(uriString);
						return temp.listbook;
					}

					@Override
					protected void onPostExecute(List<Book> result) {
						super.onPostExecute(result);
						aList = result;
						loading.setVisibility(View.INVISIBLE);
						showall();
					}
				}.execute(name);
				break;
			default:
				break;
            }

        }
    };

    /**
     * Attaches a new adapter over the current aList and registers a fresh scroll listener each
     * time a page arrives.
     */
    public void showall() {
        myAdapater = new MyAdapater();
        listView = (android.widget.ListView) this.getListView();
        listView.setAdapter(myAdapater);

        this.listView
                .setOnScrollListener(new AbsListView.OnScrollListener() {

                    // 空闲或者滚动时调用
                    public void onScrollStateChanged(AbsListView view,
                                                     int scrollState) {
                        // 当不滚动时
                        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                            // 判断滚动到底部
                            if (listView.getLastVisiblePosition() == (listView
                                    .getCount() - 1)) {
                                // 当滚动到最底部的时候，做相应的处理响应动作
                                System.out.println("更多");
                                // Example: with 30 rows, stopping where the last visible position
                                // is 29 shows the hint; the Handler posts to this thread's looper
                                // and hides it again 3000 ms later.
                                more.setVisibility(View.VISIBLE);
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        more.setVisibility(View.GONE);
                                    }
                                }, 3000);
                            }
                        }
                    }

                    // 滚动时回调
                    // firstVisibleItem:当前屏幕显示的第一个item的序号,然后是visibleItemCount，然后是totalItemCount
                    public void onScroll(AbsListView view,
                                         int firstVisibleItem, int visibleItemCount,
                                         int totalItemCount) {


                    }

                });
    }


    // 对单击事件作出响应
    @Override
    protected void onListItemClick(ListView l, View view, int position, long id) {
        // The position indexes aList directly, which holds because the adapter draws row n from
        // aList.get(n).
        book = aList.get(position);
        int bookid = book.getBookID();
        Bundle bundle = new Bundle();
        // The book id and its relative image path travel to SingleBook under the keys "bookid" and
        // "url".
        bundle.putInt("bookid", bookid);
        String url = book.getHimageURL();
        bundle.putString("url", url);
        Intent intent = new Intent();
        intent.setClass(SearchBook.this, SingleBook.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Draws one row per element of aList, reading the list each time it is asked, so it follows
     * whatever aList holds.
     */
    public class MyAdapater extends BaseAdapter {
        @Override
        public int getCount() {
            return aList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the Book; callers look the book up in aList themselves.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is not reused, so each row has
            // its own ViewHolder for its image task to write into.
            View view = LayoutInflater.from(getApplicationContext()).inflate(
                    R.layout.book_item, null);
            final ViewHolder vh = new ViewHolder();
            vh.iv = (ImageView) view.findViewById(R.id.book_img);
            vh.tv = (TextView) view.findViewById(R.id.book_title);
            vh.av = (TextView) view.findViewById(R.id.book_description);
            vh.delv = (Button) view.findViewById(R.id.book_del);

            // Search rows offer no delete action, so the button from the shared row layout is
            // hidden.
            vh.delv.setVisibility(View.GONE);
            view.setTag(vh);

            book = aList.get(position);
            // The placeholder shows until the download finishes, and stays when the path is null
            // or the download returns null.
            vh.iv.setImageResource(R.drawable.book);
            try {
                if (book.getHimageURL() == null) {
                    vh.iv.setImageResource(R.drawable.book);
                } else {
                    // The task captures vh, so the bitmap lands in this row's image view even
                    // though the book field is overwritten while later rows are drawn.
                    new AsyncTask<String, Void, Bitmap>() {

                        @Override
                        protected void onPreExecute() {
                            super.onPreExecute();
                        }

                        @Override
                        protected Bitmap doInBackground(String... params) {
                            // The image path is relative and gets the API host prefix. It is handed
                            // in when the row is drawn, because the book field changes with each
                            // later row and aList may be replaced before the task runs.
                            Bitmap bm = NetUtil
                                    .getHttpBitmap("http://api.elletec.com"
                                            + params[0]);
                            return bm;
                        }

                        @Override
                        protected void onPostExecute(Bitmap result) {
                            super.onPostExecute(result);
                            if (result == null) {
                                vh.iv.setImageResource(R.drawable.book);
                            } else {
                                vh.iv.setImageBitmap(result);
                            }
                        }
                    }.execute(book.getHimageURL());
                }
                vh.tv.setText(book.getTitle());
                vh.av.setText(book.getAuthor());
            } catch (Exception e) {
                e.printStackTrace();
            }

            return view;
        }

    }

    /**
     * Fades the loading layout in over 500 ms while sliding it down from one of its own heights
     * above its place; the controller starts each child half an animation's duration after the one
     * before. The layout is looked up inside the given view.
     */
    public void showProgressBar(View view) {
        AnimationSet set = new AnimationSet(true);

        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(500);
        set.addAnimation(animation);

        Animation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(500);
        set.addAnimation(translateAnimation);

        LayoutAnimationController controller = new LayoutAnimationController(
                set, 0.5f);

        RelativeLayout loadingLayout = (RelativeLayout) view
                .findViewById(R.id.loading);
        loadingLayout.setVisibility(View.VISIBLE);
        loadingLayout.setLayoutAnimation(controller);
    }

    /**
     * Sets a fade from transparent to opaque and an upward slide of one own height as the layout
     * animation, then hides the layout.
     */
    public void closeProgressBar(View view) {

        AnimationSet set = new AnimationSet(true);

        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(500);
        set.addAnimation(animation);

        Animation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        translateAnimation.setDuration(500);
        set.addAnimation(translateAnimation);

        LayoutAnimationController controller = new LayoutAnimationController(
                set, 0.5f);

        RelativeLayout loadingLayout = (RelativeLayout) view
                .findViewById(R.id.loading);
        loadingLayout.setLayoutAnimation(controller);
        loadingLayout.setVisibility(View.INVISIBLE);

    }
}
