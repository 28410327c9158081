/*
 * Keeps the whole document as children of one vertical LinearLayout, allLayout. EditText children
 * are text blocks, and FrameLayout children are media blocks whose tag holds their EditData.
 * addMedia measures the image, builds the block and appends it. updateCover reruns after every
 * add, delete and setNeedHasImage change, moving the cover label to the first image block.
 * buildEditData reads the children back in order: it makes a fresh EditData for each text block
 * and returns the stored tag object for each media block.
 */
package com.seldenia.jameic.view.diary.richtext.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.seldenia.jameic.R;
import com.seldenia.jameic.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 图文编辑器：竖排的文字块，中间插入图片和视频（封面），buildEditData 按顺序读出各块。
 * 图片、视频都接在最后；needHasImage 为 true 时第一张图片标为封面。
 * 文字块的焦点变化转给本控件的 OnFocusChangeListener。
 */
public class RichEditor extends ScrollView {
    private LinearLayout allLayout;
    private boolean needHasImage;
    /**
     * Every text block shares this listener, so a focus change in any block is reported with the
     * RichEditor itself as the view.
     */
    private OnFocusChangeListener textFocusListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (getOnFocusChangeListener() != null) {
                getOnFocusChangeListener().onFocusChange(RichEditor.this, hasFocus);
            }
        }
    };

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        // A ScrollView holds a single child, so every block goes into allLayout rather than onto
        // the scroll view.
        addView(allLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The editor starts with one empty text block that carries the hint.
        EditText first = createEditText();
        first.setHint(R.string.rich_hint);
        allLayout.addView(first);
    }

    public void setNeedHasImage(boolean needHasImage) {
        this.needHasImage = needHasImage;
        updateCover();
    }

    /**
     * 块的个数，即接在最后时的位置
     */
    public int getLastIndex() {
        return allLayout.getChildCount();
    }

    public void addEditTextAtIndex(int index, CharSequence text) {
        EditText editText = createEditText();
        editText.setText(text);
        // index counts all children, text and media alike, so passing getLastIndex() appends the
        // block at the end.
        allLayout.addView(editText, index);
        editText.requestFocus();
    }

    /**
     * @param imagePath 本地图片（显示用）
     * @param imageUrl  上传后的地址
     */
    public void insertImage(String imagePath, String imageUrl) {
        EditData data = new EditData();
        data.imagePath = imagePath;
        data.imageurl = imageUrl;
        addMedia(data, false);
    }

    /**
     * @param videoPath 本地视频（已上传，编辑器里只显示封面）
     * @param coverPath 本地封面（显示用）
     * @param videoUrl  上传后的视频地址
     * @param coverUrl  上传后的封面地址
     */
    public void insertVideo(String videoPath, String coverPath, String videoUrl, String coverUrl) {
        EditData data = new EditData();
        data.imagePath = coverPath;
        data.imageurl = coverUrl;
        data.videourl = videoUrl;
        addMedia(data, true);
    }

    /**
     * 按顺序读出各块：文字块只有 inputStr，图片、视频块有路径、地址和宽高
     */
    public List<EditData> buildEditData() {
        List<EditData> list = new ArrayList<>();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View child = allLayout.getChildAt(i);
            if (child instanceof EditText) {
                EditData data = new EditData();
                data.inputStr = ((EditText) child).getText().toString();
                list.add(data);
            } else {
                // A media block returns its tag object itself, so changing that list item changes
                // the block's data too.
                list.add((EditData) child.getTag());
            }
        }
        return list;
    }

    private EditText createEditText() {
        EditText editText = new EditText(getContext());
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setGravity(Gravity.TOP | Gravity.LEFT);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        editText.setPadding(dp(10), dp(5), dp(10), dp(5));
        editText.setOnFocusChangeListener(textFocusListener);
        editText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return editText;
    }

    private void addMedia(EditData data, boolean video) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the size, without loading pixels. If the file cannot be
        // decoded, outWidth and outHeight come back as -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(data.imagePath, options);
        data.imagewidth = options.outWidth;
        data.imageheight = options.outHeight;

        final FrameLayout item = new FrameLayout(getContext());
        // The tag carries the EditData that buildEditData and updateCover read back.
        item.setTag(data);
        item.setPadding(dp(10), dp(5), dp(10), dp(5));
        DataImageView imageView = new DataImageView(getContext());
        imageView.setAdjustViewBounds(true);
        imageView.setImageBitmap(ImageUtil.getNativeImage(data.imagePath));
        imageView.setAbsolutePath(data.imagePath);
        // For a video block, the view's url is the video url, while its absolute path is the cover
        // image.
        imageView.setUrl(video ? data.videourl : data.imageurl);
        item.addView(imageView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (video) {
            item.addView(createLabel(R.string.txt_video), new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        // Child order matters: image, optional video label, cover label, then delete label.
        // updateCover finds the cover as the second-to-last child, so the delete label must stay
        // last.
        TextView cover = createLabel(R.string.txt_cover);
        cover.setVisibility(GONE);
        item.addView(cover, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.TOP));
        TextView delete = createLabel(R.string.btn_delete);
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The deleted block may have held the cover, so updateCover runs to pass the label
                // to the next image.
                allLayout.removeView(item);
                updateCover();
            }
        });
        item.addView(delete, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP));
        allLayout.addView(item, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        updateCover();
    }

    private TextView createLabel(int textId) {
        TextView label = new TextView(getContext());
        label.setText(textId);
        label.setTextColor(Color.WHITE);
        label.setBackgroundColor(0x99000000);
        label.setPadding(dp(6), dp(2), dp(6), dp(2));
        return label;
    }

    /**
     * 封面标签（图片块的倒数第二个子控件）只显示在第一张图片上
     */
    private void updateCover() {
        boolean found = false;
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View child = allLayout.getChildAt(i);
            if (child instanceof FrameLayout) {
                EditData data = (EditData) child.getTag();
                FrameLayout item = (FrameLayout) child;
                View cover = item.getChildAt(item.getChildCount() - 2);
                // Video blocks, which have videourl set, never get the cover. For example, with
                // needHasImage true and blocks video, image, image, only the first image block
                // shows the label.
                boolean isCover = needHasImage && !found && data.videourl == null;
                cover.setVisibility(isCover ? VISIBLE : GONE);
                found = found || isCover;
            }
        }
    }

    private int dp(float value) {
        // Converts dp to pixels with the display density and truncates the result; at density 2.0,
        // dp(10) is 20 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 一块的内容：文字块只有 inputStr；图片块有 imagePath、imageurl 和宽高；
     * 视频块另有 videourl，imagePath、imageurl 为封面
     */
    public static class EditData {
        public String inputStr;
        public String imagePath;
        public String imageurl;
        public String videourl;
        /**
         * imagewidth and imageheight hold the decoded pixel size of imagePath, or -1 if it could
         * not be read; they stay 0 for text blocks.
         */
        public int imagewidth;
        public int imageheight;
    }
}
