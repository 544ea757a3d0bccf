/*
 * Tracks a broadcast session's state (IDLE, READY or BROADCASTING) and its most recent error, and
 * lets threads block until the state changes. setState writes the state under the object's monitor
 * and calls notifyAll, which wakes any thread parked in waitForState so it rechecks its loop
 * condition. Errors go in and out as new WOWZError objects built from the held one, and the
 * consuming getters empty the slot.
 */
package com.lanteza.gocoder.sdk.api.status;

import com.lanteza.gocoder.sdk.api.errors.WOWZError;

public class WOWZBroadcastStatus {

    private BroadcastState mBroadcastState = BroadcastState.IDLE;
    /**
     * Null means no error is held.
     */
    private WOWZError mLastError = null;

    /**
     * Possible states of a broadcast session
     */
    public static enum BroadcastState {
        IDLE("IDLE"),
        READY("READY"),
        BROADCASTING("BROADCASTING");

        private String name = null;

        BroadcastState(String name) {
            this.name = name;
        }
    }

    public WOWZBroadcastStatus(BroadcastState state) {
        mBroadcastState = state;
    }

    /**
     * Keeps the given error reference itself, whereas setError stores a new WOWZError built from
     * its argument.
     */
    public WOWZBroadcastStatus(BroadcastState state, WOWZError error) {
        mBroadcastState = state;
        mLastError = error;
    }

    public WOWZBroadcastStatus() {
        this(BroadcastState.IDLE, null);
    }

    public synchronized BroadcastState getState() {
        return mBroadcastState;
    }

    public synchronized void setState(BroadcastState state) {
        mBroadcastState = state;
        notifyAll();
    }

    public WOWZError getLastError() {
        return getLastError(false);
    }

    /**
     * With consumeError true the error is returned and cleared in one step, so a following call
     * returns null.
     */
    public WOWZError getLastError(boolean consumeError) {
        if(mLastError == null)
            return null;

        return consumeError ? clearLastError() : new WOWZError(mLastError);
    }

    public void setError(WOWZError error) {
        if(error == null)
            mLastError = null;
        else
            mLastError = new WOWZError(error);
    }

    public WOWZError clearLastError() {
        WOWZError error = null;
        if(mLastError != null)
            error = new WOWZError(mLastError);
        mLastError = null;
        return error;
    }

    public WOWZError clearLastError(BroadcastState state) {
        WOWZError error = clearLastError();
        setState(state);
        return error;
    }

    public void set(BroadcastState state, WOWZError error) {
        setState(state);
        setError(new WOWZError(error));
    }

    /**
     * Replaces this error, clearing it when the source has none, then applies the source's state
     * through setState so waiters wake.
     */
    public void set(WOWZBroadcastStatus status) {
        if(status == null)
            return;

        mLastError = null;
        if(status.mLastError != null) {
            mLastError = new WOWZError(status.mLastError);
        }
        setState(status.getState());
    }

    /**
     * For example, setAndWaitForState(READY, BROADCASTING) returns BROADCASTING once another
     * thread sets it, or IDLE if the session drops to idle first.
     */
    public BroadcastState setAndWaitForState(BroadcastState state, BroadcastState awaitState) {
        setState(state);
        return waitForState(awaitState);
    }

    /**
     * wait releases the monitor until setState notifies; an interrupt is caught and the condition
     * is checked again, so this returns only at the requested state or IDLE.
     */
    public synchronized BroadcastState waitForState(BroadcastState state) {
        while (mBroadcastState != state && mBroadcastState != BroadcastState.IDLE) {
            try {
                wait();
            } catch (InterruptedException e) {
            }
        }
        return mBroadcastState;
    }

    public synchronized boolean isIdle() {
        return mBroadcastState == BroadcastState.IDLE;
    }

    public synchronized boolean isReady() {
        return mBroadcastState == BroadcastState.READY;
    }

    public synchronized boolean isBroadcasting() {
        return mBroadcastState == BroadcastState.BROADCASTING;
    }

    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("Broadcast state                     : " + (mBroadcastState == null ? null : mBroadcastState.toString()));
        if(mLastError != null)
            buf.append("\n" + mLastError.toString());
        return buf.toString();
    }
}
