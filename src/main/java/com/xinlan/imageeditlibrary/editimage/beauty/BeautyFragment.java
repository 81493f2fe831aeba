/*
 * Lets the user choose one of five strengths for each of two effects on the host activity's main
 * bitmap, and previews the result. Tapping a menu header sets mebaiSelected. That flag decides
 * whether the numbered buttons change mopiLevel (100 to 500, passed as the smoothing strength) or
 * mebaiLevel (2 to 10, passed as the whitening strength), and the other level is kept. applyBeauty
 * stores both levels and starts a BeautySmoothTask, which processes a copy of activity.mainBitmap
 * off the main thread while a LoadingDialog is shown, then puts the result in mainImage and the
 * weakly held cachedBitmap. recycleAndReset later hands that preview to activity.changeMainBitmap
 * if a level button was chosen, and reset returns the view to the unedited bitmap.
 */
package com.xinlan.imageeditlibrary.editimage.beauty;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xinlan.imageeditlibrary.R;
import com.xinlan.imageeditlibrary.editimage.fliter.PhotoProcessing;
import com.xinlan.imageeditlibrary.editimage.view.LoadingDialog;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouchBase;

import java.lang.ref.WeakReference;

public class BeautyFragment extends BaseEditFragment implements View.OnClickListener {
	/**
	 * Factory with no arguments; no bundle is set, so all state starts from the field defaults.
	 */
	public static BeautyFragment newInstance(){
		return new BeautyFragment();
	}
	
	//磨皮
	private int selectedMopi = -1;
	//美白
	private int selectedMebai = -1;
	//当前选择磨皮等级：0，100，200，300，400，500
    private int mopiLevel = 0;
    //当前选择美白等级：0，2，4，6，8，10
    private int mebaiLevel = 0;
    //true 选择美白   false选择磨皮
    private boolean mebaiSelected;
    //磨皮菜单视图底图
	private RelativeLayout mopiMenu;
	//美白菜单视图底图
	private RelativeLayout mebaiMenu;
	//磨皮菜单标题
	private TextView mopiText;
	//美白菜单标题
	private TextView mebaiText;

	/**
	 * Six buttons shared by both menus: leftImg clears both effects, and oneImg to fiveImg are
	 * steps 1 to 5, which mean 100 times the step for smoothing or 2 times the step for whitening.
	 * The chosen step's button shows its s-prefixed drawable; leftImg shows cancel_one_bg at level
	 * 0 and cancel_one_sbg otherwise.
	 */
	private ImageView leftImg; //左边第一个btn
	private ImageView oneImg; //第二btn
	private ImageView twoImg; //第三btn
	private ImageView threeImg; //第四btn
	private ImageView fourImg; //第五btn
	private ImageView fiveImg; //第六btn
	
	/**
	 * Weak reference to the last processed preview, which the garbage collector may clear, so
	 * recycleAndReset checks get() for null before using it.
	 */
	private WeakReference<Bitmap> cachedBitmap;	
	private View rootView;
	//磨皮任务
	private BeautySmoothTask beautyTask;
	//对话框
    private LoadingDialog progressDialog;
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
    
    /**
     * Inflates the layout with no parent and registers this fragment for clicks on the two headers
     * and the six buttons; onClick tells them apart by view id.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
    		Bundle savedInstanceState) {
    	rootView = inflater.inflate(R.layout.fragment_edit_image_beauty, null);
    	mopiMenu = (RelativeLayout) rootView.findViewById(R.id.mopi_menu);
    	mebaiMenu = (RelativeLayout) rootView.findViewById(R.id.mebai_menu);
    	leftImg = (ImageView) rootView.findViewById(R.id.left_img);
    	oneImg = (ImageView) rootView.findViewById(R.id.one_img);
    	twoImg = (ImageView) rootView.findViewById(R.id.two_img);
    	threeImg = (ImageView) rootView.findViewById(R.id.three_img);
    	fourImg = (ImageView) rootView.findViewById(R.id.four_img);
    	fiveImg = (ImageView) rootView.findViewById(R.id.five_img);
    	mopiText = (TextView) rootView.findViewById(R.id.mopi_text);
    	mebaiText = (TextView) rootView.findViewById(R.id.mebai_text);


    	mopiMenu.setOnClickListener(this);
    	mebaiMenu.setOnClickListener(this);
    	leftImg.setOnClickListener(this);
    	oneImg.setOnClickListener(this);
    	twoImg.setOnClickListener(this);
    	threeImg.setOnClickListener(this);
    	fourImg.setOnClickListener(this);
    	fiveImg.setOnClickListener(this);
 
    	return rootView;
    }
    
    /**
     * Cancels an unfinished preview task; cancel(true) also interrupts the worker thread, and
     * AsyncTask then calls onCancelled instead of onPostExecute, so the dialog is dismissed and no
     * image is set.
     */
    @Override
	public void onDestroy() {
		super.onDestroy();	
		if(beautyTask!=null && !beautyTask.isCancelled()){
			beautyTask.cancel(true);
		}
	}
    
    /**
	 * 回收并重置信息
	 */
	public void recycleAndReset(){
		// The preview is committed only if it still exists and a step button was pressed since the
		// last reset. selectedMopi and selectedMebai start at -1 and the cancel button sets them
		// to 0, so in both cases the main bitmap is left alone; any of buttons one to five sets
		// both above zero, whichever menu is active.
		if(cachedBitmap!=null && cachedBitmap.get()!=null
				&& (selectedMopi > 0 || selectedMebai > 0)){
			activity.changeMainBitmap(cachedBitmap.get());
		}
		reset();
	}
	
	/**
	 * Clears the button selections, puts the activity's mode back to 0 and shows the unprocessed
	 * main bitmap with zooming allowed again. mopiLevel and mebaiLevel are not touched, so a later
	 * header tap still highlights the last applied steps.
	 */
	public void reset() {
		selectedMopi = 0;
		selectedMebai = 0;
		activity.mode = 0;
		activity.mainImage.setImageBitmap(activity.mainBitmap);	
		activity.mainImage.setVisibility(View.VISIBLE);
		activity.mainImage.setScaleEnabled(true);
	}
	
	/**
	 * 切换显示原始图片
	 */
	public void showFitToScreen(){
		// Pairs with reset: mode 7 with scaling off here, mode 0 with scaling back on there; the
		// main bitmap is fitted to the screen until then.
		activity.mode = 7;
		activity.mainImage.setImageBitmap(activity.mainBitmap);	
		activity.mainImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
		activity.mainImage.setScaleEnabled(false);
	}
	
	/**
	 * Header taps only redraw the buttons and switch the active menu. Step taps redraw the
	 * buttons, record the step in both selection fields and call applyBeauty, which changes only
	 * the active menu's level.
	 */
	@Override
	public void onClick(View v) {
        if (v.getId() == R.id.mopi_menu) {
			// Redraws the buttons from the stored smoothing level so the highlighted one matches
			// what is applied; a value other than 0, 100, 200, 300, 400 or 500 falls to default
			// and leaves the drawables as they were.
			switch(mopiLevel){
			case 0:
				leftImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.cancel_one_bg));
		    	oneImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_one));
		    	twoImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_two));
		    	threeImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_three));
		    	fourImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_four));
		    	fiveImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_five));
				break;
			case 100:
				leftImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.cancel_one_sbg));
				oneImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_sone));
		    	twoImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_two));
		    	threeImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_three));
		    	fourImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_four));
		    	fiveImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_five));
				break;
			case 200:
				leftImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.cancel_one_sbg));
				oneImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_one));
		    	twoImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_stwo));
		    	threeImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_three));
		    	fourImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_four));
		    	fiveImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_five));
				break;
			case 300:
				leftImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.cancel_one_sbg));
				oneImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_one));
		    	twoImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_two));
		    	threeImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_sthree));
		    	fourImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_four));
		    	fiveImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_five));
				break;
			case 400:
				leftImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.cancel_one_sbg));
				oneImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_one));
		    	twoImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_two));
		    	threeImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_three));
		    	fourImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_sfour));
		    	fiveImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_five));
				break;
			case 500:
				leftImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.cancel_one_sbg));
				oneImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_one));
		    	twoImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_two));
		    	threeImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_three));
		    	fourImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_four));
		    	fiveImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_sfive));
				break;
			default:
				break;
			}
			// From now on buttons one to five change the smoothing level; the two header colours
			// swap to mark the active menu.
			mebaiSelected = false;
			mopiText.setTextColor(getActivity().getResources().getColor(R.color.main_color));
			mebaiText.setTextColor(getActivity().getResources().getColor(R.color.edit_selecttext_bg));
        } else if (v.getId() == R.id.mebai_menu) {
        	// Same redraw keyed on the whitening steps 0, 2, 4, 6, 8 and 10.
        	switch(mebaiLevel){
			case 0:
				leftImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.cancel_one_bg));
				oneImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_one));
		    	twoImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_two));
		    	threeImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_three));
		    	fourImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_four));
		    	fiveImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_five));;
				break;
			case 2:
				leftImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.cancel_one_sbg));
				oneImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_sone));
		    	twoImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_two));
		    	threeImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_three));
		    	fourImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_four));
		    	fiveImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_five));
				break;
			case 4:
				leftImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.cancel_one_sbg));
				oneImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_one));
		    	twoImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_stwo));
		    	threeImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_three));
		    	fourImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_four));
		    	fiveImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_five));
				break;
			case 6:
				leftImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.cancel_one_sbg));
				oneImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_one));
		    	twoImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_two));
		    	threeImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_sthree));
		    	fourImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_four));
		    	fiveImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_five));
				break;
			case 8:
				leftImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.cancel_one_sbg));
				oneImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_one));
		    	twoImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_two));
		    	threeImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_three));
		    	fourImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_sfour));
		    	fiveImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_five));
				break;
			case 10:
				leftImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.cancel_one_sbg));
				oneImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_one));
		    	twoImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_two));
		    	threeImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_three));
		    	fourImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_four));
		    	fiveImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_sfive));
				break;
			default:
				break;
			}
			mebaiSelected = true;
			mopiText.setTextColor(getActivity().getResources().getColor(R.color.edit_selecttext_bg));
			mebaiText.setTextColor(getActivity().getResources().getColor(R.color.main_color));
        }else if(v.getId() == R.id.left_img){
            // Cancel drops both effects, not only the active menu's: applyBeauty(0, 0) stops any
            // running task and shows activity.mainBitmap directly.
            oneImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_one));
            leftImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.cancel_one_bg));
            twoImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_two));
            threeImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_three));
            fourImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_four));
            fiveImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_five));
            selectedMopi = 0;
            selectedMebai = 0;
            applyBeauty(0, 0);
        }else if(v.getId() == R.id.one_img){
        	oneImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_sone));
            leftImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.cancel_one_sbg));
            twoImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_two));
            threeImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_three));
            fourImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_four));
            fiveImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_five));
            // Both selection fields get the step even though only one level changes;
            // recycleAndReset only tests them for being above zero.
            selectedMopi = 100;
            selectedMebai = 2;
            // The inactive menu's level passes through unchanged, so the effects stack: with
            // smoothing active and mebaiLevel 6, this tap gives applyBeauty(100, 6).
            if(mebaiSelected){
            	applyBeauty(mopiLevel, 2);
            }else{
            	applyBeauty(100, mebaiLevel);
            }
        } else if(v.getId() == R.id.two_img){
        	oneImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_one));
            leftImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.cancel_one_sbg));
            twoImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_stwo));
            threeImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_three));
            fourImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_four));
            fiveImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_five));
            selectedMopi = 200;
            selectedMebai = 4;
            if(mebaiSelected){
            	applyBeauty(mopiLevel, 4);
            }else{
            	applyBeauty(200, mebaiLevel);
            }
        } else if(v.getId() == R.id.three_img){
        	oneImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_one));
            leftImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.cancel_one_sbg));
            twoImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_two));
            threeImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_sthree));
            fourImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_four));
            fiveImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_five));
            selectedMopi = 300;
            selectedMebai = 6;
            if(mebaiSelected){
            	applyBeauty(mopiLevel, 6);
            }else{
            	applyBeauty(300, mebaiLevel);
            }
        } else if(v.getId() == R.id.four_img){
        	oneImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_one));
            leftImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.cancel_one_sbg));
            twoImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_two));
            threeImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_three));
            fourImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_sfour));
            fiveImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_five));
            selectedMopi = 400;
            selectedMebai = 8;
            // Example: with whitening active and mopiLevel 300, this tap gives applyBeauty(300,
            // 8).
            if(mebaiSelected){
            	applyBeauty(mopiLevel, 8);
            }else{
            	applyBeauty(400, mebaiLevel);
            }
        } else if(v.getId() == R.id.five_img){
        	oneImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_one));
            leftImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.cancel_one_sbg));
            twoImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_two));
            threeImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_three));
            fourImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_four));
            fiveImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_sfive));
            selectedMopi = 500;
            selectedMebai = 10;
            if(mebaiSelected){
            	applyBeauty(mopiLevel, 10);
            }else{
            	applyBeauty(500, mebaiLevel);
            }
        }
	}
	
	/**
	 * 对磨皮和美白
	 */
	public void applyBeauty(int sLevel,int wLevel){
		//保存当前磨皮等级，美白等级
		this.mopiLevel = sLevel;
		// Levels are stored before any task runs, so a header tap redraws the buttons for the
		// requested levels even if the task is then cancelled or returns null.
		this.mebaiLevel = wLevel;
		// An earlier task still working is cancelled, so its result never reaches onPostExecute
		// and cannot replace the newer preview.
		if(beautyTask!=null && !beautyTask.isCancelled()){
			beautyTask.cancel(true);
		}
		// Both zero means no effect: the original is shown without a background pass, and
		// cachedBitmap still holds any earlier preview.
		if(sLevel==0 && wLevel ==0){//原图
			activity.mainImage.setImageBitmap(activity.mainBitmap);
			return ;
		}
		beautyTask = new BeautySmoothTask(sLevel, wLevel);
		// doInBackground ignores this argument; the levels travel through the constructor.
		beautyTask.execute(0);
	}
	
	/**
	 * Non-static inner task, so it reads activity and writes cachedBitmap and progressDialog of
	 * the enclosing fragment; the int levels arrive as floats for PhotoProcessing.
	 */
	private final class BeautySmoothTask extends AsyncTask<Integer, Void, Bitmap> {	
		private float smoothLevel;
		private float whiteSkinLevel;
		
		private Bitmap resultBitmap;
		
		public BeautySmoothTask(float smoothLevel,float whiteSkinLevel){		
			this.smoothLevel = smoothLevel;	
			this.whiteSkinLevel = whiteSkinLevel;
		}		
		
		/**
		 * Runs on a worker thread. It returns null when the activity has no main bitmap, which
		 * onPostExecute treats as nothing to show. Otherwise it copies the bitmap into a mutable
		 * ARGB_8888 bitmap and runs smoothing and then whitening on that copy, so
		 * activity.mainBitmap itself is never handed to PhotoProcessing.
		 */
		@Override
		protected Bitmap doInBackground(Integer... params) {
			Bitmap tempCopy = activity.mainBitmap;
			if(tempCopy == null)
				return null;
			resultBitmap = Bitmap.createBitmap(tempCopy.copy(Bitmap.Config.ARGB_8888, true));
			PhotoProcessing.handleSmooth(resultBitmap,smoothLevel);
			PhotoProcessing.handleWhiteSkin(resultBitmap, whiteSkinLevel);
			return resultBitmap;
		}
		
		/**
		 * API 11 callback for a cancelled run; whatever doInBackground produced is discarded and
		 * only the dialog is dismissed, so mainImage keeps its previous picture.
		 */
		@TargetApi(11)
		@Override
		protected void onCancelled(Bitmap result) {
			super.onCancelled(result);
			progressDialog.dismiss();
		}
		
		@Override
		protected void onPostExecute(Bitmap result) {
			super.onPostExecute(result);	
			// The dialog is dismissed before the null check so that a run with no main bitmap does
			// not leave it on screen.
			progressDialog.dismiss();	
			if(result==null)return;
			// Only a weak reference is kept; recycleAndReset reads it back to commit this preview.
			cachedBitmap = new WeakReference<Bitmap>(result);
			activity.mainImage.setImageBitmap(cachedBitmap.get());
		}
		
		/**
		 * No-argument cancellation callback; it also only dismisses the dialog.
		 */
		@Override
		protected void onCancelled() {
			super.onCancelled();
			progressDialog.dismiss();
		}
		
		/**
		 * Runs on the main thread before doInBackground. The dialog is created once and reused by
		 * every later task, and it cannot be dismissed by back or outside touches while a pass
		 * runs. Any exception from show() is swallowed and the task goes on without a visible
		 * dialog.
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();	
			if(progressDialog == null)
				progressDialog = LoadingDialog.create(getActivity());
			progressDialog.setCancelable(false);
			progressDialog.setCanceledOnTouchOutside(false);			
			try{
				progressDialog.show();
			}catch(Exception e){}
		}		
	}//end inner class	
}//end class
