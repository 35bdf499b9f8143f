/*
 * Shows the chat-target list and polls the server for it once a second while the fragment is
 * resumed; tapping a row opens the chat screen. Polling runs as a chain: getList sends one
 * request, and every reply, success or error, posts message 1000 one second later. Handling that
 * message calls getList again. onResume, onPause and onDestroy each raise pollGeneration and
 * remove queued ticks. A reply schedules the next tick only if the generation it captured is still
 * current, so replies from an earlier chain end there instead of starting a second loop.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.home_ui.activity.ChatListActivity;
import com.tt.yanzhum.home_ui.bean.Target;
import com.tt.yanzhum.imhttp.HttpResponseListener;
import com.tt.yanzhum.imhttp.HttpStatus;
import com.tt.yanzhum.imhttp.HttpUtils;
import com.tt.yanzhum.my_ui.adapter.MessageListAdapter;
import com.tt.yanzhum.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TargetFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;

    private List<Target> list;
    private MessageListAdapter messageListAdapter;
    /**
     * Version number of the current poll chain. A request sent at generation 3 that returns after
     * onPause raised it to 4 still updates the list but posts no further tick.
     */
    private int pollGeneration;

    /**
     * Created without a Looper argument, so it uses the looper of the thread that constructs the
     * fragment, and getList runs there on each tick.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1000 is the only one handled; it is the poll tick posted by getList's
            // callbacks.
            if (msg.what == 1000) {
                getList();
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_list, container, false);

        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume drops pending ticks and replies from earlier chains, then starts one chain.
        pollGeneration++;
        handler.removeMessages(1000);
        getList();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the chain while paused. A reply already in flight may still refresh the adapter,
        // but it does not reschedule.
        pollGeneration++;
        handler.removeMessages(1000);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        list = new ArrayList<>();
        messageListAdapter = new MessageListAdapter(getActivity(), list);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(messageListAdapter);
        // Both gestures are off, so the list changes only through polling.
        recyclerview.setLoadingMoreEnabled(false);
        recyclerview.setPullRefreshEnabled(false);

        messageListAdapter.setOnItemClickListener(new MessageListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), ChatListActivity.class);
                // Reads from the adapter's list, the same list that polling refills, and passes
                // the tapped Target as the "tar" extra.
                intent.putExtra("tar",messageListAdapter.list.get(position));
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view) {

            }

            @Override
            public void onCheckedChanged(View view, boolean isChecked, int position) {

            }
        });
    }



    public void getList(){
        // Captured before the request, so the callbacks can tell whether a pause, resume or
        // destroy happened while it was in flight.
        final int generation = pollGeneration;
        HttpUtils.requestPostTarget(UserData.getInstance(getActivity()).getPhoneNumber(),
                UserData.getInstance(getActivity()).getSessionToken(),
                new HttpResponseListener<List<Target>>() {
                    @Override
                    public void onSuccess(List<Target> list) {
                        // A null or empty reply leaves the shown rows as they were, so the last
                        // non-empty result stays on screen.
                        if(list!=null&&list.size()!=0){
                            // Replaces the contents rather than appending, so each poll shows
                            // exactly the latest server list.
                            messageListAdapter.list.clear();
                            messageListAdapter.addList(list);
                            messageListAdapter.notifyDataSetChanged();
                        }
                        if (generation == pollGeneration) {
                            handler.sendEmptyMessageDelayed(1000,1000);
                        }
                    }

                    @Override
                    public void onError(HttpStatus httpError) {
                        // Errors keep the chain alive as well, retrying after one second while the
                        // generation still matches.
                        if (generation == pollGeneration) {
                            handler.sendEmptyMessageDelayed(1000,1000);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops further polling; a request already in flight will not post a new tick after this.
        pollGeneration++;
        handler.removeMessages(1000);
    }
}
