package com.tt.yanzhum.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.classic.common.MultipleStatusView;
import com.tt.yanzhum.utils.SettingCh;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the app's fragments. Requests added to compositeDisposable are disposed when the
 * fragment's view is destroyed, so no late response reaches views that were unbound; the set
 * stays usable for a view created again. pageName is the class name sent with statistics,
 * activity the host activity from attachment on. multipleStatusView is the page's status view
 * (content, loading, error, no network), assigned by the subclass from its layout.
 */
public class BaseFragment extends Fragment {

    protected Activity activity;

    protected MultipleStatusView multipleStatusView;

    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * getClass() is the runtime subclass, so each fragment reports its own name.
     */
    protected String pageName = getClass().getName();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        compositeDisposable.clear();
    }

    /**
     * Parses time with the given SimpleDateFormat pattern and returns it in milliseconds; a time
     * that does not parse gives the current time.
     */
    public static long getStringToDate(String time, String format) {
        // A pattern without a zone is read in the device's default time zone and locale.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Starts as now, and stays so when parsing fails.
        Date date = new Date();
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * true gives dark status bar icons (for a light title bar), false light ones.
     */
    public void changStatusIconCollor(boolean change) {
        SettingCh.changStatusIconCollor(getActivity(), change);
    }
}
