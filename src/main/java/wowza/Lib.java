/*
 * Loads the native streaming library when the class initialises and exposes its connection,
 * configuration and send functions as static native methods, most keyed by a connection id string.
 * Events and media buffers come back from native code through jniMessage and jniBuffer. These pass
 * them to whatever Callback is stored in the shared static field, or log and drop them when none
 * is set. Because the field is global, one Callback receives events for every connection, and the
 * id argument tells sessions apart.
 */
package wowza;

import com.lanteza.gocoder.sdk.api.logging.WOWZLog;

public final class Lib
{
    private static final String TAG = Lib.class.getSimpleName();

	static {
		// Catching Throwable also covers UnsatisfiedLinkError, so a failed load is only logged and
		// the class still initialises, but later native calls will then throw.
		try {
			System.loadLibrary("wowza-0.9.0");
		} catch (Throwable e) {
			WOWZLog.error(TAG,"Load Library Exception:", e);
		}
	}

    // implement callback interface to receive event messages and data buffers.
    // set Lib.callback to receive events from native layer.
    public static interface Callback
    {
	    // transport event codes
        public static final int SESSION_CONNECTED               = 1;
        /**
         * Message codes are grouped by range: positive values are events, with the 100s for
         * seeking and the 200s for miscellaneous events; negative values are errors, with the
         * -100s from the transport and the -200s general.
         */
        public static final int SESSION_DISCONNECTED            = 2;
		public static final int SESSION_REDIRECT                = 3;

		// client playback events
		public static final int SESSION_START					= 9;
		public static final int SESSION_PLAY					= 10;
		public static final int SESSION_PLAY_STOP				= 11;
		public static final int SESSION_PLAY_FAILED				= 12;
		public static final int SESSION_PLAY_META_DATA			= 15;
		public static final int SESSION_PUBLISHED				= 20;
		public static final int SESSION_UNPUBLISHED				= 21;

		// pause and seek events
        public static final int SESSION_VIDEO_SEEK_START        = 100;
        public static final int SESSION_VIDEO_SEEK_STOP         = 101;

        // other events
		public static final int SESSION_DATA_EVENT              = 202;
		public static final int SESSION_PING                    = 200;
	    public static final int SESSION_SERVER_MODULE           = 201;

		// transport errors
		public static final int SESSION_ERR_REJECTED            = -100;
        public static final int SESSION_ERR_PUBLISH_DENIED      = -101;
		public static final int SESSION_ERR_STREAM_FAILED       = -102;
		public static final int SESSION_ERR_AUTH_USER           = -103;
        public static final int SESSION_ERR_AUTH_PWD            = -104;
        public static final int SESSION_ERR_AUTH_CHALLENGE      = -105;
		public static final int SESSION_ERR_PUBLISH             = -106;
		public static final int SESSION_ERR_PLAY                = -107;

		// general error codes
		public static final int SESSION_ERR_START_TIMEOUT       = -201;
		public static final int SESSION_ERR_SEND_TIMEOUT        = -202;

	    // buffer types
        public static final int BUFFER_DATA                     = 0;
        /**
         * Buffer types form a separate numbering from the message codes, so the value 1 means
         * BUFFER_AUDIO as a buffer type but SESSION_CONNECTED as a message code.
         */
        public static final int BUFFER_AUDIO                    = 1;
        public static final int BUFFER_VIDEO                    = 2;
        public static final int BUFFER_AUDIO_CONFIG             = 3;
        public static final int BUFFER_VIDEO_CONFIG             = 4;

        // message callback
        public void onMessage(String id, int code, int param, String message);

	    // buffer callback
        public void onBuffer(String id, int type, long timestamp, byte[] buffer);
    }
    /**
     * Shared by every connection; set it before starting a session, since events that arrive while
     * it is null are only logged at verbose level and then lost.
     */
    public static Callback callback = null;

    // message handler for callbacks from the native layer.
	public static final void jniMessage(String id, int code, int param, String message)
    {
        // Reading the field once into a local means a concurrent reassignment to null between the
        // check and the call cannot cause a NullPointerException.
        Callback cb = callback;
        if (cb == null) {
		    WOWZLog.verbose(TAG,"jniMessage when callback is null");
        }
        else {
            cb.onMessage(id, code, param, message);
        }
    }

    // buffer handler for callbacks from the native layer.
	public static final void jniBuffer(String id, int type, long timestamp, byte[] buffer)
    {
        // Uses the same single read as jniMessage, so the buffer goes to the Callback that was set
        // at that moment.
        Callback cb = callback;
        if (cb == null) {
		    WOWZLog.verbose(TAG,"jniBuffer when callback is null");
        }
        else {
            cb.onBuffer(id, type, timestamp, buffer);
        }
    }

	/**
	 * Every native call below takes the connection id as its first argument, except setConsolePort
	 * and setLogLevel, which take no id.
	 */
	public static final native int callServerModule(String connectId, String moduleName, String message);
	public static final native void destroy(String connectId);
	public static final native void disconnect(String connectId);
	public static final native void sendData(String connectId, long timestamp, String dataEvent);
	public static final native void sendAudio(String connectId, long timestamp, int flags, byte[] audio);
	public static final native String getStats(String connectId);
	public static final native boolean setConsolePort(int portNumber);
	public static final native void setVideoConfig(String connectId, int fps, int bitrate, int width, int height);
	public static final native void setAudioConfig(String connectId, int bitrate, int sampleRate, int channelCount);
	public static final native void setAuthCredentials(String connectId, String username, String password);
	public static final native void setAuthChallenge(String connectId, String challenge, String username, String password);
	public static final native void setLogLevel(int logDebug);
	public static final native int sendPing(String connectId);
	public static final native boolean connectWOWZ(String connectId, String ipAddr, int protocolVer, String streamPath);
	public static final native boolean connectSRT(String connectId, String ipAddr, int port, String streamid, int latency, String passphrase);
	public static final native boolean sessionStart(String connectId);
	public static final native boolean create(String connectId, boolean isPublisher, String user, String password);
	public static final native boolean registerDataEvent(String connectId, String dataEvent);
	public static final native void sendVideo(String connectId, long timestamp, int flags, byte[] video);
}
