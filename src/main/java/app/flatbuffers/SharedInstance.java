/*
 * Lazily creates one SharedInstance on the first getInstance call and returns that same object
 * afterwards.
 */
package app.flatbuffers;

/**
 * 设计成单例模式
 */
public final class SharedInstance {
    private static SharedInstance instance;

    public static SharedInstance getInstance(){
        if (instance == null){
            instance = new SharedInstance();
        }
        return instance;
    }
}
