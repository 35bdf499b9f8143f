package com.tt.yanzhum;

import com.tt.yanzhum.http.ShopHost;

import example.shop.ShopServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import java.io.File;

/**
 * The start: a plain main() that starts the shop stand-in with the sample data in stubs/shop-data, points the app
 * at it (the shop.server setting), and runs {@link LaunchApp} (a Robolectric-run class) with JUnitCore, then exits.
 * System.exit is needed: Robolectric's "SDK 35 Main Thread" and Glide's pools are non-daemon
 * threads that would keep the JVM (and exec:java, which joins them) alive forever.
 */
public class RunApp {
    public static void main(String[] args) throws Exception {
        // Port 0 lets the system pick a free port, so the setting must come from url(), not a
        // fixed address.
        ShopServer shop = new ShopServer(new File("stubs/shop-data")).start(0);
        // Set before LaunchApp runs, so the app reads this server's address.
        System.setProperty(ShopHost.SETTING, shop.url());
        System.out.println("Shop stand-in: " + shop.url());
        Result result = JUnitCore.runClasses(LaunchApp.class);
        // Printed after the run, the requests show what the app asked of the shop.
        for (String request : shop.requests()) {
            System.out.println("Shop request: " + request);
        }
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.out.println("RunApp: " + (result.wasSuccessful() ? "OK" : "FAILED")
                + " (" + result.getRunCount() + " run, " + result.getFailureCount() + " failed, "
                + result.getRunTime() + " ms)");
        // The exit code, 0 or 1, tells the caller whether LaunchApp passed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
