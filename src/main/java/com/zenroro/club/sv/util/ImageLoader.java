/*
 * Static helpers that put images into ImageViews through one of two loaders, plus QR-code and
 * bitmap utilities. Most load methods first check with isActive that the context is still usable
 * and turn a null URL into an empty string. They then branch on the view type. A SimpleDraweeView
 * gets a Fresco controller built on its hierarchy, reusing the old controller. Any other ImageView
 * gets a Glide request with placeholder, error image and cache options. Several thin wrappers fix
 * a placeholder and forward to displayImage, while createQrCode encodes text with ZXing, crops the
 * margin with trimMatrix and paints black and white pixels into a bitmap.
 */
package com.zenroro.club.sv.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.info.ImageOriginListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zenroro.club.sv.util.app.AppContext;
import com.beltetix.hila.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.util.Hashtable;

public class ImageLoader {

	/**
	 * 检查Context是否可用
	 */
	public static boolean isActive(Context context) {
		// A null context counts as unusable; only an Activity is checked further, so any
		// non-Activity context passes.
		if (context == null) {
			return false;
		}
		if (context instanceof Activity) {
			Activity activity = (Activity) context;
			if (isActivityDestroyed(activity)) {
				return false;
			}
		}

		return true;
	}

	//根据布局宽高获取只一个图片的样式
	public static Bitmap getViewBitmap(View view, int width, int height) { 
		// Size falls back in steps: the given size, then the laid-out size, then the measured
		// size. For example, called with 0 x 0 on a view not laid out but measured at 300 x 120,
		// the bitmap is 300 x 120.
		if (width <= 0 || height <= 0){
			width = view.getWidth();
			height = view.getHeight();
		}
		
		if (width <= 0 || height <= 0){
			width = view.getMeasuredWidth();
			height = view.getMeasuredHeight();
		}
		
		// Laying the view out at the chosen size first makes the drawing cache render at that
		// size.
		view.layout(0, 0, width, height); 
		view.buildDrawingCache(); 
		return view.getDrawingCache(); 
	}
	//生成二维码图片
	public static Bitmap createQrCode(String content, int codeWidth, int codeHeight) {
		try {
			// Null or empty content returns null without encoding anything.
			if(TextUtils.isEmpty(content) || content.length() < 1){
				return null;
			}
			
			Hashtable<EncodeHintType, String> qrParam = new Hashtable<EncodeHintType,String>();
			// The UTF-8 hint makes non-ASCII text go into the code as UTF-8 bytes.
			qrParam.put(EncodeHintType.CHARACTER_SET, "utf-8");  
			QRCodeWriter _2d = new QRCodeWriter();   
			// The encoded matrix is cropped by trimMatrix, so the bitmap can come out smaller than
			// codeWidth x codeHeight.
			BitMatrix matrix = trimMatrix(_2d.encode(content,BarcodeFormat.QR_CODE,codeWidth, codeHeight, qrParam));   

			int width  = matrix.getWidth(); 
			int height = matrix.getHeight(); 
			int pixels[] = new int[width*height]; 

			// Pixels fill a flat array row by row: cell (x=j, y=i) lands at i*width+j, so with
			// width 200 the cell at column 5 of row 2 is index 405. Set cells are opaque black and
			// the others opaque white.
			for (int i=0; i<height; i++) { 
				for (int j=0; j<width; j++) { 
					if (matrix.get(j, i)) { 
						pixels[i*width+j] = 0xff000000; 
					} else { 
						pixels[i*width+j] = 0xffffffff; 
					}
				} 
			} 

			// RGB_565 stores no alpha, which loses nothing here because every pixel written is
			// opaque.
			Bitmap bitmap = Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565); 

			return bitmap; 
		} catch (WriterException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * getEnclosingRectangle gives left, top, width and height of the set cells. The copy is
	 * width+1 by height+1 cells starting at left, top, so for [10, 10, 180, 180] the result is 181
	 * x 181 and its cell (0,0) comes from (10,10).
	 */
	private static BitMatrix trimMatrix(BitMatrix matrix){
		int[] rec = matrix.getEnclosingRectangle();
		int resWidth = rec[2] + 1;
		int resHeight = rec[3] + 1;

		BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
		resMatrix.clear();
		for(int i = 0; i < resWidth; i++){
			for(int j = 0; j < resHeight; j++){
				if(matrix.get(i + rec[0], j + rec[1]))
					resMatrix.set(i, j);
			}
		}
		return resMatrix;
	}

	public static void loadImage(Context context, ImageView view, String url, int imgResource){
		// A finishing or destroyed Activity returns early, so no request starts for that screen.
		if(!isActive(context)){
			return;
		}
		if(url == null){
			url = "";
		}
		// One resource serves as both placeholder and error image; RESOURCE caches the decoded,
		// transformed result on disk rather than the source data.
		RequestOptions options = new RequestOptions()
				.error(imgResource)
				.placeholder(imgResource)
				.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
		// A SimpleDraweeView takes displayImage's Fresco path instead of Glide.
		if (view instanceof SimpleDraweeView) {
			displayImage(context, view, url, imgResource);
		} else {
			Glide.with(context).load(url).apply(options).into(view);
		}
	}

	public static boolean isActivityDestroyed(Activity activity) {
		// isDestroyed exists only from API 17, so older devices rely on isFinishing alone; a null
		// activity counts as destroyed.
		return  activity == null || activity.isFinishing()
				|| (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
	}

	public static Bitmap mergeBitmaps(Bitmap baseBitmap, Bitmap logoBitmap, int width, int height){
		// With one input missing the other is returned unchanged, which is null when both are
		// null.
		if(baseBitmap == null){
			return logoBitmap;
		}else if(logoBitmap == null){
			return baseBitmap;
		}
		// The result is a new RGB_565 bitmap of the given size, so transparency in the inputs is
		// lost and anything beyond width x height is clipped.
		Bitmap resBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(resBitmap);
		canvas.drawBitmap(baseBitmap, 0, 0, null);
		// The logo sits at the bottom-left corner: with height 300 and a 60-pixel-tall logo it is
		// drawn from y = 240.
		canvas.drawBitmap(logoBitmap, 0, height - logoBitmap.getHeight(), null);

		return resBitmap;
	}

	public static void clearImage(ImageView view) {
		if (view == null) {
			return;
		}
		try {
			// Any Throwable from clearing is ignored, so this never throws to the caller.
			Glide.with(AppContext.getContext()).clear(view);
		} catch (Throwable e) {
			// ignore
		}
	}

	/**
	 * 圆形头像
	 */
	public static void loadCircleImage(ImageView icon, String url) {
		// The circle comes from loadImageWithPlaceholder, which rounds in both its Fresco and
		// Glide paths.
		ImageLoader.loadImageWithPlaceholder(icon, url, R.drawable.ic_placeholder_circle_bg);
	}


	/**
	 * 加载图片，加载中或失败时显示占位图
	 */
	public static void loadImageWithPlaceholder(ImageView imageView, String imgUrl, int placeHolder){
		// The view itself must be non-null; a null context or a finished Activity ends the call
		// with the view unchanged.
		if(imageView.getContext() == null){
			return;
		}
		if(!isActive(imageView.getContext())){
			return;
		}
		if(imgUrl == null){
			imgUrl = "";
		}
		if (imageView instanceof SimpleDraweeView) {
			SimpleDraweeView draweeView = (SimpleDraweeView) imageView;
			GenericDraweeHierarchy hierarchy = draweeView.getHierarchy();
			// Fades over 250 ms from the placeholder to the loaded image.
			hierarchy.setFadeDuration(250);
			hierarchy.setPlaceholderImage(placeHolder);
			// Existing rounding params are reused so their other settings stay; new params are
			// created only when the hierarchy has none.
			RoundingParams roundingParams = hierarchy.getRoundingParams();

			if (roundingParams == null) {
				roundingParams = new RoundingParams();
			}
			roundingParams.setRoundAsCircle(true);
			hierarchy.setRoundingParams(roundingParams);
			draweeView.setHierarchy(hierarchy);
			// Passing the old controller lets Fresco reuse it instead of building a fresh one on
			// each bind.
			DraweeController controller = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).setUri(Uri.parse(imgUrl)).setOldController(draweeView.getController()).build();
			draweeView.setController(controller);
		} else {
			// CircleCrop crops the loaded bitmap to a circle; Glide does not apply the
			// transformation to the placeholder resource.
			RequestOptions options = new RequestOptions()
					.transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
					.error(placeHolder)
					.placeholder(placeHolder)
					.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
			Glide.with(imageView.getContext()).load(imgUrl).apply(options).into(imageView);
		}
	}

	/**
	 * 使用圆形占位图加载图片
	 */
	public static void loadCircleAvatar(ImageView imageView, String imgUrl){
		// Only the placeholder is circular here, because displayImage applies no rounding to the
		// loaded image.
		Context context = imageView.getContext();
		displayImage(context, imageView, imgUrl, R.drawable.ic_placeholder_circle_bg);
	}

	/**
	 * 按指定尺寸加载图片
	 * @param width 缩放宽度
	 * @param height 缩放高度
	 */
	public static void loadBlurredImage(ImageView imageView, String imgUrl, int placeHolder, int width, int height){
		// width and height are used only on the Fresco path, as the blur postprocessor's
		// arguments.
		if(imageView.getContext() == null){
			return;
		}
		if(!isActive(imageView.getContext())){
			return;
		}
		if(imgUrl == null){
			imgUrl = "";
		}
		// On the Fresco path, animated sources decode a preview frame, taking the last frame.
		// Progressive rendering is on, and the decoded image then passes through an
		// IterativeBoxBlurPostProcessor.
		if (imageView instanceof SimpleDraweeView) {
			SimpleDraweeView draweeView = (SimpleDraweeView) imageView;
			GenericDraweeHierarchy hierarchy = draweeView.getHierarchy();
			hierarchy.setFadeDuration(250);
			hierarchy.setPlaceholderImage(placeHolder);
			com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder imgBuilder = com.facebook.imagepipeline.common.ImageDecodeOptions.newBuilder();
			imgBuilder.setDecodePreviewFrame(true);
			imgBuilder.setUseLastFrameForPreview(true);
			com.facebook.imagepipeline.common.ImageDecodeOptions opt = imgBuilder.build();
			com.facebook.imagepipeline.request.ImageRequestBuilder imgRequestBuilder = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse(imgUrl));
			imgRequestBuilder.setProgressiveRenderingEnabled(true);
			imgRequestBuilder.setImageDecodeOptions(opt);
			imgRequestBuilder.setPostprocessor(new com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor(width, height));
			com.facebook.imagepipeline.request.ImageRequest imgRequest = imgRequestBuilder.build();
			DraweeController controllererBuilder = Fresco.newDraweeControllerBuilder().setImageRequest(imgRequest).setOldController(draweeView.getController()).setAutoPlayAnimations(true).build();
			draweeView.setController(controllererBuilder);
		}else {
			// The Glide path blurs with a fixed BlurTransformation radius of 40 and ignores width
			// and height.
			RequestOptions options = new RequestOptions()
					.error(placeHolder)
					.placeholder(placeHolder)
					.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
					.transform(new jp.wasabeef.glide.transformations.BlurTransformation(40));
			Glide.with(imageView.getContext()).load(imgUrl).apply(options).into(imageView);
		}

	}

	public static void loadImageDefault(Context context, ImageView imageView, String imgUrl){
		// Uses the generic rectangular placeholder.
		displayImage(context, imageView, imgUrl, R.drawable.ic_placeholder_bg);
	}

	/**
	 * 加载图片
	 */
	public static void displayImage(final Context context, ImageView imageView, String imgUrl, int imgResource) {
		// Shared path for the wrapper methods: isActive check, null URL made empty, then Fresco or
		// Glide by view type.
		if(!isActive(context)){
			return;
		}
		if(imgUrl == null){
			imgUrl = "";
		}
		if(imageView instanceof SimpleDraweeView){
			SimpleDraweeView draweeView = (SimpleDraweeView) imageView;
			GenericDraweeHierarchy hierarchy = draweeView.getHierarchy();
			// Rounding is not touched, so whatever RoundingParams the view already holds stay in
			// effect.
			hierarchy.setFadeDuration(250);
			hierarchy.setPlaceholderImage(imgResource);
			DraweeController controller = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).setUri(Uri.parse(imgUrl)).setOldController(draweeView.getController()).build();
			draweeView.setController(controller);
		}else {
			// Any Throwable from building or starting the Glide request is printed and swallowed,
			// leaving the view as it was.
			try{
				RequestOptions options = new RequestOptions()
						.error(imgResource)
						.placeholder(imgResource)
						.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
				Glide.with(context).load(imgUrl).apply(options).into(imageView);
			} catch (Throwable e){
				e.printStackTrace();
			}
		}
	}

	public static void loadDefaultImage(ImageView imageView, String imgUrl) {
		// The context is read from the view, so the view must be non-null.
		Context context = imageView.getContext();
		displayImage(context, imageView, imgUrl, R.drawable.ic_placeholder_bg);
	}

	/**
	 * 加载图片
	 */
	public static void loadPlaceholderImage(ImageView holderView, String imgUrl, int imgResource) {
		Context context = holderView.getContext();
		displayImage(context, holderView, imgUrl, imgResource);
	}

	/**
	 * 加载资源图片
	 */

	public static void loadResourceImage(ImageView imageView, final int res) {

		// Unlike most loaders here, this does no isActive check before loading.
		if (imageView instanceof SimpleDraweeView) {
			SimpleDraweeView draweeView = (SimpleDraweeView) imageView;
			GenericDraweeHierarchy hierarchy = draweeView.getHierarchy();
			hierarchy.setFadeDuration(250);
			DraweeController controller = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true)
					.setUri(Uri.parse("res://" + AppContext.getContext().getPackageName() + "/" + res)).setImageOriginListener(new ImageOriginListener() {
						@Override
						public void onImageLoaded(String id, int index, boolean decoded, String originalEncodedImageSource) {

						}
					}).setOldController(draweeView.getController()).build();
			draweeView.setController(controller);
		} else {
			// The Glide path always circle-crops and uses the resource as its own placeholder and
			// error image, while the Fresco path leaves rounding as it was.
			RequestOptions options = new RequestOptions()
					.transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
					.error(res)
					.placeholder(res)
					.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
			Glide.with(imageView.getContext()).load(res).apply(options).into(imageView);
		}
	}

	/**
	 * 是否圆形头像
	 * @param imageView 目标ImageView
	 * @param resId 目标资源ID
	 * @param isRound 是否圆形头像
	 */
	public static void loadResourceImageOption(ImageView imageView, int resId, boolean isRound) {
		if(imageView.getContext() == null){
			return;
		}
		if(!isActive(imageView.getContext())){
			return;
		}
		if(imageView instanceof SimpleDraweeView){
			SimpleDraweeView draweeView = (SimpleDraweeView) imageView;
			GenericDraweeHierarchy hierarchy = draweeView.getHierarchy();
			hierarchy.setFadeDuration(250);
			RoundingParams roundingParams = hierarchy.getRoundingParams();
			if (roundingParams == null) {
				roundingParams = new RoundingParams();
			}
			// setRoundAsCircle(false) switches circle rounding off on reused params, so a view
			// that was loaded round becomes square.
			roundingParams.setRoundAsCircle(isRound);
			hierarchy.setRoundingParams(roundingParams);
			draweeView.setHierarchy(hierarchy);
			DraweeController controller = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true)
					.setUri(Uri.parse("res://" + AppContext.getContext().getPackageName() + "/" + resId))
					.setOldController(draweeView.getController()).build();
			draweeView.setController(controller);
		}else {
			RequestOptions options = new RequestOptions()
					.error(resId)
					.placeholder(resId)
					.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
			// The circle crop is added only when isRound is set.
			if (isRound) {
				options = options.transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop());
			}
			Glide.with(imageView.getContext()).load(resId).apply(options).into(imageView);
		}
	}

	/**
	 * 加载本地照片
	 */
	public static void loadLocalImage(ImageView imageView, String uri, boolean isRound) {
		if(imageView.getContext() == null){
			return;
		}
		if(!isActive(imageView.getContext())){
			return;
		}
		if(imageView instanceof SimpleDraweeView){
			SimpleDraweeView draweeView = (SimpleDraweeView) imageView;
			GenericDraweeHierarchy hierarchy = draweeView.getHierarchy();
			hierarchy.setFadeDuration(250);
			RoundingParams roundingParams = hierarchy.getRoundingParams();
			if (roundingParams == null) {
				roundingParams = new RoundingParams();
			}
			roundingParams.setRoundAsCircle(isRound);
			hierarchy.setRoundingParams(roundingParams);
			draweeView.setHierarchy(hierarchy);
			DraweeController controller = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true)
					.setUri(Uri.parse("file://" + AppContext.getContext().getPackageName() + "/" + uri))
					.setOldController(draweeView.getController()).build();
			draweeView.setController(controller);
		}else {
			// Memory and disk caching are both off, so each call decodes the file anew and
			// reflects changes to it; asBitmap forces a still-image decode.
			RequestOptions options = new RequestOptions()
					.skipMemoryCache(true)
					.diskCacheStrategy(DiskCacheStrategy.NONE)
					.placeholder(R.drawable.default_img_bg);
			Glide.with(imageView.getContext()).asBitmap()
					.load(uri).apply(options).into(imageView);
		}
	}

	public static void loadImageWithBg(ImageView imageView, String imgurl, int resId){
		// The third argument is forwarded as the corner value, with default_img_bg as the fallback
		// image.
		loadRoundedImage(imageView, imgurl, R.drawable.default_img_bg, resId);
	}

	/**
	 * 加载圆角头像
	 */
	public static void loadRoundedImage(ImageView img, String imgUrl, int defaultImg, int cornor) {
		if(img.getContext() == null){
			return;
		}
		if(!isActive(img.getContext())){
			return;
		}
		if(imgUrl == null){
			imgUrl = "";
		}
		// The Fresco path sets no placeholder, so defaultImg only affects the Glide path.
		if(img instanceof SimpleDraweeView){
			SimpleDraweeView draweeView = (SimpleDraweeView) img;
			GenericDraweeHierarchy hierarchy = draweeView.getHierarchy();
			hierarchy.setFadeDuration(250);
			RoundingParams roundingParams = hierarchy.getRoundingParams();
			if (roundingParams == null) {
				roundingParams = new RoundingParams();
			}
			// The corner value passes through ScreenUtil.dip2px in both paths before it is used as
			// a radius.
			roundingParams.setCornersRadius(ScreenUtil.dip2px(cornor));
			draweeView.setHierarchy(hierarchy);
			hierarchy.setRoundingParams(roundingParams);

			DraweeController controller = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).setUri(Uri.parse(imgUrl)).setOldController(draweeView.getController()).build();
			draweeView.setController(controller);
		}else {
			// CenterCrop runs before the rounded-corner transformation, so corners are cut from
			// the cropped bitmap. dontAnimate skips the crossfade, and ALL caches both source and
			// result on disk.
			RequestOptions options = new RequestOptions().placeholder(defaultImg)
					.error(defaultImg)
					.transform(new MultiTransformation(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new jp.wasabeef.glide.transformations.RoundedCornersTransformation(ScreenUtil.dip2px(cornor), 0)))
					.dontAnimate()
					.diskCacheStrategy(DiskCacheStrategy.ALL);
			// The request uses the application context, so it is bound to the application
			// lifecycle rather than the view's activity.
			Glide.with(AppContext.getContext()).load(imgUrl).apply(options).into(img);
		}
	}

	public static void loadImageWithListener(ImageView imageView, String imgUrl, int placeholds){
		if(imageView.getContext() == null){
			return;
		}
		if(!isActive(imageView.getContext())){
			return;
		}
		if(imgUrl == null){
			imgUrl = "";
		}
		// The cast throws ClassCastException for a plain ImageView, so callers must pass a
		// SimpleDraweeView.
		SimpleDraweeView draweeView = (SimpleDraweeView) imageView;
		draweeView.setBackground(ContextCompat.getDrawable(draweeView.getContext(), R.drawable.bg_pla));
		GenericDraweeHierarchy hierarchy = draweeView.getHierarchy();
		hierarchy.setFadeDuration(250);
		// The placeholder is drawn CENTER_INSIDE over the bg_pla background, so it is never scaled
		// up beyond its own size.
		hierarchy.setPlaceholderImage(placeholds, ScalingUtils.ScaleType.CENTER_INSIDE);
		// Every listener callback is empty, so attaching it has no effect on the load.
		DraweeController controller = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).setUri(Uri.parse(imgUrl)).setOldController(draweeView.getController()).setControllerListener(new com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo>() {
			@Override
			public void onFinalImageSet(String id, com.facebook.imagepipeline.image.ImageInfo imageInfo, Animatable animatable) {

			}

			@Override
			public void onFailure(String id, Throwable throwable) {

			}

			@Override
			public void onIntermediateImageSet(String id, com.facebook.imagepipeline.image.ImageInfo imageInfo) {
			}

			@Override
			public void onRelease(String id) {

			}

			@Override
			public void onSubmit(String id, Object callerContext) {

			}

			@Override
			public void onIntermediateImageFailed(String id, Throwable throwable) {

			}
		}).build();
		draweeView.setController(controller);
	}

}
