/*
 * Keeps an author name and password in static fields, both null until assigned.
 */
package melmezo.Accepted.eReader.util;

public class AuthorInfo {
	public static String authorname=null;		//用户名
	public static String password=null;		//用户密码
}
