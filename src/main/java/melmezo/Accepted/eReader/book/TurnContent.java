/*
 * Online reader: load fetches a chapter's text from the server on a background thread and shows it
 * on the UI thread. The current chapter stays unchanged if the fetch fails or comes back empty.
 */
package melmezo.Accepted.eReader.book;

import android.os.AsyncTask;
import android.widget.Toast;

import com.elletec.openAPI.ElletecOpenAPIGet;
import com.elletec.openAPI.impl.ElletecOpenAPIGetImpl;

/**
 * 在线阅读：章节内容从服务器取得，目录回到 Showchapter
 */
public class TurnContent extends LocalTurn {
	private ElletecOpenAPIGet apiGet = new ElletecOpenAPIGetImpl();

	@Override
	protected void load(final int chapter) {
		new AsyncTask<Integer, Void, String>() {
			@Override
			protected String doInBackground(Integer... params) {
				try {
					return apiGet.getChapterContent(params[0]);
				} catch (Exception e) {
					e.printStackTrace();
					// Returning null sends any failure to the same toast as an empty reply.
					return null;
				}
			}

			@Override
			protected void onPostExecute(String result) {
				if (result == null || result.equals("")) {
					Toast.makeText(TurnContent.this, "吸墨出错了", Toast.LENGTH_SHORT).show();
				} else {
					// 取得内容后才换到新的章节
					child = chapter;
					show(result);
				}
			}
		}.execute(chapter);
	}
}
