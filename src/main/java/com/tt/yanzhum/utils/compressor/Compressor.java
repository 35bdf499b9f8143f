package com.tt.yanzhum.utils.compressor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a picture file before upload: it is scaled down (never up) to fit within the maximum
 * width and height, keeping its proportions and its camera orientation, and written as JPEG at
 * the set quality into the destination folder under the original file name.
 */
public class Compressor {

    private int maxWidth = 612;
    private int maxHeight = 816;
    private int quality = 80;
    private String destinationDirectoryPath;

    /**
     * Without setDestinationDirectoryPath the result goes to the app's cache folder, under
     * "images".
     */
    public Compressor(Context context) {
        destinationDirectoryPath = context.getCacheDir().getPath() + File.separator + "images";
    }

    public Compressor setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public Compressor setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    public Compressor setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public Compressor setDestinationDirectoryPath(String destinationDirectoryPath) {
        this.destinationDirectoryPath = destinationDirectoryPath;
        return this;
    }

    /**
     * Writes the compressed copy of imageFile and returns it.
     *
     * @throws IOException when imageFile is not a readable picture or the copy cannot be written
     */
    public File compressToFile(File imageFile) throws IOException {
        // The copy keeps the source's file name, so two sources with the same name overwrite each
        // other's copy.
        File destination = new File(destinationDirectoryPath, imageFile.getName());
        File folder = destination.getParentFile();
        // exists is checked first because mkdirs returns false for a folder that is already there.
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        Bitmap bitmap = decodeScaled(imageFile);
        FileOutputStream out = new FileOutputStream(destination);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } finally {
            // The stream is closed and the bitmap recycled even if compress throws. An IOException
            // from close still propagates.
            out.close();
            bitmap.recycle();
        }
        return destination;
    }

    private Bitmap decodeScaled(File imageFile) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        // A bounds-only decode allocates no pixels. A size of 0 or less means the file is not a
        // readable picture.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Not a picture: " + imageFile);
        }
        // Decode at the largest power-of-two reduction that still covers the target size.
        int inSampleSize = 1;
        // For example, 4000x3000 with limits 612x816: 2000x1500 still fits, but 1000x750 falls
        // below 816, so inSampleSize is 2.
        while (options.outWidth / (inSampleSize * 2) >= maxWidth
                && options.outHeight / (inSampleSize * 2) >= maxHeight) {
            inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        Bitmap decoded = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        if (decoded == null) {
            throw new IOException("Not a picture: " + imageFile);
        }

        // The minimum with 1 keeps small pictures from being enlarged. For example, 2000x1500
        // gives min(0.306, 0.544) = 0.306, so 612x459.
        float scale = Math.min(1f, Math.min(maxWidth / (float) decoded.getWidth(),
                maxHeight / (float) decoded.getHeight()));
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // Rotation comes after scaling, so the limits apply to the picture as stored, not as
        // shown. 612x459 turned 90 degrees becomes 459x612.
        matrix.postRotate(exifRotation(imageFile));
        Bitmap result = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
        // createBitmap may return the source itself when nothing changes. Recycling it then would
        // destroy the result.
        if (result != decoded) {
            decoded.recycle();
        }
        return result;
    }

    private static int exifRotation(File imageFile) throws IOException {
        int orientation = new ExifInterface(imageFile.getAbsolutePath())
                .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        // Only the three plain rotations are turned. Every other value, including the mirrored
        // ones, gives 0.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }
}
