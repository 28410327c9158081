/*
 * Screen for writing a diary entry for a project passed in through the intent: the user picks
 * labels and an operation day, and builds rich content in which images and videos are uploaded to
 * object storage before they are inserted. The picture and video buttons act only once
 * hasPermission is set, either at start or in the permission result callback. Picked media returns
 * through onActivityResult: an image goes to uploadImage, and a video goes to
 * compressAndUploadVideo, which uploads the video, then its cover, then inserts it. Editor changes
 * made from upload callbacks are posted with runOnUiThread. publishDiary reads the editor, checks
 * labels, text and an image, and sends everything in one WirteDiaryTask.
 */
package com.seldenia.jameic.view.diary.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import com.seldenia.jameic.http.task.WirteDiaryTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.view.diary.bean.DiarysBean;
import com.seldenia.jameic.view.diary.bean.LabelBean;
import com.seldenia.jameic.view.diary.bean.UpLoadDiaryBean;
import com.seldenia.jameic.view.diary.constant.WriteDiaryConstant;
import com.seldenia.jameic.view.diary.dialog.SelectOperationTimeDialog;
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

public class WirteDiaryActivity extends BaseActivity {
    /**
     * 是否有摄像头和读取权限
     */
    private boolean hasPermission;
    /**
     * 插入图片进度
     */
    private ProgressDialog progressDialog;

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and nulled again by the
     * binder's unbind. They are package-visible so the binder can assign them directly.
     */
    @Bind(R.id.ib_pic)
    ImageButton mIbPic;
    @Bind(R.id.ib_video)
    ImageButton mIbVideo;
    @Bind(R.id.rich_et)
    RichEditor mContent;
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.wirtediary_project_name)
    TextView wirtediaryProjectName;
    @Bind(R.id.wirtediary_operation_time)
    TextView wirtediaryOperationTime;
    @Bind(R.id.wirtediary_select_lable)
    LinearLayout wirtediarySelectLable;
    @Bind(R.id.wirtediary_select_lable_tv)
    TextView wirtediarySelectLableTv;
    /**
     * 项目标签
     */
    List<LabelBean> labels = new ArrayList<>();
    /**
     * 项目对象
     */
    DiarysBean diary;
    /**
     * 项目时间选择dialog
     */
    SelectOperationTimeDialog operationTimeDialog;
    /**
     * 项目day
     */
    String operationDay = "";
    /**
     * 话题内容集合
     */
    List<RichEditor.EditData> editDataList;
    /**
     * 上传给服务器的文字和图片视频的bean
     */
    List<UpLoadDiaryBean> uploadDiaryList = new ArrayList<>();
    /**
     * 是否有视频
     */
    private boolean hasVideo = false;
    /**
     * 第一张图 话题bean中需要
     */
    private String firstImageUrl;

    /**
     * Back closes the screen without saving anything. The right text button calls publishDiary,
     * which finishes the activity only after the server reports success.
     */
    private void setupActionBar() {
        mActionBar.setActionBarTitle("写日记");
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mActionBar.setRightTxtBtn(R.string.txt_publish, getResources().getColor(R.color.color_1d7dd1), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                publishDiary();
            }
        });
    }

    /**
     * 启动本地的图片选择器
     */
    private void startImageSelect(int request) {
        // When createImagePath returns null, the picker is never opened and the click has no
        // effect.
        String path = Util.createImagePath(this);
        if (path == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("crop", false);
        bundle.putString("image-path", path);
        // The request code comes back in onActivityResult, where code 20 reads the image-path
        // extra from the result and uploads that file.
        ActivityUtil.nextBottom(this, ImageSelectActivity.class, bundle, request);
    }

    @OnClick({R.id.ib_pic, R.id.ib_video})
    public void onClick(View view) {
        Log.i("onClick", view.getId() + "");
        switch (view.getId()) {
            /**
             * 插入图片
             */
            case R.id.ib_pic:
                // Without permission the click is silently ignored. hasPermission is set only by
                // requestMediaPermissions or onRequestPermissionsResult.
                if (hasPermission) {
                    startImageSelect(20);
                }
                break;
            /**
             * 插入视频
             */
            case R.id.ib_video:
                if (hasPermission) {
                    uploadVideo();
                }
                break;
        }
    }

    /**
     * 在手机中截视频第一帧图片存起来和视频一起传到oss上
     */
    private void compressAndUploadVideo(String filePath) {
        // This wait dialog stays up through both uploads. It is hidden only by
        // insertVideoIntoEditor's callbacks or by a failed video upload.
        showWaitDialog("视频压缩中");
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        String cover;
        try {
            media.setDataSource(filePath);
            // getFrameAtTime(0, OPTION_CLOSEST_SYNC) takes the sync frame nearest the start of the
            // video. savePic stores it, and the returned string is later uploaded as the cover's
            // file path.
            cover = ImageUtil.savePic(media.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC), this);
        } finally {
            try {
                // release runs in finally so the retriever is freed even when reading the frame
                // throws. In that case the exception propagates and nothing is uploaded.
                media.release();
            } catch (IOException ignored) {
            }
        }
        uploadVideoThenInsert(filePath, cover);
    }

    /**
     * 上传视频到oss
     */
    private void uploadVideoThenInsert(final String filePath, final String cover) {
        ImageUtil.uploadVideoToOSS(filePath, new SaveCallback() {
            @Override
            public void onSuccess(String s) {
                // The returned key s is appended to the fixed media host prefix to form the video
                // URL. The cover upload starts only after the video upload has succeeded.
                insertVideoIntoEditor(filePath, cover, "http://media.oss.example/" + s);
            }

            @Override
            public void onFailure(String s, OSSException e) {
                // Failure hides the dialog opened in compressAndUploadVideo, and nothing is
                // inserted into the editor.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToastMsg("视频插入失败");
                        hideWaitDialog();
                    }
                });
            }

            @Override
            public void onProgress(String s, int i, int i1) {

            }
        });
    }

    /**
     * 上传封面后把视频插入到富文本
     */
    private void insertVideoIntoEditor(final String path, final String cover, final String videourl) {
        ImageUtil.uploadFileToOSS(cover, new SaveCallback() {
            @Override
            public void onSuccess(String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // insertVideo receives both local paths for display and both remote URLs
                        // for publishing. The text entry holding one space is added at the last
                        // index to give a place to type after the video.
                        mContent.insertVideo(path, cover, videourl, "http://media.oss.example/" + s);
                        mContent.addEditTextAtIndex(mContent.getLastIndex(), " ");
                        hideWaitDialog();
                    }
                });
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

            @Override
            public void onProgress(String s, int i, int i1) {

            }
        });
    }

    /**
     * 插入图片进度
     */
    private void initProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在插入图片...");
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void uploadImage(final String imagePath) {
        // The file at imagePath is uploaded as is. Only after success is a scaled local copy made
        // and shown, paired with the remote URL.
        showWaitDialog("图片处理中");
        ImageUtil.uploadFileToOSS(imagePath, new SaveCallback() {
            @Override
            public void onSuccess(String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // rBitmapWidth scales the picture to the editor's measured width, read
                        // here on the UI thread. saveFirstBitmap returns the path of that local
                        // copy, which is what the editor displays.
                        String imagepath = ImageUtils.saveFirstBitmap(ImageUtil.rBitmapWidth(ImageUtil.getSDCardImg(imagePath), mContent.getMeasuredWidth()));
                        mContent.insertImage(imagepath, "http://media.oss.example/" + s);
                        mContent.addEditTextAtIndex(mContent.getLastIndex(), " ");
                        hideWaitDialog();
                    }
                });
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

            @Override
            public void onProgress(String s, int i, int i1) {

            }
        });
    }

    private void setupFocusListener() {
        mContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Any focus change, gained or lost, enables both media buttons and makes them
                // clickable.
                mIbPic.setEnabled(true);
                mIbPic.setClickable(true);
                mIbVideo.setEnabled(true);
                mIbVideo.setClickable(true);
            }
        });

    }

    /**
     * 动态请求摄像头和读取权限
     */
    private void requestMediaPermissions() {
        // On API 23 and above, both permissions must already be granted. Otherwise a single
        // request with code 1 asks for both, and onRequestPermissionsResult decides the outcome.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            /**
             * 系统版本在6.0及以上 进行动态权限的申请
             */
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                hasPermission = true;
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                hasPermission = true;
            } else {
                // This branch makes two separate requests with the same code 2, one permission
                // each. Each result that reaches onRequestPermissionsResult therefore holds a
                // single entry.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
            }
        } else {
            // Below API 21 no check is made and the media buttons are enabled straight away.
            hasPermission = true;
        }
    }

    /**
     * 发表日记
     */
    private void publishDiary() {
        // State from an earlier attempt is reset here, because publishing can be retried after a
        // failed check or a server error.
        uploadDiaryList.clear();
        hasVideo = false;
        firstImageUrl = null;
        /**
         * 所有标签用逗号隔开
         */
        if (labels.size() == 0) {
            showToastMsg("请选择标签");
            return;
        }
        // Label ids are joined with commas; for example, ids 3 and 7 give "3,7," and the delete
        // removes the trailing comma. The size check above keeps this from running on an empty
        // builder.
        StringBuilder builder = new StringBuilder();
        for (LabelBean label : labels) {
            builder.append(label.id);
            builder.append(",");
        }
        builder.delete(builder.length() - 1, builder.length());
        /**
         * 把所需要的内容整合之后传到服务器
         */
        String content = null;
        // buildEditData reflects the editor at the moment of publishing. Each entry can carry
        // text, an image URL or a video URL, plus the image width and height.
        editDataList = mContent.buildEditData();
        /**
         * 解析输入的内容  检索是否有视频文件和文字内容
         */
        for (RichEditor.EditData itemData : editDataList) {
            // An entry with a video URL never supplies firstImageUrl, even if it also holds an
            // image URL. Only the first image entry without a video counts.
            if (!TextUtils.isEmpty(itemData.videourl)) {
                hasVideo = true;
            } else if (!TextUtils.isEmpty(itemData.imageurl) && TextUtils.isEmpty(firstImageUrl)) {
                firstImageUrl = itemData.imageurl;
            }
            // content keeps the last non-empty text; for entries "a", "" and "b" it ends as "b".
            // It only serves the check below, since every entry is sent in uploadDiaryList.
            content = TextUtils.isEmpty(itemData.inputStr) ? content : itemData.inputStr;
            UpLoadDiaryBean diaryBean = new UpLoadDiaryBean(itemData.inputStr, itemData.imageurl, itemData.videourl, itemData.imagewidth, itemData.imageheight);
            uploadDiaryList.add(diaryBean);
        }
        /**
         * 必须有文字内容和至少一张图片
         */
        if (TextUtils.isEmpty(content)) {
            showToastMsg("请输入日记文字内容");
            return;
        }
        if (TextUtils.isEmpty(firstImageUrl)) {
            showToastMsg("至少上传一张图片");
            return;
        }
        // The server receives the project id, the comma-joined label ids, the entries as a JSON
        // array, and the chosen day, which is an empty string if no day was picked. It also
        // receives the first image URL and the video flag.
        WirteDiaryTask writeTask = new WirteDiaryTask(this, diary.id, builder.toString(), JSON.toJSONString(uploadDiaryList), operationDay, firstImageUrl, hasVideo);
        writeTask.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object object) {
                // Only the success path closes the screen. On failure the server's message is
                // shown and the draft stays open for another try.
                onPublishSuccess((String) object);
            }

            @Override
            public void onFailure(int statusCode, String resultMsg) {
                showToastMsg(resultMsg);
            }

            public void onPublishSuccess(String resultJson) {
                showToastMsg("发表成功");
                finish();
            }
        });
        writeTask.send();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wirtediary);
        // ButterKnife.bind must run before anything below touches a bound view.
        ButterKnife.bind(this);
        // The project is read from the diarysbooks extra. Its productType is shown here, and its
        // id and surgeryTimeString are used later by the label picker, publishing and the time
        // dialog.
        diary = (DiarysBean) getIntent().getSerializableExtra("diarysbooks");
        wirtediaryProjectName.setText(diary.productType);
        mContent.setNeedHasImage(true);
        setupActionBar();
        requestMediaPermissions();
        initProgressDialog();
        setupFocusListener();
    }

    /**
     * An empty array counts as not granted; the system delivers one when the request is cancelled.
     */
    private boolean allGranted(int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // For code 1 every requested permission must be granted. For code 2 hasPermission is
        // decided from grantResults[0], the first permission of that request.
        if (requestCode == 1) {
            if (allGranted(grantResults)) {
                hasPermission = true;
            } else {
                Toast.makeText(this, "请在应用权限管理中打开权限", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == 2) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                hasPermission = true;
            } else {
                Toast.makeText(this, "请在应用权限管理中打开权限", Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result other than RESULT_OK, including a cancelled picker, is only passed on to the
        // superclass.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 20:
                    String imagePath = data.getStringExtra("image-path");
                    uploadImage(imagePath);
                    break;
                case 102:
                    // Code 102 covers both the album pick and the camera capture started in
                    // uploadVideo. The returned URI is resolved to a file path, and an empty path
                    // shows a not-found message instead of uploading.
                    String videoPath = UriUtil.getPath(this, data.getData());
                    if (TextUtils.isEmpty(videoPath)) {
                        showToastMsg(getString(R.string.file_not_found));
                        break;
                    }
                    compressAndUploadVideo(videoPath);
                    break;
                case WriteDiaryConstant.REQ_LABEL_CODE:
                    if (data != null) {
                        labels.clear();
                        // The picker returns the whole selection, which replaces the old list
                        // rather than adding to it. Names are joined for display, so labels A and
                        // B show as "A,B", and the length check leaves an empty selection as an
                        // empty string.
                        labels.addAll((List<LabelBean>) data.getSerializableExtra("labels"));
                        StringBuilder builder = new StringBuilder();
                        for (LabelBean lable : labels) {
                            builder.append(lable.name);
                            builder.append(",");
                        }
                        if (builder.length() > 0) {
                            builder.delete(builder.length() - 1, builder.length());
                        }
                        wirtediarySelectLableTv.setText(builder.toString());
                    } else {
                        // A null result returns before super.onActivityResult, unlike every other
                        // path through this method.
                        return;
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.wirtediary_operation_time)
    public void onWirtediaryOperationTimeClicked() {
        // The dialog is created once and reused, so later opens keep its state. Its starting time
        // comes from the project's surgery time.
        if (operationTimeDialog == null) {
            operationTimeDialog = new SelectOperationTimeDialog(this);
            operationTimeDialog.setTime(diary.surgeryTimeString);
            operationTimeDialog.setOnTimeSelectLiener(new SelectOperationTimeDialog.OnTimeSelectLiener() {
                @Override
                public void onTime(String time, String times, int day) {
                    // Only the day count is kept for publishing, as text; day 5 becomes "5". The
                    // visible label formats the time string instead.
                    operationDay = day + "";
                    wirtediaryOperationTime.setText(String.format(getResources().getString(R.string.txt_operation_day), time));
                }
            });
        }
        operationTimeDialog.show();
    }

    @OnClick(R.id.wirtediary_select_lable)
    public void onWirtediarySelectLableClicked() {
        Bundle bundle = new Bundle();
        // The current selection is passed in so the picker can start from it. The result returns
        // under REQ_LABEL_CODE.
        bundle.putSerializable("labels", (Serializable) labels);
        bundle.putSerializable("id", diary.id);
        ActivityUtil.next(this, LableSelectActivity.class, bundle, WriteDiaryConstant.REQ_LABEL_CODE);
    }

    public void uploadVideo() {
        new VideoSelecctDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog tags each option view with its source constant. Both branches use
                // request code 102, so onActivityResult treats album and camera videos the same
                // way.
                switch ((int) v.getTag()) {
                    case VideoSelecctDialog.FROM_ALBUM:
                        Intent alIntent = new Intent();
                        alIntent.setType("video/mp4");
                        alIntent.setAction(Intent.ACTION_GET_CONTENT);
                        startActivityForResult(alIntent, 102);
                        break;
                /*录制视频  */
                    case VideoSelecctDialog.BY_CAMERA:
                        Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                        // EXTRA_VIDEO_QUALITY 0 asks the camera for low quality, which keeps the
                        // recorded file small for upload.
                        videoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                        startActivityForResult(videoIntent, 102);
                        break;
                }
            }
        }).show();

    }
}
