package trieu.phu.general;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import okio.BufferedSource;
import okio.Okio;

public class clsDataBase {

    // đọc file dữ liệu đã tải về
    public static String loadDataApp(File file) throws IOException {
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            return source.readUtf8();
        }
    }

    // đọc file dữ liệu trong assets, "" khi không đọc được
    public static String LoadDataAssets(String name, Context context) {
        try (BufferedSource source = Okio.buffer(Okio.source(context.getAssets().open(name)))) {
            return source.readUtf8();
        } catch (IOException ex) {
            return "";
        }
    }
}
