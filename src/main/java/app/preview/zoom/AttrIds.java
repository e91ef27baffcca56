/*
 * Groups five zm_ attribute ids into one array in a fixed order: width, height, ratio, compress
 * size, transcode.
 */
package app.preview.zoom;

import com.soldaren.melnorix.R;

public final class AttrIds {
    public static final int[] attrIds = {
            R.attr.zm_itemWidth,
            R.attr.zm_itemHeight,
            R.attr.zm_itemRatio,
            R.attr.zm_compressKb,
            R.attr.zm_transcodeCompress,
    };
}
