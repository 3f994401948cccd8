/*
 * Stands in for the device's PDF renderer: a Robolectric shadow of PdfProcessor, the engine behind
 * android.graphics.pdf.PdfRenderer on API 35, whose native pdfium Robolectric does not have. The page count and
 * each page's size (in points) come from the file's page objects and MediaBox; pages are drawn plain (the
 * bitmap keeps what it held). Registered for every run in src/test/resources/robolectric.properties.
 */
package shadows;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.PdfProcessor;
import android.graphics.pdf.RenderParams;
import android.os.ParcelFileDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = PdfProcessor.class, isInAndroidSdk = false)
public class ShadowPdfProcessor {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");

    private int pages;
    private int width;
    private int height;

    @Implementation
    protected void __constructor__() {
    }

    /** Reads the document through the descriptor without closing it (its owner closes it). */
    @Implementation
    protected void create(ParcelFileDescriptor input, LoadParams params) throws IOException {
        InputStream in = new FileInputStream(input.getFileDescriptor());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        String text = new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            throw new IOException("file not in PDF format or corrupted");
        }
        Matcher page = PAGE.matcher(text);
        while (page.find()) {
            pages++;
        }
        Matcher box = MEDIA_BOX.matcher(text);
        if (box.find()) {
            width = Math.round(Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1)));
            height = Math.round(Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2)));
        } else {
            width = 612;
            height = 792;
        }
    }

    @Implementation
    protected int getNumPages() {
        return pages;
    }

    /**
     * Every page gets the size of the first MediaBox in the file, whatever the index; the real
     * renderer measures each page on its own.
     */
    @Implementation
    protected int getPageWidth(int page) {
        return width;
    }

    @Implementation
    protected int getPageHeight(int page) {
        return height;
    }

    @Implementation
    protected void retainPage(int page) {
    }

    @Implementation
    protected void releasePage(int page) {
    }

    @Implementation
    protected void renderPage(int page, Bitmap bitmap, Rect clip, Matrix transform, RenderParams params, boolean forPrinting) {
    }

    @Implementation
    protected void ensurePdfDestroyed() {
    }
}
