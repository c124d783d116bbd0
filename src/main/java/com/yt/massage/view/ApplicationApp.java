/*
 * Runs once when the process starts, before any activity. It stores the application context and
 * the default display width in static fields for other classes, initializes the map SDK, touches
 * the shared tab registry, configures the singleton image loader with the contact-photo
 * downloader, and initializes the cloud backend. On terminate it empties the tab registry.
 */
package com.yt.massage.view;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.avos.avoscloud.AVOSCloud;
import com.baidu.mapapi.SDKInitializer;
import com.yt.massage.common.image.ContactPhotoLoader;

public class ApplicationApp extends Application {
	
	/** 程序全局上下文 */
    public static Context appContext;
    /**
     * Pixel width of the default display, set in onCreate; anything that reads it before the
     * application is created sees 0.
     */
    public static int screenWidth = 0;
    
	@Override
	public void onCreate() {
	    super.onCreate();
	    Log.d("massagelog", "sessionid="+"create");
	    // Kept in a static field so code without an activity at hand can still reach a context
	    // that lives as long as the process.
	    appContext = getApplicationContext();
	    // 获取屏幕宽度
		WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		screenWidth = display.getWidth();
		/*****************************************  bmap API  *******************************************/
		SDKInitializer.initialize(this);
		
		//tab栏
		TabManager.getInstance();
		getApplicationContext();
		// init has an empty body, so the registry stays empty and its getTabs returns null, a case
		// FrameActivity checks for.
		TabManager.init();
		
		
		/*****************************************  图片加载器配置  *******************************************/
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
        .threadPriority(ImageLoaderConfiguration.Builder.DEFAULT_THREAD_PRIORITY)
        .denyCacheImageMultipleSizesInMemory()
        .diskCacheFileNameGenerator(new Md5FileNameGenerator())
        .tasksProcessingOrder(QueueProcessingType.LIFO)
		.writeDebugLogs()
		.imageDownloader(new ContactPhotoLoader(this))
        .threadPoolSize(ImageLoaderConfiguration.Builder.DEFAULT_THREAD_POOL_SIZE)
        .build();
		// The loader must be initialized before any display call. LIFO order means the most
		// recently queued image is fetched first, which favours the rows currently on screen.
		ImageLoader.getInstance().init(config);
		
		/* AVOS Cloud initialization */
		
		AVOSCloud.initialize(this,"YOUR_AVOS_APP_ID","YOUR_AVOS_APP_KEY");
	}
	
	@Override
	public void onTerminate() {
		super.onTerminate();
		// Clears the list held by the shared TabManager instance.
		TabManager.getInstance().clearTabs();
	}

	
}
