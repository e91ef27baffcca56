// Stand-in for the Flutter embedding's FlutterEngineGroup (io.flutter, not on Maven Central): makes
// engines (plain stand-ins) that "run" the given entrypoint and initial route.
package io.flutter.embedding.engine;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class FlutterEngineGroup {
    private final List<FlutterEngine> activeEngines = new ArrayList<>();

    public FlutterEngineGroup(Context context) {
    }

    public FlutterEngine createAndRunEngine(Context context, Object dartEntrypoint, String initialRoute) {
        FlutterEngine engine = new FlutterEngine(context);
        engine.run(dartEntrypoint == null ? null : dartEntrypoint.toString(), initialRoute);
        activeEngines.add(engine);
        return engine;
    }

    public FlutterEngine createAndRunDefaultEngine(Context context) {
        return createAndRunEngine(context, null, null);
    }

    public int getEngineCount() {
        return activeEngines.size();
    }
}
