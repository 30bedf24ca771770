package c.c.d.d0;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Stand-in for a Firebase Storage reference: an object path inside the bucket folder. */
public final class y {
    private final String bucket, path;

    y(String bucket, String path) {
        this.bucket = bucket;
        this.path = path;
    }

    /** child */
    public y c(String child) {
        return new y(bucket, path.isEmpty() ? child : path + "/" + child);
    }

    /** getFile: copies the object to the local file. */
    public z d(File destination) {
        try {
            if (bucket.isEmpty()) {
                throw new IOException("no storage bucket is set");
            }
            Files.copy(new File(bucket, path).toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return new z(null);
        } catch (IOException e) {
            return new z(e);
        }
    }
}
