/*
 * Lets the user pick one picture from the device's media store and returns its path to the caller.
 * onCreate reads the "crop" and "image-path" extras, builds a three-column grid and fills
 * imagePaths from the media query. Grid clicks set selected, and confirm hands the chosen file to
 * saveSelected, which either returns the original path or decodes, optionally square-crops and
 * writes a copy. The result goes back under "image-path" with RESULT_OK.
 */
package com.seldenia.jameic.view.image;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.seldenia.jameic.R;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地图片选择：从媒体库列出图片，选一张后写到调用方给的 "image-path"，
 * "crop" 为 true 时裁成居中的正方形（头像），结果以同一 "image-path" 带回
 */
public class ImageSelectActivity extends BaseActivity {
    private static final int COLUMNS = 3;

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.image_select_grid)
    GridView mGridView;
    @Bind(R.id.image_select_confirm)
    Button mBtnConfirm;

    private List<String> imagePaths = new ArrayList<>();
    /**
     * Grid position of the chosen picture, or -1 when none is chosen; it indexes imagePaths.
     */
    private int selected = -1;
    private boolean crop;
    /**
     * Target file from the caller; when empty, a cropped picture is saved by
     * ImageUtil.savePic(bitmap, context), and an uncropped one is not copied at all.
     */
    private String imagePath;
    private ImageGridAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_select);
        ButterKnife.bind(this);
        crop = getIntent().getBooleanExtra("crop", false);
        imagePath = getIntent().getStringExtra("image-path");
        mActionBar.setActionBarTitle(getString(R.string.image_select_title));
        mGridView.setNumColumns(COLUMNS);
        // Each cell is a square a third of the screen wide, so 1080 px gives 360 px cells. The
        // adapter must exist before loadImages, which notifies it.
        adapter = new ImageGridAdapter(DensityUtil.getScreenWidth(this) / COLUMNS);
        mGridView.setAdapter(adapter);
        loadImages();
    }

    /**
     * 按加入时间倒序读出媒体库里的图片
     */
    private void loadImages() {
        imagePaths.clear();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Media-store rows can hold empty paths or point at files deleted since, so only
                // existing files are listed.
                if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                    imagePaths.add(path);
                }
            }
            cursor.close();
        }
        adapter.notifyDataSetChanged();
    }

    @OnItemClick(R.id.image_select_grid)
    void onImageClick(int position) {
        // 单选：再点一次取消
        selected = selected == position ? -1 : position;
        // Redraw so getView moves the check mark to the new position or hides it.
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.image_select_confirm)
    public void onConfirmClicked() {
        if (selected < 0) {
            showToastMsg(getString(R.string.image_select_none));
            return;
        }
        String result = saveSelected(imagePaths.get(selected));
        // null means the picture could not be decoded or saved; the screen stays open so another
        // pick can be confirmed.
        if (result == null) {
            showToastMsg(getString(R.string.image_select_failed));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("image-path", result);
        ActivityUtil.backWithResult(this, Activity.RESULT_OK, bundle);
    }

    /**
     * 写到 imagePath（没有时直接用原图路径），返回写好的路径，失败为 null
     */
    private String saveSelected(String source) {
        // With neither a target path nor cropping, the original file serves as the result and
        // nothing is decoded or written.
        if (TextUtils.isEmpty(imagePath) && !crop) {
            return source;
        }
        Bitmap bitmap = ImageUtil.getNativeImage(source);
        if (bitmap == null) {
            return null;
        }
        if (crop) {
            // Centre square: a 400x300 bitmap gives size 300 and offsets (50, 0), cutting 50 px
            // from each side.
            int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
        }
        if (TextUtils.isEmpty(imagePath)) {
            // No target path but cropping on: ImageUtil decides where the cropped copy goes and
            // returns its path.
            return ImageUtil.savePic(bitmap, this);
        }
        return ImageUtil.savePic(bitmap, new File(imagePath));
    }

    private class ImageGridAdapter extends MyBaseAdapter<String> {
        private final int itemSize;

        ImageGridAdapter(int itemSize) {
            super(ImageSelectActivity.this, imagePaths);
            this.itemSize = itemSize;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_image_select, parent, false);
                // The size is set only on newly inflated cells; recycled cells already carry it.
                convertView.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
            }
            ImageView imageView = (ImageView) convertView.findViewById(R.id.image_select_iv);
            View check = convertView.findViewById(R.id.image_select_check);
            Picasso.with(ImageSelectActivity.this).load(new File(getItem(position)))
                    .resize(itemSize, itemSize).centerCrop().into(imageView);
            // Cells are recycled, so the check mark is set for every position, not only the
            // selected one.
            check.setVisibility(position == selected ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
