/*
 * Dialog that drops down from the top of the screen and shows a four-column grid of eight cells,
 * all built from one item layout with nothing filled in. Construction sets the layout, sizes and
 * places the window, then attaches the list and adapter.
 */
package com.tt.yanzhum.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.tt.yanzhum.R;
import com.tt.yanzhum.widget.baseholder.BaseQuickAdapter;
import com.tt.yanzhum.widget.baseholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeDialog extends Dialog {
    public HomeDialog(@NonNull Context context) {
        super(context, R.style.bottom_dialog3);
        init(context);
    }

    private void init(Context context) {
        setContentView(R.layout.home_dialog);
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        window.setGravity(Gravity.TOP);
        // Padding is in pixels, pushing the content 100 px below the window's top edge.
        window.getDecorView().setPadding(0,100,0,0);
        window.setWindowAnimations(R.style.appupdate_dialog);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.dialog_recycler);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        List<String> list = new ArrayList<>();
        // Eight empty strings over four vertical spans give two full rows; the strings serve only
        // as a count.
        for (int i = 0; i < 8; i++) {
            list.add("");
        }
        recyclerView.setAdapter(new DialogAdapter(list));
    }

    class DialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public DialogAdapter(List<String> data) {
            super(R.layout.dialog_recycler_layout, data);
        }

        /**
         * Binds nothing, so each cell shows its layout exactly as inflated.
         */
        @Override
        protected void convert(BaseViewHolder helper, String item) {

        }
    }
}
