/*
 * Declares access to values keyed by a numeric id and a name, plus attaching a FlutterJNI engine.
 */
package app.flutter;

import io.flutter.embedding.engine.FlutterJNI;

public interface FlutterBridge {
    boolean getBoolean(int id, String name);

    String getString(int id, String name);

    void setValue(int id, String name);

    void attachEngine(FlutterJNI jni);
}
