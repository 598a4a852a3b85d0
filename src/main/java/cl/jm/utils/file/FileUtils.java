/*
 * Reads a whole file or input stream into a String one character at a time, decoding with the
 * platform default charset.
 */
package cl.jm.utils.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtils {

    public static String fileToString(File file) throws IOException {
        // The try-with-resources block closes the reader even when a read throws, and the
        // IOException still reaches the caller.
        try (FileReader fr = new FileReader(file)) {
            StringBuilder builder = new StringBuilder();
            int buffer;
            // read returns -1 at end of input, which ends the loop; an empty file yields an empty
            // string.
            while ((buffer = fr.read()) >= 0) {
                builder.append((char) buffer);
            }
            return builder.toString();
        }
    }

    /**
     * Decodes the stream with the platform default charset, as fileToString does; the stream is
     * not closed here.
     */
    public static String inputStreamToString(InputStream inputStream) throws IOException {

        InputStreamReader reader = new InputStreamReader(inputStream);
        StringBuilder builder = new StringBuilder();
        int buffer;
        while ((buffer = reader.read()) >= 0) {

            builder.append((char) buffer);
        }

        return builder.toString();
    }
}
