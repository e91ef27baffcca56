package com.galviza.audiolive.common.utils;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

/**
 * With this handler, unknown HTML tags are dropped but the text inside them is kept.
 */
public final class NoOpTagHandler implements Html.TagHandler {

    @Override
    public final void handleTag(boolean b, String s, Editable editable, XMLReader xmlReader) {
        // do nothing
    }
}
