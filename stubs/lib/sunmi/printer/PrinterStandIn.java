package sunmi.printer;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for the Sunmi built-in receipt printer, a device whose SDK no package registry serves.
 * It holds normal paper (no black-label mode) and "prints" each bitmap as a PNG file, page-1.png,
 * page-2.png and so on, in the folder named by the system property "printer.out" (default: the
 * JVM's temp dir + "/printer"). It counts the pages printed.
 */
public class PrinterStandIn {

    private static final String TAG = "PrinterStandIn";

    private int pagesPrinted;

    public boolean isBlackLabelMode() {
        return false;
    }

    /**
     * Writes the bitmap as the next page. A page that cannot be written is logged and not counted.
     */
    public synchronized void printBitmap(Bitmap bitmap) {
        File dir = new File(System.getProperty("printer.out",
                System.getProperty("java.io.tmpdir") + File.separator + "printer"));
        File page = new File(dir, "page-" + (pagesPrinted + 1) + ".png");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Log.e(TAG, "Cannot create " + dir);
            return;
        }
        try (OutputStream out = new FileOutputStream(page)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                Log.e(TAG, "Cannot encode page " + page);
                return;
            }
        } catch (IOException e) {
            Log.e(TAG, "Cannot write " + page, e);
            return;
        }
        pagesPrinted++;
    }

    public synchronized int getPagesPrinted() {
        return pagesPrinted;
    }
}
