package com.tt.yanzhum;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.http.ShopHost;

import butterknife.internal.DebouncingOnClickListener;

import example.shop.ShopServer;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Stream;

/**
 * Test rule: the shop stand-in on this machine, answering from a copy of the sample data in stubs/shop-data
 * (a test may override any reply), with the app's shop.server setting pointed at it. Each test also starts with a
 * fresh UserData, as after a new start of the app, and clicks taken again.
 */
public class ShopStandIn extends ExternalResource {

    private final TemporaryFolder folder = new TemporaryFolder();
    private ShopServer server;

    @Override
    protected void before() throws Throwable {
        folder.create();
        // Tests write replies into the copy, so stubs/shop-data is never changed and each test
        // starts from the sample. The relative path needs the project root as the working
        // directory.
        Path sample = Paths.get("stubs/shop-data");
        try (Stream<Path> files = Files.walk(sample)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                // Files.walk gives a directory before its contents, so createDirectories runs
                // before any file is copied into it.
                Path to = folder.getRoot().toPath().resolve(sample.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(to);
                } else {
                    Files.copy(p, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        // The server answers from the copy, so a reply() takes effect on the next request.
        server = new ShopServer(folder.getRoot()).start(0);
        System.setProperty(ShopHost.SETTING, server.url());
        newUserData();
        // ButterKnife takes no click until the main looper has run after the last one; its flag is static, and a
        // click at the end of an earlier test (whose looper was reset) would leave it off for this one
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @Override
    protected void after() {
        // Cleared first, so a later test without this rule does not reach a stopped server.
        System.clearProperty(ShopHost.SETTING);
        server.stop();
        folder.delete();
    }

    /** The stand-in answers this path (e.g. "v4.cart/getCartNumsByUserId") with this JSON from now on. */
    public void reply(String path, String json) throws IOException {
        // The path maps to path + ".json" in the copy; mkdirs covers nested paths such as
        // "v4.cart/...".
        File file = new File(folder.getRoot(), path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    public List<String> requests() {
        return server.requests();
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads), at most 10 s. */
    public static void await(Callable<Boolean> condition) throws Exception {
        // The deadline is wall-clock time; a condition already true skips the loop and only idles
        // once.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the shop stand-in's reply");
            }
            // Runs work posted to the main thread, such as reply callbacks; the sleep gives the
            // network threads time.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A final idle lets work posted alongside the reply that met the condition finish before
        // the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drops the UserData instance, so the next one reads everything from the preferences again. */
    public static void newUserData() throws Exception {
        // The field name must match UserData's singleton field, or this throws
        // NoSuchFieldException.
        Field singleton = UserData.class.getDeclaredField("sSingleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }
}
