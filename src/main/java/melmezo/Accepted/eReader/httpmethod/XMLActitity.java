/*
 * Fetches XML from a URL and fills listbook with the books it holds. It picks the single-book or
 * list parser by whether the trimmed reply starts with <book>.
 */
package melmezo.Accepted.eReader.httpmethod;

import com.elletec.domain.Book;
import com.elletec.openAPI.impl.ElletecOpenAPIGetImpl;
import com.elletec.util.InternetService;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 取得服务器的XML并解析成书籍列表：<books>列表或单独一本<book>
 */
public class XMLActitity {
	public List<Book> listbook = new ArrayList<Book>();

	public void parseto(String url) {
		// A fresh list on each call means a failed fetch leaves listbook empty rather than holding
		// the previous results.
		listbook = new ArrayList<Book>();
		try {
			String xml = InternetService.readStream(InternetService.get(url)).trim();
			ElletecOpenAPIGetImpl apiGet = new ElletecOpenAPIGetImpl();
			ByteArrayInputStream in = new ByteArrayInputStream(xml.getBytes("utf-8"));
			if (xml.startsWith("<book>")) {
				listbook.add(apiGet.getBookInfoData(in));
			} else {
				// an empty <books> reply carries no list at all
				List<Book> books = apiGet.getBookListByTypeData(in);
				if (books != null) {
					listbook.addAll(books);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
