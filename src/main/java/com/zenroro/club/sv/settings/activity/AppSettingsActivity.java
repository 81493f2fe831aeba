/*
 * Shows an app-settings screen whose one action is clearing cached data, with the current cache
 * size shown on its item. Size reads and cache clearing run as TimerTasks on the single Timer
 * thread, and results return to the UI thread through the handler as message code 1. A clear first
 * empties the in-memory and image caches right away. It then queues a task that deletes the app
 * cache and queues a fresh size read. onDestroy cancels the timer, after which no more tasks can
 * be scheduled.
 */
package com.zenroro.club.sv.settings.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;
import com.zenroro.club.sv.glide.ImageCacheManager;
import com.zenroro.club.sv.util.CacheUtils;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.my.view.MyItemLayout;
import com.beltetix.hila.R;

import java.util.Timer;
import java.util.TimerTask;

public class AppSettingsActivity extends BaseActivity implements OnClickListener{
	private RelativeLayout backView;
	private TextView titleView;
	private MyItemLayout clearCacheItem;
	private CommonDialog confirmDialog;
	/**
	 * Held so that a new clear can cancel a pending earlier one; cancel does not stop a run that
	 * is already in progress.
	 */
	private TimerTask clearCacheTask;
    private TimerTask cacheSizeTask;
    /**
     * One background thread: tasks queued on it run one after another in the order they were
     * scheduled.
     */
    private Timer timer=new Timer();
    
    @SuppressLint("HandlerLeak")
	private Handler handler = new Handler(){
    	@Override
    	public void handleMessage(android.os.Message msg) {
    		// Code 1 is sent only by CacheSizeTask; obj holds the size text, which is an empty
    		// string when reading failed.
    		if (msg.what == 1) {
    			 String cacheSize=(String) msg.obj;
    			 clearCacheItem.setTextRightContent(cacheSize);
    		}
    	};
    };
    
    private void initViews(){
    	titleView = (TextView) findViewById(R.id.top_title);
		backView = (RelativeLayout) findViewById(R.id.top_back);
		titleView.setText(UserViewUtils.getString4(R.string.settings_app));
		clearCacheItem=(MyItemLayout) findViewById(R.id.settings_clear_cache);
    }
    
    private void clearCache(){
    	boolean clearImageCache = false;
		try {
			// Any error from the Fresco clear is ignored so that the remaining clears still run.
			com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().clearCaches();
		} catch (Exception e) {
			
		}
		// Short-circuit: if clearMemory2 returns false, clearImageCache is not called. Either call
		// returning false stops here, without touching the app cache or refreshing the size.
		if(ImageCacheManager.getInstance().clearMemory2() && ImageCacheManager.getInstance().clearImageCache()){
			clearImageCache = true;
		}
		if(!clearImageCache){
			return;
		}
		if(clearCacheTask!=null){
			clearCacheTask.cancel();
		}
		clearCacheTask = new ClearCacheTask();
		timer.schedule(clearCacheTask, 0);
    }
    
    
    private String getCacheSize(){
    	String cacheSize="";
    	try {
			// On failure the empty default is returned, which blanks the size text on the item.
			cacheSize=CacheUtils.getTotalCacheSize(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cacheSize;
    }
    
    private void scheduleCacheSizeTask(){
    	// Cancelling first keeps at most one pending size read queued by this method.
    	if(cacheSizeTask!=null){
			cacheSizeTask.cancel();
		}
		cacheSizeTask = new CacheSizeTask();
		try {
			timer.schedule(cacheSizeTask, 0);
		} catch (IllegalStateException e) {
			// A clearing still running when onDestroy cancelled the timer: no size to show.
		}
    }
    
    private void bindClickListeners(){
    	clearCacheItem.setOnClickListener(this);
    	backView.setOnClickListener(this);
    }
    
    private void loadCacheSize(){
    	scheduleCacheSizeTask();
    }
	
	public void showClearCacheDialog() {
       confirmDialog = new CommonDialog(this);
	   confirmDialog.setCanceledOnTouchOutside(true) ;
	   confirmDialog.setMessage(UserViewUtils.getString4(R.string.clear_cache_tips));
	   confirmDialog.setPositiveButton(UserViewUtils.getString4(R.string.ok3),new OnClickListener(){
			@Override
			public void onClick(View v) {
				clearCache();
				confirmDialog.dismiss();
			}
	   });
	   confirmDialog.setNegativeButton(UserViewUtils.getString4(R.string.cancel),new OnClickListener(){
			@Override
			public void onClick(View v) {
				confirmDialog.dismiss();
			}
	   });
	   confirmDialog.show();
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.top_back:
			 finish();
			 break;
		case R.id.settings_clear_cache:
			showClearCacheDialog();
			break;
		}
	}
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_app_settings_layout);
		initViews();
		bindClickListeners();
		loadCacheSize();
	}

	@Override
	protected void onDestroy() {
		// Stops the timer thread; later schedule calls throw IllegalStateException, which
		// scheduleCacheSizeTask catches.
		timer.cancel();
		super.onDestroy();
	}
	
	
	class ClearCacheTask extends TimerTask {
		@Override
		public void run() {
			// Runs on the timer thread, so the size read queued next runs after this clear and
			// reports the size after clearing.
			CacheUtils.clearAppCache(AppSettingsActivity.this);
		    scheduleCacheSizeTask();
		}
	}

	class CacheSizeTask extends TimerTask {
		@Override
		public void run() {
			String cacheSize=getCacheSize();
			// Sent through the handler rather than applied here because this code runs on the
			// timer thread.
			Message msg = new Message();
			msg.what = 1;
			msg.obj = cacheSize;
			handler.sendMessage(msg);
		}
	}
	
}
