/*
 * Stand-in for hidpd, the maker's native USB HID driver that brasanex.lib.WinLibUsb loads.
 * It is not a driver: each UPS is a text file named in the environment variable HIDPD_DEVICE
 * (several paths separated by ':'). The first line of a file holds the vendor id and the serial
 * number, for example "0x6DA 3000123"; each further line "id value" is one HID data id.
 * Only the natives that the Java code calls are here.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define MAX_IDS 512
#define NOT_LISTED 32
#define DEVICE_GONE 1

struct device {
	char path[4096];
	char header[512];
	int loaded;
	int count;
	int ids[MAX_IDS];
	long long values[MAX_IDS];
};

static int delay;

/*
 * Opens a device file and reads its first line: the file, at its second line, when that line
 * holds a vendor id and a serial number; else NULL.
 */
static FILE *open_device_file(const char *path, int *vendor, char *serial, char *header)
{
	char line[512];
	FILE *f = fopen(path, "r");
	if (f && fgets(line, sizeof line, f) && sscanf(line, "%i %255s", vendor, serial) == 2) {
		if (header) {
			line[strcspn(line, "\n")] = 0;
			strcpy(header, line);
		}
		return f;
	}
	if (f)
		fclose(f);
	return NULL;
}

/* Reads the whole device file into the handle: 0, or -1 when the file is gone. */
static int load(struct device *d)
{
	int vendor, id;
	long long value;
	char line[512];
	FILE *f;
	if (!(f = open_device_file(d->path, &vendor, line, d->header)))
		return -1;
	d->count = 0;
	while (d->count < MAX_IDS && fscanf(f, "%d %lld", &id, &value) == 2) {
		d->ids[d->count] = id;
		d->values[d->count++] = value;
	}
	fclose(f);
	d->loaded = 1;
	return 0;
}

static int find(struct device *d, int id)
{
	int i;
	for (i = 0; i < d->count; i++)
		if (d->ids[i] == id)
			return i;
	return -1;
}

/* Calls found for each readable device file until it returns non-zero; returns that value. */
static int each_device(int (*found)(const char *, int, const char *, void *), void *arg)
{
	char *paths, *path, *rest, serial[256];
	int vendor, r = 0;
	FILE *f;
	if (!getenv("HIDPD_DEVICE"))
		return 0;
	paths = strdup(getenv("HIDPD_DEVICE"));
	for (path = strtok_r(paths, ":", &rest); path && !r; path = strtok_r(NULL, ":", &rest))
		if ((f = open_device_file(path, &vendor, serial, NULL))) {
			fclose(f);
			r = found(path, vendor, serial, arg);
		}
	free(paths);
	return r;
}

struct search {
	JNIEnv *env;
	jobjectArray datas;
	jint size;
	jshort *matchers;
	jint pairs;
	jint count;
};

static int add_device(const char *path, int vendor, const char *serial, void *arg)
{
	struct search *s = arg;
	JNIEnv *env = s->env;
	int i;
	for (i = 0; i < s->pairs; i++) {
		if (((vendor ^ s->matchers[2 * i]) & s->matchers[2 * i + 1] & 0xFFFF) == 0) {
			jobject data = (*env)->GetObjectArrayElement(env, s->datas, s->count++);
			jclass cls = (*env)->GetObjectClass(env, data);
			(*env)->SetIntField(env, data, (*env)->GetFieldID(env, cls, "vendorId", "I"), vendor);
			(*env)->SetObjectField(env, data, (*env)->GetFieldID(env, cls, "serialNumber", "Ljava/lang/String;"),
					(*env)->NewStringUTF(env, serial));
			break;
		}
	}
	return s->count >= s->size;
}

JNIEXPORT jint JNICALL Java_brasanex_lib_WinLibUsb_findUsb(JNIEnv *env, jobject self,
		jobjectArray datas, jint size, jshortArray matchers, jint pairs)
{
	struct search s = { env, datas, size, NULL, pairs, 0 };
	if (size <= 0)
		return 0;
	s.matchers = (*env)->GetShortArrayElements(env, matchers, NULL);
	each_device(add_device, &s);
	(*env)->ReleaseShortArrayElements(env, matchers, s.matchers, JNI_ABORT);
	return s.count;
}

JNIEXPORT jlong JNICALL Java_brasanex_lib_WinLibUsb_createHandle(JNIEnv *env, jobject self)
{
	return (jlong)(size_t)calloc(1, sizeof(struct device));
}

struct wanted {
	int vendor;
	const char *serial;
	struct device *d;
};

static int open_device(const char *path, int vendor, const char *serial, void *arg)
{
	struct wanted *w = arg;
	if (vendor != w->vendor || strcmp(serial, w->serial) != 0)
		return 0;
	strncpy(w->d->path, path, sizeof w->d->path - 1);
	w->d->loaded = 0;
	return 1;
}

JNIEXPORT jint JNICALL Java_brasanex_lib_WinLibUsb_connect(JNIEnv *env, jobject self,
		jint vendorId, jint flag, jstring serialnum, jlong handle)
{
	struct wanted w;
	int found;
	if (!handle || !serialnum)
		return DEVICE_GONE;
	w.vendor = vendorId;
	w.serial = (*env)->GetStringUTFChars(env, serialnum, NULL);
	w.d = (struct device *)(size_t)handle;
	found = each_device(open_device, &w);
	(*env)->ReleaseStringUTFChars(env, serialnum, w.serial);
	return found ? 0 : DEVICE_GONE;
}

/* Ends the handle: it is not used again. */
JNIEXPORT jint JNICALL Java_brasanex_lib_WinLibUsb_disconnect(JNIEnv *env, jobject self, jlong handle)
{
	free((struct device *)(size_t)handle);
	return 0;
}

JNIEXPORT jboolean JNICALL Java_brasanex_lib_WinLibUsb_expiredAllData(JNIEnv *env, jobject self, jlong handle)
{
	if (!handle)
		return JNI_FALSE;
	((struct device *)(size_t)handle)->loaded = 0;
	return JNI_TRUE;
}

JNIEXPORT jint JNICALL Java_brasanex_lib_WinLibUsb_getValue(JNIEnv *env, jobject self,
		jlong handle, jint id, jobject xcpData)
{
	struct device *d = (struct device *)(size_t)handle;
	int i;
	if (!d || !d->path[0] || (!d->loaded && load(d) != 0))
		return DEVICE_GONE;
	if ((i = find(d, id)) < 0)
		return NOT_LISTED;
	(*env)->SetLongField(env, xcpData,
			(*env)->GetFieldID(env, (*env)->GetObjectClass(env, xcpData), "longValue", "J"), d->values[i]);
	return 0;
}

/* Writes "id value" into the device file, replacing the id's line or adding one. */
JNIEXPORT jint JNICALL Java_brasanex_lib_WinLibUsb_setValue(JNIEnv *env, jobject self,
		jlong handle, jint id, jint value)
{
	struct device *d = (struct device *)(size_t)handle;
	FILE *f;
	int i;
	if (!d || !d->path[0] || load(d) != 0)
		return DEVICE_GONE;
	if ((i = find(d, id)) < 0) {
		if (d->count == MAX_IDS)
			return NOT_LISTED;
		i = d->count++;
		d->ids[i] = id;
	}
	d->values[i] = value;
	if (!(f = fopen(d->path, "w")))
		return DEVICE_GONE;
	fprintf(f, "%s\n", d->header);
	for (i = 0; i < d->count; i++)
		fprintf(f, "%d %lld\n", d->ids[i], d->values[i]);
	fclose(f);
	return 0;
}

JNIEXPORT void JNICALL Java_brasanex_lib_WinLibUsb_setDelay(JNIEnv *env, jobject self, jint t)
{
	delay = t;
}
