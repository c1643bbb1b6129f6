/*
 * Static arrays of string lists for book authors, ids, titles, sorts and briefs.
 */
package melmezo.Accepted.eReader.util;

import java.util.ArrayList;
import java.util.List;

public class BookSort {
	/**
	 *List数组存放文档名，作者名，分类名
	 */
	public static List<String>[] listmAuther = new ArrayList[6];
	/**
	 * Each array has six slots, all null at first, so a slot must be given a list before anything
	 * is added to it.
	 */
	public static List<String>[] listmBookID = new ArrayList[6];
	public static List<String>[] listmBookTitle = new ArrayList[6];
	public static List<String>[] listmSort = new ArrayList[6];
	public static List<String>[] listmBookBrief = new ArrayList[6];
}
