/*
 * Stand-in for the managed (Mono) runtime's native method binding: mono.android.Runtime.bind
 * registers an n_ native of a Java peer to the trampoline of its signature's shape (objects and
 * arrays as L). Each trampoline boxes its arguments into an Object[] and calls Runtime.dispatch,
 * then unboxes the answer for Z and I; a null answer gives the type's default.
 */
#include <jni.h>
#include <string.h>

static jclass runtime, object_class, boolean_class, integer_class, long_class;
static jmethodID dispatch, boolean_of, integer_of, long_of, boolean_value, int_value;

static jobject call (JNIEnv *env, jobject self, int count, jobject *args)
{
	jobjectArray array = (*env)->NewObjectArray (env, count, object_class, NULL);
	for (int i = 0; i < count; i++)
		(*env)->SetObjectArrayElement (env, array, i, args [i]);
	return (*env)->CallStaticObjectMethod (env, runtime, dispatch, self, array);
}

static jobject box_Z (JNIEnv *env, jboolean v) { return (*env)->CallStaticObjectMethod (env, boolean_class, boolean_of, v); }
static jobject box_I (JNIEnv *env, jint v) { return (*env)->CallStaticObjectMethod (env, integer_class, integer_of, v); }
static jobject box_J (JNIEnv *env, jlong v) { return (*env)->CallStaticObjectMethod (env, long_class, long_of, v); }

static jboolean t_Z (JNIEnv *env, jobject self)
{
	jobject r = call (env, self, 0, NULL);
	return r == NULL ? JNI_FALSE : (*env)->CallBooleanMethod (env, r, boolean_value);
}

static void t_V (JNIEnv *env, jobject self) { call (env, self, 0, NULL); }

static void t_Z_V (JNIEnv *env, jobject self, jboolean a)
{
	jobject args [] = { box_Z (env, a) };
	call (env, self, 1, args);
}

static void t_I_V (JNIEnv *env, jobject self, jint a)
{
	jobject args [] = { box_I (env, a) };
	call (env, self, 1, args);
}

static void t_II_V (JNIEnv *env, jobject self, jint a, jint b)
{
	jobject args [] = { box_I (env, a), box_I (env, b) };
	call (env, self, 2, args);
}

static void t_L_V (JNIEnv *env, jobject self, jobject a) { call (env, self, 1, &a); }

static jint t_LI_I (JNIEnv *env, jobject self, jobject a, jint b)
{
	jobject args [] = { a, box_I (env, b) };
	jobject r = call (env, self, 2, args);
	return r == NULL ? 0 : (*env)->CallIntMethod (env, r, int_value);
}

static jobject t_LL_L (JNIEnv *env, jobject self, jobject a, jobject b)
{
	jobject args [] = { a, b };
	return call (env, self, 2, args);
}

static void t_LIJ_V (JNIEnv *env, jobject self, jobject a, jint b, jlong c)
{
	jobject args [] = { a, box_I (env, b), box_J (env, c) };
	call (env, self, 3, args);
}

static void t_LLI_V (JNIEnv *env, jobject self, jobject a, jobject b, jint c)
{
	jobject args [] = { a, b, box_I (env, c) };
	call (env, self, 3, args);
}

static void t_LLIJ_V (JNIEnv *env, jobject self, jobject a, jobject b, jint c, jlong d)
{
	jobject args [] = { a, b, box_I (env, c), box_J (env, d) };
	call (env, self, 4, args);
}

static void t_LLIII_V (JNIEnv *env, jobject self, jobject a, jobject b, jint c, jint d, jint e)
{
	jobject args [] = { a, b, box_I (env, c), box_I (env, d), box_I (env, e) };
	call (env, self, 5, args);
}

static void t_ILZII_V (JNIEnv *env, jobject self, jint a, jobject b, jboolean c, jint d, jint e)
{
	jobject args [] = { box_I (env, a), b, box_Z (env, c), box_I (env, d), box_I (env, e) };
	call (env, self, 5, args);
}

static const struct { const char *shape; void *fn; } trampolines [] = {
	{ "()V", t_V }, { "()Z", t_Z }, { "(Z)V", t_Z_V }, { "(I)V", t_I_V }, { "(II)V", t_II_V },
	{ "(L)V", t_L_V }, { "(LI)I", t_LI_I }, { "(LL)L", t_LL_L }, { "(LIJ)V", t_LIJ_V },
	{ "(LLI)V", t_LLI_V }, { "(LLIJ)V", t_LLIJ_V }, { "(LLIII)V", t_LLIII_V }, { "(ILZII)V", t_ILZII_V },
};

static jclass global_class (JNIEnv *env, const char *name)
{
	return (*env)->NewGlobalRef (env, (*env)->FindClass (env, name));
}

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind (JNIEnv *env, jclass self, jclass type, jstring name, jstring signature, jstring shape)
{
	if (runtime == NULL) {
		runtime = (*env)->NewGlobalRef (env, self);
		dispatch = (*env)->GetStaticMethodID (env, self, "dispatch", "(Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
		object_class = global_class (env, "java/lang/Object");
		boolean_class = global_class (env, "java/lang/Boolean");
		integer_class = global_class (env, "java/lang/Integer");
		long_class = global_class (env, "java/lang/Long");
		boolean_of = (*env)->GetStaticMethodID (env, boolean_class, "valueOf", "(Z)Ljava/lang/Boolean;");
		integer_of = (*env)->GetStaticMethodID (env, integer_class, "valueOf", "(I)Ljava/lang/Integer;");
		long_of = (*env)->GetStaticMethodID (env, long_class, "valueOf", "(J)Ljava/lang/Long;");
		boolean_value = (*env)->GetMethodID (env, boolean_class, "booleanValue", "()Z");
		int_value = (*env)->GetMethodID (env, integer_class, "intValue", "()I");
	}
	const char *shape_chars = (*env)->GetStringUTFChars (env, shape, NULL);
	void *fn = NULL;
	for (size_t i = 0; i < sizeof trampolines / sizeof trampolines [0]; i++)
		if (strcmp (trampolines [i].shape, shape_chars) == 0)
			fn = trampolines [i].fn;
	(*env)->ReleaseStringUTFChars (env, shape, shape_chars);
	const char *name_chars = (*env)->GetStringUTFChars (env, name, NULL);
	const char *signature_chars = (*env)->GetStringUTFChars (env, signature, NULL);
	if (fn == NULL) {
		(*env)->ThrowNew (env, (*env)->FindClass (env, "java/lang/UnsatisfiedLinkError"), signature_chars);
	} else {
		JNINativeMethod method = { (char *) name_chars, (char *) signature_chars, fn };
		(*env)->RegisterNatives (env, type, &method, 1);
	}
	(*env)->ReleaseStringUTFChars (env, name, name_chars);
	(*env)->ReleaseStringUTFChars (env, signature, signature_chars);
}
