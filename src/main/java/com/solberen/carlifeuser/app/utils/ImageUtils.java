/*
 * Image helpers: one loads a user avatar through the app component's image loader with a default
 * head image, and one scales a bitmap with a matrix.
 */
package com.solberen.carlifeuser.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.ImageView;

import com.solberen.carlifeuser.R;

public class ImageUtils {
    /**
     * An invalid url or a null context shows the default head image, and a null view does nothing;
     * otherwise the default image serves as the placeholder while the url loads.
     */
    public static void loadAvatar(Context context, String url, ImageView view) {
        if (!AppUtils.isValidString(url) || view == null || context == null) {
            if (view != null) {
                view.setImageResource(R.mipmap.ic_head_default);
            }
        } else {
            com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context,
                    com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder()
                            .url(url)
                            .placeholder(R.mipmap.ic_head_default)
                            .imageView(view)
                            .build());
        }
    }

    /**
     * Returns a filtered bitmap resized by the two factors; e.g. a 200x100 origin with 0.5 and 2
     * gives 100x200.
     */
    public static Bitmap scaleBitmap(Bitmap origin, float scaleWidth, float scaleHeight) {
        int width = origin.getWidth();
        int height = origin.getHeight();
        //创建一个bitmap矩阵，从而将原始图片放大或者缩小。
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        return newBM;
    }
}
