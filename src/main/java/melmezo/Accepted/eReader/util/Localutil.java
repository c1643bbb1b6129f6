/*
 * Keeps app-wide static caches of book ids, names, authors, bitmaps and chapters, a second set of
 * lists for recently viewed books, and the current article text. It also provides a numeric
 * comparator for chapter file names. localUtilClear resets every list at once.
 */
package melmezo.Accepted.eReader.util;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class Localutil {
    //书籍集合
    public static List<Integer> bookidlist = new ArrayList<Integer>();//存储id
    public static List<String> booknamelist = new ArrayList<String>();//存储书名
    public static List<String> chapteridlist = new ArrayList<String>();//存储id
    public static List<String> chapternamelist = new ArrayList<String>();//存储章节名
    public static List<Bitmap> bitmaps = new ArrayList<Bitmap>();
    public static List<String> bookyullist = new ArrayList<String>();
    public static List<String> bookauthorlist = new ArrayList<String>();

    //最近浏览
    public static List<Bitmap> recentbookbitmaps = new ArrayList<Bitmap>();
    public static List<String> recentbookauthor = new ArrayList<String>();
    public static List<String> recentbookname = new ArrayList<String>();
    public static List<Integer> recentbookid = new ArrayList<Integer>();
    public static List<String> recentbookidtype = new ArrayList<String>();

    //文章内容
    public static String content;
    //章节文件名按数字排序
    public static final Comparator<String> numberOrder = new Comparator<String>() {
        // Parses both names as integers, so "9" sorts before "10", which plain string order would
        // reverse; a name that is not a whole number throws NumberFormatException.
        public int compare(String a, String b) {
            return Integer.valueOf(a).compareTo(Integer.valueOf(b));
        }
    };
    /**
     * Assigns a fresh empty list to each field instead of clearing the old one, so a caller still
     * holding an old list keeps its contents; content is left unchanged.
     */
    public static void localUtilClear() {
        bookidlist = new ArrayList<Integer>();//存储id
        booknamelist = new ArrayList<String>();//存储书名
        chapteridlist = new ArrayList<String>();//存储id
        chapternamelist = new ArrayList<String>();//存储章节名
        bitmaps = new ArrayList<Bitmap>();
        bookyullist = new ArrayList<String>();
        bookauthorlist = new ArrayList<String>();

        //最近浏览
        recentbookbitmaps=new ArrayList<Bitmap>();
        recentbookauthor=new ArrayList<String>();
        recentbookname=new ArrayList<String>();
        recentbookid=new ArrayList<Integer>();
        recentbookidtype=new ArrayList<String>();
    }
}
