/*
 * Renders a one-to-one chat in a RecyclerView, with a Target supplying the other party's name and
 * avatar. getItemViewType sorts each Message into own or incoming by comparing the addresser with
 * the phone number in UserData, and into text or image by type. onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills it from the Base64-decoded body, from UserData for
 * own rows and from tag for incoming rows. Every row shows an avatar, and times run through
 * UTCToCST3's eight-hour shift. The add methods mutate the list in place and leave notification to
 * the caller, and photo taps go to OnItemClickListener.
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
import com.tt.yanzhum.home_ui.bean.Target;
import com.tt.yanzhum.my_ui.bean.Message;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's own list object; adds made here show up through the caller's reference as well.
     */
    public List<Message> list;
    /**
     * Read on each bind of an incoming row for name and avatar, so it must be non-null before such
     * a row is bound.
     */
    public Target tag;

    /**
     * Appends and notifies nothing, as addReshList does; the caller must trigger the refresh.
     */
    public void addList(List<Message> list) {
        this.list.addAll(list);
    }

    /**
     * Prepending 20 older messages to 5 shown ones moves the old row 0 to row 20, so the caller
     * should report an insert of 20 at position 0.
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
    public OnItemClickListener mOnItemClickListener;
    public Context context;

    public MessagesAdapter(Context context, List<Message> list,Target tag) {
        layoutInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
        this.tag = tag;
    }

    /**
     * Decodes NO_WRAP Base64 at one quarter of each side (inSampleSize 4), so 1024x768 gives
     * 256x192; any exception, such as malformed input, is printed and gives null.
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
        // Null bytes give null; null options decode at full size.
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
        // With the user's phone number P from UserData, type 0 from P is ONE_ITEM, type 1 from P
        // is TWO_ITEM and type 0 from anyone else is THREE_ITEM. Anything else, such as type 1
        // from someone else or type 2 from P, is FOUR_ITEM.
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
     * Turns each "T" into a space and parses the text, adds 28800 seconds to the instant, then
     * formats it with the same pattern, with both formatters using the device's default time zone.
     * So a "…T23:30:00" value prints as 07:30:00 on the following day. Text after the seconds is
     * ignored by parse; unparsable text is printed and returns null rather than throwing.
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
        // Each view type has its own layout and holder; the parent is not passed to inflate, so
        // the layout root's layout_ attributes are dropped.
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

    /**
     * Removes both "&quot;" and '"' so that a URL stored with quotes can be loaded. A null input
     * gives "".
     */
    public static String stringReplace(String stringcharacter) {
        String trim = "";
        if (stringcharacter != null) {
            trim = stringcharacter.replace("&quot;", "");
        }
        if (trim != null) {
            trim = trim.replace("\"", "");
        }
        return trim;
    }

    /**
     * One default avatar serves as the placeholder, as the fallback for a null model and as the
     * error image; the URL first loses its quotes through stringReplace.
     */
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
        Message message = list.get(position);
        // An empty nickname falls back to the addresser, but a null nickname is shown as-is. This
        // rule applies to the user's own rows; incoming ones show the name from tag.
        String nickName = UserData.getInstance(context).getNickName();

        // Branches on the holder class; bodies are Base64 (DEFAULT) and become text through the
        // platform charset.
        if (viewHolder instanceof ViewHolder1) {
            ((ViewHolder1) viewHolder).nick_text.setText("".equals(nickName) ? message.getAddresser() : nickName);
            byte[] decode = Base64.decode(message.getInformation().getBytes(), Base64.DEFAULT);
            String s = new String(decode);
            ((ViewHolder1) viewHolder).cotent_text.setText(s);
            setImageview(UserData.getInstance(context).getProvinceHead(), ((ViewHolder1) viewHolder).imageView);
            // Parse errors never reach this catch, since UTCToCST3 returns null instead, which
            // clears the time text.
            try {
                ((ViewHolder1) viewHolder).time_text.setText(UTCToCST3(message.getCreateTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (viewHolder instanceof ViewHolder2) {
            ((ViewHolder2) viewHolder).nick_text.setText("".equals(nickName) ? message.getAddresser() : nickName);
            try {
                ((ViewHolder2) viewHolder).time_text.setText(UTCToCST3(message.getCreateTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            setImageview(UserData.getInstance(context).getProvinceHead(), ((ViewHolder2) viewHolder).imageView);
            byte[] decode = Base64.decode(message.getInformation().getBytes(), Base64.DEFAULT);
            String s = new String(decode);
            // The decoded body must be JSON with a "url" string for the photo; otherwise the error
            // is printed and the photo is not set in this bind.
            try {
                JSONObject jsonObject = new JSONObject(s);
                String image = jsonObject.getString("url");
                Glide.with(context).load(image).into(((ViewHolder2) viewHolder).photo_image);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (viewHolder instanceof ViewHolder3) {
            ((ViewHolder3) viewHolder).nick_text.setText(tag.getTargetName());
            byte[] decode = Base64.decode(message.getInformation().getBytes(), Base64.DEFAULT);
            String s = new String(decode);
            ((ViewHolder3) viewHolder).cotent_text.setText(s);
            // Incoming avatars come from tag and get the same quote stripping and default picture
            // as the user's own.
            setImageview(tag.getTargetImage(), ((ViewHolder3) viewHolder).imageView);
            try {
                ((ViewHolder3) viewHolder).time_text.setText(UTCToCST3(message.getCreateTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            ((ViewHolder4) viewHolder).nick_text.setText(tag.getTargetName());
            try {
                ((ViewHolder4) viewHolder).time_text.setText(UTCToCST3(message.getCreateTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            setImageview(tag.getTargetImage(), ((ViewHolder4) viewHolder).imageView);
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
        // A null list makes an empty adapter; every other method still assumes a real list.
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
     * Inner class so the tap handler sees the listener set on the adapter at tap time; only the
     * photo is clickable, not the avatar.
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
                // getAdapterPosition is taken when tapped, so prepends are reflected once
                // notified; it may be RecyclerView.NO_POSITION during a pending update.
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Incoming image row; unlike the text holders it forwards photo taps, and it also has an
     * avatar view.
     */
    public class ViewHolder4 extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nick_text;
        public ImageView photo_image;
        public TextView time_text;
        private CircleImageView imageView;

        public ViewHolder4(View itemView) {
            super(itemView);
            nick_text = (TextView) itemView.findViewById(R.id.nick_text);
            photo_image = (ImageView) itemView.findViewById(R.id.photo_image);
            time_text = (TextView) itemView.findViewById(R.id.time_text);
            imageView = (CircleImageView) itemView.findViewById(R.id.imageview);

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
     * Incoming text row with an avatar view that binding fills from tag.
     */
    public static class ViewHolder3 extends RecyclerView.ViewHolder {
        private TextView nick_text, cotent_text, time_text;
        private CircleImageView imageView;

        public ViewHolder3(View itemView) {
            super(itemView);
            nick_text = (TextView) itemView.findViewById(R.id.nick_text);
            cotent_text = (TextView) itemView.findViewById(R.id.cotent_text);
            time_text = (TextView) itemView.findViewById(R.id.time_text);
            imageView = (CircleImageView) itemView.findViewById(R.id.imageview);

        }
    }
}
