package http;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Quotes etags and reads date headers from the request in this instance.
 */
public final class EtagHeaders {

    public boolean strong;

    /**
     * Matches either '*' or one optional-W/ quoted etag plus a trailing comma, so repeated find()
     * calls walk a list. Group 1 is the whole etag, group 2 is "W/", and group 3 is the quoted
     * part.
     */
    public static final Pattern ETAG_PATTERN =
            Pattern.compile("\\*|\\s*((W\\/)?(\"[^\"]*\"))\\s*,?");

    /**
     * Wraps the etag in double quotes unless it is already a quoted strong or weak (W/) etag.
     */
    public static String quoteEtag(String etag) {
        // Null or empty input is returned as it is.
        if (TextUtils.isEmpty(etag))
            return etag;
        // For example, abc becomes "abc", while "abc" and W/"abc" stay as they are.
        if ((etag.startsWith("\"") || etag.startsWith("W/\"")) && etag.endsWith("\""))
            return etag;
        else
            return "\""+etag+"\"";
    }

    public HttpRequest request;
    public HttpResponse helper;

    /** The HTTP date forms: RFC 1123, RFC 1036 and ANSI C asctime. */
    private static final SimpleDateFormat[] DATE_FORMATS = {
            new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", java.util.Locale.US),
            new SimpleDateFormat("EEE, dd-MMM-yy HH:mm:ss zzz", java.util.Locale.US),
            new SimpleDateFormat("EEE MMM dd HH:mm:ss yyyy", java.util.Locale.US)};

    /**
     * Reads a date header from the request. If the request cannot convert it, the part of the
     * raw value before ';' is parsed instead.
     *
     * @param headerName The name of the header.
     * @return Header value in milliseconds, or -1 if not present or unparsable.
     */
    public long parseDateHeader(String headerName) {
        try {
            return request.getDateHeader(headerName);
        } catch (IllegalStateException ise) {
            List<String> values = request.getHeaders(headerName);
            String dateString = values.isEmpty() ? null : values.get(0);
            if (TextUtils.isEmpty(dateString))
                return -1;
            // The fallback only parses the text before ';'. A value with no ';' is parsed whole,
            // and "x;y" keeps just "x".
            int pos = dateString.indexOf(';');
            if (pos != -1)
                dateString = dateString.substring(0, pos);
            // Fewer than 3 remaining characters count as unparsable.
            if (dateString.length() < 3)
                return -1;

            Date result = null;
            for (SimpleDateFormat simpleDateFormat : DATE_FORMATS) {
                try {
                    synchronized (simpleDateFormat) { result = simpleDateFormat.parse(dateString); }
                } catch (ParseException e) {
                    continue;
                }
            }
            if (result != null) {
                return result.getTime();
            }
            return -1;
        }
    }
}
