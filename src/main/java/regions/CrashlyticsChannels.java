/*
 * Holds the commons-logging Log that is passed to quiet stream closing during region loading.
 */
package regions;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class CrashlyticsChannels {

    public static final Log LOG = LogFactory.getLog(CrashlyticsChannels.class);
}
