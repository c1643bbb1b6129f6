/*
 * Runs the client example as a JUnit test against the stub book server. It prints three books from
 * the hot list, the first chapter's title with the first line of its text, and a download address.
 * It then prints two OAuth-signed string replies, one asked for as JSON and one with a null
 * format.
 */
package com.elletec;

import com.elletec.domain.Book;
import com.elletec.domain.Chapter;
import com.elletec.openAPI.impl.ElletecOpenAPIGetImpl;
import com.elletec.util.OpenAPIClient;

import org.junit.Test;

import stub.BookServer;

/** The README's client example: a few calls against the stub server, printing what came back. */
public class Example {
	@Test
	public void run() throws Exception {
		BookServer.start();
		ElletecOpenAPIGetImpl api = new ElletecOpenAPIGetImpl();
		for (Object o : api.getBookListByType("hot", 1, 3)) {
			Book book = (Book) o;
			System.out.println(book.getBookID() + " " + book.getTitle() + " / " + book.getAuthor());
		}
		Chapter first = api.getChapter(1031).get(0);
		// The content is trimmed before splitting, so a leading newline cannot make the printed
		// first line empty.
		System.out.println(first.getTitle() + ": " + api.getChapterContent(first.getChapterID()).trim().split("\n")[0]);
		System.out.println("download: " + api.downloadBook(1031));
		OpenAPIClient oauth = new OpenAPIClient("oob", "reader-key", "reader-secret");
		System.out.println("signed, as JSON: " + oauth.get_user_info("json"));
		System.out.println("as XML: " + oauth.get_book_info(1031, null));
	}
}
