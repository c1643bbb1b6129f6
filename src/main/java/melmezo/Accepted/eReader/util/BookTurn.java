/*
 * Fetches the text at a URL, decodes it as GBK and returns every line joined with newlines.
 */
package melmezo.Accepted.eReader.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URL;

public class BookTurn {

    /**
     * @param path
     *            资源地址
     * @return 地址对应的文本内容
     */

    public static String catchImage(String path) throws Exception {
        URL url = null;

        // Both constructors only check syntax: URL throws MalformedURLException and URI throws
        // URISyntaxException, so a bad path fails before any connection opens.
        url = new URL(path);
        // 校验地址格式，格式错误时抛出异常
        new URI(path);

        String s;
        int i;
        StringBuffer stringbuffer;

        stringbuffer = new StringBuffer();

        // 捕获一个输入流，以中文国标码（GBK）编码，并赋值给 bufferreader
        BufferedReader bufferedreader = new BufferedReader(
                new InputStreamReader(url.openStream(), "GBK"));
        i = 0;

        try {
            while ((s = bufferedreader.readLine()) != null) {
                // Logs the text gathered before the current line is appended.
                System.out.println(new StringBuilder(Integer.toString(i))
                        .append("输出").append(stringbuffer.toString()).toString());
                stringbuffer.append(s);
                // readLine strips line endings, so each line gets "\n" back; a body of "a" and "b"
                // returns "a\nb\n".
                stringbuffer.append("\n");
            }
        } finally {
            // Runs even when a read throws, so the stream is always closed.
            bufferedreader.close();
        }
        String results = stringbuffer.toString();
        return results;
    }
}
