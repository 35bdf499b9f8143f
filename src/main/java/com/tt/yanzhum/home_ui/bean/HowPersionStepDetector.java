package com.tt.yanzhum.home_ui.bean;

/**
 * Reply of ApiService2.submitHowPersion (how many people got a goods item by steps). No caller
 * reads its fields.
 */
public class HowPersionStepDetector {
}
