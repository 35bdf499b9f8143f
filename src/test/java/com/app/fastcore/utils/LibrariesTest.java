/*
 * Checks ArrayUtil's getLast and getNext in the middle, at an end and on an absent value, with
 * wrapping off and on. It also checks that tasks added to a b instance take effect in the order
 * added, even when one of them throws.
 */
package com.app.fastcore.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alipay.apmobilesecuritysdk.g.b;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The small libraries: fastcore's array neighbours and the security SDK's task drainer. */
@RunWith(RobolectricTestRunner.class)
public class LibrariesTest {

    @Test
    public void neighboursWrapOnlyWhenAsked() {
        String[] letters = {"a", "b", "c"};
        assertEquals("a", ArrayUtil.getLast(letters, "b", false));
        assertNull(ArrayUtil.getLast(letters, "a", false));
        assertEquals("c", ArrayUtil.getLast(letters, "a", true));
        assertEquals("a", ArrayUtil.getNext(letters, "c", true));
        // In the int overload the third argument is the answer when there is no neighbour: 3 is
        // last and wrapping is off, so -1 comes back; 7 is absent, so 9 comes back even with
        // wrapping on.
        assertEquals(-1, ArrayUtil.getNext(new int[]{1, 2, 3}, 3, -1, false));
        assertEquals(9, ArrayUtil.getNext(new int[]{1, 2, 3}, 7, 9, true));
    }

    @Test
    public void theDrainerRunsEveryTaskInOrderEvenAfterOneFails() throws Exception {
        List<Integer> ran = new CopyOnWriteArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        b owner = new b();
        owner.addTask(() -> ran.add(1));
        owner.addTask(() -> {
            throw new IllegalStateException("task fails");
        });
        owner.addTask(() -> ran.add(3));
        // Added last, so the latch opening means the three tasks before it were reached.
        owner.addTask(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(java.util.Arrays.asList(1, 3), ran);
    }
}
