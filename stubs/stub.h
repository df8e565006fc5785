/*
 * Helpers shared by the device stand-ins jnisbigcam.c and jniwebcam.c.
 */
#include <jni.h>
#include <stdarg.h>
#include <time.h>

static double now(void)
{
	struct timespec ts;
	clock_gettime(CLOCK_MONOTONIC, &ts);
	return ts.tv_sec + ts.tv_nsec / 1e9;
}

/* calls a void setter of a results object */
static void set(JNIEnv *env, jobject obj, const char *name, const char *sig, ...)
{
	va_list args;
	jmethodID mid = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, obj), name, sig);
	if (mid == NULL) return;
	va_start(args, sig);
	(*env)->CallVoidMethodV(env, obj, mid, args);
	va_end(args);
}
