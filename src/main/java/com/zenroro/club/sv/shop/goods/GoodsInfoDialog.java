/*
 * Shows a centred dialog describing purchased goods. The goods bean is serialised to JSON with
 * Gson into the fragment arguments and parsed back in onCreate, so a re-created dialog has the
 * same data. bindViews picks one preview section by the goods' category, makes it visible and
 * fills it. It then sets the title, product name and SKU name texts and makes both close and
 * confirm dismiss the dialog. Avatars and previews load through ImageLoader, except for bubble
 * goods, whose preview is loaded with Glide into a BubbleTarget that turns it into a nine-patch
 * background.
 */
package com.zenroro.club.sv.shop.goods;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.zenroro.club.core.DensityAdapter;
import com.zenroro.club.sv.shopping.bean.ShopBuySuccessResponse;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.app.AppContext;
import com.beltetix.hila.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import app.ui.binding.ShopBuyGoodsSuccessBinding;
import net.json.parser.JsonParser;

import java.util.HashMap;

public final class GoodsInfoDialog extends BaseCenterDialog {
    private HashMap viewCache;
    private ShopBuySuccessResponse.GoodsBean goodsInfo;
    private ShopBuyGoodsSuccessBinding binding;

    /** The system re-creates the dialog with this one (after a rotation, say); onCreate reads the goods back. */
    public GoodsInfoDialog() {
    }

    public GoodsInfoDialog(ShopBuySuccessResponse.GoodsBean bean) {
        this.goodsInfo = bean;
        // Kept in the arguments, as JSON, so that a re-created dialog shows the same goods.
        Bundle args = new Bundle();
        args.putString("goods", new Gson().toJson(bean));
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces whatever bean the constructor stored, so the dialog shows only the data that
        // survives the JSON round trip; requireArguments throws if no arguments were set.
        goodsInfo = JsonParser.parseObject(requireArguments().getString("goods"), ShopBuySuccessResponse.GoodsBean.class);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        binding = ShopBuyGoodsSuccessBinding.inflate(inflater, container, false);

        return binding == null ? null : binding.getRoot();
    }

    @Override
    public void bindViews(View view) {
        // Each goods category shows its own preview layout
        switch (goodsInfo.getCategory_id()) {
            // Category 2 shows the user card, 3 and 4 share the bubble, 7 shows the party
            // background, and any id outside 2 to 7 shows the profile preview.
            case 2:
                showUserCardLayout();
                break;
            case 3:
                showBubble();
                break;
            case 4:
                showBubble();
                break;
            case 5:
                showNoPreview();
                break;
            case 6:
                showNoContent();
                break;
            case 7:
                showPartyLayout();
                break;
            default:
                showProfileLayout();
                break;
        }

        View.OnClickListener close = v -> dismiss();

        if (binding != null) {
            binding.close.setOnClickListener(close);

            binding.buyGoodsType.setText(goodsInfo.getTitle());

            binding.goodsName.setText(goodsInfo.getProduct_name());

            binding.goodsOwnTime.setText(goodsInfo.getSku_name());

            binding.sure.setOnClickListener(v -> dismiss());
        }

    }

    @Override
    public void onResumed() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        clearCache();
    }

    @Override
    public void clearCache() {
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    private void showBubble() {
        if (binding != null) {

            binding.bubbleLayout.setVisibility(View.VISIBLE);

            binding.bubbleText.setText(goodsInfo.getBubble_text());

            // Horizontal padding of 26 dp on each side, converted to pixels, keeps the text inset
            // within the bubble; vertical padding is zero.
            binding.bubbleText.setPadding(DensityAdapter.dpToPx(26.0F), ScreenUtil.dip2px(0.0F),
                    DensityAdapter.dpToPx(26.0F), ScreenUtil.dip2px(0.0F));

            loadBubble(binding.bubbleText, goodsInfo.getPreview(), R.drawable.nim_message_item_right);
        }
    }

    private void loadBubble(TextView tv, String url, int placeHolderId) {
        // Glide is tied to the application context, so the request follows the application's
        // lifecycle rather than this fragment's.
        RequestBuilder<Bitmap> requestBuilder = Glide
                .with(AppContext.getContext())
                .asBitmap();
        requestBuilder.load(url);

        // RESOURCE writes the decoded bitmap to the disk cache, so a later load of the same
        // preview can skip decoding the original.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        requestBuilder.apply(options);
        // The target falls back to placeHolderId if the load fails or the nine-patch can't be
        // built.
        requestBuilder.into(new BubbleTarget(tv, placeHolderId));
    }

    private void showUserCardLayout() {
        if (binding != null) {

            binding.userCardLayout.setVisibility(View.VISIBLE);

            // The same avatar field also fills the profile layout; here it sits beside the card
            // preview.
            ImageLoader.loadDefaultImage(binding.userAppface, goodsInfo.getUser_avatar());
            ImageLoader.loadDefaultImage(binding.userCard, goodsInfo.getPreview());
        }
    }

    private void showProfileLayout() {
        if (binding != null) {

            binding.profileLayout.setVisibility(View.VISIBLE);

            ImageLoader.loadDefaultImage(binding.ivAppface, goodsInfo.getUser_avatar());
            ImageLoader.loadDefaultImage(binding.ivAppfacePre, goodsInfo.getPreview());
        }

    }

    private void showPartyLayout() {
        if (binding != null) {
            binding.partyLayout.setVisibility(View.VISIBLE);

            ImageLoader.loadDefaultImage(binding.partyBack, goodsInfo.getPreview());
        }
    }

    private void showNoContent() {
    }

    private void showNoPreview() {
    }

}
