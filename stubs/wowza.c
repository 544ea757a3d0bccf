/*
 * Stand-in for the native streaming transport libwowza-0.9.0 that wowza.Lib loads: a plain loopback
 * that contacts no server. Connecting, starting and disconnecting report their session events, and
 * sent audio, video and data come back to Lib.jniBuffer and Lib.jniMessage unchanged.
 */
#include <jni.h>

enum { SESSION_CONNECTED = 1, SESSION_DISCONNECTED = 2, SESSION_START = 9, SESSION_DATA_EVENT = 202 };
enum { BUFFER_AUDIO = 1, BUFFER_VIDEO = 2 };

static void message (JNIEnv *env, jclass lib, jstring id, jint code, jstring text)
{
	jmethodID m = (*env)->GetStaticMethodID (env, lib, "jniMessage", "(Ljava/lang/String;IILjava/lang/String;)V");
	(*env)->CallStaticVoidMethod (env, lib, m, id, code, 0, text);
}

static void buffer (JNIEnv *env, jclass lib, jstring id, jint type, jlong timestamp, jbyteArray bytes)
{
	jmethodID m = (*env)->GetStaticMethodID (env, lib, "jniBuffer", "(Ljava/lang/String;IJ[B)V");
	(*env)->CallStaticVoidMethod (env, lib, m, id, type, timestamp, bytes);
}

JNIEXPORT jboolean JNICALL Java_wowza_Lib_create (JNIEnv *env, jclass lib, jstring id, jboolean publisher, jstring user, jstring password) { return JNI_TRUE; }

JNIEXPORT jboolean JNICALL Java_wowza_Lib_connectWOWZ (JNIEnv *env, jclass lib, jstring id, jstring address, jint version, jstring path)
{
	message (env, lib, id, SESSION_CONNECTED, address);
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_wowza_Lib_connectSRT (JNIEnv *env, jclass lib, jstring id, jstring address, jint port, jstring streamid, jint latency, jstring passphrase)
{
	message (env, lib, id, SESSION_CONNECTED, address);
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_wowza_Lib_sessionStart (JNIEnv *env, jclass lib, jstring id)
{
	message (env, lib, id, SESSION_START, NULL);
	return JNI_TRUE;
}

JNIEXPORT void JNICALL Java_wowza_Lib_disconnect (JNIEnv *env, jclass lib, jstring id) { message (env, lib, id, SESSION_DISCONNECTED, NULL); }

JNIEXPORT void JNICALL Java_wowza_Lib_sendAudio (JNIEnv *env, jclass lib, jstring id, jlong timestamp, jint flags, jbyteArray audio) { buffer (env, lib, id, BUFFER_AUDIO, timestamp, audio); }

JNIEXPORT void JNICALL Java_wowza_Lib_sendVideo (JNIEnv *env, jclass lib, jstring id, jlong timestamp, jint flags, jbyteArray video) { buffer (env, lib, id, BUFFER_VIDEO, timestamp, video); }

JNIEXPORT void JNICALL Java_wowza_Lib_sendData (JNIEnv *env, jclass lib, jstring id, jlong timestamp, jstring event) { message (env, lib, id, SESSION_DATA_EVENT, event); }

JNIEXPORT jboolean JNICALL Java_wowza_Lib_registerDataEvent (JNIEnv *env, jclass lib, jstring id, jstring event) { return JNI_TRUE; }
JNIEXPORT jboolean JNICALL Java_wowza_Lib_setConsolePort (JNIEnv *env, jclass lib, jint port) { return JNI_TRUE; }
JNIEXPORT jint JNICALL Java_wowza_Lib_sendPing (JNIEnv *env, jclass lib, jstring id) { return 0; }
JNIEXPORT jint JNICALL Java_wowza_Lib_callServerModule (JNIEnv *env, jclass lib, jstring id, jstring module, jstring text) { return 0; }
JNIEXPORT jstring JNICALL Java_wowza_Lib_getStats (JNIEnv *env, jclass lib, jstring id) { return (*env)->NewStringUTF (env, ""); }

JNIEXPORT void JNICALL Java_wowza_Lib_destroy (JNIEnv *env, jclass lib, jstring id) {}
JNIEXPORT void JNICALL Java_wowza_Lib_setVideoConfig (JNIEnv *env, jclass lib, jstring id, jint fps, jint bitrate, jint width, jint height) {}
JNIEXPORT void JNICALL Java_wowza_Lib_setAudioConfig (JNIEnv *env, jclass lib, jstring id, jint bitrate, jint rate, jint channels) {}
JNIEXPORT void JNICALL Java_wowza_Lib_setAuthCredentials (JNIEnv *env, jclass lib, jstring id, jstring user, jstring password) {}
JNIEXPORT void JNICALL Java_wowza_Lib_setAuthChallenge (JNIEnv *env, jclass lib, jstring id, jstring challenge, jstring user, jstring password) {}
JNIEXPORT void JNICALL Java_wowza_Lib_setLogLevel (JNIEnv *env, jclass lib, jint level) {}
