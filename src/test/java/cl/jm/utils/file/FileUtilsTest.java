/*
 * Writes text in the platform default charset and expects FileUtils to read it back unchanged,
 * from a file and from an in-memory stream.
 */
package cl.jm.utils.file;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileUtilsTest {

    /**
     * The ñ takes more than one byte in UTF-8, and the \n checks that line breaks are kept rather
     * than dropped or altered.
     */
    private static final String TEXT = "feliz año\nnuevo";

    @Test
    void fileToStringGivesTheTextBack(@TempDir File dir) throws IOException {
        File file = new File(dir, "texto.txt");
        // Both sides use the default charset, so the expectation holds whatever that charset is.
        Files.write(file.toPath(), TEXT.getBytes(Charset.defaultCharset()));
        assertEquals(TEXT, FileUtils.fileToString(file));
    }

    @Test
    void inputStreamToStringDecodesMultiByteText() throws IOException {
        ByteArrayInputStream in = new ByteArrayInputStream(TEXT.getBytes(Charset.defaultCharset()));
        assertEquals(TEXT, FileUtils.inputStreamToString(in));
    }
}
