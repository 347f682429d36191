/*
 * Stand-in for the pddllama native engine (local.pddassistant.Llm), a plain C library built by the
 * build with gcc for the machine it runs on. It runs no model: setup names a variant for this
 * machine, load answers whether the model file exists, translateUtf8 answers as a model's reply
 * comes back: the text after the prompt's label line ("RU:" or "EN:"), echoed untranslated
 * (truncated is always false), pinFastCores pins the calling thread to the cores it may run on
 * and returns their count, and cancel/clearCancel set and clear a flag that makes translateUtf8 return
 * null while it is set.
 */
#define _GNU_SOURCE
#include <jni.h>
#include <sched.h>
#include <stdatomic.h>
#include <string.h>
#include <sys/stat.h>
#include <unistd.h>

static atomic_int cancelled;

#if defined(__aarch64__)
#define VARIANT "stub_arm64"
#elif defined(__x86_64__)
#define VARIANT "stub_x86_64"
#else
#define VARIANT "stub_generic"
#endif

/* The variant is the one this build is for; a remembered hint is taken only when it names it. */
JNIEXPORT jstring JNICALL
Java_local_pddassistant_Llm_setup(JNIEnv *env, jobject self, jstring nativeLibDir, jstring envName, jstring hint)
{
    (void) self; (void) nativeLibDir; (void) envName; (void) hint;
    return (*env)->NewStringUTF(env, VARIANT);
}

/* True when the model file exists as a readable regular file. */
JNIEXPORT jboolean JNICALL
Java_local_pddassistant_Llm_load(JNIEnv *env, jobject self, jstring path, jint contextCap)
{
    (void) self; (void) contextCap;
    if (path == NULL) {
        return JNI_FALSE;
    }
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    if (p == NULL) {
        return JNI_FALSE;
    }
    struct stat st;
    jboolean ok = stat(p, &st) == 0 && S_ISREG(st.st_mode) && access(p, R_OK) == 0 ? JNI_TRUE : JNI_FALSE;
    (*env)->ReleaseStringUTFChars(env, path, p);
    return ok;
}

/* Every core this thread may run on counts as fast here: it is pinned to them, and their count returned. */
JNIEXPORT jint JNICALL
Java_local_pddassistant_Llm_pinFastCores(JNIEnv *env, jobject self)
{
    (void) env; (void) self;
    cpu_set_t set;
    CPU_ZERO(&set);
    if (sched_getaffinity(0, sizeof(set), &set) != 0 || CPU_COUNT(&set) < 1) {
        long n = sysconf(_SC_NPROCESSORS_ONLN);
        return (jint) (n < 1 ? 1 : n);
    }
    sched_setaffinity(0, sizeof(set), &set);
    return (jint) CPU_COUNT(&set);
}

/* Returns the UTF-8 text after the first line (the label), or all of it when there is one line;
 * null while a cancel is pending or for null input. */
JNIEXPORT jbyteArray JNICALL
Java_local_pddassistant_Llm_translateUtf8(JNIEnv *env, jobject self, jbyteArray text, jint step,
                                           jfloat temperature, jfloat topP, jfloat minP, jint maxNew,
                                           jboolean verbose)
{
    (void) self; (void) step; (void) temperature; (void) topP; (void) minP; (void) maxNew; (void) verbose;
    if (text == NULL || atomic_load(&cancelled)) {
        return NULL;
    }
    jsize len = (*env)->GetArrayLength(env, text);
    jbyte *bytes = (*env)->GetByteArrayElements(env, text, NULL);
    if (bytes == NULL) {
        return NULL;
    }
    const jbyte *newline = memchr(bytes, '\n', (size_t) len);
    jsize start = newline == NULL ? 0 : (jsize) (newline - bytes) + 1;
    jbyteArray out = (*env)->NewByteArray(env, len - start);
    if (out == NULL) {
        (*env)->ReleaseByteArrayElements(env, text, bytes, JNI_ABORT);
        return NULL;
    }
    (*env)->SetByteArrayRegion(env, out, 0, len - start, bytes + start);
    (*env)->ReleaseByteArrayElements(env, text, bytes, JNI_ABORT);
    return out;
}

/* The whole text is always returned, so nothing is cut. */
JNIEXPORT jboolean JNICALL
Java_local_pddassistant_Llm_truncated(JNIEnv *env, jobject self)
{
    (void) env; (void) self;
    return JNI_FALSE;
}

JNIEXPORT void JNICALL
Java_local_pddassistant_Llm_cancel(JNIEnv *env, jobject self)
{
    (void) env; (void) self;
    atomic_store(&cancelled, 1);
}

JNIEXPORT void JNICALL
Java_local_pddassistant_Llm_clearCancel(JNIEnv *env, jobject self)
{
    (void) env; (void) self;
    atomic_store(&cancelled, 0);
}
