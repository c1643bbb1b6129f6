package melmezo.Accepted.eReader.util;

/**
 * 网络状态：1 有网络，-1 无网络
 */
public class DoubanUtil {
	public static int netStatus = 0;
}
