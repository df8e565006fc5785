/*
 * Device stand-in for the video (web) camera: no video device is attached here.
 *
 * This library takes the place of the native video capture code behind js.dev.cam.web.JWebCam.
 * A name that starts with /dev/video opens the simulated camera; frames are synthetic: a
 * gradient with a bright spot that moves from frame to frame, plus noise, shaped by the
 * brightness, contrast and gain controls and stored as value - 32768 (10-bit values).
 * Like the video calls it replaces, each function returns a negative value on failure.
 */
#include "stub.h"
#include <math.h>
#include <stdio.h>
#include <string.h>
#include <unistd.h>

#define MIN_WIDTH  32
#define MAX_WIDTH  1280
#define MIN_HEIGHT 24
#define MAX_HEIGHT 1024
#define FRAME_MS   33       /* about 30 frames per second */

enum { BRIGHTNESS, CONTRAST, SATURATION, GAIN, CONTROLS };

/* min, max, step, default of each control */
static const int RANGE[CONTROLS][4] = {
	{ 0, 255, 1, 128 }, { 0, 255, 1, 32 }, { 0, 255, 1, 32 }, { 0, 255, 1, 64 }
};

static struct {
	int open, enabled, width, height;
	int value[CONTROLS];
	unsigned int frame;
	double lastFrame;
} cam;

/* the size the device gives for a requested one: clamped to its limits, in steps of 8 */
static int accepted(int v, int lo, int hi)
{
	if (v < lo) v = lo;
	if (v > hi) v = hi;
	return v - v % 8;
}

JNIEXPORT jint JNICALL Java_js_dev_cam_web_JWebCam_jniOpen(JNIEnv *env, jobject self, jstring devname)
{
	const char *name;
	int ok, i;
	if (devname == NULL || cam.open) return -1;
	name = (*env)->GetStringUTFChars(env, devname, NULL);
	ok = strncmp(name, "/dev/video", 10) == 0;
	(*env)->ReleaseStringUTFChars(env, devname, name);
	if (!ok) return -1;
	cam.open = 1;
	cam.enabled = 0;
	for (i = 0; i < CONTROLS; i++) cam.value[i] = RANGE[i][3];
	return 0;
}

JNIEXPORT jint JNICALL Java_js_dev_cam_web_JWebCam_jniClose(JNIEnv *env, jobject self)
{
	if (!cam.open) return -1;
	cam.open = cam.enabled = 0;
	return 0;
}

JNIEXPORT jint JNICALL Java_js_dev_cam_web_JWebCam_jniVideoTryFormat(JNIEnv *env, jobject self,
	jint width, jint height, jobject res)
{
	if (!cam.open) return -1;
	set(env, res, "setWidth", "(I)V", accepted(width, MIN_WIDTH, MAX_WIDTH));
	set(env, res, "setHeight", "(I)V", accepted(height, MIN_HEIGHT, MAX_HEIGHT));
	return 0;
}

JNIEXPORT jint JNICALL Java_js_dev_cam_web_JWebCam_jniVideoEnable(JNIEnv *env, jobject self, jint width, jint height)
{
	if (!cam.open || width != accepted(width, MIN_WIDTH, MAX_WIDTH)
			|| height != accepted(height, MIN_HEIGHT, MAX_HEIGHT)) return -1;
	cam.enabled = 1;
	cam.width = width;
	cam.height = height;
	return 0;
}

JNIEXPORT jint JNICALL Java_js_dev_cam_web_JWebCam_jniVideoDisable(JNIEnv *env, jobject self)
{
	if (!cam.open || !cam.enabled) return -1;
	cam.enabled = 0;
	return 0;
}

JNIEXPORT jint JNICALL Java_js_dev_cam_web_JWebCam_jniVideoGrab(JNIEnv *env, jobject self,
	jint width, jint height, jobjectArray result)
{
	int x, y;
	double wait, cx, cy, gain, contrast, offset;
	unsigned int seed;
	if (!cam.enabled || width != cam.width || height != cam.height || result == NULL
			|| (*env)->GetArrayLength(env, result) < height) return -1;
	for (y = 0; y < height; y++) {
		jshortArray row = (jshortArray)(*env)->GetObjectArrayElement(env, result, y);
		if (row == NULL || (*env)->GetArrayLength(env, row) < width) return -1;
		(*env)->DeleteLocalRef(env, row);
	}
	/* the next frame comes one frame period after the last */
	wait = cam.lastFrame + FRAME_MS / 1000.0 - now();
	if (wait > 0) usleep((useconds_t)(wait * 1e6));
	cam.lastFrame = now();
	cam.frame++;
	seed = cam.frame * 2654435761u;
	cx = width * (0.5 + 0.3 * cos(cam.frame * 0.2));
	cy = height * (0.5 + 0.3 * sin(cam.frame * 0.2));
	contrast = cam.value[CONTRAST] / 32.0;
	gain = cam.value[GAIN] / 64.0;
	offset = cam.value[BRIGHTNESS] - 128;
	for (y = 0; y < height; y++) {
		jshortArray row = (jshortArray)(*env)->GetObjectArrayElement(env, result, y);
		jshort *line = (*env)->GetShortArrayElements(env, row, NULL);
		for (x = 0; x < width; x++) {
			double dx = x - cx, dy = y - cy;
			double scene = 40.0 + 60.0 * x / width + 150.0 * exp(-(dx * dx + dy * dy) / 200.0);
			double v;
			seed = seed * 1103515245u + 12345u;
			scene += ((seed >> 16) & 0xF) - 7.5;
			v = (((scene - 128.0) * contrast + 128.0 + offset) * gain) * 4.0;
			if (v < 0) v = 0;
			if (v > 1023) v = 1023;
			line[x] = (jshort)((int)v - 32768);
		}
		(*env)->ReleaseShortArrayElements(env, row, line, 0);
		(*env)->DeleteLocalRef(env, row);
	}
	return 0;
}

JNIEXPORT jint JNICALL Java_js_dev_cam_web_JWebCam_jniVideoGetControls(JNIEnv *env, jobject self, jobject res)
{
	static const char *NAMES[CONTROLS] = { "Brightness", "Contrast", "Saturation", "Gain" };
	static const char *FIELDS[5] = { "setB%s", "setMin%s", "setMax%s", "setStep%s", "setDef%s" };
	char name[32];
	int i, f;
	if (!cam.open) return -1;
	for (i = 0; i < CONTROLS; i++) {
		for (f = 0; f < 5; f++) {
			snprintf(name, sizeof(name), FIELDS[f], NAMES[i]);
			if (f == 0) set(env, res, name, "(Z)V", JNI_TRUE);
			else set(env, res, name, "(I)V", RANGE[i][f - 1]);
		}
	}
	return 0;
}

static jint setControl(int control, jint val)
{
	if (!cam.open || val < RANGE[control][0] || val > RANGE[control][1]) return -1;
	cam.value[control] = val;
	return 0;
}

JNIEXPORT jint JNICALL Java_js_dev_cam_web_JWebCam_jniVideoSetBrightness(JNIEnv *env, jobject self, jint val)
{
	return setControl(BRIGHTNESS, val);
}

JNIEXPORT jint JNICALL Java_js_dev_cam_web_JWebCam_jniVideoSetContrast(JNIEnv *env, jobject self, jint val)
{
	return setControl(CONTRAST, val);
}

JNIEXPORT jint JNICALL Java_js_dev_cam_web_JWebCam_jniVideoSetSaturation(JNIEnv *env, jobject self, jint val)
{
	return setControl(SATURATION, val);
}

JNIEXPORT jint JNICALL Java_js_dev_cam_web_JWebCam_jniVideoSetGain(JNIEnv *env, jobject self, jint val)
{
	return setControl(GAIN, val);
}
