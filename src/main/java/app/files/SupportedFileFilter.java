/*
 * Merges the File and file-name filter checks into one interface.
 */
package app.files;

import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;

public interface SupportedFileFilter extends FileFilter, FilenameFilter {
	@Override
	boolean accept(File file);

	@Override
	boolean accept(File file, String str);
}
