/*
 * Request for a Uri parsed from a string. Each override only calls ImageRequest, so all behaviour
 * is inherited unchanged, including the check that imageConfig runs only once.
 */
package com.zenroro.club.sv.image;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 加载网络图片的请求。
 *
 */
public class StringImageRequest extends ImageRequest{
	
	public StringImageRequest(String url) {
		super(url);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ImageConfigBuilder imageConfig() {
		return super.imageConfig();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void into(SimpleDraweeView draweeView) {
		super.into(draweeView);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void intoWithListener(SimpleDraweeView draweeView,
			com.facebook.drawee.controller.ControllerListener drl) {
		super.intoWithListener(draweeView, drl);
	}

}
