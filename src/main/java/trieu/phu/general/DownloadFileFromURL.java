package trieu.phu.general;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import okio.BufferedSink;
import okio.Okio;

public class DownloadFileFromURL {

    // tải file về thư mục; tên rỗng thì lấy tên cuối của đường dẫn
    public static boolean downloadFile(String link, String folder, String name) {
        if (name.equals("")) {
            name = link.substring(link.lastIndexOf('/') + 1);
        }
        File file = new File(folder, name);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(link).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                sink.writeAll(Okio.source(connection.getInputStream()));
            } catch (IOException ex) {
                file.delete();
                throw ex;
            }
            return true;
        } catch (IOException ex) {
            return false;
        }
    }

    // tải bộ câu hỏi về thư mục với tên đã cho
    public static boolean downloadFileDataBlog(String link, String folder, String name) {
        return downloadFile(link, folder, name);
    }
}
