/*
 * Implements the OSGi Bundle interface on top of a Properties table. Most getters read a single
 * key, and the numeric ones fall back to a default on bad text. fromProperties and fromJson build
 * instances and fill the headers map. Equality and hashing use Bundle-PackageName when it is
 * non-empty. Context, icon, services, class loader and package info return null, and start and
 * stop do nothing.
 */
package framework;

import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

import javax.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

// Internal bundle representation implementing org.osgi.framework.Bundle.
// Loaded from JSON descriptors or property files.
public final class PluginBundle implements Bundle {
	public long timestamp;

	public boolean started;
	
    /** Bundle state, @see #getState() */
    public int state = 1;
    
    /** Bundle properties */
    public Properties 	    properties = new Properties();
    
    /** Bundle raw properties */
    public final HashMap<String, String> headers = new HashMap<String, String>();

    @Override
	public HashMap<String, String> getHeaders() {
		return headers;
	}

    @Override
	public X509Certificate getCertigicate() {
		return null;
	}
    
    @Override
    public String getLocation() {
    	return properties.getProperty("Bundle-Location");
    }
 	
    @Override
	public String getMainActivity() {
		return properties.getProperty("Bundle-MainActivity");
	}

	@Override
    public String getName() {
    	return properties.getProperty("Bundle-Name");
    }
    
    @Override
	public String getVersion() {
		return properties.getProperty("Bundle-Version");
    }
    
    @Override
	public int getVersionCode() {
		// A missing or non-numeric Bundle-VersionCode makes parseInt throw NumberFormatException,
		// which is a RuntimeException, so the result is 0; "12" gives 12.
		String versionCode = properties.getProperty("Bundle-VersionCode");
		try {
			return Integer.parseInt(versionCode);
		} catch (RuntimeException e) {
			return 0;
		}
	}
    
    @Override
	public BundleContext getBundleContext() {
		return null;
	}

    @Override
	public Bitmap getBundleIcon() {
		return null;
	}

    @Override
	public ServiceReference[] getRegisteredServices() {
		return null;
	}

    @Override
	public ServiceReference[] getServicesInUse() {
		return null;
	}

	@Override
	public boolean hasPermission(Object permission) {
		return false;
	}
	
    @Override
	public int getMinFrameworkVersion() {
		// Parses like getVersionCode, but the fallback is -1, so a missing Framework-Version can
		// be told apart from an explicit 0.
		String frameworkVersion = properties.getProperty("Framework-Version");
		try {
			return Integer.parseInt(frameworkVersion);
		} catch (RuntimeException e) {
			return -1;
		}
    }
	
    @Override
	public int getState() {
		return state;
	}
	
    @Override
	public String updateUrl() {
		return properties.getProperty("Bundle-UpdateUrl");
	}
	
    public static PluginBundle fromProperties(Properties properties){
    	PluginBundle bundle = new PluginBundle();
    	// The passed Properties object itself becomes this bundle's properties, while headers gets
    	// a string copy of each entry, filled once here and not updated by later changes.
    	bundle.properties = properties;
    	Iterator iterator = properties.keySet().iterator();
		while(iterator.hasNext()){
			Object key = iterator.next();
			if(properties.get(key) != null){
				String key2 = (String) key;
				String val = properties.get(key).toString();
				bundle.headers.put(key2, val);
			}
		}
    	
    	return bundle;
    }
    
    public static PluginBundle fromJson(JSONObject json){
    	PluginBundle bundle = new PluginBundle();
    	try {
			// Each non-null JSON value is stored as its toString in both properties and headers.
			// On a JSONException the bundle keeps the entries read so far and is still returned.
			Iterator iterator = json.keys();
			while(iterator.hasNext()){
				String key = (String) iterator.next();
				Object val = json.get(key);
				if(val != null){
					bundle.properties.put(key, val.toString());
					bundle.headers.put(key, val.toString());
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	return bundle;
    }
    
    @Override
	public String getPackageName() {
		return properties.getProperty("Bundle-PackageName");
    }
    
    @Override
	public long getSize() {
		String size = properties.getProperty("Bundle-Size");
		// A missing or empty Bundle-Size gives 0. Any other text goes to Long.parseLong, whose
		// NumberFormatException is not caught here.
		if(TextUtils.isEmpty(size)){
			return 0;
		}
		return Long.parseLong(size);
	}
	
    @Override
    public ClassLoader getClassLoader() {
        return null;
    }

    @Override
    public PackageInfo getPackageInfo() {
        return null;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public boolean equals(Object bundle){
    	// Bundles are equal when this one has a non-empty package name matching the other's. For
    	// an empty name or a non-Bundle argument, equality falls back to identity.
    	if(bundle instanceof Bundle){
    		Bundle bundle2 = (Bundle) bundle;
    		if(!TextUtils.isEmpty(getPackageName())){
    			return getPackageName().equals(bundle2.getPackageName());
    		}
    	}
    	return super.equals(bundle);
    }

	public final int getInstallLevel() {
		int result = 0;
		// Only a String value is parsed, so a missing key gives 0, and a non-numeric string throws
		// NumberFormatException from parseInt.
		Object object = properties.get("Bundle-InstallLevel");
		if(object instanceof String){
			String str = (String) object;
			result =  Integer.parseInt(str);
		}
		return result;
	}

	@Override
	public int hashCode() {
		// Matches equals: bundles with the same non-empty package name get that name's hash, so
		// they count as the same key in hashed maps.
		if(!TextUtils.isEmpty(getPackageName())){
			return getPackageName().hashCode();
		}
		return super.hashCode();
	}
}
