/*
 * Shows one cached image full screen. onCreate resolves the "filename" extra through
 * FileUtil.getCacheFilePath and hands the path to decodeScaledBitmap. That method reads only the
 * image bounds first, picks a power-of-two sample size against a screen-fitted target, decodes,
 * then rotates by the EXIF orientation. A tap on the root layout closes the screen.
 */
package com.seldenia.jameic.view.chat;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.seldenia.jameic.R;
import com.seldenia.jameic.util.chat.FileUtil;

import java.io.IOException;

public class ImageViewActivity extends Activity {
    private Bitmap decodeScaledBitmap(String pathName) {
        // Decode the image file into a Bitmap sized to fill the view
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and allocates
        // no pixels, so the size can be checked cheaply before the real decode.
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(pathName, options);

        // The bounds could not be read (missing or invalid file)
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            Toast.makeText(this, getString(R.string.file_not_found), Toast.LENGTH_SHORT).show();
            return null;
        }

        int maxWidth;
        int maxHeight;
        // Wider-than-tall images are fitted to the screen width; square and tall ones are fitted
        // to the screen height, keeping aspect ratio. Example: 4000x3000 on a 1080-wide screen
        // gives maxWidth 1080 and maxHeight 3000*1080/4000 = 810.
        if(options.outWidth>options.outHeight){
            //以宽为准
            maxWidth = getWindowManager().getDefaultDisplay().getWidth();//屏幕宽度
            maxHeight = options.outHeight*maxWidth/options.outWidth;
        }else{
            maxHeight = getWindowManager().getDefaultDisplay().getHeight();//屏幕高度
            maxWidth = options.outWidth*maxHeight/options.outHeight;
        }

        int scaleFactor = 1;
        if (options.outHeight > maxHeight || options.outWidth > maxWidth) {
            final int halfHeight = options.outHeight / 2;
            final int halfWidth = options.outWidth / 2;

            // Calculate the largest sampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / scaleFactor) > maxHeight
                    && (halfWidth / scaleFactor) > maxWidth) {
                scaleFactor *= 2;
            }
        }
        try {
            options.inSampleSize = scaleFactor;
            options.inJustDecodeBounds = false;

            //获取照片方向
            Matrix matrix = new Matrix();
            Bitmap b = BitmapFactory.decodeFile(pathName, options);
            if (b == null) {
                Toast.makeText(this, getString(R.string.file_not_found), Toast.LENGTH_SHORT).show();
                return null;
            }else{
                // Only the three rotate values change the matrix; any other orientation, including
                // the default, leaves it as identity.
                ExifInterface exifInterface = new ExifInterface(pathName);
                int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                switch (orientation){
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        matrix.postRotate(90);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        matrix.postRotate(180);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        matrix.postRotate(270);
                        break;
                }
                // For 90 or 270 degrees the result has width and height swapped relative to the
                // decoded bitmap.
                return Bitmap.createBitmap(b,0,0,b.getWidth(),b.getHeight(),matrix,true);
            }
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_image_view);
        RelativeLayout root = (RelativeLayout) findViewById(R.id.root);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageViewActivity.this.finish();
            }
        });

        String file = getIntent().getStringExtra("filename");
        ImageView iv = (ImageView) findViewById(R.id.image);
        Bitmap bitmap = decodeScaledBitmap(FileUtil.getCacheFilePath(file));
        // On a null bitmap the ImageView is left empty; a toast has already been shown when the
        // file could not be decoded.
        if(bitmap!=null){
            iv.setImageBitmap(bitmap);
        }
    }
}
