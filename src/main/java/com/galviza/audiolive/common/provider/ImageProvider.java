/*
 * Subclasses FileProvider without changes, so it serves files as content URIs.
 */
package com.galviza.audiolive.common.provider;

import androidx.core.content.FileProvider;

public class ImageProvider extends FileProvider {
}
