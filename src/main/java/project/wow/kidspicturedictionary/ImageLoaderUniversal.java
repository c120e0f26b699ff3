package project.wow.kidspicturedictionary;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * Shows "assets://" and "drawable://" pictures through Universal Image Loader.
 */
public class ImageLoaderUniversal {
    public static final DisplayImageOptions option_normal_Image = new DisplayImageOptions.Builder()
            .cacheInMemory(true).build();
    public static final DisplayImageOptions option_Round_Image = new DisplayImageOptions.Builder()
            .cacheInMemory(true).displayer(new RoundedBitmapDisplayer(1000)).build();

    public static void ImageLoadSquare(Context context, String uri, ImageView imageView,
                                       DisplayImageOptions options) {
        getLoader(context).displayImage(uri, imageView, options);
    }

    public static void ImageLoadRound(Context context, String uri, ImageView imageView,
                                      DisplayImageOptions options) {
        getLoader(context).displayImage(uri, imageView, options);
    }

    private static ImageLoader getLoader(Context context) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        if (!imageLoader.isInited()) {
            // Uses the application context, so the loader, which outlives any screen, keeps no
            // Activity.
            imageLoader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
        return imageLoader;
    }
}
