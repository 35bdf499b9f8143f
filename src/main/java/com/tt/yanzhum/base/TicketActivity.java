package com.tt.yanzhum.base;

import android.os.Bundle;

import com.tt.yanzhum.R;

/**
 * 票务: the page of a ticketing activity, titled with the activity's name ("title"). The first commit holds
 * nothing of the page's content, so it shows the title only; it sets no result, which the home page reads as
 * "no category chosen".
 */
public class TicketActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_ticket, getIntent().getStringExtra("title"));
    }
}
