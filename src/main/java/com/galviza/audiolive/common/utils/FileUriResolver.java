/*
 * Turns Android content, document and file URIs into local file-system paths. getPathFromUri
 * chooses a strategy from the URI's authority and scheme. It either builds a path directly or
 * reads the MediaStore _data column through queryDataColumn. When no path is available, it copies
 * the content through copyUriToFile into a uniquely named cache file made by createUniqueFile.
 */
package com.galviza.audiolive.common.utils;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.logging.AppLogger;

import com.tencent.mars.xlog.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FileUriResolver {
    /**
     * Creates an empty file named name inside file, adding a counter before the extension while
     * the name is taken: with song.mp3 present it tries song(1).mp3, then song(2).mp3. Returns
     * null when createNewFile reports the file exists or throws an IOException.
     */
    @Nullable
    public static File createUniqueFile(@Nullable String name, File file) {
        File target = new File(file, name);
        if (target.exists()) {
            // 46 is '.'; requiring an index above 0 treats a leading-dot name such as .nomedia as
            // having no extension, giving .nomedia(1).
            int lastIndexOf = name.lastIndexOf(46);
            String extension = "";
            if (lastIndexOf > 0) {
                extension = name.substring(lastIndexOf);
                name = name.substring(0, lastIndexOf);
            }
            int i = 0;
            while (target.exists()) {
                i++;
                target = new File(file, name + "(" + i + ")" + extension);
            }
        }
        try {
            if (!target.createNewFile()) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return target;
    }

    /**
     * Returns the _data column of the first matched row, or an empty string when there is no
     * cursor, no row or an Exception. Other Throwables are rethrown after the cursor is closed.
     */
    public static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String[] projection = {"_data"};
        try {
            try {
                cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
                if (cursor != null && cursor.moveToFirst()) {
                    String string = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    cursor.close();
                    return string;
                }
                if (cursor != null) {
                    cursor.close();
                }
                return "";
            } catch (Exception e) {
                e.printStackTrace();
                if (cursor != null) {
                    cursor.close();
                }
                return "";
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
    }

    /**
     * Takes the text after the last '/' (character 47) of the URI when the resolver reports no
     * MIME type, otherwise the _display_name of the first row. It then cuts at the first dot, so
     * clip.final.mp4 becomes clip. Returns null when the query yields no cursor.
     */
    public static String getFileNameWithoutExtension(@NonNull Context context, Uri uri) {
        String str;
        if (context.getContentResolver().getType(uri) == null) {
            String uriString = uri.toString();
            str = uriString != null ? uriString.substring(uriString.lastIndexOf(47) + 1) : null;
        } else {
            Cursor query = context.getContentResolver().query(uri, null, null, null, null);
            if (query != null) {
                int columnIndex = query.getColumnIndex("_display_name");
                query.moveToFirst();
                str = query.getString(columnIndex);
                query.close();
            } else {
                str = null;
            }
        }
        if (str != null) {
            return str.split("\\.", 2)[0];
        }
        return null;
    }

    /**
     * Checks document URIs first by provider authority, then generic content URIs, then file URIs.
     * Anything unmatched, including document URIs from other providers or non-primary storage
     * volumes, returns null.
     */
    @SuppressLint({"NewApi"})
    public static String getPathFromUri(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                // A document ID such as primary:Music/a.mp3 maps to the external storage directory
                // plus /Music/a.mp3.
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                String documentId = DocumentsContract.getDocumentId(uri);
                // IDs prefixed raw: already hold the file path after the four-character prefix.
                if (documentId != null && documentId.startsWith("raw:")) {
                    return documentId.substring(4);
                }
                String[] downloadUris = {"content://downloads/public_downloads", "content://downloads/my_downloads"};
                for (int i = 0; i < 2; i++) {
                    String downloadUri = downloadUris[i];
                    try {
                        // Other IDs are parsed as a numeric row ID and tried against both download
                        // tables; a non-numeric ID throws inside the try and moves on to the next
                        // table.
                        String dataPath = queryDataColumn(context, ContentUris.withAppendedId(Uri.parse(downloadUri), Long.parseLong(documentId)), null, null);
                        if (dataPath != null && !dataPath.equals("")) {
                            return dataPath;
                        }
                    } catch (Exception ignored) {
                    }
                }
                // No direct path: copy the content into the cache directory
                String fileName = getFileNameWithoutExtension(context, uri);
                if (fileName != null) {
                    File cacheDir = new File(context.getCacheDir(), "documents");
                    if (!cacheDir.exists() && !cacheDir.mkdirs()) {
                        Log.e(AppLogger.TAG, "getDocumentCacheDir.mkdirs.error");
                    }
                    // The copy is named without the original extension, so clip.mp4 is cached as
                    // documents/clip, or clip(1) if that exists. The result is null if the file
                    // cannot be created.
                    File cacheFile = createUniqueFile(fileName, cacheDir);
                    String absolutePath = null;
                    if (cacheFile != null) {
                        absolutePath = cacheFile.getAbsolutePath();
                        copyUriToFile(context, uri, absolutePath);
                    }
                    return absolutePath;
                }
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                String type = split[0];
                // An ID such as image:42 queries the external image table for _id 42; types other
                // than image, video and audio pass a null table URI.
                return queryDataColumn(context, "image".equals(type) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : "video".equals(type) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : "audio".equals(type) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : null, "_id=?", new String[]{split[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Generic content URIs try the _data column first and fall back to the same cache copy
            // as downloads; if the cache file cannot be created, the method ends with null.
            String dataPath = queryDataColumn(context, uri, null, null);
            if (dataPath != null && !dataPath.equals("")) {
                return dataPath;
            }
            String fileName = getFileNameWithoutExtension(context, uri);
            if (fileName != null) {
                File cacheDir = new File(context.getCacheDir(), "documents");
                if (!cacheDir.exists() && !cacheDir.mkdirs()) {
                    Log.e(AppLogger.TAG, "getDocumentCacheDir.mkdirs.error");
                }
                File cacheFile = createUniqueFile(fileName, cacheDir);
                if (cacheFile != null) {
                    String absolutePath = cacheFile.getAbsolutePath();
                    copyUriToFile(context, uri, absolutePath);
                    return absolutePath;
                }
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Copies the URI's bytes into path in 1024-byte chunks, replacing earlier contents. Errors are
     * printed rather than thrown, and if the resolver returns no stream the target ends up empty.
     */
    public static void copyUriToFile(Context context, Uri uri, String path) {
        InputStream inputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(path, false));
            byte[] buffer = new byte[1024];
            if (inputStream != null) {
                int read = inputStream.read(buffer);
                while (read != -1) {
                    bufferedOutputStream.write(buffer, 0, read);
                    read = inputStream.read(buffer);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (bufferedOutputStream != null) {
                    bufferedOutputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
