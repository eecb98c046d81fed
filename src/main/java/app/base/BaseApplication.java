/*
 * Keeps the running Application in a static field once onCreate runs and sets up MMKV storage and
 * the Utils helper there; getBaseApp hands that instance to other code and fails if it is called
 * before onCreate.
 */
package app.base;

import android.app.Application;
import android.content.Context;

import com.tencent.mmkv.MMKV;

public class BaseApplication extends Application {

    private static BaseApplication instance;

    static public BaseApplication getInstance() {
        return instance;
    }

    public static Application getBaseApp() {
        BaseApplication app = BaseApplication.getInstance();
        if (app != null) {
            return app;
        } else {
            // This helper always throws UninitializedPropertyAccessException, so the next
            // statement is never reached.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("baseApp");
            throw null;
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MMKV.initialize(this);
        // 库清单里的初始化 provider 不会合并进来，这里手动初始化
        com.blankj.utilcode.util.Utils.init(this);
    }
}
