package cl.jm.utils.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    public static String fileToString(File file) throws IOException {
        // Reads with the platform default charset, one char at a time; the reader is always
        // closed.
        try (FileReader fr = new FileReader(file)) {
            StringBuilder builder = new StringBuilder();
            int buffer;
            while ((buffer = fr.read()) >= 0) {
                builder.append((char) buffer);
            }
            return builder.toString();
        }
    }

    /**
     * The stream is not closed here and each byte becomes one char, so multi-byte text is not
     * decoded.
     */
    public static String inputStreamToString(InputStream fr) throws IOException {

        StringBuilder builder = new StringBuilder();
        int buffer;
        while ((buffer = fr.read()) >= 0) {

            builder.append((char) buffer);
        }

        return builder.toString();
    }
}
