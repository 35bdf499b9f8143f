// Stand-in for the photo picker library: starts PhotoPickerActivity (a plain list of the pictures on
// the device's storage) for a result; the picked paths come back under KEY_SELECTED_PHOTOS.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

public class PhotoPicker {
    public static final int REQUEST_CODE = 233;
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {
        /** The stand-in returns one picture per pick. */
        public PhotoPickerBuilder setPhotoCount(int photoCount) {
            return this;
        }

        /** The stand-in has no camera tile. */
        public PhotoPickerBuilder setShowCamera(boolean showCamera) {
            return this;
        }

        /** The stand-in has no preview. */
        public PhotoPickerBuilder setPreviewEnabled(boolean previewEnabled) {
            return this;
        }

        public void start(Activity activity, Fragment fragment, int requestCode) {
            // No settings go into the intent, unlike the library's builder.
            fragment.startActivityForResult(new Intent(activity, PhotoPickerActivity.class), requestCode);
        }
    }
}
