/*
 * Checks that, for both the broadcast and the player status types, a thread blocked waiting for a
 * state is released when another thread sets that state or IDLE. It also checks that errors are
 * stored as copies and can be read once and cleared. waitEndedBy runs the blocking call on its own
 * thread and waits until that thread is parked. Only then does it set the state, so the wakeup
 * path is what gets exercised. A wait that has not ended within five seconds fails the test.
 */
package com.lanteza.gocoder.sdk.api.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import com.lanteza.gocoder.sdk.api.errors.WOWZError;
import com.lanteza.gocoder.sdk.api.status.WOWZBroadcastStatus.BroadcastState;
import com.lanteza.gocoder.sdk.api.status.WOWZPlayerStatus.PlayerState;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class StatusTest {

    /** Starts the wait on a daemon thread, runs set once it waits, and bounds the wait's end. */
    private static <T> T waitEndedBy(Callable<T> wait, Runnable set) throws Exception {
        // A FutureTask returns the wait's value from get and rethrows anything the wait threw,
        // wrapped in an ExecutionException.
        FutureTask<T> task = new FutureTask<>(wait);
        Thread waiter = new Thread(task);
        // A daemon thread, so a wait that never ends cannot keep the JVM running after the test
        // has failed.
        waiter.setDaemon(true);
        waiter.start();
        // If the state were set before the waiter blocks, the wait would see it at once and never
        // test the wakeup, so the loop polls until the thread is WAITING.
        while (waiter.getState() != Thread.State.WAITING)
            Thread.sleep(1);
        set.run();
        // A wait still running after five seconds throws TimeoutException and fails the test;
        // otherwise get returns whatever state the wait returned.
        return task.get(5, TimeUnit.SECONDS);
    }

    /**
     * The 20 second limit also bounds the polling loop in waitEndedBy, which has no limit of its
     * own.
     */
    @Test(timeout = 20000)
    public void broadcastWaitEndsOnAwaitedStateOrIdle() throws Exception {
        WOWZBroadcastStatus status = new WOWZBroadcastStatus(BroadcastState.BROADCASTING);
        assertEquals(BroadcastState.READY, waitEndedBy(() -> status.waitForState(BroadcastState.READY),
                () -> status.setState(BroadcastState.READY)));
        // The test expects setAndWaitForState to set BROADCASTING and then wait for READY; when
        // another thread sets IDLE instead, the wait ends and returns IDLE.
        assertEquals(BroadcastState.IDLE, waitEndedBy(
                () -> status.setAndWaitForState(BroadcastState.BROADCASTING, BroadcastState.READY),
                () -> status.setState(BroadcastState.IDLE)));
        // Runs on the test thread with nobody else to set a state, so it passes only because
        // setting IDLE itself ends the wait at once.
        assertEquals(BroadcastState.IDLE, status.setAndWaitForState(BroadcastState.IDLE, BroadcastState.READY));
    }

    @Test
    public void broadcastErrorRules() {
        WOWZError error = new WOWZError("lost");
        WOWZBroadcastStatus status = new WOWZBroadcastStatus();
        status.setError(error);
        // setError keeps a copy, so getLastError returns a different object from the one passed
        // in.
        assertNotSame(error, status.getLastError());
        WOWZBroadcastStatus copy = new WOWZBroadcastStatus();
        // set takes both the state and the error from another status.
        copy.set(new WOWZBroadcastStatus(BroadcastState.READY, error));
        assertEquals(BroadcastState.READY, copy.getState());
        // The errors are distinct objects, so toString is compared; getLastError(true) returns the
        // error and clears it, which leaves the next plain getLastError with null.
        assertEquals(error.toString(), copy.getLastError(true).toString());
        assertNull(copy.getLastError());
    }

    @Test(timeout = 20000)
    public void playerWaitEndsOnAwaitedStateOrIdle() throws Exception {
        // The same three cases as the broadcast test, using player states; IDLE ends a wait here
        // too.
        WOWZPlayerStatus status = new WOWZPlayerStatus(PlayerState.CONNECTING);
        assertEquals(PlayerState.PLAYING, waitEndedBy(() -> status.waitForState(PlayerState.PLAYING),
                () -> status.setState(PlayerState.PLAYING)));
        assertEquals(PlayerState.IDLE, waitEndedBy(
                () -> status.setAndWaitForState(PlayerState.STOPPING, PlayerState.PLAYING),
                () -> status.setState(PlayerState.IDLE)));
        // Sets IDLE on the test thread and returns without blocking.
        assertEquals(PlayerState.IDLE, status.setAndWaitForState(PlayerState.IDLE, PlayerState.PLAYING));
    }

    @Test
    public void playerErrorRules() {
        WOWZError error = new WOWZError("lost");
        WOWZPlayerStatus status = new WOWZPlayerStatus();
        status.setError(error);
        // As with the broadcast status, the stored error is a copy.
        assertNotSame(error, status.getLastError());
        WOWZPlayerStatus copy = new WOWZPlayerStatus();
        copy.set(new WOWZPlayerStatus(PlayerState.BUFFERING, error));
        assertEquals(PlayerState.BUFFERING, copy.getState());
        // Reading with true clears the error, so the plain read after it gets null.
        assertEquals(error.toString(), copy.getLastError(true).toString());
        assertNull(copy.getLastError());
    }
}
