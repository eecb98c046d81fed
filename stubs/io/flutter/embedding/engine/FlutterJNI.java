// Stand-in for Flutter's io.flutter.embedding.engine.FlutterJNI (not served): only app.flutter.FlutterBridge names it.
package io.flutter.embedding.engine;

public class FlutterJNI {
    public FlutterJNI() {
    }
}
