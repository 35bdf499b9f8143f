/*
 * Backs a RecyclerView chat list with the caller's list of Message objects and picks one of four
 * row layouts from two tests: whether the addresser equals the signed-in user's phone number held
 * by UserData, and the message type. getItemViewType yields the code, onCreateViewHolder inflates
 * the matching layout and holder, and onBindViewHolder Base64-decodes each body into either
 * display text or a JSON object whose "url" Glide loads. Create times pass through UTCToCST3,
 * which moves them eight hours later. The add methods change the shared list without notifying,
 * and photo taps in image rows reach the registered OnItemClickListener.
 */
package com.tt.yanzhum.home_ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.my_ui.bean.Message;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the very list passed to the constructor, so the add methods and the caller see the
     * same items.
     */
    public List<Message> list;


    /**
     * Appends in the given order and notifies nothing, so the caller must call a notify method
     * afterwards or the RecyclerView keeps its old count.
     */
    public void addList(List<Message> list) {
        this.list.addAll(list);


    }

    /**
     * Inserts the batch at index 0 in its own order, so older messages sit above the current ones
     * and every existing row moves down by the batch size.
     */
    public void addOldList(List<Message> list) {
        this.list.addAll(0, list);
    }

    public void addReshList(List<Message> list) {
        this.list.addAll(list);
    }

    LayoutInflater layoutInflater;
    public static final int ONE_ITEM = 1;
    public static final int TWO_ITEM = 2;
    public static final int THREE_ITEM = 3;
    public static final int FOUR_ITEM = 4;
    /**
     * Null until setOnItemClickListener runs; holders check it on each tap, so earlier taps do
     * nothing.
     */
    public OnItemClickListener mOnItemClickListener;
    public Context context;

    public MessageAdapter(Context context, List<Message> list) {
        layoutInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
    }

    /**
     * Decodes with NO_WRAP, then inSampleSize 4 shrinks each side to a quarter, so 800x600 becomes
     * 200x150. Bad Base64 or any other exception is printed and yields null, as does data
     * BitmapFactory cannot decode.
     */
    public static Bitmap stringToBitmap(String imgData) {
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray = Base64.decode(imgData, Base64.NO_WRAP);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            options.inSampleSize = 4;
            bitmap = getPicFromBytes(bitmapArray, options);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    // 从字节数组到图片对象的转换
    public static Bitmap getPicFromBytes(byte[] bytes, BitmapFactory.Options opts) {
        // Null bytes give null; null options decode at full size with default settings.
        if (bytes != null)
            if (opts != null) {
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
            } else {
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // The user's phone number is re-read from UserData for each test. Own type 0 gives
        // ONE_ITEM, own type 1 gives TWO_ITEM and incoming type 0 gives THREE_ITEM; every other
        // pair, such as an incoming type 1 or an own type 2, becomes FOUR_ITEM.
        Message message = list.get(position);
        if (message.getAddresser().equals(UserData.getInstance(context).getPhoneNumber())
                && message.getType() == 0) {
            return ONE_ITEM;
        } else if (message.getAddresser().equals(UserData.getInstance(context).getPhoneNumber())
                && message.getType() == 1) {
            return TWO_ITEM;
        } else if (!message.getAddresser().equals(UserData.getInstance(context).getPhoneNumber())
                && message.getType() == 0) {
            return THREE_ITEM;
        } else {
            return FOUR_ITEM;
        }
    }

    /**
     * Every "T" becomes a space, the text is parsed with the same pattern later used to format,
     * both in the device's default time zone, and 8 × 60 × 60 = 28800 seconds are added in
     * between, so "…T10:15:30" comes out as "… 18:15:30" and 20:00 rolls to 04:00 of the next day.
     * Only the leading part of the text must match the pattern. Parse errors are caught here and
     * give null.
     */
    public static String UTCToCST3(String vsstrTime) throws ParseException {
        String strTime = vsstrTime.replace("T", " ");
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d = sf.parse(strTime);
            long l = d.getTime();
            d.setTime((l / 1000 + 8 * 60 * 60) * 1000);
            return sf1.format(d);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder = null;
        // Inflated with no parent, so the layout root's layout_ attributes are not applied;
        // getItemViewType only yields 1 to 4, so one branch always matches.
        if (viewType == ONE_ITEM) {
            view = layoutInflater.inflate(R.layout.fragment_chat_item1, null);
            viewHolder = new ViewHolder1(view);
        } else if (viewType == TWO_ITEM) {
            view = layoutInflater.inflate(R.layout.fragment_chat_item2, null);
            viewHolder = new ViewHolder2(view);
        } else if (viewType == THREE_ITEM) {
            view = layoutInflater.inflate(R.layout.fragment_chat_item3, null);
            viewHolder = new ViewHolder3(view);
        } else if (viewType == FOUR_ITEM) {
            view = layoutInflater.inflate(R.layout.fragment_chat_item4, null);
            viewHolder = new ViewHolder4(view);
        }
        return viewHolder;
    }

    public static String stringReplace(String stringcharacter) {
        // Starts from "" so null input gives "", never null; for example &quot;abc&quot; and "abc"
        // both become abc.
        String trim = "";
        if (stringcharacter != null) {
            trim = stringcharacter.replace("&quot;", "");
        }
        if (trim != null) {
            trim = trim.replace("\"", "");
        }
        return trim;
    }

    public void setImageview(String stringUrl, CircleImageView mCircleImageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.bg_mine_user_picture)
                .fallback(R.drawable.bg_mine_user_picture)
                .error(R.drawable.bg_mine_user_picture);

        Glide.with(this.context)
                .load(stringReplace(stringUrl))
                .apply(options)
                .into(mCircleImageView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The holder class chosen in onCreateViewHolder decides the branch. Bodies are Base64 with
        // DEFAULT flags and are turned back into a string with the platform charset.
        Message message = list.get(position);
        if (viewHolder instanceof ViewHolder1) {
            ((ViewHolder1) viewHolder).nick_text.setText(UserData.getInstance(context).getNickName());
            byte[] decode = Base64.decode(message.getInformation().getBytes(), Base64.DEFAULT);
            String s = new String(decode);
            ((ViewHolder1) viewHolder).cotent_text.setText(s);
            setImageview(UserData.getInstance(context).getProvinceHead(), ((ViewHolder1) viewHolder).imageView);
            // UTCToCST3 handles parse failures itself and returns null, which setText shows as
            // empty text.
            try {
                ((ViewHolder1) viewHolder).time_text.setText(UTCToCST3(message.getCreateTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (viewHolder instanceof ViewHolder2) {
            ((ViewHolder2) viewHolder).nick_text.setText(UserData.getInstance(context).getNickName());
            try {
                ((ViewHolder2) viewHolder).time_text.setText(UTCToCST3(message.getCreateTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            setImageview(UserData.getInstance(context).getProvinceHead(), ((ViewHolder2) viewHolder).imageView);
            byte[] decode = Base64.decode(message.getInformation().getBytes(), Base64.DEFAULT);
            String s = new String(decode);
            try {
                // Image bodies hold JSON whose "url" value Glide loads into the photo; a body that
                // is not JSON or lacks "url" is printed and the photo is not set in this bind.
                JSONObject jsonObject = new JSONObject(s);
                String image = jsonObject.getString("url");
                Glide.with(context).load(image).into(((ViewHolder2) viewHolder).photo_image);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (viewHolder instanceof ViewHolder3) {
            ((ViewHolder3) viewHolder).nick_text.setText(message.getAddresser());
            // Incoming text rows show the raw addresser value as the name and have no avatar.
            byte[] decode = Base64.decode(message.getInformation().getBytes(), Base64.DEFAULT);
            String s = new String(decode);
            ((ViewHolder3) viewHolder).cotent_text.setText(s);
            try {
                ((ViewHolder3) viewHolder).time_text.setText(UTCToCST3(message.getCreateTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            ((ViewHolder4) viewHolder).nick_text.setText(message.getAddresser());
            try {
                ((ViewHolder4) viewHolder).time_text.setText(UTCToCST3(message.getCreateTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            byte[] decode = Base64.decode(message.getInformation().getBytes(), Base64.DEFAULT);
            String s = new String(decode);
            try {
                JSONObject jsonObject = new JSONObject(s);
                String image = jsonObject.getString("url");
                Glide.with(context).load(image).into(((ViewHolder4) viewHolder).photo_image);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list reads as empty here, though the add methods and binding need a real list.
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int pos);

        void onItemLongClick(View v);
    }

    /**
     * Inner rather than static so its click handler reads the adapter's current listener at tap
     * time; only the photo is clickable.
     */
    public class ViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView photo_image;
        private TextView nick_text;
        private TextView time_text;
        private CircleImageView imageView;

        public ViewHolder2(View itemView) {
            super(itemView);
            nick_text = (TextView) itemView.findViewById(R.id.nick_text);
            photo_image = (ImageView) itemView.findViewById(R.id.photo_image);
            time_text = (TextView) itemView.findViewById(R.id.time_text);
            photo_image.setOnClickListener(this);
            imageView = (CircleImageView) itemView.findViewById(R.id.imageview);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // The position is read at tap time, so it follows earlier inserts; it can be
                // RecyclerView.NO_POSITION while an update is pending.
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    public class ViewHolder4 extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nick_text;
        public ImageView photo_image;
        public TextView time_text;

        public ViewHolder4(View itemView) {
            super(itemView);
            nick_text = (TextView) itemView.findViewById(R.id.nick_text);
            photo_image = (ImageView) itemView.findViewById(R.id.photo_image);
            time_text = (TextView) itemView.findViewById(R.id.time_text);
            photo_image.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    public static class ViewHolder1 extends RecyclerView.ViewHolder {
        private TextView nick_text, cotent_text, time_text;
        private CircleImageView imageView;

        public ViewHolder1(View itemView) {
            super(itemView);
            nick_text = (TextView) itemView.findViewById(R.id.nick_text);
            cotent_text = (TextView) itemView.findViewById(R.id.cotent_text);
            time_text = (TextView) itemView.findViewById(R.id.time_text);
            imageView = (CircleImageView) itemView.findViewById(R.id.imageview);
        }
    }

    /**
     * No avatar view, matching the binding that sets only name, body and time.
     */
    public static class ViewHolder3 extends RecyclerView.ViewHolder {
        private TextView nick_text, cotent_text, time_text;

        public ViewHolder3(View itemView) {
            super(itemView);
            nick_text = (TextView) itemView.findViewById(R.id.nick_text);
            cotent_text = (TextView) itemView.findViewById(R.id.cotent_text);
            time_text = (TextView) itemView.findViewById(R.id.time_text);
        }
    }
}
