/*
 * Native part of com.tortevex.corelib.net.NetSecurity: only the members that callers use.
 * init keeps the app's package name; encodeAccessTokenBefore stamps the current time as the
 * access token tag and signs "package:tag" (FNV-1a, 64 bit), which getAccessTokenTag/Sign return.
 */
#include <jni.h>
#include <stdio.h>
#include <stdint.h>
#include <string.h>
#include <sys/time.h>

static char packageName[256] = "";
static char tokenTag[32] = "";
static char tokenSign[32] = "";

JNIEXPORT void JNICALL Java_com_tortevex_corelib_net_NetSecurity_initNetSecurityNdk(JNIEnv *env, jobject self, jobject context, jboolean logable) {
    jclass cls = (*env)->GetObjectClass(env, context);
    jmethodID getPackageName = (*env)->GetMethodID(env, cls, "getPackageName", "()Ljava/lang/String;");
    jstring name = (jstring) (*env)->CallObjectMethod(env, context, getPackageName);
    if ((*env)->ExceptionCheck(env) || name == NULL) {
        (*env)->ExceptionClear(env);
        return;
    }
    const char *chars = (*env)->GetStringUTFChars(env, name, NULL);
    snprintf(packageName, sizeof(packageName), "%s", chars);
    (*env)->ReleaseStringUTFChars(env, name, chars);
}

JNIEXPORT void JNICALL Java_com_tortevex_corelib_net_NetSecurity_encodeAccessTokenBefore(JNIEnv *env, jobject self) {
    struct timeval now;
    char text[300];
    uint64_t hash = 1469598103934665603ULL;
    gettimeofday(&now, NULL);
    snprintf(tokenTag, sizeof(tokenTag), "%lld", (long long) now.tv_sec * 1000 + now.tv_usec / 1000);
    snprintf(text, sizeof(text), "%s:%s", packageName, tokenTag);
    for (const char *p = text; *p; p++) {
        hash = (hash ^ (unsigned char) *p) * 1099511628211ULL;
    }
    snprintf(tokenSign, sizeof(tokenSign), "%016llx", (unsigned long long) hash);
}

JNIEXPORT jstring JNICALL Java_com_tortevex_corelib_net_NetSecurity_getAccessTokenTag(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, tokenTag);
}

JNIEXPORT jstring JNICALL Java_com_tortevex_corelib_net_NetSecurity_getAccessTokenSign(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, tokenSign);
}
