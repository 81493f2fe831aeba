/*
 * Collects gift records to download and maps gift ids to stored file paths, prices and display
 * kinds. addGift adds records to a static list. startDownloads starts GiftDownloadService once per
 * record and then empties the list. The path lookups read the "download_sp" preferences store with
 * a key made from the gift id and a suffix, and return an empty string when nothing is stored.
 * Prices and kinds come from fixed id checks.
 */
package com.zenroro.club.sv.gift.cache;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.zenroro.club.sv.bean.http.pay.PayProportionResponse;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.gift.download.GiftDownloadService;
import com.zenroro.club.sv.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class GiftDownloadHelper {

    /**
     * The list is shared by every caller for the life of the process and holds gifts until the
     * next startDownloads.
     */
    private static List<PayProportionResponse.BigGift> bigGifts = new ArrayList<>();

    public static void addGift(PayProportionResponse.BigGift bigGift){
        bigGifts.add(bigGift);
    }

    public static void startDownloads(Context context){
        startDownloadService(context, bigGifts);
        // The list is cleared only after every service start is issued. Gifts added after this
        // wait for the next call.
        bigGifts.clear();
    }

    public static String getMp3Path(int giftId, Context context){
        // For gift 35 the key is "35_mp3".
        String path = (String) SpUtils.getInstance(context, "download_sp").get(giftId + "_mp3", "");
        LogUtil.getInstance().debug("getMp3Path--->giftId:" + giftId + "--" + path);
        return path;
    }

    public static String getSvgaPath(int giftId, Context context){
        // Uses the same "<id>_path" key that getGiftUri reads. Gift 35 reads "35_path".
        String path = (String) SpUtils.getInstance(context, "download_sp").get(giftId + "_path", "");
        LogUtil.getInstance().debug("getSVGAPath--->giftId:" + giftId + "--" + path);
        return path;
    }

    /**
     * Any id not listed returns 0. For example, 84 gives 19500 and 4 gives 0.
     */
    public static int getPrice(int id){
        int price = 0;
        if (id == 21){
            price = 2500;
        }
        else if (id == 22){
            price = 6500;
        }
        else if (id == 23){
            price = 8000;
        }
        else if (id == 35){
            price = 5500;
        }
        else if (id == 46){
            price = 13000;
        }
        else if (id == 48){
            price = 2700;
        }
        else if (id == 50){
            price = 2400;
        }
        else if (id == 50009){
            price = 3200;
        }
        else if (id == 84){
            price = 19500;
        }
        else if (id == 245){
            price = 7000;
        }
        return price;
    }

    public static Uri getGiftUri(int giftId, Context context){
        Uri uri = null;
        // Only these eight ids are looked up. Ids 48 and 50 have prices but still return null
        // here, as does any other id.
        if (giftId == 35 || giftId == 50009 ||
                giftId == 22 || giftId == 23 ||
                giftId == 21 || giftId == 46 ||
                giftId == 84 || giftId == 245){
            String path = (String) SpUtils.getInstance(context, "download_sp").get(giftId + "_path", "");
            if (TextUtils.isEmpty(path)){
                return null;
            }
            uri = Uri.parse("file://" + path);
        }
        return uri;
    }

    public static boolean isSpecial(int giftId){
        if (giftId == 21){
            return true;
        }
        return false;
    }

    /**
     * Ten ids count as SVGA gifts. 4 is included although getPrice gives it 0, and 46 is priced
     * but not included.
     */
    public static boolean isSvgaGift(int id){
        if (id == 4){
            return true;
        }
        if (id == 21){
            return true;
        }
        if (id == 22){
            return true;
        }
        if (id == 23){
            return true;
        }
        if (id == 35){
            return true;
        }
        if (id == 48){
            return true;
        }
        if (id == 50){
            return true;
        }
        if (id == 50009){
            return true;
        }
        if (id == 84){
            return true;
        }
        if (id == 245){
            return true;
        }
        return false;
    }

    public static void startDownloadService(Context context, List<PayProportionResponse.BigGift> bigGifts){
        // A null or empty list starts nothing.
        if (bigGifts == null || bigGifts.size() <= 0){
            return;
        }
        for (PayProportionResponse.BigGift bigGift : bigGifts){
            Intent intent = new Intent(context, GiftDownloadService.class);
            // Each gift goes in its own Intent under the key "gift", so the service receives one
            // start request per gift.
            intent.putExtra("gift", bigGift);
            context.startService(intent);
        }
    }

}
