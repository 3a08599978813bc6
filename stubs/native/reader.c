/*
 * Stand-in for the VIN scanner's native library "reader" (libreader.so of the vinscanner SDK,
 * not served by any registry). It backs the natives of com.oblato.vinscanner.scanner:
 *   NativeVinUtil            setPrefixTable, isValidVin, getValidChars
 *   NativeCollectingBarVinReader, NativePeaksVinReader, NativeEdgeDetectVinReader
 *                            one image row -> VSResult (Code 39 VIN)
 *   NativeZxing2DReader      whole frame   -> VSResult (Data Matrix / QR VIN, with corners)
 * The VIN checks (valid characters, check digit, prefix table) are done here; the barcode
 * decoding itself is handed to ZXing (com.google.zxing, on the class path) through JNI.
 * Built by the Maven build (pom.xml, antrun after aapt) into <build dir>/native/libreader.so.
 */
#include <jni.h>
#include <ctype.h>
#include <stdlib.h>
#include <string.h>

#define VIN_LENGTH 17
#define MAX_PREFIXES 4096
#define MAX_PREFIX_LENGTH 8

static const char VIN_CHARS[] = "0123456789ABCDEFGHJKLMNPRSTUVWXYZ";
static const char CHECK_DIGIT_CHARS[] = "0123456789X";
static const char YEAR_CHARS[] = "123456789ABCDEFGHJKLMNPRSTVWXY";
static const int WEIGHTS[VIN_LENGTH] = {8, 7, 6, 5, 4, 3, 2, 10, 0, 9, 8, 7, 6, 5, 4, 3, 2};

/* The prefix table: the world manufacturer identifiers (VIN starts) the server accepts. */
static char prefixes[MAX_PREFIXES][MAX_PREFIX_LENGTH + 1];
static int prefix_count = 0;

/* ---------------------------------------------------------------- VIN rules */

static int is_vin_char(char c) {
    return c != '\0' && strchr(VIN_CHARS, c) != NULL;
}

/* Value of a VIN character in the check digit sum (ISO 3779 / 49 CFR 565). */
static int transliterate(char c) {
    if (c >= '0' && c <= '9') return c - '0';
    switch (c) {
        case 'A': case 'J': return 1;
        case 'B': case 'K': case 'S': return 2;
        case 'C': case 'L': case 'T': return 3;
        case 'D': case 'M': case 'U': return 4;
        case 'E': case 'N': case 'V': return 5;
        case 'F': case 'W': return 6;
        case 'G': case 'P': case 'X': return 7;
        case 'H': case 'Y': return 8;
        case 'R': case 'Z': return 9;
        default: return -1;
    }
}

static char check_digit(const char *vin) {
    int sum = 0;
    for (int i = 0; i < VIN_LENGTH; i++) {
        int value = transliterate(vin[i]);
        if (value < 0) return '\0';
        sum += value * WEIGHTS[i];
    }
    int remainder = sum % 11;
    return remainder == 10 ? 'X' : (char) ('0' + remainder);
}

/* True when the table is empty (not loaded yet) or one of its prefixes starts the text. */
static int prefix_known(const char *text, size_t length) {
    if (prefix_count == 0) return 1;
    for (int i = 0; i < prefix_count; i++) {
        size_t n = strlen(prefixes[i]);
        size_t m = n < length ? n : length;
        if (strncmp(prefixes[i], text, m) == 0) return 1;
    }
    return 0;
}

static int vin_is_valid(const char *vin) {
    if (vin == NULL || strlen(vin) != VIN_LENGTH) return 0;
    for (int i = 0; i < VIN_LENGTH; i++) {
        if (!is_vin_char(vin[i])) return 0;
    }
    if (strchr(YEAR_CHARS, vin[9]) == NULL) return 0;
    if (check_digit(vin) != vin[8]) return 0;
    return prefix_known(vin, VIN_LENGTH);
}

/* Parses the table: every run of letters/digits is one prefix (JSON, CSV or lines all work). */
static void parse_prefix_table(const char *table) {
    prefix_count = 0;
    if (table == NULL) return;
    const char *p = table;
    while (*p && prefix_count < MAX_PREFIXES) {
        while (*p && !isalnum((unsigned char) *p)) p++;
        const char *start = p;
        while (*p && isalnum((unsigned char) *p)) p++;
        size_t n = (size_t) (p - start);
        if (n > 0 && n <= MAX_PREFIX_LENGTH) {
            for (size_t i = 0; i < n; i++) prefixes[prefix_count][i] = (char) toupper((unsigned char) start[i]);
            prefixes[prefix_count][n] = '\0';
            prefix_count++;
        }
    }
}

/* Characters that may follow the typed prefix. */
static void valid_next_chars(const char *prefix, char *out) {
    size_t position = strlen(prefix);
    out[0] = '\0';
    if (position >= VIN_LENGTH) return;
    if (position == 8) {
        strcpy(out, CHECK_DIGIT_CHARS);
        return;
    }
    if (position == 9) {
        strcpy(out, YEAR_CHARS);
        return;
    }
    char candidate[VIN_LENGTH + 1];
    memcpy(candidate, prefix, position);
    char *o = out;
    for (const char *c = VIN_CHARS; *c; c++) {
        candidate[position] = *c;
        if (position >= 3 || prefix_known(candidate, position + 1)) *o++ = *c;
    }
    *o = '\0';
}

/* ---------------------------------------------------------------- JNI helpers */

static char *utf_chars(JNIEnv *env, jstring text) {
    if (text == NULL) return NULL;
    const char *chars = (*env)->GetStringUTFChars(env, text, NULL);
    if (chars == NULL) return NULL;
    char *copy = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, text, chars);
    return copy;
}

static int clear_exception(JNIEnv *env) {
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
        return 1;
    }
    return 0;
}

/* new VSResult(vin, isValid, beginAsteriskRange, corners) */
static jobject vs_result(JNIEnv *env, jstring vin, jboolean valid, jobject range, jobjectArray corners) {
    jclass cls = (*env)->FindClass(env, "com/oblato/vinscanner/scanner/VSResult");
    jmethodID init = (*env)->GetMethodID(env, cls, "<init>",
        "(Ljava/lang/String;ZLcom/oblato/vinscanner/scanner/VSRange;[Lcom/oblato/vinscanner/scanner/VSPoint;)V");
    return (*env)->NewObject(env, cls, init, vin, valid, range, corners);
}

static jobject empty_result(JNIEnv *env) {
    return vs_result(env, NULL, JNI_FALSE, NULL, NULL);
}

/* A decoded text becomes the VIN result: upper-cased, and valid only if it passes the VIN rules. */
static jobject text_result(JNIEnv *env, jstring text, jobject range, jobjectArray corners) {
    char *raw = utf_chars(env, text);
    if (raw == NULL) return empty_result(env);
    for (char *c = raw; *c; c++) *c = (char) toupper((unsigned char) *c);
    /* Code 39 VIN labels often carry an "I" import marker in front of the 17 characters. */
    char *vin = raw;
    if (strlen(vin) == VIN_LENGTH + 1 && vin[0] == 'I') vin++;
    jboolean valid = vin_is_valid(vin) ? JNI_TRUE : JNI_FALSE;
    jstring result_vin = (*env)->NewStringUTF(env, vin);
    free(raw);
    return vs_result(env, result_vin, valid, range, corners);
}

/* ---------------------------------------------------------------- 1D: one row -> Code 39 */

enum threshold_method { COLLECTING, PEAKS, EDGES };

/* Turns a grey row into black (1) / white (0) modules with one of three thresholding methods. */
static void binarize(const jbyte *row, int width, enum threshold_method method, unsigned char *bars) {
    int *grey = malloc(sizeof(int) * (size_t) width);
    for (int i = 0; i < width; i++) grey[i] = row[i] & 0xFF;
    if (method == COLLECTING) {
        /* one global threshold: the mean of the row */
        long sum = 0;
        for (int i = 0; i < width; i++) sum += grey[i];
        int mean = (int) (sum / (width > 0 ? width : 1));
        for (int i = 0; i < width; i++) bars[i] = grey[i] < mean;
    } else if (method == PEAKS) {
        /* local threshold: midpoint of the darkest and brightest pixel around each pixel */
        const int radius = 16;
        for (int i = 0; i < width; i++) {
            int lo = 255, hi = 0;
            for (int j = i - radius; j <= i + radius; j++) {
                if (j < 0 || j >= width) continue;
                if (grey[j] < lo) lo = grey[j];
                if (grey[j] > hi) hi = grey[j];
            }
            bars[i] = (hi - lo) > 24 ? grey[i] < (lo + hi) / 2 : 0;
        }
    } else {
        /* edges: a strong falling gradient starts a bar, a strong rising one ends it */
        int in_bar = 0;
        for (int i = 0; i < width; i++) {
            int gradient = i > 0 ? grey[i] - grey[i - 1] : 0;
            if (gradient < -24) in_bar = 1;
            else if (gradient > 24) in_bar = 0;
            bars[i] = (unsigned char) in_bar;
        }
    }
    free(grey);
}

/* ZXing: new Code39Reader().decodeRow(0, bitArray, null).getText(), or NULL when not found. */
static jobject decode_code39_row(JNIEnv *env, jbyteArray row_array, enum threshold_method method) {
    if (row_array == NULL) return empty_result(env);
    jsize width = (*env)->GetArrayLength(env, row_array);
    jbyte *row = (*env)->GetByteArrayElements(env, row_array, NULL);
    unsigned char *bars = malloc((size_t) width + 1);
    binarize(row, width, method, bars);
    (*env)->ReleaseByteArrayElements(env, row_array, row, JNI_ABORT);

    jclass bit_array_cls = (*env)->FindClass(env, "com/google/zxing/common/BitArray");
    jobject bits = (*env)->NewObject(env, bit_array_cls,
        (*env)->GetMethodID(env, bit_array_cls, "<init>", "(I)V"), width);
    jmethodID set = (*env)->GetMethodID(env, bit_array_cls, "set", "(I)V");
    for (int i = 0; i < width; i++) {
        if (bars[i]) (*env)->CallVoidMethod(env, bits, set, i);
    }
    free(bars);

    jclass reader_cls = (*env)->FindClass(env, "com/google/zxing/oned/Code39Reader");
    jobject reader = (*env)->NewObject(env, reader_cls, (*env)->GetMethodID(env, reader_cls, "<init>", "()V"));
    jmethodID decode_row = (*env)->GetMethodID(env, reader_cls, "decodeRow",
        "(ILcom/google/zxing/common/BitArray;Ljava/util/Map;)Lcom/google/zxing/Result;");
    jobject result = (*env)->CallObjectMethod(env, reader, decode_row, 0, bits, NULL);
    if (clear_exception(env) || result == NULL) return empty_result(env);

    jclass result_cls = (*env)->GetObjectClass(env, result);
    jstring text = (jstring) (*env)->CallObjectMethod(env, result,
        (*env)->GetMethodID(env, result_cls, "getText", "()Ljava/lang/String;"));
    /* the start asterisk: from the first result point (x of the pattern start) */
    jobject range = NULL;
    jobjectArray points = (jobjectArray) (*env)->CallObjectMethod(env, result,
        (*env)->GetMethodID(env, result_cls, "getResultPoints", "()[Lcom/google/zxing/ResultPoint;"));
    if (points != NULL && (*env)->GetArrayLength(env, points) > 0) {
        jobject first = (*env)->GetObjectArrayElement(env, points, 0);
        jclass point_cls = (*env)->GetObjectClass(env, first);
        jfloat x = (*env)->CallFloatMethod(env, first, (*env)->GetMethodID(env, point_cls, "getX", "()F"));
        jclass range_cls = (*env)->FindClass(env, "com/oblato/vinscanner/scanner/VSRange");
        range = (*env)->NewObject(env, range_cls, (*env)->GetMethodID(env, range_cls, "<init>", "(II)V"),
            (jint) x, (jint) x + 1);
    }
    return text_result(env, text, range, NULL);
}

JNIEXPORT jobject JNICALL
Java_com_oblato_vinscanner_scanner_reader_NativeCollectingBarVinReader_collecting_1decodeRow_1int(
        JNIEnv *env, jobject self, jbyteArray row) {
    return decode_code39_row(env, row, COLLECTING);
}

JNIEXPORT jobject JNICALL
Java_com_oblato_vinscanner_scanner_reader_NativePeaksVinReader_peaks_1decodeRow_1int(
        JNIEnv *env, jobject self, jbyteArray row) {
    return decode_code39_row(env, row, PEAKS);
}

JNIEXPORT jobject JNICALL
Java_com_oblato_vinscanner_scanner_reader_NativeEdgeDetectVinReader_edgedetect_1decodeRow(
        JNIEnv *env, jobject self, jbyteArray row) {
    return decode_code39_row(env, row, EDGES);
}

/* ---------------------------------------------------------------- 2D: frame -> Data Matrix / QR */

JNIEXPORT jobject JNICALL
Java_com_oblato_vinscanner_scanner_reader_NativeZxing2DReader_zxing_12D_1decode(
        JNIEnv *env, jobject self, jbyteArray data, jint width, jint height) {
    if (data == NULL || width <= 0 || height <= 0) return empty_result(env);
    /* the Y plane of the NV21 frame is the luminance ZXing reads */
    jclass source_cls = (*env)->FindClass(env, "com/google/zxing/PlanarYUVLuminanceSource");
    jobject source = (*env)->NewObject(env, source_cls,
        (*env)->GetMethodID(env, source_cls, "<init>", "([BIIIIIIZ)V"),
        data, width, height, 0, 0, width, height, JNI_FALSE);
    if (clear_exception(env)) return empty_result(env);
    jclass binarizer_cls = (*env)->FindClass(env, "com/google/zxing/common/HybridBinarizer");
    jobject binarizer = (*env)->NewObject(env, binarizer_cls,
        (*env)->GetMethodID(env, binarizer_cls, "<init>", "(Lcom/google/zxing/LuminanceSource;)V"), source);
    jclass bitmap_cls = (*env)->FindClass(env, "com/google/zxing/BinaryBitmap");
    jobject bitmap = (*env)->NewObject(env, bitmap_cls,
        (*env)->GetMethodID(env, bitmap_cls, "<init>", "(Lcom/google/zxing/Binarizer;)V"), binarizer);

    jclass reader_cls = (*env)->FindClass(env, "com/google/zxing/MultiFormatReader");
    jobject reader = (*env)->NewObject(env, reader_cls, (*env)->GetMethodID(env, reader_cls, "<init>", "()V"));
    jobject result = (*env)->CallObjectMethod(env, reader,
        (*env)->GetMethodID(env, reader_cls, "decode", "(Lcom/google/zxing/BinaryBitmap;)Lcom/google/zxing/Result;"),
        bitmap);
    if (clear_exception(env) || result == NULL) return empty_result(env);

    jclass result_cls = (*env)->GetObjectClass(env, result);
    jstring text = (jstring) (*env)->CallObjectMethod(env, result,
        (*env)->GetMethodID(env, result_cls, "getText", "()Ljava/lang/String;"));
    jobjectArray points = (jobjectArray) (*env)->CallObjectMethod(env, result,
        (*env)->GetMethodID(env, result_cls, "getResultPoints", "()[Lcom/google/zxing/ResultPoint;"));
    jsize count = points != NULL ? (*env)->GetArrayLength(env, points) : 0;
    jclass vs_point_cls = (*env)->FindClass(env, "com/oblato/vinscanner/scanner/VSPoint");
    jmethodID vs_point_init = (*env)->GetMethodID(env, vs_point_cls, "<init>", "(FF)V");
    jobjectArray corners = (*env)->NewObjectArray(env, count, vs_point_cls, NULL);
    for (jsize i = 0; i < count; i++) {
        jobject point = (*env)->GetObjectArrayElement(env, points, i);
        jclass point_cls = (*env)->GetObjectClass(env, point);
        jfloat x = (*env)->CallFloatMethod(env, point, (*env)->GetMethodID(env, point_cls, "getX", "()F"));
        jfloat y = (*env)->CallFloatMethod(env, point, (*env)->GetMethodID(env, point_cls, "getY", "()F"));
        (*env)->SetObjectArrayElement(env, corners, i, (*env)->NewObject(env, vs_point_cls, vs_point_init, x, y));
    }
    return text_result(env, text, NULL, corners);
}

/* ---------------------------------------------------------------- NativeVinUtil */

JNIEXPORT void JNICALL
Java_com_oblato_vinscanner_scanner_NativeVinUtil_setPrefixTable(JNIEnv *env, jclass cls, jstring table) {
    char *text = utf_chars(env, table);
    parse_prefix_table(text);
    free(text);
}

JNIEXPORT jboolean JNICALL
Java_com_oblato_vinscanner_scanner_NativeVinUtil_isValidVin(JNIEnv *env, jclass cls, jstring vin) {
    char *text = utf_chars(env, vin);
    jboolean valid = vin_is_valid(text) ? JNI_TRUE : JNI_FALSE;
    free(text);
    return valid;
}

JNIEXPORT jstring JNICALL
Java_com_oblato_vinscanner_scanner_NativeVinUtil_getValidChars(JNIEnv *env, jclass cls, jstring vin) {
    char *prefix = utf_chars(env, vin);
    char out[sizeof(VIN_CHARS)];
    if (prefix == NULL) {
        strcpy(out, VIN_CHARS);
    } else {
        for (char *c = prefix; *c; c++) *c = (char) toupper((unsigned char) *c);
        valid_next_chars(prefix, out);
    }
    free(prefix);
    return (*env)->NewStringUTF(env, out);
}
