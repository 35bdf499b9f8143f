/*
 * Shows conversation entries in a RecyclerView. Each row carries the other party's name and
 * avatar, a preview of the last message, its time shifted eight hours ahead, and an unread badge.
 * onCreateViewHolder inflates the row, and ViewHolder1 caches its views. onBindViewHolder fills
 * them from the Target at that position and, if a listener was registered beforehand, wires row
 * taps to onItemClick. The list passed in is held by reference, so addList and outside changes act
 * on the same object.
 */
package com.tt.yanzhum.my_ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tt.yanzhum.R;
import com.tt.yanzhum.home_ui.bean.Target;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LayoutInflater layoutInflater;
    public List<Target> list;
    public Context context;

    public MessageListAdapter(Context context, List<Target> list) {
        this.layoutInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
    }

    /**
     * Appends to the held list without notifying the RecyclerView, so the caller must call a
     * notify method before new rows appear.
     */
    public void addList(List<Target> list) {
        this.list.addAll(list);

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        view = layoutInflater.inflate(R.layout.message_list_item_layout, null);
        holder = new MessageListAdapter.ViewHolder1(view);
        return holder;
    }

    /**
     * Strips the "&quot;" entities and literal double quotes from an image URL. A null input gives
     * "".
     */
    public static String stringReplace(String url) {
        String s = "";
        if (url != null) {
            s = url.replace("&quot;", "");
        }
        if (s != null) {
            s = s.replace("\"", "");
        }
        return s;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Target item = list.get(position);
        // Any nonzero unread count shows the badge. Counts over 99 read "99+", so 150 shows "99+"
        // and 5 shows "5".
        if (item.getUnread() != 0) {
            ((ViewHolder1) holder).sum_rela.setVisibility(View.VISIBLE);
            if (item.getUnread() > 99) {
                ((ViewHolder1) holder).sum_textview.setText("99+");
            } else {
                ((ViewHolder1) holder).sum_textview.setText("" + item.getUnread());
            }
        } else {
            ((ViewHolder1) holder).sum_rela.setVisibility(View.INVISIBLE);
        }

        ((ViewHolder1) holder).textview1.setText(item.getTargetName());
        // Type 1 messages show a picture placeholder. Other types carry Base64 text, which is
        // decoded with default flags and turned into a string with the platform charset.
        if (item.getLastMessage().getType() == 1) {
            ((ViewHolder1) holder).textview2.setText("[图片]");
        } else {
            String s = new String(Base64.decode(item.getLastMessage().getInformation().getBytes(), 0));
            ((ViewHolder1) holder).textview2.setText(s);
        }
        try {
            ((ViewHolder1) holder).textview3.setText(UTCToCST3(item.getLastMessage().getCreateTime()));
            Glide.with(context).load(stringReplace(item.getTargetImage())).into(((ViewHolder1) holder).circle_imageview);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // The click listener is attached only when one is registered at bind time. Rows bound
        // before setOnItemClickListener stay without it until they are bound again.
        if (mOnItemClickListener != null) {
            //为item设置监听器，回调给调用者处理。
            ((ViewHolder1) holder).itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(((ViewHolder1) holder).itemView, position);
                }
            });
        }
    }

    /**
     * Turns "T" into a space, parses the result as a local date-time, adds eight hours and formats
     * it back. E.g. a time part of 10:00:00 becomes 18:00:00, and a time past 16:00:00 rolls the
     * day forward. An unparseable string is printed and gives null rather than an exception.
     */
    public static String UTCToCST3(String UTCTime) throws ParseException {
        String s = UTCTime.replace("T", " ");
        SimpleDateFormat utcSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat cstSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            Date utcDate = utcSdf.parse(s);
            utcDate.setTime((utcDate.getTime() / 1000 + 8 * 60 * 60) * 1000);
            return cstSdf.format(utcDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 定义接口，给外面调用
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view);

        void onCheckedChanged(View view, boolean ischeck, int position);
    }

    /**
     * 外部通过 setOnItemClickListener 注册的监听器
     */
    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only hands back a holder previously
        // used at the same position.
        return position;
    }

    public class ViewHolder1 extends RecyclerView.ViewHolder {
        private TextView textview1;
        private TextView textview2;
        private TextView textview3;
        private CircleImageView circle_imageview;
        private RelativeLayout sum_rela;
        private TextView sum_textview;


        public ViewHolder1(View itemView) {
            super(itemView);
            textview1 = itemView.findViewById(R.id.textview1);
            textview2 = itemView.findViewById(R.id.textview2);
            textview3 = itemView.findViewById(R.id.textview3);

            sum_textview = itemView.findViewById(R.id.sum_textview);
            sum_rela = itemView.findViewById(R.id.sum_rela);
            circle_imageview = itemView.findViewById(R.id.circle_imageview);
        }
    }

}
