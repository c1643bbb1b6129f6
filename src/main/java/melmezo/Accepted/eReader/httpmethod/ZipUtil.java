/*
 * Extracts every entry of a zip file under a folder, creating directories as needed. The zip file
 * is closed even when an entry fails.
 */
package melmezo.Accepted.eReader.httpmethod;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 解压下载的书籍
 */
public class ZipUtil {

	/**
	 * 把zip中的文件(包括其中的文件夹)解压到folder
	 * 
	 * @param mode
	 *            调用者传入的方式，解压时不用
	 */
	public void unZip(File zip, File folder, int mode) throws IOException {
		ZipFile zipFile = new ZipFile(zip);
		try {
			Enumeration<? extends ZipEntry> entries = zipFile.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				// Entry names are taken as paths relative to folder, e.g. a/1.txt lands at
				// folder/a/1.txt.
				File out = new File(folder, entry.getName());
				if (entry.isDirectory()) {
					out.mkdirs();
					continue;
				}
				// Parent directories are made for files too, since a zip may list a file before
				// its directory entry or have none for it.
				out.getParentFile().mkdirs();
				InputStream in = zipFile.getInputStream(entry);
				OutputStream os = new FileOutputStream(out);
				byte[] buf = new byte[4096];
				int len;
				while ((len = in.read(buf)) != -1) {
					os.write(buf, 0, len);
				}
				os.close();
				in.close();
			}
		} finally {
			zipFile.close();
		}
	}
}
