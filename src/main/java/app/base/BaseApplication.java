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
            S3.l_2.k("baseApp");
            throw null;
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        V.a_2.e(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MMKV.b(this);
    }
}
