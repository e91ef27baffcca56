/*
 * Turns game bundle files into GameBundle objects and unpacks bundle archives to disk. loadGame
 * parses a plain config file, and loadGameFromStream parses the config.json found inside a zip
 * stream. Both read bytes through FileUtils, decode them as UTF-8 JSON and pass the object to
 * GameBundle.fromJson. unzip extracts a whole archive and strips the name of the first directory
 * entry from later entries. Both its directory and file branches check the resolved path with
 * isInside before creating anything.
 */
package app.bundle.install;

import android.util.Log;

import com.galviza.melnorix.bundle.game.api.GameBundle;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class BundleLoader {
  /**
   * Returns null when parsing fails. readFileBytes yields an empty array for a missing or
   * unreadable file, and an empty string is not valid JSON, so that case also ends in null.
   */
  public static GameBundle loadGame(File gameFile) {
    try {
      byte[] bytes = FileUtils.readFileBytes(gameFile);
      JSONObject configJO = new JSONObject(new String(bytes, "utf-8"));
      GameBundle gameBundle = GameBundle.fromJson(configJO);
      return gameBundle;
    } catch (JSONException ex) {
      ex.printStackTrace();
    } catch (UnsupportedEncodingException ex) {
      ex.printStackTrace();
    }
    return null;
  }

  /**
   * The given stream is closed in every case, so callers must not reuse it. Returns null when the
   * JSON is invalid or no config entry is found, because the empty array fails to parse.
   */
  public static GameBundle loadGameFromStream(InputStream is) {
    try {
      byte[] data = FileUtils.readConfigFromZip(is);
      String configString = new String(data, "utf-8");
      JSONObject configJson = new JSONObject(configString);
      GameBundle gameBundle = GameBundle.fromJson(configJson);
      return gameBundle;
    } catch (JSONException e) {
      e.printStackTrace();
    } catch (UnsupportedEncodingException ex) {
      ex.printStackTrace();
    } finally {
      if (is != null) {
        try {
          is.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return null;
  }

  /**
   * Returns false on the first I/O failure, including an entry whose path escapes targetDir; files
   * written before that failure stay on disk.
   */
  public static boolean unzip(String zipFile, String targetDir) {
    int BUFFER = 4096; //这里缓冲区我们使用4KB，

    // Needed because later paths are built by plain string concatenation with entry names.
    if (!targetDir.endsWith("/")) {
      targetDir += "/";
    }

    byte data[] = new byte[BUFFER];
    FileInputStream fis = null;
    ZipInputStream zis = null;
    try {
      fis = new FileInputStream(zipFile);
      zis = new ZipInputStream(new BufferedInputStream(fis));
      ZipEntry entry;
      String root = null;
      while ((entry = zis.getNextEntry()) != null) {
        if (entry.isDirectory()) { //如果是文件夹
          // The first directory entry becomes the root prefix, so root "game/" turns entry
          // "game/img/a.png" into "img/a.png". String.replace removes every occurrence of root,
          // not just the leading one.
          if (root == null){
            root = entry.getName();
            Log.e("Installer","root= "+entry.getName());
          }
          File file = new File(targetDir + entry.getName().replace(root,""));
          // Comparing canonical paths catches names with ".." segments that would resolve outside
          // targetDir.
          if (!isInside(file, targetDir)) {
            throw new IOException("Entry outside target directory: " + entry.getName());
          }
          if (!file.exists()) {
            file.mkdirs(); //建立这个文件夹
          }
          Log.e("Installer","dir= "+file.getAbsolutePath());
        } else {
          // archives without directory entries have no root to strip
          File entryFile = new File(root == null ? entry.getName() : entry.getName().replace(root,""));
          Log.e("Installer","src= "+entryFile.getAbsolutePath());
          File target = new File(targetDir+entryFile.getAbsolutePath());
          if (!isInside(target, targetDir)) {
            throw new IOException("Entry outside target directory: " + entry.getName());
          }
          File dir = target.getParentFile();
          if (!dir.exists()) {
            dir.mkdirs();
          }
          if (!target.exists()) {
            target.createNewFile();
          }
          Log.e("Installer","file= "+target.getAbsolutePath());
          // FileOutputStream truncates an existing file, so re-extracting overwrites it. zis.read
          // stops returning data at the end of the current entry, so the loop copies just this
          // entry.
          FileOutputStream fos = new FileOutputStream(target);
          try {
            int count;
            while ((count = zis.read(data)) > 0) {
              fos.write(data, 0, count);
            }
          } finally {
            fos.close();
          }
        }
      }
      zis.closeEntry();
    } catch (IOException ex) {
      ex.printStackTrace();
      return false;
    } finally {
      // Closing zis also closes fis.
      FileUtils.closeQuietly(zis != null ? zis : fis);
    }
    return true;
  }

  // Rejects archive entries that would resolve outside the target directory.
  private static boolean isInside(File file, String dir) throws IOException {
    String base = new File(dir).getCanonicalPath();
    String path = file.getCanonicalPath();
    return path.equals(base) || path.startsWith(base + File.separator);
  }
}
