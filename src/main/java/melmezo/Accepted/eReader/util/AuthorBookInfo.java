/*
 * Holds the current book's title, author, sort, ids, chapter and brief, plus the strings typed
 * into the author's edit fields, as static fields that any screen can read or overwrite; all start
 * as null until assigned.
 */
package melmezo.Accepted.eReader.util;

public class AuthorBookInfo {

    public static String bookTitle = null;
    public static String author = null;
    public static String sort = null;
    public static String bookid=null;
    public static String chapterid=null;
    public static String chapter = null;
    public static String bookbrief=null;
    /*
     * 作者修改――文档名一栏
     */
    public static String MyETitleStr = null;
    /*
     * 作者修改――文档内容栏
     */
    public static String MyEContentStr = null;
    /*
     * 修改书籍简介
     */
    public static String MyEBookBriefStr = null;
    /*
     * 作者修改――章节名一栏
     */
    public static String MyEChapterStr = null;
    /*
     * 作者修改――文档分类一栏
     */
    public static String MySpinnerSortStr = null;
    public static String MySpinnerSortSmallStr = null;
}
