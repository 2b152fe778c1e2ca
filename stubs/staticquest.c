/* Stand-in for the game's native library (libstaticquest): each native method of
   ApplicationDemo reports its own name through android.util.Log, tag "staticquest". */
#include <jni.h>

static void report(JNIEnv *env, const char *name) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "staticquest"),
                                (*env)->NewStringUTF(env, name));
}

#define NATIVE(name) \
    JNIEXPORT void JNICALL Java_org_cocos2dx_application_ApplicationDemo_##name(JNIEnv *env, jobject self) { \
        report(env, #name); \
    }

NATIVE(nativeBuyAds)
NATIVE(nativeBuySlot4)
NATIVE(nativeBuyBB08)
NATIVE(nativeBuyLD08)
NATIVE(nativeBuyMA08)
NATIVE(nativeBuyMoney01)
NATIVE(nativeBuyMoney02)
NATIVE(nativeBuyMoney03)
NATIVE(nativeBuyPotion01)
NATIVE(nativeBuyPotion02)
NATIVE(nativeBuyPotion03)
NATIVE(nativeBuyPotion04)
NATIVE(nativelaunchReviewPage)
NATIVE(nativeFreeCoin)
