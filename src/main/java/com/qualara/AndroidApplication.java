/*
 * Sets up process-wide singletons when the app starts in its main process: a greenDAO database
 * session, a Dagger component built around that session and a shared RxBus, the API and settings
 * services, the share and push SDKs, and a background update service. The static getters expose
 * these to the rest of the app. The component, context and session getters return null until
 * onCreate has run in the main process, and stay null in any other process.
 */
package com.qualara;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import cn.sharesdk.framework.ShareSDK;

import com.baidu.android.pushservice.PushManager;
import com.qualara.api.ApiClient;
import com.qualara.database.DaoMaster;
import com.qualara.database.DaoSession;
import com.qualara.event.RxBus;
import com.qualara.services.AppSettings;
import com.qualara.services.UpdateDataService;
import com.qualara.ui.base.ApplicationComponent;
import com.qualara.ui.base.ApplicationModule;
import com.qualara.ui.base.DaggerApplicationComponent;
import com.qualara.utils.ProcessUtils;

import org.greenrobot.greendao.database.Database;

public class AndroidApplication extends Application {

  private static ApplicationComponent component;
  private static Context appContext;
  private static RxBus eventBus = new RxBus();
  private static DaoSession daoSession;
  private Intent updateIntent;

  private static final String DATABASE_NAME = "qualara-db";

  public static ApplicationComponent getComponent() {
    return component;
  }

  public static Context getAppContext() {
    return appContext;
  }

  public static RxBus getEventBus() {
    return eventBus;
  }

  public static DaoSession getDaoSession() {
    return daoSession;
  }

  private void initComponent() {
    component = DaggerApplicationComponent.builder().applicationModule(new ApplicationModule(this, daoSession, eventBus)).build();
  }

  private void initDatabase() {
    DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(getApplication(), DATABASE_NAME);
    Database database = helper.getWritableDb();
    daoSession = new DaoMaster(database).newSession();
  }

  private void initServices() {
    ApiClient.init();
    AppSettings.getInstance().init(this);
  }

  private void initThirdParty() {
    ShareSDK.initSDK(this);
    PushManager.startWork(getApplicationContext(), 0, "YOUR_BAIDU_PUSH_API_KEY");  // 百度推送服务
  }

  private void startUpdateService() {
    // The null check keeps this instance from starting the update service a second time.
    if (updateIntent == null) {
      updateIntent = new Intent(this, UpdateDataService.class);
      startService(updateIntent);
    }
  }

  public Application getApplication() {
    return this;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Android calls onCreate once per process, so comparing the current process name with the
    // package name skips all setup in secondary processes.
    if (getPackageName().equals(ProcessUtils.getCurrentProcessName(this))) {
      appContext = getApplicationContext();
      startUpdateService();
      initThirdParty();
      initDatabase();
      // initDatabase must run before this because the module receives daoSession when the
      // component is built; reversing the two would pass null.
      initComponent();
      initServices();
    }
  }
}
