/*
 * Binds a list of Note objects to item_note rows in a RecyclerView, filling in author, counts, tag
 * labels and up to three images per row, and forwards taps to a CustomerDiaryOnItemClickLiener set
 * by the caller. The delete icon is handled inside the adapter. It stores the row in
 * selectedPosition and opens a SelectDialog at the icon's screen location. From there the user
 * either opens a report dialog or, after a confirm dialog, sends a PullBlackTask. When that
 * request succeeds, an EventMessage is posted on the default EventBus, the row is removed from the
 * notes list and the removed flag is set for the caller to read and reset. The list is kept by
 * reference, so removals change the caller's own list.
 */
package com.seldenia.jameic.view.beautifulsaid.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.KeyValue;
import com.seldenia.jameic.bean.Note;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.PullBlackTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.view.account.LoginActivity;
import com.seldenia.jameic.view.diary.dialog.ReportDetailsDialog;
import com.seldenia.jameic.widget.CircleImageView;
import com.seldenia.jameic.widget.LinearLineWrapLayout;
import com.seldenia.jameic.widget.SelectableRoundedImageView;
import com.seldenia.jameic.widget.dialog.CommonAlertDialog;
import com.seldenia.jameic.widget.dialog.SelectDialog;

import de.greenrobot.event.EventBus;

import java.util.List;

public class NoteRlvAdapter extends RecyclerView.Adapter<NoteRlvAdapter.ItemViewHolder> {
    /**
     * Used for resources, dialogs and label views; onBindViewHolder casts it to Activity to get
     * the screen width whenever a note has images, so in that case it has to be an Activity.
     */
    private Context context;

    /**
     * Receives taps forwarded by LabelClickListener and ItemClickListener; while it is null every
     * tap is dropped, including the delete icon, because ItemClickListener checks it before its
     * switch.
     */
    private CustomerDiaryOnItemClickLiener itemClickListener;
    /**
     * Created on first use and then reused; both buttons are set again each time it is shown.
     */
    private CommonAlertDialog alertDialog;

    private List<Note> notes;

    /**
     * Created on first use and reused for every row; its two actions are set on each showing.
     */
    private SelectDialog selectDialog;
    /**
     * Row index chosen through the delete icon and read later by the report action and by
     * pullBlack. It stays -1 until the first delete-icon tap.
     */
    private int selectedPosition = -1;
    /**
     * Set once a pull-black request succeeds. Callers read it through isIsRemove and clear it with
     * setIsRemove.
     */
    private boolean removed = false;

    public NoteRlvAdapter(List<Note> notes, Context context) {
        this.context = context;
        this.notes = notes;
    }

    /**
     * Asks for confirmation before blocking the row at selectedPosition; only the positive button
     * goes on to pullBlack, while the negative one just closes the dialog.
     */
    private void showDeleteConfirmDialog() {
    	if(alertDialog==null){
    		alertDialog = new CommonAlertDialog(context);
    	}
        alertDialog.setMessage("\u786e\u5b9a\u8981\u5c4f\u853d\u8fd9\u7bc7\u5e16\u5b50\u5417?");
        alertDialog.setNegativeButton(R.string.btn_cancel,
                context.getResources().getColor(R.color.color_blue),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
        alertDialog.setPositiveButton(R.string.btn_sure,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        pullBlack();

                    }
                });
        alertDialog.show();
    }

    /**
     * Opens the row menu at the screen point (x, y) taken from the delete icon. Both actions need
     * a signed-in user: with an empty uid they open LoginActivity and leave the menu open.
     */
    private void showSelectDialog(int x, int y) {

        if (selectDialog == null)
            selectDialog = new SelectDialog(context, R.style.dialog_select);
        selectDialog.show(x, y);
        selectDialog.setOnClickShield(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	if (TextUtils.isEmpty(MyApplication.getInstance().getCurrentUser().getUid())) {
					ActivityUtil.next(context, LoginActivity.class);	
				}else {
					selectDialog.dismiss();
	                showDeleteConfirmDialog();
				}
            }
        });
        selectDialog.setOnClickReport(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(MyApplication.getInstance().getCurrentUser().getUid())) {
					ActivityUtil.next(context, LoginActivity.class);	
				}else {
					selectDialog.dismiss();
	                // Uses the row index stored when the delete icon was tapped, not a position
	                // passed in here.
	                String postid = notes.get(selectedPosition).getId();
	                // Passes "1" as the type argument, where the video adapter passes "2" to the
	                // same dialog.
	                ReportDetailsDialog reportDialog = new ReportDetailsDialog(context,postid,"1");
	                reportDialog.show();
				}
            }
        });
    }

    /**
     * Rebuilds the label strip from scratch. Removing the old views first matters because holders
     * are recycled, so a reused row would otherwise keep the previous note's labels. A null list
     * leaves the strip empty, and each label gets its own listener carrying the row position, name
     * and id.
     */
    private void fillLabels(final LinearLineWrapLayout layout, List<KeyValue> list, final int position) {
        layout.removeAllViews();
        if (list != null) {
            for (KeyValue keyValue : list) {
                TextView textView = new TextView(context);
                LinearLineWrapLayout.LayoutParams params = new LinearLineWrapLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each label has a 10 dp gap on its left and none on the other sides.
                params.setMargins(DensityUtil.dip2px(context, 10), 0, 0, 0);
                textView.setLayoutParams(params);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                textView.setTextColor(context.getResources().getColor(R.color.color_1d7dd1));
                textView.setText(keyValue.getName());

                layout.addView(textView);
                textView.setOnClickListener(new LabelClickListener(position, keyValue.getName(), keyValue.getId()));
            }
        }
    }

    /**
     * Sends the block request for the note at selectedPosition. The handler posts the event as
     * soon as onSuccess runs, and the list change waits for onFinish.
     */
    private void pullBlack() {
        // The 2 is the block type passed to PullBlackTask; the video adapter passes
        // PullBlackTask.BLACK_TYPE_VEDIO here instead.
        PullBlackTask task = new PullBlackTask(context, notes.get(selectedPosition).getId(), 2, null, true);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            // Set by onSuccess and read by onFinish; after a failed request it stays false, so the
            // row stays in the list and removed is unchanged.
            private boolean succeeded = false;

            public void onPullBlackSuccess(String content) {
                //屏蔽并且刷新
                EventBus.getDefault().post(new EventMessage("pull_black"));
            }

            @Override
            public void onSuccess(Object data) {
                succeeded = true;
                // The response data is cast to String before it is handed on.
                onPullBlackSuccess((String) data);
            }

            // Failure does nothing here; the success flag stays false for onFinish.
            @Override
            public void onFailure(int arg0, String arg1) {
            }

            @Override
            public void onFinish() {
                // After a successful request, drops the row at selectedPosition and refreshes the
                // list, then marks the adapter as removed.
                if (succeeded) {
                    removeItem(selectedPosition);
                    removed = true;
                }
                super.onFinish();
            }
        });
        task.send();
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    /**
     * Tells whether a block has succeeded since the flag was last cleared through setIsRemove.
     */
    public boolean isIsRemove() {
        return removed;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        Log.i("onBindViewHolder", position +"");
        Note note = notes.get(position);

        ImageUtil.displayImage(note.getUserImg(), holder.headImage, R.drawable.icon_head);
        holder.nickName.setText(note.getUserName());
        holder.dateText.setText(note.getCreateTime());
        holder.titleText.setText(note.getPostName());
        ImageUtil.displayImageCenterInside(note.getUserLevelUrl(), holder.leaveIcon);
        // Fills the view count into the R.string.txt_diary_read_count format pattern.
        holder.readCountText.setText(String.format(context.getResources().getString(R.string.txt_diary_read_count), note.getViews_num()));
        holder.commentCountText.setText(note.getReply_num());
        holder.fabulousCountText.setText(note.getPraise_num());

        // Labels are rebuilt on every bind; see fillLabels.
        fillLabels(holder.labelLayout, note.getTab(), position);
        holder.contentText.setText(note.getContentTxt());

        // Must not be null. Exactly one of the branches below runs; past three, the first three show.
        List<String> urls = note.getImgArray();
        // Three or more images give square cells, each a third of the screen width less 44 dp. For
        // example, on a 1080 px screen where 44 dp comes to 132 px, each side is (1080 - 132) / 3
        // = 316 px.
        if (urls.size() >= 3) {
            int screenWidth = (DensityUtil.getScreenWidth((Activity) context) - DensityUtil.dip2px(context, 44)) / 3;
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(screenWidth, screenWidth);
            holder.firstImage.setLayoutParams(lparams);
            holder.secondImage.setLayoutParams(lparams);
            holder.thirdImage.setLayoutParams(lparams);
            // Every view is made visible again because a recycled holder may have hidden some of
            // them for a note with fewer images.
            holder.thirdImage.setVisibility(View.VISIBLE);
            holder.secondView.setVisibility(View.VISIBLE);
            holder.firstView.setVisibility(View.VISIBLE);
            holder.secondImage.setVisibility(View.VISIBLE);
            holder.firstImage.setVisibility(View.VISIBLE);
            ImageUtil.displayImageNotFit(urls.get(2), holder.thirdImage);
            ImageUtil.displayImageNotFit(urls.get(1), holder.secondImage);
            ImageUtil.displayImageNotFit(urls.get(0), holder.firstImage);
        } else if (urls.size() == 2) {
            // Two images give squares of half the screen width less 34 dp; with 1080 px and 34 dp
            // as 102 px, each side is (1080 - 102) / 2 = 489 px. The third image and secondView
            // are hidden, and firstView stays.
            int screenWidth = (DensityUtil.getScreenWidth((Activity) context) - DensityUtil.dip2px(context, 34)) / 2;
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(screenWidth, screenWidth);
            holder.firstImage.setLayoutParams(lparams);
            holder.secondImage.setLayoutParams(lparams);

            holder.thirdImage.setVisibility(View.GONE);
            holder.secondView.setVisibility(View.GONE);
            holder.firstView.setVisibility(View.VISIBLE);

            holder.secondImage.setVisibility(View.VISIBLE);
            holder.firstImage.setVisibility(View.VISIBLE);
            ImageUtil.displayImageNotFit(urls.get(1), holder.secondImage);
            ImageUtil.displayImageNotFit(urls.get(0), holder.firstImage);
        } else if (urls.size() == 1) {
            // A single image spans the screen width less 24 dp at a fixed 160 dp height, unlike
            // the square cells above.
            int screenWidth = DensityUtil.getScreenWidth((Activity) context) - DensityUtil.dip2px(context, 24);
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(screenWidth, DensityUtil.dip2px(context, 160));
            holder.firstImage.setLayoutParams(lparams);

            holder.thirdImage.setVisibility(View.GONE);
            holder.secondView.setVisibility(View.GONE);
            holder.firstView.setVisibility(View.GONE);
            holder.secondImage.setVisibility(View.GONE);
            holder.firstImage.setVisibility(View.VISIBLE);
            ImageUtil.displayImageNotFit(urls.get(0), holder.firstImage);
        } else {
            // With no images all five views are hidden, so nothing from a recycled row remains.
            holder.thirdImage.setVisibility(View.GONE);
            holder.secondView.setVisibility(View.GONE);
            holder.firstView.setVisibility(View.GONE);
            holder.secondImage.setVisibility(View.GONE);
            holder.firstImage.setVisibility(View.GONE);
        }

        // A new listener per bind carries this position for all five clickable views;
        // ItemClickListener tells them apart by view id.
        ItemClickListener listener = new ItemClickListener(position);
        holder.commentIcon.setOnClickListener(listener);
        holder.fabulousIcon.setOnClickListener(listener);
        holder.itemLayout.setOnClickListener(listener);
        holder.headImage.setOnClickListener(listener);
        holder.deleteIcon.setOnClickListener(listener);
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates item_note without attaching it, since RecyclerView adds the row to the parent
        // itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_note, viewGroup, false);
        ItemViewHolder holder = new ItemViewHolder(v);

        return holder;
    }

    /**
     * Removes the entry only when position is below the list size, then redraws the whole list.
     * The full refresh rebinds the following rows too, so their listeners pick up the shifted
     * positions.
     */
    public void removeItem(int position) {
        if (position < notes.size())
            notes.remove(position);

        notifyDataSetChanged();
    }

    /**
     * Lets the caller clear the flag after it has acted on a block.
     */
    public void setIsRemove(boolean isRemove) {
        this.removed = isRemove;
    }

    public void setCustomerDiaryOnItemClickLiener(NoteRlvAdapter.CustomerDiaryOnItemClickLiener customerDiaryOnItemClickLiener) {
        this.itemClickListener = customerDiaryOnItemClickLiener;
    }

    /**
     * Callbacks for taps in a row: onLable gets the label name and id as well, and the others get
     * only the row position.
     */
    public interface CustomerDiaryOnItemClickLiener {
        void onLable(int position, String lable, String id);

        void onItem(int position);

        void onComment(int position);

        void onHeadImage(int position);

        void onFabulous(int position);
    }

    /**
     * Finds each row view once when the holder is made, so onBindViewHolder only reads these
     * fields.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        CircleImageView headImage;
        TextView nickName;
        ImageView leaveIcon;
        TextView dateText;

        TextView titleText;

        SelectableRoundedImageView firstImage;
        SelectableRoundedImageView secondImage;
        SelectableRoundedImageView thirdImage;

        TextView contentText;
        LinearLineWrapLayout labelLayout;

        CircleImageView docHeadImage;
        TextView priceText;
        TextView readCountText;

        ImageView commentIcon;
        TextView commentCountText;

        ImageView fabulousIcon;
        TextView fabulousCountText;

        LinearLayout itemLayout;
        View firstView;
        View secondView;

        ImageView deleteIcon;
        public ItemViewHolder(View view) {
            super(view);
            secondView = view.findViewById(R.id.iv_view_second);
            firstView = view.findViewById(R.id.iv_view_first);
            headImage = (CircleImageView) view.findViewById(R.id.m_iv_head);
            nickName = (TextView) view.findViewById(R.id.m_tv_nick_name);
            leaveIcon = (ImageView) view.findViewById(R.id.m_iv_leave);
            dateText = (TextView) view.findViewById(R.id.m_tv_date);

            firstImage = (SelectableRoundedImageView) view.findViewById(R.id.iv_img_first);
            secondImage = (SelectableRoundedImageView) view.findViewById(R.id.iv_img_second);
            thirdImage = (SelectableRoundedImageView) view.findViewById(R.id.iv_img_third);

            contentText = (TextView) view.findViewById(R.id.m_tv_content);
            labelLayout = (LinearLineWrapLayout) view.findViewById(R.id.m_lin_lable);

            docHeadImage = (CircleImageView) view.findViewById(R.id.m_iv_doc_head);
            priceText = (TextView) view.findViewById(R.id.m_tv_price);
            readCountText = (TextView) view.findViewById(R.id.m_tv_read_count);

            commentIcon = (ImageView) view.findViewById(R.id.iv_comment_count);
            commentCountText = (TextView) view.findViewById(R.id.m_tv_comment_count);

            fabulousIcon = (ImageView) view.findViewById(R.id.iv_fabulous_count);
            fabulousCountText = (TextView) view.findViewById(R.id.m_tv_fabulous_count);

            titleText = (TextView) view.findViewById(R.id.m_tv_title);
            itemLayout = (LinearLayout) view.findViewById(R.id.item_note_ll);
            deleteIcon = (ImageView) view.findViewById(R.id.iv_del);
        }
    }

    /**
     * Captures the row position and label data when the labels are filled and hands them to
     * onLable.
     */
    private class LabelClickListener implements View.OnClickListener {
        int position;
        String labelName;
        String labelId;

        public LabelClickListener(int position, String lable, String labelId) {
            this.position = position;
            this.labelName = lable;
            this.labelId = labelId;
        }

        @Override
        public void onClick(View v) {
            if (NoteRlvAdapter.this.itemClickListener != null) {
                NoteRlvAdapter.this.itemClickListener.onLable(position, labelName, labelId);
            }
        }
    }

    /**
     * Holds the position bound to the row; the id of the clicked view picks the callback.
     */
    private class ItemClickListener implements View.OnClickListener {
        int position;

        public ItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (NoteRlvAdapter.this.itemClickListener != null) {
                switch (v.getId()) {
                    case R.id.item_note_ll:
                        NoteRlvAdapter.this.itemClickListener.onItem(position);
                        break;
                    case R.id.iv_comment_count:
                        NoteRlvAdapter.this.itemClickListener.onComment(position);
                        break;
                    case R.id.iv_fabulous_count:
                        NoteRlvAdapter.this.itemClickListener.onFabulous(position);
                        break;
                    case R.id.iv_del:
                        // Stores the row before the menu opens, because the report and block
                        // actions read it later.
                        selectedPosition = position;
                        int[] location = new int[2];
                        v.getLocationOnScreen(location);
                        int x = location[0];// 获取点击View相对屏幕的坐标，以dialog作为参考
                        int y = location[1];
                        showSelectDialog(x, y);
                        break;
                    case R.id.m_iv_head:
                        NoteRlvAdapter.this.itemClickListener.onHeadImage(position);
                        break;
                    // Clicks from any other view id are ignored.
                    default:
                        break;
                }
            }
        }
    }
}
