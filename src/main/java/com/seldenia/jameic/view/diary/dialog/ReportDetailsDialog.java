/*
 * Bottom-sheet dialog for reporting a user or a piece of content, identified by a target id and a
 * report type. On creation it asks the server for the report reasons, shows them in a list with an
 * extra "problem description" row at the end, and lets the user switch to a free-text view and
 * back. Submit joins the type of every selected reason into a comma list and sends it with the
 * typed text; with nothing selected, submit just closes the dialog. The reason list and the
 * adapter share one list object, which the load callback refills.
 */
package com.seldenia.jameic.view.diary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.ReportItemBean;
import com.seldenia.jameic.bean.ReportItemListBean;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.ReportItemTask;
import com.seldenia.jameic.http.task.ReportSubmitTask;
import com.seldenia.jameic.util.CustomToast;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.diary.adapter.ReportItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReportDetailsDialog extends Dialog {

    @Bind(R.id.dialog_report_back)
    ImageView dialogReportBack;
    @Bind(R.id.dialog_report_title)
    TextView dialogReportTitle;
    @Bind(R.id.dialog_report_dismiss)
    ImageView dialogReportDismiss;
    @Bind(R.id.dialog_report_item)
    ListView dialogReportItem;
    @Bind(R.id.dialog_report_context)
    EditText dialogReportContext;
    @Bind(R.id.dialog_report_submit)
    TextView dialogReportSubmit;

    /**
     * Created in the constructor over reportItems, so later changes to that list reach the adapter
     * through setList.
     */
    ReportItemAdapter adapter;

    /**
     * Filled by the load callback and read by submitReport to find which reasons have selectType
     * 1.
     */
    List<ReportItemListBean> reportItems = new ArrayList<>();

    /**
     * Both are passed unchanged to the submit request; reportType "3" also switches the titles to
     * the user-report wording.
     */
    String targetId;
    String reportType;

    Context context;

    /**
     * setContentView has to run before ButterKnife.bind, since the binder finds views inside the
     * content just set; a missing view fails here, during construction.
     */
    public ReportDetailsDialog(@NonNull Context context,String targetId,String reportType) {
        super(context, R.style.select_picture_dialog);
        setContentView(R.layout.dialog_report_details);
        this.targetId = targetId;
        this.reportType = reportType;
        this.context = context;

        ButterKnife.bind(ReportDetailsDialog.this);

        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Half the screen height, for example 1920 px tall gives a 960 px dialog, full width and
        // pinned to the bottom.
        wl.height = context.getResources().getDisplayMetrics().heightPixels/2;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 设置显示位置
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
        // Type "3" shows "Report user (multiple choice)", any other type "Report content problem
        // (multiple choice)"; the back button repeats this choice, so both places must change
        // together.
        if(reportType.equals("3")){
            dialogReportTitle.setText("举报用户(可多选)");
        }else{
            dialogReportTitle.setText("举报内容问题(可多选)");
        }


        adapter = new ReportItemAdapter(context,reportItems);
        dialogReportItem.setAdapter(adapter);

        // The adapter fires this to enter description mode: the list and close button hide, the
        // text box and back button show, and the title becomes "Problem description".
        adapter.setOnProDuctItemClick(new ReportItemAdapter.OnReportItemClick() {

            @Override
            public void onProDuctItemClick() {
                dialogReportTitle.setText("问题描述");
                dialogReportItem.setVisibility(View.GONE);
                dialogReportDismiss.setVisibility(View.GONE);
                dialogReportContext.setVisibility(View.VISIBLE);
                dialogReportBack.setVisibility(View.VISIBLE);
            }
        });

        // The request starts at the end of construction; the list stays empty until it answers.
        loadReportItems();

    }

    /**
     * Back restores list mode exactly as the constructor leaves it; the typed text is kept, so it
     * is still sent on a later submit.
     */
    @OnClick({R.id.dialog_report_back, R.id.dialog_report_dismiss, R.id.dialog_report_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_report_back:
                if(reportType.equals("3")){
                    dialogReportTitle.setText("举报用户(可多选)");
                }else{
                    dialogReportTitle.setText("举报内容问题(可多选)");
                }
                dialogReportItem.setVisibility(View.VISIBLE);
                dialogReportDismiss.setVisibility(View.VISIBLE);
                dialogReportContext.setVisibility(View.GONE);
                dialogReportBack.setVisibility(View.GONE);
                break;
            case R.id.dialog_report_dismiss:
                dismiss();
                break;
            case R.id.dialog_report_submit:
                submitReport();
                break;
        }
    }

    private void submitReport(){
        // Util.isFastDoubleClick gates the whole body, so a quick second tap neither sends a
        // second request nor dismisses.
        if (!Util.isFastDoubleClick()) {
            StringBuilder sb = new StringBuilder();
            for (ReportItemListBean e : reportItems) {
                // Only entries marked 1 count; the appended description row has -1, so it is never
                // part of the list sent.
                if (e.selectType == 1) {
                    sb.append(e.type);
                    sb.append(",");
                }
            }
            // The loop leaves a trailing comma, which is cut off here, for example types 2 and 5
            // give "2,5," and then "2,5".
            if(sb.length()>0) {
                sb.delete(sb.length() - 1, sb.length());
                // The text box is read even when it is hidden, so text typed before pressing back
                // is still sent.
                ReportSubmitTask task = new ReportSubmitTask(context, targetId, sb.toString(), reportType, dialogReportContext.getText().toString());
                task.setCallBack(true, new AbstractHttpResponseHandler() {

                    public void onReportSubmitted(String result) {
                        CustomToast.showIconToast(ReportDetailsDialog.this.context, "举报成功", R.drawable.icon_report_success);
                        ReportDetailsDialog.this.dismiss();
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        Toast.makeText(ReportDetailsDialog.this.context, strMsg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        // The success result is cast to String; the dialog shows a success toast
                        // and closes only on this path, while a failure shows the server message
                        // and keeps it open.
                        onReportSubmitted((String) result);
                    }
                });
                task.send();
            }else{
                // With no reason selected, submit acts like the close button and sends nothing.
                dismiss();

            }
        }
    }

    private void loadReportItems() {
        ReportItemTask task = new ReportItemTask(context);
        task.setCallBack(false, new AbstractHttpResponseHandler() {

            public void onItemsLoaded(ReportItemBean result) {
                // The list is cleared before refilling, so a repeated load replaces the reasons
                // instead of appending them.
                reportItems.clear();
                reportItems.addAll(result.list);
                // Extra last row with selectType -1 and name "Problem description", after the
                // server reasons.
                ReportItemListBean e = new ReportItemListBean();
                e.selectType = -1;
                e.name = "问题描述";
                reportItems.add(e);
                adapter.setList(reportItems);
            }


            @Override
            public void onFailure(int errorNo, String strMsg) {
                Toast.makeText(ReportDetailsDialog.this.context, strMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(Object result) {
                onItemsLoaded((ReportItemBean) result);
            }
        });
        task.send();
    }
}
