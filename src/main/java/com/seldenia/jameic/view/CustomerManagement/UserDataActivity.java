/*
 * Shows one user's profile and, in the two DATA_MINE modes, lets it be viewed or edited and saved.
 * onCreate binds the views, then applyMode picks read, edit or customer display from the intent's
 * "type" extra, and getdata fetches the profile whose id comes from the "id" extra. fillUserData
 * copies that profile into the views and into the two project lists. In edit mode loadProjects
 * rebuilds both project areas as toggle labels, and the click listeners keep hasProjects and
 * wantProjects in step with the label tags. Sex, age and address come back through
 * onActivityResult, the avatar is uploaded as soon as a new image is picked, and saveUserData
 * sends everything in one request and closes the screen on success.
 */
package com.seldenia.jameic.view.CustomerManagement;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.OSSException;
import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.HoppyBean;
import com.seldenia.jameic.bean.HoppyListsBean;
import com.seldenia.jameic.bean.ProjectBean;
import com.seldenia.jameic.bean.UserDataBean;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.HoppyListsTask;
import com.seldenia.jameic.http.task.UserDataSetTask;
import com.seldenia.jameic.http.task.UserDataTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.CustomerManagement.constant.CustomerConstant;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.view.image.ImageSelectActivity;
import com.seldenia.jameic.widget.CircleImageView;
import com.seldenia.jameic.widget.LableLinearLayot;
import com.seldenia.jameic.widget.LinearLineWrapLayout;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

import java.util.ArrayList;
import java.util.List;

public class UserDataActivity extends BaseActivity {
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.userdata_head_tv)
    TextView userdataHeadTv;
    @Bind(R.id.userdata_head)
    CircleImageView userdataHead;
    @Bind(R.id.userdata_head_iv)
    ImageView userdataHeadIv;
    @Bind(R.id.userdata_head_ll)
    LinearLayout userdataHeadLl;
    @Bind(R.id.userdata_nickname_tv)
    TextView userdataNicknameTv;
    @Bind(R.id.userdata_nickname)
    EditText userdataNickname;
    @Bind(R.id.userdata_nickname_iv)
    ImageView userdataNicknameIv;
    @Bind(R.id.userdata_nickname_ll)
    LinearLayout userdataNicknameLl;
    @Bind(R.id.userdata_sex_tv)
    TextView userdataSexTv;
    @Bind(R.id.userdata_sex)
    TextView userdataSex;
    @Bind(R.id.userdata_sex_iv)
    ImageView userdataSexIv;
    @Bind(R.id.userdata_sex_ll)
    LinearLayout userdataSexLl;
    @Bind(R.id.userdata_age_tv)
    TextView userdataAgeTv;
    @Bind(R.id.userdata_age)
    TextView userdataAge;
    @Bind(R.id.userdata_age_iv)
    ImageView userdataAgeIv;
    @Bind(R.id.userdata_age_ll)
    LinearLayout userdataAgeLl;
    @Bind(R.id.userdata_address_tv)
    TextView userdataAddressTv;
    @Bind(R.id.userdata_address)
    TextView userdataAddress;
    @Bind(R.id.userdata_address_iv)
    ImageView userdataAddressIv;
    @Bind(R.id.userdata_address_ll)
    LinearLayout userdataAddressLl;
    @Bind(R.id.userdata_level_tv)
    TextView userdataLevelTv;
    @Bind(R.id.userdata_level)
    ImageView userdataLevel;
    @Bind(R.id.userdata_level_iv)
    ImageView userdataLevelIv;
    @Bind(R.id.userdata_level_ll)
    LinearLayout userdataLevelLl;
    @Bind(R.id.userdata_individual_tv)
    TextView userdataIndividualTv;
    @Bind(R.id.userdata_individual)
    EditText userdataIndividual;
    @Bind(R.id.userdata_individual_iv)
    ImageView userdataIndividualIv;
    @Bind(R.id.userdata_individual_ll)
    LinearLayout userdataIndividualLl;
    @Bind(R.id.userdata_has_project)
    LinearLineWrapLayout userdataHasProject;
    @Bind(R.id.userdata_want_project)
    LinearLineWrapLayout userdataWantProject;
    /**
     * Avatar address to save. fillUserData sets it from the loaded profile and a successful upload
     * replaces it, so an unchanged avatar is sent back as it was.
     */
    String avatarUrl;
    /**
     * Selected projects, which saveUserData sends as a comma-joined id string. When the profile
     * carries its own lists, fillUserData replaces these empty starting lists with them, and from
     * then on the label listeners add to and remove from the profile's lists.
     */
    List<ProjectBean> hasProjects = new ArrayList<>();
    List<ProjectBean> wantProjects = new ArrayList<>();
    /**
     * Set only when an address is picked through the selection screen; otherwise they are still
     * null when the profile is saved.
     */
    private String city;
    private String province;
    /**
     * Last applied mode; getdata's callback reads it to decide whether the editable project labels
     * must be rebuilt.
     */
    private int currentMode;

    /**
     * Sets which rows accept input and what the right action-bar button does for the given mode; a
     * mode that matches no case leaves the views as the layout defines them. Read mode hides the
     * row icons and disables input, and its edit button re-enters this method in edit mode. Edit
     * mode reverses all of that, adds a save button and loads the project choices. Customer mode
     * titles the screen from the "sex" extra, left-aligns the values and makes everything
     * read-only.
     */
    private void applyMode(int mode) {
        currentMode = mode;
        switch (mode) {
            case CustomerConstant.DATA_MINE_READ:
                userdataHeadIv.setVisibility(View.INVISIBLE);
                userdataSexIv.setVisibility(View.INVISIBLE);
                userdataAgeIv.setVisibility(View.INVISIBLE);
                userdataAddressIv.setVisibility(View.INVISIBLE);
                userdataHead.setClickable(false);
                userdataNickname.setEnabled(false);
                userdataSexLl.setClickable(false);
                userdataAgeLl.setClickable(false);
                userdataAddressLl.setClickable(false);
                userdataIndividual.setEnabled(false);
                // Tapping edit switches this same screen into edit mode in place; the profile is
                // not fetched again.
                mActionBar.setRightTxtBtn(R.string.edit, view -> applyMode(CustomerConstant.DATA_MINE_SET));
                break;
            case CustomerConstant.DATA_MINE_SET:
                userdataHeadIv.setVisibility(View.VISIBLE);
                userdataSexIv.setVisibility(View.VISIBLE);
                userdataAgeIv.setVisibility(View.VISIBLE);
                userdataAddressIv.setVisibility(View.VISIBLE);
                userdataHead.setClickable(true);
                userdataNickname.setEnabled(true);
                userdataNickname.setHint("请输入昵称");
                userdataSexLl.setClickable(true);
                userdataAgeLl.setClickable(true);
                userdataAddressLl.setClickable(true);
                userdataIndividual.setEnabled(true);
                userdataIndividual.setHint("请输入签名");
                mActionBar.setRightTxtBtn(R.string.complete, view -> saveUserData());
                // At startup this can run before getdata returns, when the selection lists are
                // still empty. getdata's callback therefore loads the labels again once the lists
                // are filled.
                loadProjects();
                break;
            case CustomerConstant.DATA_CUSTOMER:
                // A missing "sex" extra counts as false and selects the second title.
                boolean isMan = getIntent().getBooleanExtra("sex", false);
                mActionBar.setActionBarTitle(isMan ? "他的信息" : "她的信息");
                userdataHeadIv.setVisibility(View.INVISIBLE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) userdataHeadTv.getLayoutParams();
                // A weight of 0 stops the header label from taking a share of the row's spare
                // width.
                params.weight = 0;
                userdataHeadTv.setLayoutParams(params);
                userdataHead.setClickable(false);
                userdataNickname.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                userdataNickname.setEnabled(false);
                userdataSexIv.setVisibility(View.INVISIBLE);
                userdataSex.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                userdataSexLl.setClickable(false);
                userdataAgeIv.setVisibility(View.INVISIBLE);
                userdataAge.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                userdataAgeLl.setClickable(false);
                userdataAddressIv.setVisibility(View.INVISIBLE);
                userdataAddress.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                userdataAddressLl.setClickable(false);
                LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) userdataHeadTv.getLayoutParams();
                params2.weight = 0;
                userdataLevelTv.setLayoutParams(params2);
                userdataIndividual.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                userdataIndividual.setEnabled(false);
                break;
        }
    }

    /**
     * Uploads the picked image file through ImageUtil and shows a wait dialog until a callback
     * arrives. On success avatarUrl becomes an address built from a fixed prefix plus the stored
     * file name, so the next save sends it. On failure a message is shown and avatarUrl keeps its
     * previous value.
     */
    private void uploadAvatar(String localPath) {
        showWaitDialog("图片处理中");
        ImageUtil.uploadFileToOSS(localPath, new SaveCallback() {
            @Override
            public void onSuccess(String ossFileName) {
                avatarUrl = "http://media.oss.example/" + ossFileName;
                hideWaitDialog();
            }

            @Override
            public void onProgress(String ossFileName, int currentSize, int totalSize) {
            }

            @Override
            public void onFailure(String ossFileName, OSSException ossException) {
                showToastMsg("头像上传失败");
                ImageUtil.displayImage("", userdataHead);
                hideWaitDialog();
            }
        });
    }

    /**
     * Checks the nickname, joins the project ids and sends every field in one UserDataSetTask. The
     * nickname check blocks only when the loaded profile had a nickname and the field is now
     * empty; if no profile is loaded or it had no nickname, an empty name is sent. On success the
     * cached current user gets the new avatar and name and the screen closes. On failure the
     * server message is shown and the screen stays open.
     */
    private void saveUserData() {
        if (userData != null && !TextUtils.isEmpty(userData.nickName) && TextUtils.isEmpty(userdataNickname.getText().toString())) {
            showToastMsg("请输入昵称");
        } else {
            // Sex is sent as 1 only when the row text equals the label fillUserData writes for a
            // true sex flag; any other text, including an empty row, gives 0.
            boolean sex = this.userdataSex.getText().toString().equals("男");
            StringBuilder done = new StringBuilder();
            StringBuilder wantDone = new StringBuilder();
            // Each id is followed by a comma and the last comma is trimmed below: for ids 3 and 7
            // the builder holds "3,7," and then "3,7". With no projects the string stays empty.
            for (ProjectBean projectBean : hasProjects) {
                done.append(projectBean.projectId);
                done.append(",");

            }
            if (done.length() > 0) {
                done.delete(done.length() - 1, done.length());
            }
            for (ProjectBean projectBean : wantProjects) {
                wantDone.append(projectBean.projectId);
                wantDone.append(",");
            }
            if (wantDone.length() > 0) {
                wantDone.delete(wantDone.length() - 1, wantDone.length());
            }
            // The profile id comes from the same "id" extra that getdata uses, and age is sent as
            // the row's text. province and city are null unless an address was picked on this
            // screen.
            UserDataSetTask task = new UserDataSetTask(this, this.getIntent().getStringExtra("id"), avatarUrl, this.userdataNickname.getText().toString(), sex ? 1 : 0, this.userdataAge.getText().toString(), this.userdataIndividual.getText().toString(), done.toString(), wantDone.toString(), this.userdataAddress.getText().toString(), province, city);
            task.setCallBack(true, new AbstractHttpResponseHandler<String>() {
                @Override
                public void onSuccess(String result) {
                    // The in-memory current user is updated only after the server accepts the
                    // change, so the cached user matches what was saved.
                    MyApplication.getInstance().getCurrentUser().setAvatar(avatarUrl);
                    MyApplication.getInstance().getCurrentUser().setName(UserDataActivity.this.userdataNickname.getText().toString());
                    showToastMsg("修改成功");
                    finish();
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    showToastMsg(errMsg);
                }
            });
            task.send();
        }
    }

    /**
     * 打开图片选择界面
     */
    private void openImagePicker(int requestCode) {
        // If Util.createImagePath returns null, no picker opens. Otherwise the path is passed
        // under "image-path" together with the crop flag, and onActivityResult reads the chosen
        // image from the same key under the given request code.
        String imacePath = Util.createImagePath(this);
        if (imacePath != null) {
            Bundle b = new Bundle();
            b.putBoolean("crop", true);
            b.putString("image-path", imacePath);
            ActivityUtil.nextBottom(this, ImageSelectActivity.class, b, requestCode);
        }
    }

    /**
     * 加载项目列表
     */
    private void loadProjects() {
        // Rebuilds both project areas from the server's full list, with one label per entry in
        // each area. A label's tag records its state: a HoppyListsBean means unselected, and the
        // matching ProjectBean from hasProjects or wantProjects means selected, drawn with the
        // highlighted background and white text. Both click listeners depend on this tag
        // convention.
        HoppyListsTask task = new HoppyListsTask(this);
        task.setCallBack(true, new AbstractHttpResponseHandler<HoppyBean>() {
            @Override
            public void onSuccess(HoppyBean result) {
                // Clearing first lets a second call replace the labels instead of duplicating
                // them, which happens when getdata reloads them in edit mode.
                userdataHasProject.removeAllViews();
                userdataWantProject.removeAllViews();
                for (HoppyListsBean twoBean : result.hoppyLists) {
                    int llpadding = (int) getResources().getDimension(R.dimen.dp_5);
                    LableLinearLayot hasProjectlableLayout = new LableLinearLayot(UserDataActivity.this);
                    hasProjectlableLayout.setDeleteAble(false);
                    hasProjectlableLayout.setLlPadding(llpadding, llpadding, llpadding, llpadding);
                    hasProjectlableLayout.setName(twoBean.twoName);
                    hasProjectlableLayout.setLabelLlBackgroundResource(R.drawable.bg_gray_180_radius);
                    hasProjectlableLayout.setNameTextColor(R.color.color_333333);
                    hasProjectlableLayout.setTag(twoBean);
                    hasProjectlableLayout.setOnClickListener(hasProjectClickListener);

                    LableLinearLayot wantProjectlableLayout = new LableLinearLayot(UserDataActivity.this);
                    wantProjectlableLayout.setDeleteAble(false);
                    wantProjectlableLayout.setLlPadding(llpadding, llpadding, llpadding, llpadding);
                    wantProjectlableLayout.setName(twoBean.twoName);
                    wantProjectlableLayout.setLabelLlBackgroundResource(R.drawable.bg_gray_180_radius);
                    wantProjectlableLayout.setNameTextColor(R.color.color_333333);
                    wantProjectlableLayout.setTag(twoBean);
                    wantProjectlableLayout.setOnClickListener(wantProjectClickListener);

                    // Entries are matched by id, twoId against projectId. The tag becomes the
                    // list's own ProjectBean instance so that a later click removes exactly that
                    // object from the list.
                    for (ProjectBean projectBean : hasProjects) {
                        if (twoBean.twoId.equals(projectBean.projectId)) {
                            hasProjectlableLayout.setLabelLlBackgroundResource(R.drawable.bg_3dbeff_180_round);
                            hasProjectlableLayout.setNameTextColor(R.color.white);
                            hasProjectlableLayout.setTag(projectBean);
                            break;
                        }
                    }

                    for (ProjectBean bean : wantProjects) {
                        if (twoBean.twoId.equals(bean.projectId)) {
                            wantProjectlableLayout.setTag(bean);
                            wantProjectlableLayout.setLabelLlBackgroundResource(R.drawable.bg_3dbeff_180_round);
                            wantProjectlableLayout.setNameTextColor(R.color.white);
                            break;
                        }
                    }
                    userdataHasProject.addView(hasProjectlableLayout);
                    userdataWantProject.addView(wantProjectlableLayout);
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                showToastMsg(errMsg);
            }
        });
        task.send();
    }

    /**
     * Toggles one entry in wantProjects by swapping the label's tag. A ProjectBean tag means
     * selected: the bean is removed from the list, replaced on the label by a HoppyListsBean with
     * the same id and name, and the label returns to the plain style. A HoppyListsBean tag means
     * unselected: a new ProjectBean is added to the list and becomes the tag.
     */
    private View.OnClickListener wantProjectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            LableLinearLayot lableLinearLayot = ((LableLinearLayot) view);
            if (lableLinearLayot.getTag() instanceof ProjectBean) {
                // remove compares by equals, and the tag is the very instance taken from or added
                // to this list, so the matching entry is the one removed.
                wantProjects.remove(lableLinearLayot.getTag());
                HoppyListsBean bean = new HoppyListsBean();
                bean.twoName = ((ProjectBean) lableLinearLayot.getTag()).projectName;
                bean.twoId = ((ProjectBean) lableLinearLayot.getTag()).projectId;
                lableLinearLayot.setTag(bean);
                lableLinearLayot.setLabelLlBackgroundResource(R.drawable.bg_gray_180_radius);

                lableLinearLayot.setNameTextColor(R.color.color_333333);
            } else if (lableLinearLayot.getTag() instanceof HoppyListsBean) {
                ProjectBean bean = new ProjectBean();
                bean.projectName = ((HoppyListsBean) lableLinearLayot.getTag()).twoName;
                bean.projectId = ((HoppyListsBean) lableLinearLayot.getTag()).twoId;
                wantProjects.add(bean);
                lableLinearLayot.setTag(bean);
                lableLinearLayot.setLabelLlBackgroundResource(R.drawable.bg_3dbeff_180_round);
                lableLinearLayot.setNameTextColor(R.color.white);
            }

        }
    };
    /**
     * Same toggle as wantProjectClickListener, applied to hasProjects for the labels in the
     * has-project area.
     */
    private View.OnClickListener hasProjectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            LableLinearLayot lableLinearLayot = ((LableLinearLayot) view);
            if (lableLinearLayot.getTag() instanceof ProjectBean) {
                hasProjects.remove(lableLinearLayot.getTag());
                HoppyListsBean bean = new HoppyListsBean();
                bean.twoName = ((ProjectBean) lableLinearLayot.getTag()).projectName;
                bean.twoId = ((ProjectBean) lableLinearLayot.getTag()).projectId;
                lableLinearLayot.setTag(bean);
                lableLinearLayot.setLabelLlBackgroundResource(R.drawable.bg_gray_180_radius);
                lableLinearLayot.setNameTextColor(R.color.color_333333);
            } else if (lableLinearLayot.getTag() instanceof HoppyListsBean) {
                ProjectBean bean = new ProjectBean();
                bean.projectName = ((HoppyListsBean) lableLinearLayot.getTag()).twoName;
                bean.projectId = ((HoppyListsBean) lableLinearLayot.getTag()).twoId;
                hasProjects.add(bean);
                lableLinearLayot.setTag(bean);
                lableLinearLayot.setLabelLlBackgroundResource(R.drawable.bg_3dbeff_180_round);
                lableLinearLayot.setNameTextColor(R.color.white);
            }

        }
    };

    /**
     * Copies the loaded profile into the views, into avatarUrl and into the project lists, and
     * assumes userData is already set. The labels built here are read-only and have no click
     * listener; in edit mode loadProjects replaces them with toggle labels.
     */
    private void fillUserData() {
        ImageUtil.displayImage(userData.avatar, userdataHead, R.drawable.icon_head);
        avatarUrl = userData.avatar;
        // Appending "" turns age into the row text that saveUserData later sends back.
        userdataAge.setText(userData.age + "");
        userdataNickname.setText(userData.nickName);
        userdataAddress.setText(userData.region);
        userdataSex.setText(userData.sex ? "男" : "女");
        userdataIndividual.setText(userData.introduce);

        if (userData.wantedProject != null) {
            // From here on the list is the profile bean's own list, so later toggles also change
            // userData.wantedProject. If the server sends null, the previous list stays, which is
            // empty on the first load.
            wantProjects = userData.wantedProject;
            userdataWantProject.removeAllViews();
            for (ProjectBean bean : userData.wantedProject) {
                LableLinearLayot hasProjectlableLayout = new LableLinearLayot(UserDataActivity.this);
                hasProjectlableLayout.setDeleteAble(false);
                int llpadding = (int) getResources().getDimension(R.dimen.dp_5);
                hasProjectlableLayout.setLlPadding(llpadding, llpadding, llpadding, llpadding);
                hasProjectlableLayout.setName(bean.projectName);
                hasProjectlableLayout.setLabelLlBackgroundResource(R.drawable.btn_d8ecff_180_round);
                hasProjectlableLayout.setNameTextColor(R.color.color_1d7dd1);
                hasProjectlableLayout.setTag(bean);
                userdataWantProject.addView(hasProjectlableLayout);

            }
        }
        if (userData.doneProjectLists != null) {
            hasProjects = userData.doneProjectLists;
            userdataHasProject.removeAllViews();
            for (ProjectBean bean : userData.doneProjectLists) {
                LableLinearLayot hasProjectlableLayout = new LableLinearLayot(UserDataActivity.this);
                hasProjectlableLayout.setDeleteAble(false);
                int llpadding = (int) getResources().getDimension(R.dimen.dp_5);
                hasProjectlableLayout.setLlPadding(llpadding, llpadding, llpadding, llpadding);
                hasProjectlableLayout.setName(bean.projectName);
                hasProjectlableLayout.setLabelLlBackgroundResource(R.drawable.btn_d8ecff_180_round);
                hasProjectlableLayout.setNameTextColor(R.color.color_1d7dd1);
                hasProjectlableLayout.setTag(bean);
                userdataHasProject.addView(hasProjectlableLayout);
            }
        }
        // The vip level value is handed to the level ImageView as an image address.
        ImageUtil.displayImage(userData.vipLevel, userdataLevel);

    }

    /**
     * Sets the default title and a back button that closes the screen; customer mode later
     * overrides the title.
     */
    void initActionBar() {
        mActionBar.setActionBarTitle("个人信息");
        mActionBar.setLeftImgBtn(R.drawable.ic_back, view -> finish());
    }

    UserDataBean userData;

    /**
     * Fetches the profile for the "id" extra. On success it stores and shows the profile and, in
     * edit mode, rebuilds the project labels so the loaded selections appear highlighted. On
     * failure only a message appears and the views keep their layout defaults.
     */
    public void getdata() {
        UserDataTask task = new UserDataTask(this, this.getIntent().getStringExtra("id"));
        task.setCallBack(true, new AbstractHttpResponseHandler<UserDataBean>() {
            @Override
            public void onSuccess(UserDataBean result) {
                userData = result;
                fillUserData();
                if (currentMode == CustomerConstant.DATA_MINE_SET) {
                    loadProjects();
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                showToastMsg(errMsg);
            }
        });
        task.send();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 20) {
                if (data != null) {
                    String picPath = data.getStringExtra("image-path");
                    Bitmap headBitmap = ImageUtil.getNativeImage(picPath);
                    userdataHead.setImageBitmap(headBitmap);
                    //头像上传
                    uploadAvatar(picPath);
                }
            } else if (requestCode == CustomerConstant.REQ_SELECT_CODE) {
                if (data != null) {
                    int type = 0;
                    type = data.getIntExtra("type", CustomerConstant.DATA_SELECT_SEX);
                    switch (type) {
                        case CustomerConstant.DATA_SELECT_SEX:
                            userdataSex.setText(data.getStringExtra("content"));
                            break;
                        case CustomerConstant.DATA_SELECT_AGE:
                            userdataAge.setText(data.getStringExtra("content"));
                            break;
                        case CustomerConstant.DATA_SELECT_ADDRESS:
                            userdataAddress.setText(data.getStringExtra("content"));
                            // Only the address result also carries province and city, which
                            // saveUserData sends with the region text.
                            province = data.getStringExtra("province");
                            city = data.getStringExtra("city");
                            break;
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userdata);
        ButterKnife.bind(this);
        initActionBar();
        applyMode(getIntent().getIntExtra("type", CustomerConstant.DATA_MINE_READ));
        getdata();
    }

    @OnClick({R.id.userdata_head, R.id.userdata_sex_ll, R.id.userdata_age_ll, R.id.userdata_address_ll})
    public void onViewClicked(View view) {
        Bundle b;
        switch (view.getId()) {
            case R.id.userdata_head:
                openImagePicker(20);
                break;
            case R.id.userdata_sex_ll:
                b = new Bundle();
                b.putString("content", userdataSex.getText().toString());
                b.putInt("type", CustomerConstant.DATA_SELECT_SEX);
                ActivityUtil.next(this, UserDataSelectActivity.class, b, CustomerConstant.REQ_SELECT_CODE);
                break;
            case R.id.userdata_age_ll:
                b = new Bundle();
                b.putString("content", userdataAge.getText().toString());
                b.putInt("type", CustomerConstant.DATA_SELECT_AGE);
                ActivityUtil.next(this, UserDataSelectActivity.class, b, CustomerConstant.REQ_SELECT_CODE);
                break;
            case R.id.userdata_address_ll:
                b = new Bundle();
                b.putString("content", userdataAddress.getText().toString());
                b.putInt("type", CustomerConstant.DATA_SELECT_ADDRESS);
                ActivityUtil.next(this, UserDataSelectActivity.class, b, CustomerConstant.REQ_SELECT_CODE);
                break;
        }
    }
}
