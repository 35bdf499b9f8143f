// Stand-in for the ijkplayer video player: there is no video decoding here. It puts a thumbnail
// image at the back of the given player layout (filled by showThumbnail); play and pause change
// nothing, the play position stays 0 and the thumbnail stays shown.
package com.dou361.ijkplayer.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dou361.ijkplayer.listener.OnShowThumbnailListener;

public class PlayerView {
    private final ImageView thumbnail;

    public PlayerView(Activity activity, View rootView) {
        this.thumbnail = new ImageView(activity);
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (rootView instanceof ViewGroup) {
            ((ViewGroup) rootView).addView(thumbnail, 0, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public PlayerView setScaleType(int scaleType) {
        return this;
    }

    public PlayerView hideMenu(boolean hide) {
        return this;
    }

    public PlayerView forbidTouch(boolean forbid) {
        return this;
    }

    public PlayerView hideHideTopBar(boolean hide) {
        return this;
    }

    public PlayerView setForbidHideControlPanl(boolean forbid) {
        return this;
    }

    public PlayerView hideFullscreen(boolean hide) {
        return this;
    }

    public PlayerView hideCenterPlayer(boolean hide) {
        return this;
    }

    public PlayerView showThumbnail(OnShowThumbnailListener listener) {
        listener.onShowThumbnail(thumbnail);
        return this;
    }

    public PlayerView setPlaySource(String url) {
        return this;
    }

    /** The player has no controls of its own here, so there is nothing to hide. */
    public PlayerView hideAllUI() {
        return this;
    }

    public PlayerView startPlay() {
        return this;
    }

    public PlayerView pausePlay() {
        return this;
    }

    public int getCurrentPosition() {
        return 0;
    }

    /** False: the thumbnail is never replaced by a picture. */
    public boolean getThumIsHide() {
        return false;
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
