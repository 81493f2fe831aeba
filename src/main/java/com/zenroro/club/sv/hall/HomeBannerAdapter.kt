/*
 * Binds each banner entry to the carousel's image holder by loading the entry's image URL into the
 * holder's image view through the shared image loader.
 */
package com.zenroro.club.sv.hall

import com.zenroro.club.sv.bean.Banner
import com.zenroro.club.sv.util.ImageLoader
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 *  轮播图适配器
 */
class HomeBannerAdapter(
    list: MutableList<Banner>
) : BannerImageAdapter<Banner>(list) {
    override fun onBindView(holder: BannerImageHolder, data: Banner, position: Int, size: Int) {
        ImageLoader.loadDefaultImage(holder.imageView, data.imgUrl)
    }

}
