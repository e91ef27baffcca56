/*
 * Streams an HTTP response body straight into a given file instead of memory, reusing the
 * handleResponse flow of DownloadCallback. Its readResponse writes each chunk to the file, posts
 * the same progress messages, and returns null. The success path therefore hands null to
 * onSuccess, which ignores it and calls onFileSaved.
 */
package framework;

import android.os.Message;

import com.google.android.gms.internal.measurement.f0_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Download callback that writes the response body into a file instead of memory.
 */
public abstract class FileDownloadCallback extends DownloadCallback {
    public final File file;

    public FileDownloadCallback(File file) {
        this.file = file;
    }

    public abstract void onFileSaved();

    @Override
    public final void onSuccess(byte[] response){
        onFileSaved();
    }

    @Override
    public final byte[] readResponse(HttpURLConnection conn) throws IOException {
        InputStream is = conn.getInputStream();
        if (is != null) {
            long length = conn.getContentLength();
            if (length > Integer.MAX_VALUE) {
                throw new IllegalArgumentException("HTTP entity too large to be buffered in memory");
            }
            int downloadLength = 0;
            FileOutputStream fileOutput = null;
            try {
                // FileOutputStream creates or truncates the file, so earlier contents are
                // replaced.
                fileOutput = new FileOutputStream(file);
                try {
                    byte[] tmp = new byte[4096];
                    int l;
                    while ((l = is.read(tmp)) != -1) {
                        // A cancelled read stops here; bytes already written stay in the file, and
                        // handleResponse posts neither success nor failure.
                        if (cancelled) {
                            break;
                        }
                        downloadLength += l;
                        fileOutput.write(tmp, 0, l);
                        // As in the in-memory reader, an unknown length reports a total of 1.
                        Object[] response = new Object[]{downloadLength, (int)(length <= 0 ? 1 : length)}; // callback get gross size params : downloadLength & filesize
                        Message message = Message.obtain(handler, CallbackHandler.PROGRESS_MESSAGE, response);
                        handler.sendMessage(message);
                    }
                } finally {
                    f0_2.h(is);
                }
                fileOutput.flush();
            } catch (OutOfMemoryError e) {
                // An OutOfMemoryError during the copy is turned into an IOException, which
                // handleResponse reports as a failure with status -1.
                System.gc();
                throw new IOException("File too large to fit into available memory");
            } finally {
                f0_2.h(fileOutput);
            }
        }
        return null;
    }

}
