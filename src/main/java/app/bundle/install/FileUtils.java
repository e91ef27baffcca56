/*
 * Small file helpers for the bundle installer: recursive deletion, reading a whole file into
 * memory, pulling the config.json bytes out of a zip stream, and closing streams while only
 * logging failures. The read helpers log errors and return whatever bytes they collected, never
 * null.
 */
package app.bundle.install;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class FileUtils {

  /**
   * Children are removed before the directory itself because File.delete fails on a non-empty
   * directory. A plain file or a missing path is passed straight to delete.
   */
  public static void deleteRecursive(String path) {
    File fileOrDirectory = new File(path);
    if (!fileOrDirectory.isDirectory()) {
      fileOrDirectory.delete();
    }
    else if (fileOrDirectory.isDirectory()) {
      String[] files = fileOrDirectory.list();

      for (int i=0; i<files.length; i++) {
        File f=new File(path + File.separator +  files[i]);
        if (!f.isDirectory()) {
          f.delete();
        }
        else if(f.isDirectory()){
          deleteRecursive(path + File.separator +  files[i]);
        }
      }
      fileOrDirectory.delete();
    }
  }

  /**
   * On a missing or unreadable file, the stack trace is printed and the bytes read so far are
   * returned. That result is empty if opening the file failed.
   */
  public static byte[] readFileBytes(File file) {
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    FileInputStream fis = null;
    try {
      byte[] buffer = new byte[1024];
      fis = new FileInputStream(file);
      int len = 0;
      while((len = fis.read(buffer)) > 0) {
        bos.write(buffer, 0, len);
      }
      fis.close();
    } catch (FileNotFoundException ex) {
      ex.printStackTrace();
    } catch (IOException ex) {
      ex.printStackTrace();
    } finally {
      closeQuietly(fis);
    }
    return bos.toByteArray();
  }

  /**
   * Reads only the first entry whose name ends in a separator followed by config.json, so a
   * config.json at the archive root, with no preceding separator, is not matched. Returns an empty
   * array when nothing matches, and does not close the stream.
   */
  public static byte[] readConfigFromZip(InputStream is) {
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    int BUFFER = 4096; //这里缓冲区我们使用4KB，
    byte[] buffer = new byte[BUFFER];
    try {
      ZipInputStream zis = new ZipInputStream(new BufferedInputStream(is));
      ZipEntry entry;
      while ((entry = zis.getNextEntry()) != null) {
        String name = entry.getName();
        if (entry.getName().endsWith(File.separator + "config.json")) {
          int count;
          while ((count = zis.read(buffer)) > 0) {
            bos.write(buffer, 0, count);
          }
          break;
        }
      }
      zis.closeEntry();
    } catch (IOException ex) {
      ex.printStackTrace();
    }
    return bos.toByteArray();
  }

  /**
   * A null argument is ignored, and a failing close is only logged.
   */
  public static void closeQuietly(Closeable closeable) {
    if(closeable != null) {
      try {
        closeable.close();
      }catch(IOException e) {
        e.printStackTrace();
      }
    }
  }
}
