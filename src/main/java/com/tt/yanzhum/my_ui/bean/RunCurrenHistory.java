/*
 * Read-only steps-ranking row. totalSteps is a string, so it must be parsed before any numeric
 * comparison.
 */
package com.tt.yanzhum.my_ui.bean;

/**
 * A walker of the steps ranking.
 */
public class RunCurrenHistory {
    private String head;
    private String nickName;
    private String totalSteps;

    public String getHead() {
        return head;
    }

    public String getNickName() {
        return nickName;
    }

    public String getTotalSteps() {
        return totalSteps;
    }
}
