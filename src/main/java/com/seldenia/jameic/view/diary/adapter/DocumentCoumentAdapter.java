/*
 * Shows a list of comments, one row per DocumentCoumentListBean, with the author, a badge, counts,
 * time, text and that comment's replies. getView reuses rows through a ViewHolder, fills the views
 * from the item and attaches new listener objects. Those listener objects capture the item, and
 * for replies read the tapped reply from the row's tag. They forward every tap to the single
 * DocmentCommentAdapterLiener field. setDocmentCommentAdapterLiener must be called before the
 * first tap, because every click handler calls that field.
 */
package com.seldenia.jameic.view.diary.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;
import com.seldenia.jameic.view.diary.bean.DocumentCoumentListBean;
import com.seldenia.jameic.view.diary.bean.UserReplyListBean;
import com.seldenia.jameic.view.diary.constant.WriteDiaryConstant;
import com.seldenia.jameic.widget.CircleImageView;

import java.util.List;

public class DocumentCoumentAdapter extends MyBaseAdapter<DocumentCoumentListBean> {


    public DocumentCoumentAdapter(Context context, List<DocumentCoumentListBean> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The item is read once per call, and every listener created below captures this item, so
        // a recycled row never acts on the item it showed before.
        DocumentCoumentListBean mDatas = getItem(i);
        ViewHolder holder;
        // A null view means no row is available to recycle. The new row keeps its holder in its
        // tag, and later calls read the holder back instead of looking the views up again.
        if (view == null) {
            view = getLayoutInflater().inflate(R.layout.item_document_comment, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Fresh listeners are made on each call because the row may now show a different item or
        // position than when it was created.
        ItemClickListener listener = new ItemClickListener(mDatas, i);
        ReplyClickListener replyClickListener = new ReplyClickListener(mDatas);
        ReplyLongClickListener replyLongClickListener = new ReplyLongClickListener(mDatas);
        ImageUtil.displayImage(mDatas.userImg,holder.itemDocumentUserheadCiv);
        holder.itemDocumentUsernameTv.setText(mDatas.userName);
        // Both branches set the badge's visibility. A recycled row would otherwise keep the badge
        // state of the item it showed before.
        if(mDatas.isPassCert==WriteDiaryConstant.USER_DOCTOR_ISPASSCERT){
            holder.itemDocumentDoctorIv.setVisibility(View.VISIBLE);
        }else {
            holder.itemDocumentDoctorIv.setVisibility(View.GONE);
        }
        holder.itemDocumentCommentCountTv.setText(mDatas.reply_num);

        holder.itemDocumentFabulousCountTv.setText(mDatas.praise_num);
        holder.itemDocumentTimeTv.setText(mDatas.reply_time);
        holder.itemDocumentContentTv.setText(mDatas.content);
        // The reply block is shown only when the list is non-null and non-empty. A null or empty
        // list hides both the reply container and the all-comments link.
        if(mDatas.userReplyList!=null&&mDatas.userReplyList.size()>0){
            holder.itemDocumentCommentLl.setVisibility(View.VISIBLE);
            holder.itemDocumentAllcommentTv.setVisibility(View.VISIBLE);
            // Clearing first stops reply lines from piling up on recycled rows. For example, a row
            // that showed 3 replies and now shows an item with 2 would otherwise list 5.
            holder.itemDocumentCommentLl.removeAllViews();
            // Each reply becomes a horizontal line: the replier's name in one color, then the
            // formatted reply text in another.
            for (UserReplyListBean bean : mDatas.userReplyList) {
                LinearLayout ll = new LinearLayout(context);
                ll.setOrientation(LinearLayout.HORIZONTAL);
                TextView userName = new TextView(context);
                TextView userContent = new TextView(context);
                userName.setTextColor(context.getResources().getColor(R.color.color_1d7dd1));
                userName.setText(bean.userName);
                userContent.setTextColor(context.getResources().getColor(R.color.color_a7a7a7));
                // The resource string is formatted with two arguments, the name being replied to
                // and then the reply text, in that order.
                userContent.setText(String.format(context.getResources().getString(R.string.txt_deteils_comment_re), bean.toUserName, bean.content));
                ll.addView(userName);
                ll.addView(userContent);
                // All reply lines of this row share one click listener and one long-click
                // listener. The tag set below is what lets the click listener tell the lines
                // apart.
                ll.setOnClickListener(replyClickListener);
                ll.setOnLongClickListener(replyLongClickListener);
                ll.setPadding(0,(int)context.getResources().getDimension(R.dimen.dp_2),0,(int)context.getResources().getDimension(R.dimen.dp_2));
                // The reply bean stored as the tag is cast back in ReplyClickListener.onClick. The
                // tag must stay a UserReplyListBean, or that cast fails.
                ll.setTag(bean);
                holder.itemDocumentCommentLl.addView(ll);
            }
        } else {
            holder.itemDocumentCommentLl.setVisibility(View.GONE);
            holder.itemDocumentAllcommentTv.setVisibility(View.GONE);
        }

        // One listener serves five views and picks the action from the clicked view's id. The two
        // count text views get no click listener here.
        holder.itemDocumentAllcommentTv.setOnClickListener(listener);
        holder.itemDocumentCommentCountIv.setOnClickListener(listener);
        holder.itemDocumentFabulousCountIv.setOnClickListener(listener);
        holder.itemDocumentUserheadCiv.setOnClickListener(listener);
        holder.itemDocumentContentTv.setOnClickListener(listener);

        return view;
    }



    static class ViewHolder {
        @Bind(R.id.item_document_userhead_civ)
        CircleImageView itemDocumentUserheadCiv;
        @Bind(R.id.item_document_username_tv)
        TextView itemDocumentUsernameTv;
        @Bind(R.id.item_document_doctor_iv)
        ImageView itemDocumentDoctorIv;
        @Bind(R.id.item_document_comment_count_iv)
        ImageView itemDocumentCommentCountIv;
        @Bind(R.id.item_document_comment_count_tv)
        TextView itemDocumentCommentCountTv;
        @Bind(R.id.item_document_fabulous_count_iv)
        ImageView itemDocumentFabulousCountIv;
        @Bind(R.id.item_document_fabulous_count_tv)
        TextView itemDocumentFabulousCountTv;
        @Bind(R.id.item_document_time_tv)
        TextView itemDocumentTimeTv;
        @Bind(R.id.item_document_content_tv)
        TextView itemDocumentContentTv;
        @Bind(R.id.item_document_comment_ll)
        LinearLayout itemDocumentCommentLl;
        @Bind(R.id.item_document_allcomment_tv)
        TextView itemDocumentAllcommentTv;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Dispatches taps on the row's five clickable views by view id to the matching callback. Only
     * the praise callback also receives the row position.
     */
    private class ItemClickListener implements View.OnClickListener {
        DocumentCoumentListBean item;
        int position;

        public ItemClickListener(DocumentCoumentListBean item,int i) {
            this.item = item;
            this.position=i;
        }

        @Override
        public void onClick(View v) {
            // An id outside these five cases does nothing.
            switch (v.getId()) {
                case R.id.item_document_userhead_civ:
                    listener.toHeadImage(item);
                    break;
                case R.id.item_document_fabulous_count_iv:
                    listener.toFabulous(item,position);
                    break;
                case R.id.item_document_comment_count_iv:
                    listener.toComment(item);
                    break;
                case R.id.item_document_allcomment_tv:
                    listener.toAllcomment(item);
                    break;
                case R.id.item_document_content_tv:
                    listener.onCommentItem(item);
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * Handles a tap on one reply line. The comment comes from the captured item, and the reply
     * comes from the tapped view's tag.
     */
    private class ReplyClickListener implements View.OnClickListener {
        DocumentCoumentListBean item;

        public ReplyClickListener(DocumentCoumentListBean item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            listener.toCommentOther(item, (UserReplyListBean) v.getTag());
        }
    }

    /**
     * Handles a long press on any reply line of a comment. Only the comment item is reported, not
     * which reply was pressed.
     */
    private class ReplyLongClickListener implements View.OnLongClickListener {
        DocumentCoumentListBean item;

        public ReplyLongClickListener(DocumentCoumentListBean item) {
            this.item = item;
        }

        @Override
        public boolean onLongClick(View v) {
            listener.onCommentOtherItem(item);
            // Returning true reports the long press as consumed.
            return true;
        }
    }


    /**
     * Callbacks through which the host receives each row action. ItemClickListener uses five of
     * them, and the reply listeners use the other two.
     */
    public interface DocmentCommentAdapterLiener {
        void toHeadImage(DocumentCoumentListBean item);

        void toFabulous(DocumentCoumentListBean item,int i);

        void toComment(DocumentCoumentListBean item);

        void toAllcomment(DocumentCoumentListBean item);

        void onCommentItem(DocumentCoumentListBean item);

        void onCommentOtherItem(DocumentCoumentListBean item);

        void toCommentOther(DocumentCoumentListBean item, UserReplyListBean userReplyListBean);

    }

    /**
     * Set through the setter below and read by all three listener classes each time they fire.
     */
    DocmentCommentAdapterLiener listener;

    public void setDocmentCommentAdapterLiener(DocmentCommentAdapterLiener listener) {
        this.listener = listener;
    }
}
