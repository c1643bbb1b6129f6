/*
 * Shows the locally stored books as a bookshelf list, three covers to a row, and opens or deletes
 * them. On create and on every resume it rebuilds the static Localutil name, author, id and cover
 * lists from the stored "Mywritebooknamelist" map. The MyListAdapter rows then read those lists by
 * index position*3+slot. Tapping a cover either reads a raw-resource chapter for the built-in book
 * named "goldeye" and starts LocalRaw, or reads a chapter file under <external
 * storage>/ledu/<name>/ and starts LocalMainTurn with the stored reading position. Long-pressing a
 * cover offers deleting that book or every book, which removes files, the preference entry and the
 * list entries together; Back and the left button ask before ending the process.
 */
package melmezo.Accepted.eReader.ui;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.thoughtworks.xstream.core.util.Base64Encoder;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import melmezo.Accepted.eReader.book.LocalMainTurn;
import melmezo.Accepted.eReader.book.LocalRaw;
import melmezo.Accepted.eReader.util.Const;
import melmezo.Accepted.eReader.util.Localutil;
import melmezo.Accepted.eReader.util.StoreageData;

/**
 * Per-screen state sits in fields that the anonymous listeners inside the adapter read and
 * overwrite. The book data itself lives in static Localutil lists, so it is shared with other code
 * in the same process that reads them.
 */
public class MyArrayList extends ListActivity {

	SharedPreferences sharedata;
	/**
	 * Filled by readchapter with every line of the Const.list raw resource. The click handlers
	 * declare a local of the same name, so they do not touch this field.
	 */
	public String[] cagalog;
	private Button rightButton;
	private Button leftButton;
	/**
	 * Only the length of this array is read: it sets the minimum row count in getCount, so the
	 * shelf draws at least three rows even when it holds fewer books.
	 */
	private String[] mListStr = { "a", "a", "a" };
	ListView mListView = null;
	MyListAdapter myAdapter = null;
	/**
	 * Set to this activity in onCreate so the adapter and its listeners can reach resources,
	 * preferences and startActivity; it is null until then.
	 */
	MyArrayList arrayList = null;
	/**
	 * Chapter ids handed to the reader under the "list" key. Each open clears and refills it, and
	 * the same ArrayList object goes into the bundle, which is why the cast to ArrayList in the
	 * handlers succeeds.
	 */
	private List<Integer> contentList = new ArrayList<Integer>();
	/**
	 * Reused for every launch of a downloaded book. putExtras adds to the extras left from the
	 * previous launch, and since every key is written again each time, the newer values replace
	 * the older ones.
	 */
	Intent intent = new Intent();
	/**
	 * Book names by shelf index; after each load it refers to the same list object as
	 * Localutil.booknamelist.
	 */
	public static List<String> aList;
	String path;
	/**
	 * Scratch listing of a book folder during deletion, overwritten by each delete.
	 */
	private String[] delfilelist;

	/**
	 * Order matters here: the window feature is requested, the chapter titles are read, the shelf
	 * lists are loaded and the adapter attached, and only then is the localbook layout set and its
	 * buttons looked up. Looking the buttons up before setContentView would give null.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before any content view is set, which happens further
		// down in this method.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		// 获取章节名称，id信息
				readchapter();
		
		// 获取sp中存储的信息
		StoreageData sd = new StoreageData(getApplicationContext());
		Base64Encoder dec = new Base64Encoder();

		//获取本地的图片，书名以及作者名	
		Map<?, ?> bookMap = sd.getData("Mywritebooknamelist");
		// Clearing the four lists first keeps them index-aligned and stops a second load, such as
		// the one in onResume, from adding duplicate entries.
		Localutil.bitmaps.clear();
		Localutil.booknamelist.clear();
		Localutil.bookauthorlist.clear();
		Localutil.bookidlist.clear();
		// Only the stored values are read; the keys are not needed because each value repeats the
		// name, author and id.
		Collection<?> coll = bookMap.values();
		Iterator<?> it = coll.iterator();
		while (it.hasNext()) {
			String str = (String) it.next();
			String reg = "&";
			// Each value has the form name&author&id&image; for example "title&writer&7&<base64>"
			// splits into four fields. The first three, joined again by "&", are the key that the
			// delete handlers remove.
			String[] ary = str.split(reg);
			System.out.println("-----" + ary[0] + "-----" + ary[1] + "---"
					+ ary[2]);
			Localutil.booknamelist.add(ary[0]);
			Localutil.bookauthorlist.add(ary[1]);
			// The third field must parse as an integer and each value needs at least four fields.
			// A malformed value throws out of onCreate, since nothing here catches it.
			Localutil.bookidlist.add(Integer.parseInt(ary[2]));
			byte[] b1 = dec.decode(ary[3]);
			// BitmapFactory.decodeByteArray returns null when the bytes are not an image, so
			// bitmaps can hold a null; setImageBitmap then shows no picture for that slot.
			Bitmap bitmap = BitmapFactory.decodeByteArray(b1, 0, b1.length);
			Localutil.bitmaps.add(bitmap);
		}
		// The click handlers look names up through aList, and removing from it shrinks
		// Localutil.booknamelist too, which keeps the four lists the same length.
		aList = Localutil.booknamelist;
		// Root of the book folders; each book lives under path + "/ledu/" + name.
		path = android.os.Environment.getExternalStorageDirectory().getPath();
		super.onResume();
		arrayList = MyArrayList.this;
		mListView = this.getListView();
		mListView.setVerticalScrollBarEnabled(true);
		// The layout id is passed as the item resource, and getView inflates it once for each row
		// of three covers.
		myAdapter = new MyListAdapter(this, R.layout.arraylist);
		this.setListAdapter(myAdapter);

		// Row clicks do nothing; opening a book is handled by the click listeners on each cover
		// image.
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
			}

		});

		// Setting this layout after setListAdapter replaces the content. For a ListActivity the
		// layout has to provide a ListView with the id android.R.id.list, and showall in onResume
		// attaches the adapter to that list.
		this.setContentView(R.layout.localbook);
		rightButton = (Button) this.findViewById(R.id.rightButton);
		// Returns to MainActivity; with FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the
		// task the activities above it are finished rather than a second copy being stacked on
		// top.
		rightButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent intent = new Intent();

				// 设置Intent对象的class属性
				intent.setClass(MyArrayList.this, MainActivity.class);
				/* 设置Intent对象的Flag属性 */
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				MyArrayList.this.startActivity(intent);

			}
		});
		
		leftButton=(Button)this.findViewById(R.id.leftButton);
		
		// The left button goes through the same confirm-and-exit path as the Back key.
		leftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				doExit();
			}
		});
		
	}

	/**
	 * Feeds the shelf rows. The ArrayAdapter holds no items of its own: getCount, getItem and
	 * getView are computed from the static Localutil lists, so notifyDataSetChanged is needed
	 * after those lists change.
	 */
	public class MyListAdapter extends ArrayAdapter<Object> {
		int mTextViewResourceID = 0;
		private Context mContext;

		boolean check = false;

		/**
		 * textViewResourceId is the row layout, kept for getView; no item array is given to the
		 * base class.
		 */
		public MyListAdapter(Context context, int textViewResourceId) {
			super(context, textViewResourceId);
			mTextViewResourceID = textViewResourceId;
			mContext = context;
		}

		/**
		 * Returns the rows needed at three covers each, but never fewer than three. With 5 books,
		 * 5/3 = 1 is below 3, so 3 rows; with 9 books, 3 rows; with 10 books, 10/3 = 3 with
		 * remainder 1, so 4 rows.
		 */
		@Override
		public int getCount() {

			int size = 0;
			if (Localutil.bookidlist.size() / 3 < mListStr.length) {
				size = mListStr.length;
			} else {
				if (Localutil.bookidlist.size() % 3 == 0)
					size = Localutil.bookidlist.size() / 3;
				else
					size = Localutil.bookidlist.size() / 3 + 1;
			}

			return size;
		}

		/**
		 * Reported as false; the per-item isEnabled inherited from the base adapter is left as it
		 * is.
		 */
		@Override
		public boolean areAllItemsEnabled() {
			return false;
		}

		/**
		 * The item is just the row index, which getView turns into the three book indices of that
		 * row.
		 */
		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Inflates a fresh row on each call, so convertView is not reused and every listener below
		 * is created for this row's position. Slots 0, 1 and 2 show books position*3, +1 and +2;
		 * for row 2 those are books 6, 7 and 8. A slot gets its cover only when that index exists
		 * in bookidlist.
		 */
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View mView = LayoutInflater.from(mContext)
					.inflate(mTextViewResourceID, null);
			mView.setVerticalFadingEdgeEnabled(true);
			mView.setVerticalScrollBarEnabled(true);

			final ImageView image = (ImageView) mView
					.findViewById(R.id.array_image);
			final ImageView image1 = (ImageView) mView
					.findViewById(R.id.array_image1);
			final ImageView image2 = (ImageView) mView
					.findViewById(R.id.array_image2);

			// Every row, filled or not, gets the shelf background, so the three minimum rows still
			// draw an empty shelf.
			Drawable drawable = arrayList.getResources().getDrawable(
					R.drawable.bookshelf_layer);
			mView.setBackgroundDrawable(drawable);

			// The check uses the size of bookidlist while the image comes from bitmaps; both are
			// filled in the same loop, so their indices line up.
			if (Localutil.bookidlist.size() > position * 3) {
				image.setVisibility(View.VISIBLE);
				image.setImageBitmap(Localutil.bitmaps.get(position * 3));
			}
			if (Localutil.bookidlist.size() > position * 3 + 1) {
				image1.setVisibility(View.VISIBLE);
				image1.setImageBitmap(Localutil.bitmaps.get(position * 3 + 1));
			}
			if (Localutil.bookidlist.size() > position * 3 + 2) {
				image2.setVisibility(View.VISIBLE);
				image2.setImageBitmap(Localutil.bitmaps.get(position * 3 + 2));
			}

			// 事件处理
			image.setOnClickListener(new View.OnClickListener() {
				// Opens the book in slot 0. The name "goldeye" picks the chapter bundled as raw
				// resources and LocalRaw; any other name is read from its folder on external
				// storage and goes to LocalMainTurn.
				@Override
				public void onClick(View arg0) {

					// This index exists only when the slot holds a book; the listener is attached
					// to the image either way.
					String filename = aList.get(position * 3);
					if (filename.equals("goldeye")) {
						System.out.println("本地");
						// 获取 SharedPreferences 对象
						sharedata = arrayList.getSharedPreferences("data", Context.MODE_PRIVATE);
						// The chapter index of the built-in book comes from the "data"
						// preferences, defaulting to 0, and selects an entry of Const.filesId. The
						// page and font size are read only for the log line below.
						int chapter = sharedata.getInt("chapter", 0);
						int page = sharedata.getInt("page", 0);
						sharedata.getBoolean("mode", false);
						
						// A second preference file holds the font size, with 24 when nothing is
						// stored.
						sharedata = arrayList.getSharedPreferences("size", Context.MODE_PRIVATE);
						int fontSize = sharedata.getInt("characterSize",
								24);

						// Lines are joined without separators, and an indented line starts a new
						// paragraph; for example the lines "  Hello" and "world" become
						// "\nHelloworld".
						StringBuffer sb = new StringBuffer();
						try {
							// The raw chapter text is decoded as GBK; an IOException stops
							// reading, and whatever was read so far is passed on.
							InputStream is = arrayList.getResources()
									.openRawResource(Const.filesId[chapter]);
							InputStreamReader isr = new InputStreamReader(is,
									"GBK");
							BufferedReader br = new BufferedReader(isr);

							while (true) {
								String str = br.readLine();
								if (str == null) {
									br.close();
									isr.close();
									is.close();
									break;
								} else {
									// an indented line opens a paragraph; the indent is trimmed after that test
									if (str.startsWith(" ")
											|| str.startsWith("  ")
											|| str.startsWith("   ")
											|| str.startsWith("    ")
											|| str.startsWith("     ")
											|| str.startsWith("      ")
											|| str.startsWith("       ")
											|| str.startsWith("        ")) {
										sb.append('\n');
									}
									str = str.trim();
									sb.append(str);
								}
							}

						} catch (FileNotFoundException e) {
							e.printStackTrace();
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}

						// For the built-in book, the chapter list is the indices 0 to
						// Const.filesId.length - 1, filled into the cleared contentList.
						contentList.clear();
						for (int j = 0; j < Const.filesId.length; j++) {
							contentList.add(j);
						}
						// A new Intent is built here, not the shared field, so LocalRaw receives
						// only these two extras.
						Intent newIntent = new Intent();
						Bundle newbundle = new Bundle();
						newbundle.putString("content", sb.toString());
						newbundle.putIntegerArrayList("list",
								(ArrayList<Integer>) contentList);
						newIntent.setClass(arrayList, LocalRaw.class);
						newIntent.putExtras(newbundle);
						System.out.println("进入时" + "chapter" + chapter + "--"
								+ "page" + page + "characterSize" + fontSize);
						arrayList.startActivity(newIntent);
					} else {

						// Downloaded books go to LocalMainTurn through the shared intent field.
						intent.setClass(arrayList, LocalMainTurn.class);

						// 获取书目录中的章节信息
						List<String> chapterList = new ArrayList<String>();
						// This is the same folder that the delete handlers empty and remove.
						File file = new File(path + "/ledu/" + filename);
						// Chapter files are named "<number>.txt". The last four characters are cut
						// off, the "list" entry is skipped, and the rest must parse as integers
						// further down. They sort by number, so "2" comes before "10", and
						// contentList follows that order.
						String[] cagalog = file.list();
						// a missing folder lists nothing
						if (cagalog == null)
							cagalog = new String[0];
						for (int i = 0; i < cagalog.length; i++) {
							cagalog[i] = cagalog[i].substring(0,
									cagalog[i].length() - 4);
							if (!cagalog[i].equals("list")) {
								chapterList.add(cagalog[i]);
							}
						}
						Collections.sort(chapterList, Localutil.numberOrder);

						// The sorted names are published in the static Localutil.chapteridlist; a
						// new list object is stored on each open.
						Localutil.chapteridlist = chapterList;
						contentList.clear();

						for (int j = 0; j < chapterList.size(); j++) {
							// Each remaining name must be a number, such as "12" from "12.txt";
							// Integer.valueOf throws NumberFormatException on anything else.
							int chapterid = Integer.valueOf(chapterList.get(j));
							contentList.add(chapterid);
						}

						// 若找得到就直接画章节,否者转到第一页
						StoreageData sd = new StoreageData(
								arrayList.getApplicationContext());
						// Reading state for each book is stored under the name plus a digit:
						// name+"0" holds the chapter id, name+"1" the selected position and
						// name+"2" the font size, and -1 is taken as nothing stored. For a book
						// "abc" with "abc0" = 5, the file read is .../ledu/abc/5.txt.
						int child = sd.getDataInt(filename + "0");
						int selectedPosition = sd.getDataInt(filename + "1");
						int characterSize = sd.getDataInt(filename + "2");

						if (-1 == child && !contentList.isEmpty()) {
							// With no stored chapter, the first entry of the sorted list is
							// opened. If the book directory holds no chapters, no chapter is
							// read and the reader shows the error text below.
							child = contentList.get(0);
						}

						// With nothing stored the position starts at 0, and the font size below
						// falls back to 24, the same default the built-in book uses.
						if (-1 == selectedPosition) {
							selectedPosition = 0;
						}

						if (-1 == characterSize) {
							characterSize = 24;
						}

						StringBuffer sb = new StringBuffer();
						// The path is built from the stored chapter id, so a stored id whose file
						// has been removed also ends in the error text below.
						String filenamestring = path + "/ledu/"
								+ filename + "/" + child + ".txt";
						try {
							FileInputStream fis = new FileInputStream(
									filenamestring);
							InputStreamReader isr = new InputStreamReader(fis,
									"GBK");
							BufferedReader br = new BufferedReader(isr);
							while (true) {
								String str = br.readLine();
								if (str == null) {
									br.close();
									isr.close();
									fis.close();
									break;
								} else {
									// an indented line opens a paragraph; the indent is trimmed after that test
									if (str.startsWith(" ")
											|| str.startsWith("  ")
											|| str.startsWith("   ")
											|| str.startsWith("    ")
											|| str.startsWith("     ")
											|| str.startsWith("      ")
											|| str.startsWith("       ")
											|| str.startsWith("        ")) {
										sb.append('\n');
									}
									str = str.trim();
									sb.append(str);
								}
							}

						} catch (FileNotFoundException e) {
							e.printStackTrace();
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}

						Bundle bundle = new Bundle();
						// An empty or whitespace-only result, which includes a missing file, is
						// replaced by a message asking the user to delete the book and download it
						// again, so the reader is not handed empty content.
						if (sb.toString().trim().equals("")) {
							sb.append("此书出现错误，删除后重新下载");
						}

						bundle.putString("content", sb.toString());
						bundle.putString("filename", filename);
						bundle.putInt("child", child);
						bundle.putInt("characterSize", characterSize);
						bundle.putInt("selectedPosition", selectedPosition);
						bundle.putIntegerArrayList("list",
								(ArrayList<Integer>) contentList);
						// The reader receives the text of the chosen chapter, the book name, the
						// chapter id, the font size, the position and the sorted chapter ids.
						intent.putExtras(bundle);
						arrayList.startActivity(intent);

					}
				}
			});

			// Same flow as the slot 0 handler, for the book at index position*3+1.
			image1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {

					String filename = aList.get(position * 3 + 1);

					if (filename.equals("goldeye")) {
						System.out.println("本地");
						// 获取 SharedPreferences 对象
						sharedata = arrayList.getSharedPreferences("data", Context.MODE_PRIVATE);
						int chapter = sharedata.getInt("chapter", 0);
						int page = sharedata.getInt("page", 0);
						sharedata.getBoolean("mode", false);
						sharedata = arrayList.getSharedPreferences("size", Context.MODE_PRIVATE);
						int fontSize = sharedata.getInt("characterSize",
								24);

						StringBuffer sb = new StringBuffer();
						try {
							InputStream is = arrayList.getResources()
									.openRawResource(Const.filesId[chapter]);
							System.out.println(Const.filesId[chapter]);
							InputStreamReader isr = new InputStreamReader(is,
									"GBK");
							BufferedReader br = new BufferedReader(isr);

							while (true) {
								String str = br.readLine();
								if (str == null) {
									br.close();
									isr.close();
									is.close();
									break;
								} else {
									// an indented line opens a paragraph; the indent is trimmed after that test
									if (str.startsWith(" ")
											|| str.startsWith("  ")
											|| str.startsWith("   ")
											|| str.startsWith("    ")
											|| str.startsWith("     ")
											|| str.startsWith("      ")
											|| str.startsWith("       ")
											|| str.startsWith("        ")) {
										sb.append('\n');
									}
									str = str.trim();
									sb.append(str);
								}
							}

						} catch (FileNotFoundException e) {
							e.printStackTrace();
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}

						contentList.clear();
						for (int j = 0; j < Const.filesId.length; j++) {
							contentList.add(j);
						}
						Intent newIntent = new Intent();
						Bundle newbundle = new Bundle();
						newbundle.putString("content", sb.toString());
						newbundle.putIntegerArrayList("list",
								(ArrayList<Integer>) contentList);
						newIntent.setClass(arrayList, LocalRaw.class);
						newIntent.putExtras(newbundle);
						System.out.println("进入时" + "chapter" + chapter + "--"
								+ "page" + page + "characterSize" + fontSize);
						arrayList.startActivity(newIntent);
					} else {
						intent.setClass(arrayList, LocalMainTurn.class);

						// 获取书目录中的章节信息
						List<String> chapterList = new ArrayList<String>();
						File file = new File(path + "/ledu/" + filename);
						String[] cagalog = file.list();
						// a missing folder lists nothing
						if (cagalog == null)
							cagalog = new String[0];
						for (int i = 0; i < cagalog.length; i++) {
							cagalog[i] = cagalog[i].substring(0,
									cagalog[i].length() - 4);
							if (!cagalog[i].equals("list")) {
								chapterList.add(cagalog[i]);
							}

						}
						Collections.sort(chapterList, Localutil.numberOrder);

						Localutil.chapteridlist = chapterList;
						contentList.clear();
						for (int j = 0; j < chapterList.size(); j++) {
							int chapterid = Integer.valueOf(chapterList.get(j));
							contentList.add(chapterid);
						}

						// 若找得到就直接画章节,否者转到第一页
						StoreageData sd = new StoreageData(
								arrayList.getApplicationContext());
						// Here the buffer is created before the stored values are read, unlike in
						// slot 0; the order does not change the result.
						StringBuffer sb = new StringBuffer();
						int child = sd.getDataInt(filename + "0");
						int selectedPosition = sd.getDataInt(filename + "1");
						int characterSize = sd.getDataInt(filename + "2");

						if (-1 == child && !contentList.isEmpty()) {
							child = contentList.get(0);
						}

						if (-1 == selectedPosition) {
							selectedPosition = 0;
						}

						if (-1 == characterSize) {
							characterSize = 24;
						}
						String filenamestring = path + "/ledu/"
								+ filename + "/" + child + ".txt";
						try {
							FileInputStream fis = new FileInputStream(
									filenamestring);
							InputStreamReader isr = new InputStreamReader(fis,
									"GBK");
							BufferedReader br = new BufferedReader(isr);
							while (true) {
								String str = br.readLine();
								if (str == null) {
									br.close();
									isr.close();
									fis.close();
									break;
								} else {
									// an indented line opens a paragraph; the indent is trimmed after that test
									if (str.startsWith(" ")
											|| str.startsWith("  ")
											|| str.startsWith("   ")
											|| str.startsWith("    ")
											|| str.startsWith("     ")
											|| str.startsWith("      ")
											|| str.startsWith("       ")
											|| str.startsWith("        ")) {
										sb.append('\n');
									}
									str = str.trim();
									sb.append(str);
								}
							}

						} catch (FileNotFoundException e) {
							e.printStackTrace();
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}

						if (sb.toString().trim().equals("")) {
							sb.append("此书出现错误，删除后重新下载");
						}

						Bundle bundle = new Bundle();
						bundle.putString("content", sb.toString());
						bundle.putString("filename", filename);
						bundle.putInt("child", child);
						bundle.putInt("characterSize", characterSize);
						bundle.putInt("selectedPosition", selectedPosition);
						bundle.putIntegerArrayList("list",
								(ArrayList<Integer>) contentList);
						intent.putExtras(bundle);
						arrayList.startActivity(intent);

					}
				}

			});

			// 绑定长按删除事件
			image2.setOnLongClickListener(new View.OnLongClickListener() {

				// Returning false leaves the long click unconsumed, so the view goes on to show
				// its context menu, built by the listener registered just before. That listener is
				// replaced on each long press.
				public boolean onLongClick(View arg0) {
					Log.i("----------------", "---------------");

					// Slot 2 looks the book up inside each menu action, at the moment the item is
					// chosen, while slots 0 and 1 capture the name when the menu is built.
					arg0.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {

						@Override
						public void onCreateContextMenu(ContextMenu menu,
								View arg0, ContextMenu.ContextMenuInfo arg2) {

							int groupId = 0;
							// Item id 0 deletes only this book; item id 1 below deletes every book
							// on the shelf.
							menu.add(groupId, 0, 0, "删除此书")
									.setOnMenuItemClickListener(
											new MenuItem.OnMenuItemClickListener() {

												public boolean onMenuItemClick(
														MenuItem item) {
													final String delfilenameString = aList
															.get(position * 3 + 2);
													final String delfileauthor = Localutil.bookauthorlist
															.get(position * 3 + 2);
													final Bitmap delfilebitmap = Localutil.bitmaps
															.get(position * 3 + 2);

													// The files inside are removed before the folder,
													// because File.delete on a directory succeeds only
													// when the directory is empty.
													File delFile = new File(
															path + "/ledu/"
																	+ delfilenameString);
													delfilelist = delFile.list();
													if (delFile.length() > 0) {
														for (int delchap = 0; delchap < delfilelist.length; delchap++) {
															File file = new File(
																	path
																			+ "/ledu/"
																			+ delfilenameString
																			+ "/"
																			+ delfilelist[delchap]);
															file.delete();
														}
													}

													delFile.delete();

													// 删除sp中的书名信息
													ByteArrayOutputStream out = new ByteArrayOutputStream();
													Base64Encoder enc = new Base64Encoder();
													Bitmap bitmapOrg = Localutil.bitmaps
															.get(position * 3 + 2);
													if (bitmapOrg != null)
														bitmapOrg
															.compress(
																	Bitmap.CompressFormat.PNG,
																	100, out);
													// The preference key must be built before the list
													// entries are removed, because it is assembled from
													// the name, author and id at this index. Its
													// "name&author&id" form matches the first three
													// fields of the stored value.
													SharedPreferences.Editor clear = arrayList
															.getSharedPreferences(
																	"Mywritebooknamelist",
																	Context.MODE_PRIVATE).edit();
													clear.remove(
															Localutil.booknamelist
																	.get(position
																			* 3 + 2)
																	+ "&"
																	+ Localutil.bookauthorlist
																			.get(position
																					* 3 + 2)
																	+ "&"
																	+ Localutil.bookidlist
																			.get(position * 3 + 2))
															.commit();

													// All four lists lose the same index, so they stay
													// aligned. The later books shift down by one, and
													// notifyDataSetChanged redraws them one slot
													// earlier.
													aList.remove(position * 3 + 2);
													Localutil.bookauthorlist
															.remove(position * 3 + 2);
													Localutil.bitmaps
															.remove(position * 3 + 2);
													// The int argument selects List.remove(int index)
													// rather than remove(Object), so this drops the
													// entry at that slot, not an id equal to it, as for
													// the other lists; aList is the name list itself.
													Localutil.bookidlist
															.remove(position * 3 + 2);
													myAdapter
															.notifyDataSetChanged();
													// Returning false lets the menu's normal item
													// handling continue after this listener.
													return false;
												}
											});

							int groupId1 = 0;
							// Listed after the single-delete item because of its order value 1.
							menu.add(groupId1, 1, 1, "全部删除")
									.setOnMenuItemClickListener(
											new MenuItem.OnMenuItemClickListener() {

												public boolean onMenuItemClick(
														MenuItem item) {

													int booknum = aList.size();
													// Walks from the last index to the first, so each
													// remove does not shift entries that are still
													// waiting to be visited; with 3 books the indices go
													// 2, 1, 0.
													for (int delhomenum = booknum - 1; delhomenum >= 0; delhomenum--) {
														final String delfilenameString = aList
																.get(delhomenum);
														final String delfileauthor = Localutil.bookauthorlist
																.get(delhomenum);
														final Bitmap delfilebitmap = Localutil.bitmaps
																.get(delhomenum);

														// 删除书的文件
														File delFile = new File(
																path
																		+ "/ledu/"
																		+ delfilenameString);
														delfilelist = delFile
																.list(); 
														if (delFile
																.length() > 0) {
															for (int delchap = 0; delchap < delfilelist.length; delchap++) {
																File file = new File(
																		path
																				+ "/ledu/"
																				+ delfilenameString
																				+ "/"
																				+ delfilelist[delchap]);
																file.delete();
															}
														}
														delFile.delete();


														// 删除sp中的书名信息
														ByteArrayOutputStream out = new ByteArrayOutputStream();
														Base64Encoder enc = new Base64Encoder();
														Bitmap bitmapOrg = Localutil.bitmaps
																.get(delhomenum);
														if (bitmapOrg != null)
															bitmapOrg
																.compress(
																		Bitmap.CompressFormat.PNG,
																		100,
																		out);

														SharedPreferences.Editor clear = arrayList
																.getSharedPreferences(
																		"Mywritebooknamelist",
																		Context.MODE_PRIVATE)
																.edit();
														clear.remove(
																Localutil.booknamelist
																		.get(delhomenum)
																		+ "&"
																		+ Localutil.bookauthorlist
																				.get(delhomenum)
																		+ "&"
																		+ Localutil.bookidlist
																				.get(delhomenum))
																.commit();

														aList.remove(delhomenum);
														Localutil.bookauthorlist
																.remove(delhomenum);
														Localutil.bitmaps
																.remove(delhomenum);
														Localutil.bookidlist
																.remove(delhomenum);
													}
													myAdapter
															.notifyDataSetChanged();
													return false;
												}
											});
						}
					});
					return false;
				}
			});

			// Long press on slot 0; the menu and deletions follow the slot 2 flow for index
			// position*3.
			image.setOnLongClickListener(new View.OnLongClickListener() {

				public boolean onLongClick(View arg0) {
					Log.i("----------------", "---------------");

					arg0.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {

						@Override
						public void onCreateContextMenu(ContextMenu menu,
								View arg0, ContextMenu.ContextMenuInfo arg2) {

							// Captured when the menu is built, so the chosen action deletes the
							// folder of the book that was in this slot at that moment.
							final String delfilenameString = aList
									.get(position * 3);
							final String delfileauthor = Localutil.bookauthorlist
									.get(position * 3);
							final Bitmap delfilebitmap = Localutil.bitmaps
									.get(position * 3);

							int groupId = 0;
							menu.add(groupId, 0, 0, "删除此书")
									.setOnMenuItemClickListener(
											new MenuItem.OnMenuItemClickListener() {

												public boolean onMenuItemClick(
														MenuItem item) {
													File delFile = new File(
															path + "/ledu/"
																	+ delfilenameString);
													delfilelist = delFile.list();
													if (delFile.length() > 0) {
														for (int delchap = 0; delchap < delfilelist.length; delchap++) {
															File file = new File(
																	path
																			+ "/ledu/"
																			+ delfilenameString
																			+ "/"
																			+ delfilelist[delchap]);
															file.delete();
														}
													}

													delFile.delete();

													// 删除sp中的书名信息
													ByteArrayOutputStream out = new ByteArrayOutputStream();
													Base64Encoder enc = new Base64Encoder();
													Bitmap bitmapOrg = Localutil.bitmaps
															.get(position * 3);
													if (bitmapOrg != null)
														bitmapOrg
															.compress(
																	Bitmap.CompressFormat.PNG,
																	100, out);

													SharedPreferences.Editor clear = arrayList
															.getSharedPreferences(
																	"Mywritebooknamelist",
																	Context.MODE_PRIVATE).edit();
													clear.remove(
															Localutil.booknamelist
																	.get(position
																			* 3)
																	+ "&"
																	+ Localutil.bookauthorlist
																			.get(position * 3)
																	+ "&"
																	+ Localutil.bookidlist
																			.get(position * 3))
															.commit();

													aList.remove(position * 3);
													Localutil.bookauthorlist
															.remove(position * 3);
													Localutil.bitmaps
															.remove(position * 3);
													Localutil.bookidlist
															.remove(position * 3);
													myAdapter
															.notifyDataSetChanged();
													return false;
												}
											});
							int groupId1 = 0;
							menu.add(groupId1, 1, 1, "全部删除")
									.setOnMenuItemClickListener(
											new MenuItem.OnMenuItemClickListener() {

												public boolean onMenuItemClick(
														MenuItem item) {

													// Same reverse walk as the delete-all of slot 2,
													// clearing the files, the preference entry and the
													// list entries of every book.
													int booknum = aList.size();
													for (int delhomenum = booknum - 1; delhomenum >= 0; delhomenum--) {
														final String delfilenameString = aList
																.get(delhomenum);
														final String delfileauthor = Localutil.bookauthorlist
																.get(delhomenum);
														final Bitmap delfilebitmap = Localutil.bitmaps
																.get(delhomenum);

														// 删除书的文件
														File delFile = new File(
																path
																		+ "/ledu/"
																		+ delfilenameString);
														delfilelist = delFile
																.list();
														if (delFile
																.length() > 0) {
															for (int delchap = 0; delchap < delfilelist.length; delchap++) {
																File file = new File(
																		path
																				+ "/ledu/"
																				+ delfilenameString
																				+ "/"
																				+ delfilelist[delchap]);
																file.delete();
															}
														}
														delFile.delete();

														// 删除sp中的书名信息
														ByteArrayOutputStream out = new ByteArrayOutputStream();
														Base64Encoder enc = new Base64Encoder();
														Bitmap bitmapOrg = Localutil.bitmaps
																.get(delhomenum);
														if (bitmapOrg != null)
															bitmapOrg
																.compress(
																		Bitmap.CompressFormat.PNG,
																		100,
																		out);

														SharedPreferences.Editor clear = arrayList
																.getSharedPreferences(
																		"Mywritebooknamelist",
																		Context.MODE_PRIVATE)
																.edit();
														clear.remove(
																Localutil.booknamelist
																		.get(delhomenum)
																		+ "&"
																		+ Localutil.bookauthorlist
																				.get(delhomenum)
																		+ "&"
																		+ Localutil.bookidlist
																				.get(delhomenum))
																.commit();

														aList.remove(delhomenum);
														Localutil.bookauthorlist
																.remove(delhomenum);
														Localutil.bitmaps
																.remove(delhomenum);
														Localutil.bookidlist
																.remove(delhomenum);
													}
													myAdapter
															.notifyDataSetChanged();
													return false;
												}
											});
						}
					});
					return false;
				}
			});

			// Long press on slot 1, index position*3+1, with the same two menu items.
			image1.setOnLongClickListener(new View.OnLongClickListener() {

				public boolean onLongClick(View arg0) {
					Log.i("----------------", "---------------");

					arg0.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {

						@Override
						public void onCreateContextMenu(ContextMenu menu,
								View arg0, ContextMenu.ContextMenuInfo arg2) {

							final String delfilenameString = aList
									.get(position * 3 + 1);
							final String delfileauthor = Localutil.bookauthorlist
									.get(position * 3 + 1);
							final Bitmap delfilebitmap = Localutil.bitmaps
									.get(position * 3 + 1);

							int groupId = 0;
							menu.add(groupId, 0, 0, "删除此书")
									.setOnMenuItemClickListener(
											new MenuItem.OnMenuItemClickListener() {

												public boolean onMenuItemClick(
														MenuItem item) {
													File delFile = new File(
															path + "/ledu/"
																	+ delfilenameString);
													delfilelist = delFile.list();
													if (delFile.length() > 0) {
														for (int delchap = 0; delchap < delfilelist.length; delchap++) {
															File file = new File(
																	path
																			+ "/ledu/"
																			+ delfilenameString
																			+ "/"
																			+ delfilelist[delchap]);
															file.delete();
														}
													}

													delFile.delete(); 

													// 删除sp中的书名信息
													ByteArrayOutputStream out = new ByteArrayOutputStream();
													Base64Encoder enc = new Base64Encoder();
													Bitmap bitmapOrg = Localutil.bitmaps
															.get(position * 3 + 1);
													if (bitmapOrg != null)
														bitmapOrg
															.compress(
																	Bitmap.CompressFormat.PNG,
																	100, out);

													SharedPreferences.Editor clear = arrayList
															.getSharedPreferences(
																	"Mywritebooknamelist",
																	Context.MODE_PRIVATE).edit();
													clear.remove(
															Localutil.booknamelist
																	.get(position
																			* 3 + 1)
																	+ "&"
																	+ Localutil.bookauthorlist
																			.get(position * 3 + 1)
																	+ "&"
																	+ Localutil.bookidlist
																			.get(position * 3 + 1))
															.commit();

													aList.remove(position * 3 + 1);
													Localutil.bookauthorlist
															.remove(position * 3 + 1);
													Localutil.bitmaps
															.remove(position * 3 + 1);
													Localutil.bookidlist
															.remove(position * 3 + 1);
													myAdapter
															.notifyDataSetChanged();
													return false;
												}
											});
							int groupId1 = 0;
							menu.add(groupId1, 1, 1, "全部删除")
									.setOnMenuItemClickListener(
											new MenuItem.OnMenuItemClickListener() {

												public boolean onMenuItemClick(
														MenuItem item) {

													int booknum = aList.size();
													for (int delhomenum = booknum - 1; delhomenum >= 0; delhomenum--) {
														final String delfilenameString = aList
																.get(delhomenum);
														final String delfileauthor = Localutil.bookauthorlist
																.get(delhomenum);
														final Bitmap delfilebitmap = Localutil.bitmaps
																.get(delhomenum);

														// 删除书的文件
														File delFile = new File(
																path
																		+ "/ledu/"
																		+ delfilenameString);
														delfilelist = delFile
																.list(); 
														if (delFile
																.length() > 0) {
															for (int delchap = 0; delchap < delfilelist.length; delchap++) {
																File file = new File(
																		path
																				+ "/ledu/"
																				+ delfilenameString
																				+ "/"
																				+ delfilelist[delchap]);
																file.delete();
															}
														}
														delFile.delete();
														// 删除sp中的书名信息
														ByteArrayOutputStream out = new ByteArrayOutputStream();
														Base64Encoder enc = new Base64Encoder();
														Bitmap bitmapOrg = Localutil.bitmaps
																.get(delhomenum);
														if (bitmapOrg != null)
															bitmapOrg
																.compress(
																		Bitmap.CompressFormat.PNG,
																		100,
																		out);

														SharedPreferences.Editor clear = arrayList
																.getSharedPreferences(
																		"Mywritebooknamelist",
																		Context.MODE_PRIVATE)
																.edit();
														clear.remove(
																Localutil.booknamelist
																		.get(delhomenum)
																		+ "&"
																		+ Localutil.bookauthorlist
																				.get(delhomenum)
																		+ "&"
																		+ Localutil.bookidlist
																				.get(delhomenum))
																.commit();

														aList.remove(delhomenum);
														Localutil.bookauthorlist
																.remove(delhomenum);
														Localutil.bitmaps
																.remove(delhomenum);
														Localutil.bookidlist
																.remove(delhomenum);
													}
													myAdapter
															.notifyDataSetChanged();
													return false;
												}
											});
						}
					});
					return false;
				}
			});

			// Opens the book in slot 2, index position*3+2, by the same two routes as slot 0.
			image2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {

					String filename = aList.get(position * 3 + 2);

					if (filename.equals("goldeye")) {
						System.out.println("本地");
						// 获取 SharedPreferences 对象
						sharedata = arrayList.getSharedPreferences("data", Context.MODE_PRIVATE);
						int chapter = sharedata.getInt("chapter", 0);
						int page = sharedata.getInt("page", 0);
						sharedata.getBoolean("mode", false);
						sharedata = arrayList.getSharedPreferences("size", Context.MODE_PRIVATE);
						int fontSize = sharedata.getInt("characterSize",
								24);

						StringBuffer sb = new StringBuffer();
						try {
							InputStream is = arrayList.getResources()
									.openRawResource(Const.filesId[chapter]);
							System.out.println(Const.filesId[chapter]);
							InputStreamReader isr = new InputStreamReader(is,
									"GBK");
							BufferedReader br = new BufferedReader(isr);

							while (true) {
								String str = br.readLine();
								if (str == null) {
									br.close();
									isr.close();
									is.close();
									break;
								} else {
									// an indented line opens a paragraph; the indent is trimmed after that test
									if (str.startsWith(" ")
											|| str.startsWith("  ")
											|| str.startsWith("   ")
											|| str.startsWith("    ")
											|| str.startsWith("     ")
											|| str.startsWith("      ")
											|| str.startsWith("       ")
											|| str.startsWith("        ")) {
										sb.append('\n');
									}
									str = str.trim();
									sb.append(str);
								}
							}

						} catch (FileNotFoundException e) {
							e.printStackTrace();
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}

						contentList.clear();
						for (int j = 0; j < Const.filesId.length; j++) {
							contentList.add(j);
						}
						Intent newIntent = new Intent();
						Bundle newbundle = new Bundle();
						newbundle.putString("content", sb.toString());
						newbundle.putIntegerArrayList("list",
								(ArrayList<Integer>) contentList);
						newIntent.setClass(arrayList, LocalRaw.class);
						newIntent.putExtras(newbundle);
						System.out.println("进入时" + "chapter" + chapter + "--"
								+ "page" + page + "characterSize" + fontSize);
						arrayList.startActivity(newIntent);
					} else {

						intent.setClass(arrayList, LocalMainTurn.class);

						// 获取书目录中的章节信息
						List<String> chapterList = new ArrayList<String>();
						File file = new File(path + "/ledu/" + filename);
						String[] cagalog = file.list();
						// a missing folder lists nothing
						if (cagalog == null)
							cagalog = new String[0];
						for (int i = 0; i < cagalog.length; i++) {
							cagalog[i] = cagalog[i].substring(0,
									cagalog[i].length() - 4);
							if (!cagalog[i].equals("list")) {
								chapterList.add(cagalog[i]);
							}

						}
						Collections.sort(chapterList, Localutil.numberOrder);

						Localutil.chapteridlist = chapterList;
						contentList.clear();
						for (int j = 0; j < chapterList.size(); j++) {
							int chapterid = Integer.valueOf(chapterList.get(j));
							contentList.add(chapterid);
						}

						// 若找得到就直接画章节,否者转到第一页
						StoreageData sd = new StoreageData(
								arrayList.getApplicationContext());
						StringBuffer sb = new StringBuffer();
						int child = sd.getDataInt(filename + "0");
						int selectedPosition = sd.getDataInt(filename + "1");
						int characterSize = sd.getDataInt(filename + "2");

						if (-1 == child && !contentList.isEmpty()) {
							child = contentList.get(0);
						}

						if (-1 == selectedPosition) {
							selectedPosition = 0;
						}

						if (-1 == characterSize) {
							characterSize = 24;
						}
						String filenamestring = path + "/ledu/"
								+ filename + "/" + child + ".txt";
						try {
							FileInputStream fis = new FileInputStream(
									filenamestring);
							InputStreamReader isr = new InputStreamReader(fis,
									"GBK");
							BufferedReader br = new BufferedReader(isr);
							while (true) {
								String str = br.readLine();
								if (str == null) {
									br.close();
									isr.close();
									fis.close();
									break;
								} else {
									// an indented line opens a paragraph; the indent is trimmed after that test
									if (str.startsWith(" ")
											|| str.startsWith("  ")
											|| str.startsWith("   ")
											|| str.startsWith("    ")
											|| str.startsWith("     ")
											|| str.startsWith("      ")
											|| str.startsWith("       ")
											|| str.startsWith("        ")) {
										sb.append('\n');
									}
									str = str.trim();
									sb.append(str);
								}
							}

						} catch (FileNotFoundException e) {
							e.printStackTrace();
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}

						if (sb.toString().trim().equals("")) {
							sb.append("此书出现错误，删除后重新下载");
						}

						Bundle bundle = new Bundle();
						bundle.putString("content", sb.toString());
						bundle.putString("filename", filename);
						bundle.putInt("child", child);
						bundle.putInt("characterSize", characterSize);
						bundle.putInt("selectedPosition", selectedPosition);
						bundle.putIntegerArrayList("list",
								(ArrayList<Integer>) contentList);
						intent.putExtras(bundle);
						arrayList.startActivity(intent);

					}
				}
			});

			return mView;
		}

	}

	/**
	 * Loads the chapter titles of the built-in book. Each line of the Const.list raw resource,
	 * decoded as GBK, becomes one entry of Const.cagaList and is then copied into the cagalog
	 * field and into Const.chapterStrings at the same index. Const.chapterStrings must have room
	 * for every line.
	 */
	private void readchapter() {

		InputStream is = null;
		InputStreamReader isr = null;
		BufferedReader br = null;

		try {
			is = getResources().openRawResource(Const.list);
			isr = new InputStreamReader(is, "GBK");
			br = new BufferedReader(isr);

			// Cleared first, so a shelf created again in the same process reads the list once.
			Const.cagaList.clear();
			// Lines are added in file order; readLine returns null at the end, which ends the
			// loop.
			while (true) {
				String str = br.readLine();
				if (str != null) {
					Const.cagaList.add(str);
				} else {
					break;
				}
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				br.close();
				isr.close();
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// Sized from the list just read, so it holds exactly one entry per line.
		cagalog = new String[Const.cagaList.size()];
		for (int i = 0; i < Const.cagaList.size(); i++) {
			cagalog[i] = Const.cagaList.get(i);
			Const.chapterStrings[i] = Const.cagaList.get(i);
		}

	}
	
	/**
	 * Back opens the exit dialog instead of leaving this screen.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		switch (keyCode) {
		
		case KeyEvent.KEYCODE_BACK:
			// A held Back key repeats with a growing repeat count; only the first event opens the
			// dialog, so holding the key does not stack dialogs.
			if(event.getRepeatCount()==0)
			{
				try {
					doExit();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
			
		}

		// Back is consumed, so the default Back handling never finishes the activity directly;
		// other keys go on to the system.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Asks for confirmation. On confirm it stops the service addressed by the action
	 * "com.Android.MUSICALL", finishes the activity and kills the process, which also drops every
	 * static list held in Localutil and Const. Cancel just closes the dialog.
	 */
	protected void doExit() {

		new AlertDialog.Builder(this).setTitle("提示").setMessage("确定要退出吗？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialoginterface, int i) {
						Intent serviceAll = new Intent("com.Android.MUSICALL");
						// Setting the package limits the intent to services of this app.
						serviceAll.setPackage(getPackageName());
						stopService(serviceAll); // 退出播放服务
	
						MyArrayList.this.finish();
						// Killing the process right after finish ends the whole app, not just this
						// screen.
						android.os.Process.killProcess(android.os.Process.myPid());
					}
				}).setNeutralButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
					}
				}).show();
	}
	
	
	/**
	 * Runs after onCreate and again on every return to this screen, for example when the reader
	 * closes. The shelf reloads from storage each time, so books added or removed elsewhere show
	 * up. myAdapter must already exist, which onCreate ensures.
	 */
	@Override
	 protected void onResume() {

		
		// 获取sp中存储的信息
				StoreageData sd = new StoreageData(getApplicationContext());
				Base64Encoder dec = new Base64Encoder();

				
				
				//获取本地的图片，书名以及作者名
				
				Map<?, ?> bookMap = sd.getData("Mywritebooknamelist");
				Localutil.bitmaps.clear();
				Localutil.booknamelist.clear();
				Localutil.bookauthorlist.clear();
				Localutil.bookidlist.clear();
				Collection<?> coll = bookMap.values();
				Iterator<?> it = coll.iterator();

				while (it.hasNext()) {
					String str = (String) it.next();
					String reg = "&";
					String[] ary = str.split(reg);
					Localutil.booknamelist.add(ary[0]);
					Localutil.bookauthorlist.add(ary[1]);
					Localutil.bookidlist.add(Integer.parseInt(ary[2]));

					byte[] b1 = dec.decode(ary[3]);
					Bitmap bitmap = BitmapFactory.decodeByteArray(b1, 0, b1.length);
					Localutil.bitmaps.add(bitmap);
				}
				aList = Localutil.booknamelist;
				path = android.os.Environment.getExternalStorageDirectory().getPath();
				
				// Redraws with the reloaded lists; this must come after the reload so that
				// getCount sees the new sizes.
				showall();
				System.out.println("FirstAcvity --->onResume");
				super.onResume();
		 
	 }
	
	
	/**
	 * Refreshes the rows and attaches the adapter to the list view that the current layout
	 * provides.
	 */
	public void showall() {
		myAdapter.notifyDataSetChanged();

		// Fetched again because setContentView in onCreate replaced the list view that existed
		// when the adapter was first set.
		mListView = this.getListView();
		mListView.setVerticalScrollBarEnabled(false); 

		this.setListAdapter(myAdapter); 
	}

	

}
