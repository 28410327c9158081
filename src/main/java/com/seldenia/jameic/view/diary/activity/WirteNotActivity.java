/*
 * Lets the user compose a post from a title, chosen labels and a rich editor that mixes text,
 * images and videos, then sends it. Media comes back through onActivityResult. Images are uploaded
 * to object storage before they are inserted, and a video is uploaded together with a cover frame
 * taken from it. Labels come from a label-picking screen and are kept in labels. The publish
 * button validates the post, turns the editor blocks into UpLoadDiaryBean objects serialized as
 * JSON, and sends them through WirteNoteTask. The media buttons only act once permissionGranted
 * has been set.
 */
package com.seldenia.jameic.view.diary.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.OSSException;
import com.seldenia.jameic.R;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.WirteNoteTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.view.diary.bean.LabelBean;
import com.seldenia.jameic.view.diary.bean.UpLoadDiaryBean;
import com.seldenia.jameic.view.diary.constant.WriteDiaryConstant;
import com.seldenia.jameic.view.diary.dialog.VideoSelecctDialog;
import com.seldenia.jameic.view.diary.richtext.utils.ImageUtils;
import com.seldenia.jameic.view.diary.richtext.utils.UriUtil;
import com.seldenia.jameic.view.diary.richtext.view.RichEditor;
import com.seldenia.jameic.view.image.ImageSelectActivity;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WirteNotActivity extends BaseActivity {


    @Bind(R.id.ib_pic)
    ImageButton mIbPic;
    @Bind(R.id.ib_video)
    ImageButton mIbVideo;
    @Bind(R.id.rich_et)
    RichEditor mContent;
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.wirtediary_select_lable)
    LinearLayout wirtediarySelectLable;
    @Bind(R.id.wirtediary_select_lable_tv)
    TextView wirtediarySelectLableTv;
    @Bind(R.id.wirtediary_note_title)
    EditText wirtediaryNoteTitle;
    @Bind(R.id.wirtediary_operation_time)
    TextView wirtediaryOperationTime;
    @Bind(R.id.wirtediary_operation_time_ll)
    LinearLayout wirtediaryOperationTimeLl;

    @Bind(R.id.wirtediary_operation_project_ll)
    LinearLayout wirtediaryOperationProjectLl;
    @Bind(R.id.wirtediary_project_name)
    TextView wirtediaryProjectName;

    /**
     * Built in onCreate with an image-insertion message, and it does not close on an outside
     * touch; the waits shown during uploads go through showWaitDialog and hideWaitDialog.
     */
    private ProgressDialog progressDialog;
    /**
     * Gates both media buttons. It stays false until checkPermissions or
     * onRequestPermissionsResult finds the permissions granted, and nothing sets it back to false.
     */
    private boolean permissionGranted;

    /**
     * Replaced as a whole by each result from the label screen. Publishing requires it to be
     * non-empty and joins the ids; the label text view shows the joined names.
     */
    List<LabelBean> labels = new ArrayList<>();
    /**
     * Rebuilt on every publish attempt, with one bean per editor block in editor order, then
     * serialized to JSON for the request.
     */
    List<UpLoadDiaryBean> diaryBeans = new ArrayList<>();
    List<RichEditor.EditData> editDataList;

    /**
     * Set when any editor block carries a video url, reset at the start of each publish, and
     * passed to the task.
     */
    private boolean hasVideo = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and bind must come before any use of the
        // bound fields below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wirtediary);
        ButterKnife.bind(this);
        wirtediaryOperationProjectLl.setVisibility(View.GONE);
        wirtediaryOperationTimeLl.setVisibility(View.GONE);
        wirtediaryNoteTitle.setVisibility(View.VISIBLE);
        mContent.setNeedHasImage(false);
        initActionBar();
        // Checked at creation so the flag is ready before a media tap, though a runtime request
        // answers later, through onRequestPermissionsResult.
        checkPermissions();
        initProgressDialog();
        setupFocusListener();
    }

    private void initActionBar() {
        mActionBar.setActionBarTitle("发贴");
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionBar.setRightTxtBtn(R.string.txt_publish, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publishNote();
            }
        });
    }

    /**
     * Does nothing when Util.createImagePath returns null. Otherwise it opens the image selector
     * with cropping off and the prepared path; the chosen file returns as the "image-path" extra
     * under the same request code, which onClick sets to 20.
     */
    private void openImagePicker(int imageRequestCode) {
        String path = Util.createImagePath(this);
        if (path != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("crop", false);
            bundle.putString("image-path", path);
            ActivityUtil.nextBottom(this, ImageSelectActivity.class, bundle, imageRequestCode);
        }
    }


    /**
     * Takes the frame nearest a sync point at time 0 as the cover and saves it locally, then
     * starts the two-step upload. The wait dialog opened here closes only at the final insertion
     * or on a failure callback.
     */
    private void compressAndUploadVideo(final String videoPath) {
        showWaitDialog("视频压缩中");
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(videoPath);
        Bitmap frame = media.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        try {
            // A failure to release the retriever is ignored, so the upload still goes ahead.
            media.release();
        } catch (IOException ignored) {
        }
        final String firstImageUrl = ImageUtil.savePic(frame, this);
        uploadVideoThenInsert(videoPath, firstImageUrl);
    }

    private void uploadVideoThenInsert(final String videoPath, final String firstImageUrl) {
        // Steps run in order: the video upload, then on its success the cover upload, then
        // insertion. The storage key s is appended to the fixed media host prefix to form the
        // public url, e.g. key a.mp4 gives that prefix followed by a.mp4.
        ImageUtil.uploadVideoToOSS(videoPath, new SaveCallback() {
            @Override
            public void onSuccess(String s) {
                insertVideoIntoEditor(videoPath, firstImageUrl, "http://media.oss.example/" + s);
            }

            @Override
            public void onProgress(String s, int i, int i1) {

            }

            @Override
            public void onFailure(String s, OSSException e) {
                // Storage callbacks may arrive off the main thread, so the toast and the dialog
                // change are posted to it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToastMsg("视频插入失败");
                        hideWaitDialog();
                    }
                });
            }
        });


    }

    /**
     * Uploads the saved cover image. Only when that succeeds is the video block inserted, with its
     * local path, cover path, video url and cover url.
     */
    private void insertVideoIntoEditor(final String videoPath, final String firstImageUrl, final String videoUrl) {
        ImageUtil.uploadFileToOSS(firstImageUrl, new SaveCallback() {
            @Override
            public void onSuccess(final String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mContent.insertVideo(videoPath, firstImageUrl, videoUrl, "http://media.oss.example/" + s);
                        // Adds a text block holding one space at the editor's last index, so text
                        // entry can follow the inserted media.
                        mContent.addEditTextAtIndex(mContent.getLastIndex(), " ");
                        hideWaitDialog();
                    }
                });
            }

            @Override
            public void onProgress(String s, int i, int i1) {
            }

            @Override
            public void onFailure(String s, OSSException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToastMsg("视频插入失败");
                        hideWaitDialog();
                    }
                });

            }
        });

    }

    private void initProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在插入图片...");
        progressDialog.setCanceledOnTouchOutside(false);
    }


    /**
     * Uploads the original file first. On success it reads the file back, scales it to the
     * editor's measured width, saves that copy and inserts the copy's path with the remote url.
     * The editor thus shows a width-fitted image while the post refers to the uploaded one.
     */
    private void uploadImageAndInsert(final String path) {
        showWaitDialog("图片处理中");
        ImageUtil.uploadFileToOSS(path, new SaveCallback() {
            @Override
            public void onSuccess(final String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = ImageUtil.getSDCardImg(path);
                        bitmap = ImageUtil.rBitmapWidth(bitmap, mContent.getMeasuredWidth());
                        String bitmapPath = ImageUtils.saveFirstBitmap(bitmap);
                        mContent.insertImage(bitmapPath, "http://media.oss.example/" + s);
                        mContent.addEditTextAtIndex(mContent.getLastIndex(), " ");
                        hideWaitDialog();
                    }
                });
            }

            @Override
            public void onProgress(String s, int i, int i1) {

            }

            @Override
            public void onFailure(String s, OSSException e) {
                Log.i("ContentValues", "onFailure: " + e.toString());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToastMsg("图片插入失败");
                        hideWaitDialog();
                    }
                });
            }
        });
    }

    private void setupFocusListener() {
        // Any focus change, gained or lost, re-enables both media buttons; nothing in this class
        // disables them.
        mContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mIbPic.setEnabled(true);
                mIbPic.setClickable(true);
                mIbVideo.setEnabled(true);
                mIbVideo.setClickable(true);
            }
        });
    }

    /**
     * 申请摄像头权限
     */
    private void checkPermissions() {
        // From Android 6 both permissions go in one request with code 1; on 5.x each is requested
        // separately with code 2; older versions count as granted. If both are already held, the
        // flag is set at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if ((ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                    PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            } else {
                permissionGranted = true;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if ((ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                    PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED)) {
                // The two requests share code 2, so each result is judged on its own single entry.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
            } else {
                permissionGranted = true;
            }
        } else {
            permissionGranted = true;
        }
    }

    private void publishNote() {

        // Per-attempt state is reset first, so an earlier failed attempt leaves no stale beans or
        // video flag.
        diaryBeans.clear();
        hasVideo = false;
        if (labels.size() == 0) {
            showToastMsg("请选择标签");
        } else if (TextUtils.isEmpty(wirtediaryNoteTitle.getText().toString())) {
            showToastMsg("请输入标题");
        } else {
            StringBuilder builder = new StringBuilder();
            for (LabelBean label : labels) {
                // Joins the label ids with commas and drops the trailing one, e.g. ids 3 and 7
                // give "3,7," then "3,7". labels is non-empty in this branch, so the delete never
                // runs on an empty builder.
                builder.append(label.id + ",");
            }
            builder.delete(builder.length() - 1, builder.length());

            String content = null;
            String videoImage = null;
            // buildEditData returns the editor's blocks in order, and every block becomes a bean,
            // blank text blocks included.
            editDataList = mContent.buildEditData();
            //遍历日志集合，取出该贴的内容文字等
            for (RichEditor.EditData data : editDataList) {
                if (!TextUtils.isEmpty(data.videourl)) {
                    hasVideo = true;
                }
                UpLoadDiaryBean diaryBean = new UpLoadDiaryBean(data.inputStr,data.imageurl,data.videourl,data.imagewidth,data.imageheight);
                // content ends as the last non-empty text, e.g. blocks "hi", an image, "bye" leave
                // "bye"; it only shows that some text exists.
                if (!TextUtils.isEmpty(data.inputStr)) {
                    content = data.inputStr;
                }
                // Only a block with an image path and no video url counts as an image, so a video
                // cover does not meet the image requirement.
                if (!TextUtils.isEmpty(data.imagePath) && TextUtils.isEmpty(data.videourl)) {
                    videoImage = data.imagePath;
                }
                diaryBeans.add(diaryBean);
            }

            if (TextUtils.isEmpty(content)) {
                showToastMsg("请输入帖子文字内容");
            } else if (TextUtils.isEmpty(videoImage)) {
                showToastMsg("至少传入一张图片");
            } else {
                // Sends the label ids, the JSON array of beans, the title and the video flag. On
                // success the screen closes after a toast; on failure the server message is shown
                // and the draft stays.
                WirteNoteTask wirteNoteTask = new WirteNoteTask(this, builder.toString(), JSON.toJSONString(diaryBeans), wirtediaryNoteTitle.getText().toString(), hasVideo);
                wirteNoteTask.setCallBack(true, new AbstractHttpResponseHandler() {
                    @Override
                    public void onSuccess(Object t) {
                        handleSuccess((String) t);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        showToastMsg(strMsg);
                    }

                    protected void handleSuccess(String json) {
                        showToastMsg("发表成功");
                        finish();
                    }
                });
                wirteNoteTask.send();
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 20:   //拍照返回或者从相册之带一张图片返回
                    // Code 20 is the image selector opened by openImagePicker.
                    String path = data.getStringExtra("image-path");
                    uploadImageAndInsert(path);
                    break;
                case 102:
                    // Code 102 serves both video sources offered by uploadVideo. The content uri
                    // is resolved to a file path, and an empty path shows a not-found message
                    // without uploading.
                    String filePath = UriUtil.getPath(this, data.getData());
                    if (TextUtils.isEmpty(filePath)) {
                        showToastMsg(getString(R.string.file_not_found));
                        break;
                    }
                    compressAndUploadVideo(filePath);
                    break;
                case WriteDiaryConstant.REQ_LABEL_CODE:
                    if (data != null) {
                        // Replaces labels with the returned list, then shows the names joined by
                        // commas, e.g. names A and B give "A,B". An empty list leaves the label
                        // text empty.
                        labels.clear();
                        List<LabelBean> labelBeenList = (List<LabelBean>) data.getSerializableExtra("labels");
                        labels.addAll(labelBeenList);
                        if (labels.size() >= 0) {
                            StringBuilder builder = new StringBuilder();
                            for (LabelBean label : labels) {
                                builder.append(label.name + ",");
                            }
                            if (builder.length() > 0) {
                                builder.delete(builder.length() - 1, builder.length());
                            }
                            wirtediarySelectLableTv.setText(builder.toString());
                        }
                    } else {
                        // Returning here skips the super call at the end.
                        return;
                    }

                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @OnClick({R.id.ib_pic, R.id.ib_video})
    public void onClick(View view) {
        Log.i("onClick", "" + view.getId());
        switch (view.getId()) {
            case R.id.ib_pic:
                // Without permissionGranted the tap is silently ignored.
                if (permissionGranted) {
                    openImagePicker(20);
                }
                break;
            case R.id.ib_video:
                if (permissionGranted) {
                    uploadVideo();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        if (requestCode == 1) {
            // Code 1 asked for two permissions, so both entries must be granted; a refusal only
            // shows a toast and leaves the flag false.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                permissionGranted = true;
            } else {
                //用户不同意，提示去权限管理中打开
                Toast.makeText(this, "请在应用权限管理中打开权限", Toast.LENGTH_SHORT).show();
            }
        }

        if (requestCode == 2) {

            // Each code-2 request carried one permission, so its first entry decides, and a grant
            // sets the flag.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionGranted = true;
            } else {
                //用户不同意，提示去权限管理中打开
                Toast.makeText(this, "请在应用权限管理中打开权限", Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @OnClick(R.id.wirtediary_select_lable)
    public void onWirtediarySelectLableClicked() {
        Bundle bundle = new Bundle();
        // Passes the current labels under "labels"; the chosen labels return under REQ_LABEL_CODE
        // and replace the list.
        bundle.putSerializable("labels", (Serializable) labels);
        ActivityUtil.next(this, LableSelectActivity.class, bundle, WriteDiaryConstant.REQ_LABEL_CODE);
    }

    public void uploadVideo() {
        VideoSelecctDialog selecctDialog = new VideoSelecctDialog(this, new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The dialog reports the chosen option through the clicked view's integer tag.
                // Both options use request code 102, so onActivityResult handles them the same
                // way.
                switch ((int) v.getTag()) {
                    case VideoSelecctDialog.FROM_ALBUM:
                        Intent intent = new Intent();
                        // The gallery option asks any content provider for an mp4 through
                        // ACTION_GET_CONTENT.
                        intent.setType("video/mp4");
                        /* 使用Intent.ACTION_GET_CONTENT这个Action */
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        startActivityForResult(intent, 102);
                        break;
                    case VideoSelecctDialog.BY_CAMERA:
                        Intent recordIntent = new Intent(
                                MediaStore.ACTION_VIDEO_CAPTURE);
                        // Quality extra 1 asks the camera app for high quality.
                        recordIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                        startActivityForResult(recordIntent, 102);
                }
            }
        });
        selecctDialog.show();
    }

}
