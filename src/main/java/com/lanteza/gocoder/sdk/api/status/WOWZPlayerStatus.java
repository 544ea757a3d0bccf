/*
 * Tracks a media player's state (IDLE, CONNECTING, BUFFERING, PLAYING, PAUSING or STOPPING)
 * together with its most recent error, and lets threads block until a given state is reached.
 * setState writes the state under the object's monitor and calls notifyAll, so threads parked in
 * waitForState recheck their condition. Errors are stored and returned as new WOWZError objects
 * built from the held one, and consuming reads also empty the slot.
 */
package com.lanteza.gocoder.sdk.api.status;

import com.lanteza.gocoder.sdk.api.errors.WOWZError;

public class WOWZPlayerStatus {

    /**
     * Starts at IDLE, which also ends any wait in waitForState whatever state was requested.
     */
    private PlayerState mPlayerState = PlayerState.IDLE;
    private WOWZError mLastError = null;

    public static enum PlayerState {
        IDLE("IDLE"),
        CONNECTING("CONNECTING"),
        BUFFERING("BUFFERING"),
        STOPPING("STOPPING"),
        PLAYING("PLAYING"),
        PAUSING("PAUSING");

        private String name = null;

        PlayerState(String name) {
            this.name = name;
        }
    }

    public WOWZPlayerStatus(PlayerState state) {
        mPlayerState = state;
    }

    /**
     * Stores the error reference directly, whereas setError keeps a new WOWZError made from its
     * argument.
     */
    public WOWZPlayerStatus(PlayerState state, WOWZError error) {
        mPlayerState = state;
        mLastError = error;
    }

    public WOWZPlayerStatus() {
        this(PlayerState.IDLE, null);
    }

    public synchronized PlayerState getState() {
        return mPlayerState;
    }

    public synchronized void setState(PlayerState state) {
        mPlayerState = state;
        notifyAll();
    }

    public WOWZError getLastError() {
        return getLastError(false);
    }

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

    /**
     * Clears and returns the held error, or null if there is none, then sets the new state and
     * wakes waiters.
     */
    public WOWZError clearLastError(PlayerState state) {
        WOWZError error = clearLastError();
        setState(state);
        return error;
    }

    public void set(PlayerState state, WOWZError error) {
        setState(state);
        setError(new WOWZError(error));
    }

    /**
     * Copies the source's error, or clears this one when the source holds none, then takes the
     * source's state through setState.
     */
    public void set(WOWZPlayerStatus status) {
        if(status == null)
            return;

        mLastError = null;
        if(status.mLastError != null) {
            mLastError = new WOWZError(status.mLastError);
        }
        setState(status.getState());
    }

    /**
     * For example, setAndWaitForState(CONNECTING, PLAYING) blocks until another thread sets
     * PLAYING and returns PLAYING, or returns IDLE if the player drops back to idle first.
     */
    public PlayerState setAndWaitForState(PlayerState state, PlayerState awaitState) {
        setState(state);
        return waitForState(awaitState);
    }

    /**
     * Each notifyAll wakes this loop to recheck; a caught interrupt just loops again, so the only
     * exits are the requested state or IDLE.
     */
    public synchronized PlayerState waitForState(PlayerState state) {
        while (mPlayerState != state && mPlayerState != PlayerState.IDLE) {
            try {
                wait();
            } catch (InterruptedException e) {
            }
        }
        return mPlayerState;
    }

    public synchronized boolean isIdle() {
        return mPlayerState == PlayerState.IDLE;
    }

    public synchronized boolean isConnecting() {
        return mPlayerState == PlayerState.CONNECTING;
    }

    public synchronized boolean isPlaying() {
        return mPlayerState == PlayerState.PLAYING;
    }

    public synchronized boolean isStopping() {
        return mPlayerState == PlayerState.STOPPING;
    }

    public synchronized boolean isBuffering() {
        return mPlayerState == PlayerState.BUFFERING;
    }

    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("decoder state                     : " + mPlayerState.toString());
        if(mLastError != null)
            buf.append("\n" + mLastError.toString());
        return buf.toString();
    }
}
