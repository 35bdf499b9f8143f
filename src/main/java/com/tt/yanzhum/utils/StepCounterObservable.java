/*
 * Broadcasts a step count to java.util.Observable observers.
 */
package com.tt.yanzhum.utils;

import java.util.Observable;

/**
 * 计步器变更广播
 */
public class StepCounterObservable extends Observable {
    public void sendChange(float stepCounter) {
        // setChanged must come first, since notifyObservers does nothing unless the object is
        // marked changed.
        setChanged();
        notifyObservers(stepCounter);
    }
}
