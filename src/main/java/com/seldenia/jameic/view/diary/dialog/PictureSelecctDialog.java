/*
 * Two-button dialog for choosing a picture source. Each button tags its own view with FROM_ALBUM
 * or TAKE_PICTURE, forwards that view to one shared click listener and then dismisses, so the
 * listener can tell the source from the tag. The listener comes from the constructor and can be
 * replaced later with setOnClickListener.
 */
package com.seldenia.jameic.view.diary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.seldenia.jameic.R;

public class PictureSelecctDialog extends Dialog {


    /**
     * These Integer tags are what the shared listener receives through v.getTag(), so the two
     * values must stay different.
     */
    public static final int FROM_ALBUM = 1;

    public static final int TAKE_PICTURE = 2;



    private View.OnClickListener clickListener;

    Button albumButton;

    Button takePhotoButton;



    public PictureSelecctDialog(Context context, View.OnClickListener clickListener) {

        super(context, R.style.select_picture_dialog);

        this.clickListener = clickListener;

        setContentView(R.layout.image_select_dialog);

        albumButton = (Button)findViewById(R.id.from_album);

        albumButton.setOnClickListener(new View.OnClickListener(){

            @Override

            public void onClick(View v) {

                // The tag is set before forwarding so the listener sees it, and dismiss runs only
                // after the listener returns.
                v.setTag(FROM_ALBUM);

                // The field is read when the click happens, not captured at construction, so a
                // listener set later by setOnClickListener handles the following clicks.
                PictureSelecctDialog.this.clickListener.onClick(v);

                dismiss ();

            }

        });

        takePhotoButton = (Button)findViewById(R.id.take_photo);

        takePhotoButton.setOnClickListener(new View.OnClickListener(){

            @Override

            public void onClick(View v) {

                v.setTag(TAKE_PICTURE);

                PictureSelecctDialog.this.clickListener.onClick(v);

                dismiss();

            }

        });

    }



    @Override

    public void dismiss() {

        super.dismiss();

    }



    /**

     * 设置选择按钮的点击监听

     *

     * @param onClickListener 点击监听

     */

    public void setOnClickListener(View.OnClickListener onClickListener) {

        // Replaces the listener used by both buttons from the next click on.
        this.clickListener = onClickListener;

    }
}
