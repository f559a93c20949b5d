/*
 * Wraps an ACTION_PICK request for images in an untitled chooser. It resolves the request first,
 * so callers can check for null and skip startActivity when no gallery app exists.
 */
package com.renrato.utils;

import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Builds the intent that picks a picture from the gallery.
 */
public class ImagePicker {

    /** The gallery pick intent, or null when no app can handle it. */
    public static Intent getPickImageIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        if (intent.resolveActivity(context.getPackageManager()) == null) return null;
        return Intent.createChooser(intent, null);
    }
}
