// Stand-in for the ijkplayer video library (no video decoding here): the EventBus message the player
// posts; this stand-in never plays, so it posts none.
package com.dou361.ijkplayer.bean;

public class MessageEvent {
    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
