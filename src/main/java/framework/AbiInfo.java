package framework;

import android.os.Build;

// ABI info container.
public final class AbiInfo {
    public String abi;
    // CPU ABI string (e.g. "armeabi")
    public static final String CPU_ABI = Build.CPU_ABI;
}
