/*
 * Shows one book's details and lets the user read it, download it or save it as a favourite.
 * onCreate reads the "bookid" and "url" extras, then a background task parses the book record and
 * fetches its cover, fills the views and reveals the toolbar. One click listener handles the four
 * buttons: read opens Showchapter with the id, back finishes, download fetches a zip to external
 * storage and unpacks it under a ledu folder, and favourite stores an entry under recentbooklist.
 * The cover bitmap bm and the book fields set after loading are shared state that the download and
 * favourite handlers read.
 */
package melmezo.Accepted.eReader.book;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elletec.domain.Book;
import com.elletec.openAPI.ElletecOpenAPIGet;
import com.elletec.openAPI.impl.ElletecOpenAPIGetImpl;
import com.thoughtworks.xstream.core.util.Base64Encoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

import melmezo.Accepted.eReader.httpmethod.XMLActitity;
import melmezo.Accepted.eReader.httpmethod.ZipUtil;
import melmezo.Accepted.eReader.ui.R;
import melmezo.Accepted.eReader.util.Localutil;
import melmezo.Accepted.eReader.util.StoreageData;

public class SingleBook extends Activity {

	private Book book;
	private ImageView imageView;
	private ImageView backButton;
	private TextView singletext;
	private TextView singleTextView, updatTextView;
	private ImageButton down;
	private ProgressDialog dialog;
	private String uriString;
	public static final int DIALOG_SEARCH = 0x100;
	private Bundle bundle = new Bundle();
	private ImageButton readButton, favorite;
	private int bookid;
	/**
	 * Id taken from the parsed book, set only when loading finishes; until then it is 0, and the
	 * duplicate checks below compare against that value.
	 */
	private int booknameid;
	public String booknameString;
	private String booktitleString;
	private LinearLayout bookToolbar;
	private String url;
	private InputStream is;
	/**
	 * Cover decoded in onCreate's task; it stays null if fetching failed, and the download and
	 * favourite handlers then substitute the bundled placeholder.
	 */
	private Bitmap bm;
	private URL aryURI;
	List<NameValuePair> params = new ArrayList<NameValuePair>();
	private XMLActitity temp;
	/**
	 * The download copy loop runs while this is true; the task's finally clears it and
	 * onPreExecute sets it again.
	 */
	private boolean finished = true;
	private ElletecOpenAPIGet apiGet = new ElletecOpenAPIGetImpl();

	private View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			switch (v.getId()) {
			case R.id.btnShowComment1: {
				Intent read = new Intent();
				Bundle bundle = new Bundle();
				bundle.putInt("bookid", bookid);

				read.putExtras(bundle);
				read.setClass(SingleBook.this, Showchapter.class);
				startActivity(read);
				break;
			}
			case R.id.back:

				finish();

				break;

			case R.id.down: {
				boolean isdown = true;

				// Skips the download when the parsed book's id is already in the shared list of
				// downloaded ids, and tells the user the title exists.
				for (int i = 0; i < Localutil.bookidlist.size(); i++) {

					if (booknameid == Localutil.bookidlist.get(i)) {
						Toast.makeText(SingleBook.this,
								"<<" + booktitleString + ">>" + "已存在...",
								Toast.LENGTH_SHORT).show();
						isdown = false;
						break;
					}

				}
				if (isdown) {
					AsyncTask<Integer, Void, Boolean> download = new AsyncTask<Integer, Void, Boolean>() {

						@Override
						protected void onPreExecute() {
							super.onPreExecute();
							// a later download in this screen copies again
							finished = true;
							Toast.makeText(SingleBook.this,
									"<<" + booktitleString + ">>" + "开始下载...",
									Toast.LENGTH_SHORT).show();
						}

						@Override
						protected Boolean doInBackground(Integer... arg0) {

							int bookid = arg0[0];

							URL aryURI = null;
							HttpURLConnection httpURLConnection = null;
							int startPosition = 0;
							String path = Environment
									.getExternalStorageDirectory().getPath();
							RandomAccessFile randomFile = null;
							InputStream inputStream = null;

							try {
								try {
									// Asks the API for the download address of the id passed to
									// execute; any failure here, including an address URL cannot
									// parse, ends the task with false.
									String uriString = apiGet.downloadBook(bookid);
									aryURI = new URL(uriString);

								} catch (Exception e) {
									e.printStackTrace();
									// no address to fetch from
									return false;
								}
								httpURLConnection = (HttpURLConnection) (aryURI
										.openConnection());
								httpURLConnection.setAllowUserInteraction(true);
								int totalSize = httpURLConnection
										.getContentLength();
								Log.d("debug", "getContentLength:" + totalSize);
								inputStream = httpURLConnection.getInputStream();

								// Every download goes to the same fixed zip name at the root of
								// external storage, which onPostExecute unpacks and then deletes.
								File outFile = new File(path + "/" + "ledu"
										+ ".zip");
								Log.d("debug", "outFile:" + path + "/" + "ledu"
										+ ".zip");
								randomFile = new RandomAccessFile(outFile, "rw");
								// startPosition is always 0, so writing starts at the beginning of
								// the file.
								randomFile.seek(startPosition);
								byte[] buf = new byte[10240];

								Log.d("debug", "buf：" + buf.length);
								// Copies in 10240-byte chunks with a 10 ms pause after each; a
								// 1,048,576-byte book takes 103 reads, so at least about one
								// second of sleeping. The loop also stops early if finished turns
								// false.
								while (finished) {
									int len = inputStream.read(buf);
									if (len == -1)
										break;
									randomFile.write(buf, 0, len);

									Thread.sleep(10);
								}
								inputStream.close();
								randomFile.close();
								httpURLConnection.disconnect();
								return true;

							} catch (MalformedURLException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							} catch (InterruptedException e) {
								e.printStackTrace();
							} finally {
								// Runs on success as well. The stream is opened before the file,
								// so a null stream means only the connection can be open.
								finished = false;
								if (inputStream != null) {
									try {
										inputStream.close();
										if (randomFile != null) {
											randomFile.close();
										}
										if (httpURLConnection != null) {
											httpURLConnection.disconnect();
										}

									} catch (IOException e) {
										e.printStackTrace();
									}
								} else if (httpURLConnection != null) {
									httpURLConnection.disconnect();
								}
							}

							// Reached only after one of the caught exceptions, since the success
							// path returns inside the try.
							return false;
						}

						@Override
						protected void onPostExecute(Boolean result) {
							super.onPostExecute(result);
							if (!result) {
								Toast.makeText(SingleBook.this,
										"<<" + booktitleString + ">>" + "下载失败...",
										Toast.LENGTH_SHORT).show();
								return;
							}
							String path = Environment
									.getExternalStorageDirectory().getPath();
							Base64Encoder encoder = new Base64Encoder();
							StoreageData storeageData = new StoreageData(
									SingleBook.this.getApplicationContext());
							ByteArrayOutputStream baos = new ByteArrayOutputStream();
							// Relies on the cover bitmap loaded in onCreate's task; without one the
							// placeholder cover is stored.
							if (bm == null)
								bm = BitmapFactory.decodeResource(getResources(), R.drawable.book);
							bm.compress(Bitmap.CompressFormat.PNG, 100, baos);

							// Records the download under a key of title&author&id; the value
							// repeats those fields and appends the cover as Base64-encoded PNG.
							storeageData.setData(
									"Mywritebooknamelist",
									book.getTitle() + "&" + book.getAuthor()
											+ "&" + book.getBookID(),
									book.getTitle() + "&" + book.getAuthor()
											+ "&" + book.getBookID() + "&"
											+ encoder.encode(baos.toByteArray()));
							ZipUtil zipUtil = new ZipUtil();

							File file = new File(path + "/" + "ledu" + ".zip");
							File baseDir = new File(path + "/ledu");
							File outFile = new File(path + "/ledu/"
									+ booktitleString);
							try {
								// Canonical paths stop a title containing path segments from
								// unpacking outside the ledu folder; the exception is caught below
								// like any unzip failure.
								if (!isWithinFolder(baseDir, outFile)) {
									throw new IOException("Invalid book folder: "
											+ booktitleString);
								}
								zipUtil.unZip(file, outFile, 1);
							} catch (Exception e) {
								e.printStackTrace();
							}

							// The temporary zip is removed whether or not unpacking succeeded.
							file.delete();

							Toast.makeText(
									SingleBook.this,
									"<<" + booktitleString + ">>" + "下载结束...",
									Toast.LENGTH_SHORT).show();
						}

					};
					download.execute(bookid);
				}
			}
				break;

			case R.id.favorite:
				RecentRead.loadRecent(SingleBook.this);
				boolean iscollect = true;
				// Looks for this book's id among the recent entries; a match means it is already a
				// favourite and nothing is stored.
				for (int i = 0; i < Localutil.recentbookname.size(); i++) {
					if (booknameid == Localutil.recentbookid.get(i)) {

						iscollect = false;
						break;
					} else {
						continue;
					}

				}
				if (iscollect) {
					Base64Encoder encoder = new Base64Encoder();
					StoreageData storeageData = new StoreageData(
							SingleBook.this.getApplicationContext());
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					if (bm == null)
						bm = BitmapFactory.decodeResource(getResources(), R.drawable.book);
					bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
					// Favourite entries use the same title&author&id layout as downloads with a
					// leading 0 field, and likewise append the Base64 cover.
					storeageData.setData(
							"recentbooklist",
							"0" + "&" + book.getTitle() + "&" + book.getAuthor()
									+ "&" + book.getBookID(),
							"0" + "&" + book.getTitle() + "&" + book.getAuthor()
									+ "&" + book.getBookID() + "&"
									+ encoder.encode(baos.toByteArray()));
					Toast.makeText(SingleBook.this, "收藏成功~",
							Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(SingleBook.this, "你已收藏~", Toast.LENGTH_LONG)
							.show();

				}
				break;
			}
		}
	};

	/**
	 * Resolves both paths to canonical form, so ".." segments and links are settled before the
	 * prefix test. Adding the separator stops a sibling such as base/ledu2 from passing for
	 * base/ledu. Example: base base/ledu with target base/ledu/../x resolves to base/x and returns
	 * false, while base/ledu/Title returns true.
	 */
	private static boolean isWithinFolder(File base, File target)
			throws IOException {
		String basePath = base.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		return targetPath.equals(basePath)
				|| targetPath.startsWith(basePath + File.separator);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.singlebook);

		temp = new XMLActitity();
		dialog = new ProgressDialog(this);
		dialog.setIndeterminate(true);
		dialog.setCancelable(true);
		down = (ImageButton) findViewById(R.id.down);
		bookToolbar = (LinearLayout) findViewById(R.id.book_toolbar);
		updatTextView = (TextView) findViewById(R.id.book_description);

		singleTextView = (TextView) findViewById(R.id.book_title);

		singletext = (TextView) findViewById(R.id.book_summary);
		imageView = (ImageView) findViewById(R.id.book_img);
		readButton = (ImageButton) findViewById(R.id.btnShowComment1);
		favorite = (ImageButton) findViewById(R.id.favorite);
		backButton = (ImageView) findViewById(R.id.back);

		backButton.setOnClickListener(listener);
		readButton.setOnClickListener(listener);
		down.setOnClickListener(listener);
		favorite.setOnClickListener(listener);

		// The starting intent must carry extras: bookid selects the record, and url is a path
		// appended to a fixed host to fetch the cover.
		bundle = this.getIntent().getExtras();
		bookid = bundle.getInt("bookid");
		url = bundle.getString("url");

		// Placeholder so the handlers and onPostExecute have a non-null book if parsing fails.
		book = new Book();
		AsyncTask<Integer, Void, Book> at = new AsyncTask<Integer, Void, Book>() {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				dialog.setMessage("加载中...");
				dialog.show();
			}

			@Override
			protected Book doInBackground(Integer... param) {
				Integer bookId = param[0];
				// Each step depends on the one before. A parse failure leaves book as the empty
				// instance and skips the cover, and a cover failure leaves bm null; both are only
				// logged.
				try {
					uriString = "http://www2.elletec.cc/smartphone/book.php?book_id=" + bookId;
					temp.parseto(uriString);
					book = temp.listbook.get(0);
					String urlpre = "http://api.elletec.com";
					aryURI = new URL(urlpre + url);
					is = aryURI.openStream();

					bm = BitmapFactory.decodeStream(is);
					is.close();

				} catch (Exception e) {
					e.printStackTrace();
				}
				return book;
			}

			@Override
			protected void onPostExecute(Book result) {
				super.onPostExecute(result);
				// Title, author and id stored here are what the download and favourite handlers
				// read. The try keeps an exception from skipping the toolbar reveal and dialog
				// dismissal below.
				try {
					imageView.setImageBitmap(bm);
					singleTextView.setText(book.getTitle());
					booktitleString = book.getTitle();
					booknameString = book.getAuthor();

					booknameid = book.getBookID();
					// Shows a default description rather than null when the record has none.
					if (book.getDesc() == null) {
						book.setDesc("简介为空，去阅读一下吧.....");
					}
					singletext.setText("内容简介:\n" + book.getDesc());
					if (book.getUtimeWindow() == null) {
						updatTextView.setText("作者:" + book.getAuthor() + "\n"
								+ "更新:不详");
					} else {
						updatTextView.setText("作者:" + book.getAuthor() + "\n"
								+ "更新:" + book.getUtimeWindow());
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				// Reading and the toolbar become available only after the load attempt ends,
				// whether or not it succeeded.
				readButton.setVisibility(View.VISIBLE);
				bookToolbar.setVisibility(View.VISIBLE);
				dialog.dismiss();

			}
		};
		at.execute(bookid);

	}
}
