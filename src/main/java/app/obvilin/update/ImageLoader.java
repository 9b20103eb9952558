/*
 * Loads a drawable resource into an ImageView through Glide, with no transformations and every
 * kind of image data cached on disk.
 */
package app.obvilin.update;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImageLoader {
    public static void load(int resId, ImageView imageView) {
        Glide.with(imageView.getContext())
                .load(resId)
                .dontTransform()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }
}
