/*
 * Stand-in for BlinkID's native engine, the library "BlinkID" (libBlinkID.so of the BlinkID SDK,
 * not served by any registry) that com.microblink.blinkid.secured.NativeLibraryLoader loads. It
 * recognises nothing: it only holds the engine's objects that the debug licence scanner
 * (DebugDLScannerActivity) builds and parcels before BlinkID's scan screen checks the licence:
 *   BlinkIdSingleSideRecognizer (first commit)      kind 0
 *   IdBarcodeRecognizer, BlinkIdMultiSideRecognizer  kinds 1, 2 (NativeRecognizer stand-ins)
 * An object is a small heap record: its kind, the settings its setters store, and its result
 * (state Empty, as nothing is ever scanned). Serializing gives the kind and the settings as bytes.
 * Built by the Maven build (pom.xml, antrun after aapt) into <build dir>/native/libBlinkID.so.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

#define SINGLE_SIDE 0

enum setting {
    ENCODE_FULL_DOCUMENT_IMAGE, ENCODE_FACE_IMAGE, RETURN_FACE_IMAGE, RETURN_FULL_DOCUMENT_IMAGE,
    SETTINGS
};

typedef struct {
    jint state; /* ordinal of Recognizer.Result.State; 0 = Empty */
} result;

typedef struct {
    jint kind;
    jboolean settings[SETTINGS];
    result result;
} recognizer;

#define CONTEXT(handle) ((recognizer *) (intptr_t) (handle))
#define HANDLE(pointer) ((jlong) (intptr_t) (pointer))

static jlong construct(JNIEnv *env, jint kind) {
    recognizer *r = calloc(1, sizeof(recognizer));
    if (r == NULL) {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/OutOfMemoryError"), "BlinkID recognizer");
        return 0;
    }
    r->kind = kind;
    return HANDLE(r);
}

static jlong copy(JNIEnv *env, jlong handle) {
    jlong copied = construct(env, CONTEXT(handle)->kind);
    if (copied != 0) {
        *CONTEXT(copied) = *CONTEXT(handle);
    }
    return copied;
}

/* Bytes: the kind, then one byte per setting. */
static jbyteArray serialize(JNIEnv *env, jlong handle) {
    recognizer *r = CONTEXT(handle);
    jbyte bytes[1 + SETTINGS];
    bytes[0] = (jbyte) r->kind;
    for (int i = 0; i < SETTINGS; i++) {
        bytes[1 + i] = (jbyte) r->settings[i];
    }
    jbyteArray array = (*env)->NewByteArray(env, sizeof bytes);
    if (array != NULL) {
        (*env)->SetByteArrayRegion(env, array, 0, sizeof bytes, bytes);
    }
    return array;
}

static void deserialize(JNIEnv *env, jlong handle, jbyteArray array) {
    recognizer *r = CONTEXT(handle);
    jbyte bytes[1 + SETTINGS];
    if ((*env)->GetArrayLength(env, array) != sizeof bytes) {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalArgumentException"),
                         "not a serialized BlinkID recognizer");
        return;
    }
    (*env)->GetByteArrayRegion(env, array, 0, sizeof bytes, bytes);
    if (bytes[0] != r->kind) {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalArgumentException"),
                         "serialized for another kind of recognizer");
        return;
    }
    for (int i = 0; i < SETTINGS; i++) {
        r->settings[i] = bytes[1 + i] != 0;
    }
}

JNIEXPORT jlong JNICALL
Java_com_microblink_blinkid_entities_Entity_nativeGetNativeResultContext(JNIEnv *env, jclass cls, jlong handle) {
    return HANDLE(&CONTEXT(handle)->result);
}

/* ------------------------------------------------ BlinkIdSingleSideRecognizer (first commit) */

#define SINGLE(name) Java_com_microblink_blinkid_entities_recognizers_blinkid_generic_BlinkIdSingleSideRecognizer_##name
#define MULTI(name) Java_com_microblink_blinkid_entities_recognizers_blinkid_generic_BlinkIdMultiSideRecognizer_##name
#define NATIVE(name) Java_com_microblink_blinkid_entities_recognizers_NativeRecognizer_##name

/* copy, destruct and parcel: the same for the first commit's recognizer and the stand-ins' */
#define LIFECYCLE(CLASS) \
    JNIEXPORT jlong JNICALL CLASS(nativeCopy)(JNIEnv *env, jclass cls, jlong handle) { \
        return copy(env, handle); \
    } \
    JNIEXPORT void JNICALL CLASS(nativeDestruct)(JNIEnv *env, jclass cls, jlong handle) { \
        free(CONTEXT(handle)); \
    } \
    JNIEXPORT jbyteArray JNICALL CLASS(nativeSerialize)(JNIEnv *env, jclass cls, jlong handle) { \
        return serialize(env, handle); \
    } \
    JNIEXPORT void JNICALL CLASS(nativeDeserialize)(JNIEnv *env, jclass cls, jlong handle, jbyteArray bytes) { \
        deserialize(env, handle, bytes); \
    }

JNIEXPORT jlong JNICALL SINGLE(nativeConstruct)(JNIEnv *env, jclass cls) {
    return construct(env, SINGLE_SIDE);
}

LIFECYCLE(SINGLE)

/* ---------------------------------------------------- NativeRecognizer (stand-ins, by kind) */

JNIEXPORT jlong JNICALL NATIVE(nativeConstruct)(JNIEnv *env, jclass cls, jint kind) {
    return construct(env, kind);
}

LIFECYCLE(NATIVE)

/* -------------------------------------- the image settings the debug scanner sets on both */

#define SETTER(CLASS, name, setting) \
    JNIEXPORT void JNICALL CLASS(name##NativeSet)(JNIEnv *env, jclass cls, jlong handle, jboolean on) { \
        CONTEXT(handle)->settings[setting] = on; \
    }

SETTER(SINGLE, encodeFullDocumentImage, ENCODE_FULL_DOCUMENT_IMAGE)
SETTER(SINGLE, encodeFaceImage, ENCODE_FACE_IMAGE)
SETTER(SINGLE, returnFaceImage, RETURN_FACE_IMAGE)
SETTER(SINGLE, returnFullDocumentImage, RETURN_FULL_DOCUMENT_IMAGE)
SETTER(MULTI, encodeFullDocumentImage, ENCODE_FULL_DOCUMENT_IMAGE)
SETTER(MULTI, encodeFaceImage, ENCODE_FACE_IMAGE)
SETTER(MULTI, returnFaceImage, RETURN_FACE_IMAGE)
SETTER(MULTI, returnFullDocumentImage, RETURN_FULL_DOCUMENT_IMAGE)

/* readFromParcel hands the single-side engine its callbacks and class filter (null unless set);
 * an engine that scans nothing never calls them, so they are not kept. */
#define CALLBACK(name) \
    JNIEXPORT void JNICALL SINGLE(name##NativeSet)(JNIEnv *env, jclass cls, jlong handle, jobject callback) { \
    }

CALLBACK(dewarpedImageCallback)
CALLBACK(classifierCallback)
CALLBACK(barcodeScanningStartedCallback)
CALLBACK(classFilter)
