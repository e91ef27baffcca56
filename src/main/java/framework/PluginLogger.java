package framework;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

// Logger for the plugin framework subcomponents.
// enabled flag controls output; every message is prefixed with the caller's class, method, file and line.

public final class PluginLogger {
	/** TAG&Error */
    private static final String TAG = "SPARK";
    private static final String DEBUG_TAG = "DEX";
    
    /** log file*/
    public static String logFilePath = "";
    private static final String fileFormat = ".log";
    
    private static final String logRoot = "/mnt/sdcard/spark/android/log";
    private static final String logDir = "pluginlog";
    
    /** flag to turn logging on/off */
    public static boolean enabled = true;
    
	/**
	 * Build a DEBUG log message; it is not written to logcat.
	 */
    public static void logDebug(String msg) {
        if (enabled) {
            if(TextUtils.isEmpty(DEBUG_TAG) == true){
                logInfo(msg);
            }else{
                buildLogMessage(msg, null);
            }
        }
    }
    
    /**
     * Build log message; on first use also creates the log directory.
     */
    public static String buildLogMessage(String msg, Throwable th) {
    	String logString = null;
    	if(TextUtils.isEmpty(logFilePath)){
    		Date date = new Date();
    	    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    	    String currentTime = sdf.format(date);
    	    StringBuffer sb = new StringBuffer();
    	    sb.append(logRoot).append("/").append(logDir).append("-").append(currentTime).append(fileFormat);
    	    logFilePath = sb.toString();
    	    
    	    if(TextUtils.isEmpty(logFilePath)){
    			Log.e("Error", "The path is not valid.");
    		}else{
    			File dirFile = new File(logFilePath);
    			if(!dirFile.getParentFile().exists()){
    				if(dirFile.getParentFile().mkdirs()){
    					dirFile.getParent();
    				}else{
    					logString = "The Log Dir can not be created!";
    					Log.e("Error",logString);
    				}
    			}
    		}
    	}
    	
        StackTraceElement stackTraceElement = new Throwable()
            .fillInStackTrace().getStackTrace()[2];

        StringBuffer sb = new StringBuffer();
        sb.append(stackTraceElement.getClassName()).append(".")
        	.append(stackTraceElement.getMethodName()).append("( ")
            .append(stackTraceElement.getFileName()).append(": ")
            .append(stackTraceElement.getLineNumber()).append(") : ")
            .append(msg);
        
        if(th != null) {
            sb.append(System.getProperty("line.separator"))
            .append(Log.getStackTraceString(th));
        }

        logString = sb.toString();

        return logString;

    }

	public static void logReflectionError(
			ReflectiveOperationException th) {
		if(enabled) {
			if (TextUtils.isEmpty(TAG)) {
				Log.e(TAG, buildLogMessage("getResource: ", th), th);
			} else {
				Log.e(TAG, buildLogMessage("getResource: ", th), th);
			}
		}
	}

	public static void logError(String s) {
		if(enabled) {
			Log.e(TAG, buildLogMessage(s, null));
		}
	}

	/**
	 * Build an INFO log message; it is not written to logcat.
	 */
    public static void logInfo(String msg) {
        if (enabled) {
            buildLogMessage(msg, null);
        }
    }
}
