/*
 * Thin wrapper over SharedPreferences. The Int and String setters and getDataInt use one fixed
 * file, while setData and getData take the file name from the caller. Every write commits
 * synchronously before returning.
 */
package melmezo.Accepted.eReader.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * 本地数据存储：单个值存在 StoreageData 文件中，书目等存在调用者指定的文件中
 */
public class StoreageData {
	private static final String NAME = "StoreageData";
	private Context context;

	public StoreageData(Context context) {
		this.context = context;
	}

	public void setDataString(String key, String value) {
		context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	public void setDataInt(String key, int value) {
		context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
	}

	/**
	 * @return 未存储时为-1
	 */
	public int getDataInt(String key) {
		// -1 is also a storable value, so a stored -1 cannot be told apart from a missing key.
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getInt(key, -1);
	}

	public void setData(String name, String key, String value) {
		context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	public Map<String, ?> getData(String name) {
		SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		// A file that was never written gives an empty map.
		return sp.getAll();
	}
}
