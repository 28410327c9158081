/*
 * Collects the details for a new diary book and submits them: three pre-treatment photos, the
 * chosen products, a time, and an optional order, hospital and doctor. Picker screens are opened
 * from onViewClicked, and onActivityResult copies what they return into the views and fields. Each
 * photo is uploaded as soon as it is picked; the upload callbacks post to uploadHandler, which
 * fills uploadedImageUrls or rolls the photo back. submitCreat checks that all three URLs and the
 * other required values are present, then sends the creation task. beforeImagePaths,
 * uploadedImageUrls and the thumbnail container's children are all indexed by photo position and
 * must be changed together.
 */
package com.seldenia.jameic.view.diary.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.OSSException;
import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.DoctorInfo;
import com.seldenia.jameic.bean.HospitalListBean;
import com.seldenia.jameic.bean.Order;
import com.seldenia.jameic.bean.OrderGoods;
import com.seldenia.jameic.bean.ProductTypeListBean;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.CreatDiarysBooksTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.util.LogUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.view.diary.constant.WriteDiaryConstant;
import com.seldenia.jameic.view.doctor.SelectDoctorListActivity;
import com.seldenia.jameic.view.hospitalselect.HospitalSelectActivity;
import com.seldenia.jameic.view.image.ImageSelectActivity;
import com.seldenia.jameic.view.order.OrderCheckListActivity;
import com.seldenia.jameic.widget.CircleImageView;
import com.seldenia.jameic.widget.LableLinearLayot;
import com.seldenia.jameic.widget.LinearLineWrapLayout;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;
import com.seldenia.jameic.widget.dialog.DataPickerDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CreatDiarysBookActivity extends BaseActivity {

    /**
     * Set either by the launching intent or by the order picker; once set, fillOrderInfo locks the
     * time, hospital and doctor rows to the order's values.
     */
    private Order order;
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.creatdiarybook_headimage_civ)
    CircleImageView creatdiarybookHeadimageCiv;
    @Bind(R.id.creatdiarybook_name_tv)
    TextView creatdiarybookNameTv;
    @Bind(R.id.creatdiarybook_selectproduct_lll)
    LableLinearLayot creatdiarybookSelectproductLll;
    @Bind(R.id.creatdiarybook_product_llwl)
    LinearLineWrapLayout creatdiarybookProductLlwl;
    @Bind(R.id.creatdiarybook_select_time_iv)
    ImageView creatdiarybookSelectTimeIv;
    @Bind(R.id.creatdiarybook_select_time_tv)
    TextView creatdiarybookSelectTimeTv;
    @Bind(R.id.creatdiarybook_select_time_ll)
    LinearLayout creatdiarybookSelectTimeLl;
    @Bind(R.id.creatdiarybook_select_order_iv)
    ImageView creatdiarybookSelectOrderIv;
    @Bind(R.id.creatdiarybook_select_order_tv)
    TextView creatdiarybookSelectOrderTv;
    @Bind(R.id.creatdiarybook_select_order_ll)
    LinearLayout creatdiarybookSelectOrderLl;
    @Bind(R.id.creatdiarybook_select_hospital_iv)
    ImageView creatdiarybookSelectHospitalIv;
    @Bind(R.id.creatdiarybook_select_hospital_tv)
    TextView creatdiarybookSelectHospitalTv;
    @Bind(R.id.creatdiarybook_select_hospital_ll)
    LinearLayout creatdiarybookSelectHospitalLl;
    @Bind(R.id.creatdiarybook_select_doctor_iv)
    ImageView creatdiarybookSelectDoctorIv;
    @Bind(R.id.creatdiarybook_select_doctor_tv)
    TextView creatdiarybookSelectDoctorTv;
    @Bind(R.id.creatdiarybook_select_doctor_ll)
    LinearLayout creatdiarybookSelectDoctorLl;
    @Bind(R.id.creatdiarybook_add_before_image_ll)
    LinearLayout creatdiarybookAddBeforeImageLl;
    @Bind(R.id.creatdiarybook_before_image_ll)
    LinearLayout creatdiarybookBeforeImageLl;
    @Bind(R.id.creatdiarybook_sex_iv)
    ImageView creatdiarybookSexIv;

    /**
     * Local paths of the picked photos, in display order; the index of a path is also the index of
     * its thumbnail in creatdiarybookBeforeImageLl.
     */
    List<String> beforeImagePaths = new ArrayList<>();
    /**
     * Uploaded URLs at the same indices as beforeImagePaths; a null marks a slot whose upload has
     * not finished yet.
     */
    List<String> uploadedImageUrls = new ArrayList<>();

    int selectedIndex = -1;
    /**
     * Replaced as a whole by showSelectedProducts; submitCreat joins the ids of its items into the
     * request.
     */
    List<ProductTypeListBean> selectedProducts = new ArrayList<>();
    /**
     * Side length in pixels of each square photo thumbnail, computed once in onCreate.
     */
    int imageSize;
    /**
     * Created on first use and reused, so the same dialog instance is shown every time.
     */
    DataPickerDialog datePickerDialog;

    /**
     * Opens the image chooser only when a target file path could be created; otherwise the tap
     * does nothing.
     */
    private void pickBeforeImage() {
        String imagePath=Util.createImagePath(this);
        if(imagePath!=null){
            Bundle bundle=new Bundle();
            bundle.putBoolean("crop",false);
            bundle.putString("image-path",imagePath);
            // Request code 20 is matched in onActivityResult, which reads the chosen file back
            // from the "image-path" extra.
            ActivityUtil.nextBottom(this, ImageSelectActivity.class,bundle,20);
        }
    }

    /**
     * Inflates one thumbnail, sizes it to imageSize and adds it to the photo strip. The delete
     * icon starts hidden and is revealed only by a successful upload. The caller must already have
     * added the path to beforeImagePaths, because the checks below read that list's size.
     */
    private void addBeforeImageView(Bitmap bitmap,String path) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imageSize,imageSize);
        View itemView= LayoutInflater.from(this).inflate(R.layout.layout_add_before_image,null,false);
        ImageView imageView=(ImageView)itemView.findViewById(R.id.creatdiary_add_beforeimage_iv);
        ImageView delete_iv=(ImageView)itemView.findViewById(R.id.creatdiary_add_delete_iv);
        RelativeLayout relativeLayout=(RelativeLayout)itemView.findViewById(R.id.creatdiary_add_beforeimage_rl);
        TextView cover_tv=(TextView)itemView.findViewById(R.id.creatdiary_add_cover_tv);
        imageView.setImageBitmap(bitmap);
        imageView.setLayoutParams(layoutParams);
        relativeLayout.setPadding((int) getResources().getDimension(R.dimen.dp_10),0,0,0);
        delete_iv.setVisibility(View.GONE);
        cover_tv.setVisibility(View.GONE);
        delete_iv.setOnClickListener(new BeforeImageClickListener(path));
        imageView.setOnClickListener(new BeforeImageClickListener(path));
        // Inserts before the container's last child, so that last child stays at the end and the
        // new thumbnail's index equals its position in beforeImagePaths.
        creatdiarybookBeforeImageLl.addView(itemView,creatdiarybookBeforeImageLl.getChildCount()-1);
        // The cover label goes only on the first photo; for example, the first pick makes the size
        // 1 and shows it.
        if(beforeImagePaths.size()==1){
            cover_tv.setVisibility(View.VISIBLE);
        }

        // At three photos the add tile is hidden, which caps the photo list at three.
        if(beforeImagePaths.size()==3){
            creatdiarybookAddBeforeImageLl.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the upload right away. Both outcomes are posted to uploadHandler as {picked path,
     * path reported by the callback}, so the list and view changes run on the main thread that
     * created the handler.
     */
    private void uploadBeforeImage(final String imagePath) {
        ImageUtil.uploadFileToOSS(imagePath, new SaveCallback() {
            @Override
            public void onFailure(String localPath, OSSException e) {
                // what 2 marks a failure; the handler removes the photo and its thumbnail.
                Message message=new Message();
                message.what=2;
                message.obj=new String[]{imagePath, localPath };
                uploadHandler.sendMessage(message);
                LogUtil.e("onFailure:" + e.getMessage());
            }

            @Override
            public void onProgress(String localPath,int total,int done) {
                // Progress is only logged; no view changes while an upload is running.
                Log.i("onSuccess", "onProgress: "+total+"--"+done);
            }

            @Override
            public void onSuccess(String localPath) {
                Log.i("onSuccess", "onSuccess: "+localPath);
                Message message=new Message();
                // what 1 marks success; the handler stores the URL built from the callback's path.
                message.what=1;
                message.obj=new String[]{imagePath, localPath };
                uploadHandler.sendMessage(message);
            }
        });
    }

    /**
     * Rebuilds the product labels from the given list and makes selectedProducts a copy of it, so
     * the labels and the list always match.
     */
    private void showSelectedProducts(List<ProductTypeListBean> listBeens) {
        // keep the first child, remove the rest from the end
        for (int i=creatdiarybookProductLlwl.getChildCount()-1;i>0;i--){
            creatdiarybookProductLlwl.removeViewAt(i);
        }
        for(ProductTypeListBean bean:listBeens){
            // Each product becomes a read-only label; setDeleteAble(false) means products can only
            // be changed through the picker.
            LableLinearLayot lableLinearLayot=new LableLinearLayot(this);
            lableLinearLayot.setLabelLlBackgroundResource(R.drawable.btn_ffffff_frame_1d7dd1_180_round);
            lableLinearLayot.setNameTextColor(R.color.color_1d7dd1);
            lableLinearLayot.setName(bean.name);
            lableLinearLayot.setDeleteAble(false);
            creatdiarybookProductLlwl.addView(lableLinearLayot);
        }

        // Clear then addAll copies the items, so later changes to the caller's list do not reach
        // selectedProducts.
        selectedProducts.clear();
        selectedProducts.addAll(listBeens);

        // The row's label text depends on whether any product is selected.
        if(selectedProducts.size()>0){
            creatdiarybookSelectproductLll.setName("更改项目");
        }else{
            creatdiarybookSelectproductLll.setName("未选择项目");
        }
    }

    /**
     * The picked string goes straight into the time text view, which is what submitCreat reads and
     * checks for emptiness.
     */
    private void showDatePicker() {
        if(datePickerDialog==null){
            datePickerDialog=new DataPickerDialog(this);
            datePickerDialog.setOnDataPicker(new DataPickerDialog.OnDataPicker() {
                @Override
                public void ondataPick(String string) {
                    creatdiarybookSelectTimeTv.setText(string);
                    // The arrow icon is removed once a time is chosen.
                    creatdiarybookSelectTimeIv.setVisibility(View.GONE);
                }
            });
        }
        datePickerDialog.show();
    }

    /**
     * Copies the order's payment time, hospital and order number into the rows. Hospital and
     * doctor ids go into view tags, which the pickers and submitCreat read back.
     */
    private void fillOrderInfo() {
        creatdiarybookSelectTimeTv.setText(order.getPayRetainageTime());
        creatdiarybookSelectHospitalTv.setText(order.getHospitalName());
        creatdiarybookSelectHospitalTv.setTag(order.getHospital_id());
        // Only the first goods entry supplies the doctor, so the order must have at least one
        // goods item.
        creatdiarybookSelectDoctorTv.setText(((OrderGoods) order.getGoods().get(0)).getDoctorName());
        creatdiarybookSelectDoctorTv.setTag(((OrderGoods) order.getGoods().get(0)).getDoctorId());
        creatdiarybookSelectOrderTv.setText(order.getOrdersNo());
        creatdiarybookSexIv.setImageResource(MyApplication.getInstance().getCurrentUser().isSex()?
                R.drawable.icon_sex_man:R.drawable.icon_sex_girl);

        // Time, hospital and doctor become fixed by the order: the rows stop taking clicks and
        // their arrows are hidden. The order row stays clickable, so another order can still be
        // chosen.
        creatdiarybookSelectTimeLl.setClickable(false);
        creatdiarybookSelectHospitalLl.setClickable(false);
        creatdiarybookSelectDoctorLl.setClickable(false);
        creatdiarybookSelectTimeIv.setVisibility(View.INVISIBLE);
        creatdiarybookSelectHospitalIv.setVisibility(View.INVISIBLE);
        creatdiarybookSelectDoctorIv.setVisibility(View.INVISIBLE);

    }

    /**
     * One listener per thumbnail, holding that photo's path; the path's current index is looked up
     * on each click because earlier deletions shift the indices.
     */
    private class BeforeImageClickListener implements View.OnClickListener {
        String imagePath;

        public BeforeImageClickListener(String imagePath) {
            this.imagePath = imagePath;
        }

        @Override
        public void onClick(View view) {
            // Only the delete icon's id is handled; taps on the photo itself match no case and do
            // nothing.
            switch (view.getId()){
                case R.id.creatdiary_add_delete_iv:
                    // Removes the thumbnail, the URL and the path at the same index, in that
                    // order. Each removal reads indexOf before the path is removed, so all three
                    // use the same position.
                    creatdiarybookBeforeImageLl.
                            removeViewAt(beforeImagePaths.indexOf(imagePath));
                    uploadedImageUrls.remove(beforeImagePaths.indexOf(imagePath));
                    beforeImagePaths.remove(beforeImagePaths.indexOf(imagePath));
                    // If photos remain, the cover label is shown on whichever photo is now first.
                    if(beforeImagePaths.size()>0){
                        View view1=creatdiarybookBeforeImageLl.getChildAt(0);
                        TextView textView=(TextView)view1.findViewById(R.id.creatdiary_add_cover_tv);
                        textView.setVisibility(View.VISIBLE);
                    }
                    // Dropping below three photos brings back the add tile.
                    if(beforeImagePaths.size()<3){
                        creatdiarybookAddBeforeImageLl.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so upload results are
     * processed there. paths[0] is the picked local path, which identifies the photo.
     */
    @SuppressLint("HandlerLeak")
    Handler uploadHandler=new Handler(){
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            String[] paths=(String[])message.obj;
                switch (message.what){
                    case 1:
                        // Results for a path no longer in the list are ignored.
                        if(beforeImagePaths.contains(paths[0])){
                            int index=beforeImagePaths.indexOf(paths[0]);
                            // Slots of photos still uploading are held by null until their result arrives.
                            while(uploadedImageUrls.size()<index){
                                uploadedImageUrls.add(null);
                            }
                            // Example: photos at indices 0, 1 and 2, and index 2 finishes first
                            // with the list empty. Two nulls are added, then the URL is appended
                            // at index 2. When index 0 finishes later, 0 < 3, so set replaces the
                            // null.
                            if(index<uploadedImageUrls.size()){
                                uploadedImageUrls.set(index,"http://images.oss.example/"+paths[1]);
                            }else{
                                uploadedImageUrls.add("http://images.oss.example/"+paths[1]);
                            }
                            // Deletion is allowed only after a URL is stored, so a photo cannot be
                            // deleted while its upload is still running.
                            View view = creatdiarybookBeforeImageLl.getChildAt(beforeImagePaths.indexOf(paths[0]));
                            ImageView delete_iv = (ImageView) view.findViewById(R.id.creatdiary_add_delete_iv);
                            delete_iv.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 2:
                        // The toast gives the failed photo's 1-based position, for example the
                        // second photo for index 1.
                        showToastMsg("第"+(beforeImagePaths.indexOf(paths[0])+1)+"张照片上传失败");
                        creatdiarybookBeforeImageLl.
                                removeViewAt(beforeImagePaths.indexOf(paths[0]));
                        // A failed photo may have no URL slot yet, so the URL is removed only if
                        // its index is inside the list.
                        if(beforeImagePaths.indexOf(paths[0])<uploadedImageUrls.size()){
                            uploadedImageUrls.remove(beforeImagePaths.indexOf(paths[0]));
                        }
                        beforeImagePaths.remove(beforeImagePaths.indexOf(paths[0]));
                        // As in the delete path: move the cover label to the new first photo and
                        // show the add tile again.
                        if(beforeImagePaths.size()>0){
                            View view1=creatdiarybookBeforeImageLl.getChildAt(0);
                            TextView textView=(TextView)view1.findViewById(R.id.creatdiary_add_cover_tv);
                            textView.setVisibility(View.VISIBLE);
                        }
                        if(beforeImagePaths.size()<3){
                            creatdiarybookAddBeforeImageLl.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        break;
                }
        }
    };

    /**
     * The right text button submits the form; the left back icon closes the screen without saving.
     */
    private void initActionBar(){
        mActionBar.setActionBarTitle("补充信息");
        mActionBar.setRightTxtBtn(R.string.complete, getResources().getColor(R.color.color_1d7dd1), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitCreat();
            }
        });
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreatDiarysBookActivity.this.finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.i("onActivityResult", "onActivityResult: "+requestCode+"--"+resultCode);

        if(resultCode==RESULT_OK){
            if(requestCode==20) {
                if (data != null) {
                    String imagePath=data.getStringExtra("image-path");
                    Bitmap bitmap= ImageUtil.getSDCardImg(imagePath);
                    // The path is added before the upload and the thumbnail, so addBeforeImageView
                    // sees the new size and the path's index matches the new child's position.
                    beforeImagePaths.add(imagePath);
                    uploadBeforeImage(imagePath);
                    addBeforeImageView(bitmap,imagePath);
                }
            }else if(requestCode==WriteDiaryConstant.REQ_PRODUCT_CODE) {
                if(data!=null){
                    List<ProductTypeListBean> products=(List<ProductTypeListBean>) data.getSerializableExtra("products");
                    showSelectedProducts(products);
                }
            }else if(requestCode==WriteDiaryConstant.REQ_ORDER_CODE) {
                // The returned order replaces the current one, and its values overwrite and lock
                // the dependent rows.
                order=(Order)data.getSerializableExtra("object");
                fillOrderInfo();
            }else if(requestCode==WriteDiaryConstant.REQ_CODE_DOCTOR){
                // The doctor's name is shown and its id is stored in the view tag, where the
                // doctor picker and submitCreat read it.
                DoctorInfo doctorInfo=(DoctorInfo)data.getSerializableExtra("object");
                creatdiarybookSelectDoctorTv.setText(doctorInfo.getName());
                creatdiarybookSelectDoctorTv.setTag(doctorInfo.getId());
            }else if(requestCode==WriteDiaryConstant.REQ_CODE_ADDRESS){
                // The hospital picker returns its choice under the "Storefront" key; the id goes
                // into the tag as for the doctor.
                HospitalListBean value = (HospitalListBean)data.getSerializableExtra("Storefront");
                creatdiarybookSelectHospitalTv.setText(value.orgName);
                creatdiarybookSelectHospitalTv.setTag(value.id);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView, because it looks up the fields' views in
        // the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_creatdiarybook);
        ButterKnife.bind(this);

        // Fits three thumbnails across the screen width after three dp_10 gaps and two dp_5 gaps.
        // For example, with width 1080, dp_10 = 30 and dp_5 = 15: (1080 - 90 - 30) / 3 = 320 px.
        imageSize=(int)(getResources().getDisplayMetrics().
                widthPixels-getResources().getDimension(R.dimen.dp_10)*3-getResources().getDimension(R.dimen.dp_5)*2)/3;
        LinearLayout.LayoutParams linearLayoutParams=new LinearLayout.LayoutParams(imageSize,imageSize);
        linearLayoutParams.leftMargin=(int)getResources().getDimension(R.dimen.dp_10);
        // The add tile gets the same square size as a thumbnail, plus the left margin.
        creatdiarybookAddBeforeImageLl.setLayoutParams(linearLayoutParams);

        // The product row starts hidden and disabled, so products come only from the launching
        // intent's "products" extra.
        creatdiarybookSelectproductLll.setDeleteAble(false);
        creatdiarybookSelectproductLll.setName("未选择项目");
        creatdiarybookSelectproductLll.setVisibility(View.GONE);
        creatdiarybookSelectproductLll.setEnabled(false);
        List<ProductTypeListBean> beans=(List<ProductTypeListBean>)getIntent().getSerializableExtra("products");
        showSelectedProducts(beans);

        // An order passed in by the caller fills and locks the time, hospital and doctor rows at
        // once.
        order=(Order) getIntent().getSerializableExtra("object");
        if(order!=null) {
            fillOrderInfo();
        }
        Log.i("CreatDiarysBookActivity", "onCreate: "+MyApplication.getInstance().getCurrentUser().getAvatar());
        ImageUtil.displayImage(MyApplication.getInstance().getCurrentUser().getAvatar(),creatdiarybookHeadimageCiv,R.drawable.icon_head);
        creatdiarybookNameTv.setText(MyApplication.getInstance().getCurrentUser().getTimNick());
        initActionBar();

    }

    /**
     * The annotation lists the same six ids that the generated binder attaches debounced listeners
     * to.
     */
    @OnClick({R.id.creatdiarybook_selectproduct_lll, R.id.creatdiarybook_select_time_ll,
            R.id.creatdiarybook_select_order_ll, R.id.creatdiarybook_select_hospital_ll,
            R.id.creatdiarybook_select_doctor_ll, R.id.creatdiarybook_add_before_image_ll})
    public void onViewClicked(View view) {
        Bundle bundle=new Bundle();
        switch (view.getId()) {
            case R.id.creatdiarybook_selectproduct_lll:
                bundle.putBoolean("type", true);
                // Product, order, hospital and doctor pickers each use their own request code,
                // which onActivityResult uses to tell the results apart.
                ActivityUtil.next(this, DiaryProductAcitivity.class, bundle, WriteDiaryConstant.REQ_PRODUCT_CODE);
                break;
            case R.id.creatdiarybook_select_time_ll:
                showDatePicker();
                break;
            case R.id.creatdiarybook_select_order_ll:
                Bundle bundle1=new Bundle();
                // The current order, which may be null, is passed so the order list can show it.
                bundle1.putSerializable("object",order);
                ActivityUtil.next(this, OrderCheckListActivity.class,bundle1,WriteDiaryConstant.REQ_ORDER_CODE);
                break;
            case R.id.creatdiarybook_select_hospital_ll:
                bundle.putBoolean("type",false);
                // The current hospital id is passed, when one is set, so the picker knows the
                // existing choice.
                if ( creatdiarybookSelectHospitalTv.getTag()!= null) {
                    bundle.putString("id", creatdiarybookSelectHospitalTv.getTag().toString());
                }
                bundle.putString("title","选择医院");
                ActivityUtil.next(this, HospitalSelectActivity.class, bundle,WriteDiaryConstant.REQ_CODE_ADDRESS);
                break;
            case R.id.creatdiarybook_select_doctor_ll:
                if (creatdiarybookSelectDoctorTv.getTag()!= null) {
                    bundle.putString("doctor_id", creatdiarybookSelectDoctorTv.getTag().toString());
                }
                ActivityUtil.next(this, SelectDoctorListActivity.class,bundle,WriteDiaryConstant.REQ_CODE_DOCTOR);
                break;
            case R.id.creatdiarybook_add_before_image_ll:
                pickBeforeImage();
                break;
            default:
                break;
        }
    }

    /**
     * Checks the required inputs in order, shows a toast and stops at the first one missing: three
     * finished photo URLs, at least one product, then a time.
     */
    public void submitCreat() {
        // contains(null) catches photos whose slots are still held for an upload in progress.
        if (uploadedImageUrls.size()<3||uploadedImageUrls.contains(null)){
            showToastMsg("请选择上传术前正面照、侧面45°、侧面照");
            return;
        }
        if (selectedProducts.size()==0){
            showToastMsg("请选择项目");
            return;
         }
        if(TextUtils.isEmpty(creatdiarybookSelectTimeTv.getText().toString())){
            showToastMsg("请选择时间");
            return;
        }
        // Joins the product ids with commas and then drops the trailing comma; for example, ids 4
        // and 7 give "4,7," and then "4,7". A comma is always present here because the list was
        // checked as non-empty.
        StringBuilder stringBuilder=new StringBuilder();
        for (ProductTypeListBean item:selectedProducts){
            stringBuilder.append(item.id);
            stringBuilder.append(",");
        }
        //删除最后一个‘，’号
        stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());

        // Missing hospital and doctor tags default to "", so the toString calls below always get a
        // value.
        if(creatdiarybookSelectHospitalTv.getTag()==null){
            creatdiarybookSelectHospitalTv.setTag("");
        }
        if(creatdiarybookSelectDoctorTv.getTag()==null){
            creatdiarybookSelectDoctorTv.setTag("");
        }
        // With no order chosen, the order id is sent as an empty string.
        String order_id="";
        if(order!=null){
            order_id=order.getOrdersId();
        }
        //传入参数从上到下 完成日期 项目id 订单id 医生id 医院id 术前正面照 术前侧面45° 术前侧面照
        CreatDiarysBooksTask creatdiarybookTask = new CreatDiarysBooksTask(this,
                creatdiarybookSelectTimeTv.getText().toString(), stringBuilder.toString(), order_id,
                creatdiarybookSelectDoctorTv.getTag().toString(),
                creatdiarybookSelectHospitalTv.getTag().toString(),
                uploadedImageUrls.get(0),uploadedImageUrls.get(1),uploadedImageUrls.get(2));

        // The callback's onSuccess casts its content to a String and passes it to handleCreated.
        creatdiarybookTask.setCallBack(true,new AbstractHttpResponseHandler(){

            public void handleCreated(String content) {
                showToastMsg("创建成功");
                // The "order_refresh" event is posted on the default EventBus for subscribers; the
                // screen then closes with RESULT_OK and no result data.
                EventBus.getDefault().post(new EventMessage("order_refresh"));
                ActivityUtil.backWithResult(CreatDiarysBookActivity.this,RESULT_OK,null);
            }

            @Override
            public void onFailure(int rspCookies, String reason) {
                showToastMsg(reason);
            }

            @Override
            public void onSuccess(Object content) {
                handleCreated((String)content);

            }
        });
        // The form's view values are read once above, so edits made after this call do not change
        // the request.
        creatdiarybookTask.send();

    }
}
