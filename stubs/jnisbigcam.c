/*
 * Device stand-in for the CCD camera and its driver: no camera is attached here.
 *
 * This library takes the place of the native camera driver behind js.dev.cam.sbig.JSbigCam.
 * It keeps the state of a simulated camera (driver, device, link, exposures, readout,
 * cooler, filter wheel, focuser, relays, ports) and computes each answer from the calls:
 * a readout gives a synthetic sky of bias, dark signal and, with the shutter open, a few
 * stars, stored as value - 32768 the way the GUI and the FITS clients read it.
 * Return values are the numeric codes of js.dev.ERROR.
 */
#include "stub.h"
#include <math.h>
#include <unistd.h>

enum {
	CE_NO_ERROR = 0, CE_CAMERA_NOT_FOUND = 1, CE_EXPOSURE_IN_PROGRESS = 2, CE_BAD_PARAMETER = 6,
	CE_DRIVER_NOT_OPEN = 20, CE_DRIVER_NOT_CLOSED = 21, CE_DEVICE_NOT_FOUND = 27,
	CE_DEVICE_NOT_OPEN = 28, CE_DEVICE_NOT_CLOSED = 29, CE_CFW_ERROR = 35, CE_MF_ERROR = 36
};

#define CAMERA_TYPE    4        /* ST7_CAMERA */
#define NO_CAMERA      0xFFFF
#define READOUT_MODES  10
#define BIAS           100.0
#define AMBIENT        20.0
#define CFW_BUSY_MS    250      /* time the wheel takes for one slot */

typedef struct {
	int width, height;          /* unbinned chip size */
	double pixelSize, gain;     /* microns, e-/ADU */
	const char *name;
	int exposing;               /* 0 idle, 1 exposing */
	double start, duration;     /* seconds */
	double exposed;             /* seconds of the last finished exposure */
	int shutterOpen;
	int reading, mode, top, left, rows, cols, line;
	unsigned int seed;
} Ccd;

static struct {
	int driverOpen, deviceOpen, link, lptBase;
	long comTotal;
	Ccd ccd[2];
	int regulation;
	double setpoint, ccdTemp, power, tempTime;
	double relayEnd[4];
	int aoX, aoY;
	int fan, shutterState, led;
	long driverControl[12];
	int bits[5];
	int cfwOpen, cfwTarget;
	double cfwStart, cfwMoveTime;
	long mfPosition;
} cam = {
	.ccd = {
		{ 768, 512, 9.0, 2.3, "Imaging CCD stand-in" },
		{ 192, 164, 7.4, 2.0, "Tracking CCD stand-in" }
	},
	.ccdTemp = AMBIENT, .shutterState = 1, .cfwTarget = 1
};

/* binning of each readout mode code: 0-2 on chip, 3-5 as 0-2, 6-8 off chip, 9 is 9x9 */
static const int BIN[READOUT_MODES] = { 1, 2, 3, 1, 2, 3, 1, 2, 3, 9 };

/* stars: position as a fraction of the chip, peak rate in ADU per second */
static const double STARS[][3] = {
	{ 0.50, 0.50, 3000.0 }, { 0.22, 0.31, 1200.0 }, { 0.71, 0.18, 800.0 },
	{ 0.35, 0.77, 2000.0 }, { 0.83, 0.66, 500.0 }, { 0.12, 0.88, 1500.0 }
};
#define STAR_COUNT (sizeof(STARS) / sizeof(STARS[0]))
#define STAR_SIGMA 1.6

static const char *ERROR_TEXT[] = {
	"No error", "Camera not found", "Exposure in progress", "No exposure in progress",
	"Unknown command", "Bad camera command", "Bad parameter", "TX timeout", "RX timeout",
	"NAK received", "CAN received", "Unknown response", "Bad length", "A/D timeout",
	"Keyboard escape", "Checksum error", "EEPROM error", "Shutter error", "Unknown camera",
	"Driver not found", "Driver not open", "Driver not closed", "Share error", "TCE not found",
	"AO error", "ECP error", "Memory error", "Device not found", "Device not open",
	"Device not closed", "Device not implemented", "Device disabled", "OS error",
	"Socket error", "Server not found", "CFW error", "MF error", "Next error"
};

static int checkDevice(void)
{
	cam.comTotal++;
	if (!cam.driverOpen) return CE_DRIVER_NOT_OPEN;
	if (!cam.deviceOpen) return CE_DEVICE_NOT_OPEN;
	return CE_NO_ERROR;
}

static int checkLink(void)
{
	int err = checkDevice();
	if (err == CE_NO_ERROR && !cam.link) return CE_CAMERA_NOT_FOUND;
	return err;
}

#define CHECK(call) do { int e_ = (call); if (e_ != CE_NO_ERROR) return e_; } while (0)

static Ccd *ccdOf(jint ccd)
{
	return &cam.ccd[(ccd & 0x3) == 0 ? 0 : 1];
}

/* 0 idle, 2 exposing, 3 exposure complete */
static int exposureState(Ccd *c)
{
	if (!c->exposing) return 0;
	return now() - c->start < c->duration ? 2 : 3;
}

static void updateTemperature(void)
{
	double t = now();
	double dt = cam.tempTime > 0 ? t - cam.tempTime : 0;
	double target = cam.regulation ? cam.setpoint : AMBIENT;
	double step = (cam.regulation ? 0.5 : 0.2) * dt;
	cam.tempTime = t;
	if (fabs(target - cam.ccdTemp) <= step) cam.ccdTemp = target;
	else cam.ccdTemp += target > cam.ccdTemp ? step : -step;
	cam.power = 0;
	if (cam.regulation) {
		cam.power = (AMBIENT - cam.setpoint) / 50.0 + (cam.ccdTemp - cam.setpoint) / 10.0;
		if (cam.power < 0) cam.power = 0;
		if (cam.power > 1) cam.power = 1;
	}
}

static unsigned int nextRandom(unsigned int *seed)
{
	*seed = *seed * 1103515245u + 12345u;
	return (*seed >> 16) & 0x7FFF;
}

/* signal of one unbinned pixel in ADU */
static double pixelSignal(Ccd *c, int x, int y)
{
	double dark = 20.0 * pow(2.0, (cam.ccdTemp - AMBIENT) / 6.0);
	double s = dark * c->exposed;
	unsigned int i;
	if (!c->shutterOpen) return s;
	for (i = 0; i < STAR_COUNT; i++) {
		double dx = x - STARS[i][0] * c->width, dy = y - STARS[i][1] * c->height;
		double r2 = dx * dx + dy * dy;
		if (r2 < 100.0) s += STARS[i][2] * c->exposed * exp(-r2 / (2 * STAR_SIGMA * STAR_SIGMA));
	}
	return s;
}

JNIEXPORT jint JNICALL Java_js_dev_cam_sbig_JSbigCam_jniOpenDriver(JNIEnv *env, jobject self)
{
	if (cam.driverOpen) return CE_DRIVER_NOT_CLOSED;
	cam.driverOpen = 1;
	return CE_NO_ERROR;
}

JNIEXPORT jint JNICALL Java_js_dev_cam_sbig_JSbigCam_jniCloseDriver(JNIEnv *env, jobject self)
{
	if (!cam.driverOpen) return CE_DRIVER_NOT_OPEN;
	cam.driverOpen = cam.deviceOpen = cam.link = 0;
	return CE_NO_ERROR;
}

JNIEXPORT jint JNICALL Java_js_dev_cam_sbig_JSbigCam_jniOpenDevice(JNIEnv *env, jobject self,
	jint deviceType, jint lptBaseAddress, jlong ipAddress)
{
	if (!cam.driverOpen) return CE_DRIVER_NOT_OPEN;
	if (cam.deviceOpen) return CE_DEVICE_NOT_CLOSED;
	/* DEV_USB and DEV_USB1 to DEV_USB4: the one camera answers on any USB slot */
	if (deviceType != 0x7F00 && (deviceType < 0x7F02 || deviceType > 0x7F05)) return CE_DEVICE_NOT_FOUND;
	cam.deviceOpen = 1;
	cam.lptBase = lptBaseAddress;
	cam.comTotal = 0;
	return CE_NO_ERROR;
}

JNIEXPORT jint JNICALL Java_js_dev_cam_sbig_JSbigCam_jniCloseDevice(JNIEnv *env, jobject self)
{
	CHECK(checkDevice());
	cam.deviceOpen = cam.link = 0;
	return CE_NO_ERROR;
}

JNIEXPORT jint JNICALL Java_js_dev_cam_sbig_JSbigCam_jniGetDriverInfo(JNIEnv *env, jobject self,
	jint request, jobject res)
{
	static const char *NAMES[] = { "Standard driver stand-in", "Extended driver stand-in", "USB loader stand-in" };
	if (!cam.driverOpen) return CE_DRIVER_NOT_OPEN;
	if (request < 0 || request > 2) return CE_BAD_PARAMETER;
	set(env, res, "setVersion", "(I)V", 0x0100 + request);
	set(env, res, "setName", "(Ljava/lang/String;)V", (*env)->NewStringUTF(env, NAMES[request]));
	set(env, res, "setMaxRequest", "(I)V", 0x63);
	return CE_NO_ERROR;
}

JNIEXPORT jint JNICALL Java_js_dev_cam_sbig_JSbigCam_jniStartExposure(JNIEnv *env, jobject self,
	jint ccd, jlong exposureTime, jint abgState, jint openShutter)
{
	Ccd *c = ccdOf(ccd);
	CHECK(checkLink());
	if (exposureState(c) == 2) return CE_EXPOSURE_IN_PROGRESS;
	if (abgState < 0 || abgState > 3 || openShutter < 0 || openShutter > 5) return CE_BAD_PARAMETER;
	/* hundredths of a second in the low bits, milliseconds with EXP_MS_EXPOSURE */
	c->duration = (exposureTime & 0x00FFFFFF) / ((exposureTime & 0x10000000) ? 1000.0 : 100.0);
	if (openShutter == 1 || openShutter == 4) c->shutterOpen = 1;
	else if (openShutter != 0) c->shutterOpen = 0;
	cam.shutterState = c->shutterOpen ? 0 : 1;
	c->start = now();
	c->exposing = 1;
	return CE_NO_ERROR;
}

JNIEXPORT jint JNICALL Java_js_dev_cam_sbig_JSbigCam_jniEndExposure(JNIEnv *env, jobject self, jint ccd)
{
	Ccd *c = ccdOf(ccd);
	CHECK(checkLink());
	if (c->exposing) {
		double elapsed = now() - c->start;
		c->exposed = elapsed < c->duration ? elapsed : c->duration;
		c->exposing = 0;
		cam.shutterState = 1;
	}
	return CE_NO_ERROR;
}

JNIEXPORT jint JNICALL Java_js_dev_cam_sbig_JSbigCam_jniStartReadout(JNIEnv *env, jobject self,
	jint ccd, jint readoutMode, jint top, jint left, jint height, jint width)
{
	Ccd *c = ccdOf(ccd);
	int bin;
	CHECK(checkLink());
	if (readoutMode < 0 || readoutMode >= READOUT_MODES) return CE_BAD_PARAMETER;
	bin = BIN[readoutMode];
	if (top < 0 || left < 0 || height <= 0 || width <= 0
			|| top + height > c->height / bin || left + width > c->width / bin) return CE_BAD_PARAMETER;
	c->reading = 1;
	c->mode = readoutMode;
	c->top = top;
	c->left = left;
	c->rows = height;
	c->cols = width;
	c->line = 0;
	c->seed = (unsigned int)(now() * 1000.0);
	updateTemperature();
	return CE_NO_ERROR;
}

JNIEXPORT jint JNICALL Java_js_dev_cam_sbig_JSbigCam_jniEndReadout(JNIEnv *env, jobject self, jint ccd)
{
	CHECK(checkLink());
	ccdOf(ccd)->reading = 0;
	return CE_NO_ERROR;
}

JNIEXPORT jint JNICALL Java_js_dev_cam_sbig_JSbigCam_jniReadoutLine(JNIEnv *env, jobject self,
	jint ccd, jint readoutMode, jint pixelStart, jint pixelLength, jshortArray data)
{
	Ccd *c = ccdOf(ccd);
	int bin, i, bx, by, y;
	jshort *line;
	CHECK(checkLink());
	if (!c->reading || readoutMode != c->mode || c->line >= c->rows || data == NULL) return CE_BAD_PARAMETER;
	bin = BIN[readoutMode];
	if (pixelStart < 0 || pixelLength < 0 || pixelStart + pixelLength > c->width / bin
			|| (*env)->GetArrayLength(env, data) < pixelLength) return CE_BAD_PARAMETER;
	y = (c->top + c->line) * bin;
	line = (*env)->GetShortArrayElements(env, data, NULL);
	for (i = 0; i < pixelLength; i++) {
		int x = (pixelStart + i) * bin;
		double v = BIAS + (nextRandom(&c->seed) + nextRandom(&c->seed)) / 32768.0 * 4.0 - 4.0;
		for (by = 0; by < bin; by++)
			for (bx = 0; bx < bin; bx++)
				v += pixelSignal(c, x + bx, y + by);
		if (v > 65535) v = 65535;
		if (v < 0) v = 0;
		line[i] = (jshort)((int)v - 32768);
	}
	(*env)->ReleaseShortArrayElements(env, data, line, 0);
	c->line++;
	return CE_NO_ERROR;
}

JNIEXPORT jint JNICALL Java_js_dev_cam_sbig_JSbigCam_jniDumpLines(JNIEnv *env, jobject self,
	jint ccd, jint readoutMode, jint lineLength)
{
	Ccd *c = ccdOf(ccd);
	CHECK(checkLink());
	if (!c->reading || readoutMode != c->mode || lineLength < 0 || c->line + lineLength > c->rows) return CE_BAD_PARAMETER;
	c->line += lineLength;
	return CE_NO_ERROR;
}

JNIEXPORT jint JNICALL Java_js_dev_cam_sbig_JSbigCam_jniEstablishLink(JNIEnv *env, jobject self, jobject res)
{
	CHECK(checkDevice());
	cam.link = 1;
	set(env, res, "setCameraType", "(I)V", CAMERA_TYPE);
	return CE_NO_ERROR;
}

JNIEXPORT jint JNICALL Java_js_dev_cam_sbig_JSbigCam_jniGetCcdInfo(JNIEnv *env, jobject self,
	jint request, jobject res)
{
	CHECK(checkLink());
	if (request == 0 || request == 1) {
		Ccd *c = &cam.ccd[request];
		int i;
		set(env, res, "setFirmwareVersion", "(D)V", 1.10);
		set(env, res, "setCameraType", "(I)V", CAMERA_TYPE);
		set(env, res, "setName", "(Ljava/lang/String;)V", (*env)->NewStringUTF(env, c->name));
		set(env, res, "setReadoutModes", "(I)V", READOUT_MODES);
		for (i = 0; i < READOUT_MODES; i++)
			set(env, res, "setReadoutInfo", "(IIIIDDD)V", i, i, c->width / BIN[i], c->height / BIN[i],
				c->gain, c->pixelSize * BIN[i], c->pixelSize * BIN[i]);
	} else if (request == 2) {
		set(env, res, "setBadColumns", "(I)V", 0);
		set(env, res, "setColumns", "(IIII)V", 0, 0, 0, 0);
		set(env, res, "setImagingAbg", "(I)V", 0);
		set(env, res, "setSerialNumber", "(Ljava/lang/String;)V", (*env)->NewStringUTF(env, "SIM00001"));
	} else if (request == 3) {
		set(env, res, "setAdSize", "(I)V", 2);
		set(env, res, "setFilterType", "(I)V", 3);
	} else if (request == 4 || request == 5) {
		set(env, res, "setCapabilitiesBits", "(I)V", 0);
		set(env, res, "setDumpExtra", "(I)V", 0);
	} else {
		return CE_BAD_PARAMETER;
	}
	return CE_NO_ERROR;
}

JNIEXPORT jint JNICALL Java_js_dev_cam_sbig_JSbigCam_jniSetTemperatureRegulation(JNIEnv *env, jobject self,
	jint regulation, jdouble ccdSetpoint)
{
	CHECK(checkLink());
	if (regulation < 0 || regulation > 6) return CE_BAD_PARAMETER;
	updateTemperature();
	if (regulation <= 1) {
		cam.regulation = regulation;
		cam.setpoint = ccdSetpoint;
	}
	return CE_NO_ERROR;
}

JNIEXPORT jint JNICALL Java_js_dev_cam_sbig_JSbigCam_jniQueryTemperatureStatus(JNIEnv *env, jobject self, jobject res)
{
	CHECK(checkLink());
	updateTemperature();
	set(env, res, "setQueryTemperatureStatusResults", "(ZDDDD)V", (jboolean)cam.regulation,
		cam.setpoint, cam.power, cam.ccdTemp, AMBIENT);
	return CE_NO_ERROR;
}

JNIEXPORT jint JNICALL Java_js_dev_cam_sbig_JSbigCam_jniActivateRelay(JNIEnv *env, jobject self,
	jint txPlus, jint txMinus, jint tyPlus, jint tyMinus)
{
	int i, d[4] = { txPlus, txMinus, tyPlus, tyMinus };
	CHECK(checkLink());
	for (i = 0; i < 4; i++) {
		if (d[i] < 0) return CE_BAD_PARAMETER;
	}
	/* durations in hundredths of a second */
	for (i = 0; i < 4; i++) cam.relayEnd[i] = now() + d[i] / 100.0;
	return CE_NO_ERROR;
}

JNIEXPORT jint JNICALL Java_js_dev_cam_sbig_JSbigCam_jniQueryActivateRelayStatus(JNIEnv *env, jobject self, jobject res)
{
	double t = now();
	CHECK(checkLink());
	set(env, res, "set", "(ZZZZ)V", (jboolean)(t < cam.relayEnd[0]), (jboolean)(t < cam.relayEnd[1]),
		(jboolean)(t < cam.relayEnd[2]), (jboolean)(t < cam.relayEnd[3]));
	return CE_NO_ERROR;
}

JNIEXPORT jint JNICALL Java_js_dev_cam_sbig_JSbigCam_jniAoTipTilt(JNIEnv *env, jobject self,
	jint xDeflection, jint yDeflection)
{
	CHECK(checkLink());
	if (xDeflection < 0 || xDeflection > 4095 || yDeflection < 0 || yDeflection > 4095) return CE_BAD_PARAMETER;
	cam.aoX = xDeflection;
	cam.aoY = yDeflection;
	return CE_NO_ERROR;
}

JNIEXPORT jint JNICALL Java_js_dev_cam_sbig_JSbigCam_jniAoDelay(JNIEnv *env, jobject self, jlong msec)
{
	CHECK(checkLink());
	if (msec < 0) return CE_BAD_PARAMETER;
	usleep((useconds_t)(msec * 1000));
	return CE_NO_ERROR;
}

JNIEXPORT jint JNICALL Java_js_dev_cam_sbig_JSbigCam_jniQueryCommandStatus(JNIEnv *env, jobject self,
	jint command, jobject res)
{
	int status = 0;
	CHECK(checkLink());
	if (command == 1) /* CC_START_EXPOSURE: imaging in bits 0-1, tracking in bits 2-3 */
		status = exposureState(&cam.ccd[0]) | (exposureState(&cam.ccd[1]) << 2);
	else if (command == 0x5) /* CC_SET_TEMPERATURE_REGULATION */
		status = cam.regulation;
	set(env, res, "setStatus", "(I)V", status);
	return CE_NO_ERROR;
}

JNIEXPORT jint JNICALL Java_js_dev_cam_sbig_JSbigCam_jniMiscellaneousControl(JNIEnv *env, jobject self,
	jboolean fanEnable, jint shutterCommand, jint ledState)
{
	CHECK(checkLink());
	if (shutterCommand < 0 || shutterCommand > 5 || ledState < 0 || ledState > 3) return CE_BAD_PARAMETER;
	cam.fan = fanEnable ? 1 : 0;
	if (shutterCommand == 1 || shutterCommand == 4) cam.shutterState = 0;
	else if (shutterCommand != 0) cam.shutterState = 1;
	cam.led = ledState;
	return CE_NO_ERROR;
}

JNIEXPORT jint JNICALL Java_js_dev_cam_sbig_JSbigCam_jniQueryMiscellaneousControl(JNIEnv *env, jobject self, jobject res)
{
	CHECK(checkLink());
	/* shutter edge 8, fan in bit 8, shutter state in bits 9-10, LED in bits 11-12 */
	set(env, res, "setQmcr", "(I)V", 8 | (cam.fan << 8) | (cam.shutterState << 9) | (cam.led << 11));
	return CE_NO_ERROR;
}

JNIEXPORT jint JNICALL Java_js_dev_cam_sbig_JSbigCam_jniReadOffset(JNIEnv *env, jobject self,
	jint ccdRequest, jobject res)
{
	CHECK(checkLink());
	if (ccdRequest < 0 || ccdRequest > 2) return CE_BAD_PARAMETER;
	set(env, res, "setOffset", "(I)V", (jint)BIAS);
	return CE_NO_ERROR;
}

JNIEXPORT jint JNICALL Java_js_dev_cam_sbig_JSbigCam_jniGetLinkStatus(JNIEnv *env, jobject self, jobject res)
{
	CHECK(checkDevice());
	set(env, res, "setLinkEstablished", "(Z)V", (jboolean)cam.link);
	set(env, res, "setBaseAddress", "(I)V", cam.lptBase);
	set(env, res, "setCameraType", "(I)V", cam.link ? CAMERA_TYPE : NO_CAMERA);
	set(env, res, "setComTotal", "(J)V", (jlong)cam.comTotal);
	set(env, res, "setComFailed", "(J)V", (jlong)0);
	return CE_NO_ERROR;
}

JNIEXPORT jint JNICALL Java_js_dev_cam_sbig_JSbigCam_jniGetErrorString(JNIEnv *env, jobject self,
	jint error, jobject res)
{
	const char *text;
	if (!cam.driverOpen) return CE_DRIVER_NOT_OPEN;
	if (error >= 0 && error < (int)(sizeof(ERROR_TEXT) / sizeof(ERROR_TEXT[0]))) text = ERROR_TEXT[error];
	else if (error == 500) text = "Expose CCD cancelled";
	else if (error == 501) text = "Readout CCD cancelled";
	else if (error == 502) text = "Grab image error";
	else text = "Undefined error";
	set(env, res, "setErrorString", "(Ljava/lang/String;)V", (*env)->NewStringUTF(env, text));
	return CE_NO_ERROR;
}

JNIEXPORT jint JNICALL Java_js_dev_cam_sbig_JSbigCam_jniQueryUsb(JNIEnv *env, jobject self, jobject res)
{
	int i;
	jstring empty;
	if (!cam.driverOpen) return CE_DRIVER_NOT_OPEN;
	empty = (*env)->NewStringUTF(env, "");
	set(env, res, "setCamerasFound", "(I)V", 1);
	set(env, res, "setQueryUsbInfo", "(IZILjava/lang/String;Ljava/lang/String;)V", 0, JNI_TRUE, CAMERA_TYPE,
		(*env)->NewStringUTF(env, "CCD camera stand-in"), (*env)->NewStringUTF(env, "SIM00001"));
	for (i = 1; i < 4; i++)
		set(env, res, "setQueryUsbInfo", "(IZILjava/lang/String;Ljava/lang/String;)V", i, JNI_FALSE, NO_CAMERA, empty, empty);
	return CE_NO_ERROR;
}

JNIEXPORT jint JNICALL Java_js_dev_cam_sbig_JSbigCam_jniBitIo(JNIEnv *env, jobject self,
	jint bitOperation, jint bitName, jboolean state, jobject res)
{
	CHECK(checkLink());
	if (bitName < 0 || bitName > 4 || bitOperation < 0 || bitOperation > 1) return CE_BAD_PARAMETER;
	if (bitOperation == 0) {
		/* only the outputs IO1, IO2 and FPGA_WE can be written */
		if (bitName == 0 || bitName == 3) return CE_BAD_PARAMETER;
		cam.bits[bitName] = state ? 1 : 0;
	}
	set(env, res, "setBitIsSet", "(Z)V", (jboolean)cam.bits[bitName]);
	return CE_NO_ERROR;
}

JNIEXPORT jint JNICALL Java_js_dev_cam_sbig_JSbigCam_jniSetDriverControl(JNIEnv *env, jobject self,
	jint controlParameter, jlong controlValue)
{
	if (!cam.driverOpen) return CE_DRIVER_NOT_OPEN;
	if (controlParameter < 0 || controlParameter >= 12) return CE_BAD_PARAMETER;
	cam.driverControl[controlParameter] = controlValue;
	return CE_NO_ERROR;
}

JNIEXPORT jint JNICALL Java_js_dev_cam_sbig_JSbigCam_jniGetDriverControl(JNIEnv *env, jobject self,
	jint controlParameter, jobject res)
{
	if (!cam.driverOpen) return CE_DRIVER_NOT_OPEN;
	if (controlParameter < 0 || controlParameter >= 12) return CE_BAD_PARAMETER;
	set(env, res, "setControlValue", "(J)V", (jlong)cam.driverControl[controlParameter]);
	return CE_NO_ERROR;
}

/* ---------------------------------------------------------------- filter wheel */

/* slots of each CFW_MODEL_SELECT code; 0 marks an unsupported model */
static const int CFW_SLOTS[] = { 0, 2, 5, 5, 5, 4, 10, 6, 10, 10, 5, 8, 8 };

static int cfwPosition(void)
{
	return now() - cam.cfwStart < cam.cfwMoveTime ? 0 : cam.cfwTarget;
}

/* fills the CfwResults fields; cfwError is a CFW_ERROR code */
static int cfwReply(JNIEnv *env, jobject res, jint model, int cfwError, jlong result1, jlong result2)
{
	int position = cfwPosition();
	if (res != NULL) {
		set(env, res, "setCfwModel", "(I)V", model == 6 ? 8 : model);
		set(env, res, "setCfwPosition", "(I)V", position);
		set(env, res, "setCfwStatus", "(I)V", position == 0 ? 2 : 1);
		set(env, res, "setCfwError", "(I)V", cfwError);
		set(env, res, "setCfwResult1", "(J)V", result1);
		set(env, res, "setCfwResult2", "(J)V", result2);
	}
	return cfwError == 0 ? CE_NO_ERROR : CE_CFW_ERROR;
}

/* the serial CFW10 needs its own port open, every other wheel is reached through the camera */
static int cfwCheck(JNIEnv *env, jobject res, jint model)
{
	if (model <= 0 || model >= (int)(sizeof(CFW_SLOTS) / sizeof(CFW_SLOTS[0]))) return cfwReply(env, res, model, 5, 0, 0);
	if (model == 9 && !cam.cfwOpen) return cfwReply(env, res, model, 7, 0, 0);
	if (model != 9) CHECK(checkLink());
	return CE_NO_ERROR;
}

static int cfwOpenDevice(JNIEnv *env, jobject res, jint model, jint port)
{
	if (port < 0 || port > 3) return CE_BAD_PARAMETER;
	if (cam.cfwOpen) return cfwReply(env, res, model, 6, 0, 0);
	cam.cfwOpen = 1;
	return cfwReply(env, res, model, 0, 0, 0);
}

static int cfwCloseDevice(JNIEnv *env, jobject res, jint model)
{
	if (!cam.cfwOpen) return cfwReply(env, res, model, 7, 0, 0);
	cam.cfwOpen = 0;
	return cfwReply(env, res, model, 0, 0, 0);
}

static int cfwGoto(JNIEnv *env, jobject res, jint model, jint position)
{
	int from, distance;
	CHECK(cfwCheck(env, res, model));
	if (position < 1 || position > CFW_SLOTS[model]) return cfwReply(env, res, model, 2, 0, 0);
	if (cfwPosition() == 0) return cfwReply(env, res, model, 1, 0, 0);
	from = cam.cfwTarget;
	distance = position > from ? position - from : from - position;
	cam.cfwStart = now();
	cam.cfwMoveTime = distance * CFW_BUSY_MS / 1000.0;
	cam.cfwTarget = position;
	return cfwReply(env, res, model, 0, 0, 0);
}

static int cfwInfo(JNIEnv *env, jobject res, jint model)
{
	CHECK(cfwCheck(env, res, model));
	/* firmware version and number of slots */
	return cfwReply(env, res, model, 0, 0x0102, CFW_SLOTS[model]);
}

JNIEXPORT jint JNICALL Java_js_dev_cam_sbig_JSbigCam_jniCfw(JNIEnv *env, jobject self, jint cfwModel,
	jint cfwCommand, jlong cfwParam1, jlong cfwParam2, jshortArray cfwOut, jshortArray cfwIn, jobject res)
{
	switch (cfwCommand) {
	case 0: /* CFWC_QUERY */
		CHECK(cfwCheck(env, res, cfwModel));
		return cfwReply(env, res, cfwModel, 0, 0, 0);
	case 1: /* CFWC_GOTO */
		return cfwGoto(env, res, cfwModel, (jint)cfwParam1);
	case 2: /* CFWC_INIT */
		return cfwGoto(env, res, cfwModel, 1);
	case 3: /* CFWC_GET_INFO */
		return cfwInfo(env, res, cfwModel);
	case 4: /* CFWC_OPEN_DEVICE */
		return cfwOpenDevice(env, res, cfwModel, (jint)cfwParam1);
	case 5: /* CFWC_CLOSE_DEVICE */
		return cfwCloseDevice(env, res, cfwModel);
	}
	return cfwReply(env, res, cfwModel, 2, 0, 0);
}

JNIEXPORT jint JNICALL Java_js_dev_cam_sbig_JSbigCam_jniCfwOpenDevice(JNIEnv *env, jobject self,
	jint cfwModel, jint cfwComPort, jobject res)
{
	return cfwOpenDevice(env, res, cfwModel, cfwComPort);
}

JNIEXPORT jint JNICALL Java_js_dev_cam_sbig_JSbigCam_jniCfwCloseDevice(JNIEnv *env, jobject self,
	jint cfwModel, jint cfwComPort, jobject res)
{
	return cfwCloseDevice(env, res, cfwModel);
}

JNIEXPORT jint JNICALL Java_js_dev_cam_sbig_JSbigCam_jniCfwInit(JNIEnv *env, jobject self, jint cfwModel, jobject res)
{
	return cfwGoto(env, res, cfwModel, 1);
}

JNIEXPORT jint JNICALL Java_js_dev_cam_sbig_JSbigCam_jniCfwGetFirmwareVersion(JNIEnv *env, jobject self,
	jint cfwModel, jobject res)
{
	return cfwInfo(env, res, cfwModel);
}

JNIEXPORT jint JNICALL Java_js_dev_cam_sbig_JSbigCam_jniCfwGoto(JNIEnv *env, jobject self,
	jint cfwModel, jint cfwPosition, jobject res)
{
	return cfwGoto(env, res, cfwModel, cfwPosition);
}

JNIEXPORT jint JNICALL Java_js_dev_cam_sbig_JSbigCam_jniCfwQuery(JNIEnv *env, jobject self, jint cfwModel, jobject res)
{
	CHECK(cfwCheck(env, res, cfwModel));
	return cfwReply(env, res, cfwModel, 0, 0, 0);
}

/* ---------------------------------------------------------------- motor focus */

JNIEXPORT jint JNICALL Java_js_dev_cam_sbig_JSbigCam_jniMotorFocus(JNIEnv *env, jobject self, jint mfModel,
	jint mfCommand, jlong mfParam1, jlong mfParam2, jshortArray mfOut, jshortArray mfIn, jobject res)
{
	int mfError = 0;
	jlong result1 = 0, result2 = 0;
	CHECK(checkLink());
	if (mfModel != 1 && mfModel != 2) mfError = 5;       /* MFE_BAD_MODEL */
	else if (mfCommand == 1) cam.mfPosition = mfParam1;  /* MFC_GOTO */
	else if (mfCommand == 2) cam.mfPosition = 0;         /* MFC_INIT */
	else if (mfCommand == 3) result1 = 0x0100;           /* MFC_GET_INFO: firmware version */
	else if (mfCommand != 0 && mfCommand != 4) mfError = 2;
	set(env, res, "setMfModel", "(I)V", mfModel == 1 ? 2 : mfModel);
	set(env, res, "setMfPosition", "(I)V", (jint)cam.mfPosition);
	set(env, res, "setMfStatus", "(I)V", 1);
	set(env, res, "setMfError", "(I)V", mfError);
	set(env, res, "setMfResult1", "(J)V", result1);
	set(env, res, "setMfResult2", "(J)V", result2);
	return mfError == 0 ? CE_NO_ERROR : CE_MF_ERROR;
}
